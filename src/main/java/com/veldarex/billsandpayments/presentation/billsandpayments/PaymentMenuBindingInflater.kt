/*
 * Supplies a three-argument function reference that creates a FragmentPaymentMenuListBinding, so
 * it can be passed wherever a (LayoutInflater, ViewGroup?, Boolean) function is expected. The
 * reference's member name and signature are not literals: memberName and memberSignature each run
 * decryptString, which permutes a char array and decodes each character after a four-character
 * header through methods resolved by reflection and cached by numeric id. decodeString builds the
 * name string handed to one of those lookups.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.billsandpayments.databinding.FragmentPaymentMenuListBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.CharPermuter
import reflection.MethodLookup

/**
 * The superclass takes arity 3, the owning binding class and the name and signature strings, which
 * are computed when this object is initialised.
 */
internal object PaymentMenuBindingInflater :
    FunctionReferenceImpl(
        3,
        FragmentPaymentMenuListBinding::class.java,
        memberName(),
        memberSignature(),
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPaymentMenuListBinding {
        // All work is delegated to the generated binding's inflate; the flag decides whether the
        // new view is attached to group.
        return FragmentPaymentMenuListBinding.inflate(inflater, group, attachToParent)
    }

}

/**
 * Wraps decryptString: the output slot is a one-element array, and the decoded text is interned
 * before it is returned.
 */
private fun memberName(): String {
    val codePermutation = -TextUtils.indexOf("", '0', 0, 0)
    val encodedData = charArrayOf()
    val decodedData = arrayOfNulls<Any>(1)
    decryptString(codePermutation, encodedData, decodedData)
    return (decodedData[0] as String).intern()
}

private fun memberSignature(): String {
    val codePermutation = 1 - (ViewConfiguration.getScrollBarSize() shr 8)
    val encodedData = charArrayOf()
    val decodedData = arrayOfNulls<Any>(1)
    decryptString(codePermutation, encodedData, decodedData)
    return (decodedData[0] as String).intern()
}

/**
 * The result is written into decodedData[0] rather than returned.
 */
private fun decryptString(codePermutation: Int, encodedData: CharArray, decodedData: Array<Any?>) {
    val permuter = CharPermuter()
    val transformedData =
        CharPermuter.permute(0xda446ec43d8e9a58UL.toLong() xor 7921903026506751875L, encodedData, codePermutation)
    // Indices 0 to 3 hold a header that is mixed into the later characters but never copied into
    // the result.
    permuter.index = 4
    // Decodes everything past the four-character header through reflectively resolved helpers.
    while (permuter.index < transformedData.size) {
        permuter.offset = permuter.index - 4
        val index = permuter.index
        // Each character is XORed with header character index % 4; for example, index 6 uses
        // header character 2.
        val mixedChar = (transformedData[permuter.index].code.toLong() xor transformedData[permuter.index % 4].code.toLong())
        val offset = permuter.offset.toLong()
        val key = 7921903026506751875L
        val decodedChar: Char
        try {
            // The decoder is looked up only when the cache has no entry for this id, so the costly
            // lookup happens at most once per cached id.
            var charDecoder = MethodLookup.cachedMethod(-212998403)
            if (charDecoder == null) {
                val lookupSeed = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 106
                val lookupLength = TextUtils.indexOf("", "", 0, 0) + 6
                val lookupChar = (53785 - Color.argb(0, 0, 0, 0)).toChar()
                val b: Byte = 0
                val b1: Byte = b
                charDecoder = MethodLookup.lookupMethod(
                    lookupSeed,
                    lookupLength,
                    lookupChar,
                    1294041955,
                    false,
                    decodeString(b.toShort(), b1.toShort(), (b1 - 1).toByte().toShort()),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                )
            }
            decodedChar = (charDecoder as Method).invoke(null, mixedChar, offset, key) as Char
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        transformedData[index] = decodedChar
        // The loop body never increments permuter.index itself; progress through the array depends
        // on this step method updating permuter.
        try {
            var permuterStep = MethodLookup.cachedMethod(1863778244)
            if (permuterStep == null) {
                val lookupSeed = KeyEvent.keyCodeFromString("") + 60
                val lookupLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 6
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                permuterStep = MethodLookup.lookupMethod(
                    lookupSeed,
                    lookupLength,
                    (43250 - if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (permuterStep as Method).invoke(null, permuter, permuter)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
    // Drops the four header characters, so the string has transformedData.size - 4 characters.
    decodedData[0] = String(transformedData, 4, transformedData.size - 4)
}

private fun decodeString(lengthSeed: Short, startSeed: Short, positionSeed: Short): String {
    // With the seeds passed from decryptString (0, 0, -1) the length is 1, so the loop stores one
    // byte and returns before it reads source.
    val length = 1 - lengthSeed * 2
    val source = encodedBytes
    var position = positionSeed + 4
    var value = startSeed * 3 + 67
    val result = ByteArray(length)
    var count: Int
    if (source == null) {
        value = length + position
        count = 0
    } else {
        count = 0
    }
    while (true) {
        val next = count + 1
        result[count] = value.toByte()
        if (next == length) {
            // ISO_8859_1 maps each byte to exactly one char.
            return String(result, Charsets.ISO_8859_1)
        }
        position++
        value += source[position]
        count = next
    }
}

/**
 * decodeString reads this table only when the requested length is greater than one.
 */
private val encodedBytes = byteArrayOf()
