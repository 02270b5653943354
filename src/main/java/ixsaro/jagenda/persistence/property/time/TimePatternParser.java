/*
 * Turns a time pattern declaration into a TimePattern by trying three readings in turn on the
 * lower-cased text: a complete date through TimeParser, then each "every ..." frame expression in
 * TimeFrame order, then a scan that collects every separate measure, such as "hour 10" or
 * "monday", that it can find. The private constructor fills two pairs of tables, regular
 * expressions per measure and per frame, and builds for each an anonymous
 * RegularExpressionGroupParser whose parseGroups turns the captured groups into an integer or a
 * TimePattern. All of this state is built once and is shared through the single instance returned
 * by getTimePatternParser.
 */
package ixsaro.jagenda.persistence.property.time;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ixsaro.jagenda.property.time.Time;
import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.TimeMeasure;
import ixsaro.jagenda.property.time.TimePattern;
import ixsaro.persistence.filters.CaseFilter;
import ixsaro.persistence.parsers.IntegerParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * The TimePatternParser can parse some times, in order to construct time
 * patterns. A time pattern is comprised from a number of time measure patterns,
 * such as "every Monday" or "hour 10".
 * 
 * 
 */

public class TimePatternParser implements TypeSpecificParser<TimePattern> {
	
	/**
	 * The anonymous group parsers read these collaborator fields through the enclosing instance
	 * each time they run, not when they are built.
	 */
	private CaseFilter caseFilter;
	private TimeParser timeParser;
	private IntegerParser integerParser;
	private DayOfWeekParser dayOfWeekParser;
	private MonthParser monthParser;
	/**
	 * Expression alternatives per measure; each captures the value in its first group, which the
	 * matching parser in measureParsers reads at index 1.
	 */
	private Map<TimeMeasure, String[]> measureDescs;
	/**
	 * One parser per TimeMeasure, built from measureDescs; parseDeclaration tries all of them on
	 * the same text.
	 */
	private Map<TimeMeasure, TypeSpecificParser<Integer>> measureParsers;
	/**
	 * Expression alternatives per "every ..." frame; an alternative ending in (am|pm) has one more
	 * capture than its 24-hour twin, which is how the frame parsers tell the two apart by list
	 * size.
	 */
	private Map<TimeFrame, String[]> frameDescs;
	/**
	 * One TimePattern parser per frame; parseDeclaration tries them in TimeFrame enum order and
	 * the first to succeed wins.
	 */
	private Map<TimeFrame, TypeSpecificParser<TimePattern>> frameParsers;
	
	/**
	 * Created on the first getTimePatternParser call and reused afterwards.
	 */
	private static TimePatternParser instance = null;

	/**
	 * Get an instance of a
	 * <code>TimePatternParser</code>.
	 * 
	 * @return An instance of a <code>TimePatternParser</code>
	 */
	public static TimePatternParser getTimePatternParser() {
		if (instance == null)
			instance = new TimePatternParser();
		
		return instance;
	}
	
