/*
 * Parses 'between time' text into an intersection criteria. A between property-order parser, built
 * from the time-expression property and time order parsers, is paired with
 * BetweenTimeToPropertyOrderBetweenFilter. One instance is created on first use and shared
 * afterwards.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderBetweenCriteriaParser;
import ixsaro.jagenda.persistence.property.time.TimeExpressionPropertyParser;
import ixsaro.jagenda.persistence.property.time.TimeOrderParser;
import ixsaro.persistence.parsers.FilterComposedParser;

/**
 * Parser for 'between time' criteria.
 */
public class BetweenTimeCriteriaParser extends FilterComposedParser<IntersectionCriteria> {

    /**
     * Singleton instance.
     */
    private static BetweenTimeCriteriaParser instance = null;

    /**
     * Return parser's singleton instance.
     * @return parser's singleton instance
     */
    public static BetweenTimeCriteriaParser getBetweenTimeCriteriaParser() {
        // The stored instance is created once here and reused by all later calls.
        if (instance==null) {
            instance = new BetweenTimeCriteriaParser();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private BetweenTimeCriteriaParser() {
        // The result type is IntersectionCriteria, unlike the complementary criteria produced by
        // the 'after' parser, even though both use the same time-expression property and time
        // order parsers.
        super(new PropertyOrderBetweenCriteriaParser(TimeExpressionPropertyParser.getTimeExpressionPropertyParser(),
                TimeOrderParser.getTimeOrderParser()), BetweenTimeToPropertyOrderBetweenFilter
                        .getBetweenTimeToPropertyOrderBetweenFilter());
    }
}
