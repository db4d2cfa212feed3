/*
 * Reduces an image's pixels to a small palette of swatches by median cut in a 15-bit color space.
 * The constructor cuts every pixel to 5 bits per channel, counts them in a 32768-slot histogram,
 * drops colors that any filter rejects and lists the rest in uniqueColors. If few enough remain,
 * each becomes a swatch; otherwise one ColorVBox spanning all of them is split repeatedly, largest
 * volume first, and each final box yields its population-weighted average. Boxes are index ranges
 * into uniqueColors and read counts from histogram, so splitting reorders that shared array in
 * place.
 */
package unnamed;

import android.graphics.Color;
import android.util.TimingLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

public final class ColorCutQuantizer {

    /**
     * Inner (non-static) class so it can read the enclosing quantizer's uniqueColors and histogram
     * arrays directly.
     */
    public class ColorVBox {
        /**
         * lowerIndex and upperIndex are inclusive bounds into uniqueColors. The min and max fields
         * hold each 5-bit channel's range over those colors, and population holds their summed
         * histogram counts; shrink refreshes all of them.
         */
        public int lowerIndex;
        public int maxBlue;
        public int maxGreen;
        public int maxRed;
        public int minBlue;
        public int minGreen;
        public int minRed;
        public int population;
        public int upperIndex;

        /**
         * Calling shrink here means a new box has valid bounds and population before it is offered
         * to the priority queue, which orders boxes by getVolume.
         */
        public ColorVBox(int lowerIndex, int upperIndex) {
            this.lowerIndex = lowerIndex;
            this.upperIndex = upperIndex;
            shrink();
        }

        public final boolean canSplit() {
            return getColorCount() > 1;
        }

        /**
         * Returns the last index of the lower half. The box's slice is sorted along its widest
         * channel, then walked until the running count reaches half the population.
         */
        public final int findSplitPoint() {
            int longestDimension = getLongestDimension();
            int[] colors = uniqueColors;
            int[] colorHistogram = histogram;
            // Sort the box's colors along its longest dimension, then restore their packed layout
            reorderChannels(colors, longestDimension, this.lowerIndex, this.upperIndex);
            Arrays.sort(colors, this.lowerIndex, this.upperIndex + 1);
            reorderChannels(colors, longestDimension, this.lowerIndex, this.upperIndex);
            // Example: three colors with counts 1, 1 and 10 give population 12 and midPoint 6. The
            // running count reaches 12 only at upperIndex, and Math.min pulls the result back to
            // upperIndex - 1.
            int midPoint = this.population / 2;
            int i = this.lowerIndex;
            int count = 0;
            while (i <= this.upperIndex) {
                count += colorHistogram[colors[i]];
                if (count >= midPoint) {
                    // Capping at upperIndex - 1 keeps the upper half, which starts at split + 1,
                    // from being empty, so both boxes hold at least one color.
                    return Math.min(this.upperIndex - 1, i);
                }
                i++;
            }
            // Fallback if the loop ends without reaching midPoint.
            return this.lowerIndex;
        }

        /**
         * Recomputes the bounding channel ranges and population in one pass over the box's colors,
         * starting from MAX_VALUE and MIN_VALUE sentinels so the first color sets every bound.
         */
        public final void shrink() {
            int minRed = Integer.MAX_VALUE;
            int minGreen = Integer.MAX_VALUE;
            int minBlue = Integer.MAX_VALUE;
            int maxRed = Integer.MIN_VALUE;
            int maxGreen = Integer.MIN_VALUE;
            int maxBlue = Integer.MIN_VALUE;
            int totalPopulation = 0;
            int[] colors = uniqueColors;
            int[] colorHistogram = histogram;
            for (int i = this.lowerIndex; i <= this.upperIndex; i++) {
                int colorCount = colors[i];
                totalPopulation += colorHistogram[colorCount];
                int r = ColorCutQuantizer.redComponent(colorCount);
                int g = ColorCutQuantizer.greenComponent(colorCount);
                int b = ColorCutQuantizer.blueComponent(colorCount);
                if (r > maxRed) {
                    maxRed = r;
                }
                if (r < minRed) {
                    minRed = r;
                }
                if (g > maxGreen) {
                    maxGreen = g;
                }
                if (g < minGreen) {
                    minGreen = g;
                }
                if (b > maxBlue) {
                    maxBlue = b;
                }
                if (b < minBlue) {
                    minBlue = b;
                }
            }
            this.minRed = minRed;
            this.maxRed = maxRed;
            this.minGreen = minGreen;
            this.maxGreen = maxGreen;
            this.minBlue = minBlue;
            this.maxBlue = maxBlue;
            this.population = totalPopulation;
        }

