package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.Collections;
import java.util.List;

import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * Always returns an empty list. Useful if there is only one object that is allowed per type (such as singletons).
 *
 */
public class VoidLispExpresser<T> implements LispExpresser<T> {

    @Override
    public List<?> expressObject(T object) throws UnpersistableObjectException {
        // The object is ignored and no parameters are written. Reading back relies on a matching
        // objectifier that needs none, such as VoidLispObjectifier.
        return Collections.emptyList();
    }

}
