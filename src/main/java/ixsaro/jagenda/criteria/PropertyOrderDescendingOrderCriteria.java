package ixsaro.jagenda.criteria;

import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.PropertyOrder;

/**
 * Descending {@link Annotation} ordering criteria for {@link Property}'s
 */
public class PropertyOrderDescendingOrderCriteria extends InversedCriteria{
	
	/**
	 * Main constructor.
	 * @param subCriteria - Sub-criteria used to select the {@link Annotation}'s to be ordered.
	 * @param type - Associated {@link PropertyType}
	 * @param order - {@link PropertyOrder} function used to decide which {@link Annotation} will appear first.
	 * @param selectionType - {@link PropertyOrderSelectionType} used to select the {@link Property} from all annotated properties.
	 */
	public PropertyOrderDescendingOrderCriteria(Criteria subCriteria, PropertyType type, PropertyOrder order, PropertyOrderSelectionType selectionType){
		// Descending order inverts an ascending criteria built from the same arguments, so
		// selectionType still picks the highest or lowest representative.
		super(new PropertyOrderAscendingOrderCriteria(subCriteria, type, order, selectionType));
	}

}
