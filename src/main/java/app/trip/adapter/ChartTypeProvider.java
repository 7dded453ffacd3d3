package app.trip.adapter;

/**
 * Lets an adapter pick the chart type for each row position.
 */
public interface ChartTypeProvider {


  /**
   * 根据<code>position</code>返回对应item显示的图表类型
   *
   * @param position 索引
   */
  int getItemType(int position);
}
