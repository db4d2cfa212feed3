/*
 * Lists the filters of the effects and adjustments pages as name and factory pairs, and maps a
 * slider progress onto one filter parameter. An adapter calls each Entry's factory once per row. A
 * FilterAdjuster built around one such filter picks a setter, range and starting progress by the
 * filter's runtime type. adjust then writes the scaled value through that setter. Adjusters share
 * nothing; each only holds a reference into its own filter.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.*;

/**
 * The filters of the two EffectsFragment pages, each with its name, and the intensity control of
 * a filter.
 */
public class FilterCatalog {

    /**
     * Each create call on a constructor reference such as GPUImageSepiaToneFilter::new returns a
     * new filter, so two adapters built from the same list never share filter state.
     */
    public interface FilterFactory {
        GPUImageFilter create();
    }

    /**
     * nameRes is a string resource id that EffectsAdapter passes to setText for the row label.
     */
    public static class Entry {
        public final int nameRes;
        public final FilterFactory factory;

        public Entry(int nameRes, FilterFactory factory) {
            this.nameRes = nameRes;
            this.factory = factory;
        }
    }

    /**
     * List order is row order: EffectsAdapter creates one filter per entry in sequence, so an
     * entry's index is its adapter position. Arrays.asList gives a fixed-size list, so add or
     * remove throws UnsupportedOperationException.
     */
    public static final List<Entry> EFFECTS = Arrays.asList(
            new Entry(AppResources.StringIds.effect_aberration, ChromaticAberrationFilter::new),
            new Entry(AppResources.StringIds.effect_glitch, GlitchFilter::new),
            new Entry(AppResources.StringIds.effect_marble, WaveFilter::new),
            new Entry(AppResources.StringIds.effect_horizontal_extrusion, WaveShaderFilter::new),
            new Entry(AppResources.StringIds.effect_grayscale, GPUImageGrayscaleFilter::new),
            new Entry(AppResources.StringIds.effect_sepia, GPUImageSepiaToneFilter::new),
            new Entry(AppResources.StringIds.effect_monochrome, GPUImageMonochromeFilter::new),
            new Entry(AppResources.StringIds.effect_invert, GPUImageColorInvertFilter::new),
            new Entry(AppResources.StringIds.effect_sketch, GPUImageSketchFilter::new),
            new Entry(AppResources.StringIds.effect_cartoonizer, GPUImageToonFilter::new),
            new Entry(AppResources.StringIds.effect_crosshatch, GPUImageCrosshatchFilter::new),
            new Entry(AppResources.StringIds.effect_halftone, GPUImageHalftoneFilter::new),
            new Entry(AppResources.StringIds.effect_emboss, GPUImageEmbossFilter::new),
            new Entry(AppResources.StringIds.effect_posterize, GPUImagePosterizeFilter::new),
            new Entry(AppResources.StringIds.effect_pixelize, GPUImagePixelationFilter::new),
            new Entry(AppResources.StringIds.effect_kuwahara, GPUImageKuwaharaFilter::new),
            new Entry(AppResources.StringIds.effect_vignette, GPUImageVignetteFilter::new),
            new Entry(AppResources.StringIds.effect_swirled, GPUImageSwirlFilter::new),
            new Entry(AppResources.StringIds.effect_bulge_fish_eye, GPUImageBulgeDistortionFilter::new),
            new Entry(AppResources.StringIds.effect_zoom_blur, GPUImageZoomBlurFilter::new),
            new Entry(AppResources.StringIds.effect_haze, GPUImageHazeFilter::new),
            new Entry(AppResources.StringIds.effect_solarization, GPUImageSolarizeFilter::new),
            new Entry(AppResources.StringIds.effect_cga, GPUImageCGAColorspaceFilter::new),
            new Entry(AppResources.StringIds.effect_false_color, GPUImageFalseColorFilter::new),
            new Entry(AppResources.StringIds.effect_luminance_threshold, GPUImageLuminanceThresholdFilter::new),
            new Entry(AppResources.StringIds.effect_threshold, GPUImageThresholdEdgeDetectionFilter::new),
            new Entry(AppResources.StringIds.effect_sobel, GPUImageSobelEdgeDetectionFilter::new),
            new Entry(AppResources.StringIds.effect_laplacian, GPUImageLaplacianFilter::new),
            new Entry(AppResources.StringIds.effect_non_maximum_suppression, GPUImageNonMaximumSuppressionFilter::new),
            new Entry(AppResources.StringIds.effect_weak_pixel, GPUImageWeakPixelInclusionFilter::new),
            new Entry(AppResources.StringIds.effect_dilation, GPUImageDilationFilter::new),
            new Entry(AppResources.StringIds.effect_rgb_dilation, GPUImageRGBDilationFilter::new),
            new Entry(AppResources.StringIds.effect_levels_min, GPUImageLevelsFilter::new));

