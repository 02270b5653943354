/*
 * Expresses an InCriteria as three arguments in order: property type, discrimination type and the
 * set of values. InCriteriaLispObjectifier reads them back as PropertyType,
 * PropertyDiscriminationType and Set at indices 0, 1 and 2.
 */
package ixsaro.jagenda.lisppersistence.criteria;

import java.util.List;
import java.util.Vector;

import ixsaro.jagenda.criteria.InCriteria;
import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

public class InCriteriaLispExpresser implements LispExpresser<InCriteria>
{
    private static InCriteriaLispExpresser instance = null;

    private InCriteriaLispExpresser()
    {
    }

    public static InCriteriaLispExpresser getInstance()
    {
        if(instance == null)
        {
            instance = new InCriteriaLispExpresser();
        }
        return instance;
    }

    public List<?> expressObject(InCriteria object) throws UnpersistableObjectException
    {
        // Capacity 3, one slot for each argument below.
        List<Object> result = new Vector<Object>(3);

        result.add(object.getType());
        result.add(object.getDiscriminationType());
        result.add(object.getValues());

        return result;
    }
}
