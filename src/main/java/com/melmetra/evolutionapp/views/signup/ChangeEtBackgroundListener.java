/*
 * Callback that receives a view and its new focus state.
 */
package com.melmetra.evolutionapp.views.signup;

import android.view.View;

@FunctionalInterface
public interface ChangeEtBackgroundListener {
    void onEditingComplete(View view, boolean hasFocus);
}
