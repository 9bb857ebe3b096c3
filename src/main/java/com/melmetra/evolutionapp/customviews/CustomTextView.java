/*
 * TextView that applies an application-supplied typeface chosen by an XML attribute. Constructors
 * given an AttributeSet read it in init; the Context-only constructor keeps the default typeface.
 */
package com.melmetra.evolutionapp.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextView(Context context) {
        super(context);
        init(null);
    }

    private void init(@Nullable AttributeSet set){
        if(set!=null){
            TypedArray typedArray = getContext().obtainStyledAttributes(set,R.styleable.CustomTextView);
            // The font code comes from the first CustomTextView styleable attribute and is 4 when
            // unset. A value of -1 keeps the default typeface, and any other code goes to
            // EvolutionApplication.getFont.
            int font= typedArray.getInt(0,4);
            if(font!=-1){
                // The cast requires the app's Application class to be EvolutionApplication.
                EvolutionApplication application=(EvolutionApplication)getContext().getApplicationContext();
                setTypeface(application.getFont(font));
            }
            typedArray.recycle();
        }
    }
}
