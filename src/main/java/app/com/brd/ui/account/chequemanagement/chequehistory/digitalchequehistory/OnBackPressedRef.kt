/*
 * Wraps a receiver as a no-argument function whose invocation makes the receiver, a
 * DigitalChequeHistoryFragment, navigate back. Construction decodes two strings through
 * decodeString and stores them interned as name and signature. invoke delegates to navigate, which
 * casts the receiver and calls navigateBack. Both steps also advance the shared companion counters
 * stackFrames and frameCreation modulo 128.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * The receiver is held as Any? and is only cast when the function runs, so a wrong type surfaces
 * at invoke time, not at construction.
 */
internal class OnBackPressedRef(
    private val receiver: Any?
) : Function0<Unit> {
    /**
     * Set once in init from decodeString's output and never changed afterwards.
     */
    private val name: String

    private val signature: String

    init {
        // Each seed is computed from platform values before it is passed to decodeString; intern
        // makes equal decoded strings share one instance.
        val nameSeed = 601 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val cs = CharArray(0)
        val os = arrayOfNulls<Any>(1)
        decodeString(nameSeed, cs, os)
        name = (os[0] as String).intern()

        val signatureSeed = 24748 - KeyEvent.getModifierMetaStateMask().toByte()
        val signatureChars = CharArray(0)
        val signatureOut = arrayOfNulls<Any>(1)
        decodeString(signatureSeed, signatureChars, signatureOut)
        signature = (signatureOut[0] as String).intern()
    }

    /**
     * Delegates the whole action to navigate; the counter updates before and after it keep values
     * in 0..127.
     */
    override fun invoke() {
        val next = stackFrames + 105
        frameCreation = next % 128
        navigate()
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val after = stackFrames + 3
        frameCreation = after % 128
    }

    /**
     * Casting a null receiver or one of another type throws before navigateBack is reached.
     */
    fun navigate() {
        val next = frameCreation + 117
        stackFrames = next % 128
        if (next % 2 == 0) {
            (receiver as DigitalChequeHistoryFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as DigitalChequeHistoryFragment).navigateBack()
        val after = stackFrames + 117
        frameCreation = after % 128
    }

    companion object {

        // Decodes an obfuscated string literal and stores the result in os[0].
        @Throws
        private fun decodeString(seedFrame: Int, cs: CharArray, os: Array<Any?>) {
            // Same two-pass scheme: mask each char's value into a long, then narrow every long
            // back to a char of the output.
            val state = PairHolder()
            state.seed = seedFrame
            val length = cs.size
            val ls = LongArray(length)
            state.stepIndex = 0
            var e: Throwable? = null
            try {
                while (state.stepIndex < cs.size) {
                    val step = decodeSeedA + 57
                    decodeSeedB = step % 128
                    val index = state.stepIndex
                    val c = cs[state.stepIndex]
                    val valueArgs = arrayOf<Any?>(c.code, state, state)
                    // Both reflective methods are looked up in the cache by id and resolved only
                    // on a miss.
                    var valueMethod: Any? = MethodLookup.cached(-80743950)
                    if (valueMethod == null) {
                        val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 36
                        val second = 6 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        valueMethod = MethodLookup.resolve(
                            first,
                            second,
                            ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 36910).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    val longValue = (valueMethod as Method).invoke(null, *valueArgs) as Long
                    // The mask is boundaryKey XORed with a fixed constant and is the same for
                    // every element.
                    ls[index] = longValue xor (boundaryKey xor 0x2513b1a0286094e7L)

                    val advanceArgs = arrayOf<Any?>(state, state)
                    var advanceMethod: Any? = MethodLookup.cached(2115236661)
                    if (advanceMethod == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        advanceMethod = MethodLookup.resolve(
                            31 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                            Drawable.resolveOpacity(0, 0) + 6,
                            (Process.myTid() shr 22).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                }
                val decoded = CharArray(length)
                // Resetting the index lets the second pass reuse the same state object from the
                // first element.
                state.stepIndex = 0
                val step = decodeSeedA + 109
                decodeSeedB = step % 128
                while (state.stepIndex < cs.size) {
                    val charStep = decodeSeedA + 29
                    decodeSeedB = charStep % 128
                    // Only the low 16 bits of each long survive the narrowing to char.
                    decoded[state.stepIndex] = ls[state.stepIndex].toInt().toChar()
                    val advanceArgs = arrayOf<Any?>(state, state)
                    var advanceMethod: Any? = MethodLookup.cached(2115236661)
                    if (advanceMethod == null) {
                        val first = 30 - TextUtils.indexOf("", "", 0, 0)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        advanceMethod = MethodLookup.resolve(
                            first,
                            7 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                            Color.argb(0, 0, 0, 0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                }
                os[0] = String(decoded)
                return
            } catch (th: Throwable) {
                e = th
            }
            // A wrapped reflective failure is unwrapped so the caller sees the exception that
            // actually occurred.
            val err = e!!
            val cause = err.cause
            if (cause != null) {
                throw cause
            }
            throw err
        }

        /**
         * Shared counters and key, held in the companion for all instances.
         */
        private var decodeSeedA = 0
        private var decodeSeedB = 1
        private var stackFrames = 1
        private var boundaryKey = -4660176465756851407L
        private var frameCreation = 0
    }
}
