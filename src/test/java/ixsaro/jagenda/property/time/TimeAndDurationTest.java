/*
 * Checks times, recurring time patterns and durations together. Small helpers build calendar
 * times, parse pattern text and measure a Duration between two expressions within a TimeFrame. The
 * tests then assert the resulting counts, orderings, distances and parsed fields. The frame
 * decides which calendar fields take part: larger units are ignored, so the same pair of times
 * gives different spans in different frames. Patterns, durations, orders and distances are also
 * written through their persisters and parsed back to check that the text form round-trips.
 */
package ixsaro.jagenda.property.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.Test;

import ixsaro.jagenda.persistence.property.time.TimeDistanceParser;
import ixsaro.jagenda.persistence.property.time.TimeDistancePersister;
import ixsaro.jagenda.persistence.property.time.TimeOrderParser;
import ixsaro.jagenda.persistence.property.time.TimeOrderPersister;
import ixsaro.jagenda.persistence.property.time.TimeParser;
import ixsaro.jagenda.persistence.property.time.TimePatternParser;
import ixsaro.jagenda.persistence.property.time.TimePatternPersister;
import ixsaro.jagenda.persistence.property.time.TimePatternPropertyParser;
import ixsaro.jagenda.persistence.property.time.TimePatternPropertyPersister;
import ixsaro.jagenda.persistence.property.time.TimePersister;
import ixsaro.jagenda.persistence.property.time.duration.DurationParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationPersister;
import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationDistance;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.jagenda.property.time.duration.DurationOrder;
import ixsaro.jagenda.property.time.duration.DurationProperty;

/**
 * Times, time patterns and durations: how they compare and measure, and their text form.
 */
public class TimeAndDurationTest {

	/**
	 * The month is given from 1 here and shifted to the zero-based month GregorianCalendar
	 * expects, and minutes are fixed at zero. For example, time(2012, 3, 15, 9) is 15 March 2012
	 * at 09:00.
	 */
	private static Time time(int year, int month, int day, int hour) {
		return new Time(new GregorianCalendar(year, month - 1, day, hour, 0));
	}

	private static TimePattern pattern(String text) throws Exception {
		return TimePatternParser.getTimePatternParser().parseDeclaration(text);
	}

	/**
	 * Builds the signed Duration between t1 and t2 within the frame and reads it in whole days. It
	 * is positive when t1 is the later one, as the tests below show; hours does the same in hours.
	 */
	private static long days(TimeExpression t1, TimeExpression t2, TimeFrame frame) {
		return Duration.getDuration(t1, t2, frame).getInMeasure(DurationMeasure.Day);
	}

	private static long hours(TimeExpression t1, TimeExpression t2, TimeFrame frame) {
		return Duration.getDuration(t1, t2, frame).getInMeasure(DurationMeasure.Hour);
	}

	private static TimeExpressionProperty property(TimeExpression time) {
		return new TimeExpressionProperty(time);
	}

	/**
	 * Wraps a Duration with a single unit set, so duration(90, Minute) is ninety minutes and
	 * nothing else.
	 */
	private static DurationProperty duration(int count, DurationMeasure measure) {
		return new DurationProperty(new Duration(Map.of(measure, count)));
	}

	@Test
	public void durationBetweenFullTimesInEachFrame() {
		Time march = time(2012, 3, 15, 9);
		Time january = time(2012, 1, 10, 10);
		// From 10 January 10:00 to 15 March 09:00 in leap-year 2012 is 21 + 29 + 15 = 65 days less
		// one hour. Putting the later time first gives a positive result.
		assertEquals(65 * 24 - 1, hours(march, january, TimeFrame.All));
		assertEquals(365 + 64, days(time(2013, 3, 15, 10), january, TimeFrame.All));
		// In the Year frame the year difference is dropped, leaving only the 64 days between the
		// two dates within the year.
		assertEquals(64, days(time(2013, 3, 15, 10), january, TimeFrame.Year));
		// The Month frame keeps only day and hour: day 15 09:00 less day 10 10:00 is 5 days less
		// one hour.
		assertEquals(5 * 24 - 1, hours(march, january, TimeFrame.Month));
		// The Day frame keeps only the hour, 9 - 10 = -1, so the sign follows the fields inside
		// the frame, not which date is later overall.
		assertEquals(-1, hours(march, january, TimeFrame.Day));
		// In the Hour frame only minutes and seconds remain, and both are zero here.
		assertEquals(0, Duration.getDuration(march, january, TimeFrame.Hour).getInMeasure(DurationMeasure.Second));
	}

