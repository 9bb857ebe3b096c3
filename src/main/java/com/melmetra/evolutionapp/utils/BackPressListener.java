/*
 * Single-method callback for back presses, so a lambda can implement it.
 */
package com.melmetra.evolutionapp.utils;

@FunctionalInterface
public interface BackPressListener {
    void onBackPressed();
}
