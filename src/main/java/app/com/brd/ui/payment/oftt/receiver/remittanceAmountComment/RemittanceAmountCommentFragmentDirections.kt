/*
 * Supplies the navigation action from the remittance amount and comment screen to the account
 * selection screen, carrying a SelectAccountDataModel. The public companion factory wraps the
 * model in a private NavDirections data class, which reports a fixed action id and builds its
 * argument Bundle on each read. The Bundle key and the text pieces are produced at run time by
 * decodeString. decodeString maps a shared character table through reflectively resolved methods,
 * can mix each character with the previous output, and then rotates, reverses and shifts the slice
 * before writing it to out[0]. decodeName supplies a name argument for those reflective lookups.
 */
package app.com.brd.ui.payment.oftt.receiver.remittanceAmountComment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.receiver.model.SelectAccountDataModel
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor blocks instantiation, so callers reach the action only through the
 * companion factory.
 */
class RemittanceAmountCommentFragmentDirections private constructor() {

    /**
     * Being a data class, two actions holding equal models compare equal and share a hash code.
     */
    private data class ActionRemittanceAmountCommentFragmentToRemittanceSelectAccountFragment(
        val accountData: SelectAccountDataModel
    ) : NavDirections {
        /**
         * The id comes from the generated resources and must match an action defined in the
         * navigation graph.
         */
        override val actionId: Int = R.id.action_remittanceAmountCommentFragment_to_remittanceSelectAccountFragment

        /**
         * Parcelable is checked before Serializable, so a model type implementing both is stored
         * as a Parcelable. If it implements neither, an UnsupportedOperationException is thrown
         * whose message starts with the model's class name.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs against the declared model class rather than the instance, so the
                // branch taken is the same for every action.
                if (Parcelable::class.java.isAssignableFrom(SelectAccountDataModel::class.java)) {
                    val out = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), byteArrayOf(1, 0, 0, 0, 0, 1, 0, 0, 1, 1, 1), false, out)
                    result.putParcelable((out[0] as String).intern(), this.accountData as Parcelable)
                    return result
                }
                if (Serializable::class.java.isAssignableFrom(SelectAccountDataModel::class.java)) {
                    val out = arrayOfNulls<Any>(1)
                    // The decode arguments match those of the Parcelable branch, so both branches
                    // store the model under the same key.
                    decodeString(intArrayOf(), byteArrayOf(1, 0, 0, 0, 0, 1, 0, 0, 1, 1, 1), false, out)
                    result.putSerializable((out[0] as String).intern(), this.accountData as Serializable)
                    return result
                }
                val name = SelectAccountDataModel::class.java.name
                val out = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), byteArrayOf(), true, out)
                throw UnsupportedOperationException(name + (out[0] as String).intern())
            }

        /**
         * Replaces the data class's generated text with a decoded prefix, the model's own toString
         * and a decoded suffix.
         */
        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, prefix)
            val suffix = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(1), true, suffix)
            return (prefix[0] as String).intern() + accountData + (suffix[0] as String).intern()
        }

        private companion object {
            /**
             * A null table skips the per-character mapping step in decodeString.
             */
            private val encodedChars: CharArray? = charArrayOf()
            private val nameBytes: ByteArray? = byteArrayOf()

            // Decodes a string from the shared character table; the result is stored in out[0].
            private fun decodeString(ints: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
                val holder = IntHolder2()
                val start = ints[0]
                val length = ints[1]
                val shift = ints[2]
                val rotation = ints[3]
                var source = encodedChars
                if (source != null) {
                    val mapped = CharArray(source.size)
                    for (i in source.indices) {
                        val c = source[i]
                        val value = try {
                            // The cached method is used when the lookup returns one; otherwise it
                            // is resolved from the given arguments. Each table character is passed
                            // to it as an int.
                            val method = MethodLookup.getCachedMethod(848394456)
                                ?: MethodLookup.resolveMethod(
                                    78 - ExpandableListView.getPackedPositionGroup(0L),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                    ((ViewConfiguration.getScrollBarSize() shr 8) + 10756).toChar(),
                                    -1929568954, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Rethrowing the cause unwraps the reflection wrapper, so callers see
                            // the exception raised inside the invoked method.
                            throw e.cause ?: e
                        }
                        mapped[i] = value
                    }
                    source = mapped
                }
                var result = CharArray(length)
                // Copies the slice from start through start + length - 1, which must lie inside
                // the mapped table.
                System.arraycopy(source, start, result, 0, length)
                // A null flags array skips mixing. Otherwise each position's flag picks one of two
                // two-argument methods, and a flag of 1 selects the first.
                if (flags != null) {
                    val mixed = CharArray(length)
                    holder.index = 0
                    var previous = '\u0000'
                    while (holder.index < length) {
                        val position = holder.index
                        val current = result[holder.index]
                        val decoded = try {
                            val method = if (flags[holder.index] == 1.toByte()) {
                                MethodLookup.getCachedMethod(-712647920)
                                    ?: MethodLookup.resolveMethod(
                                        484 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        (KeyEvent.getMaxKeyCode() shr 16) + 6,
                                        (33512 - (Process.myPid() shr 22)).toChar(),
                                        1810480782, false, decodeName(0, 2, 0),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                            } else {
                                MethodLookup.getCachedMethod(2099920266)
                                    ?: MethodLookup.resolveMethod(
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 72,
                                        54 - AndroidCharacter.getMirror('0').code,
                                        (18001 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = decoded
                        // holder.index still equals position here, so previous receives the
                        // character just written and chains it into the next step.
                        previous = mixed[holder.index]
                        // Advances holder.index
                        try {
                            // The loop has no other increment, so it ends only because this call
                            // moves the holder forward. The holder is passed as both arguments.
                            val method = MethodLookup.getCachedMethod(541561906)
                                ?: MethodLookup.resolveMethod(
                                    Color.green(0) + 460,
                                    Drawable.resolveOpacity(0, 0) + 6,
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 54379).toChar(),
                                    -1641287252, false, decodeName(0, 1, 0),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result = mixed
                }
                // This rotates left by rotation places. For length 5 and rotation 2, split is 3,
                // so "abcde" becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
                // For example, "cdeab" becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    holder.index = 0
                    while (holder.index < length) {
                        reversed[holder.index] = result[length - holder.index - 1]
                        holder.index++
                    }
                    result = reversed
                }
                // Subtracts shift from every character code, so 'd' with a shift of 3 becomes 'a'.
                if (shift > 0) {
                    holder.index = 0
                    while (holder.index < length) {
                        result[holder.index] = result[holder.index] - shift
                        holder.index++
                    }
                }
                // Callers cast out[0] to String and intern it.
                out[0] = String(result)
            }

            // Builds a method name from the name byte table.
            private fun decodeName(seed: Short, offset: Int, lengthFactor: Byte): String {
                // The output holds 1 - count bytes, and the loop ends when index equals last (0 -
                // count). With lengthFactor 0, one byte is written and returned before any table
                // byte is read.
                val count = lengthFactor * 4
                val source = nameBytes
                var position = seed * 4 + 4
                var value = 106 - offset * 2
                val bytes = ByteArray(1 - count)
                val last = 0 - count
                var index = 0
                // Without a table, the starting value is derived from position and last instead of
                // offset.
                if (source == null) {
                    value = -position + last
                    position++
                }
                // Each pass writes the running value and stops at last. Otherwise it reads the
                // next table byte and subtracts it from the value.
                while (true) {
                    bytes[index] = value.toByte()
                    val next = index + 1
                    if (index == last) {
                        // ISO_8859_1 maps each byte to exactly one character.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val delta = source!![position]
                    position++
                    index = next
                    value = -delta + value
                }
            }
        }
    }

    companion object {
        /**
         * The only public entry point, returning the NavDirections that a NavController navigates
         * with.
         */
        fun actionRemittanceAmountCommentFragmentToRemittanceSelectAccountFragment(accountData: SelectAccountDataModel): NavDirections = ActionRemittanceAmountCommentFragmentToRemittanceSelectAccountFragment(accountData)
    }
}
