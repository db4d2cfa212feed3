/*
 * Processes a bitmap on a background thread and delivers the result as a BitmapDrawable on the
 * main thread. load() submits the work to a shared pool. The worker runs BitmapProcessor.process
 * with the current context, wraps the result with the stored Resources and posts the callback to
 * the main looper.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncDrawableLoader {

    /**
     * One cached pool is shared by every loader, so concurrent loads each get their own thread.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();

    public Callback callback;
    public Resources resources;
    public Bitmap bitmap;
    public LoadOptions options;
    /**
     * The context is held weakly, so contextRef.get() may return null at run time, and that null
     * is passed on to BitmapProcessor.process.
     */
    public WeakReference<Context> contextRef;

    public AsyncDrawableLoader(Context context, Bitmap bitmap, LoadOptions options, Callback callback) {
        resources = context.getResources();
        this.options = options;
        this.callback = callback;
        contextRef = new WeakReference<>(context);
        this.bitmap = bitmap;
    }

    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Context context = contextRef.get();
                Bitmap bitmap = BitmapProcessor.process(context, AsyncDrawableLoader.this.bitmap, options);

                final BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                // With a null callback the bitmap is still processed, but the drawable is dropped.
                if (callback != null) {
                    // Posting to the main looper makes onLoaded run on the main thread rather than
                    // on the pool thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(drawable);
                        }
                    });
                }
            }
        });
    }

    public interface Callback {
        void onLoaded(BitmapDrawable drawable);
    }
}
