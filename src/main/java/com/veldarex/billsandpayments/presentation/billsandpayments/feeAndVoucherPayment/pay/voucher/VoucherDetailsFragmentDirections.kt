/*
 * Builds the navigation action that carries an AddFeePaymentModel from the voucher details screen
 * to the review screen. The companion factory wraps the model in a private NavDirections data
 * class. That class's arguments getter puts the model into a Bundle as a Parcelable or a
 * Serializable, depending on which interface the model class implements, and throws if it
 * implements neither. Bundle keys and toString text are not literals: decipher produces each one
 * into a one-element array, and the caller reads and interns it. decipher and decodeText share the
 * companion's counters and keyWords, so every call changes shared state.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.voucher

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * The private constructor means callers reach the action only through the companion factory at the
 * end of the file.
 */
class VoucherDetailsFragmentDirections private constructor() {

    /**
     * Because it is a data class, equality and hashCode come from the wrapped model alone, since
     * actionId is the same for every instance.
     */
    private data class ActionVoucherDetailsFragmentToReviewFeeAndVoucherPaymentFragment(
        val addFeePaymentModel: AddFeePaymentModel,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_voucherDetailsFragment_to_reviewFeeAndVoucherPaymentFragment

        /**
         * Each access builds a new Bundle, so changes to a returned Bundle do not affect later
         * reads.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a model class that implements both interfaces is
                // stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
                    // decipher returns its result through slot 0 of this array. Its first argument
                    // sets how many decoded characters are kept.
                    val keyOut = arrayOfNulls<Any>(1)
                    decipher(18, intArrayOf(), keyOut)
                    result.putParcelable(
                        (keyOut[0] as String).intern(),
                        this.addFeePaymentModel as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
                    // The parity of counter picks the length passed to decipher. For example, with
                    // slotA 0, counter is 107 and odd, so the second branch runs. There
                    // getPackedPositionChild(0L) is -1 because position 0 packs a group, giving
                    // 18, the same length as the Parcelable branch.
                    val counter = slotA + 107
                    slotB = counter % 128
                    val keyOut = arrayOfNulls<Any>(1)
                    if (counter % 2 == 0) {
                        decipher(ExpandableListView.getPackedPositionChild(0L) + 94, intArrayOf(), keyOut)
                    } else {
                        decipher(ExpandableListView.getPackedPositionChild(0L) + 19, intArrayOf(), keyOut)
                    }
                    result.putSerializable(
                        (keyOut[0] as String).intern(),
                        this.addFeePaymentModel as Serializable,
                    )
                    // This recomputes slotA from slotB modulo 128. Continuing the example, (107 +
                    // 15) % 128 gives 122.
                    slotA = (slotB + 15) % 128
                } else {
                    // If neither interface matches, the exception message is the model class name
                    // followed by a deciphered suffix.
                    val suffixOut = arrayOfNulls<Any>(1)
                    decipher(62, intArrayOf(), suffixOut)
                    throw UnsupportedOperationException(
                        AddFeePaymentModel::class.java.name + (suffixOut[0] as String).intern()
                    )
                }
                return result
            }

        /**
         * The text is a deciphered prefix, then the model's own toString, then a deciphered
         * suffix.
         */
        override fun toString(): String {
            val prefixOut = arrayOfNulls<Any>(1)
            // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the length
            // asked for is 84.
            decipher(83 - TextUtils.lastIndexOf("", '0', 0), intArrayOf(), prefixOut)
            val builder = StringBuilder((prefixOut[0] as String).intern()).append(addFeePaymentModel)
            val suffixOut = arrayOfNulls<Any>(1)
            // The repeat timeout shifted right by 16 is 0 for any timeout below 65536, so one
            // character is kept. The two key ints form a single block of four characters.
            decipher(
                1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                intArrayOf(-1144027707, 1761118113),
                suffixOut,
            )
            val text = builder.append((suffixOut[0] as String).intern()).toString()
            slotA = (slotB + 95) % 128
            return text
        }

        companion object {
            // === DECIPHER ROUTINE ===
            private val KEY_SEED: Int = (246 xor 0x77) xor (227 xor 0xE1) xor (215 xor 0x97) xor (220 xor 0xD0)
            /**
             * Only decodeText reads this array. The calls shown pass a baseKey of 0, which returns
             * before the array is indexed.
             */
            private val encodedData: ByteArray = byteArrayOf()
            /**
             * slotA and slotB are updated only modulo 128, so they stay in 0..127 across calls and
             * across instances.
             */
            private var slotA: Int = 0
            private var slotB: Int = 1
            /**
             * These counters are updated inside decipher's loops in the same modulo-128 way. No
             * value shown is read back from them.
             */
            private var altCounterA: Int = 0
            private var altCounterB: Int = 1
            /**
             * These words are passed one at a time through a method looked up by reflection before
             * they are used as key material.
             */
            private var keyWords: IntArray? = intArrayOf()

            /**
             * Decrypts the given integer blocks and stores the first [entryCode] chars in [slotArray].
             */
            private fun decipher(entryCode: Int, key: IntArray, slotArray: Array<Any?>) {
                // This object carries index, left and right. It is handed to the reflected
                // methods, which read and change it.
                val cipher = IntArrayUtils()
                val blockBuf = CharArray(4)
                // There are two chars per key int, so each pair of ints yields one four-char
                // block.
                val resultBuf = CharArray(key.size * 2)

                // ── Phase 1: Decode the key words via reflection ──
                var activeKey = keyWords
                if (activeKey != null) {
                    val source = activeKey
                    val decoded = IntArray(source.size)
                    for (idx in source.indices) {
                        decoded[idx] = try {
                            // The method is fetched from a cache by id. On a miss it is created
                            // from arguments computed through platform calls.
                            var method = MethodLookup.cached(-642622809)
                            if (method == null) {
                                method = MethodLookup.create(
                                    511 - (Process.myPid() shr 22),
                                    TextUtils.lastIndexOf("", '0') + 4,
                                    (37197 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                    1742618425, false, decodeText(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, source[idx]) as Int
                        } catch (t: Throwable) {
                            // Rethrowing the cause unwraps the reflection wrapper, so callers see
                            // the exception raised inside the invoked method.
                            throw t.cause ?: t
                        }
                    }
                    activeKey = decoded
                }
                // The first pass over keyWords is used here only for its length, which sizes
                // expandedKey.
                val keyLength = activeKey!!.size
                val expandedKey = IntArray(keyLength)

                // The words copied into the key come from a second pass over the original words
                var encodedWords = keyWords
                if (encodedWords != null) {
                    // The second pass maps the same source words, so its result has keyLength
                    // entries. That lets the arraycopy below fill expandedKey exactly.
                    altCounterB = (altCounterA + 71) % 128
                    val source = encodedWords
                    val decoded = IntArray(source.size)
                    var idx = 0
                    while (idx < source.size) {
                        altCounterA = (altCounterB + 5) % 128
                        decoded[idx] = try {
                            var method = MethodLookup.cached(-642622809)
                            if (method == null) {
                                method = MethodLookup.create(
                                    ImageFormat.getBitsPerPixel(0) + 512,
                                    3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    (37198 - Color.alpha(0)).toChar(),
                                    1742618425, false, decodeText(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, source[idx]) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        idx++
                        altCounterB = (altCounterA + 69) % 128
                    }
                    encodedWords = decoded
                }
                System.arraycopy(encodedWords, 0, expandedKey, 0, keyLength)

                // ── Phase 2: Keyed integer-block cipher ──
                cipher.index = 0
                // Each iteration reads key[index] and key[index + 1]. index is not advanced in
                // this loop body; the reflected call at the end of the block advances it.
                while (cipher.index < key.size) {
                    altCounterB = (altCounterA + 79) % 128
                    // ---- Split the current integer pair into four 16-bit chars ----
                    blockBuf[0] = (key[cipher.index] ushr 16).toChar()
                    blockBuf[1] = key[cipher.index].toChar()
                    blockBuf[2] = (key[cipher.index + 1] ushr 16).toChar()
                    blockBuf[3] = key[cipher.index + 1].toChar()

                    // Recombining the halves gives back the original ints. For example, 0x00010002
                    // splits into chars 1 and 2, and (1 shl 16) + 2 restores it.
                    cipher.left = blockBuf[0].code shl 16
                    cipher.left = cipher.left + blockBuf[1].code
                    cipher.right = blockBuf[2].code shl 16
                    cipher.right += blockBuf[3].code

                    // The key is transformed in place before the rounds, and again after the block
                    // is unpacked. Both calls act on the same shared array.
                    IntArrayUtils.expandKey(expandedKey)

                    var i5 = 0
                    // Each round XORs left with the round-key word, runs roundFunction on the
                    // result, and combines it through a reflected method into mixed. The halves
                    // then swap, with mixed becoming the new right.
                    while (i5 < 16) {
                        val counter = altCounterA + 69
                        altCounterB = counter % 128
                        cipher.left = cipher.left xor expandedKey[i5]
                        val roundValue = IntArrayUtils.roundFunction(cipher.left)

                        val mixed: Int = try {
                            var method = MethodLookup.cached(1115630962)
                            if (method == null) {
                                // The parity of counter chooses between two creation argument
                                // sets. Both create the method with the same id and the same
                                // parameter types.
                                method = if (counter % 2 == 0) {
                                    MethodLookup.create(
                                        535 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                        -65845012, false, decodeText(0, 1, 0),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                                    )
                                } else {
                                    MethodLookup.create(
                                        535 - (Process.myTid() shr 22),
                                        TextUtils.getTrimmedLength("") + 3,
                                        View.resolveSize(0, 0).toChar(),
                                        -65845012, false, decodeText(0, 1, 0),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                                    )
                                }
                            }
                            (method as Method).invoke(null, cipher, roundValue, cipher, cipher) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }

                        cipher.left = cipher.right
                        cipher.right = mixed

                        i5 += if (counter % 2 == 0) 21 else 1
                    }

                    // Undo the last swap
                    val swap = cipher.left
                    cipher.left = cipher.right
                    cipher.right = swap

                    // The final XORs use words 16 and 17, so expandedKey needs at least 18
                    // entries.
                    cipher.right = cipher.right xor expandedKey[16]
                    cipher.left = cipher.left xor expandedKey[17]

                    // ---- Unpack integer pair back to char blocks ----
                    blockBuf[0] = (cipher.left ushr 16).toChar()
                    blockBuf[1] = cipher.left.toChar()
                    blockBuf[2] = (cipher.right ushr 16).toChar()
                    blockBuf[3] = cipher.right.toChar()

                    IntArrayUtils.expandKey(expandedKey)

                    // index counts ints at two chars per int, so a block starting at int i fills
                    // chars 2i through 2i + 3.
                    resultBuf[cipher.index * 2] = blockBuf[0]
                    resultBuf[cipher.index * 2 + 1] = blockBuf[1]
                    resultBuf[cipher.index * 2 + 2] = blockBuf[2]
                    resultBuf[cipher.index * 2 + 3] = blockBuf[3]

                    // Advances the block index
                    try {
                        // This reflected call receives cipher twice. It is what moves cipher.index
                        // forward, so the outer loop's progress depends on it.
                        var method = MethodLookup.cached(-286704317)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodLookup.create(
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 25,
                                View.resolveSize(0, 0) + 6, (View.MeasureSpec.getMode(0) + 10249).toChar(),
                                1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cipher, cipher)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }

                // Only the first entryCode characters are kept. entryCode must not exceed
                // resultBuf's length, which is twice the key size.
                slotArray[0] = String(resultBuf, 0, entryCode)
            }

            /**
             * Builds a short string from [encodedData], starting at the given seeds.
             */
            private fun decodeText(baseKey: Byte, seed: Int, index: Short): String {
                // The output length is 1 - 2 * baseKey, and the first byte is seed + 100. With
                // baseKey 0, as at every call shown, the loop returns after writing that first
                // byte.
                val buffer = encodedData
                var offset = 4 - index * 2
                val length = 1 - baseKey * 2
                var current = seed + 100
                val temp = ByteArray(length)
                var counter: Int
                if (buffer == null) {
                    counter = 0
                    current += -length
                    offset++
                } else {
                    counter = 0
                }
                while (true) {
                    // The byte is stored before the count is checked, so a length of 1 returns
                    // without reading buffer.
                    temp[counter] = current.toByte()
                    if (++counter == length) {
                        // Each byte becomes one char with a zero high byte
                        return String(CharArray(length) { (temp[it].toInt() and 0xFF).toChar() })
                    }
                    // Each later byte is the previous value minus the next encodedData byte, with
                    // offset starting at 4 - 2 * index.
                    current += -buffer[offset]
                    offset++
                }
            }
        }
    }

    companion object {
        /**
         * This is the only public entry point. The returned NavDirections carries this action's id
         * and builds its Bundle when arguments is read.
         */
        fun actionVoucherDetailsFragmentToReviewFeeAndVoucherPaymentFragment(
            addFeePaymentModel: AddFeePaymentModel
        ): NavDirections = ActionVoucherDetailsFragmentToReviewFeeAndVoucherPaymentFragment(addFeePaymentModel)
    }
}
