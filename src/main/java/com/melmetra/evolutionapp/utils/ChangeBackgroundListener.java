/*
 * Package-private callbacks for a field gaining focus within its container and for finishing
 * editing.
 */
package com.melmetra.evolutionapp.utils;

import android.content.Context;
import android.view.View;

interface ChangeBackgroundListener {
    void onEditing(View focusedInput, View container, boolean hasFocus, Context context);
    void onEditingComplete(View focusedInput, boolean hasFocus, Context context);
}
