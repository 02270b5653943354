/*
 * Persists descending importance-ordered criteria. It wraps a generic descending property-order
 * persister, built from the shared importance-order persister and the caller's restriction
 * persister, and pairs it with a filter that turns generic Ord text back into OrderByImportance
 * text. Unlike its sibling classes, it is not a singleton: each construction builds a new inner
 * persister.
 */
package ixsaro.jagenda.persistence.criteria.importance;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.persistence.criteria.PropertyOrderDescendingOrderCriteriaPersister;
import ixsaro.jagenda.persistence.property.importance.ImportanceOrderPersister;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

/**
 * Persister for order by importance descending criteria.
 */
public class OrderByImportanceDescendingCriteriaPersister extends FilterComposedPersister<InversedCriteria> {

    /**
     * Constructor of order by importance descending criteria persister.
     *
     * @param criteriaPersister   restriction criteria persister
     */
    public OrderByImportanceDescendingCriteriaPersister(TypeSpecificPersister<? extends Criteria> criteriaPersister) {
        // The paired filter turns text such as
        // OrdDesc(Type(ImportanceProperty),ImportanceOrder,LOWEST)(R) into
        // OrderByImportanceDesc(LOWEST)(R). It matches only the six listed spellings of HIGHEST
        // and LOWEST, so mixed case such as hIghest is left unmatched.
        super(new PropertyOrderDescendingOrderCriteriaPersister(ImportanceOrderPersister.getImportanceOrderPersister(),
                criteriaPersister), PropertyOrderToOrderByImportanceFilter.getPropertyOrderToOrderByImportanceFilter());
    }
}
