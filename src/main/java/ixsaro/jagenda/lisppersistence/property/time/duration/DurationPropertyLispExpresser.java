/*
 * Expresses a DurationProperty as a one-element Lisp argument list containing the duration written
 * as a string by DurationPersister. The persister is looked up with DurationMeasure.Second on each
 * call. DurationPropertyLispObjectifier parses the string back with DurationParser. The expresser
 * is a lazily created singleton.
 */
package ixsaro.jagenda.lisppersistence.property.time.duration;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.persistence.property.time.duration.DurationPersister;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.jagenda.property.time.duration.DurationProperty;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class DurationPropertyLispExpresser implements LispExpresser<DurationProperty> {

    private static DurationPropertyLispExpresser instance = null;

    public static DurationPropertyLispExpresser getInstance() {
        if (instance == null) {
            instance = new DurationPropertyLispExpresser();
        }
        return instance;
    }

    private DurationPropertyLispExpresser() {
        // do nothing
    }

    @Override
    public List<?> expressObject(DurationProperty object) throws UnpersistableObjectException {
        List<String> res = new Vector<>(1);
        // The value from getDuration goes straight to the persister, so the list ends with size 1.
        res.add(DurationPersister.getDurationPersister(DurationMeasure.Second).persistObject(object.getDuration()));
        return res;
    }
}
