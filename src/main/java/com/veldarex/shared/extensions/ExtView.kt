/*
 * Extension functions over Android views, text fields, search views, tabs, cards and view
 * bindings, covering visibility, margins, input types and filters, keyboard control, fonts,
 * gradient backgrounds, click throttling, height and colour animations, transitions and window
 * insets. Most helpers act on the receiver at once, but a few (afterMeasured, findHeight,
 * setWindowInsetsAnimation, applyInsets, the listener helpers) only register callbacks that run
 * later. Some strings the helpers need are not written as literals: the service name, the
 * allowed-character sets, product-type substrings and a preference key are rebuilt on each call by
 * decipherIndexed or decipherChars and then interned. Those two decoders share the private tables,
 * keys and seeds declared at the top of the file and call helper methods found at run time through
 * MethodLookup.
 */
package com.veldarex.shared.extensions

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.TypedValue
import android.view.ActionMode
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.utils.EmojiExcludeFilter
import com.veldarex.shared.utils.OnSwipeListener
import app.reflect.CounterHolder
import runtime.MethodLookup
import app.reflect.PositionHolder
import kotlinx.coroutines.flow.StateFlow
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Calendar

/**
 * XORed with table entries and with tableOffset and lengthSeed in decipherIndexed before they are
 * used as indices, lengths or character deltas.
 */
private const val TABLE_KEY = 0x2b0eaabdaf2d6d33L
/**
 * XORed with the round-key characters in decipherChars to form the additive term of each mixing
 * step.
 */
private const val CHAR_KEY = 0x6ca76092893fc2dL

/**
 * Read by decipherIndexed only when byteTable is null, and then indexed by counter.index as it
 * moves backwards.
 */
private var shortTable: ShortArray? = null
/**
 * Source of the running sums in lookupName, read from index 4 - start * 4 onward.
 */
private val nameBytes = byteArrayOf()
/**
 * Key, together with secondRoundArg, for the second half of each decipherChars round, which
 * rewrites pair[0].
 */
private var secondRoundKey = '\u3d0f'
private var secondRoundArg = '\uf0b7'
/**
 * Key, together with firstRoundArg, for the first half of each decipherChars round, which rewrites
 * pair[1].
 */
private var firstRoundKey = '\ua21d'
private var firstRoundArg = '\uc6bb'
/**
 * Added, after XOR with TABLE_KEY, to offset when decipherIndexed computes its starting table
 * index.
 */
private var tableOffset = 953415948
/**
 * Passed with lengthKey to the reflective length helper, and added, after XOR, to the
 * table-derived length.
 */
private var lengthSeed = -1355977381
/**
 * Passed, together with builderKey, to the reflective step that writes the first character of a
 * decoded string.
 */
private var builderSeed = -1702169020
/**
 * Whether this is null decides, throughout decipherIndexed, between the byte path and the
 * shortTable path.
 */
private var byteTable: ByteArray? = byteArrayOf()

/**
 * The OR combines the number class with the decimal flag, so the keyboard offers digits plus a
 * decimal separator.
 */
fun EditText.setInputTypeDecimalNumber() = this.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)


/**
 * Only the cursor, focus and clickability change; the enabled state and the existing text stay as
 * they are.
 */
fun EditText.disable(){
    this.apply {
        isCursorVisible=false
        isFocusable=false
        isClickable=false
    }
}

/**
 * Throttles clicks: the view turns unclickable before action runs and becomes clickable again
 * delay milliseconds later, so with the default 700 a second tap 300 ms after the first is not
 * handled.
 */
fun View.setSingleClickListener(
    delay: Long=700,
    action: (View) -> Unit
){
        setOnClickListener {
            // Set before action runs, so taps that arrive while action is still running are
            // dropped too.
            isClickable = false
            action.invoke(this)
            // The re-enable is posted to the view's queue, so it runs after delay only while the
            // view is attached and its looper is running.
            postDelayed(
                {
                    isClickable = true
                },delay
            )
        }
}

fun View.layoutInflater(): LayoutInflater =LayoutInflater.from(this.context)

fun View.visible() {
    this.visibility = View.VISIBLE
}

/**
 * A false argument gives GONE rather than INVISIBLE, so the view gives up its layout space.
 */
fun View.visibility(visibility: Boolean) {
    this.visibility = if(visibility)View.VISIBLE else View.GONE
}

/**
 * The receiver is nullable and uses a safe call, so a null view is silently skipped.
 */
