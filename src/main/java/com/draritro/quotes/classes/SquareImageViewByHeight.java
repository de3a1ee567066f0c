/*
 * ImageView that is always square, sized by its height: after the normal measure pass it replaces
 * the measured width with the measured height, e.g. 120 x 80 becomes 80 x 80.
 */
package com.draritro.quotes.classes;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageViewByHeight extends AppCompatImageView {

    public SquareImageViewByHeight(Context context) {
        super(context);
    }

    public SquareImageViewByHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageViewByHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // super.onMeasure runs first so getMeasuredHeight has a value to copy.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension(height, height);
    }
}
