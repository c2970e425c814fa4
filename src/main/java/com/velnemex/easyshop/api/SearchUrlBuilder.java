/*
 * Singleton that builds the mobile Taobao search page URL for a keyword, using a fixed pid
 * parameter.
 */
package com.velnemex.easyshop.api;

public class SearchUrlBuilder {
    private volatile static SearchUrlBuilder instance;

    private SearchUrlBuilder() {
    }

    public static SearchUrlBuilder getInstance() {
        if (instance == null) {
            synchronized (SearchUrlBuilder.class) {
                if (instance == null) {
                    instance = new SearchUrlBuilder();
                }
            }
        }
        return instance;
    }

    public String buildSearchUrl(String keyword) {
        StringBuffer builder = new StringBuffer();
        // The keyword is appended as given, so "shoes" yields a URL ending in &q=shoes, and a null
        // keyword appends the text null.
        builder.append("http://ai.m.taobao.com/search.html?pid=")
                .append("YOUR_TAOKE_PID")
                .append("&q=")
                .append(keyword);
        return builder.toString();
    }
}
