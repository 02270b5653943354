/*
 * Takes a snapshot of a Calendar: it copies one number per TimeMeasure into a map during
 * construction and serves them through get. Day of week and month are converted to ISO numbering.
 * Later changes to the Calendar do not affect the snapshot. Equality compares measure by measure
 * against any TimeExpression, so a Time can equal another implementation that holds the same
 * numbers.
 */
package ixsaro.jagenda.property.time;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Time implements TimeExpression {

    /**
     * Filled once in the constructor and not changed afterwards. get returns null for any measure
     * without an entry.
     */
    private Map<TimeMeasure, Integer> numbers;

    public Time(Calendar cal) {
        numbers = new HashMap<TimeMeasure, Integer>();
        for (TimeMeasure m : TimeMeasure.values()) {
            // Calendar numbers days from Sunday=1 to Saturday=7, while ISO uses Monday=1 to
            // Sunday=7. So Calendar.SUNDAY (1) becomes 7 and Calendar.MONDAY (2) becomes 1.
            if (m.equals(TimeMeasure.DayOfWeek)) {
                //change from calendar number to ISO number
                switch (cal.get(m.getField())) {
                    case Calendar.SUNDAY: {
                        numbers.put(m, 7);
                        break;
                    }
                    case Calendar.MONDAY: {
                        numbers.put(m, 1);
                        break;
                    }
                    case Calendar.TUESDAY: {
                        numbers.put(m, 2);
                        break;
                    }
                    case Calendar.WEDNESDAY: {
                        numbers.put(m, 3);
                        break;
                    }
                    case Calendar.THURSDAY: {
                        numbers.put(m, 4);
                        break;
                    }
                    case Calendar.FRIDAY: {
                        numbers.put(m, 5);
                        break;
                    }
                    case Calendar.SATURDAY: {
                        numbers.put(m, 6);
                        break;
                    }
                }
            } else if (m.equals(TimeMeasure.Month)) {
                //change from calendar number to ISO number
                numbers.put(m, cal.get(m.getField()) + 1);
            } else {
                // Other fields are stored as Calendar reports them, e.g. Hour comes from
                // HOUR_OF_DAY in the range 0 to 23. Month is different because Calendar counts it
                // from zero, so the branch above turns January (0) into 1.
                numbers.put(m, cal.get(m.getField()));
            }
        }
    }

    @Override
    public Integer get(TimeMeasure field) {
        return numbers.get(field);
    }

    @Override
    public int hashCode() {
        // Uses the map's hash, so two Times built from calendars with the same field values hash
        // alike.
        return numbers.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Checks every TimeMeasure and stops at the first mismatch. Both values null counts as
        // equal, one null as different, and otherwise the values are compared with Integer.equals.
        // For example, snapshots taken one second apart differ only at Second and give false.
        if (o instanceof TimeExpression) {
            TimeExpression expr = (TimeExpression) o;
            boolean valid = true;
            for (TimeMeasure m : TimeMeasure.values()) {
                Integer v = get(m);
                Integer ov = expr.get(m);
                if (v == null && ov == null) {
                    continue;
                } else if (v == null || ov == null) {
                    valid = false;
                    break;
                } else if (!v.equals(ov)) {
                    valid = false;
                    break;
                }
            }
            return valid;
        } else {
            return false;
        }
    }
}
