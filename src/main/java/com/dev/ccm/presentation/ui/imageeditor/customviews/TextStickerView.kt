/*
 * An editable text sticker for the image editor, built on AppCompatEditText, that draws a border
 * and two side handles while its own hasFocus flag is set. One touch listener handles every
 * gesture. ACTION_DOWN records positions and picks the handle or body under the finger.
 * ACTION_MOVE steps resize the left or right edge, or move the whole view, relative to the last
 * applied position. ACTION_UP turns a short, nearly still touch into a focus request, and a press
 * held still past the long-press timeout fires the long-press callback.
 */
package com.dev.ccm.presentation.ui.imageeditor.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatEditText
import com.dev.ccm.R
import com.dev.ccm.presentation.ui.imageeditor.model.StickerItem
import com.dev.ccm.presentation.ui.imageeditor.model.TextAlignment
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.extensions.fiHalf
import com.elnorel.shared.extensions.fiShowKeyboard
import kotlin.math.abs

private const val BORDER_COLOR = "#206af5"
/**
 * Raw pixels, checked separately on each axis by isAClick.
 */
private const val CLICK_ACTION_THRESHOLD = 200

class TextStickerView(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs), StickerItem {

    /**
     * Separate from the View's own focus: it gates border drawing and dragging, starts true, and
     * only acquireFocus and removeFocus change it.
     */
    override var hasFocus: Boolean = true
    var mReceiveFocus = true
    var requestFocusCallback: ((TextStickerView) -> Unit)? = null
    var onLongPressCallback: ((TextStickerView) -> Unit)? = null
    var onMoveStartCallback: (() -> Unit)? = null
    /**
     * Reset on every ACTION_DOWN and set once a move step passes the 10 px threshold, so callers
     * can tell a drag from a tap.
     */
    var isMoved = false
    /**
     * Raw position at which the last move step was applied; each step's offset is measured from
     * here, so moves and resizes are incremental. It is -1 until the first touch.
     */
    private var moveOrgX = -1f
    private var moveOrgY = -1f
    /**
     * Raw ACTION_DOWN position, left unchanged for the whole gesture so onUp can measure the total
     * travel.
     */
    private var startX = 0f
    private var startY = 0f
    private var lastTouchMillis = 0L
    private var mTouchArea = TouchArea.CENTER
    private val mPadding: Float = context.resources.getDimension(R.dimen._7sdp)
    private val controlRadius = context.resources.getDimension(R.dimen._4sdp)
    private val _4sdp: Float by lazy { context.resources.getDimension(R.dimen._4sdp) }
    /**
     * Loaded from the same dimension as mPadding, so the hit squares are centred where onDraw
     * draws the handle circles.
     */
    private val _9sdp: Float by lazy { context.resources.getDimension(R.dimen._7sdp) }
    /**
     * Minimum width: a resize that would reach or go below it is rejected.
     */
    private val _83sdp: Float by lazy { context.resources.getDimension(R.dimen._83sdp) }
    private val _1sdp: Float = context.resources.getDimension(R.dimen._1sdp)

    /**
     * Computed once, on the first resize, from the parent's drawing rect. Later changes to the
     * parent's size are not seen, and the parent must be a View when this is first read.
     */
    private val parentBounds: Rect by lazy {
        Rect().also { (parent as View).getDrawingRect(it) }
    }

    private enum class TouchArea { CENTER, LEFT_CONTROL, RIGHT_CONTROL }

    /**
     * Posted on down and removed on up, on cancel or once a move step is applied, so it only fires
     * if the finger stays within 10 px past the timeout.
     */
    private val longPressRunnable = Runnable {
        onLongPressCallback?.invoke(this)
    }

    // Border style
    private val paintBlue = Paint().apply {
        color = Color.parseColor(BORDER_COLOR)
        style = Paint.Style.STROKE
        strokeWidth = _1sdp
    }

    /**
     * Fill paint for the handles; drawControlCircle switches it to a white stroke for the outline
     * and then restores it.
     */
    private val controlPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.parseColor(BORDER_COLOR)
        strokeWidth = _1sdp
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.SQUARE
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setOnTouchListener(createTouchListener())

        // Add internal padding so the text doesn't sit right on the edges of the border
        val textPadding = context.resources.getDimension(R.dimen._20sdp).toInt()
        val verticalPadding = context.resources.getDimension(R.dimen._17sdp).toInt()

