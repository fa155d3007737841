/*
 * ListView that measures itself tall enough for every row and stores that height in its layout
 * params, so it does not scroll by itself and can sit inside a scrolling parent. The size passed
 * is Integer.MAX_VALUE shifted right by 2 because a MeasureSpec keeps its mode in the top two
 * bits.
 */
package com.cysario.fyi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class NoScrollListView extends ListView
{
    public NoScrollListView(Context context)
    {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public NoScrollListView(Context context, AttributeSet attributeSet, int defStyle)
    {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Measure with an unbounded height so every row is laid out and the list never scrolls itself
        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Writing the measured height into the layout params makes the parent give the list its
        // full content height on later layout passes.
        params.height = getMeasuredHeight();
    }
}
