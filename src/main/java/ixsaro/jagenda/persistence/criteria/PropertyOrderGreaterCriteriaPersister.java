/*
 * Writes a ComplementaryCriteria around an OrdLE criteria. A complementary persister wrapping an
 * OrdLE persister, built from the given property and order persisters, produces the negated OrdLE
 * text, which is then combined with PropertyOrderLessOrEqualToGreaterFilter.
 */
package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

/**
 * Criterion persister for !(OrdLE(type,compareTo,distance,discriminationType)), 
 * persisted through a filter that may turn it into OrdGR(type,compareTo,distance,complementaryDiscriminationType).
 *
 */
public class PropertyOrderGreaterCriteriaPersister extends FilterComposedPersister<ComplementaryCriteria> {

	public PropertyOrderGreaterCriteriaPersister(TypeSpecificPersister<? extends Property> propertyPersister, TypeSpecificPersister<? extends PropertyOrder> orderPersister) {
		super(new ComplementaryCriteriaPersister(new PropertyOrderLessOrEqualCriteriaPersister(propertyPersister, orderPersister)), new PropertyOrderLessOrEqualToGreaterFilter());
	}

	

	

}
