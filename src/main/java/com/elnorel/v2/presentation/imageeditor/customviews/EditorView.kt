/*
 * Hosts an image-annotation canvas in a card: a loaded bitmap is stretched to fill the view,
 * freehand strokes are drawn over it, and movable blur, shape and text stickers are added as child
 * views. Stickers and strokes share one ordered operations list that acts as the undo stack, with
 * redoOperations as its redo stack. Undo removes the last entry and redo puts it back, detaching
 * or re-attaching the sticker view. Touch input draws strokes only after startDrawing sets the
 * shared mShouldDraw flag. Style setters keep defaults for new items and apply them to the focused
 * sticker.
 */
package com.elnorel.v2.presentation.imageeditor.customviews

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
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.elnorel.bugreport.R
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.extensions.fiGetScreenSize
import com.elnorel.shared.extensions.fiHalf
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiShowKeyboard
import com.elnorel.shared.extensions.getDp
import com.elnorel.v2.presentation.imageeditor.customviews.blur.BlurStickerView
import com.elnorel.v2.presentation.imageeditor.model.LinePattern
import com.elnorel.v2.presentation.imageeditor.model.Shape
import com.elnorel.v2.presentation.imageeditor.model.ShapeDrawType
import com.elnorel.v2.presentation.imageeditor.model.StickerItem
import com.elnorel.v2.presentation.imageeditor.model.StickerOperation
import com.elnorel.v2.presentation.imageeditor.model.StrokeWidth
import com.elnorel.v2.presentation.imageeditor.model.TextAlignment

class EditorView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {


    /**
     * Child that fills the card's height; every sticker is later brought in front of it.
     */
    private val imageDrawView: ImageDrawView by lazy {
        ImageDrawView(context)
    }

    /**
     * Set by a sticker's long press; delete and duplicate prefer it over whichever sticker
     * currently has focus.
     */
    var focusedItem: StickerItem? = null
    /**
     * Holder of the stroke being drawn, replaced at every ACTION_DOWN by setUpPaint.
     */
    private lateinit var holder: Holder

    private var image: Bitmap? = null

    var onFocusCallback: ((StickerItem?) -> Unit)? = null
    var longPressCallback: ((StickerItem) -> Unit)? = null

    var onUndoCountChanged: ((Int) -> Unit)? = null

    var onDrawOperation: ((Int, Int) -> Unit)? = null
    var onRedoCountChanged: ((Int) -> Unit)? = null
    var onStickerDeleted: (() -> Unit)? = null


    /**
     * The m-prefixed style fields are defaults copied into each new sticker or stroke when it is
     * created.
     */
    private var mShape: Shape = Shape.Rectangular
    private var mShapeDrawType: ShapeDrawType = ShapeDrawType.SolidLine

    /**
     * Must stay a string that Color.parseColor accepts, since setUpPaint parses it at the start of
     * each stroke and would throw IllegalArgumentException otherwise.
     */
    private var mColor: String = "#1d5fdb"
    private var mBlurRadius: Int = 0

    /**
     * Undo stack in creation order, mixing Sticker entries (child views) and Holder entries
     * (strokes drawn in onDraw).
     */
    private val operations = mutableListOf<StickerOperation>()
    private val redoOperations = mutableListOf<StickerOperation>()

    private var mAlignment: com.elnorel.v2.presentation.imageeditor.model.TextAlignment = com.elnorel.v2.presentation.imageeditor.model.TextAlignment.Left
    /**
     * Starts as a dimension resource id; setTextSize later stores whatever Int it is given and
     * passes it to the text sticker unchanged.
     */
    private var mTextSize = R.dimen._8sdp
    private var mPath: String = ""

    private var mPaint: Paint = Paint()
    private var drawPath: Path = Path()
    private var mStrokeWidth = StrokeWidth.small.value
    private var mLinePattern: PathEffect? = LinePattern.Solid.pathEffect

    /**
     * Previous touch point, used as the control point of the next quadratic segment.
     */
    private var lastPoint = FloatPoint(0f, 0f)
    private val imagePaint = Paint()