fun View?.gone() {
    this?.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Each direction runs its own optional callback, and a direction with no callback passed does
 * nothing.
 */
fun View.onSwipe(
    down: (() -> Unit)? = null,
    up: (() -> Unit)? = null,
    left : (() ->Unit)?= null,
    right : (() ->Unit) ? = null
) {
     val gestureDetector =GestureDetector(this.context,object: OnSwipeListener(){
        override fun onSwipe(direction: Direction?): Boolean {
            // A null direction from the listener is ignored.
            direction?.run {
                when (this){
                    Direction.UP->{up?.invoke()}
                    Direction.DOWN->{down?.invoke()}
                    Direction.RIGHT->{right?.invoke()}
                    Direction.LEFT->{left?.invoke()}
                }
            }
            return false
        }

    })
    // Returning true consumes every touch event, so the view's own onTouchEvent handling, clicks
    // and long clicks included, no longer runs.
    this.setOnTouchListener { _, event ->
        gestureDetector.onTouchEvent(event)
        return@setOnTouchListener true
    }
}

/**
 * The value is used directly as pixels. The setTopMargin, setLeftMargin and setRightMargin helpers
 * instead take a dimension resource id.
 */
fun View.setMarginBottom(value: Int){
    // The cast throws ClassCastException when the parent's layout params do not carry margins. No
    // requestLayout is issued, so the new margin appears at the next layout pass.
    val p = this.layoutParams as ViewGroup.MarginLayoutParams
    p.bottomMargin = value
}

/**
 * color is a colour-state-list resource id, resolved with the view's context.
 */
fun View.setBackgroundTint(color:Int){
    this.backgroundTintList=ContextCompat.getColorStateList(this.context,color)

}

/**
 * alpha is reset to 0, not 1, so the view stays fully transparent until something raises its alpha
 * again. Translation and scale return to their identity values.
 */
fun View.resetPosition(){
    this.apply {
        alpha=0f
        translationX=0f
        translationY=0f
        scaleX=1f
        scaleY=1f
    }
}

/**
 * Builds a new list on each access, so it is a snapshot: later adds or removes on the group do not
 * change a list already returned.
 */
val ViewGroup.children: ArrayList<View> get() {
    val children = arrayListOf<View>()
    val groupSize = this.childCount
    for (i in 0 until groupSize) {
        children.add(getChildAt(i))
    }
    return children
}

/**
 * The font is chosen from the text present when this runs. Text that fails isEnglish gets the IBM
 * Plex Sans Arabic bold font, and other text gets the Aspira bold font. Setting new text later
 * does not switch fonts.
 */
fun TextView.changeTextTypeFaceToBold() {
    if(!this.text.toString().isEnglish()){
        this.typeface = ResourcesCompat.getFont(this.context, R.font.ibm_plex_sans_arabic_bold)
    }
    else{
        this.typeface = ResourcesCompat.getFont(this.context, R.font.aspira_bold)
    }
}

fun TextView.clear() {
    this.text = ""
}

fun AppCompatEditText.clear() {
    this.setText("")
}

/**
 * Goes through setSingleClickListener, so this replaces any earlier click listener and ignores
 * repeat taps inside the default 700 ms window.
 */
fun View.setKeyboardHideOnClickListener(clearFocus: Boolean = false) {
    this.setSingleClickListener {
        if (clearFocus) {
            it.clearFocus()
        }
        it.hideKeyboard()
    }
}

/**
 * Replaces any existing focus listener. Gaining focus hides the keyboard, and losing focus does
 * nothing.
 */
fun View.hideKeyboardOnFocus() {
    this.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) this.hideKeyboard()
    }
}

