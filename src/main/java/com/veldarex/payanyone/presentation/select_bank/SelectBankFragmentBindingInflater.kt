/*
 * Supplies a three-argument function object that inflates FragmentSelectBankBinding, so code
 * expecting an inflate function of (LayoutInflater, ViewGroup?, Boolean) can be handed the single
 * INSTANCE. The companion's init block builds INSTANCE. Its superclass constructor needs a name
 * string and a signature string, which decodeName and decodeSignature produce through decodeChars.
 * decodeChars in turn may call decodeString to build method names for reflective lookups. At call
 * time, the untyped invoke casts its arguments and delegates to the typed invoke, which calls the
 * binding's static inflate. The Step and Parity counters are shared mutable static state, updated
 * on each call, and checks on their odd or even values decide whether a call throws.
 */
package com.veldarex.payanyone.presentation.select_bank

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.payanyone.databinding.FragmentSelectBankBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import java.lang.reflect.Method
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Arity 3 and owner FragmentSelectBankBinding, with name and signature strings computed by the
 * companion while INSTANCE is being built, and flags 0; implementing Function3 lets callers invoke
 * it with three untyped arguments.
 */
internal class SelectBankFragmentBindingInflater internal constructor() :
    FunctionReferenceImpl(
        3,
        FragmentSelectBankBinding::class.java,
        decodeName(),
        decodeSignature(),
        0
    ),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns the inflated binding. When reached from the untyped invoke, invokeParity is odd, so
     * first is even and the throwing branch is skipped; for example, parity 21 gives first 136.
     */
    fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSelectBankBinding {
        val first = invokeParity + 115
        invokeStep = first % 128
        if (first % 2 != 0) {
            FragmentSelectBankBinding.inflate(inflater, group, attachToParent)
            throw NullPointerException()
        }
        val binding = FragmentSelectBankBinding.inflate(inflater, group, attachToParent)
        val second = invokeParity + 79
        invokeStep = second % 128
        return binding
    }

    /**
     * Sets invokeParity to (invokeStep + 21) % 128 before delegating. invokeStep starts at 0 and
     * is only ever assigned (odd + 115, 79 or 97) % 128, which is even. So invokeParity stays odd,
     * second stays even, and the throw is not reached. On the first call, step 0 gives parity 21
     * and then second 118.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val first = invokeStep + 21
        invokeParity = first % 128
        // p1 must be a LayoutInflater and p3 a non-null Boolean, or the casts throw; only p2 may
        // be null.
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val second = invokeParity + 97
        invokeStep = second % 128
        if (second % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return binding
    }

    companion object {
        /**
         * Passed by decodeChars as the second argument of the mixing method; it stays 0 until
         * initSeed runs.
         */
        private var seed = 0
        private val encodedData = byteArrayOf()
        private const val KEY_SEED = 55

        // Opaque-predicate counters
        private var decodeStep = 0
        /**
         * Each Step/Parity pair is written alternately by one method, and the branches look only
         * at whether the sums are odd or even.
         */
        private var decodeParity = 1
        private var invokeStep = 0
        private var invokeParity = 1
        private var initStep = 0
        private var initParity = 1

        @JvmField
        val INSTANCE: SelectBankFragmentBindingInflater

        init {
            // initSeed must run before the constructor, because constructing INSTANCE calls
            // decodeName and decodeSignature, which read seed inside decodeChars.
            initSeed()
            INSTANCE = SelectBankFragmentBindingInflater()
            // initStep is 0, so next is 109, which is odd; the throw is skipped and initParity
            // becomes 109.
            val next = initStep + 109
            initParity = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        internal fun initSeed() {
            seed = -1215772545
        }

        private fun decodeString(
            offset: Int,
            length: Short,
            nameOffset: Byte
        ): String {
            // Builds size = 1 - length * 4 characters, so length must be zero or negative; for
            // example, -2 gives 9. The first character is offset + 98. Each later one is the
            // previous value minus the next byte of encodedData, read from index 4 - nameOffset *
            // 3 onward.
            val size = 1 - length * 4
            var index = 4 - nameOffset * 3
            val encoded = encodedData
            var current = offset + 98
            val payload = ByteArray(size)
            var i: Int

            if (encoded == null) {
                index++
                current = -current + size
                i = 0
            } else {
                i = 0
            }

            // The first value is stored before any byte is read, so the loop consumes size - 1
            // bytes.
            while (true) {
                payload[i] = current.toByte()
                i++
                if (i == size) {
                    // Masking with 255 maps every value, including negative sums, into the char
                    // range 0..255.
                    return String(CharArray(size) { payload[it].toInt().and(255).toChar() })
                }
                val next = encoded[index]
                index++
                current = -next + current
            }
        }

        private fun decodeChars(
            shift: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // The loop counter lives in state and is moved only by the second reflective call
            // below, so the loop ends only if that call advances state.index.
            val state = IntTriple()
            var buffer = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.value = source[state.index].code
                buffer[state.index] = (shift + state.value).toChar()
                val position = state.index
                val current = buffer[position]
                val seedValue = seed
                val mixed = try {
                    val args = arrayOf<Any?>(current.code, seedValue)
                    // getCached returns a Method for the key or null. Only on null are the resolve
                    // arguments computed, each a constant adjusted by a platform call on fixed
                    // inputs or by the sign of a clock reading.
                    var method = MethodLookup.getCached(590080652)
                    if (method == null) {
                        val first = Color.green(0) + 448
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val second = 5 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val key = (TextUtils.getOffsetBefore("", 0) + 59491).toChar()
                        val low = (KEY_SEED and 1).toByte()
                        val code = encodedData[2]
                        method = MethodLookup.resolve(
                            first, second, key, -1656254702, false,
                            decodeString(low.toInt(), code.toShort(), code),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the invoked method's exception in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception to the caller.
                    throw e.cause ?: e
                }
                buffer[position] = mixed
                // advances the state to the next character
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(-490233314)
                    if (method == null) {
                        val first = Color.rgb(0, 0, 0) + 16777724
                        val second = 3 - ExpandableListView.getPackedPositionGroup(0L)
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val key = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 22440).toChar()
                        val code = encodedData[2]
                        method = MethodLookup.resolve(
                            first, second, key, 1554761600, false,
                            decodeString(code.toInt(), code.toShort(), code),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
            // rotation must not exceed length, or the copies go out of bounds.
            if (rotation > 0) {
                state.shift = rotation
                val tmp = CharArray(length)
                System.arraycopy(buffer, 0, tmp, 0, length)
                val split = length - state.shift
                System.arraycopy(tmp, 0, buffer, split, state.shift)
                System.arraycopy(tmp, state.shift, buffer, 0, length - state.shift)
            }
            // Both callers pass false, so this branch does not run from them; when it runs, the
            // else arm copies the buffer back to front.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeParity + 119
                    decodeStep = step % 128
                    if (step % 2 != 0) {
                        reversed[state.index] = buffer[(length / state.index) shl 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodLookup.getCached(-490233314)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val first = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 507
                                val second = 2 - TextUtils.indexOf("", '0', 0, 0)
                                val key = (22441 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                val code = encodedData[2]
                                method = MethodLookup.resolve(
                                    first, second, key, 1554761600, false,
                                    decodeString(code.toInt(), code.toShort(), code),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        reversed[state.index] = buffer[length - state.index - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodLookup.getCached(-490233314)
                            if (method == null) {
                                val first = 508 - TextUtils.getCapsMode("", 0, 0)
                                val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 3
                                val uptime = SystemClock.uptimeMillis()
                                val key = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 22440).toChar()
                                val code = encodedData[2]
                                method = MethodLookup.resolve(
                                    first, second, key, 1554761600, false,
                                    decodeString(code.toInt(), code.toShort(), code),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                buffer = reversed
            }
            val result = String(buffer)
            // decodeStep is written only in the reverse branch, so for both callers it stays 0.
            // step is then 95, which is odd, the throw is skipped, and decodeParity becomes 95.
            val step = decodeStep + 95
            decodeParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // The result leaves through out[0], since the method returns nothing.
            out[0] = result
        }

        /**
         * Gives the function reference's name. shift is 189 because Color.alpha(0) is 0; length is
         * 7 when the maximum volume is positive; rotation is 4 while the elapsed clock is
         * positive.
         */
        private fun decodeName(): String {
            val shift = Color.alpha(0) + 189
            val source = charArrayOf()
            val maxVolume = AudioTrack.getMaxVolume()
            val length = 8 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val rotation = 5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val payload = arrayOfNulls<Any>(1)
            decodeChars(
                shift = shift,
                source = source,
                length = length,
                rotation = rotation,
                reverse = false,
                out = payload
            )
            val raw = payload[0]
            // intern returns the pooled canonical copy of the string.
            return (raw as String).intern()
        }

        /**
         * Gives the reference's signature. shift is 182 whenever the thread clock is above -1, and
         * any process id below 2^22 gives length 127 and rotation 11.
         */
        private fun decodeSignature(): String {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val shift = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 181
            val source = charArrayOf()
            val length = (Process.myPid() shr 22) + 127
            val rotation = (Process.myPid() shr 22) + 11
            val payload = arrayOfNulls<Any>(1)
            decodeChars(
                shift = shift,
                source = source,
                length = length,
                rotation = rotation,
                reverse = false,
                out = payload
            )
            val raw = payload[0]
            return (raw as String).intern()
        }
    }
}
