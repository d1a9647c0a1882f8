/*
 * Extension functions on View and its subclasses that show and hide views (directly or with fade,
 * slide and circular-reveal animations), move the soft keyboard, adjust margins, tints and input
 * types, rewrite window insets and take a bitmap screenshot. Most helpers work alone, but some
 * chain: fiSetKeyboardHideOnClickListener goes through fiOnClick to HideKeyboard, the two-argument
 * fiVisibility runs fiSlideDown or fiSlideUp, and fiCircularAnim waits for layout before calling
 * the private reveal helpers. The size-based helpers read width and height, so they only move or
 * size anything once the view is laid out. The margin setters cast layoutParams to
 * MarginLayoutParams and throw ClassCastException under any other parent.
 */
package com.elnorel.shared.extensions

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.util.Log
import android.view.TouchDelegate
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import com.google.android.material.tabs.TabLayout
import com.elnorel.shared.utils.OnOneOffClickListener
import com.elnorel.utility.FusionUtils
import kotlin.math.hypot

/**
 * Alpha is set to 0 before the view becomes VISIBLE, so it never shows at a stale alpha, then
 * animates to 1 over duration ms (200 by default).
 */
fun View.fadeIn(duration: Long = 200) {
    if (this.visibility != View.VISIBLE) {
        this.alpha = 0f
        this.visibility = View.VISIBLE
        animate()
            .alpha(1.0f)
            .setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }
}

/**
 * The view is made GONE only in the end action, after alpha reaches 0, and alpha stays at 0, so a
 * later fiVisible alone leaves it transparent while fadeIn restores it.
 */
fun View.fadeOutGone(duration: Long = 200) {
    if (this.visibility == View.VISIBLE) {
        animate()
            .alpha(0.0f)
            .setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                this.visibility = View.GONE
            }
            .start()
    }
}

fun View.HideKeyboard() {
    // Works through this view's window token, so the view must be attached to the window whose
    // keyboard should close.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View. fiShowKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The keyboard is requested for this view, so the view should hold input focus when this is
    // called.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * A null receiver returns null and installs nothing.
 */
fun View?.fitSystemWindowsAndAdjustResize() = this?.let { view ->
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets->
        view.fitsSystemWindows = true
        val bottomInset = insets.getInsets(
            WindowInsetsCompat.Type.ime()
        ).bottom
        // Only the IME bottom inset is kept, reported as a systemBars inset: an 800px keyboard
        // gives (0, 0, 0, 800), and status and navigation bar insets are dropped; the view handles
        // these and they are returned for its children.
        val bottomInsets = WindowInsetsCompat.Builder()
            .setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(0, 0, 0, bottomInset)
            )
            .build()
        ViewCompat.onApplyWindowInsets(v, bottomInsets)
        bottomInsets
    }
}

/**
 * Translation and scale go back to identity but alpha goes to 0, leaving the view fully
 * transparent until something animates alpha back.
 */
fun View.fiResetPosition() {
    this.alpha = 0.0f
    this.translationX = 0f
    this.translationY = 0f
    this.scaleX = 1f
    this.scaleY = 1f
}

/**
 * Returns an unrounded Float: 10dp at density 2.75 gives 27.5px.
 */
fun View.fiDpToPx(dp: Int) = dp * this.resources.displayMetrics.density


/**
 * Float division: 30px at density 2.0 gives 15.0dp.
 */
fun View.fiPxToDp(px: Int) = (px / this.resources.displayMetrics.density)

/**
 * Replaces any click listener already set on the view.
 */
fun View.fiSetKeyboardHideOnClickListener() {
    this.fiOnClick { HideKeyboard() }
}

/**
 * Only clickability, focusability and alpha change; isEnabled is left as it is.
 */
fun Button.fiEnable() {
    this.isClickable = true
    this.isFocusable = true
    this.alpha = 1.0f
}

fun Button.fiDisable() {
    this.isClickable = false
    this.isFocusable = false
    this.alpha = 0.3f
}

fun ImageView.fiSetTint(colorRes: Int) {
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    )
}

/**
 * The string goes through Color.parseColor, so "#FF0000" works and an unknown name throws
 * IllegalArgumentException.
 */
fun ImageView.fiSetTint(color: String) {
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(Color.parseColor(color))
    )
}

/**
 * INVISIBLE counts as not visible, so it becomes VISIBLE.
 */
