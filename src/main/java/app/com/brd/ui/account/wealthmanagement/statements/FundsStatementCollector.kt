/*
 * Handles funds-statement ViewModel events. A Success event shows an OK dialog with the event's
 * message, a done button and a title picked by the selected item position. DownloadStatement asks
 * the fragment for its date-range dialog. Each title comes from decodeString, which builds its
 * output one char at a time. For each char it calls four helper methods resolved through
 * MethodLookup, and they share a CharIntHolder for the loop index and a returned value. decodeName
 * builds helper method names by summing increments from NAME_BYTES.
 */
package app.com.brd.ui.account.wealthmanagement.statements

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.reflect.CharIntHolder
import reflect.MethodLookup
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * These values are XORed into every char that decodeString produces. Each of the last three is
 * masked with KEY_MASK and narrowed before use.
 */
private const val KEY_LONG = 4970463725918451325L
private const val KEY_INT = -1873447299
private const val KEY_CHAR = '\u6339'
private const val KEY_MASK = 0x44faa26c9055767dL
/**
 * Source of the increments that decodeName adds to its running byte value.
 */
private val NAME_BYTES = byteArrayOf()

// Collector for ViewModel Events
internal class FundsStatementCollector(private val fragment: FundsStatementFragment) :
        FlowCollector<FundsStatementViewModel.Events> {
    override suspend fun emit(value: FundsStatementViewModel.Events) {
        when (value) {
            is FundsStatementViewModel.Events.Success -> {
                // Position 0 uses the first decodeString call, and any other value, null included,
                // uses the second. intern() returns the pooled instance of the result.
                DialogBox.ok(
                        msg = value.msg,
                        title = if (fragment.viewModel.selectedItemPosition.value == 0)
                            decodeString(charArrayOf(), charArrayOf(),
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    signOf(TypedValue.complexToFraction(0, 0f, 0f)),
                                    charArrayOf()).intern()
                        else decodeString(charArrayOf(), charArrayOf(),
                                ((ViewConfiguration.getTouchSlop() shr 8) + 22817).toChar(),
                                View.getDefaultSize(0, 0),
                                charArrayOf()).intern(),
                        buttonText = fragment.getString(R.string.done)
                ) {}.show(fragment.childFragmentManager)

            }
            FundsStatementViewModel.Events.DownloadStatement -> fragment.showDateRangeDialog()
        }
    }
}

// Same result as a three-way comparison with zero; NaN counts as negative.
private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

// Reflective calls report failures wrapped; rethrow the underlying cause when there is one.
private inline fun <T> unwrapping(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

/**
 * Works on copies, so the caller's key and table stay unchanged. key needs at least one element
 * and table at least three, or the patch steps throw. The loop also indexes key by index % 4.
 */
private fun decodeString(key: CharArray, data: CharArray, mask: Char, shift: Int, table: CharArray): String {
    val holder = CharIntHolder()
    val keyCopy = key.copyOf()
    val tableCopy = table.copyOf()
    keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
    tableCopy[2] = (tableCopy[2].code + shift).toChar()
    val result = CharArray(data.size)
    // holder.index is both the loop counter and an argument to the reflective helpers, so they see
    // the current position.
    holder.index = 0
    while (holder.index < data.size) {
        // Each helper is looked up by id in a cache first and resolved from the computed arguments
        // only on a miss. Failures surface as their underlying cause.
        val firstIndex = unwrapping {
            val method = MethodLookup.cached(-616750766) ?: MethodLookup.resolve(
                    362 - signOf(TypedValue.complexToFloat(0)),
                    signOf(TypedValue.complexToFraction(0, 0f, 0f)) + 6,
                    (48927 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                    1699824844, false, decodeName(14, 0, 0),
                    arrayOf<Class<*>>(Any::class.java))
            (method as Method).invoke(null, holder) as Int
        }
        // This second index chooses which slot of the key and table copies is rewritten in this
        // iteration.
        val secondIndex = unwrapping {
            val method = MethodLookup.cached(-2127209001) ?: MethodLookup.resolve(
                    KeyEvent.getModifierMetaStateMask().toByte() + 61,
                    TextUtils.getOffsetBefore("", 0) + 6,
                    (43249 - Color.argb(0, 0, 0, 0)).toChar(),
                    1062811721, false, "",
                    arrayOf<Class<*>>(Any::class.java))
            (method as Method).invoke(null, holder) as Int
        }
        // The key repeats every four chars. For example, index 5 reads keyCopy[1].
        val firstProduct = keyCopy[holder.index % 4].code * 32718
        val firstChar = tableCopy[firstIndex]
        // The return value is discarded. holder, which this helper receives, supplies the value
        // stored into the key below.
        unwrapping {
            val method = MethodLookup.cached(1900689338) ?: MethodLookup.resolve(
                    375 - Process.getElapsedCpuTime().sign,
                    ExpandableListView.getPackedPositionForGroup(0).sign + 6,
                    (View.combineMeasuredStates(0, 0) + 58976).toChar(),
                    -819572188, false, decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
            (method as Method).invoke(null, holder, firstProduct, firstChar.code)
        }
        val secondProduct = keyCopy[secondIndex].code * 32718
        val secondChar = tableCopy[firstIndex]
        // The mixed char replaces a table entry, so later iterations read the updated table.
        val mixed = unwrapping {
            val method = MethodLookup.cached(622277679) ?: MethodLookup.resolve(
                    448 - View.MeasureSpec.getMode(0),
                    5 - ExpandableListView.getPackedPositionChild(0L),
                    (SystemClock.elapsedRealtime().sign + 59490).toChar(),
                    -1686416975, false, decodeName(1, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
            (method as Method).invoke(null, secondProduct, secondChar.code) as Char
        }
        tableCopy[secondIndex] = mixed
        // The output char depends on this fresh key entry, not on the original key.
        keyCopy[secondIndex] = holder.value
        // Only the data char and the updated key entry change per iteration, and the three
        // constant terms are the same every time. toInt keeps the low 32 bits and toChar the low
        // 16.
        result[holder.index] = (data[holder.index].code.toLong() xor
                keyCopy[secondIndex].code.toLong() xor
                (KEY_LONG xor KEY_MASK) xor
                (KEY_INT.toLong() xor KEY_MASK).toInt().toLong() xor
                (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        holder.index++
    }
    return String(result)
}

/**
 * Returns 2 × length + 1 chars. The first is start × 4 + 66, and each next adds the following
 * NAME_BYTES entry, reading from offset × 3 + 4. For example, length 1 with start 0 and offset 0
 * gives 66, then 66 + source[4], then that plus source[5]. When length is 0, source is never read.
 */
private fun decodeName(start: Short, offset: Int, length: Byte): String {
    val source = NAME_BYTES
    var position = offset * 3 + 4
    var current = start * 4 + 66
    val last = length * 2
    val bytes = ByteArray(last + 1)
    var index = 0
    while (true) {
        bytes[index] = current.toByte()
        if (index == last) {
            // Masking with 0xff keeps bytes 0x80–0xFF as chars 128–255 instead of sign-extending
            // them.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        index++
        val next = source[position]
        position++
        current += next
    }
}
