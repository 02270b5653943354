/*
 * Turns text of the form TimePatternProperty(...) into a TimePatternProperty; one shared instance
 * is built on the first call to getTimePatternPropertyParser.
 */
package ixsaro.jagenda.persistence.property.time;

import java.util.List;

import ixsaro.jagenda.property.time.TimePatternProperty;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Parses "TimePatternProperty(...)" declarations into a TimePatternProperty by handing the bracketed text
 * to TimePatternParser.
 */
public class TimePatternPropertyParser extends RegularExpressionGroupParser<TimePatternProperty>{
	private TimePatternParser timePatternParser;
	
	private static TimePatternPropertyParser instance = null;
	
	public static TimePatternPropertyParser getTimePatternPropertyParser(){
		if(instance == null){
			instance = new TimePatternPropertyParser();
		}
		return instance;
	}
	
	private TimePatternPropertyParser(){
		// The greedy group runs to the last closing bracket, so "TimePatternProperty(a)(b)" hands
		// "a)(b" to the pattern parser.
		super("TimePatternProperty\\((.*)\\)");
		timePatternParser = TimePatternParser.getTimePatternParser();
	}

	@Override
	public TimePatternProperty parseGroups(List<String> groups) throws UnparseableDeclarationException {
		// Index 1 is the text of the single capture group; errors from TimePatternParser pass out
		// unchanged.
		return new TimePatternProperty(timePatternParser.parseDeclaration(groups.get(1)));
	}
}
