/*
 * RecyclerView holder that wraps a row view and keeps no child references.
 */
package app.affair.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyHolder extends RecyclerView.ViewHolder{

    public EmptyHolder(View view) {
        super(view);
    }

}
