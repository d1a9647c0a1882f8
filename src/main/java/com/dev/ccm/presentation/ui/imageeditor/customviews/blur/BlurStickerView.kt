/*
 * Shows a blur region that can be dragged and resized over its parent, with an outline and eight
 * round handles while it has focus. A touch listener feeds the gesture: onDown stores raw start
 * points and picks a TouchArea, onMove turns raw deltas beyond a 10-pixel dead zone into resizing
 * or moving, and onUp reports a short, quick tap through requestFocusCallback. Width and height
 * change through layoutParams and position through x and y, with resize steps checked against
 * minSize and parentBounds and fixBounds run after each focused move. onDraw lets the superclass
 * draw first, then the outline and handles using hasFocus, mShape and mShapeDrawType from the
 * public setters.
 */
package com.dev.ccm.presentation.ui.imageeditor.customviews.blur

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import com.dev.ccm.R
import com.dev.ccm.presentation.ui.imageeditor.model.LinePattern
import com.dev.ccm.presentation.ui.imageeditor.model.Shape
import com.dev.ccm.presentation.ui.imageeditor.model.ShapeDrawType
import com.dev.ccm.presentation.ui.imageeditor.model.StickerItem
import com.github.mmin18.widget.CustomShapeBlurView
import com.elnorel.shared.extensions.fiHalf
import com.elnorel.utility.FusionUtils
import kotlin.math.abs
import kotlin.math.floor

/**
 * The listener set in init returns true for every event it gets, so touches on this view are not
 * passed on to views behind it.
 */
