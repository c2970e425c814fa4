/*
 * Stand-in for the boom menu's listener: a button click and the five menu events a() to e() (the
 * stand-in menu never opens, so none is called).
 */
package com.nightonke.boommenu;

import com.nightonke.boommenu.BoomButtons.BoomButton;

public interface OnBoomListener {
    void onClicked(int index, BoomButton boomButton);

    void a();

    void b();

    void c();

    void d();

    void e();
}
