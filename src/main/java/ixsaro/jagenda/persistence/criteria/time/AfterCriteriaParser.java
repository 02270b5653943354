/*
 * Parses 'after' text into a complementary criteria. A greater-than property-order parser, built
 * from the time-expression property and time order parsers, is paired with a filter that rewrites
 * After(...) into the generic OrdGR form. One shared instance is made on first use.
 */
package ixsaro.jagenda.persistence.criteria.time;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderGreaterCriteriaParser;
import ixsaro.jagenda.persistence.property.time.TimeExpressionPropertyParser;
import ixsaro.jagenda.persistence.property.time.TimeOrderParser;
import ixsaro.persistence.parsers.FilterComposedParser;

/**
 * Parser for 'after' criteria.
 */
public class AfterCriteriaParser extends FilterComposedParser<ComplementaryCriteria> {

    /**
     * Singleton instance.
     */
    private static AfterCriteriaParser instance = null;

    /**
     * Return parser's singleton instance.
     * @return parser's singleton instance
     */
    public static AfterCriteriaParser getAfterCriteriaParser() {
        // The instance is built once here, then returned unchanged on every later call.
        if (instance==null) {
            instance = new AfterCriteriaParser();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private AfterCriteriaParser() {
        // The argument order changes: After(o,p,c) becomes
        // OrdGR(Type(TimeExpressionProperty),TimeExpressionProperty(p),TimeOrder(o),c). The first
        // argument becomes the order and the second the property; greedy groups split at the last
        // two commas.
        super(new PropertyOrderGreaterCriteriaParser(TimeExpressionPropertyParser.getTimeExpressionPropertyParser(),
                TimeOrderParser.getTimeOrderParser()), AfterToPropertyOrderGreaterFilter.getAfterToPropertyOrderGreaterFilter());
    }
}
