package ixsaro.jagenda.criteria;

/**
 * Used to decide which {@link Property} instance to be extracted from an {@link Annotation} when more instances of it exist.
 */
public enum PropertyOrderSelectionType {
	/** Choose the {@link Property} with the highest value */
	HIGHEST,
	/** Choose the {@link Property} with the lowest value */
	LOWEST
}
