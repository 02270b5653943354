/*
 * Writes a TimePattern as text made of name-value pairs, one for each time measure the pattern
 * sets, with the names taken from a fixed table and the numbers written by the shared
 * IntegerPersister. The single instance is made on the first call to getTimePatternPersister and
 * reused after that. The console test reads a pattern through TimePatternParser, writes it, and
 * parses the written text again so both results can be compared.
 */
package ixsaro.jagenda.persistence.property.time;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.time.TimeMeasure;
import ixsaro.jagenda.property.time.TimePattern;
import ixsaro.persistence.persisters.IntegerPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

public class TimePatternPersister implements TypeSpecificPersister<TimePattern>{
	private IntegerPersister integerPersister;
    /**
     * Name written before each measure's value; every TimeMeasure a pattern can set needs an entry
     * here, since a missing one is concatenated as the text null.
     */
    private Map<TimeMeasure, String> measureNames;
	
	private static TimePatternPersister instance = null;
	
	public static TimePatternPersister getTimePatternPersister(){
		if(instance == null){
			instance = new TimePatternPersister();
		}
		return instance;
	}
	
	private TimePatternPersister(){
		integerPersister = IntegerPersister.getIntegerPersister();
        measureNames = new HashMap<TimeMeasure, String>();
        /*
         * Initialize the names written before the value of each measure.
         */
        measureNames.put(TimeMeasure.Year, "year");
        measureNames.put(TimeMeasure.Month, "month");
        measureNames.put(TimeMeasure.WeekOfYear, "week of year");
        measureNames.put(TimeMeasure.WeekOfMonth, "week of month");
        measureNames.put(TimeMeasure.DayOfYear, "day of year");
        measureNames.put(TimeMeasure.DayOfMonth, "day of month");
        measureNames.put(TimeMeasure.DayOfWeek, "day of week");
        measureNames.put(TimeMeasure.Hour, "hour");
        measureNames.put(TimeMeasure.Minute, "minute");
        measureNames.put(TimeMeasure.Second, "second");
	}

	@Override
	public String persistObject(TimePattern object) {
		String result = "";
		// Measures come out in TimeMeasure declaration order and unset (null) ones are skipped, so
		// a pattern setting only Hour and Minute gives "hour <h> minute <m>" and an empty pattern
		// gives the empty string.
		for(TimeMeasure m : TimeMeasure.values()){
			if(object.get(m) != null){
				// A space goes before each pair except the first, so the text has no leading or
				// trailing space.
				if(!result.equals("")){
					result+=" ";
				}
				result += measureNames.get(m) + " " + integerPersister.persistObject(object.get(m));
			}
		}
		return result;
	}
	
	public static void test(){
        BufferedReader r = new BufferedReader(new InputStreamReader( System.in ));
    	TimePatternParser parser = TimePatternParser.getTimePatternParser();
    	TimePatternPersister persister = new TimePatternPersister();
        // Repeats until "exit" or end of input (readLine returns null); a failure in one round is
        // printed and the next line is read.
        while( true ) {
            try {
                System.out.println( "Type a time pattern or \"exit\" to exit" );
                String line = r.readLine( );
                if( line == null || line.equals( "exit" ))
                    break;
                
                TimePattern firstTime = parser.parseDeclaration(line);
                System.out.println("First time parsed: "+firstTime);
                String persisted = persister.persistObject(firstTime);
                System.out.println("Persisted: "+persisted);
                TimePattern secondTime = parser.parseDeclaration(persisted);
                System.out.println("Second time parsed: "+secondTime);
            } catch( Throwable t ) {
                System.out.println(t.getMessage( ));
            }
        }
        System.out.println("END");
    }
	public static void main(String[] args){
		test();
	}
}
