// Stand-in for the SegmentedProgressBar library: a bar, inflatable from XML, split into divisions;
// it draws the enabled divisions in one colour and the others in another.
package com.rachitgoyal.segmented;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SegmentedProgressBar extends View {
    private static final int ENABLED_COLOR = 0xFF4CAF50;
    private static final int DISABLED_COLOR = 0xFFE0E0E0;
    private static final float HEIGHT_DP = 6f;
    private static final float GAP_DP = 4f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDivisions;
    private List<Integer> mEnabledDivisions = new ArrayList<>();

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDivisions(int divisions) {
        mDivisions = divisions;
        invalidate();
    }

    /** The indexes (from 0) of the divisions drawn as enabled. */
    public void setEnabledDivisions(List<Integer> enabledDivisions) {
        mEnabledDivisions = new ArrayList<>(enabledDivisions);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDivisions <= 0) {
            return;
        }
        float gap = GAP_DP * getResources().getDisplayMetrics().density;
        float width = (getWidth() - gap * (mDivisions - 1)) / mDivisions;
        for (int i = 0; i < mDivisions; i++) {
            mPaint.setColor(mEnabledDivisions.contains(i) ? ENABLED_COLOR : DISABLED_COLOR);
            float left = i * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), mPaint);
        }
    }
}
