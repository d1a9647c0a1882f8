/*
 * Holds the credit-card accounts a user can choose from and reports the chosen one as a one-shot
 * event. At construction it copies the session's credit cards whose type description matches a
 * string built by decode. onContinueClick then sends the card at selectedAccountPosition through a
 * channel exposed as chooseCreditCardAccount. CardType carries that card and supplies data-class
 * style equality, copy and toString. Each companion has its own decode, which shifts, maps,
 * rotates and reverses chars, calling methods obtained through MethodLookup by names from
 * lookupName and sharing an IntTriple with them as loop state.
 */
package app.com.brd.ui.account.whtstatement.creditcard.choosecard

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method

class ListOfCreditCardViewModel : BaseViewModel() {
    /**
     * Created with default capacity, so it is a rendezvous channel: send suspends until a
     * collector of chooseCreditCardAccount takes the event, and each event reaches only one
     * collector.
     */
    private val channel = Channel<ChooseCreditCardAccountEvents>()
    /**
     * receiveAsFlow lets the UI collect events as a Flow; an event sent before anyone collects
     * waits in send rather than being dropped.
     */
    val chooseCreditCardAccount: Flow<ChooseCreditCardAccountEvents> = channel.receiveAsFlow()
    /**
     * Filled once from the init block, so later changes to UserSession.creditCards are not picked
     * up by this list.
     */
    var creditCards: ArrayList<AccountInfo> = arrayListOf()
    /**
     * Index into creditCards of the card onContinueClick will send; it starts at 0, the first
     * matching card.
     */
    val selectedAccountPosition: MutableStateFlow<Int> = MutableStateFlow(0)

    init {
        getCreditCardsList()
    }

    private fun getCreditCardsList() {
        // addAll appends the matches in the session's order, so selectedAccountPosition indexes
        // this filtered list, not UserSession.creditCards; the comparison string comes from decode
        // and is interned.
        creditCards.addAll(UserSession.creditCards.filter { model ->
            model.accountTypeDesc == decode(
                Color.rgb(0, 0, 0) + 16777315,
                charArrayOf(),
                Color.alpha(0) + 19,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 8,
                false
            ).intern()
        })
    }

    fun onContinueClick() {
        // The position is read inside the launched block, so the value used is the one current
        // when the block runs; it must be a valid index into creditCards or the lookup throws.
        vmScopeLaunch {
            channel.send(
                ChooseCreditCardAccountEvents.CardType(
                    creditCards[selectedAccountPosition.value]
                )
            )
        }
    }

    sealed class ChooseCreditCardAccountEvents {
        /**
         * Event carrying the chosen AccountInfo; destructuring, copy, equality and hashing are
         * written by hand to behave like a data class over model.
         */
        class CardType(val model: AccountInfo) : ChooseCreditCardAccountEvents() {

            operator fun component1(): AccountInfo = model

            /**
             * Returns a new CardType, reusing the current model unless another is passed.
             */
            fun copy(model: AccountInfo = this.model): CardType = CardType(model)

            /**
             * The text is a decoded prefix, then the model's own toString, then a decoded suffix,
             * all built by this class's companion decode rather than the view model's.
             */
            override fun toString(): String {
                val model = this.model
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val prefix = decode(
                    218 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                    charArrayOf(),
                    14 - TextUtils.indexOf("", '0', 0, 0),
                    KeyEvent.keyCodeFromString("") + 13,
                    false
                ).intern()
                val builder = StringBuilder(prefix).append(model)
                return builder.append(
                    decode(
                        ImageFormat.getBitsPerPixel(0) + 164,
                        charArrayOf('\u0000'),
                        1 - ExpandableListView.getPackedPositionGroup(0L),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 1,
                        true
                    ).intern()
                ).toString()
            }

            /**
             * Agrees with equals: two CardTypes with equal models give the same hash.
             */
            override fun hashCode(): Int = model.hashCode()

            /**
             * Identity short-circuits, any non-CardType including null is unequal, and otherwise
             * equality is delegated to model.equals.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is CardType) {
                    return false
                }
                return model == other.model
            }

            private companion object {
                /**
                 * Second argument given to the char-mapping method; it differs from the outer
                 * companion's key, so the two decode routines can map the same input differently.
                 */
                const val DECODE_KEY = -1215772591
                val NAME_TABLE = byteArrayOf()