fun View.hideKeyboard() {
    // The service name is rebuilt on every call. Each argument is a constant adjusted by a
    // platform call, so it is only known at run time. The result is cast straight to
    // InputMethodManager.
    val inputMethodManager =this.context.getSystemService(
        decipherIndexed(
            -104 - SystemClock.uptimeMillis().compareTo(0L),
            Color.red(0) - 900176654,
            (View.MeasureSpec.makeMeasureSpec(0, 0) - 63).toByte(),
            1744923584 - KeyEvent.getModifierMetaStateMask().toByte(),
            (ViewConfiguration.getTouchSlop() shr 8).toShort()
        ).intern()
    ) as InputMethodManager
    // Uses the view's window token, which is tied to the window the view is attached to. Flag 0
    // means no extra hide conditions.
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.showKeyboard() {
    // Same service lookup as hideKeyboard, built from different argument expressions.
    val inputMethodManager =this.context.getSystemService(
        decipherIndexed(
            View.getDefaultSize(0, 0) - 105,
            -900176655 - TextUtils.indexOf("", '0', 0),
            (android.os.Process.getGidForName("") - 62).toByte(),
            1744923585 + (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toShort()
        ).intern()
    ) as InputMethodManager
    // SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Runs action once, on the first global layout after registration, when the view has been measured
 * and laid out. The listener then removes itself.
 */
fun <T : View> T.afterMeasured(action: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action()
            // Removal happens after action returns, and viewTreeObserver is read again at that
            // point, which covers the observer being replaced after attachment.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * Reports every text change, with a null new text turned into an empty string. Submissions are not
 * reported.
 */
fun SearchView.doOnQueryChange(onQueryChange: (String) -> Unit) {
    this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            onQueryChange.invoke(newText ?: "")
            return false
        }

    })
}

fun EditText.setEditable(isEditAllowed: Boolean) {
    this.apply {
        isCursorVisible = isEditAllowed
        isLongClickable = isEditAllowed
        isFocusable = isEditAllowed
        isSelected = isEditAllowed
        isEnabled = isEditAllowed
        isFocusableInTouchMode = isEditAllowed
        keyListener=null
    }
}
/**
 * Only alpha and clickability change: 0.3 when off and 1 when on. isEnabled, focus and existing
 * listeners are left alone.
 */
fun View.enable(isEnabled: Boolean){
    if (!isEnabled) {
        this.alpha = 0.3f
        this.isClickable =false
    } else {
        this.alpha = 1f
        this.isClickable = true
    }
}

/**
 * Anything that is not VISIBLE, INVISIBLE included, becomes VISIBLE. VISIBLE becomes GONE.
 */
fun View.toggleVisibility(){
    this.visibility=if(this.visibility==View.VISIBLE) View.GONE else View.VISIBLE
}

/**
 * Assigning filters replaces the whole array, so any length or caps filter set earlier is dropped.
 * setMaxLength and setInputToAllCaps replace filters in the same way, so the last of these calls
 * wins.
 */
fun EditText.disableEmojis() {
    this.filters = arrayOf(EmojiExcludeFilter())
}

/**
 * value is a dimension resource id. getDimension returns pixels as a float, and toInt truncates
 * it.
 */
fun View.setTopMargin(value: Int){
    val p = this.layoutParams as ViewGroup.MarginLayoutParams
    p.topMargin = this.resources.getDimension(value).toInt()
}

/**
 * Divides the argument by the display density. At density 3.0, 300 gives 100.0.
 */
fun View.pxToDp(dpValue: Int): Float=dpValue/this.resources.displayMetrics.density

fun EditText.placeCursorToEnd() {
    this.setSelection(this.text.length)
}

/**
 * Animates the layout height in pixels over duration with a decelerating curve. The range is -50
 * to measuredHeight + dp, with dp added as is, so measuredHeight 200 and dp 40 give -50 to 240.
 */
fun View.animateHeight(dp: Int,duration:Long=700) {
    val valueAnimator= ValueAnimator.ofInt(-50,this.measuredHeight + dp)
    valueAnimator.duration=duration
    valueAnimator.interpolator= LinearOutSlowInInterpolator()
    // Each frame writes the height back through layoutParams, which triggers a new layout pass.
    valueAnimator.addUpdateListener{
        val value=valueAnimator.animatedValue as Int
        val params=this.layoutParams
        params.height=value
        this.layoutParams=params
    }
    valueAnimator.start()
}

fun Button.enable(){
    this.apply {
        isClickable=true
        isFocusable=true
        alpha=1f
    }
}

/**
 * Unlike View.enable(false), alpha drops to 0.3 and focusability is also turned off.
 */
fun Button.disable(){
    this.apply {
        isClickable=false
        isFocusable=false
        alpha=0.3f
    }
}

/**
 * color is a colour resource id. It becomes a single-colour tint list applied through
 * ImageViewCompat.
 */
fun ImageView.setTint(color:Int){
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(this.context, color)))
}

fun MaterialButton.setBackgroundTint(color:Int){
    this.backgroundTintList=ColorStateList.valueOf(ContextCompat.getColor(this.context,color))
}


/**
 * Acts on the binding's root view, so the whole inflated layout is shown or removed from layout.
 */
fun ViewBinding.visibility(visibility: Boolean) {
    this.root.apply {
        this.visibility = if(visibility)View.VISIBLE else View.GONE
    }
}

fun ViewBinding.visible()  {
    this.root.visibility = View.VISIBLE
}
fun ViewBinding.isVisible(): Boolean{
    return this.root.visibility==View.VISIBLE
}

/**
 * Setting isIconified to true collapses the SearchView back to its icon.
 */
fun SearchView.collapse(){
    this.isIconified=true
}

/**
 * Collects the flow on the caller's coroutine and applies each value through View.enable. A
 * StateFlow never completes, so this suspends until the coroutine is cancelled.
 */
suspend fun View.enable(input: StateFlow<Boolean>){
    input.collect{this.enable(it)}
}

/**
 * Sets clickability from the branch value and dims to 0.5 when off. This is a lighter dim than the
 * 0.3 used by the View and Button versions.
 */
fun MaterialCardView.enable(isEnabled:Boolean){
    this.isClickable=if (isEnabled) {
        this.alpha = 1f
        true
    } else {
        this.alpha = 0.5f
        false
    }
}

/**
 * Unlike EditText.setEditable, this leaves isEnabled and the key listener untouched.
 */
fun AppCompatEditText.setEditable(isEditAllowed: Boolean) {
    this.apply {
        isCursorVisible = isEditAllowed
        isLongClickable = isEditAllowed
        isFocusable = isEditAllowed
        isSelected = isEditAllowed
        isFocusableInTouchMode = isEditAllowed
        if (isEditAllowed) {
            // The cursor moves to the end first, and selectAll then replaces that with a full
            // selection, so the whole text ends up selected.
            this.setSelection(this.text.toString().length)
            this.selectAll()
        }
    }
}
/**
 * Same flags as AppCompatEditText.setEditable, but when editing is allowed it only places the
 * cursor at the end, without selecting the text.
 */
