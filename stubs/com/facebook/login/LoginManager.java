package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager (a sign-in service that can't be had here: it needs
 * a registered Facebook app id, the Facebook app or a browser). A sign-in can't start, so the
 * registered callback hears an error on the main thread.
 */
public class LoginManager {

    public static final int LOGIN_REQUEST_CODE = FacebookSdk.CALLBACK_REQUEST_CODE_OFFSET;

    public static LoginManager instance;

    public FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        // A sign-in activity would answer under this code; none is ever started.
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            callback.onCancel();
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onError(new FacebookException("Facebook sign-in is not available"));
            }
        });
    }
}
