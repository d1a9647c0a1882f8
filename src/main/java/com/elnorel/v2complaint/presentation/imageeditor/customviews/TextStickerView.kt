/*
 * An editable text sticker that can be dragged around its parent and stretched sideways from two
 * side handles. While hasFocus is true, it draws a blue frame and two circular handles. One touch
 * listener drives each gesture: DOWN records raw positions and picks the touched area, MOVE
 * applies deltas beyond 10 px to width or position, and UP checks for a quick tap that asks for
 * focus. A long press is posted on DOWN and withdrawn on UP, CANCEL or a real drag. acquireFocus
 * and removeFocus set hasFocus, which gates both the frame and body dragging.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews

import android.annotation.SuppressLint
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
import com.elnorel.complaint.R
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.extensions.fiHalf
import com.elnorel.shared.extensions.fiShowKeyboard
import com.elnorel.v2complaint.presentation.imageeditor.model.StickerItem
import com.elnorel.v2complaint.presentation.imageeditor.model.TextAlignment
import kotlin.math.abs

/**
 * Largest raw-pixel distance on either axis between DOWN and UP that still counts as a click, so a
 * 150 px slide still counts but a 201 px one does not.
 */
private const val CLICK_ACTION_THRESHOLD = 200

private const val BORDER_COLOR = "#206af5"

@SuppressLint("ViewConstructor")
class TextStickerView constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs), StickerItem {

    /**
     * Origin for the next move delta; it only advances after a move beyond the threshold, so small
     * moves add up until one passes 10 px.
     */
    private var moveOrgX = -1.0F
    private var moveOrgY = -1.0F
    /**
     * Inset of the frame rectangle from each edge, and the x distance of each drawn handle centre
     * from its side.
     */
    private val mPadding = context.resources.getDimension(R.dimen._7sdp)
    private val controlRadius = context.resources.getDimension(R.dimen._4sdp)
    /**
     * Chosen once in onDown and used for every MOVE of that gesture, so a drag that starts on a
     * handle keeps resizing even when the finger leaves it.
     */
    private var mTouchArea = TouchArea.CENTER
    /**
     * Raw DOWN position kept for the whole gesture, unlike moveOrgX, and compared with the UP
     * position in isAClick.
     */
    private var startX = 0f
    private var startY = 0f
    private var lastTouchMillis = 0L
    var isMoved = false
    var onLongPressCallback: ((TextStickerView) -> Unit)? = null
    var onMoveStartCallback: (() -> Unit)? = null
    /**
     * Lazy, so it is computed on first use and later parent size changes are not seen; the parent
     * must already be attached and be a View by then.
     */
    private val parentBounds: Rect by lazy {
        val rect = Rect()
        (parent as View).getDrawingRect(rect)
        rect
    }

    /**
     * Starts true, so a new sticker shows its frame and can be dragged before acquireFocus is ever
     * called.
     */
    override var hasFocus: Boolean = true

