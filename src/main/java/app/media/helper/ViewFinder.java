/*
 * Caches findViewById results in a SparseArray stored as the layout's tag, so repeated lookups of
 * the same id skip the view-tree search; the layout's tag must not hold anything else.
 */
package app.media.helper;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View layout, int id) {
        T view = null;
        SparseArray<View> array = (SparseArray<View>) layout.getTag();
        if (array == null) {
            array = new SparseArray<>();
            layout.setTag(array);
        }
        view = (T) array.get(id);
        if (view == null) {
            view = (T) layout.findViewById(id);
            array.put(id, view);
        }
        return view;
    }
}
