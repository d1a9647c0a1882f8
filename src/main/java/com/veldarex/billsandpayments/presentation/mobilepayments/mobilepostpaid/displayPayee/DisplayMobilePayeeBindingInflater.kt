/*
 * Provides one shared function object that inflates FragmentDisplayMobilePayeeBinding from a
 * LayoutInflater, an optional parent and an attach flag. The superclass gets arity 3, the binding
 * class as owner, and name and signature strings that decodeInterned builds when the class loads.
 * The companion's init must call initDecodeData before it constructs INSTANCE, because those
 * constructor arguments read encodedChars and decodeKey. invoke and inflate share the counters
 * invokeState and bridgeState and update each one modulo 128 on every call.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.databinding.FragmentDisplayMobilePayeeBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * Because it is both a FunctionReferenceImpl and a three-argument function, the single instance
 * can be passed as a callable reference and also called directly.
 */
internal class DisplayMobilePayeeBindingInflater private constructor() : FunctionReferenceImpl(
    3,
    FragmentDisplayMobilePayeeBinding::class.java,
    decodeInterned(
        ViewConfiguration.getScrollBarSize() shr 8,
        (63331 - (android.os.Process.myPid() shr 22)).toChar(),
        KeyEvent.normalizeMetaState(0) + 7
    ),
    decodeInterned(
        7 - (ViewConfiguration.getTouchSlop() shr 8),
        java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)).toChar(),
        142 - ExpandableListView.getPackedPositionType(0L)
    ),
    0
), (LayoutInflater, ViewGroup?, Boolean) -> Any? {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentDisplayMobilePayeeBinding {
        // invokeState is odd on entry, since it starts at 1 and inflate always leaves it odd, so
        // step is even and the inflated binding is returned; for example 1 + 115 = 116 sets
        // bridgeState to 116.
        val step = invokeState + 115
        bridgeState = step % 128
        if (step % 2 != 0) {
            inflate(inflater, container, attachToRoot)
            throw NullPointerException()
        }
        return inflate(inflater, container, attachToRoot)
    }

    private fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentDisplayMobilePayeeBinding {
        invokeState = (bridgeState + 125) % 128
        val binding = FragmentDisplayMobilePayeeBinding.inflate(inflater, container, attachToRoot)
        // When called from invoke, bridgeState is even, so step is odd and invokeState stays odd;
        // for example 116 + 99 = 215 leaves invokeState at 87, and the next invoke computes 87 +
        // 115 = 202.
        val step = bridgeState + 99
        invokeState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }

    companion object {
        private var decodeKey = 0L
        private lateinit var encodedChars: CharArray
        private val lookupNameBytes = byteArrayOf()
        private const val LOOKUP_NAME_SEED = 44
        private var decodeLoopState = 0
        private var decodeLoopSeed = 1
        private var bridgeState = 0
        private var invokeState = 1
        private var initSeed = 0
        private var initState = 1

        @JvmField
        val INSTANCE: DisplayMobilePayeeBindingInflater

        /**
         * The order matters: the decode data must exist before the constructor call below
         * evaluates its decodeInterned arguments.
         */
        init {
            initDecodeData()
            INSTANCE = DisplayMobilePayeeBindingInflater()
            // initSeed is 0, so step is 67, which is odd, and initialization finishes with
            // initState set to 67.
            val step = initSeed + 67
            initState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initDecodeData() {
            encodedChars = charArrayOf()
            decodeKey = -1168920895526636609L
        }

        private fun decodeInterned(offset: Int, key: Char, length: Int): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            // Interning makes equal decoded names share one String instance.
            return (out[0] as java.lang.String).intern()
        }

        // Decodes an encoded string through reflectively resolved helper methods; the helpers advance the index.
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The index is held in a mutable IntHolder, not a local var, so that the reflective
            // helper below can change it.
            val index = IntHolder()
            val values = LongArray(length)
            index.value = 0
            // The loop ends only when the helper call has moved index.value up to length, and
            // offset + length must stay within encodedChars.
            while (index.value < length) {
                val position = index.value
                val encoded = encodedChars[offset + position]
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // A cache miss returns null, and create then resolves the helper; the result
                    // is called as a static Method with a null receiver.
                    var lookup: Any? = MethodLookup.findCached(-723015336)
                    if (lookup == null) {
                        lookup = MethodLookup.create(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 112,
                            6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1787546822,
                            false,
                            decodeLookupName(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exceptions in InvocationTargetException, so
                    // the cause is rethrown to surface the real failure.
                    throw e.cause ?: e
                }
                val decoded = try {
                    // The second helper receives the first result together with the position,
                    // decodeKey and the caller's key.
                    val args = arrayOf<Any?>(mixed, position.toLong(), decodeKey, key.code)
                    var lookup: Any? = MethodLookup.findCached(-1106379734)
                    if (lookup == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        lookup = MethodLookup.create(
                            535 - KeyEvent.keyCodeFromString(""),
                            2 - TextUtils.indexOf("", '0', 0),
                            (1 - java.lang.Long.signum(elapsedRealtime)).toChar(),
                            6396340,
                            false,
                            decodeLookupName(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                try {
                    val args = arrayOf<Any?>(index, index)
                    var lookup: Any? = MethodLookup.findCached(-1087935850)
                    if (lookup == null) {
                        lookup = MethodLookup.create(
                            413 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                            (android.os.Process.getGidForName("") + 1).toChar(),
                            21696264,
                            false,
                            decodeLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass turns the stored Long values into characters, using the same helper
            // to step the index.
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                val step = decodeLoopSeed + 109
                decodeLoopState = step % 128
                // toInt().toChar() keeps only the low 16 bits of each decoded value.
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    var lookup: Any? = MethodLookup.findCached(-1087935850)
                    if (lookup == null) {
                        lookup = MethodLookup.create(
                            TextUtils.indexOf("", "", 0) + 414,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 10,
                            (android.os.Process.myPid() shr 22).toChar(),
                            21696264,
                            false,
                            decodeLookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decodeLoopState updates have no effect on the characters produced.
                val after = decodeLoopSeed + 77
                decodeLoopState = after % 128
            }
            // The string goes back through the out array, which decodeInterned then reads.
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeLookupName(first: Int, second: Int, third: Byte): String {
            val source: ByteArray? = lookupNameBytes
            // Every call here passes 0 for second, so the name is always one byte long.
            val length = 1 - second * 2
            var position = 3 - first * 3
            // current becomes the first byte written; a larger third lowers it by 2 per step.
            var current = 109 - third * 2
            val bytes = ByteArray(length)
            var written = 0
            if (source == null) {
                current = -position + length
            }
            while (true) {
                position++
                val next = written + 1
                bytes[written] = current.toByte()
                // With a length of 1, this returns after the first byte and never reads source.
                if (next == length) {
                    // Masking with 0xff maps each signed byte to a character code from 0 to 255.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // For longer names, each following byte equals the previous one minus
                // source[position], and position begins at 4 when first is 0.
                val delta = source!![position]
                written = next
                current = -delta + current
            }
        }
    }
}