fun View.fiToggleVisibility() {
    this.visibility = if (this.visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

fun View.fiGone() {
    this.visibility = View.GONE
}

fun View.fiIsVisible() = this.visibility == View.VISIBLE

fun View.fiVisible() {
    this.visibility = View.VISIBLE
}

fun View.fiInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * False gives GONE, which frees the layout space, not INVISIBLE.
 */
fun View.fiVisibility(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.fiIncreaseHitArea(dp: Int = 16) {
    // Posted so the hit rect is read after layout, in the parent's coordinates.
    this.post {
        val rect = Rect()
        this.getHitRect(rect)
        // Each side grows by extraPx: 16dp at density 3 is 48px, so a 100x40 rect becomes 196x136.
        val extraPx = dp.dpToPixel.toInt()
        rect.top -= extraPx
        rect.left -= extraPx
        rect.bottom += extraPx
        rect.right += extraPx
        // A parent holds one touch delegate, so calling this on a second child of the same parent
        // replaces the first one's.
        val touchDelegate = TouchDelegate(rect, this)
        (this.parent as View).touchDelegate = touchDelegate
    }
}

/**
 * Setting any listener makes the view clickable, so clicks are consumed and do not reach views
 * behind it.
 */
fun View.fiEmptyClickListener() = this.setOnClickListener { }

fun View.fiOnClick(action: () -> Unit) {
    this.setOnClickListener {
        action()
    }
}

/**
 * Unlike Button.fiEnable, focusability is left alone.
 */
fun View.fiEnable(enabled: Boolean) {
    if (enabled) {
        this.alpha = 1.0f
    } else {
        this.alpha = 0.3f
    }
    this.isClickable = enabled
}

fun AppCompatEditText.fiSetEditable(editable: Boolean) {
    this.setCursorVisible(editable)
    this.setLongClickable(editable)
    this.isFocusable = editable
    this.isSelected = editable
    this.setFocusableInTouchMode(editable)
    // The cursor is moved to the end and then the whole text is selected; when editing is turned
    // off the current selection is kept.
    if (editable) {
        this.setSelection(this.text.toString().length)
        this.selectAll()
    }
}

fun AppCompatEditText.fiClear() {
    this.setText("")
}

fun EditText.fiSetPasswordInputType() {
    this.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
}

fun EditText.fiSetNumberInputType() {
    this.setInputType(InputType.TYPE_CLASS_NUMBER)
}

fun EditText.fiSetTextInputType() {
    this.setInputType(InputType.TYPE_CLASS_TEXT)
}

fun View.fiSetTopMargin(dimenRes: Int) {
    // getDimension is truncated by toInt (12.7px becomes 12), while fiSetBottomMargin uses
    // getDimensionPixelSize, which rounds; the margin shows on the view's next layout pass.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = this.resources.getDimension(dimenRes).toInt()
}

fun View.fiSetLeftMargin(dimenRes: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = this.resources.getDimension(dimenRes).toInt()
}

fun View.fiSetRightMargin(dimenRes: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.rightMargin = this.resources.getDimension(dimenRes).toInt()
    val params1 = this.layoutParams as ViewGroup.MarginLayoutParams
    params1.rightMargin = this.resources.getDimension(dimenRes).toInt()
}

/**
 * The margin is raw pixels, not a resource ID.
 */
fun View.fiSetMarginRight(margin: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.rightMargin = margin
}

fun View.fiSetBottomMargin(dimenRes: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = this.resources.getDimensionPixelSize(dimenRes)
}

fun View.fiFindHeight(action: () -> Unit) {
    // The action runs on the first global layout only, since the listener removes itself; it
    // receives no size and must read it from the view.
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action()
            this@fiFindHeight.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun TextView.fiSetColor(colorRes: Int) {
    this.setTextColor(ContextCompat.getColor(this.context, colorRes))
}

/**
 * True makes the view VISIBLE and slides it in; false makes it GONE and then runs fiSlideUp.
 */
fun View.fiVisibility(visibility: Boolean, showWithAnim: Boolean) {
    this.visibility = if (visibility) View.VISIBLE else View.GONE
    if (visibility) {
        this.fiSlideDown()
    } else {
        this.fiSlideUp()
    }
}

fun View.fiSlideDown() {
    val height = this.height.toFloat()
    // Enters from one view-height above its place; with height 0 before layout nothing moves.
    val animation = TranslateAnimation(0f, 0f, -height, 0f)
    animation.fillAfter = true
    animation.duration = 200
    animation.interpolator = AccelerateDecelerateInterpolator()
    // The callbacks only log, and only when FusionUtils.isDevBuildSDK() returns true.
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            if (FusionUtils.isDevBuildSDK())
                Log.e(this::class.simpleName ?: "TAG", "onAnimationStart")
        }

        override fun onAnimationEnd(animation: Animation?) {
            if (FusionUtils.isDevBuildSDK())
                Log.e(this::class.simpleName ?: "TAG", "onAnimationEnd")
        }

        override fun onAnimationRepeat(animation: Animation?) {
            if (FusionUtils.isDevBuildSDK())
                Log.e(this::class.simpleName ?: "TAG", "onAnimationRepeat")
        }
    })
    this.startAnimation(animation)
}

fun View.fiSlideUp() {
    val minus = -this.height.toFloat()
    // fillAfter keeps the view drawn one height up, but a view animation leaves its layout bounds
    // and touch area where they were.
    val animation1 = TranslateAnimation(0f, 0f, 0f, minus)
    animation1.duration = 200
    animation1.fillAfter = true
    animation1.interpolator = AccelerateDecelerateInterpolator()
    this.startAnimation(animation1)
}

fun View.fiSetBackgroundTint(colorRes: Int) {
    this.backgroundTintList = ContextCompat.getColorStateList(this.context, colorRes)
}

fun TabLayout.fiDoOnTabChange(action: (position: Int) -> Unit) {

    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        // Only selections are forwarded; a null tab, a reselection and an unselection are ignored.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                action(tab.position)
            }
        }
    })
}