    /**
     * When false, taps never reach requestFocusCallback; it is set through setShouldReceiveFocus.
     */
    var mReceiveFocus = true
    var requestFocusCallback: ((TextStickerView) -> Unit)? = null
    private val _1sdp: Float = context.resources.getDimension(R.dimen._1sdp)
    private val paintBlue: Paint = Paint().apply {
        color = Color.parseColor(BORDER_COLOR)
        style = Paint.Style.STROKE
        strokeWidth = _1sdp
    }
    private val controlPaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.parseColor(BORDER_COLOR)
        strokeWidth = _1sdp
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.SQUARE
    }
    private val fourSdp by lazy { context.resources.getDimension(R.dimen._4sdp) }
    private val nineSdp by lazy { context.resources.getDimension(R.dimen._7sdp) }
    private val eightyThreeSdp by lazy { context.resources.getDimension(R.dimen._83sdp) }
    /**
     * Shared instance so that postDelayed and removeCallbacks refer to the same object.
     */
    private val longPressRunnable = Runnable { onLongPressCallback?.invoke(this) }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setOnTouchListener(createTouchListener())

        // The horizontal padding is wider than the vertical one, which keeps text clear of the
        // side handles drawn mPadding from each edge.
        setPadding(
            context.resources.getDimension(R.dimen._20sdp).toInt(),
            context.resources.getDimension(R.dimen._17sdp).toInt(),
            context.resources.getDimension(R.dimen._20sdp).toInt(),
            context.resources.getDimension(R.dimen._17sdp).toInt()
        )
        maxWidth = context.resources.getDimension(R.dimen._167sdp).toInt()
        setTextIsSelectable(false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * Returns true for every event, so the gesture is consumed here and the EditText's own
     * onTouchEvent is not reached through this path.
     */
    private fun createTouchListener(): View.OnTouchListener = View.OnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The long press fires after the system timeout unless UP, CANCEL or a drag past
                // the move threshold removes it first. When the view is not attached, handler is
                // null and no long press is scheduled.
                handler?.postDelayed(
                    longPressRunnable,
                    android.view.ViewConfiguration.getLongPressTimeout().toLong()
                )
                onDown(event)
            }

            MotionEvent.ACTION_UP -> {
                handler?.removeCallbacks(longPressRunnable)
                onUp(event)
            }

            // Only the long press is withdrawn; touch-area and origin state is reset on the next
            // DOWN.
            MotionEvent.ACTION_CANCEL -> {
                handler?.removeCallbacks(longPressRunnable)
            }

            MotionEvent.ACTION_MOVE -> {
                // True only once movement has passed the threshold, so small jitter does not
                // cancel a long press.
                val shouldCancelLongPress = onMove(event)
                if (shouldCancelLongPress) {
                    handler?.removeCallbacks(longPressRunnable)
                }
            }
        }
        true
    }

    private fun onDown(event: MotionEvent) {
        isMoved = false
        lastTouchMillis = System.currentTimeMillis()
        moveOrgX = event.rawX
        moveOrgY = event.rawY
        startX = event.rawX
        startY = event.rawY

        // Decide whether a resize control or the sticker body was touched
        checkTouchArea(event.x, event.y)
    }

    /**
     * The left handle is checked first, so if both hit boxes overlap on a very narrow sticker, the
     * left one wins.
     */
    private fun checkTouchArea(eventX: Float, eventY: Float) {
        when {
            isInsideLeftControl(eventX, eventY) -> mTouchArea = TouchArea.LEFT_CONTROL
            isInsideRightControl(eventX, eventY) -> mTouchArea = TouchArea.RIGHT_CONTROL
            else -> mTouchArea = TouchArea.CENTER
        }
    }

    private fun get_4sdp() = fourSdp

    private fun get_9sdp() = nineSdp

    private fun get_83sdp() = eightyThreeSdp


    /**
     * The hit box is a square centred on the handle with half-side controlRadius + fourSdp, larger
     * than the drawn circle; for example, 8 px plus 8 px gives a 32 px square.
     */
    private fun isInsideLeftControl(eventX: Float, eventY: Float): Boolean =
        getRectFor(nineSdp, height.fiHalf().toFloat(), controlRadius + fourSdp).contains(
            eventX.toInt(),
            eventY.toInt()
        )


    private fun isInsideRightControl(eventX: Float, eventY: Float): Boolean =
        getRectFor(width - nineSdp, height.fiHalf().toFloat(), controlRadius + fourSdp).contains(
            eventX.toInt(),
            eventY.toInt()
        )


    /**
     * Example: DOWN at raw (100,100), MOVE to (106,104) does nothing and returns false; a MOVE to
     * (112,100) gives diffX 12, applies it and moves the origin to 112.
     */
    private fun onMove(event: MotionEvent): Boolean {
        val diffX = (event.rawX - moveOrgX)
        val diffY = (event.rawY - moveOrgY)
        if ((abs(diffX) > 10) || (abs(diffY) > 10)) {
            when (mTouchArea) {
                TouchArea.LEFT_CONTROL -> {
                    increaseLeftSize(diffX.toInt())
                }

                TouchArea.RIGHT_CONTROL -> {
                    increaseRightSize(diffX)
                }

                TouchArea.CENTER -> {
                    moveSticker(diffX, diffY)
                }
            }

            moveOrgX = event.rawX
            moveOrgY = event.rawY
            isMoved = true
            onMoveStartCallback?.invoke()
            return true
        }
        return false
    }

    /**
     * Both branches reduce to width - diffX and x + diffX, so the right edge stays put; for
     * example, width 300, x 50 and diffX -20 give width 320 and x 30. The change applies only if x
     * stays above 0, width exceeds 83sdp and the right edge stays left of the parent's right
     * bound.
     */
    private fun increaseLeftSize(diffX: Int) {
        val width = if (diffX < 0) width + abs(diffX) else width - diffX
        val x = if (diffX < 0) x - abs(diffX) else x + diffX

        if ((x <= 0).not() && (width.toFloat() > get_83sdp()) && ((width + x) < parentBounds.right)) {
            val layoutParams = this.layoutParams
            this.x = x
            layoutParams.width = width
            this.layoutParams = layoutParams
        }
    }


    /**
     * Only width changes, so the left edge stays fixed and the right edge follows the finger.
     */
    private fun increaseRightSize(diffX: Float) {
        val width = (width + diffX).toInt()
        if (checkSizeBounds(width)) {
            val layoutParams = this.layoutParams
            layoutParams.width = width
            this.layoutParams = layoutParams
        }
    }

    /**
     * Uses the non-short-circuit and, so both bounds are always evaluated.
     */
    private fun checkSizeBounds(newSize: Int) =
        ((newSize.toFloat() > get_83sdp()) and ((newSize + x) < parentBounds.right))

    /**
     * Position is not clamped to the parent. Without focus, body drags are ignored, but onMove
     * still sets isMoved and fires onMoveStartCallback.
     */
    private fun moveSticker(diffX: Float, diffY: Float) {
        if (!hasFocus) return
        this.x += diffX
        this.y += diffY
    }

    private enum class TouchArea {
        CENTER,
        LEFT_CONTROL,
        RIGHT_CONTROL
    }

    /**
     * A tap needs both a small displacement and under 300 ms from DOWN to UP; for example, DOWN at
     * 1000 ms and UP at 1250 ms within 200 px calls requestFocusCallback.
     */
    private fun onUp(event: MotionEvent) {
        val upX = event.rawX
        val upY = event.rawY
        val isClick = isAClick(startX, upX, startY, upY)
        if (mReceiveFocus && isClick) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTouchMillis < 300L) {
                requestFocusCallback?.invoke(this)
            }
        }
    }


    /**
     * The frame and handles are drawn before super.onDraw, so the text is painted over them.
     */
    override fun onDraw(canvas: Canvas?) {
        if (hasFocus) {
            canvas?.drawRoundRect(
                mPadding,
                mPadding,
                width - mPadding,
                height - mPadding,
                _1sdp, _1sdp, paintBlue
            )
            drawControlCircle(canvas, mPadding, height.fiHalf().toFloat())
            drawControlCircle(canvas, width - mPadding, height.fiHalf().toFloat())
        }
        super.onDraw(canvas)
    }

    /**
     * One paint gives a filled circle, then a white outline on top; restoring the paint lets the
     * next call start again from the blue fill.
     */
    private fun drawControlCircle(canvas: Canvas?, x: Float, y: Float) {
        // Save paint color & style
        val oldColor = controlPaint.color
        val oldStyle = controlPaint.style

        // Draw fill circle
        canvas?.drawCircle(x, y, controlRadius, controlPaint)

        // Draw stroke border
        controlPaint.color = Color.parseColor("#FFFFFF")
        controlPaint.style = Paint.Style.STROKE
        canvas?.drawCircle(x, y, controlRadius, controlPaint)

        // Restore paint
        controlPaint.color = oldColor
        controlPaint.style = oldStyle
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparsable string. The same colour
     * is also used for the hint and a 1 px shadow.
     */
    fun setStickerTextColor(color: String) {
        setTextColor(Color.parseColor(color))
        setHintTextColor(Color.parseColor(color))
        setShadowLayer(1.0F, 0.0F, 0.0F, Color.parseColor(color))
    }

    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)
        return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD)
    }

    /**
     * bringToFront makes this sticker draw above its siblings in the parent.
     */
    fun acquireFocus() {
        this.requestFocus()
        this.bringToFront()
        this.isCursorVisible = true
        this.fiShowKeyboard()
        hasFocus = true
    }

    override fun removeFocus(shouldCloseKeyboard: Boolean) {
        hasFocus = false
        this.clearFocus()
        if (shouldCloseKeyboard) this.HideKeyboard()
        this.isCursorVisible = false
    }

    private fun getRectFor(centerX: Float, centerY: Float, padding: Float): Rect =
        Rect(
            (centerX - padding).toInt(),
            (centerY - padding).toInt(),
            (centerX + padding).toInt(),
            (centerY + padding).toInt()
        )

    /**
     * Only horizontal gravity is set, so this replaces any vertical gravity flags the view had.
     */
    fun setTextAlignment(alignment: com.elnorel.v2complaint.presentation.imageeditor.model.TextAlignment) {
        gravity = when (alignment) {
            com.elnorel.v2complaint.presentation.imageeditor.model.TextAlignment.Left -> Gravity.START
            com.elnorel.v2complaint.presentation.imageeditor.model.TextAlignment.Right -> Gravity.END
            com.elnorel.v2complaint.presentation.imageeditor.model.TextAlignment.Centre -> Gravity.CENTER
        }
    }

    /**
     * size is a dimension resource id, not a value; it is resolved to pixels and applied in px
     * units.
     */
    fun setTextSize(size: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(size))
    }

    override fun setShouldReceiveFocus(shouldReceiveFocus: Boolean) {
        mReceiveFocus = shouldReceiveFocus
    }
}
