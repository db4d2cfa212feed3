/*
 * Abstract API for managing loaders keyed by an int id: init, destroy, mark stale and dump. The
 * create factory builds a LoaderManagerImpl from the owner and its store.
 */
package unnamed;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager {

    public static LoaderManager create(StoreOwner owner) {
        // The owner must also be a SavedStateRegistryOwner, or this cast throws
        // ClassCastException.
        return new LoaderManagerImpl(owner, ((SavedStateRegistryOwner)owner).getStore());
    }

    public abstract Loader initLoader(int id, Bundle bundle, LoaderCallbacks callback);

    public abstract void destroyLoader(int id);

    public abstract void markStale();

    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public interface LoaderCallbacks {

        Loader onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader loader, Object data);

        void onLoaderReset(Loader loader);

    }

}
