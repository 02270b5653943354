/*
 * Holds a span of time as separate signed counts of years, days, hours, minutes and seconds, and
 * builds one from two partial time expressions. getDuration subtracts each field the two
 * expressions share and turns a month difference into days. The chosen frame then decides which
 * differences are summed, and the constructor fills in every measure. getInMeasure folds the
 * counts into total seconds, and equals, hashCode and the order and distance classes of this
 * package compare durations only through it. So 1 minute and 60 seconds are equal.
 */
package ixsaro.jagenda.property.time.duration;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.time.TimeExpression;
import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.TimeMeasure;

public class Duration {

	/**
	 * Has an entry for every measure once the constructor finishes, so add and getInMeasure can
	 * unbox each value without a null check.
	 */
	private Map<DurationMeasure, Integer> numbers = new HashMap<DurationMeasure, Integer>();

	/**
	 * Copies the given counts rather than keeping the map. A measure that is absent or mapped to
	 * null becomes 0, so {Day=2} yields a duration with every other measure at zero.
	 */
	public Duration(Map<DurationMeasure, Integer> numbers) {
		for (DurationMeasure d : DurationMeasure.values()) {
			if (numbers.get(d) != null)
				this.numbers.put(d, numbers.get(d));
			else
				this.numbers.put(d, 0);
		}
	}

