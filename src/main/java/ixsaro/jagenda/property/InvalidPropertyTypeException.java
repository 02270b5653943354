/*
 * Signals that a property was given to a distance or order that does not accept its type.
 * AbstractPropertyDistance and AbstractPropertyOrder throw it with a message only.
 */
package ixsaro.jagenda.property;

import ixsaro.jagenda.engine.PropertyType;

public class InvalidPropertyTypeException extends Throwable {

    /**
     * expected and actual are set only by the three-argument constructor, and every other
     * constructor leaves them null.
     */
    private PropertyType expected;
    private PropertyType actual;

    public InvalidPropertyTypeException() {
        super();
    }

    public InvalidPropertyTypeException(
            String message, PropertyType expected, PropertyType actual) {
        super(message);
        this.expected = expected;
        this.actual = actual;
    }

    public InvalidPropertyTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidPropertyTypeException(String message) {
        super(message);
    }

    public InvalidPropertyTypeException(Throwable cause) {
        super(cause);
    }

}
