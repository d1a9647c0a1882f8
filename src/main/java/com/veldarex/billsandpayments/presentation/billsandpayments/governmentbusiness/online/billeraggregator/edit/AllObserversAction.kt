/*
 * Binds the edit-bill fragment to the shared navigateBack extension as a zero-argument function
 * reference, so calling it sends that fragment back. The reference's name and signature strings
 * are rebuilt while the object is constructed: the super-constructor arguments call decode. decode
 * gets helper methods through MethodLookup, resolves a character count, and then chains characters
 * out of a short or byte table. invoke delegates to performNavigateBack, and both steps advance
 * counters in the companion. Those counters are shared by every instance.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.MethodLookup
import app.reflect.PositionHolder

// Bound reference to the navigateBack extension for the edit-bill fragment; its name and signature are decoded at runtime.
internal class AllObserversAction(boundReceiver: Any?) : AdaptedFunctionReference(
    0,
    boundReceiver,
    // file facade class that holds the navigateBack extension
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeReferenceName(),
    decodeReferenceSignature(),
    9
), Function0<Any?> {

    /**
     * Runs when the reference is called. It performs the navigation and hands back Unit as the
     * Function0 result, stepping invokeState and invokeStateAlt before and after the call.
     */
    override fun invoke() {
        val next = invokeState + 51
        invokeStateAlt = next % 128
        performNavigateBack()
        val unit = Unit
        val after = invokeStateAlt + 15
        invokeState = after % 128
        if (after % 2 != 0) {
            val trap = 92 / 0
        }
        return unit
    }

    /**
     * Casts the bound receiver to AggregatorEditBillFragment. A reference bound to any other
     * receiver fails with ClassCastException before any navigation happens.
     */
    fun performNavigateBack() {
        val next = invokeState + 17
        invokeStateAlt = next % 128
        (receiver as AggregatorEditBillFragment).navigateBack()
        val after = invokeState + 39
        invokeStateAlt = after % 128
    }

    companion object {
        private var shortTable: ShortArray? = null
        private val keyBytes: ByteArray = byteArrayOf()
        private val keySeed: Int = 164
        /**
         * Step counters for decode. Every update is taken modulo 128, which keeps them within
         * 0..127.
         */
        private var decodeState = 0
        private var decodeStateAlt = 1
        /**
         * Step counters for invoke and performNavigateBack, kept within 0..127 the same way.
         */
        private var invokeState = 0
        private var invokeStateAlt = 1
        /**
         * Keys for the length, index and first-character steps. Wherever they feed arithmetic
         * directly, each is first xor'ed with the same 64-bit constant and narrowed to Int.
         */
        private var indexKey = 1899144637
        private var lengthKey = -1355977429
        private var builderKey = 1632790827
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * Feeds decode seeds made from platform calls plus fixed numbers and returns the decoded
         * reference name.
         */
        private fun decodeReferenceName(): String {
            val lengthSeed = View.MeasureSpec.getMode(0) - 25
            val indexSeed = 568342386 + (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val offset = (8 - (ViewConfiguration.getEdgeSlop() shr 16)).toShort()
            val mask = (ViewConfiguration.getJumpTapTimeout() shr 16).toByte()
            val builderSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 830536791
            val out = arrayOfNulls<Any>(1)
            decode(lengthSeed, indexSeed, offset, mask, builderSeed, out)
            // Interning makes repeated constructions share one String instance for equal names.
            return (out[0] as String).intern()
        }

        /**
         * Same path as decodeReferenceName, with different seeds that yield the signature string.
         */
        private fun decodeReferenceSignature(): String {
            val lengthSeed = -26 - TextUtils.indexOf("", '0', 0, 0)
            val indexSeed = 568342397 - TextUtils.indexOf("", '0', 0, 0)
            val offset = (-68 - (Process.myTid() shr 22)).toShort()
            val mask = (-1 - MotionEvent.axisFromString("")).toByte()
            val builderSeed = TextUtils.indexOf("", '0') + 830536791
            val out = arrayOfNulls<Any>(1)
            decode(lengthSeed, indexSeed, offset, mask, builderSeed, out)
            return (out[0] as String).intern()
        }

        // Decodes an obfuscated string into out[0] with the reflectively loaded helpers.
        private fun decode(lengthSeed: Int, indexSeed: Int, offset: Short, mask: Byte, builderSeed: Int, out: Array<Any?>) {
            // holder carries the read position, the current and previous characters, and the loop
            // count between decode and the four-argument helper.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            // A two-int helper turns (lengthSeed, lengthKey) into the character count. When
            // MethodLookup.find has nothing for the id, the method is loaded with a name produced
            // by methodName.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = currentLengthKey
                args[0] = lengthSeed
                var method = MethodLookup.find(-1536757839)
                if (method == null) {
                    val id = 184 - KeyEvent.keyCodeFromString("")
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val size = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5
                    val marker = ExpandableListView.getPackedPositionGroup(0L).toChar()
                    val first = keyBytes[0]
                    val shifted = (first - 1).toByte()
                    method = MethodLookup.load(id, size, marker, 436898351, false,
                        methodName(shifted.toInt(), shifted, first),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps helper exceptions, so the cause is rethrown to let callers
                // see the helper's own exception.
                throw e.cause ?: e
            }
            val fromBytes: Int
            // A count of -1 from the helper means the count has to be read from a table instead.
            if (length == -1) {
                val next = decodeState + 47
                decodeStateAlt = next % 128
                fromBytes = 1
            } else {
                fromBytes = 0
            }
            if (fromBytes != 0) {
                val next = decodeStateAlt + 23
                decodeState = next % 128
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var position = 0
                    // Each byte of byteTable passes through a one-int helper into a fresh array.
                    // byteTable itself stays unchanged.
                    while (position < size) {
                        val raw = table[position]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method = MethodLookup.find(1027704143)
                            if (method == null) {
                                method = MethodLookup.load(344 - KeyEvent.getDeadChar(0, 0),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                        position++
                        val step = decodeStateAlt + 47
                        decodeState = step % 128
                    }
                    table = decoded
                }
                // A non-null table selects the byte path. Its index comes from the same two-int
                // helper, called with (indexSeed, indexKey).
                if (table != null) {
                    val source = byteTable
                    val currentIndexKey = indexKey
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = currentIndexKey
                        args[0] = indexSeed
                        var method = MethodLookup.find(-1536757839)
                        if (method == null) {
                            val id = Color.green(0) + 184
                            val size = 6 - (Process.myPid() shr 22)
                            val marker = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            val first = keyBytes[0]
                            val shifted = (first - 1).toByte()
                            method = MethodLookup.load(id, size, marker, 436898351, false,
                                methodName(shifted.toInt(), shifted, first),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry at that index, xor'ed and narrowed to a byte, plus the xor'ed
                    // lengthKey, gives the count. The count wraps to a signed byte, so it falls
                    // within -128..127.
                    length = ((source!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            + (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // Without byteTable, the count comes from shortTable at indexSeed plus the
                    // xor'ed indexKey, and it wraps to a short.
                    length = ((shortTable!![indexSeed + (indexKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            + (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips building, so out[0] receives the untouched, empty
            // builder content.
            if (length > 0) {
                // Reading starts at indexSeed + length - 2 + xor'ed indexKey, one entry further on
                // the byte path. For example, indexSeed 10, length 5 and a key term of 0 give 13
                // for shorts and 14 for bytes.
                val start = indexSeed + length - 2 + (indexKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                val extra: Int
                if (fromBytes != 0) {
                    val next = decodeState + 119
                    decodeStateAlt = next % 128
                    extra = 1
                } else {
                    extra = 0
                }
                holder.index = start + extra
                val currentBuilderKey = builderKey
                // The four-argument helper receives holder, builderSeed, builderKey and builder.
                // Whatever it leaves in holder.current is appended as the first character.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = currentBuilderKey
                    args[1] = builderSeed
                    args[0] = holder
                    var method = MethodLookup.find(1851659315)
                    if (method == null) {
                        val id = 142 - KeyEvent.keyCodeFromString("")
                        val size = 6 - TextUtils.getOffsetAfter("", 0)
                        val marker = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 28755).toChar()
                        val shifted = (keyBytes[0] - 1).toByte()
                        val same = shifted
                        method = MethodLookup.load(id, size, marker, -802000467, false,
                            methodName(shifted.toInt(), same, same),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(holder.current)
                // previous carries each character forward, because every later character is an
                // offset from the one before it.
                holder.previous = holder.current
                // This unmasked copy only decides which table the loop reads. The loop itself
                // reads byteTable and applies the xor per entry.
                var table = byteTable
                if (table != null) {
                    val next = decodeState + 125
                    decodeStateAlt = next % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        decoded[position] = (table[position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes: Int
                if (table != null) {
                    val next = decodeState + 63
                    decodeStateAlt = next % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                holder.count = 1
                // count starts at 1 because the helper supplied the first character. The loop adds
                // length - 1 more, moving index down by one entry per character.
                while (holder.count < length) {
                    val next = decodeState + 43
                    decodeStateAlt = next % 128
                    if (next % 2 == 0) {
                        val trap = 21 / 0
                        if (useBytes == 0) {
                            val value = (shortTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            holder.current = (holder.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (byteTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            holder.current = (holder.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                        }
                    } else if (useBytes == 0) {
                        val value = (shortTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (byteTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // out is a one-slot array, so the caller can read the result without a return value.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively loaded helper method from keyBytes.
        private fun methodName(length: Int, shift: Byte, start: Byte): String {
            // The name is built by running subtraction over keyBytes, so its bytes depend entirely
            // on that array and the two seeds.
            val source: ByteArray? = keyBytes
            val last = length * 3
            // The first byte is 110 - 2*start, and reading of keyBytes begins at 4 - 4*shift. Each
            // later byte subtracts the next keyBytes entry from the running value.
            var value = 110 - start * 2
            var position = 4 - shift * 4
            // last = length*3 makes the result length*3 + 1 bytes long. For example, length 2
            // gives last 6 and a 7-byte name.
            val result = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                position++
                value = -value + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    // The deprecated hibyte constructor with 0 maps each byte to the char of its
                    // unsigned value. Only the first last + 1 bytes written are used.
                    return java.lang.String(result, 0).toString()
                }
                val step = source!![position]
                position++
                value = -step + value
                index = nextIndex
            }
        }
    }
}
