/*
 * Extends MutableLiveData so that each value is handed out once. setValue raises mPending, and the
 * wrapped observer clears it before forwarding the value. A later observe or a re-delivery after
 * rotation then finds the flag false and skips. postValue ends in setValue on the main thread, so
 * it marks the value pending as well.
 */
package com.melrevia.duoyu.base.binding.command;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只发送一次的事件：每次 setValue 后观察者只收到一次，重新订阅（如旋转屏幕）不会再收到旧值
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, t -> {
            // compareAndSet lets only the first observer that sees a value consume it; with
            // several observers, the rest receive nothing.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * 无数据的事件
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
