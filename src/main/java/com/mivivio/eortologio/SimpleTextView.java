package com.mivivio.eortologio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn like a notepad line: a left and a bottom border, a two-line margin, and text
 * shifted right past the margin.
 */
public class SimpleTextView extends TextView {


    private Paint marginPaint;
    private Paint linePaint;
    private float margin;


    public SimpleTextView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Get a reference to our resources
        Resources myResources = getResources();

        //Instantiating the paint object
        marginPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //Setting the color of the paint.
        marginPaint.setColor(
                myResources.getColor(R.color.notepad_margin));
        // Create the Paint and set its color
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(
                myResources.getColor(R.color.notepad_lines));

        // Margin in pixels, taken from a dimension resource.
        margin = myResources.getDimension(R.dimen.notepad_margin);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draw the surrounding lines
        canvas.drawLine(0, 0, 0, getMeasuredHeight(), linePaint);
        canvas.drawLine(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), linePaint);

        // Draw the margins
        canvas.drawLine(margin, 0, margin, getMeasuredHeight(), marginPaint);
        // A second line one pixel to the right makes the margin two pixels wide.
        canvas.drawLine(margin + 1, 0, margin + 1, getMeasuredHeight(), marginPaint);

        // Save and restore keep the translation from affecting anything drawn on this canvas
        // afterwards.
        canvas.save();
        //Moving the origin. The text will be drawn after the margin.
        canvas.translate(margin, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
