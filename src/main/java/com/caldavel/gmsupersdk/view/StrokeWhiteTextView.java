/*
 * Only picks the outline colour; StrokeTextView's protected constructor does all the drawing
 * setup.
 */
package com.caldavel.gmsupersdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** A StrokeTextView with a white outline. */
public class StrokeWhiteTextView extends StrokeTextView {

    public StrokeWhiteTextView(Context context, AttributeSet attrs) {
        super(context, attrs, Color.WHITE);
    }
}
