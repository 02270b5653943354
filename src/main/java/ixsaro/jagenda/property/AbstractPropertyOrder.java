/*
 * Base for orders tied to one PropertyType. isLessOrEqualThan checks both properties against that
 * type first, and only then defers to the subclass. Any mismatch raises
 * InvalidPropertyTypeException instead of reaching the subclass.
 */
package ixsaro.jagenda.property;

import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.PropertyType;

public abstract class AbstractPropertyOrder implements PropertyOrder {

    private PropertyType type;

    protected AbstractPropertyOrder(PropertyType type) {
        this.type = type;
    }

    @Override
    public boolean isLessOrEqualThan(Property first, Property second) throws InvalidPropertyTypeException {
        if (first.isOfType(type) && second.isOfType(type)) {
            return isLessOrEqualThanTypeSafe(first, second);
        }
        throw new InvalidPropertyTypeException(
            "The type of at least one of the properties being compared by the distance is not appliable to this distance.");
    }

    /**
     * Called only once both arguments have passed isOfType(type), so ImportanceOrder casts without
     * checking.
     */
    protected abstract boolean isLessOrEqualThanTypeSafe(Property first, Property second);

}
