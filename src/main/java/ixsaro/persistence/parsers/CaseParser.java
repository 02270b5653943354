/*
 * Tries the parsers registered with addParser in the order they were added and returns the first
 * successful result; if all of them fail, it throws one exception that combines their failure
 * messages.
 */
package ixsaro.persistence.parsers;

import java.util.List;
import java.util.Vector;

/**
 * Choose between several different parsers when parsing an object.
 *
 */
public class CaseParser<R> implements TypeSpecificParser<R>
{
    private List<TypeSpecificParser<? extends R>> parsers;
    
    public CaseParser()
    {
        parsers = new Vector<TypeSpecificParser<? extends R>>();
    }
    
    public void addParser(TypeSpecificParser<? extends R> parser)
    {
        parsers.add(parser);
    }
    
    public void removeParser(TypeSpecificParser<? extends R> parser)
    {
        parsers.remove(parser);
    }
    
    public List<TypeSpecificParser<? extends R>> getParsers()
    {
        // Returns the live list, so changes made through it alter which parsers are tried.
        return this.parsers;
    }
    
    @Override
    public R parseDeclaration(String declaration) throws UnparseableDeclarationException
    {
        String resultingException = "";
        for (TypeSpecificParser<? extends R> parser : parsers)
        {
            try {
                // The first parser that does not throw wins, so an earlier, more permissive parser
                // hides the later ones.
                return parser.parseDeclaration(declaration);
            } catch (UnparseableDeclarationException e)
            {
                resultingException += e.getMessage() + ",";
            }
        }
        // Each message is followed by a comma, e.g. "{a,b,}"; with no parsers registered the
        // braces are empty.
        throw new UnparseableDeclarationException("No parser could parse the declaration: \"" + declaration + "\". The exceptions are {" + resultingException + "}");
    }
}
