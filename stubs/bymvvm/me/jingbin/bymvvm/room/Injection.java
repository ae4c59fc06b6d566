// Replacement of me.jingbin.bymvvm's room Injection, written from the app's callers: there is no user database here,
// so the stored user is never available.
package me.jingbin.bymvvm.room;

public class Injection {

    private static final Injection INSTANCE = new Injection();

    public static Injection get() {
        return INSTANCE;
    }

    public void getSingleBean(UserDataCallback callback) {
        callback.onDataNotAvailable();
    }
}
