/*
 * Holds the one navigation argument for the payee-details screen, a BundlesGenericModel, and
 * converts it to and from a Bundle or a SavedStateHandle. The two factories read the model under a
 * key that decodeChars builds at run time, while toBundle, toSavedStateHandle and toString take
 * their keys and text from decodeBytes. Both decoders fetch helper methods through MethodLookup,
 * calling load only when find returns null, and get the method names from byteDecoderName or
 * charDecoderName. The companion init runs initKeys before any decodeBytes call can read the byte
 * keys. Most methods also step shared static counters whose parity decides which branch runs.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Wraps a single BundlesGenericModel. Equality, hashing, copying and destructuring all go through
 * that model, so two instances holding equal models behave as equal values.
 */
class BundlePayeeDetailsFragmentArgs(bundlePayment: BundlesGenericModel) : NavArgs {

    /**
     * Backs the public property and every conversion. It is a val, so an instance keeps the same
     * model for its whole life.
     */
    private val payment: BundlesGenericModel = bundlePayment

    val bundlePayment: BundlesGenericModel
        get() {
            // Worked step: with callEven at 0, step is 113 and callOdd becomes 113. Step is odd,
            // so the else arm runs. Both arms put payment in result, so the branch choice never
            // changes the value returned.
            val even = callEven
            val step = even + 113
            callOdd = step % 128
            val result: BundlesGenericModel
            if (step % 2 == 0) {
                result = payment
                val trap = 64 / 0
            } else {
                result = payment
            }
            // Even plus 35 is odd, and % 128 keeps it odd because 128 is even. This keeps callOdd
            // odd for the next caller that adds to it.
            val next = even + 35
            callOdd = next % 128
            return result
        }

