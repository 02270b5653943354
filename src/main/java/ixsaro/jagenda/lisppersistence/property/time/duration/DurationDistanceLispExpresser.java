/*
 * Expresses a DurationDistance as a one-element Lisp argument list holding its DurationMeasure.
 * DurationDistanceLispObjectifier later casts the measure back from index 0. A single instance is
 * created on first use and returned on every later getInstance call.
 */
package ixsaro.jagenda.lisppersistence.property.time.duration;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.property.time.duration.DurationDistance;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class DurationDistanceLispExpresser implements LispExpresser<DurationDistance> {

    private static DurationDistanceLispExpresser instance = null;

    public static DurationDistanceLispExpresser getInstance() {
        if (instance == null) {
            instance = new DurationDistanceLispExpresser();
        }
        return instance;
    }

    private DurationDistanceLispExpresser() {
        // do nothing
    }

    @Override
    public List<?> expressObject(DurationDistance object) throws UnpersistableObjectException {
        // Capacity 1 fits the single measure this list ever holds.
        List<DurationMeasure> res = new Vector<>(1);
        res.add(object.getMeasure());
        return res;
    }
}
