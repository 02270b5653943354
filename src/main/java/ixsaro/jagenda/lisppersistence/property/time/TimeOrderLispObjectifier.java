/*
 * Rebuilds a TimeOrder from a single TimeFrame argument, the one element TimeOrderLispExpresser
 * writes. The superclass is told to expect one TimeFrame. The instance is created lazily on the
 * first getInstance call.
 */
package ixsaro.jagenda.lisppersistence.property.time;

import java.util.List;

import ixsaro.jagenda.property.time.TimeFrame;
import ixsaro.jagenda.property.time.TimeOrder;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class TimeOrderLispObjectifier extends AbstractLispObjectifier<TimeOrder> {

    private static TimeOrderLispObjectifier instance = null;

    public static TimeOrderLispObjectifier getInstance() {
        if (instance == null) {
            instance = new TimeOrderLispObjectifier();
        }
        return instance;
    }

    private TimeOrderLispObjectifier() {
        super(new Class<?>[]{TimeFrame.class});
    }

    @Override
    public TimeOrder objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException {
        // Only index 0 is read. The cast throws ClassCastException if that element is not a
        // TimeFrame.
        TimeFrame frame = (TimeFrame) parameters.get(0);
        return new TimeOrder(frame);
    }
}
