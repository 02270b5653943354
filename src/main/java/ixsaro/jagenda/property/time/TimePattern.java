/*
 * Holds a partial time as a map from TimeMeasure to value, an absent measure being left open; put
 * first removes measures that conflict with the one being set, so content depends on put order,
 * and equals compares with any TimeExpression measure by measure.
 */
package ixsaro.jagenda.property.time;

import java.util.HashMap;

public class TimePattern extends HashMap<TimeMeasure, Integer> implements TimeExpression {
	
	public TimePattern() {
	}
	
	/**
	 * Copies measures in TimeMeasure.values() order; since each put can drop earlier conflicting
	 * ones, only those no later measure removed are kept.
	 */
	public TimePattern(Time time) {
		this();
		for (TimeMeasure m : TimeMeasure.values())
			put(m, time.get(m));
	}

	// Drops the measures that conflict with the one being set
	@Override
	public Integer put(TimeMeasure m, Integer v) {
		// Example: put(Month, 3) on a pattern holding DayOfYear 40 and WeekOfYear 6 removes both
		// and leaves Month 3.
		if (m.equals(TimeMeasure.DayOfWeek)) {
			this.remove(TimeMeasure.DayOfMonth);
			this.remove(TimeMeasure.DayOfYear);
			
		} else
		if (m.equals(TimeMeasure.DayOfMonth)) {
			this.remove(TimeMeasure.DayOfWeek);
			this.remove(TimeMeasure.DayOfYear);
			this.remove(TimeMeasure.WeekOfMonth);
			this.remove(TimeMeasure.WeekOfYear);
			
		} else
		if (m.equals(TimeMeasure.DayOfYear)) {
			this.remove(TimeMeasure.DayOfWeek);
			this.remove(TimeMeasure.DayOfMonth);
			this.remove(TimeMeasure.DayOfYear);
			this.remove(TimeMeasure.Month);
			
		} else
		if (m.equals(TimeMeasure.WeekOfYear)) {
			this.remove(TimeMeasure.DayOfMonth);
			this.remove(TimeMeasure.DayOfYear);
			this.remove(TimeMeasure.Month);
			this.remove(TimeMeasure.WeekOfMonth);
			
		} else
		if (m.equals(TimeMeasure.WeekOfMonth)) {
			this.remove(TimeMeasure.DayOfMonth);
			this.remove(TimeMeasure.DayOfYear);
			this.remove(TimeMeasure.WeekOfYear);
			
		} else
		if (m.equals(TimeMeasure.Month)) {
			this.remove(TimeMeasure.DayOfYear);
			this.remove(TimeMeasure.WeekOfYear);
			
		}
		
		return super.put(m, v);
	}

	@Override
	public Integer get(TimeMeasure measure) {
		return super.get(measure);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof TimeExpression) {
			TimeExpression expr = (TimeExpression) o;
			boolean valid = true;
			for (TimeMeasure m : TimeMeasure.values()) {
				Integer v = get(m);
				Integer ov = expr.get(m);
				// Measures absent on both sides are skipped; one present on only one side, or with
				// different values, makes the result false.
				if (v != null || ov != null) {
					if (v == null || ov == null) {
						valid = false;
						break;
					}
					if (!v.equals(ov)) {
						valid = false;
						break;
					}
				}
			}
			return valid;
		} else
			return false;
	}	
}
