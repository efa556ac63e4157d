/*
 * Draws outlined text by keeping a detached TextView built from the same attributes and painted as
 * a 4 px stroke in the outline colour. Each onDraw copies this view's text, size, gravity and
 * padding to it and lays it out at this view's size. It draws that outline first, then lets the
 * normal fill draw over it.
 */
package com.caldavel.gmsupersdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Text drawn with an outline: a second TextView with a stroking paint draws the same text under
 * this one.
 */
public class StrokeTextView extends TextView {
    private final TextView outline;

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, Color.parseColor("#5C3310"));
    }

    protected StrokeTextView(Context context, AttributeSet attrs, int strokeColor) {
        super(context, attrs);
        // Built from the same attrs, so the outline starts with this view's typeface and text
        // attributes. It is never added to a parent and is drawn only from onDraw.
        outline = new TextView(context, attrs);
        outline.setBackground(null);
        outline.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        outline.getPaint().setStyle(Paint.Style.STROKE);
        outline.getPaint().setStrokeWidth(4);
        outline.setTextColor(strokeColor);
    }

    /**
     * The outline's typeface changes only here. Setting a typeface on this view alone leaves the
     * outline in the old one.
     */
    public void setStrokeTypeFace(Typeface typeface) {
        outline.setTypeface(typeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        outline.setText(getText());
        outline.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        outline.setGravity(getGravity());
        outline.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        outline.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
        outline.layout(0, 0, getWidth(), getHeight());
        outline.draw(canvas);
        // Drawn after the outline, so the fill covers the stroke's inner half and only the outer
        // edge shows.
        super.onDraw(canvas);
    }
}
