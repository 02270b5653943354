package ixsaro.persistence.parsers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ixsaro.imitable.Imitable;

/**
 * This class is a reference-capable parser. It keeps track of references through
 * a name-object map called references. In cases where the parser encounters a reference
 * that has not been parsed yet, a new instance is created as a placeholder and later
 * made to imitate the parsed object.
 * 
 * @param <R> The type of this parser's products.
 */
public abstract class ReferenceCapableParser<R extends Imitable<R>> implements TypeSpecificParser<R>
{
    private Class<R> theClass;
    private Map<String, R> references;
    private Set<String> unSolvedReferences;

    public ReferenceCapableParser(Class<R> theClass)
    {
        this.references = new HashMap<String, R>();
        this.unSolvedReferences = new HashSet<String>();
        this.theClass = theClass;
    }

    @Override
    public R parseDeclaration(String text) throws UnparseableDeclarationException
    {
        // if it is a reference:
        if (text.startsWith("@"))
        {
            String name = text.substring(1);
            R result = references.get(name);
            // Forward reference: a placeholder is made with the class's no-argument constructor
            // and marked unsolved. It takes on the real object's state once that object is parsed.
            if (result == null)
            {
                try
                {
                    result = theClass.newInstance();
                }
                catch (Exception e)
                {
                    throw new UnparseableDeclarationException("No placeholder could be made for the reference: " + text, e);
                }
                references.put(name, result);
                unSolvedReferences.add(name);
            }
            return result;
        }

        // else:
        R o = noRefParseDeclaration(text);
        // The object is registered under whatever getReference returns, unless that is null (no
        // reference). If a placeholder already exists, the placeholder, not this object, stays in
        // the table.
        String reference = this.getReference(o);
        if (reference != null)
        {
            putReference(reference, o);
        }
        return o;
    }

    public void putReference(String name, R object)
    {
        R existing = references.get(name);
        if (existing == null)
        {
            // The first definition is stored as-is.
            references.put(name, object);
        }
        else
        {
            // Existing holders keep the placeholder, which copies the new object's state. Defining
            // a name twice makes the first object imitate the second.
            existing.imitate(object);
            unSolvedReferences.remove(name);
        }
    }
    
    /**
     * Live set. Names left here after parsing were referenced but never defined.
     */
    public Set<String> getUnsolvedReferences()
    {
        return this.unSolvedReferences;
    }

    public R getByRef(String name)
    {
        return references.get(name);
    }

    /**
     * This method performs the parsing of the Object excluding the possibility of a reference.
     * This method is the one to be implemented by the user of this class, as the parseDeclaration
     * method deals with the parsing of a reference and then uses this method to parse the object.
     * 
     * @param text
     * @return the parsed object.
     * @throws UnparseableDeclarationException
     */
    abstract public R noRefParseDeclaration(String text) throws UnparseableDeclarationException;

    /**
     * Return the reference of this object, "null" if it does not have a reference.
     * @param object
     * @return the reference of the object or null.
     */
    abstract public String getReference(R object);
}