fun AppCompatEditText.editable(isEditAllowed: Boolean) {
    this.isCursorVisible = isEditAllowed
    this.isLongClickable = isEditAllowed
    this.isFocusable = isEditAllowed
    this.isSelected = isEditAllowed
    this.isFocusableInTouchMode = isEditAllowed
    if (isEditAllowed) {
        this.setSelection(this.text.toString().length)    }
}

/**
 * Class TEXT with the password variation, so characters are masked.
 */
fun EditText.setPasswordInputType() = this.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

fun EditText.setNumberInputType() = this.setInputType(InputType.TYPE_CLASS_NUMBER)

fun EditText.setTextInputType() = this.setInputType(InputType.TYPE_CLASS_TEXT)

/**
 * value is a dimension resource id, converted to pixels and truncated.
 */
fun View.setLeftMargin(value: Int){
    val p = this.layoutParams as ViewGroup.MarginLayoutParams
    p.leftMargin = this.resources.getDimension(value).toInt()

}

/**
 * value is a dimension resource id. The margin is written into the existing layout params and
 * takes effect at the next layout.
 */
fun View.setRightMargin(value: Int){
    val p = this.layoutParams as ViewGroup.MarginLayoutParams
    p.rightMargin = this.resources.getDimension(value).toInt()
    val p1 = this.layoutParams as ViewGroup.MarginLayoutParams
    p1.rightMargin = this.resources.getDimension(value).toInt()

}

/**
 * Replaces all existing filters with a single length filter.
 */
fun EditText.setMaxLength( maxLength: Int){
    this.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

/**
 * Same one-shot layout callback as afterMeasured, but action takes no receiver.
 */
fun View.findHeight(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun EditText.setAlphaNumericWithoutSpaceInputType() {
    // The allowed characters come from decipherChars, rebuilt on every call.
    this.keyListener = DigitsKeyListener.getInstance(
        decipherChars(61 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()).intern()
    )
    // setRawInputType changes the keyboard type without touching other state, so it has to come
    // after keyListener. Assigning a key listener also sets an input type, and this call then
    // overrides only the keyboard variation.
    this.setRawInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
}

/**
 * withSpace picks between two decoded character sets, each built at call time.
 */
fun EditText.setAlphaNumericInputType(withSpace: Boolean=true) {
    this.keyListener = DigitsKeyListener.getInstance(
        if(!withSpace) decipherChars(android.os.Process.getGidForName("") + 63, charArrayOf()).intern()
        else decipherIndexed(
            -105 - TextUtils.indexOf("", "", 0),
            (ViewConfiguration.getTapTimeout() shr 16) - 900176694,
            (-20 - AudioTrack.getMaxVolume().compareTo(0.0f)).toByte(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1744923597,
            Color.green(0).toShort()
        ).intern()
    )
    // Applied after the key listener for the same reason as in
    // setAlphaNumericWithoutSpaceInputType.
    this.setRawInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
}

/**
 * Restricts input to the character set produced by this decipherIndexed call, then sets the
 * keyboard variation.
 */
fun EditText.setAlphabetsInputType(){
    this.keyListener = DigitsKeyListener.getInstance(
        decipherIndexed(
            (ViewConfiguration.getPressedStateDuration() shr 16) - 105,
            -900176694 + (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            (View.MeasureSpec.makeMeasureSpec(0, 0) + 51).toByte(),
            (android.os.Process.myTid() shr 22) + 1744923660,
            (ViewConfiguration.getTapTimeout() shr 16).toShort()
        ).intern()
    )
    this.setRawInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
}

fun EditText.setInputToAllCaps(maxLength: Int) {
    // AllCaps comes before LengthFilter, so text is upper-cased and then cut to maxLength. The
    // array replaces any earlier filters.
    filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(maxLength))
}

/**
 * color is a colour resource id, resolved against the view's context.
 */
fun TextView.setColor(color: Int){
    this.setTextColor(ContextCompat.getColor(this.context,color))
}

/**
 * These font helpers each load one font resource through ResourcesCompat and ignore the text,
 * unlike changeTextTypeFaceToBold.
 */
fun TextView.changeTextTypeFaceToIbmRegular() {
    this.typeface = ResourcesCompat.getFont(this.context, R.font.ibm_plex_sans_arabic_regular)
}

fun TextView.changeTextTypeFaceToIbmMedium() {
    this.typeface = ResourcesCompat.getFont(this.context, R.font.ibm_plex_sans_arabic_medium)
}

fun TextView.changeTextTypeFaceToIbmSemiBold() {
    this.typeface = ResourcesCompat.getFont(this.context, R.font.ibm_plex_sans_arabic_semi_bold)
}

fun TextView.changeTextTypeFaceToAspiraMedium() {
    this.typeface = ResourcesCompat.getFont(this.context, R.font.aspira_medium)
}

fun TextView.changeTextTypeFaceToAspiraRegular() {
    this.typeface = ResourcesCompat.getFont(this.context, R.font.aspira_regular)
}

fun TextView.changeTextTypeFaceToAspiraDemi() {
    this.typeface = ResourcesCompat.getFont(this.context, R.font.aspira_demi)
}

/**
 * Chooses a gradient background from the product type. A null product type gets the default
 * gradient.
 */
fun View.setCardGradientByProductType(productType: String?) {
    if (productType == null) {
        this.setBackgroundResource(R.drawable.gradient_rec_violetpink_skyblue)
        return
    }
    // The checks run in order and the first match wins. Each substring is decoded at call time and
    // matched with a case-sensitive contains.
    if (productType.contains(decipherChars(Gravity.getAbsoluteGravity(0, 0) + 2, charArrayOf('\ucb02', '\u66b4')).intern())) {
        this.setBackgroundResource(R.drawable.gradient_rec_violetpink_skyblue)
        return
    }
    // Matching here gives the bubblegum-peach gradient, but only when the earlier check failed.
    if (productType.contains(
            decipherIndexed(
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) - 105,
                View.MeasureSpec.makeMeasureSpec(0, 0) - 900176673,
                (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 32).toByte(),
                1744923713 + (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toShort()
            ).intern()
        )
    ) {
        this.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
        return
    }
    // Third check, giving the blue-purple gradient.
    if (productType.contains(
            decipherIndexed(
                -105 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                -900176674 + (ViewConfiguration.getKeyRepeatDelay() shr 16),
                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 105).toByte(),
                1744923716 - ImageFormat.getBitsPerPixel(0),
                (android.os.Process.myPid() shr 22).toShort()
            ).intern()
        )
    ) {
        this.setBackgroundResource(R.drawable.gradient_rec_bluepurple_palepeach)
        return
    }
    // Last check. If none of the four substrings matches, setBackgroundResource is never called
    // and the existing background stays.
    if (productType.contains(
            decipherIndexed(
                -105 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                TextUtils.indexOf("", '0', 0) - 900176678,
                (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) - 99).toByte(),
                android.os.Process.getGidForName("") + 1744923726,
                (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toShort()
            ).intern()
        )
    ) {
        this.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)
    }
}

/**
 * Only the first character decides the gradient: '4', '5' and '6' each have their own, and any
 * other character gets the turquoise one. An empty string throws StringIndexOutOfBoundsException
 * at cardNumber[0].
 */
fun View.setCardGradientByNumber(cardNumber: String) {
    when (cardNumber[0]) {
        '4' -> this.setBackgroundResource(R.drawable.gradient_visa_classic)
        '5' -> this.setBackgroundResource(R.drawable.gradient_rec_violetpink_skyblue)
        '6' -> this.setBackgroundResource(R.drawable.gradient_rec_bluepurple_palepeach)
        else -> this.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)
    }
}

