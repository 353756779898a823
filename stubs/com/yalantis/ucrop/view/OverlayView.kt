/* Stand-in for uCrop (com.yalantis:ucrop), see UCropView: the crop frame, a centred square. */
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class OverlayView(context: Context) : View(context) {
    private val framePaint = Paint().apply { style = Paint.Style.STROKE; color = Color.WHITE }

    /** No grid is drawn and the frame does not move, whatever these say. */
    @Suppress("UNUSED_PARAMETER")
    fun setShowCropGrid(show: Boolean) {}

    @Suppress("UNUSED_PARAMETER")
    fun setFreestyleCropMode(mode: Int) {}

    fun setCropFrameStrokeWidth(width: Int) {
        framePaint.strokeWidth = width.toFloat()
    }

    fun setCropFrameColor(color: Int) {
        framePaint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        val side = minOf(width, height).toFloat()
        val left = (width - side) / 2
        val top = (height - side) / 2
        canvas.drawRect(left, top, left + side, top + side, framePaint)
    }
}
