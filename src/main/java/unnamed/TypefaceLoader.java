/*
 * Loads one font for a FontPreviewable and applies it only while this loader is not cancelled and
 * is still the setter's current worker, as getTypefaceWorkerTask reports. load either downloads
 * the file directly or asks the font provider through UriProvider, and falls back to the download
 * when that request fails. The download runs in an AsyncTask that reuses a cached file or fetches
 * the URL into it. applyTypeface and onPostExecute then update the setter and the listener.
 * Callers use needsReload to cancel a worker loading a different font before starting a new one.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.core.provider.FontsContractCompat;

import com.solsavex.addtext.AddTextApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper to load typeface and assign to a view
 */
public class TypefaceLoader {

    public Font fontInfo;
    public String fontName;
    public boolean useTypeface;
    public WeakReference contextRef; //weak reference to avoid leak
    public Handler handler;

    /**
     * Set by cancelLoad and never cleared here. doInBackground, onPostExecute and applyTypeface
     * all read it, so a cancelled loader never applies a later result.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();

    /**
     * Holds the newest download task and is null until downloadFont runs; a pending provider
     * request is not cancelled through it and is only filtered by the flag in applyTypeface.
     */
    public AsyncTask worker;

    public TypefaceListener listener;

    /**
     * Only the setter, held weakly, and the handler are set here; fontInfo, fontName and
     * useTypeface stay unset until load runs.
     */
    public TypefaceLoader(FontPreviewable typefaceSetter, Handler handler) {
        this.contextRef = new WeakReference(typefaceSetter);
        this.handler = handler;
    }

    public interface TypefaceListener {
        void onFontLoaded(String fontFullName, Typeface typeface);
    }

