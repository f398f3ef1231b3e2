package com.valtetro.ultra.bestlauncher.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the maker's base library, which no registry serves: a plain text view that layouts
 * can inflate.
 */
public class TextViewExt extends AppCompatTextView {

    public TextViewExt(Context context) {
        super(context);
    }

    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
