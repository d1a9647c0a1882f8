/*
 * An editable text sticker for an image editor that can be dragged, widened from either side
 * handle, tapped to ask for focus and long-pressed. One touch listener drives each gesture:
 * ACTION_DOWN records where the finger landed, which area it hit, and schedules a long press;
 * ACTION_MOVE moves or resizes in steps and cancels the long press; ACTION_UP turns a short,
 * near-stationary touch into a focus request. hasFocus controls both whether the border and
 * handles are drawn and whether the sticker can be moved, and acquireFocus and removeFocus switch
 * it along with the cursor and keyboard.
 */
package com.elnorel.v2.presentation.imageeditor.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatEditText
import com.elnorel.bugreport.R
import com.elnorel.shared.extensions.fiHalf
import com.elnorel.shared.extensions.fiShowKeyboard
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.v2.presentation.imageeditor.model.StickerItem
import com.elnorel.v2.presentation.imageeditor.model.TextAlignment
import kotlin.math.abs

class TextStickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs), StickerItem {

    /**
     * Reset on every ACTION_DOWN and set once a drag step is applied, so after a gesture it tells
     * whether that gesture dragged the sticker.
     */
    var isMoved = false
    /**
     * Starts true, so a new sticker shows its border and can be dragged before acquireFocus is
     * ever called.
     */
    override var hasFocus: Boolean = true
    var mReceiveFocus = true

    var requestFocusCallback: ((TextStickerView) -> Unit)? = null
    var onMoveStartCallback: (() -> Unit)? = null
    var onLongPressCallback: ((TextStickerView) -> Unit)? = null

    /**
     * Raw position where the last applied step ended; it only advances when a step passes the
     * threshold, so small jitters add up until they cross it.
     */
    private var moveOrgX = -1f
    private var moveOrgY = -1f
    /**
     * Raw ACTION_DOWN position, kept for the whole gesture so onUp can measure total travel.
     */
    private var startX = 0f
    private var startY = 0f
    private var lastTouchMillis = 0L
    /**
     * Chosen once at ACTION_DOWN and used by every move of that gesture.
     */
    private var mTouchArea = TouchArea.CENTER

    private val mPadding = context.resources.getDimension(R.dimen._7sdp)
    /**
     * Radius of the drawn handles; the hit boxes add _4sdp to it, so they are larger than the
     * circles.
     */
    private val controlRadius = context.resources.getDimension(R.dimen._4sdp)

    // Resolved on first use, once the view is attached to its parent
    private val parentBounds by lazy { Rect().also { (parent as View).getDrawingRect(it) } }

    private val _1sdp = context.resources.getDimension(R.dimen._1sdp)

    private val paintBlue = Paint().apply {
        color = Color.parseColor(BORDER_COLOR)
        style = Paint.Style.STROKE
        strokeWidth = _1sdp
    }