                // Shifts each char by the offset, maps it through a reflectively loaded
                // method, then optionally rotates and reverses the result.
                fun decode(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
                    // The IntTriple is both the loop counter and the object handed to the second
                    // reflective method, which receives it as both of its arguments.
                    val state = IntTriple()
                    var chars = CharArray(length)
                    state.index = 0
                    // The loop body never increments state.index itself; the loop ends only
                    // because the second invoked method changes state, so that method must move
                    // index forward on every call.
                    while (state.index < length) {
                        state.current = data[state.index].code
                        // First step: each input char is shifted by offset, so offset 5 and input
                        // code 65 give code 70 before mapping.
                        chars[state.index] = (offset + state.current).toChar()
                        val position = state.index
                        val encoded = chars[position]
                        try {
                            // Falls back to MethodLookup.load, with a name from lookupName and two
                            // int parameter types, when find yields null; the method is called
                            // statically with the char code and DECODE_KEY and its result must be
                            // a Char.
                            var method: Any? = MethodLookup.find(590080652)
                            if (method == null) {
                                method = MethodLookup.load(
                                    448 - KeyEvent.getDeadChar(0, 0),
                                    6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 59491).toChar(),
                                    -1656254702,
                                    false,
                                    lookupName(0, 1, 0),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            chars[position] = (method as Method).invoke(null, encoded.code, DECODE_KEY) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps exceptions thrown by the invoked method, so the
                            // cause is rethrown when present to surface that method's own
                            // exception; failures without a cause, such as a bad cast, are
                            // rethrown unchanged.
                            throw e.cause ?: e
                        }
                        try {
                            var method: Any? = MethodLookup.find(-490233314)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = MethodLookup.load(
                                    508 - TextUtils.indexOf("", "", 0, 0),
                                    Color.rgb(0, 0, 0) + 16777219,
                                    (22441 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                    1554761600,
                                    false,
                                    lookupName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    if (rotation > 0) {
                        state.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        // Left-rotates by rotation: for "ABCDE" and rotation 2, copy[0..2) "AB"
                        // lands at index 3 and copy[2..5) "CDE" at index 0, giving "CDEAB";
                        // rotation must not exceed length.
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                    }
                    // Reversal runs after rotation, so "CDEAB" becomes "BAEDC"; like the first
                    // loop, it relies on the invoked method to advance state.index.
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.index = 0
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1]
                            try {
                                var method: Any? = MethodLookup.find(-490233314)
                                if (method == null) {
                                    method = MethodLookup.load(
                                        Color.red(0) + 508,
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                                        (22441 - Color.argb(0, 0, 0, 0)).toChar(),
                                        1554761600,
                                        false,
                                        lookupName(0, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        chars = reversed
                    }
                    return String(chars)
                }

                // Builds the name of a reflectively loaded method from the table.
                fun lookupName(sizeFactor: Int, seed: Int, start: Int): String {
                    // Each byte is the previous one minus the next NAME_TABLE entry, starting from
                    // seed + 98 and reading the table from 4 - start * 3; toByte keeps the low
                    // eight bits and ISO-8859-1 turns each byte into one char.
                    var value = seed + 98
                    var position = 4 - start * 3
                    val size = sizeFactor * 4
                    // The buffer holds 1 - sizeFactor * 4 bytes and the loop stops at index -size,
                    // so sizeFactor 0, used by every call in this file, yields one byte and
                    // returns before NAME_TABLE is read, while sizeFactor -1 would yield five
                    // bytes.
                    val bytes = ByteArray(1 - size)
                    val last = 0 - size
                    var index = 0
                    while (true) {
                        bytes[index] = value.toByte()
                        if (index == last) {
                            return String(bytes, Charsets.ISO_8859_1)
                        }
                        val step = NAME_TABLE[position]
                        index++
                        position++
                        value += -step
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Key for the view model's own decode, used by getCreditCardsList; CardType.toString
         * resolves decode to its nested companion instead.
         */
        const val DECODE_KEY = -1215772628
        val NAME_TABLE = byteArrayOf()

        // Shifts each char by the offset, maps it through a reflectively loaded
        // method, then optionally rotates and reverses the result.
        fun decode(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // Same algorithm as CardType's decode: shift by offset, map each char through the
            // method found under 590080652 with this DECODE_KEY, let the second method advance
            // state, then rotate and reverse.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index].code
                chars[state.index] = (offset + state.current).toChar()
                val position = state.index
                val encoded = chars[position]
                try {
                    var method: Any? = MethodLookup.find(590080652)
                    if (method == null) {
                        method = MethodLookup.load(
                            448 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            TextUtils.getTrimmedLength("") + 6,
                            (AndroidCharacter.getMirror('0').code + 59443).toChar(),
                            -1656254702,
                            false,
                            lookupName(0, 0, 1),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    chars[position] = (method as Method).invoke(null, encoded.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // As in the nested decode, the cause of a wrapped reflective exception is
                    // rethrown so callers see the invoked method's own error.
                    throw e.cause ?: e
                }
                try {
                    // Uses the same lookup id, name source lookupName(0, 0, 0) and parameter types
                    // as the index-advancing call in the nested decode.
                    var method: Any? = MethodLookup.find(-490233314)
                    if (method == null) {
                        method = MethodLookup.load(
                            508 - View.MeasureSpec.getMode(0),
                            2 - Process.getGidForName(""),
                            (22441 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            1554761600,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method: Any? = MethodLookup.find(-490233314)
                        if (method == null) {
                            method = MethodLookup.load(
                                Gravity.getAbsoluteGravity(0, 0) + 508,
                                3 - View.resolveSize(0, 0),
                                (22441 - Color.alpha(0)).toChar(),
                                1554761600,
                                false,
                                lookupName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Builds the name of a reflectively loaded method from the table.
        fun lookupName(start: Int, sizeFactor: Int, seed: Int): String {
            // Parameters come as start, sizeFactor, seed, and table start and byte count scale by
            // 2 rather than 3 and 4: the buffer holds 1 - sizeFactor * 2 bytes, so sizeFactor 0
            // again gives a single byte of seed + 98 and never reads NAME_TABLE.
            var value = seed + 98
            var position = 4 - start * 2
            val size = sizeFactor * 2
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = NAME_TABLE[position]
                index++
                value = -step + value
                position++
            }
        }
    }
}
