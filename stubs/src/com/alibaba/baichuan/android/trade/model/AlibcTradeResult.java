/*
 * Stand-in for the Alibaba trade SDK's trade result: carries nothing, as no trade is made.
 */
package com.alibaba.baichuan.android.trade.model;

public class AlibcTradeResult {
}
