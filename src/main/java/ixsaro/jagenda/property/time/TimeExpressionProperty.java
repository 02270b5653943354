/*
 * A property wrapping a changeable TimeExpression, typed both TimeExpressionProperty and
 * TimeRelatedProperty. TimeDistance accepts it through the first type. Equality and hashing
 * delegate to the wrapped expression.
 */
package ixsaro.jagenda.property.time;

import java.util.Set;

import ixsaro.jagenda.engine.AbstractProperty;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.engine.StringBasedPropertyType;

public class TimeExpressionProperty extends AbstractProperty {

    private TimeExpression time;

    public TimeExpressionProperty(TimeExpression time) {
        super(new PropertyType[] { new StringBasedPropertyType("TimeExpressionProperty"),
                new StringBasedPropertyType("TimeRelatedProperty") });
        this.time = time;
    }

    /**
     * Lets subclasses declare their own set of types. Unlike the public constructor, it leaves
     * time null until setTime is called.
     */
    protected TimeExpressionProperty(PropertyType[] set) {
        super(set);
    }

    protected TimeExpressionProperty(Set<PropertyType> set) {
        super(set);
    }

    public TimeExpression getTime() {
        return time;
    }

    public void setTime(TimeExpression time) {
        this.time = time;
    }

    @Override
    public int hashCode() {
        return getTime().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TimeExpressionProperty) {
            return this.getTime().equals(((TimeExpressionProperty) o).getTime());
        } else {
            return false;
        }
    }

}
