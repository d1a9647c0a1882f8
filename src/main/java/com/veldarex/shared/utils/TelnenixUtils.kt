/*
 * Builds TELNENIX_SDK_KEY once, when the object is initialized, through decryptString. That method
 * maps intTable, entry by entry, through a reflectively loaded int-to-int method to form round
 * keys. It then decodes the key ints two at a time as 64-bit blocks through 16 rounds of a
 * swap-and-mix network, and cuts the output to a length derived from the scroll friction.
 * Initialization order matters: intTable must be filled by the first init block before the key
 * initializer runs, and the final init block runs last.
 */
package com.veldarex.shared.utils

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntArrayUtils
import runtime.MethodLookup
import java.lang.reflect.Method

object TelnenixUtils {
    /**
     * decryptString throws a NullPointerException at temp!! if this is still null.
     */
    private var intTable: IntArray? = null
    private val encodedBytes: ByteArray? = byteArrayOf()
    private val seedKey: Int = 0x8b
    private var decryptCounter: Int = 0
    private var decryptCounterNext: Int = 1
    private var initCounter: Int = 0
    private var initCounterNext: Int = 1

    /**
     * Kotlin runs object initializers in textual order, so this must stay above TELNENIX_SDK_KEY,
     * which reads intTable.
     */
    init { initIntTable() }

    private fun initIntTable() { intTable = intArrayOf() }

