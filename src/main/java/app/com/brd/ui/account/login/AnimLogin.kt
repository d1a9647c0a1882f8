/*
 * Runs endless looping animations on login screen views. Each "in" function moves the view to a
 * negative translationY over 1 s, and its end action starts the matching "out" function, which
 * moves it to a positive offset over 3 s and hands back. One call therefore starts a ping-pong
 * between -20 and +20 px for the arrow, or -5 and +5 px for the text. backgroundImageAnim instead
 * spins a view one full turn every 10 s, forever.
 */
package app.com.brd.ui.account.login

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat

fun buildInAnimArrowUpButton(view:View){
    // Both control points have y 0, so the curve eases in: slow at first, fastest at the top of
    // the move.
    val viewPropertyAnimator1 = PathInterpolatorCompat.create(0.52f, 0f, 0.74f, 0f);
    view                                            // Getting our image view object
        .animate()                                                // Initiating animation mode ON
        .setStartDelay(0)                                        // Delaying animation
        .translationY(-20.0f)                                // Y axis coordinates
        .setDuration(1000)                                        // For how long to animate
        .withEndAction {                                        // On animation completes,
            // The loop is not stack recursion, since this runs only after the animation finishes.
            // It also does not run if the animation is cancelled, which is how the loop stops.
            buildOutAnimArrowUpButton(view)
        }
        .setInterpolator(viewPropertyAnimator1)                    // Specifying animation type
        .start()
}

fun buildOutAnimArrowUpButton(view:View) {
    // Both control points have y 1, so the curve eases out, slowing as it settles at +20 on the
    // longer 3 s leg.
    val viewPropertyAnimator1 = PathInterpolatorCompat.create(0.26f, 1f, 0.48f, 1f);
    view                                                    // Getting our imageview object
            .animate()
            .setStartDelay(0)
            .translationY(20.0f)
            .setDuration(3000)
            .withEndAction {
                buildInAnimArrowUpButton(view)
            }
            .setInterpolator(viewPropertyAnimator1)
        .start()
}

fun buildInAnimSwipeUpTextView(view: View){
    val viewPropertyAnimator1 =PathInterpolatorCompat.create(0.64f, 0.04f, 0.35f, 1f);
    view
        .animate()
        .setStartDelay(0)
        .translationY(-5.0f)
        .setDuration(1000)
        .withEndAction {
            buildOutAnimSwipeUpTextView(view)
        }
        .setInterpolator(viewPropertyAnimator1).start();
}

fun buildOutAnimSwipeUpTextView(view: View) {
    // Same curve as the upward move, so only distance and duration differ between the two legs.
    val viewPropertyAnimator1 =PathInterpolatorCompat.create(0.64f, 0.04f, 0.35f, 1f);
    view
            .animate()
            .setStartDelay(0)
            .translationY(5.0f)
            .setDuration(3000)
            .withEndAction {
                buildInAnimSwipeUpTextView(view)
            }
            .setInterpolator(viewPropertyAnimator1).start();
}

fun backgroundImageAnim(view: View){
    val anim: ObjectAnimator =
        ObjectAnimator.ofFloat(
            view,
            View.ROTATION,
            0f, 360f
        )
    anim.duration = 10000
    // Each cycle restarts at 0°, and 360° looks the same as 0°, so the restart shows no jump.
    anim.repeatMode = ValueAnimator.RESTART
    anim.repeatCount = ValueAnimator.INFINITE
    // Linear timing keeps the spin speed constant at 36° per second.
    anim.interpolator = LinearInterpolator()
    anim.start()
}
