/*
 * Shows a blur region that the user can drag and resize inside its parent. A down event records
 * the raw touch origin and which of the eight handles, or the centre, was hit. Each move beyond a
 * 10 px dead zone then either shifts the view or changes its size through its layout params,
 * checked against the parent's drawing rect and a minimum size. A short, nearly still tap asks for
 * focus through a callback, and a held press fires the long-press callback. Drawing adds the
 * outline and handles on top of the parent's blur, but only while the view has focus.
 */
package com.elnorel.v2.presentation.imageeditor.customviews.blur

import android.annotation.SuppressLint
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
import com.github.mmin18.widget.CustomShapeBlurView
import com.elnorel.bugreport.R
import com.elnorel.shared.extensions.fiHalf
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.presentation.imageeditor.model.LinePattern
import com.elnorel.v2.presentation.imageeditor.model.Shape
import com.elnorel.v2.presentation.imageeditor.model.ShapeDrawType
import com.elnorel.v2.presentation.imageeditor.model.StickerItem
import kotlin.math.abs
import kotlin.math.floor

class BlurStickerView constructor(context: Context, attrs: AttributeSet? = null) :
    CustomShapeBlurView(context, attrs), StickerItem {

    /**
     * Invoked after every move that passes the dead zone, whether or not the view has focus.
     */
    var onMoveStartCallback: (() -> Unit)? = null
    /**
     * Reset on each down and set on each move that passes the dead zone.
     */
    private var isMoved: Boolean = false
    var onLongPressCallback: ((BlurStickerView) -> Unit)? = null
    var requestFocusCallback: ((BlurStickerView) -> Unit)? = null
    /**
     * Used as the corner radius of the rectangular outline.
     */
    private val _1sdp: Float = resources.getDimension(R.dimen._1sdp)
    private val _2sdp: Float = resources.getDimension(R.dimen._2sdp)
    /**
     * Floor of the dimension in pixels. This is the smallest width or height that resizing
     * accepts.
     */
    private val minSize: Int = floor(resources.getDimension(R.dimen._63sdp)).toInt()
    /**
     * Inset of the outline and of the handle centres from the view's edges. It is also passed as
     * the blur padding.
     */
    private val mPadding: Float = resources.getDimension(R.dimen._12sdp)
    /**
     * Starts true, so a new sticker draws its outline and handles and responds to resize drags at
     * once.
     */
    override var hasFocus: Boolean = true
    /**
     * When false, taps never call requestFocusCallback, but dragging and resizing still work.
     */
    private var mReceiveFocus: Boolean = true
    /**
     * Radius of the drawn handle circles. Hit testing adds controlRadiusPadding so the touch
     * target is larger than the drawn dot.
     */
    private val controlRadius: Float = resources.getDimension(R.dimen._4sdp)
    private val controlRadiusPadding: Float = resources.getDimension(R.dimen._5sdp)
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.strokeWidth = _2sdp
        this.strokeCap = Paint.Cap.ROUND
    }
    /**
     * Shared by all handle drawing. drawControlCircle changes it for each stroke and then restores
     * it to this fill setup.
     */
    private val controlPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.isAntiAlias = true
        this.isDither = true
        this.color = Color.parseColor(BORDER_COLOR)
        this.strokeWidth = resources.getDimension(R.dimen._1sdp)
        this.style = Paint.Style.FILL
        this.strokeJoin = Paint.Join.MITER
        this.strokeCap = Paint.Cap.SQUARE
    }
    /**
     * Lower limit for the radius handed to the parent after dividing by step.
     */
    private val minBlurRadius: Float = 4f
    private val step: Float = 4f

    init {
        // Blur padding matches mPadding, so the blurred area lines up with the drawn outline
        // inset.
        setBlurPadding(mPadding.toInt())
        setBackgroundColor(Color.TRANSPARENT)
        // The listener reads longPressRunnable only when a touch arrives, after construction has
        // finished, so it can be declared later in the class.
        setOnTouchListener(createTouchListener())
        with(resources.getDimension(R.dimen._20sdp).toInt()) {
            val vertPadding = resources.getDimension(R.dimen._17sdp).toInt()
            setPadding(this, vertPadding, this, vertPadding)
        }
    }

    /**
     * Lazy, so it is computed on first access from the parent's drawing rect and then cached. Its
     * right and bottom serve as the upper limits for the view's right and bottom edges.
     */
    private val parentBounds: Rect by lazy {
        val rect = Rect()
        (parent as View).getDrawingRect(rect)
        rect
    }
    /**
     * Last accepted raw touch point. Move deltas are measured from here, which makes every resize
     * or move incremental.
     */
    private var moveOrgX = -1f
    private var moveOrgY = -1f
    /**
     * Fixed at down by checkTouchArea and used by every move of the same gesture.
     */
    private var mTouchArea = TouchArea.CENTER
    private var mShape = Shape.Rectangular
    private var mShapeDrawType = ShapeDrawType.SolidLine

    /**
     * Time of the last down, used by onUp's 300 ms tap limit.
     */
    private var lastTouchMillis: Long = 0

    /**
     * Variables for On Item Click Listener One for X and other
     * for Y axis.
     **/
    private var startX: Float = 0F
    private var startY: Float = 0F

    /**
     * Scales the caller's radius down by step, with a floor of minBlurRadius. For example, 40
     * becomes 10, while 8 becomes 2 and is raised to 4.
     */
    fun setBlurRadius(radius: Int) {
        val newValue = (radius / step).coerceAtLeast(minBlurRadius)
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(BlurStickerView::class.simpleName ?: "TAG", "Blur radius : $newValue")
        }
        super.setBlurRadius(newValue)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createTouchListener(): OnTouchListener {
        return OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // With no handler, the view is not attached and no long press is scheduled.
                    // The runnable is cancelled on up, on cancel and on a move past the dead zone.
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
                    if (onMove(event))
                        handler?.removeCallbacks(longPressRunnable)
                }
            }
            // Always consumes the event, so the view keeps receiving the rest of the gesture.
            true
        }
    }

    private val longPressRunnable = Runnable {
        onLongPressCallback?.invoke(this)
    }

    /**
     * Raw coordinates drive moves and the tap check, while view-local coordinates decide which
     * handle was hit.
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
     * First match wins. Edge handles are tested before corners, so if hit rects overlap on a small
     * view, the edge handle takes the touch.
     */
    private fun checkTouchArea(xx: Float, yy: Float) {
        mTouchArea = when {
            isInsideLeftControl(xx, yy) -> TouchArea.LEFT_CONTROL
            isInsideRightControl(xx, yy) -> TouchArea.RIGHT_CONTROL
            isInsideTopControl(xx, yy) -> TouchArea.TOP_CONTROL
            isInsideBottomControl(xx, yy) -> TouchArea.BOTTOM_CONTROL
            isInsideTopLeftControl(xx, yy) -> TouchArea.TOP_LEFT_CONTROL
            isInsideTopRightControl(xx, yy) -> TouchArea.TOP_RIGHT_CONTROL
            isInsideBottomLeftControl(xx, yy) -> TouchArea.BOTTOM_LEFT_CONTROL
            isInsideBottomRightControl(xx, yy) -> TouchArea.BOTTOM_RIGHT_CONTROL
            else -> TouchArea.CENTER
        }
    }

    /**
     * Each hit test is a square centred on the handle, with a half-side of controlRadius plus
     * controlRadiusPadding.
     */
    private fun isInsideLeftControl(xx: Float, yy: Float): Boolean {
        return getRectFor(
            xx = mPadding,
            yy = height.fiHalf(),
            radius = controlRadius + controlRadiusPadding
        ).contains(xx.toInt(), yy.toInt())
    }

    private fun isInsideRightControl(xx: Float, yy: Float): Boolean {
        return getRectFor(
            xx = width - mPadding,
            yy = height.fiHalf(),
            radius = controlRadius + controlRadiusPadding
        ).contains(xx.toInt(), yy.toInt())
    }

    private fun isInsideTopControl(xx: Float, yy: Float): Boolean {
        return getRectFor(
            xx = width.fiHalf(),
            yy = mPadding,
            radius = controlRadius + controlRadiusPadding
        ).contains(xx.toInt(), yy.toInt())
    }

    private fun isInsideBottomControl(xx: Float, yy: Float): Boolean {
        return getRectFor(
            xx = width.fiHalf(),
            yy = height - mPadding,
            radius = controlRadius + controlRadiusPadding
        ).contains(xx.toInt(), yy.toInt())
    }

    private fun isInsideTopLeftControl(xx: Float, yy: Float): Boolean {
        return getRectFor(
            xx = mPadding,
            yy = mPadding,
            radius = controlRadius + controlRadiusPadding
        ).contains(xx.toInt(), yy.toInt())
    }

    private fun isInsideTopRightControl(xx: Float, yy: Float): Boolean {
        return getRectFor(
            xx = width - mPadding,
            yy = mPadding,
            radius = controlRadius + controlRadiusPadding
        ).contains(xx.toInt(), yy.toInt())
    }

    private fun isInsideBottomLeftControl(xx: Float, yy: Float): Boolean {
        return getRectFor(
            xx = mPadding,
            yy = height - mPadding,
            radius = controlRadius + controlRadiusPadding
        ).contains(xx.toInt(), yy.toInt())
    }

    private fun isInsideBottomRightControl(xx: Float, yy: Float): Boolean {
        return getRectFor(
            xx = width - mPadding,
            yy = height - mPadding,
            radius = controlRadius + controlRadiusPadding
        ).contains(xx.toInt(), yy.toInt())
    }

    /**
     * Returns false inside the dead zone without moving the origin, so small jitters add up until
     * one axis moves more than 10 px. A true result cancels the pending long press.
     */
    private fun onMove(event: MotionEvent): Boolean {
        val xx = event.rawX - moveOrgX
        val yy = event.rawY - moveOrgY
        if (abs(xx) <= 10f && abs(yy) <= 10f) return false
        if (hasFocus) {
            when (mTouchArea) {
                TouchArea.LEFT_CONTROL -> increaseLeftSize(xx.toInt())
                TouchArea.RIGHT_CONTROL -> increaseRightSize(xx)
                TouchArea.TOP_CONTROL -> increaseTopSize(yy.toInt())
                // Only yy changes the height here. Horizontal movement on the bottom handle is
                // ignored.
                TouchArea.BOTTOM_CONTROL -> increaseBottomSize(xx, yy)
                TouchArea.TOP_LEFT_CONTROL -> increaseTopLeftSize(xx, yy)
                TouchArea.TOP_RIGHT_CONTROL -> increaseTopRightSize(xx, yy)
                TouchArea.BOTTOM_LEFT_CONTROL -> increaseBottomLeftSize(xx, yy)
                TouchArea.BOTTOM_RIGHT_CONTROL -> increaseBottomRightSize(xx, yy)
                TouchArea.CENTER -> moveSticker(xx, yy)
            }
            // Runs after every focused move to pull the current size back within the limits.
            fixBounds()
        }
        // The origin is advanced even without focus, so regaining focus mid-gesture does not cause
        // a jump.
        moveOrgX = event.rawX
        moveOrgY = event.rawY
        isMoved = true
        onMoveStartCallback?.invoke()
        return true
    }

    /**
     * Uses a 5 px tolerance below minSize. If minSize were 100, a width of 94 would be reset to
     * 100, while 96 would be left as it is. Width and height are also capped at the parent's right
     * and bottom.
     */
    private fun fixBounds() {
        if (width < minSize - 5) {
            layoutParams = layoutParams.apply {
                width = minSize
            }
        }
        if (width > parentBounds.right) {
            layoutParams = layoutParams.apply {
                width = parentBounds.right
            }
        }
        if (height < minSize - 5) {
            layoutParams = layoutParams.apply {
                height = minSize
            }
        }
        if (height > parentBounds.bottom) {
            layoutParams = layoutParams.apply {
                height = parentBounds.bottom
            }
        }
    }

    /**
     * Both branches equal width - xx and x + xx. A drag of -12 on a 200-wide view at x 50 gives
     * width 212 at x 38, so the right edge stays put.
     */
    private fun increaseLeftSize(xx: Int) {
        val newWidth = if (xx < 0) width + abs(xx) else width - xx
        val newX = if (xx < 0) x - abs(xx) else x + xx
        // The whole step is refused if the left edge would reach 0, the width would fall below
        // minSize, or the right edge would reach the parent's right.
        if (newX <= 0f || newWidth < minSize || newX + newWidth >= parentBounds.right) return
        // LayoutParams has no x, so this x is the view's own property. Setting layoutParams
        // requests a new layout.
        layoutParams = layoutParams.apply {
            x = newX
            width = newWidth
        }
    }

    /**
     * Same as increaseLeftSize on the vertical axis, keeping the bottom edge fixed.
     */
    private fun increaseTopSize(yy: Int) {
        val newHeight = if (yy < 0) height + abs(yy) else height - yy
        val newY = if (yy < 0) y - abs(yy) else y + yy
        if (newY <= 0f || newHeight < minSize || newY + newHeight >= parentBounds.bottom) return
        layoutParams = layoutParams.apply {
            y = newY
            height = newHeight
        }
    }

    /**
     * Grows or shrinks from the right edge while x stays fixed. The change is dropped if
     * checkWidthBounds fails.
     */
    private fun increaseRightSize(xx: Float) {
        val newWidth = (width + xx).toInt()
        if (!checkWidthBounds(newWidth)) return
        layoutParams = layoutParams.apply {
            width = newWidth
        }
    }

    private fun increaseBottomSize(xx: Float, yy: Float) {
        val newHeight = (height + yy).toInt()
        if (!checkHeightBounds(newHeight)) return
        layoutParams = layoutParams.apply {
            height = newHeight
        }
    }

    /**
     * Each axis is checked on its own, so one side can change while the other is refused.
     */
    private fun increaseTopLeftSize(xx: Float, yy: Float) {
        increaseTopSize(yy.toInt())
        increaseLeftSize(xx.toInt())
    }

    private fun increaseTopRightSize(xx: Float, yy: Float) {
        increaseTopSize(yy.toInt())
        increaseRightSize(xx)
    }

    private fun increaseBottomLeftSize(xx: Float, yy: Float) {
        increaseLeftSize(xx.toInt())
        increaseBottomSize(xx, yy)
    }

    private fun increaseBottomRightSize(xx: Float, yy: Float) {
        increaseRightSize(xx)
        increaseBottomSize(xx, yy)
    }

    /**
     * Requires at least minSize and a right edge strictly inside the parent's right.
     */
    private fun checkWidthBounds(newWidth: Int): Boolean {
        return (newWidth >= minSize) and (newWidth + x < parentBounds.right)
    }

    private fun checkHeightBounds(newHeight: Int): Boolean {
        return (newHeight >= minSize) and (newHeight + y < parentBounds.bottom)
    }

    /**
     * Moving has no bounds check here. fixBounds in onMove limits only size, not position.
     */
    private fun moveSticker(xx: Float, yy: Float) {
        x += xx
        y += yy
    }

    private fun onUp(event: MotionEvent) {
        val stopX = event.rawX
        val stopY = event.rawY
        // Counts as a tap only if both axes moved at most CLICK_ACTION_THRESHOLD since down and
        // the press lasted under 300 ms.
        if (mReceiveFocus && isAClick(startX, stopX, startY, stopY) && (System.currentTimeMillis() - lastTouchMillis < 300))
            requestFocusCallback?.invoke(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Syncs shapePaint with the current draw type on every frame before the outline is drawn.
        setShapeDrawType()
        drawShape(canvas)
        if (hasFocus) drawControls(canvas)
    }

    private fun setShapeDrawType() {
        when (mShapeDrawType) {
            ShapeDrawType.SolidLine -> shapePaint.apply {
                this.style = Paint.Style.STROKE
                pathEffect = LinePattern.Solid.pathEffect
            }

            ShapeDrawType.DottedLine -> shapePaint.apply {
                this.style = Paint.Style.STROKE
                pathEffect = LinePattern.Dotted.pathEffect
            }

            ShapeDrawType.Filled -> shapePaint.apply {
                this.style = Paint.Style.FILL
                pathEffect = LinePattern.Solid.pathEffect
            }
        }
    }

    /**
     * Draws nothing without focus, so an unfocused sticker shows only the blur.
     */
    protected fun drawShape(canvas: Canvas) {
        if (!hasFocus) return
        when (mShape) {
            Shape.Rectangular -> {
                canvas.drawRoundRect(
                    mPadding,
                    mPadding,
                    width - mPadding,
                    height - mPadding,
                    _1sdp,
                    _1sdp,
                    shapePaint
                )
            }

            // Uses width.fiHalf() for both corner radii of the rect inset by mPadding.
            Shape.Circlular -> {
                canvas.drawRoundRect(
                    mPadding,
                    mPadding,
                    width - mPadding,
                    height - mPadding,
                    width.fiHalf().toFloat(),
                    width.fiHalf().toFloat(),
                    shapePaint
                )
            }
        }
    }

    private fun drawControls(canvas: Canvas) {
        // Top Left
        drawControlCircle(canvas, mPadding, mPadding)
        // Top Right
        drawControlCircle(canvas, width - mPadding, mPadding)
        // Bottom Left
        drawControlCircle(canvas, mPadding, height - mPadding)
        // Bottom Right
        drawControlCircle(canvas, width - mPadding, height - mPadding)
        // Left Center
        drawControlCircle(canvas, mPadding, height.fiHalf())
        // Top Center
        drawControlCircle(canvas, width.fiHalf(), mPadding)
        // Right Center
        drawControlCircle(canvas, width - mPadding, height.fiHalf())
        // Bottom Center
        drawControlCircle(canvas, width.fiHalf(), height - mPadding)
    }

    /**
     * Draws a filled dot in BORDER_COLOR, then a white ring of the same radius. It then restores
     * the paint's colour and style so the next call starts from the fill setup.
     */
    private fun drawControlCircle(canvas: Canvas?, x: Float, y: Float) {
        val padOrgColor = controlPaint.color
        val padOrgStyle = controlPaint.style
        canvas?.drawCircle(x, y, controlRadius, controlPaint)
        controlPaint.color = Color.parseColor("#FFFFFF")
        controlPaint.style = Paint.Style.STROKE
        canvas?.drawCircle(x, y, controlRadius, controlPaint)
        controlPaint.color = padOrgColor
        controlPaint.style = padOrgStyle
    }

    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)
        return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD)
    }

    /**
     * bringToFront raises the view above its siblings in the parent. invalidate redraws it with
     * the outline and handles.
     */
    fun acquireFocus() {
        hasFocus = true
        this.bringToFront()
        invalidate()
    }

    /**
     * The animate flag is not used. Focus is cleared and the view is redrawn without the outline
     * or handles.
     */
    override fun removeFocus(animate: Boolean) {
        hasFocus = false
        invalidate()
    }

    private fun getRectFor(xx: Float, yy: Float, radius: Float): Rect {
        return Rect(
            (xx - radius).toInt(),
            (yy - radius).toInt(),
            (xx + radius).toInt(),
            (yy + radius).toInt()
        )
    }

    /**
     * Colour.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setColor(colorString: String) {
        shapePaint.color = Color.parseColor(colorString)
        invalidate()
    }

    /**
     * Switching to Circlular also requests a new layout as well as a redraw.
     */
    fun setShape(shape: Shape) {
        mShape = shape
        invalidate()
        if (mShape == Shape.Circlular)
            requestLayout()
    }

    fun setShapeDrawType(type: ShapeDrawType) {
        mShapeDrawType = type
        invalidate()
    }

    override fun setShouldReceiveFocus(shouldReceive: Boolean) {
        mReceiveFocus = shouldReceive
    }

    /**
     * Which part of the view the current gesture started on, chosen at down.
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

    companion object {
        /**
         * Largest raw-pixel travel on either axis that still counts as a tap.
         */
        private const val CLICK_ACTION_THRESHOLD = 200
        private const val BORDER_COLOR = "#206af5"
    }
}
