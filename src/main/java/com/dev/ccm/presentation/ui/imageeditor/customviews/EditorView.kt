/*
 * Shows a background bitmap loaded with Glide, freehand strokes drawn over it, and movable shape,
 * blur and text sticker views added as children. Each sticker and each stroke is recorded as a
 * StickerOperation in one operations list, in the order it was made. Undo moves the last entry to
 * redoOperations and redo moves it back; for sticker entries the child view is also removed or
 * re-added. Style setters store a default for the next sticker or stroke and apply it at once to
 * the focused sticker. While the shared mShouldDraw flag is set, touches build strokes and
 * stickers stop taking focus.
 */
package com.dev.ccm.presentation.ui.imageeditor.customviews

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

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.dev.ccm.R
import com.dev.ccm.presentation.ui.imageeditor.customviews.blur.BlurStickerView
import com.dev.ccm.presentation.ui.imageeditor.model.LinePattern
import com.dev.ccm.presentation.ui.imageeditor.model.Shape
import com.dev.ccm.presentation.ui.imageeditor.model.ShapeDrawType
import com.dev.ccm.presentation.ui.imageeditor.model.StickerItem
import com.dev.ccm.presentation.ui.imageeditor.model.StickerOperation
import com.dev.ccm.presentation.ui.imageeditor.model.StickerOperation.StickerType
import com.dev.ccm.presentation.ui.imageeditor.model.StrokeWidth
import com.dev.ccm.presentation.ui.imageeditor.model.TextAlignment
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.extensions.fiGetScreenSize
import com.elnorel.shared.extensions.fiHalf
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiShowKeyboard
import com.elnorel.shared.extensions.getDp

class EditorView(context: Context, attrs: AttributeSet?) :CardView(context, attrs){

    /**
     * Called with operations.size after each sticker add, undo, redo and delete.
     */
    var onUndoCountChanged:((Int)->Unit)? = null

    /**
     * Called with redoOperations.size after undo, redo and delete, and when a new sticker empties
     * a non-empty redo list.
     */
    var onRedoCountChanged:((Int)->Unit)? = null

    /**
     * Fired at the start of each stroke, after the redo list has been cleared, so its second
     * argument is always 0.
     */
    var onDrawOperation:((operations:Int,redoOperations:Int)->Unit)? = null

    /**
     * Fired only when the deleted entry's sticker is a View that was just removed.
     */
    var onStickerDeleted:(()->Unit)? = null

    /**
     * Receives the sticker that asked for focus, or null when removeFocusedStickers takes focus
     * away outside drawing mode.
     */
    var onFocusCallback:((item:StickerItem?)->Unit)? = null

    var longPressCallback:((item:StickerItem)->Unit)? = null

    /**
     * Hex colour string used for new stickers and, through Color.parseColor in setUpPaint, for new
     * strokes.
     */
    private var mColor = "#1d5fdb"

    private var mShape:Shape = Shape.Rectangular

    private var mShapeDrawType:ShapeDrawType = ShapeDrawType.SolidLine

    /**
     * Set by a long press and used by deleteSelectedSticker and duplicateSelectedSticker in place
     * of hasFocus; only clearFocusedItem resets it.
     */
    var focusedItem: StickerItem? = null

    /**
     * Undo stack of stickers and strokes, oldest first; onDraw paints its Holder entries in this
     * order.
     */
    private val operations = mutableListOf<StickerOperation>()

    /**
     * Entries taken off by undo or delete, newest last; any new sticker or stroke clears it.
     */
    private val redoOperations = mutableListOf<StickerOperation>()

    private var mAlignment = com.dev.ccm.presentation.ui.imageeditor.model.TextAlignment.Left

    /**
     * Starts as a dimension resource id and is passed unchanged to each new text sticker's
     * setTextSize.
     */
    private var mTextSize = R.dimen._8sdp

    /**
     * Last path given to setImage, so a repeated call with the same path does no reload.
     */
    private var mPath:String = ""

    private var image:Bitmap? = null

    /**
     * Replaced with a new Paint for each stroke, so a Holder keeps the style that was current when
     * its stroke began.
     */
    private var mPaint = Paint()

    private var mBlurRadius: Int = 0

    private var drawPath = Path()