    companion object {
        /**
         * Source array for byteDecoderName, which walks it by subtracting each entry from a
         * running value.
         */
        private val byteNameBytes = byteArrayOf()
        private val byteNameSeed = 216

        // Step counters: the "even" ones only ever hold even values and the "odd" ones odd values,
        // so the branches they guard that divide by zero or throw are not taken.
        private var byteDecodeEven = 0
        private var byteDecodeOdd = 1
        private var callEven = 0
        private var callOdd = 1
        private var initEven = 0
        private var initOdd = 1

        /**
         * The table and keys for decodeBytes. initKeys assigns byteTable and the three Int keys.
         * decodeBytes falls back to shortTable only when byteTable is null.
         */
        private var byteTable: ByteArray? = null
        private var byteTableOffset = 0
        private var byteSeedKey = 0
        private var shortTable: ShortArray? = null
        private var byteLengthKey = 0

        /**
         * Source array for charDecoderName, read the same way byteDecoderName reads byteNameBytes.
         */
        private val charNameBytes = byteArrayOf()
        private val charNameSeed = 139
        private var charDecodeEven = 0
        private var charDecodeOdd = 1
        private var factoryEven = 0
        private var factoryOdd = 1
        /**
         * charTable is the grid that decodeChars maps character pairs into. charTableKey goes
         * through a looked-up helper to give the grid's row width.
         */
        private var charTable: CharArray? = charArrayOf()
        private var charTableKey = '\u0cf0'

        /**
         * This runs when the class is initialised, before any factory or instance method can reach
         * decodeBytes. That order ensures the keys read at the top of decodeBytes are already set.
         */
        init {
            initKeys()
            // initOdd starts at 1, so step is 86. It is even, the guard is skipped, and initEven
            // becomes 86.
            val step = initOdd + 85
            initEven = step % 128
            if (step % 2 != 0) {
                val trap = 20 / 0
            }
        }

        /**
         * Rebuilds the arguments from a Bundle. It decodes the key, checks that the key is
         * present, and checks that the model type is Parcelable or Serializable before it reads
         * the value. It throws IllegalArgumentException when the key is absent or the stored value
         * is null, and UnsupportedOperationException when the type implements neither interface.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BundlePayeeDetailsFragmentArgs {
            // factoryOdd is odd, so adding 1 keeps factoryEven even.
            val step = factoryOdd + 1
            factoryEven = step % 128
            // A Bundle needs a class loader that knows the app's classes before it can unmarshal a
            // custom Parcelable. The loader is set before the first read for that reason.
            bundle.classLoader = BundlePayeeDetailsFragmentArgs::class.java.classLoader
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // The length and shift come from platform calls with fixed arguments plus constants.
            // decodeChars takes that many characters of its source, shifts them by the given
            // amount, and writes the text to keyOut[0].
            val keyLength = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 14
            val keyShift = (TextUtils.getOffsetAfter("", 0) + 61).toByte()
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), keyLength, keyShift, keyOut)
            // intern() returns the pooled instance of the decoded key. containsKey compares keys
            // by equality, so interning does not change whether the key matches.
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                // The type check runs only when the key exists. Parcelable is tested first, and
                // the exception is thrown only when the Serializable test also fails.
                if (!Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val next = factoryOdd + 41
                    factoryEven = next % 128
                    if (!Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                        val name = BundlesGenericModel::class.java.name
                        val builder = StringBuilder().append(name)
                        val suffixLength = 61 - android.os.Process.getGidForName("")
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val suffixShift = (23 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toByte()
                        val suffixOut = arrayOfNulls<Any>(1)
                        decodeChars(charArrayOf(), suffixLength, suffixShift, suffixOut)
                        // The message is the model's class name followed by a separately decoded
                        // suffix.
                        val message = builder.append((suffixOut[0] as String).intern()).toString()
                        throw UnsupportedOperationException(message)
                    }
                }
                // The value key is decoded again here with its own length and shift expressions,
                // rather than reusing keyOut.
                val valueLength = 13 - ImageFormat.getBitsPerPixel(0)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val valueShift = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 60).toByte()
                val valueOut = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), valueLength, valueShift, valueOut)
                // bundle.get returns whatever is stored. The nullable cast sends a missing or null
                // value to the branch below, and a value of any other type throws
                // ClassCastException here.
                val model = bundle.get((valueOut[0] as String).intern()) as BundlesGenericModel?
                if (model != null) {
                    return BundlePayeeDetailsFragmentArgs(model)
                }
                // The null-value message comes from different decode arguments than the
                // missing-key message below, so the two failures produce different texts.
                val nullLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 76
                val nullShift = (109 - TextUtils.getCapsMode("", 0, 0)).toByte()
                val nullOut = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), nullLength, nullShift, nullOut)
                val message = (nullOut[0] as String).intern()
                throw IllegalArgumentException(message)
            }
            val missingLength = ExpandableListView.getPackedPositionType(0L) + 87
            val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
            val missingShift = (36 - (if (packedPositionForGroup1 < 0L) -1 else if (packedPositionForGroup1 == 0L) 0 else 1)).toByte()
            val missingOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), missingLength, missingShift, missingOut)
            val message = (missingOut[0] as String).intern()
            throw IllegalArgumentException(message)
        }

        /**
         * Does the same as fromBundle but reads from a SavedStateHandle, so it needs no
         * class-loader step. It throws the same exceptions under the same conditions.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BundlePayeeDetailsFragmentArgs {
            // factoryEven is even, so step is odd: with factoryEven 0, step is 115 and factoryOdd
            // becomes 115. The test below is false, so the else arm decodes the key that is
            // checked.
            val step = factoryEven + 115
            factoryOdd = step % 128
            val hasKey: Boolean
            if (step % 2 == 0) {
                val keyLength = 43 - Gravity.getAbsoluteGravity(1, 0)
                val keyShift = (120 ushr ImageFormat.getBitsPerPixel(0)).toByte()
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), keyLength, keyShift, keyOut)
                hasKey = savedStateHandle.contains((keyOut[0] as String).intern())
            } else {
                val keyLength = Gravity.getAbsoluteGravity(0, 0) + 14
                val keyShift = (ImageFormat.getBitsPerPixel(0) + 62).toByte()
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), keyLength, keyShift, keyOut)
                hasKey = savedStateHandle.contains((keyOut[0] as String).intern())
            }
            if (hasKey) {
                // factoryEven is even, so adding 65 leaves factoryOdd odd.
                val next = factoryEven + 65
                factoryOdd = next % 128
                // This combines the two checks in one condition, where fromBundle nests them. In
                // both, the exception is thrown only when the type is neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)
                    && !Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)
                ) {
                    val name = BundlesGenericModel::class.java.name
                    val builder = StringBuilder().append(name)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val suffixLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 61
                    val suffixShift = (23 - TextUtils.getCapsMode("", 0, 0)).toByte()
                    val suffixOut = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), suffixLength, suffixShift, suffixOut)
                    val message = builder.append((suffixOut[0] as String).intern()).toString()
                    throw UnsupportedOperationException(message)
                }
                val valueLength = TextUtils.indexOf("", '0', 0, 0) + 15
                val valueShift = (KeyEvent.keyCodeFromString("") + 61).toByte()
                val valueOut = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), valueLength, valueShift, valueOut)
                // A null result covers both a missing entry and a stored null. Either way control
                // reaches the IllegalArgumentException below.
                val model = savedStateHandle.get<BundlesGenericModel>((valueOut[0] as String).intern())
                if (model != null) {
                    return BundlePayeeDetailsFragmentArgs(model)
                }
                val nullLength = 75 - Color.blue(0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val nullShift = (57 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toByte()
                val nullOut = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), nullLength, nullShift, nullOut)
                val message = (nullOut[0] as String).intern()
                throw IllegalArgumentException(message)
            }
            // Reached only when contains returned false. The missing-key message is decoded here
            // from its own arguments.
            val missingLength = Color.alpha(0) + 87
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val missingShift = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 35).toByte()
            val missingOut = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), missingLength, missingShift, missingOut)
            val message = (missingOut[0] as String).intern()
            throw IllegalArgumentException(message)
        }

        /** Decodes a string from [byteTable] or [shortTable] and stores it in out[0]. */
        private fun decodeBytes(lengthSeed: Int, offset: Int, shift: Short, mask: Byte, startSeed: Int, out: Array<Any?>) {
            // holder carries the read index, the current and previous characters, and the loop
            // step. It is shared between this method and the looked-up helper that produces the
            // first character.
            val holder = PositionHolder()
            val builder = StringBuilder()
            // The working length comes from passing lengthSeed and byteLengthKey to a looked-up
            // two-Int method. A result of -1 means the length must be read from the table instead.
            val lengthKey = byteLengthKey
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                // find is tried first with a fixed id. load, with the name from byteDecoderName
                // and two Int parameter types, runs only when find returns null.
                var method = MethodLookup.find(-1536757839)
                if (method == null) {
                    val first = (KeyEvent.getMaxKeyCode() shr 16) + 184
                    val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6
                    val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    val low: Byte = 0
                    val high: Byte = low
                    method = MethodLookup.load(
                        first, second, key, 436898351, false,
                        byteDecoderName(low.toInt(), high.toInt(), (high + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the helper throws in InvocationTargetException.
                // Rethrowing the cause lets callers see the helper's own exception, and the
                // original throwable is rethrown when there is no cause.
                throw e.cause ?: e
            }
            // fromTable records whether the length came from the table. It also adds 1 to the
            // start index at 305.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable == 1) {
                // byteDecodeOdd is odd, so step is even. The NullPointerException guard is skipped
                // and byteDecodeEven stays even.
                val step = byteDecodeOdd + 121
                byteDecodeEven = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                // Each byte of byteTable goes through a one-Int looked-up method into a fresh
                // array. byteTable itself is left as it was, and the read below indexes byteTable
                // directly through source.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val loopStep = byteDecodeEven + 95
                        byteDecodeOdd = loopStep % 128
                        val raw = table[index]
                        val value = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method = MethodLookup.find(1027704143)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = MethodLookup.load(
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 344,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(), -2094145327, false,
                                    "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable
                    val tableOffset = byteTableOffset
                    // The index into the table comes from the same two-Int helper used for the
                    // length, fed with offset and byteTableOffset.
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = tableOffset
                        args[0] = offset
                        var method = MethodLookup.find(-1536757839)
                        if (method == null) {
                            val first = 184 - Color.blue(0)
                            val second = 6 - (android.os.Process.myPid() shr 22)
                            val key = View.getDefaultSize(0, 0).toChar()
                            val low: Byte = 0
                            val high: Byte = low
                            method = MethodLookup.load(
                                first, second, key, 436898351, false,
                                byteDecoderName(low.toInt(), high.toInt(), (high + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored byte is un-keyed by XOR with the constant's low bits, then
                    // byteLengthKey, un-keyed the same way, is added. The sum is narrowed to a
                    // Byte, so this length always lies between -128 and 127.
                    length = ((source!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            + (byteLengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // Without byteTable, shortTable is read at offset plus the un-keyed
                    // byteTableOffset. The sum is narrowed to a Short.
                    length = ((shortTable!![offset
                            + (byteTableOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            + (byteLengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding, so out[0] receives the empty contents
            // of the builder.
            if (length > 0) {
                // byteDecodeOdd is odd, so step is even and the second arm gives the start index.
                // For example, with offset 10, length 5 and an un-keyed offset term of 3, start is
                // 10 + 5 - 2 + 3 = 16.
                val step = byteDecodeOdd + 31
                var next = step % 128
                byteDecodeEven = next
                val start = if (step % 2 != 0) {
                    ((offset % length) ushr 3) / (byteTableOffset.toLong() and 0x2b0eaabdaf2d6d33L).toInt()
                } else {
                    offset + length - 2 + (byteTableOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                }
                val extra: Int
                if (fromTable == 0) {
                    extra = 0
                } else {
                    next += 103
                    byteDecodeOdd = next % 128
                    extra = 1
                }
                // The read position is the start index, plus 1 when the length came from the
                // table.
                holder.index = start + extra
                val seedKey = byteSeedKey
                // The first character comes from a four-argument looked-up helper given holder,
                // startSeed, byteSeedKey and builder. The builder it returns then gets
                // holder.current appended, and that character is kept as previous for the chained
                // loop below.
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seedKey
                    args[1] = startSeed
                    args[0] = holder
                    var method = MethodLookup.find(1851659315)
                    if (method == null) {
                        val first = 142 - Color.blue(0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val second = 6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val key = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 28754).toChar()
                        val low: Byte = 0
                        val high: Byte = low
                        method = MethodLookup.load(
                            first, second, key, -802000467, false,
                            byteDecoderName(low.toInt(), high.toInt(), high.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(holder.current)
                holder.previous = holder.current
                // This makes a local XORed copy of byteTable. Only whether that copy is null
                // matters afterwards: it sets useBytes, while the loop reads byteTable or
                // shortTable directly.
                var table = byteTable
                if (table != null) {
                    val tableStep = byteDecodeOdd + 89
                    byteDecodeEven = tableStep % 128
                    val size: Int
                    val decoded: ByteArray
                    if (tableStep % 2 != 0) {
                        size = table.size
                        decoded = ByteArray(size)
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                    }
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes: Int
                if (table != null) {
                    val useStep = byteDecodeOdd + 55
                    byteDecodeEven = useStep % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // The first character is already written, so the loop adds length - 1 more and
                // walks holder.index downward one entry per character.
                holder.step = 1
                while (holder.step < length) {
                    // byteDecodeEven is even, so loopStep is odd. The arm that divides by zero is
                    // skipped, and the else-if below chooses between the byte and short sources.
                    val loopStep = byteDecodeEven + 103
                    byteDecodeOdd = loopStep % 128
                    if (loopStep % 2 == 0) {
                        val trap = 73 / 0
                        if (useBytes != 0) {
                            val value = (byteTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                    } else if ((useBytes xor 1) == 0) {
                        val value = (byteTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        // Each character is the previous character's code plus ((entry + shift),
                        // narrowed, XOR mask). For example, previous 'A' (65) and a term of 1 give
                        // 'B' (66). Every character therefore depends on the one before it.
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.step++
                    val tailStep = byteDecodeOdd + 59
                    byteDecodeEven = tailStep % 128
                }
            }
            // out[0] is always assigned, so callers can cast it to String even when no characters
            // were decoded.
            out[0] = builder.toString()
        }

        /** Sets the keys and table used by [decodeBytes]. */
        @JvmStatic
        internal fun initKeys() {
            byteTableOffset = -64095578
            byteLengthKey = -1355977372
            byteSeedKey = -1048028374
            byteTable = byteArrayOf()
        }

        /** Builds the method name passed to [MethodLookup.load] from [decodeBytes]. */
        private fun byteDecoderName(start: Int, index: Int, seed: Int): String {
            var value = 110 - seed * 2
            var position = index * 4 + 4
            val source = byteNameBytes
            val doubled = start * 2
            // Every caller passes start 0, so size is 1 and last is 0. The loop stores value once
            // and returns on its first pass, without reading source.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var count: Int
            if (source == null) {
                count = 0
                position++
                value += -last
            } else {
                count = 0
            }
            while (true) {
                result[count] = value.toByte()
                if (count == last) {
                    // The hibyte form of the String constructor maps each byte b to the character
                    // (b & 0xFF), so every byte becomes exactly one character.
                    return java.lang.String(result, 0).toString()
                }
                count++
                val delta = -source[position]
                position++
                value += delta
            }
        }

        /** Decodes [length] characters of [source] with the [charTable] grid and stores the text in out[0]. */
        private fun decodeChars(source: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // fields carries the pair index, the two characters and their rows and columns. It is
            // passed by reference to the grid helpers and read back afterwards.
            val fields = ParsedFields()
            // Each character of charTable goes through a looked-up one-Int helper into a local
            // grid. charTable itself is unchanged, so this mapping is repeated on every call.
            var table = charTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val raw = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(raw.code)
                        var method = MethodLookup.find(1367257159)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val first = 321 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                            val second = ImageFormat.getBitsPerPixel(0) + 7
                            val key = (3213 - KeyEvent.keyCodeFromString("")).toChar()
                            val low: Byte = 0
                            val high: Byte = low
                            method = MethodLookup.load(
                                first, second, key, -283978279, false,
                                charDecoderName(low.toShort(), high.toInt(), (high + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                table = decoded
            }
            // The grid width comes from the same helper applied to charTableKey. A cell at row r
            // and column c is read at index r·width + c.
            val rawKey = charTableKey
            val width = try {
                val args = arrayOf<Any?>(rawKey.code)
                var method = MethodLookup.find(1367257159)
                if (method == null) {
                    val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 320
                    val second = (ViewConfiguration.getScrollBarSize() shr 8) + 6
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val key = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3212).toChar()
                    val low: Byte = 0
                    val high: Byte = low
                    method = MethodLookup.load(
                        first, second, key, -283978279, false,
                        charDecoderName(low.toShort(), high.toInt(), (high + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With an odd length, the last character has no partner and is only shifted. For
            // example, length 5 gives pairLength 4, result[4] = source[4] - shift, and the pairs
            // are (0,1) and (2,3).
            val result = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (source[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            // At least one full pair is needed. A length of 0 or 1 skips the loop and leaves only
            // the final XOR pass.
            if (pairLength > 1) {
                val step = charDecodeEven + 53
                charDecodeOdd = step % 128
                fields.index = 0
                while (fields.index < pairLength) {
                    val loopStep = charDecodeEven + 41
                    charDecodeOdd = loopStep % 128
                    fields.first = source[fields.index]
                    fields.second = source[fields.index + 1].code
                    // Two identical characters are simply shifted, each by shift, without any grid
                    // lookup.
                    if (fields.first.code == fields.second) {
                        result[fields.index] = (fields.first.code - shift).toChar()
                        result[fields.index + 1] = (fields.second - shift).toChar()
                    } else {
                        // A thirteen-argument helper gets the fields object and the width. Its Int
                        // result is compared with fields.secondColumn to choose among the three
                        // cases below.
                        val column = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = fields
                            args[11] = width.code
                            args[10] = fields
                            args[9] = fields
                            args[8] = width.code
                            args[7] = fields
                            args[6] = fields
                            args[5] = width.code
                            args[4] = fields
                            args[3] = fields
                            args[2] = width.code
                            args[1] = fields
                            args[0] = fields
                            var method = MethodLookup.find(-171403031)
                            if (method == null) {
                                val first = 112 - View.getDefaultSize(0, 0)
                                val second = 6 - View.MeasureSpec.getMode(0)
                                val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                val low: Byte = 0
                                val high: Byte = low
                                method = MethodLookup.load(
                                    first, second, key, 1269103991, false,
                                    charDecoderName(low.toShort(), high.toInt(), (high + 3).toByte().toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Matching column: the first index comes from another looked-up helper,
                        // and the second is computed directly. For example, with width 5, row 2
                        // and column 3, the second index is 13.
                        if (column == fields.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = fields
                                args[9] = width.code
                                args[8] = fields
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = fields
                                args[4] = fields
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = fields
                                args[0] = fields
                                var method = MethodLookup.find(-269196218)
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val first = 303 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                    val second = 6 - TextUtils.getOffsetAfter("", 0)
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val key = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 17106).toChar()
                                    val low: Byte = 0
                                    val high: Byte = low
                                    method = MethodLookup.load(
                                        first, second, key, 1368916440, false,
                                        charDecoderName(low.toShort(), high.toInt(), high.toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = fields.secondRow * width.code + fields.secondColumn
                            result[fields.index] = table!![firstIndex]
                            result[fields.index + 1] = table[secondIndex]
                            val sameStep = charDecodeEven + 13
                            charDecodeOdd = sameStep % 128
                            val sameParity = sameStep % 2
                        } else if (fields.firstRow == fields.secondRow) {
                            // Same row: each column moves one cell left and wraps around. With
                            // width 5, column 0 becomes 4 and column 3 becomes 2. Adding width
                            // before % keeps the value from going negative.
                            fields.firstColumn = (fields.firstColumn + width.code - 1) % width.code
                            fields.secondColumn = (fields.secondColumn + width.code - 1) % width.code
                            val firstIndex = fields.firstRow * width.code + fields.firstColumn
                            val secondIndex = fields.secondRow * width.code + fields.secondColumn
                            result[fields.index] = table!![firstIndex]
                            result[fields.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: the columns swap. With width 5, cells
                            // (1,0) and (3,4) read indices 1·5+4 = 9 and 3·5+0 = 15.
                            val firstIndex = fields.firstRow * width.code + fields.secondColumn
                            val secondIndex = fields.secondRow * width.code + fields.firstColumn
                            result[fields.index] = table!![firstIndex]
                            result[fields.index + 1] = table[secondIndex]
                        }
                    }
                    // Pairs advance two characters at a time, so the loop ends exactly at
                    // pairLength.
                    fields.index += 2
                }
            }
            // Every character, including the unpaired last one and the pass-through pairs, is
            // XORed with the same constant as a last step.
            for (index in 0 until length) {
                val xorStep = charDecodeOdd + 61
                charDecodeEven = xorStep % 128
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The returned text always has exactly length characters.
            out[0] = String(result)
        }

        /** Builds the method name passed to [MethodLookup.load] from [decodeChars]. */
        private fun charDecoderName(start: Short, index: Int, seed: Short): String {
            var position = 3 - index * 4
            var value = 120 - seed
            val size = 1 - start * 3
            val source = charNameBytes
            val result = ByteArray(size)
            var count: Int
            if (source == null) {
                value = position + -size
                count = 0
            } else {
                count = 0
            }
            while (true) {
                val next = count + 1
                result[count] = value.toByte()
                if (next == size) {
                    // The same hibyte-0 String constructor as byteDecoderName, so each byte yields
                    // one character.
                    return java.lang.String(result, 0).toString()
                }
                position++
                value += -source[position]
                count = next
            }
        }
    }

    /**
     * Stores the model under a decoded key. It uses putParcelable when the type is Parcelable,
     * otherwise putSerializable when it is Serializable. If the type implements neither, it throws
     * UnsupportedOperationException naming the class. Parcelable wins when both apply.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            // callEven is even, so adding 41 leaves callOdd odd.
            val step = callEven + 41
            callOdd = step % 128
            val bundlePayment = this.payment
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val keyLength = -87 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val keyOffset = View.MeasureSpec.getMode(0) - 1392547733
            val keyShift = Gravity.getAbsoluteGravity(0, 0).toShort()
            val keyMask = KeyEvent.keyCodeFromString("").toByte()
            val keySeed = View.MeasureSpec.getSize(0) - 1856320951
            val keyOut = arrayOfNulls<Any>(1)
            // The five decode arguments come from platform calls with constant inputs plus fixed
            // numbers. decodeBytes writes the key text to keyOut[0].
            decodeBytes(keyLength, keyOffset, keyShift, keyMask, keySeed, keyOut)
            // The Parcelable cast cannot fail here, because this branch runs only after the
            // assignability check.
            bundle.putParcelable((keyOut[0] as String).intern(), bundlePayment as Parcelable)
            return bundle
        }
        if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            val step = callOdd + 23
            callEven = step % 128
            val bundlePayment = this.payment
            val minVolume = AudioTrack.getMinVolume()
            val keyLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 88
            val keyOffset = -1392547732 + TextUtils.lastIndexOf("", '0', 0)
            val keyShift = View.resolveSize(0, 0).toShort()
            val keyMask = (TextUtils.indexOf("", '0', 0, 0) + 1).toByte()
            val keySeed = -1856320951 - Color.red(0)
            val keyOut = arrayOfNulls<Any>(1)
            decodeBytes(keyLength, keyOffset, keyShift, keyMask, keySeed, keyOut)
            bundle.putSerializable((keyOut[0] as String).intern(), bundlePayment as Serializable)
            return bundle
        }
        // Reached only when the model type implements neither interface. The message is the class
        // name plus a decoded suffix.
        val name = BundlesGenericModel::class.java.name
        val builder = StringBuilder().append(name)
        val suffixLength = KeyEvent.keyCodeFromString("") - 88
        val complexToFloat = TypedValue.complexToFloat(0)
        val suffixOffset = -1392547719 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val suffixShift = (ViewConfiguration.getTapTimeout() shr 16).toShort()
        val suffixMask = KeyEvent.keyCodeFromString("").toByte()
        val suffixSeed = -1856321017 - (android.os.Process.myPid() shr 22)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeBytes(suffixLength, suffixOffset, suffixShift, suffixMask, suffixSeed, suffixOut)
        val message = builder.append((suffixOut[0] as String).intern())
        throw UnsupportedOperationException(message.toString())
    }

    /**
     * Mirrors toBundle, but writes into a new SavedStateHandle with set, using the same
     * Parcelable-then-Serializable order and the same exception for other types.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            val step = callOdd + 95
            callEven = step % 128
            val bundlePayment = this.payment
            val keyLength = TextUtils.indexOf("", "", 0) - 88
            val keyOffset = ExpandableListView.getPackedPositionChild(0L) - 1392547732
            val keyShift = TextUtils.getOffsetBefore("", 0).toShort()
            val keyMask = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val keySeed = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) - 1856320951
            val keyOut = arrayOfNulls<Any>(1)
            decodeBytes(keyLength, keyOffset, keyShift, keyMask, keySeed, keyOut)
            handle.set((keyOut[0] as String).intern(), bundlePayment as Parcelable)
            // callOdd is odd, so adding 105 gives an even callEven.
            val next = callOdd + 105
            callEven = next % 128
            return handle
        }
        if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
            val step = callEven + 65
            callOdd = step % 128
            val bundlePayment = this.payment
            val keyLength = -88 - View.MeasureSpec.getMode(0)
            val keyOffset = -1392547733 - Color.red(0)
            val keyShift = Color.blue(0).toShort()
            val keyMask = Color.red(0).toByte()
            val keySeed = ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 1856320951
            val keyOut = arrayOfNulls<Any>(1)
            decodeBytes(keyLength, keyOffset, keyShift, keyMask, keySeed, keyOut)
            handle.set((keyOut[0] as String).intern(), bundlePayment as Serializable)
            return handle
        }
        val name = BundlesGenericModel::class.java.name
        val builder = StringBuilder().append(name)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val suffixLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 89
        val suffixOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) - 1392547719
        val suffixShift = View.MeasureSpec.getSize(0).toShort()
        val suffixMask = KeyEvent.normalizeMetaState(0).toByte()
        val suffixSeed = -1856321018 - TextUtils.indexOf("", '0', 0, 0)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeBytes(suffixLength, suffixOffset, suffixShift, suffixMask, suffixSeed, suffixOut)
        val message = builder.append((suffixOut[0] as String).intern())
        throw UnsupportedOperationException(message.toString())
    }

    /**
     * Returns a decoded prefix, then the model's own toString, then a decoded suffix. Two separate
     * decodeBytes calls with different arguments produce the two pieces.
     */
    override fun toString(): String {
        val bundlePayment = this.payment
        val prefixLength = (android.os.Process.myPid() shr 22) - 88
        val complexToFloat = TypedValue.complexToFloat(0)
        val prefixOffset = -1392547657 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val prefixShift = TextUtils.getOffsetAfter("", 0).toShort()
        val prefixMask = (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte()
        val prefixSeed = (ViewConfiguration.getKeyRepeatDelay() shr 16) - 1856320983
        val prefixOut = arrayOfNulls<Any>(1)
        decodeBytes(prefixLength, prefixOffset, prefixShift, prefixMask, prefixSeed, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(bundlePayment)
        val suffixLength = TextUtils.indexOf("", '0', 0) - 87
        val suffixOffset = Color.red(0) - 1392547612
        val suffixShift = Color.blue(0).toShort()
        val suffixMask = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val suffixSeed = -1856321008 + (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeBytes(suffixLength, suffixOffset, suffixShift, suffixMask, suffixSeed, suffixOut)
        val result = builder.append((suffixOut[0] as String).intern()).toString()
        // callEven is even, so step is odd. The division guard is skipped and callOdd stays odd.
        val step = callEven + 23
        callOdd = step % 128
        if (step % 2 == 0) {
            val trap = 46 / 0
        }
        return result
    }

    /**
     * Returns the model's hash. Since equals also compares the models, equal instances produce
     * equal hashes.
     */
    override fun hashCode(): Int {
        val step = callOdd + 29
        callEven = step % 128
        val hash = payment.hashCode()
        val next = callOdd + 77
        callEven = next % 128
        return hash
    }

    /**
     * Returns true for the same reference and for any instance whose model equals this one. It
     * returns false for null or any other type.
     */
    override fun equals(other: Any?): Boolean {
        val flag = false
        if (this === other) {
            // callOdd is odd, so step is even and same becomes !flag, which is true. With callOdd
            // 1, step is 64, next becomes 147, which is odd, so no NullPointerException is thrown.
            val step = callOdd + 63
            var next = step % 128
            callEven = next
            val same = !(if (step % 2 != 0) true else flag)
            next += 83
            callOdd = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return same
        }
        if (other is BundlePayeeDetailsFragmentArgs) {
            // Models are compared with their equals. Only a mismatch takes this branch, which
            // returns false.
            if (payment != other.payment) {
                val step = callEven + 33
                callOdd = step % 128
                return false
            }
            return true
        }
        // callEven is even, so step is odd and flag, which is false, is returned for non-matching
        // types and for null.
        val step = callEven + 71
        callOdd = step % 128
        return if (step % 2 == 0) true else flag
    }

    /**
     * Creates a new instance. Leaving out the argument reuses the current model, and the receiver
     * is not changed.
     */
    fun copy(bundlePayment: BundlesGenericModel = this.payment): BundlePayeeDetailsFragmentArgs {
        val args = BundlePayeeDetailsFragmentArgs(bundlePayment)
        // callEven is even, so adding 87 gives an odd step. The division guard is skipped.
        val step = callEven + 87
        callOdd = step % 128
        if (step % 2 == 0) {
            val trap = 60 / 0
        }
        return args
    }

    /**
     * Supports destructuring, as in val (payment) = args, by returning the held model.
     */
    operator fun component1(): BundlesGenericModel {
        // callOdd is odd, so step and callEven are even. Adding 3 makes next odd, so the guard
        // below is skipped.
        val step = callOdd + 107
        val even = step % 128
        callEven = even
        val result = this.payment
        val next = even + 3
        callOdd = next % 128
        if (next % 2 == 0) {
            val trap = 50 / 0
        }
        return result
    }
}