	@Test
	public void durationBetweenPatternsFallsBackOnTheFieldsBothHave() throws Exception {
		// Patterns without a year are measured inside the frame: 15 January to 15 March is 31 + 28
		// = 59 days.
		assertEquals(59, days(pattern("every year 15/03 00:00:00"), pattern("every year 15/01 00:00:00"), TimeFrame.Year));
		// Monday to Friday is four days whether the frame is All or Week, since weekday patterns
		// carry no larger field.
		assertEquals(4, days(pattern("every week fri at 00:00:00"), pattern("every week mon at 00:00:00"), TimeFrame.All));
		assertEquals(4, days(pattern("every week fri at 00:00:00"), pattern("every week mon at 00:00:00"), TimeFrame.Week));
		// Two weeks of the year apart gives 14 days.
		assertEquals(14, days(pattern("week of year 12"), pattern("week of year 10"), TimeFrame.Year));
		// One week of the month plus two weekdays gives 7 + 2 = 9 days.
		assertEquals(9, days(pattern("wom 2 dow 3"), pattern("wom 1 dow 1"), TimeFrame.Month));
		assertEquals(2, days(pattern("dow 3"), pattern("dow 1"), TimeFrame.Month));
		// Putting the earlier day of month first yields a negative span, 2 - 5 = -3.
		assertEquals(-3, days(pattern("day of month 2"), pattern("day of month 5"), TimeFrame.All));
		// A yearly date pattern and a weekday pattern share no field, so the span is zero rather
		// than an error.
		assertEquals(0, days(pattern("every year 15/03 00:00:00"), pattern("every week fri at 00:00:00"), TimeFrame.Year));
	}

	@Test
	public void ordersAndDistances() throws Throwable {
		// Orders compare only the fields inside their frame.
		TimeOrder year = new TimeOrder(TimeFrame.Year);
		TimeExpressionProperty june = property(pattern("every year 01/06 00:00:00"));
		assertTrue(year.isLessOrEqualThan(property(pattern("every year 15/03 00:00:00")), june));
		assertFalse(year.isLessOrEqualThan(property(pattern("every year 25/12 00:00:00")), june));
		// Once the year is ignored, Christmas 2011 falls after June, so a full Time is compared by
		// its place in the year.
		assertFalse(year.isLessOrEqualThan(property(time(2011, 12, 25, 0)), june));
		assertTrue(new TimeOrder(TimeFrame.All).isLessOrEqualThan(property(time(2011, 12, 25, 0)), property(time(2012, 1, 1, 0))));
		assertEquals(4.0, new TimeDistance(DurationMeasure.Day, TimeFrame.All).getDistance(
				property(pattern("every week fri at 00:00:00")), property(pattern("every week mon at 00:00:00"))), 0);
		// The Day frame drops the months between the dates and keeps 10 - 8 = 2 hours. The result
		// is positive although the first time is earlier, unlike the signed durations above.
		assertEquals(2.0, new TimeDistance(DurationMeasure.Hour, TimeFrame.Day).getDistance(
				property(time(2012, 1, 1, 8)), property(time(2012, 5, 1, 10))), 0);

		DurationOrder order = new DurationOrder();
		// Durations in different units compare by length, and equal lengths count as less or
		// equal.
		assertTrue(order.isLessOrEqualThan(duration(30, DurationMeasure.Minute), duration(1, DurationMeasure.Hour)));
		assertTrue(order.isLessOrEqualThan(duration(60, DurationMeasure.Minute), duration(1, DurationMeasure.Hour)));
		assertFalse(order.isLessOrEqualThan(duration(2, DurationMeasure.Hour), duration(90, DurationMeasure.Minute)));
		// Ninety minutes against sixty is a 30-minute distance.
		assertEquals(30.0, new DurationDistance(DurationMeasure.Minute).getDistance(duration(90, DurationMeasure.Minute),
				duration(1, DurationMeasure.Hour)), 0);
		// Measured in hours, the same 30-minute gap comes out as 0.0, not 0.5.
		assertEquals(0.0, new DurationDistance(DurationMeasure.Hour).getDistance(duration(90, DurationMeasure.Minute),
				duration(1, DurationMeasure.Hour)), 0);
	}

