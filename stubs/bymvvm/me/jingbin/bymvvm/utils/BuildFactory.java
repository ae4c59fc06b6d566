// Replacement of me.jingbin.bymvvm's BuildFactory, written from the app's callers: one Retrofit service per
// (interface, base URL), built with HttpUtils (so the system property duoyu.server applies here too).
package me.jingbin.bymvvm.utils;

import java.util.HashMap;
import java.util.Map;

import me.jingbin.bymvvm.http.HttpUtils;

public class BuildFactory {

    private static final BuildFactory INSTANCE = new BuildFactory();
    private final Map<String, Object> services = new HashMap<>();

    public static BuildFactory getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T create(Class<T> serviceClass, String baseUrl) {
        String key = serviceClass.getName() + " " + baseUrl;
        Object service = services.get(key);
        if (service == null) {
            service = HttpUtils.getInstance().getBuilder(baseUrl).build().create(serviceClass);
            services.put(key, service);
        }
        return (T) service;
    }
}
