/*
 * Builds the photos activity, finds its public-photos fragment by tag, and checks that a result
 * carrying the login request code is routed to the sign-in callback, which finishes the activity
 * with a cancelled result.
 */
package com.solsavex.addtext.api.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.facebook.login.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PublicPhotosFragment;

@RunWith(RobolectricTestRunner.class)
public class FacebookPhotosActivityTest {

    @Test
    public void signInResultReachesTheFragmentThroughTheActivity() {
        // setup() runs create, start and resume, so the fragment is attached before it is looked
        // up by tag.
        FacebookPhotosActivity activity = Robolectric.buildActivity(FacebookPhotosActivity.class).setup().get();
        PublicPhotosFragment fragment = (PublicPhotosFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("my.photos.public.fragment");

        // The stand-in can't sign in: the reason stays on screen.
        ShadowLooper.idleMainLooper();
        // The idle just above lets posted UI work run first; the fragment's root view must be a
        // TextView or the cast fails.
        assertEquals("Facebook sign-in is not available", ((TextView) fragment.getView()).getText().toString());

        // A result under the sign-in's request code goes to the sign-in callback, which cancels.
        shadowOf(activity).callOnActivityResult(LoginManager.LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        // Both checks are needed, since finishing alone would also pass with some other result
        // code.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
