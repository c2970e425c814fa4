package com.alibaba.baichuan.android.trade.model;

/**
 * Stand-in for the Alibaba trade SDK's trade result: carries nothing, as no trade is made.
 */
public class AlibcTradeResult {
}
