/*
 * Implements a movable, resizable outline shape drawn inside an Android view, with eight handle
 * circles shown while it has focus. A touch listener routes each gesture: ACTION_DOWN records raw
 * screen coordinates and picks the handle or body that was hit, ACTION_MOVE resizes through the
 * matching increase function or moves the view and then clamps its size, and ACTION_UP reports a
 * short, nearly still tap through requestFocusCallback. A delayed runnable fires
 * onLongPressCallback unless a real move, UP or CANCEL removes it first. onDraw applies the chosen
 * stroke or fill style, draws the shape inset by mPadding, and adds handles only while hasFocus is
 * true.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.elnorel.complaint.R
import com.elnorel.shared.extensions.fiHalf
import com.elnorel.v2complaint.presentation.imageeditor.model.LinePattern
import com.elnorel.v2complaint.presentation.imageeditor.model.Shape
import com.elnorel.v2complaint.presentation.imageeditor.model.ShapeDrawType
import com.elnorel.v2complaint.presentation.imageeditor.model.StickerItem
import kotlin.math.abs
import kotlin.math.floor

private const val BORDER_COLOR = "#206af5"
/**
 * Maximum travel in raw pixels, per axis, between down and up for the gesture to still count as a
 * tap in isAClick.
 */
private const val CLICK_ACTION_THRESHOLD = 200

open class StickerView(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs), StickerItem {
  private val _1sdp = context.resources.getDimension(R.dimen._1sdp)
  private val _2sdp = context.resources.getDimension(R.dimen._2sdp)
  /**
   * Smallest width and height, in whole pixels, that a resize may leave; fixBounds and the
   * increase functions compare against it.
   */
  private val minSize = floor(context.resources.getDimension(R.dimen._63sdp)).toInt()
  /**
   * Inset of the shape and of every handle center from the view edges, so handles drawn on the
   * outline stay inside the view.
   */
  protected val mPadding = context.resources.getDimension(R.dimen._12sdp)
  private val controlRadius = context.resources.getDimension(R.dimen._4sdp)
  private val controlRadiusPadding = context.resources.getDimension(R.dimen._5sdp)

  override var hasFocus = true

  private var startX = 0f
  private var startY = 0f
  /**
   * When false, onUp never calls requestFocusCallback, though dragging and resizing still work.
   */
  private var mReceiveFocus = true
  /**
   * Raw screen position of the last accepted move; -1 only until the first ACTION_DOWN.
   */
  private var moveOrgX = -1f
  private var moveOrgY = -1f
  private var mTouchArea = TouchArea.CENTER

  private var mShape = Shape.Rectangular

  private var mShapeDrawType = ShapeDrawType.SolidLine

  /**
   * Read the first time a bound check runs and never refreshed, so later parent size changes are
   * not seen; the parent must be a View or the cast throws.
   */
  private val parentBounds: Rect by lazy {
    Rect().apply { (parent as View).getDrawingRect(this) }
  }

//region Paint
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
//endregion

  init {
    // Left and right padding use one dimension, top and bottom a smaller one.
    setBackgroundColor(Color.TRANSPARENT)
    setOnTouchListener(createTouchListener())
    val padding = context.resources.getDimension(R.dimen._20sdp).toInt()
    val paddingv = context.resources.getDimension(R.dimen._17sdp).toInt()
    setPadding(padding, paddingv, padding, paddingv)
  }

  //region Touch Handling
  private fun createTouchListener(): OnTouchListener {
    return OnTouchListener { _, event ->

      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          // Scheduled on every down; the removals on a real move, up or cancel keep it from
          // firing, so it only runs when the finger stays within the move threshold for the full
          // long-press timeout.
          handler?.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
          onDown(event)
        }
        MotionEvent.ACTION_MOVE -> if (onMove(event)) {
          handler?.removeCallbacks(longPressRunnable)
        }
        MotionEvent.ACTION_UP -> {
          handler?.removeCallbacks(longPressRunnable)
          onUp(event)
        }
        MotionEvent.ACTION_CANCEL -> handler?.removeCallbacks(longPressRunnable)
      }

