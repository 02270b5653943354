package ixsaro.jagenda.criteria;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import ixsaro.jagenda.engine.Agenda;
import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.Criteria;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.property.InvalidPropertyTypeException;
import ixsaro.jagenda.property.PropertyOrder;

/**
 * Ascending {@link Annotation} order {@link Criteria} over properties.
 */
public class PropertyOrderAscendingOrderCriteria implements OrderCriteria{

	/**
	 * Main constructor
	 * @param subCriteria - {@link Criteria} to do the order from.
	 * @param type - {@link PropertyType} from which to get the order from (in the {@link Annotation}.
	 * @param order - {@link PropertyOrder} used to decide which {@link Annotation} will appear first.
	 * @param selectionType - {@link PropertyOrderSelectionType} to be used.
	 */
	public PropertyOrderAscendingOrderCriteria(Criteria subCriteria, PropertyType type, PropertyOrder order, PropertyOrderSelectionType selectionType) {
		this.type=type;
		this.order=order;
		this.selectionType=selectionType;
		this.subCriteria=subCriteria;

		// Each comparison reselects one representative property per annotation, the highest or
		// lowest by order, and compares only those. The selection is redone on every call, so a
		// sort costs that scan per comparison.
		comparator=new Comparator<Annotation>() {

			@Override
			public int compare(Annotation a1, Annotation a2) {
				Property el1=null, el2=null;
				Set<Property> props1=a1.getProperties(PropertyOrderAscendingOrderCriteria.this.type);
				Set<Property> props2=a2.getProperties(PropertyOrderAscendingOrderCriteria.this.type);
				switch(PropertyOrderAscendingOrderCriteria.this.selectionType){
				case HIGHEST:
					for(Property p : props1){
						try{
							// Ties replace el1, so among equal properties the one iterated last
							// wins. The first property is taken without calling order, so even one
							// that order rejects can become el1.
							if(el1==null || PropertyOrderAscendingOrderCriteria.this.order.isLessOrEqualThan(el1, p)){
								el1=p;
							}
						}catch(InvalidPropertyTypeException e){
							//Nothing to do
						}
					}
					for(Property p : props2){
						try{
							if(el2==null || PropertyOrderAscendingOrderCriteria.this.order.isLessOrEqualThan(el2, p)){
								el2=p;
							}
						}catch(InvalidPropertyTypeException e){
							//Nothing to do
						}
					}
					break;
				case LOWEST:

					// The same scan with the arguments swapped keeps the lowest instead of the
					// highest.
					for(Property p : props1){
						try{
							if(el1==null || PropertyOrderAscendingOrderCriteria.this.order.isLessOrEqualThan(p, el1)){
								el1=p;
							}
						}catch(InvalidPropertyTypeException e){
							//Nothing to do
						}
					}
					for(Property p : props2){
						try{
							if(el2==null || PropertyOrderAscendingOrderCriteria.this.order.isLessOrEqualThan(p, el2)){
								el2=p;
							}
						}catch(InvalidPropertyTypeException e){
							//Nothing to do
						}
					}
					break;
				}
				// An annotation with no property of the type sorts after one that has a
				// representative; two without one are equal.
				if(el1==null)
					return el2==null ? 0 : 1;
				if(el2==null)
					return -1;

				// Equal representatives give 0. A comparison that throws also reports them as
				// equal.
				try{
					boolean lessOrEqual=PropertyOrderAscendingOrderCriteria.this.order.isLessOrEqualThan(el1, el2);
					if(lessOrEqual && PropertyOrderAscendingOrderCriteria.this.order.isLessOrEqualThan(el2, el1))
						return 0;
					return lessOrEqual ? -1 : 1;
				}catch(InvalidPropertyTypeException e){
					//Nothing to do
				}
				return 0;
			}
		};
	}

	private PropertyType type;
	private PropertyOrder order;
	private PropertyOrderSelectionType selectionType;
	private Criteria subCriteria;
	private Comparator<Annotation> comparator;

	/**
	 * @return Associated {@link PropertyType}.
	 */
	public PropertyType getType(){
		return type;
	}

	/**
	 * @return Associated {@link PropertyOrder}.
	 */
	public PropertyOrder getOrder(){
		return order;
	}

	/**
	 * @return Associated {@link PropertyOrderSelectionType}.
	 */
	public PropertyOrderSelectionType getSelectionType(){
		return selectionType;
	}

	/**
	 * @return Associated subCriteria.
	 */
	public Criteria getSubCriteria(){
		return subCriteria;
	}

	@Override
	public List<Annotation> getAnnotations(Agenda agenda) {
		// Copies the sub-criteria result into a list so that it can be sorted without touching the
		// source collection.
		List<Annotation> result=new Vector<Annotation>(subCriteria.getAnnotations(agenda));
		Collections.sort(result, comparator);
		return result;
	}



}
