/*
 * Holds the one navigation argument of the payee display screen, a BundlesGenericModel payment,
 * and converts it to and from a Bundle or a SavedStateHandle. The to- methods store the model as
 * Parcelable or Serializable, depending on which interface the model class implements. The from-
 * methods read it back and throw IllegalArgumentException when the key is absent or the value is
 * null. Every key and message text is built at run time by the private decodeString and
 * decodeBlocks helpers, which call helper methods that MethodLookup resolves and caches by integer
 * id. Equality and hashing depend only on bundlePayment.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import runtime.BlockCounterHolder
import app.reflect.CounterHolder
import runtime.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Wraps the single required argument; the companion factories are the only readers, and toBundle /
 * toSavedStateHandle the only writers.
 */
data class BundlePayeeDisplayFragmentArgs(
    val bundlePayment: BundlesGenericModel
) : NavArgs {
    /**
     * Checks the model class's interfaces at run time instead of at compile time, which is why the
     * never-succeeding-cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model class implementing both interfaces is always
        // written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            result.putParcelable(
                decodeString(intArrayOf(), byteArrayOf(), false, arrayOfNulls(1)).intern(),
                this.bundlePayment as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            result.putSerializable(
                decodeString(intArrayOf(), byteArrayOf(), false, arrayOfNulls(1)).intern(),
                this.bundlePayment as Serializable
            )
        } else {
            // Reached only when the model class is neither Parcelable nor Serializable; the
            // message is the class name followed by a decoded suffix.
            throw UnsupportedOperationException(BundlesGenericModel::class.java.name +
                decodeString(intArrayOf(), byteArrayOf(), false, arrayOfNulls(1)).intern())
        }
        return result
    }

    /**
     * Same type dispatch as toBundle, but stores into a fresh SavedStateHandle through set, which
     * accepts either kind of value.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            result.set(
                decodeString(intArrayOf(), byteArrayOf(), false, arrayOfNulls(1)).intern(),
                this.bundlePayment as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            result.set(
                decodeString(intArrayOf(), byteArrayOf(), false, arrayOfNulls(1)).intern(),
                this.bundlePayment as Serializable
            )
        } else {
            throw UnsupportedOperationException(BundlesGenericModel::class.java.name +
                decodeString(intArrayOf(), byteArrayOf(), false, arrayOfNulls(1)).intern())
        }
        return result
    }

    companion object {
        /**
         * Bundle.get is deprecated, hence the suppression; the checks run in this order: key
         * present, storable model type, then non-null value.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): BundlePayeeDisplayFragmentArgs {
            // Sets the bundle's class loader so a Parcelable model can be unmarshalled with this
            // app's classes rather than the framework loader.
            bundle.classLoader = BundlePayeeDisplayFragmentArgs::class.java.classLoader
            // The key length is a platform value shifted right 16 bits plus 14; any timeout below
            // 65536 shifts to 0, giving a length of 14.
            return if (bundle.containsKey(decodeBlocks((ViewConfiguration.getLongPressTimeout() shr 16) + 14,
                    charArrayOf(), arrayOfNulls(1)).intern())) {
                // Rejects the argument before reading it if the model type could not have been
                // stored by toBundle.
                if (!Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    throw UnsupportedOperationException(BundlesGenericModel::class.java.name +
                        decodeBlocks((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 62,
                            charArrayOf(), arrayOfNulls(1)).intern())
                }
                // Reads the raw value and casts it to a nullable model, so a stored null reaches
                // the check below instead of failing the cast.
                val bundlePayment = bundle.get(decodeBlocks((ViewConfiguration.getPressedStateDuration() shr 16) + 14,
                    charArrayOf(), arrayOfNulls(1)).intern()) as BundlesGenericModel?
                if (bundlePayment == null) {
                    // The sign of the timeout (-1, 0 or 1) is added to 75, so a positive timeout
                    // yields a message length of 76.
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    throw IllegalArgumentException(decodeBlocks(
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 75,
                        charArrayOf(), arrayOfNulls(1)).intern())
                } else {
                    BundlePayeeDisplayFragmentArgs(bundlePayment)
                }
            } else {
                // Thrown when the bundle has no entry for the argument key at all, as opposed to a
                // null entry.
                throw IllegalArgumentException(decodeBlocks(Drawable.resolveOpacity(0, 0) + 87,
                    charArrayOf(), arrayOfNulls(1)).intern())
            }
        }

        /**
         * Mirrors fromBundle, but needs no class loader because the handle already holds live
         * objects.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): BundlePayeeDisplayFragmentArgs {
            return if (handle.contains(decodeBlocks(View.resolveSize(0, 0) + 14,
                    charArrayOf(), arrayOfNulls(1)).intern())) {
                if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    // The typed get on the handle relies on the declared nullable model type; a
                    // value of another type would fail only when used.
                    val bundlePayment: BundlesGenericModel? = handle[
                        decodeBlocks(14 - ExpandableListView.getPackedPositionType(0L),
                            charArrayOf(), arrayOfNulls(1)).intern()]
                    if (bundlePayment == null) {
                        // A key mapped to null is rejected here, matching the null check in
                        // fromBundle.
                        throw IllegalArgumentException(decodeBlocks(75 - TextUtils.getOffsetBefore("", 0),
                            charArrayOf(), arrayOfNulls(1)).intern())
                    } else {
                        BundlePayeeDisplayFragmentArgs(bundlePayment)
                    }
                } else {
                    throw UnsupportedOperationException(BundlesGenericModel::class.java.name +
                        decodeBlocks((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 62,
                            charArrayOf(), arrayOfNulls(1)).intern())
                }
            } else {
                // Missing-key branch; the length is 87 minus the tap timeout shifted right 16
                // bits.
                throw IllegalArgumentException(decodeBlocks(87 - (ViewConfiguration.getTapTimeout() shr 16),
                    charArrayOf(), arrayOfNulls(1)).intern())
            }
        }

        // Decodes a string from the shared table: optional per-char masking through reflectively
        // resolved helpers, then rotation, reversal and a fixed shift.
        @Suppress("DEPRECATION")
        private fun decodeString(parameters: IntArray, mask: ByteArray?, reverse: Boolean, result: Array<Any?>): String {
            // A mutable counter object is used as the loop index so the reflective helper further
            // down can advance it in place.
            val cursor = CounterHolder()
            // parameters is laid out as offset, length, shift and rotation, in that order.
            val offset = parameters[0]
            val length = parameters[1]
            val shift = parameters[2]
            val rotation = parameters[3]
            var table = decodeTable
            // When a table is present, every char is first mapped through a one-argument helper;
            // the mapped copy replaces only the local variable, so decodeTable stays unchanged and
            // each call repeats the mapping.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (j in table.indices) {
                    val value = try {
                        // The helper Method is looked up by id first and resolved only on a cache
                        // miss, so the resolution arguments are computed at most once per id.
                        var method = MethodLookup.getCachedMethod(848394456)
                        if (method == null) {
                            val first = KeyEvent.keyCodeFromString("") + 78
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val second = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5
                            val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                            val third = ((if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 10756).toChar()
                            method = MethodLookup.resolveMethod(first, second, third, -1929568954, false,
                                decodeKey(2, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, table[j].code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException from Method.invoke so the helper's
                        // own exception propagates.
                        throw e.cause ?: e
                    }
                    decodedTable[j] = value
                }
                table = decodedTable
            }
            // Copies the window table[offset, offset + length); both bounds must lie inside the
            // table or arraycopy throws.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            // Masking is optional: a null mask skips straight to rotation.
            if (mask != null) {
                val decoded = CharArray(length)
                cursor.counter = 0
                // The key starts at the zero char and then chains, so each decoded char depends on
                // the one decoded before it.
                var key = '\u0000'
                while (cursor.counter < length) {
                    // A mask byte of 1 selects one two-argument helper, any other byte value
                    // selects a second one; both take the encoded char and the current key.
                    if (mask[cursor.counter] == 1.toByte()) {
                        val index = cursor.counter
                        val encoded = chars[cursor.counter]
                        val value = try {
                            var method = MethodLookup.getCachedMethod(-712647920)
                            if (method == null) {
                                val first = Color.rgb(0, 0, 0) + 16777700
                                val second = 6 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val third = ((ViewConfiguration.getPressedStateDuration() shr 16) + 33512).toChar()
                                method = MethodLookup.resolveMethod(first, second, third, 1810480782, false,
                                    decodeKey(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, encoded.code, key.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    } else {
                        val index = cursor.counter
                        val encoded = chars[cursor.counter]
                        val value = try {
                            var method = MethodLookup.getCachedMethod(2099920266)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MethodLookup.resolveMethod(
                                    (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 72,
                                    6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    ((if (degrees1 > 0.0) 1 else if (degrees1 == 0.0) 0 else -1) + 18001).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, encoded.code, key.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    // The char just produced becomes the key for the next position.
                    key = decoded[cursor.counter]
                    try {
                        var method = MethodLookup.getCachedMethod(541561906)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val first = 461 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                            val second = (android.os.Process.myPid() shr 22) + 6
                            val maxVolume = AudioTrack.getMaxVolume()
                            val third = ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 54378).toChar()
                            method = MethodLookup.resolveMethod(first, second, third, -1641287252, false,
                                decodeKey(1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        // Advances the cursor
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab"; rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the order of the two steps changes the result;
            // "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.counter = 0
                while (cursor.counter < length) {
                    reversed[cursor.counter] = chars[length - cursor.counter - 1]
                    cursor.counter++
                }
                chars = reversed
            }
            // Subtracts the shift from every char code; a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                cursor.counter = 0
                while (cursor.counter < length) {
                    chars[cursor.counter] = (chars[cursor.counter].code - parameters[2]).toChar()
                    cursor.counter++
                }
            }
            // The result is also stored in the caller-supplied one-slot array, which every caller
            // here creates fresh and then discards.
            result[0] = String(chars)
            return result[0] as String
        }

        /**
         * Builds a key string of tmask * 4 + 1 chars from keyBytes, starting at action * 2 + 102.
         */
        private fun decodeKey(action: Byte, tmask: Short, amask: Byte): String {
            val bytes = keyBytes
            // With tmask 0 the output holds one byte, so the loop returns on its first pass
            // without reading keyBytes.
            val last = tmask * 4
            var value = action * 2 + 102
            var index = 3 - amask * 2
            val out = ByteArray(last + 1)
            var position = 0
            // When keyBytes is null, the start value is lowered by last, which is zero whenever
            // tmask is zero.
            if (bytes == null) {
                value += -last
            }
            // Each later byte is the previous value minus the next entry of keyBytes; index is
            // advanced before the read, so reading starts at 4 - amask * 2.
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes the char of its unsigned value
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += -bytes[index]
                position++
            }
        }

        // 16-round cipher over char pairs; each half is computed by a reflectively resolved helper.
        private fun decodeBlocks(length: Int, data: CharArray, result: Array<Any?>): String {
            // The counter object lets the reflective helper below advance the pair index.
            val cursor = BlockCounterHolder()
            val decoded = CharArray(data.size)
            cursor.counter = 0
            val pair = CharArray(2)
            // Consumes the data two chars at a time and reads data[counter + 1], so data must have
            // an even length.
            while (cursor.counter < data.size) {
                pair[0] = data[cursor.counter]
                pair[1] = data[cursor.counter + 1]
                // The round constant starts at 58224 and drops by 40503 per round; after 16 rounds
                // it reaches -589824, well within Int range.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Mixes the left half with the round constant and a key char; XORing with a
                    // long and narrowing to Int and then Char keeps only the low 16 bits of the
                    // mix constant.
                    val mixed = (left.code + sum) xor ((left.code shl 4) +
                        (firstHalfMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // The unsigned shift keeps the top bits of the char from feeding back in as
                    // sign bits.
                    val shifted = left.code ushr 5
                    val firstKey = firstHalfKey
                    // The new right half comes from a four-argument helper given the old right
                    // half, the mix, the shifted value and firstHalfKey.
                    val first = try {
                        var method = MethodLookup.getCachedMethod(-1840227751)
                        if (method == null) {
                            val a1 = 392 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val a2 = 58 - AndroidCharacter.getMirror('0').code
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val a3 = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 52782).toChar()
                            method = MethodLookup.resolveMethod(a1, a2, a3, 742145991, false,
                                decodeBlockKey(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, firstKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the second step, so the second step mixes
                    // with the freshly computed value.
                    pair[1] = first
                    val left2 = pair[0]
                    val mixed2 = (first.code + sum) xor ((first.code shl 4) +
                        (secondHalfMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted2 = first.code ushr 5
                    val secondKey = secondHalfKey
                    val second = try {
                        var method = MethodLookup.getCachedMethod(-1840227751)
                        if (method == null) {
                            val a1 = (android.os.Process.myPid() shr 22) + 392
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val a2 = 11 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
                            val a3 = (52783 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                            method = MethodLookup.resolveMethod(a1, a2, a3, 742145991, false,
                                decodeBlockKey(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, left2.code, mixed2, shifted2, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The left half takes the second helper's result, completing one round in
                    // which both halves have been updated.
                    pair[0] = second
                    // Changing the constant each round makes the 16 rounds differ from one
                    // another.
                    sum -= 40503
                    round++
                }
                // The pair is written back to the same two positions it was read from, so the
                // output keeps the layout of the input.
                decoded[cursor.counter] = pair[0]
                decoded[cursor.counter + 1] = pair[1]
                try {
                    var method = MethodLookup.getCachedMethod(874239138)
                    if (method == null) {
                        val a1 = 408 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val a2 = Color.argb(0, 0, 0, 0) + 6
                        val minVolume = AudioTrack.getMinVolume()
                        val a3 = (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1).toChar()
                        method = MethodLookup.resolveMethod(a1, a2, a3, -1971867332, false,
                            decodeBlockKey(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    // Advances the cursor
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; length above data.size makes this constructor
            // throw.
            val text = String(decoded, 0, length)
            result[0] = text
            return text
        }

        /**
         * Builds a key string from blockKeyBytes; with count 0 the output is one byte, equal to
         * seed * 3 + 118, and the loop exits before reading any table byte.
         */
        private fun decodeBlockKey(count: Int, start: Int, seed: Int): String {
            val bytes = blockKeyBytes
            var value = seed * 3 + 118
            var index = 4 - start * 4
            val scaled = count * 4
            // The output size is 1 - count * 4, so any count above 0 gives a negative size and the
            // array allocation throws.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            // When blockKeyBytes is null, the starting index is added to the value and then
            // incremented.
            if (bytes == null) {
                value = index++ + value
            }
            while (true) {
                // Each later byte adds the next table entry to the running value; bytes are taken
                // as unsigned when turned into chars.
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes the char of its unsigned value
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                val b = bytes[index]
                index++
                value += b
            }
        }

        /**
         * Source table for decodeString; it is a nullable var, but decodeString never writes it
         * back.
         */
        private var decodeTable: CharArray? = CharArray(0)

        /**
         * Difference bytes consumed by decodeKey.
         */
        private val keyBytes = byteArrayOf()

        private val blockKeyBytes = byteArrayOf()

        /**
         * The four key chars feed decodeBlocks: the two mix keys go through the 16-bit narrowing
         * shown there, and the two half keys are passed straight to the helpers.
         */
        private val secondHalfMixKey = '\u6cc5'

        private val secondHalfKey = '\u640f'

        private val firstHalfMixKey = '\u75d7'

        private val firstHalfKey = '\u1f3e'
    }

    /**
     * Hashes only bundlePayment, matching equals, which also compares only that field.
     */
    override fun hashCode(): Int {
        val result = this.bundlePayment.hashCode()
        return result
    }

    /**
     * Two instances are equal exactly when their payments are equal under the model's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BundlePayeeDisplayFragmentArgs) {
            return false
        }
        // The cast is already guaranteed by the smart cast after the is-check.
        val otherArgs = other as BundlePayeeDisplayFragmentArgs
        return if (this.bundlePayment != otherArgs.bundlePayment) false else true
    }

    /**
     * Produces a decoded prefix, the model's own toString, then a decoded suffix.
     */
    override fun toString(): String {
        // The prefix call passes reverse = true, so decodeString reverses the chars after any
        // rotation.
        var result = decodeString(intArrayOf(), byteArrayOf(), true, arrayOfNulls(1)).intern()
        result += bundlePayment
        // The suffix call passes a one-byte mask holding 1, so the masking pass runs and picks the
        // first helper for position 0.
        result += decodeString(intArrayOf(), byteArrayOf(1), false, arrayOfNulls(1)).intern()
        return result
    }
}
