/*
 * Loads one native ad by trying the providers list in order. loadProvider builds an ad for
 * providers[index] with loadCallback; when that ad reports an error, index advances and the next
 * provider loads, until the list runs out and onLoadFailed marks failure. The loading, loaded and
 * failed flags hold the state, which isLoaded and isPaused expose as loading and failed.
 * setCallback hands an already finished result to a listener set after loading ends.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

public class NativeAdLoader implements AdViewController {

  public static final String TAG = "oQ";

  public Context context;
  public String touchpoint;
  public List providers;

  public AdViewController nativeAd;
  public Callback listener;

  public boolean loading = false;
  public boolean loaded = false;
  public boolean failed = false;

  public int index = 0;
  public int attempts = 0;
  public long startTime;

  public NativeAdLoader(Context context, String touchpoint, List providers){

    this.context = context;
    this.touchpoint = touchpoint;
    this.providers = providers;

    // With no providers the loader gets EMPTY_AD and is marked failed at once; setCallback later
    // reports that as onError(null).
    if(providers.isEmpty()){

      nativeAd = NativeAdFactory.EMPTY_AD;

      failed = true;
      return;
    }

    this.startTime = System.currentTimeMillis();

    // Offline, it fails before trying any provider; no listener can be set yet, so only the failed
    // flag records it.
    if(!NetworkUtil.isConnected(context)) {
      onLoadFailed(null);
      return;
    }

    if(nativeAd != null){
      nativeAd.destroy();
    }

    loadProvider(context, touchpoint);
  }

  public final void loadProvider(Context context, String touchpoint) {

    if(nativeAd != null){
      nativeAd.destroy();
    }

    loading = true;

    // index must be below providers.size(), and every element must be an AdUnit or the cast
    // throws.
    AdUnit adUnit = (AdUnit) providers.get(index);
    attempts++;

    Logger.log(TAG, "loading native for touchpoint:" + touchpoint + " provider:" + adUnit.getName());

    nativeAd = NativeAdFactory.create(context, adUnit, touchpoint, loadCallback);
  }

  @Override
  public boolean isReady() {
    return loaded && nativeAd != null && nativeAd.isReady();
  }

  @Override
  public boolean isLoaded() {
    return loading;
  }

  @Override
  public boolean isPaused() {
    return failed;
  }

  @Override
  public boolean isAttached() {
    return nativeAd != null && nativeAd.isAttached();
  }

  @Override
  public void destroy() {

    if (nativeAd != null) {
      nativeAd.destroy();
    }

    loading = false;
    loaded = false;
    failed = false;
  }

  @Override
  public boolean isDisplayed() {
    return isReady() && nativeAd.isDisplayed();
  }

  @Override
  public void attachTo(ViewGroup layout) {

    if (isReady()) {
      nativeAd.attachTo(layout);
    }
  }

  @Override
  public void setCallback(@Nullable Callback listener) {

    this.listener = listener;

    if(listener == null) {
      return;
    }

    Log.d(TAG, "added listener for touchpoint:" + touchpoint);

    // Only when not loading: a finished load replays onReady, and a final failure replays
    // onError(null).
    if(!isLoaded()) {

      if (isReady()) {
        this.listener.onReady();
      }
      else if (isPaused()) {
        this.listener.onError(null);
      }
    }
  }

  public final void setViewVisible(Context context, boolean isShown) {
  }

  public final void onLoadFailed(String message) {

    setViewVisible(context, false);

    failed = true;
    loaded = false;
    loading = false;

    Logger.log(TAG, "Native failed, touchpoint:" + touchpoint + " error=" + message + ", notifying status:" + (listener != null));

    if (listener != null) {
      listener.onError(message);
    }
  }

  public Callback loadCallback = new Callback() {

    @Override
    public void onReady() {

      setViewVisible(NativeAdLoader.this.context, true);

      failed = false;
      loaded = true;
      loading = false;

      Log.d(TAG, "Native success, touchpoint:" + touchpoint + ", notifying status:" + (listener != null));

      if (listener != null) {
        listener.onReady();
      }
    }

    @Override
    public void onError(String message) {

      // With two providers, the first error sets index 1 and loads the second; a second error sets
      // index 2 and ends in onLoadFailed.
      NativeAdLoader.this.index++;

      if(index < providers.size()){
        nativeAd.destroy();
        loadProvider(NativeAdLoader.this.context, touchpoint);
      }
      else {
        onLoadFailed(message);
      }
    }
  };
}
