/*
 * Holds one TransferWithinAccountModel as navigation arguments for the review screen and moves it
 * into and out of a Bundle or a SavedStateHandle. The writers, toBundle and toSavedStateHandle,
 * store the model as Parcelable when its class implements Parcelable, otherwise as Serializable,
 * and otherwise throw UnsupportedOperationException. The readers, fromBundle and
 * fromSavedStateHandle, check for the key, apply the same type precedence, and reject a missing
 * key or a null value with IllegalArgumentException. Each key and message text is produced at run
 * time by the companion's decode or decodeChars, which call methods looked up through MethodLookup
 * and invoked by reflection. Most calls also advance static counters in the companion, and the
 * parity of those counters chooses between branches.
 */
package app.com.brd.ui.payment.transferwiztosource.review

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.transferwithinmyacounts.TransferWithinAccountModel
import reflect.CharCursor
import app.reflect.IntPair
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor argument is kept in the private model field, and the getter, equals, hashCode,
 * copy and component1 all read that one field, so an instance never changes after construction.
 */
class ReviewWizToSourceFragmentArgs(transferWithinAccountModel: TransferWithinAccountModel) : NavArgs {
    private val model: TransferWithinAccountModel = transferWithinAccountModel

    val transferWithinAccountModel: TransferWithinAccountModel
        get() {
            // argsCounter is read once before the updates, so both writes to argsParity derive
            // from the same starting value.
            val counter = argsCounter
            argsParity = (counter + 3) % 128
            val value = model
            val i = counter + 5
            argsParity = i % 128
            if (i % 2 == 0) 41 / 0
            return value
        }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class, not on the instance: isAssignableFrom asks whether
        // TransferWithinAccountModel implements Parcelable. The branch is therefore fixed for a
        // given build, and the cast below succeeds whenever this branch is taken.
        if (Parcelable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)) {
            val i = argsParity + 85
            argsCounter = i % 128
            val value = model
            // The key is decoded on every call. intern() returns the canonical String instance, so
            // repeated calls give the Bundle the same key object rather than a fresh equal copy.
            result.putParcelable(decode(29 - (ViewConfiguration.getFadingEdgeLength() shr 16), intArrayOf())
                    .intern(), value as Parcelable)
            argsCounter = (argsParity + 103) % 128
        } else {
            // Serializable is used only when the class is not Parcelable, so a class that
            // implements both is always stored as Parcelable.
            if (Serializable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)) {
                val i = argsParity + 85
                argsCounter = i % 128
                val value = model
                // The key length passed to decode depends on whether i is odd or even, so the
                // parity of the shared counters decides which decoded key this branch writes.
                val key = if (i % 2 != 0) decode(ImageFormat.getBitsPerPixel(0) + 63, intArrayOf())
                else decode(ImageFormat.getBitsPerPixel(0) + 30, intArrayOf())
                result.putSerializable(key.intern(), value as Serializable)
            } else {
                // When the class implements neither interface, no put method fits, and the thrown
                // message is the class name followed by a decoded suffix.
                throw UnsupportedOperationException(
                        TransferWithinAccountModel::class.java.name + decode(62 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                intArrayOf()).intern())
            }
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The type precedence is the same as in toBundle, but the value goes through
        // SavedStateHandle.set under the decoded key, which is where fromSavedStateHandle later
        // reads it.
        if (Parcelable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)) {
            val i = argsCounter + 91
            argsParity = i % 128
            val value = model
            result.set(decode(29 - View.resolveSize(0, 0), intArrayOf())
                    .intern(), value as Parcelable)
            argsCounter = (argsParity + 31) % 128
        } else {
            if (Serializable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)) {
                // This branch leaves the counters unchanged, unlike the Parcelable branch above.
                val value = model
                result.set(decode(29 - TextUtils.indexOf("", "", 0, 0), intArrayOf())
                        .intern(), value as Serializable)
            } else {
                throw UnsupportedOperationException(
                        TransferWithinAccountModel::class.java.name + decode(View.resolveSize(0, 0) + 62,
                                intArrayOf()).intern())
            }
        }
        return result
    }

    override fun toString(): String {
        val value = model
        // The text is built in three parts: a decoded prefix, the model's own toString, and a
        // decoded suffix.
        val prefix = decode((ViewConfiguration.getWindowTouchSlop() shr 8) + 57, intArrayOf()).intern()
        val builder = StringBuilder(prefix).append(value)
        // The suffix comes from a two-int data array, which decode treats as one block of four
        // chars; only the first length chars are kept.
        val text = builder.append(decode(ExpandableListView.getPackedPositionGroup(0L) + 1,
                intArrayOf(-916904842, 783676838)).intern()).toString()
        val i = argsCounter + 75
        argsParity = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    override fun hashCode(): Int {
        argsCounter = (argsParity + 33) % 128
        // Delegates to the model's hashCode, which agrees with equals because equals also compares
        // only the model.
        val hash = model.hashCode()
        val i = argsParity + 91
        argsCounter = i % 128
        if (i % 2 != 0) 50 / 0
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i = argsParity + 119
            argsCounter = i % 128
            return i % 2 == 0
        }
        // Any other type, null included, is unequal before the model is compared.
        if (other !is ReviewWizToSourceFragmentArgs) {
            return false
        }
        // Relies on the model's equals, so two instances that hold equal models compare equal.
        if (model != other.model) {
            return false
        }
        val i = argsCounter + 83
        argsParity = i % 128
        if (i % 2 == 0) 75 / 0
        return true
    }

    /**
     * Creates a new instance and never mutates this one; called with no argument, it wraps the
     * current model again.
     */
    fun copy(transferWithinAccountModel: TransferWithinAccountModel = this.model): ReviewWizToSourceFragmentArgs {
        val args = ReviewWizToSourceFragmentArgs(transferWithinAccountModel)
        argsParity = (argsCounter + 119) % 128
        return args
    }

    /**
     * Destructuring support: `val (m) = args` yields the stored model through this method.
     */
    operator fun component1(): TransferWithinAccountModel {
        val parity = argsParity
        argsCounter = (parity + 91) % 128
        val value = model
        val i = parity + 15
        argsCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * All fields below are static, so every instance and every factory call reads and writes the
     * same counters and tables.
     */
    companion object {
        // Control-flow counters; their parity steers the guarded branches.
        private var decodeCounter: Int = 0
        private var decodeParity: Int = 1
        private var argsCounter: Int = 0
        private var argsParity: Int = 1
        private var initCounter: Int = 0
        private var initParity: Int = 1
        private var charDecodeCounter: Int = 0
        private var charDecodeParity: Int = 1
        private var factoryCounter: Int = 0
        private var factoryParity: Int = 1

        /**
         * encodedBytes is the source read by nameFromBytes, and nameBytes is the source read by
         * nameFromShorts and indexed directly in decodeChars.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * Stays null until the init block calls initKeyInts; when non-null, decode converts each
         * entry before using the array as its key schedule.
         */
        private var keyInts: IntArray? = null
        /**
         * The lookup table used by decodeChars: each output char is an entry of this table, after
         * conversion, chosen by an index taken from the input.
         */
        private var keyChars: CharArray? = charArrayOf()
        /**
         * Passed to a reflected method in decodeChars, whose int result is subtracted from every
         * output char.
         */
        private var charShiftSeed: Int = 2083946314
        /**
         * decodeChars tests useByteInput first, so while both flags are true the byte path is
         * taken. The char path runs only when useByteInput is false, and the int path only when
         * both are false.
         */
        private var useCharInput: Boolean = true
        private var useByteInput: Boolean = true

        /**
         * Runs once when the companion is initialised, so keyInts is assigned before any decode
         * call can read it.
         */
        init {
            initKeyInts()
            val i = initParity + 43
            initCounter = i % 128
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ReviewWizToSourceFragmentArgs {
            // Sets the class loader so the app's Parcelable or Serializable model class can be
            // resolved when the Bundle unparcels the value.
            bundle.setClassLoader(ReviewWizToSourceFragmentArgs::class.java.classLoader)
            // A missing key skips everything below and ends at the IllegalArgumentException after
            // this block.
            if (bundle.containsKey(decodeChars(byteArrayOf(), null, TextUtils.lastIndexOf("", '0', 0) + 128, null).intern())) {
                val i = factoryParity + 109
                factoryCounter = i % 128
                if (i % 2 != 0) {
                    Parcelable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)
                    throw NullPointerException()
                }
                // The type precedence mirrors toBundle: Parcelable first, then Serializable,
                // otherwise UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)) {
                    val i2 = factoryParity + 107
                    factoryCounter = i2 % 128
                    if (i2 % 2 != 0) {
                        Serializable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)
                        throw NullPointerException()
                    }
                    if (!Serializable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)) {
                        throw UnsupportedOperationException(TransferWithinAccountModel::class.java.name +
                                decodeChars(byteArrayOf(), null, 127 - View.resolveSize(0, 0), null).intern())
                    }
                }
                // The decodeChars offset is derived from the sign of the thread CPU time: -1 below
                // -1, 0 at exactly -1, and 1 otherwise. For example, 250 ms gives 1 + 126 = 127.
                val threadTime = SystemClock.currentThreadTimeMillis()
                // The value is cast to the nullable model type. A stored value of another type
                // makes the cast throw ClassCastException, while an absent or null value reaches
                // the check below.
                val model = bundle.get(decodeChars(byteArrayOf(), null,
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 126, null).intern())
                        as TransferWithinAccountModel?
                if (model != null) {
                    return ReviewWizToSourceFragmentArgs(model)
                }
                // The key is present but holds null, so no instance can be built.
                throw IllegalArgumentException(decodeChars(byteArrayOf(), null,
                        (android.os.Process.myPid() shr 22) + 127, null).intern())
            }
            throw IllegalArgumentException(decodeChars(byteArrayOf(), null,
                    127 - (ViewConfiguration.getPressedStateDuration() shr 16), null).intern())
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewWizToSourceFragmentArgs {
            val i = factoryCounter + 95
            factoryParity = i % 128
            // Which decoded key is checked depends on the parity of i, because the two branches
            // pass different offsets.
            val key = if (i % 2 == 0) decodeChars(byteArrayOf(), null, Color.red(0) * 120, null)
            else decodeChars(byteArrayOf(), null, 127 - Color.red(0), null)
            // Unlike fromBundle, the key check comes first here, so a missing key is rejected
            // before any type test.
            if (!savedStateHandle.contains(key.intern())) {
                throw IllegalArgumentException(decodeChars(byteArrayOf(), null,
                        127 - View.resolveSizeAndState(0, 0, 0), null).intern())
            }
            val i2 = factoryCounter + 91
            factoryParity = i2 % 128
            val parcelable: Boolean
            if (i2 % 2 == 0) {
                parcelable = Parcelable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)
                55 / 0
            } else {
                parcelable = Parcelable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)
            }
            // Throws only when the class is neither Parcelable nor Serializable; otherwise the
            // value is read below without a cast at this point.
            if (!parcelable && !Serializable::class.java.isAssignableFrom(TransferWithinAccountModel::class.java)) {
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                throw UnsupportedOperationException(TransferWithinAccountModel::class.java.name +
                        decodeChars(byteArrayOf(), null,
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 127, null).intern())
            }
            // The type argument of get is not checked at run time, so a stored value of another
            // type fails only where it is later used as the model.
            val model = savedStateHandle.get<TransferWithinAccountModel>(
                    decodeChars(byteArrayOf(), null, ImageFormat.getBitsPerPixel(0) + 128, null).intern())
            // A null result, whether stored as null or absent under this key, falls through to the
            // IllegalArgumentException below.
            if (model != null) {
                val args = ReviewWizToSourceFragmentArgs(model)
                val i3 = factoryCounter + 23
                factoryParity = i3 % 128
                if (i3 % 2 == 0) 48 / 0
                return args
            }
            throw IllegalArgumentException(decodeChars(byteArrayOf(), null,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127, null).intern())
        }

        /**
         * Assigns keyInts, making it non-null so that decode runs its conversion passes over it.
         */
        private fun initKeyInts() {
            keyInts = intArrayOf()
        }

        // Deciphers a string from 32-bit blocks; the round keys come from reflective lookups.
        private fun decode(length: Int, data: IntArray): String {
            // block carries the two 32-bit halves of the current block and the index of its first
            // int in data.
            val block = IntPair()
            val chars = CharArray(4)
            // Two chars per input int: each int is split into its high and low 16 bits.
            val result = CharArray(data.size * 2)
            // The converted array replaces only this local; keyInts itself is never modified by
            // the pass.
            var keys = keyInts
            if (keys != null) {
                val parity = decodeParity
                decodeCounter = (parity + 3) % 128
                val size = keys.size
                val converted = IntArray(size)
                decodeCounter = (parity + 93) % 128
                var index = 0
                while (index < size) {
                    val value = keys[index]
                    val mapped = try {
                        // The reflected int-to-int method is fetched from MethodLookup.cached and,
                        // when that returns null, from MethodLookup.resolve. It is then invoked
                        // statically on each key.
                        var lookup = MethodLookup.cached(-642622809)
                        if (lookup == null) {
                            val first = 510 - TextUtils.indexOf("", '0', 0)
                            val second = TextUtils.indexOf("", '0', 0, 0) + 4
                            val marker = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37198).toChar()
                            val zero: Byte = 0
                            lookup = MethodLookup.resolve(first, second, marker, 1742618425, false,
                                    nameFromBytes(zero, zero.toInt(), zero.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (lookup as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        // Reflective invocation wraps failures, so the underlying cause is
                        // rethrown when there is one and the throwable itself otherwise.
                        throw e.cause ?: e
                    }
                    converted[index] = mapped
                    index++
                    decodeCounter = (decodeParity + 25) % 128
                }
                keys = converted
            }
            // size comes from the converted keys and is the number of entries copied into expanded
            // below.
            val size = keys!!.size
            val expanded = IntArray(size)
            var source = keyInts
            if (source != null) {
                val i = decodeCounter + 69
                decodeParity = i % 128
                val sourceSize = source.size
                val copied = IntArray(sourceSize)
                // The starting position depends on the parity of i; when it starts at 1, slot 0 of
                // copied keeps its default 0.
                var position = if (i % 2 == 0) 1 else 0
                while (position < sourceSize) {
                    val value = source[position]
                    val mapped = try {
                        var lookup = MethodLookup.cached(-642622809)
                        if (lookup == null) {
                            val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 511
                            val second = 3 - View.getDefaultSize(0, 0)
                            val marker = (View.resolveSize(0, 0) + 37198).toChar()
                            val zero: Byte = 0
                            lookup = MethodLookup.resolve(first, second, marker, 1742618425, false,
                                    nameFromBytes(zero, zero.toInt(), zero.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (lookup as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copied[position] = mapped
                    position++
                }
                source = copied
            }
            // expanded is the working key schedule. It needs at least 18 entries, because the
            // rounds read indexes 0 to 15 and the output step reads 16 and 17.
            System.arraycopy(source!!, 0, expanded, 0, size)
            block.index = 0
            // Each block uses two consecutive ints. block.index is not advanced in this loop body;
            // the reflective call at the end, which receives block, is the only step that can move
            // it.
            while (block.index < data.size) {
                chars[0] = (data[block.index] shr 16).toChar()
                chars[1] = data[block.index].toChar()
                chars[2] = (data[block.index + 1] shr 16).toChar()
                chars[3] = data[block.index + 1].toChar()
                // Splitting into chars and recombining gives back the original ints: 0x00410042
                // gives chars 0x0041 and 0x0042, and (0x0041 shl 16) + 0x0042 = 0x00410042.
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                // reorderKeys is applied to expanded before the rounds and again after them, so it
                // runs twice on the schedule for every block.
                IntPair.reorderKeys(expanded)
                // Sixteen Feistel rounds: left is mixed with the round key, passed through
                // roundFunction, and the reflected call combines the result with block to form the
                // new right half.
                for (round in 0 until 16) {
                    decodeParity = (decodeCounter + 25) % 128
                    block.left = block.left xor expanded[round]
                    val mixed = IntPair.roundFunction(block.left)
                    val next = try {
                        var lookup = MethodLookup.cached(1115630962)
                        if (lookup == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val first = 535 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val second = 3 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val marker = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            lookup = MethodLookup.resolve(first, second, marker, -65845012, false,
                                    nameFromBytes(zero, one.toInt(), (one - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java))
                        }
                        (lookup as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Halves rotate: the old right becomes left, and the newly computed value
                    // becomes right.
                    block.left = block.right
                    block.right = next
                }
                // This swap undoes the rotation from the final round before the two halves are
                // mixed with expanded[16] and expanded[17].
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor expanded[16]
                block.left = block.left xor expanded[17]
                // ushr shifts in zeros so the top char is taken without sign extension; toChar
                // keeps the low 16 bits of each half.
                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()
                IntPair.reorderKeys(expanded)
                // A block starting at int index k writes result[2k] to result[2k+3], which matches
                // the two chars per int sized above.
                result[block.index * 2] = chars[0]
                result[block.index * 2 + 1] = chars[1]
                result[block.index * 2 + 2] = chars[2]
                result[block.index * 2 + 3] = chars[3]
                try {
                    var lookup = MethodLookup.cached(-286704317)
                    if (lookup == null) {
                        val first = ExpandableListView.getPackedPositionChild(0L) + 25
                        val second = Drawable.resolveOpacity(0, 0) + 6
                        val distance = PointF.length(0.0f, 0.0f)
                        lookup = MethodLookup.resolve(first, second,
                                (10249 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar(),
                                1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (lookup as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must lie between 0 and 2 * data.size, otherwise the String constructor throws
            // an index exception.
            return String(result, 0, length)
        }

        // Builds a lookup name from encodedBytes, one byte per step.
        private fun nameFromBytes(count: Byte, start: Int, offset: Int): String {
            // The output holds last + 1 bytes. For example, count 0 gives a single byte of value
            // start + 100, returned before any source byte is read.
            val last = count * 3
            // position is where reading of source begins; offset selects a four-byte step within
            // it.
            var position = offset * 4 + 4
            var value = start + 100
            val source = encodedBytes
            val out = ByteArray(last + 1)
            var index: Int
            // source refers to a non-null ByteArray field, so the else branch is the one that
            // runs.
            if (source == null) {
                value = -value + last
                position++
                index = 0
            } else {
                index = 0
            }
            // Each step writes the running value, then subtracts the next source byte from it, so
            // every output byte after the first is the previous byte minus one source byte.
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char of the same unsigned value, so the
                    // string has exactly last + 1 chars.
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -source[position] + value
                position++
                index = next
            }
        }

        // Maps each input index through the key table and shifts it by a looked-up offset.
        private fun decodeChars(bytes: ByteArray?, ints: IntArray?, offset: Int, input: CharArray?): String {
            val cursor = CharCursor()
            // The converted table replaces only the local, so keyChars keeps its contents between
            // calls.
            var table = keyChars
            if (table != null) {
                val size = table.size
                val converted = CharArray(size)
                for (index in 0 until size) {
                    val value = table[index]
                    val mapped = try {
                        var lookup = MethodLookup.cached(884647761)
                        if (lookup == null) {
                            lookup = MethodLookup.resolve(48 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    View.resolveSizeAndState(0, 0, 0) + 6, Color.red(0).toChar(), -1965636913,
                                    false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (lookup as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = mapped
                }
                table = converted
            }
            // The shift is computed once per call from charShiftSeed and applies equally to every
            // output char.
            val seed = charShiftSeed
            val shift = try {
                var lookup = MethodLookup.cached(-527748713)
                if (lookup == null) {
                    val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 535
                    val timeout = ViewConfiguration.getZoomControlsTimeout()
                    val second = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2
                    val marker = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                    // nameBytes[2] is read directly, so nameBytes needs at least three entries
                    // before this lookup is resolved.
                    val nameStart = nameBytes[2]
                    val nameOffset = nameStart
                    lookup = MethodLookup.resolve(first, second, marker, 1592218633, false,
                            nameFromShorts((nameStart + 1).toByte().toShort(), nameOffset.toShort(),
                                    (nameOffset + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (lookup as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte path reads bytes from last to first and adds offset to form the table
            // index. For example, bytes [3, 7] with offset 10 fill output[0] from table[17] and
            // output[1] from table[13].
            if (useByteInput) {
                cursor.count = bytes!!.size
                val output = CharArray(cursor.count)
                cursor.position = 0
                // cursor.position is not incremented in this loop body; only the reflective call
                // that receives cursor can advance it.
                while (cursor.position < cursor.count) {
                    output[cursor.position] =
                            (table!![bytes[cursor.count - 1 - cursor.position] + offset].code - shift).toChar()
                    try {
                        var lookup = MethodLookup.cached(-986271398)
                        if (lookup == null) {
                            val first = 296 - View.MeasureSpec.getMode(0)
                            val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6
                            val marker = View.MeasureSpec.getSize(0).toChar()
                            val nameStart = nameBytes[2]
                            val nameOffset = nameStart
                            lookup = MethodLookup.resolve(first, second, marker, 2069550276, false,
                                    nameFromShorts((-nameStart).toByte().toShort(), nameOffset.toShort(),
                                            (nameOffset + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (lookup as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(output)
            }
            // The char path also reads backwards but subtracts offset from each char code, so an
            // input char with code 130 and offset 127 selects table[3].
            if (useCharInput) {
                cursor.count = input!!.size
                val output = CharArray(cursor.count)
                cursor.position = 0
                while (cursor.position < cursor.count) {
                    charDecodeParity = (charDecodeCounter + 91) % 128
                    output[cursor.position] =
                            (table!![input[cursor.count - 1 - cursor.position].code - offset].code - shift).toChar()
                    try {
                        var lookup = MethodLookup.cached(-986271398)
                        if (lookup == null) {
                            val first = Color.rgb(0, 0, 0) + 16777512
                            val timeout = ViewConfiguration.getZoomControlsTimeout()
                            val second = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5
                            val marker = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val nameStart = nameBytes[2]
                            val nameOffset = nameStart
                            lookup = MethodLookup.resolve(first, second, marker, 2069550276, false,
                                    nameFromShorts((-nameStart).toByte().toShort(), nameOffset.toShort(),
                                            (nameOffset + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (lookup as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    charDecodeParity = (charDecodeCounter + 71) % 128
                }
                return String(output)
            }
            // The int path subtracts offset like the char path, and it is the only loop here that
            // advances cursor.position itself.
            cursor.count = ints!!.size
            val output = CharArray(cursor.count)
            cursor.position = 0
            while (cursor.position < cursor.count) {
                output[cursor.position] =
                        (table!![ints[cursor.count - 1 - cursor.position] - offset].code - shift).toChar()
                cursor.position++
            }
            return String(output)
        }

        // Builds a lookup name from nameBytes, one byte per step.
        private fun nameFromShorts(start: Short, offset: Short, count: Short): String {
            val source = nameBytes
            // With scaled = count * 4, the output size is 1 - scaled, so count must be 0 or
            // negative. Count 0 gives one byte of start * 4 + 112, and count -1 gives five bytes.
            val scaled = count * 4
            var value = start * 4 + 112
            var position = offset + 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            // source refers to a non-null ByteArray field, so this assignment is skipped and value
            // keeps start * 4 + 112.
            if (source == null) {
                value = position + -last
            }
            // position is incremented before each write, so the first byte subtracted is
            // source[offset + 5], then source[offset + 6], and so on.
            while (true) {
                index++
                position++
                out[index] = value.toByte()
                if (index == last) {
                    // The loop stops once index reaches last, which fills every slot of out.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -source[position]
            }
        }
    }
}