    /**
     * Every filter type here has a matching FilterAdjuster branch, so each row of this page can be
     * adjusted.
     */
    public static final List<Entry> ADJUSTMENTS = Arrays.asList(
            new Entry(AppResources.StringIds.brightness, GPUImageBrightnessFilter::new),
            new Entry(AppResources.StringIds.contrast, GPUImageContrastFilter::new),
            new Entry(AppResources.StringIds.saturation, GPUImageSaturationFilter::new),
            new Entry(AppResources.StringIds.hue, GPUImageHueFilter::new),
            new Entry(AppResources.StringIds.effect_exposure, GPUImageExposureFilter::new),
            new Entry(AppResources.StringIds.effect_gamma, GPUImageGammaFilter::new),
            new Entry(AppResources.StringIds.effect_highlights, GPUImageHighlightShadowFilter::new),
            new Entry(AppResources.StringIds.effect_sharpen, GPUImageSharpenFilter::new),
            new Entry(AppResources.StringIds.effect_temp, GPUImageWhiteBalanceFilter::new),
            new Entry(AppResources.StringIds.effect_vibrant, GPUImageVibranceFilter::new));

    /**
     * Receives the already scaled parameter value. A lambda can wrap a setter of another type, as
     * the posterize branch does with Math.round.
     */
    public interface FloatSetter {
        void set(float value);
    }

    /**
     * Maps a progress of 0 to 100 onto one parameter of the filter, between min and max. Filters
     * with no such parameter can't be adjusted.
     */
    public static class FilterAdjuster {
        /**
         * Null until a constructor branch matches; canAdjust and adjust treat null as not
         * adjustable.
         */
        public FloatSetter setter;
        /**
         * min and max are the values written at progress 0 and at progress 100.
         */
        public float min;
        public float max;
        /**
         * The slider position last applied or, before any adjust call, the branch's starting
         * value.
         */
        public int progress;

