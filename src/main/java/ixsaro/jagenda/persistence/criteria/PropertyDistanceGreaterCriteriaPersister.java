/*
 * Builds a composed persister from a ComplementaryCriteriaPersister wrapping a DistLE persister
 * and a PropertyDistanceLessOrEqualToGreaterFilter. The property and distance persisters are
 * passed on to the DistLE persister.
 */
package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.criteria.ComplementaryCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

public class PropertyDistanceGreaterCriteriaPersister
		extends FilterComposedPersister<ComplementaryCriteria> {
	public PropertyDistanceGreaterCriteriaPersister(TypeSpecificPersister<? extends Property> propertyPersister,
													TypeSpecificPersister<? extends PropertyDistance> distancePersister) {
		super(
				new ComplementaryCriteriaPersister(new PropertyDistanceLessOrEqualCriteriaPersister(propertyPersister,
						distancePersister)),
				new PropertyDistanceLessOrEqualToGreaterFilter());
	}
}
