package com.velnemex.easyshop.network;

import com.velnemex.easyshop.util.SettingManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services (Gson, RxJava) over one shared OkHttpClient.
 */
public class ApiServiceFactory {

    private static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    private final OkHttpClient client = new OkHttpClient();

    private ApiServiceFactory() {
    }

    public static ApiServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The setting "api_base_url", when set, stands in for the given base URL.
     */
    public <T> T createService(Class<T> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(SettingManager.getInstance().getString("api_base_url", baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
