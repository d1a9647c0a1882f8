/*
 * Wraps one GetAllFundModel.OutdtDataset so it can be passed through a Parcel, with equality,
 * hashing, copy and destructuring all delegated to the wrapped dataset. writeToParcel stores the
 * dataset as a nested Parcelable, and the nested Creator reads it back using SchemeModel's class
 * loader. toString builds its text as a prefix, then the dataset, then a suffix. Both fixed parts
 * are produced at runtime by decodeString from numeric arguments and from the salts and tables
 * that the companion init sets up. Most methods also step the companion counters callState and
 * callCounter modulo 128, and every instance shares those counters.
 */
package app.com.brd.ui.account.wealthmanagement.custommodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.tempbase.tempdata.models.accountsmodels.GetAllFundModel
import java.lang.reflect.Method

/**
 * The wrapped dataset is the only instance state. It is private, and callers reach it through
 * getScheme, component1 or copy.
 */
class SchemeModel(private val scheme : GetAllFundModel.OutdtDataset) : Parcelable {

    fun getScheme(): GetAllFundModel.OutdtDataset {
        // Steps the shared counters: starting from callState 1, next is 22, so callCounter becomes
        // 22, then after is 95, so callState becomes 95.
        val next = callState + 21
        val counter = next % 128
        callCounter = counter
        val scheme = this.scheme
        val after = counter + 73
        callState = after % 128
        if (after % 2 == 0) {
            val halt = 75 / 0
        }
        return scheme
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val next = callCounter + 51
        callState = next % 128
        val parity = next % 2
        // The dataset is written as a nested Parcelable using the caller's flags, so
        // Creator.createFromParcel must read exactly one Parcelable back from the same position.
        parcel.writeParcelable(scheme, flags)
        if (parity == 0) {
            val halt = 69 / 0
        }
    }

