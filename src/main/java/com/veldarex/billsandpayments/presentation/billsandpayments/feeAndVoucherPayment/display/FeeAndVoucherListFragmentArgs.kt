/*
 * Carries one AddFeePaymentModel as navigation arguments and converts it to and from a Bundle or a
 * SavedStateHandle. Writes store the model as Parcelable if its class implements Parcelable,
 * otherwise as Serializable, and throw UnsupportedOperationException if it implements neither.
 * Reads require the key to be present and its value to be non-null. Every key and message is built
 * at runtime by decodeInto (instance members) or decodeCompanionInto (companion members). Each
 * reads a char table, maps every char through reflectively resolved methods, then applies rotate,
 * reverse and subtract steps chosen by a header array.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.display

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.IntHolder2
import reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Equality and hashing depend only on addFeePaymentModel, so two instances wrapping equal models
 * are interchangeable as map keys.
 */
data class FeeAndVoucherListFragmentArgs(
    val addFeePaymentModel: AddFeePaymentModel
) : NavArgs {
    /**
     * The Parcelable check runs first, so a model class that implements both interfaces is always
     * written with putParcelable. The key is decoded again on every call rather than held in a
     * constant.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            // decodeInto builds a fresh String each time, so intern() returns the pooled instance
            // and repeated calls hand the Bundle the same key object.
            result.putParcelable((decodeInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern(), addFeePaymentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            result.putSerializable((decodeInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern(), addFeePaymentModel as Serializable)
        } else {
            // The message is the model's class name followed by a decoded suffix; unlike the key
            // lookups, this call passes usePrefix as false, so the reversal step is skipped.
            throw UnsupportedOperationException(AddFeePaymentModel::class.java.name + (decodeInto(intArrayOf(), byteArrayOf(), false, arrayOfNulls<Any>(1))[0] as String).intern())
        }
        return result
    }

    /**
     * Follows the same branch order and key decoding as toBundle, but stores the value through the
     * SavedStateHandle indexed setter instead of typed put calls.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            result[(decodeInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern()] = addFeePaymentModel as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
            result[(decodeInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern()] = addFeePaymentModel as Serializable
        } else {
            throw UnsupportedOperationException(AddFeePaymentModel::class.java.name + (decodeInto(intArrayOf(), byteArrayOf(), false, arrayOfNulls<Any>(1))[0] as String).intern())
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeeAndVoucherListFragmentArgs {
            // The Bundle needs a class loader that can see the model's class to unmarshal a
            // parcelled value; this one is taken from this class.
            bundle.classLoader = FeeAndVoucherListFragmentArgs::class.java.classLoader
            val __addFeePaymentModel : AddFeePaymentModel?
            if (bundle.containsKey((decodeCompanionInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern())) {
                // Either interface is accepted because bundle.get returns whatever was stored. The
                // nullable cast lets a stored null reach the explicit check instead of failing as
                // a cast error.
                __addFeePaymentModel = if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java) || Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
                    bundle.get((decodeCompanionInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern()) as AddFeePaymentModel?
                } else {
                    throw UnsupportedOperationException(AddFeePaymentModel::class.java.name + (decodeCompanionInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern())
                }
                // A key that exists but maps to null is rejected the same way as a missing key, so
                // the constructor below always receives a non-null model.
                if (__addFeePaymentModel == null) {
                    throw IllegalArgumentException((decodeCompanionInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern())
                }
            } else {
                throw IllegalArgumentException((decodeCompanionInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern())
            }
            // The smart cast to non-null holds here, because both null paths above end in a throw.
            return FeeAndVoucherListFragmentArgs(__addFeePaymentModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeeAndVoucherListFragmentArgs {
            val __addFeePaymentModel : AddFeePaymentModel?
            if (savedStateHandle.contains((decodeCompanionInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern())) {
                __addFeePaymentModel = if (Parcelable::class.java.isAssignableFrom(AddFeePaymentModel::class.java) || Serializable::class.java.isAssignableFrom(AddFeePaymentModel::class.java)) {
                    savedStateHandle.get<AddFeePaymentModel?>((decodeCompanionInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern())
                } else {
                    throw UnsupportedOperationException(AddFeePaymentModel::class.java.name + (decodeCompanionInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern())
                }
                if (__addFeePaymentModel == null) {
                    throw IllegalArgumentException((decodeCompanionInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern())
                }
            } else {
                throw IllegalArgumentException((decodeCompanionInto(intArrayOf(), byteArrayOf(), true, arrayOfNulls<Any>(1))[0] as String).intern())
            }
            return FeeAndVoucherListFragmentArgs(__addFeePaymentModel)
        }

        /**
         * Called from the companion init block. The init block runs after the property
         * initializers above it in textual order, so it replaces the null that charTable starts
         * with.
         */
        private fun initCharTable() {
            charTable = charArrayOf()
        }

        /**
         * Declared var only so that initCharTable can assign it; decodeInto reads it but never
         * writes it back.
         */
        private var charTable: CharArray? = null
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val companionCharTable: CharArray? = charArrayOf()
        private val companionEncodedBytes: ByteArray? = byteArrayOf()
        /**
         * Supplies bits for the name seeds in decodeCompanionInto. For example, 179 and 0xe gives
         * 2, and 179 and 5 gives 1.
         */
        private val companionMask = 179

        init {
            initCharTable()
        }

        // Decodes a string of the instance members from charTable and stores it in out[0]
        private fun decodeInto(header: IntArray, body: ByteArray?, usePrefix: Boolean, out: Array<Any?>): Array<Any?> {
            // One holder serves as the index for all three loops below and is reset to 0 before
            // each loop that uses it.
            val holder = IntHolder2()
            val start = header[0]
            val size = header[1]
            val blockSize = header[2]
            val shift = header[3]
            var table = charTable
            // Each char is passed through a resolved single-int method. The result replaces the
            // local table for this call only, so charTable keeps its masked contents between
            // calls.
            if (table != null) {
                val length = table.size
                val unmasked = CharArray(length)
                for (index in 0 until length) {
                    val masked = table[index]
                    unmasked[index] = try {
                        // The Method is looked up in a cache by a fixed id. Only on a miss is it
                        // resolved from arguments computed by platform calls and a name produced
                        // by decryptName.
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            val first = 78 - KeyEvent.getDeadChar(0, 0)
                            val second = 6 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val key = (View.combineMeasuredStates(0, 0) + 10756).toChar()
                            val nameSeed: Byte = 0
                            val nameLength: Byte = nameSeed
                            method = MethodLookup.resolve(first, second, key, -1929568954, false,
                                decryptName(nameSeed.toInt(), nameLength.toInt(), (nameLength - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, masked.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the invoked method's own exception as the cause, so the
                        // cause is rethrown first. The caught Throwable itself is rethrown when
                        // there is no cause.
                        throw e.cause ?: e
                    }
                }
                table = unmasked
            }
            var chunk = CharArray(size)
            // Copies size chars starting at start. start + size must not exceed the table length,
            // or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, start, chunk, 0, size)
            // A null body skips this stage. Otherwise body needs at least size entries: a 1
            // selects one two-argument method and any other byte selects the other. Both take the
            // current char and the previous output char.
            if (body != null) {
                val unpacked = CharArray(size)
                holder.value = 0
                var last = '\u0000'
                while (holder.value < size) {
                    if (body[holder.value] == 1.toByte()) {
                        val index = holder.value
                        val current = chunk[holder.value]
                        unpacked[index] = try {
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val first = Color.alpha(0) + 484
                                val second = (ViewConfiguration.getFadingEdgeLength() shr 16) + 6
                                val key = (33512 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                                val nameSeed: Byte = 2
                                val nameLength = (nameSeed - 2).toByte()
                                method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                    decryptName(nameSeed.toInt(), nameLength.toInt(), (nameLength - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, current.code, last.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = holder.value
                        val current = chunk[holder.value]
                        unpacked[index] = try {
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                val first = 72 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = MethodLookup.resolve(first,
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 6,
                                    (18002 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                    -1018800108, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, current.code, last.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The previous-output value is captured before the holder is advanced, so the
                    // next char is chained to this one's result.
                    last = unpacked[holder.value]
                    // The loop index lives in the holder handed to the resolved method
                    try {
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val first = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 460
                            val second = 5 - TextUtils.indexOf("", '0', 0, 0)
                            val key = (View.resolveSize(0, 0) + 54379).toChar()
                            val nameSeed: Byte = 1
                            val nameLength = (nameSeed - 1).toByte()
                            method = MethodLookup.resolve(first, second, key, -1641287252, false,
                                decryptName(nameSeed.toInt(), nameLength.toInt(), (nameLength - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chunk = unpacked
            }
            // Rotates left by shift. For example, with size 5 and shift 2, "abcde" becomes
            // "cdeab": the first two chars move to the tail and the rest move to the front. shift
            // must not exceed size.
            if (shift > 0) {
                val buffer = CharArray(size)
                System.arraycopy(chunk, 0, buffer, 0, size)
                System.arraycopy(buffer, 0, chunk, size - shift, shift)
                System.arraycopy(buffer, shift, chunk, 0, size - shift)
            }
            // Reverses the chars in place of the rotated result. For example, "cdeab" becomes
            // "baedc".
            if (usePrefix) {
                val mirrored = CharArray(size)
                holder.value = 0
                while (holder.value < size) {
                    mirrored[holder.value] = chunk[size - holder.value - 1]
                    holder.value++
                }
                chunk = mirrored
            }
            // Lowers every char code by header[2], and only when that value is positive. For
            // example, 'd' minus 3 gives 'a'.
            if (blockSize > 0) {
                holder.value = 0
                while (holder.value < size) {
                    chunk[holder.value] = chunk[holder.value] - header[2]
                    holder.value++
                }
            }
            // The result goes into the caller's array, and the same array is returned, which is
            // why every caller reads element 0.
            out[0] = String(chunk)
            return out
        }

        // Decodes a string of the companion members from companionCharTable and stores it in out[0]
        private fun decodeCompanionInto(header: IntArray, body: ByteArray?, usePrefix: Boolean, out: Array<Any?>): Array<Any?> {
            val holder = IntHolder2()
            val start = header[0]
            val size = header[1]
            val blockSize = header[2]
            val shift = header[3]
            var table = companionCharTable
            if (table != null) {
                val length = table.size
                val unmasked = CharArray(length)
                for (index in 0 until length) {
                    val masked = table[index]
                    unmasked[index] = try {
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            val first = AndroidCharacter.getMirror('0').code + 30
                            val second = 6 - (ViewConfiguration.getTouchSlop() shr 8)
                            val key = (10756 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                            // With companionMask 179 this gives seed 2 and length 0, so
                            // decryptString writes a single byte and reads nothing from
                            // companionEncodedBytes.
                            val nameSeed = (companionMask and 0xe).toByte()
                            val nameLength = (nameSeed - 2).toByte()
                            method = MethodLookup.resolve(first, second, key, -1929568954, false,
                                decryptString(nameSeed.toShort(), nameLength, nameLength),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, masked.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = unmasked
            }
            var chunk = CharArray(size)
            System.arraycopy(table, start, chunk, 0, size)
            if (body != null) {
                val unpacked = CharArray(size)
                holder.value = 0
                var last = '\u0000'
                while (holder.value < size) {
                    if (body[holder.value] == 1.toByte()) {
                        val index = holder.value
                        val current = chunk[holder.value]
                        unpacked[index] = try {
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val first = 484 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                val second = android.os.Process.getGidForName("") + 7
                                val key = (KeyEvent.normalizeMetaState(0) + 33512).toChar()
                                val nameSeed: Byte = 0
                                val nameLength: Byte = nameSeed
                                method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                    decryptString(nameSeed.toShort(), nameLength, nameLength),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, current.code, last.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = holder.value
                        val current = chunk[holder.value]
                        unpacked[index] = try {
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                // The resolve call passes an empty name here, as the matching
                                // branch in decodeInto does.
                                method = MethodLookup.resolve(72 - Color.red(0),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                    (18001 - View.MeasureSpec.getMode(0)).toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, current.code, last.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    last = unpacked[holder.value]
                    // The loop index lives in the holder handed to the resolved method
                    try {
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val first = 460 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            val second = 6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val key = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 54379).toChar()
                            // 179 and 5 gives seed 1, and nameLength becomes 0, again a one-byte
                            // name.
                            val nameSeed = (companionMask and 5).toByte()
                            val nameLength = (nameSeed - 1).toByte()
                            method = MethodLookup.resolve(first, second, key, -1641287252, false,
                                decryptString(nameSeed.toShort(), nameLength, nameLength),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chunk = unpacked
            }
            if (shift > 0) {
                val buffer = CharArray(size)
                System.arraycopy(chunk, 0, buffer, 0, size)
                System.arraycopy(buffer, 0, chunk, size - shift, shift)
                System.arraycopy(buffer, shift, chunk, 0, size - shift)
            }
            if (usePrefix) {
                val mirrored = CharArray(size)
                holder.value = 0
                while (holder.value < size) {
                    mirrored[holder.value] = chunk[size - holder.value - 1]
                    holder.value++
                }
                chunk = mirrored
            }
            if (blockSize > 0) {
                holder.value = 0
                while (holder.value < size) {
                    chunk[holder.value] = chunk[holder.value] - header[2]
                    holder.value++
                }
            }
            out[0] = String(chunk)
            return out
        }

        /**
         * Builds length * 2 + 1 bytes. The first byte is 106 - seed * 2, and each later byte adds
         * the next entry of encodedBytes, starting at index + 5 because byteIndex is incremented
         * before it is read. With length 0 the loop returns after one byte without touching
         * encodedBytes.
         */
        private fun decryptName(seed: Int, length: Int, index: Short): String {
            val bytes = encodedBytes
            val size = length * 2 + 1
            var currentByte = 106 - seed * 2
            var byteIndex = index + 4
            val byteBuffer = ByteArray(size)
            var idx = 0
            // When there is no byte source, the output size is added to the starting value.
            if (bytes == null) {
                currentByte = size + currentByte
            }
            while (true) {
                byteBuffer[idx] = currentByte.toByte()
                if (++idx == size) {
                    // toByte keeps only the low 8 bits of the running sum, and ISO_8859_1 maps
                    // each byte to the char with the same code from 0 to 255.
                    return String(byteBuffer, Charsets.ISO_8859_1)
                }
                byteIndex++
                currentByte += bytes!![byteIndex]
            }
        }

        /**
         * Same running-sum scheme as decryptName, but it starts from seed * 2 + 102 and reads
         * index * 2 + 4 before incrementing. Entry index * 2 + 4 is therefore the first one added.
         */
        private fun decryptString(seed: Short, index: Byte, length: Byte): String {
            var byteIndex = index * 2 + 4
            val bytes = companionEncodedBytes
            var currentByte = seed * 2 + 102
            val size = length * 2 + 1
            val byteBuffer = ByteArray(size)
            var idx = 0
            // When the byte source is null, the starting value is offset by size and the read
            // position moves one step further.
            if (bytes == null) {
                currentByte = size + currentByte
                byteIndex++
            }
            while (true) {
                val next = idx + 1
                byteBuffer[idx] = currentByte.toByte()
                if (next == size) {
                    return String(byteBuffer, Charsets.ISO_8859_1)
                }
                currentByte += bytes!![byteIndex]
                byteIndex++
                idx = next
            }
        }
    }

    /**
     * Places the model's own toString between two decoded strings. The second call passes a
     * one-element body of 1, so its first char goes through the 1-branch method.
     */
    override fun toString(): String {
        return (decodeInto(intArrayOf(), byteArrayOf(), false, arrayOfNulls<Any>(1))[0] as String).intern() + addFeePaymentModel + (decodeInto(intArrayOf(), byteArrayOf(1), false, arrayOfNulls<Any>(1))[0] as String).intern()
    }

    /**
     * Consistent with equals, because both consult only addFeePaymentModel.
     */
    override fun hashCode(): Int {
        return addFeePaymentModel.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A data class is final, so only instances of this exact class pass the check and reach
        // the model comparison.
        if (other !is FeeAndVoucherListFragmentArgs) return false

        if (addFeePaymentModel != other.addFeePaymentModel) return false

        return true
    }
}
