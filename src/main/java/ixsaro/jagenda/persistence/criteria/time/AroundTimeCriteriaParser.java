/*
 * Parses 'around time' text into a distance-less-or-equal criteria. A filter rewrites
 * AroundTime(...) into the generic DistLE form, and a distance parser built from the
 * time-expression property and time distance parsers reads it. A single instance is created lazily
 * and shared.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.jagenda.criteria.PropertyDistanceLessOrEqualCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyDistanceLessOrEqualCriteriaParser;
import ixsaro.jagenda.persistence.property.time.TimeDistanceParser;
import ixsaro.jagenda.persistence.property.time.TimeExpressionPropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

/**
 * Parser for 'around time' criteria.
 */
public class AroundTimeCriteriaParser extends FilterComposedParser<PropertyDistanceLessOrEqualCriteria> {

    /**
     * Singleton instance.
     */
    private static AroundTimeCriteriaParser instance = null;

    /**
     * Return parser's singleton instance.
     * @return parser's singleton instance
     */
    public static AroundTimeCriteriaParser getAroundTimeCriteriaParser() {
        // The parser is built on first request; every later request returns the same object.
        if (instance==null) {
            instance = new AroundTimeCriteriaParser();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private AroundTimeCriteriaParser() {
        // All five arguments are reordered: AroundTime(a,b,c,d,e) becomes
        // DistLE(Type(TimeExpressionProperty),TimeExpressionProperty(c),d,TimeDistance(b,a),e).
        // The first two swap places inside TimeDistance, and the greedy groups split at the last
        // four commas.
        super(new PropertyDistanceLessOrEqualCriteriaParser(TimeExpressionPropertyParser.getTimeExpressionPropertyParser(),
                TimeDistanceParser.getTimeDistanceParser()), AroundTimeToPropertyDistanceLessOrEqualFilter
                        .getAroundTimeToPropertyDistanceLessOrEqualFilter());
    }
}
