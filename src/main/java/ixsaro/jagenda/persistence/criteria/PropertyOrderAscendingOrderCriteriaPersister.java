/*
 * Writes a PropertyOrderAscendingOrderCriteria as OrdASC(type,order,selectionType)(sub), the
 * layout the matching parser reads. getVariableValues turns each part into text with its own
 * persister: the property type with a built-in string-based persister, the order and the sub
 * criteria with persisters supplied by the caller, and the selection type with an enum persister.
 * The base class then substitutes that map into the @-placeholders of the template.
 */
package ixsaro.jagenda.persistence.criteria;

import java.util.HashMap;
import java.util.Map;

import ixsaro.jagenda.criteria.PropertyOrderAscendingOrderCriteria;
import ixsaro.jagenda.criteria.PropertyOrderSelectionType;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.persistence.StringBasedPropertyTypePersister;
import ixsaro.jagenda.property.PropertyOrder;
import ixsaro.persistence.persisters.EnumPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

/**
 * Criteria persister for orders like OrdASC(type,order,selectionType)(sub), selecting the elements of "sub"
 * according to the "order" order of the "type" property type and the "selectionType" selection type.
 * <br><b><i>ATTENTION:</b></i> the sub criteria is inscribed between () after the selection type, not before as most functors.
 *
 */
public class PropertyOrderAscendingOrderCriteriaPersister extends VariableSubstitutionPersister<PropertyOrderAscendingOrderCriteria> {

	private StringBasedPropertyTypePersister propertyTypePersister;
	private TypeSpecificPersister<? extends PropertyOrder> orderPersister;
	private EnumPersister<PropertyOrderSelectionType> selectionTypePersister;
	private TypeSpecificPersister<? extends Criteria> criteriaPersister;
	
	
	public PropertyOrderAscendingOrderCriteriaPersister(TypeSpecificPersister<? extends PropertyOrder> orderPersister, TypeSpecificPersister<? extends Criteria> criteriaPersister) {
		super("OrdASC(@type,@order,@selectionType)(@subCriteria)");
		propertyTypePersister = new StringBasedPropertyTypePersister();
		this.orderPersister = orderPersister;
		selectionTypePersister = new EnumPersister<PropertyOrderSelectionType>();
		this.criteriaPersister = criteriaPersister;
	}
	
	@Override
	public Map<String, String> getVariableValues(PropertyOrderAscendingOrderCriteria object) throws UnpersistableObjectException {
		
		// Only string-based property types are written; for any other type the method returns null
		// instead of a variable map.
		if(object.getType() instanceof StringBasedPropertyType) {
			
			Map<String, String> variables = new HashMap<String, String>();

			try {
				variables.put("type", propertyTypePersister.persistObject((StringBasedPropertyType) object.getType()));
				// The raw cast lets an order of any concrete class reach a persister declared with
				// a wildcard type.
				variables.put("order", ((TypeSpecificPersister) orderPersister).persistObject(object.getOrder()));
				variables.put("selectionType", selectionTypePersister.persistObject(object.getSelectionType()));
			} catch (UnpersistableObjectException e) {
				// Failures from the three head parts are rewrapped, with the cause kept.
				throw new UnpersistableObjectException("The property type, order or selection type of the criteria could not be persisted.", e);
			}
			// This call sits outside the try, so a failure while persisting the sub criteria
			// propagates unwrapped.
			variables.put("subCriteria", ((TypeSpecificPersister) criteriaPersister).persistObject(object.getSubCriteria()));
			
			return variables;
		}
		else
			return null;
		
	}







}
