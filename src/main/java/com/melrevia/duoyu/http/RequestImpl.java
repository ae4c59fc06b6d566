/*
 * Callback contract for a request: its result, a failure, and the subscription Disposable.
 */
package com.melrevia.duoyu.http;

import io.reactivex.disposables.Disposable;

public interface RequestImpl {

    /**
     * 成功
     */
    void loadSuccess(Object object);

    void loadFailed();

    void addSubscription(Disposable disposable);
}