	@Test
	public void patternForms() throws Exception {
		// The am/pm suffix shifts the hour: 10 pm is 22, 12 am is midnight 0 and 12 pm is noon 12.
		assertEquals(Integer.valueOf(22), pattern("every day at 10:00:00 pm").get(TimeMeasure.Hour));
		assertEquals(Integer.valueOf(0), pattern("every day 12:00:00 am").get(TimeMeasure.Hour));
		assertEquals(Integer.valueOf(12), pattern("every day 12:00:00 pm").get(TimeMeasure.Hour));
		assertEquals(Integer.valueOf(9), pattern("every month 1st at 9:30:00 am").get(TimeMeasure.Hour));
		assertEquals(Integer.valueOf(0), pattern("every year 31/12 12:00:00 am").get(TimeMeasure.Hour));
		assertEquals(Integer.valueOf(23), pattern("every week fri at 11:00:00 pm").get(TimeMeasure.Hour));
		assertEquals(Integer.valueOf(23), pattern("week of year 23").get(TimeMeasure.WeekOfYear));
		// "woy" is accepted as a short form of "week of year".
		assertEquals(Integer.valueOf(23), pattern("woy 23").get(TimeMeasure.WeekOfYear));
		// Full times take the same 12-hour form, so 12:00 am is hour 0.
		assertEquals(Integer.valueOf(0), TimeParser.getTimeParser().parseDeclaration("31/12/1998 12:00 am").get(TimeMeasure.Hour));
		// Friday is day-of-week 5 in the pattern fields.
		assertEquals(Integer.valueOf(5), pattern("every week fri at 17:00:00").get(TimeMeasure.DayOfWeek));
		// Months in pattern text are numbered from 1, unlike the calendar month in the time
		// helper.
		assertEquals(Integer.valueOf(7), pattern("every year month 7 day 1").get(TimeMeasure.Month));
	}

	@Test(expected = ixsaro.persistence.parsers.UnparseableDeclarationException.class)
	public void aDateThatDoesNotExistIsRejected() throws Exception {
		// Month 13 and day 45 cannot form a date, so parsing fails with
		// UnparseableDeclarationException.
		pattern("2012/13/45 10:00");
	}

	@Test
	public void textFormsReadBack() throws Exception {
		Time time = time(2012, 7, 8, 23);
		// A Time written by its persister parses back to an equal Time.
		assertEquals(time, TimeParser.getTimeParser().parseDeclaration(TimePersister.getTimePersister().persistObject(time)));

		TimePatternPersister patternPersister = TimePatternPersister.getTimePatternPersister();
		// Each form is written and reparsed and must equal the pattern parsed from the original
		// text. The text is also the assertion message, so a failing form is named in the report.
		for (String text : new String[] { "whenever 2012/01/10 10:00", "every year 31/12 11:59:59 pm", "every month 1st at 9:30:00 am",
				"every week fri at 17:00:00", "every day at 10:00:00 pm", "every hour at 05:30", "every minute 07",
				"week of year 23", "wom 2 dow 3 hour 4" }) {
			TimePattern pattern = pattern(text);
			assertEquals(text, pattern, pattern(patternPersister.persistObject(pattern)));
		}

		DurationProperty ninety = duration(90, DurationMeasure.Minute);
		// The duration persister is told which unit to write in, while the parser reads the text
		// without one.
		String written = DurationPersister.getDurationPersister(DurationMeasure.Minute).persistObject(ninety.getDuration());
		assertEquals(ninety.getDuration(), DurationParser.getDurationParser().parseDeclaration(written));

		TimeDistance distance = TimeDistanceParser.getTimeDistanceParser().parseDeclaration("TimeDistance(Day,Week)");
		assertEquals(TimeFrame.Week, distance.getFrame());
		assertEquals("TimeDistance(Day,Week)", TimeDistancePersister.getTimeDistancePersister().persistObject(distance));
		// Without a frame argument the parsed TimeDistance uses the All frame.
		assertEquals(TimeFrame.All, TimeDistanceParser.getTimeDistanceParser().parseDeclaration("TimeDistance(Hour)").getFrame());

		TimeOrder order = TimeOrderParser.getTimeOrderParser().parseDeclaration("TimeOrder(Week)");
		assertEquals("TimeOrder(Week)", TimeOrderPersister.getTimeOrderPersister().persistObject(order));

		TimePatternProperty weekly = new TimePatternProperty(pattern("every week fri at 17:00:00"));
		String text = TimePatternPropertyPersister.getTimePatternPropertyPersister().persistObject(weekly);
		// The property round trip compares the wrapped patterns rather than the property objects
		// themselves.
		assertEquals(weekly.getTime(), TimePatternPropertyParser.getTimePatternPropertyParser().parseDeclaration(text).getTime());
	}
}
