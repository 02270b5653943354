/*
 * Reads a free-form duration such as "1 day 2 hours" by trying one regular-expression sub-parser
 * per DurationMeasure on the whole text and adding up the amounts of those that match. Each
 * sub-parser is an inner-class instance, so it uses the outer parser's integerParser for the
 * captured digits. The constructor of the single shared instance builds the regex table first and
 * the sub-parsers from it.
 */
package ixsaro.jagenda.persistence.property.time.duration;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.parsers.IntegerParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class DurationParser implements TypeSpecificParser<Duration>{
	/**
	 * Every DurationMeasure value needs an entry here, since the constructor builds a sub-parser
	 * for each value from this map.
	 */
	private Map<DurationMeasure, String[]> measureExps;
	private Map<DurationMeasure, TypeSpecificParser<Duration> > measureParsers;
	private IntegerParser integerParser;

	/*
	 * Private classes.
	 */
	private class MeasureSpecificDurationParser extends RegularExpressionGroupParser<Duration>{
		private DurationMeasure measure;

		private MeasureSpecificDurationParser(String[] regexes, DurationMeasure measure){
			super(regexes);
			this.measure = measure;
		}

		@Override
		public Duration parseGroups(List<String> groups) throws UnparseableDeclarationException {
			Map<DurationMeasure, Integer> map = new HashMap<DurationMeasure, Integer>();
			// Group 1 is the digits before the unit name, so "20days" yields 20 under this
			// parser's measure and nothing else.
			map.put(measure, integerParser.parseDeclaration(groups.get(1)));
			return new Duration(map);
		}
	}

	private static DurationParser instance = null;

	public static DurationParser getDurationParser(){
		if(instance == null){
			instance = new DurationParser();
		}
		return instance;
	}

	private DurationParser(){
		integerParser = IntegerParser.getIntegerParser();
		/*
		 * Each measure gets a regular expression capturing the amount followed
		 * by the measure name. For example, "20days" or "5 d" for days.
		 */
		measureExps = new HashMap<DurationMeasure, String[]>();
		// The optional leading "(?:.* )?" and trailing "(?: .*)?" let the unit sit anywhere in
		// space-separated text; longer unit names come first in each alternation.
		measureExps.put(DurationMeasure.Year, new String[]{"(?:.* )?(\\d+) ?(?:years|year|y)(?: .*)?"});
		measureExps.put(DurationMeasure.Day, new String[]{"(?:.* )?(\\d+) ?(?:days|day|d)(?: .*)?"});
		measureExps.put(DurationMeasure.Hour, new String[]{"(?:.* )?(\\d+) ?(?:hours|hour|h)(?: .*)?"});
		measureExps.put(DurationMeasure.Minute, new String[]{"(?:.* )?(\\d+) ?(?:minutes|minute|mins|min|m)(?: .*)?"});
		measureExps.put(DurationMeasure.Second, new String[]{"(?:.* )?(\\d+) ?(?:seconds|second|secs|sec|s)(?: .*)?"});
		/*
		 * Create the sub-parsers for each measure.
		 */
		measureParsers = new HashMap<DurationMeasure, TypeSpecificParser<Duration> >();
		for(DurationMeasure m : DurationMeasure.values()){
			measureParsers.put(m, new MeasureSpecificDurationParser(measureExps.get(m), m));
		}
	}

	@Override
	public Duration parseDeclaration(String declaration) throws UnparseableDeclarationException {
		// Starting at zero means text with no recognised unit returns a zero duration rather than
		// throwing.
		Duration dur = Duration.zero();
		/*
		 * Go through the different available measures.
		 */
		for(DurationMeasure m : DurationMeasure.values()){
			try{
				Duration newDur = measureParsers.get(m).parseDeclaration(declaration);
				dur = Duration.add(dur, newDur);//Found a match.
			}
			catch(UnparseableDeclarationException e){//No match.
			}
		}

		return dur;//The sum of only matched measures.
	}

	public static void test(){
		BufferedReader r = new BufferedReader(new InputStreamReader( System.in ));
		DurationParser parser = new DurationParser();
		while( true ) {
			try {
				System.out.println( "Type a duration or \"exit\" to exit" );
				String line = r.readLine( );
				if( line == null || line.equals( "exit" ))
					break;

				Duration dur = parser.parseDeclaration(line);
				System.out.println("Parsed: "+dur);
			} catch( Throwable t ) {
				t.printStackTrace();
			}
		}
		System.out.println("END");
	}
	public static void main(String[] args){
		test();
	}
}
