package c.l.a.f.a.g.wheel.model;

/**
 * 滚轮视图的数据源接口
 */
public interface WheelItemProvider {


    /**
     * 获取元素数量
     *
     * @return 数据源长度
     */
    int getItemsCount();


    /**
     * 用于确定滚轮宽度的最大长度
     *
     * @return The maximum length of visible item text
     */
    int getMaxTextLength();

    /**
     * 获取数据项。
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);
}
