/*
 * Builds a TimeDistance from a two-argument list whose first element is a DurationMeasure and
 * second a TimeFrame, the order TimeDistanceLispExpresser writes. The superclass receives those
 * two classes in the same order. The single instance is created lazily.
 */
package ixsaro.jagenda.lisppersistence.property.time;

import java.util.List;

import ixsaro.jagenda.property.time.TimeDistance;
import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.duration.DurationMeasure;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class TimeDistanceLispObjectifier extends AbstractLispObjectifier<TimeDistance> {

    private static TimeDistanceLispObjectifier instance = null;

    public static TimeDistanceLispObjectifier getInstance() {
        if (instance == null) {
            instance = new TimeDistanceLispObjectifier();
        }
        return instance;
    }

    private TimeDistanceLispObjectifier() {
        // The order of these classes must match the get(0) and get(1) casts below.
        super(new Class<?>[]{DurationMeasure.class, TimeFrame.class});
    }

    @Override
    public TimeDistance objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException {
        // Elements beyond the second are ignored here. A list shorter than two throws
        // IndexOutOfBoundsException.
        DurationMeasure durMeasure = (DurationMeasure) parameters.get(0);
        TimeFrame timeFrame = (TimeFrame) parameters.get(1);
        return new TimeDistance(durMeasure, timeFrame);
    }
}
