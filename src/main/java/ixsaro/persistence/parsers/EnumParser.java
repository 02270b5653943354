/*
 * Maps text to the enum constant, from a caller-supplied array, whose toString matches it ignoring
 * case.
 */
package ixsaro.persistence.parsers;

public class EnumParser<T extends Enum<T>> implements TypeSpecificParser<T>
{
    private T[] values;
    
    public EnumParser(T[] values)
    {
        this.values = values; 
    }

    @Override
    public T parseDeclaration(String declaration) throws UnparseableDeclarationException
    {
        // Constants are checked in array order, so when two differ only in case the earlier one is
        // returned.
        for (T v : values)
        {
            if (declaration.equalsIgnoreCase(v.toString()))
            {
                return v;
            }
        }
        throw new UnparseableDeclarationException("The given declaration: \"" + declaration + "\" is not one of the possible values of the enum.");
    }

}
