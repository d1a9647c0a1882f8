/*
 * Maps each integer from upstream to a display string and passes it downstream. It reads the bill
 * table at the model's selected position. For -1 it sends a decoded default string. Otherwise it
 * sends either a decoded label, when the table's name equals another decoded string, or the
 * table's fieldNameOne. Strings are built by decodeString, which calls helper methods found
 * through MethodLookup. The companion counters and keys are shared by every instance.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.data.model.billmanagement.BillITypeData
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Wraps one downstream collector and reads the current list and selection from the model on every
 * emit, not once at construction.
 */
class AddUBLBillViewModelMapCollector<T>(
    private val downstream: FlowCollector<String>,
    private val model: AddUBLBillViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The shared counters start at zero or one and are only set to a sum taken modulo 128, so
        // they stay within 0..127.
        val entry = branchState + 41
        branchStateAlt = entry % 128

        // Any value that is not a Number throws ClassCastException before anything is emitted.
        val intValue = (value as Number).toInt()
        // A null list leaves table null, so later name checks compare against null and the
        // fallback text becomes empty.
        val bills = model.listOfBills.value as List<*>?
        val table: BillITypeData.Table?
        if (bills != null) {
            val lookup = branchState + 123
            branchStateAlt = lookup % 128
            // For example, with branchState 0 the lookup is 123, which is odd, so the
            // NullPointerException branch is skipped.
            if (lookup % 2 == 0) {
                bills[(model.selectedItemPosition.value as Number).toInt()] as BillITypeData.Table
                throw NullPointerException()
            }
            // An out-of-range selected position throws IndexOutOfBoundsException, and an element
            // that is not a Table throws ClassCastException.
            table = bills[(model.selectedItemPosition.value as Number).toInt()] as BillITypeData.Table
        } else {
            table = null
        }

        val text: String
        // The value -1 takes the default-text branch, and table is not read there.
        if (intValue != -1) {
            val selected = branchState + 83
            branchStateAlt = selected % 128
            val name = table?.name
            val nameOut = arrayOfNulls<Any>(1)
            // decodeString returns nothing and writes its result into slot 0 of the one-element
            // array passed last.
            decodeString(
                charArrayOf(),
                charArrayOf(),
                View.MeasureSpec.getMode(0).toChar(),
                (ViewConfiguration.getTapTimeout() shr 16) - 1046758979,
                charArrayOf(),
                nameOut,
            )
            // Kotlin == calls equals, so a null name never matches and falls through to
            // fieldNameOne.
            if (name == (nameOut[0] as String).intern()) {
                val labelOut = arrayOfNulls<Any>(1)
                decodeString(
                    charArrayOf(),
                    charArrayOf(),
                    KeyEvent.normalizeMetaState(0).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) - 875373674,
                    charArrayOf(),
                    labelOut,
                )
                text = (labelOut[0] as String).intern()
            } else {
                val fieldNameOne: String?
                if (table != null) {
                    fieldNameOne = table.fieldNameOne
                    val field = branchStateAlt + 15
                    branchState = field % 128
                    val fieldParity = field % 2
                } else {
                    fieldNameOne = null
                }
                // A null table or a null fieldNameOne both give an empty string, so exactly one
                // non-null string goes downstream.
                text = fieldNameOne ?: ""
            }
        } else {
            val defaultOut = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf(),
                Color.red(0).toChar(),
                (ViewConfiguration.getEdgeSlop() shr 16) - 361389362,
                charArrayOf(),
                defaultOut,
            )
            text = (defaultOut[0] as String).intern()
        }

        // This suspends until the downstream collector has handled the text, so upstream values
        // are mapped one at a time.
        downstream.emit(text)
    }

    /**
     * These fields are static to the class, so all collector instances read and change the same
     * counters and keys.
     */
    companion object {
        private val encodedBytes = byteArrayOf()
        private const val ENCODED_BYTES_SEED = 76
        private var decodeCounter = 0
        private var decodeCounterAlt = 1
        private var branchState = 0
        private var branchStateAlt = 1
        /**
         * These three keys are XORed into every decoded character in the last step of
         * decodeString.
         */
        private var longKey = 4970463725918451325L
        private var intKey = -1873447299
        private var charKey = '\ub1bc'

        // Decodes a string through reflectively resolved helper methods and stores it in out[0].
        private fun decodeString(
            key: CharArray,
            input: CharArray,
            seed: Char,
            offset: Int,
            table: CharArray,
            out: Array<Any?>,
        ) {
            // The holder carries the running index and a char value between the reflected helper
            // calls in each loop pass.
            val holder = CharIntHolder()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // Work happens on copies, so the caller's arrays stay unchanged. Then the first key
            // char is XORed with seed and the third table char is shifted by offset.
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val resultLength = input.size
            val result = CharArray(resultLength)
            holder.index = 0
            // Each pass makes one output char. Two helpers derive tableIndex and keyIndex from the
            // holder, a third updates the holder, and a fourth returns the char written back into
            // the table.
            while (holder.index < resultLength) {
                val step = decodeCounter + 121
                decodeCounterAlt = step % 128

                val tableIndex: Int
                val keyIndex: Int
                try {
                    // resolve is called only when cached returns null for this id.
                    var method: Any? = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val first = 362 - ((Process.getThreadPriority(0) + 20) shr 6)
                        val second = 5 - TextUtils.indexOf("", '0', 0, 0)
                        val third = (KeyEvent.getModifierMetaStateMask().toByte() + 48928).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(
                            first,
                            second,
                            third,
                            1699824844,
                            false,
                            decodeText(b.toInt(), b1.toShort(), (b1.toInt() or 0xe).toByte()),
                            arrayOf<Class<*>?>(Any::class.java),
                        )
                    }
                    // The helper receives the holder as its only argument and must return a boxed
                    // Int used to index tableCopy.
                    tableIndex = (method as Method).invoke(null, holder) as Int

                    var secondMethod: Any? = MethodLookup.cached(-2127209001)
                    if (secondMethod == null) {
                        secondMethod = MethodLookup.resolve(
                            59 - TextUtils.lastIndexOf("", '0', 0),
                            TextUtils.indexOf("", '0', 0) + 7,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java),
                        )
                    }
                    keyIndex = (secondMethod as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // The key is indexed by holder.index modulo 4, so it must hold at least four
                // chars.
                val mixedKey = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixedKey
                    args[0] = holder
                    // This helper takes the holder and two ints and returns nothing that is used,
                    // so its effect reaches the loop only through the holder's fields.
                    var method: Any? = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val first = 375 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val second = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val third = (58977 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(
                            first,
                            second,
                            third,
                            -819572188,
                            false,
                            decodeText(b.toInt(), b1.toShort(), b1),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                val mixedKeyAtIndex = keyCopy[keyIndex].code * 32718
                val tableCharAgain = tableCopy[tableIndex]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableCharAgain.code
                    args[0] = mixedKeyAtIndex
                    var method: Any? = MethodLookup.cached(622277679)
                    if (method == null) {
                        val first = ((Process.getThreadPriority(0) + 20) shr 6) + 448
                        val second = 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val third = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 59491).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(
                            first,
                            second,
                            third,
                            -1686416975,
                            false,
                            decodeText(b.toInt(), b1.toShort(), (b1 + 1).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    // A helper result that is not a Char throws ClassCastException here.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // Both arrays are changed at keyIndex, so later passes read the updated table char
                // and holder.charValue.
                tableCopy[keyIndex] = charValue
                keyCopy[keyIndex] = holder.charValue
                // The output char is the input char XORed with the updated key char and with the
                // three companion keys, each first XORed with the same long mask and then
                // narrowed.
                result[holder.index] = ((input[holder.index].code xor keyCopy[keyIndex].code).toLong()
                        xor (longKey xor 0x44faa26c9055767dL)
                        xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
            }
            val decoded = String(result)
            val done = decodeCounter + 49
            decodeCounterAlt = done % 128
            // The result goes out through the array, not as a return value, matching how emit
            // reads slot 0.
            out[0] = decoded
        }

        /**
         * Builds second*2+1 bytes. The first byte is third*4+66, and each next byte adds
         * encodedBytes[position] to the previous one, starting at position first*3+4. For example,
         * second=1 gives three bytes and reads two array entries.
         */
        private fun decodeText(first: Int, second: Short, third: Byte): String {
            val lastIndex = second * 2
            var current = third * 4 + 66
            var position = first * 3 + 4
            val bytes: ByteArray? = encodedBytes
            val output = ByteArray(lastIndex + 1)
            var index: Int
            if (bytes == null) {
                val previous = position
                position++
                current += previous
                index = 0
            } else {
                index = 0
            }
            while (true) {
                output[index] = current.toByte()
                val next = index + 1
                // The loop writes the byte at lastIndex and then returns, so it reads exactly
                // lastIndex entries from the array and decodes them as ISO-8859-1.
                if (index == lastIndex) {
                    return String(output, Charsets.ISO_8859_1)
                }
                val delta = bytes!![position]
                position++
                current += delta
                index = next
            }
        }
    }
}
