/*
 * Base for distances tied to one PropertyType. getDistance checks that both properties report that
 * type, and only then calls the subclass's getDistanceTypeSafe. Subclasses can therefore cast
 * their arguments without checking. Mismatched input raises InvalidPropertyTypeException.
 */
package ixsaro.jagenda.property;

import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;

public abstract class AbstractPropertyDistance implements PropertyDistance {

    private PropertyType type;

    protected AbstractPropertyDistance(PropertyType type) {
        super();
        this.type = type;
    }

    @Override
    public double getDistance(Property first, Property second) throws InvalidPropertyTypeException {
        if (first.isOfType(type) && second.isOfType(type)) {
            return getDistanceTypeSafe(first, second);
        }
        throw new InvalidPropertyTypeException(
            "The type of at least one of the properties being compared by the distance is not appliable to this distance.");
    }

    /**
     * Called only after both arguments have passed isOfType(type), which lets implementations such
     * as TimeDistance cast directly.
     */
    protected abstract double getDistanceTypeSafe(Property first, Property second);

}