	/**
	 * Returns t1 minus t2, so a later t1 gives positive counts. The frame is the span inside which
	 * the two are compared, and fields at or above it are dropped. Month ignores years, months and
	 * the year-based fields, and Day keeps only hours, minutes and seconds.
	 */
	public static Duration getDuration(TimeExpression t1, TimeExpression t2, TimeFrame frame) {
		Map<TimeMeasure, Integer> diffs = new HashMap<TimeMeasure, Integer>();

		// A field missing from either expression has no entry, so that the frames fall back on
		// the fields that both have.
		Map<DurationMeasure, Integer> durNumbers = new HashMap<DurationMeasure, Integer>();

		// Starts every measure at 0 so the additions below can unbox the current value.
		for (DurationMeasure m : DurationMeasure.values()) {
			durNumbers.put(m, 0);
		}

		if (t1.get(TimeMeasure.Year) != null && t2.get(TimeMeasure.Year) != null) {
			diffs.put(TimeMeasure.Year, t1.get(TimeMeasure.Year) - t2.get(TimeMeasure.Year));
		}

		if (t1.get(TimeMeasure.Month) != null && t2.get(TimeMeasure.Month) != null) {
			// Unlike the other fields, the month difference is stored as a day count, so the
			// frames add it to Day without scaling.
			diffs.put(TimeMeasure.Month, getDaysBetweenMonthsWithinYear(t1.get(TimeMeasure.Month), t2.get(TimeMeasure.Month)));
		}

		if (t1.get(TimeMeasure.WeekOfYear) != null && t2.get(TimeMeasure.WeekOfYear) != null) {
			diffs.put(TimeMeasure.WeekOfYear, t1.get(TimeMeasure.WeekOfYear) - t2.get(TimeMeasure.WeekOfYear));
		}

		if (t1.get(TimeMeasure.DayOfYear) != null && t2.get(TimeMeasure.DayOfYear) != null) {
			diffs.put(TimeMeasure.DayOfYear, t1.get(TimeMeasure.DayOfYear) - t2.get(TimeMeasure.DayOfYear));
		}

		if (t1.get(TimeMeasure.WeekOfMonth) != null && t2.get(TimeMeasure.WeekOfMonth) != null) {
			diffs.put(TimeMeasure.WeekOfMonth, t1.get(TimeMeasure.WeekOfMonth) - t2.get(TimeMeasure.WeekOfMonth));
		}

		if (t1.get(TimeMeasure.DayOfMonth) != null && t2.get(TimeMeasure.DayOfMonth) != null) {
			diffs.put(TimeMeasure.DayOfMonth, t1.get(TimeMeasure.DayOfMonth) - t2.get(TimeMeasure.DayOfMonth));
		}

		if (t1.get(TimeMeasure.DayOfWeek) != null && t2.get(TimeMeasure.DayOfWeek) != null) {
			diffs.put(TimeMeasure.DayOfWeek, t1.get(TimeMeasure.DayOfWeek) - t2.get(TimeMeasure.DayOfWeek));
		}

		if (t1.get(TimeMeasure.Hour) != null && t2.get(TimeMeasure.Hour) != null) {
			diffs.put(TimeMeasure.Hour, t1.get(TimeMeasure.Hour) - t2.get(TimeMeasure.Hour));
		}

		if (t1.get(TimeMeasure.Minute) != null && t2.get(TimeMeasure.Minute) != null) {
			diffs.put(TimeMeasure.Minute, t1.get(TimeMeasure.Minute) - t2.get(TimeMeasure.Minute));
		}

		if (t1.get(TimeMeasure.Second) != null && t2.get(TimeMeasure.Second) != null) {
			diffs.put(TimeMeasure.Second, t1.get(TimeMeasure.Second) - t2.get(TimeMeasure.Second));
		}

		// A frame with no case here leaves every count at zero, and a null frame throws
		// NullPointerException.
		switch (frame) {

		// Only the All frame keeps the year difference.
		case All:
			if (diffs.get(TimeMeasure.Year) != null) {
				durNumbers.put(DurationMeasure.Year, durNumbers.get(DurationMeasure.Year) + diffs.get(TimeMeasure.Year));
			}
			// Days come from one source, taken in priority order: DayOfYear alone; else weeks of
			// year times 7 plus weekday; else month days plus the finest within-month field; else
			// the within-month or weekday fields alone. Taking a single chain keeps the same days
			// from being counted twice.
			if (diffs.get(TimeMeasure.DayOfYear) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfYear));
			} else if (diffs.get(TimeMeasure.WeekOfYear) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.WeekOfYear) * 7);
				if (diffs.get(TimeMeasure.DayOfWeek) != null) {
					durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
				}
			} else if (diffs.get(TimeMeasure.Month) != null) {
				// Example: months 3 and 1 give 59 days, and days of month 5 and 10 give -5, so Day
				// ends at 54.
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.Month));
				if (diffs.get(TimeMeasure.DayOfMonth) != null) {
					durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfMonth));
				} else if (diffs.get(TimeMeasure.WeekOfMonth) != null) {
					durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.WeekOfMonth) * 7);
					if (diffs.get(TimeMeasure.DayOfWeek) != null) {
						durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
					}
				} else if (diffs.get(TimeMeasure.DayOfWeek) != null) {
					durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
				}
			} else if (diffs.get(TimeMeasure.DayOfMonth) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfMonth));
			} else if (diffs.get(TimeMeasure.WeekOfMonth) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.WeekOfMonth) * 7);
				if (diffs.get(TimeMeasure.DayOfWeek) != null) {
					durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
				}
			} else if (diffs.get(TimeMeasure.DayOfWeek) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
			}
			// Time differences are kept as they are, with no carrying, so 10:00 minus 09:30 is
			// stored as Hour 1 and Minute -30.
			if (diffs.get(TimeMeasure.Hour) != null) {
				durNumbers.put(DurationMeasure.Hour, durNumbers.get(DurationMeasure.Hour) + diffs.get(TimeMeasure.Hour));
			}
			if (diffs.get(TimeMeasure.Minute) != null) {
				durNumbers.put(DurationMeasure.Minute, durNumbers.get(DurationMeasure.Minute) + diffs.get(TimeMeasure.Minute));
			}
			if (diffs.get(TimeMeasure.Second) != null) {
				durNumbers.put(DurationMeasure.Second, durNumbers.get(DurationMeasure.Second) + diffs.get(TimeMeasure.Second));
			}
			break;

		case Year:
			// Same day chain as All, but the year difference is left out.
			if (diffs.get(TimeMeasure.DayOfYear) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfYear));
			} else if (diffs.get(TimeMeasure.WeekOfYear) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.WeekOfYear) * 7);
				if (diffs.get(TimeMeasure.DayOfWeek) != null) {
					durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
				}
			} else if (diffs.get(TimeMeasure.Month) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.Month));
				if (diffs.get(TimeMeasure.DayOfMonth) != null) {
					durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfMonth));
				} else if (diffs.get(TimeMeasure.WeekOfMonth) != null) {
					durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.WeekOfMonth) * 7);
					if (diffs.get(TimeMeasure.DayOfWeek) != null) {
						durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
					}
				} else if (diffs.get(TimeMeasure.DayOfWeek) != null) {
					durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
				}
			} else if (diffs.get(TimeMeasure.DayOfMonth) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfMonth));
			} else if (diffs.get(TimeMeasure.WeekOfMonth) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.WeekOfMonth) * 7);
				if (diffs.get(TimeMeasure.DayOfWeek) != null) {
					durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
				}
			} else if (diffs.get(TimeMeasure.DayOfWeek) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
			}
			if (diffs.get(TimeMeasure.Hour) != null) {
				durNumbers.put(DurationMeasure.Hour, durNumbers.get(DurationMeasure.Hour) + diffs.get(TimeMeasure.Hour));
			}
			if (diffs.get(TimeMeasure.Minute) != null) {
				durNumbers.put(DurationMeasure.Minute, durNumbers.get(DurationMeasure.Minute) + diffs.get(TimeMeasure.Minute));
			}
			if (diffs.get(TimeMeasure.Second) != null) {
				durNumbers.put(DurationMeasure.Second, durNumbers.get(DurationMeasure.Second) + diffs.get(TimeMeasure.Second));
			}
			break;

		case Month:
			// Within a month, days come only from day of month, or else from weeks of month times
			// 7 plus weekday.
			if (diffs.get(TimeMeasure.DayOfMonth) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfMonth));
			} else if (diffs.get(TimeMeasure.WeekOfMonth) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.WeekOfMonth) * 7);
				if (diffs.get(TimeMeasure.DayOfWeek) != null) {
					durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
				}
			} else if (diffs.get(TimeMeasure.DayOfWeek) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
			}
			if (diffs.get(TimeMeasure.Hour) != null) {
				durNumbers.put(DurationMeasure.Hour, durNumbers.get(DurationMeasure.Hour) + diffs.get(TimeMeasure.Hour));
			}
			if (diffs.get(TimeMeasure.Minute) != null) {
				durNumbers.put(DurationMeasure.Minute, durNumbers.get(DurationMeasure.Minute) + diffs.get(TimeMeasure.Minute));
			}
			if (diffs.get(TimeMeasure.Second) != null) {
				durNumbers.put(DurationMeasure.Second, durNumbers.get(DurationMeasure.Second) + diffs.get(TimeMeasure.Second));
			}
			break;

		case Week:
			// Within a week, only the weekday difference counts toward days.
			if (diffs.get(TimeMeasure.DayOfWeek) != null) {
				durNumbers.put(DurationMeasure.Day, durNumbers.get(DurationMeasure.Day) + diffs.get(TimeMeasure.DayOfWeek));
			}
			if (diffs.get(TimeMeasure.Hour) != null) {
				durNumbers.put(DurationMeasure.Hour, durNumbers.get(DurationMeasure.Hour) + diffs.get(TimeMeasure.Hour));
			}
			if (diffs.get(TimeMeasure.Minute) != null) {
				durNumbers.put(DurationMeasure.Minute, durNumbers.get(DurationMeasure.Minute) + diffs.get(TimeMeasure.Minute));
			}
			if (diffs.get(TimeMeasure.Second) != null) {
				durNumbers.put(DurationMeasure.Second, durNumbers.get(DurationMeasure.Second) + diffs.get(TimeMeasure.Second));
			}
			break;

		case Day:
			if (diffs.get(TimeMeasure.Hour) != null) {
				durNumbers.put(DurationMeasure.Hour, durNumbers.get(DurationMeasure.Hour) + diffs.get(TimeMeasure.Hour));
			}
			if (diffs.get(TimeMeasure.Minute) != null) {
				durNumbers.put(DurationMeasure.Minute, durNumbers.get(DurationMeasure.Minute) + diffs.get(TimeMeasure.Minute));
			}
			if (diffs.get(TimeMeasure.Second) != null) {
				durNumbers.put(DurationMeasure.Second, durNumbers.get(DurationMeasure.Second) + diffs.get(TimeMeasure.Second));
			}
			break;

		case Hour:
			if (diffs.get(TimeMeasure.Minute) != null) {
				durNumbers.put(DurationMeasure.Minute, durNumbers.get(DurationMeasure.Minute) + diffs.get(TimeMeasure.Minute));
			}
			if (diffs.get(TimeMeasure.Second) != null) {
				durNumbers.put(DurationMeasure.Second, durNumbers.get(DurationMeasure.Second) + diffs.get(TimeMeasure.Second));
			}
			break;

		case Minute:
			if (diffs.get(TimeMeasure.Second) != null) {
				durNumbers.put(DurationMeasure.Second, durNumbers.get(DurationMeasure.Second) + diffs.get(TimeMeasure.Second));
			}
			break;

		}

		return new Duration(durNumbers);
	}

	/**
	 * Returns the signed day count from the start of month2 to the start of month1, with months 1
	 * to 12 and February at 28 days. Example: month1 3 and month2 1 sum days[0] and days[1] to 59,
	 * swapping them gives -59, and equal months give 0. A month value outside the range can index
	 * past the array and throw ArrayIndexOutOfBoundsException.
	 */
	private static int getDaysBetweenMonthsWithinYear(int month1, int month2) {

		// monate bez prestupne godine inicijalno
		Integer[] days = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

		int min = (month1 < month2) ? month1 : month2;
		int max = (month1 < month2) ? month2 : month1;

		// Keeps the caller's t1 minus t2 direction: an earlier month1 gives a negative count.
		int sign = (month1 < month2) ? -1 : 1;

		int sum = 0;

		// Runs from min up to but not including max, so each full month between them is counted
		// once; i - 1 turns the 1-based month into an array index.
		for (int i = min; i < max; i++) {
			sum += days[i - 1];
		}

		return sign * sum;
	}

	/**
	 * Sums every count in seconds, then divides by the length of m using long division, which
	 * truncates toward zero. Example: 1 day 12 hours in Day is 129600 / 86400 = 1, and its
	 * negative gives -1, not -2.
	 */
	public long getInMeasure(DurationMeasure m) {

		long result = 0;

		for (DurationMeasure measure : DurationMeasure.values()) {
			// The Integer count times a long is computed in long, so a large count of years does
			// not wrap at int range.
			result += numbers.get(measure) * measure.getInSeconds();
		}

		result = result / m.getInSeconds();

		return result;
	}

	/**
	 * Adds measure by measure without normalising, so 45 plus 30 minutes stays as Minute 75. Each
	 * sum is int arithmetic and wraps past Integer.MAX_VALUE.
	 */
	public static Duration add(Duration d1, Duration d2) {
		Map<DurationMeasure, Integer> map = new HashMap<DurationMeasure, Integer>();
		for (DurationMeasure m : DurationMeasure.values()) {
			map.put(m, d1.numbers.get(m) + d2.numbers.get(m));
		}
		return new Duration(map);
	}

	public static Duration zero() {
		Map<DurationMeasure, Integer> map = new HashMap<DurationMeasure, Integer>();
		for (DurationMeasure m : DurationMeasure.values()) {
			map.put(m, 0);
		}
		return new Duration(map);
	}

	@Override
	public String toString() {
		// Prints the underlying HashMap, whose entry order is not fixed.
		return numbers.toString();
	}

	@Override
	public int hashCode() {
		// Built from the same total seconds as equals, so equal durations hash alike. The cast
		// keeps only the low 32 bits of the total.
		return (int) getInMeasure(DurationMeasure.Second);
	}

	@Override
	public boolean equals(Object o) {
		// A null or non-Duration argument gives false.
		if (o instanceof Duration) {
			if (this.getInMeasure(DurationMeasure.Second) == ((Duration) o).getInMeasure(DurationMeasure.Second)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

}
