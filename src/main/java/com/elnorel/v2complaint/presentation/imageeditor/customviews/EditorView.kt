/*
 * A photo editor canvas: it shows a bitmap loaded with Glide, stretched to fill the view, with
 * freehand strokes drawn over it and movable blur, shape and text sticker views on top. Every new
 * sticker or stroke is added to one ordered operations list. Undo moves the last entry to
 * redoOperations, and redo moves it back, taking sticker views off or putting them back on the
 * view. Strokes are stored as Holder entries and painted in onDraw, while stickers are child
 * views. A flag in the companion object switches between drawing and sticker modes for every
 * instance at once. Style setters keep a default for new items and also apply it to the first
 * focused sticker of the matching type.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.elnorel.complaint.R
import com.elnorel.shared.extensions.fiGetScreenSize
import com.elnorel.shared.extensions.fiHalf
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiShowKeyboard
import com.elnorel.shared.extensions.getDp
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.v2complaint.presentation.imageeditor.customviews.blur.BlurStickerView
import com.elnorel.v2complaint.presentation.imageeditor.model.LinePattern
import com.elnorel.v2complaint.presentation.imageeditor.model.Shape
import com.elnorel.v2complaint.presentation.imageeditor.model.ShapeDrawType
import com.elnorel.v2complaint.presentation.imageeditor.model.StickerItem
import com.elnorel.v2complaint.presentation.imageeditor.model.StickerOperation
import com.elnorel.v2complaint.presentation.imageeditor.model.StrokeWidth
import com.elnorel.v2complaint.presentation.imageeditor.model.TextAlignment

class EditorView(
	context: Context,
	attrs: AttributeSet?
) : CardView(context, attrs) {

	/**
	 * This is the default colour for new stickers and for each new stroke. setUpPaint passes it to
	 * Color.parseColor, so it must be a string that parser accepts.
	 */
	private var mColor = "#1d5fdb"
	private var mShape: Shape = Shape.Rectangular
	private var mShapeDrawType: ShapeDrawType = ShapeDrawType.SolidLine
	private var mBlurRadius = 0

	private var image: Bitmap? = null

	private val imageDrawView by lazy { ImageDrawView(context) }
	/**
	 * Stickers and strokes share this history in the order they were made, and undo pops from the
	 * end. The focus searches below scan only this list, so a sticker removed by undo is never
	 * found by them.
	 */
	private val operations: MutableList<StickerOperation> = mutableListOf()
	/**
	 * Entries land here from undo and deleteSelectedSticker. onNextOperation and onDrawOperation
	 * clear it as soon as a new sticker or stroke begins.
	 */
	private val redoOperations: MutableList<StickerOperation> = mutableListOf()

	private var mAlignment: com.elnorel.v2complaint.presentation.imageeditor.model.TextAlignment = com.elnorel.v2complaint.presentation.imageeditor.model.TextAlignment.Left

	/**
	 * This holds a dimension resource id, not a pixel size, and it is passed as-is to
	 * TextStickerView.setTextSize.
	 */
	private var mTextSize = R.dimen._8sdp

	/**
	 * Each of these count callbacks receives the new list size after a change.
	 */
	var onUndoCountChanged: ((Int) -> Unit)? = null
	var onRedoCountChanged: ((Int) -> Unit)? = null
	var onStickerDeleted: (() -> Unit)? = null
	var onDrawOperation: ((undoCount: Int, redoCount: Int) -> Unit)? = null
	var onFocusCallback: ((StickerItem?) -> Unit)? = null
	var longPressCallback: ((StickerItem) -> Unit)? = null
	/**
	 * Set on long press. Delete and duplicate look for this item first and fall back to the
	 * hasFocus search only when it is null.
	 */
	var focusedItem: StickerItem? = null

	/**
	 * setImage compares against this to skip reloading the same path.
	 */
	private var mPath = ""
	private var mPaint = Paint()
	private var drawPath = Path()
	private var mStrokeWidth = StrokeWidth.small.value
	private var mLinePattern: PathEffect? = LinePattern.Solid.pathEffect
	/**
	 * This is the previous touch point, which becomes the control point of the next quadTo.
	 */
	private var lastPoint = FloatPoint()
	/**
	 * Assigned on each ACTION_DOWN by setUpPaint, so it is unset before the first stroke.
	 */
	private lateinit var holder: Holder

	private val imagePaint: Paint
	/**
	 * Created on the first draw that has a bitmap, then reset on every draw to the current bitmap
	 * and view size. FILL stretches each
	 * axis on its own, so a 1000x500 bitmap in a 300x300 view scales by 0.3 across and 0.6 down.
	 */
	private val imageMatrix: Matrix by lazy {
		val matrix = Matrix()
		matrix.setRectToRect(
			RectF(
				0f,
				0f,
				image?.width?.toFloat() ?: 0f,
				image?.height?.toFloat() ?: 0f
			),
			RectF(0f, 0f, width.toFloat(), height.toFloat()),
			Matrix.ScaleToFit.FILL
		)

		matrix
	}

	init {
		// Lets child stickers draw outside their own bounds.
		clipChildren = false
		radius = getDp(8)
		cardElevation = 0f
		val layoutParams = LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.MATCH_PARENT,
			Gravity.CENTER
		)
		imageDrawView.scaleType = ImageView.ScaleType.FIT_XY
		addView(imageDrawView, layoutParams)
		// Every new EditorView resets the shared flag, so a fresh editor starts in sticker mode
		// even if another instance left drawing on.
		mShouldDraw = false
		imagePaint = Paint()
	}

	/**
	 * Centres a new blur sticker with the current mBlurRadius. x is the view width's fiHalf minus
	 * the sticker width's fiHalf. y subtracts the full sticker height, not half of it.
	 * bringToFront then moves the view to the end of the child order, so it draws above the image
	 * view and the earlier stickers.
	 */
	fun addBlurSticker() {
		clearExistingFocus()
		BlurStickerView(context).apply {
			onMoveStartCallback = {
			}
			// Other stickers lose focus and the keyboard is hidden before this one takes focus.
			requestFocusCallback = {
				clearExistingFocus(true)
				it.acquireFocus()
				onFocusCallback?.invoke(it)
			}
			onLongPressCallback = {
				focusedItem = it
				longPressCallback?.invoke(it)
			}
			setColor("#FFFFFF")
			setBlurRadius(mBlurRadius)
			layoutParams =
				LayoutParams(getDp(220).toInt(), getDp(75).toInt())
			x = this@EditorView.width.fiHalf().minus((getDp(220).toInt()).fiHalf()).toFloat()
			y = this@EditorView.height.fiHalf().minus(getDp(75).toInt()).toFloat()
			this@EditorView.addView(this, 0)
			fiIncreaseHitArea()
			bringToFront()
			// The entry is recorded only after the view is attached, so undo can later removeView
			// it.
			operations.add(StickerOperation(StickerOperation.StickerType.Sticker, this))
			onNextOperation()
		}
	}

	fun clearFocusedItem() {
		focusedItem = null
	}

	/**
	 * The matched entry goes to redoOperations, so redo can restore a deleted sticker. If nothing
	 * matches, only the keyboard is hidden. focusedItem is left as it was.
	 */
	fun deleteSelectedSticker() {
		operations.find {
			if (focusedItem != null) {
				it.stickerItem == focusedItem
			} else {
				it.stickerItem?.hasFocus == true
			}
		}?.let {
			operations.remove(it)
			redoOperations.add(it)
			onUndoCountChanged?.invoke(operations.size)
			onRedoCountChanged?.invoke(redoOperations.size)
			it.stickerItem?.let { item ->
				if (item is View) {
					removeView(item)
					onStickerDeleted?.invoke()
				}
			}
		}
		this.HideKeyboard()
	}

	/**
	 * Nothing is copied from the selected sticker. A fresh sticker of the same kind is built from
	 * the current defaults (mShape, mColor, mBlurRadius, mAlignment, mTextSize), and focusedItem
	 * is then cleared.
	 */
	fun duplicateSelectedSticker() {
		val selectedItem = operations.find {
			if (focusedItem != null)
				it.stickerItem == focusedItem
			else
				it.stickerItem?.hasFocus == true
		}

		selectedItem?.stickerItem?.let {
			when (it) {
				is BlurStickerView -> {
					addBlurSticker()
				}
				is StickerView -> {
					addShapeSticker()
				}
				is TextStickerView -> {
					addTextSticker()
				}
			}
		}
		clearFocusedItem()
	}

	fun addShapeSticker() {
		clearExistingFocus()
		StickerView(context).apply {
			onMoveStartCallback = {
			}
			requestFocusCallback = {
				clearExistingFocus(true)
				it.acquireFocus()
				onFocusCallback?.invoke(it)
			}
			onLongPressCallback = {
				focusedItem = it
				longPressCallback?.invoke(it)
			}
			setShape(mShape)
			setShapeDrawType(mShapeDrawType)
			setColor(mColor)
			layoutParams = LayoutParams(getDp(250).toInt(), getDp(75).toInt())
			x = this@EditorView.width.fiHalf().minus((getDp(250).toInt()).fiHalf()).toFloat()
			y = this@EditorView.height.fiHalf().minus(getDp(75).toInt()).toFloat()
			this@EditorView.addView(this, 0)
			bringToFront()
			operations.add(StickerOperation(StickerOperation.StickerType.Sticker, this))
			onNextOperation()
			this.fiIncreaseHitArea(8)
		}
	}

	fun addTextSticker() {
		clearExistingFocus()
		TextStickerView(context).apply {
			onMoveStartCallback = {
			}
			// Unlike the other sticker kinds, this passes no hide-keyboard flag and instead shows
			// the keyboard for editing.
			requestFocusCallback = {
				clearExistingFocus()
				it.acquireFocus()
				it.fiShowKeyboard()
				onFocusCallback?.invoke(it)
			}
			onLongPressCallback = {
				it.HideKeyboard()
				focusedItem = it
				longPressCallback?.invoke(it)
			}
			layoutParams = LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
			// The real width is unknown before layout, so minWidth gives a first guess at
			// centring.
			x = this@EditorView.width.fiHalf().minus(minWidth.fiHalf()).toFloat()
			// Re-center horizontally once the sticker's real width is known
			addOnLayoutChangeListener(object : OnLayoutChangeListener {
				override fun onLayoutChange(
					v: View,
					left: Int,
					top: Int,
					right: Int,
					bottom: Int,
					oldLeft: Int,
					oldTop: Int,
					oldRight: Int,
					oldBottom: Int
				) {
					// The listener removes itself, so only the first layout recentres the sticker;
					// later width changes from typing do not move it.
					v.removeOnLayoutChangeListener(this)
					x = this@EditorView.width.fiHalf().minus(this@apply.width.fiHalf()).toFloat()
				}

			})
			y = this@EditorView.height.fiHalf().minus(getDp(75).toInt()).toFloat()
			hint = "Type something"
			setStickerTextColor(mColor)
			typeface =
				ResourcesCompat.getFont(context, R.font.helvetica_neue_medium)
			this@EditorView.addView(this, 0)
			bringToFront()
			setTextAlignment(mAlignment)
			setTextSize(mTextSize)
			requestFocus()
			// The keyboard is requested 300 ms later, after the view has been added and asked for
			// focus, not straight away.
			postDelayed({
				this.fiShowKeyboard()
			}, 300)
			operations.add(StickerOperation(StickerOperation.StickerType.Sticker, this))
			onNextOperation()
		}
	}

	/**
	 * Alignment is stored for future text stickers. It is applied only when the first focused
	 * sticker found is a TextStickerView. The setters below follow the same pattern for their own
	 * sticker types.
	 */
	fun setTextAlignment(alignment: com.elnorel.v2complaint.presentation.imageeditor.model.TextAlignment) {
		mAlignment = alignment
		operations.mapNotNull { it.stickerItem }
			.find {
				it.hasFocus
			}?.let {
				if (it is TextStickerView) {
					it.setTextAlignment(alignment)
				}
			}
	}

	fun setTextSize(textSize: Int) {
		mTextSize = textSize
		operations.mapNotNull { it.stickerItem }
			.find {
				it.hasFocus
			}?.let {
				if (it is TextStickerView) {
					it.setTextSize(textSize)
				}
			}
	}

	/**
	 * removeFocus(false) is called on every focused sticker. Unlike removeFocusedStickers, this
	 * never reports null to onFocusCallback.
	 */
	fun clearExistingFocus(hideKeyboard: Boolean = false) {
		if (hideKeyboard)
			this.HideKeyboard()
		operations.mapNotNull { it.stickerItem }
			.filter {
				it.hasFocus
			}
			.forEach { it.removeFocus(false) }
	}

	/**
	 * Moves the first focused text sticker back into view when its bottom on screen falls below
	 * screen height minus bottomInset. Example: a screen of 2000 with an inset of 800 gives a
	 * limit of 1200. A sticker with top 1100 and height 200 reaches 1300, so it animates over 300
	 * ms using the same offsets as new stickers.
	 */
	fun selectedTextToVisibleArea(bottomInset: Int) {
		with(
			operations.mapNotNull { it.stickerItem }
				.filter {
					it.hasFocus
				}
				.filterIsInstance<TextStickerView>()
				.firstOrNull()
		) {
			this?.let {
				val location = IntArray(2)
				it.getLocationOnScreen(location)
				val displayHeight = this@EditorView.context.fiGetScreenSize().second.toFloat()
				if (location[1] + it.height > displayHeight - bottomInset) {
					it.animate().translationX(this@EditorView.width.fiHalf().minus(it.width.fiHalf()).toFloat())
						.translationY(
							this@EditorView.height.fiHalf().minus(
								getDp(75).toInt()
							).toFloat()
						).setDuration(300)
						.start()
				}
			}
		}
	}

	/**
	 * A null colour is ignored entirely, so the default is also left unchanged.
	 */
	fun setColor(color: String?) {
		if (color != null) {
			mColor = color
			operations.mapNotNull { it.stickerItem }
				.find {
					it.hasFocus
				}?.let {
					if (it is TextStickerView) {
						it.setStickerTextColor(color)
					}
					if (it is StickerView) {
						it.setColor(color)
					}
				}
		}
	}

	fun setShape(shape: Shape) {
		mShape = shape
		operations.mapNotNull { it.stickerItem }
			.find {
				it.hasFocus
			}?.let {
				if (it is StickerView) {
					it.setShape(shape)
				}
			}

	}

	fun setShapeDrawType(shapeDrawType: ShapeDrawType) {
		mShapeDrawType = shapeDrawType
		operations.mapNotNull { it.stickerItem }
			.find {
				it.hasFocus
			}?.let {
				if (it is StickerView) {
					it.setShapeDrawType(shapeDrawType)
				}
			}
	}

	fun setBlurRadius(radius: Int) {
		mBlurRadius = radius
		operations.mapNotNull { it.stickerItem }
			.find {
				it.hasFocus
			}?.let {
				if (it is BlurStickerView) {
					it.setBlurRadius(radius)
				}
			}
	}

	/**
	 * null is sent to onFocusCallback only outside drawing mode, and only if at least one sticker
	 * was focused.
	 */
	fun removeFocusedStickers() {
		val focusedItems = operations.mapNotNull { it.stickerItem }.filter { it.hasFocus }
		focusedItems.forEach {
			it.removeFocus(false)
		}
		if (mShouldDraw.not() && focusedItems.isNotEmpty())
			onFocusCallback?.invoke(null)
	}

	private fun setShouldReceiveFocus() {
		// In drawing mode stickers are told not to take focus, so touches on them do not select
		// them while drawing.
		operations.mapNotNull { it.stickerItem }.forEach { it.setShouldReceiveFocus(mShouldDraw.not()) }
	}

	/**
	 * Focus is cleared before the view draws into the bitmap. Bitmap.createBitmap throws if width
	 * or height is zero, so this needs a laid-out view.
	 */
	fun captureScreenShot(): Bitmap {
		removeFocusedStickers()
		val bitmap = Bitmap.createBitmap(
			width,
			height,
			Bitmap.Config.ARGB_8888
		)
		val canvas = Canvas(bitmap)
		layout(left, top, right, bottom)
		draw(canvas)
		return bitmap
	}

	/**
	 * The early return makes repeated calls no-ops, so stickers are not updated again.
	 */
	fun startDrawing() {
		if (mShouldDraw)
			return
		mShouldDraw = true
		setShouldReceiveFocus()
	}

	fun stopDrawing() {
		if (mShouldDraw.not())
			return
		mShouldDraw = false
		setShouldReceiveFocus()
	}

	/**
	 * Each stroke gets its own Paint and Path, so later colour, width or pattern changes leave
	 * earlier strokes unchanged. The stroke is recorded on touch-down, before any movement, so
	 * even a tap becomes an undoable entry.
	 */
	private fun setUpPaint() {
		mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
		mPaint.isDither = true
		mPaint.color = Color.parseColor(mColor)
		mPaint.strokeWidth = mStrokeWidth
		mPaint.style = Paint.Style.STROKE
		mPaint.strokeJoin = Paint.Join.ROUND
		mPaint.strokeCap = Paint.Cap.ROUND
		mPaint.pathEffect = mLinePattern
		drawPath = Path()
		holder = Holder(drawPath, mPaint)
		operations.add(StickerOperation(type = StickerOperation.StickerType.Holder, holder = holder))
	}

	/**
	 * Only strokes started after this call use the new pattern.
	 */
	fun setLinePattern(pattern: LinePattern) {
		mLinePattern = pattern.pathEffect
	}

	fun setStrokeWidth(width: StrokeWidth) {
		mStrokeWidth = width.value
	}

	/**
	 * A restored sticker is added with addView, so it goes to the end of the child order and draws
	 * on top. invalidate runs even when there is nothing to redo.
	 */
	fun redo() {
		if (redoOperations.isNotEmpty()) {
			val operation = redoOperations.removeAt(redoOperations.lastIndex)
			if (operation.type == StickerOperation.StickerType.Sticker) {
				operation.stickerItem?.let { addView(it as View) }
			}
			operations.add(operation)
			onUndoCountChanged?.invoke(operations.size)
			onRedoCountChanged?.invoke(redoOperations.size)
		}
		invalidate()
	}

	/**
	 * Popping a Holder just stops onDraw from painting that stroke. A sticker entry also takes the
	 * view off the layout.
	 */
	fun undo() {
		if (operations.isNotEmpty()) {
			val operation = operations.removeAt(operations.lastIndex)
			if (operation.type == StickerOperation.StickerType.Sticker) {
				operation.stickerItem?.let { removeView(it as View) }
			}
			redoOperations.add(operation)
			onUndoCountChanged?.invoke(operations.size)
			onRedoCountChanged?.invoke(redoOperations.size)
		}
		invalidate()
	}

	/**
	 * redoOperations is emptied without calling onRedoCountChanged; both counts go out together
	 * through onDrawOperation instead.
	 */
	private fun onDrawOperation() {
		if (redoOperations.isNotEmpty()) {
			redoOperations.clear()
		}
		onDrawOperation?.invoke(operations.size, redoOperations.size)
	}

	/**
	 * onRedoCountChanged fires only when the redo list actually had entries to clear.
	 */
	private fun onNextOperation() {
		if (redoOperations.isNotEmpty()) {
			redoOperations.clear()
			onRedoCountChanged?.invoke(redoOperations.size)
		}
		onUndoCountChanged?.invoke(operations.size)
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent?): Boolean {
		// Every touch clears sticker focus first, even outside drawing mode.
		removeFocusedStickers()
		return if (event != null && mShouldDraw) {
			val x = event.x
			val y = event.y

			when (event.action) {
				// Touch-down starts a new stroke entry and drops the redo history.
				MotionEvent.ACTION_DOWN -> {
					setUpPaint()
					onDrawOperation()
					lastPoint.set(x, y)
					drawPath.moveTo(x, y)
				}
				MotionEvent.ACTION_MOVE -> {
					// Each move curves from the previous point to the new one. Touches at (0,0),
					// (10,0) and (20,5) give quadTo(0,0,10,0) and then quadTo(10,0,20,5).
					drawPath.quadTo(lastPoint.x, lastPoint.y, x, y)
					lastPoint.set(x, y)
				}
				MotionEvent.ACTION_UP -> {
					// Touch-up closes the curve with a straight segment to the release point.
					drawPath.lineTo(x, y)
				}
			}

			invalidate()
			true
		} else
			super.onTouchEvent(event)
	}

	/**
	 * Paints the bitmap and then the strokes in history order. Child views, including stickers,
	 * are drawn by the framework after onDraw, so they appear above the strokes.
	 */
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		image?.let {
			// The matrix is reset on every draw, so a change in view size or a new bitmap is
			// picked up.
			imageMatrix.setRectToRect(
				RectF(0f, 0f, it.width.toFloat(), it.height.toFloat()),
				RectF(0f, 0f, width.toFloat(), height.toFloat()),
				Matrix.ScaleToFit.FILL
			)
			canvas.drawBitmap(it, imageMatrix, imagePaint)
		}
		operations.filter {
			it.type == StickerOperation.StickerType.Holder
		}.mapNotNull { it.holder }.forEach { h ->
			canvas.drawPath(h.path, h.paint)
		}
	}

	/**
	 * A repeated path returns early. For a new path, the time-based signature keeps Glide from
	 * serving a cached result stored under an earlier signature.
	 */
	fun setImage(path: String) {
		if (path == mPath) {
			return
		}
		mPath = path
		Glide
			.with(context)
			.asBitmap()
			.load(path)
			.signature(ObjectKey(System.currentTimeMillis().toString()))
			.into(object : CustomTarget<Bitmap>() {
				override fun onResourceReady(
					resource: Bitmap,
					transition: Transition<in Bitmap>?
				) {
					image = resource
					invalidate()
				}

				// Nothing is released here, so image keeps the last bitmap it was given.
				override fun onLoadCleared(placeholder: Drawable?) {

				}
			})
	}

	companion object {
		/**
		 * Because this lives in the companion object, one value is shared by every EditorView.
		 */
		var mShouldDraw = false
	}
}
