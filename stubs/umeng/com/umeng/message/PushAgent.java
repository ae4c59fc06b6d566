// Plain stand-in for the Umeng (友盟) SDK, written from the app's callers: push. Nothing is started: there
// is no push service here.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * Empty here, unlike the Umeng SDK, which reports app starts.
     */
    public void onAppStart() {
    }
}
