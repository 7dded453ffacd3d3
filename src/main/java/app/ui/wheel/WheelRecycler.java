package app.ui.wheel;

import android.view.View;
import android.widget.LinearLayout;

import com.pelnotro.vcars.compat.lib.wheelview.WheelView;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycle stores wheel items to reuse.
 * 
 */
public class WheelRecycler {
	// References to items
	public WheelView wheel;
	/**
	 * Both lists stay null until appendView stores the first view.
	 */
	public List<View> recycledItems;
	public List<View> garbageItems;
	
	public WheelRecycler( WheelView wheel ) {
		this.wheel = wheel;
	}
	
	/**
	 * Recycles items from specified layout.
	 * There are saved only items not included to specified range.
	 * @param layout the layout containing items to be cleared
	 * @param firstItem the number of first item in layout
	 * @param range the range of current wheel items
	 * @return the new value of first item number
	 */
	public int recycleItems( LinearLayout layout, int firstItem, IntRange range ) {
		// index is the item number of child i. Removing child i shifts the next child into slot i,
		// so i only advances when a child is kept.
		int index = firstItem;
		for (int i=0; i<layout.getChildCount();) {
			if (!range.contains(index)) {
				recycleView(layout.getChildAt(i), index);
				layout.removeViewAt(i);
				// Only removals from the front move firstItem. For example, with firstItem 5,
				// range 7..9 and children 5..10, removing 5 and 6 gives 7. Removing 10 at the tail
				// leaves it unchanged.
				if (i == 0) { // first item
					firstItem++;
				}
			} else {
				i++; // go to next item
			}
			index++;
		}
		return firstItem;
	}	
	/**
	 * @return the first garbage item
	 */
	public View getGarbageItem() {
		return popFirst(garbageItems);
	}
	
	/**
	 * @return the recycled item
	 */
	public View getRecycledItem() {
		return popFirst(recycledItems);
	}
	
	
	/**
	 * Clears all stuff
	 */
	public void clearAll() {
		if (null != recycledItems) {
			recycledItems.clear();
		}
		if (null != garbageItems) {
			garbageItems.clear();
		}
	}
	
	/**
	 * Adds view to specified list. 
	 * If null list is passed then new list will be created and returned.
	 * @param view the view to be stored
	 * @param list the list for view
	 * @return list the list were view is stored
	 */
	public final List<View> appendView(View view, List<View> list) { 
		if (null==list ) {
			list = new LinkedList<View>();
		}
		list.add(view);
		return list;
	}
	
	/**
	 * Recycles or stores view depending on its index.
	 */
	public final void recycleView(View view, int index) {
		// Find number of items in this view
		int count = wheel.getViewAdapter().getItemsCount();
		
		// Views outside 0..count-1 on a non-cyclic wheel are kept apart as garbage. All others go
		// to the recycled list.
		if ((index<0 || index>=count) && !wheel.isCyclic()) {
			// add view to garbage
			garbageItems = appendView( view, garbageItems );
		} else {
			while (index<0) {
				index +=count;
			}
			index %= count;
			recycledItems = appendView( view, recycledItems );
		}
	}
	
	/**
	 * @param list of items
	 * @return the first element from specified list
	 */
	public final View popFirst( List<View> list ) {
		// Returns null when nothing has been stored yet or the list is empty.
		if (null==list || list.size()==0) {
			return null;
		}
		View view = list.get(0);
		list.remove(0);
		return view;
	}


}
