/*
 * Implements a blur sticker that the user drags and resizes over an image: a CustomShapeBlurView
 * whose touch listener sorts each ACTION_DOWN into the centre or one of eight handles, then turns
 * each move past a 10 px step into a move or a resize through layout params and x/y. Sizes are
 * checked against the parent's drawing rect, read once, and fixBounds runs after every applied
 * step. Drawing layers the blur, an outline or fill in the chosen shape, and eight handles; the
 * last two appear only while hasFocus is true. Quick taps and long presses reach the owner through
 * the callback properties.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews.blur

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
import com.elnorel.complaint.R
import com.elnorel.shared.extensions.fiHalf
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.presentation.imageeditor.model.LinePattern
import com.elnorel.v2complaint.presentation.imageeditor.model.Shape
import com.elnorel.v2complaint.presentation.imageeditor.model.ShapeDrawType
import com.elnorel.v2complaint.presentation.imageeditor.model.StickerItem
import kotlin.math.abs
import kotlin.math.floor

/**
 * Blur stickers start focused and able to receive focus; the owner clears focus through
 * removeFocus and restores it through acquireFocus.
 */
class BlurStickerView(
    context: Context,
    attrs: AttributeSet? = null
) : CustomShapeBlurView(context, attrs), StickerItem {
    /**
     * Where the current gesture began: CENTER drags the view, and each other value names the
     * handle whose edges it resizes.
     */
    private enum class TouchArea {
        CENTER,
        TOP_LEFT_CONTROL, TOP_RIGHT_CONTROL,
        BOTTOM_LEFT_CONTROL, BOTTOM_RIGHT_CONTROL,
        LEFT_CONTROL, RIGHT_CONTROL, TOP_CONTROL, BOTTOM_CONTROL
    }

    private val _1sdp =
        context.resources.getDimension(R.dimen._1sdp)
    private val _2sdp =
        context.resources.getDimension(R.dimen._2sdp)
    /**
     * Smallest width or height a resize may produce, as whole pixels; fixBounds also uses it as
     * the size to restore.
     */
    private val minSize =
        floor(context.resources.getDimension(R.dimen._63sdp)).toInt()
    /**
     * Inset used for the blur padding, the shape outline and the centre of every handle.
     */
    protected val mPadding =
        context.resources.getDimension(R.dimen._12sdp)
    /**
     * Radius of each handle circle; the hit box around each handle adds controlRadiusPadding to
     * it.
     */
    private val controlRadius =
        context.resources.getDimension(R.dimen._4sdp)
    private val controlRadiusPadding =
        context.resources.getDimension(R.dimen._5sdp)

    override var hasFocus = true
    private var mReceiveFocus = true
    private var moved = false
    private var lastMillis: Long = 0
    /**
     * Raw screen position of the last applied move; each move measures its offset from here, not
     * from the down position.
     */
    private var moveOrgX = -1f
    private var moveOrgY = -1f
    /**
     * Raw position at ACTION_DOWN, kept for the tap test in onUp.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * Set once per gesture by checkTouchArea and read by every following move.
     */
    private var mTouchArea = TouchArea.CENTER
    private var mShape = Shape.Rectangular
    private var mShapeDrawType = ShapeDrawType.SolidLine

    var requestFocusCallback: ((BlurStickerView) -> Unit)? = null
    var onMoveStartCallback: (() -> Unit)? = null
    var onLongPressCallback: ((BlurStickerView) -> Unit)? = null

    /**
     * Lazy, so the parent's drawing rect is read on first use and never again; later changes to
     * the parent's size are not seen here.
     */
    private val parentBounds: Rect by lazy {
        Rect().apply { (parent as View).getDrawingRect(this) }
    }

    /**
     * Outline paint; setShapeDrawType() rewrites its style and path effect before each draw, and
     * setColor sets its colour.
     */
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = _2sdp
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Handle paint; drawControlCircle changes it for the ring and restores it afterwards.
     */
    private val controlPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(BORDER_COLOR)
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.SQUARE
        isAntiAlias = true
        isDither = true
        strokeWidth = _1sdp
        style = Paint.Style.FILL
    }

    /**
     * setBlurRadius(Int) divides the progress by step and never goes below minBlurRadius.
     */
    private val minBlurRadius = 4f
    private val step = 4f

    /**
     * Posted on ACTION_DOWN and removed on an applied move, ACTION_UP or ACTION_CANCEL, so it runs
     * only when the finger stays down and nearly still for the long-press timeout.
     */
    private val longPressRunnable = Runnable {
        onLongPressCallback?.invoke(this)
    }

    /**
     * Blur padding and view padding are set separately: the blur uses mPadding, while the view
     * padding uses its own horizontal and vertical dimensions.
     */
    init {
        setBlurPadding(mPadding.toInt())
        setBackgroundColor(Color.TRANSPARENT)
        setOnTouchListener(createTouchListener())
        val horizontalPadding =
            context.resources.getDimension(R.dimen._20sdp).toInt()
        val verticalPadding =
            context.resources.getDimension(R.dimen._17sdp).toInt()
        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    /**
     * Draws nothing while unfocused or for shapes other than the two handled here; both shapes are
     * round rects inset by mPadding, Circlular taking its corner radii from width.fiHalf().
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
            else -> Unit
        }
    }

    /**
     * Maps a slider progress to a radius: 40 gives 10f, and 8 gives 2f, which is raised to 4f. The
     * last call passes a Float, so it goes to the Float overload, not back to this method.
     */
    fun setBlurRadius(progress: Int) {
        var blurRadius = progress / step
        if (blurRadius < minBlurRadius) blurRadius = minBlurRadius
        val tag = "Blur radius : $blurRadius"
        if (FusionUtils.isDevBuildSDK())
            Log.e(BlurStickerView::class.simpleName ?: "TAG", tag)
        setBlurRadius(blurRadius)
    }

    /**
     * Every event is consumed, since the listener returns true, so the view keeps receiving the
     * rest of each gesture.
     */
    private fun createTouchListener() = OnTouchListener { v, event ->
        when (event.action) {
            // The long press is queued here and cancelled by a move past the threshold or by
            // ACTION_UP or ACTION_CANCEL. If handler is null, as when the view is detached, none is queued.
            MotionEvent.ACTION_DOWN -> {
                handler?.postDelayed(
                    longPressRunnable,
                    ViewConfiguration.getLongPressTimeout()
                        .toLong()
                )
                onDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (onMove(event)) {
                    handler?.removeCallbacks(longPressRunnable)
                }
            }
            MotionEvent.ACTION_UP -> {
                handler?.removeCallbacks(longPressRunnable)
                onUp(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                handler?.removeCallbacks(longPressRunnable)
            }
        }
        return@OnTouchListener true
    }

    /**
     * Resets the per-gesture state; raw coordinates feed movement, while local coordinates choose
     * the touch area.
     */
    private fun onDown(event: MotionEvent) {
        moved = false
        lastMillis = System.currentTimeMillis()
        moveOrgX = event.rawX
        moveOrgY = event.rawY
        startX = event.rawX
        startY = event.rawY
        checkTouchArea(event.x, event.y)
    }

    /**
     * Edge handles are tested before corners, so where hit boxes overlap, as on a view near
     * minSize, the edge wins; a touch outside every box drags the whole sticker.
     */
    private fun checkTouchArea(x: Float, y: Float) {
        when {
            isInsideLeftControl(x, y) -> mTouchArea = TouchArea.LEFT_CONTROL
            isInsideRightControl(x, y) -> mTouchArea = TouchArea.RIGHT_CONTROL
            isInsideTopControl(x, y) -> mTouchArea = TouchArea.TOP_CONTROL
            isInsideBottomControl(
                x,
                y
            ) -> mTouchArea = TouchArea.BOTTOM_CONTROL
            isInsideTopLeftControl(
                x,
                y
            ) -> mTouchArea = TouchArea.TOP_LEFT_CONTROL
            isInsideTopRightControl(
                x,
                y
            ) -> mTouchArea = TouchArea.TOP_RIGHT_CONTROL
            isInsideBottomLeftControl(
                x,
                y
            ) -> mTouchArea = TouchArea.BOTTOM_LEFT_CONTROL
            isInsideBottomRightControl(
                x,
                y
            ) -> mTouchArea = TouchArea.BOTTOM_RIGHT_CONTROL
            else -> mTouchArea = TouchArea.CENTER
        }
    }

    /**
     * Each hit box is a square centred on a handle, reaching controlRadius plus
     * controlRadiusPadding in every direction.
     */
    private fun isInsideLeftControl(x: Float, y: Float) =
        getRectFor(
            mPadding,
            height.fiHalf(),
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideRightControl(x: Float, y: Float) =
        getRectFor(
            width - mPadding,
            height.fiHalf(),
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideTopControl(x: Float, y: Float) =
        getRectFor(
            width.fiHalf(),
            mPadding,
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideBottomControl(x: Float, y: Float) =
        getRectFor(
            width.fiHalf(),
            height - mPadding,
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideTopLeftControl(x: Float, y: Float) =
        getRectFor(
            mPadding,
            mPadding,
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideTopRightControl(x: Float, y: Float) =
        getRectFor(
            width - mPadding,
            mPadding,
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideBottomLeftControl(x: Float, y: Float) =
        getRectFor(
            mPadding,
            height - mPadding,
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    private fun isInsideBottomRightControl(x: Float, y: Float) =
        getRectFor(
            width - mPadding,
            height - mPadding,
            controlRadius + controlRadiusPadding
        ).contains(x.toInt(), y.toInt())

    /**
     * Returns true only when the finger moved more than 10 px on either axis since the last
     * applied move. Smaller moves leave moveOrgX and moveOrgY alone, so they add up until one
     * crosses the step. An unfocused sticker neither moves nor resizes but still reports the move.
     */
    private fun onMove(event: MotionEvent): Boolean {
        val offsetX = event.rawX - moveOrgX
        val offsetY = event.rawY - moveOrgY
        if (abs(offsetX) > 10 || abs(offsetY) > 10) {
            if (hasFocus) {
                when (mTouchArea) {
                    TouchArea.LEFT_CONTROL -> increaseLeftSize(offsetX.toInt())
                    TouchArea.RIGHT_CONTROL -> increaseRightSize(offsetX)
                    TouchArea.TOP_CONTROL -> increaseTopSize(offsetY.toInt())
                    TouchArea.BOTTOM_CONTROL -> increaseBottomSize(
                        offsetX,
                        offsetY
                    )
                    TouchArea.TOP_LEFT_CONTROL -> increaseTopLeftSize(
                        offsetX,
                        offsetY
                    )
                    TouchArea.TOP_RIGHT_CONTROL -> increaseTopRightSize(
                        offsetX,
                        offsetY
                    )
                    TouchArea.BOTTOM_LEFT_CONTROL -> increaseBottomLeftSize(
                        offsetX,
                        offsetY
                    )
                    TouchArea.BOTTOM_RIGHT_CONTROL -> increaseBottomRightSize(
                        offsetX,
                        offsetY
                    )
                    TouchArea.CENTER -> moveSticker(offsetX, offsetY)
                }
                // Runs after every applied step, even when the resize itself was rejected.
                fixBounds()
            }
            // The origin advances only here, so the next offset is measured from this event.
            moveOrgX = event.rawX
            moveOrgY = event.rawY
            moved = true
            // Called on every applied move, not only on the first of a gesture.
            onMoveStartCallback?.invoke()
            return true
        }
        return false
    }

    /**
     * A width or height below minSize minus 5 is raised to minSize: with minSize 100, a width of
     * 94 becomes 100, but 96 stays. A size beyond the parent's right or bottom bound is cut to it.
     * Each change assigns layoutParams again so a new layout is requested.
     */
    private fun fixBounds() {
        if (width < minSize - 5) {
            val params = layoutParams
            params.width = minSize
            layoutParams = params
        }
        if (this@BlurStickerView.width > parentBounds.right) {
            val params = layoutParams
            params.width = parentBounds.right
            layoutParams = params
        }

        if (height < minSize - 5) {
            val params = layoutParams
            params.height = minSize
            layoutParams = params
        }

        if (height > parentBounds.bottom) {
            val params = layoutParams
            params.height = parentBounds.bottom
            layoutParams = params
        }
    }

    /**
     * Dragging the left handle left gives a negative offset that grows the width and moves x left
     * by the same amount: x 50, width 200 and offset -15 give x 35 and width 215. A positive
     * offset shrinks the view from the left.
     */
    private fun increaseLeftSize(offsetX: Int) {
        val newWidth = if (offsetX < 0) {
            width + abs(offsetX)
        } else {
            width - offsetX
        }
        val newX = if (offsetX < 0) {
            x - abs(offsetX)
        } else {
            x + offsetX
        }
        // The left edge may not reach or pass the parent's left edge at 0.
        if (newX <= 0) return
        // The width is checked against the new x, so the right edge stays where it is.
        if (newWidth >= minSize && newX + newWidth < parentBounds.right) {
            val params = layoutParams
            x = newX
            params.width = newWidth
            layoutParams = params
        }
    }

    /**
     * Same rule as increaseLeftSize on the vertical axis, keeping the bottom edge fixed.
     */
    private fun increaseTopSize(offsetY: Int) {
        val newHeight = if (offsetY < 0) {
            height + abs(offsetY)
        } else {
            height - offsetY
        }
        val newY = if (offsetY < 0) {
            y - abs(offsetY)
        } else {
            y + offsetY
        }
        if (newY <= 0) return
        if (newHeight >= minSize && newY + newHeight < parentBounds.bottom) {
            val params = layoutParams
            y = newY
            params.height = newHeight
            layoutParams = params
        }
    }

    /**
     * Only the width changes, so the left edge stays put; checkWidthBounds rejects the whole step
     * rather than clamping it.
     */
    private fun increaseRightSize(offsetX: Float) {
        val newWidth = (this@BlurStickerView.width + offsetX).toInt()

        if (checkWidthBounds(newWidth)) {
            val params = layoutParams
            params.width = newWidth
            layoutParams = params
        }
    }

    /**
     * Only the vertical offset is used here.
     */
    private fun increaseBottomSize(offsetX: Float, offsetY: Float) {
        val newHeight = (this@BlurStickerView.height + offsetY).toInt()
        if (checkHeightBounds(newHeight)) {
            val params = layoutParams
            params.height = newHeight
            layoutParams = params
        }
    }

    /**
     * Corners apply the two edge resizes in turn, each with its own checks, so one axis can change
     * while the other is rejected.
     */
    private fun increaseTopLeftSize(offsetX: Float, offsetY: Float) {
        increaseTopSize(offsetY.toInt())
        increaseLeftSize(offsetX.toInt())
    }

    private fun increaseTopRightSize(offsetX: Float, offsetY: Float) {
        increaseTopSize(offsetY.toInt())
        increaseRightSize(offsetX)
    }

    private fun increaseBottomLeftSize(offsetX: Float, offsetY: Float) {
        increaseLeftSize(offsetX.toInt())
        increaseBottomSize(offsetX, offsetY)
    }

    private fun increaseBottomRightSize(offsetX: Float, offsetY: Float) {
        increaseRightSize(offsetX)
        increaseBottomSize(offsetX, offsetY)
    }

    /**
     * Valid when the width is at least minSize and the right edge, x plus the width, stays
     * strictly left of the parent's right bound.
     */
    private fun checkWidthBounds(newWidth: Int): Boolean {
        val minValidWidth = newWidth >= minSize
        val maxValidWidth = newWidth + x < parentBounds.right
        return minValidWidth && maxValidWidth
    }

    private fun checkHeightBounds(newHeight: Int): Boolean {
        val minValidHeight = newHeight >= minSize
        val maxValidHeight = newHeight + y < parentBounds.bottom
        return minValidHeight && maxValidHeight
    }

    /**
     * Dragging changes only translation; no check in this method keeps the sticker within the
     * parent.
     */
    private fun moveSticker(offsetX: Float, offsetY: Float) {
        x += offsetX
        y += offsetY
    }

    /**
     * A tap asks for focus only when receiving focus is allowed, the finger moved at most
     * CLICK_ACTION_THRESHOLD px on each axis, and under 300 ms passed since ACTION_DOWN.
     */
    private fun onUp(event: MotionEvent) {
        val endX = event.rawX
        val endY = event.rawY
        if (mReceiveFocus) {
            if (isAClick(startX, endX, startY, endY) && System.currentTimeMillis() - lastMillis < 300) {
                requestFocusCallback?.invoke(this)
            }
        }
    }

    /**
     * The superclass draws the blur first, so the outline and handles sit on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The paint is set up again from mShapeDrawType on every draw.
        setShapeDrawType()
        drawShape(canvas)
        if (hasFocus) {
            drawControls(canvas)
        }
    }

    /**
     * Filled switches to a fill style with the solid pattern; any other draw type leaves the paint
     * as the last draw left it.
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
            else -> Unit
        }
    }

    /**
     * Handles sit at the four corners and four edge midpoints, the same points the isInside checks
     * test.
     */
    private fun drawControls(canvas: Canvas) {
        drawControlCircle(canvas, mPadding, mPadding)
        drawControlCircle(canvas, width - mPadding, mPadding)
        drawControlCircle(canvas, mPadding, height - mPadding)

        drawControlCircle(
            canvas,
            width - mPadding,
            height - mPadding
        )
        drawControlCircle(
            canvas,
            mPadding, height.fiHalf()
        )
        drawControlCircle(
            canvas,
            width.fiHalf(), mPadding
        )
        drawControlCircle(
            canvas, width - mPadding, height.fiHalf()
        )
        drawControlCircle(
            canvas,
            width.fiHalf(), height - mPadding
        )
    }

    /**
     * Each handle is a filled circle in the border colour with a white ring of the same radius on
     * top; the saved colour and style are restored so the next handle starts from the fill
     * settings.
     */
    private fun drawControlCircle(canvas: Canvas?, x: Float, y: Float) {
        val color = controlPaint.color
        val paintStyle = controlPaint.style
        canvas?.drawCircle(x, y, controlRadius, controlPaint)
        controlPaint.color = Color.parseColor("#FFFFFF")
        controlPaint.style = Paint.Style.STROKE
        canvas?.drawCircle(x, y, controlRadius, controlPaint)
        controlPaint.color = color
        controlPaint.style = paintStyle
    }

    /**
     * True when neither axis moved more than CLICK_ACTION_THRESHOLD: 150 px across is still a
     * click, but 201 is not.
     */
    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)
        return !(differenceX > CLICK_ACTION_THRESHOLD ||
                differenceY > CLICK_ACTION_THRESHOLD)
    }

    /**
     * bringToFront puts this sticker above its siblings in the parent.
     */
    fun acquireFocus() {
        hasFocus = true
        bringToFront()
        invalidate()
    }

    /**
     * Clearing hasFocus hides the outline and handles on the next draw and stops moves from
     * changing the sticker.
     */
    override fun removeFocus(newFocus: Boolean) {
        hasFocus = false
        invalidate()
    }

    /**
     * Builds a square of half-side location around (x, y), with each edge cut to an int: centre
     * (12, 40) and location 9.5 give left 2, top 30, right 21 and bottom 49.
     */
    private fun getRectFor(x: Float, y: Float, location: Float): Rect {
        return with(Rect()) {
            set(
                (x - location).toInt(),
                (y - location).toInt(),
                (x + location).toInt(),
                (y + location).toInt()
            )
            this
        }
    }

    /**
     * Takes a colour string that Color.parseColor accepts; a malformed one throws
     * IllegalArgumentException.
     */
    fun setColor(colorString: String) {
        shapePaint.color = Color.parseColor(colorString)
        invalidate()
    }

    /**
     * A layout pass is requested only for Circlular; the other shapes only redraw.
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
     * When false, taps no longer call requestFocusCallback; long presses and moves still work.
     */
    override fun setShouldReceiveFocus(shouldReceive: Boolean) {
        mReceiveFocus = shouldReceive
    }

    /**
     * CLICK_ACTION_THRESHOLD is in raw pixels, compared per axis in isAClick.
     */
    companion object {
        private const val BORDER_COLOR = "#206af5"
        private const val CLICK_ACTION_THRESHOLD = 200
    }
}
