/*
 * Reads TimeProperty(...) text into a TimeProperty, passing the bracketed text to the shared
 * TimeParser; one instance is built lazily. main parses a sample declaration and prints some of
 * the measures read from it.
 */
package ixsaro.jagenda.persistence.property.time;

import java.util.List;

import ixsaro.jagenda.property.time.Time;
import ixsaro.jagenda.property.time.TimeMeasure;
import ixsaro.jagenda.property.time.TimeProperty;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class TimePropertyParser extends RegularExpressionGroupParser<TimeProperty>{
	private TimeParser timeParser;
	
	private static TimePropertyParser instance = null;
	
	public static TimePropertyParser getTimePropertyParser(){
		if(instance == null){
			instance = new TimePropertyParser();
		}
		return instance;
	}
	
	private TimePropertyParser(){
		// Greedy group: it ends at the last closing bracket in the text, so nested brackets stay
		// inside the captured time.
		super("TimeProperty\\((.*)\\)");
		timeParser = TimeParser.getTimeParser();
	}

	@Override
	public TimeProperty parseGroups(List<String> groups) throws UnparseableDeclarationException {
		// Index 1 holds the capture group's text; TimeParser errors propagate to the caller.
		return new TimeProperty(timeParser.parseDeclaration(groups.get(1)));
	}
	
	public static void main(String[] args){
		try{
			// Prints year, month, day of week, day of month and hour; any failure prints its
			// message and stack trace.
			Time time = new TimePropertyParser().parseDeclaration("TimeProperty(2012/8/7 11:10:05 pm)").getTime();
			System.out.println(time.get(TimeMeasure.Year));
			System.out.println(time.get(TimeMeasure.Month));
			System.out.println(time.get(TimeMeasure.DayOfWeek));
			System.out.println(time.get(TimeMeasure.DayOfMonth));
			System.out.println(time.get(TimeMeasure.Hour));
		}
		catch(Throwable e){
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}
}