/**
 * Calls action with the zero-based tab position on each new selection. A null tab is skipped.
 */
fun TabLayout.doOnTabChange(action: (Int) -> Unit) {
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                action.invoke(tab.position)
            }
        }

        // Tapping the tab that is already selected does not call action.
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    })
}

/**
 * Must be called before the child changes it should animate. beginDelayedTransition records the
 * current layout and animates to the state at the next frame.
 */
fun ViewGroup.autoAnimate(
    duration: Long = 0,
    interpolator: Interpolator = LinearInterpolator(),
    onAnimStart: (() -> Unit)? = null,
    onAnimEnd: (() -> Unit)? = null
) {
    val transitionSet: TransitionSet = AutoTransition()
    transitionSet.setInterpolator(interpolator)
    // A duration of 0 means no explicit duration, so AutoTransition keeps its own defaults.
    if (duration != 0L) {
        transitionSet.setDuration(duration)
    }
    transitionSet.addListener(object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
            onAnimStart?.invoke()
        }

        override fun onTransitionEnd(transition: Transition) {
            onAnimEnd?.invoke()
        }

        override fun onTransitionResume(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionCancel(transition: Transition) {}
    })
    // Only onAnimStart and onAnimEnd are forwarded. Pause, resume and cancel are ignored.
    TransitionManager.beginDelayedTransition(this, transitionSet)
}

fun MaterialCardView.setRoundedCorners(topLeftRadius: Float, topRightRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float) {
    this.shapeAppearanceModel = ShapeAppearanceModel.Builder()
        .setTopLeftCorner(CornerFamily.ROUNDED, topLeftRadius)
        .setTopRightCorner(CornerFamily.ROUNDED, topRightRadius)
        .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeftRadius)
        .setBottomRightCorner(CornerFamily.ROUNDED, bottomRightRadius)
        .build()
}

/**
 * Turns off long-press selection and installs callbacks that refuse to create the selection and
 * insertion action modes, so the copy and paste menus never appear.
 */