    /**
     * The flag is set before the task is cancelled, so background checks that run in between
     * already see it. cancel(true) may interrupt the download thread, which shows up as an
     * InterruptedIOException that is deliberately not logged.
     */
    public final void cancelLoad() {
        cancelled.set(true);
        if (worker != null) {
            worker.cancel(true);
        }
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    /**
     * Comparing this result with this is how a stale loader detects that the setter has moved on
     * to another loader.
     */
    public static TypefaceLoader workerOf(FontPreviewable typefaceSetter) {
        if (typefaceSetter != null) {
            return typefaceSetter.getTypefaceWorkerTask();
        }
        return null;
    }

    /**
     * Load the typeface for the given font and call callback when
     * the font is loaded and available to use.
     */
    public void load(final Font fontInfo,
                     String fontName,
                     boolean useTypeface,
                     final Runnable onFallbackListener) {
        // These are stored before any asynchronous path starts, because the callbacks and
        // applyTypeface read them from the fields.
        this.fontName = fontName;
        this.fontInfo = fontInfo;
        this.useTypeface = useTypeface;

        // Fonts that FontSources marks for direct download skip the provider request entirely.
        if (FontSources.isDirectDownload(fontInfo.getName())) {
            downloadFont(fontInfo);
        } else {
            final FontsContractCompat.FontRequestCallback callback = new FontsContractCompat.FontRequestCallback() {
                @Override
                public void onTypefaceRetrieved(final Typeface result) {
                    applyTypeface(result);
                }

                @Override
                public void onTypefaceRequestFailed(int reason) {
                    Logger.log("kakash", "Failed font=" + TypefaceLoader.this.fontInfo + " reason=" + reason);
                    // Any provider failure, whatever the reason code, falls back to a direct
                    // download.
                    downloadFont(fontInfo);
                }
            };
            UriProvider.requestFont(fontInfo, handler, callback);
        }
    }

    /**
     * Download the given font file directly from its url
     */
    public final void downloadFont(final Font fontInfo) {
        // Each call replaces worker, so cancelLoad only reaches the newest task.
        worker = new AsyncTask<Void, Void, Typeface>() {

            @Override
            protected Typeface doInBackground(Void... params) {
                if (isCancelled()) {
                    return null;
                }

                // The file name comes from the display name, so a font downloaded once is reused
                // by later loaders without network access.
                File fontPath = BackupPaths.getGoogleFontFile(fontInfo.getDisplayName());
                HttpURLConnection urlConnection = null;
                try {
                    if (fontPath.exists()) {
                        return Typeface.createFromFile(fontPath);
                    }

                    if (!NetworkUtil.isConnected(AddTextApplication.getInstance())) {
                        AnalyticsEvents.logError("directFontDownload_no_net");
                        return null;
                    }

                    if (StringUtils.isEmpty(fontInfo.getUrl())) {
                        AnalyticsEvents.logError("directFontDownload_url_empty");
                        return null;
                    }

                    URL url = new URL(fontInfo.getUrl());
                    urlConnection = (HttpURLConnection) url.openConnection();

                    // Checked again after opening the connection, since cancellation can arrive at
                    // any point in the background work.
                    if (isCancelled()) {
                        AnalyticsEvents.logError("directFontDownload_canceled");
                        return null;
                    }

                    // getResponseCode performs the request. Only 200 writes the file; any other
                    // code, such as 404, is logged as directFontDownload_status_404 and gives
                    // null.
                    int responseCode = urlConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        // If the copy or createFromFile throws, the catch deletes the partly
                        // written file, so the exists check above cannot later load it.
                        FileUtils.copyStream(urlConnection.getInputStream(), new FileOutputStream(fontPath));
                        return Typeface.createFromFile(fontPath);
                    } else {
                        AnalyticsEvents.logError("directFontDownload_status_" + responseCode);
                        return null;
                    }
                } catch (Exception e) {
                    if (fontPath.exists()) {
                        try {
                            fontPath.delete();
                        } catch (Exception exception) {
                            ErrorLog.logException("directFontDownload delete", exception);
                        }
                    }

                    // An interrupted read is the expected result of cancel(true), so only other
                    // failures are logged, together with the connectivity at that moment.
                    if (!(e instanceof InterruptedIOException)) {
                        ErrorLog.logException("directFontDownload net=" + NetworkUtil.
                                isConnected(AddTextApplication.getInstance()), e);
                    }

                    return null;
                } finally {
                    // urlConnection is still null on returns that happen before openConnection,
                    // such as the cached-file path.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(Typeface typeface) {
                // A null result covers no network, an empty URL, a non-200 status, cancellation
                // and errors. Unless this loader was cancelled or replaced, all of them show the
                // connection-error text and detach this loader from the setter.
                if (typeface != null) {
                    applyTypeface(typeface);
                } else {
                    Logger.log("kakash2", "Failed font=" + fontInfo.getDisplayName());
                    final FontPreviewable fontPreviewable = (FontPreviewable) contextRef.get();
                    if (fontPreviewable != null && !TypefaceLoader.this.isCancelled()
                            && TypefaceLoader.this == workerOf(fontPreviewable)) {
                        fontPreviewable.setPreviewTypeface(null, AddTextApplication.getInstance().getString(R.string.gen_connection_error));
                        fontPreviewable.setFontFullNameUnique(fontInfo.getDisplayName());
                        // With the worker cleared, a later needsReload for the same font returns
                        // true and the load can be retried.
                        fontPreviewable.setTypefaceWorkerTask(null);
                    }
                }
            }
        };
        worker.execute(new Void[0]);
    }

    /**
     * Called from the provider callback or from onPostExecute. It returns quietly when cancelled,
     * when there is no typeface, or when the setter now belongs to another loader.
     */
    public final void applyTypeface(final Typeface typeface) {
        if (isCancelled()) {
            return;
        }

        if (contextRef == null || typeface == null) {
            return;
        }

        final FontPreviewable fontPreviewable = (FontPreviewable) contextRef.get();
        // A setter that has been collected makes workerOf return null, which differs from this, so
        // the method also returns here.
        if (this != workerOf(fontPreviewable)) {
            return;
        }

        if (fontPreviewable != null) {
            // With useTypeface false the preview shows the default typeface under fontName, but
            // the listener still receives the loaded typeface.
            fontPreviewable.setPreviewTypeface(useTypeface ? typeface : Typeface.DEFAULT, fontName);
            fontPreviewable.setFontFullNameUnique(fontInfo.getDisplayName());

            if (listener != null) {
                listener.onFontLoaded(fontInfo.getDisplayName(), typeface);
            }
        }
    }

    public void setListener(TypefaceListener listener) {
        this.listener = listener;
    }

    public Font getFontInfo() {
        return fontInfo;
    }

    /**
     * Cancel any previous loading of a different font and return true if the font
     * has to be loaded. Return false if the same font is already being loaded.
     */
    public static boolean needsReload(String fontFullName, FontPreviewable fontPreviewable) {
        TypefaceLoader workerTask = workerOf(fontPreviewable);
        if (workerTask != null) {
            String displayedFont = workerTask.getFontInfo().getDisplayName();
            // A worker whose display name is null is always replaced. Example: a worker loading
            // "Roboto" is cancelled for "Lobster" and true is returned, while a request for
            // "Roboto" returns false and the running load continues.
            if (displayedFont == null || !displayedFont.equals(fontFullName)) {
                //load new font
                workerTask.cancelLoad();
            } else {
                return false;
            }
        }
        // Also true when no worker is attached; a cancelled worker stays recorded on the setter
        // until the caller installs a new one.
        return true;
    }
}
