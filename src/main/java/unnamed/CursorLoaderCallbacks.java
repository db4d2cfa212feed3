/*
 * Loads image file paths from the MediaStore external images table, newest first by date_modified,
 * and hands them to a BaseGridAdapter. onCreateLoader builds the CursorLoader with an optional
 * path filter and row limit. onLoadFinished passes the cursor to handleCursor. handleCursor reads
 * the _data column on a background AsyncTask, keeps only paths that contain a slash and exist on
 * disk, and delivers the list through setImagePaths. loadTask holds the latest task, which a new
 * cursor or cancelLoad cancels.
 */
package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.solsavex.addtext.AddTextApplication;

import java.io.File;
import java.util.ArrayList;

public class CursorLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * The latest background reading task, cancelled before it is replaced.
     */
    public AsyncTask loadTask;
    public final BaseGridAdapter resultSink;
    /**
     * When non-null, a substring matched against _data with LIKE. It is read only when the loader
     * is created.
     */
    public String searchPath;
    /**
     * Maximum number of rows. The one-argument constructor sets -1, and any value of zero or less
     * turns limiting off.
     */
    public int limit;

    public CursorLoaderCallbacks(BaseGridAdapter adapter) {
        this(adapter, -1);
    }

    public CursorLoaderCallbacks(BaseGridAdapter adapter, int targetSize) {
        this.resultSink = adapter;
        this.limit = targetSize;
    }

    public void cancelLoad() {
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
    }

    public void handleCursor(Loader<Cursor> loader, Cursor cursor) {
        Log.d("qaqash", "onLoadFinished");
        // A null or closed cursor is ignored: no task starts and the adapter is not notified.
        if (cursor != null && !cursor.isClosed()) {
            int pathColumn = cursor.getColumnIndex("_data");
            int count = cursor.getCount();
            // The count is capped here only when DeviceSupport.limitsCursorCount() is true and a
            // positive limit is set.
            if (DeviceSupport.limitsCursorCount() && this.limit > 0 && count > this.limit) {
                count = this.limit;
            }
            // The count is copied into a final local so the anonymous task can capture it, e.g.
            // 500 rows with limit 100 and limiting enabled gives 100.
            final int maxCount = count;
            // The previous task is cancelled first, so its result is not delivered: onPostExecute
            // checks isCancelled.
            if (this.loadTask != null) {
                this.loadTask.cancel(true);
            }
            resultSink.onLoadStarted();
            this.loadTask = new AsyncTask<Void, Void, ArrayList<String>>() {
                @Override
                protected ArrayList<String> doInBackground(Void... params) {
                    Log.d("qaqash", "startingbackground");
                    // The capacity is maxCount, though filtering may keep fewer paths.
                    ArrayList<String> paths = new ArrayList<String>(maxCount);
                    int i = 0;
                    while (i < maxCount) {
                        try {
                            // Cancellation is checked on each row, so a replaced task stops early
                            // and returns null.
                            if (isCancelled()) {
                                return null;
                            }
                            // If the cursor is closed during the loop, reading stops and the paths
                            // gathered so far are kept.
                            if (cursor.isClosed()) {
                                break;
                            }
                            String path;
                            try {
                                cursor.moveToPosition(i);
                                path = cursor.getString(pathColumn);
                            } catch (Exception caughtException) {
                                // Unreadable rows are skipped.
                                i++;
                                continue;
                            }
                            // Rows whose path is null, has no slash or names a missing file are
                            // dropped, e.g. the row of a deleted photo.
                            if (path != null && path.contains("/") && new File(path).exists()) {
                                if (isCancelled()) {
                                    break;
                                }
                                paths.add(path);
                            }
                            i++;
                        } catch (RuntimeException exception) {
                            // Any other runtime failure is logged and ends the loop. The paths
                            // gathered so far are returned unless the task was cancelled.
                            ErrorLog.logException(exception);
                            break;
                        }
                    }
                    if (isCancelled()) {
                        return null;
                    } else {
                        return paths;
                    }
                }

                @Override
                protected void onPostExecute(ArrayList<String> fileList) {
                    if (!isCancelled()) {
                        resultSink.setImagePaths(fileList);
                    }
                }
            };

            Log.d("qaqash", "onloadfinised");
            // Runs on the shared thread pool rather than the serial default executor.
            this.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        this.handleCursor(loader, data);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int arg1, Bundle arg2) {
        Log.d("qaqash", "onCreateLoader");
        String[] fields = new String[]{"_data", "_id", "_data", "orientation", "date_modified"};
        String order = null;
        // With device support and a positive limit, the limit goes into the sort order, e.g. limit
        // 100 gives "date_modified DESC LIMIT 100". Otherwise only the check in handleCursor can
        // cap the rows.
        if (DeviceSupport.supportsSortOrderLimit() && this.limit > 0) {
            order = "date_modified DESC" + " LIMIT " + this.limit;
        } else {
            order = "date_modified DESC";
        }
        String search = null;
        String[] searchArgs = null;
        if (this.searchPath != null) {
            search = "_data LIKE ?";
            // The path is bound as an argument wrapped in % wildcards so it matches anywhere in
            // _data, e.g. Camera becomes %Camera%.
            searchArgs = new String[]{"%" + this.searchPath + "%"};
        }
        return new CursorLoader(AddTextApplication.getInstance(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fields, search, searchArgs, order);
    }
}
