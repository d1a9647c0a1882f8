/*
 * Provides the account details binding's inflate as a three-argument function object. Its name and
 * signature strings are built once by decodeChars when the object is first loaded. decodeChars
 * turns each encoded char into a new one through two static methods fetched by reflection from
 * MethodLookup, then may rotate and reverse the result. The counters at the end are top-level
 * state that the init block, invoke and decodeChars share.
 */
package com.veldarex.payanyone.presentation.account_details

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.payanyone.databinding.PaFragmentAccountDetailsBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * FunctionReferenceImpl takes the arity, owner class, name, signature and flags; the two run
 * blocks supply the name and the signature. Function3 lets the object stand wherever a
 * (LayoutInflater, ViewGroup?, Boolean) factory is expected.
 */
internal object AccountDetailsFragmentBindingInflater : FunctionReferenceImpl(3,
    PaFragmentAccountDetailsBinding::class.java,
    run {
        val base = 208 - KeyEvent.getModifierMetaStateMask().toByte()
        val encoded = charArrayOf()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        /**
         * The sign of the elapsed CPU time is -1, 0 or 1, so length comes out as 9, 8 or 7.
         */
        val length = 8 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val shift = 4 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val objArr = arrayOfNulls<Any>(1)
        /**
         * decodeChars hands its string back in objArr[0] rather than as a return value.
         */
        decodeChars(base, encoded, length, shift, false, objArr)
        (objArr[0] as String).intern()
    },
    run {
        val base = 201 - MotionEvent.axisFromString("")
        val encoded = charArrayOf()
        val length = AndroidCharacter.getMirror('0').code + 85
        val shift = View.resolveSize(0, 0) + 2
        val objArr = arrayOfNulls<Any>(1)
        decodeChars(base, encoded, length, shift, true, objArr)
        (objArr[0] as String).intern()
    },
    0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    // initCounter starts at 1, so i is 40, which is even, and the branch is skipped.
    init {
        val i = initCounter + 39
        initParity = i % 128
        if (i % 2 != 0) {
            85 / 0
        }
    }

    // With invokeCounter at its starting 1, the first check sees 84 and the second sees 2. Both
    // are even, so inflate runs once and its binding is returned.
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaFragmentAccountDetailsBinding {
        var i = invokeCounter + 83
        invokeParity = i % 128
        if (i % 2 != 0) {
            PaFragmentAccountDetailsBinding.inflate(inflater, parent, attachToParent)
            throw NullPointerException()
        }
        val binding = PaFragmentAccountDetailsBinding.inflate(inflater, parent, attachToParent)
        i = invokeCounter + 1
        invokeParity = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

}


// Builds a lookup name from the cipher bytes.
private fun lookupName(s: Short, b: Byte, b2: Byte): String {
    // The output has last + 1 bytes. The first byte is value, and each later byte adds
    // cipherBytes[offset] to the one before, keeping the low 8 bits. With b at 0, as in both calls
    // below, last is 0, so one byte is written and the loop returns before cipherBytes is read.
    val bytes = cipherBytes
    var offset: Int = 3 - (s * 3)
    val last: Int = b * 2
    val out = ByteArray(last + 1)
    var value: Int = 99 - b2
    var pos: Int = -1
    if (bytes == null) {
        pos = -1
        value = offset + last
    }
    while (true) {
        pos++
        offset++
        out[pos] = value.toByte()
        if (pos == last) {
            // The hibyte-0 String constructor turns each byte into the char of its unsigned value,
            // from 0 to 255.
            return java.lang.String(out, 0).toString()
        }
        value = bytes!![offset] + value
    }
}

// Decodes the encoded characters into objArr[0], optionally rotated by shift and reversed.
private fun decodeChars(base: Int, encoded: CharArray, length: Int, shift: Int, reverse: Boolean, objArr: Array<Any?>) {
    // tripple holds the loop index and the current encoded value, and it is the object handed to
    // the second resolved method. result has one slot per output char.
    val tripple = IntTriple()
    var result = CharArray(length)

    tripple.index = 0
    var error: Throwable? = null
    // Each pass decodes one char, and only a caught error leaves the loop before the else branch
    // runs. The decode pass never advances tripple.index itself, so progress rests on the method
    // invoked with tripple.
    outer@ while (true) {
        if (tripple.index < length) {
            decodeParity = (decodeCounter + 117) % 128
            tripple.value = encoded[tripple.index].code
            result[tripple.index] = (base + tripple.value).toChar()

            val index = tripple.index
            val c = result[index]
            val key = decodeKey
            val charValue: Char
            try {
                val method = MethodLookup.cachedMethod(590080652) ?: MethodLookup.loadMethod(
                    447 - TextUtils.indexOf(
                        "",
                        '0',
                        0,
                        0
                    ),
                    -16777210 - Color.rgb(0, 0, 0),
                    (59491 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                    -1656254702,
                    false,
                    lookupName(0, 0, 0),
                    arrayOf<Class<*>>(
                        Integer.TYPE,
                        Integer.TYPE
                    )
                )
                // The resolved static method maps the char code and decodeKey to the final char.
                charValue = (method as Method).invoke(null, c.code, key) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps any failure of the target method. The error is kept here and
                // thrown after the loop.
                error = e
                break
            }

            result[index] = charValue

            try {
                val complexToFloat = TypedValue.complexToFloat(0)
                val method = MethodLookup.cachedMethod(-490233314) ?: MethodLookup.loadMethod(
                    508 - View.resolveSize(0, 0),
                    2 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (22441 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                    1554761600,
                    false,
                    lookupName(0, 0, 1),
                    arrayOf<Class<*>>(
                        Any::class.java,
                        Any::class.java
                    )
                )
                // the resolved method receives the loop state
                (method as Method).invoke(null, tripple, tripple)
                continue
            } catch (e: Throwable) {
                error = e
            }
            break
        } else {
            // This is a left rotation by shift: result[shift until length] moves to the front and
            // result[0 until shift] moves to the end. With length 5 and shift 2, ABCDE becomes
            // CDEAB.
            if (shift > 0) {
                tripple.shift = shift
                val cArr2 = CharArray(length)
                System.arraycopy(result, 0, cArr2, 0, length)
                System.arraycopy(cArr2, 0, result, length - tripple.shift, tripple.shift)
                System.arraycopy(cArr2, tripple.shift, result, 0, length - tripple.shift)
            }

            // Reverses the rotated chars, so CDEAB becomes BAEDC. The resolved method is again
            // invoked with tripple on each step, and an error leaves both loops.
            if (reverse) {
                decodeCounter = (decodeParity + 61) % 128
                val cArr3 = CharArray(length)
                tripple.index = 0
                while (tripple.index < length) {
                    decodeParity = (decodeCounter + 43) % 128

                    cArr3[tripple.index] = result[length - tripple.index - 1]
                    try {
                        val method = MethodLookup.cachedMethod(-490233314) ?: MethodLookup.loadMethod(
                            508 - View.getDefaultSize(0, 0),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3,
                            (Process.getGidForName("") + 22442).toChar(),
                            1554761600,
                            false,
                            lookupName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        // the resolved method receives the loop state
                        (method as Method).invoke(null, tripple, tripple)
                    } catch (e: Throwable) {
                        error = e
                        break@outer
                    }

                    decodeCounter = (decodeParity + 77) % 128
                }
                result = cArr3
            }

            objArr[0] = String(result)
            return
        }

    }

    // Throws the target's own exception when the error is a wrapper from Method.invoke, and
    // otherwise the error itself.
    throw (error?.cause ?: error) as Throwable
}


private var decodeCounter: Int = 0
private var decodeParity: Int = 1
private var invokeParity: Int = 0
private var invokeCounter: Int = 1
private var initParity: Int = 0
private var initCounter: Int = 1
/**
 * Passed to the first resolved method as its second int argument, with every char.
 */
private var decodeKey: Int = -1215772605

private val cipherBytes: ByteArray? = byteArrayOf()
