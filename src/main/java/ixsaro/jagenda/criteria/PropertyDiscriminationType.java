package ixsaro.jagenda.criteria;

/**
 * The discrimination type by which two property type values are categorized.
 * 
 *
 */
public enum PropertyDiscriminationType{
	/**
	 * Evaluates ALL properties.
	 */
	ALL, 
	/**
	 * Evaluates only ANY property.
	 */
	ANY;
	
	/**
	 * Returns the complementary of this discrimination type with respect to evaluating all propeties.
	 * That is, if this is ALL, returns ANY else returns ALL.
	 * 
	 * @return the complementary of this discrimination type
	 */
	public PropertyDiscriminationType getComplementary(){
		// Applying it twice gives back the original value.
		if(this == ALL){
			return ANY;
		}else{
			return ALL;
		}
	}
	
}
