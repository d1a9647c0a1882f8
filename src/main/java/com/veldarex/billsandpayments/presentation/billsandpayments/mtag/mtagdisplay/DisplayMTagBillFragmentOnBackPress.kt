/*
 * Wraps a call to navigateBack on a DisplayMTagBillFragment as a no-argument function object, and
 * builds its reflective name and signature when the object is constructed. The secondary
 * constructor calls onBackPressNames. That function runs decryptString twice, interns both results
 * and passes them to AdaptedFunctionReference, together with the ExtFragmentKt class loaded by
 * name. decryptString builds each character by invoking four helper methods reflectively on one
 * CharIntHolder cursor. It gets those methods from MethodLookup, which caches them under integer
 * keys, and decodeString supplies the lookup names for three of them. The file-level counters are
 * mutable, and every call in this file shares them.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * Source of the signed byte increments that decodeString adds to its running value, read one per
 * output byte after the first.
 */
private val encodedData: ByteArray = byteArrayOf()
private const val encodedLength: Int = 20
/**
 * decryptString updates this pair. Each character pass sets nextIndexB to (nextIndexA + 21) % 128,
 * and the end of the call sets nextIndexA to (nextIndexB + 93) % 128, so both stay within 0..127.
 */
private var nextIndexA: Int = 0
private var nextIndexB: Int = 1
/**
 * goBack and invoke update this pair with the same modulo-128 steps, so both values stay within
 * 0..127.
 */
private var counterA: Int = 0
private var counterB: Int = 1
/**
 * decryptString XORs each of these three constants with the same 64-bit value before folding it
 * into every output character.
 */
private const val xorKey: Long = 4970463725918451325L
private const val xorKeyInt: Int = -1873447299
private const val xorKeyChar: Char = '\uFFF0'

