/*
 * Retrofit interface with two GET calls that return RxJava Observables, one for search suggestions
 * and one for category goods. Each call takes its query string from the given map.
 */
package com.velnemex.easyshop.api;

import com.velnemex.easyshop.entity.CategoryRecommand;
import com.velnemex.easyshop.entity.TaobaoSearchKeyword;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SuggestService {

    @GET("/sug?")
    Observable<TaobaoSearchKeyword> searchSuggest(@QueryMap Map<String, String> params);

    /**
     * Only the category call sends these fixed JSON content-type and user-agent headers.
     */
    @Headers({"Content-Type:application/json",
            "User-Agent:fanhuan/4.7.0(Android;Android 5.1.1;Scale/2.00)"})
    @GET("/Good/GetCategoryGoodInfo?")
    Observable<CategoryRecommand> getCategoryGoodInfo(@QueryMap Map<String, String> params);
}
