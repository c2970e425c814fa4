/*
 * Lazily created singleton whose getService asks ApiServiceFactory to build an implementation of
 * the given interface for a base URL.
 */
package com.velnemex.easyshop.api;

import com.velnemex.easyshop.network.ApiServiceFactory;

/**
 * 获取对应的client service
 */

public class ApiClient {
    private static volatile ApiClient instance;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        // Double-checked locking: the volatile field keeps other threads from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public <T> T getService(Class<T> service, String baseUrl) {
        return ApiServiceFactory.getInstance().createService(service, baseUrl);
    }
}
