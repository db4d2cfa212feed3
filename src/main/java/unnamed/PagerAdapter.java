/*
 * Abstract base for a paging adapter, where subclasses supply the page count, create and destroy
 * pages and match views to page objects. The ViewGroup-taking hooks startUpdate, setPrimaryItem
 * and finishUpdate each forward to a View-taking hook that does nothing unless it is overridden.
 * Data-set observers register with one shared DataSetObservable, while setObserver keeps a
 * separate single observer under the instance lock.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * The {@code PagerAdapter} serves the views used to represent the pages of a pager.
 */
public abstract class PagerAdapter {

    public abstract boolean isViewFromObject(View view, Object object);
    public abstract int getCount();

    public abstract void destroyItem(ViewGroup container, int position, Object object);
    public abstract Object instantiateItem(ViewGroup container, int position);
    public CharSequence getPageTitle(int position) { return null; }
    /**
     * Every page defaults to a width factor of 1 unless a subclass overrides this.
     */
    public float getPageWidth(int position) {
        return 1.f;
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {

        observable.unregisterObserver(observer);
    }

    public void registerDataSetObserver(DataSetObserver observer) {

        observable.registerObserver(observer);
    }

    public void startUpdate(ViewGroup container) { startUpdateView(container); }

    public void startUpdateView(View container) {
        // default empty handler
    }


    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        setPrimaryItemView(container, position, object);
    }

    public void restoreState(Parcelable state, ClassLoader classLoader) {
    }

    /**
     * Saves no state by default, and restoreState ignores whatever it is given.
     */
    public Parcelable saveState() {

        return null;
    }

    public void setPrimaryItemView(View container, int position, Object object) {
        // default empty handler
    }

    public void finishUpdate(ViewGroup container) {

        finishUpdateView(container);
    }

    public void finishUpdateView(View container) {
        // default empty handler
    }

    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public void setObserver(DataSetObserver observer) {

        synchronized (this) {
            this.observer = observer;
        }
    }

    /**
     * Returns -1 for every object unless a subclass overrides it.
     */
    public int getItemPosition(Object object) {

        // position unchanged
        return -1;
    }
}
