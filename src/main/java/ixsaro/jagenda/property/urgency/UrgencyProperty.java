/*
 * Holds one mutable UrgencyLevel as a property tagged with the type names UrgencyProperty and
 * ClassifyingProperty; UrgencyOrder looks for the first of these. Equality and hash code come only
 * from the level.
 */
package ixsaro.jagenda.property.urgency;

import ixsaro.jagenda.engine.AbstractProperty;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.engine.StringBasedPropertyType;

/**
 * Indicates the urgency the activity has, typed as both an UrgencyProperty and
 * a ClassifyingProperty.
 */
public class UrgencyProperty extends AbstractProperty {
	private UrgencyLevel level;

	public UrgencyProperty(UrgencyLevel level) {
		super(new PropertyType[] { new StringBasedPropertyType("UrgencyProperty"),
				new StringBasedPropertyType("ClassifyingProperty") });
		this.level = level;
	}

	public UrgencyLevel getLevel() {
		return level;
	}

	public void setLevel(UrgencyLevel level) {
		this.level = level;
	}

	@Override
	public int hashCode() {
		return getLevel().hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof UrgencyProperty) {
			// Enum constants are singletons, so this compares the two levels by identity.
			return this.getLevel().equals(((UrgencyProperty) o).getLevel());
		}
		return false;
	}
}
