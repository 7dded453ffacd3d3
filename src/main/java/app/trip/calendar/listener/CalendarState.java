/*
 * Holds a mutable year and month, with plain getters and setters.
 */
package app.trip.calendar.listener;

public class CalendarState {
    public int year;
    public int month;

    /**
     * Arguments come in month, year, day order, and only month and year are stored.
     */
    public CalendarState(int month, int year, int day) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void notifyChanged(int type) {
    }

    public int getMonth() {
        return month;
    }
}
