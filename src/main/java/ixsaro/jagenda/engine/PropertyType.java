package ixsaro.jagenda.engine;

/**
 * Used as a HashSet element and lookup key, so implementations need a consistent equals and
 * hashCode.
 */
public interface PropertyType {
	
	// Marker interface to have a reference to a property type.

}
