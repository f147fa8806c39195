/*
 * A TextView that always draws its text in one of two bundled asset fonts, chosen by the stored
 * preference SELECTED_LANGUAGE_CODE. A case-insensitive "gu" picks fonts/eklg_13b.OTF, and any
 * other value picks fonts/eklh_25b.ttf. Each constructor creates the GraminPref helper and then
 * calls init. Both init and any outside setTypeface call end in the override below, which rereads
 * the preference on every call.
 */
package com.welrora.gramin.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welrora.gramin.utils.GraminPref;

public class MyTextView extends TextView {

    private Context context;
    private GraminPref graminPref;

    public MyTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        graminPref = new GraminPref(context);
        init();
    }

    public MyTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        graminPref = new GraminPref(context);
        init();
    }

    public MyTextView(Context context) {
        super(context);
        this.context = context;
        graminPref = new GraminPref(context);
        init();
    }

    /**
     * The BOLD style passed here is dropped by the override, so init gives the same result as any
     * other setTypeface call.
     */
    public void init() {
        if (graminPref.getString("SELECTED_LANGUAGE_CODE").equalsIgnoreCase("gu"))
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/eklg_13b.OTF"), Typeface.BOLD);
        else
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/eklh_25b.ttf"), Typeface.BOLD);
    }

    // Always applies the font for the selected language, ignoring the given typeface and style
    public void setTypeface(Typeface typeface, int style) {
        // The field is assigned only after super() returns, so a setTypeface call made during
        // superclass construction would find it null.
        if (graminPref == null)
            graminPref = new GraminPref(getContext());
        if (graminPref.getString("SELECTED_LANGUAGE_CODE").equalsIgnoreCase("gu"))
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/eklg_13b.OTF"));
        else
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/eklh_25b.ttf"));
    }

}