fun EditText.disableCopyPaste() {
    this.isLongClickable = false
    this.setTextIsSelectable(false)
    val callback: ActionMode.Callback = object : ActionMode.Callback {
        // Returning false from onCreateActionMode cancels the action mode before it is shown.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
    this.customSelectionActionModeCallback = callback
    this.customInsertionActionModeCallback=callback

}

/**
 * Cross-fades from the current solid background colour to the colour resource over
 * animationDuration milliseconds. Nothing happens unless the current background is a
 * ColorDrawable; a null background fails that check too.
 */
fun View.animateBackgroundColor(backgroundColor: Int,animationDuration: Int=1000){
    if (this.background.run { this is ColorDrawable })  {
        val colorDrawable=this.background as ColorDrawable
        val colorFrom = colorDrawable.color
        // The target colour is resolved with the application context, so colours that depend on
        // the activity's theme or context are not used.
        val colorTo  = ContextCompat.getColor(SharedAppBuilder.applicationContext, backgroundColor)
        val colorDrawables =
            arrayOf(
                ColorDrawable(colorFrom), ColorDrawable(
                    colorTo
                )
            )
        val transitionDrawable = TransitionDrawable(colorDrawables)
        // After this the background is a TransitionDrawable, so calling the function again on the
        // same view does nothing until a ColorDrawable background is set again.
        this.background=transitionDrawable
        transitionDrawable.startTransition(animationDuration)
    }
}


/**
 * Throttled through setSingleClickListener. The analytics event is sent before action, so it is
 * logged even if action later throws.
 */
fun View.onClickWithEvent(event:Pair<String,String>, action: (View) -> Unit){
    this.setSingleClickListener {
        AnalyticsProvider.analytics.sendUIEvents(event)
        action.invoke(it)
    }
}

fun TextView.setNick(){
    // Reads a decrypted string preference under a key decoded at call time, defaulting to an empty
    // string. The !! throws when the call returns null.
    this.text=this.context.preference.getStringDecrypted(
        decipherChars(7 - PointF.length(0.0f, 0.0f).compareTo(0.0f), charArrayOf()).intern(), ""
    )!!.ifBlank{
        DefaultAccount.accountHolderName.toTitleCase().justName()
    }
}



/**
 * AppCompatResources resolves the drawable, including vector drawables, against the view's
 * context.
 */
fun View.setBackgroundDrawable(id:Int) {
    this.background = AppCompatResources.getDrawable(this.context,id)
}


/**
 * The value is written unconverted as the layout height in pixels. Layout constants such as
 * WRAP_CONTENT pass through too, which animatedTextVisibility relies on.
 */
fun View.updateHeight(dp:Int){
    val params=this.layoutParams
    params.height=dp
    // Re-assigning layoutParams requests a new layout, so the height change shows up without any
    // other call.
    this.layoutParams=params
}

fun Calendar.currentYear(): Int {
    return this.get(Calendar.YEAR)
}

/**
 * Animates the height over 200 ms, from the current height to 0 when hiding, and from 0 to the
 * measured content height when showing.
 */
fun View.animatedTextVisibility(isVisible:Boolean) {
    val from: Int
    val to: Int

    // On hide, the animation starts at the current laid-out height, so a view already at 0 gets a
    // zero-length animation and then turns GONE.
    if (!isVisible) {
        from = this.height
        to = 0
    } else {
        // On show, the height is set to WRAP_CONTENT and the view is measured at its current width
        // with unbounded height to find the target.
        this.updateHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        this.measure(View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        from = 0
        to = this.measuredHeight
        // The height is set to 0 before the view turns VISIBLE, so it does not flash at full size
        // before the animation starts. When done, the height stays at the measured pixel value
        // rather than WRAP_CONTENT, for example 120.
        this.updateHeight(0)
        this.visibility = View.VISIBLE
    }

    val animator = ValueAnimator.ofInt(from, to)
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.duration=200
    animator.addUpdateListener { animation ->
        this.updateHeight(animation.animatedValue as Int)
    }
    // GONE is applied only on hide, at the end of the animation. onAnimationEnd also runs after a
    // cancel, so a cancelled hide still ends GONE.
    if (!isVisible) {
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                this@animatedTextVisibility.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }
    animator.start()

}


/**
 * Makes the view follow the keyboard's animation instead of jumping. It records the view's bottom
 * before and after the layout change, then on each frame offsets the view back toward its old
 * position.
 */
fun View.setWindowInsetsAnimation (){
    ViewCompat.setWindowInsetsAnimationCallback(
        this,
        object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
            // State shared by the callback's methods, overwritten on every insets animation.
            var startBottom = 0F
            var endBottom = 0F
            // onPrepare runs before the layout for the new insets, so bottom still holds the old
            // position.
            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                startBottom = bottom.toFloat()
            }

            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                // By onStart the layout has been applied, so bottom holds the final position.
                endBottom = bottom.toFloat()
                return bounds
            }
            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: List<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                // Only an IME animation moves the view. Frames with other running animations
                // return the insets unchanged.
                val animation =
                    runningAnimations.firstOrNull { it.typeMask and WindowInsetsCompat.Type.ime() != 0 }
                        ?: return insets
                // With startBottom 2000 and endBottom 1200, translationY is 800 at fraction 0, 400
                // at 0.5 and 0 at 1, so the view ends at its real laid-out position.
                translationY = (startBottom - endBottom) * (1 - animation.interpolatedFraction)
                return insets
            }
        })
}

/**
 * Pads the view for system bars, display cutout and keyboard, and only on API 35 and above; on
 * lower levels no listener is installed.
 */
