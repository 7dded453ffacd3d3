/*
 * Lists the fence shapes, giving each constant an integer type code.
 */
package c.l.a.g.fence.shape;

/**
 * 电子围栏形状
 */
public enum FenceShape {

    CRICLE(0, "圆形"),

    RECT(1, "矩形"),

    POLYGON(1, "多边形");

    public int type;

    FenceShape(int type, String name) {
        this.type = type;
    }
}
