/*
 * Read access to a point in time, given as one Integer per TimeMeasure.
 */
package ixsaro.jagenda.property.time;

public interface TimeExpression {

    Integer get(TimeMeasure field);

}
