/*
 * Expresses a BasicAnnotation as three arguments in fixed order: name, description and all
 * properties. BasicAnnotationLispObjectifier reads them back in that same order as String, String
 * and Set, so this order and its class array must change together.
 */
package ixsaro.jagenda.lisppersistence.annotation;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class BasicAnnotationLispExpresser implements LispExpresser<BasicAnnotation>
{
    private static BasicAnnotationLispExpresser instance = null;

    private BasicAnnotationLispExpresser() {}

    public static BasicAnnotationLispExpresser getInstance()
    {
        if(instance == null)
        {
            instance = new BasicAnnotationLispExpresser();
        }

        return instance;
    }

    public List<?> expressObject(BasicAnnotation object) throws UnpersistableObjectException
    {
        // Capacity 3 matches the three arguments added below.
        List<Object> result = new Vector<Object>(3);

        result.add(object.getName());
        result.add(object.getDescription());
        result.add(object.getAllProperties());

        return result;
    }
}
