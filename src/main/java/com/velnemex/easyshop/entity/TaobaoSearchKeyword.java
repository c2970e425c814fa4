/*
 * Holds search keyword data: result rows as lists of strings, plus items, cat and tmall.
 */
package com.velnemex.easyshop.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索关键词热点
 */
public class TaobaoSearchKeyword {
    private List<SearchItem> items;
    /**
     * result and cat start as empty lists, so getResult is non-null unless the field is
     * overwritten; items has no initialiser and can be null.
     */
    private List<List<String>> result = new ArrayList<>();
    private List<List<String>> cat = new ArrayList<>();
    private String tmall;

    public List<List<String>> getResult() {
        return result;
    }

    public List<SearchItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        // items is left out of this text.
        return "TaobaoSearchKeyword [result=" + result + ", cat=" + cat + ", tmall=" + tmall + "]";
    }

}
