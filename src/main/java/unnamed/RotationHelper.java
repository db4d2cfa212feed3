package unnamed;

/**
 * Turns rotation steps into new angles that stick to the right angles (0, 90, 180, 270 degrees):
 * an angle within SNAP_DEGREES of one is reported as that right angle, and the finger's movement
 * since then is kept, so the item leaves the right angle once the finger has turned past it.
 */
public class RotationHelper {

    public interface Callback {
        void onRotated(float rotation);
    }

    public static final float SNAP_DEGREES = 5.0f;

    /**
     * Degrees the finger has turned beyond the angle last reported; 0 when no snap holds.
     */
    public float carry;

    /**
     * current is the item's angle and delta the step since the previous event. For example from
     * 88 a step of +1 reports 90 and keeps a carry of -1; a later step of +7 gives 96, beyond the
     * snap range, so 96 is reported.
     */
    public void rotateBy(float current, float delta, Callback callback) {
        float target = current + delta + carry;
        float rightAngle = Math.round(target / 90.0f) * 90.0f;
        if (Math.abs(target - rightAngle) < SNAP_DEGREES) {
            carry = target - rightAngle;
            callback.onRotated(rightAngle);
        } else {
            carry = 0.0f;
            callback.onRotated(target);
        }
    }

    /**
     * Forgets the carry, before a new gesture.
     */
    public void reset() {
        carry = 0.0f;
    }
}
