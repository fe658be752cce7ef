/*
 * Lays out children in rows that wrap when the next child, with its margins, would pass the inner
 * width, with an optional cap on the number of rows. onMeasure measures each visible child and
 * adds up row heights plus line spacing to size the view when a dimension is not EXACTLY. onLayout
 * repeats the same wrapping on the measured sizes and records each row's children, height and
 * width in parallel lists. It then positions each stored row aligned left, centered or right by
 * gravity, so it depends on the measured sizes and MarginLayoutParams produced earlier in the same
 * pass.
 */
package com.bytedance.android.ec.core.widget.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
    /**
     * Parallel per-row lists filled by onLayout: index i holds row i's children, its tallest child
     * height with margins, and its accumulated width including one itemSpacing after each child.
     * They are cleared and rebuilt on every layout pass.
     */
    protected List<List<View>> lines = new ArrayList<>();
    protected List<Integer> lineHeights = new ArrayList<>();
    protected List<Integer> lineWidths = new ArrayList<>();
    /**
     * Working row during the first onLayout loop; a new list is started at each wrap so the stored
     * rows stay distinct, and the second loop reuses the field to walk them.
     */
    private List<View> currentLine = new ArrayList<>();

    /**
     * -1 left-aligns rows, 0 centers them and 1 right-aligns them; the constructor swaps -1 and 1
     * under a right-to-left default locale.
     */
    private int gravity;
    private int lineSpacing;
    private int itemSpacing;
    /**
     * Row cap; 0 or less means unlimited, since every check requires maxLines > 0.
     */
    private int maxLines;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {
                        2130773000, 2130773515, 2130773518, 2130773521, 2130773524
                });
        // Indices are positions in the attribute array passed above, not the order of the fields;
        // gravity defaults to -1 (left) and maxLines to 0 (no cap).
        gravity = a.getInt(1, -1);
        itemSpacing = a.getDimensionPixelSize(3, 0); // 水平间距
        lineSpacing = a.getDimensionPixelSize(4, 0); // 行间距
        maxLines = a.getInteger(2, 0); //最多展示多少行

        // Under a right-to-left default locale, -1 becomes 1, 1 becomes -1, and centered stays
        // centered.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            if (gravity == -1) {
                gravity = 1;
            } else if (gravity == 1) {
                gravity = -1;
            }
        }

        // Released only after every value above has been read from it.
        a.recycle();
    }

    /**
     * All three layout-params factories produce MarginLayoutParams, which onMeasure and onLayout
     * cast every child's params to.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    /**
     * Ignores the given bounds and uses getWidth(), wrapping with the same rule as onMeasure so
     * rows match the measured height. Example: inner width 280, children 100 wide, itemSpacing 10:
     * the row width runs 110, 220, and the third child (220 + 100 > 280) starts a new row.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();

        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        // Counts rows started, including the current one, so with maxLines 2 the loop stops at the
        // child that would open a third row; that child and all after it are not placed in this
        // pass.
        int lineCount = 1;

        /**
         * 遍历所有的孩子
         */
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) continue;

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // The test uses the inner width; a first child wider than that wraps at once, storing
            // an empty row before it.
            if (lineWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {
                lineCount++;
                if (maxLines > 0) {
                    if (lineCount > maxLines) break;
                }

                lineHeights.add(lineHeight);
                lines.add(currentLine);
                lineWidths.add(lineWidth);
                currentLine = new ArrayList<>();
                lineWidth = 0;
                // The overflowing child opens the new row, so its height seeds lineHeight.
                lineHeight = childHeight;
            }

            lineWidth += childWidth + itemSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
            currentLine.add(child);
        }

        // Flushes the last row, which the loop never stores because only a wrap does; with no
        // visible children this adds one empty row of height 0.
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        lines.add(currentLine);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            currentLine = lines.get(i);

            int currLineCount = currentLine.size();

            lineHeight = lineHeights.get(i);
            int realLineSpacing = lineSpacing;
            lineWidth = lineWidths.get(i);
            switch (gravity) {
                case 0:
                    // Centers using the full view width: with width 300, left padding 10 and
                    // lineWidth 220, left = (300 - 220) / 2 + 10 = 50.
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                // Children are still placed moving rightward, so reversing the stored row in place
                // puts the first child at the right end; the list is rebuilt on the next pass.
                case 1:
                    // With width 300, both paddings 10 and lineWidth 220, left = 300 - 230 - 10 =
                    // 60.
                    left = width - (lineWidth + getPaddingLeft()) - getPaddingRight();
                    /**
                     * 调整子View的顺序，因为现在变成了从右向左的布局
                     */
                    Collections.reverse(currentLine);
                    break;
                case -1:
                    left = getPaddingLeft();
                    break;
            }

            for (int j = 0; j < currLineCount; j++) {
                View child = currentLine.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child sits inside its margin box; the next one starts after this child's
                // full margin box plus itemSpacing, matching the width summed in the first loop.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + itemSpacing;
            }
            // Rows advance by the tallest margin box plus lineSpacing, the same amounts onMeasure
            // adds.
            top += lineHeight + realLineSpacing;
        }

    }

    /**
     * Wraps against the spec size rather than the final width; under EXACTLY that dimension is
     * reported as given.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int cCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;

        int maxWidth = 0;
        int maxHeight = 0;

        int lineCount = 1;

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // A GONE last child would otherwise skip the final-row flush at the bottom of the
                // loop, so the pending row is added here.
                if (i == cCount - 1) {
                    maxWidth = Math.max(lineWidth, maxWidth);
                    maxHeight += lineHeight;
                }
                continue;
            }

            // ViewGroup.measureChild subtracts this view's padding but not the child's margins,
            // which are added to the sizes below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                /**
                 * 如果换行了，记录当前的最大宽度，高度累加
                 * 当前行的宽和高重置
                 */
                maxWidth = Math.max(maxWidth, lineWidth);
                // The new row's width starts with this child already counted, since the else
                // branch is not taken for it.
                lineWidth = childWidth + itemSpacing;
                maxHeight += lineHeight;
                lineHeight = childHeight;
                lineCount++;
                if (maxLines > 0) {
                    // Stopping here leaves the newly started row out of maxHeight, because only
                    // the last-child check below adds the current row.
                    if (lineCount > maxLines) break;
                }
            } else { //累加
                lineWidth += childWidth + itemSpacing;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            /**
             * 如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
             */
            if (i == cCount - 1) {
                maxWidth = Math.max(lineWidth, maxWidth);
                maxHeight += lineHeight;
            }
        }
        if (maxHeight > 0) {
            // One gap of lineSpacing between each pair of lines whose heights were added; when
            // the limit stopped the loop, the line over the limit was not added.
            int addedLines = (maxLines > 0 && lineCount > maxLines) ? maxLines : lineCount;
            maxHeight += (addedLines - 1) * lineSpacing;
        }

        // Any non-EXACTLY mode, including AT_MOST, reports the content size plus padding.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth
                : maxWidth + getPaddingLeft() + getPaddingRight(),
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight
                        : maxHeight + getPaddingTop() + getPaddingBottom());

    }

    /**
     * Stores the cap only; it applies on the next measure and layout, and 0 or less removes it.
     */
    public void setMaxLine(int maxLine) {
        this.maxLines = maxLine;
    }
}
