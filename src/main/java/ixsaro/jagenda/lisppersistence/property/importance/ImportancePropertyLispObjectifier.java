/*
 * Rebuilds an ImportanceProperty from a Lisp expression's argument list. It parses the first
 * element, a string, with the importance-level parser and wraps the resulting level. The class
 * list given to the superclass declares that one String argument, matching what
 * ImportancePropertyLispExpresser writes. The singleton is built lazily on the first getInstance
 * call.
 */
package ixsaro.jagenda.lisppersistence.property.importance;

import java.util.List;

import ixsaro.jagenda.persistence.property.importance.ImportanceLevelParser;
import ixsaro.jagenda.property.importance.ImportanceLevel;
import ixsaro.jagenda.property.importance.ImportanceProperty;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class ImportancePropertyLispObjectifier extends AbstractLispObjectifier<ImportanceProperty> {

    private static ImportancePropertyLispObjectifier instance = null;

    public static ImportancePropertyLispObjectifier getInstance() {
        if (instance == null) {
            instance = new ImportancePropertyLispObjectifier();
        }
        return instance;
    }

    private ImportancePropertyLispObjectifier() {
        // Declares the expected argument types to AbstractLispObjectifier, here exactly one
        // String.
        super(new Class<?>[]{String.class});
    }

    @Override
    public ImportanceProperty objectifyExpressionCheckedTypes(List<?> parameters)
            throws UnparseableDeclarationException {
        // The get(0) and the cast assume the list holds a String at index 0. An empty list throws
        // IndexOutOfBoundsException and another type throws ClassCastException, both before the
        // parser runs.
        ImportanceLevel level = ImportanceLevelParser.getImportanceLevelParser().parseDeclaration(
                (String) parameters.get(0));
        return new ImportanceProperty(level);
    }
}
