/*
 * Writes a Duration as its amount in one chosen measure followed by that measure's lowercase name.
 * One persister is cached per measure in a map made on the first call to getDurationPersister. The
 * test reads a duration with DurationParser, writes it in seconds and parses that text again,
 * which works because "second" is among the unit words DurationParser accepts.
 */
package ixsaro.jagenda.persistence.property.time.duration;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.persisters.IntegerPersister;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class DurationPersister extends VariableSubstitutionPersister<Duration>{
	private DurationMeasure measure;
	private IntegerPersister integerPersister;
	
	/**
	 * Created lazily; asking again for a measure returns the same persister.
	 */
	private static Map<DurationMeasure,DurationPersister> instances = null;
	
	public static DurationPersister getDurationPersister(DurationMeasure measure){
		if(instances == null){
			instances = new HashMap<DurationMeasure,DurationPersister>();
		}
		DurationPersister instance = instances.get(measure);
		if(instance == null){
			instance = new DurationPersister(measure); 
			instances.put(measure,instance);
		}
		return instance;
	}
	
	private DurationPersister(DurationMeasure measure){
		// The unit word is the measure's toString lowercased, so a Minute persister uses the
		// template "@amount minute".
		super("@amount "+measure.toString().toLowerCase());
		this.measure = measure;
		integerPersister = IntegerPersister.getIntegerPersister();
	}

	@Override
	public Map<String, String> getVariableValues(Duration object) {
		Map<String,String> map = new HashMap<String,String>();
		//Long -> Integer, should be able to be parsed by integerPersister
		map.put("amount", integerPersister.persistObject((int) object.getInMeasure(measure)));
		return map;
	}
	
	
	public static void test(){
        BufferedReader r = new BufferedReader(new InputStreamReader( System.in ));
    	DurationParser parser = DurationParser.getDurationParser();
        DurationPersister persister = new DurationPersister(DurationMeasure.Second);
        // Loops until "exit" or end of input; a failure prints its stack trace and the loop
        // continues.
        while( true ) {
            try {
                System.out.println( "Type a duration or \"exit\" to exit" );
                String line = r.readLine( );
                if( line == null || line.equals( "exit" ))
                    break;
                
                Duration firstTime = parser.parseDeclaration(line);
                System.out.println("First time parsed: "+firstTime);
                String persisted = persister.persistObject(firstTime);
                System.out.println("Persisted: "+persisted);
                Duration secondTime = parser.parseDeclaration(persisted);
                System.out.println("Second time parsed: "+secondTime);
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
