/*
 * Contract for an ad view holder: callers query its ready, loaded, paused, attached and displayed
 * flags, attach it to a parent ViewGroup, destroy it, and register a Callback for onReady or
 * onError.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Controls an ad view and reports its state through a callback.
 */
abstract public interface AdViewController
{
    public interface Callback
    {
        public void onReady();
        public void onError( String msg );
    }
    
    abstract public boolean isReady();
    abstract public boolean isLoaded();
    abstract public boolean isPaused();
    abstract public boolean isAttached();
    
    abstract public void attachTo( ViewGroup parent );
    abstract public void destroy();
    abstract public boolean isDisplayed();
    
    abstract public void setCallback( Callback callback );
}
