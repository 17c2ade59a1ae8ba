// Stand-in for the PageIndicatorView library: a row of dots, inflatable from XML, one a page; it
// draws the selected page's dot in one colour and the others in another.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private static final int SELECTED_COLOR = 0xFF3F51B5;
    private static final int UNSELECTED_COLOR = 0xFFBDBDBD;
    private static final float DOT_DP = 8f;
    private static final float GAP_DP = 8f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mSelection;

    /**
     * XML attributes reach only View in this stub; the dot count and colours are never read from
     * them, unlike the library, which takes its own attributes from XML.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        mCount = count;
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        mSelection = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = (int) ((mCount * DOT_DP + Math.max(mCount - 1, 0) * GAP_DP) * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (DOT_DP * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float radius = DOT_DP * density / 2;
        float step = (DOT_DP + GAP_DP) * density;
        float left = (getWidth() - (mCount * step - GAP_DP * density)) / 2;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(left + i * step + radius, getHeight() / 2f, radius, mPaint);
        }
    }
}
