package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads a bitmap into an ImageView. Builder gathers the options, and LoadRequest performs the
 * load.
 */
public abstract class ImageLoader {
    public static final String TAG = "V5";

    public static String getTag() {
        return TAG;
    }

    /**
     * Starts building an image load.
     * @param context the context used for loading
     * @return a new builder
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * The ImageLoader builder
     */
    public static class Builder {
        public Context context;
        public boolean hasTransformation;
        public Transformation transformation;
        public LoadOptions options;
        public View placeholderView;
        public int fadeDuration = 300;

        /**
         * Builder Constructor
         * @param context the context used for loading
         */
        public Builder(Context context) {
            this.context = context;
            placeholderView = new View(context);
            placeholderView.setTag(ImageLoader.getTag());
            options = new LoadOptions();
        }


        /**
         * Sets the transformation and switches the load to the asynchronous path.
         * @param transformation receives the loaded drawable
         * @return builder
         */
        public Builder withTransformation(Transformation transformation) {
            // This is the only setter of hasTransformation. The flag becomes LoadRequest.crossFade
            // and picks the asynchronous path in into().
            this.hasTransformation = true;
            this.transformation = transformation;
            return this;
        }

        /**
         * Build the request with given bitmap
         * @param bitmap the bitmap to load
         * @return request
         */
        public LoadRequest build(Bitmap bitmap) {
            // options is handed over, not copied. Setter calls on this builder after build() also
            // change requests it already built.
            return new LoadRequest(context, bitmap, options, hasTransformation, transformation);
        }

        /**
         * Set the option MaxWidth
         * @param maxWidth in pixel
         * @return builder
         */
        public Builder setMaxWidth(int maxWidth) {
            this.options.maxWidth = maxWidth;
            return this;
        }

        /**
         * Set the option MaxHeight
         * @param maxHeight in pixel
         * @return builder
         */
        public Builder setMaxHeight(int maxHeight) {
            this.options.maxHeight = maxHeight;
            return this;
        }

    }

    /**
     * The image loader request
     */
    public static class LoadRequest {
        public Context context;
        public Bitmap bitmap;
        public LoadOptions options;
        public boolean crossFade;
        public Transformation transformation;

        /**
         * Request Constructor
         * @param context the context used for loading
         * @param bitmap the bitmap to load
         * @param options the load options
         * @param crossFade whether to load asynchronously
         * @param transformation receives the loaded drawable, may be null
         */
        public LoadRequest(Context context, Bitmap bitmap, LoadOptions options, boolean crossFade, Transformation transformation) {
            this.context = context;
            this.bitmap = bitmap;
            this.options = options;
            this.crossFade = crossFade;
            this.transformation = transformation;
        }

        /**
         * @param request the request object
         * @return the request's transformation
         */
        public static Transformation getTransformation(LoadRequest request) {
            return request.transformation;
        }

        /**
         * Shows the bitmap in the target, or hands the drawable to the transformation if one is set
         * @param target the image view
         */
        public void into(final ImageView target) {
            // Writes the bitmap's size into the shared options before either path reads them.
            options.width = bitmap.getWidth();
            options.height = bitmap.getHeight();
            // On the asynchronous path, the drawable goes to the transformation when one is set,
            // otherwise into target.
            if (crossFade) {
                AsyncDrawableLoader loader = new AsyncDrawableLoader(target.getContext(), bitmap, options, new AsyncDrawableLoader.Callback() {
                    @Override
                    public void onLoaded(BitmapDrawable drawable) {
                        if (getTransformation(LoadRequest.this) == null)
                            target.setImageDrawable(drawable);
                        else
                            getTransformation(LoadRequest.this).apply(drawable);
                    }
                });
                loader.load();
            } else {
                // The synchronous path never consults the transformation; the processed bitmap is
                // shown directly.
                Bitmap resBitmap = BitmapProcessor.process(target.getContext(),
                        bitmap, options);
                // Resources come from the request's context, while processing uses the target
                // view's context.
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resBitmap);
                target.setImageDrawable(drawable);
            }
        }
    }
}
