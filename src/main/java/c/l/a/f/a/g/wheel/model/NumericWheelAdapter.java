package c.l.a.f.a.g.wheel.model;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelItemProvider {
    // Values
    public int minValue;
    public int maxValue;
    // format
    public String format;
    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }
    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format the format string
     */
    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }
    @Override
    public int getItemsCount() {
        // Inclusive range, e.g. 1 to 12 gives 12; zero or negative when maxValue < minValue.
        return maxValue - minValue + 1;
    }
    @Override
    public int getMaxTextLength() {
        int maxLen = Integer.toString(Math.max(Math.abs(maxValue), Math.abs(minValue))).length();
        // Adds one for the minus sign: -5 to 3 gives 2.
        return minValue < 0 ? maxLen + 1 : maxLen;
    }
    @Override
    public String getItem(int index) {
        // Out-of-range index yields null; format gets the value as its only argument.
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }
}