    // Maps the loaded image onto the full size of this view
    private val imageMatrix: Matrix get() = run {
        // FILL scales each axis on its own, so a 1000x500 image in a 500x500 view is scaled by 0.5
        // horizontally and 1.0 vertically, and is not cropped or letterboxed.
        Matrix().apply {
            setRectToRect(
                RectF(0f, 0f, (image?.width ?: 0).toFloat(), (image?.height ?: 0).toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.FILL
            )
        }
    }

    init {
        // Lets stickers draw outside their own bounds within the card.
        clipChildren = false
        radius = getDp(8)
        cardElevation = 0f
        imageDrawView.scaleType = ImageView.ScaleType.FIT_XY
        addView(imageDrawView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // mShouldDraw lives in the companion object, so this resets the value shared by every
        // EditorView instance.
        mShouldDraw = false
    }

    fun addBlurSticker() {
        // Unfocuses existing stickers without hiding the keyboard before the new one is created.
        clearExistingFocus()
        val stickerView = BlurStickerView(context)

        stickerView.apply {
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

            setColor("#FFFFFF")
            setBlurRadius(mBlurRadius)

        }

        stickerView.layoutParams = FrameLayout.LayoutParams(getDp(220).toInt(), getDp(75).toInt())
        stickerView.x = (width.fiHalf() - getDp(220).toInt().fiHalf()).toFloat()
        stickerView.y = (height.fiHalf() - getDp(75).toInt()).toFloat()
        // Inserted at index 0 and then brought to the front, so it ends up above the image view
        // and all earlier stickers.
        addView(stickerView, 0)
        stickerView.fiIncreaseHitArea()
        stickerView.bringToFront()

        operations.add(
            StickerOperation(
                StickerOperation.StickerType.Sticker,
                stickerItem = stickerView
            )
        )

        // Adding a sticker is a new action, so any pending redo entries are dropped here.
        onNextOperation()
    }

    fun clearFocusedItem() {
        focusedItem = null
    }

    fun deleteSelectedSticker() {
        // With no long-pressed item, falls back to the first sticker in the stack that has focus;
        // strokes have no stickerItem and never match.
        val item = operations.firstOrNull { if (focusedItem != null) it.stickerItem == focusedItem else it.stickerItem?.hasFocus == true }

        item?.let {
            operations.remove(item)
            // The deleted sticker goes onto the redo stack, so redo re-attaches it as if the
            // delete were an undo.
            redoOperations.add(item)

            onUndoCountChanged?.invoke(operations.size)
            onRedoCountChanged?.invoke(redoOperations.size)
            if (item.stickerItem is View) {
                removeView(item.stickerItem as View)
                onStickerDeleted?.invoke()
            }

        }

        // Runs even when nothing matched.
        this@EditorView.HideKeyboard()

    }

    fun duplicateSelectedSticker() {
        val item = operations.firstOrNull { if (focusedItem != null) it.stickerItem == focusedItem else it.stickerItem?.hasFocus == true }

        item?.let {

            // Creates a fresh sticker of the same class through the add methods, so it takes the
            // current default style fields rather than the source sticker's own settings or text.
            when (item.stickerItem) {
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
        val stickerView = StickerView(context)

        stickerView.apply {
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
        }

        stickerView.layoutParams = FrameLayout.LayoutParams(getDp(250).toInt(), getDp(75).toInt())
        // Same placement as the blur sticker, but with a 250dp-wide box.
        stickerView.x = (width.fiHalf() - getDp(250).toInt().fiHalf()).toFloat()
        stickerView.y = (height.fiHalf() - getDp(75).toInt()).toFloat()
        addView(stickerView, 0)
        stickerView.bringToFront()

        operations.add(
            StickerOperation(
                StickerOperation.StickerType.Sticker,
                stickerItem = stickerView
            )
        )

        onNextOperation()
        // Called after the view is attached and the operation is recorded.
        stickerView.fiIncreaseHitArea(8)


    }

    fun addTextSticker() {
        clearExistingFocus()
        val stickerView = TextStickerView(context)

        stickerView.apply {
            onMoveStartCallback = {
            }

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
        }

        stickerView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Before layout the sticker's width is not yet known, so minWidth gives a first horizontal
        // position.
        stickerView.x = (width.fiHalf() - stickerView.minWidth.fiHalf()).toFloat()
        // Re-center horizontally once the real width is known
        stickerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v?.let {
                    // Removed on the first layout pass, so the sticker is re-centered only once
                    // and later text edits that change its width don't move it.
                    v.removeOnLayoutChangeListener(this)
                    stickerView.x = (width.fiHalf() - stickerView.width.fiHalf()).toFloat()
                }
            }
        })
        stickerView.y = (height.fiHalf() - getDp(75).toInt()).toFloat()

        stickerView.hint = "Type something"
        stickerView.setStickerTextColor(mColor)
        stickerView.typeface = ResourcesCompat.getFont(stickerView.context, R.font.helvetica_neue_medium)

        addView(stickerView, 0)
        stickerView.bringToFront()


        stickerView.setTextAlignment(mAlignment)
        stickerView.setTextSize(mTextSize)
        stickerView.requestFocus()
        // Requests the keyboard 300 ms after focus is requested on the new sticker.
        stickerView.postDelayed({
            stickerView.fiShowKeyboard()
        }, 300L)

        operations.add(
            StickerOperation(
                StickerOperation.StickerType.Sticker,
                stickerItem = stickerView
            )
        )

        onNextOperation()

    }

    fun setTextAlignment(alignment: com.elnorel.v2.presentation.imageeditor.model.TextAlignment) {
        mAlignment = alignment
        // Only the first focused sticker is checked; if it is not a text sticker, just the default
        // for new text stickers changes.
        val item = operations.map { it.stickerItem }.filterNotNull().firstOrNull { it.hasFocus }
        when (item) {
            is TextStickerView -> {
                item.setTextAlignment(alignment)
            }
        }
    }

    fun setTextSize(size: Int) {
        mTextSize = size
        val item = operations.map { it.stickerItem }.filterNotNull().firstOrNull { it.hasFocus }
        when (item) {
            is TextStickerView -> {
                item.setTextSize(size)
            }
        }
    }

    fun clearExistingFocus(hideKeyboard: Boolean = false) {
        if (hideKeyboard) {
            HideKeyboard()
        }
        val items = operations.map { it.stickerItem }.filterNotNull().filter { it.hasFocus }
        items.forEach {
            // Passes false, the same argument every caller in this view uses.
            it.removeFocus(false)
        }
    }

    fun selectedTextToVisibleArea(margin: Int) {
        val item = operations
            .map { it.stickerItem }
            .filterNotNull()
            .filter { it.hasFocus }
            .filterIsInstance<TextStickerView>()
            .firstOrNull()
        item?.let {
            val survey = IntArray(2)
            it.getLocationOnScreen(survey)

            val (_, screenHeight) = context.fiGetScreenSize()

            // Bottom edge of the sticker in screen coordinates: its top y on screen plus its
            // height.
            val reservedSpace = item.height.toFloat() + (survey[1].toFloat())

            // For example, with a 2000 px screen and a margin of 800, a sticker whose top is at
            // 1100 and height is 150 gives 1250 > 1200, so it is animated back to the start
            // position used in addTextSticker.
            if (reservedSpace > (screenHeight.toFloat() - margin)) {
                item.animate().translationX((width.fiHalf() - it.width.fiHalf()).toFloat())
                    .translationY((height.fiHalf() - getDp(75).toInt()).toFloat())
                    .setDuration(300L)
                    .start()
            }

        }

    }


    fun setColor(color: String?) {
        // A null color leaves both the default and the focused sticker unchanged; blur stickers
        // are not recolored here.
        color?.let {
            mColor = it
            val item = operations.map { it.stickerItem }.filterNotNull().firstOrNull { it.hasFocus }
            when (item) {
                is TextStickerView -> {
                    item.setStickerTextColor(mColor)
                }
                is StickerView -> {
                    item.setColor(mColor)
                }
            }
        }
    }

    fun setShape(shape: Shape) {
        mShape = shape
        val item = operations.map { it.stickerItem }.filterNotNull().firstOrNull { it.hasFocus }
        when (item) {
            is StickerView -> {
                item.setShape(shape)
            }
        }
    }

    fun setShapeDrawType(drawType: ShapeDrawType) {
        mShapeDrawType = drawType
        val item = operations.map { it.stickerItem }.filterNotNull().firstOrNull { it.hasFocus }
        when (item) {
            is StickerView -> {
                item.setShapeDrawType(drawType)
            }
        }
    }

    fun setBlurRadius(radius: Int) {
        mBlurRadius = radius
        val item = operations.map { it.stickerItem }.filterNotNull().firstOrNull { it.hasFocus }
        when (item) {
            is BlurStickerView -> {
                item.setBlurRadius(radius)
            }
        }
    }


    fun removeFocusedStickers() {

        val items = operations
            .map { it.stickerItem }
            .filterNotNull()
            .filter { it.hasFocus }

        items.forEach {
            it.removeFocus(false)
        }

        // Reports a cleared selection only outside drawing mode and only when at least one sticker
        // actually lost focus.
        if (!mShouldDraw && items.isNotEmpty()) {
            onFocusCallback?.invoke(null)
        }
    }

    private fun setShouldReceiveFocus() {
        operations
            .map { it.stickerItem }
            .filterNotNull()
            .forEach {
                // Stickers accept focus only while drawing is off, so touches during drawing don't
                // select them.
                it.setShouldReceiveFocus(!mShouldDraw)
            }
    }

    fun captureScreenShot(): Bitmap {
        // Stickers are unfocused first, so they are drawn into the bitmap in their unfocused
        // state.
        removeFocusedStickers()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Lays out again at the current bounds before drawing into the off-screen canvas of the
        // view's size.
        layout(left, top, right, bottom)
        draw(canvas)
        return bitmap
    }

    fun startDrawing() {
        // Guards make repeated calls a no-op, so sticker focus flags are only updated on a real
        // mode change.
        if (mShouldDraw) return
        mShouldDraw = true
        setShouldReceiveFocus()
    }

    fun stopDrawing() {
        if (!mShouldDraw) return
        mShouldDraw = false
        setShouldReceiveFocus()
    }


    private fun setUpPaint() {

        // Color, stroke width and line pattern are captured when each stroke starts, so later
        // setters affect only strokes that start afterwards.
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
        // Each stroke becomes its own undo entry, appended the moment the finger goes down.
        operations.add(StickerOperation(StickerOperation.StickerType.Holder, holder = holder))

    }

    fun setLinePattern(pattern: LinePattern) {
        // Only stored; the current stroke keeps the Paint it was created with.
        mLinePattern = pattern.pathEffect
    }

    fun setStrokeWidth(strokeWidth: StrokeWidth) {
        mStrokeWidth = strokeWidth.value
    }

    fun redo() {
        if (redoOperations.isNotEmpty()) {
            // Takes the most recently undone entry, so entries return in reverse order of undo.
            val operation = redoOperations.removeAt(redoOperations.lastIndex)
            if (operation.type == StickerOperation.StickerType.Sticker) {
                operation.stickerItem?.let {
                    // Sticker entries re-attach their view; Holder entries just reappear through
                    // onDraw after invalidate.
                    addView(it as View)
                }
            }
            operations.add(operation)
            onUndoCountChanged?.invoke(operations.size)
            onRedoCountChanged?.invoke(redoOperations.size)
        }
        invalidate()
    }

    fun undo() {
        if (operations.isNotEmpty()) {
            // For example, with operations [A, B, C] and an empty redo stack, undo leaves [A, B]
            // and [C] and reports 2 and 1.
            val operation = operations.removeAt(operations.lastIndex)
            if (operation.type == StickerOperation.StickerType.Sticker) {
                operation.stickerItem?.let {
                    removeView(it as View)
                }
            }
            redoOperations.add(operation)
            onUndoCountChanged?.invoke(operations.size)
            onRedoCountChanged?.invoke(redoOperations.size)
        }
        invalidate()
    }

    private fun onDrawOperation() {
        // A new stroke makes the undone history unreachable, so the redo stack is discarded.
        if (redoOperations.isNotEmpty()) {
            redoOperations.clear()
        }
        // Reports both counts through onDrawOperation; onUndoCountChanged is not called for
        // strokes.
        onDrawOperation?.invoke(operations.size, redoOperations.size)
    }

    private fun onNextOperation() {
        if (redoOperations.isNotEmpty()) {
            redoOperations.clear()
            onRedoCountChanged?.invoke(redoOperations.size)
        }
        onUndoCountChanged?.invoke(operations.size)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Every touch on the card, drawing or not, first takes focus away from stickers.
        removeFocusedStickers()

        if (event == null || !mShouldDraw) return super.onTouchEvent(event)

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // ACTION_DOWN starts a new Path and Paint and appends the Holder before the first
                // point is added.
                setUpPaint()
                onDrawOperation()
                lastPoint.set(x, y)
                drawPath.moveTo(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                // Uses the previous point as the control point and the new point as the end, so
                // each segment meets the last end point.
                drawPath.quadTo(lastPoint.x, lastPoint.y, x, y)
                lastPoint.set(x, y)
            }
            MotionEvent.ACTION_UP -> {
                // Closes the stroke with a straight segment to the lift point.
                drawPath.lineTo(x, y)
            }
        }
        invalidate()
        // Returning true while drawing keeps this view receiving the MOVE and UP events of the
        // gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        image?.let {
            // The bitmap is drawn first, so strokes appear over it.
            canvas.drawBitmap(it, imageMatrix, imagePaint)
        }

        // Strokes are drawn in stack order, so later strokes cover earlier ones, and undone
        // strokes are not drawn because they are no longer in the list.
        operations.filter { it.type == StickerOperation.StickerType.Holder }.mapNotNull { it.holder }.forEach {
            canvas.drawPath(it.path, it.paint)
        }
    }

    fun setImage(path: String) {
        // Loading the same path again is skipped.
        if (path == this.mPath) return
        this.mPath = path
        Glide.with(context)
            .asBitmap()
            .load(path)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The bitmap replaces the previous image and the view redraws using
                    // imageMatrix.
                    image = resource
                    invalidate()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }


    companion object {
        /**
         * Read by every EditorView instance; it controls whether onTouchEvent draws and whether
         * stickers accept focus.
         */
        var mShouldDraw: Boolean = false

    }


}
