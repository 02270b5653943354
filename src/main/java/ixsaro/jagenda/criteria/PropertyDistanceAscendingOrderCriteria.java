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
import ixsaro.jagenda.property.PropertyDistance;

/**
 * A criteria defined as sorting the provided criteria in ascending order based in the provided property type's distance to a fixed provided property.
 * 
 *
 */
public class PropertyDistanceAscendingOrderCriteria implements OrderCriteria {

	private PropertyType type;
	private PropertyDistance distance;
	private Property compareTo;
	private Criteria subCriteria;
	private PropertyOrderSelectionType selectionType;
	
	/**
	 * Built once in the constructor; it reads the fields through the enclosing instance on every
	 * comparison.
	 */
	private Comparator<Annotation> comparator;
	
	/**
	 * Constructs a new PropertyDistanceAscendingOrderCriteria from the given values.
	 * @param subCriteria criteria whose result is to be ordered
	 * @param type type whose value is compared to another
	 * @param distance the {@link PropertyDistance} to be used for comparison
	 * @param compareTo the fixed property to be compared to
	 * @param selectionType the selection type to be used.
	 */
	public PropertyDistanceAscendingOrderCriteria(Criteria subCriteria,
			PropertyType type, PropertyDistance distance, Property compareTo, PropertyOrderSelectionType selectionType) {
		super();
		this.subCriteria = subCriteria;
		this.type = type;
		this.distance = distance;
		this.compareTo = compareTo;
		this.selectionType = selectionType;
		
		comparator = new Comparator<Annotation>(){
			@Override
			public int compare(Annotation o1, Annotation o2) {
				PropertyDistanceAscendingOrderCriteria dis = PropertyDistanceAscendingOrderCriteria.this;
				
				double el1 = Double.NaN, el2 = Double.NaN;
				
				Set<Property> props1 = o1.getProperties(dis.type);
				Set<Property> props2 = o2.getProperties(dis.type);
				
				switch(dis.selectionType){
				// Each annotation is keyed by its largest distance. With no properties of the type
				// it keeps -Double.MAX_VALUE and sorts first.
				case HIGHEST:
					el1 = -Double.MAX_VALUE;
					el2 = -Double.MAX_VALUE;
					
					for(Property p: props1){
						double dist;
						try {
							dist = dis.distance.getDistance(dis.compareTo, p);
						} catch (InvalidPropertyTypeException e) {
							// A distance that cannot be computed makes the two annotations compare
							// as equal.
							return 0;
						}
						if(dist >= el1){
							el1 = dist;
						}
						}
					for(Property p: props2){
						double dist;
						try {
							dist = dis.distance.getDistance(dis.compareTo, p);
						} catch (InvalidPropertyTypeException e) {
							return 0;
						}
						if(dist >= el2){
							el2 = dist;
						}
						}
					break;
				// Each annotation is keyed by its smallest distance. With no properties of the
				// type it keeps Double.MAX_VALUE and sorts last.
				case LOWEST:
					el1 = Double.MAX_VALUE;
					el2 = Double.MAX_VALUE;
					
					for(Property p: props1){
						double dist;
						try {
							dist = dis.distance.getDistance(dis.compareTo, p);
						} catch (InvalidPropertyTypeException e) {
							return 0;
						}
						if(dist <= el1){
							el1 = dist;
						}
					}
					for(Property p: props2){
						double dist;
						try {
							dist = dis.distance.getDistance(dis.compareTo, p);
						} catch (InvalidPropertyTypeException e) {
							return 0;
						}
						if(dist <= el2){
							el2 = dist;
						}
					}
					break;
				default:
					break;
				}
				
				if(el1 == Double.NaN)
					return 1;
				if(el2 == Double.NaN)
					return -1;
				
				// The difference is truncated toward zero: 3.7 and 1.2 give 2, -2.5 gives -2.
				if(Math.abs(el1-el2)>=1)
					return ((Double) (el1-el2)).intValue();
				
				// A difference under 1 would truncate to 0, so the order is decided by comparing
				// the values directly.
				if(el1 < el2){
					return -1;
				}else if(el1 > el2){
					return 1;
				}else{
					return 0;
				}
				
			}
		};
	}

	@Override
	public List<Annotation> getAnnotations(Agenda agenda) {
		// Copied so that sorting does not reorder the subcriteria's own result. Collections.sort
		// is stable, so ties keep the subcriteria's order.
		List<Annotation> result = new Vector<Annotation>(subCriteria.getAnnotations(agenda));
		
		Collections.sort(result, comparator);
		
		return result;
	}

	/**
	 * Retrieves the type whose value is compared to another.
	 * @return the type whose value is compared to another
	 */
	public PropertyType getType() {
		return type;
	}

	/**
	 * Retrieves the {@link PropertyDistance} that is used to compare the values.
	 * @return the {@link PropertyDistance} that is used to compare the values
	 */
	public PropertyDistance getDistance() {
		return distance;
	}

	/**
	 * Retrieves the fixed property to be compared to.
	 * @return the fixed property to be compared to
	 */
	public Property getCompareTo() {
		return compareTo;
	}

	/**
	 * Retrieves the criteria whose result is to be ordered.
	 * @return the criteria whose result is to be ordered
	 */
	public Criteria getSubCriteria() {
		return subCriteria;
	}

	/**
	 * Retrieves the selection type employed in this criteria.
	 * @return the selection type employed in this criteria
	 */
	public PropertyOrderSelectionType getSelectionType() {
		return selectionType;
	}	
	
}