	/**
	 * Constructor is private. Singleton design pattern.
	 */
	private TimePatternParser() {
		caseFilter = CaseFilter.getCaseFilter();
		timeParser = TimeParser.getTimeParser();
		integerParser = IntegerParser.getIntegerParser();
		dayOfWeekParser = DayOfWeekParser.getDayOfWeekParser();
		monthParser = MonthParser.getMonthParser();
		
		measureDescs = new HashMap<TimeMeasure, String[]>();
		
		// Every measure expression is wrapped in an optional "(?:.* )?" prefix and "(?: .*)?"
		// suffix, so the key and its value may sit among other space-separated words, and key and
		// value may be joined by a space, colon or equals sign, as in "year 2010", "y:2010" or
		// "year=2010"; the year must have exactly four digits.
		measureDescs.put(TimeMeasure.Year,
				new String[] {
						"(?:.* )?year(?: |:|=)(\\d{4})(?: .*)?",
						"(?:.* )?y(?: |:|=)(\\d{4})(?: .*)?"});
		// The first alternative takes a bare month name; the second needs a month or mo key with a
		// number from 1 to 12, with or without a leading zero, or a name. Its optional prefix must
		// end in a character other than f before the space, so text such as "day of month" cannot
		// supply that prefix.
		measureDescs.put(TimeMeasure.Month,
				new String[] {
						"(?:.* )?(january|jan|february|feb|march|mar|" +
						"april|apr|may|june|jun|july|jul|august|aug|" +
						"september|sep|october|oct|november|nov|december|dec)(?: .*)?",
						"(?:.*[^f] )?(?:month|mo)(?: |:|=)(01|1|02|2|03|3|" +
						"04|4|05|5|06|6|07|7|08|8|09|9|10|11|12|" +
						"january|jan|february|feb|march|mar|april|apr|" +
						"may|june|jun|july|jul|august|aug|september|sep|" +
						"october|oct|november|nov|december|dec)(?: .*)?"});
		// Week of month takes exactly one digit after its key.
		measureDescs.put(TimeMeasure.WeekOfMonth,
				new String[] {
						"(?:.* )?weekofmonth(?: |:|=)(\\d{1})(?: .*)?",
						"(?:.* )?week of month(?: |:|=)(\\d{1})(?: .*)?",
						"(?:.* )?wom(?: |:|=)(\\d{1})(?: .*)?",
						"(?:.* )?wm(?: |:|=)(\\d{1})(?: .*)?"});
		// Week of year takes one or two digits, and the last alternative accepts the single letter
		// w as key.
		measureDescs.put(TimeMeasure.WeekOfYear,
				new String[] {
						"(?:.* )?weekofyear(?: |:|=)(\\d{1,2})(?: .*)?",
						"(?:.* )?week of year(?: |:|=)(\\d{1,2})(?: .*)?",
						"(?:.* )?woy(?: |:|=)(\\d{1,2})(?: .*)?",
						"(?:.* )?wy(?: |:|=)(\\d{1,2})(?: .*)?",
						"(?:.* )?w(?: |:|=)(\\d{1,2})(?: .*)?"});
		measureDescs.put(TimeMeasure.DayOfYear,
				new String[] {
						"(?:.* )?dayofyear(?: |:|=)(\\d+)(?: .*)?",
						"(?:.* )?day of year(?: |:|=)(\\d+)(?: .*)?",
						"(?:.* )?doy(?: |:|=)(\\d+)(?: .*)?",
						"(?:.* )?dy(?: |:|=)(\\d+)(?: .*)?"});
		// Longer keys come first; bare "day" and "d" also mean day of month, so "d 15" gives
		// DayOfMonth 15.
		measureDescs.put(TimeMeasure.DayOfMonth,
				new String[] {
						"(?:.* )?day of month(?: |:|=)(\\d+)(?: .*)?",
						"(?:.* )?dayofmonth(?: |:|=)(\\d+)(?: .*)?",
						"(?:.* )?dom(?: |:|=)(\\d+)(?: .*)?",
						"(?:.* )?dm(?: |:|=)(\\d+)(?: .*)?",
						"(?:.* )?day(?: |:|=)(\\d+)(?: .*)?",
						"(?:.* )?d(?: |:|=)(\\d+)(?: .*)?"});
		// Day of week is found either after a key, as a single digit or a name, or as a bare day
		// name anywhere in the text; dayOfWeekParser turns either form into a number.
		measureDescs.put(TimeMeasure.DayOfWeek,
				new String[] {
						"(?:.* )?(?:day of week|dayofweek|dow|dw)"
						+ "(?: |:|=)(\\d{1}|monday|mon|tuesday|tues|tu|wednesday|wed|" +
						"thursday|thur|thu|friday|fri|fr|saturday|sat|sunday|sun)(?: .*)?",
						"(?:.* )?(monday|mon|tuesday|tues|tu|wednesday|wed|" +
						"thursday|thur|thu|friday|fri|fr|saturday|sat|sunday|sun)(?: .*)?"});
		// Hour, minute and second take one or two digits, and their keys include the single
		// letters h, m and s, so "m 30" gives Minute 30.
		measureDescs.put(TimeMeasure.Hour, new String[]
				{"(?:.* )?(?:hour|h)(?: |:|=)(\\d{2}|\\d{1})(?: .*)?"});
		measureDescs.put(TimeMeasure.Minute, new String[]
				{"(?:.* )?(?:minute|m|min)(?: |:|=)(\\d{2}|\\d{1})(?: .*)?"});
		measureDescs.put(TimeMeasure.Second, new String[]
				{"(?:.* )?(?:second|s|sec)(?: |:|=)(\\d{2}|\\d{1})(?: .*)?"});
		
		measureParsers = new HashMap<TimeMeasure,
				TypeSpecificParser<Integer>>();
		
		// All measures but DayOfWeek and Month convert their capture with integerParser; those two
		// pass it to dayOfWeekParser or monthParser, which also accept names.
		for (final TimeMeasure m : TimeMeasure.values()) {
			
			if (!m.equals(TimeMeasure.DayOfWeek) && !m.equals(TimeMeasure.Month))
				// Do not add the day of week or month, because they are handled differently
				measureParsers.put(m, new RegularExpressionGroupParser<Integer>(measureDescs.get(m))
				{
					@Override
					public Integer parseGroups(List<String> groups)
							throws UnparseableDeclarationException {
						
						// All integer measures contain the integer value of the measure
						// as the second group
						return integerParser.parseDeclaration(groups.get(1));
					}});
			
			else if (m.equals(TimeMeasure.DayOfWeek))
				// For day of week, use a specific parser
				measureParsers.put(TimeMeasure.DayOfWeek,
						new RegularExpressionGroupParser<Integer>
				(measureDescs.get(TimeMeasure.DayOfWeek)) {

					// A digit such as "3" and a name such as "wed" both reach dayOfWeekParser
					// unchanged.
					@Override
					public Integer parseGroups(List<String> groups)
							throws UnparseableDeclarationException {
						
						// Use the day of week parser to parse group 1
						return dayOfWeekParser.parseDeclaration(groups.get(1));
					}});
			
			else if (m.equals(TimeMeasure.Month))
				// For month, use a specific parser
				measureParsers.put(TimeMeasure.Month,
						new RegularExpressionGroupParser<Integer>
				(measureDescs.get(TimeMeasure.Month)) {

					@Override
					public Integer parseGroups(List<String> groups)
							throws UnparseableDeclarationException {
						
						// Use the month parser to parse the month specification
						return monthParser.parseDeclaration(groups.get(1));
					}});
		}
		
		// Unlike the measure expressions, frame expressions have no wildcard prefix or suffix, so
		// each describes the declaration from its keyword or alias (yearly, ey, each year and so
		// on) to its last field.
		frameDescs = new HashMap<TimeFrame, String[]>();
		
		// In "whenever 1998/12/31 23:59" everything after the first separator is captured and
		// handed to timeParser.
		frameDescs.put(TimeFrame.All, new String[]
				{"whenever(?: |:| at | on )(.*)"});
		// Day and month are joined by /, - or :, then come hours, minutes and seconds, where
		// minutes and seconds need two digits; "every year on 31/12 11:59:00 pm" captures 31, 12,
		// 11, 59, 00 and pm.
		frameDescs.put(TimeFrame.Year, new String[]
				{"(?:everyyear|every year|ey|yearly|eachyear|each year)" +
						"(?: |:| at | on )(\\d{2}|\\d{1})(?:/|-|:)(\\d{2}|\\d{1}) (\\d{2}|\\d{1}):(\\d{2}):(\\d{2})",
						"(?:everyyear|every year|ey|yearly|eachyear|each year)" +
						"(?: |:| at | on )(\\d{2}|\\d{1})(?:/|-|:)(\\d{2}|\\d{1}) (\\d{2}|\\d{1}):(\\d{2}):(\\d{2}) (am|pm)"});
		// The day may carry a th, st or rd suffix, as in "monthly on 15th at 09:30:00".
		frameDescs.put(TimeFrame.Month, new String[]
				{"(?:everymonth|every month|em|monthly|eachmonth|each month)" +
						"(?: |:| at | on )(\\d{1}|\\d{2})(?:th|st|rd)?(?: | at )(\\d{2}|\\d{1}):(\\d{2}):(\\d{2})",
						"(?:everymonth|every month|em|monthly|eachmonth|each month)" +
						"(?: |:| at | on )(\\d{1}|\\d{2})(?:th|st|rd)?(?: | at )(\\d{2}|\\d{1}):(\\d{2}):(\\d{2}) (am|pm)"});
		// The day of week is a digit or a name, as in "every week on friday at 18:00:00".
		frameDescs.put(TimeFrame.Week, new String[]
				{"(?:everyweek|every week|ew|weekly|eachweek|each week)" +
						"(?: |:| at | on )(\\d{1}|monday|mon|tuesday|tues|tu|wednesday|wed|" +
						"thursday|thur|thu|friday|fri|fr|saturday|sat|sunday|sun)(?: | at )" +
						"(\\d{2}|\\d{1}):(\\d{2}):(\\d{2})",
						"(?:everyweek|every week|ew|weekly|eachweek|each week)" +
						"(?: |:| at | on )(\\d{1}|monday|mon|tuesday|tues|tu|wednesday|wed|" +
						"thursday|thur|thu|friday|fri|fr|saturday|sat|sunday|sun)(?: | at " +
						")(\\d{2}|\\d{1}):(\\d{2}):(\\d{2}) (am|pm)"});
		// Only a time follows the keyword, as in "daily at 7:30:00 am".
		frameDescs.put(TimeFrame.Day, new String[]
				{"(?:everyday|every day|ed|daily|eachday|each day)" +
						"(?: |:| at )(\\d{2}|\\d{1}):(\\d{2}):(\\d{2})",
						"(?:everyday|every day|ed|daily|eachday|each day)" +
						"(?: |:| at )(\\d{2}|\\d{1}):(\\d{2}):(\\d{2}) (am|pm)"});
		// Minutes and seconds, each exactly two digits, as in "hourly at 15:00".
		frameDescs.put(TimeFrame.Hour, new String[]
				{"(?:everyhour|every hour|eh|hourly|eachhour|each hour)" +
						"(?: |:| at )(\\d{2}):(\\d{2})"});
		// Only seconds, two digits, as in "every minute at 30"; there is no short alias, and "em"
		// belongs to the month frame.
		frameDescs.put(TimeFrame.Minute, new String[]
				{"(?:everyminute|every minute|eachminute|each minute)" +
						"(?: |:| at )(\\d{2})"});
		
		frameParsers = new HashMap<TimeFrame, TypeSpecificParser<TimePattern>>();
		
		frameParsers.put(TimeFrame.All, new RegularExpressionGroupParser<TimePattern>
				(frameDescs.get(TimeFrame.All))
		{
		
		// A time that TimeParser cannot read makes this frame fail, and parseDeclaration moves on
		// to the next frame.
		@Override
		public TimePattern parseGroups(List<String> groups) throws UnparseableDeclarationException {
			// The group should hold a specific time
			return new TimePattern(timeParser.parseDeclaration(groups.get(1)));
		}
		});
		
		frameParsers.put(TimeFrame.Year, new RegularExpressionGroupParser<TimePattern>
				(frameDescs.get(TimeFrame.Year)) {

					// For "every year 31/12 23:59:59" this gives DayOfMonth 31, Month from
					// monthParser reading "12", Minute 59, Second 59 and, with no seventh entry,
					// Hour 23 as written.
					@Override
					public TimePattern parseGroups(List<String> groups) throws UnparseableDeclarationException {
						// Groups must have 6 items. The 7th, if it exists, has the am/pm definition
						if (groups.size() < 6) throw new
								UnparseableDeclarationException("Cannot parse the \"Every year\" expression: "
										+ groups.get(0));
						
						TimePattern t = new TimePattern();
						t.put(TimeMeasure.DayOfMonth, integerParser.parseDeclaration(groups.get(1)));
						t.put(TimeMeasure.Month, monthParser.parseDeclaration(groups.get(2)));
						t.put(TimeMeasure.Minute, integerParser.parseDeclaration(groups.get(4)));
						t.put(TimeMeasure.Second, integerParser.parseDeclaration(groups.get(5)));
						
						// A seventh entry means the am/pm form matched. Am maps hour h to h % 12, so
						// 12 am gives 0. Pm maps hour h to h % 12 + 12, so 11 pm gives 23 and 12 pm
						// gives 12.
						if (groups.size() >= 7) {
							
							if (groups.get(6).equals("am"))
								t.put(TimeMeasure.Hour, integerParser.parseDeclaration(groups.get(3)) % 12);
							
							else if (groups.get(6).equals("pm"))
								t.put(TimeMeasure.Hour, integerParser.parseDeclaration
										(groups.get(3)) % 12 + 12);
							
							else throw new UnparseableDeclarationException
									("Cannot parse the \"Every year\" expression: "
									+ groups.get(0) + " because "
									+ groups.get(6) + " is neither \"am\" nor \"pm\"");
						}
						else t.put(TimeMeasure.Hour, integerParser.parseDeclaration(groups.get(3)));
						
						return t;
					}
		});
		
		frameParsers.put(TimeFrame.Month, new RegularExpressionGroupParser<TimePattern>
				(frameDescs.get(TimeFrame.Month)) {

					@Override
					public TimePattern parseGroups(List<String> groups) throws UnparseableDeclarationException {
						// Groups must have 5 items. The 6th, if it exists, has the am/pm definition
						if (groups.size() < 5) throw new
								UnparseableDeclarationException("Cannot parse the \"Every month\" expression: "
										+ groups.get(0));
						
						// Same layout as the year frame minus the month capture: day at index 1,
						// hour at 2, minute at 3, second at 4 and am/pm at 5.
						TimePattern t = new TimePattern();
						t.put(TimeMeasure.DayOfMonth, integerParser.parseDeclaration(groups.get(1)));
						t.put(TimeMeasure.Minute, integerParser.parseDeclaration(groups.get(3)));
						t.put(TimeMeasure.Second, integerParser.parseDeclaration(groups.get(4)));
						
						// With "15th at 9:05:00 pm" the list has six entries and Hour becomes 9 %
						// 12 + 12 = 21.
						if (groups.size() >= 6) {
							
							if (groups.get(5).equals("am"))
								t.put(TimeMeasure.Hour, integerParser.parseDeclaration(groups.get(2)) % 12);
							
							else if (groups.get(5).equals("pm"))
								t.put(TimeMeasure.Hour, integerParser.parseDeclaration
										(groups.get(2)) % 12 + 12);
							
							else throw new UnparseableDeclarationException
									("Cannot parse the \"Every month\" expression: "
									+ groups.get(0) + " because "
									+ groups.get(5) + " is neither \"am\" nor \"pm\"");
						}
						else t.put(TimeMeasure.Hour, integerParser.parseDeclaration(groups.get(2)));
						
						return t;
					}
		});
		
		frameParsers.put(TimeFrame.Week, new RegularExpressionGroupParser<TimePattern>
				(frameDescs.get(TimeFrame.Week)) {

					@Override
					public TimePattern parseGroups(List<String> groups) throws UnparseableDeclarationException {
						// Groups must have 5 items. The 6th, if it exists, has the am/pm definition
						if (groups.size() < 5) throw new
								UnparseableDeclarationException("Cannot parse the \"Every week\" expression: "
										+ groups.get(0));
						
						// The day at index 1 goes through dayOfWeekParser, so a name and a digit
						// are both accepted; the time fields follow at 2 to 4.
						TimePattern t = new TimePattern();
						t.put(TimeMeasure.DayOfWeek, dayOfWeekParser.parseDeclaration(groups.get(1)));
						t.put(TimeMeasure.Minute, integerParser.parseDeclaration(groups.get(3)));
						t.put(TimeMeasure.Second, integerParser.parseDeclaration(groups.get(4)));
						
						// A last entry other than am or pm rejects the whole frame instead of
						// falling back to a 24-hour reading.
						if (groups.size() >= 6) {
							
							if (groups.get(5).equals("am"))
								t.put(TimeMeasure.Hour, integerParser.parseDeclaration(groups.get(2)) % 12);
							
							else if (groups.get(5).equals("pm"))
								t.put(TimeMeasure.Hour, integerParser.parseDeclaration
										(groups.get(2)) % 12 + 12);
							
							else throw new UnparseableDeclarationException
									("Cannot parse the \"Every week\" expression: "
									+ groups.get(0) + " because "
									+ groups.get(5) + " is neither \"am\" nor \"pm\"");
						}
						else t.put(TimeMeasure.Hour, integerParser.parseDeclaration(groups.get(2)));
						
						return t;
					}
		});
		
		frameParsers.put(TimeFrame.Day, new RegularExpressionGroupParser<TimePattern>
				(frameDescs.get(TimeFrame.Day)) {

					@Override
					public TimePattern parseGroups(List<String> groups) throws UnparseableDeclarationException {
						// Groups must have 4 items. The 5th, if it exists, has the am/pm definition
						if (groups.size() < 4) throw new
								UnparseableDeclarationException("Cannot parse the \"Every day\" expression: "
										+ groups.get(0));
						
						// With no date part the hour sits at index 1; "daily at 7:30:00 am" gives
						// Hour 7 % 12 = 7, Minute 30 and Second 0.
						TimePattern t = new TimePattern();
						t.put(TimeMeasure.Minute, integerParser.parseDeclaration(groups.get(2)));
						t.put(TimeMeasure.Second, integerParser.parseDeclaration(groups.get(3)));
						
						if (groups.size() >= 5) {
							
							if (groups.get(4).equals("am"))
								t.put(TimeMeasure.Hour, integerParser.parseDeclaration(groups.get(1)) % 12);
							
							else if (groups.get(4).equals("pm"))
								t.put(TimeMeasure.Hour, integerParser.parseDeclaration
										(groups.get(1)) % 12 + 12);
							
							else throw new UnparseableDeclarationException
									("Cannot parse the \"Every day\" expression: "
									+ groups.get(0) + " because "
									+ groups.get(4) + " is neither \"am\" nor \"pm\"");
						}
						else t.put(TimeMeasure.Hour, integerParser.parseDeclaration(groups.get(1)));
						
						return t;
					}
		});
		
		frameParsers.put(TimeFrame.Hour, new RegularExpressionGroupParser<TimePattern>
				(frameDescs.get(TimeFrame.Hour)) {

					@Override
					public TimePattern parseGroups(List<String> groups) throws UnparseableDeclarationException {
						// Groups must have 3 items
						if (groups.size() < 3) throw new
								UnparseableDeclarationException("Cannot parse the \"Every hour\" expression: "
										+ groups.get(0));
						
						// "hourly at 15:00" gives Minute 15 and Second 0; no Hour entry is put.
						TimePattern t = new TimePattern();
						t.put(TimeMeasure.Minute, integerParser.parseDeclaration(groups.get(1)));
						t.put(TimeMeasure.Second, integerParser.parseDeclaration(groups.get(2)));
						
						return t;
					}
		});
		
		frameParsers.put(TimeFrame.Minute, new RegularExpressionGroupParser<TimePattern>
				(frameDescs.get(TimeFrame.Minute)) {

					@Override
					public TimePattern parseGroups(List<String> groups) throws UnparseableDeclarationException {
						// Groups must have 2 items
						if (groups.size() < 2) throw new
								UnparseableDeclarationException("Cannot parse the \"Every minute\" expression: "
										+ groups.get(0));
						
						// "every minute at 30" puts only Second 30.
						TimePattern t = new TimePattern();
						t.put(TimeMeasure.Second, integerParser.parseDeclaration(groups.get(1)));
						
						return t;
					}
		});
	}

