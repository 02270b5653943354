/*
 * Expresses a TimeExpressionProperty as a one-element Lisp argument list. Its only element is the
 * string the time-expression persister makes from the property's time.
 * TimeExpressionPropertyLispObjectifier parses that string back. The expresser is a lazily created
 * singleton.
 */
package ixsaro.jagenda.lisppersistence.property.time;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.persistence.property.time.TimeExpressionPersister;
import ixsaro.jagenda.property.time.TimeExpressionProperty;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class TimeExpressionPropertyLispExpresser implements LispExpresser<TimeExpressionProperty> {

    private static TimeExpressionPropertyLispExpresser instance = null;

    public static TimeExpressionPropertyLispExpresser getInstance() {
        if (instance == null) {
            instance = new TimeExpressionPropertyLispExpresser();
        }
        return instance;
    }

    private TimeExpressionPropertyLispExpresser() {
        // do nothing
    }

    @Override
    public List<?> expressObject(TimeExpressionProperty object) throws UnpersistableObjectException {
        // The default Vector capacity is used although only one string is added, so the list
        // always has size 1.
        List<String> result = new Vector<>();
        result.add(TimeExpressionPersister.getTimeExpressionPersister().persistObject(object.getTime()));
        return result;
    }

}
