/*
 * Recreates a DurationDistance from a one-argument list whose element is a DurationMeasure,
 * matching what DurationDistanceLispExpresser writes. The measure is cast and wrapped directly,
 * with no parsing step. The singleton is built lazily.
 */
package ixsaro.jagenda.lisppersistence.property.time.duration;

import java.util.List;

import ixsaro.jagenda.property.time.duration.DurationDistance;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class DurationDistanceLispObjectifier extends AbstractLispObjectifier<DurationDistance> {

    private static DurationDistanceLispObjectifier instance = null;

    public static DurationDistanceLispObjectifier getInstance() {
        if (instance == null) {
            instance = new DurationDistanceLispObjectifier();
        }
        return instance;
    }

    private DurationDistanceLispObjectifier() {
        // Tells the superclass to expect exactly one DurationMeasure argument.
        super(new Class<?>[]{DurationMeasure.class});
    }

    @Override
    public DurationDistance objectifyExpressionCheckedTypes(List<?> parameters)
            throws UnparseableDeclarationException {
        // An empty list gives IndexOutOfBoundsException, and a first element that is not a measure
        // gives ClassCastException.
        DurationMeasure measure = (DurationMeasure) parameters.get(0);
        return new DurationDistance(measure);
    }
}
