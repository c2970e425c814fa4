/*
 * Stand-in for the Alibaba trade SDK's affiliate parameters: no commission is tracked, so the ids
 * are not kept.
 */
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid, String subPid, String unionId) {
    }
}
