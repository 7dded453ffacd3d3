package c.l.a.f.a.g.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {

    /**
     * 获取元素数量
     * @return the items count
     */
    int getItemsCount();

    /**
     * 获取权值视图
     *
     * @param index the item index
     * @param convertView 就是之前在LayoutInflater中使用的convertView，是刷新recycler的view的一个缓存
     * @param parent The wheel parent view
     *
     * @return the wheel item view
     */
    View getView(int index, View convertView, ViewGroup parent);

    /**
     * Gets dropdown item empty view
     *
     * @param convertView The old view to reuse if possible. Note: You should check that this view is non-null and of an appropriate type before using. If it is not possible to convert this view to display the correct data, this method can create a new view.
     * @param parent The wheel parent view
     * @return the dropdown wheel item view
     */
    View getDropDownView(View convertView, ViewGroup parent);

    /**
     * 注册视图更新观观察者用于接收改变消息
     *
     * @param observer the observer to register
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册视图更新观察者
     *
     * @param observer the observer to unregister
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
