/*
 * A view model whose companion turns a byte table into text by treating it as a chain of running
 * differences. A sealed event type has one variant that carries a name, an optional amount and two
 * input flags for an amount screen. That variant's companion holds a character table and two
 * counters kept modulo 128. The accessors, equals, hashCode and the default arguments advance
 * these counters, so all instances share mutable static state. Its toString joins the fields with
 * text pieces from decodeToArray, which fetches helper methods from MethodLookup by numeric key,
 * caches them and calls them by reflection for each character.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method

/**
 * Holds no instance state; everything shown lives in its companion or in the nested event type.
 */
class PayBillViewModel : BaseViewModel() {

    companion object {
        private var encodedShorts: ShortArray? = null
        /**
         * Read by decodeString as a sequence of differences that are subtracted from a running
         * value.
         */
        private val encodedBytes70 = byteArrayOf()
        private val keyMask: Int
        private var branchCursor = 0
        private var branchStep = 0
        private var branchState = 0
        private var branchSeed = 0
        private var encodedKeyBytes: ByteArray? = null

        // Rebuilds a string from the encoded byte table, starting at the given offsets.
        private fun decodeString(s: Short, i: Int, s1: Short): String {
            // The output length is 1 - 3*s1 bytes and its last index is -3*s1. For example, s1 =
            // -2 gives a 7-byte result whose last index is 6. The running value starts at 110 -
            // 2*s, and table reads begin just after index 3 - 2*i.
            val bs = encodedBytes70
            var i1 = 3 - i * 2
            val i2 = s1 * 3
            var i3 = 110 - s * 2
            val bs1 = ByteArray(1 - i2)
            val i4 = 0 - i2
            val i5: Int
            if (bs == null) {
                i5 = 0
                i3 += -i4
            } else {
                i5 = 0
            }
            var index = i5
            // Each pass stores the running value as a byte and then subtracts the next table byte,
            // so every output byte depends on all earlier ones. The loop ends only after the slot
            // at index i4 has been written.
            while (true) {
                i1++
                bs1[index] = i3.toByte()
                if (index == i4) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the array length.
                    return bs1.toString(Charsets.ISO_8859_1)
                }
                index++
                i3 += -bs[i1]
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown as T
        }
    }

    /**
     * Events are modelled as a closed hierarchy, so a when over PayBillEvent can be checked for
     * exhaustiveness.
     */
    sealed class PayBillEvent() {

