/*
 * Reads DurationProperty(...) text into a DurationProperty by giving the bracketed text to the
 * shared DurationParser; one instance is built lazily.
 */
package ixsaro.jagenda.persistence.property.time.duration;

import java.util.List;

import ixsaro.jagenda.property.time.duration.DurationProperty;
import ixsaro.persistence.parsers.RegularExpressionGroupParser;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class DurationPropertyParser extends RegularExpressionGroupParser<DurationProperty>{
	private DurationParser durationParser;
	
	private static DurationPropertyParser instance = null;
	
	public static DurationPropertyParser getDurationPropertyParser(){
		if(instance == null){
			instance = new DurationPropertyParser();
		}
		return instance;
	}
	
	private DurationPropertyParser(){
		super("DurationProperty\\((.*)\\)");
		durationParser = DurationParser.getDurationParser();
	}

	@Override
	public DurationProperty parseGroups(List<String> groups) throws UnparseableDeclarationException {
		// DurationParser returns zero when no unit matches, so "DurationProperty(abc)" gives a
		// zero-length property rather than an error.
		return new DurationProperty(durationParser.parseDeclaration(groups.get(1)));
	}
}
