/*
 * Provides a three-argument function object that inflates FragmentDigitalInvoiceDialogBinding from
 * a LayoutInflater, an optional parent and an attach flag. It extends FunctionReferenceImpl with
 * arity 3 and the binding class as owner. Its name and signature strings come from decode while
 * the companion initializes: decode reads the character table backwards through an index array,
 * shifts each char by a key from a reflectively loaded method, and the result is interned. The
 * first companion init block must fill the table, key seed and flags before INSTANCE is built.
 */
package app.com.brd.ui.dialogs

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentDigitalInvoiceDialogBinding
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass constructor arguments call inflaterName and inflaterSignature, so building an
 * instance runs decode twice and needs the companion state already set.
 */
internal class DigitalInvoiceBindingInflater
    : FunctionReferenceImpl(3, FragmentDigitalInvoiceDialogBinding::class.java, inflaterName(), inflaterSignature(), 0),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
        // Holds the state shared by decode, buildString and invoke; the counters below are
        // rewritten as some step value mod 128, so they stay in 0..127.
        companion object {
            private var altCounterA: Int = 0
            private var altCounterB: Int = 1
            private var invokeCounter: Int = 0
            private var invokeSeed: Int = 1
            private var initCounter: Int = 0
            private var initSeed: Int = 1

            // Encoded character table and the seed of the key it is shifted by
            private var charTable: CharArray? = null
            /**
             * Passed through a reflectively loaded method in decode to get the key that is
             * subtracted from every decoded char.
             */
            private var keySeed: Int = 0
            /**
             * With useByteIndices, these flags choose decode's index source: bytes first if
             * useByteIndices, otherwise ints when useCharIndices is false, otherwise chars.
             */
            private var useCharIndices: Boolean = false
            private var useByteIndices: Boolean = false

            /**
             * Read by buildString; declared before INSTANCE so it is set when the constructor's
             * decode calls reach buildString.
             */
            private val stringData: ByteArray = byteArrayOf()
            /**
             * Runs before INSTANCE is created, so the counters are reset and initTable has set
             * charTable and keySeed by the time the constructor calls decode.
             */
            init {
                altCounterA = 0
                altCounterB = 1
                invokeCounter = 0
                invokeSeed = 1
                initCounter = 0
                initSeed = 1
                initTable()
            }

            @JvmField
            val INSTANCE: DigitalInvoiceBindingInflater = DigitalInvoiceBindingInflater()

            init {
                // initSeed is 1 here, so step is 72, initCounter becomes 72 and the branch is not
                // entered.
                val step = initSeed + 71
                initCounter = step % 128
                if (step % 2 != 0) {
                    val unused = 35 / 0
                }
            }

            /**
             * With both flags true, decode takes the byte-index path and returns from it.
             */
            private fun initTable() {
                charTable = charArrayOf()
                keySeed = 2083946313
                useCharIndices = true
                useByteIndices = true
            }
            
            /**
             * Writes size * 3 + 1 bytes: the first is 116 - b * 4, each later one is the previous
             * value minus array[i], with i starting at a + 4 and increased before each read, so
             * the first read is at a + 5; each byte then becomes one char.
             */
            private fun buildString(a: Int, b: Short, size: Byte): String {
                var i = a + 4
                val array: ByteArray? = stringData
                var j = 116 - b * 4
                val last = size * 3
                val bytes = ByteArray(last + 1)
                var idx = -1
                // Only when the array is null does the start value become i - j instead of 116 - b
                // * 4.
                if (array == null) {
                    j = i - j
                    idx = -1
                }
                while (true) {
                    idx++
                    i++
                    bytes[idx] = j.toByte()
                    // For size 0, last is 0, so one byte is written and the array is never read.
                    if (idx == last) {
                        // Each byte becomes one char with a zero high byte
                        return String(CharArray(bytes.size) { k -> (bytes[k].toInt() and 0xff).toChar() })
                    }
                    j -= array!![i]
                }
            }

            /**
             * Decodes a string from the character table, read backwards through [bytes], [ints] or [chars]
             * as the flags select, and stores it in out[0].
             */
            private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
                // Carries the loop index and size; in the byte and char paths it is passed twice
                // to a reflectively invoked method.
                val state = IntPair()
                var table = charTable
                // When a table exists, each char is mapped through a method loaded by reflection,
                // keyed 884647761, and the mapped copy replaces the table for the lookups below.
                if (table != null) {
                    val length = table.size
                    val decoded = CharArray(length)
                    var index = 0
                    while (index < length) {
                        val step = altCounterB + 85
                        altCounterA = step % 128
                        if (step % 2 != 0) {
                            val code = table[index]
                            val value = try {
                                // A cached method is used first; load runs only when findCached
                                // returns null.
                                var method: Any? = MethodLookup.findCached(884647761)
                                if (method == null) {
                                    val first = (android.os.Process.myTid() shr 22) + 48
                                    val second = (android.os.Process.myPid() shr 22) + 6
                                    val minVolume = AudioTrack.getMinVolume()
                                    method = MethodLookup.load(
                                        first,
                                        second,
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                        -1965636913,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (method as Method).invoke(null, code.code) as Char
                            } catch (e: Throwable) {
                                // Reflection wraps the invoked method's exception, so its cause is
                                // rethrown when present to surface the original error.
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            index /= 0
                            continue
                        }
                        val code = table[index]
                        val value = try {
                            var method: Any? = MethodLookup.findCached(884647761)
                            if (method == null) {
                                method = MethodLookup.load(
                                    47 - ExpandableListView.getPackedPositionChild(0L),
                                    6 - View.resolveSize(0, 0),
                                    View.resolveSize(0, 0).toChar(),
                                    -1965636913,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, code.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                    }
                    val step = altCounterA + 77
                    altCounterB = step % 128
                    table = decoded
                }
                // The key is the reflectively loaded method's result for keySeed, not keySeed
                // itself.
                val seed = keySeed
                val key = try {
                    var method: Any? = MethodLookup.findCached(-527748713)
                    if (method == null) {
                        val first = 535 - TextUtils.getCapsMode("", 0, 0)
                        val second = (ViewConfiguration.getPressedStateDuration() shr 16) + 3
                        val third = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        method = MethodLookup.load(
                            first,
                            second,
                            third,
                            1592218633,
                            false,
                            buildString(b.toInt(), b1.toShort(), (b1 - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, seed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Index source is bytes read from the end, plus offset; the decoded char is
                // table[...] minus key.
                if (useByteIndices) {
                    val step = altCounterB + 113
                    altCounterA = step % 128
                    state.size = bytes!!.size
                    val decoded = CharArray(state.size)
                    state.index = 0
                    // Nothing else in this loop changes state.index, so it ends only if the
                    // reflective call below advances it.
                    while (state.index < state.size) {
                        val loopStep = altCounterB + 115
                        altCounterA = loopStep % 128
                        // With size 3, position 0 takes bytes[2] + offset, position 2 takes
                        // bytes[0] + offset, so the output is the index array reversed.
                        decoded[state.index] = table!![bytes[state.size - 1 - state.index] + offset] - key
                        try {
                            var method: Any? = MethodLookup.findCached(-986271398)
                            if (method == null) {
                                val first = 296 - View.resolveSizeAndState(0, 0, 0)
                                val second = 6 - TextUtils.indexOf("", "")
                                val third = View.MeasureSpec.getMode(0).toChar()
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.load(
                                    first,
                                    second,
                                    third,
                                    2069550276,
                                    false,
                                    buildString(b.toInt(), b1.toShort(), b1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The result goes out through out[0] because decode returns nothing.
                    out[0] = String(decoded)
                    return
                }
                // The int path subtracts offset from each index instead of adding it, and advances
                // state.index itself.
                if (!useCharIndices) {
                    state.size = ints!!.size
                    val decoded = CharArray(state.size)
                    state.index = 0
                    while (state.index < state.size) {
                        val step = altCounterB + 83
                        altCounterA = step % 128
                        decoded[state.index] = table!![ints[state.size - 1 - state.index] - offset] - key
                        state.index++
                    }
                    out[0] = String(decoded)
                    return
                }
                // Char path: each index is the char's code minus offset, read from the end as in
                // the other paths.
                state.size = chars!!.size
                val decoded = CharArray(state.size)
                state.index = 0
                while (state.index < state.size) {
                    decoded[state.index] = table!![chars[state.size - 1 - state.index].code - offset] - key
                    try {
                        var method: Any? = MethodLookup.findCached(-986271398)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 296
                            val second = ImageFormat.getBitsPerPixel(0) + 7
                            val third = Color.red(0).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.load(
                                first,
                                second,
                                third,
                                2069550276,
                                false,
                                buildString(b.toInt(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
            }
            
            /**
             * Supplies the name passed to FunctionReferenceImpl; decode fills result[0], which is
             * cast to String and interned.
             */
            private fun inflaterName(): String {
                val result = arrayOfNulls<Any>(1)
                decode(byteArrayOf(), null, TextUtils.indexOf("", '0') + 128, null, result)
                return (result[0] as String).intern()
            }
            
            /**
             * Supplies the signature passed to FunctionReferenceImpl, decoded the same way as
             * inflaterName with its own offset.
             */
            private fun inflaterSignature(): String {
                val result = arrayOfNulls<Any>(1)
                decode(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0', 0), null, result)
                return (result[0] as String).intern()
            }
        }
        
        // Delegates to the binding's inflate with the same three arguments; the counters are
        // updated around that call.
        override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDigitalInvoiceDialogBinding {
            val first = invokeSeed + 53
            invokeCounter = first % 128
            val binding = FragmentDigitalInvoiceDialogBinding.inflate(inflater, parent, attachToParent)
            // invokeSeed stays 1, so second is 66, invokeCounter becomes 66, the branch is skipped
            // and the binding is returned.
            val second = invokeSeed + 65
            invokeCounter = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return binding
        }
    }
