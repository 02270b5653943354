package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.criteria.InversedCriteria;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

/**
 * Object responsible to persist a descending distance order criteria, written from an inversed
 * ascending one, given a property persister, a distance persister and a criteria persister.
 *
 */
public class PropertyDistanceDescendingOrderCriteriaPersister
		extends FilterComposedPersister<InversedCriteria> {
	public PropertyDistanceDescendingOrderCriteriaPersister(
			TypeSpecificPersister<? extends Property> propertyPersister,
			TypeSpecificPersister<? extends PropertyDistance> distancePersister,
			TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		// Mirrors the descending parser: the inversed ascending persister is paired with the
		// ascending-to-descending filter. The two filters map in opposite directions, so they must
		// change together.
		super(
				new InversedCriteriaPersister(new PropertyDistanceAscendingOrderCriteriaPersister(propertyPersister,
						distancePersister, criteriaPersister)),
				new PropertyDistanceOrderAscendingToDescendingFilter());
	}
}
