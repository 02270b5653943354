/*
 * Recreates a TimeExpressionProperty by parsing the first argument of a Lisp expression, a string,
 * with the time-expression parser. The parsed TimeExpression is then wrapped in a new property.
 * The one-String signature passed to the superclass mirrors the single string
 * TimeExpressionPropertyLispExpresser writes. The shared instance is created the first time
 * getInstance is called.
 */
package ixsaro.jagenda.lisppersistence.property.time;

import java.util.List;

import ixsaro.jagenda.persistence.property.time.TimeExpressionParser;
import ixsaro.jagenda.property.time.TimeExpression;
import ixsaro.jagenda.property.time.TimeExpressionProperty;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class TimeExpressionPropertyLispObjectifier extends AbstractLispObjectifier<TimeExpressionProperty> {

    private static TimeExpressionPropertyLispObjectifier instance = null;

    public static TimeExpressionPropertyLispObjectifier getInstance() {
        if (instance == null) {
            instance = new TimeExpressionPropertyLispObjectifier();
        }
        return instance;
    }

    private TimeExpressionPropertyLispObjectifier() {
        super(new Class<?>[]{String.class});
    }

    @Override
    public TimeExpressionProperty objectifyExpressionCheckedTypes(List<?> parameters)
            throws UnparseableDeclarationException {
        // Assumes parameters holds a String at index 0. An empty list, or another type at that
        // index, fails with a runtime exception before parsing starts.
        TimeExpression exp =
                TimeExpressionParser.getTimeExpressionParser().parseDeclaration((String) parameters.get(0));
        return new TimeExpressionProperty(exp);
    }

}
