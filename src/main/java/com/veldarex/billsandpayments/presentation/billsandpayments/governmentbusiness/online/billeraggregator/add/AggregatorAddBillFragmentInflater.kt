/*
 * Builds a function object that inflates FragmentAddBillBinding from a LayoutInflater, an optional
 * parent ViewGroup and an attach flag. It extends FunctionReferenceImpl with arity 3, and its two
 * name strings come from decodeName, which runs when the object is first initialized. decodeName
 * transforms character pairs through a helper method found by reflection, and moves its
 * DecodeState3 forward through a second one. nameFromBytes builds the method names passed to that
 * lookup. Counters at file and object level change on each call, and the object's counters link
 * the generic invoke to the typed one.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.reflect.DecodeState3
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.databinding.FragmentAddBillBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * keyOne and keyThree are the last argument of the right and left half-updates. keyTwo and keyFour
 * are XORed with a fixed long and folded into the mixing term.
 */
private const val keyOne = '\u60de'
private const val keyTwo = '\u06f7'
private const val keyThree = '\uda51'
private const val keyFour = '\u0c9f'
/**
 * Byte source read by nameFromBytes; its element at index 3 seeds every reflective lookup in
 * decodeName.
 */
private val encodedBytes = byteArrayOf()
private val byteCount = 63

// Step counters shared by the decode routine
private var decodeCounter = 0
/**
 * Starts at 1, so the first decodeName call sets decodeCounter to (1 + 105) % 128 = 106.
 */
private var decodeSeed = 1

/**
 * Decodes [encoded] pairwise in 16 rounds; each half-round is done by a method
 * looked up reflectively. Returns the first [length] decoded chars.
 */
