/*
 * Builds a NavDirections value that carries a nullable phone number and a nullable AccountInfo to
 * the destination named by its action id. Callers get it from the public companion factory, which
 * hides the private implementation behind the NavDirections type. Navigation then reads actionId
 * and arguments, and arguments packs both values into a Bundle under keys produced by decode.
 * Every accessor, equals, hashCode, toString and copy also updates two counters held in the
 * private companion object, so that state is shared by all instances and changes on each call.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.selectaliascopy

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * Has a private constructor, so it is never instantiated; its only use is as the holder of the
 * companion factory.
 */
class SelectAliasCopyFragmentDirections private constructor() {

    /**
     * Immutable pair of the two navigation values; the public properties, component functions and
     * copy all read the same two constructor fields.
     */
    private class ActionSelectAliasCopyFragmentToSingleAccountDelinkFragment(
        private val phoneNumberValue: String?,
        private val accountInfoValue: AccountInfo?
    ) : NavDirections {

        /**
         * Reads the stored phone number and updates primaryCounter twice from one snapshot of
         * secondaryCounter; with secondaryCounter at 1 it ends as (1 + 59) % 128 = 60.
         */
        val phoneNumber: String?
            get() {
                val base = secondaryCounter
                primaryCounter = (base + 97) % 128
                val value = phoneNumberValue
                primaryCounter = (base + 59) % 128
                return value
            }

        /**
         * Updates both counters before returning the stored AccountInfo; with secondaryCounter at
         * 1, primaryCounter becomes 14 and secondaryCounter becomes 25.
         */
        val accountInfo: AccountInfo?
            get() {
                val first = (secondaryCounter + 13) % 128
                primaryCounter = first
                val value = accountInfoValue
                val second = first + 11
                secondaryCounter = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
                return value
            }

        /**
         * The backing field keeps the resource id set at construction, and the getter returns that
         * field after updating secondaryCounter.
         */
        override val actionId: Int = R.id.action_selectAliasCopyFragment_to_singleAccountDelinkFragment
            get() {
                val base = primaryCounter
                val first = base + 61
                secondaryCounter = first % 128
                if (first % 2 == 0) {
                    throw NullPointerException()
                }
                val value = field
                secondaryCounter = (base + 61) % 128
                return value
            }

        /**
         * Creates a fresh Bundle on each read, so changing the returned Bundle does not affect
         * later reads; the phone number is stored with putString even when it is null.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                val phoneKey = arrayOfNulls<Any>(1)
                decode(byteArrayOf(), null, TextUtils.indexOf("", '0', 0) + 128, null, phoneKey)
                bundle.putString((phoneKey[0] as String).intern(), phoneNumberValue)
                // Parcelable is tested before Serializable, so a type that implements both is
                // stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    val accountKey = arrayOfNulls<Any>(1)
                    decode(byteArrayOf(), null, (ViewConfiguration.getTouchSlop() shr 8) + 127, null, accountKey)
                    bundle.putParcelable((accountKey[0] as String).intern(), accountInfoValue as Parcelable?)
                    val next = primaryCounter + 91
                    secondaryCounter = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return bundle
                } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    val next = secondaryCounter + 125
                    primaryCounter = next % 128
                    val accountKey = arrayOfNulls<Any>(1)
                    if (next % 2 != 0) {
                        decode(byteArrayOf(), null, ViewConfiguration.getJumpTapTimeout() % 114 + 44, null, accountKey)
                    } else {
                        decode(byteArrayOf(), null, 127 - (ViewConfiguration.getJumpTapTimeout() shr 16), null, accountKey)
                    }
                    bundle.putSerializable((accountKey[0] as String).intern(), accountInfoValue as Serializable?)
                    return bundle
                } else {
                    val message = StringBuilder().append(AccountInfo::class.java.name)
                    val suffix = arrayOfNulls<Any>(1)
                    decode(byteArrayOf(), null, SystemClock.currentThreadTimeMillis().compareTo(-1L) + 126, null, suffix)
                    throw UnsupportedOperationException(message.append((suffix[0] as String).intern()).toString())
                }
            }

        /**
         * Joins a decoded prefix, the phone number, a decoded separator, the account info and a
         * decoded closing; null values are appended as the text "null" by StringBuilder.
         */
        override fun toString(): String {
            val phone = phoneNumberValue
            val info = accountInfoValue
            val prefix = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0'), null, prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(phone)
            val separator = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), null, (ViewConfiguration.getLongPressTimeout() shr 16) + 127, null, separator)
            builder.append((separator[0] as String).intern()).append(info)
            val closing = arrayOfNulls<Any>(1)
            decode(byteArrayOf(-92), null, 127 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), null, closing)
            val result = builder.append((closing[0] as String).intern()).toString()
            primaryCounter = (secondaryCounter + 39) % 128
            return result
        }

        /**
         * Combines the hashes of the same two fields that equals compares, so equal instances hash
         * alike; a null field contributes 0.
         */
        override fun hashCode(): Int {
            val phone = phoneNumberValue
            var infoHash = 0
            val phoneHash: Int
            if (phone == null) {
                primaryCounter = (secondaryCounter + 93) % 128
                phoneHash = 0
            } else {
                phoneHash = phone.hashCode()
            }
            val info = accountInfoValue
            if (info != null) {
                primaryCounter = (secondaryCounter + 17) % 128
                infoHash = info.hashCode()
            }
            // Standard 31-multiplier mix; for a phone hash of 2 and an info hash of 5 the result
            // is 2 * 31 + 5 = 67.
            val result = phoneHash * 31 + infoHash
            val next = secondaryCounter + 27
            primaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Identity is checked first, then the runtime type, then each field in turn, returning
         * false at the first field that differs.
         */
        override fun equals(other: Any?): Boolean {
            var state = (primaryCounter + 29) % 128
            secondaryCounter = state
            if (this === other) {
                state += 123
                primaryCounter = state % 128
                return true
            }
            if (other !is ActionSelectAliasCopyFragmentToSingleAccountDelinkFragment) {
                return false
            }
            // Kotlin's != on nullable values calls equals null-safely, so two null phone numbers
            // count as equal.
            if (phoneNumberValue != other.phoneNumberValue) {
                secondaryCounter = (primaryCounter + 63) % 128
                return false
            }
            if (accountInfoValue != other.accountInfoValue) {
                primaryCounter = (secondaryCounter + 13) % 128
                return false
            }
            return true
        }

        /**
         * Default parameters take the current values, so copy(phoneNumber = x) keeps the existing
         * AccountInfo.
         */
        fun copy(
            phoneNumber: String? = this.phoneNumberValue,
            accountInfo: AccountInfo? = this.accountInfoValue
        ): ActionSelectAliasCopyFragmentToSingleAccountDelinkFragment {
            val directions = ActionSelectAliasCopyFragmentToSingleAccountDelinkFragment(phoneNumber, accountInfo)
            secondaryCounter = (primaryCounter + 121) % 128
            return directions
        }

        /**
         * Together with component1, this lets a caller in scope destructure an instance as (phone,
         * info), in declaration order.
         */
        operator fun component2(): AccountInfo? {
            val base = secondaryCounter
            primaryCounter = (base + 93) % 128
            val value = accountInfoValue
            primaryCounter = (base + 41) % 128
            return value
        }

        operator fun component1(): String? {
            val base = primaryCounter
            secondaryCounter = (base + 45) % 128
            val value = phoneNumberValue
            secondaryCounter = (base + 35) % 128
            return value
        }

        /**
         * Holds state for every instance: the decoder's table, key and mode flags, and the
         * counters that the accessors update on each call.
         */
        private companion object {
            private val nameBytes = byteArrayOf()

            // Branch state shared by the string decoder
            private var decodeCounter = 0
            private var decodeParity = 1

            // Branch state shared by the accessors
            private var primaryCounter = 0
            private var secondaryCounter = 1

            /**
             * Mapped character by character in decode through a reflectively resolved method
             * before any lookup, so the stored table itself is never changed.
             */
            private var decodeTable: CharArray? = charArrayOf()
            /**
             * Not used directly; decode passes it through a reflectively resolved method and
             * subtracts the returned int from each looked-up character.
             */
            private var decodeKey = 2083946419
            private var decodeFromChars = true
            private var decodeFromBytes = true

            // Decodes an encoded string into out[0]; reflective failures are rethrown as their cause.
            private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
                // Shared cursor holding the length and current index of the decode loop; the same
                // object is passed twice to the per-character method.
                val pair = IntPair()
                var table = decodeTable
                if (table != null) {
                    val length = table.size
                    val mapped = CharArray(length)
                    // Builds a new table of the same length, each character replaced by the result
                    // of the resolved int-to-char method.
                    for (i in 0 until length) {
                        val c = table[i]
                        mapped[i] = try {
                            val args = arrayOf<Any?>(c.code)
                            // A non-null cached Method is reused; only a null cache result leads
                            // to resolving it from the given arguments with one int parameter
                            // type.
                            var method: Any? = MethodLookup.cached(884647761)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    ExpandableListView.getPackedPositionGroup(0L) + 48,
                                    5 - ExpandableListView.getPackedPositionChild(0L),
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                    -1965636913, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps a thrown exception in InvocationTargetException,
                            // so the cause is rethrown to surface the original error; a Throwable
                            // with no cause is rethrown unchanged.
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                val key = try {
                    val args = arrayOf<Any?>(decodeKey)
                    var method: Any? = MethodLookup.cached(-527748713)
                    if (method == null) {
                        val first = ImageFormat.getBitsPerPixel(0) + 536
                        val second = PointF.length(0.0f, 0.0f).compareTo(0.0f) + 3
                        val marker = (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar()
                        val start = nameBytes[1]
                        val seed = (start + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, marker, 1592218633, false,
                            buildName(seed.toInt(), seed, (-start).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // decodeFromBytes is initialized to true and is not assigned anywhere in this
                // class, so this branch is the one taken, and the branch returns after filling
                // out[0].
                if (decodeFromBytes) {
                    decodeParity = (decodeCounter + 109) % 128
                    // bytes must be non-null here; the !! throws NullPointerException otherwise.
                    pair.length = bytes!!.size
                    val result = CharArray(pair.length)
                    pair.index = 0
                    // The loop body never increments pair.index itself; the index only changes
                    // through the reflectively invoked method that receives the pair.
                    while (pair.index < pair.length) {
                        // Reads the input from the end, so output position i uses bytes[length - 1
                        // - i]; that byte plus offset indexes the mapped table, and key is
                        // subtracted from the character found.
                        result[pair.index] = table!![bytes[pair.length - 1 - pair.index] + offset] - key
                        try {
                            val args = arrayOf<Any?>(pair, pair)
                            var method: Any? = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = 296 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6
                                val marker = Drawable.resolveOpacity(0, 0).toChar()
                                val seed = (nameBytes[1] + 1).toByte()
                                method = MethodLookup.resolve(
                                    first, second, marker, 2069550276, false,
                                    buildName(seed.toInt(), seed, seed),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The single result is returned through out[0] rather than as a return value;
                    // callers cast it to String and intern it.
                    out[0] = String(result)
                    return
                }
                if (decodeFromChars) {
                    decodeParity = (decodeCounter + 103) % 128
                    pair.length = chars!!.size
                    val result = CharArray(pair.length)
                    pair.index = 0
                    while (pair.index < pair.length) {
                        result[pair.index] = table!![chars[pair.length - 1 - pair.index].code - offset] - key
                        try {
                            val args = arrayOf<Any?>(pair, pair)
                            var method: Any? = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = ImageFormat.getBitsPerPixel(0) + 297
                                val second = 6 - Color.green(0)
                                val marker = (MotionEvent.axisFromString("") + 1).toChar()
                                val seed = (nameBytes[1] + 1).toByte()
                                method = MethodLookup.resolve(
                                    first, second, marker, 2069550276, false,
                                    buildName(seed.toInt(), seed, seed),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }
                pair.length = ints!!.size
                val result = CharArray(pair.length)
                pair.index = 0
                while (pair.index < pair.length) {
                    result[pair.index] = table!![ints[pair.length - 1 - pair.index] - offset] - key
                    pair.index++
                    decodeCounter = (decodeParity + 63) % 128
                }
                out[0] = String(result)
            }

            // Builds a name from running differences over nameBytes, one char per byte.
            private fun buildName(count: Int, start: Byte, seed: Byte): String {
                // Both the start index into nameBytes and the first output value are derived
                // linearly from the arguments, at four per unit.
                var index = 4 - start * 4
                var value = 116 - seed * 4
                // The output always has an odd length; a count of 2 gives 2 * 2 + 1 = 5 bytes.
                val length = count * 2 + 1
                val source = nameBytes
                val result = ByteArray(length)
                var step: Int
                var position: Int
                if (source == null) {
                    step = length
                    position = 0
                } else {
                    position = 1
                    // The first byte is the seed-derived value itself, and each later byte
                    // subtracts the next source entry from the previous value.
                    result[0] = value.toByte()
                    if (position == length) {
                        return java.lang.String(result, 0).toString()
                    }
                    step = source[index].toInt()
                }
                while (true) {
                    index++
                    value += -step
                    // Bytes are truncated with toByte, so the running value wraps into the signed
                    // byte range.
                    result[position++] = value.toByte()
                    if (position == length) {
                        break
                    }
                    step = source[index].toInt()
                }
                // The deprecated String(bytes, hibyte) constructor with a high byte of 0 maps each
                // byte to the char with the same low eight bits.
                return java.lang.String(result, 0).toString()
            }
        }
    }

    companion object {
        /**
         * Declared to return NavDirections, so callers see only actionId and arguments, not the
         * concrete private class.
         */
        fun actionSelectAliasCopyFragmentToSingleAccountDelinkFragment(phoneNumber: String?, accountInfo: AccountInfo?): NavDirections {
            return ActionSelectAliasCopyFragmentToSingleAccountDelinkFragment(phoneNumber, accountInfo)
        }
    }
}
