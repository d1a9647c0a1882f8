/*
 * Supplies a three-argument function object that inflates FragmentStaffLoanPayBinding from a
 * LayoutInflater, an optional parent ViewGroup and an attach flag. The object extends Kotlin's
 * FunctionReferenceImpl, and its name and signature strings are built when the object is
 * initialised, by buildName and buildSignature. Both of these go through decryptString, which maps
 * each char through methods found via MethodLookup and may then rotate and reverse the result.
 * decodeBytes produces the lookup strings from encodedData. The top-level counters change on each
 * call and pick the branches taken in both invoke methods.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.reflect.IntTriple
import reflect.MethodLookup
import com.veldarex.billsandpayments.databinding.FragmentStaffLoanPayBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

private var altCounterA = 0

private var altCounterB = 1

private var stepA = 0

private var stepB = 1

private var stepC = 0

private var stepD = 1

private val encodedData = byteArrayOf()

private const val KEY_SEED = 153

/**
 * Passed as the second int argument to the per-char mapping method in decryptString, together with
 * the shifted char code.
 */
private var reflectionKey: Int = -1215772581

// Builds a string from encodedData; every byte is taken as one char in U+0000..U+00FF.
private fun decodeBytes(byteCount: Byte, firstPos: Short, lastPos: Short): String {
    val source = encodedData
    val bound: Int = byteCount * 4
    var data: Int = 4 - (firstPos * 4)
    // The first output byte is lastPos + 98. Each later byte is the previous one plus the next
    // byte read from source, so the output is a running sum.
    var next: Int = lastPos + 98
    val buffer = ByteArray(1 - bound)
    val last: Int = 0 - bound
    var index: Int
    if (source == null) {
        index = 0
        data++
        next = last + next
    } else {
        index = 0
    }
    while (true) {
        buffer[index] = next.toByte()
        if (index == last) {
            return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
        }
        index++
        val step = source[data]
        data++
        next += step
    }
}

