/*
 * Adapts Android focus changes to a ChangeEtBackgroundListener, passing each view and focus state
 * on unchanged, so one callback can restyle fields when editing starts or ends.
 */
package com.melmetra.evolutionapp.views.signup;

import android.view.View;

public class EditTextOnFocusChangeListener implements View.OnFocusChangeListener {
    private final ChangeEtBackgroundListener changeEtBackgroundListener;

    public EditTextOnFocusChangeListener(ChangeEtBackgroundListener changeEtBackgroundListener) {
        this.changeEtBackgroundListener = changeEtBackgroundListener;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
            changeEtBackgroundListener.onEditingComplete(view, hasFocus);
    }
}
