package unnamed;

/**
 * Aspect ratio labels for the background size dialogs.
 */
public class AspectRatioUtils {

    /**
     * The ratio in lowest terms, e.g. 1920 x 1080 gives "16:9".
     */
    public static String format(int width, int height) {
        int divisor = gcd(Math.abs(width), Math.abs(height));
        if (divisor == 0) {
            return width + ":" + height;
        }
        return (width / divisor) + ":" + (height / divisor);
    }

    public static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }
}
