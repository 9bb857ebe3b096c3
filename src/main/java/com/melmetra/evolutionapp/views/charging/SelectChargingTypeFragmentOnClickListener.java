/*
 * Turns a click into a call on SelectChargingTypeFragment. The listener holds the fragment and
 * five widgets given at construction. On each click it passes all of them, plus the clicked view,
 * to _lambda$showBottomBarDailogView$15$SelectChargingTypeFragment. Every field is final, so
 * nothing changes after construction.
 */
package com.melmetra.evolutionapp.views.charging;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public final class SelectChargingTypeFragmentOnClickListener implements View.OnClickListener {
    public final SelectChargingTypeFragment fragment;

    public final EditText editText;

    public final TextView textView;

    public final ImageView imageView;

    public final Button button;

    public final Spinner spinner;

    public SelectChargingTypeFragmentOnClickListener(SelectChargingTypeFragment fragment, EditText editText, TextView textView, ImageView imageView, Button button, Spinner spinner) {
        this.fragment = fragment;
        this.editText = editText;
        this.textView = textView;
        this.imageView = imageView;
        this.button =button;
        this.spinner = spinner;
    }

    @Override
    public final void onClick(View view) {
        // The argument order must match the fragment method: the five widgets first, then the
        // clicked view.
        fragment._lambda$showBottomBarDailogView$15$SelectChargingTypeFragment(editText,textView,imageView,button,spinner,view);
    }
}
