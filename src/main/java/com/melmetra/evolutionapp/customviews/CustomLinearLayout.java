/*
 * Gives a LinearLayout a default CoordinatorLayout behavior through AttachedBehavior, so no
 * layout_behavior attribute is needed in XML. Outside a coordinator, getBehavior is never asked
 * for.
 */
package com.melmetra.evolutionapp.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Linear layout that sits in a CoordinatorLayout and moves up while a snackbar shows, through
 * MoveUpwardBehavior.
 */
public class CustomLinearLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {
    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This two-argument constructor is the one used when the view is inflated from XML.
     */
    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return new MoveUpwardBehavior();
    }
}
