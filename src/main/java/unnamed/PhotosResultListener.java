package unnamed;

import android.content.Intent;

/**
 * The activity that hosts PublicPhotosFragment: it hands the results of the activities that the
 * Facebook sign-in starts to the callback that the fragment sets.
 */
public interface PhotosResultListener {

    void setResultCallback(ResultCallback resultCallback);

    interface ResultCallback {
        void onResult(int requestCode, int resultCode, Intent data);
    }
}
