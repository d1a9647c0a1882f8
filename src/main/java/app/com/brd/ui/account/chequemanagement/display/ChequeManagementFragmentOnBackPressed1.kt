/*
 * Turns the navigateBack extension on ChequeManagementFragment into a zero-argument function
 * object. The owner class is loaded by name, while the function name and JVM signature given to
 * AdaptedFunctionReference come from decodeString, which builds text char by char through methods
 * fetched from MethodCache and called reflectively. Calling invoke runs invoke_2, which casts the
 * receiver and navigates back. Counters in the companion object change on every call, and their
 * parity picks a branch, so the order of calls affects later results.
 */
package app.com.brd.ui.account.chequemanagement.display

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import runtime.DecodeState
import runtime.MethodCache

/**
 * Arity 0 matches the () -> Any? interface; receiver is the bound instance that invoke_2 casts to
 * ChequeManagementFragment, so any other type fails there with ClassCastException.
 */
internal class ChequeManagementFragmentOnBackPressed1(
    receiver: Any?
) : AdaptedFunctionReference(
    0,
    receiver,
    // File facade classes cannot be referenced from Kotlin source, so the owner is loaded by name.
    Class.forName(
        "com.veldarex.shared.extensions.ExtFragmentKt",
        false,
        ChequeManagementFragmentOnBackPressed1::class.java.classLoader
    ),
    functionName(),
    functionSignature(),
    9
), () -> Any? {

    /**
     * Unit satisfies Any?. From the initial counters, i = 0 + 123 = 123, so invokeCounter becomes
     * 123 and i2 is 1; invoke_2 runs, and because i2 is odd no exception follows.
     */
    override fun invoke() {
        val i = navigateCounter + 123
        invokeCounter = i % 128
        val i2 = i % 2
        invoke_2()
        if (i2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * With invokeCounter 123, i = 234 and navigateCounter becomes 106; 234 is even, so the second
     * branch navigates back. Then i2 = 123 + 31 = 154, navigateCounter becomes 26, and the even
     * value lets the method return. Both branches call navigateBack before any parity-based throw.
     */
    fun invoke_2() {
        val i = invokeCounter + 111
        navigateCounter = i % 128
        if (i % 2 != 0) {
            (receiver as ChequeManagementFragment).navigateBack()
            throw ArithmeticException("/ by zero")
        } else {
            (receiver as ChequeManagementFragment).navigateBack()
        }
        val i2 = invokeCounter + 31
        navigateCounter = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Shared by every instance: currentState and nextState steer decodeString, navigateCounter and
     * invokeCounter steer invoke and invoke_2, and all four are kept below 128 by their modulo
     * updates.
     */
    companion object {
        private var currentState = 0
        private var nextState = 1
        private var decodeMask = 6646775156481275990L
        private var navigateCounter = 0
        private var invokeCounter = 1

        private fun functionName(): String {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The key is 19206 adjusted by the sign (-1, 0 or 1) of the zoom controls timeout; the
            // decoded text is interned before reaching the superclass constructor.
            val key = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 19206
            val os = arrayOfNulls<Any>(1)
            decodeString(key, charArrayOf(), os)
            return (os[0] as String).intern()
        }

        private fun functionSignature(): String {
            // Same pattern as functionName, with the key taken as 29383 minus the absolute gravity
            // for gravity 0 and layout direction 0.
            val key = 29383 - Gravity.getAbsoluteGravity(0, 0)
            val os = arrayOfNulls<Any>(1)
            decodeString(key, charArrayOf(), os)
            return (os[0] as String).intern()
        }

        // Decodes an encoded string through reflectively resolved helper methods and stores it in os[0].
        private fun decodeString(
            key: Int,
            saltChars: CharArray,
            os: Array<Any?>
        ) {
            // DecodeState carries the key and the loop index; each helper receives it as both
            // object arguments.
            val starBuilder = DecodeState()
            starBuilder.key = key
            val decodedchars = saltChars.size
            val track = LongArray(decodedchars)
            starBuilder.index = 0
            // The loop never increments index itself, so it only ends if the helper with id
            // 2115236661 advances starBuilder.index.
            while (starBuilder.index < saltChars.size) {
                val i = currentState + 17
                nextState = i % 128
                val i2 = starBuilder.index
                val c = saltChars[starBuilder.index]
                // currentState does not change inside the loop, so every char of one call takes
                // the same branch; nextState only records currentState + 17 modulo 128.
                if (i % 2 == 0) {
                    val longValue: Long
                    try {
                        var method = MethodCache.cachedMethod(-80743950)
                        // When the cache returns null for the id, createMethod is called with
                        // arguments built from platform calls, and the parameter types Int, Any,
                        // Any must match the invoke that follows.
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodCache.createMethod(
                                TextUtils.getCapsMode("", 0, 0) + 36,
                                6 - (Process.myPid() shr 22),
                                (36911 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                1162056812, false, "",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        longValue = (method as Method).invoke(null, c.code, starBuilder, starBuilder) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors from the called method in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception, and one without a cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    // Keeps only the bits of the helper result that are set in decodeMask times
                    // the constant, the product wrapping around in 64 bits.
                    track[i2] = longValue and (decodeMask * 2671674305391138023L)
                    try {
                        var method = MethodCache.cachedMethod(2115236661)
                        if (method == null) {
                            val length1 = PointF.length(0.0f, 0.0f)
                            method = MethodCache.createMethod(
                                (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 30,
                                View.MeasureSpec.getSize(0) + 6,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                -1065380181, false, "",
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, starBuilder, starBuilder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val longValue: Long
                    try {
                        var method = MethodCache.cachedMethod(-80743950)
                        if (method == null) {
                            method = MethodCache.createMethod(
                                36 - View.MeasureSpec.getSize(0),
                                6 - (Process.myPid() shr 22),
                                (TextUtils.indexOf("", '0', 0, 0) + 36911).toChar(),
                                1162056812, false, "",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        longValue = (method as Method).invoke(null, c.code, starBuilder, starBuilder) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This branch instead flips the bits of the helper result selected by
                    // decodeMask xor the constant.
                    track[i2] = longValue xor (decodeMask xor 0x2513b1a0286094e7L)
                    try {
                        var method = MethodCache.cachedMethod(2115236661)
                        if (method == null) {
                            method = MethodCache.createMethod(
                                MotionEvent.axisFromString("") + 31,
                                MotionEvent.axisFromString("") + 7,
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                -1065380181, false, "",
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, starBuilder, starBuilder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val headerArray = CharArray(decodedchars)
            starBuilder.index = 0
            while (starBuilder.index < saltChars.size) {
                // Int.toChar keeps the low 16 bits, so only the lower part of each stored long
                // reaches the string.
                headerArray[starBuilder.index] = track[starBuilder.index].toInt().toChar()
                try {
                    var method = MethodCache.cachedMethod(2115236661)
                    if (method == null) {
                        method = MethodCache.createMethod(
                            30 - Color.alpha(0),
                            6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            KeyEvent.keyCodeFromString("").toChar(),
                            -1065380181, false, "",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, starBuilder, starBuilder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val s = String(headerArray)
            // From the initial nextState of 1, i = 124 and currentState becomes 124; being even,
            // it lets the result be written to os[0].
            val i = nextState + 123
            currentState = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            os[0] = s
        }
    }
}
