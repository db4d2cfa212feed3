package unnamed;

/**
 * Trigonometry in degrees, and linear interpolation, for the position tool and animations.
 */
public abstract class AngleMath {

    public static float cos(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    public static float sin(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }

    /**
     * fraction 0 gives start and 1 gives end; for example lerp(1, 3, 0.5) is 2.
     */
    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }
}
