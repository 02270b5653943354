/*
 * Turns a StringBasedPropertyType into the argument list for its Lisp form. The list holds only
 * the type's name, so StringBasedPropertyTypeLispObjectifier can rebuild the type from one String.
 * getInstance hands out one shared instance.
 */
package ixsaro.jagenda.lisppersistence;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class StringBasedPropertyTypeLispExpresser implements LispExpresser<StringBasedPropertyType>
{
    /**
     * Stays null until getInstance first runs; from then on every call returns this same object.
     */
    private static StringBasedPropertyTypeLispExpresser instance = null;

    /**
     * Private, so getInstance is the only way to obtain an expresser.
     */
    private StringBasedPropertyTypeLispExpresser() {}

    public static StringBasedPropertyTypeLispExpresser getInstance()
    {
        if(instance == null)
        {
            instance = new StringBasedPropertyTypeLispExpresser();
        }

        return instance;
    }

    public List<?> expressObject(StringBasedPropertyType object) throws UnpersistableObjectException
    {
        // Capacity 1 because the form carries one argument, the name, at index 0, where the
        // objectifier reads it.
        List<String> result = new Vector<String>(1);

        result.add(object.getName());

        return result;
    }
}
