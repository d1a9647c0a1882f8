/*
 * Builds three string constants when the object loads by passing packed int arrays through a
 * 16-round Feistel-style routine and interning each result. The init block must call initKeyTable
 * before any decode, because decode dereferences keyTable with a non-null assertion. decode maps
 * keyTable through a reflectively resolved one-int method and copies the result into a working key
 * schedule. It then turns each pair of data ints into four chars and keeps the first length chars
 * as the string. Every counter update stores a sum modulo 128, so the Out fields stay between 0
 * and 127.
 */
package com.veldarex.bmvbase.constant

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import app.reflect.IntArrayUtils
import support.MethodLookup

object BMVConstants {
    /**
     * Source for decode's key schedule; it is assigned only by initKeyTable.
     */
    private var keyTable: IntArray? = null
    /**
     * Byte deltas that decodeName adds to its running value.
     */
    private val nameBytes = byteArrayOf()
    private val nameSeed = 194
    /**
     * Counter pairs: each step adds a constant to the In field and stores the sum modulo 128 in
     * the Out field.
     */
    private var decodeCounterOut = 0
    private var decodeCounterIn = 1
    private var initCounterOut = 0
    private var initCounterIn = 1

    @JvmField
    val TIME_FORMAT: String

    @JvmField
    val PKR: String

    @JvmField
    val PAKISTAN: String

    init {
        initKeyTable()
        // The length given to decode is how many chars of the decoded buffer are kept; here it is
        // a platform value narrowed to a byte, plus 8.
        val timeFormatLength = KeyEvent.getModifierMetaStateMask().toByte() + 8
        val timeFormatData = intArrayOf()
        val timeFormatOut = arrayOfNulls<Any>(1)
        decode(timeFormatLength, timeFormatData, timeFormatOut)
        TIME_FORMAT = (timeFormatOut[0] as String).intern()
        val pkrLength = 2 - TextUtils.indexOf("", '0', 0)
        // Two ints form one block, so decode fills a four-char buffer for this constant.
        val pkrData = intArrayOf(1472176661, 10807442)
        val pkrOut = arrayOfNulls<Any>(1)
        decode(pkrLength, pkrData, pkrOut)
        PKR = (pkrOut[0] as String).intern()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // The sign of the packed position is mapped to -1, 0 or 1 before 8 is added.
        val pakistanLength = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 8
        val pakistanData = intArrayOf()
        val pakistanOut = arrayOfNulls<Any>(1)
        decode(pakistanLength, pakistanData, pakistanOut)
        PAKISTAN = (pakistanOut[0] as String).intern()
        val counterStep = initCounterIn + 15
        initCounterOut = counterStep % 128
        if (counterStep % 2 != 0) {
            val never = 18 / 0
        }
    }