fun View.fiSetOnSafeClickListener(onSafeClick: (View) -> Unit) {
    // If creating or setting the OnOneOffClickListener throws, a plain listener calling the same
    // lambda is set instead.
    try {
        val safeClickListener = OnOneOffClickListener {
            onSafeClick(it)
        }
        setOnClickListener(safeClickListener)
    }catch (e: Exception){
        setOnClickListener {
            onSafeClick(it)
        }
    }
}

fun ViewGroup.fiTakeScreenshot(): Bitmap {
    // Uses the current size, so before layout the width or height is 0 and createBitmap throws; at
    // 4 bytes per pixel a 1080x1920 capture takes about 8.3 MB.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

fun View.fiColorTransition(color: Int, durationInMs: Long = 300){
    // Starts from the current ColorDrawable color, or transparent for any other background; color
    // is a resource ID.
    val colorToTransform = if (background is ColorDrawable) {
        (background as ColorDrawable).color
    } else {
        Color.TRANSPARENT
    }
    val dstColor = ContextCompat.getColor(context, color)

    val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorToTransform, dstColor)
    colorAnimation.duration = durationInMs
    colorAnimation.addUpdateListener { animator ->
        if(animator.animatedValue is Int) {
            setBackgroundColor(animator.animatedValue as Int)
        }
    }

    colorAnimation.start()
}

fun ImageView.fiSetPaddingAll(padding: Int){
    this.setPadding(padding, padding, padding, padding)
}

/**
 * True reveals the view and false hides it with a shrinking circle.
 */
fun View.fiCircularAnim(it: Boolean) {
    if(it) {
        if(this.right == 0) {
            // Not laid out yet: start the reveal once the view has its bounds
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the reveal runs on one layout change only.
                    view.removeOnLayoutChangeListener(this)
                    this@fiCircularAnim.fiShowCircularAnim()
                }
            })
        } else {
            this@fiCircularAnim.fiShowCircularAnim()
        }
        // Made VISIBLE right after the reveal starts or is scheduled.
        this@fiCircularAnim.visibility = View.VISIBLE
    } else {
        this@fiCircularAnim.fiGoneCircularAnim()
    }
}

private fun View.fiGoneCircularAnim() {
    // The centre is given as right and bottom, which is the bottom-right corner only while left
    // and top are 0; the radius shrinks from max(width, height) to 0, so 300x400 starts at 400.
    val anim = ViewAnimationUtils.createCircularReveal(this, this.right, this.bottom, maxOf(width, height).toFloat(), 0f)
    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        // GONE is set only when the animation ends; a cancel leaves the view visible.
        override fun onAnimationEnd(animation: Animator) {
            this@fiGoneCircularAnim.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    })
    anim.start()
}

private fun View.fiShowCircularAnim() {
    // The final radius is the diagonal truncated to an integer: 300x400 gives 500.
    val anim = ViewAnimationUtils.createCircularReveal(this, this.right, this.bottom, 0f, hypot(this.width.toDouble(), this.height.toDouble()).toInt().toFloat())
    anim.start()
}
