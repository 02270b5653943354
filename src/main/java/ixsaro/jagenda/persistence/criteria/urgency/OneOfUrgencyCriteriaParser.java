/*
 * Builds the one shared parser for one-of-urgency criteria. OneOfUrgencyToInFilter rewrites
 * UrgencyIn(ALL/ANY){levels} into the general In(...) form, and an InCriteriaParser given the
 * urgency property parser yields the InCriteria.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.jagenda.criteria.InCriteria;
import ixsaro.jagenda.persistence.criteria.InCriteriaParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

public class OneOfUrgencyCriteriaParser extends FilterComposedParser<InCriteria>{

    private static OneOfUrgencyCriteriaParser instance = null;

    /**
     * Constructs the parser on the first call and returns the same instance afterwards.
     */
    public static OneOfUrgencyCriteriaParser getOneOfUrgencyCriteriaParser() {
        if (instance == null) {
            instance = new OneOfUrgencyCriteriaParser();
        }
        return instance;
    }

    /*******************************************************************************
     *                          Constructor
     *******************************************************************************/

    private OneOfUrgencyCriteriaParser() {
        // The filter turns each listed level into an UrgencyProperty, so the InCriteriaParser only
        // sees property text.
        super(new InCriteriaParser(UrgencyPropertyParser.getUrgencyPropertyParser()),
                OneOfUrgencyToInFilter.getOneOfUrgencyToInFilter());

    }

}
