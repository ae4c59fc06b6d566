// Plain stand-in for the Pangle (穿山甲) ad SDK, written from the app's callers: a reason offered for disliking an ad.
package com.bytedance.sdk.openadsdk;

public class FilterWord {

    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
