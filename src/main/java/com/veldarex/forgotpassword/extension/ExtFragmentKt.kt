/*
 * Adds Fragment helpers that report whether location is switched on, fetch a string resource and
 * open the system settings screen for this app. The system names these helpers pass to Android are
 * built at run time by decodeResourceName rather than written as literals. decodeResourceName
 * reshapes pairs of characters over sixteen rounds through methods found by MethodLookup, and
 * decodeChunk builds the lookup names. All of the helpers share the top-level counters, which each
 * call bumps and folds back below 128.
 */
@file:JvmName("ExtFragmentKt")

package com.veldarex.forgotpassword.extension

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.reflect.CounterHolder
import lookup.MethodLookup
import com.veldarex.shared.SharedAppBuilder
import java.lang.reflect.Method

/**
 * decodeChunk reads its byte increments from this array, starting past the offset it is given.
 */
private val encodedBytes = byteArrayOf()

private const val xorMask = 203
/**
 * These four counters are shared, unsynchronised file state; every update takes a sum modulo 128,
 * so they stay within 0 to 127.
 */
private var cursorA = 0
private var cursorB = 1
private var stateIndex = 0
private var stateCounter = 1

/**
 * These chars feed each round of decodeResourceName: charOne and charTwo after an xor with a long
 * constant, charThree and charFour as direct arguments.
 */
private var charTwo = '\uef6a'
private var charThree = '\u1634'
private var charOne = '\u37ce'
private var charFour = '\u2f84'

fun Fragment.isLocationEnabled(): Boolean {
    // From Android P, LocationManager.isLocationEnabled answers directly; older versions fall back
    // to reading a secure setting below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val context: Context = requireActivity()
        val serviceName = arrayOfNulls<Any>(1)
        decodeResourceName(7 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), serviceName)
        val locationManager = context.getSystemService((serviceName[0] as String).intern()) as LocationManager

        val locationEnabled = locationManager.isLocationEnabled
        val next = stateIndex + 21
        stateCounter = next % 128
        return locationEnabled
    }
    val contentResolver: ContentResolver = requireActivity().contentResolver
    val i = 13
    val locIndex = i - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
    val settingName = arrayOfNulls<Any>(1)
    decodeResourceName(locIndex, charArrayOf(), settingName)
    // Any nonzero value counts as on, and a missing setting reads as 0 through the default, so it
    // counts as off.
    if (Settings.Secure.getInt(contentResolver, (settingName[0] as String).intern(), 0) != 0) {
        return true
    }
    val next = stateCounter + 93
    stateIndex = next % 128
    return false
}

fun Fragment.stringResource(@StringRes stringId: Int): String {
    val entry = stateCounter + 79
    stateIndex = entry % 128
    if (entry % 2 != 0) {
        SharedAppBuilder.applicationContext.getString(stringId)
        throw NullPointerException()
    }
    // Reading through the application context means the lookup does not depend on the fragment
    // being attached.
    val string = SharedAppBuilder.applicationContext.getString(stringId)
    val exit = stateCounter + 45
    stateIndex = exit % 128
    if (exit % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    return string
}

fun Fragment.openAppSystemSettings() {
    startActivity(
        Intent().apply {
            val complexToFloat = TypedValue.complexToFloat(0)
            val floatSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
            val actionName = arrayOfNulls<Any>(1)
            decodeResourceName(45 - floatSign, charArrayOf(), actionName)
            action = (actionName[0] as String).intern()
            val scheme = arrayOfNulls<Any>(1)
            decodeResourceName(7 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), scheme)
            // Uri.fromParts with this app's package name as the scheme-specific part points the
            // settings screen at this app rather than at a general page.
            data = Uri.fromParts(
                (scheme[0] as String).intern(),
                requireContext().packageName, null
            )
        }
    )
    val exit = stateCounter + 97
    stateIndex = exit % 128
    if (exit % 2 != 0) {
        throw NullPointerException()
    }
}

/**
 * Reads rawChars two at a time, so its length must be even; the result is the first limit chars of
 * the output, stored in dst[0] for the caller to read.
 */
