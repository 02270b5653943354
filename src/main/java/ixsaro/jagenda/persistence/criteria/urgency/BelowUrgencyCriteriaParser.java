/*
 * Builds the one shared parser for below-urgency criteria. It joins a
 * PropertyOrderLessOrEqualCriteriaParser, fed with the urgency property and order parsers, with a
 * filter that rewrites UrgencyBelow(level,order) text into
 * OrdLE(Type(UrgencyProperty),UrgencyProperty(level),UrgencyOrder,order).
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderLessOrEqualCriteriaParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

/**
 * Parser of <code>PropertyOrderLessOrEqualCriteria</code> expected to provide criteria on <code>UrgencyProperty</code> objects
 *
 */
public class BelowUrgencyCriteriaParser extends FilterComposedParser<PropertyOrderLessOrEqualCriteria>{

    private static BelowUrgencyCriteriaParser instance = null;

    /**
     * Builds the parser on the first call and returns that same object on every later call, so all
     * callers share one parser and the parsers inside it.
     */
    public static BelowUrgencyCriteriaParser getBelowUrgencyCriteriaParser(){
        if (instance == null){
            instance = new BelowUrgencyCriteriaParser();
        }
        return instance;
    }

    /*******************************************************************************
     *                          Constructor
     *******************************************************************************/

    private BelowUrgencyCriteriaParser() {
        // Only the less-or-equal criteria parser is created here; the urgency property parser,
        // order parser and filter come from their own shared getters.
        super(new PropertyOrderLessOrEqualCriteriaParser(UrgencyPropertyParser.getUrgencyPropertyParser(), UrgencyOrderParser.getUrgencyOrderParser()),
                BelowUrgencyToPropertyOrderLessOrEqualFilter.getBelowUrgencyToPropertyOrderLessOrEqualFilter());

    }

}