        setPadding(
            textPadding, verticalPadding,
            textPadding, verticalPadding
        )
        // Set max width for the sticker
        maxWidth = context.resources.getDimension(R.dimen._167sdp).toInt()
        // Set text properties
        setTextIsSelectable(false)

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    private fun createTouchListener(): View.OnTouchListener {
        return View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // If handler is null because the view is not attached, no long press is
                    // scheduled.
                    handler?.postDelayed(
                        longPressRunnable,
                        ViewConfiguration.getLongPressTimeout().toLong()
                    )
                    onDown(event)
                }

                MotionEvent.ACTION_UP -> {
                    handler?.removeCallbacks(longPressRunnable)
                    onUp(event)
                }

                MotionEvent.ACTION_CANCEL -> {
                    handler?.removeCallbacks(longPressRunnable)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Jitter below the move threshold returns false, which keeps the long press
                    // pending.
                    if (onMove(event)) {
                        handler?.removeCallbacks(longPressRunnable)
                    }
                }
            }
            // Consuming every event means EditText's own onTouchEvent never runs, so taps do not
            // place the cursor; focus comes only through requestFocusCallback.
            true
        }
    }

    private fun onDown(event: MotionEvent) {
        isMoved = false
        lastTouchMillis = System.currentTimeMillis()
        moveOrgX = event.rawX
        moveOrgY = event.rawY
        startX = event.rawX
        startY = event.rawY
        // View-local coordinates for the hit test, while movement uses raw coordinates because the
        // view itself shifts during a drag.
        checkTouchArea(event.x, event.y)
    }

    /**
     * The left handle is tested first, so it wins if a narrow view makes both squares overlap.
     */
    private fun checkTouchArea(touchX: Float, touchY: Float) = when {
        isInsideLeftControl(touchX, touchY) -> {
            mTouchArea = TouchArea.LEFT_CONTROL
        }

        isInsideRightControl(touchX, touchY) -> {
            mTouchArea = TouchArea.RIGHT_CONTROL
        }

        else -> {
            mTouchArea = TouchArea.CENTER
        }
    }

    /**
     * controlRadius and _4sdp read the same dimension, so the square's half-side is twice the
     * drawn radius, giving a touch target larger than the circle.
     */
    private fun isInsideLeftControl(touchX: Float, touchY: Float): Boolean =
        getRectFor(_9sdp, height.fiHalf().toFloat(), controlRadius + _4sdp)
            .contains(touchX.toInt(), touchY.toInt())

    private fun isInsideRightControl(touchX: Float, touchY: Float): Boolean =
        getRectFor(width - _9sdp, height.fiHalf().toFloat(), controlRadius + _4sdp)
            .contains(touchX.toInt(), touchY.toInt())

    /**
     * Example: down at rawX 500, a move to 505 is ignored and the origin stays 500; a move to 512
     * gives an offset of 12, which is applied, and the origin becomes 512.
     */
    private fun onMove(event: MotionEvent): Boolean {
        val offsetX = event.rawX - moveOrgX
        val offsetY = event.rawY - moveOrgY

        if (abs(offsetX) <= 10 && abs(offsetY) <= 10) return false

        when (mTouchArea) {
            TouchArea.LEFT_CONTROL -> increaseLeftSize(offsetX.toInt())
            TouchArea.RIGHT_CONTROL -> increaseRightSize(offsetX)
            TouchArea.CENTER -> moveSticker(offsetX, offsetY)
        }

        moveOrgX = event.rawX
        moveOrgY = event.rawY
        isMoved = true
        onMoveStartCallback?.invoke()
        return true
    }

    private fun increaseLeftSize(diffX: Int) {
        // Both branches reduce to width - diffX and x + diffX, so the right edge stays put. For diffX = -15
        // with width 300 and x 100, the result is width 315 and x 85.
        val w = if (diffX < 0) width + abs(diffX) else width - diffX
        val x = if (diffX < 0) x - abs(diffX) else x + diffX

        // A failing step is dropped, not clamped. onMove still advances the origin afterwards, so
        // that drag distance is lost rather than accumulated.
        if (x <= 0 || x + w >= parentBounds.right || w <= _83sdp) return

        this.x = x
        layoutParams.also {
            it.width = w
            // Assigning layoutParams back requests a new layout; only changing the width field
            // would not.
            layoutParams = it
        }
    }

    /**
     * Keeps x and moves only the right edge; for example, width 300 with diffX 20.5 becomes 320.
     */
    private fun increaseRightSize(diffX: Float) {
        val w = (width + diffX).toInt()
        if (!checkSizeBounds(w)) return

        layoutParams.also {
            it.width = w
            layoutParams = it
        }
    }

    /**
     * x is the view's visual left, so newWidth + x is the new right edge, which must stay strictly
     * inside the parent.
     */
    private fun checkSizeBounds(newWidth: Int) = newWidth + x < parentBounds.right && newWidth > _83sdp

    /**
     * No bounds check: the sticker can be dragged past the parent's edges.
     */
    private fun moveSticker(diffX: Float, diffY: Float) {
        if (!hasFocus) return

        x += diffX
        y += diffY
    }

    /**
     * A tap needs at most 200 px of travel on each axis and under 300 ms from down. Moving 150 px
     * in 250 ms still counts.
     */
    private fun onUp(event: MotionEvent) {
        val x2 = event.rawX
        val y2 = event.rawY
        if (mReceiveFocus && isAClick(startX, x2, startY, y2) && (System.currentTimeMillis() - lastTouchMillis) < 300) {
            requestFocusCallback?.invoke(this)
        }
    }

    /**
     * The border is inset by mPadding with the handles centred on its side edges, and super draws
     * afterwards so the text sits on top.
     */
    override fun onDraw(canvas: Canvas?) {
        if (hasFocus) {
            canvas?.drawRoundRect(
                mPadding,
                mPadding,
                width - mPadding,
                height - mPadding,
                _1sdp,
                _1sdp,
                paintBlue
            )
            drawControlCircle(canvas, mPadding, height.fiHalf().toFloat())
            drawControlCircle(canvas, width - mPadding, height.fiHalf().toFloat())
        }
        super.onDraw(canvas)
    }

    private fun drawControlCircle(canvas: Canvas?, x: Float, y: Float) {
        val paintColor = controlPaint.color
        val style = controlPaint.style
        canvas?.drawCircle(x, y, controlRadius, controlPaint)
        controlPaint.color = Color.parseColor("#FFFFFF")
        controlPaint.style = Paint.Style.STROKE
        canvas?.drawCircle(x, y, controlRadius, controlPaint)
        controlPaint.color = paintColor
        controlPaint.style = style
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it can't parse. The shadow uses
     * the same colour with radius 1 and no offset.
     */
    fun setStickerTextColor(color: String) {
        this.setTextColor(Color.parseColor(color))
        this.setHintTextColor(Color.parseColor(color))
        this.setShadowLayer(1f, 0f, 0f, Color.parseColor(color))
    }

    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val difX = abs(startX - endX)
        val difY = abs(startY - endY)
        return !(difX > CLICK_ACTION_THRESHOLD || difY > CLICK_ACTION_THRESHOLD)
    }

    /**
     * bringToFront puts this sticker above its siblings; setting hasFocus re-enables the border
     * and dragging.
     */
    fun acquireFocus() {
        requestFocus()
        bringToFront()
        isCursorVisible = true
        fiShowKeyboard()
        hasFocus = true
    }

    override fun removeFocus(hideKeyboard: Boolean) {
        hasFocus = false
        clearFocus()
        if (hideKeyboard) {
            this.HideKeyboard()
        }
        isCursorVisible = false
    }

    /**
     * A square, not a circle, with each side truncated to Int.
     */
    private fun getRectFor(x: Float, y: Float, radius: Float) = Rect(
        (x - radius).toInt(),
        (y - radius).toInt(),
        (x + radius).toInt(),
        (y + radius).toInt()
    )

    fun setTextAlignment(alignment: com.dev.ccm.presentation.ui.imageeditor.model.TextAlignment) {
        gravity = when (alignment) {
            com.dev.ccm.presentation.ui.imageeditor.model.TextAlignment.Left -> android.view.Gravity.START
            com.dev.ccm.presentation.ui.imageeditor.model.TextAlignment.Centre -> android.view.Gravity.CENTER
            com.dev.ccm.presentation.ui.imageeditor.model.TextAlignment.Right -> android.view.Gravity.END
        }
    }

    /**
     * Takes a dimension resource id. getDimension already returns pixels, so COMPLEX_UNIT_PX
     * avoids scaling twice.
     */
    fun setTextSize(resId: Int) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(resId))
    }

    /**
     * When false, onUp no longer calls requestFocusCallback, but dragging and long press still
     * work.
     */
    override fun setShouldReceiveFocus(value: Boolean) {
        mReceiveFocus = value
    }
}
