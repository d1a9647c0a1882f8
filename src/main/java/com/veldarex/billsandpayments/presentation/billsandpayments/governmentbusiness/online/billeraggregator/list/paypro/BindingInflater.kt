/*
 * Supplies a three-argument function object that inflates FragmentPayProBillsListBinding from a
 * LayoutInflater, an optional parent ViewGroup and an attach flag. Its constructor passes two
 * strings that fillChars computes at startup. fillChars offsets each char, maps it through a
 * reflectively invoked method, and then optionally rotates or reorders the result. MethodLookup
 * supplies those methods, from its cache by key or by resolving them from computed arguments. The
 * init block and both invoke methods read and update shared top-level counters, keeping each
 * result modulo 128.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import com.veldarex.billsandpayments.databinding.FragmentPayProBillsListBinding

import app.reflect.IntTriple
import app.reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * decodeString adds these bytes as running offsets, and fillChars reads element 2 as the argument
 * for each decodeString call.
 */
private val encodedData = byteArrayOf()
private const val KEY_SEED = 222
/**
 * These counters are shared by the init block and both invoke methods, and every update stores a
 * sum modulo 128.
 */
private var altCounterA = 0
private var altCounterB = 1
private var frameCounter = 0
private var wrapCounter = 1
private var pendingCounter = 0
private var stepCounter = 1
/**
 * lookupSeed is passed as the second int argument to the per-character mapping method.
 */
private var lookupSeed = -1215772483

/**
 * Builds a string of 4*s+1 bytes read as ISO-8859-1: the first byte is 99 - s1, and each later
 * byte adds the next encodedData entry, starting at offset 4 - 4*i; for example, s = 1 yields 5
 * bytes.
 */
private fun decodeString(s: Int, i: Int, s1: Int): String {
    val arr = ByteArray(4 * s + 1)
    var j = 99 - s1
    var idx = 0
    var idx2 = 4 - i * 4
    while (true) {
        arr[idx] = j.toByte()
        // The check comes after the store so the final byte is written before returning.
        if (idx == 4 * s) return String(arr, Charsets.ISO_8859_1)
        j += encodedData[idx2]
        idx2++
        idx++
    }
}

