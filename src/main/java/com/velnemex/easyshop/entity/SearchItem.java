/*
 * Read-only name with its string values; lacking setters or a constructor, both stay null unless
 * set reflectively.
 */
package com.velnemex.easyshop.entity;

import java.util.List;

/**
 * 搜索关键词项
 */
public class SearchItem {
    private String name;
    private List<String> values;

    public String getName() {
        return name;
    }

    public List<String> getValues() {
        return values;
    }

}
