/*
 * Persists 'over importance' criteria, mirroring the matching parser. A greater-than
 * property-order persister, built from the importance property and importance order persisters, is
 * paired with a filter that rewrites generic OrdGR text back into the short ImportanceOver form. A
 * single instance is created lazily and shared.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderGreaterCriteriaPersister;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderPersister;
import ixsaro.jagenda.persistence.property.importance.ImportancePropertyPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;

/**
 * Persister for 'over importance' criteria.
 */
public class OverImportanceCriteriaPersister extends FilterComposedPersister<ComplementaryCriteria> {

    /**
     * Singleton instance.
     */
    private static OverImportanceCriteriaPersister instance = null;

    /**
     * Return persister's singleton instance.
     * @return persister's singleton instance
     */
    public static OverImportanceCriteriaPersister getOverImportanceCriteriaPersister() {
        // Created on the first call only; every later call returns the stored instance.
        if (instance==null) {
            instance = new OverImportanceCriteriaPersister();
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private OverImportanceCriteriaPersister() {
        // Example: OrdGR(Type(ImportanceProperty),ImportanceProperty(a),ImportanceOrder,b) becomes
        // ImportanceOver(a,b), which the parser's filter maps back to the same OrdGR text, so the
        // two filters round-trip when a and b hold no commas.
        super(new PropertyOrderGreaterCriteriaPersister(ImportancePropertyPersister.getImportancePropertyPersister(),
                ImportanceOrderPersister.getImportanceOrderPersister()),
                PropertyOrderGreaterToOverImportanceFilter.getPropertyOrderGreaterToOverImportanceFilter());
    }
}
