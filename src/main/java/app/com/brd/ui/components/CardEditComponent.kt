/*
 * Shows one payee as a card with two faces that flips between them. The details face shows
 * initials, name, account number and bank label, and the edit face lets the user change the name.
 * The constructor fills the details face and wires clicks to two rotation animations that swap the
 * faces halfway and report the face now shown through onFlip. Results leave only through
 * onNameChange and onDelete, while setName and setState let the owner push a name or face back
 * without animation. Some bank label text is built at runtime by decode, which calls methods
 * looked up by names from decodeName.
 */
package app.com.brd.ui.components

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.lifecycle.Lifecycle
import app.com.brd.App
import app.com.brd.R
import app.com.brd.utils.NoLeadingSpaceInputFilter
import app.com.brd.utils.extensions.isStarted
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.setAlphaNumericInputType
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.utils.inputfilters.SingleSpaceInputFilter
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Length of each half of a flip, so one full flip takes two of these, 600 ms.
 */
private const val TRANSITION_TIME_IN_MILLIS = 300L

/**
 * decode reads the char at offset + index from this array for each output char.
 */
private val ENCODED_CHARS = charArrayOf()
/**
 * Passed unchanged as the third argument to the second method resolved in decode, for every char.
 */
private const val DECODE_KEY = 8922331487006315947L
/**
 * decodeName adds these bytes one by one to a running value to build each byte of a method name.
 */
private val NAME_DATA = byteArrayOf()

/**
 * Decodes an embedded string of [length] chars starting at [offset] in [ENCODED_CHARS],
 * using helper methods resolved through [MethodLookup].
 */
