/*
 * Parses decimal integer text into an Integer, using one lazily created shared instance obtained
 * from getIntegerParser.
 */
package ixsaro.persistence.parsers;

public class IntegerParser implements TypeSpecificParser<Integer>
{
    private static IntegerParser instance = null;
    
    public static IntegerParser getIntegerParser()
    {
        if (instance == null)
        {
            instance = new IntegerParser();
        }
        return instance;
    }
    
    private IntegerParser()
    {
        
    }
    
    @Override
    public Integer parseDeclaration(String declaration)  throws UnparseableDeclarationException
    {
        int r;
        try {
            // Integer.parseInt rejects "1.0", surrounding spaces and values beyond int range such
            // as "2147483648", and each of these ends in the exception below.
            r = Integer.parseInt(declaration);
        } catch (NumberFormatException e)
        {
            throw new UnparseableDeclarationException(e.getMessage());
        }
        return r;
    }

}
