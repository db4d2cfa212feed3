/*
 * Process-wide typeface cache for font previews, keyed by a font's display name. loadTypeface
 * applies a cached Typeface to a FontPreviewable directly. On a miss it starts a TypefaceLoader on
 * a lazily created background handler thread. The loader reports back through onFontLoaded, which
 * stores the result in the LRU cache. The cache capacity comes from a tenth of the maximum heap,
 * and each entry counts a fixed weight.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.solsavex.addtext.AddTextApplication;

public class FontCache implements TypefaceLoader.TypefaceListener {

    private static final String LOG_TAG = "kashe";
    /**
     * Created when the class loads, so the constructor runs then and
     * AddTextApplication.getInstance must already return a usable Context.
     */
    public static FontCache instance = new FontCache();
    public FontLruCache cache;
    public Handler handler;
    public final String loadingText;

    public static int calculateCacheSize(float percent) {
        if (percent < .01f || percent > .8f) {
            throw new IllegalArgumentException("calculateCacheMemSize - percent must be between 0.01 and 0.8 (inclusive)");
        }
        // Result is in kilobytes. For example, percent 0.1 with a 256 MB max heap gives round(0.1
        // × 268435456 / 1024) = 26214.
        return Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
    }

    public FontCache() {
        initCache();
        Context context = AddTextApplication.getInstance();
        // The loading label is read once here and is later shown as the preview text while a
        // typeface loads.
        loadingText = context.getString(R.string.gen_loading);
    }

    public static FontCache getInstance() {
        return instance;
    }


    @Override
    public void onFontLoaded(String fontPath, Typeface typeface) {
        // Called when a TypefaceLoader finishes. The typeface is stored under its path so that
        // later loadTypeface calls for that path hit the cache.
        cache.put(fontPath, typeface);
        Logger.log(LOG_TAG, "put into cache for path=" + fontPath);
    }

    public final Handler getHandler() {
        // A single "fonts" HandlerThread is created and started on first use, and it must be
        // started before its Looper is requested. Later calls reuse the same handler.
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }

    public Typeface getCachedTypeface(String fontPath) {
        return (Typeface) cache.get(fontPath);
    }

    public final void initCache() {
        // Capacity is calculateCacheSize(0.1f). sizeOf charges every entry 100 against it
        // regardless of the typeface, so 26214 units would correspond to about 262 entries.
        cache = new FontLruCache(calculateCacheSize(0.1f)) {

            @Override
            public void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
                logEntryRemoved(evicted, (String) key, (Typeface) oldValue, (Typeface) newValue);
            }

            @Override
            public int sizeOf(Object key, Object value) {
                return computeWeight((String) key, (Typeface) value);
            }

            // Every cached typeface counts with the same fixed weight.
            public int computeWeight(String path, Typeface typeface) {
                return 100;
            }

            public void logEntryRemoved(boolean evicted, String fontPath, Typeface oldTypeface,
                                        Typeface newTypeface) {
                Logger.log(LOG_TAG, "cache entryRemoved path=" + fontPath);
            }
        };
    }


    public void loadTypeface(String fontId, Font font, FontPreviewable fontPreviewable, boolean updateUI, Runnable callback) {
        Typeface typeface;
        // The display name is both the cache key and the name recorded on the preview. A null name
        // returns without touching the preview.
        String fontPath = font.getDisplayName();
        if (fontPath == null) {
            return;
        }
        // A null cache is treated as a miss.
        FontLruCache fontLruCache = this.cache;
        if (fontLruCache != null) {
            typeface = (Typeface) fontLruCache.get(fontPath);
        } else {
            typeface = null;
        }
        if (typeface != null) {
            Logger.log(LOG_TAG, "cache hit for path=" + fontPath);
            // On a hit, any loader still attached to the preview is cancelled and detached before
            // the cached typeface is applied.
            TypefaceLoader typefaceLoader = fontPreviewable.getTypefaceWorkerTask();
            if (typefaceLoader != null) {
                typefaceLoader.cancelLoad();
                fontPreviewable.setTypefaceWorkerTask(null);
            }

            // When updateUI is false the preview gets Typeface.DEFAULT instead of the cached face,
            // still labelled with fontId.
            fontPreviewable.setPreviewTypeface(!updateUI ? Typeface.DEFAULT : typeface, fontId);
            fontPreviewable.setFontFullNameUnique(fontPath);

        } else if (TypefaceLoader.needsReload(fontPath, fontPreviewable)) {
            // A new loader is created only when TypefaceLoader.needsReload allows it. This cache
            // is set as its listener so the result lands in onFontLoaded.
            TypefaceLoader newLoader = new TypefaceLoader(fontPreviewable, getHandler());
            newLoader.setListener(this);

            // The loader is attached before load is called, so a later call for the same preview
            // can find it and cancel it on a cache hit.
            fontPreviewable.setTypefaceWorkerTask(newLoader);
            fontPreviewable.setPreviewTypeface(null, loadingText);
            fontPreviewable.setFontFullNameUnique(fontPath);

            newLoader.load(font, fontId, updateUI, callback);
        } else if (!fontPreviewable.getTypefaceWorkerTask().getFontInfo().getDisplayName().equals(fontPreviewable.getFontFullNameUnique() )) {
            Log.d("kakash", "major tom problem");
            AnalyticsEvents.logError("major_tom_problem");
        }
    }

}
