/*
 * Provides a singleton Kotlin function reference that inflates FragmentPayDonationsBinding from an
 * inflater, an optional parent and an attach flag. Callers holding it as a Function3 go through
 * the untyped invoke, which casts its arguments and hands them to the typed invoke. The
 * reference's name and signature are built at construction time by decode, which converts chars
 * through methods resolved via MethodLookup and masks each result with seedKey. Because
 * construction runs decode, the companion's init sets seedKey before creating INSTANCE.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.com.brd.databinding.FragmentPayDonationsBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * FunctionReferenceImpl receives arity 3, the binding class as owner, the two decoded strings as
 * name and signature, and 0 as flags.
 */
internal class PayDonationsFragmentInflater private constructor() : FunctionReferenceImpl(
    3,
    FragmentPayDonationsBinding::class.java,
    run {
        /**
         * decode reports through out[0] rather than returning a value, so a one-slot array is
         * allocated first and its content is cast to String afterwards.
         */
        val out = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getJumpTapTimeout() shr 16) + 22277, charArrayOf(), out)
        (out[0] as String).intern()
    },
    run {
        val out = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 39569, charArrayOf(), out)
        (out[0] as String).intern()
    },
    0
), Function3<Any?, Any?, Any?, Any?> {

    // Delegates to the binding's inflate, which attaches to group only when attachToParent is
    // true; group may be null.
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentPayDonationsBinding {
        val step = invokeTick + 113
        invokeTock = step % 128
        val binding = FragmentPayDonationsBinding.inflate(inflater, group, attachToParent)
        val next = invokeTick + 109
        invokeTock = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

    // Untyped Function3 entry: p1 must be a LayoutInflater and p3 a Boolean, or the casts throw;
    // p2 may be null because it is cast to a nullable ViewGroup.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = invokeTock + 5
        invokeTick = step % 128
        val parity = step % 2
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        if (parity == 0) {
            invoke(inflater, group, p3 as Boolean)
            throw NullPointerException()
        }
        return invoke(inflater, group, p3 as Boolean)
    }

    companion object {
        // Opaque counters updated on each call
        private var decodeTick = 0
        private var decodeTock = 1
        private var seedKey = 0L
        private var invokeTock = 0
        private var initTick = 1
        private var invokeTick = 1

        /**
         * Shared instance, assigned once in the companion's init block; the constructor is
         * private, so callers use this.
         */
        @JvmField
        val INSTANCE: PayDonationsFragmentInflater

        private var initTock = 0

        /**
         * initSeedKey must run first, because constructing INSTANCE evaluates the decode calls in
         * the super constructor arguments, and decode reads seedKey when masking each value.
         */
        init {
            initSeedKey()
            INSTANCE = PayDonationsFragmentInflater()
            val step = initTick + 31
            initTock = step % 128
            if (step % 2 != 0) {
                val unused = 57 / 0
            }
        }

        /**
         * Sets the key that decode combines with every per-char value; JvmStatic exposes it as a
         * static method.
         */
        @JvmStatic
        fun initSeedKey() {
            seedKey = 4938961375372562632L
        }

        // Decodes the given chars through reflectively resolved methods and stores the result in out[0]
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            // holder carries the seed in key and the current position in index and is passed to
            // each reflective call; this method only resets index to 0, leaving its advance to the
            // invoked methods.
            val holder = PairHolder()
            holder.key = seed
            val length = chars.size
            // One Long slot per input char; the first pass fills it, and the second narrows it
            // into result.
            val decoded = LongArray(length)
            holder.index = 0
            val step = decodeTick + 105
            decodeTock = step % 128
            lateinit var error: Throwable
            // Each outer pass handles the char at holder.index; once index reaches the size, the
            // inner loop turns decoded into the string and returns.
            outer@ while (true) {
                if (holder.index >= chars.size) {
                    val result = CharArray(length)
                    holder.index = 0
                    while (true) {
                        if (holder.index >= chars.size) {
                            out[0] = String(result)
                            return
                        }
                        val tick = decodeTock + 19
                        decodeTick = tick % 128
                        // toInt().toChar() keeps only the low 16 bits, so a value of 0x10041
                        // becomes the char 0x0041.
                        result[holder.index] = decoded[holder.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(holder, holder)
                            // A cached method is reused; on a miss, MethodLookup.load resolves one
                            // that takes two Object parameters.
                            var method: Any? = MethodLookup.cached(2115236661)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val first = 31 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                method = MethodLookup.load(
                                    first, second,
                                    (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                    -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            // Any failure ends both loops, and the error is rethrown after the
                            // outer loop exits.
                            error = e
                            break@outer
                        }
                    }
                }
                val tick = decodeTock + 119
                decodeTick = tick % 128
                // The tick's parity picks the branch; both call the same per-char method and
                // differ only in masking: AND with a quotient of seedKey here, XOR in the else
                // branch.
                if (tick % 2 != 0) {
                    val position = holder.index
                    val c = chars[holder.index]
                    val value: Long
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = holder
                        args[1] = holder
                        args[0] = c.code
                        var method: Any? = MethodLookup.cached(-80743950)
                        if (method == null) {
                            method = MethodLookup.load(
                                84 - AndroidCharacter.getMirror('0').code,
                                6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (TextUtils.lastIndexOf("", '0') + 36911).toChar(), 1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        // A non-Long return fails the cast, and that exception is caught and
                        // handled like any other failure.
                        value = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                    // position was captured before the call, so the value lands in this char's
                    // slot even if the call moved holder.index.
                    decoded[position] = value and (seedKey / 2671674305391138023L)
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method: Any? = MethodLookup.cached(2115236661)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodLookup.load(
                                31 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 5,
                                Color.blue(0).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                        continue
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    val position = holder.index
                    val c = chars[holder.index]
                    val value: Long
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = holder
                        args[1] = holder
                        args[0] = c.code
                        var method: Any? = MethodLookup.cached(-80743950)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodLookup.load(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 36,
                                6 - TextUtils.indexOf("", ""),
                                (TextUtils.getOffsetBefore("", 0) + 36910).toChar(), 1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                    decoded[position] = value xor (seedKey xor 0x2513b1a0286094e7L)
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method: Any? = MethodLookup.cached(2115236661)
                        if (method == null) {
                            method = MethodLookup.load(
                                30 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (android.os.Process.myTid() shr 22) + 6,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                        continue
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Reached only when a branch's advance call threw and set error; the successful
                // paths continue or return.
                break
            }
            // Method.invoke wraps a target's exception in InvocationTargetException, so a present
            // cause is rethrown to surface the original; otherwise error itself is thrown.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }
    }
}
