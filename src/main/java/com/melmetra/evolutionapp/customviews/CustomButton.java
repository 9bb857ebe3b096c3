/*
 * Button that applies an application-supplied typeface chosen by an XML attribute, and fades a
 * view when its onClick is invoked. Every constructor calls init, which reads the attribute only
 * when an AttributeSet is given. The Context-only constructor therefore keeps the default
 * typeface.
 */
package com.melmetra.evolutionapp.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;

public class CustomButton extends AppCompatButton implements View.OnClickListener{
    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomButton(Context context) {
        super(context);
        init(null);
    }

    private void init(@Nullable AttributeSet set){
        if(set!=null){
            TypedArray typedArray = getContext().obtainStyledAttributes(set,R.styleable.CustomButton);
            // Reads the first CustomButton styleable attribute as a font code, 4 when unset. A
            // value of -1 keeps the default typeface, and any other code goes to
            // EvolutionApplication.getFont.
            int font= typedArray.getInt(0,4);
            if(font!=-1){
                // The cast requires the app's Application class to be EvolutionApplication.
                EvolutionApplication application=(EvolutionApplication)getContext().getApplicationContext();
                setTypeface(application.getFont(font));
            }
            // Returns the TypedArray to the system; it must not be read after this.
            typedArray.recycle();
        }
    }

    private AlphaAnimation getAlphaAnimation(){
        // Fades from full opacity to 0.2; each click builds its own instance.
        return new AlphaAnimation(1f, 0.2f);
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(getAlphaAnimation());
    }
}