// Shifts every char by baseOffset, maps it through a reflectively resolved method,
// then optionally rotates the result by secretKey and reverses it.
private fun decryptString(
    baseOffset: Int,
    ciphertext: CharArray,
    length: Int,
    secretKey: Int,
    reverse: Boolean,
    resultOut: Array<Any?>
) {
    val _this = IntTriple()
    var buffer: CharArray = CharArray(length)
    _this.counter = 0
    while (_this.counter < length) {
        altCounterB = (altCounterA + 5) % 128
        _this.value = ciphertext[_this.counter].code
        buffer[_this.counter] = (baseOffset + _this.value).toChar()
        val ordinal = _this.counter
        val current = buffer[ordinal]
        val key = reflectionKey
        // The new char is whatever the resolved static (Int, Int) method returns for the shifted
        // code and reflectionKey.
        buffer[ordinal] = try {
            val args = arrayOf<Any?>(current.code, key)
            // The cache is tried first, and resolve runs only on a miss. Its arguments are
            // constants adjusted by the sign (-1, 0 or 1) of system readings.
            var method = MethodLookup.cached(590080652)
            if (method == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val offset = 449 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val size = 5 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val keyChar = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 59490).toChar()
                val third = encodedData[3]
                val lowered = (third - 1).toByte()
                method = MethodLookup.resolve(offset, size, keyChar, -1656254702, false,
                    decodeBytes(lowered, lowered.toShort(), third.toShort()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps the callee's exceptions. Rethrowing the cause makes the callee's
            // own exception reach the caller, and the wrapper is thrown only when there is no
            // cause.
            val th = e.cause
            if (th != null) throw th
            throw e
        }
        try {
            // Nothing else in this loop body changes _this.counter, so the loop can only progress
            // through this call, which receives _this twice.
            val args = arrayOf<Any?>(_this, _this)
            var method = MethodLookup.cached(-490233314)
            if (method == null) {
                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                val offset = (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) + 507
                val size = Color.argb(0, 0, 0, 0) + 3
                val elapsed = SystemClock.elapsedRealtime()
                val keyChar = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 22440).toChar()
                val lowered = (encodedData[3] - 1).toByte()
                method = MethodLookup.resolve(offset, size, keyChar, 1554761600, false,
                    decodeBytes(lowered, lowered.toShort(), lowered.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            val th = e.cause
            if (th != null) throw th
            throw e
        }
        altCounterB = (altCounterA + 117) % 128
    }
    // Rotates left by secretKey. For length 5, "abcde" with shift 2 becomes "cdeab": "ab" is
    // copied to positions 3 and 4, and "cde" is copied to the front.
    if (secretKey > 0) {
        altCounterB = (altCounterA + 115) % 128
        _this.shift = secretKey
        val tail: CharArray = CharArray(length)
        System.arraycopy(buffer, 0, tail, 0, length)
        // A shift larger than length gives a negative destination index, and System.arraycopy then
        // throws.
        System.arraycopy(tail, 0, buffer, length - _this.shift, _this.shift)
        System.arraycopy(tail, _this.shift, buffer, 0, length - _this.shift)
    }
    if (reverse) {
        altCounterA = (altCounterB + 119) % 128
        val reversed: CharArray = CharArray(length)
        _this.counter = 0
        // As in the first loop, _this.counter only changes through the reflective call below.
        while (_this.counter < length) {
            // Fills the result from the last buffer char backwards, giving the reversed string.
            reversed[_this.counter] = buffer[length - _this.counter - 1]
            try {
                val args = arrayOf<Any?>(_this, _this)
                var method = MethodLookup.cached(-490233314)
                if (method == null) {
                    val offset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 508
                    val size = 3 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val keyChar = (22441 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                    val lowered = (encodedData[3] - 1).toByte()
                    method = MethodLookup.resolve(offset, size, keyChar, 1554761600, false,
                        decodeBytes(lowered, lowered.toShort(), lowered.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val th = e.cause
                if (th != null) throw th
                throw e
            }
        }
        buffer = reversed
    }
    // The one-element array serves as an out parameter for the caller.
    resultOut[0] = String(buffer)
}

private fun buildName(): String {
    val baseOffset = 217 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
    val emptyParams = CharArray(0)
    // Length is 7 minus the caps mode that TextUtils reports for an empty string.
    val length = 7 - TextUtils.getCapsMode("", 0, 0)
    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
    val secret = if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1
    val resultRef: Array<Any?> = arrayOfNulls(1)
    // No reversal is requested, and the rotation amount is the sign of the zoom controls timeout.
    decryptString(baseOffset, emptyParams, length, secret, false, resultRef)
    // The interned result becomes the function reference's name.
    return (resultRef[0] as String).intern()
}

private fun buildSignature(): String {
    val complexValue = TypedValue.complexToFloat(0)
    val baseOffset = 210 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
    val paramsList3 = CharArray(0)
    val maxVolume = AudioTrack.getMaxVolume()
    val length = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 135
    val secret = 32 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
    val counter: Array<Any?> = arrayOfNulls(1)
    // Unlike buildName, this requests reversal after rotation. The interned result becomes the
    // reference's signature.
    decryptString(baseOffset, paramsList3, length, secret, true, counter)
    return (counter[0] as String).intern()
}

/**
 * FunctionReferenceImpl takes arity 3, the owning class, name, signature and flags 0. The two
 * builders run during object initialisation, so any exception from them fails that initialisation.
 */
internal object StaffLoanPayBindingInflater : FunctionReferenceImpl(3, FragmentStaffLoanPayBinding::class.java, buildName(), buildSignature(), 0), Function3<Any?, Any?, Any?, Any?> {
    init {
        stepC = (stepD + 93) % 128
    }

    fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentStaffLoanPayBinding {
        // With stepA at its initial 0, step is 107, which is odd, so the normal path runs. stepB
        // becomes 107 and stepA becomes (107 + 31) % 128 = 10.
        val step = stepA + 107
        stepB = step % 128
        // When step is even, the binding is inflated but the result is discarded and a
        // NullPointerException is thrown instead.
        if (step % 2 == 0) {
            FragmentStaffLoanPayBinding.inflate(layoutInflater, viewGroup, attachToParent)
            throw NullPointerException()
        }
        val inflate: FragmentStaffLoanPayBinding = FragmentStaffLoanPayBinding.inflate(layoutInflater, viewGroup, attachToParent)
        stepA = (stepB + 31) % 128
        return inflate
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): FragmentStaffLoanPayBinding {
        // With stepB at its initial 1, step is 20, which is even, so the second call returns the
        // binding. stepA becomes 20.
        val step = stepB + 19
        stepA = step % 128
        // The casts throw ClassCastException for wrong argument types. p2 may be null, but p3 must
        // be a non-null Boolean.
        val layoutInflater = p1 as LayoutInflater
        val viewGroup = p2 as ViewGroup?
        if (step % 2 != 0) {
            invoke(layoutInflater, viewGroup, p3 as Boolean)
            throw NullPointerException()
        }
        return invoke(layoutInflater, viewGroup, p3 as Boolean)
    }
}