class BlurStickerView constructor(
    context: Context, attrs: AttributeSet? = null
) : CustomShapeBlurView(context, attrs), StickerItem {

    companion object {
        /**
         * Largest raw movement in pixels, per axis, between down and up that isAClick still treats
         * as a tap; a movement of exactly 200 still counts.
         */
        private const val CLICK_ACTION_THRESHOLD = 200
        private const val BORDER_COLOR = "#206af5"

    }

    /**
     * Corner radius for the rectangular outline.
     */
    private val _1sdp: Float = context.resources.getDimension(R.dimen._1sdp)

    /**
     * Stroke width of the outline paint.
     */
    private val _2sdp: Float = context.resources.getDimension(R.dimen._2sdp)

    /**
     * Read once, on first use, from the parent's drawing rect. Later parent resizes are not seen,
     * and the cast needs the parent to be a View at that moment.
     */
    private val parentBounds: Rect by lazy { Rect().also { (parent as View).getDrawingRect(it) } }

    /**
     * Starts true, so a new sticker shows its handles and can be resized until removeFocus is
     * called.
     */
    override var hasFocus: Boolean = true
    /**
     * Gates the tap-to-focus callback in onUp; set through setShouldReceiveFocus.
     */
    private var mReceiveFocus = true


    /**
     * Floor of the dimension in pixels. Resize steps reject sizes below it, and fixBounds resets
     * sizes below minSize - 5.
     */
    private val minSize: Int =
        floor(context.resources.getDimension(R.dimen._63sdp).toDouble()).toInt()

    private val shapePaint: Paint
    private val controlPaint: Paint

    /**
     * Inset from the view edges for the outline and every handle centre; the same value is given
     * as the blur padding.
     */
    protected val mPadding: Float = context.resources.getDimension(R.dimen._12sdp)
    /**
     * Drawn handle radius. The touch square around each handle reaches controlRadius +
     * controlRadiusPadding from its centre on each side.
     */
    private val controlRadius: Float = context.resources.getDimension(R.dimen._4sdp)
    private val controlRadiusPadding: Float = context.resources.getDimension(R.dimen._5sdp)

    private var mShape: Shape = Shape.Rectangular
    private var mShapeDrawType: ShapeDrawType = ShapeDrawType.SolidLine
    /**
     * setBlurRadius(Int) divides its input by step and then raises the result to at least
     * minBlurRadius.
     */
    private val step: Float
    private val minBlurRadius: Float

    var onMoveStartCallback: (() -> Unit)? = null
    var requestFocusCallback: ((BlurStickerView) -> Unit)? = null
    var onLongPressCallback: ((BlurStickerView) -> Unit)? = null
    /**
     * Raw position that move deltas are measured from. It is only updated after an accepted move,
     * so small moves add up until they pass the dead zone.
     */
    private var moveOrgX: Float = -1f
    private var moveOrgY: Float = -1f
    /**
     * Time of the last down event; onUp compares against it to decide whether a gesture was quick
     * enough to be a tap.
     */
    private var lastTouchMillis: Long = 0
    /**
     * Fixed raw position of the down event, used only for the tap distance check.
     */
    private var startX = 0f
    private var startY = 0f
    private var isMoved = false
    /**
     * Chosen once per gesture in onDown and used for every move of that gesture.
     */
    private var mTouchArea: TouchArea = TouchArea.CENTER

    /**
     * Which handle a gesture started on; CENTER means the whole sticker is dragged.
     */
    private enum class TouchArea {
        CENTER,
        TOP_LEFT_CONTROL,
        TOP_RIGHT_CONTROL,
        BOTTOM_LEFT_CONTROL,
        BOTTOM_RIGHT_CONTROL,
        LEFT_CONTROL,
        RIGHT_CONTROL,
        TOP_CONTROL,
        BOTTOM_CONTROL
    }

    init {
        shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = _2sdp
            strokeCap = Paint.Cap.ROUND
        }

        // Fill paint for the handles; drawControlCircle briefly switches it to stroke for the ring
        // and then restores it.
        with(Paint(Paint.ANTI_ALIAS_FLAG)) {
            isAntiAlias = true
            isDither = true
            color = Color.parseColor(BORDER_COLOR)
            strokeWidth = context.resources.getDimension(R.dimen._1sdp)
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.SQUARE
            controlPaint = this
        }

        step = 4f
        minBlurRadius = 4f

        setBlurPadding(mPadding.toInt())
        setBackgroundColor(Color.TRANSPARENT)
        // Touches are handled by this listener rather than by an onTouchEvent override.
        setOnTouchListener(createTouchListener())

        val hPadding = context.resources.getDimension(R.dimen._20sdp).toInt()
        val vPadding = context.resources.getDimension(R.dimen._17sdp).toInt()
        setPadding(hPadding, vPadding, hPadding, vPadding)
    }

    /**
     * Example: an input of 40 gives 40 / 4 = 10f; an input of 8 gives 2f, which is raised to 4f.
     * The Float result goes to the Float overload.
     */
    fun setBlurRadius(radius: Int) {
        val blurRadius = (radius / step).coerceAtLeast(minBlurRadius)
        "Blur radius : $blurRadius".apply {
            // Logs the computed radius only in dev builds.
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(BlurStickerView::class.simpleName ?: "TAG", this)
            }
        }

        setBlurRadius(blurRadius)

    }

    /**
     * Posted on down; runs only if no up, cancel or accepted move removes it before the long-press
     * timeout.
     */
    private val longPressRunnable = Runnable {
        onLongPressCallback?.invoke(this)
    }

    private fun createTouchListener(): View.OnTouchListener {
        return View.OnTouchListener { _, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The long press fires after the system long-press timeout unless an up or
                    // cancel event or a real move removes it first. If the view has no handler, no
                    // long press is scheduled.
                    handler?.postDelayed(
                        longPressRunnable,
                        ViewConfiguration.getLongPressTimeout().toLong()
                    )
                    onDown(event)
                }

                // Only a move that passes the dead zone cancels the long press, so small finger
                // jitter leaves it pending.
                MotionEvent.ACTION_MOVE -> {
                    if (onMove(event)) {
                        handler?.removeCallbacks(longPressRunnable)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    handler?.removeCallbacks(longPressRunnable)
                    onUp(event)
                }

                // Cancel drops the long press but skips onUp, so a cancelled gesture never fires
                // the tap callback.
                MotionEvent.ACTION_CANCEL -> {
                    handler?.removeCallbacks(longPressRunnable)
                }
            }
            true
        }
    }

    /**
     * Raw screen coordinates are used for deltas because the view itself moves during a drag,
     * which would shift its local coordinates. Local coordinates are used only for the handle hit
     * test.
     */
    private fun onDown(event: MotionEvent) {
        isMoved = false
        lastTouchMillis = System.currentTimeMillis()
        moveOrgX = event.rawX
        moveOrgY = event.rawY
        startX = event.rawX
        startY = event.rawY
        checkTouchArea(event.x, event.y)
    }

    /**
     * The first match wins. Edge handles are tested before corners, so where touch squares overlap
     * on a small view, an edge handle takes the touch.
     */
    private fun checkTouchArea(x: Float, y: Float) {
        mTouchArea = when {
            isInsideLeftControl(x, y) -> TouchArea.LEFT_CONTROL
            isInsideRightControl(x, y) -> TouchArea.RIGHT_CONTROL
            isInsideTopControl(x, y) -> TouchArea.TOP_CONTROL
            isInsideBottomControl(x, y) -> TouchArea.BOTTOM_CONTROL
            isInsideTopLeftControl(x, y) -> TouchArea.TOP_LEFT_CONTROL
            isInsideTopRightControl(x, y) -> TouchArea.TOP_RIGHT_CONTROL
            isInsideBottomLeftControl(x, y) -> TouchArea.BOTTOM_LEFT_CONTROL
            isInsideBottomRightControl(x, y) -> TouchArea.BOTTOM_RIGHT_CONTROL
            else -> TouchArea.CENTER
        }
    }

    private fun isInsideLeftControl(x: Float, y: Float): Boolean =
        getRectFor(
            mPadding,
            height.fiHalf(),
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideRightControl(x: Float, y: Float): Boolean =
        getRectFor(
            width - mPadding,
            height.fiHalf(),
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideTopControl(x: Float, y: Float): Boolean =
        getRectFor(
            width.fiHalf(),
            mPadding,
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideBottomControl(x: Float, y: Float): Boolean =
        getRectFor(
            width.fiHalf(),
            height - mPadding,
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideTopLeftControl(x: Float, y: Float): Boolean =
        getRectFor(
            mPadding,
            mPadding,
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideTopRightControl(x: Float, y: Float): Boolean =
        getRectFor(
            width - mPadding,
            mPadding,
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideBottomLeftControl(x: Float, y: Float): Boolean =
        getRectFor(
            mPadding,
            height - mPadding,
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideBottomRightControl(x: Float, y: Float): Boolean =
        getRectFor(
            width - mPadding,
            height - mPadding,
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    /**
     * Returns false without moving the origin while both deltas are within 10 px. Example: 4 px
     * and then 7 px more gives dx = 11, which is accepted. When unfocused the sticker does not
     * change, but the origin is still reset and onMoveStartCallback still fires on each accepted
     * move.
     */
    private fun onMove(event: MotionEvent): Boolean {
        var dx = event.rawX - moveOrgX
        var dy = event.rawY - moveOrgY
        val d = 10
        if (abs(dx) <= d && abs(dy) <= d) {
            return false
        } else if (abs(dx) > d || abs(dy) > d) {
            if (hasFocus) {
                when (mTouchArea) {
                    TouchArea.LEFT_CONTROL -> increaseLeftSize(dx.toInt())
                    TouchArea.RIGHT_CONTROL -> increaseRightSize(dx)
                    TouchArea.TOP_CONTROL -> increaseTopSize(dy.toInt())
                    TouchArea.BOTTOM_CONTROL -> increaseBottomSize(dx, dy)
                    TouchArea.TOP_LEFT_CONTROL -> increaseTopLeftSize(dx, dy)
                    TouchArea.TOP_RIGHT_CONTROL -> increaseTopRightSize(dx, dy)
                    TouchArea.BOTTOM_LEFT_CONTROL -> increaseBottomLeftSize(dx, dy)
                    TouchArea.BOTTOM_RIGHT_CONTROL -> increaseBottomRightSize(dx, dy)
                    TouchArea.CENTER -> moveSticker(dx, dy)
                }
                // Runs after every focused move, so size limits are rechecked after each resize or
                // drag.
                fixBounds()
            }
        }

        // The next delta is measured from here, so each step applies only the movement since the
        // last accepted move.
        moveOrgX = event.rawX
        moveOrgY = event.rawY
        isMoved = true
        onMoveStartCallback?.invoke()
        return true
    }

    // Keeps the sticker size between minSize and the parent's bounds
    private fun fixBounds() {
        // The 5 px tolerance leaves sizes just under minimum alone. Example with minSize 150:
        // width 146 is kept and 144 is reset to 150. layoutParams!! throws if the view has no
        // layout params.
        if (width < minSize - 5) {
            layoutParams!!.width = minSize
            val params = layoutParams
            setLayoutParams(params)
        }
        if (width > parentBounds.right) {
            layoutParams!!.width = parentBounds.right
            val params = layoutParams
            setLayoutParams(params)
        }

        if (height < minSize - 5) {
            layoutParams!!.height = minSize
            val params = layoutParams
            setLayoutParams(params)
        }
        if (height > parentBounds.bottom) {
            layoutParams!!.height = parentBounds.bottom
            val params: ViewGroup.LayoutParams = layoutParams
            setLayoutParams(params)
        }
    }

    /**
     * Both branches give width - dx and x + dx, so the left edge follows the finger while the
     * right edge stays. Example: width 300, x 100, dx -20 gives width 320 and x 80. If any limit
     * fails, the whole step is dropped, not clamped.
     */
    private fun increaseLeftSize(dx: Int) {
        val newWidth = if (dx < 0) width + abs(dx) else width - dx
        val newX = if (dx < 0) x - abs(dx) else x + dx
        if (newX <= 0 || newWidth < minSize || newWidth + newX >= parentBounds.right) {
            return
        }
        val params = layoutParams
        x = newX
        params.width = newWidth
        layoutParams = params
    }

    /**
     * Same as increaseLeftSize but vertical: the top edge follows dy, the bottom edge stays, and
     * the step is dropped if y would reach 0 or below, the height would fall under minSize, or the
     * bottom would reach the parent's bottom.
     */
    private fun increaseTopSize(dy: Int) {
        val newHeight = if (dy < 0) height + abs(dy) else height - dy
        val newY = if (dy < 0) y - abs(dy) else y + dy
        if (newY <= 0 || newHeight < minSize || newHeight + newY >= parentBounds.bottom) {
            return
        }
        val params = layoutParams
        y = newY
        params.height = newHeight
        layoutParams = params
    }

    /**
     * Keeps x and moves only the right edge by dx, truncated to Int.
     */
    private fun increaseRightSize(dx: Float) {
        val newWidth = (width + dx).toInt()
        if (checkWidthBounds(newWidth)) {
            val params = layoutParams
            params.width = newWidth
            layoutParams = params
        }
    }

    /**
     * The height grows by dy; the horizontal delta plays no part.
     */
    private fun increaseBottomSize(dx: Float, dy: Float) {
        val newHeight = (height + dy).toInt()
        if (checkHeightBounds(newHeight)) {
            val params = layoutParams
            params.height = newHeight
            layoutParams = params
        }
    }

    /**
     * Each axis is checked on its own, so one can apply while the other is rejected in the same
     * move.
     */
    private fun increaseTopLeftSize(dx: Float, dy: Float) {
        increaseTopSize(dy.toInt())
        increaseLeftSize(dx.toInt())
    }

    private fun increaseTopRightSize(dx: Float, dy: Float) {
        increaseTopSize(dy.toInt())
        increaseRightSize(dx)
    }


    private fun increaseBottomLeftSize(dx: Float, dy: Float) {
        increaseLeftSize(dx.toInt())
        increaseBottomSize(dx, dy)
    }


    private fun increaseBottomRightSize(dx: Float, dy: Float) {
        increaseRightSize(dx)
        increaseBottomSize(dx, dy)
    }

    /**
     * Both the minimum size and a right edge strictly inside the parent must hold. The check uses
     * the current x.
     */
    private fun checkWidthBounds(w: Int): Boolean =
        (w >= minSize) and (w + x < parentBounds.right)

    /**
     * Example: minSize 150, y 500, parent bottom 900. h = 400 reaches 900, which is not below 900,
     * so it is rejected.
     */
    private fun checkHeightBounds(h: Int): Boolean =
        (h >= minSize) and (h + y < parentBounds.bottom)

    /**
     * Moves by the raw delta through x and y, which change translation, not layout; this method
     * does no bounds check.
     */
    private fun moveSticker(dx: Float, dy: Float) {
        x += dx
        y += dy
    }

    /**
     * A tap needs mReceiveFocus, no more than 200 px of travel on each axis and under 300 ms since
     * down. Example: 150 px in 250 ms counts.
     */
    private fun onUp(event: MotionEvent) {
        val endX = event.rawX
        val endY = event.rawY
        if (mReceiveFocus && isAClick(startX, endX, startY, endY)) {
            if (System.currentTimeMillis() - lastTouchMillis < 300) {
                requestFocusCallback?.invoke(this)
            }
        }
    }

    //region Draw Shape
    override fun onDraw(canvas: Canvas) {
        // The superclass draws the blur first, so the outline and handles appear on top of it.
        super.onDraw(canvas)
        // The paint is synced with mShapeDrawType on every frame, so setShapeDrawType only needs
        // to store the value and invalidate.
        setShapeDrawType()
        drawShape(canvas)
        if (hasFocus) {
            drawControls(canvas)
        }
    }

    /**
     * Filled switches the paint to FILL, so the shape is painted in shapePaint's colour instead of
     * outlined.
     */
    private fun setShapeDrawType() {
        when (mShapeDrawType) {
            ShapeDrawType.SolidLine -> {
                shapePaint.apply {
                    style = Paint.Style.STROKE
                    pathEffect = LinePattern.Solid.pathEffect
                }
            }

            ShapeDrawType.DottedLine -> {
                shapePaint.apply {
                    style = Paint.Style.STROKE
                    pathEffect = LinePattern.Dotted.pathEffect
                }
            }

            ShapeDrawType.Filled -> {
                shapePaint.apply {
                    style = Paint.Style.FILL
                    pathEffect = LinePattern.Solid.pathEffect
                }
            }
        }
    }

    /**
     * Drawn only while focused, inset by mPadding. Rectangular uses _1sdp corners; Circlular uses
     * width.fiHalf() as both corner radii.
     */
    protected fun drawShape(canvas: Canvas) {
        if (hasFocus) {
            when (mShape) {
                Shape.Rectangular -> {
                    canvas.drawRoundRect(
                        mPadding,
                        mPadding,
                        width.toFloat() - mPadding,
                        height.toFloat() - mPadding,
                        _1sdp,
                        _1sdp,
                        shapePaint
                    )
                }

                Shape.Circlular -> {
                    canvas.drawRoundRect(
                        mPadding,
                        mPadding,
                        width.toFloat() - mPadding,
                        height.toFloat() - mPadding,
                        width.fiHalf(),
                        width.fiHalf(),
                        shapePaint
                    )
                }
            }
        }
    }
    //endregion Draw Shape

    //region Draw Controls
    private fun drawControls(canvas: Canvas) {
        // Handle centres match the ones used by the isInside…Control checks, so each drawn handle
        // lines up with its touch square.
        drawControlCircle(canvas, mPadding, mPadding)
        drawControlCircle(canvas, width - mPadding, mPadding)
        drawControlCircle(canvas, mPadding, height - mPadding)
        drawControlCircle(canvas, width - mPadding, height - mPadding)
        drawControlCircle(canvas, mPadding, height.fiHalf())
        drawControlCircle(canvas, width.fiHalf(), mPadding)
        drawControlCircle(canvas, width - mPadding, height.fiHalf())
        drawControlCircle(canvas, width.fiHalf(), height - mPadding)

    }

    /**
     * Draws a filled disc, then a stroke ring of the same radius, then restores colour and style
     * so the next call starts from the fill state.
     */
    private fun drawControlCircle(canvas: Canvas?, cx: Float, cy: Float) {
        val color: Int = controlPaint.color
        val style: Paint.Style = controlPaint.style
        canvas?.drawCircle(cx, cy, controlRadius, controlPaint)
        controlPaint.color = Color.parseColor("#FFFFFF")
        controlPaint.style = Paint.Style.STROKE
        canvas?.drawCircle(cx, cy, controlRadius, controlPaint)
        controlPaint.color = color
        controlPaint.style = style
    }
    //endregion Draw Controls

    private fun isAClick(startX: Float, endX: Float, _startY: Float, endY: Float): Boolean {
        val differenceX: Float = abs(startX - endX)
        val differenceY: Float = abs(_startY - endY)
        return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD)
    }

    /**
     * bringToFront reorders this view within its parent, so it draws above its siblings and gets
     * touches first.
     */
    fun acquireFocus() {
        hasFocus = true
        bringToFront()
        invalidate()
    }

    /**
     * Clears focus, so the next draw shows neither outline nor handles and moves no longer resize.
     */
    override fun removeFocus(animated: Boolean) {
        hasFocus = false
        invalidate()
    }

    /**
     * Example: centre (30, 30) with radius 18 gives Rect(12, 12, 48, 48). Rect.contains includes
     * the left and top edges but not the right and bottom.
     */
    private fun getRectFor(x: Float, y: Float, visibleRadius: Float): Rect = Rect(
        (x - visibleRadius).toInt(),
        (y - visibleRadius).toInt(),
        (x + visibleRadius).toInt(),
        (y + visibleRadius).toInt()
    )


    /**
     * Color.parseColor throws IllegalArgumentException for a malformed string.
     */
    fun setColor(hex: String) {
        shapePaint.color = Color.parseColor(hex)
        invalidate()
    }


    /**
     * Circlular also requests a layout pass, in addition to a redraw.
     */
    fun setShape(shape: Shape) {
        mShape = shape
        invalidate()
        if (mShape == Shape.Circlular) {
            requestLayout()
        }

    }

    fun setShapeDrawType(drawType: ShapeDrawType) {
        mShapeDrawType = drawType
        invalidate()
    }


    /**
     * Only affects future taps; the current focus is not changed.
     */
    override fun setShouldReceiveFocus(value: Boolean) {
        mReceiveFocus = value
    }


}