        /**
         * Averages each 5-bit channel weighted by histogram counts, then expands the result to an
         * 8-bit color. Example: 3 pixels of red 10 and 1 pixel of red 20 give (30 + 20) / 4 =
         * 12.5, which Math.round turns into 13.
         */
        public final ColorPalette.Swatch getAverageSwatch() {
            int[] colors = uniqueColors;
            int[] colorHistogram = histogram;
            int redSum = 0;
            int greenSum = 0;
            int i = this.lowerIndex;
            int blueSum = 0;
            int population = 0;
            while (i <= this.upperIndex) {
                int colorCode = colors[i];
                int count = colorHistogram[colorCode];
                population += count;
                redSum += ColorCutQuantizer.redComponent(colorCode) * count;
                greenSum += ColorCutQuantizer.greenComponent(colorCode) * count;
                blueSum += count * ColorCutQuantizer.blueComponent(colorCode);
                i++;
            }
            // Every index in uniqueColors has a positive count, so a box over at least one of them
            // has a nonzero divisor.
            float totalPopulation = population;
            return new ColorPalette.Swatch(ColorCutQuantizer.packRgb(Math.round(redSum / totalPopulation), Math.round(greenSum / totalPopulation), Math.round(blueSum / totalPopulation)), population);
        }

        public final int getColorCount() {
            return (this.upperIndex + 1) - this.lowerIndex;
        }

        /**
         * Codes are -3 for red, -2 for green and -1 for blue, matching reorderChannels. Ties favor
         * red, then green: ranges 5, 5, 5 give -3, and ranges 2, 7, 7 give -2.
         */
        public final int getLongestDimension() {
            int redRange = this.maxRed - this.minRed;
            int greenRange = this.maxGreen - this.minGreen;
            int blueRange = this.maxBlue - this.minBlue;
            if (redRange >= greenRange && redRange >= blueRange) {
                return -3;
            }
            if (greenRange < redRange || greenRange < blueRange) {
                return -1;
            }
            return -2;
        }

        /**
         * The number of 5-bit color cells the box spans. A single color gives 1, and the largest
         * possible box gives 32 * 32 * 32 = 32768.
         */
        public final int getVolume() {
            return ((this.maxRed - this.minRed) + 1) * ((this.maxGreen - this.minGreen) + 1) * ((this.maxBlue - this.minBlue) + 1);
        }

        /**
         * Shrinks this box to the lower half in place and returns a new box for the upper half, so
         * the caller must re-offer both.
         */
        public final ColorVBox splitBox() {
            if (!canSplit()) {
                throw new IllegalStateException("Can not split a box with only 1 color");
            }
            int splitPoint = findSplitPoint();
            ColorVBox newBox = new ColorVBox(splitPoint + 1, this.upperIndex);
            // The new box is built first because it needs the old upperIndex; shrink then
            // recomputes this box's bounds for the narrower range.
            this.upperIndex = splitPoint;
            shrink();
            return newBox;
        }
    }

    /**
     * Scratch buffer reused by isIgnoredColor for each conversion, so its contents change on every
     * call.
     */
    public final float[] hsl = new float[3];
    public final ColorPalette.Filter[] filters;
    /**
     * Indexed by 15-bit color (red in bits 10 to 14, green in 5 to 9, blue in 0 to 4); each slot
     * counts pixels, and rejected colors are reset to 0.
     */
    public final int[] histogram;
    /**
     * Holds ColorPalette.Swatch objects, built either directly from uniqueColors or from the final
     * boxes.
     */
    public final List quantizedColors;
    public final TimingLogger timingLogger = null;
    /**
     * The 15-bit colors with a nonzero count, filled in ascending order. findSplitPoint later
     * reorders ranges of it.
     */
    public final int[] uniqueColors;

