/*
 * Builds the navigation action that carries a BundlesGenericModel from the telco selection screen
 * to the bundle package detail screen. Callers get it only through the companion factory, which
 * wraps the model in a private NavDirections data class; navigation then reads actionId and
 * arguments. The argument key, the error text and the toString pieces are not literals. The
 * companion's explode helper rebuilds them at run time: it maps a shared char table through
 * methods fetched by MethodLookup, then slices, keys, rotates, reverses and shifts the characters.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.display

import android.os.Bundle
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.IntHolder2
import reflect.MethodLookup

/**
 * The private constructor means the outer class is never instantiated and only holds the companion
 * factory.
 */
class TelcoBundlesSelectionFragmentDirections private constructor() {
    /**
     * As a data class, its equals and hashCode follow bundlePayment, so two actions built from
     * equal models compare equal.
     */
    private data class ActionTelcosSelectionToBundlePackagesDetail(
        public val bundlePayment: BundlesGenericModel
    ) : NavDirections {
        /**
         * The NavController runs the graph action with this resource id when these directions are
         * navigated.
         */
        public override val actionId: Int =
            R.id.action_telcosSelection_to_bundlePackagesDetail

        /**
         * A fresh Bundle is built on every read. It holds the model under a key decoded at run
         * time, stored as Parcelable when the model class implements Parcelable and otherwise as
         * Serializable; Parcelable wins when both apply.
         */
        public override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check is on the declared class, not on the instance, so every call takes the
                // same branch.
                if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val name = arrayOfNulls<Any>(1)
                    // explode returns nothing; its string arrives in name[0], which is then cast
                    // to String.
                    explode(intArrayOf(), byteArrayOf(), false, name)
                    bundle.putParcelable(
                        (name[0] as String).intern(), this.bundlePayment as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val name = arrayOfNulls<Any>(1)
                    // These are the same explode arguments as in the Parcelable branch, so both
                    // branches store under the same key.
                    explode(intArrayOf(), byteArrayOf(), false, name)
                    bundle.putSerializable(
                        (name[0] as String).intern(), this.bundlePayment as Serializable
                    )
                } else {
                    // A model that is neither Parcelable nor Serializable cannot go into a Bundle,
                    // so reading arguments throws, with the type name followed by decoded text as
                    // the message.
                    val typeName = BundlesGenericModel::class.java.getName()
                    val message = arrayOfNulls<Any>(1)
                    // Unlike the key, this text has shouldInverse set, so its characters are
                    // reversed near the end of decoding.
                    explode(intArrayOf(), byteArrayOf(), true, message)
                    throw UnsupportedOperationException(
                        typeName + (message[0] as String).intern()
                    )
                }
                return bundle
            }

        /**
         * The result is a decoded prefix, then the model's own toString, then a decoded suffix;
         * the suffix call passes a key whose only byte is 1, so its first character goes through
         * the first keyed method.
         */
        public override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            explode(intArrayOf(), byteArrayOf(), true, prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(bundlePayment)
            val suffix = arrayOfNulls<Any>(1)
            explode(intArrayOf(), byteArrayOf(1), false, suffix)
            return builder.append((suffix[0] as String).intern()).toString()
        }