    private val controlPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.parseColor(BORDER_COLOR)
        strokeWidth = _1sdp
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.SQUARE
    }

    private val _4sdp: Float by lazy {
        context.resources.getDimension(R.dimen._4sdp)
    }

    private val _9sdp: Float by lazy {
        // Reads the same dimension as mPadding, so the handle hit boxes are centred on the drawn
        // handles.
        context.resources.getDimension(R.dimen._7sdp)
    }

    private val _83sdp: Float by lazy {
        // Minimum width for a resize; any width at or below it is rejected.
        context.resources.getDimension(R.dimen._83sdp)
    }

    /**
     * The transparent colour replaces the EditText's default background drawable, and the padding
     * leaves room for the border and handles drawn inside the view's edges.
     */
    init {
        super.setBackgroundColor(Color.TRANSPARENT)
        setOnTouchListener(createTouchListener())

        val horizontal = context.resources.getDimension(R.dimen._20sdp).toInt()
        val vertical = context.resources.getDimension(R.dimen._17sdp).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)

        maxWidth = context.resources.getDimension(R.dimen._167sdp).toInt()
        setTextIsSelectable(false)
    }

    enum class TouchArea {
        CENTER, LEFT_CONTROL, RIGHT_CONTROL
    }

    /**
     * Returns true for every event, so the EditText's own onTouchEvent never receives these
     * touches and focus comes only through requestFocusCallback.
     */
    private fun createTouchListener() = OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // handler is null while the view is detached, in which case no long press is
                // scheduled.
                handler?.postDelayed(
                    longPressRunnable,
                    ViewConfiguration.getLongPressTimeout().toLong()
                )
                onDown(event)
            }

            MotionEvent.ACTION_MOVE -> {
                // The long press is cancelled only once a drag step is applied, so a small wobble
                // keeps it pending.
                if (onMove(event)) {
                    handler?.removeCallbacks(longPressRunnable)
                }
            }

            MotionEvent.ACTION_UP -> {
                handler?.removeCallbacks(longPressRunnable)
                onUp(event)
            }

            // A cancelled gesture skips onUp, so it can never request focus.
            MotionEvent.ACTION_CANCEL -> {
                handler?.removeCallbacks(longPressRunnable)
            }
        }
        true
    }

    /**
     * The listener reads this field only when a touch arrives, after construction has finished, so
     * it is set by then even though it is declared after the init block.
     */
    private val longPressRunnable = Runnable {
        onLongPressCallback?.invoke(this)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    private fun onDown(event: MotionEvent) {
        isMoved = false
        lastTouchMillis = System.currentTimeMillis()
        moveOrgX = event.rawX
        moveOrgY = event.rawY
        startX = event.rawX
        startY = event.rawY
        // Hit testing uses view-local coordinates, while dragging uses raw screen coordinates
        // because the view itself moves under the finger.
        checkTouchArea(event.x, event.y)
    }

    // Decides whether a drag resizes from a side handle or moves the whole sticker
    private fun checkTouchArea(x: Float, y: Float) {
        // The left handle is checked first, so if both boxes overlap on a narrow view, the left
        // one wins.
        when {
            isInsideLeftControl(x, y) -> mTouchArea = TouchArea.LEFT_CONTROL
            isInsideRightControl(x, y) -> mTouchArea = TouchArea.RIGHT_CONTROL
            else -> mTouchArea = TouchArea.CENTER
        }
    }

    private fun isInsideLeftControl(x: Float, y: Float): Boolean {
        return getRectFor(_9sdp, height.fiHalf().toFloat(), controlRadius + _4sdp)
            .contains(x.toInt(), y.toInt())
    }

    private fun isInsideRightControl(x: Float, y: Float): Boolean {
        return getRectFor(width - _9sdp, height.fiHalf().toFloat(), controlRadius + _4sdp)
            .contains(x.toInt(), y.toInt())
    }

    /**
     * Example: down at rawX 500, then a move to 506 gives dx 6 and nothing happens; a move to 512
     * gives dx 12, the step is applied and the origin becomes 512. It returns true only when a
     * step was applied.
     */
    private fun onMove(event: MotionEvent): Boolean {
        val dx = event.rawX - moveOrgX
        val dy = event.rawY - moveOrgY

        // The threshold is in raw pixels and applies to each axis separately.
        if (abs(dx) > 10f || abs(dy) > 10f) {
            when (mTouchArea) {
                TouchArea.LEFT_CONTROL -> increaseLeftSize(dx.toInt())
                TouchArea.RIGHT_CONTROL -> increaseRightSize(dx)
                TouchArea.CENTER -> moveSticker(dx, dy)
            }

            moveOrgX = event.rawX
            moveOrgY = event.rawY
            isMoved = true
            // Invoked on every applied step, not only the first.
            onMoveStartCallback?.invoke()
            return true
        }
        return false
    }

    // Resizes from the left edge, shifting the view so the right edge stays in place
    private fun increaseLeftSize(gap: Int) {
        // Both branches equal width - gap and x + gap. Example: width 300, x 100, gap -20 gives
        // width 320 and x 80, so the right edge stays at 400.
        val maxGap = if (gap < 0) abs(gap).plus(width) else width.minus(gap)
        val posX = if (gap < 0) this.x - abs(gap) else this.x + gap
        // Rejects any step that would put the left edge at or left of the parent's x = 0.
        if (posX <= 0) return
        // The new width is measured from the new x, since the right edge does not move.
        if (maxGap + posX < parentBounds.right && maxGap > _83sdp) {
            val params = layoutParams
            x = posX
            params.width = maxGap
            // Reassigning layoutParams makes the view request a new layout; changing the width
            // field alone does not.
            layoutParams = params
        }
    }

    private fun increaseRightSize(gap: Float) {
        // The x position is left unchanged, so only the right edge moves. Example: width 300 and
        // gap 15.6 give 315 after truncation.
        val maxGap = (width + gap).toInt()
        if (maxGap.checkSizeBounds()) {
            val params = layoutParams
            params.width = maxGap
            layoutParams = params
        }
    }

    private fun Int.checkSizeBounds(): Boolean {
        // The right edge (x plus the new width) must stay strictly left of the parent's right
        // bound.
        return this + x < parentBounds.right && this > _83sdp
    }

    private fun moveSticker(dx: Float, dy: Float) {
        // Unfocused stickers cannot be moved, though their handles can still resize them; unlike
        // resizing, a move is not limited to the parent.
        if (!hasFocus) return
        this.x += dx
        this.y += dy
    }

    private fun onUp(event: MotionEvent) {
        val endX = event.rawX
        val endY = event.rawY
        // A click must end within CLICK_ACTION_THRESHOLD raw pixels of the down point on each axis
        // and within 300 ms of it.
        if (mReceiveFocus && isAClick(startX, endX, startY, endY) &&
            System.currentTimeMillis() - lastTouchMillis < 300
        ) {
            requestFocusCallback?.invoke(this)
        }
    }

    /**
     * The border is drawn before super.onDraw, so the text is drawn on top of it.
     */
    override fun onDraw(canvas: Canvas?) {
        if (hasFocus) {
            canvas?.drawRoundRect(
                mPadding, mPadding,
                width - mPadding, height - mPadding,
                _1sdp, _1sdp,
                paintBlue
            )
            drawControlCircle(canvas, mPadding, height.fiHalf().toFloat())
            drawControlCircle(canvas, width - mPadding, height.fiHalf().toFloat())
        }
        super.onDraw(canvas)
    }

    /**
     * Draws a filled circle, then a white ring of the same radius, and restores the shared paint
     * so the next handle starts from the border-coloured fill.
     */
    private fun drawControlCircle(canvas: Canvas?, cx: Float, cy: Float) {
        val originalColor = controlPaint.color
        val originalStyle = controlPaint.style

        canvas?.drawCircle(cx, cy, controlRadius, controlPaint)
        controlPaint.color = Color.parseColor("#FFFFFF")
        controlPaint.style = Paint.Style.STROKE
        canvas?.drawCircle(cx, cy, controlRadius, controlPaint)

        controlPaint.color = originalColor
        controlPaint.style = originalStyle
    }

    fun setStickerTextColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        val colorInt = Color.parseColor(color)
        setTextColor(colorInt)
        setHintTextColor(colorInt)
        // Adds a same-coloured shadow of radius 1 with no offset around the glyphs.
        setShadowLayer(1f, 0f, 0f, colorInt)
    }

    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        return abs(startX - endX) <= CLICK_ACTION_THRESHOLD &&
                abs(startY - endY) <= CLICK_ACTION_THRESHOLD
    }

    fun acquireFocus() {
        requestFocus()
        // bringToFront puts this sticker over its siblings, so it is drawn last and gets touches
        // first.
        bringToFront()
        isCursorVisible = true
        this.fiShowKeyboard()
        hasFocus = true
    }

    override fun removeFocus(hideKeyboard: Boolean) {
        hasFocus = false
        clearFocus()
        // The keyboard is hidden only when the caller asks for it.
        if (hideKeyboard) this.HideKeyboard()
        isCursorVisible = false
    }

    /**
     * Returns a square with sides of 2 * radius around the point, with its corners truncated to
     * whole pixels.
     */
    private fun getRectFor(posX: Float, posY: Float, radius: Float): Rect {
        return Rect(
            (posX - radius).toInt(), (posY - radius).toInt(),
            (posX + radius).toInt(), (posY + radius).toInt()
        )
    }

    fun setTextAlignment(alignment: com.elnorel.v2.presentation.imageeditor.model.TextAlignment) {
        gravity = when (alignment) {
            com.elnorel.v2.presentation.imageeditor.model.TextAlignment.Left -> Gravity.START
            // Gravity.CENTER centres the text vertically as well, unlike the START and END
            // choices.
            com.elnorel.v2.presentation.imageeditor.model.TextAlignment.Centre -> Gravity.CENTER
            com.elnorel.v2.presentation.imageeditor.model.TextAlignment.Right -> Gravity.END
        }
    }

    /**
     * size is a dimension resource id, not a size value; it is resolved to pixels before it is
     * applied.
     */
    fun setTextSize(size: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(size))
    }

    /**
     * When false, taps never call requestFocusCallback.
     */
    override fun setShouldReceiveFocus(shouldReceive: Boolean) {
        mReceiveFocus = shouldReceive
    }
}

private const val BORDER_COLOR = "#206af5"

/**
 * Measured in raw pixels on each axis.
 */
private const val CLICK_ACTION_THRESHOLD = 200
