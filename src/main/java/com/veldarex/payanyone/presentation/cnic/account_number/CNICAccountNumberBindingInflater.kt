/*
 * Inflates the CNIC account-number fragment binding through a singleton that Kotlin treats as a
 * three-argument function reference. The reference's name and signature strings are produced at
 * class setup by the private decode routine. That routine passes its input through CharPermuter
 * and then rebuilds it one character at a time through methods that MethodLookup resolves at
 * runtime. Every function here shares the file-level counters.
 */
package com.veldarex.payanyone.presentation.cnic.account_number

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import com.veldarex.payanyone.databinding.PaFragmentCnicAccountNumberBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 matches invoke's parameters (inflater, parent, attachToParent), and the owner class is
 * the generated binding, so the object can be passed wherever a binding-inflating function is
 * expected.
 */
object CNICAccountNumberBindingInflater :
    FunctionReferenceImpl(3, PaFragmentCnicAccountNumberBinding::class.java, decodeFunctionName(), decodeFunctionSignature(), 0),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaFragmentCnicAccountNumberBinding {
        // Starting from invokeToggle 0, this gives counter 13, entry 70 and toggle 70, then exit
        // 147 and outerExit 105. Both are odd, so neither check throws. The toggle stays even
        // after every call, so exit and outerExit stay odd.
        invokeCounter = (invokeToggle + 13) % 128
        val entry = invokeCounter + 57
        invokeToggle = entry % 128
        // The inflation result is handed back unchanged; the counter steps around it only update
        // shared state.
        val binding = PaFragmentCnicAccountNumberBinding.inflate(inflater, parent, attachToParent)
        val exit = invokeToggle + 77
        invokeCounter = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        val outerExit = invokeToggle + 35
        invokeCounter = outerExit % 128
        if (outerExit % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }
}

private fun decodeFunctionName(): String {
    val out = arrayOfNulls<Any>(1)
    // TextUtils.indexOf returns -1 when the character is absent, so the negation yields an offset
    // of 1.
    decode(-TextUtils.indexOf("", '0', 0), charArrayOf(), out)
    return (out[0] as String).intern()
}

private fun decodeFunctionSignature(): String {
    val out = arrayOfNulls<Any>(1)
    decode(1 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf(), out)
    return (out[0] as String).intern()
}

/**
 * Read on every pass in decode, both XORed with a constant for the permute step and passed as the
 * third argument to the per-character method.
 */
private var decodeKey: Long = 3442178521805993399L

private val lookupBytes: ByteArray = byteArrayOf()

private val lookupSeed: Int = 2

// Scramble counters; only their parity is ever checked.
private var decodeCounter: Int = 0

private var decodeToggle: Int = 1

private var invokeToggle: Int = 0

private var invokeCounter: Int = 1

private var initCounter: Int = 0

/**
 * Evaluates to 43 at initialization because initCounter starts at 0.
 */
private var initToggle: Int = (initCounter + 43) % 128

// Decodes the encoded chars character by character through reflectively resolved methods.
private fun decode(offset: Int, encoded: CharArray, out: Array<Any?>) {
    val permuter = CharPermuter()
    // Output characters start at index 4. The first four serve as a repeating XOR mask for every
    // later character, and result drops them.
    val chars = CharPermuter.permute(decodeKey xor 0xda446ec43d8e9a58uL.toLong(), encoded, offset)
    permuter.position = 4
    while (permuter.position < chars.size) {
        decodeToggle = (decodeCounter + 81) % 128
        permuter.offset = permuter.position - 4
        val index = permuter.position
        val mixed = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
        val step = permuter.offset.toLong()
        val key = decodeKey
        val decoded = try {
            var charMethod = MethodLookup.find(-212998403)
            if (charMethod == null) {
                val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 106
                val second = View.resolveSize(0, 0) + 6
                val marker = (KeyEvent.keyCodeFromString("") + 53785).toChar()
                val nameStart = (lookupSeed - 2).toByte()
                val nameLength = nameStart
                charMethod = MethodLookup.resolve(
                    first, second, marker, 1294041955, false,
                    buildLookupName(nameStart.toShort(), nameLength, (nameLength - 1).toByte().toShort()),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            (charMethod as Method).invoke(null, mixed, step, key) as Char
        } catch (e: Throwable) {
            // Reflective invoke wraps thrown exceptions, so the underlying cause is rethrown when
            // there is one.
            throw e.cause ?: e
        }
        chars[index] = decoded
        try {
            // The second resolved method takes the permuter twice and advances position. The while
            // loop relies on it to terminate.
            var advanceMethod = MethodLookup.find(1863778244)
            if (advanceMethod == null) {
                val length = PointF.length(0.0f, 0.0f)
                val first = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 60
                val second = ImageFormat.getBitsPerPixel(0) + 7
                val uptime = SystemClock.uptimeMillis()
                advanceMethod = MethodLookup.resolve(
                    first, second,
                    ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 43248).toChar(), -780494246,
                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advanceMethod as Method).invoke(null, permuter, permuter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val result = String(chars, 4, chars.size - 4)
    decodeCounter = (decodeToggle + 11) % 128
    out[0] = result
}

private fun buildLookupName(start: Short, lengthParam: Byte, indexParam: Short): String {
    // With lookupSeed 2, all three arguments derive from 0: value is 67, index becomes 3, result
    // holds one byte and last is 0.
    var value = 67 - start * 2
    val source = lookupBytes
    val doubled = lengthParam * 2
    var index = indexParam + 4
    val result = ByteArray(1 - doubled)
    val last = 0 - doubled
    var position: Int
    // lookupBytes has a non-null type, so only the else branch runs.
    if (source == null) {
        value = -value + index
        position = 0
    } else {
        position = 0
    }
    while (true) {
        index++
        result[position] = value.toByte()
        // In the traced case the first pass returns the single byte 67 before lookupBytes is read.
        if (position == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        position++
        value = -source[index] + value
    }
}
