package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's CallbackManager: hands an activity result under one of the
 * SDK's request codes to the handler registered for that code.
 */
public interface CallbackManager {

    interface Handler {

        boolean onActivityResult(int resultCode, Intent data);
    }

    /**
     * True when a handler took the result.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void registerCallback(int requestCode, Handler handler);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                public final Map<Integer, Handler> handlers = new HashMap<>();

                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    Handler handler = handlers.get(requestCode);
                    return handler != null && handler.onActivityResult(resultCode, data);
                }

                @Override
                public void registerCallback(int requestCode, Handler handler) {
                    handlers.put(requestCode, handler);
                }
            };
        }
    }
}
