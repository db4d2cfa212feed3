/*
 * Holds one mutable static int named tooltip_arrow_size, which other code reads by field name.
 */
package unnamed;

public abstract class TooltipDimensions {
    public static int tooltip_arrow_size = 2131165572;
}
