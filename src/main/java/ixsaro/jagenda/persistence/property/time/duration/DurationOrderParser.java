/*
 * Accepts a fixed set of spellings for a DurationOrder, compared without regard to case, and
 * returns a new DurationOrder for any of them; one instance is shared.
 */
package ixsaro.jagenda.persistence.property.time.duration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.property.time.duration.DurationOrder;
import ixsaro.persistence.parsers.TypeSpecificParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class DurationOrderParser implements TypeSpecificParser<DurationOrder>{
	private Set<String> possibleDeclarations;
	
	private static DurationOrderParser instance = null;
	
	public static DurationOrderParser getDurationOrderParser(){
		if(instance == null){
			instance = new DurationOrderParser();
		}
		return instance;
	}
	
	private DurationOrderParser(){
		// Eight forms: Duration or Dur, then Order or Ord, each bare or followed by empty
		// brackets.
		possibleDeclarations = new HashSet<String>(Arrays.asList("DurationOrder","DurationOrder()","DurOrder","DurOrder()",
				"DurationOrd","DurationOrd()","DurOrd","DurOrd()"));
	}

	@Override
	public DurationOrder parseDeclaration(String declaration) throws
			UnparseableDeclarationException {
		// Example: "durord()" equals "DurOrd()" ignoring case and succeeds; "DurationOrder( )"
		// with a space matches none and throws.
		for(String posDec : possibleDeclarations){
			if(posDec.equalsIgnoreCase(declaration)){
				return new DurationOrder();
			}
		}
		throw new UnparseableDeclarationException("The given declaration: \""+declaration+"\" does not match any duration order syntax.");
	}
}
