/*
 * Writes a PropertyDistanceAscendingOrderCriteria in the "DistASC(...)(...)" form read by
 * PropertyDistanceAscendingOrderCriteriaParser. getVariableValues fills one variable per @
 * placeholder of the template, each produced by its own persister, and the base class substitutes
 * them. Only criteria whose property type is a StringBasedPropertyType are handled; for any other
 * type the method returns null instead of a map.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.PropertyDistanceAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypePersister;
import ixsaro.jagenda.property.PropertyDistance;
import ixsaro.persistence.persisters.EnumPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class PropertyDistanceAscendingOrderCriteriaPersister
	extends VariableSubstitutionPersister<PropertyDistanceAscendingOrderCriteria> {
	private StringBasedPropertyTypePersister propertyTypePersister;
	private TypeSpecificPersister<? extends Property> propertyPersister;
	private TypeSpecificPersister<? extends PropertyDistance> distancePersister;
	private EnumPersister<PropertyOrderSelectionType> selectionTypePersister;
	private TypeSpecificPersister<? extends Criteria> criteriaPersister;

	public PropertyDistanceAscendingOrderCriteriaPersister(
		TypeSpecificPersister<? extends Property> propertyPersister,
		TypeSpecificPersister<? extends PropertyDistance> distancePersister,
		TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		// No spaces are written, which the parser's regex accepts because its spaces are optional.
		super("DistASC(@type,@compareTo,@distance,@selectionType)(@subCriteria)");
		propertyTypePersister = new StringBasedPropertyTypePersister();
		this.propertyPersister = propertyPersister;
		this.distancePersister = distancePersister;
		selectionTypePersister = new EnumPersister<>();
		this.criteriaPersister = criteriaPersister;
	}

	@Override
	public Map<String, String> getVariableValues(PropertyDistanceAscendingOrderCriteria object)
		throws UnpersistableObjectException {
		// Only string-based property types have a persister here, so any other type returns null
		// rather than throwing.
		if (object.getType() instanceof StringBasedPropertyType) {
			Map<String, String> variables = new HashMap<>();
			try {
				variables.put("type", propertyTypePersister
					.persistObject((StringBasedPropertyType) object.getType()));
				// The raw TypeSpecificPersister cast lets the wildcard-typed persister accept the
				// value returned by the getter.
				variables.put("compareTo",
					((TypeSpecificPersister) propertyPersister).persistObject(object.getCompareTo()));
				variables.put("distance",
					((TypeSpecificPersister) distancePersister).persistObject(object.getDistance()));
				variables.put("selectionType",
					selectionTypePersister.persistObject(object.getSelectionType()));
			} catch (UnpersistableObjectException e) {
				throw new UnpersistableObjectException("The type, compared element, distance or "
					+ "selection type of the criteria could not be persisted.", e);
			}
			// The sub-criteria is persisted outside the try block, so its
			// UnpersistableObjectException propagates without being wrapped.
			variables.put("subCriteria",
				((TypeSpecificPersister) criteriaPersister).persistObject(object.getSubCriteria()));
			return variables;
		} else
			return null;
	}

}