fun View.applyInsets() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())

            // Left and right padding keep their current values. The top comes from bars and
            // cutout, and the bottom is the larger of the bar inset and the IME inset, so an open
            // keyboard taking 900 px beats a 48 px navigation bar.
            v.setPadding(
                v.paddingLeft,
                systemBars.top,
                v.paddingRight,
                maxOf(systemBars.bottom, ime.bottom)
            )
            // Returning the insets unconsumed lets child views receive them as well.
            insets
        }
    }
}

// Runs a reflective step and rethrows the underlying cause of any failure.
private inline fun <R> unwrapCause(block: () -> R): R =
    try {
        // Every MethodLookup call and Method.invoke in the decoders runs inside this block.
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps an exception thrown by the invoked method in
        // InvocationTargetException, so rethrowing the cause surfaces the original exception. An
        // exception with no cause is rethrown as it is.
        throw e.cause ?: e
    }

// Decodes a string kept as enciphered character pairs; each pair goes through 16 rounds.
private fun decipherChars(length: Int, input: CharArray): String {
    // The cursor lives in a holder object so that the reflective step at the end of each pass can
    // move it.
    val cursor = PositionHolder()
    val output = CharArray(input.size)
    cursor.position = 0
    val pair = CharArray(2)
    // Input is taken two characters at a time, so an odd-length input reads past the end on its
    // last pair.
    while (cursor.position < input.size) {
        // delta starts each pair at 58224 and drops by 40503 per round, so round 1 uses 17721. It
        // is added to the changing half before the XOR.
        var delta = 58224
        pair[0] = input[cursor.position]
        pair[1] = input[cursor.position + 1]
        // Each round rewrites pair[1] from pair[0], then pair[0] from the new pair[1], so the two
        // halves depend on each other across all 16 rounds.
        for (round in 0 until 16) {
            val right = pair[1]
            val left = pair[0]
            val mixed = (left.code + delta) xor
                    ((left.code shl 4) + (firstRoundKey.code.toLong() xor CHAR_KEY).toInt().toChar().code)
            val shifted = left.code ushr 5
            // MethodLookup.find is tried first. resolve runs only when find yields null, and then
            // builds the method from its arguments and a name from lookupName.
            val first = unwrapCause {
                val method = MethodLookup.find(-1840227751) ?: MethodLookup.resolve(
                    392 - Gravity.getAbsoluteGravity(0, 0),
                    TextUtils.lastIndexOf("", '0', 0) + 11,
                    (52783 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                    742145991,
                    false,
                    lookupName(0, 0, 0xa),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, right.code, mixed, shifted, firstRoundArg.code) as Char
            }
            // pair[0] is read again after this write, as current, before the second half of the
            // round.
            pair[1] = first
            val current = pair[0]
            val mixedNext = (first.code + delta) xor
                    ((first.code shl 4) + (secondRoundKey.code.toLong() xor CHAR_KEY).toInt().toChar().code)
            val shiftedNext = first.code ushr 5
            val second = unwrapCause {
                val method = MethodLookup.find(-1840227751) ?: MethodLookup.resolve(
                    AudioTrack.getMaxVolume().compareTo(0.0f) + 391,
                    AndroidCharacter.getMirror('0').code - 38,
                    (52783 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                    742145991,
                    false,
                    lookupName(0, 0, 0xa),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, current.code, mixedNext, shiftedNext, secondRoundArg.code) as Char
            }
            // The second half uses the same looked-up method id as the first, with the
            // second-round key and argument.
            pair[0] = second
            delta -= 40503
        }
        // Output positions match input positions, so decoded pairs keep their order.
        output[cursor.position] = pair[0]
        output[cursor.position + 1] = pair[1]
        // Nothing else in the loop changes cursor.position, so this reflective call, which
        // receives the holder twice, is what advances the loop.
        unwrapCause {
            val method = MethodLookup.find(874239138) ?: MethodLookup.resolve(
                408 - TextUtils.getTrimmedLength(""),
                TextUtils.indexOf("", '0', 0, 0) + 7,
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                -1971867332,
                false,
                lookupName(0, 0, 0xd),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, cursor, cursor)
        }
    }
    // Only the first length characters are returned, so length must not exceed the input size.
    return String(output, 0, length)
}

// Decodes a string whose characters are built from the byte or short table.
private fun decipherIndexed(lengthKey: Int, builderKey: Int, mask: Byte, offset: Int, shift: Short): String {
    // Holds the running index, count, current and previous characters that the reflective first
    // step and the loop below share.
    val counter = CounterHolder()
    val builder = StringBuilder()
    // The length comes from a reflective helper given lengthKey and lengthSeed. A result of -1
    // means the length is stored in a table instead.
    var length = unwrapCause {
        val method = MethodLookup.find(-1536757839) ?: MethodLookup.resolve(
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 184,
            6 - TextUtils.getTrimmedLength(""),
            Color.argb(0, 0, 0, 0).toChar(),
            436898351,
            false,
            lookupName(0, 0, 0),
            arrayOf<Class<*>>(Int::class.java, Int::class.java)
        )
        (method as Method).invoke(null, lengthKey, lengthSeed) as Int
    }
    // fromTable also moves the starting index by one further on, which lets the stored length
    // entry sit next to the character data.
    val fromTable = length == -1
    if (fromTable) {
        var table = byteTable
        if (table != null) {
            val mapped = ByteArray(table.size)
            for (i in table.indices) {
                val value = table[i]
                // Each byte is passed through a reflective single-int helper, and the results are
                // collected in mapped.
                mapped[i] = unwrapCause {
                    val method = MethodLookup.find(1027704143) ?: MethodLookup.resolve(
                        Color.green(0) + 344,
                        MotionEvent.axisFromString("") + 7,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        -2094145327,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, value.toInt()) as Byte
                }
            }
            table = mapped
        }
        // When byteTable is non-null, the length is read as a byte at the index the reflective
        // helper returns. Otherwise it is read as a short from shortTable. Either way, the
        // lengthSeed XOR term is added and the sum is truncated to that width.
        length = if (table != null) {
            val index = unwrapCause {
                val method = MethodLookup.find(-1536757839) ?: MethodLookup.resolve(
                    184 - TextUtils.indexOf("", "", 0, 0),
                    TextUtils.lastIndexOf("", '0', 0) + 7,
                    Color.blue(0).toChar(),
                    436898351,
                    false,
                    lookupName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, offset, tableOffset) as Int
            }
            ((byteTable!![index].toLong() xor TABLE_KEY).toInt().toByte() +
                    (lengthSeed.toLong() xor TABLE_KEY).toInt()).toByte().toInt()
        } else {
            ((shortTable!![offset + (tableOffset.toLong() xor TABLE_KEY).toInt()].toLong() xor TABLE_KEY).toInt().toShort() +
                    (lengthSeed.toLong() xor TABLE_KEY).toInt()).toShort().toInt()
        }
    }
    // A length of 0 or below yields an empty string.
    if (length > 0) {
        // The characters are read backwards from this index. For example, offset 10 and length 3,
        // with a zero tableOffset term and no table flag, start at 11 and move down.
        counter.index = offset + length - 2 + (tableOffset.toLong() xor TABLE_KEY).toInt() + (if (fromTable) 1 else 0)
        // The first character comes from a reflective helper that gets the counter, builderKey,
        // builderSeed and builder. It sets counter.current and returns the builder, which is then
        // appended to.
        val target = unwrapCause {
            val method = MethodLookup.find(1851659315) ?: MethodLookup.resolve(
                143 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                View.getDefaultSize(0, 0) + 6,
                (28755 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                -802000467,
                false,
                lookupName(0, 0, 2),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
            )
            (method as Method).invoke(null, counter, builderKey, builderSeed, builder)
        }
        (target as StringBuilder).append(counter.current)
        // Every later character is built relative to the previous one, so an error in one step
        // shifts all the characters after it.
        counter.previous = counter.current
        var table = byteTable
        if (table != null) {
            val mapped = ByteArray(table.size)
            for (i in table.indices) {
                mapped[i] = (table[i].toLong() xor TABLE_KEY).toInt().toByte()
            }
            table = mapped
        }
        val hasTable = table != null
        // Starts at 1 because the first character has already been appended.
        counter.count = 1
        // Builds length - 1 more characters.
        while (counter.count < length) {
            if (!hasTable) {
                // The short path truncates value + shift to a Short before the XOR with mask. If
                // the previous code is 100 and that term comes to 2, the next code is 102.
                val value = (shortTable!![counter.index--].toLong() xor TABLE_KEY).toInt().toShort()
                counter.current = (counter.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
            } else {
                // The byte path does the same but truncates to a Byte, so the term stays in
                // -128..127.
                val value = (byteTable!![counter.index--].toLong() xor TABLE_KEY).toInt().toByte()
                counter.current = (counter.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
            }
            // Each new character is appended and then becomes the base for the next one.
            builder.append(counter.current)
            counter.previous = counter.current
            counter.count++
        }
    }
    // Returns an empty string when the length check failed, otherwise the full decoded text.
    return builder.toString()
}

// Builds the name under which a reflective helper is looked up.
private fun lookupName(start: Byte, size: Short, seed: Byte): String {
    // Builds a name as a running sum. The first byte is seed + 108, and each later byte adds the
    // next entry of nameBytes, starting at index 4 - start * 4.
    var index = 4 - start * 4
    var value = seed + 108
    val source = nameBytes
    // The loop ends when i reaches last, so size 0 writes one byte and returns without reading
    // nameBytes, while size -1 gives five bytes.
    val last = 0 - size * 4
    // The array holds 1 - size * 4 bytes, so a positive size would make the length zero or
    // negative.
    val bytes = ByteArray(1 - size * 4)
    var i = 0
    while (true) {
        bytes[i] = value.toByte()
        if (i == last) {
            // Each byte is masked to 0..255 and turned into a char, so every byte maps to exactly
            // one character.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        // The sum is an Int and is cut to a byte only when stored, so overflow wraps modulo 256.
        value += source[index]
        index++
        i++
    }
}