private fun decodeName(length: Int, encoded: CharArray): String {
    val decodeState = DecodeState3()
    // Same size as the input; each decoded pair is written back at the positions it was read from.
    val decoded = CharArray(encoded.size)
    decodeState.position = 0
    val pair = CharArray(2)
    val seedStep = decodeSeed + 105
    decodeCounter = seedStep % 128
    // Input is read two chars at a time, so its length must be even.
    while (decodeState.position < encoded.size) {
        pair[0] = encoded[decodeState.position]
        pair[1] = encoded[decodeState.position + 1]
        val roundStep = decodeCounter + 91
        decodeSeed = roundStep % 128
        // Each pair starts with sum at 58224, which drops by 40503 after every round: 58224,
        // 17721, -22782 and so on for 16 rounds.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val right = pair[1]
            val left = pair[0]
            // After toInt().toChar() only the low 16 bits of the XORed key remain, so the key term
            // is a char code from 0 to 65535.
            val mixedLeft = (left.code + sum) xor
                ((left.code shl 4) + (keyTwo.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedLeft = left.code ushr 5
            val updatedRight = try {
                val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, keyOne.code)
                // The helper is first fetched by an integer key, and findMethod runs only when
                // that returns null. Both half-updates use the same key, so they call the same
                // four-int method.
                var method: Any? = MethodLookup.cachedMethod(-1840227751)
                if (method == null) {
                    // The lookup arguments come from platform calls made with zero inputs; for
                    // example MeasureSpec.getMode(0) is 0, so classKey is 392.
                    val classKey = 392 - View.MeasureSpec.getMode(0)
                    val classOffset = 10 - (ViewConfiguration.getScrollBarSize() shr 8)
                    val classSalt = (52783 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                    val nameSeed = encodedBytes[3]
                    val nameLength = (nameSeed - 1).toByte()
                    method = MethodLookup.findMethod(
                        classKey, classOffset, classSalt, 742145991, false,
                        nameFromBytes(nameLength, nameLength, (-nameSeed).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps errors from the target in InvocationTargetException, so the
                // cause is rethrown to pass on the helper's own exception.
                throw e.cause ?: e
            }
            // The right half is updated before the left half is computed, so the second update
            // works on the new right value.
            pair[1] = updatedRight
            val currentLeft = pair[0]
            val mixedRight = (updatedRight.code + sum) xor
                ((updatedRight.code shl 4) + (keyFour.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedRight = updatedRight.code ushr 5
            val updatedLeft = try {
                val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, keyThree.code)
                var method: Any? = MethodLookup.cachedMethod(-1840227751)
                if (method == null) {
                    val classKey = View.resolveSizeAndState(0, 0, 0) + 392
                    val classOffset = TextUtils.lastIndexOf("", '0', 0) + 11
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val classSalt = (52783 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                    val nameSeed = encodedBytes[3]
                    val nameLength = (nameSeed - 1).toByte()
                    method = MethodLookup.findMethod(
                        classKey, classOffset, classSalt, 742145991, false,
                        nameFromBytes(nameLength, nameLength, (-nameSeed).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = updatedLeft
            sum -= 40503
            round++
        }
        decoded[decodeState.position] = pair[0]
        decoded[decodeState.position + 1] = pair[1]
        // Advances the decode state to the next pair
        try {
            // The same DecodeState3 is passed as both arguments. The outer loop relies on this
            // call to move position forward, because nothing else in the loop changes it.
            val args = arrayOf<Any?>(decodeState, decodeState)
            var method: Any? = MethodLookup.cachedMethod(874239138)
            if (method == null) {
                val classKey = 408 - Color.argb(0, 0, 0, 0)
                val classOffset = KeyEvent.getModifierMetaStateMask().toByte() + 7
                val classSalt = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val nameSeed = encodedBytes[3]
                val nameValue = nameSeed
                method = MethodLookup.findMethod(
                    classKey, classOffset, classSalt, -1971867332, false,
                    nameFromBytes((nameSeed - 1).toByte(), nameValue, (-nameValue).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars become the string, so length must not exceed the input size.
    return String(decoded, 0, length)
}

private fun nameFromBytes(lengthSeed: Byte, valueSeed: Byte, offsetSeed: Short): String {
    // The output has lengthSeed * 4 + 1 bytes; a seed of 2 gives 9 bytes.
    val length = lengthSeed * 4 + 1
    val source: ByteArray? = encodedBytes
    // The first byte is valueSeed * 3 + 118, cut to a byte. Each later byte adds the next source
    // byte to the running value, reading from index offsetSeed + 5 onward.
    var value = valueSeed * 3 + 118
    var index = offsetSeed + 4
    val bytes = ByteArray(length)
    var position: Int
    // A null source only shifts the start value by length; both branches start writing at position
    // zero.
    if (source == null) {
        value = length + value
        position = 0
    } else {
        position = 0
    }
    while (true) {
        val next = position + 1
        bytes[position] = value.toByte()
        if (next == length) {
            // Each byte becomes the char with the same low 8 bits and a zero high byte
            return String(CharArray(length) { (bytes[it].toInt() and 255).toChar() })
        }
        index++
        value += source!![index]
        position = next
    }
}

/**
 * FunctionReferenceImpl receives arity 3, the binding class, the two decoded strings and flags 0.
 * The strings are interned once, when the object is initialized.
 */
internal object AggregatorAddBillFragmentInflater :
    FunctionReferenceImpl(
        3,
        FragmentAddBillBinding::class.java,
        decodeName((ViewConfiguration.getTapTimeout() shr 16) + 7, CharArray(0)).intern(),
        decodeName(131 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), CharArray(0)).intern(),
        0
    ),
    Function3<Any?, Any?, Any?, Any?> {
    private var initCounter = 0
    private var initParity = 1
    private var inflateCounter = 0
    private var bridgeCounter = 1

    /**
     * initCounter is 0, so step is 111, which is odd; initialization goes ahead and initParity
     * becomes 111.
     */
    init {
        val step = initCounter + 111
        initParity = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Before the first call bridgeCounter is 1, so step is 74, which is even, and the binding is
     * inflated once and returned.
     */
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentAddBillBinding {
        val step = bridgeCounter + 73
        inflateCounter = step % 128
        if (step % 2 != 0) {
            FragmentAddBillBinding.inflate(inflater, group, attachToParent)
            throw NullPointerException()
        }
        return FragmentAddBillBinding.inflate(inflater, group, attachToParent)
    }

    /**
     * bridgeCounter is set before the typed call, which reads it. On the first call inflateCounter
     * 0 gives bridgeCounter 121. The typed step is 194, which is even, and nextStep is 140, also
     * even, so the binding is returned and inflateCounter ends at 12.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = inflateCounter + 121
        bridgeCounter = step % 128
        // Any argument that is not a LayoutInflater, a nullable ViewGroup or a Boolean fails the
        // cast with ClassCastException.
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val nextStep = bridgeCounter + 19
        inflateCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }
}
