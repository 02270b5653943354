/*
 * Names each time component and maps it to the Calendar field that Time reads it from.
 */
package ixsaro.jagenda.property.time;

import java.util.Calendar;

public enum TimeMeasure {
    Year(Calendar.YEAR), Month(Calendar.MONTH), WeekOfYear(Calendar.WEEK_OF_YEAR), WeekOfMonth(Calendar.WEEK_OF_MONTH), DayOfWeek(
            Calendar.DAY_OF_WEEK), DayOfMonth(Calendar.DAY_OF_MONTH), DayOfYear(Calendar.DAY_OF_YEAR), Hour(
            Calendar.HOUR_OF_DAY), Minute(Calendar.MINUTE), Second(Calendar.SECOND);

    /**
     * A Calendar field constant, such as Calendar.HOUR_OF_DAY for Hour, passed to Calendar.get.
     * Month and DayOfWeek keep Calendar's numbering here, and Time converts them.
     */
    private int field;

    private TimeMeasure(int field) {
        this.field = field;
    }

    public int getField() {
        return field;
    }
}
