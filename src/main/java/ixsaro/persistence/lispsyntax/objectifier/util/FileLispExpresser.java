package ixsaro.persistence.lispsyntax.objectifier.util;

import java.io.File;
import java.util.List;
import java.util.Vector;

import ixsaro.persistence.lispsyntax.objectifier.LispExpresser;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * Persists a file, trying to perform some relative path in case it is possible.
 */
public class FileLispExpresser implements LispExpresser<File> {

	/**
	 * The base directory with respect to which the relative paths are written.
	 */
	private File baseDirectory;

	/**
	 * Create a file expresser that will write the files relative to the given base directory when possible.
	 * @param baseDirectory
	 *            The path from which to compute the relative paths.
	 */
	public FileLispExpresser(final File baseDirectory) {
		this.baseDirectory = baseDirectory;
	}

	@Override
	public List<?> expressObject(final File object) throws UnpersistableObjectException {
		final String result;

		// If the path is under the basedir, then just include the relative path, without its leading separator.
		// Otherwise, include the absolute path.
		if (object.getAbsolutePath().startsWith(this.baseDirectory.getAbsolutePath() + File.separator)) {
			result = object.getAbsolutePath().substring(this.baseDirectory.getAbsolutePath().length() + 1);
		} else {
			result = object.getAbsolutePath();
		}
		final List<Object> parameters = new Vector<>(1);
		parameters.add(result);
		return parameters;
	}

}
