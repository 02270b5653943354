package ixsaro.jagenda.engine;

/**
 * Membership is tested per type, so one property may belong to several types.
 */
public interface Property {
	
	/**
	 * Returns true if this is a property of the specified type
	 * @param type
	 * @return true if this is a property of the specified type.
	 */
	public boolean isOfType(PropertyType type);
	
}
