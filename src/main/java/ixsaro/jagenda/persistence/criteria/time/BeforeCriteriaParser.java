/*
 * Parses 'before' text into a less-or-equal property-order criteria. A filter rewrites Before(...)
 * into the generic OrdLE form, which a parser built from the time-expression property and time
 * order parsers reads. A single instance is created lazily.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderLessOrEqualCriteriaParser;
import ixsaro.jagenda.persistence.property.time.TimeExpressionPropertyParser;
import ixsaro.jagenda.persistence.property.time.TimeOrderParser;
import ixsaro.persistence.parsers.FilterComposedParser;

/**
 * Parser for 'before' criteria.
 */
public class BeforeCriteriaParser extends FilterComposedParser<PropertyOrderLessOrEqualCriteria> {

    /**
     * Singleton instance.
     */
    private static BeforeCriteriaParser instance = null;

    /**
     * Return parser's singleton instance.
     * @return parser's singleton instance
     */
    public static BeforeCriteriaParser getBeforeCriteriaParser() {
        // The parser is created on the first call; every later call returns that instance.
        if (instance==null) {
            instance = new BeforeCriteriaParser();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private BeforeCriteriaParser() {
        // Before(o,p,c) becomes
        // OrdLE(Type(TimeExpressionProperty),TimeExpressionProperty(p),TimeOrder(o),c). This is
        // the same argument layout as After; only the tag differs (OrdLE, not OrdGR), and the
        // result is a less-or-equal criteria rather than a complementary one.
        super(new PropertyOrderLessOrEqualCriteriaParser(TimeExpressionPropertyParser.getTimeExpressionPropertyParser(),
                TimeOrderParser.getTimeOrderParser()), BeforeToPropertyOrderLessOrEqualFilter.getBeforeToPropertyOrderLessOrEqualFilter());
    }
}
