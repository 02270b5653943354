/*
 * Parses ShorterDuration(P,R) text into a PropertyOrderLessOrEqualCriteria. The filter rewrites
 * the text to OrdLE form, and the less-or-equal parser reads the property with the duration
 * property parser and the order value with the duration order parser. Only one parser is created,
 * on first request, and every later call reuses it.
 */
package ixsaro.jagenda.persistence.criteria.time.duration;

import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderLessOrEqualCriteriaParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationOrderParser;
import ixsaro.jagenda.persistence.property.time.duration.DurationPropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

public class ShorterDurationCriteriaParser extends FilterComposedParser<PropertyOrderLessOrEqualCriteria> {
	/**
	 * Set on the first call to getShorterDurationCriteriaParser; the private constructor leaves
	 * that accessor as the only way to obtain the parser.
	 */
	private static ShorterDurationCriteriaParser instance = null;
	
	public static ShorterDurationCriteriaParser getShorterDurationCriteriaParser() {
		if (instance == null) {
			instance = new ShorterDurationCriteriaParser();
		}
		return instance;
	}
	
	private ShorterDurationCriteriaParser() {
		// The filter maps ShorterDuration(P,R) to OrdLE text, which this parser reads with the
		// duration property and duration order parsers.
		super(new PropertyOrderLessOrEqualCriteriaParser(
				DurationPropertyParser.getDurationPropertyParser(), DurationOrderParser.getDurationOrderParser()),
				new ShorterDurationToPropertyOrderLessOrEqualFilter());
	}
	
}
