/*
 * Draws a horizontal progress bar: a light grey rounded track that fills the measured size, with a
 * rounded fill over it whose width follows a 0..1 fraction. onMeasure records the track bounds,
 * setProgress and showError size the fill from them and request a redraw, and onDraw paints the
 * track and then the fill. Until the first measure the track has zero width, so any progress set
 * before then draws nothing.
 */
package com.altaza.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import app.chat.util.DisplayUtils as DisplayUtil

class BeautyLoadingProgressView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    private var progressPaint = Paint()
    private var trackPaint = Paint()
    private var trackRect = RectF()
    private var progressRect = RectF()
    /**
     * Pixel radius used by both the track and the fill, so their ends round the same way.
     */
    private val cornerRadius = DisplayUtil.dp2px(4f).toFloat()
    private val greenColor = Color.parseColor("#34c759")
    private val redColor = Color.parseColor("#f53f3f")

    init {
        trackPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#e5e6eb")
        }

        progressPaint.apply {
            color = greenColor
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    fun showError() {
        progressPaint.apply {
            color = redColor
        }
        // The error state fills the whole track in red, whatever the current progress is.
        progressRect.set(0f, 0f, trackRect.right, trackRect.bottom)
        postInvalidate()
    }

    /**
     * This only changes the colour and does not redraw, so the green shows at the next setProgress
     * or redraw.
     */
    fun showNormal() {
        progressPaint.apply {
            color = greenColor
        }
    }

    fun setProgress(progress: Float) {
        // With a 300 px track, 0.5 gives a 150 px fill, and 1f takes the track's right edge
        // directly.
        val width = if (progress == 1f) {
            trackRect.right
        } else {
            progress * trackRect.right
        }
        progressRect.set(0f, 0f, width, trackRect.bottom)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)
        canvas?.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        // A zero size leaves the earlier track bounds unchanged.
        if (measuredWidth > 0 && measuredHeight > 0) {
            trackRect.set(0f, 0f, measuredWidth * 1f, measuredHeight * 1f)
        }
    }
}
