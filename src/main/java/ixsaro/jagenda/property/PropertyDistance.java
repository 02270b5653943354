/*
 * Measures a numeric distance between two properties, failing when either type does not apply.
 */
package ixsaro.jagenda.property;

import ixsaro.jagenda.engine.Property;

public interface PropertyDistance {
    
    double getDistance(Property first, Property second)
            throws InvalidPropertyTypeException;

}
