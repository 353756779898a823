/*
 * Renders the loading progress bar into a bitmap of its own measured size and samples pixels to
 * check the fill color, the track color and the error color.
 */
package com.altaza.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeautyLoadingProgressViewTest {
    private val green = Color.parseColor("#34c759")
    private val red = Color.parseColor("#f53f3f")
    private val track = Color.parseColor("#e5e6eb")

    private fun drawn(view: BeautyLoadingProgressView): Bitmap {
        val bitmap = Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @Test
    fun progressFillsItsShareOfTheMeasuredWidthAndErrorFillsAllInRed() {
        val view = BeautyLoadingProgressView(ApplicationProvider.getApplicationContext(), null)
        // Exact measure and layout sizes that match the bitmap give the view the width its
        // progress share is taken from.
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20, MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 20)
        view.setProgress(0.5f)
        var bitmap = drawn(view)
        // Pixels 95 and 105 lie on either side of x 100, which is half of the 200 px width at
        // progress 0.5.
        assertEquals(green, bitmap.getPixel(95, 10))
        assertEquals(track, bitmap.getPixel(105, 10))

        view.showError()
        bitmap = drawn(view)
        assertEquals(red, bitmap.getPixel(105, 10))
        assertEquals(red, bitmap.getPixel(190, 10))
    }
}
