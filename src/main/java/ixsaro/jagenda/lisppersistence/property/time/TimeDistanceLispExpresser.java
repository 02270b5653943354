/*
 * Expresses a TimeDistance as a two-element Lisp argument list, its measure followed by its frame,
 * each kept as an object rather than a string. TimeDistanceLispObjectifier expects the same order.
 * The single instance is created on first use.
 */
package ixsaro.jagenda.lisppersistence.property.time;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.property.time.TimeDistance;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class TimeDistanceLispExpresser implements LispExpresser<TimeDistance> {

    private static TimeDistanceLispExpresser instance = null;

    public static TimeDistanceLispExpresser getInstance() {
        if (instance == null) {
            instance = new TimeDistanceLispExpresser();
        }
        return instance;
    }

    private TimeDistanceLispExpresser() {
        // do nothing
    }

    @Override
    public List<?> expressObject(TimeDistance object) throws UnpersistableObjectException {
        List<Object> result = new Vector<>();
        // Order matters: index 0 holds the measure and index 1 the frame, the positions
        // TimeDistanceLispObjectifier reads back.
        result.add(object.getMeasure());
        result.add(object.getFrame());
        return result;
    }
}
