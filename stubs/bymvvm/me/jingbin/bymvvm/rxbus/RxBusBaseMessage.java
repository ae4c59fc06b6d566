// Replacement of me.jingbin.bymvvm's RxBusBaseMessage, written from the app's callers: a code and its object.
package me.jingbin.bymvvm.rxbus;

public class RxBusBaseMessage {

    private final int code;
    private final Object object;

    public RxBusBaseMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
