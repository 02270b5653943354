/*
 * Rebuilds a DurationProperty by parsing the first argument, a string, with DurationParser and
 * wrapping the resulting Duration. The one-String type list handed to the superclass mirrors the
 * single string DurationPropertyLispExpresser writes. The instance is created on the first
 * getInstance call.
 */
package ixsaro.jagenda.lisppersistence.property.time.duration;

import java.util.List;

import ixsaro.jagenda.persistence.property.time.duration.DurationParser;
import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationProperty;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class DurationPropertyLispObjectifier extends AbstractLispObjectifier<DurationProperty> {

    private static DurationPropertyLispObjectifier instance = null;

    public static DurationPropertyLispObjectifier getInstance() {
        if (instance == null) {
            instance = new DurationPropertyLispObjectifier();
        }
        return instance;
    }

    private DurationPropertyLispObjectifier() {
        super(new Class<?>[]{String.class});
    }

    @Override
    public DurationProperty objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException {
        // Only index 0 is used, so extra arguments are ignored. A missing or non-String first
        // element fails before parsing.
        Duration dur = DurationParser.getDurationParser().parseDeclaration((String) parameters.get(0));
        return new DurationProperty(dur);
    }
}
