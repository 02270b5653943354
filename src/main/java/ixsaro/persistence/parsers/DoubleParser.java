/*
 * Parses decimal text into a Double, using one lazily created shared instance obtained from
 * getDoubleParser.
 */
package ixsaro.persistence.parsers;

public class DoubleParser implements TypeSpecificParser<Double>
{
    
    private static DoubleParser instance = null;
    
    public static DoubleParser getDoubleParser()
    {
        if (instance == null)
        {
            instance = new DoubleParser();
        }
        return instance;
    }
    
    private DoubleParser()
    {
        
    }
    
    @Override
    public Double parseDeclaration(String declaration)  throws UnparseableDeclarationException
    {
        double r;
        try {
            r = Double.parseDouble(declaration);
        } catch (NumberFormatException e)
        {
            // Only the library's message is kept; the NumberFormatException is not attached as a
            // cause.
            throw new UnparseableDeclarationException(e.getMessage());
        }
        return r;
    }

}
