/*
 * Builds the one shared parser for over-urgency criteria. OverUrgencyToPropertyOrderGreaterFilter
 * rewrites the UrgencyOver(level,order) shorthand into the OrdGR general form. A
 * PropertyOrderGreaterCriteriaParser, given the urgency property and order parsers, then produces
 * a ComplementaryCriteria.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderGreaterCriteriaParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

/**
 * Parser of <code>ComplementaryCriteria</code> expected to provide criteria on <code>UrgencyProperty</code> objects
 *
 */
public class OverUrgencyCriteriaParser extends FilterComposedParser<ComplementaryCriteria>{

    private static OverUrgencyCriteriaParser instance = null;

    /**
     * Creates the parser on the first call and returns the same object on later calls, so its
     * inner greater-than parser is built once.
     */
    public static OverUrgencyCriteriaParser getOverUrgencyCriteriaParser() {
        if (instance == null) {
            instance = new OverUrgencyCriteriaParser();
        }
        return instance;
    }
	
	/******************************************************************************
											Constructor 
	******************************************************************************/
	
	private OverUrgencyCriteriaParser() {
		// Only the greater-than parser is new; the property parser, order parser and filter are
		// shared instances from their getters.
		super(new PropertyOrderGreaterCriteriaParser(UrgencyPropertyParser.getUrgencyPropertyParser(), UrgencyOrderParser.getUrgencyOrderParser()),
				OverUrgencyToPropertyOrderGreaterFilter.getOverUrgencyToPropertyOrderGreaterFilter());
	}

}