    /**
     * Read only in setUpPaint, so a change affects the next stroke and not one already drawn.
     */
    private var mStrokeWidth = StrokeWidth.small.value

    private var mLinePattern:PathEffect = LinePattern.Solid.pathEffect

    /**
     * Assigned on each ACTION_DOWN, together with a new drawPath.
     */
    private lateinit var holder:Holder

    /**
     * Previous touch point, passed to quadTo as the control point of the next segment.
     */
    private var lastPoint = FloatPoint()

    private val imagePaint:Paint = Paint()

    /**
     * Built on each use in onDraw from the current image and view sizes, so image or size changes
     * get a matching mapping.
     */
    private val imageMatrix:Matrix get() = run {
        Matrix().apply {
            // FILL stretches both axes on their own. For example, a 1000x500 image in a 500x500
            // view is scaled by 0.5 across and by 1 down.
            setRectToRect(RectF(0f, 0f, image?.width?.toFloat() ?: 0f, image?.height?.toFloat() ?: 0f),
                RectF(0f,0f, width.toFloat(),height.toFloat()),
                Matrix.ScaleToFit.FILL)
        }
    }

    init {
        // Lets children draw outside this card's bounds.
        clipChildren = false
        radius = getDp(8)
        cardElevation = 0f
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER).also {
            // Each new EditorView resets the drawing flag, which every instance shares.
            mShouldDraw = false
        }
    }

    /**
     * The new sticker takes the current shape, draw type and colour. It is 250x75dp and centred
     * across. Its y subtracts the full 75dp height, not half of it, so it sits above the vertical
     * centre.
     */
    fun addShapeSticker(){
        clearExistingFocus()
        val stickerView = StickerView(context)
        stickerView.onMoveStartCallback = {
        }
        // Another sticker's focus is dropped, with the keyboard hidden, before this one takes
        // focus and is reported.
        stickerView.requestFocusCallback = {
            clearExistingFocus(true)
            it.acquireFocus()
            onFocusCallback?.invoke(it)
        }
        // Remembering the item here lets delete and duplicate act on it even if it lost focus.
        stickerView.onLongPressCallback = {
            focusedItem = it
            longPressCallback?.invoke(it)
        }
        stickerView.setShape(mShape)
        stickerView.setShapeDrawType(mShapeDrawType)
        stickerView.setColor(mColor)
        stickerView.layoutParams = FrameLayout.LayoutParams(getDp(250).toInt(),getDp(75).toInt())
        stickerView.x = (width.fiHalf() - getDp(250).toInt().fiHalf()).toFloat()
        stickerView.y = (height.fiHalf() - getDp(75).toInt()).toFloat()
        // Adding at index 0 would put the view below older stickers, so bringToFront then raises
        // it to the top.
        addView(stickerView,0)
        stickerView.bringToFront()
        // Recorded as a Sticker entry so that undo removes the view and redo re-adds it.
        operations.add(StickerOperation(StickerType.Sticker,stickerView))
        // A new action makes the redo history invalid.
        onNextOperation()
        stickerView.fiIncreaseHitArea(8)
    }

    /**
     * Same flow as addShapeSticker, but the colour is always white whatever mColor holds, and the
     * size is 220x75dp with the current blur radius.
     */
    fun addBlurSticker(){
        clearExistingFocus()
        val stickerView = BlurStickerView(context)
        stickerView.onMoveStartCallback = {
        }
        stickerView.requestFocusCallback = {
            clearExistingFocus(true)
            it.acquireFocus()
            onFocusCallback?.invoke(it)
        }
        stickerView.onLongPressCallback = {
            focusedItem = it
            longPressCallback?.invoke(it)
        }
        stickerView.setColor("#FFFFFF")
        stickerView.setBlurRadius(mBlurRadius)
        stickerView.layoutParams = FrameLayout.LayoutParams(getDp(220).toInt(),getDp(75).toInt())
        stickerView.x = (width.fiHalf() - getDp(220).toInt().fiHalf()).toFloat()
        stickerView.y = (height.fiHalf() - getDp(75).toInt()).toFloat()
        addView(stickerView,0)
        stickerView.fiIncreaseHitArea()
        stickerView.bringToFront()
        operations.add(StickerOperation(StickerType.Sticker,stickerView))
        onNextOperation()
    }

    /**
     * Text stickers size to their content. Focus is taken at once, and focusing later does not
     * hide the keyboard but shows it.
     */
    fun addTextSticker(){
        clearExistingFocus()
        val stickerView = TextStickerView(context)
        stickerView.onMoveStartCallback = {}
        stickerView.requestFocusCallback = {
            clearExistingFocus()
            it.acquireFocus()
            it.fiShowKeyboard()
            onFocusCallback?.invoke(it)
        }
        // The keyboard is hidden before the long-press menu is shown for this item.
        stickerView.onLongPressCallback = {
            it.HideKeyboard()
            focusedItem = it
            longPressCallback?.invoke(it)
        }

        stickerView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT)
        // The real width is not known before layout, so minWidth gives a first horizontal
        // position.
        stickerView.x = (width.fiHalf() - stickerView.minWidth.fiHalf()).toFloat()
        // Re-center horizontally once the real width of the sticker is known
        stickerView.addOnLayoutChangeListener(object:View.OnLayoutChangeListener{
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
                // The listener removes itself on its first call, so the re-centring happens once
                // and later growth while typing does not move the sticker.
                v.removeOnLayoutChangeListener(this)
                stickerView.x = (width.fiHalf() - stickerView.width.fiHalf()).toFloat()
            }
        })
        stickerView.y = (height.fiHalf() - getDp(75).toInt()).toFloat()
        stickerView.setHint("Type something")
        stickerView.setStickerTextColor(mColor)
        stickerView.typeface = ResourcesCompat.getFont(stickerView.context,R.font.helvetica_neue_medium)
        addView(stickerView,0)
        stickerView.bringToFront()
        stickerView.setTextAlignment(mAlignment)
        stickerView.setTextSize(mTextSize)
        // Focus is requested now; the keyboard is shown 300 ms later.
        stickerView.requestFocus()
        stickerView.postDelayed({
            stickerView.fiShowKeyboard()
        },300)
        operations.add(StickerOperation(StickerType.Sticker,stickerView))
        onNextOperation()
    }

    /**
     * Stored for the next text sticker, and applied only if the first focused sticker in
     * operations order is a TextStickerView. setTextSize below follows the same rule.
     */
    fun setTextAlignment(alignment: com.dev.ccm.presentation.ui.imageeditor.model.TextAlignment){
        mAlignment = alignment
        val item = operations.mapNotNull { it.stickerItem }.find { it.hasFocus }
        if(item is TextStickerView) item.setTextAlignment(alignment)
    }

    fun setTextSize(textSize:Int){
        mTextSize = textSize
        val item = operations.mapNotNull { it.stickerItem }.find { it.hasFocus }
        if(item is TextStickerView) item.setTextSize(textSize)
    }

    /**
     * Drops focus from every focused sticker in operations. The focusedItem field is left as it
     * is, because this local list shadows it.
     */
    fun clearExistingFocus(hideKeyboard:Boolean = false) {
        if(hideKeyboard) HideKeyboard()
        val focusedItem = operations.mapNotNull { it.stickerItem }.filter { it.hasFocus }
        focusedItem.forEach { it.removeFocus(false) }
    }

    /**
     * Uses the first focused text sticker. If its bottom on screen falls below screenHeight minus
     * areaFromKeyboard, it is animated back to the creation offsets. Example: screen 2400,
     * keyboard 900, top 1400, height 200 gives 1600 > 1500, so it moves.
     */
    fun selectedTextToVisibleArea(areaFromKeyboard:Int){
        val focusedItem = operations.mapNotNull { it.stickerItem }.filter { it.hasFocus }
        val item = focusedItem.filterIsInstance<TextStickerView>().firstOrNull()
        if(item!=null){
            val location = IntArray(2)
            item.getLocationOnScreen(location)
            val screenHeight = context.fiGetScreenSize().second.toFloat()
            if(location[1] + item.height > screenHeight - areaFromKeyboard) {
                item.animate()
                    .translationX((width.fiHalf() - item.width.fiHalf()).toFloat())
                    .translationY((height.fiHalf() - getDp(75).toInt()).toFloat())
                    .setDuration(300).start()
            }
        }
    }

    /**
     * A null colour is ignored completely. Otherwise it becomes the default and recolours the
     * focused sticker, as text colour for text stickers.
     */
    fun setColor(color: String?) {
        if(color!=null) {
            mColor = color
            val item = operations.mapNotNull { it.stickerItem }.find { it.hasFocus }
            if (item != null) {
                if (item is TextStickerView) item.setStickerTextColor(mColor)
                if (item is StickerView) item.setColor(mColor)
            }
        }

    }

    fun setShape(shape:Shape){
        mShape = shape
        val item = operations.mapNotNull { it.stickerItem }.find { it.hasFocus }
        if(item is StickerView) item.setShape(shape)
    }

    fun setShapeDrawType(drawType: ShapeDrawType){
        mShapeDrawType = drawType
        val item = operations.mapNotNull { it.stickerItem }.find { it.hasFocus }
        if(item is StickerView) item.setShapeDrawType(drawType)
    }

    fun setBlurRadius(blurRadius:Int){
        mBlurRadius = blurRadius
        val item = operations.mapNotNull { it.stickerItem }.find { it.hasFocus }
        if(item is BlurStickerView) item.setBlurRadius(blurRadius)
    }

    /**
     * Runs on every touch and before a screenshot. The host is told of lost focus only outside
     * drawing mode, and only if some sticker actually had focus.
     */
    fun removeFocusedStickers() {
        val focusedItem = operations.mapNotNull { it.stickerItem }.filter { it.hasFocus }

        focusedItem.forEach { it.removeFocus(false) }
        if(!mShouldDraw && focusedItem.isNotEmpty()){
            onFocusCallback?.invoke(null)
        }
    }

    /**
     * Stickers take focus only while drawing mode is off.
     */
    private fun setShouldReceiveFocus(){
        operations.mapNotNull { it.stickerItem }.forEach {
            it.setShouldReceiveFocus(!mShouldDraw)
        }
    }

    /**
     * Focus is removed first so that no sticker appears focused in the capture. The view is laid
     * out at its own bounds and drawn into an ARGB_8888 bitmap of its current size.
     * Bitmap.createBitmap throws if the width or height is 0.
     */
    fun captureScreenShot():Bitmap{
        removeFocusedStickers()

        val screenShot = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888).run {
            val canvas = Canvas(this)
            layout(left, top, right, bottom)
            draw(canvas)
            this
        }

        return screenShot
    }

    /**
     * Both toggles return early when the flag already has the wanted value, so sticker focus is
     * updated only on a real change.
     */
    fun startDrawing(){
        if(mShouldDraw) return
        mShouldDraw = true
        setShouldReceiveFocus()
    }

    fun stopDrawing(){
        if(!mShouldDraw) return
        mShouldDraw = false
        setShouldReceiveFocus()
    }

    /**
     * Runs on each ACTION_DOWN. It makes a fresh Paint and Path and records the Holder at once, so
     * even a tap with no movement creates an undo entry. Color.parseColor throws on a malformed
     * mColor.
     */
    private fun setUpPaint(){
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.isDither = true
        mPaint.color = Color.parseColor(mColor)
        mPaint.strokeWidth = mStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.pathEffect = mLinePattern
        drawPath = Path()
        holder = Holder(drawPath,mPaint)
        operations.add(StickerOperation(StickerType.Holder, holder = holder))
    }

    fun setLinePattern(pattern: LinePattern){
        mLinePattern = pattern.pathEffect
    }

    fun setStrokeWidth(width: StrokeWidth){
        mStrokeWidth = width.value
    }

    /**
     * Pops the newest undone entry. A sticker view is re-added without an index, so it goes on top
     * of the other children, while a Holder simply starts being painted again in onDraw. The view
     * is redrawn even when nothing was popped.
     */
    fun redo(){
        if(redoOperations.isNotEmpty()){
            val op = redoOperations.removeAt(redoOperations.lastIndex)
            if(op.type == StickerType.Sticker) op.stickerItem?.let { addView(it as View) }
            operations.add(op)
            onUndoCountChanged?.invoke(operations.size)
            onRedoCountChanged?.invoke(redoOperations.size)
        }
        invalidate()
    }

    /**
     * The reverse of redo: a sticker view is detached, and a Holder stops being painted because
     * onDraw only walks operations.
     */
    fun undo(){
        if(operations.isNotEmpty()){
            val op = operations.removeAt(operations.lastIndex)
            if(op.type == StickerType.Sticker) op.stickerItem?.let { removeView(it as View) }
            redoOperations.add(op)
            onUndoCountChanged?.invoke(operations.size)
            onRedoCountChanged?.invoke(redoOperations.size)
        }
        invalidate()
    }

    /**
     * Unlike onNextOperation, this always fires its callback, with the redo count already at 0.
     */
    private fun onDrawOperation(){
        if(redoOperations.isNotEmpty()){
            redoOperations.clear()
        }
        onDrawOperation?.invoke(operations.size,redoOperations.size)
    }

    /**
     * The redo callback fires only when there was something to clear.
     */
    private fun onNextOperation(){
        if(redoOperations.isNotEmpty()){
            redoOperations.clear()
            onRedoCountChanged?.invoke(redoOperations.size)
        }
        onUndoCountChanged?.invoke(operations.size)
    }

    /**
     * Every touch on this view first drops sticker focus. In drawing mode, returning true keeps
     * MOVE and UP events coming for the same gesture. Other actions, such as cancel, change
     * nothing but still redraw.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        removeFocusedStickers()
        if(event!=null && mShouldDraw){
            val touchX = event.x
            val touchY = event.y
            when(event.action){
                MotionEvent.ACTION_DOWN ->{
                    setUpPaint()
                    onDrawOperation()
                    lastPoint.set(touchX, touchY)
                    drawPath.moveTo(touchX,touchY)
                }
                MotionEvent.ACTION_MOVE ->{
                    // The control point equals the segment's start point, because lastPoint
                    // already holds the path's current end, so each segment is close to a straight
                    // line.
                    drawPath.quadTo(lastPoint.x,lastPoint.y,touchX,touchY)
                    lastPoint.set(touchX, touchY)
                }
                MotionEvent.ACTION_UP ->{
                    drawPath.lineTo(touchX,touchY)
                }
            }
            invalidate()
            return true
        }else{
            return super.onTouchEvent(event)
        }
    }

    /**
     * The image is painted first and the strokes over it in operations order. Child sticker views
     * are drawn after onDraw, so they appear above the strokes.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        image?.let {
            canvas.drawBitmap(it,imageMatrix,imagePaint)
        }

        operations.filter {it.type == StickerType.Holder}.mapNotNull { it.holder }.forEach {
            canvas.drawPath(it.path,it.paint)
        }
    }

    fun setImage(path:String){
        if(path == mPath) return
        mPath = path
        // A signature built from the current time gives every load a new cache key, so a changed
        // file at the same path is read again.
        Glide.with(context)
            .asBitmap()
            .load(path)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap,transition: Transition<in Bitmap>?) {
                    image = resource
                    invalidate()
                }

                // The last loaded bitmap stays in image after the target is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    companion object {
        /**
         * Held in the companion, so one flag is shared by every EditorView instance.
         */
        var mShouldDraw = false
    }

    fun deleteSelectedSticker() {
        // Prefers the long-pressed focusedItem, and otherwise takes the first focused sticker. The
        // entry goes onto the redo list, so redo can bring it back as the newest operation.
        val item = operations.find { if (focusedItem != null) { it.stickerItem == focusedItem } else { it.stickerItem?.hasFocus == true } }
        if(item!=null) {
            operations.remove(item)
            redoOperations.add(item)
            onUndoCountChanged?.invoke(operations.size)
            onRedoCountChanged?.invoke(redoOperations.size)
            item.stickerItem?.let {
                if(it is View) {
                    removeView(it)
                    onStickerDeleted?.invoke()
                }
            }
        }
        // The keyboard is hidden even when nothing was deleted.
        HideKeyboard()
    }

    fun duplicateSelectedSticker() {
        val item = operations.find {
            if (focusedItem != null) {
                it.stickerItem == focusedItem
            } else {
                it.stickerItem?.hasFocus == true
            }
        }

        // This does not copy the selected sticker. It adds a new one of the same kind with the
        // current default style and the default position. The branches are checked in order, so a
        // view that matches more than one type takes the first match.
        item?.stickerItem?.let { selectedItem ->
            when (selectedItem) {
                is BlurStickerView -> addBlurSticker()
                is StickerView -> addShapeSticker()
                is TextStickerView -> addTextSticker()
            }
        }

        clearFocusedItem()
    }

    fun clearFocusedItem() {
        this.focusedItem = null
    }
}
