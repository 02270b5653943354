/*
 * Orders ImportanceProperty instances by the numeric level of their ImportanceLevel. The
 * superclass rejects any property not typed ImportanceProperty before the casts here run.
 */
package ixsaro.jagenda.property.importance;

import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.AbstractPropertyOrder;

public class ImportanceOrder extends AbstractPropertyOrder {

    public ImportanceOrder() {
        super(new StringBasedPropertyType("ImportanceProperty"));
    }

    @Override
    protected boolean isLessOrEqualThanTypeSafe(Property first, Property second) {
        ImportanceProperty pp1 = (ImportanceProperty) first;
        ImportanceProperty pp2 = (ImportanceProperty) second;
        // Equal levels count as less-or-equal, so Neutral against Neutral gives true. Critical
        // (120) against Trivial (0) gives false.
        if (pp1.getLevel().getLevel() <= pp2.getLevel().getLevel()) {
            return true;
        } else {
            return false;
        }
    }
}
