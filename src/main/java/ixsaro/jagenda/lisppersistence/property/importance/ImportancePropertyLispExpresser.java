/*
 * Turns an ImportanceProperty into the argument list of a Lisp expression: a single string that
 * the importance-level persister makes from the property's level.
 * ImportancePropertyLispObjectifier reads that one string back. The instance is created on the
 * first getInstance call and the same one is returned after that.
 */
package ixsaro.jagenda.lisppersistence.property.importance;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.persistence.property.importance.ImportanceLevelPersister;
import ixsaro.jagenda.property.importance.ImportanceProperty;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class ImportancePropertyLispExpresser implements LispExpresser<ImportanceProperty> {

    private static ImportancePropertyLispExpresser instance = null;

    public static ImportancePropertyLispExpresser getInstance() {
        if (instance == null) {
            instance = new ImportancePropertyLispExpresser();
        }
        return instance;
    }

    private ImportancePropertyLispExpresser() {
        // do nothing
    }

    @Override
    public List<?> expressObject(ImportanceProperty object) throws UnpersistableObjectException {
        // Capacity 1 fits the one element, the persisted level string, so the returned list has
        // size 1.
        List<String> result = new Vector<>(1);
        result.add(ImportanceLevelPersister.getImportanceLevelPersister().persistObject(object.getLevel()));
        return result;
    }
}
