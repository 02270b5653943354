package ixsaro.persistence.persisters;

import java.util.Map;

import ixsaro.persistence.StringUtil;

/**
 * Implements a variable-substitution persister that takes a string and inserts
 * values from the given object into slots (denoted by @VarName) in the string.
 *
 *
 * @param <R>
 *            the type of the object the persister persists
 */
public abstract class VariableSubstitutionPersister<R> implements TypeSpecificPersister<R> {

    private String expression;

    /**
     * Construct a new {@link VariableSubstitutionPersister}.
     *
     * @param expression
     *            the expression with the variable slots
     */
    public VariableSubstitutionPersister(String expression) {
        this.expression = expression;
    }

    @Override
    public String persistObject(R object) throws UnpersistableObjectException {
        Map<String, String> values = getVariableValues(object);

        String curString = expression;

        // Escaped "\@" is temporarily rewritten to "\@\", so "@Name" no longer matches it.
        // Example: "\@x is @x" with x=5 gives "@x is 5".
        curString = curString.replace("\\@", "\\@\\");
        curString = StringUtil.substituteVariables(curString, "@", values);

        // Restores the temporarily rewritten escapes to a literal "@".
        curString = curString.replace("\\@\\", "@");

        return curString;
    }

    /**
     * Returns the values of the variables for the given object.
     *
     * @param object
     *            the object to take the values from
     * @return the values for the variables
     * @throws UnpersistableObjectException
     *             if there is trouble making the map, usually because the
     *             object cannot be persisted
     */
    public abstract Map<String, String> getVariableValues(R object) throws UnpersistableObjectException;
}
