/*
 * Draws a movable, resizable sticker outline (a rectangle or rounded shape inset by mPadding) with
 * eight handle circles while focused, and turns touches into moves, resizes, clicks and long
 * presses. On ACTION_DOWN it records raw screen coordinates and picks which handle or the center
 * was hit. Each ACTION_MOVE past 10 px then either shifts the view's x/y or changes its
 * layout-param width/height, and fixBounds clamps the size to minSize and the parent's drawing
 * rect. A short, nearly still ACTION_UP asks the owner for focus through requestFocusCallback, and
 * a held press fires onLongPressCallback from a posted Runnable. Shape, line style and colour are
 * kept in fields and applied to shapePaint on each draw.
 */
package com.elnorel.v2.presentation.imageeditor.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.elnorel.bugreport.R
import com.elnorel.shared.extensions.fiHalf
import com.elnorel.v2.presentation.imageeditor.model.LinePattern
import com.elnorel.v2.presentation.imageeditor.model.Shape
import com.elnorel.v2.presentation.imageeditor.model.ShapeDrawType
import com.elnorel.v2.presentation.imageeditor.model.StickerItem
import kotlin.math.abs
import kotlin.math.floor

/**
 * Fill colour of the handle circles; each handle also gets a white ring drawn over it.
 */
private const val BORDER_COLOR = "#206af5"
/**
 * Largest raw-pixel displacement on either axis between down and up that still counts as a click
 * in isAClick.
 */
private const val CLICK_ACTION_THRESHOLD = 200

