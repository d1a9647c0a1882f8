/*
 * Shows a sticker shape, rectangular or circular, that the user can drag, resize with eight
 * handles, long-press, or tap to request focus, all inside a parent View whose drawing rect bounds
 * it. A single touch listener routes each gesture. ACTION_DOWN records the raw start point and
 * whether a handle or the center was hit. ACTION_MOVE applies the raw-coordinate delta since the
 * last applied point by changing x/y and the layout params, and fixBounds then clamps the size
 * against minSize and the cached parent rect. ACTION_UP decides whether the gesture was a tap, and
 * onDraw renders the shape, draw type and color set through the public setters, adding handles
 * only while focused.
 */
package com.dev.ccm.presentation.ui.imageeditor.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.dev.ccm.R
import com.dev.ccm.presentation.ui.imageeditor.model.LinePattern
import com.dev.ccm.presentation.ui.imageeditor.model.Shape
import com.dev.ccm.presentation.ui.imageeditor.model.ShapeDrawType
import com.dev.ccm.presentation.ui.imageeditor.model.StickerItem
import com.elnorel.shared.extensions.fiHalf
import kotlin.math.abs
import kotlin.math.floor

/**
 * Largest raw-pixel distance on either axis between down and up that isAClick still counts as a
 * tap.
 */
private const val CLICK_ACTION_THRESHOLD = 200

/**
 * Fill color of the resize handles drawn by drawControlCircle.
 */
private const val BORDER_COLOR = "#206af5"