    /**
     * Decodes an encoded string constant of the given length into out[0].
     */
    private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
        // state carries the current data index and the left and right halves, and it is passed
        // into the reflective round and step methods.
        val state = IntArrayUtils()
        val block = CharArray(4)
        // Each data int becomes two chars.
        val chars = CharArray(data.size * 2)
        var keys = keyTable
        // When keyTable is set, each entry is replaced by the int returned from a reflectively
        // resolved static method that takes one int; both branches of the parity check build an
        // array of the same size.
        if (keys != null) {
            val step = decodeCounterIn + 59
            decodeCounterOut = step % 128
            val keyCount: Int
            val decoded: IntArray
            if (step % 2 != 0) {
                keyCount = keys.size
                decoded = IntArray(keyCount)
            } else {
                keyCount = keys.size
                decoded = IntArray(keyCount)
            }
            for (index in 0 until keyCount) {
                val loopStep = decodeCounterIn + 35
                decodeCounterOut = loopStep % 128
                val key = keys[index]
                val value: Int
                try {
                    val args = arrayOf<Any?>(key)
                    // The Method is taken from the cache by id, and it is resolved with a name
                    // from decodeName(1, 0, 0) only when the cache returns null.
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val id = android.os.Process.getGidForName("") + 512
                        val size = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3
                        val marker = ((KeyEvent.getMaxKeyCode() shr 16) + 37198).toChar()
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        method = MethodLookup.resolve(
                            id, size, marker, 1742618425, false,
                            decodeName(first.toInt(), second.toShort(), second.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Rethrows the cause so that the invoked method's own exception surfaces
                    // instead of its reflective wrapper; e itself is thrown when there is no
                    // cause.
                    throw e.cause ?: e
                }
                decoded[index] = value
            }
            keys = decoded
        }
        val keyLength = keys!!.size
        val expanded = IntArray(keyLength)
        // A second mapping of keyTable fills the array that is copied into expanded; both mappings
        // start from keyTable, so keyLength fits the copy.
        var table = keyTable
        if (table != null) {
            val tableSize = table.size
            val decodedTable = IntArray(tableSize)
            for (index in 0 until tableSize) {
                val key = table[index]
                val value: Int
                try {
                    val args = arrayOf<Any?>(key)
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val id = 511 - Gravity.getAbsoluteGravity(0, 0)
                        val size = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3
                        val marker = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37198).toChar()
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        method = MethodLookup.resolve(
                            id, size, marker, 1742618425, false,
                            decodeName(first.toInt(), second.toShort(), second.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedTable[index] = value
            }
            table = decodedTable
        }
        System.arraycopy(table, 0, expanded, 0, keyLength)
        // Each pass reads data[index] and data[index + 1] and writes chars index * 2 through index
        // * 2 + 3; the loop body never assigns state.index itself after this reset.
        state.index = 0
        while (state.index < data.size) {
            // Splitting an int into high and low 16-bit chars and joining them again gives back
            // the same int: 0x00010002 becomes chars 0x0001 and 0x0002, so left is again
            // 0x00010002.
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // permuteKeys runs on the shared expanded array once before the rounds and once after
            // each block's output.
            IntArrayUtils.permuteKeys(expanded)
            // Each round xors left with expanded[round], mixes it through roundFunction and a
            // reflective four-argument method, then moves right into left and the result into
            // right; expanded needs at least 18 entries, because entries 16 and 17 are used after
            // the loop.
            for (round in 0 until 16) {
                state.left = state.left xor expanded[round]
                val mixed = IntArrayUtils.roundFunction(state.left)
                val result: Int
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = state
                    args[2] = state
                    args[1] = mixed
                    args[0] = state
                    var method = MethodLookup.getCached(1115630962)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val id = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 534
                        val size = View.getDefaultSize(0, 0) + 3
                        val marker = View.MeasureSpec.getSize(0).toChar()
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.resolve(
                            id, size, marker, -65845012, false,
                            decodeName(first.toInt(), second.toShort(), second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    result = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = result
            }
            // The swap undoes the exchange made by the last round, before the two final xors.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor expanded[16]
            state.left = state.left xor expanded[17]
            val leftCopy = state.left
            val rightCopy = state.right
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            IntArrayUtils.permuteKeys(expanded)
            chars[state.index * 2] = block[0]
            chars[state.index * 2 + 1] = block[1]
            chars[state.index * 2 + 2] = block[2]
            chars[state.index * 2 + 3] = block[3]
            // After the block is stored, a two-argument reflective method is invoked with state;
            // its name is passed directly rather than built by decodeName.
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MethodLookup.getCached(-286704317)
                if (method == null) {
                    method = MethodLookup.resolve(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 24,
                        54 - AndroidCharacter.getMirror('0').code,
                        (ExpandableListView.getPackedPositionChild(0L) + 10250).toChar(), 1350916317,
                        false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // String(chars, 0, length) throws unless length lies between 0 and chars.size, so each
        // length must fit within twice its data size.
        out[0] = String(chars, 0, length)
    }

    /**
     * JvmStatic exposes this to Java as a static method; it replaces keyTable with a fresh array
     * literal.
     */
    @JvmStatic
    internal fun initKeyTable() {
        keyTable = intArrayOf()
    }

    /**
     * Builds a Latin-1 string of count * 2 + 1 bytes: the first byte is 101 - start, and each
     * later byte adds nameBytes[position] to the running value, with position starting at 4 -
     * offset * 4. For decodeName(1, 0, 0), value is 100 and last is 0, so the loop writes that one
     * byte and returns without reading nameBytes.
     */
    private fun decodeName(start: Int, offset: Short, count: Int): String {
        var value = 101 - start
        val source = nameBytes
        var position = 4 - offset * 4
        val last = count * 2
        val result = ByteArray(last + 1)
        var index: Int
        if (source == null) {
            index = 0
            value += last
            position++
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            if (index == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            index++
            value += source[position]
            position++
        }
    }
}
