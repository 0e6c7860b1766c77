package com.valvovio.dsgsdfgdfgh.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.core.support.AppConstants

class BindBottomLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    private var collapsedCount = 3

    init {
        // Switches between 3 and 4 at the 2300 threshold, which changes how many children feed
        // extraSpace.
        collapsedCount =
            if (AppConstants.screenHeight < 2300) 3 else 4
    }

    private var totalHeight = 0
    private var extraSpace = 0

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var top = 0
        val childCount = childCount
        var i = 0
        while (i < childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            top += lp.topMargin
            left = lp.leftMargin
            val right = left + child.measuredWidth
            val bottom = top + child.measuredHeight
            child.layout(left, top, right, bottom)
            top += child.measuredHeight + lp.bottomMargin
            // Ensure child at index 0 is pushed down by extraSpace when needed
            // (we also add reserved height to parent measured height so parent provides space)
            if (i == 0 && extraSpace > 0) {
                top += extraSpace
            }
            i++
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        totalHeight = 0
        var childCount = childCount
        var baseChildCount = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // heightUsed is the running total, so each child is measured against the space its
            // predecessors leave.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, totalHeight)
            val lp = child.layoutParams as LayoutParams
            totalHeight = (totalHeight + (child.measuredHeight + lp.topMargin) + lp.bottomMargin)
            width = Math.max(width, child.measuredWidth + lp.leftMargin + lp.rightMargin) // маргин
            // accumulate the first N children's full measured height + vertical margins
            if (i < collapsedCount) {
                val lp2 = child.layoutParams as LayoutParams
                baseChildCount += child.measuredHeight + lp2.topMargin + lp2.bottomMargin // include margins
            }

        }
        height = totalHeight
        height += paddingTop + paddingBottom
        // Gap that tops the first children up to AppConstants.contentHeight. For example, with
        // contentHeight 500 and those children totalling 420, extraSpace is 80. The gap is added to
        // the height here and inserted below child 0 in onLayout.
        extraSpace = AppConstants.contentHeight - baseChildCount
        if (extraSpace > 0) {
            height += extraSpace
        }
        width += paddingLeft + paddingRight

        width = resolveSize(width, widthMeasureSpec)
        height = resolveSize(height, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

}