open class StickerView(
    context: Context,
    attrs: AttributeSet? = null
) :
    View(context, attrs), StickerItem {

    private val _1sdp = context.resources.getDimension(R.dimen._1sdp).toFloat()

    private val _2sdp = context.resources.getDimension(R.dimen._2sdp).toFloat()

    var onMoveStartCallback: (() -> Unit)? = null

    var onLongPressCallback: ((StickerView) -> Unit)? = null

    var requestFocusCallback: ((StickerView) -> Unit)? = null

    /**
     * Starts true, so a newly created sticker draws its handles and reacts to move and resize
     * drags until removeFocus is called.
     */
    override var hasFocus: Boolean = true

    /**
     * When false, onUp never invokes requestFocusCallback; set through setShouldReceiveFocus.
     */
    private var mReceiveFocus: Boolean = true

    /**
     * Raw screen point of the last applied move; onMove measures deltas from here, and the point
     * only advances once a move passes the 10 px threshold.
     */
    private var moveOrgX = -1F

    private var moveOrgY = -1F

    /**
     * Time of ACTION_DOWN; onUp requires the up to come less than 300 ms later for a tap.
     */
    private var lastTouchMillis = 0L

    /**
     * Raw down point kept for the whole gesture, unlike moveOrgX, so isAClick measures total
     * travel rather than the last step.
     */
    private var startX = 0F

    private var startY = 0F

    private var isMoved = false

    /**
     * Chosen once per gesture in checkTouchArea and used by every onMove until the next
     * ACTION_DOWN.
     */
    private var mTouchArea = TouchArea.CENTER

    private var mShape = Shape.Rectangular

    private var mShapeDrawType = ShapeDrawType.SolidLine

    /**
     * Smallest width and height a resize may produce, in whole pixels.
     */
    private val minSize = floor(context.resources.getDimension(R.dimen._63sdp)).toInt()

    /**
     * Inset of the drawn shape and of every handle center from the view edges; extend also grows
     * the clip by this amount.
     */
    protected val mPadding = context.resources.getDimension(R.dimen._12sdp)

    private val controlRadius = context.resources.getDimension(R.dimen._4sdp)

    /**
     * Added to controlRadius only for hit testing, so the touch target is larger than the drawn
     * handle.
     */
    private val controlRadiusPadding = context.resources.getDimension(R.dimen._5sdp)

    /**
     * Computed on first access from the parent's drawing rect and then cached, so later parent
     * size changes are not seen; requires the parent to be a View.
     */
    private val parentBounds by lazy {
        Rect().also {
            (parent as View).getDrawingRect(it)
        }
    }

    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = _2sdp
        strokeCap = Paint.Cap.ROUND
    }

    private val controlPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        isDither = true
        color = Color.parseColor(BORDER_COLOR)
        strokeWidth = context.resources.getDimension(R.dimen._1sdp)
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.SQUARE
    }

    private val longPressRunnable = Runnable { onLongPressCallback?.invoke(this) }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setOnTouchListener(createTouchListener())
        val horizontalPadding = context.resources.getDimension(R.dimen._20sdp).toInt()
        val verticalPadding = context.resources.getDimension(R.dimen._17sdp).toInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    private fun createTouchListener(): OnTouchListener {
        return OnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The long press fires after the system timeout unless an applied move,
                    // ACTION_UP or ACTION_CANCEL cancels it first. With no handler (view not
                    // attached), no long press is scheduled.
                    handler?.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
                    onDown(motionEvent)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Only a move that passed the threshold cancels the pending long press, so
                    // small finger jitter does not prevent it.
                    if (onMove(motionEvent)) {
                        handler?.removeCallbacks(longPressRunnable)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    handler?.removeCallbacks(longPressRunnable)
                    onUp(motionEvent)
                }

                MotionEvent.ACTION_CANCEL -> handler?.removeCallbacks(longPressRunnable)
            }

            // Consuming every event keeps the later MOVE and UP events of the gesture coming to
            // this listener.
            return@OnTouchListener true
        }
    }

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
     * The first matching rect wins, and edge handles are tested before corners; a touch outside
     * every handle rect makes the gesture move the whole sticker.
     */
    private fun checkTouchArea(x: Float, y: Float) {
        when {
            isInsideLeftControl(x, y) -> mTouchArea = TouchArea.LEFT_CONTROL
            isInsideRightControl(x, y) -> mTouchArea = TouchArea.RIGHT_CONTROL
            isInsideTopControl(x, y) -> mTouchArea = TouchArea.TOP_CONTROL
            isInsideBottomControl(x, y) -> mTouchArea = TouchArea.BOTTOM_CONTROL
            isInsideTopLeftControl(x, y) -> mTouchArea = TouchArea.TOP_LEFT_CONTROL
            isInsideTopRightControl(x, y) -> mTouchArea = TouchArea.TOP_RIGHT_CONTROL
            isInsideBottomLeftControl(x, y) -> mTouchArea = TouchArea.BOTTOM_LEFT_CONTROL
            isInsideBottomRightControl(x, y) -> mTouchArea = TouchArea.BOTTOM_RIGHT_CONTROL
            else -> mTouchArea = TouchArea.CENTER
        }
    }

    /**
     * Each hit test builds a square of half-side controlRadius + controlRadiusPadding around a
     * handle center and checks the view-local touch point, truncated to Int.
     */
    private fun isInsideLeftControl(x: Float, y: Float): Boolean {
        return getRectFor(mPadding, height.fiHalf(), controlRadius + controlRadiusPadding).contains(x.toInt(), y.toInt())
    }

    private fun isInsideRightControl(x: Float, y: Float): Boolean {
        return getRectFor(width - mPadding, height.fiHalf(), controlRadius + controlRadiusPadding).contains(x.toInt(), y.toInt())
    }

    private fun isInsideTopControl(x: Float, y: Float): Boolean {
        return getRectFor(width.fiHalf(), mPadding, controlRadius + controlRadiusPadding).contains(x.toInt(), y.toInt())
    }

    private fun isInsideBottomControl(x: Float, y: Float): Boolean {
        return getRectFor(width.fiHalf(), height - mPadding, controlRadius + controlRadiusPadding).contains(x.toInt(), y.toInt())
    }

    private fun isInsideTopLeftControl(x: Float, y: Float): Boolean {
        return getRectFor(mPadding, mPadding, controlRadius + controlRadiusPadding).contains(x.toInt(), y.toInt())
    }

    private fun isInsideTopRightControl(x: Float, y: Float): Boolean {
        return getRectFor(width - mPadding, mPadding, controlRadius + controlRadiusPadding).contains(x.toInt(), y.toInt())
    }

    private fun isInsideBottomLeftControl(x: Float, y: Float): Boolean {
        return getRectFor(mPadding, height - mPadding, controlRadius + controlRadiusPadding).contains(x.toInt(), y.toInt())
    }

    private fun isInsideBottomRightControl(x: Float, y: Float): Boolean {
        return getRectFor(width - mPadding, height - mPadding, controlRadius + controlRadiusPadding).contains(x.toInt(), y.toInt())
    }

    /**
     * Returns true when the delta was applied, which the caller uses to cancel the long press.
     */
    private fun onMove(event: MotionEvent): Boolean {
        val dx = event.rawX - this.moveOrgX
        val dy = event.rawY - this.moveOrgY
        // Example: with the origin at (100,100), an event at (105,108) is ignored and the origin
        // stays put, so a later event at (104,112) gives dy = 12 and is applied in one step.
        if (abs(dx) <= 10 && abs(dy) <= 10) {
            return false
        }
        // Without focus the sticker neither moves nor resizes, but the origin still advances and
        // onMoveStartCallback still fires.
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
            fixBounds()
        }
        moveOrgX = event.rawX
        moveOrgY = event.rawY
        isMoved = true
        onMoveStartCallback?.invoke()
        return true
    }

    /**
     * Runs after every applied move. A width or height more than 5 px under minSize is reset to
     * minSize, and one larger than the parent rect's right or bottom is cut to that value; width
     * and height here are the current laid-out size.
     */
    private fun fixBounds() {
        if (width < minSize - 5) {
            val lp = layoutParams
            lp.width = minSize
            layoutParams = lp
        }

        if (width > parentBounds.right) {
            val lp = layoutParams
            lp.width = parentBounds.right
            layoutParams = lp
        }

        if (height < minSize - 5) {
            val lp = layoutParams
            lp.height = minSize
            layoutParams = lp
        }

        if (height > parentBounds.bottom) {
            val lp = layoutParams
            lp.height = parentBounds.bottom
            layoutParams = lp
        }
    }

    /**
     * Dragging the left handle keeps the right edge fixed: x moves by dx while width changes by
     * -dx. Example: x = 50, width = 200 and dx = -12 give x = 38 and width = 212.
     */
    private fun increaseLeftSize(dx: Int) {
        val newWidth = if (dx < 0) width + abs(dx) else width - dx
        val newX = if (dx < 0) x - abs(dx) else x + dx

        // The whole step is rejected, not clamped, if it would put the left edge at or before 0,
        // go under minSize, or reach the parent's right edge.
        if (newX <= 0 || newWidth < minSize || newX + newWidth >= parentBounds.right) return

        val lp = layoutParams
        x = newX
        lp.width = newWidth
        layoutParams = lp
    }

    /**
     * Mirrors the left handle along y: the bottom edge stays fixed while y and height change in
     * opposite directions, with the same reject rule against 0, minSize and parentBounds.bottom.
     */
    private fun increaseTopSize(dy: Int) {
        val newHeight = if (dy < 0) height + abs(dy) else height - dy
        val newY = if (dy < 0) y - abs(dy) else y + dy

        if (newY <= 0 || newHeight < minSize || newY + newHeight >= parentBounds.bottom) return

        val lp = layoutParams
        y = newY
        lp.height = newHeight
        layoutParams = lp
    }

    /**
     * Right and bottom handles keep x or y and change only the size, after checkWidthBounds or
     * checkHeightBounds accepts it.
     */
    private fun increaseRightSize(dx: Float) {
        val newWidth = (width + dx).toInt()
        if (!checkWidthBounds(newWidth)) return

        val lp = layoutParams
        lp.width = newWidth
        layoutParams = lp
    }

    private fun increaseBottomSize(dx: Float, dy: Float) {
        val newHeight = (height + dy).toInt()
        if (!checkHeightBounds(newHeight)) return

        val lp = layoutParams
        lp.height = newHeight
        layoutParams = lp
    }

    /**
     * Corner handles apply two edge resizes one after another. Each is checked on its own, so one
     * axis may change while the other is rejected.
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
     * Valid when the width is at least minSize and the right edge stays strictly left of
     * parentBounds.right; the height check does the same with y and bottom.
     */
    private fun checkWidthBounds(newWidth: Int) = (newWidth >= minSize) and (newWidth + x < parentBounds.right)

    private fun checkHeightBounds(newHeight: Int) = (newHeight >= minSize) and (newHeight + y < parentBounds.bottom)

    /**
     * A center drag moves freely, because fixBounds clamps only the size, not the position.
     */
    private fun moveSticker(dx: Float, dy: Float) {
        x += dx
        y += dy
    }

    /**
     * A tap is an up within 200 px of the down point on both axes and under 300 ms after it, while
     * mReceiveFocus is true. Example: down at (300,400) and up at (350,420) after 150 ms counts,
     * but the same up after 320 ms does not.
     */
    private fun onUp(event: MotionEvent) {
        val moveX = event.rawX
        val moveY = event.rawY

        if (mReceiveFocus && isAClick(startX, moveX, startY, moveY) && System.currentTimeMillis() - lastTouchMillis < 300) {
            requestFocusCallback?.invoke(this)
        }
    }

    /**
     * Set on the first onDraw and not cleared in this class, so the clip in extend is applied only
     * once.
     */
    private var isExtended = false

    /**
     * Clips drawing to the view's bounds grown by mPadding on every side.
     */
    private fun extend(canvas: Canvas) {
        if (isExtended) return

        isExtended = true
        canvas.clipRect(-mPadding, -mPadding, width + mPadding, height + mPadding)
    }

    /**
     * The draw type is reapplied to shapePaint on every frame, and the shape is drawn before the
     * handles so the handles sit on top.
     */
    override fun onDraw(canvas: Canvas) {
        extend(canvas)

        setShapeDrawType()

        drawShape(canvas)

        if (hasFocus) {
            drawControls(canvas)
        }

        super.onDraw(canvas)
    }

    /**
     * Filled uses FILL style with the solid path effect, while both line types stroke only the
     * outline.
     */
    private fun setShapeDrawType() {
        when (mShapeDrawType) {
            ShapeDrawType.SolidLine -> {
                shapePaint.style = Paint.Style.STROKE
                shapePaint.pathEffect = LinePattern.Solid.pathEffect
            }
            ShapeDrawType.DottedLine -> {
                shapePaint.style = Paint.Style.STROKE
                shapePaint.pathEffect = LinePattern.Dotted.pathEffect
            }
            ShapeDrawType.Filled -> {
                shapePaint.style = Paint.Style.FILL
                shapePaint.pathEffect = LinePattern.Solid.pathEffect
            }
        }
    }

    protected open fun drawShape(canvas: Canvas) {
        when (mShape) {
            Shape.Rectangular -> {
                canvas.drawRoundRect(mPadding, mPadding, width.toFloat() - mPadding, height.toFloat() - mPadding, _1sdp, _1sdp, shapePaint)
            }

            // The circular shape is a round rect whose corner radius comes from the width alone,
            // so its look depends on the width-to-height ratio.
            Shape.Circlular -> {
                canvas.drawRoundRect(mPadding, mPadding, width.toFloat() - mPadding, height.toFloat() - mPadding, width.fiHalf(), width.fiHalf(), shapePaint)
            }
        }
    }

    /**
     * Draws four corner handles, then four edge handles, at the same centers the isInside hit
     * tests use.
     */
    private fun drawControls(canvas: Canvas) {
        drawControlCircle(canvas, mPadding, mPadding)
        drawControlCircle(canvas, width.toFloat() - mPadding, mPadding)
        drawControlCircle(canvas, mPadding, height.toFloat() - mPadding)
        drawControlCircle(canvas, width.toFloat() - mPadding, height.toFloat() - mPadding)
        drawControlCircle(canvas, mPadding, height.fiHalf())
        drawControlCircle(canvas, width.fiHalf(), mPadding)
        drawControlCircle(canvas, width.toFloat() - mPadding, height.fiHalf())
        drawControlCircle(canvas, width.fiHalf(), height.toFloat() - mPadding)
    }

    /**
     * Draws a filled circle in the border color, then a white outline on top, and restores the
     * paint so the next handle starts again from fill.
     */
    private fun drawControlCircle(canvas: Canvas?, x: Float, y: Float) {
        val originColor = controlPaint.color
        val originStyle = controlPaint.style
        canvas?.drawCircle(x, y, controlRadius, controlPaint)
        controlPaint.color = Color.parseColor("#FFFFFF")
        controlPaint.style = Paint.Style.STROKE
        canvas?.drawCircle(x, y, controlRadius, controlPaint)
        controlPaint.color = originColor
        controlPaint.style = originStyle
    }

    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)
        return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD)
    }

    /**
     * Raises the view to the top of its parent's child order so it draws above its siblings, then
     * redraws it with handles.
     */
    fun acquireFocus() {
        this.hasFocus = true

        bringToFront()

        invalidate()
    }

    /**
     * Clears focus and redraws without handles; later drags then only advance the move origin.
     */
    override fun removeFocus(withAnimation: Boolean) {
        this.hasFocus = false

        invalidate()
    }

    private fun getRectFor(cx: Float, cy: Float, radius: Float): Rect {
        return Rect(
            (cx - radius).toInt(),
            (cy - radius).toInt(),
            (cx + radius).toInt(),
            (cy + radius).toInt()
        )
    }

    fun setColor(hexColor: String) {
        shapePaint.color = Color.parseColor(hexColor)
        invalidate()
    }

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

    override fun setShouldReceiveFocus(shouldReceiveFocus: Boolean) {
        this.mReceiveFocus = shouldReceiveFocus
    }

    /**
     * Records which part of the view an ACTION_DOWN hit, as chosen by checkTouchArea; each value
     * other than CENTER selects one handle's resize in onMove.
     */
    enum class TouchArea {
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
}
