/*
 * Gives each property a fixed set of type tags, so isOfType is a plain set-membership test.
 */
package ixsaro.jagenda.engine;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractProperty implements Property {

	// -- Instance fields -- //

	private Set<PropertyType> types;

	// -- Constructors -- //

	protected AbstractProperty(Set<PropertyType> set)
	{
		// The caller's set is stored as is, so later changes to it change this property's types.
		types = set;
	}

	protected AbstractProperty(PropertyType[] set)
	{
		types = new HashSet<PropertyType>();
		for (PropertyType t : set)
			types.add(t);
	}

	// -- Public methods -- //

	@Override
	public boolean isOfType(PropertyType type) {
		return types.contains(type);
	}

}
