/*
 * Single-method callback that hands one element of type E to its implementer.
 */
package app.affair.adapter;

public interface ItemSelectListener<E> {

    void onItemSelected(E element);

}