private fun decodeResourceName(limit: Int, rawChars: CharArray, dst: Array<Any?>) {
    val counter = CounterHolder()
    val out = CharArray(rawChars.size)
    counter.index = 0

    val s1 = CharArray(2)
    while (counter.index < rawChars.size) {
        s1[0] = rawChars[counter.index]
        s1[1] = rawChars[counter.index + 1]
        var seedVal = 58224
        var runs = 0

        // Each round rewrites the second char from the first, then the first from the new second,
        // using the same looked-up four-int method; seedVal drops by 40503 per round, going 58224,
        // 17721, -22782 and onward.
        while (runs < 16) {
            val next = cursorA + 19
            cursorB = next % 128
            val xBits = s1[1]
            val sBits = s1[0]
            val combo = (sBits.code + seedVal) xor
                ((sBits.code shl 4) + (charOne.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val s0shift = sBits.code ushr 5
            val s0Enc = charFour
            val first = try {
                // The method is taken from the cache when present, so resolve and decodeChunk only
                // run on a cache miss.
                val m0 = MethodLookup.findCached(-1840227751) ?: run {
                    val skew = (xorMask and 5).toByte()
                    val negSkew = (-skew).toByte()
                    MethodLookup.resolve(
                        392 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (52783 - View.resolveSize(0, 0)).toChar(),
                        742145991,
                        false,
                        decodeChunk(skew.toInt(), negSkew.toShort(), (negSkew + 1).toByte()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                (m0 as Method).invoke(null, xBits.code, combo, s0shift, s0Enc.code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // rethrowing the cause gives callers the original exception.
                throw e.cause ?: e
            }
            s1[1] = first

            val xAct = s1[0]
            val comboAct = (first.code + seedVal) xor
                ((first.code shl 4) + (charTwo.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val sShift2 = first.code ushr 5
            val sEnc2 = charThree
            val second = try {
                val m1 = MethodLookup.findCached(-1840227751) ?: run {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val cpuSign = if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
                    val skew = (xorMask and 5).toByte()
                    val negSkew = (-skew).toByte()
                    MethodLookup.resolve(
                        cpuSign + 391,
                        10 - Color.red(0),
                        (TextUtils.getTrimmedLength("") + 52783).toChar(),
                        742145991,
                        false,
                        decodeChunk(skew.toInt(), negSkew.toShort(), (negSkew + 1).toByte()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                (m1 as Method).invoke(null, xAct.code, comboAct, sShift2, sEnc2.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            s1[0] = second

            seedVal -= 40503
            runs += 1
        }
        out[counter.index] = s1[0]
        out[counter.index + 1] = s1[1]

        // The loop never moves counter.index itself; this call receives the counter and has to
        // advance it past the pair, or the loop would not end.
        try {
            val m2 = MethodLookup.findCached(874239138) ?: run {
                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val quartSign = if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1
                val skew: Byte = 0
                val negSkew = (skew - 1).toByte()
                MethodLookup.resolve(
                    408 - quartSign,
                    5 - TextUtils.indexOf("", '0', 0, 0),
                    View.combineMeasuredStates(0, 0).toChar(),
                    -1971867332,
                    false,
                    decodeChunk(skew.toInt(), negSkew.toShort(), (negSkew + 1).toByte()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (m2 as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val next = cursorB + 3
        cursorA = next % 128
    }
    dst[0] = String(out, 0, limit)
}

/**
 * Builds a string with one char per byte: the first byte is 121 - 3*skew, and each later byte adds
 * the next entry of encodedBytes to the running value. Its length is 1 - 2*stride, so stride must
 * be zero or negative; for example, stride -2 gives five bytes, with increments read from offset +
 * 5 onward.
 */
private fun decodeChunk(skew: Int, offset: Short, stride: Byte): String {
    var readIdx = offset + 4
    val doubled = stride * 2
    var value = 121 - skew * 3
    val source = encodedBytes
    val output = ByteArray(1 - doubled)
    val lastIdx = 0 - doubled
    var writeIdx = 0
    while (true) {
        readIdx++
        output[writeIdx] = value.toByte()
        if (writeIdx == lastIdx) {
            // Each byte becomes one char with a zero high byte
            return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
        }
        writeIdx++
        value += source[readIdx]
    }
}
