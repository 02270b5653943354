/*
 * Computes the distance between two TimeExpressionProperty values. It builds a Duration between
 * their times within a TimeFrame and returns that Duration's size in a DurationMeasure. When no
 * frame is given, it defaults to All. The superclass checks both property types before the casts.
 */
package ixsaro.jagenda.property.time;

import ixsaro.jagenda.engine.Property;
import ixsaro.jagenda.engine.StringBasedPropertyType;
import ixsaro.jagenda.property.AbstractPropertyDistance;
import ixsaro.jagenda.property.time.duration.Duration;
import ixsaro.jagenda.property.time.duration.DurationMeasure;

public class TimeDistance extends AbstractPropertyDistance {

    private DurationMeasure measure;
    private TimeFrame frame;

    public TimeDistance(DurationMeasure measure) {
        // Delegates with TimeFrame.All as the frame.
        this(measure, TimeFrame.All);
    }

    public TimeDistance(DurationMeasure measure, TimeFrame frame) {
        super(new StringBasedPropertyType("TimeExpressionProperty"));
        this.measure = measure;
        this.frame = frame;
    }

    @Override
    protected double getDistanceTypeSafe(Property first, Property second) {
        TimeExpressionProperty pp1 = (TimeExpressionProperty) first;
        TimeExpressionProperty pp2 = (TimeExpressionProperty) second;

        Duration dur = Duration.getDuration(pp1.getTime(), pp2.getTime(), frame);
        // Math.abs drops the sign of the measured duration, so the returned distance is never
        // negative.
        return Math.abs(dur.getInMeasure(measure));
    }

    public DurationMeasure getMeasure() {
        return measure;
    }

    public TimeFrame getFrame() {
        return frame;
    }

}
