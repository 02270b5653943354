/*
 * Reads DurationDistance(...) text into a DurationDistance whose measure is the bracketed text
 * parsed as a DurationMeasure constant; one lazily made instance is shared.
 */
package ixsaro.jagenda.persistence.property.time.duration;

import java.util.List;

import ixsaro.jagenda.property.time.duration.DurationDistance;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.parsers.EnumParser;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class DurationDistanceParser extends RegularExpressionGroupParser<DurationDistance>{
	private EnumParser<DurationMeasure> durMeasureParser;

	private static DurationDistanceParser instance = null;
	
	public static DurationDistanceParser getDurationDistanceParser(){
		if(instance == null){
			instance = new DurationDistanceParser();
		}
		return instance;
	}
	
	private DurationDistanceParser(){
		super("DurationDistance\\((.*)\\)");
		// The enum parser is given all DurationMeasure values to choose from.
		durMeasureParser = new EnumParser<DurationMeasure>(DurationMeasure.values());
	}

	@Override
	public DurationDistance parseGroups(List<String> groups) throws UnparseableDeclarationException {
		// If the enum parser rejects the text, its UnparseableDeclarationException ends this
		// parse.
		DurationMeasure m = durMeasureParser.parseDeclaration(groups.get(1));
		return new DurationDistance(m);
	}
}
