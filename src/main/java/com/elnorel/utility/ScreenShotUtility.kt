package com.elnorel.utility

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.View
import android.view.Window
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ScreenShotUtility {

    /**
     * Suspends until the callback fires and resumes with null on zero size, a failed copy or an
     * exception.
     */
    suspend fun getBitmapFromView(view: View, activity: Activity) = suspendCoroutine {
        getBitmapFromView(view, activity) { bitmap ->
            it.resume(bitmap)
        }
    }

    private fun getBitmapFromView(view: View, activity: Activity, callback: (Bitmap?) -> Unit) {
        // Zero width or height is returned as null before any bitmap is made, since
        // Bitmap.createBitmap throws on a zero dimension.
        if (view.width == 0 || view.height == 0) {
            callback(null)
            return
        }
        // PixelCopy from a Window needs API 26; older devices draw the view onto a canvas instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getViewBitmap(view, activity.window) { bitmap ->
                callback(bitmap)
            }
        } else {
            callback(getBitmap(view))
        }
    }

    /**
     * Generate a bitmap from android views.
     *
     * @param view the view inside an activity that needs to be converted to a bitmap.
     * @return bitmap of the input view.
     */
    private fun getBitmap(view: View): Bitmap {
        //Measure bitmap size using the view's width and height properties
        val partialHeight: Int = View.MeasureSpec.makeMeasureSpec(
            view.width,
            View.MeasureSpec.EXACTLY
        )
        val fullHeight: Int = View.MeasureSpec.makeMeasureSpec(
            view.height,
            View.MeasureSpec.EXACTLY
        )
        view.measure(partialHeight, fullHeight)

        //Setup the bitmap for the height and width of the view
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        //Create a Canvas with the specified bitmap to draw into
        val canvas = Canvas(bitmap)

        // Lays the view out at its current position; drawing uses view-local coordinates, so it
        // starts at the bitmap's top-left corner.
        view.layout(view.left, view.top, view.left + view.measuredWidth, view.top + view.measuredHeight)

        //Render this view (and all of its children) to the given Canvas
        view.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
        view.draw(canvas)

        return bitmap
    }

    private fun getViewBitmap(view: View, window: Window, callback: (Bitmap?) -> Unit) {
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val viewLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        val viewX = viewLocation[0]
        val viewY = viewLocation[1]
        // PixelCopy takes the source rect in window coordinates, e.g. a 100x50 view at (10, 200)
        // gives Rect(10, 200, 110, 250).
        val viewRect = Rect(viewX, viewY, viewX + view.width, viewY + view.height)

        // Each request starts its own thread to receive the copy result, and the callback quits it
        // once the result is delivered.
        val handlerThread = HandlerThread("PixelCopyHelper")
        handlerThread.start()
        try {
            PixelCopy.request(window, viewRect, bitmap, { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) callback(bitmap)
                else callback(null)
                handlerThread.quitSafely()
            }, Handler(handlerThread.looper))
        } catch (e: java.lang.Exception) {
            handlerThread.quitSafely()
            callback(null)
        }
    }
}
