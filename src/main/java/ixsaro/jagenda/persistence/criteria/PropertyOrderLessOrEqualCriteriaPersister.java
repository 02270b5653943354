/*
 * Writes a PropertyOrderLessOrEqualCriteria as OrdLE(type,compareTo,order,discriminationType), the
 * four-argument layout that PropertyOrderLessOrEqualCriteriaParser reads. getVariableValues
 * converts each part to text with its own persister, and the base class substitutes the resulting
 * map into the template's @-placeholders. A failure of any of the four is rewrapped in a single
 * UnpersistableObjectException that keeps the cause.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.criteria.PropertyOrderLessOrEqualCriteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypePersister;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.persistence.persisters.EnumPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

/**
 * Criteria persister for OrdLE(type,property,order,discriminationType) structure meaning: 
 * "elements such that there is no element of type "type" following "property" according to "order"
 * that is different of them according to type "discriminationType" ".
 *
 */
public class PropertyOrderLessOrEqualCriteriaPersister extends VariableSubstitutionPersister<PropertyOrderLessOrEqualCriteria> {

	private StringBasedPropertyTypePersister propertyTypePersister;
	private TypeSpecificPersister<? extends Property> propertyPersister;
	private TypeSpecificPersister<? extends PropertyOrder> orderPersister;
	private EnumPersister<PropertyDiscriminationType> discriminationTypePersister;

	public PropertyOrderLessOrEqualCriteriaPersister(TypeSpecificPersister<? extends Property> propertyPersister, TypeSpecificPersister<? extends PropertyOrder> orderPersister) {
		super("OrdLE(@type,@compareTo,@order,@discriminationType)");
		propertyTypePersister = new StringBasedPropertyTypePersister();
		this.propertyPersister = propertyPersister;
		this.orderPersister = orderPersister;
		discriminationTypePersister = new EnumPersister<PropertyDiscriminationType>();
	}
	
	
	@Override
	public Map<String, String> getVariableValues(PropertyOrderLessOrEqualCriteria object) throws UnpersistableObjectException {
			
		Map<String, String> variables = new HashMap<String, String>();
		try {
			// The type is cast to StringBasedPropertyType without a check; a type of another class
			// raises ClassCastException, which the catch below does not handle.
			variables.put("type", propertyTypePersister.persistObject((StringBasedPropertyType) object.getType()));
			// Raw casts let objects of any concrete property or order class reach persisters
			// declared with wildcard types.
			variables.put("compareTo", ((TypeSpecificPersister) propertyPersister).persistObject(object.getCompareTo()));
			variables.put("order", ((TypeSpecificPersister) orderPersister).persistObject(object.getOrder()));
			variables.put("discriminationType", discriminationTypePersister.persistObject(object.getDiscriminationType()));
		} catch (UnpersistableObjectException e) {
			throw new UnpersistableObjectException("The property type, compared element, order or discrimination type of the criteria could not be persisted.", e);
		}
			
		return variables;
		
	}

	
	
	
	
}