        /**
         * Branches are tried top to bottom and the first instanceof match wins, so a filter that
         * is an instance of two listed types gets the earlier branch. A filter of no listed type
         * leaves setter null.
         */
        public FilterAdjuster(GPUImageFilter filter) {
            // setTime gets 0 to 100, so progress maps one to one: progress 50 gives 50.
            if (filter instanceof GlFilter) {
                use(((GlFilter) filter)::setTime, 0, 100, 50);
            } else if (filter instanceof GPUImageBrightnessFilter) {
                use(((GPUImageBrightnessFilter) filter)::setBrightness, -0.5f, 0.5f, 50);
            } else if (filter instanceof GPUImageContrastFilter) {
                use(((GPUImageContrastFilter) filter)::setContrast, 0, 2, 50);
            } else if (filter instanceof GPUImageSaturationFilter) {
                use(((GPUImageSaturationFilter) filter)::setSaturation, 0, 2, 50);
            } else if (filter instanceof GPUImageHueFilter) {
                // Hue starts at progress 25, which adjust turns into 0 + 360 × 25 / 100 = 90
                // degrees.
                use(((GPUImageHueFilter) filter)::setHue, 0, 360, 25);
            } else if (filter instanceof GPUImageExposureFilter) {
                use(((GPUImageExposureFilter) filter)::setExposure, -2, 2, 50);
            } else if (filter instanceof GPUImageGammaFilter) {
                use(((GPUImageGammaFilter) filter)::setGamma, 0, 2, 50);
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                use(((GPUImageHighlightShadowFilter) filter)::setHighlights, 0, 1, 50);
            } else if (filter instanceof GPUImageSharpenFilter) {
                use(((GPUImageSharpenFilter) filter)::setSharpness, -4, 4, 50);
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                // The starting progress 50 corresponds to 2000 + 6000 × 0.5 = 5000.
                use(((GPUImageWhiteBalanceFilter) filter)::setTemperature, 2000, 8000, 50);
            } else if (filter instanceof GPUImageVibranceFilter) {
                use(((GPUImageVibranceFilter) filter)::setVibrance, -1.2f, 1.2f, 50);
            } else if (filter instanceof GPUImageSepiaToneFilter) {
                use(((GPUImageSepiaToneFilter) filter)::setIntensity, 0, 2, 50);
            } else if (filter instanceof GPUImageMonochromeFilter) {
                use(((GPUImageMonochromeFilter) filter)::setIntensity, 0, 1, 100);
            } else if (filter instanceof GPUImageEmbossFilter) {
                use(((GPUImageEmbossFilter) filter)::setIntensity, 0, 4, 25);
            } else if (filter instanceof GPUImagePosterizeFilter) {
                // setColorLevels takes an int, so the scaled value is rounded: progress 20 gives 1
                // + 49 × 0.2 = 10.8, rounded to 11 levels.
                use(value -> ((GPUImagePosterizeFilter) filter).setColorLevels(Math.round(value)), 1, 50, 20);
            } else if (filter instanceof GPUImagePixelationFilter) {
                // Starting progress 10 corresponds to 1 + 99 × 0.1 = 10.9.
                use(((GPUImagePixelationFilter) filter)::setPixel, 1, 100, 10);
            } else if (filter instanceof GPUImageVignetteFilter) {
                use(((GPUImageVignetteFilter) filter)::setVignetteStart, 0, 1, 30);
            } else if (filter instanceof GPUImageSwirlFilter) {
                use(((GPUImageSwirlFilter) filter)::setAngle, 0, 2, 50);
            } else if (filter instanceof GPUImageBulgeDistortionFilter) {
                // Scale runs from -1 to 1; the start 75 corresponds to -1 + 2 × 0.75 = 0.5.
                use(((GPUImageBulgeDistortionFilter) filter)::setScale, -1, 1, 75);
            } else if (filter instanceof GPUImageZoomBlurFilter) {
                use(((GPUImageZoomBlurFilter) filter)::setBlurSize, 0, 2.5f, 40);
            } else if (filter instanceof GPUImageHazeFilter) {
                use(((GPUImageHazeFilter) filter)::setDistance, -0.3f, 0.3f, 70);
            } else if (filter instanceof GPUImageSolarizeFilter) {
                use(((GPUImageSolarizeFilter) filter)::setThreshold, 0, 1, 50);
            } else if (filter instanceof GPUImageLuminanceThresholdFilter) {
                use(((GPUImageLuminanceThresholdFilter) filter)::setThreshold, 0, 1, 50);
            } else if (filter instanceof GPUImageHalftoneFilter) {
                // The narrow range gives fine control: progress 20 maps to 0.05 × 0.2 = 0.01.
                use(((GPUImageHalftoneFilter) filter)::setFractionalWidthOfAPixel, 0, 0.05f, 20);
            } else if (filter instanceof GPUImageCrosshatchFilter) {
                use(((GPUImageCrosshatchFilter) filter)::setCrossHatchSpacing, 0, 0.06f, 50);
            }
        }

        /**
         * Only records setter, range and starting progress. It does not call the setter, so the
         * filter keeps its own parameter value until adjust runs.
         */
        public final void use(FloatSetter setter, float min, float max, int progress) {
            this.setter = setter;
            this.min = min;
            this.max = max;
            this.progress = progress;
        }

        /**
         * EffectsAdapter uses this to show the settings control only on the selected row, and only
         * when its filter can be adjusted.
         */
        public boolean canAdjust() {
            return setter != null;
        }

        public int getProgress() {
            return progress;
        }

        /**
         * For a filter that cannot be adjusted, nothing changes, not even progress.
         */
        public void adjust(int progress) {
            if (setter == null) {
                return;
            }
            this.progress = progress;
            // Linear mapping with float division: contrast at progress 25 gives 0 + 2 × 25 / 100 =
            // 0.5, and brightness at 0 gives -0.5. Progress outside 0 to 100 is passed through
            // unclamped, so the value lands outside min and max.
            setter.set(min + (max - min) * progress / 100f);
        }
    }
}
