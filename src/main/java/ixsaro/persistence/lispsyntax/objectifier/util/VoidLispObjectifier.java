package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.List;

import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * always returns the same object. Useful if types can only have one instance.
 *
 */
public class VoidLispObjectifier<T> extends AbstractLispObjectifier<T> {

    private T result;

    @SuppressWarnings("unchecked")
    public VoidLispObjectifier(T result) {
        // Declares no parameter types, matching the empty list written by VoidLispExpresser.
        super(new Class[0]);
        this.result = result;
    }

    @Override
    public T objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException {
        // Parameters are ignored. Every call returns the same instance given to the constructor,
        // or null if null was given.
        return result;
    }

}