private fun decode(offset: Int, key: Char, length: Int): String {
    // The loop counter is kept in this holder, not a local var, because it is handed to a resolved
    // method that advances it.
    val holder = IntHolder()
    val values = LongArray(length)
    holder.value = 0
    // Nothing in this loop changes holder.value except the third resolved call, so the loop ends
    // only once that call moves it up to length.
    while (holder.value < length) {
        val index = holder.value
        val source = ENCODED_CHARS[offset + index]
        val mixed = try {
            // A cached method is used when MethodLookup returns one; otherwise it is resolved from
            // these arguments and a name from decodeName.
            val method = MethodLookup.cached(-723015336) ?: MethodLookup.resolve(
                Drawable.resolveOpacity(0, 0) + 112,
                6 - KeyEvent.keyCodeFromString(""),
                (Process.myPid() shr 22).toChar(),
                1787546822,
                false,
                decodeName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.java)
            )
            (method as Method).invoke(null, source.code) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in an InvocationTargetException, so
            // the cause is rethrown to surface the real error.
            throw e.cause ?: e
        }
        val decoded = try {
            // Takes the result of the first call, the char's index, DECODE_KEY and the key char's
            // code, and returns the decoded value for this position.
            val method = MethodLookup.cached(-1106379734) ?: run {
                val length2 = PointF.length(0.0f, 0.0f)
                MethodLookup.resolve(
                    535 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    TextUtils.getOffsetAfter("", 0) + 3,
                    (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1).toChar(),
                    6396340,
                    false,
                    decodeName(0, 0, 1),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, mixed, index.toLong(), DECODE_KEY, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[index] = decoded
        try {
            val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                TextUtils.indexOf("", "") + 414,
                9 - MotionEvent.axisFromString(""),
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                21696264,
                false,
                decodeName(0, 0, 2),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // A second pass turns the stored longs into chars, again stepping holder through the same
    // advancing method.
    val chars = CharArray(length)
    holder.value = 0
    while (holder.value < length) {
        // toInt().toChar() keeps only the low 16 bits of each decoded long.
        chars[holder.value] = values[holder.value].toInt().toChar()
        try {
            val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 414,
                Color.red(0) + 10,
                TextUtils.getTrimmedLength("").toChar(),
                21696264,
                false,
                decodeName(0, 0, 2),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(chars)
}

/** Rebuilds a method name from [NAME_DATA]; bytes are widened to chars with a zero high byte. */
private fun decodeName(start: Int, offset: Byte, seed: Byte): String {
    // out holds 1 - 2 * start bytes, so start must be 0 or negative; with start 0 the array holds
    // a single byte.
    val doubled = start * 2
    var index = 3 - offset * 3
    val data = NAME_DATA
    // The first output byte is seed * 2 + 105 truncated to a byte, so with start 0 the loop
    // returns before reading data.
    var current = seed * 2 + 105
    val out = ByteArray(1 - doubled)
    val last = 0 - doubled
    var position = -1
    while (true) {
        position++
        out[position] = current.toByte()
        index++
        if (position == last) {
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        // Each later byte is the previous one plus the next data byte, reading from index 4 onward
        // when offset is 0.
        current += data[index]
    }
}

/**
 * The binding must contain both detailsCard and editCard; their visibility marks which face is
 * current. Every view change is skipped or guarded while lifeCycle is not started, except
 * setState(false).
 */
class CardEditComponent(
    private val lifeCycle: Lifecycle,
    private val binding: ComponentPayeeDetailsBinding,
    private val name: String,
    private val accountNo: String,
    private val companyName: String,
    private val isAccountRaastMobileNumber: Boolean = false,
    private val isAccountRaast: Boolean = false,
    private val lblAccountNo: String = App.getString(R.string.account_number),
    private val lblBankName: String = App.getString(R.string.bank_name),
    private val onDelete: () -> Unit,
    private val onNameChange: (String) -> Unit,
    private val gradient: Int = R.drawable.gradient_rec_bubblegum_peach,
    private val onFlip: ((Boolean) -> Unit)? = null,
) {
    init {
        binding.nameInitials.text = name.toTitleCase().initials()
        binding.payeeName.text = name.toTitleCase()
        binding.accountNumber.text = accountNo
        // The mobile-number flag wins over the plain flag: when it is set, the label is decoded
        // text alone and companyName is not shown.
        binding.bankName.text = if (isAccountRaastMobileNumber) {
            decode(
                ViewConfiguration.getEdgeSlop() shr 16,
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                (KeyEvent.getMaxKeyCode() shr 16) + 5
            ).intern()
        } else if (isAccountRaast) {
            // When only isAccountRaast is set, decoded text is appended to companyName.
            companyName + decode(
                (ViewConfiguration.getTouchSlop() shr 8) + 5,
                Drawable.resolveOpacity(0, 0).toChar(),
                10 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            ).intern()
        } else companyName
        binding.lblAccountNumber.text = lblAccountNo
        binding.gradientView.setBackgroundResource(gradient)
        binding.lblBankName.text = lblBankName

        binding.editName.setAlphaNumericInputType()
        // The filters apply in order, first to reject a leading space and then to collapse
        // repeated spaces.
        binding.editName.filters = arrayOf(NoLeadingSpaceInputFilter(), SingleSpaceInputFilter())

        binding.btnDone.setSingleClickListener {
            val value = binding.editName.text.toString()
            // A blank name keeps the edit face open and refocuses the field, without calling
            // onNameChange.
            if (value.isNotBlank()) {
                // An unchanged name still flips back but fires no callback. payeeName is not
                // updated here; the displayed name changes only through setName.
                if (value != name) {
                    onNameChange(value)
                }
                flipCardForSave()
            } else {
                binding.editName.requestFocus()
            }
        }
        // Cancel flips back without reading the field, so the typed text is discarded from view.
        binding.btnCancel.setSingleClickListener {
            flipCardForSave()
        }
        binding.delete.setSingleClickListener {
            onDelete()
        }
        binding.edit.setSingleClickListener {
            // The field is prefilled from the shown title-cased name, not from the constructor's
            // raw name.
            binding.editName.setText(binding.payeeName.text)
            flipCardForEdit()
        }

    }

    /**
     * Updates only the details face; the edit field is refilled from payeeName on the next edit
     * click.
     */
    fun setName(newName: String) {
        with(binding) {
            nameInitials.text = newName.toTitleCase().initials()
            payeeName.text = newName.toTitleCase()
        }
    }

    private fun flipCardForEdit() {
        binding.editName.error = null

        if (lifeCycle.isStarted) {
            binding.root.let {
                // Camera distance scales with the current width, so the perspective of the
                // rotation stays proportional to the card size.
                it.cameraDistance = it.width * 19f
                // The first half turns the card edge-on at -90 degrees, where neither face is
                // visible, so the faces can swap unseen.
                it.animate()
                    .withLayer()
                    .rotationY(-90f)
                    .setDuration(TRANSITION_TIME_IN_MILLIS)
                    .withEndAction {
                        if (lifeCycle.isStarted) {
                            binding.detailsCard.invisible()
                            binding.editCard.visible()
                            // Jumping to +90 before rotating to 0 makes the card keep turning the
                            // same way instead of rocking back.
                            it.rotationY = 90f
                            onFlip?.invoke(true)
                            it.animate()
                                .withLayer()
                                .rotationY(0f)
                                .setDuration(TRANSITION_TIME_IN_MILLIS)
                                .withEndAction {
                                    // Focus, keyboard and cursor are set only after the turn ends,
                                    // placing the cursor at the end of the prefilled name.
                                    if (lifeCycle.isStarted) {
                                        binding.editName.requestFocus()
                                        binding.editName.showKeyboard()
                                        binding.editName.setSelection(binding.payeeName.text.length)
                                    }
                                }
                                .start()
                        }
                    }
                    .start()
            }
        }
    }

    /**
     * Mirrors flipCardForEdit with opposite angles, and hides the keyboard before the animation
     * starts.
     */
    private fun flipCardForSave() {
        if (!lifeCycle.isStarted)
            return
        binding.root.hideKeyboard()
        binding.root.let {
            it.cameraDistance = it.width * 19f
            it.animate()
                .withLayer()
                .rotationY(90f)
                .setDuration(TRANSITION_TIME_IN_MILLIS)
                .withEndAction {
                    // Only the face swap and onFlip are guarded here; the reset to -90 and the
                    // second half run even if the lifecycle has stopped.
                    if (lifeCycle.isStarted) {
                        binding.detailsCard.visible()
                        binding.editCard.invisible()
                        onFlip?.invoke(false)
                    }
                    it.rotationY = -90f
                    it.animate()
                        .withLayer()
                        .rotationY(0f)
                        .setDuration(TRANSITION_TIME_IN_MILLIS)
                        .withEndAction {
                            if (lifeCycle.isStarted) {
                                // Hides the keyboard again once the turn completes, in case it
                                // reappeared during the animation.
                                it.hideKeyboard()
                            }
                        }
                        .start()
                }
                .start()
        }
    }

    /**
     * Switches faces at once, with no animation and no onFlip call. Entering edit mode is skipped
     * unless the lifecycle is started, and it does not prefill editName.
     */
    fun setState(editing: Boolean) { if (editing) {
        if (lifeCycle.isStarted) {
            binding.detailsCard.invisible()
            binding.editCard.visible()
            binding.editName.requestFocus()
            binding.editName.showKeyboard()
            binding.editName.setSelection(binding.payeeName.text.length)
        }
    } else {
        // Showing the details face applies in any lifecycle state.
        binding.detailsCard.visible()
        binding.editCard.invisible()
    } }

}