    override fun toString(): String {
        val scheme = this.scheme
        // Each argument comes from a platform reading folded through a sign test or a shift, so
        // only its sign or high bits matter. For example, a positive uptime gives prefixShift of 1
        // - 1 = 0.
        val prefixSeed = ImageFormat.getBitsPerPixel(0) - 85
        val minVolume = AudioTrack.getMinVolume()
        val prefixOffset = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) - 162266751
        val uptime = SystemClock.uptimeMillis()
        val prefixShift = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toShort()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val prefixMask = ((if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 119).toByte()
        // shr 16 keeps only the bits above the low 16, so any fling velocity below 65536 adds 0
        // and leaves prefixKey at 2030440202.
        val prefixKey = 2030440202 + (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val prefixOut = arrayOfNulls<Any>(1)
        // decodeString stores a String in prefixOut[0] on every normal return, and the cast below
        // relies on that.
        decodeString(prefixSeed, prefixOffset, prefixShift, prefixMask, prefixKey, prefixOut)
        // The prefix goes before the dataset's text, which StringBuilder.append(Any) takes from
        // the dataset's toString.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(scheme)
        val suffixSeed = -86 - Color.argb(0, 0, 0, 0)
        val elapsed = SystemClock.elapsedRealtime()
        // With a positive elapsedRealtime this is -162266733 + 1 = -162266732.
        val suffixOffset = -162266733 + (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
        val suffixShift = (ViewConfiguration.getPressedStateDuration() shr 16).toShort()
        val uptimeAgain = SystemClock.uptimeMillis()
        // A positive uptime gives -118 - 1 = -119, which fits in a byte unchanged.
        val suffixMask = (-118 - (if (uptimeAgain < 0L) -1 else if (uptimeAgain == 0L) 0 else 1)).toByte()
        val suffixKey = KeyEvent.normalizeMetaState(0) + 2030440160
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(suffixSeed, suffixOffset, suffixShift, suffixMask, suffixKey, suffixOut)
        val result = builder.append((suffixOut[0] as String).intern()).toString()
        // The counters advance only after both decodes succeed, so an exception in decodeString
        // leaves callState as it was.
        val next = callCounter + 27
        callState = next % 128
        return result
    }

    override fun hashCode(): Int {
        val next = callState + 65
        callCounter = next % 128
        val parity = next % 2
        // equals and hashCode both go only through the wrapped dataset, so equal models produce
        // equal hashes.
        val hashCode = scheme.hashCode()
        if (parity != 0) {
            val halt = 74 / 0
        }
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        val next = callCounter + 105
        var state = next % 128
        callState = state
        // An identity match returns before the type check and also steps callCounter.
        if (this === other) {
            state += 63
            callCounter = state % 128
            return true
        }
        // Any object that is not a SchemeModel is unequal, and that includes null. Two models are
        // equal exactly when their datasets are equal.
        if (other !is SchemeModel) {
            return false
        }
        return scheme == other.scheme
    }

    override fun describeContents(): Int {
        val next = callState + 111
        val counter = next % 128
        callCounter = counter
        callState = (counter + 95) % 128
        // Returning 0 declares that no special objects such as file descriptors are flattened into
        // the parcel.
        return 0
    }

    /**
     * The default argument reuses the current dataset, so the result is a new wrapper around the
     * same dataset object.
     */
    fun copy(scheme: GetAllFundModel.OutdtDataset = this.scheme): SchemeModel {
        val model = SchemeModel(scheme)
        val next = callState + 71
        callCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return model
    }

    /**
     * Supports destructuring as val (scheme) = model and returns the same dataset that getScheme
     * returns.
     */
    operator fun component1(): GetAllFundModel.OutdtDataset {
        var state = callState
        val next = state + 27
        callCounter = next % 128
        val scheme = this.scheme
        if (next % 2 != 0) {
            val halt = 88 / 0
        }
        state += 11
        callCounter = state % 128
        return scheme
    }

    /**
     * CREATOR is the single instance. Its counter and state live in its own companion and are
     * separate from SchemeModel's counters.
     */
    class Creator : Parcelable.Creator<SchemeModel> {

        override fun createFromParcel(parcel: Parcel): SchemeModel {
            val next = state + 123
            counter = next % 128
            // SchemeModel's class loader is used to find the dataset class. The !! turns a null
            // entry in the parcel into a NullPointerException, so no model ever wraps null.
            val model = SchemeModel(
                    parcel.readParcelable<GetAllFundModel.OutdtDataset>(SchemeModel::class.java.classLoader)!!
            )
            val after = state + 75
            counter = after % 128
            val last = state + 77
            counter = last % 128
            return model
        }

        override fun newArray(size: Int): Array<SchemeModel?> {
            val next = state + 109
            counter = next % 128
            val parity = next % 2
            val inner = counter + 41
            val innerCounter = inner % 128
            state = innerCounter
            // Every slot starts as null, which Parcel fills later. A negative size makes
            // arrayOfNulls throw.
            val models = arrayOfNulls<SchemeModel>(size)
            if (inner % 2 == 0) {
                val halt = 57 / 0
            }
            counter = (innerCounter + 43) % 128
            if (parity != 0) {
                val halt = 3 / 0
            }
            val after = counter + 25
            state = after % 128
            if (after % 2 == 0) {
                val halt = 79 / 0
            }
            return models
        }

        companion object {
            private var counter = 0
            private var state = 1
        }
    }

    companion object {
        /**
         * Table entries and the offset and length salts are XORed with this key where they are
         * read. Only the low bits survive the following conversion to Int, Byte or Short.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        private val charTable: ByteArray = byteArrayOf()
        private val tableLength: Int = 108
        private var decodeCounter = 0
        private var decodeState = 1
        /**
         * Every instance method reads or writes this counter together with callState, and the %
         * 128 after each step keeps both in 0..127.
         */
        private var callCounter = 0
        private var callState = 1
        private var initCounter = 0
        private var initState = 1
        private var lengthSalt = 0
        /**
         * When byteTable is non-null, decodeString reads its characters from byteTable; otherwise
         * it reads them from shortTable.
         */
        private var byteTable: ByteArray? = null
        private var offsetSalt = 0
        private var charSalt = 0
        private var shortTable: ShortArray? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SchemeModel> = Creator()

        init {
            // The salts and byteTable must be set before decodeString runs. Setting them in the
            // companion init makes them ready as soon as the class is first used.
            initTables()
            val next = initState + 77
            initCounter = next % 128
            if (next % 2 != 0) {
                val halt = 95 / 0
            }
        }

        /**
         * Assigns the three salts and an empty byteTable. shortTable is left as it is.
         */
        internal fun initTables() {
            offsetSalt = -1501129908
            lengthSalt = -1355977370
            charSalt = 701799546
            byteTable = byteArrayOf()
        }

        // Builds a short name by accumulating deltas from charTable, one byte per character.
        private fun decodeCharTable(base: Byte, count: Byte, start: Byte): String {
            val table = charTable
            var value = 110 - base * 2
            val doubled = count * 2
            var index = 3 - start * 3
            // The buffer holds 1 - 2 * count bytes and the loop stops at position 0 - 2 * count. A
            // count of 0 therefore stores one byte and returns before reading charTable, while a
            // count of -1 gives three bytes.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the buffer length.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += table[index]
            }
        }

        // Decodes an encrypted string through reflectively resolved helpers and stores it in out[0].
        private fun decodeString(lengthSeed: Int, offset: Int, shift: Short, mask: Byte, charKey: Int, out: Array<Any?>) {
            // holder carries the read position, the character count, and the previous and current
            // characters between this method and the reflected helper.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val lengthKey = lengthSalt
            // The Int result of the first reflected helper, called with lengthSeed and the length
            // salt, becomes the string length. getCachedMethod is tried first, and loadMethod runs
            // only when it returns null.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                var method = MethodLookup.getCachedMethod(-1536757839)
                if (method == null) {
                    val first = 184 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val second = 5 - MotionEvent.axisFromString("")
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val flagChar = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                    val one = 1.toByte()
                    val zero = (one - 1).toByte()
                    method = MethodLookup.loadMethod(first, second, flagChar, 436898351, false,
                            decodeCharTable(one, zero, zero),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown when present. Any other throwable is rethrown as it is.
                throw e.cause ?: e
            }
            val flag: Int
            // Only a length of -1 can select the table-read path, and only when the counter sum is
            // odd.
            if (length == -1) {
                val next = decodeCounter + 53
                decodeState = next % 128
                flag = if (next % 2 != 0) 1 else 0
            } else {
                flag = 0
            }
            if (flag != 0) {
                // Each byte goes through a second reflected helper into a local copy. byteTable
                // itself is not changed.
                var bytes = byteTable
                if (bytes != null) {
                    val state = decodeState
                    decodeCounter = (state + 109) % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    decodeCounter = (state + 89) % 128
                    for (k in 0 until size) {
                        val value = bytes[k]
                        val byteValue: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.getCachedMethod(1027704143)
                            if (method == null) {
                                val first = Gravity.getAbsoluteGravity(0, 0) + 344
                                val second = (ViewConfiguration.getFadingEdgeLength() shr 16) + 6
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                method = MethodLookup.loadMethod(first, second,
                                        ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar(),
                                        -2094145327, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[k] = byteValue
                    }
                    bytes = decoded
                }
                // The null test uses the local copy, but the length byte is read from byteTable at
                // the index that the helper returns.
                if (bytes != null) {
                    val table = byteTable
                    val offsetKey = offsetSalt
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = offset
                        var method = MethodLookup.getCachedMethod(-1536757839)
                        if (method == null) {
                            val first = 184 - View.combineMeasuredStates(0, 0)
                            val second = Color.argb(0, 0, 0, 0) + 6
                            val flagChar = Color.green(0).toChar()
                            val one = 1.toByte()
                            val zero = (one - 1).toByte()
                            method = MethodLookup.loadMethod(first, second, flagChar, 436898351, false,
                                    decodeCharTable(one, zero, zero),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte and the length salt are each unmasked, the byte is cut to its
                    // low 8 bits, and the sum is cut to a byte again, so the length falls in
                    // -128..127.
                    length = ((table!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthSalt.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // The index is offset plus the unmasked offset salt, and the sum with the
                    // length salt is cut to a Short.
                    length = ((shortTable!![offset + (offsetSalt.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (lengthSalt.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or less skips all decoding, so out[0] gets an empty string.
            if (length > 0) {
                // Reading starts near the end of the span and moves backwards. flag adds 1 when
                // the length came from a table.
                holder.position = offset + length - 2 + (offsetSalt.toLong() xor XOR_KEY).toInt() + flag
                val saltKey = charSalt
                // The code expects this helper to return a StringBuilder and to set holder.current
                // to the first character, which is appended next.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = saltKey
                    args[1] = charKey
                    args[0] = holder
                    var method = MethodLookup.getCachedMethod(1851659315)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtime()
                        val first = 143 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                        val second = 6 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val flagChar = (28755 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                        val zero = 0.toByte()
                        val same = zero
                        method = MethodLookup.loadMethod(first, second, flagChar, -802000467, false,
                                decodeCharTable(zero, same, same),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(holder.current)
                // Each later character is a delta from the one before it, so previous must hold
                // the character just appended.
                holder.previous = holder.current
                var bytes = byteTable
                if (bytes != null) {
                    val next = decodeState + 57
                    decodeCounter = next % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var k = 0
                    while (k < size) {
                        val step = decodeCounter + 83
                        decodeState = step % 128
                        if (step % 2 == 0) {
                            decoded[k] = (bytes[k].toLong() / 3102604924969381171L).toInt().toByte()
                            k %= 0
                            continue
                        }
                        decoded[k] = (bytes[k].toLong() xor XOR_KEY).toInt().toByte()
                        k++
                    }
                    bytes = decoded
                }
                // The loop below reads byteTable itself rather than the local copy built above;
                // useBytes only records that the table exists.
                val useBytes = if (bytes != null) 1 else 0
                holder.count = 1
                // Characters 2 through length each take one entry at position, which then moves
                // down by one. The entry is unmasked, shift is added, the sum is cut to a byte or
                // short and XORed with mask, and the result is added to the previous character's
                // code. For example, a previous code of 65 and an entry that unmasks to 3, with
                // shift 0 and mask 0, gives code 68.
                while (holder.count < length) {
                    if (useBytes != 0) {
                        val value = (byteTable!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // out[0] is written on every normal return, and it is empty whenever length is not
            // positive.
            out[0] = builder.toString()
        }
    }
}
