/*
 * Supplies a fragment's arguments Bundle as a no-argument function, and throws
 * IllegalStateException when the fragment has none. The exception message is a decoded prefix,
 * then the fragment's toString, then a decoded suffix. decodeString works in two passes. The first
 * pass turns each input character into a long through a method that MethodLookup returns from its
 * cache or resolves on first use. It masks that long with a constant and advances a shared
 * PairHolder position through a second resolved method. The second pass turns the stored longs
 * back into characters.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import app.reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Implementing () -> Bundle lets an instance be passed wherever an arguments supplier is expected.
 * Each invoke reads fragment.arguments again at call time, so it never returns a cached value.
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fetchArguments()

    /**
     * Returns the Bundle exactly as the fragment holds it. There is no empty-Bundle fallback, so a
     * fragment created without arguments always fails here.
     */
    private fun fetchArguments(): Bundle {
        val arguments = fragment.arguments
        if (arguments == null) {
            val prefix = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getTouchSlop() shr 8) + 4691, charArrayOf(), prefix)
            // The decoded prefix is interned, and the fragment is appended through its toString,
            // so the message identifies the offending instance.
            val builder = StringBuilder((prefix[0] as String).intern()).append(this.fragment)
            val suffix = arrayOfNulls<Any>(1)
            decodeString(35023 - TextUtils.getOffsetAfter("", 0), charArrayOf(), suffix)
            throw IllegalStateException(builder.append((suffix[0] as String).intern()).toString())
        }
        return arguments
    }

    companion object {

        /**
         * XORed inside decodeString with a second literal to form a single mask, which is the same
         * for every character position.
         */
        private val seedValue = 7063443045072336214L

        // Decodes the given characters through helper methods resolved at runtime by MethodLookup.
        private fun decodeString(seed: Int, chars: CharArray, result: Array<Any?>) {
            // The same PairHolder is passed as both holder arguments to the resolved methods, so
            // they can read the seed stored in key and the current position stored in index.
            val index = PairHolder()
            index.key = seed
            val length = chars.size
            val ls = LongArray(length)
            index.index = 0
            // The loop body never increments index.index itself. The loop ends only because the
            // method invoked at the bottom of the body moves that position forward.
            while (index.index < chars.size) {
                // The position is captured before the resolved calls run, because those calls may
                // change index.index.
                val vari = index.index
                val c = chars[index.index]
                val longVal = try {
                    // getCachedMethod gives null until the method has been resolved. The parameter
                    // types passed to resolveMethod, (Int, Any, Any), must match the invoke call
                    // below.
                    var method: Any? = MethodLookup.getCachedMethod(-80743950)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolveMethod(
                            packedPositionForGroup.sign + 36,
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36910).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, index, index) as Long
                } catch (throwable: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause gives callers the original
                    // exception.
                    throw throwable.cause ?: throwable
                }
                // Only the low 16 bits of this value matter later, because toInt().toChar() keeps
                // just those bits.
                ls[vari] = longVal xor (seedValue xor 0x2513b1a0286094e7L)
                try {
                    var method: Any? = MethodLookup.getCachedMethod(2115236661)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.resolveMethod(
                            31 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                            (AndroidCharacter.getMirror('0').code - 48).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // Resets the shared position so the second pass walks the same range of indices the
            // first pass filled.
            val copyBytes = CharArray(length)
            index.index = 0
            while (index.index < chars.size) {
                copyBytes[index.index] = ls[index.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.getCachedMethod(2115236661)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = MethodLookup.resolveMethod(
                            31 - uptimeMillis.sign,
                            7 - elapsedCpuTime.sign,
                            Color.red(0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, index, index)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // The string is handed back through the single-slot array, which callers read as
            // result[0] and cast to String.
            result[0] = String(copyBytes)
        }
    }
}