	@Override
	public TimePattern parseDeclaration(String declaration)
			throws UnparseableDeclarationException {
		// All three readings below work on the filtered copy, which is why every expression in the
		// tables is written in lower case.
		String curString = declaration;
		
		// Put the lower case into curString
		curString = caseFilter.filter(curString);
		
		// A complete date is tried before any frame, so "1998/12/31 23:59" becomes a TimePattern
		// built from that one Time.
		try {
			// Try parsing as a time (directly)
			
			Time t = timeParser.parseDeclaration(curString);
			return new TimePattern(t);
			
		} catch (UnparseableDeclarationException e) {
			
			// Try every time frame
			
			for (TimeFrame frame : TimeFrame.values())
				try {
					
					// A failure from one frame only moves the loop on, so the first frame whose
					// expression and conversion both succeed decides the result.
					TimePattern t = frameParsers.get(frame).parseDeclaration(curString);
					
					// If we got here, we were successfull.
					// Return the time pattern...
					return t;
					
				} catch (UnparseableDeclarationException ex) {
					
					continue;
				}
			
			// Did not find a frame, default...
			
			TimePattern t = new TimePattern();
			// Records whether any measure matched, so an empty pattern is not returned from this
			// path.
			boolean something = false;
			
			// Try parsing every measure
			for (TimeMeasure m : TimeMeasure.values()) {
				
			// Each measure is tried on the whole text independently, so several can match: "monday
			// hour 10" gives DayOfWeek from the name and Hour 10.
			try {
				// Try to parse the measure
				int v = measureParsers.get(m).parseDeclaration(curString).intValue();
				
				// If not unparseable, put it in the time pattern
				t.put(m, v);
				// Tell that we were able to parse something
				something = true;
				
			} catch (UnparseableDeclarationException ex) {
				// A measure that is absent or fails its conversion is left out of the pattern.
				continue;
			}
			}
			
			// Empty or unrelated text, such as "soon", matches nothing and ends here with an
			// exception.
			if (something)
				return t;
			else
				throw new UnparseableDeclarationException("Could not match with a time, nor with a \"every ...\" " +
						"expression, and could not find any time constraints. Time Pattern unparseable.");
		}
	}
	
	// Testing
	public static void test() {
		
		// Interactive loop reading declarations from standard input; it builds a fresh instance
		// through the private constructor rather than using the shared one.
		BufferedReader in = new BufferedReader
				(new InputStreamReader(System.in));
		
		TimePatternParser parser = new TimePatternParser();
		
		while (true) {
			
			try {
				
				System.out.println("Enter a time pattern, or \"exit\" to exit");
				
				String curLine = in.readLine();
				
				// End of input, given as null, or "exit" in any letter case stops the loop.
				if (curLine == null || curLine.equalsIgnoreCase("exit")) break;
				
				TimePattern pattern = parser.parseDeclaration(curLine);
				
				System.out.println("Understood: ");
				
				System.out.println(pattern.toString());
				
			} catch (Throwable e) {
				// Catching Throwable prints the failure message and keeps the loop going, so one
				// bad declaration does not end the session.
				System.out.println(e.getMessage());
			}
		}
	}
	
	/**
	 * Runs the interactive test loop.
	 */
	public static void main(String[] args) {
		test();
	}
}
