/*
 * Drives the Facebook sign-in from a fragment. onCreate registers a login callback with a
 * CallbackManager and, through PhotosResultListener, routes the host activity's results into that
 * manager, so the host must implement that interface. onViewCreated then either finishes at once
 * when an access token already exists or starts login asking for user_photos. Success and cancel
 * end the host activity with a result; an error only replaces the loading text with its message.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/**
 * Signs in to Facebook with access to the user's photos, then returns to the caller of
 * FacebookPhotosActivity: RESULT_OK once signed in, RESULT_CANCELED when the user cancels. A
 * failed sign-in stays on screen with its reason.
 */
public class PublicPhotosFragment extends Fragment {

    public CallbackManager callbackManager;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        ((PhotosResultListener) requireActivity()).setResultCallback(callbackManager::onActivityResult);
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                finishWith(Activity.RESULT_OK);
            }

            @Override
            public void onCancel() {
                finishWith(Activity.RESULT_CANCELED);
            }

            @Override
            public void onError(FacebookException error) {
                // statusText is null before onCreateView, so an error that arrives then is not
                // shown.
                if (statusText != null) {
                    statusText.setText(error.getMessage());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        statusText = new TextView(inflater.getContext());
        // These values are pixels, not dp.
        statusText.setPadding(48, 48, 48, 48);
        statusText.setText(R.string.gen_loading);
        return statusText;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // An existing token skips the login screen.
        if (AccessToken.getCurrentAccessToken() != null) {
            finishWith(Activity.RESULT_OK);
        } else {
            LoginManager.getInstance().logInWithReadPermissions(getActivity(), Collections.singletonList("user_photos"));
        }
    }

    public final void finishWith(int resultCode) {
        Activity activity = getActivity();
        // getActivity() is null once the fragment is detached, so a late callback does nothing.
        if (activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }
}
