/*
 * Writes a PropertyDistanceLessOrEqualCriteria as
 * "DistLE(type,compareTo,threshold,distance,discriminationType)", the form read by
 * PropertyDistanceLessOrEqualCriteriaParser. getVariableValues produces one string per
 * placeholder, each from its own persister, and the base class substitutes them into the template.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyDistanceLessOrEqualCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypePersister;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.persistence.persisters.DoublePersister;
import ixsaro.persistence.persisters.EnumPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class PropertyDistanceLessOrEqualCriteriaPersister
	extends VariableSubstitutionPersister<PropertyDistanceLessOrEqualCriteria> {
	private StringBasedPropertyTypePersister propertyTypePersister;
	private TypeSpecificPersister<? extends Property> propertyPersister;
	private DoublePersister doublePersister;
	private TypeSpecificPersister<? extends PropertyDistance> distancePersister;
	private EnumPersister<PropertyDiscriminationType> discriminationTypePersister;

	public PropertyDistanceLessOrEqualCriteriaPersister(
		TypeSpecificPersister<? extends Property> propertyPersister,
		TypeSpecificPersister<? extends PropertyDistance> distancePersister) {
		super("DistLE(@type,@compareTo,@threshold,@distance,@discriminationType)");
		propertyTypePersister = new StringBasedPropertyTypePersister();
		this.propertyPersister = propertyPersister;
		doublePersister = DoublePersister.getDoublePersister();
		this.distancePersister = distancePersister;
		discriminationTypePersister = new EnumPersister<>();
	}

	@Override
	public Map<String, String> getVariableValues(PropertyDistanceLessOrEqualCriteria object)
		throws UnpersistableObjectException {
		Map<String, String> variables = new HashMap<>();
		try {
			// The property type is cast to StringBasedPropertyType without an instanceof check, so
			// any other type ends in a ClassCastException, which this catch does not handle.
			variables.put("type", propertyTypePersister.persistObject((StringBasedPropertyType) object.getType()));
			// Raw TypeSpecificPersister casts let the wildcard-typed persisters accept the values
			// returned by the getters.
			variables.put("compareTo",
				((TypeSpecificPersister) propertyPersister).persistObject(object.getCompareTo()));
			variables.put("threshold", doublePersister.persistObject(object.getThreshold()));
			variables.put("distance",
				((TypeSpecificPersister) distancePersister).persistObject(object.getDistance()));
			variables.put("discriminationType",
				discriminationTypePersister.persistObject(object.getDiscriminationType()));
			return variables;
		} catch (UnpersistableObjectException e) {
			throw new UnpersistableObjectException(
				"The property type, compared element, "
					+ "threshold, distance or discrimination type of the criteria could not be persisted.",
				e);
		}
	}
}
