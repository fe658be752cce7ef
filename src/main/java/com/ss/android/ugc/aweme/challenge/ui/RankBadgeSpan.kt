/*
 * Draws an inline leaderboard badge in place of the span's text. A rank section sits at the span's
 * x: a background sized to the rank text, then the text drawn as an outline with a fill over it,
 * plus an extra icon for ranks above 100. A label section follows it: a fixed background, the
 * leaderboard string and an arrow. All sizes, paints and drawables are built once in the
 * constructor. draw() and getSize() then both depend on contentWidth, so the reported width
 * matches what is drawn.
 */
package com.ss.android.ugc.aweme.challenge.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.detail.base.DipUtils.dipToPx

/**
 * 挑战赛-榜上徽章，自定义Span
 */
class RankBadgeSpan(private val context: Context, private val rank: Int) : ReplacementSpan() {
    /**
     * True for any rank above 100. Such a rank shows the text "NO.100", a wider text gap and the
     * extra icon drawn at the end of draw().
     */
    private val isTopRank = rank > 100

    companion object {
        private const val BG_COLOR = "#2C0087"
        private const val STROKE_COLOR = "#4000C8"
        private const val WHITE_COLOR = "#FFFFFF"
    }

    private val rankLabel = context.resources.getText(R.string.leaderboard).toString()
    private val rankText = if (isTopRank) "NO.100" else "NO.$rank"
    private val arrowIcon = context.resources.getDrawable(R.drawable.ic_rank_arrow).apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    private val descBackground = context.resources.getDrawable(R.drawable.rank_number_bg).apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    private val labelTextSize = dipToPx(11)
    private val padding = dipToPx(3)
    private val textGap = if (isTopRank) dipToPx(5) else dipToPx(3)
    private val arrowOffset = dipToPx(4)
    private val descTextSize = dipToPx(8.5F)

    private val textPaint = Paint().apply {
        typeface = Typeface.createFromAsset(context.assets, "fonts/SairaExtraCondensed-Bold.ttf")
        textSize = labelTextSize.toFloat()
        color = Color.parseColor(WHITE_COLOR)
        isAntiAlias = true
        isDither = true
    }
    private val strokePaint = Paint().apply {
        textSize = textPaint.textSize
        typeface = textPaint.typeface
        color = Color.parseColor(STROKE_COLOR)
        strokeWidth = dipToPx(1).toFloat()
        style = Paint.Style.STROKE
        isAntiAlias = true
        isDither = true
    }
    private val bgPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor(BG_COLOR)
        isAntiAlias = true
        isDither = true
    }
    private val descPaint = Paint().apply {
        textSize = descTextSize.toFloat()
        color = Color.parseColor(WHITE_COLOR)
        isAntiAlias = true
        isDither = true
    }

    private val rankTextWidth = textPaint.measureText(rankText)
    private val descTextWidth = descPaint.measureText(rankLabel)
    /**
     * Width of the rank section: padding, measured rank text and gap, truncated to an int. It also
     * sets the width of rankNumberBg and the x offset of the label section.
     */
    private var contentWidth = (padding + rankTextWidth + textGap).toInt()
    /**
     * Width of the label section comes from the background's intrinsic width, not from the
     * measured label text.
     */
    private var descWidth = descBackground.bounds.width()
    private val topIcon = context.resources.getDrawable(R.drawable.ic_rank_top3).apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    private val rankNumberBg = context.resources.getDrawable(R.drawable.bg_rank_number).apply {
        setBounds(0, 0, contentWidth, intrinsicHeight)
    }
    /**
     * Both sections are centred vertically on this height, and baselineOffset centres text inside
     * it.
     */
    private val bgHeight = rankNumberBg.bounds.height()


    //计算文字在背景内垂直居中时的基线位置
    private fun baselineOffset(paint: Paint): Float {
        // Example: ascent -10, descent 3, bgHeight 20 gives 13/2 + 20/2 - 3 = 13.5. The glyphs
        // then span 3.5 to 16.5 inside 0..20. Note that bgHeight/2 is integer division.
        val fontMetrics = paint.fontMetrics
        val height = fontMetrics.descent - fontMetrics.ascent
        return height / 2F + bgHeight / 2 - fontMetrics.descent
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fontMetrics = paint.fontMetrics
        val height = fontMetrics.bottom - fontMetrics.top
        //+fontMetrics.top是因为fontMetrics是相对于baseline的
        val baseY = y.toFloat() + fontMetrics.top
        //draw label
        canvas.save()
        // baseY is the top of the line's font box, because fontMetrics.top is negative. Adding
        // half the font height minus half bgHeight centres the badge vertically in the line.
        canvas.translate(contentWidth + x, height / 2F - bgHeight / 2 + baseY)
        descBackground.draw(canvas)
        canvas.drawText(rankLabel, arrowOffset.toFloat(), baselineOffset(descPaint), descPaint)
        // This translation adds to the previous one. It moves past the label text and centres the
        // arrow in the label background, then raises it half a dp.
        canvas.translate(arrowOffset + descTextWidth, descBackground.bounds.height() / 2F - arrowIcon.bounds.height() / 2 - dipToPx(0.5F))
        arrowIcon.draw(canvas)
        canvas.restore()
        //draw rank number
        canvas.save()
        canvas.translate(x, height / 2F - bgHeight / 2 + baseY)
        //drawBg
        rankNumberBg.draw(canvas)
        //drawText
        canvas.translate(padding.toFloat(), 0F)
        // The outline is drawn first and the fill second, so the fill covers the inner half of the
        // stroke and a coloured rim shows around the glyphs.
        canvas.drawText(rankText, 0F, baselineOffset(strokePaint), strokePaint)
        canvas.drawText(rankText, 0F, baselineOffset(textPaint), textPaint)
        canvas.restore()
        //排名超过100时的图标
        if (isTopRank) {
            // The icon sits 3 dp before the end of the rank text and 1 dp below the top of the
            // background. Both coordinates are floored to whole pixels.
            val iconX = (x + padding + rankTextWidth - dipToPx(3)).toInt().toFloat()
            val iconY = (height / 2F - bgHeight / 2 + baseY + dipToPx(1)).toInt().toFloat()
            canvas.save()
            canvas.translate(iconX, iconY)
            topIcon.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * fm is left unchanged, so line height comes from the surrounding text. The width is the sum
     * of both sections.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return contentWidth + descWidth
    }
}
