/*
 * Wraps an activity's Window.Callback, delegating every member except dispatchTouchEvent. That
 * method records where a press starts. On release within 200 pixels on both axes, it calls
 * tapCallback with the release position. Every event is still passed to the delegate.
 */
package touch

import android.app.Activity
import android.view.MotionEvent
import android.view.Window
import kotlin.math.abs

internal class TapDetectingCallback(
  private val activity: Activity,
  private val delegate: Window.Callback,
  private val tapCallback: ((x: Float, y: Float) -> Unit)? = null
) : Window.Callback by delegate {
  /**
   * Last press position, kept between events; 0 before any press.
   */
  private var downX: Float = 0f
  private var downY: Float = 0f

  override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    val action = event?.action
    if (event != null) {
      if (action == MotionEvent.ACTION_DOWN) {
        downX = event.x
        downY = event.y
      } else if (action == MotionEvent.ACTION_UP) {
        val upX: Float = event.x
        val upY: Float = event.y
        val deltaX: Float = abs(downX - upX)
        val deltaY: Float = abs(downY - upY)
        // Only a release close to the press position counts as a tap.
        if (deltaX > 200 || deltaY > 200) return delegate.dispatchTouchEvent(event)
        val decorView = activity.window.decorView.rootView
        // Receives the release coordinates, not the press coordinates.
        tapCallback?.invoke(event.x,event.y)
      }
    }

    // Returns the delegate's result, so tap detection never consumes an event.
    return delegate.dispatchTouchEvent(event)
  }
}
