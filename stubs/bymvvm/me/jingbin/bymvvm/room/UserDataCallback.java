// Replacement of me.jingbin.bymvvm's room UserDataCallback, written from the app's callers.
package me.jingbin.bymvvm.room;

public interface UserDataCallback {

    void onDataNotAvailable();

    void getData(User bean);
}
