/*
 * A property holding a changeable ImportanceLevel, typed both ImportanceProperty and
 * ClassifyingProperty. The first type is the one ImportanceOrder requires. Equality and hashing
 * depend only on the level.
 */
package ixsaro.jagenda.property.importance;

import ixsaro.jagenda.engine.AbstractProperty;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.jagenda.engine.StringBasedPropertyType;

public class ImportanceProperty extends AbstractProperty {

    private ImportanceLevel level;

    public ImportanceProperty(ImportanceLevel level) {
        super(new PropertyType[] { new StringBasedPropertyType("ImportanceProperty"),
                new StringBasedPropertyType("ClassifyingProperty") });
        this.level = level;
    }

    public ImportanceLevel getLevel() {
        return level;
    }

    public void setLevel(ImportanceLevel level) {
        this.level = level;
    }

    @Override
    public int hashCode() {
        return getLevel().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImportanceProperty) {
            return this.getLevel().equals(((ImportanceProperty) o).getLevel());
        } else {
            return false;
        }
    }

}
