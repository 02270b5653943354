/*
 * Writes a Time as day/month/year hour:minute:second by filling a substitution template with six
 * of its measures, each written by the shared IntegerPersister. One instance is made on the first
 * getTimePersister call. The console test reads a date with TimeParser, writes it, parses the
 * written text again and prints both results as TimePatterns, so a round trip can be checked.
 */
package ixsaro.jagenda.persistence.property.time;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.time.Time;
import ixsaro.jagenda.property.time.TimeMeasure;
import ixsaro.jagenda.property.time.TimePattern;
import ixsaro.persistence.persisters.IntegerPersister;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class TimePersister extends VariableSubstitutionPersister<Time>{
	private IntegerPersister integerPersister;
	
	private static TimePersister instance = null;
	
	public static TimePersister getTimePersister(){
		if(instance == null){
			instance = new TimePersister();
		}
		return instance;
	}
	
	private TimePersister(){
		// Each @name is replaced with the value stored under that key by getVariableValues; no
		// padding is added here, so field widths are whatever IntegerPersister writes.
		super("@day/@month/@year @hour:@minute:@second");
		integerPersister = IntegerPersister.getIntegerPersister();
	}

	@Override
	public Map<String, String> getVariableValues(Time object) {
		Map<String,String>  result = new HashMap<String,String>();
		// The day slot takes DayOfMonth; the week and day-of-year measures of the Time are not
		// written.
		result.put("day", integerPersister.persistObject(object.get(TimeMeasure.DayOfMonth)));
		result.put("month", integerPersister.persistObject(object.get(TimeMeasure.Month)));
		result.put("year", integerPersister.persistObject(object.get(TimeMeasure.Year)));
		result.put("hour", integerPersister.persistObject(object.get(TimeMeasure.Hour)));
		result.put("minute", integerPersister.persistObject(object.get(TimeMeasure.Minute)));
		result.put("second", integerPersister.persistObject(object.get(TimeMeasure.Second)));
		return result;
	}
	
	public static void test(){
        BufferedReader r = new BufferedReader(new InputStreamReader( System.in ));
    	TimeParser parser = TimeParser.getTimeParser();
    	TimePersister persister = new TimePersister();
        // Loops until "exit" or end of input; an error in one round prints its message and the
        // next line is read.
        while( true ) {
            try {
                System.out.println( "Type a date or \"exit\" to exit" );
                String line = r.readLine( );
                if( line == null || line.equals( "exit" ))
                    break;
                
                Time firstTime = parser.parseDeclaration(line);
                System.out.println("First time parsed: "+new TimePattern(firstTime));
                String persisted = persister.persistObject(firstTime);
                System.out.println("Persisted: "+persisted);
                Time secondTime = parser.parseDeclaration(persisted);
                System.out.println("Second time parsed: "+new TimePattern(secondTime));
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
