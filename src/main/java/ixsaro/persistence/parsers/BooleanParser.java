/*
 * Turns a fixed set of boolean spellings into Boolean values, using one lazily created shared
 * instance obtained from getBooleanParser.
 */
package ixsaro.persistence.parsers;

/**
 * This class can parse boolean declarations. A true statement can have {"T","t","true","TRUE","True","1"} values. A false
 * statement can have {"F","f","false","FALSE","False","0"} statements.
 *
 */
public class BooleanParser implements TypeSpecificParser<Boolean>
{
    private static BooleanParser instance = null;

    public static BooleanParser getBooleanParser()
    {
        if (instance == null)
        {
            instance = new BooleanParser();
        }
        return instance;
    }

    private BooleanParser()
    {
    }

    @Override
    public Boolean parseDeclaration(String text) throws UnparseableDeclarationException
    {
        // Matching is exact and case-sensitive, so "tRUE", or "true" with a leading space, falls
        // through to the exception.
        if (text.equals("T") || text.equals("t") || text.equals("true") || text.equals("TRUE") || text.equals("True") || text.equals("1"))
        {
            return true;
        }
        else if(text.equals("F") || text.equals("f") || text.equals("false") || text.equals("FALSE") || text.equals("False") || text.equals("0"))
        {
            return false;
        }
        
        // Reached by any other text, for example "yes" or the empty string.
        throw new UnparseableDeclarationException("Value \"" + text + "\" cannot be parsed as a boolean (T/F)");
    }
}
