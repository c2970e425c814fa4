/*
 * Holds a list of Recommand goods together with a string key and three int counters, as a
 * Serializable value with plain getters and setters and no checks. toString prints every field,
 * but each Recommand prints only the word Recommand, so a two-item goods list shows as [Recommand,
 * Recommand].
 */
package com.velnemex.easyshop.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分类推荐商品
 *
 */
public class CategoryRecommand implements Serializable {
    /**
     * Fixed version ID, so Java serialization still accepts objects written before compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;

    private int PageCount;
    private int Count;
    private String Key;
    /**
     * Not initialised, so getCateGoryGoods returns null until setCateGoryGoods is called.
     */
    private ArrayList<Recommand> CateGoryGoods;
    private int RemoveCount;


    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int value) {
        this.PageCount = value;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int value) {
        this.Count = value;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String value) {
        this.Key = value;
    }

    public ArrayList<Recommand> getCateGoryGoods() {
        return CateGoryGoods;
    }

    public void setCateGoryGoods(ArrayList<Recommand> value) {
        this.CateGoryGoods = value;
    }

    public int getRemoveCount() {
        return RemoveCount;
    }

    public void setRemoveCount(int value) {
        this.RemoveCount = value;
    }

    @Override
    public String toString() {
        return "CategoryRecommand{" +
                "Key='" + Key + '\'' +
                ", CateGoryGoods=" + CateGoryGoods +
                ", RemoveCount=" + RemoveCount +
                ", Count=" + Count +
                ", PageCount=" + PageCount +
                '}';
    }
}