    /**
     * pixels must hold ARGB colors; maxColors caps the palette size.
     */
    public ColorCutQuantizer(int[] pixels, int maxColors, ColorPalette.Filter[] filters) {
        this.filters = filters;
        this.histogram = new int[32768];

        // Each pixel is replaced with its 15-bit quantized value, so the caller's array no longer
        // holds the original colors afterwards.
        for (int i = 0; i < pixels.length; ++i) {
            int quantizedColor = quantizeColor(pixels[i]);
            pixels[i] = quantizedColor;
            int[] histoIndex = this.histogram;
            ++histoIndex[quantizedColor];
        }

        int distinctColorCount = 0;

        // Filtering happens once per distinct color rather than per pixel. Zeroed slots are then
        // skipped by both the count and the fill loop below.
        for (int color = 0; color < 32768; ++color) {
            if (this.histogram[color] > 0 && isIgnoredColor(color)) {
                this.histogram[color] = 0;
            }

            if (this.histogram[color] > 0) {
                ++distinctColorCount;
            }
        }

        this.uniqueColors = new int[distinctColorCount];
        int uniqueIndex = 0;

        // Walking the histogram in index order leaves uniqueColors sorted ascending.
        for (int color = 0; color < 32768; ++color) {
            if (this.histogram[color] > 0) {
                this.uniqueColors[uniqueIndex++] = color;
            }
        }

        // When the distinct colors already fit, each becomes its own swatch with its pixel count.
        // This path does not run isIgnoredSwatch; only quantizeByBoxes does.
        if (distinctColorCount <= maxColors) {
            this.quantizedColors = new ArrayList();

            for (int colorIndex = 0; colorIndex < distinctColorCount; ++colorIndex) {
                int quantizedColor = this.uniqueColors[colorIndex];
                ColorPalette.Swatch swatch = new ColorPalette.Swatch(unpackColor(quantizedColor), this.histogram[quantizedColor]);
                this.quantizedColors.add(swatch);
            }
        } else {
            this.quantizedColors = quantizeByBoxes(maxColors);
        }

    }

    /**
     * Expands a 15-bit color to an opaque 8-bit-per-channel color.
     */
    public static int unpackColor(int color) {
        return packRgb(redComponent(color), greenComponent(color), blueComponent(color));
    }

    /**
     * Shifts a channel left or right by the bit difference, then masks to toBits. Example: 200
     * from 8 to 5 bits is 200 >> 3 = 25, and 25 from 5 to 8 bits is 25 << 3 = 200; 31 expands to
     * 248, not 255.
     */
    public static int scaleBits(int component, int fromBits, int toBits) {
        int result;
        if (toBits > fromBits) {
            result = component << toBits - fromBits;
        } else {
            result = component >> fromBits - toBits;
        }

        return result & (1 << toBits) - 1;
    }

    /**
     * Example: 0xFF8040 gives red 255 >> 3 = 31, green 128 >> 3 = 16 and blue 64 >> 3 = 8, packed
     * as 31744 + 512 + 8 = 32264.
     */
    public static int quantizeColor(int color) {
        int red = scaleBits(Color.red(color), 8, 5);
        int green = scaleBits(Color.green(color), 8, 5);
        int blue = scaleBits(Color.blue(color), 8, 5);
        // Additive operators bind tighter than shifts, so 5 - 0 + 5 is 10 and red lands in bits 10
        // to 14.
        return red << 5 - 0 + 5 | green << 5 | blue;
    }

    /**
     * These three extractors read back the layout built by quantizeColor: 5 bits per channel, blue
     * lowest.
     */
    public static int blueComponent(int color) {
        return color & 31;
    }

    public static int greenComponent(int color) {
        return color >> 5 & 31;
    }

    public static int redComponent(int color) {
        return color >> 10 & 31;
    }

    /**
     * Turns each box into its averaged swatch and drops any swatch a filter rejects, so fewer
     * swatches than boxes may come back.
     */
    public final List buildSwatches(Collection vboxes) {
        ArrayList swatches = new ArrayList(vboxes.size());
        Iterator iterator = vboxes.iterator();

        while (iterator.hasNext()) {
            ColorVBox vbox = (ColorVBox) iterator.next();
            ColorPalette.Swatch swatch = vbox.getAverageSwatch();
            if (!isIgnoredSwatch(swatch)) {
                swatches.add(swatch);
            }
        }

        return swatches;
    }

