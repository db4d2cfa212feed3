/*
 * Hosts the public photos fragment in a container and relays activity results to it. Callers start
 * it with launch for a result; the fragment registers a ResultCallback through setResultCallback,
 * and onActivityResult hands it every result whose request code ResultUtils accepts.
 */
package com.solsavex.addtext.api.fb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.solsavex.addtext.R;

import unnamed.PhotosResultListener;
import unnamed.PublicPhotosFragment;
import unnamed.ResultUtils;

public class FacebookPhotosActivity extends AppCompatActivity implements PhotosResultListener {

    private ResultCallback resultCallback;

    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FacebookPhotosActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_photos_activity);

        // Add the fragment on initial activity setup
        PublicPhotosFragment photosFragment = new PublicPhotosFragment();
        // After recreation the fragment manager restores the tagged fragment itself, so adding
        // only when the tag is absent keeps one copy.
        if (getSupportFragmentManager().findFragmentByTag("my.photos.public.fragment") == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fb_photos_container, photosFragment, "my.photos.public.fragment")
                    .commit();
        }
    }

    @Override
    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The callback must be registered before a handled result arrives, as it is called without
        // a null check.
        if (ResultUtils.isHandled(requestCode)) resultCallback.onResult(requestCode, resultCode, data);
        // Calling super still lets the fragment manager dispatch the result as usual.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
