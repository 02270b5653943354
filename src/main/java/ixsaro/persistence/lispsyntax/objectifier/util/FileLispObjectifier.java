package ixsaro.persistence.lispsyntax.objectifier.util;

import java.io.File;
import java.util.List;

import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Creates a file from the given path.
 * 
 */
public class FileLispObjectifier extends AbstractLispObjectifier<File> {

	/**
	 * The static instance of this parser.
	 */
	private static FileLispObjectifier instance = null;

	/**
	 * Construct a new parser that will parser the format of a file.
	 */
	private FileLispObjectifier() {
		super(new Class<?>[] { String.class });
	}

	/**
	 * Obtain the parser of files.
	 * @return The parser of files.
	 */
	public static FileLispObjectifier getInstance() {
		// Created on first use and shared by every caller afterwards.
		if (instance == null) {
			instance = new FileLispObjectifier();
		}
		return instance;
	}

	@Override
	public File objectifyExpressionCheckedTypes(final List<?> parameters) throws UnparseableDeclarationException {
		final String path = (String) parameters.get(0);
		// Only builds the File object; it does not check that the path exists.
		return new File(path);
	}

}