    /**
     * Orders larger volumes first, so the priority queue's head is the biggest box. Volumes are at
     * most 32768, so the subtraction cannot overflow.
     */
    public static final Comparator VOLUME_COMPARATOR = new Comparator<ColorVBox>() {
        @Override
        public int compare(ColorCutQuantizer.ColorVBox lhs, ColorCutQuantizer.ColorVBox rhs) {
            return rhs.getVolume() - lhs.getVolume();
        }
    };

    public List getQuantizedColors() {
        return this.quantizedColors;
    }

    /**
     * Swaps the chosen channel into the top 5 bits so that a plain integer sort orders mainly by
     * that channel. Each swap is its own inverse, so a second call with the same code restores the
     * layout. Red (-3) needs no change.
     */
    public static void reorderChannels(int[] color, int component, int lowerIndex, int upperIndex) {
        switch (component) {
            case -2:
                // Green is the priority, then Red
                for (int i = lowerIndex; i <= upperIndex; ++i) {
                    int color2 = color[i];
                    color[i] = redComponent(color2) << 5 | greenComponent(color2) << 10 | blueComponent(color2);
                }
                break;
            case -1:
                // Blue is the priority. Then Green
                for (int i = lowerIndex; i <= upperIndex; ++i) {
                    int color3 = color[i];
                    color[i] = blueComponent(color3) << 10 | greenComponent(color3) << 5 | redComponent(color3);
                }
            case -3:
                // Red is already the priority
            default:
                break;
        }
    }

    /**
     * Starts from one box covering every unique color and splits until maxColorCount boxes exist
     * or splitting stops.
     */
    public final List quantizeByBoxes(int maxColorCount) {
        // maxColorCount is used as the queue's initial capacity; PriorityQueue rejects a value
        // below 1.
        PriorityQueue priorityQueue = new PriorityQueue(maxColorCount, VOLUME_COMPARATOR);
        priorityQueue.offer(new ColorVBox(0, this.uniqueColors.length - 1));
        splitBoxes(priorityQueue, maxColorCount);
        return buildSwatches(priorityQueue);
    }

    /**
     * Color.rgb builds the color with full alpha, so every swatch color is opaque.
     */
    public static int packRgb(int r, int g, int b) {
        return Color.rgb(scaleBits(r, 5, 8), scaleBits(g, 5, 8), scaleBits(b, 5, 8));
    }

    /**
     * Converts the 15-bit color to RGB and HSL so the filters can judge it in both forms.
     */
    public final boolean isIgnoredColor(int color) {
        int rgb = unpackColor(color);
        ColorConversions.colorToHsl(rgb, this.hsl);
        return this.isIgnoredHsl(rgb, this.hsl);
    }

    /**
     * A color is ignored if any single filter disallows it; with null or empty filters nothing is
     * ignored.
     */
    public final boolean isIgnoredHsl(int color, float[] hsl) {
        if (this.filters != null && this.filters.length > 0) {
            ColorPalette.Filter[] allFilters = this.filters;
            int count = allFilters.length;

            for (int index = 0; index < count; ++index) {
                ColorPalette.Filter filter = allFilters[index];
                if (!filter.isAllowed(color, hsl)) {
                    return true;
                }
            }
        }

        return false;
    }

    public final boolean isIgnoredSwatch(ColorPalette.Swatch swatch) {
        return isIgnoredHsl(swatch.getRgb(), swatch.getHsl());
    }

    /**
     * Each round polls the head box and offers back both halves, a net gain of one box. The loop
     * ends when the queue reaches maxSize or the polled box is null or holds a single color.
     */
    public final void splitBoxes(PriorityQueue queue, int maxSize) {
        while (queue.size() < maxSize) {
            ColorVBox vbox = (ColorVBox) queue.poll();
            if (vbox != null && vbox.canSplit()) {
                queue.offer(vbox.splitBox());
                queue.offer(vbox);
            } else {
                return;
            }
        }

    }
}
