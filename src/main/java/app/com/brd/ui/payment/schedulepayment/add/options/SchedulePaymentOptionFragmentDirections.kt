/*
 * Supplies the navigation action that carries a ScheduleData item from the schedule payment
 * options screen to the review screen. Callers go through the companion factory, which wraps the
 * item in a private NavDirections implementation. The navigation component then reads the action
 * id and the arguments Bundle from it. The Bundle key, the error text and the toString pieces are
 * built at run time by the nested decrypt, which relies on keyName and on constant fields shared
 * by every call. Its helper methods come from MethodLookup by numeric id and are resolved only
 * when getCached returns null.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.IntPair
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion factory as the only way to get a direction.
 */
class SchedulePaymentOptionFragmentDirections private constructor() {

    /**
     * The data class supplies equals and hashCode over item, so two directions built from equal
     * items compare equal.
     */
    private data class ActionSchedulePaymentOptionFragmentToReviewSchedulePaymentFragment(
        val item: com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData
    ) : NavDirections {
        override val actionId: Int =
            app.com.brd.R.id.action_schedulePaymentOptionFragment_to_reviewSchedulePaymentFragment

        /**
         * Each read builds a new Bundle, so later changes to one returned Bundle do not reach the
         * next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Parcelable test runs first, so a ScheduleData that is both Parcelable and
                // Serializable is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData::class.java)) {
                    result.putParcelable(
                        decrypt(byteArrayOf(), null, 127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), null).intern(),
                        item as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData::class.java)) {
                    result.putSerializable(
                        decrypt(byteArrayOf(), null, 127 - View.resolveSizeAndState(0, 0, 0), null).intern(),
                        item as Serializable
                    )
                } else {
                    // This is reached only when ScheduleData implements neither interface; the
                    // message starts with its class name followed by a suffix from decrypt.
                    throw UnsupportedOperationException(com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData::class.java.name + decrypt(byteArrayOf(), null, 127 - Gravity.getAbsoluteGravity(0, 0), null).intern())
                }
                return result
            }

        /**
         * The output is a decrypt-built prefix, then the item's own toString, then a decrypt-built
         * suffix.
         */
        override fun toString(): String {
            val prefix = decrypt(byteArrayOf(), null, 175 - AndroidCharacter.getMirror('0').code, null).intern()
            val builder = StringBuilder(prefix).append(item)
            return builder.append(decrypt(byteArrayOf(-94), null, 126 - TextUtils.indexOf("", '0'), null).intern()).toString()
        }

        /**
         * These fields are fixed at class load and shared by every decrypt call, so any change to
         * them affects every string this class builds.
         */
        private companion object {
            private val keyBytes: ByteArray = byteArrayOf()
            private val alphabet: CharArray? = charArrayOf()
            private val decryptKey: Int = 2083946374
            private val useCharInput: Boolean = true
            /**
             * decrypt tests useByteInput before useCharInput, and each branch returns, so these
             * flags choose which input array gets read.
             */
            private val useByteInput: Boolean = true

            // Decodes an obfuscated string constant through reflectively resolved helpers.
            private fun decrypt(bytes: ByteArray?, codes: IntArray?, offset: Int, chars: CharArray?): String {
                // cursor holds the loop's length and position so that a reflective call can
                // advance the position.
                val cursor = IntPair()
                var table = alphabet
                // Each char of the table is replaced by the result of a helper invoked with its
                // code. The mapped copy is then used only for this call, and alphabet itself is
                // left unchanged.
                if (table != null) {
                    val decoded = CharArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = try {
                            var method: Any? = MethodLookup.getCached(884647761)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = MethodLookup.resolve(
                                    47 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    ExpandableListView.getPackedPositionType(0L) + 6,
                                    ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(),
                                    -1965636913, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, table[index].code) as Char
                        } catch (e: Throwable) {
                            // Reflective calls wrap thrown errors, so the cause is rethrown when
                            // there is one. Otherwise the caught Throwable itself propagates.
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // The key comes from a helper applied to decryptKey and is subtracted from every
                // looked-up table char below.
                val key = try {
                    var method: Any? = MethodLookup.getCached(-527748713)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            535 - View.getDefaultSize(0, 0),
                            View.MeasureSpec.getSize(0) + 3,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            1592218633, false, keyName(zero.toInt(), zero, zero.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, decryptKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (useByteInput) {
                    // bytes must be non-null on this path, or the !! throws.
                    cursor.length = bytes!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.position = 0
                    while (cursor.position < cursor.length) {
                        // Input is read back to front: output slot p takes input index length-1-p.
                        // That value plus offset selects a table char, and key is taken from its
                        // code. For a three-element input, slot 0 reads index 2.
                        decoded[cursor.position] =
                            (table!![bytes[cursor.length - 1 - cursor.position] + offset].code - key).toChar()
                        // The position is not incremented in this loop. The helper receives the
                        // cursor twice and must advance position, or the loop never ends.
                        try {
                            var method: Any? = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    296 - TextUtils.getOffsetBefore("", 0),
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6,
                                    Drawable.resolveOpacity(0, 0).toChar(),
                                    2069550276, false, keyName(zero.toInt(), zero, (zero + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(decoded)
                }
                // Same reversed walk as the byte branch, but the char code has offset subtracted
                // instead of added.
                if (useCharInput) {
                    cursor.length = chars!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.position = 0
                    while (cursor.position < cursor.length) {
                        decoded[cursor.position] =
                            (table!![chars[cursor.length - 1 - cursor.position].code - offset].code - key).toChar()
                        try {
                            var method: Any? = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    296 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    6 - KeyEvent.normalizeMetaState(0),
                                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                    2069550276, false, keyName(zero.toInt(), zero, (zero + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(decoded)
                }
                // In this branch, which reads the codes array, the loop advances the position
                // itself instead of through a helper.
                cursor.length = codes!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] =
                        (table!![codes[cursor.length - 1 - cursor.position] - offset].code - key).toChar()
                    cursor.position++
                }
                return String(decoded)
            }

            /**
             * Builds a short string from keyBytes. Here second sets the length and third the first
             * value. Every call in this file passes zero for first and second, so the result has
             * one byte and last is 0.
             */
            private fun keyName(first: Int, second: Byte, third: Short): String {
                // With third 0 this gives 112; with third 1 it gives 116. These are the two values
                // the callers in this file produce.
                var value = third * 4 + 112
                var position = first * 3 + 4
                val source = keyBytes
                val doubled = second * 2
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                val index: Int
                // keyBytes is a non-null val, so the else branch runs and value stays as computed
                // above.
                if (source == null) {
                    index = 0
                    value = position++ + -value
                } else {
                    index = 0
                }
                var current = index
                while (true) {
                    // When the array holds a single byte, current equals last on the first pass,
                    // so it returns before keyBytes is ever read.
                    result[current] = value.toByte()
                    if (current == last) {
                        // Each byte becomes one char with a zero high byte
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    current++
                    val step = source[position]
                    position++
                    value += -step
                }
            }
        }
    }

    companion object {
        /**
         * The return type is NavDirections, so callers never see the private class.
         */
        fun actionSchedulePaymentOptionFragmentToReviewSchedulePaymentFragment(
            item: com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData
        ): NavDirections =
            ActionSchedulePaymentOptionFragmentToReviewSchedulePaymentFragment(item)
    }
}
