/*
 * Builds the one shared parser for between-urgency criteria. A filter rewrites
 * UrgencyBetween(first,second,order) into
 * OrdBT(Type(UrgencyProperty),UrgencyProperty(first),UrgencyProperty(second),UrgencyOrder,order),
 * and a PropertyOrderBetweenCriteriaParser given the urgency property and order parsers yields an
 * IntersectionCriteria.
 */
package ixsaro.jagenda.persistence.criteria.urgency;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderBetweenCriteriaParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyOrderParser;
import ixsaro.jagenda.persistence.property.urgency.UrgencyPropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

/**
 * Parser of <code>IntersectionCriteria</code> expected to provide criteria on <code>UrgencyProperty</code> objects
 *
 */
public class BetweenUrgencyCriteriaParser extends FilterComposedParser<IntersectionCriteria>{

    private static BetweenUrgencyCriteriaParser instance = null;

    /**
     * Creates the parser on the first call and hands back that same object afterwards, so its
     * inner between parser is built once.
     */
    public static BetweenUrgencyCriteriaParser getBetweenUrgencyCriteriaParser() {
        if (instance == null) {
            instance = new BetweenUrgencyCriteriaParser();
        }
        return instance;
    }

    /*******************************************************************************
     *                          Constructor
     *******************************************************************************/

    private BetweenUrgencyCriteriaParser(){
        // Only the between parser is new here; the property parser, order parser and filter are
        // shared instances from their getters.
        super(new PropertyOrderBetweenCriteriaParser(UrgencyPropertyParser.getUrgencyPropertyParser(), UrgencyOrderParser.getUrgencyOrderParser()),
                BetweenUrgencyToPropertyOrderBetweenFilter.getBetweenUrgencyToPropertyOrderBetweenFilter());
    }

}
