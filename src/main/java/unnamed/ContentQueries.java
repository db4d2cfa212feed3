/*
 * Runs a ContentResolver query that can be cancelled through the signal of an optional holder. The
 * platform OperationCanceledException is turned into the androidx one, and other exceptions
 * propagate unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

public abstract class ContentQueries {
    public static Cursor queryWithCancellation(ContentResolver cr, Uri uri, String[] proj, String sel, String[] selArgs, String sortOrder, CancellationSignalHolder signalHolder) {
        CancellationSignal signal;
        Cursor cursor = null;
        try {
            // With a null holder the query runs with no cancellation signal.
            if (signalHolder != null) {
                // The holder's result is cast to CancellationSignal, so an object of another type
                // throws ClassCastException.
                signal = (CancellationSignal) signalHolder.getSignal();
            } else {
                signal = null;
            }
            cursor = QueryHelper.query(cr, uri, proj, sel, selArgs, sortOrder, signal);
        } catch (Exception e) {
            if (!(e instanceof OperationCanceledException)) {
                // Precise rethrow lets this compile without a throws clause, because the try block
                // throws only unchecked exceptions.
                throw e;
            }
            throw new androidx.core.os.OperationCanceledException();
        }
        return cursor;
    }

    public abstract static class QueryHelper {
        public static Cursor query(ContentResolver cr, Uri uri, String[] proj, String sel, String[] selArgs, String sortOrder, CancellationSignal cancellationSignal) {
            return cr.query(uri, proj, sel, selArgs, sortOrder, cancellationSignal);
        }
    }
}
