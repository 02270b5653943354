package ixsaro.persistence.lispsyntax.objectifier.util;

import java.util.List;

import ixsaro.persistence.lispsyntax.objectifier.AbstractLispObjectifier;
import ixsaro.persistence.parsers.UnparseableDeclarationException;

/**
 * Parses the enum by looking for a case insensitive match of its string representation.
 * 
 * @param <T>
 *            The type of the enum.
 */
public class EnumLispObjectifier<T extends Enum<T>> extends AbstractLispObjectifier<T> {

	/**
	 * The values of the enum.
	 */
	private T[] values;

	/**
	 * Construct a new EnumLispObjectifier that parses an Enum of type T.
	 * @param values
	 *            The possible values of the enum.
	 */
	public EnumLispObjectifier(final T[] values) {
		// Expects exactly one String parameter.
		super(new Class<?>[] { String.class });
		this.values = values;
	}

	@Override
	public T objectifyExpressionCheckedTypes(final List<?> parameters) throws UnparseableDeclarationException {
		final String dec = (String) parameters.get(0);
		// The first match in array order wins, so if two constants' toString values differ only by
		// case, the earlier one is returned.
		for (final T v : this.values) {
			if (dec.equalsIgnoreCase(v.toString())) {
				return v;
			}
		}
		// Text that matches no value fails instead of returning null.
		throw new UnparseableDeclarationException("The given declaration: \"" + dec
				+ "\" is not one of the possible values of the enum.");
	}

}
