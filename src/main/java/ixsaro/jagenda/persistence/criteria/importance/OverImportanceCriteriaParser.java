/*
 * Parses 'over importance' text into a complementary criteria. It pairs a greater-than
 * property-order parser, built from the importance property and importance order parsers, with a
 * filter that rewrites ImportanceOver text into the generic OrdGR layout that parser reads. One
 * shared instance is created on demand.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderGreaterCriteriaParser;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderParser;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyParser;
import ixsaro.persistence.parsers.FilterComposedParser;

/**
 * Parser for 'over importance' criteria.
 */
public class OverImportanceCriteriaParser extends FilterComposedParser<ComplementaryCriteria> {

    /**
     * Singleton instance.
     */
    private static OverImportanceCriteriaParser instance = null;

    /**
     * Return parser's singleton instance.
     * @return parser's singleton instance
     */
    public static OverImportanceCriteriaParser getOverImportanceCriteriaParser() {
        // Lazy creation: the first caller builds the parser and every later caller gets that same
        // object.
        if (instance==null) {
            instance = new OverImportanceCriteriaParser();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private OverImportanceCriteriaParser() {
        // The filter turns ImportanceOver(a,b) into
        // OrdGR(Type(ImportanceProperty),ImportanceProperty(a),ImportanceOrder,b). Both of its
        // groups are greedy, so if the arguments contain extra commas, the split falls at the last
        // comma.
        super(new PropertyOrderGreaterCriteriaParser(ImportancePropertyParser.getImportancePropertyParser(),
                ImportanceOrderParser.getImportanceOrderParser()),
                OverImportanceToPropertyOrderGreaterFilter.getOverImportanceToPropertyOrderGreaterFilter());
    }
}
