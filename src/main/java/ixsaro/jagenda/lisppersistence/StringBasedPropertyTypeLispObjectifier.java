/*
 * Rebuilds a StringBasedPropertyType from a Lisp argument list whose single element is the type
 * name, the inverse of StringBasedPropertyTypeLispExpresser. getInstance creates one instance on
 * first use and shares it.
 */
package ixsaro.jagenda.lisppersistence;

import java.util.List;

import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

public class StringBasedPropertyTypeLispObjectifier extends AbstractLispObjectifier<StringBasedPropertyType>
{
    private static StringBasedPropertyTypeLispObjectifier instance = null;

    private StringBasedPropertyTypeLispObjectifier()
    {
        // Declares one String parameter to the base class; the cast at index 0 below depends on
        // this position and type.
        super(new Class[] { String.class });
    }

    public static StringBasedPropertyTypeLispObjectifier getInstance()
    {
        if(instance == null)
        {
            instance = new StringBasedPropertyTypeLispObjectifier();
        }

        return instance;
    }

    @Override
    public StringBasedPropertyType objectifyExpressionCheckedTypes(List<?> parameters) throws UnparseableDeclarationException
    {
        // If the list had no element, get(0) would throw IndexOutOfBoundsException; if that
        // element were not a String, the cast would throw ClassCastException.
        String typeName = (String)parameters.get(0);

        return new StringBasedPropertyType(typeName);
    }
}
