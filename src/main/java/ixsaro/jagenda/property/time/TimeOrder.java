/*
 * Orders time-expression properties by computing, within a TimeFrame fixed at construction, the
 * Duration between their expressions and counting zero or fewer seconds as less-or-equal. The
 * static helpers compare fixed and randomly built patterns in both directions and print the
 * outcome, driven from main.
 */
package ixsaro.jagenda.property.time;

import java.util.GregorianCalendar;

import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.AbstractPropertyOrder;
import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationMeasure;

public class TimeOrder extends AbstractPropertyOrder {
	
	private TimeFrame frame;
	
	public TimeOrder(TimeFrame frame) {
		super(new StringBasedPropertyType("TimeExpressionProperty"));
		this.frame = frame;
	}

	public TimeFrame getFrame() {
		return frame;
	}

	@Override
	protected boolean isLessOrEqualThanTypeSafe(Property p1, Property p2) {
		TimeExpressionProperty pp1 = (TimeExpressionProperty) p1;
		TimeExpressionProperty pp2 = (TimeExpressionProperty) p2;
		Duration dur = Duration.getDuration(pp1.getTime(), pp2.getTime(), frame);
		if (dur.getInMeasure(DurationMeasure.Second) <= 0)
			return true;
		else
			return false;
	}

	private static void testOnce(TimeFrame frame, TimeExpression t1, String e1, TimeExpression t2, String e2) throws Throwable {
		TimeOrder o = new TimeOrder(frame);
		TimeExpressionProperty p1 = new TimeExpressionProperty(t1);
		TimeExpressionProperty p2 = new TimeExpressionProperty(t2);
		boolean dir1 = o.isLessOrEqualThan(p1, p2);
		boolean dir2 = o.isLessOrEqualThan(p2, p1);
		// Both true prints " = ", only the first prints " < ", and a false first direction prints
		// " > " whatever the second gives.
		String c = dir1 && dir2 ? " = " : (dir1 ? " < " : " > "); 
		System.out.println("In frame(" + frame + "), " + e1 + c + e2);
	}
	
	private static int roll(int max) {
		// Math.random() lies in [0,1), so truncating max times it and adding one yields 1..max;
		// roll(7) gives 1 to 7.
		return (int) (Math.random() * max + 1);
	}
	
	private static void randomTest() throws Throwable {
		TimeFrame frame = TimeFrame.All;
		TimePattern t1 = new TimePattern();
		TimePattern t2 = new TimePattern();
		String e1 = "";
		String e2 = "";
		int rnd;
		rnd = roll(7);
		switch (rnd) {
		case 1: frame = TimeFrame.All; break;
		case 2: frame = TimeFrame.Year; break;
		case 3: frame = TimeFrame.Month; break;
		case 4: frame = TimeFrame.Week; break;
		case 5: frame = TimeFrame.Day; break;
		case 6: frame = TimeFrame.Hour; break;
		case 7: frame = TimeFrame.Minute; break;		
		}
		// Each t1 measure is set only when its roll falls under a limit, here 50 of 300, giving
		// years 2001 to 2050; since TimePattern.put drops conflicting measures, a later put can
		// remove one that e1 still names.
		rnd = roll(300);
		if (rnd <= 50) {
			t1.put(TimeMeasure.Year, 2000 + rnd);
			e1 += " Year " + (2000 + rnd);
		}
		rnd = roll(1000);
		if (rnd <= 365) {
			t1.put(TimeMeasure.DayOfYear, rnd);
			e1 += " Day Of Year " + rnd;
		}
		rnd = roll(150);
		if (rnd <= 52) {
			t1.put(TimeMeasure.WeekOfYear, rnd);
			e1 += " Week of year " + rnd;
		}
		rnd = roll(30);
		if (rnd <= 12) {
			t1.put(TimeMeasure.Month, rnd);
			e1 += " Month " + rnd;
		}
		rnd = roll(15);
		if (rnd <= 4) {
			t1.put(TimeMeasure.WeekOfMonth, rnd);
			e1 += " Week of month " + rnd;
		}
		rnd = roll(150);
		if (rnd <= 30) {
			t1.put(TimeMeasure.DayOfMonth, rnd);
			e1 += " Day of month " + rnd;
		}
		rnd = roll(25);
		if (rnd <= 7) {
			t1.put(TimeMeasure.DayOfWeek, rnd);
			e1 += " Day of week " + rnd;
		}
		rnd = roll(100);
		if (rnd <= 23) {
			t1.put(TimeMeasure.Hour, rnd);
			e1 += " Hour " + rnd;
		}
		rnd = roll(1000);
		if (rnd <= 59) {
			t1.put(TimeMeasure.Minute, rnd);
			e1 += " Minute " + rnd;
		}
		rnd = roll(1000);
		if (rnd <= 59) {
			t1.put(TimeMeasure.Second, rnd);
			e1 += " Second " + rnd;
		}
		// Each t2 limit equals its roll's maximum, so the check always passes and t2 always holds
		// Year, DayOfYear, Hour, Minute and Second.
		rnd = roll(50);
		if (rnd <= 50) {
			t2.put(TimeMeasure.Year, 2000 + rnd);
			e2 += " Year " + (2000 + rnd);
		}
		rnd = roll(365);
		if (rnd <= 365) {
			t2.put(TimeMeasure.DayOfYear, rnd);
			e2 += " Day Of Year " + rnd;
		}
		rnd = roll(23);
		if (rnd <= 23) {
			t2.put(TimeMeasure.Hour, rnd);
			e2 += " Hour " + rnd;
		}
		rnd = roll(59);
		if (rnd <= 59) {
			t2.put(TimeMeasure.Minute, rnd);
			e2 += " Minute " + rnd;
		}
		rnd = roll(59);
		if (rnd <= 59) {
			t2.put(TimeMeasure.Second, rnd);
			e2 += " Second " + rnd;
		}
		testOnce(frame, t1, e1, t2, e2);
	}
	
	public static void test() {
		try {
			testOnce(TimeFrame.All, new Time(new GregorianCalendar(2012, 0, 30, 1, 59, 1)), "2012-01-30 01:59:01", 
					new Time(new GregorianCalendar(2011, 11, 1, 23, 1, 59)), "2011-11-01 23:01:59");
			// t2 fixes minute and second but no Hour, so it leaves the hour open.
			TimePattern t1 = new TimePattern();
			t1.put(TimeMeasure.DayOfWeek, 1);
			t1.put(TimeMeasure.Hour, 10);
			t1.put(TimeMeasure.Minute, 0);
			t1.put(TimeMeasure.Second, 0);
			TimePattern t2 = new TimePattern();
			t2.put(TimeMeasure.DayOfWeek, 2);
			t2.put(TimeMeasure.Minute, 0);
			t2.put(TimeMeasure.Second, 0);
			testOnce(TimeFrame.Week, t1, "Every monday at 10", t2, "Every tuesday every hour");
			// Any Throwable from these runs is printed rather than propagated, and it ends the
			// remaining runs.
			for (int i=1; i<=100; i++)
				randomTest();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	public static void main(String[] args) {		
		test();		
	}

}
