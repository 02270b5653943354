/*
 * Expresses a HasPropertyCriteria as a single argument, the PropertyType it tests for.
 * HasPropertyCriteriaLispObjectifier reads that argument back at index 0. getInstance returns a
 * single instance, created lazily.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.criteria.HasPropertyCriteria;
import ixsaro.jagenda.engine.PropertyType;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class HasPropertyCriteriaLispExpresser implements LispExpresser<HasPropertyCriteria>
{
    private static HasPropertyCriteriaLispExpresser instance = null;

    private HasPropertyCriteriaLispExpresser()
    {
    }

    public static  HasPropertyCriteriaLispExpresser getInstance()
    {
        if(instance == null)
        {
            instance = new HasPropertyCriteriaLispExpresser();
        }
        return instance;
    }

    public List<?> expressObject(HasPropertyCriteria object) throws UnpersistableObjectException
    {
        // One slot, because the criteria carries only its property type.
        List<PropertyType> result = new Vector<PropertyType>(1);

        result.add(object.getType());

        return result;
    }
}
