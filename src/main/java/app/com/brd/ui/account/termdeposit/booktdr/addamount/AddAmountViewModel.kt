/*
 * Reads a TDRDataModel from the SavedStateHandle once at construction, exposes it as LiveData and
 * checks the amount the user enters before moving on. onProceedToPayClicked parses that amount and
 * sends either an error message or a copy of the model carrying the amount into a channel, which
 * the screen collects through getAmountCommentEvents. The saved-state key is not a literal: the
 * companion's decode builds it at runtime by calling methods resolved through MethodLookup, with
 * methodName supplying their names, so the key depends on what those methods return.
 */
package app.com.brd.ui.account.termdeposit.booktdr.addamount

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

class AddAmountViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The key is built by decode before the lookup; if no value is stored under it, the !! makes
     * construction of the view model throw a NullPointerException.
     */
    private val _data = savedStateHandle.get<TDRDataModel>(
        decode(
            ExpandableListView.getPackedPositionChild(0L) + 179,
            charArrayOf(),
            4 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
            4 + TypedValue.complexToFloat(0).compareTo(0.0f),
            false
        ).intern()
    )!!
    /**
     * Seeded once with the model; no shown code posts a new value, so later copies with an amount
     * reach the UI only through the events channel.
     */
    private val data: LiveData<TDRDataModel> = MutableLiveData<TDRDataModel>(_data)

    fun getData(): LiveData<TDRDataModel> = data

    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends until a
     * collector takes the event.
     */
    private val amountCommentEventsChannel = Channel<AmountCommentEvents>()

    /**
     * receiveAsFlow hands each event to a single collector, so two collectors would split events
     * between them rather than both receiving every one.
     */
    private val amountCommentEvents = amountCommentEventsChannel.receiveAsFlow()

    fun getAmountCommentEvents() = amountCommentEvents

    sealed class AmountCommentEvents {
        data class ShowErrorMessage(val msg: String) : AmountCommentEvents()
        data class NavigateToReview(val model: TDRDataModel) : AmountCommentEvents()
        data class ProceedToNavigate(val model: TDRDataModel) : AmountCommentEvents()
    }

    /**
     * Commas are stripped before parsing, so "1,250.50" becomes 1250.5 and navigates to review;
     * "", "abc", "0" and "-5" all fail the check, because an unparsable value falls back to 0.0.
     */
    fun onProceedToPayClicked(amount: String) = vmScopeLaunch {

        if (amount.isNullOrEmpty() || (amount.replace(",", "").toDoubleOrNull() ?: 0.0) <= 0)  {
            amountCommentEventsChannel.send(AmountCommentEvents.ShowErrorMessage("minimum amount cant be entered as 0"))
            return@vmScopeLaunch
        } else {
            amountCommentEventsChannel.send(AmountCommentEvents.NavigateToReview(_data.copy(amount = amount.replace(",", "").toDouble())))
        }


    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 95
        private var stepCounter = 0
        private val stepSeed = 1
        private val charKey = -1215772569

        // Restores an encoded string: shifts each char, maps it through a looked-up method,
        // then optionally rotates and reverses the result.
        private fun decode(base: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // The holder carries the loop index and current char, and it is passed to the invoked
            // methods, so they read and change the same position this loop uses.
            val holder = PositionHolder()
            var chars = CharArray(length)
            holder.position = 0
            while (holder.position < length) {
                holder.value = encoded[holder.position]
                // Each encoded char is first offset by base, then replaced by what the looked-up
                // two-int method returns for it together with charKey.
                chars[holder.position] = (base + holder.value.code).toChar()
                val position = holder.position
                val mapped = try {
                    val method = MethodLookup.cached(590080652) ?: MethodLookup.resolve(
                        447 - TextUtils.lastIndexOf("", '0', 0),
                        5 - TextUtils.lastIndexOf("", '0', 0),
                        (59491 - TextUtils.getTrimmedLength("")).toChar(),
                        -1656254702,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, chars[position].code, charKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception thrown by the target in an
                    // InvocationTargetException; rethrowing its cause surfaces the original error.
                    throw e.cause ?: e
                }
                chars[position] = mapped
                try {
                    val seed = (nameSeed and 1).toByte()
                    val next = (seed - 1).toByte()
                    // nameSeed is 95, so seed is 1 and next is 0; these give methodName a one-byte
                    // result.
                    val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                        508 - (KeyEvent.getMaxKeyCode() shr 16),
                        3 - KeyEvent.keyCodeFromString(""),
                        (Color.blue(0) + 22441).toChar(),
                        1554761600,
                        false,
                        methodName(seed.toInt(), next.toInt(), next.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    // Nothing else in this loop advances holder.position, so the loop ends only
                    // through the invoked method changing it.
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: for length 5 and shift 2, "abcde" becomes "cdeab";
            // a shift equal to length leaves the chars unchanged.
            if (rotation > 0) {
                stepCounter = (stepSeed + 69) % 128
                holder.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // The copy is needed because both arraycopy calls read the original order while
                // overwriting chars.
                System.arraycopy(copy, 0, chars, length - holder.shift, holder.shift)
                System.arraycopy(copy, holder.shift, chars, 0, length - holder.shift)
            }
            // stepSeed is a constant 1, so step is always 66 and the else branch below is the one
            // that runs.
            if (reverse) {
                stepCounter = (stepSeed + 125) % 128
                val reversed = CharArray(length)
                holder.position = 0
                while (holder.position < length) {
                    val step = stepSeed + 65
                    stepCounter = step % 128
                    if (step % 2 != 0) {
                        reversed[holder.position] = chars[(length shr holder.position) / 0]
                        try {
                            val seed = (nameSeed and 1).toByte()
                            val next = (seed - 1).toByte()
                            val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                                508 - View.resolveSizeAndState(0, 0, 0),
                                TypedValue.complexToFloat(0).compareTo(0.0f) + 3,
                                (TextUtils.indexOf("", '0', 0, 0) + 22442).toChar(),
                                1554761600,
                                false,
                                methodName(seed.toInt(), next.toInt(), next.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Fills reversed from the end of chars, so position 0 takes the last char
                        // and position length-1 the first.
                        reversed[holder.position] = chars[length - holder.position - 1]
                        try {
                            val seed = (nameSeed and 1).toByte()
                            val next = (seed - 1).toByte()
                            val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                                508 - View.resolveSizeAndState(0, 0, 0),
                                3 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 22441).toChar(),
                                1554761600,
                                false,
                                methodName(seed.toInt(), next.toInt(), next.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The reversed buffer replaces chars only after it is fully filled, since it reads
                // from chars throughout.
                chars = reversed
            }
            return String(chars)
        }

        // Builds the name of a looked-up method from the seed bytes.
        private fun methodName(i: Int, i1: Int, s: Short): String {
            // With i, i1 and s all 0 (or i 1), size is 1 and current is 99 - i, so the loop writes
            // one byte and returns before reading nameBytes.
            var current = 99 - i
            val size = 1 - s * 2
            var index = i1 * 3 + 4
            val bytes: ByteArray? = nameBytes
            val out = ByteArray(size)
            var count = 0
            // nameBytes is a non-null empty array here, so this adjustment is skipped.
            if (bytes == null) {
                index++
                current = -current + size
            }
            // Each further byte would come from subtracting the next nameBytes entry from the
            // previous value; with size 1 the return happens first.
            while (true) {
                out[count] = current.toByte()
                if (++count == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = bytes!![index]
                index++
                current = -b + current
            }
        }
    }
}