        /**
         * Only name is required. Each default below runs only when the caller omits that argument,
         * and each one advances a shared counter as a side effect.
         */
        class NavigateToAmountScreen(
            private val name: String,
            private val amount: String? = run {
                val i1 = accessorSeed + 53
                accessorState = i1 % 128
                val i2 = i1 % 2
                null
            },
            private val isAmountEditable: Boolean = run {
                val i1 = accessorSeed + 33
                accessorState = i1 % 128
                val i2 = i1 % 2
                false
            },
            private val isDecimalInputEnabled: Boolean = run {
                // Worked case: with accessorState at 0 the sum is 85, so accessorSeed becomes 85
                // and, since 85 is odd, the flag defaults to false.
                val i1 = accessorState + 85
                accessorSeed = i1 % 128
                val z1 = i1 % 2 == 0
                val i2 = 2 % 2
                z1
            }
        ) : PayBillEvent() {
            companion object {
                private val encodedBytes = byteArrayOf()
                /**
                 * Mixed with small masks to derive byte arguments. With 183, and 0xa gives 2 and
                 * and 1 gives 1.
                 */
                private val decodeMask: Int
                private var sequenceCursor: Int
                private var sequenceStep: Int
                /**
                 * accessorState and accessorSeed each stay in 0..127. Most calls add a constant to
                 * one of them and store the result modulo 128 in the other, so the order of calls
                 * changes later values.
                 */
                private var accessorState: Int
                private var accessorSeed: Int
                /**
                 * Shared source table for decodeToArray; it is read there but never reassigned.
                 */
                private var encodedChars: CharArray?

                init {
                    decodeMask = 183
                    sequenceCursor = 0
                    sequenceStep = 1
                    accessorState = 0
                    accessorSeed = 1
                    encodedChars = charArrayOf()
                }

                // Decodes an obfuscated string described by params and bs and stores it in os[0].
                private fun decodeToArray(params: IntArray, bs: ByteArray?, z: Boolean, os: Array<Any?>) {
                    // Any failure, checked or not, is passed through rethrow, so callers see the
                    // original exception type.
                    try {
                        val i = 2 % 2
                        // A mutable index holder, used so the reflective step at the end of each
                        // loop pass can see the same index object.
                        val cursor = IntHolder2()
                        // params holds, in order, the start offset into the table, the piece
                        // length, a code shift and a rotation count.
                        val i1 = params[0]
                        val i2 = params[1]
                        val i3 = params[2]
                        val i4 = params[3]
                        var chars: CharArray? = encodedChars
                        lateinit var e: Throwable
                        run l1@{
                            // When a table is present, each char is mapped through the helper with
                            // key 848394456. The mapped copy replaces chars only for this call;
                            // encodedChars itself is left unchanged.
                            if (chars != null) {
                                val i5 = sequenceStep + 21
                                sequenceCursor = i5 % 128
                                val i6 = i5 % 2
                                val length = chars.size
                                val cs0 = CharArray(length)
                                for (i7 in 0 until length) {
                                    val c = chars[i7]
                                    val charValue = try {
                                        val os1 = arrayOf<Any?>(c.code)
                                        var o1 = MethodLookup.getCachedMethod(848394456)
                                        // Cache miss: the method is loaded with arguments built
                                        // from platform calls on constant inputs. For example, the
                                        // packed group of 0L is 0, giving 78, and Color.alpha(0)
                                        // is 0, giving 6.
                                        if (o1 == null) {
                                            val i8 = 78 - ExpandableListView.getPackedPositionGroup(0L)
                                            val i9 = 6 - Color.alpha(0)
                                            val c1 = (View.combineMeasuredStates(0, 0) + 10756).toChar()
                                            val b: Byte = 0
                                            val b1 = (b - 1).toByte()
                                            o1 = MethodLookup.loadMethod(i8, i9, c1, -1929568954, false,
                                                decodeBytes(b, b1, (b1 + 1).toByte()), arrayOf<Class<out Any>>(Integer.TYPE))
                                        }
                                        (o1 as Method).invoke(null, *os1) as Char
                                    } catch (e1: Throwable) {
                                        // The error is saved and the run block is left, so the
                                        // code after the block unwraps its cause and rethrows.
                                        e = e1
                                        return@l1
                                    }
                                    cs0[i7] = charValue
                                }
                                chars = cs0
                            }
                            var cs = CharArray(i2)
                            // Takes params[1] chars starting at params[0]. With params beginning
                            // 4, 3, chars 4 to 6 are taken.
                            System.arraycopy(chars, i1, cs, 0, i2)
                            if (bs != null) {
                                val cs1 = CharArray(i2)
                                cursor.index = 0
                                val i5 = sequenceCursor + 3
                                sequenceStep = i5 % 128
                                val i6 = i5 % 2
                                var c = '\u0000'
                                // This loop has no local increment of cursor.index, so it ends
                                // only if the method invoked with the cursor below changes that
                                // index.
                                while (cursor.index < i2) {
                                    if (bs[cursor.index] == 1.toByte()) {
                                        val i7 = sequenceCursor + 17
                                        sequenceStep = i7 % 128
                                        val i8 = i7 % 2
                                        val index = cursor.index
                                        val c1 = cs[cursor.index]
                                        val charValue = try {
                                            val os1 = arrayOfNulls<Any>(2)
                                            os1[1] = c.code
                                            os1[0] = c1.code
                                            var o1 = MethodLookup.getCachedMethod(-712647920)
                                            if (o1 == null) {
                                                // lastIndexOf on an empty string returns -1, so
                                                // these arguments come to 484 and 6.
                                                val i9 = TextUtils.lastIndexOf("", '0', 0) + 485
                                                val i10 = 5 - TextUtils.lastIndexOf("", '0', 0)
                                                val c2 = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 33512).toChar()
                                                // With decodeMask 183 these bytes come to 2 and -1,
                                                // and the third argument byte is 0.
                                                val b = (decodeMask and 0xa).toByte()
                                                val b1 = (b - 3).toByte()
                                                o1 = MethodLookup.loadMethod(i9, i10, c2, 1810480782, false,
                                                    decodeBytes(b, b1, (b1 + 1).toByte()), arrayOf<Class<out Any>>(Integer.TYPE, Integer.TYPE))
                                            }
                                            (o1 as Method).invoke(null, *os1) as Char
                                        } catch (e1: Throwable) {
                                            e = e1
                                            return@l1
                                        }
                                        cs1[index] = charValue
                                    } else {
                                        val index = cursor.index
                                        val c1 = cs[cursor.index]
                                        val charValue = try {
                                            val os1 = arrayOfNulls<Any>(2)
                                            os1[1] = c.code
                                            os1[0] = c1.code
                                            var o1 = MethodLookup.getCachedMethod(2099920266)
                                            if (o1 == null) {
                                                val i7 = 72 - (ViewConfiguration.getTapTimeout() shr 16)
                                                val i8 = Color.argb(0, 0, 0, 0) + 6
                                                val minVolume = AudioTrack.getMinVolume()
                                                // The sign of the platform's minimum volume moves
                                                // the char argument away from 18001 by at most one.
                                                o1 = MethodLookup.loadMethod(i7, i8,
                                                    (18001 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                                    -1018800108, false, "", arrayOf<Class<out Any>>(Integer.TYPE, Integer.TYPE))
                                            }
                                            (o1 as Method).invoke(null, *os1) as Char
                                        } catch (e1: Throwable) {
                                            e = e1
                                            return@l1
                                        }
                                        cs1[index] = charValue
                                    }
                                    // Feeding each output char into the next step chains the
                                    // positions together, so changing one input char alters all
                                    // later outputs.
                                    c = cs1[cursor.index]
                                    try {
                                        val os1 = arrayOf<Any?>(cursor, cursor)
                                        var o1 = MethodLookup.getCachedMethod(541561906)
                                        if (o1 == null) {
                                            val i7 = AndroidCharacter.getMirror('0').code + 412
                                            val i8 = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                            val c1 = (54379 - KeyEvent.keyCodeFromString("")).toChar()
                                            val b = (decodeMask and 1).toByte()
                                            val b1 = (-b).toByte()
                                            o1 = MethodLookup.loadMethod(i7, i8, c1, -1641287252, false,
                                                decodeBytes(b, b1, (b1 + 1).toByte()), arrayOf<Class<out Any>>(Any::class.java, Any::class.java))
                                        }
                                        (o1 as Method).invoke(null, *os1)
                                    } catch (e1: Throwable) {
                                        // Unlike the per-char failures above, a failure here is
                                        // unwrapped and thrown directly instead of being saved in
                                        // e.
                                        val cause = e1.cause
                                        if (cause != null) {
                                            throw cause
                                        }
                                        throw e1
                                    }
                                    val i7 = sequenceStep + 109
                                    sequenceCursor = i7 % 128
                                    val i8 = i7 % 2
                                }
                                cs = cs1
                            }
                            // Rotates left by params[3]. With five chars and a count of 2, abcde
                            // becomes cdeab: the first two chars move to the end and the remaining
                            // three move to the front.
                            if (i4 > 0) {
                                val i5 = sequenceStep + 81
                                sequenceCursor = i5 % 128
                                val i6 = i5 % 2
                                val cs1 = CharArray(i2)
                                System.arraycopy(cs, 0, cs1, 0, i2)
                                val i7 = i2 - i4
                                System.arraycopy(cs1, 0, cs, i7, i4)
                                System.arraycopy(cs1, i4, cs, 0, i7)
                            }
                            // When z is set the piece is copied back to front into a new array.
                            // Starting at index 0, abc becomes cba.
                            if (z) {
                                val i5 = sequenceStep + 125
                                sequenceCursor = i5 % 128
                                val cs1: CharArray
                                if (i5 % 2 != 0) {
                                    cs1 = CharArray(i2)
                                    cursor.index = 1
                                } else {
                                    cs1 = CharArray(i2)
                                    cursor.index = 0
                                }
                                while (cursor.index < i2) {
                                    cs1[cursor.index] = cs[i2 - cursor.index - 1]
                                    cursor.index++
                                }
                                cs = cs1
                            }
                            // Subtracts params[2] from each char code. With a shift of 3, 'd'
                            // becomes 'a'.
                            if (i3 > 0) {
                                val i5 = sequenceStep + 13
                                sequenceCursor = i5 % 128
                                val i6 = i5 % 2
                                cursor.index = 0
                                while (cursor.index < i2) {
                                    cs[cursor.index] = (cs[cursor.index].code - params[2]).toChar()
                                    cursor.index++
                                }
                            }
                            // The result is returned through os[0] because the function itself
                            // returns Unit.
                            os[0] = String(cs)
                            return
                        }
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    } catch (th: Throwable) {
                        throw rethrow<Throwable>(th)
                    }
                }
            }

            // Reading name advances the shared counters, so accessor calls are not free of side
            // effects.
            fun getName(): String {
                val i = 2 % 2
                val i1 = accessorState + 27
                accessorSeed = i1 % 128
                if (i1 % 2 == 0) {
                    throw NullPointerException()
                }
                return name
            }

            fun getAmount(): String? {
                val i = 2 % 2
                val i1 = accessorSeed + 101
                accessorState = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return amount
            }

            // The flag is read once. Both counter updates are based on accessorState as read at
            // entry, and the second one overwrites accessorSeed.
            fun isAmountEditable(): Boolean {
                val i = 2 % 2
                val i1 = accessorState
                val i2 = i1 + 125
                accessorSeed = i2 % 128
                val i3 = i2 % 2
                val isAmountEditable = this.isAmountEditable
                val i4 = i1 + 59
                accessorSeed = i4 % 128
                if (i4 % 2 == 0) {
                    val i5 = 88 / 0
                }
                return isAmountEditable
            }

            // accessorState receives the first sum modulo 128, and accessorSeed then receives that
            // value plus 67, modulo 128.
            fun isDecimalInputEnabled(): Boolean {
                val i = 2 % 2
                val i1 = accessorSeed + 87
                var i2 = i1 % 128
                accessorState = i2
                val isDecimalInputEnabled: Boolean
                if (i1 % 2 != 0) {
                    isDecimalInputEnabled = this.isDecimalInputEnabled
                    val i3 = 90 / 0
                } else {
                    isDecimalInputEnabled = this.isDecimalInputEnabled
                }
                i2 += 67
                accessorSeed = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                return isDecimalInputEnabled
            }

            // The text is built as piece one, name, piece two, amount, piece three, the editable
            // flag, piece four, the decimal flag, piece five. Each piece comes from decodeToArray,
            // and interning lets equal pieces share a single String instance.
            override fun toString(): String {
                val i = 2 % 2
                val name = this.name
                val amount = this.amount
                val isAmountEditable = this.isAmountEditable
                val isDecimalInputEnabled = this.isDecimalInputEnabled
                val i1 = intArrayOf()
                val bs1 = byteArrayOf()
                val objects1 = arrayOfNulls<Any>(1)
                decodeToArray(i1, bs1, true, objects1)
                val intern1 = (objects1[0] as String).intern()
                val append1 = StringBuilder(intern1).append(name)
                val i2 = intArrayOf()
                val bs2 = byteArrayOf()
                val objects2 = arrayOfNulls<Any>(1)
                decodeToArray(i2, bs2, false, objects2)
                val append2 = append1.append((objects2[0] as String).intern()).append(amount)
                val i3 = intArrayOf()
                val bs3 = byteArrayOf()
                val objects3 = arrayOfNulls<Any>(1)
                decodeToArray(i3, bs3, true, objects3)
                val append3 = append2.append((objects3[0] as String).intern()).append(isAmountEditable)
                val i4 = intArrayOf()
                val bs4 = byteArrayOf()
                val objects4 = arrayOfNulls<Any>(1)
                decodeToArray(i4, bs4, true, objects4)
                val append4 = append3.append((objects4[0] as String).intern()).append(isDecimalInputEnabled)
                val i5 = intArrayOf()
                val bs5 = byteArrayOf(1)
                val objects5 = arrayOfNulls<Any>(1)
                decodeToArray(i5, bs5, true, objects5)
                val result = append4.append((objects5[0] as String).intern()).toString()
                val i6 = accessorSeed + 39
                accessorState = i6 % 128
                if (i6 % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

            // Fields are combined as ((h*31 + a)*31 + e)*31 + d. Boolean hash codes are 1231 for
            // true and 1237 for false.
            override fun hashCode(): Int {
                val i = 2 % 2
                val i1 = accessorSeed + 15
                accessorState = i1 % 128
                val i2 = i1 % 2
                val hashCode = name.hashCode()
                val amount = this.amount
                val i3: Int
                // A null amount contributes 1 or 0, depending on the parity of the counter sum,
                // instead of an amount hash.
                if (amount == null) {
                    val i4 = accessorState + 33
                    accessorSeed = i4 % 128
                    i3 = if (i4 % 2 == 0) 1 else 0
                } else {
                    i3 = amount.hashCode()
                }
                return ((hashCode * 31 + i3) * 31 + isAmountEditable.hashCode()) * 31 + isDecimalInputEnabled.hashCode()
            }

            // Identity returns true first, and any other type returns false. After that the name,
            // amount and the two flags are compared in that order, and the first mismatch returns
            // false.
            override fun equals(other: Any?): Boolean {
                val i = 2 % 2
                if (this === other) {
                    val i1 = accessorSeed + 11
                    accessorState = i1 % 128
                    val i2 = i1 % 2
                    return true
                }
                if (other !is NavigateToAmountScreen) {
                    val i1 = accessorState + 99
                    accessorSeed = i1 % 128
                    val i2 = i1 % 2
                    return false
                }
                if (name == other.name) {
                    if (amount != other.amount) {
                        return false
                    }
                    if (isAmountEditable != other.isAmountEditable) {
                        val i1 = accessorSeed + 79
                        accessorState = i1 % 128
                        val i2 = i1 % 2
                        return false
                    }
                    if (isDecimalInputEnabled != other.isDecimalInputEnabled) {
                        return false
                    }
                    val i1 = accessorSeed + 63
                    accessorState = i1 % 128
                    val i2 = i1 % 2
                    return true
                }
                return false
            }
        }
    }
}
