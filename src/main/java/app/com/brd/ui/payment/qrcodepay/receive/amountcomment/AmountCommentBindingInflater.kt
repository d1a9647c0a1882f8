/*
 * Provides a three-argument function object that inflates FragmentAmountCommentBinding from a
 * LayoutInflater, an optional parent and an attach flag. While the object is built, two strings
 * are produced by decode and passed to its FunctionReferenceImpl superclass. decode maps each
 * input character through a method looked up by reflection, masks the result with keyMask, and
 * writes the string into a one-element array. initKey must run before the first decode, and the
 * first superclass argument calls it first. The generic invoke casts its arguments and hands off
 * to the typed invoke.
 */
package app.com.brd.ui.payment.qrcodepay.receive.amountcomment

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.shared.databinding.FragmentAmountCommentBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import reflect.MethodLookup
import app.reflect.PairHolder

// Mask mixed into every decoded character value
private var keyMask: Long = 0L

// Counters that only feed opaque predicates
private var decodeCounter = 0
private var decodeCounterMirror = 1

/**
 * Sets the mask that decode mixes into every value; any decode call before this would use a zero
 * mask.
 */
private fun initKey() {
    keyMask = 8713218832821336510L
}

// Decodes the given characters through reflectively resolved transforms and stores the string in out[0]
private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
    // holder carries the key and the current index and is passed to the reflected methods, and
    // neither loop increments holder.index itself, so each loop ends only when the advance method
    // moves it forward.
    val holder = PairHolder()
    holder.key = key
    val length = chars.size
    val values = LongArray(length)
    holder.index = 0
    // decodeCounter is never written here, so step is always 93 and the mirror always becomes 93.
    val step = decodeCounter + 93
    decodeCounterMirror = step % 128
    try {
        while (holder.index < chars.size) {
            val position = holder.index
            val c = chars[holder.index]
            val args = arrayOfNulls<Any>(3)
            args[2] = holder
            args[1] = holder
            args[0] = c.code
            // Resolved methods are cached by id; on a miss the arguments come from platform calls
            // on zero inputs, so Color.argb(0, 0, 0, 0) + 36 gives 36 and the sign expression over
            // complexToFloat(0) gives 0 + 6 = 6.
            var transform = MethodLookup.cached(-80743950)
            if (transform == null) {
                val first = Color.argb(0, 0, 0, 0) + 36
                val complexToFloat = TypedValue.complexToFloat(0)
                transform = MethodLookup.resolve(
                    first,
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6,
                    (View.MeasureSpec.getSize(0) + 36910).toChar(), 1162056812, false, "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                )
            }
            val longValue = (transform as Method).invoke(null, *args) as Long
            // The low 16 bits of each masked value later become one character through
            // toInt().toChar().
            values[position] = longValue xor (keyMask xor 0x2513b1a0286094e7L)
            var advance = MethodLookup.cached(2115236661)
            if (advance == null) {
                advance = MethodLookup.resolve(
                    Color.green(0) + 30,
                    6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(), -1065380181, false, "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, holder, holder)
        }
        // The second pass resets the index so the same advance method can walk the stored values
        // again.
        val result = CharArray(length)
        holder.index = 0
        val step2 = decodeCounter + 23
        decodeCounterMirror = step2 % 128
        while (holder.index < chars.size) {
            result[holder.index] = values[holder.index].toInt().toChar()
            var advance = MethodLookup.cached(2115236661)
            if (advance == null) {
                advance = MethodLookup.resolve(
                    (ViewConfiguration.getTouchSlop() shr 8) + 30,
                    TextUtils.getCapsMode("", 0, 0) + 6,
                    TextUtils.indexOf("", "", 0, 0).toChar(), -1065380181, false, "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, holder, holder)
        }
        // The string is handed back through out[0] instead of a return value.
        out[0] = String(result)
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions thrown by the invoked code, so the cause is rethrown to
        // surface the original exception.
        val cause = e.cause
        if (cause != null) {
            throw cause
        }
        throw e
    }
}

/**
 * FunctionReferenceImpl takes the arity, the owner class, a name, a signature and flags; here
 * arity is 3, the owner is the binding class, and the two decoded strings fill name and signature.
 */
object AmountCommentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentAmountCommentBinding::class.java,
    run {
        initKey()
        val threadTime = SystemClock.currentThreadTimeMillis()
        /**
         * currentThreadTimeMillis is not negative, so the sign expression is 1 and the key is
         * 39367.
         */
        val key = 39368 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val chars = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(key, chars, out)
        (out[0] as String).intern()
    },
    run {
        // Color.red(0) is 0, so the key is 42239.
        val key = Color.red(0) + 42239
        val chars = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(key, chars, out)
        (out[0] as String).intern()
    },
    0
), Function3<Any?, Any?, Any?, Any?> {
    // Counters that only feed opaque predicates
    private var invokeCounter = 1
    private var invokeCounterMirror = 0
    private var initCounter = 0
    private var initCounterMirror = 1

    init {
        val step = initCounter + 77
        initCounterMirror = step % 128
    }

    // Inflates through the binding's generated inflate with the given parent and attach flag and
    // returns that binding.
    operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAmountCommentBinding {
        val step = invokeCounter + 49
        invokeCounterMirror = step % 128
        val binding: FragmentAmountCommentBinding
        if (step % 2 != 0) {
            binding = FragmentAmountCommentBinding.inflate(inflater, parent, attachToParent)
            val trap = 78 / 0
        } else {
            binding = FragmentAmountCommentBinding.inflate(inflater, parent, attachToParent)
        }
        return binding
    }

    override fun invoke(inflater: Any?, parent: Any?, attachToParent: Any?): Any? {
        val step = invokeCounter + 109
        invokeCounterMirror = step % 128
        // parent may be null, but a null attachToParent makes the cast throw NullPointerException,
        // and arguments of the wrong type throw ClassCastException.
        val binding = invoke(inflater as LayoutInflater, parent as ViewGroup?, attachToParent as Boolean)
        // invokeCounter is rebuilt from the mirror here, so each call changes the step seen by the
        // next one.
        val step2 = invokeCounterMirror + 93
        invokeCounter = step2 % 128
        return binding
    }
}
