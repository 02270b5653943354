/*
 * Decides whether one property is less than or equal to another, failing for properties of an
 * unsupported type.
 */
package ixsaro.jagenda.property;

import ixsaro.jagenda.engine.Property;

public interface PropertyOrder {
    
    boolean isLessOrEqualThan(Property first, Property second)
            throws InvalidPropertyTypeException;

}