      // Consuming every event, including DOWN, is what makes the later MOVE and UP events of the
      // gesture reach this listener.
      true
    }
  }

  private var lastTouchMillis = 0L
  private fun onDown(event: MotionEvent) {
    isMoved = false
    lastTouchMillis = System.currentTimeMillis()
    // Raw coordinates are used for motion because the view itself moves under the finger, which
    // would shift local coordinates during a drag.
    moveOrgX = event.rawX
    moveOrgY = event.rawY
    startX = event.rawX
    startY = event.rawY
    // Hit testing uses local coordinates, because the handle boxes are built from this view's
    // width and height.
    checkTouchArea(event.x, event.y)
  }

  /**
   * Edge handles are tested before corner handles, so on a view small enough for boxes to overlap
   * the earlier match wins; anything outside all eight boxes moves the whole sticker.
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

  /**
   * Each hit box is a square of half-side controlRadius plus controlRadiusPadding around the
   * handle's center, a little larger than the drawn circle.
   */
  private fun isInsideLeftControl(x: Float, y: Float) = getRectFor(
    mPadding,
    height.fiHalf(),
    controlRadius + controlRadiusPadding
  ).contains(x.toInt(), y.toInt())

  private fun isInsideRightControl(x: Float, y: Float) = getRectFor(
    width - mPadding,
    height.fiHalf(),
    controlRadius + controlRadiusPadding
  ).contains(x.toInt(), y.toInt())

  private fun isInsideTopControl(x: Float, y: Float) = getRectFor(
    width.fiHalf(),
    mPadding,
    controlRadius + controlRadiusPadding
  ).contains(x.toInt(), y.toInt())

  private fun isInsideBottomControl(x: Float, y: Float) = getRectFor(
    width.fiHalf(),
    height - mPadding,
    controlRadius + controlRadiusPadding
  ).contains(x.toInt(), y.toInt())

  private fun isInsideTopLeftControl(x: Float, y: Float) = getRectFor(
    mPadding,
    mPadding,
    controlRadius + controlRadiusPadding
  ).contains(x.toInt(), y.toInt())

  private fun isInsideTopRightControl(x: Float, y: Float) = getRectFor(
    width - mPadding,
    mPadding,
    controlRadius + controlRadiusPadding
  ).contains(x.toInt(), y.toInt())

  private fun isInsideBottomLeftControl(x: Float, y: Float) = getRectFor(
    mPadding,
    height - mPadding,
    controlRadius + controlRadiusPadding
  ).contains(x.toInt(), y.toInt())

  private fun isInsideBottomRightControl(x: Float, y: Float) = getRectFor(
    width - mPadding,
    height - mPadding,
    controlRadius + controlRadiusPadding
  ).contains(x.toInt(), y.toInt())

  private fun onMove(event: MotionEvent): Boolean {
    val offsetX = event.rawX - moveOrgX
    val offsetY = event.rawY - moveOrgY

    // Small moves return false without updating moveOrgX and moveOrgY, so jitter adds up: offsets
    // of 8 then 7 px on one axis become 15 on the next event and are applied then.
    if (abs(offsetX) <= 10 && abs(offsetY) <= 10) {
      return false
    }

    // Without focus the gesture is still tracked and reported as a move, but the view is neither
    // resized nor moved.
    if (hasFocus) {
      when (mTouchArea) {
        TouchArea.LEFT_CONTROL -> increaseLeftSize(offsetX.toInt())
        TouchArea.RIGHT_CONTROL -> increaseRightSize(offsetX)
        TouchArea.TOP_CONTROL -> increaseTopSize(offsetY.toInt())
        TouchArea.BOTTOM_CONTROL -> increaseBottomSize(offsetX, offsetY)
        TouchArea.TOP_LEFT_CONTROL -> increaseTopLeftSize(offsetX, offsetY)
        TouchArea.TOP_RIGHT_CONTROL -> increaseTopRightSize(offsetX, offsetY)
        TouchArea.BOTTOM_LEFT_CONTROL -> increaseBottomLeftSize(offsetX, offsetY)
        TouchArea.BOTTOM_RIGHT_CONTROL -> increaseBottomRightSize(offsetX, offsetY)
        TouchArea.CENTER -> moveSticker(offsetX, offsetY)
      }

      // Runs after every change, so a resize that slipped past the per-edge checks is pulled back
      // into the minimum and parent limits.
      fixBounds()
    }

    // Moving the origin forward makes each offset the change since the last accepted event, not
    // since ACTION_DOWN.
    moveOrgX = event.rawX
    moveOrgY = event.rawY
    isMoved = true
    onMoveStartCallback?.invoke()
    return true
  }

  private fun fixBounds() {
    // The 5 px slack avoids resetting a view that is only a rounding step below minSize.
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
   * Dragging the left handle moves the left edge while the right edge stays put: both branches
   * amount to width minus offsetX and x plus offsetX; e.g. width 300, x 50, offsetX -20 gives
   * width 320 at x 30.
   */
  private fun increaseLeftSize(offsetX: Int) {
    val right = if (offsetX < 0) {
      width + abs(offsetX)
    } else {
      width.minus(offsetX)
    }

    val targetX: Float = if (offsetX < 0) {
      x - abs(offsetX)
    } else {
      x + offsetX
    }

    // The whole step is dropped rather than clipped if the left edge would reach 0, the width fall
    // below minSize, or the right edge reach the parent's right.
    if (targetX <= 0 || right < minSize || right + targetX >= parentBounds.right) {
      return
    }

    // Inside apply, x resolves to the view's own x because ViewGroup.LayoutParams has no x, while
    // width is the layout parameter; reassigning layoutParams triggers a new layout.
    layoutParams = layoutParams.apply {
      x = targetX
      width = right
    }
  }

  private fun increaseTopSize(offsetY: Int) {
    val bottom = if (offsetY < 0) {
      height + abs(offsetY)
    } else {
      height.minus(offsetY)
    }

    val targetY: Float = if (offsetY < 0) {
      y - abs(offsetY)
    } else {
      y + offsetY
    }

    if (targetY <= 0 || bottom < minSize || bottom + targetY >= parentBounds.bottom) {
      return
    }

    layoutParams = layoutParams.apply {
      y = targetY
      height = bottom
    }
  }

  private fun increaseRightSize(offsetX: Float) {
    // The right edge follows the finger, so only width changes; e.g. width 300 and offsetX 12.7
    // gives 312.
    val width = (width + offsetX).toInt()

    if (checkWidthBounds(width)) {
      layoutParams = layoutParams.apply {
        this.width = width
      }
    }
  }

  /**
   * Only the vertical offset is used; the bottom edge follows the finger, like increaseRightSize
   * does horizontally.
   */
  private fun increaseBottomSize(
    offsetX: Float,
    offsetY: Float
  ) {
    val height2 = (height + offsetY).toInt()
    if (checkHeightBounds(height2)) {
      layoutParams = layoutParams.apply {
        height = height2
      }
    }
  }

  /**
   * Corner handles apply the two edge resizes one after the other, each with its own bound check,
   * so one axis can still change when the other is refused.
   */
  private fun increaseTopLeftSize(
    offsetX: Float,
    offsetY: Float
  ) {
    increaseTopSize(offsetY.toInt())
    increaseLeftSize(offsetX.toInt())
  }

  private fun increaseTopRightSize(
    offsetX: Float,
    offsetY: Float
  ) {
    increaseTopSize(offsetY.toInt())
    increaseRightSize(offsetX)
  }

  private fun increaseBottomLeftSize(
    offsetX: Float,
    offsetY: Float
  ) {
    increaseLeftSize(offsetX.toInt())
    increaseBottomSize(offsetX, offsetY)
  }

  private fun increaseBottomRightSize(
    offsetX: Float,
    offsetY: Float
  ) {
    increaseRightSize(offsetX)
    increaseBottomSize(offsetX, offsetY)
  }

  /**
   * Accepts a width only if it is at least minSize and the right edge, x plus width, stays
   * strictly left of the parent's right.
   */
  private fun checkWidthBounds(width: Int): Boolean {
    return (width >= minSize) and (width + x < parentBounds.right)
  }

  private fun checkHeightBounds(height: Int): Boolean {
    return (height >= minSize) and (height + y < parentBounds.bottom)
  }

  /**
   * Moving has no bound check, so the body can be dragged partly or fully outside the parent.
   */
  private fun moveSticker(offsetX: Float, offsetY: Float) {
    x += offsetX
    y += offsetY
  }

  private fun onUp(event: MotionEvent) {
    val currentX = event.rawX
    val currentY = event.rawY

    // A tap needs focus receiving enabled, less than 200 px of raw travel on each axis and under
    // 300 ms since ACTION_DOWN.
    if (mReceiveFocus && isAClick(
        startX, currentX,
        startY, currentY
      ) && System.currentTimeMillis() - lastTouchMillis < 300
    ) {
      requestFocusCallback?.invoke(this)
    }
  }

  // Clips the canvas once, on the first draw
  private var isExtended = false
  private fun extend(canvas: Canvas) {
    if (isExtended) return
    isExtended = true
    canvas.clipRect(-mPadding, -mPadding, width + mPadding, height + mPadding)
  }

  override fun onDraw(canvas: Canvas) {
    extend(canvas)
    // Style is reapplied on every draw from mShapeDrawType, so setShapeDrawType only needs to
    // store the value and invalidate.
    setShapeDrawType()
    drawShape(canvas)
    if (hasFocus) {
      drawControls(canvas)
    }

    super.onDraw(canvas)
  }

  /**
   * Dotted keeps a stroke, while Filled switches to fill with the solid path effect.
   */
  private fun setShapeDrawType() {
    when(mShapeDrawType) {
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
      // Uses a corner radius of width.fiHalf() on the same inset rectangle, so the corner rounding
      // follows the view's width.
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
    }
  }

  /**
   * Four corner handles, then the four edge midpoints, at the same centers the isInside checks
   * use.
   */
  private fun drawControls(canvas: Canvas) {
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
   * Each handle is a filled circle in the border color with a white ring stroked on top; the
   * paint's color and style are restored so the next call starts from the fill again.
   */
  private fun drawControlCircle(
    canvas: Canvas?,
    x: Float,
    y: Float
  ) {
    val color = controlPaint.color
    val style = controlPaint.style
    canvas?.drawCircle(x, y, controlRadius, controlPaint)
    controlPaint.color = Color.parseColor("#FFFFFF")
    controlPaint.style = Paint.Style.STROKE
    canvas?.drawCircle(x, y, controlRadius, controlPaint)
    controlPaint.color = color
    controlPaint.style = style
  }

  /**
   * Each axis is checked on its own, so for example 150 px across and 150 px down still counts as
   * a click.
   */
  private fun isAClick(
    startX: Float,
    endX: Float,
    startY: Float,
    endY: Float
  ): Boolean {
    val differenceX = abs(startX - endX)
    val differenceY = abs(startY - endY)

    if (differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD) {
      // A drag
      return false
    }

    return true
  }

  private var isMoved = false
  /**
   * Posted to the view's handler on ACTION_DOWN; if the view has no handler yet, the safe calls
   * skip both posting and removing.
   */
  private val longPressRunnable = Runnable {
    onLongPressCallback?.invoke(this)
  }

  //region Callbacks
  var onMoveStartCallback: (() -> Unit)? = null
  /**
   * Called from onUp with this view after a qualifying tap.
   */
  var requestFocusCallback: ((StickerView) -> Unit)? = null
  var onLongPressCallback: ((StickerView) -> Unit)? = null
  //endregion

  //region Sticker Item Interface

  fun acquireFocus() {
    hasFocus = true
    bringToFront()
    invalidate()
  }

  /**
   * Clearing hasFocus and redrawing hides the handles and makes later drags neither move nor
   * resize the view.
   */
  override fun removeFocus(shouldClear: Boolean) {
    hasFocus = false
    invalidate()
  }

  private enum class TouchArea {
    CENTER, TOP_LEFT_CONTROL, TOP_RIGHT_CONTROL, BOTTOM_LEFT_CONTROL, BOTTOM_RIGHT_CONTROL,
    LEFT_CONTROL, RIGHT_CONTROL, TOP_CONTROL, BOTTOM_CONTROL
  }

  /**
   * Converts a center and radius into an integer Rect, truncating each edge toward zero.
   */
  private fun getRectFor(
    centerX: Float,
    centerY: Float,
    radius: Float
  ): Rect = Rect(
    (centerX - radius).toInt(), (centerY - radius).toInt(), (centerX + radius).toInt(),
    (centerY + radius).toInt()
  )

  fun setColor(colorCode: String) {
    shapePaint.apply { color = Color.parseColor(colorCode) }
    invalidate()
  }

  /**
   * A layout is requested only when switching to Circlular; other shapes just redraw.
   */
  fun setShape(
    shape: Shape
  ) {
    mShape = shape
    invalidate()
    if (mShape == Shape.Circlular)
      requestLayout()
  }

  fun setShapeDrawType(
    shapeDrawType: ShapeDrawType
  ) {
    mShapeDrawType = shapeDrawType
    invalidate()
  }

  /**
   * Only controls whether a tap asks for focus, through onUp.
   */
  override fun setShouldReceiveFocus(shouldReceiveFocus: Boolean) {
    mReceiveFocus = shouldReceiveFocus
  }
//endregion
}
