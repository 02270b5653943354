/*
 * Expresses a TimeOrder as a Lisp argument list that contains only its TimeFrame, left as an
 * object. TimeOrderLispObjectifier reads it back from index 0.
 */
package ixsaro.jagenda.lisppersistence.property.time;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.TimeOrder;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class TimeOrderLispExpresser implements LispExpresser<TimeOrder> {

    private static TimeOrderLispExpresser instance = null;

    public static TimeOrderLispExpresser getInstance() {
        if (instance == null) {
            instance = new TimeOrderLispExpresser();
        }
        return instance;
    }

    private TimeOrderLispExpresser() {
        // do nothing
    }

    @Override
    public List<?> expressObject(TimeOrder object) throws UnpersistableObjectException {
        // The list is typed to TimeFrame and holds one element, the frame. A null frame would be
        // added as is, since Vector accepts null.
        List<TimeFrame> result = new Vector<>();
        result.add(object.getFrame());
        return result;
    }
}