        private companion object {
            /**
             * Every decodeChunk call reads this table; it is a val, so the reference itself is
             * never reassigned.
             */
            private val decodeTable: ByteArray? = byteArrayOf()

            /**
             * Every explode call slices from this table; explode reads it but never assigns it and
             * works on a transformed copy instead.
             */
            private var charTable: CharArray? = charArrayOf()

            // Decodes an obfuscated string through reflectively looked-up helpers and stores it in img[0]
            private fun explode(
                plainImage: IntArray,
                key: ByteArray?,
                shouldInverse: Boolean,
                img: Array<Any?>
            ) {
                // The keyed loop shares this holder with a reflective stepping call that moves
                // holder.index, while the rotation-free reverse and shift loops step it directly.
                val holder = IntHolder2()
                // plainImage holds, in order, the start offset into the table, the result length,
                // the amount subtracted from every character when positive, and the left-rotation
                // count.
                val num1: Int = plainImage[0]
                val num2: Int = plainImage[1]
                val passes: Int = plainImage[2]
                val rotates: Int = plainImage[3]
                var chars: CharArray? = charTable

                // When a table is present, each character is mapped one at a time through a
                // one-argument method from MethodLookup, which fills a new array and leaves
                // charTable's contents untouched.
                if (chars != null) {
                    val charsSize: Int = chars.size
                    val charsCopy = CharArray(charsSize)
                    for (index in 0 until charsSize) {
                        val c: Char = chars[index]
                        charsCopy[index] = try {
                            // The method is fetched by id and is created only when the cache has
                            // none; its creation arguments are computed from platform calls rather
                            // than written as constants.
                            var method: Any? = MethodLookup.findCachedMethod(848394456)
                            if (method == null) {
                                val zoomControlsTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
                                val first: Byte = -1
                                val second: Byte = (first + 1).toByte()
                                method = MethodLookup.createMethod(
                                    78 - TextUtils.indexOf("", ""),
                                    ExpandableListView.getPackedPositionChild(0L) + 7,
                                    (10757 - zoomControlsTimeout.sign).toChar(),
                                    -1929568954,
                                    false,
                                    decodeChunk(first.toShort(), second, (second + 2).toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (th: Throwable) {
                            // Reflective invoke wraps failures in InvocationTargetException, so
                            // the underlying cause is rethrown when there is one.
                            throw th.cause ?: th
                        }
                    }
                    chars = charsCopy
                }

                // This takes num2 characters starting at num1; for example, num1 = 3 and num2 = 4
                // copy table positions 3 to 6 into positions 0 to 3.
                var decoded = CharArray(num2)
                System.arraycopy(chars, num1, decoded, 0, num2)

                // With a key, each character is replaced by a two-argument method applied to it
                // and to the previous output character c, which starts at zero. A key byte of 1
                // selects one method and any other byte selects the other, so the key needs at
                // least num2 entries.
                if (key != null) {
                    val keyed = CharArray(num2)
                    holder.index = 0
                    var c = '\u0000'
                    while (holder.index < num2) {
                        if (key[holder.index] == 1.toByte()) {
                            val position: Int = holder.index
                            val current: Char = decoded[holder.index]
                            keyed[position] = try {
                                var method: Any? = MethodLookup.findCachedMethod(-712647920)
                                if (method == null) {
                                    val first: Byte = -1
                                    val second: Byte = (first + 1).toByte()
                                    method = MethodLookup.createMethod(
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 484,
                                        (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                        (33512 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                        1810480782,
                                        false,
                                        decodeChunk(first.toShort(), second, second.toShort()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, current.code, c.code) as Char
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                        } else {
                            val position: Int = holder.index
                            val current: Char = decoded[holder.index]
                            keyed[position] = try {
                                var method: Any? = MethodLookup.findCachedMethod(2099920266)
                                if (method == null) {
                                    method = MethodLookup.createMethod(
                                        AndroidCharacter.getMirror('0').code + 24,
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                                        (18001 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                        -1018800108,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, current.code, c.code) as Char
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                        }
                        // The new output character feeds the next step, so each result depends on
                        // every earlier one in the string.
                        c = keyed[holder.index]
                        try {
                            // The loop body never changes holder.index itself, so the loop ends
                            // only when this call moves the index to num2 or beyond.
                            var method: Any? = MethodLookup.findCachedMethod(541561906)
                            if (method == null) {
                                val first: Byte = -1
                                val second: Byte = (first + 1).toByte()
                                method = MethodLookup.createMethod(
                                    460 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    KeyEvent.getDeadChar(0, 0) + 6,
                                    (54379 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                    -1641287252,
                                    false,
                                    decodeChunk(first.toShort(), second, (second + 1).toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            // advances holder.index
                            (method as Method).invoke(null, holder, holder)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                    decoded = keyed
                }

                // This rotates left by rotates positions: with num2 = 5 and rotates = 2, split is
                // 3 and "abcde" becomes "cdeab".
                if (rotates > 0) {
                    val charsCopy = CharArray(num2)
                    System.arraycopy(decoded, 0, charsCopy, 0, num2)
                    val split: Int = num2 - rotates
                    System.arraycopy(charsCopy, 0, decoded, split, rotates)
                    System.arraycopy(charsCopy, rotates, decoded, 0, split)
                }

                // The result is reversed, for example "abc" becomes "cba".
                if (shouldInverse) {
                    val charsCopy = CharArray(num2)
                    holder.index = 0
                    while (holder.index < num2) {
                        charsCopy[holder.index] = decoded[num2 - holder.index - 1]
                        holder.index = holder.index + 1
                    }
                    decoded = charsCopy
                }

                // Each char code is lowered by plainImage[2]; with a value of 3, 'd' becomes 'a'.
                if (passes > 0) {
                    holder.index = 0
                    while (holder.index < num2) {
                        decoded[holder.index] = decoded[holder.index] - plainImage[2]
                        holder.index = holder.index + 1
                    }
                }

                // The caller reads the finished string from slot 0 of the array it passed in.
                img[0] = String(decoded)
            }

            // Builds a short string from decodeTable
            private fun decodeChunk(shift: Short, length: Byte, keyMark: Short): String {
                val tableBuffer: ByteArray? = decodeTable
                // The first byte starts from keyMark * 2 + 102; each later byte subtracts the next
                // table byte from this running value.
                var marker: Int = keyMark * 2 + 102
                val length1: Int = length * 3
                var position: Int = shift + 4
                // The buffer size is 1 - 3 * length and last is its final index. With length 0 the
                // buffer is one byte and the loop returns before reading the table, so the result
                // is that single starting value truncated to a byte.
                val buffer = ByteArray(1 - length1)
                val last: Int = 0 - length1
                var i = -1
                // Without a table, the start value is instead shift + 4 + 3 * length, because
                // -last equals 3 * length.
                if (tableBuffer == null) {
                    marker = position + -last
                }
                while (true) {
                    i += 1
                    // Each byte is the running value cut to 8 bits; ISO-8859-1 then maps every
                    // byte to exactly one char.
                    buffer[i] = marker.toByte()
                    if (i == last) {
                        return String(buffer, Charsets.ISO_8859_1)
                    }
                    // The position is raised before the read, so table bytes are consumed from
                    // index shift + 5 onward.
                    position += 1
                    marker += -tableBuffer!![position]
                }
            }
        }
    }

    companion object {
        /**
         * This is the only public way to build these directions; the return type is NavDirections,
         * so the private class stays hidden from callers.
         */
        public fun actionTelcosSelectionToBundlePackagesDetail(
            bundlePayment: BundlesGenericModel
        ): NavDirections {
            return ActionTelcosSelectionToBundlePackagesDetail(bundlePayment)
        }
    }
}
