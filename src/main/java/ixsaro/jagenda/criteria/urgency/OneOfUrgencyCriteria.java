/*
 * Builds a membership criterion: the given urgency levels become UrgencyProperty objects handed as
 * one set to InCriteria with the UrgencyProperty type key.
 */
package ixsaro.jagenda.criteria.urgency;

import java.util.HashSet;
import java.util.Set;

import ixsaro.jagenda.criteria.InCriteria;
import ixsaro.jagenda.criteria.PropertyDiscriminationType;
import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.urgency.UrgencyLevel;
import ixsaro.jagenda.property.urgency.UrgencyProperty;

public class OneOfUrgencyCriteria extends InCriteria {

	public OneOfUrgencyCriteria(Set<UrgencyLevel> values, PropertyDiscriminationType discriminationType) {
		super(new StringBasedPropertyType("UrgencyProperty"), getPropertySet(values), discriminationType);
	}

	/**
	 * Static because it runs inside the super call, before this object exists; a null set throws
	 * NullPointerException in the loop, and an empty set yields an empty property set.
	 */
	private static Set<Property> getPropertySet(Set<UrgencyLevel> set) {
		Set<Property> result = new HashSet<Property>();
		for (UrgencyLevel l : set) {
			result.add(new UrgencyProperty(l));
		}
		return result;
	}

}
