package ixsaro.jagenda.persistence.criteria;

import ixsaro.jagenda.criteria.IntersectionCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.persistence.persisters.FilterComposedPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;

/**
 * Object responsible to persist a distance "between" criteria, written as an intersection of
 * distance less-or-equal criteria, given a property persister and a distance persister.
 *
 */
public class PropertyDistanceBetweenCriteriaPersister
	extends FilterComposedPersister<IntersectionCriteria> {
	/**
	 * Pairs an intersection persister with the filter that maps DistLE text back to DistBT, which
	 * is the opposite direction to the filter used by the between parser. Changing one text form
	 * means changing the other.
	 */
	public PropertyDistanceBetweenCriteriaPersister(
		TypeSpecificPersister<? extends Property> propertyPersister,
		TypeSpecificPersister<? extends PropertyDistance> distancePersister) {
		super(
			new IntersectionCriteriaPersister(ComplementaryCriteriaPersister.withComplementary(
				new PropertyDistanceLessOrEqualCriteriaPersister(propertyPersister, distancePersister))),
			new PropertyDistanceLessOrEqualToBetweenFilter());
	}
}
