/*
 * Lets callers fetch an annotation's properties filtered by one property type.
 */
package ixsaro.jagenda.engine;

import java.util.Set;

public interface Annotation {
	
	public Set<Property> getProperties(PropertyType type);


}
