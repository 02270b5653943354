package ixsaro.function;

/**
 * A collection of tools to create and manipulate Function s.
 * 
 * @see Function
 */
public class FunctionUtil {

	/**
	 * Specific Function implementation for Double going to other Double. The
	 * implementation implies an application evaluation of that of a linear
	 * function
	 */
	public static class LinearFunction implements Function<Double, Double> {

		private Double indep;

		private Double factor;

		/**
		 * Constructs a new linear function that goes from the startX to endX
		 * domains, and its values in those limits are startY and endY.
		 * 
		 * @param startX the x value for startY
		 * @param startY the y value for startX
		 * @param endX the x value for endY
		 * @param endY the y value for endX
		 */
		public LinearFunction(Double startX, Double startY, Double endX,
				Double endY) {
			// Slope through both points. Equal startX and endX divide by zero in double
			// arithmetic, giving an infinite or NaN slope rather than an exception.
			Double m = (endY - startY) / (endX - startX);
			// Intercept at x = 0. Example: (0, 1) to (2, 5) gives m = 2 and indep = 1, so apply(3)
			// = 7.
			this.indep = startY - startX * m;
			this.factor = m;
		}

		public Double apply(Double x) {
			// Values outside startX..endX follow the same line; they are not clamped.
			return this.indep + this.factor * x;
		}
	}

	/**
	 * Returns a LinearFunction that goes from the point (x1, y1) to (x2, y2).
	 * 
	 * @param x1 x value for the initial point.
	 * @param y1 y value for the initial point
	 * @param x2 x value for the final point
	 * @param y2 y value for the final point
	 * @return a LinearFunction satisfying the specified constraints.
	 */
	public static LinearFunction getLinearFunction(Double x1, Double y1,
			Double x2, Double y2) {
		return new LinearFunction(x1, y1, x2, y2);
	}
}
