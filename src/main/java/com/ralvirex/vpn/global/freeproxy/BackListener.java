/*
 * A single-method callback; the implementing screen decides what going back means.
 */
package com.ralvirex.vpn.global.freeproxy;

/**
 * Lets a part of a screen ask the screen to go back.
 */
public interface BackListener {
    void onBackRequested();
}