    /**
     * Traced for the call with arguments (0, 0, 1): last is 0, value is 100 and out has length 1,
     * so one byte is written and returned at once. With an offset of 0 the single byte is 101
     * instead.
     */
    private fun unscrambleString(count: Short, shift: Byte, offset: Int): String {
        val last = shift * 4
        val bytes = encodedBytes
        var value = 101 - offset
        var idx = 4 - count * 3
        val out = ByteArray(last + 1)
        var pos = 0
        if (bytes == null) {
            value = idx + last
            idx++
        }
        while (true) {
            out[pos] = value.toByte()
            if (pos == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            val next = bytes!![idx]
            pos++
            idx++
            value += next
        }
    }

    /**
     * Needs at least 18 mapped table entries, because roundKeys[16] and roundKeys[17] are read
     * after the rounds. outLength must not exceed keys.size * 2, or the final String constructor
     * throws.
     */
    private fun decryptString(outLength: Int, keys: IntArray, result: Array<Any?>) {
        val seedState = IntArrayUtils()
        val chunkBuf = CharArray(4)
        val outBuf = CharArray(keys.size * 2)
        var temp: IntArray? = intTable
        if (temp != null) {
            decryptCounter = (decryptCounterNext + 99) % 128
            val mapped = IntArray(temp.size)
            for (i in mapped.indices) {
                // The loaded method is cached after the first load, so the remaining entries reuse
                // it.
                mapped[i] = try {
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val b: Byte = 0
                        method = MethodLookup.load(
                            TextUtils.indexOf("", '0', 0) + 512,
                            packedPosition.compareTo(0L) + 3,
                            (Color.red(0) + 37198).toChar(),
                            1742618425,
                            false,
                            unscrambleString(b.toShort(), b, b + 1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, temp[i]) as Int
                } catch (e: Throwable) {
                    // The cause is rethrown so callers see the target's own exception rather than
                    // the reflection wrapper.
                    throw e.cause ?: e
                }
            }
            temp = mapped
        }

        // temp only sizes roundKeys here; the values copied in come from the second mapping below.
        val roundKeys = IntArray(temp!!.size)
        var source: IntArray? = intTable
        if (source != null) {
            val mapped = IntArray(source.size)
            var i = 0
            while (i < mapped.size) {
                mapped[i] = try {
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val b: Byte = 0
                        method = MethodLookup.load(
                            ExpandableListView.getPackedPositionChild(0L) + 512,
                            (Process.myPid() shr 22) + 3,
                            (37197 - Process.getGidForName("")).toChar(),
                            1742618425,
                            false,
                            unscrambleString(b.toShort(), b, b + 1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, source[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                i++
                decryptCounterNext = (decryptCounter + 7) % 128
            }
            source = mapped
        }
        // Fills roundKeys with the mapped intTable values; the source and destination have equal
        // lengths.
        System.arraycopy(source, 0, roundKeys, 0, roundKeys.size)

        seedState.index = 0
        // Each pass reads keys[index] and keys[index + 1], so a block starting at index needs
        // index + 1 < keys.size.
        while (seedState.index < keys.size) {
            decryptCounterNext = (decryptCounter + 73) % 128
            // Splitting into 16-bit halves and recombining them gives back the original ints. For
            // example, 0x00012345 becomes chars 0x0001 and 0x2345, and then left is 0x00012345
            // again.
            chunkBuf[0] = (keys[seedState.index] shr 16).toChar()
            chunkBuf[1] = keys[seedState.index].toChar()
            chunkBuf[2] = (keys[seedState.index + 1] shr 16).toChar()
            chunkBuf[3] = keys[seedState.index + 1].toChar()

            seedState.left = (chunkBuf[0].code shl 16) + chunkBuf[1].code
            seedState.right = (chunkBuf[2].code shl 16) + chunkBuf[3].code
            IntArrayUtils.expandKey(roundKeys)

            // 16-round decode
            for (r in 0 until 16) {
                // Each round XORs a round key into left, mixes it, and lets the loaded method
                // combine the result with the state. The halves then rotate: the old right becomes
                // left and the method's value becomes right.
                seedState.left = seedState.left xor roundKeys[r]
                val mixed = IntArrayUtils.mix(seedState.left)
                val swapped = try {
                    var method = MethodLookup.getCached(1115630962)
                    if (method == null) {
                        val b: Byte = 0
                        method = MethodLookup.load(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 534,
                            ExpandableListView.getPackedPositionChild(0L) + 4,
                            (Process.myTid() shr 22).toChar(),
                            -65845012,
                            false,
                            unscrambleString(b.toShort(), b, b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, seedState, mixed, seedState, seedState) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                seedState.left = seedState.right
                seedState.right = swapped
            }
            // full swap
            val tmp = seedState.left
            // This undoes the swap made by the last round, so the whitening below applies to the
            // unswapped halves.
            seedState.left = seedState.right
            seedState.right = tmp

            // Keys 16 and 17 whiten the halves after the 16 rounds use keys 0 through 15.
            seedState.right = seedState.right xor roundKeys[16]
            seedState.left = seedState.left xor roundKeys[17]

            // pack unsigned
            val extraA = seedState.left
            val extraB = seedState.right
            // Unsigned shifts put the high 16 bits in the first char of each pair and the low 16
            // bits in the second.
            chunkBuf[0] = (seedState.left ushr 16).toChar()
            chunkBuf[1] = seedState.left.toChar()
            chunkBuf[2] = (seedState.right ushr 16).toChar()
            chunkBuf[3] = seedState.right.toChar()

            IntArrayUtils.expandKey(roundKeys)
            // A block at index i fills outBuf from i * 2 to i * 2 + 3, so two ints produce four
            // chars.
            outBuf[seedState.index * 2  ] = chunkBuf[0]
            outBuf[seedState.index * 2 + 1] = chunkBuf[1]
            outBuf[seedState.index * 2 + 2] = chunkBuf[2]
            outBuf[seedState.index * 2 + 3] = chunkBuf[3]

            // The loaded method advances the block index
            try {
                var method = MethodLookup.getCached(-286704317)
                if (method == null) {
                    method = MethodLookup.load(
                        24 - ExpandableListView.getPackedPositionGroup(0L),
                        MotionEvent.axisFromString("") + 7,
                        (10249 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, seedState, seedState)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first outLength chars are kept, so any padding from the last block is dropped.
        result[0] = String(outBuf, 0, outLength)
    }

    /**
     * Exposes the value as a static field to Java callers, with no getter.
     */
    @JvmField
    val TELNENIX_SDK_KEY: String = run {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The sign of the scroll friction picks the length: 188 when positive, 189 when zero and
        // 190 when negative.
        val length = 189 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val r = arrayOfNulls<Any>(1)
        decryptString(length, intArrayOf(), r)
        (r[0] as String).intern()
    }

    /**
     * Traced: initCounter is still 0 here, so next is 107 and 107 % 2 is 1. The throw is skipped
     * and initCounterNext becomes 107.
     */
    init {
        val next = initCounter + 107
        initCounterNext = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }
}