/** Rebuilds a string from the seed, input and state arrays through reflected helpers and stores it in out[0]. */
private fun decryptString(seed: CharArray, input: CharArray, seedMask: Char, stateDelta: Int, state: CharArray, out: Array<Any?>) {
    // A single cursor shared by all reflective helpers: its index walks the input, and its value
    // supplies the key character written back each pass.
    val cursor = CharIntHolder()
    // The method writes into copies, so the caller's seed and state arrays keep their contents
    // while slots are overwritten below.
    val keyBuf = seed.copyOf()
    val stateBuf = state.copyOf()
    // Requires seed to hold at least one element and state at least three, because slots 0 and 2
    // are modified before the loop.
    keyBuf[0] = (keyBuf[0].code xor seedMask.code).toChar()
    stateBuf[2] = (stateBuf[2].code + stateDelta).toChar()
    val length = input.size
    val result = CharArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        // Advances the shared counter once per output character.
        val step = nextIndexA + 21
        nextIndexB = step % 128
        var first = 0
        var second = 0
        var error: Throwable? = null
        // The body runs exactly once per character. The do/while(false) lets break leave it at the
        // first failing reflective call while the failure stays in error.
        do {
            try {
                val args = arrayOf<Any?>(cursor)
                // On a cache hit the stored Method is reused. Only on a miss is it looked up, with
                // offset, count and seed character computed from platform calls.
                var method: Any? = MethodLookup.findCached(-616750766)
                if (method == null) {
                    val offset = 362 - Color.green(0)
                    val count = 5 - android.os.Process.getGidForName("")
                    val seedChar = (View.resolveSizeAndState(0, 0, 0) + 48927).toChar()
                    val low: Byte = 0
                    val lowCopy = low
                    method = MethodLookup.lookupMethod(offset, count, seedChar, 1699824844, false, decodeString(low, lowCopy.toShort(), lowCopy.toShort()), arrayOf<Class<*>>(Any::class.java))
                }
                // The first helper returns the stateBuf slot read below, and the second returns
                // the slot that both buffers later overwrite.
                first = (method as Method).invoke(null, *args) as Int
                val args2 = arrayOf<Any?>(cursor)
                var method2: Any? = MethodLookup.findCached(-2127209001)
                if (method2 == null) {
                    method2 = MethodLookup.lookupMethod(60 - (ViewConfiguration.getScrollDefaultDelay() shr 16), 6 - View.MeasureSpec.getMode(0), (43249 - Drawable.resolveOpacity(0, 0)).toChar(), 1062811721, false, "", arrayOf<Class<*>>(Any::class.java))
                }
                second = (method2 as Method).invoke(null, *args2) as Int
            } catch (t: Throwable) {
                error = t
                break
            }
            // Cycles through the first four key slots by cursor position: index 5 uses slot 1. So
            // keyBuf needs four entries once the input has four or more characters.
            val mixed = keyBuf[cursor.index % 4].code * 32718
            val stateChar = stateBuf[first]
            try {
                val args = arrayOf<Any?>(cursor, mixed, stateChar.code)
                var method: Any? = MethodLookup.findCached(1900689338)
                if (method == null) {
                    val offset = TextUtils.lastIndexOf("", '0') + 375
                    val count = 6 - Color.alpha(0)
                    val seedChar = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 58976).toChar()
                    val low: Byte = 0
                    val lowCopy = low
                    method = MethodLookup.lookupMethod(offset, count, seedChar, -819572188, false, decodeString(low, lowCopy.toShort(), (lowCopy.toInt() or 14).toShort()), arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (t: Throwable) {
                error = t
                break
            }
            val mixed2 = keyBuf[second].code * 32718
            val stateChar2 = stateBuf[first]
            // The fourth helper combines the scaled key character with the state character and
            // returns the Char that replaces stateBuf[second].
            val charValue = try {
                val args = arrayOf<Any?>(mixed2, stateChar2.code)
                var method: Any? = MethodLookup.findCached(622277679)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val offset = 448 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    val count = (ViewConfiguration.getFadingEdgeLength() shr 16) + 6
                    val seedChar = ((ViewConfiguration.getTapTimeout() shr 16) + 59491).toChar()
                    val low: Byte = 0
                    val lowCopy = low
                    method = MethodLookup.lookupMethod(offset, count, seedChar, -1686416975, false, decodeString(low, lowCopy.toShort(), (lowCopy.toInt() or 13).toShort()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (t: Throwable) {
                error = t
                break
            }
            stateBuf[second] = charValue
            keyBuf[second] = cursor.value
            // Each output character is the input character XORed with the freshly stored key
            // character and with three masks. The Long result is truncated back to a Char.
            result[cursor.index] = ((input[cursor.index].code xor keyBuf[second].code).toLong()
                xor (xorKey xor 0x44faa26c9055767dL)
                xor (xorKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                xor (xorKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
            cursor.index++
        } while (false)
        // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
        // rethrown when present, and otherwise the failure itself.
        if (error != null) {
            throw error.cause ?: error
        }
    }
    val text = String(result)
    val tail = nextIndexB + 93
    nextIndexA = tail % 128
    if (tail % 2 != 0) {
        throw NullPointerException()
    }
    // Callers read the text from slot 0, so out must have at least one element.
    out[0] = text
}

/** Builds a lookup name from the bytes of encodedData. */
private fun decodeString(start: Byte, size: Short, seed: Short): String {
    // Writes 1 - 4*size bytes. For example, size -1 gives five bytes: the start value followed by
    // four running sums that add data[position] onward.
    val scaled = size * 4
    val data = encodedData
    var value = 122 - seed * 4
    var position = start * 2 + 4
    val bytes = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index = -1
    if (data == null) {
        position++
        value += last
    }
    // Each pass stores the running value as a byte and stops once the byte at index last is
    // written. Otherwise it adds the next signed byte from data.
    while (true) {
        index++
        bytes[index] = value.toByte()
        if (index == last) {
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals the
            // number of bytes written.
            return String(bytes, Charsets.ISO_8859_1)
        }
        val delta = data[position]
        position++
        value += delta
    }
}

/**
 * Runs decryptString twice, each time with its own mask and state delta from platform queries. It
 * returns the interned name first and the signature second.
 */
private fun onBackPressNames(): Pair<String, String> {
    val nameSeed = CharArray(0)
    val nameInput = CharArray(0)
    val nameMask = (TextUtils.lastIndexOf("", '0') + 1).toChar()
    val mode = View.MeasureSpec.getMode(0)
    val nameState = CharArray(0)
    val out = arrayOfNulls<Any>(1)
    decryptString(nameSeed, nameInput, nameMask, mode, nameState, out)
    val name = (out[0] as String).intern()
    val signatureSeed = CharArray(0)
    val signatureInput = CharArray(0)
    val signatureMask = (29823 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
    val touchSlop = ViewConfiguration.getWindowTouchSlop() shr 8
    val signatureState = CharArray(0)
    val signatureOut = arrayOfNulls<Any>(1)
    decryptString(signatureSeed, signatureInput, signatureMask, touchSlop, signatureState, signatureOut)
    val signature = (signatureOut[0] as String).intern()
    return Pair(name, signature)
}

/**
 * Bound to a receiver that the call path requires to be a DisplayMTagBillFragment. Arity 0 and
 * flags 9 go to the superclass. If ExtFragmentKt cannot be loaded, construction throws
 * ClassNotFoundException.
 */
internal class DisplayMTagBillFragmentOnBackPress(
    boundReceiver: Any?,
    names: Pair<String, String>,
) : AdaptedFunctionReference(
    0,
    boundReceiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    names.first,
    names.second,
    9,
), Function0<Any?> {
    /**
     * Computes the name pair again on every construction, before the primary constructor runs.
     */
    constructor(boundReceiver: Any?) : this(boundReceiver, onBackPressNames())

    /**
     * Casting the bound receiver means any receiver other than DisplayMTagBillFragment throws
     * ClassCastException before navigation happens.
     */
    fun goBack() {
        val before = counterB + 89
        counterA = before % 128
        (this.receiver as DisplayMTagBillFragment).navigateBack()
        val after = counterA + 57
        counterB = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The Function0 entry point delegates to goBack, and the shared counters change around that
     * call.
     */
    override fun invoke() {
        val before = counterA + 7
        counterB = before % 128
        goBack()
        val after = counterA + 75
        counterB = after % 128
    }
}
