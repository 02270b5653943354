package ixsaro.jagenda.criteria;

import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.PropertyDistance;

/**
 * {@link Annotation} Descending ordering of a {@link SetCriteria} which have defined distance to a {@link Property}.
 */
public class PropertyDistanceDescendingOrderCriteria extends InversedCriteria{
	
	/**
	 * Main constructor
	 * @param subCriteria - sub-criteria to do the order selection.
	 * @param type - {@link PropertyType} to extract the order from the {@link Annotation}.
	 * @param distance - {@link PropertyDistance} function used to compute the distance between two elements.
	 * @param compareTo - The {@link Property} from which distance is computed.
	 * @param selectionType - {@link PropertyOrderSelectionType} used to select the {@link Property} from all the annotated ones.
	 */
	public PropertyDistanceDescendingOrderCriteria(Criteria subCriteria, PropertyType type, PropertyDistance distance, Property compareTo, PropertyOrderSelectionType selectionType){
		// Descending order inverts an ascending criteria built from the same arguments, so
		// selectionType picks each annotation's property the same way in both directions.
		super(new PropertyDistanceAscendingOrderCriteria(subCriteria, type, distance, compareTo, selectionType));
	}
	
	/**
	 * @return The wrapped ascending ordering criteria.
	 */
	public PropertyDistanceAscendingOrderCriteria getAscendingVersion(){
		// The cast holds only while the constructor hands super a
		// PropertyDistanceAscendingOrderCriteria; passing anything else there turns this getter
		// into a ClassCastException.
		return (PropertyDistanceAscendingOrderCriteria)getSubCriteria();
	}

}
