package ixsaro.persistence.parsers;

/**
 * A parser that can parse instances of type R. Takes a string and generates the
 * corresponding object.
 */
public interface TypeSpecificParser<R>
{
    /**
     * The parseDeclaration method parses the given text declaration and returns the
     * object that corresponds to the declaration.
     * 
     * @param text the declaration.
     * @return the declared object.
     * @throws UnparseableDeclarationException if the declaration cannot be parsed for the desired object (e.g. asking
     * integer parser to parse "Unparseable Declaration text" should throw this exception).
     */
    public R parseDeclaration(String text) throws UnparseableDeclarationException;
}