// Decodes cs into out[0]; helper methods are resolved through MethodLookup and cached by key.
private fun fillChars(
    i: Int,
    cs: CharArray,
    i1: Int,
    i2: Int,
    z: Boolean,
    out: Array<Any?>,
) {
    // IntTriple holds the loop index, the current char code and the rotation shift; the loop body
    // never changes iArr.index itself, so the loop advances only through the method invoked with
    // (iArr, iArr).
    val iArr = IntTriple()
    var cArr = CharArray(i1)
    iArr.index = 0
    while (iArr.index < i1) {
        iArr.value = cs[iArr.index].code
        // Each char is first offset by i and then replaced by the mapping method's result for
        // (code, lookupSeed).
        cArr[iArr.index] = (i + iArr.value).toChar()
        val index = iArr.index
        val c = cArr[index]
        val key = lookupSeed
        val charValue = try {
            // A cached method is used when present; otherwise one is resolved from
            // platform-derived numbers, a decoded name and (Int, Int) parameter types, then
            // invoked statically with a null receiver.
            var method = MethodLookup.cached(590080652)
            if (method == null) {
                val b = encodedData[2]
                method = MethodLookup.resolve(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 448,
                    6 - (ViewConfiguration.getTapTimeout() shr 16),
                    (59490 - MotionEvent.axisFromString("")).toChar(),
                    -1656254702,
                    false,
                    decodeString(b.toInt(), b.toInt(), b.toInt()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, c.code, key) as Char
        } catch (e: Throwable) {
            // Rethrowing the cause surfaces the exception raised inside the invoked method rather
            // than its reflective wrapper.
            throw e.cause ?: e
        }
        cArr[index] = charValue
        try {
            var method = MethodLookup.cached(-490233314)
            if (method == null) {
                val b = encodedData[2]
                method = MethodLookup.resolve(
                    508 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    3 - (android.os.Process.myPid() shr 22),
                    (22440 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    1554761600,
                    false,
                    decodeString(b.toInt(), b.toInt(), (b + 1).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, iArr, iArr)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by i2: with i1 = 5 and i2 = 2, "abcde" becomes "cdeab".
    if (i2 > 0) {
        iArr.shift = i2
        val cArr2 = CharArray(i1)
        System.arraycopy(cArr, 0, cArr2, 0, i1)
        System.arraycopy(cArr2, 0, cArr, i1 - iArr.shift, iArr.shift)
        System.arraycopy(cArr2, iArr.shift, cArr, 0, i1 - iArr.shift)
    }
    // altCounterB is never modified in this file, so step keeps the same value and one branch
    // applies for the whole loop; with altCounterB = 1, step is 2 and every position takes the
    // mirrored char.
    if (z) {
        val cArr3 = CharArray(i1)
        iArr.index = 0
        altCounterA = (altCounterB + 3) % 128
        while (iArr.index < i1) {
            val step = altCounterB + 1
            altCounterA = step % 128
            if (step % 2 != 0) {
                cArr3[iArr.index] = cArr[i1 % iArr.index]
                try {
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val b = encodedData[2]
                        method = MethodLookup.resolve(
                            508 - KeyEvent.normalizeMetaState(0),
                            3 - KeyEvent.getDeadChar(0, 0),
                            (22441 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            1554761600,
                            false,
                            decodeString(b.toInt(), b.toInt(), (b + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, iArr, iArr)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Position k takes the char at i1 - 1 - k; with i1 = 4, position 0 takes index 3,
                // which reverses the array.
                cArr3[iArr.index] = cArr[i1 - iArr.index - 1]
                try {
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val b = encodedData[2]
                        method = MethodLookup.resolve(
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 509,
                            ImageFormat.getBitsPerPixel(0) + 4,
                            (22441 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            1554761600,
                            false,
                            decodeString(b.toInt(), b.toInt(), (b + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, iArr, iArr)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        cArr = cArr3
    }
    // The result is returned through out[0], and callers cast it and intern it.
    out[0] = String(cArr)
}

/**
 * Passes arity 3, the binding class as owner, the two computed strings and flags 0 to
 * FunctionReferenceImpl; implementing Function3 lets the object be passed wherever a
 * three-argument inflater function is expected.
 */
object BindingInflater : FunctionReferenceImpl(
    3,
    FragmentPayProBillsListBinding::class.java,
    run {
        val out = arrayOfNulls<Any>(1)
        /**
         * getMirror('0') returns '0' (code 48), giving offset 255; resolveSize(0, 0) gives length
         * 7; lastIndexOf on "" gives -1, so the rotation is 6; the reorder step is off.
         */
        fillChars(
            AndroidCharacter.getMirror('0').code + 207,
            charArrayOf(),
            View.resolveSize(0, 0) + 7,
            TextUtils.lastIndexOf("", '0', 0) + 7,
            false,
            out
        )
        (out[0] as String).intern()
    },
    run {
        // A positive zoom timeout gives offset 248, Color.green(0) gives length 139 and a zero
        // PointF length gives rotation 66, with the reorder step on.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val i3 = 249 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val i4 = 139 - Color.green(0)
        val length = PointF.length(0.0f, 0.0f)
        val i5 = 66 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        fillChars(i3, charArrayOf(), i4, i5, true, out)
        (out[0] as String).intern()
    },
    0
), Function3<Any?, Any?, Any?, Any?> {

    // With stepCounter at 1, step is 66, which is even, so the throw is skipped and pendingCounter
    // becomes 66.
    init {
        val step = stepCounter + 65
        pendingCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Both branches inflate with the same arguments, and the parity of frameCounter + 21 picks
    // between them; with frameCounter at 0 the sum is 21, which is odd, so the else branch runs.
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentPayProBillsListBinding {
        val i1 = frameCounter + 21
        wrapCounter = i1 % 128
        val binding: FragmentPayProBillsListBinding
        if (i1 % 2 == 0) {
            binding = FragmentPayProBillsListBinding.inflate(inflater, group, attachToParent)
            1 / 0
        } else {
            binding = FragmentPayProBillsListBinding.inflate(inflater, group, attachToParent)
        }
        val i2 = frameCounter + 81
        wrapCounter = i2 % 128
        return binding
    }

    // Casts the untyped arguments: p2 may be null, but a null or non-Boolean p3 throws.
    // frameCounter is updated before delegating and wrapCounter after.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): FragmentPayProBillsListBinding {
        val i1 = wrapCounter + 109
        frameCounter = i1 % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val i3 = frameCounter + 117
        wrapCounter = i3 % 128
        if (i3 % 2 == 0) {
            42 / 0
        }
        return binding
    }
}
