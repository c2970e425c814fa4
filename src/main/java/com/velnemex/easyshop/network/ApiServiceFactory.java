package com.velnemex.easyshop.network;

import com.velnemex.easyshop.EasyShopApplication;
import com.velnemex.easyshop.util.NetworkUtils;
import com.velnemex.easyshop.util.SettingManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services (Gson, RxJava) over one shared OkHttpClient, whose answers are kept
 * in the app's cache folder: without a network, an answer younger than
 * SettingManager.CACHE_EXPIRE_MS is read from there.
 */
public class ApiServiceFactory {

    /**
     * Created eagerly. All services share one client, and with it the connection pool and cache.
     */
    private static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    /**
     * The cache holds 10 * 1024 * 1024 = 10 MiB under "http" in the app's cache folder.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .cache(new Cache(new File(EasyShopApplication.getCacheDirPath(), "http"), 10 * 1024 * 1024))
            .addInterceptor(chain -> {
                Request request = chain.request();
                // With a network the request goes out unchanged, and the cache follows the
                // server's headers.
                if (!NetworkUtils.isNetworkConnected()) {
                    // onlyIfCached never touches the network; without an entry younger than the
                    // limit, OkHttp answers 504.
                    request = request.newBuilder().cacheControl(new CacheControl.Builder().onlyIfCached()
                            .maxStale(SettingManager.CACHE_EXPIRE_MS, TimeUnit.MILLISECONDS).build()).build();
                }
                return chain.proceed(request);
            })
            .build();

    private ApiServiceFactory() {
    }

    public static ApiServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The setting "api_base_url", when set, stands in for the given base URL.
     */
    public <T> T createService(Class<T> service, String baseUrl) {
        // A new Retrofit instance is built on each call. Retrofit needs the base URL, from the
        // setting or from baseUrl, to end in "/".
        return new Retrofit.Builder()
                .baseUrl(SettingManager.getInstance().getString("api_base_url", baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
