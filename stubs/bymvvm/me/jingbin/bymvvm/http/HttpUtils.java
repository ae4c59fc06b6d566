// Replacement of me.jingbin.bymvvm's HttpUtils, written from the app's callers: a Retrofit.Builder for a base URL,
// on OkHttp, with a Gson converter and the RxJava2 call adapter. The system property duoyu.server (e.g.
// http://127.0.0.1:PORT/), when set, replaces the scheme, host and port of every request; the path is kept.
package me.jingbin.bymvvm.http;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(serverUrl(chain.request().url())).build()))
            .build();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public Retrofit.Builder getBuilder(String baseUrl) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * 服务器地址：设置了 duoyu.server 时换成它的协议、主机和端口
     */
    private static HttpUrl serverUrl(HttpUrl url) {
        String server = System.getProperty("duoyu.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl to = HttpUrl.get(server);
        return url.newBuilder()
                .scheme(to.scheme())
                .host(to.host())
                .port(to.port())
                .build();
    }
}
