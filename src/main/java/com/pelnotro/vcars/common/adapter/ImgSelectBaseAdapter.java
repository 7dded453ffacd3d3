/*
 * Base for image-picking list adapters in which, unless readOnly is set, position 0 is an add slot
 * and every other position is a normal item. Subclasses supply both bind methods, and bindItem
 * picks one for each row. Each holder wires its delete button to the adapter's shared listener and
 * reports the holder's layout position.
 */
package com.pelnotro.vcars.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.pelnotro.vcars.common.R;
import com.pelnotro.vcars.common.base.BaseAdapter;

public abstract class ImgSelectBaseAdapter<E, VH extends ImgSelectBaseAdapter.MyHolder> extends BaseAdapter<E, VH> {

    public OnBtnDeleteClickListener deleteListener;

    /**
     * setReadOnly only stores this flag; rows already on screen keep their add slot and delete
     * buttons until they are bound again.
     */
    public boolean readOnly = false;


    public ImgSelectBaseAdapter(Context context) {
        super(context);
    }

    public void setOnBtnDeleteClickListener(OnBtnDeleteClickListener listener) {
        deleteListener = listener;
    }

    @Override
    public void bindItem(VH holder, E entity, int position) {
        // Example: with readOnly false, position 0 goes to bindAddItem with the entity passed for
        // it and position 2 goes to bindNormalItem; with readOnly true, position 0 is also bound
        // as a normal item.
        if(readOnly){
            bindNormalItem(holder, entity, position);
        }else if(position==0){
            bindAddItem(holder,entity, position);
        }else{
            bindNormalItem(holder, entity, position);
        }
    }

    public void setReadOnly(boolean readOnly){
        this.readOnly = readOnly;
    }

    public abstract void bindNormalItem(VH holder, E entity, int position);

    public abstract void bindAddItem(VH holder, E entity, int position);

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id shifts when rows before it are removed.
        return position;
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public ImageButton deleteButton;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.img_usecar_approve_header);
            deleteButton = itemView.findViewById(R.id.btn_usecar_header_delete);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after this holder was built
                    // still applies, and a click with no listener does nothing.
                    OnBtnDeleteClickListener listener = getOuter().deleteListener;
                    if(listener!=null){
                        // The index reported is the row's position as laid out, which counts the
                        // add slot at 0 when the adapter is editable.
                        listener.onDelete(getLayoutPosition());
                    }
                }
            });
        }

        final ImgSelectBaseAdapter getOuter(){
            return ImgSelectBaseAdapter.this;
        }
    }

    public interface OnBtnDeleteClickListener{
        void onDelete(int index);
    }
}