open class StickerView(context: Context, attrs: AttributeSet? = null) : View(context, attrs),
    StickerItem {

    private val _1sdp = context.resources.getDimension(R.dimen._1sdp)
    private val _2sdp = context.resources.getDimension(R.dimen._2sdp)

    /**
     * Starts true, so a new sticker draws its handles and reacts to resize and move drags until
     * removeFocus is called.
     */
    override var hasFocus: Boolean = true

    /**
     * When false, onUp never calls requestFocusCallback; set through setShouldReceiveFocus.
     */
    private var mReceiveFocus = true

    /**
     * Raw screen position of the last applied move; onMove measures deltas from it and only moves
     * it forward once a delta passes 10 px. Raw coordinates are used because the view itself
     * shifts under the finger, which would skew view-local ones.
     */
    private var moveOrgX = -1F
    private var moveOrgY = -1F

    /**
     * Chosen once per gesture in checkTouchArea on ACTION_DOWN and read by every following
     * ACTION_MOVE.
     */
    private var mTouchArea: TouchArea = TouchArea.CENTER
    private var mShape: Shape = Shape.Rectangular
    private var mShapeDrawType: ShapeDrawType = ShapeDrawType.SolidLine

    private var isMoved = false
    private var isExtended = false

    /**
     * Smallest width and height allowed by the resize methods and by fixBounds, rounded down to
     * whole pixels.
     */
    private val minSize = floor(resources.getDimension(R.dimen._63sdp)).toInt()

    /**
     * Inset of the shape outline and of the handle centres from each edge; protected so subclasses
     * overriding drawShape can use the same inset.
     */
    protected val mPadding = context.resources.getDimension(R.dimen._12sdp)
    private val controlRadius = context.resources.getDimension(R.dimen._4sdp)
    /**
     * Added to controlRadius to get the half-size of each handle's square hit area, so touches
     * slightly outside the drawn circle still grab it.
     */
    private val controlRadiusPadding = context.resources.getDimension(R.dimen._5sdp)

    /**
     * Taken from the parent's drawing rect on first use and kept; later parent size changes are
     * not seen. Its right and bottom values are the limits used by every size check.
     */
    private val parentBounds: Rect by lazy {
        val parentDim = Rect()
        (parent as View).getDrawingRect(parentDim)
        parentDim
    }

    // Paint for the sticker shape
    private val shapePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = _2sdp
        strokeCap = Paint.Cap.ROUND
    }

    // Paint for controls
    private val controlPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        isDither = true
        color = Color.parseColor(BORDER_COLOR)
        strokeWidth = context.resources.getDimension(R.dimen._1sdp)
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.SQUARE
    }

    /**
     * Down position kept fixed for the whole gesture, unlike moveOrgX/moveOrgY, so isAClick
     * compares the full displacement.
     */
    private var startX = 0F
    private var startY = 0F
    private var lastTouchMillis = 0L

    /**
     * Invoked on every move step that passes the 10 px threshold, not only on the first.
     */
    var onMoveStartCallback: (() -> Unit)? = null
    var onLongPressCallback: ((StickerView) -> Unit)? = null
    var requestFocusCallback: ((StickerView) -> Unit)? = null

    /**
     * Posted on ACTION_DOWN; it runs only if no ACTION_UP, ACTION_CANCEL or over-threshold move
     * removes it first.
     */
    private val longPressRunnable = Runnable {
        onLongPressCallback?.invoke(this)
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setOnTouchListener(createTouchListener())
        // View padding; the drawing and hit tests below use mPadding rather than these values.
        val padding = resources.getDimension(R.dimen._20sdp).toInt()
        val paddingTB = resources.getDimension(R.dimen._17sdp).toInt()
        setPadding(padding, paddingTB, padding, paddingTB)
    }

    /**
     * Square of half-side radius centred on (x, y), truncated to ints. Rect.contains includes the
     * left and top edges but not the right and bottom: x = 12.5 and radius = 9 give left 3 and
     * right 21, so 21 itself misses.
     */
    private fun getRectFor(x: Float, y: Float, radius: Float): Rect {
        return Rect((x - radius).toInt(), (y - radius).toInt(), (x + radius).toInt(), (y + radius).toInt())
    }

    private fun createTouchListener() = OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Fires after the system long-press timeout unless removed on ACTION_UP, on
                // ACTION_CANCEL or by a move past the threshold. With no handler (view not
                // attached) nothing is posted.
                handler?.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
                onDown(event)
            }
            MotionEvent.ACTION_UP -> {
                handler?.removeCallbacks(longPressRunnable)
                onUp(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                handler?.removeCallbacks(longPressRunnable)
            }
            // Move events below the threshold keep the long press pending.
            MotionEvent.ACTION_MOVE -> {
                if (onMove(event)) {
                    handler?.removeCallbacks(longPressRunnable)
                }
            }
        }
        true // Returning true to indicate that we handled the touch event
    }

    /**
     * event.x/event.y are view-local, so the handle test works in the same coordinates the handles
     * are drawn in.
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
     * Edge midpoints are tested before corners, so when hit squares overlap on a small view the
     * first match in this order wins. Anything outside every square becomes CENTER, which drags
     * the whole sticker.
     */
    private fun checkTouchArea(xPos: Float, yPos: Float) {
        when {
            isInsideLeftControl(xPos, yPos) -> mTouchArea = TouchArea.LEFT_CONTROL
            isInsideRightControl(xPos, yPos) -> mTouchArea = TouchArea.RIGHT_CONTROL
            isInsideTopControl(xPos, yPos) -> mTouchArea = TouchArea.TOP_CONTROL
            isInsideBottomControl(xPos, yPos) -> mTouchArea = TouchArea.BOTTOM_CONTROL
            isInsideTopLeftControl(xPos, yPos) -> mTouchArea = TouchArea.TOP_LEFT_CONTROL
            isInsideTopRightControl(xPos, yPos) -> mTouchArea = TouchArea.TOP_RIGHT_CONTROL
            isInsideBottomLeftControl(xPos, yPos) -> mTouchArea = TouchArea.BOTTOM_LEFT_CONTROL
            isInsideBottomRightControl(xPos, yPos) -> mTouchArea = TouchArea.BOTTOM_RIGHT_CONTROL
            else -> mTouchArea = TouchArea.CENTER
        }
    }

    /**
     * Handle at the left edge midpoint (mPadding, fiHalf of height). The other seven tests differ
     * only in centre point and match the circles placed by drawControls.
     */
    private fun isInsideLeftControl(xPos: Float, yPos: Float): Boolean {
        return getRectFor(mPadding, height.fiHalf(), controlRadius + controlRadiusPadding)
            .contains(xPos.toInt(), yPos.toInt())
    }

    private fun isInsideRightControl(xPos: Float, yPos: Float): Boolean {
        return getRectFor(width - mPadding, height.fiHalf(), controlRadius + controlRadiusPadding)
            .contains(xPos.toInt(), yPos.toInt())
    }

    private fun isInsideTopControl(xPos: Float, yPos: Float): Boolean {
        return getRectFor(width.fiHalf(), mPadding, controlRadius + controlRadiusPadding)
            .contains(xPos.toInt(), yPos.toInt())
    }

    private fun isInsideBottomControl(xPos: Float, yPos: Float): Boolean {
        return getRectFor(width.fiHalf(), height - mPadding, controlRadius + controlRadiusPadding)
            .contains(xPos.toInt(), yPos.toInt())
    }

    private fun isInsideTopLeftControl(xPos: Float, yPos: Float): Boolean {
        return getRectFor(mPadding, mPadding, controlRadius + controlRadiusPadding)
            .contains(xPos.toInt(), yPos.toInt())
    }

    private fun isInsideTopRightControl(xPos: Float, yPos: Float): Boolean {
        return getRectFor(width - mPadding, mPadding, controlRadius + controlRadiusPadding)
            .contains(xPos.toInt(), yPos.toInt())
    }

    private fun isInsideBottomLeftControl(xPos: Float, yPos: Float): Boolean {
        return getRectFor(mPadding, height - mPadding, controlRadius + controlRadiusPadding)
            .contains(xPos.toInt(), yPos.toInt())
    }

    private fun isInsideBottomRightControl(xPos: Float, yPos: Float): Boolean {
        return getRectFor(width - mPadding, height - mPadding, controlRadius + controlRadiusPadding)
            .contains(xPos.toInt(), yPos.toInt())
    }


    /**
     * Returns true once either delta exceeds 10 px. Smaller steps leave the origin untouched, so
     * they add up: three 4 px moves give dx = 12 on the third, which is applied at once. Without
     * focus the delta is still consumed and the callback fires, but geometry is left alone.
     */
    private fun onMove(event: MotionEvent): Boolean {
        val dx = event.rawX - moveOrgX
        val dy = event.rawY - moveOrgY

        if (abs(dx) > 10 || abs(dy) > 10) { // If movement exceeds a certain threshold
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
                    else -> {}
                }
                // fixBounds reads width/height, which reflect the last layout pass rather than
                // layout params just assigned above.
                fixBounds()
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
     * Clamps width and height through layout params to minSize, with 5 px of slack below it, and
     * to the parent's right and bottom values. With minSize 180, a width of 176 is left as is,
     * while 174 is set to 180.
     */
    private fun fixBounds() {
        // Ensure the view size stays within the minimum and maximum bounds
        if (width < minSize - 5) {
            layoutParams = layoutParams.apply { width = minSize }
        }
        if (width > parentBounds.right) {
            layoutParams = layoutParams.apply { width = parentBounds.right }
        }
        if (height < minSize - 5) {
            layoutParams = layoutParams.apply { height = minSize }
        }
        if (height > parentBounds.bottom) {
            layoutParams = layoutParams.apply { height = parentBounds.bottom }
        }
    }

    /**
     * Works for both directions, because newWidth = width - dx and newX = x + dx either way, so
     * the right edge stays put: width 300, x 50, dx = -20 give width 320 at x 30. Inside apply, x
     * is the view's own x because layout params have none, while width is the layout params'
     * width.
     */
    private fun increaseLeftSize(dx: Int) {
        val newWidth = if (dx < 0) width + abs(dx) else width - dx
        val newX = if (dx < 0) x - abs(dx) else x + dx

        // The whole step is dropped if the left edge would reach 0 or less, the width fall under
        // minSize, or the right edge reach the parent's right.
        if (newX <= 0 || newWidth < minSize || newX + newWidth >= parentBounds.right) return

        layoutParams = layoutParams.apply {
            x = newX
            width = newWidth
        }
    }

    /**
     * Vertical twin of increaseLeftSize: the bottom edge stays put, y goes to the view and height
     * to the layout params.
     */
    private fun increaseTopSize(dy: Int) {
        val newHeight = if (dy < 0) height + abs(dy) else height - dy
        val newY = if (dy < 0) y - abs(dy) else y + dy

        if (newY <= 0 || newHeight < minSize || newY + newHeight >= parentBounds.bottom) return

        layoutParams = layoutParams.apply {
            y = newY
            height = newHeight
        }
    }

    /**
     * Moves only the right edge; checkWidthBounds rejects the whole step instead of clamping it.
     */
    private fun increaseRightSize(dx: Float) {
        val newWidth = (width + dx).toInt()
        if (checkWidthBounds(newWidth)) {
            layoutParams = layoutParams.apply { width = newWidth }
        }
    }

    private fun increaseBottomSize(dx: Float, dy: Float) {
        val newHeight = (height + dy).toInt()
        if (checkHeightBounds(newHeight)) {
            layoutParams = layoutParams.apply { height = newHeight }
        }
    }

    /**
     * Each axis is checked on its own, so one half of a corner drag can apply while the other is
     * rejected. Both calls read width, height, x and y from before either change is laid out.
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
     * True when newWidth is at least minSize and the right edge x + newWidth stays strictly left
     * of the parent's right.
     */
    private fun checkWidthBounds(newWidth: Int): Boolean {
        return newWidth >= minSize && newWidth + x < parentBounds.right
    }

    private fun checkHeightBounds(newHeight: Int): Boolean {
        return newHeight >= minSize && newHeight + y < parentBounds.bottom
    }

    /**
     * Changes the view's x/y position properties, not its layout params.
     */
    private fun moveSticker(dx: Float, dy: Float) {
        x += dx
        y += dy
    }

    /**
     * The click test uses the fixed down point. Both axes must be within CLICK_ACTION_THRESHOLD,
     * under 300 ms must have passed since ACTION_DOWN, and mReceiveFocus must be true.
     */
    private fun onUp(event: MotionEvent) {
        val endX = event.rawX
        val endY = event.rawY

        if (mReceiveFocus && isAClick(startX, endX, startY, endY) && (System.currentTimeMillis() - lastTouchMillis) < 300) {
            requestFocusCallback?.invoke(this)
        }
    }

    /**
     * isExtended is never reset, so the clip is applied only on the first onDraw call.
     */
    private fun extend(canvas: Canvas) {
        if (isExtended) return
        isExtended = true
        canvas.clipRect(-mPadding, -mPadding, width + mPadding, height + mPadding)
    }

    /**
     * The order decides what sits on top: the shape first, then the handles, so the handles cover
     * the outline where they touch it.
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
     * Copies mShapeDrawType into shapePaint on every draw, which is how the public setter's change
     * reaches the next frame. Filled paints the inset area solid instead of an outline.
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

            else -> {}
        }
    }

    /**
     * Both shapes are inset by mPadding, which runs the outline through the handle centres.
     * Circlular uses fiHalf of width as both corner radii instead of _1sdp.
     */
    protected open fun drawShape(canvas: Canvas) {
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

            Shape.Circlular -> {
                canvas.drawRoundRect(
                    mPadding,
                    mPadding,
                    width - mPadding,
                    height - mPadding,
                    width.fiHalf(),
                    width.fiHalf(),
                    shapePaint
                )
            }
            else -> {}

        }
    }

    /**
     * Four corners plus four edge midpoints, the same points the isInside*Control tests use.
     */
    private fun drawControls(canvas: Canvas) {
        val padding = mPadding
        drawControlCircle(canvas, padding, padding)
        drawControlCircle(canvas, width - padding, padding)
        drawControlCircle(canvas, padding, height - padding)
        drawControlCircle(canvas, width - padding, height - padding)
        drawControlCircle(canvas, padding, height.fiHalf())
        drawControlCircle(canvas, width.fiHalf(), padding)
        drawControlCircle(canvas, width - padding, height.fiHalf())
        drawControlCircle(canvas, width.fiHalf(), height - padding)
    }

    /**
     * Draws a filled dot in BORDER_COLOR, then a white stroked ring of the same radius, and
     * restores the paint's colour and style so the next handle starts from the fill settings
     * again.
     */
    private fun drawControlCircle(canvas: Canvas?, xPos: Float, yPos: Float) {
        val oldColor = controlPaint.color
        val oldStyle = controlPaint.style
        canvas?.drawCircle(xPos, yPos, controlRadius, controlPaint)
        controlPaint.color = Color.parseColor("#FFFFFF")
        controlPaint.style = Paint.Style.STROKE
        canvas?.drawCircle(xPos, yPos, controlRadius, controlPaint)
        controlPaint.color = oldColor
        controlPaint.style = oldStyle
    }

    /**
     * True when neither axis moved more than CLICK_ACTION_THRESHOLD. Down at (100, 100) and up at
     * (150, 320) give dy = 220, so it is not a click.
     */
    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)
        return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD)
    }

    /**
     * bringToFront raises this sticker above its siblings in the parent, then invalidate redraws
     * it with handles.
     */
    fun acquireFocus() {
        hasFocus = true
        bringToFront()
        invalidate()
    }

    /**
     * Clears focus, so onDraw skips the handles and onMove stops resizing or moving; invalidate
     * triggers the redraw.
     */
    override fun removeFocus(animate: Boolean) {
        hasFocus = false
        invalidate()
    }

    /**
     * color must be a string Color.parseColor accepts; otherwise that call throws
     * IllegalArgumentException.
     */
    fun setColor(color: String) {
        shapePaint.color = Color.parseColor(color)
        invalidate()
    }

    /**
     * CENTER moves the sticker; every other value names the handle whose resize method onMove
     * calls.
     */
    enum class TouchArea {
        CENTER, TOP_LEFT_CONTROL, TOP_RIGHT_CONTROL, BOTTOM_LEFT_CONTROL, BOTTOM_RIGHT_CONTROL, LEFT_CONTROL, RIGHT_CONTROL, TOP_CONTROL, BOTTOM_CONTROL
    }

    /**
     * Circlular also requests a layout, on top of the redraw that both shapes get.
     */
    fun setShape(shape: Shape) {
        this.mShape = shape
        invalidate()

        if (this.mShape == Shape.Circlular) {
            requestLayout()
        }
    }

    fun setShapeDrawType(shapeDrawType: ShapeDrawType) {
        this.mShapeDrawType = shapeDrawType
        invalidate()
    }

    /**
     * Only gates the click-to-focus path in onUp; the long press and move callbacks still fire.
     */
    override fun setShouldReceiveFocus(shouldReceive: Boolean) {
        this.mReceiveFocus = shouldReceive
    }
}
