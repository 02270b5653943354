package ixsaro.persistence.parsers;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is a parser that associates a given regular expression tied to a Map of
 * named objects of type <R> to the same object when the name is found in the
 * text to be parsed. It makes an object <R> nameable.
 * 
 * @param <R>
 *            The type of this parser's products.
 */
public class NameCapableParser<R> implements TypeSpecificParser<R>
{
    private Pattern nameRegex;
    private Map<String, R> namedObjects;
    private TypeSpecificParser<R> subParser;

    /**
     * The regex must have at least one capture group. Group 1 is the name, e.g. "\\$(\\w+)" on
     * "$x" looks up "x".
     */
    public NameCapableParser(String nameRegex, TypeSpecificParser<R> subParser)
    {
        this.nameRegex = Pattern.compile(nameRegex);
        this.namedObjects = new HashMap<String, R>();
        this.subParser = subParser;
    }

    public TypeSpecificParser<R> getSubParser()
    {
        return subParser;
    }

    public void putNamedObject(String name, R object)
    {
        namedObjects.put(name, object);
    }

    public void removeNamedObject(String name)
    {
        namedObjects.remove(name);
    }

    public Map<String, R> getNamedObjects()
    {
        // Returns the live map, so changes through it affect later lookups.
        return namedObjects;
    }

    @Override
    public R parseDeclaration(String text) throws UnparseableDeclarationException
    {
        Matcher m = nameRegex.matcher(text);
        // When the whole text matches, the sub-parser is never tried. An unknown name throws
        // instead of falling back.
        if (m.matches())
        {
            R r = getNamedObjects().get(m.group(1));
            // A name mapped to null behaves as if it were missing.
            if (r != null)
            {
                return r;
            }
            else
            {
                throw new UnparseableDeclarationException("Could not find any variable with name \"" + m.group(1) + "\".");
            }
        }
        else
        {
            return subParser.parseDeclaration(text);
        }

    }
}
