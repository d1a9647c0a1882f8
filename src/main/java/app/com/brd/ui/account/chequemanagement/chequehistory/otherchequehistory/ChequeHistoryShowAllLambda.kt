// SuspendLambda and Result.throwOnFailure are internal to the Kotlin runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda of arity 1 whose body, when started, calls showAllData on the captured
 * fragment's viewModel and completes with Unit. create carries the fragment into each new copy.
 */
internal class ChequeHistoryShowAllLambda(private val fragment: ChequeHistoryFragment, completion: Continuation<Any?>?) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * Coroutine state. Nothing in this class assigns it, so it stays 0.
     */
    var label = 0

    /**
     * Starts one run: a copy bound to the continuation by create is driven with a successful Unit
     * result, and its return value is passed back unchanged.
     */
    fun invoke(continuation: Continuation<Unit>): Any? {
        val step = ChequeHistoryShowAllLambda.carryOutSeedStorage + 71
        ChequeHistoryShowAllLambda.rollOutSeedStorage = step % 128
        val result = (create(continuation) as ChequeHistoryShowAllLambda).invokeSuspend(Result.success(Unit))
        val next = ChequeHistoryShowAllLambda.rollOutSeedStorage + 83
        ChequeHistoryShowAllLambda.carryOutSeedStorage = next % 128
        return result
    }

    /**
     * p1 must be a Continuation<Unit>; otherwise the cast fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val step = ChequeHistoryShowAllLambda.carryOutSeedStorage + 95
        ChequeHistoryShowAllLambda.rollOutSeedStorage = step % 128
        val parity = step % 2
        val result = invoke(p1 as Continuation<Unit>)
        if (parity != 0) {
            val zero = 64 / 0
        }
        return result
    }

    /**
     * Each run gets its own instance, so label is never shared between runs.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val re = ChequeHistoryShowAllLambda(fragment, completion as Continuation<Any?>)
        val step = ChequeHistoryShowAllLambda.carryOutSeedStorage + 83
        ChequeHistoryShowAllLambda.rollOutSeedStorage = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return re
    }

    /**
     * No suspending call is made, so the body finishes on its first resume.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = ChequeHistoryShowAllLambda.carryOutSeedStorage + 11
        ChequeHistoryShowAllLambda.rollOutSeedStorage = step % 128
        if (step % 2 != 0) {
            COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        COROUTINE_SUSPENDED
        if (label == 0) {
            // A failed result is rethrown here, before showAllData is reached.
            result.throwOnFailure()
            fragment.viewModel.showAllData()
            val re = Unit
            val next = ChequeHistoryShowAllLambda.carryOutSeedStorage + 81
            ChequeHistoryShowAllLambda.rollOutSeedStorage = next % 128
            if (next % 2 != 0) {
                val zero = 36 / 0
            }
            return re
        }
        // Reached only with a non-zero label; the IllegalStateException message comes from
        // decryptText. For a scroll bar size under 256 the shift gives 0, which makes base 127.
        val encoded = byteArrayOf()
        val base = 127 - (ViewConfiguration.getScrollBarSize() shr 8)
        val out = arrayOfNulls<Any>(1)
        decryptText(encoded, null, base, null, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    companion object {
        private val encryptText = byteArrayOf()
        private val dataSize = 169
        private var carryOutSeedBuilder = 0
        private var rollOutSeedBuilder = 1
        private var rollOutSeedStorage = 0
        private var carryOutSeedStorage = 1
        /**
         * The alphabet that decryptText indexes into. When it is non-null, each char is first
         * remapped through a reflective int-to-char helper into a local copy.
         */
        private var rollUndoSeedStorage: CharArray? = charArrayOf()
        /**
         * Key passed to a reflective helper whose int result becomes the shift applied to every
         * decoded char.
         */
        private var rollUndoSeedBuilder = 2083946304
        /**
         * Together with setBorderX, this flag picks the decoding branch. Both are private vars
         * that nothing in this class reassigns, so both stay true and the encoded-byte branch is
         * the one taken.
         */
        private var setTextValue: Boolean = true
        private var setBorderX: Boolean = true

        // Builds the name of a reflectively resolved helper from the byte table.
        private fun decryptString(index: Int, key: Short, size: Int): String {
            // Works like the byte builder in the date-range lambda, but subtracts. view starts at
            // 116 - index * 4 and offset at key * 3 + 4, and each later byte is the previous value
            // minus the next table entry. With size 0 it returns a one-character string without
            // touching the table.
            var view = 116 - index * 4
            var offset = key * 3 + 4
            val last = size * 4
            val tab = ChequeHistoryShowAllLambda.encryptText
            val bytes = ByteArray(last + 1)
            var i: Int
            if (tab == null) {
                view = -view + last
                offset++
                i = 0
            } else {
                i = 0
            }
            while (true) {
                bytes[i] = view.toByte()
                if (i == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                view = -tab[offset] + view
                offset++
            }
        }

        // Decodes a protected message into out[0]; the helpers it needs are resolved by reflection.
        private fun decryptText(encoded: ByteArray, indices: IntArray?, base: Int, encodedChars: CharArray?, out: Array<Any?>) {
            val state = IntPair()
            // The stored alphabet is never modified. The local alphabet is rebound to the remapped
            // copy, so all later lookups use the mapped chars.
            var alphabet = ChequeHistoryShowAllLambda.rollUndoSeedStorage
            if (alphabet != null) {
                val step = ChequeHistoryShowAllLambda.rollOutSeedBuilder + 9
                ChequeHistoryShowAllLambda.carryOutSeedBuilder = step % 128
                val length: Int
                val mapped: CharArray
                if (step % 2 != 0) {
                    length = alphabet.size
                    mapped = CharArray(length)
                } else {
                    length = alphabet.size
                    mapped = CharArray(length)
                }
                // One reflective call is made per alphabet char; an empty alphabet makes no calls
                // and yields an empty copy.
                for (position in 0 until length) {
                    val symbol = alphabet[position]
                    val mappedSymbol = try {
                        val args = arrayOf<Any?>(symbol.code)
                        // A Method is loaded only when none comes back for the id. It takes a
                        // single int, the char code.
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            method = MethodLookup.load(48 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    6 - View.MeasureSpec.getMode(0), TextUtils.getOffsetAfter("", 0).toChar(),
                                    -1965636913, false, "", arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the helper's own exception, unwrapped from
                        // InvocationTargetException, or e itself when there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedSymbol
                }
                alphabet = mapped
            }
            // shift is computed once per call and is then added to or subtracted from each output
            // char.
            val key = ChequeHistoryShowAllLambda.rollUndoSeedBuilder
            val shift = try {
                val args = arrayOf<Any?>(key)
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val first = 535 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                    val second = View.MeasureSpec.getSize(0) + 3
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    val third = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar()
                    val seed = ChequeHistoryShowAllLambda.encryptText[1]
                    val next = (seed - 1).toByte()
                    method = MethodLookup.load(first, second, third, 1592218633, false,
                            decryptString(seed.toInt(), next.toShort(), next.toInt()), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The output length is encoded.size. This branch returns from inside its loop, so the
            // setTextValue and indices branches run only when setBorderX is false.
            if (ChequeHistoryShowAllLambda.setBorderX) {
                val step = ChequeHistoryShowAllLambda.rollOutSeedBuilder + 33
                ChequeHistoryShowAllLambda.carryOutSeedBuilder = step % 128
                state.length = encoded.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (true) {
                    if (state.index >= state.length) {
                        out[0] = String(decoded)
                        return
                    }
                    // rollOutSeedBuilder starts at 1 and is only ever read in this class, so
                    // loopStep is 70. That is even, so each iteration takes the else branch.
                    val loopStep = ChequeHistoryShowAllLambda.rollOutSeedBuilder + 69
                    ChequeHistoryShowAllLambda.carryOutSeedBuilder = loopStep % 128
                    if (loopStep % 2 != 0) {
                        decoded[state.index] = (alphabet!![encoded[state.length ushr state.index] % base].code + shift).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = KeyEvent.getModifierMetaStateMask().toByte() + 297
                                val second = 5 - KeyEvent.getModifierMetaStateMask().toByte()
                                val scale = TypedValue.complexToFloat(0)
                                val third = (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1).toChar()
                                val seed = (ChequeHistoryShowAllLambda.encryptText[1] - 1).toByte()
                                method = MethodLookup.load(first, second, third, 2069550276, false,
                                        decryptString(seed.toInt(), seed.toShort(), seed.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads encoded in reverse; with length 3, index 0 uses encoded[2]. base
                        // is added to the byte to pick an alphabet entry, and shift is subtracted
                        // from that entry's code.
                        decoded[state.index] = (alphabet!![encoded[state.length - 1 - state.index] + base].code - shift).toChar()
                        // state.index is not incremented in this loop. Progress relies on this
                        // helper, given state twice, advancing it, and the exit check above ends
                        // the loop once index reaches length.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = KeyEvent.keyCodeFromString("") + 296
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val second = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 6
                                val third = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                val seed = (ChequeHistoryShowAllLambda.encryptText[1] - 1).toByte()
                                method = MethodLookup.load(first, second, third, 2069550276, false,
                                        decryptString(seed.toInt(), seed.toShort(), seed.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }
            if (ChequeHistoryShowAllLambda.setTextValue) {
                val step = ChequeHistoryShowAllLambda.rollOutSeedBuilder + 95
                ChequeHistoryShowAllLambda.carryOutSeedBuilder = step % 128
                // Walks encodedChars in reverse: each char code minus base indexes the alphabet,
                // and shift is subtracted from the entry. encodedChars must be non-null here, or
                // the !! throws NullPointerException.
                state.length = encodedChars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val loopStep = ChequeHistoryShowAllLambda.rollOutSeedBuilder + 117
                    ChequeHistoryShowAllLambda.carryOutSeedBuilder = loopStep % 128
                    decoded[state.index] = (alphabet!![encodedChars[state.length - 1 - state.index].code - base].code - shift).toChar()
                    // As in the byte branch, the loop advances only through this helper call.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val first = 295 - TextUtils.indexOf("", '0', 0, 0)
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val second = 7 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                            val third = (android.os.Process.myPid() shr 22).toChar()
                            val seed = (ChequeHistoryShowAllLambda.encryptText[1] - 1).toByte()
                            method = MethodLookup.load(first, second, third, 2069550276, false,
                                    decryptString(seed.toInt(), seed.toShort(), seed.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Last fallback: the int indices are read in reverse and base is subtracted from each.
            // Here index is advanced locally rather than by a helper, and indices must be
            // non-null.
            state.length = indices!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (alphabet!![indices[state.length - 1 - state.index] - base].code - shift).toChar()
                state.index++
            }
            // An empty indices array gives an empty string.
            out[0] = String(decoded)
        }
    }
}
