/*
 * Holds the one navigation argument, a consumer product model, for the CNIC customer details
 * screen, and moves it in and out of a Bundle or a SavedStateHandle. Every key and error message
 * is built at run time: the companion's decodeBytes rebuilds them from its tables on the reading
 * side, and decodeChars does so on the writing side. Both decoders call helper methods looked up
 * reflectively through MethodRegistry and pass each result back through a one-element array. The
 * init block must run initDecoder before any of this, because it sets the table and flags that
 * decodeChars reads.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailscnic

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import java.io.Serializable
import java.lang.reflect.Method
import protection.ByteDecodeState
import protection.CharDecodeState
import protection.MethodRegistry

/**
 * Data class whose single property is the whole argument set, so equals, hashCode and copy come
 * from that one model and NavArgs lets navigation code hand it to the fragment.
 */
data class BmvCustomerDetailsCnicFragmentArgs(
    val bmvConsumerProductModel: BmvConsumerProductModel
) : NavArgs {
    /**
     * Shared decoding state and the two factory methods; the fields below are read by decodeBytes
     * and decodeChars on every call, so they act as fixed keys for the life of the process.
     */
    companion object {
        /**
         * Each masked key or table entry is XORed with this 64-bit value and then truncated with
         * toInt, toByte or toShort, so only its low bits change the result.
         */
        private const val XOR_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * Chooses the byte input path in decodeChars; initDecoder sets it to true.
         */
        private var useByteInput = false
        /**
         * Passed through a resolved method to get the shift that decodeChars subtracts from every
         * output character.
         */
        private var charKey = 0
        /**
         * Lookup table that decodeChars indexes with each input value plus or minus the offset;
         * every entry is first remapped through a resolved method.
         */
        private var charTable: CharArray? = null
        private var useCharInput = false
        /**
         * Bytes that methodName reads to build a method name, starting at charSeed[0] and stepping
         * forward.
         */
        private val charSeed = byteArrayOf()

        /**
         * Fallback table for decodeBytes; it is read only when byteTable is null.
         */
        private val shortTable: ShortArray? = null
        /**
         * Step bytes that memberName adds one at a time to its running value.
         */
        private val byteSeed = byteArrayOf()
        /**
         * offsetKey, lengthKey and stepKey are passed to resolved methods or XORed with XOR_MASK
         * before they are used as offsets and lengths in decodeBytes.
         */
        private val offsetKey = 1872920682
        private val lengthKey = -1355977404
        private val stepKey = 2028295094
        /**
         * Main table for decodeBytes; its entries are XORed with XOR_MASK as they are read, and
         * whether it is null picks byte or short reading.
         */
        private val byteTable: ByteArray? = byteArrayOf()

        /**
         * Runs when the class initializes, before any factory or instance method can call
         * decodeChars, so the table and flags are set before their first use.
         */
        init {
            initDecoder()
        }

        /**
         * Rebuilds the arguments from a Bundle in four steps: decode the key, require that the key
         * is present, require a Parcelable or Serializable model type, then require a non-null
         * value under the key.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BmvCustomerDetailsCnicFragmentArgs {
            // Uses this class's loader so the Bundle can unmarshal the app's own model class when
            // it reads the stored Parcelable or Serializable.
            bundle.classLoader = BmvCustomerDetailsCnicFragmentArgs::class.java.classLoader
            // One-element array that decodeBytes fills with the decoded string; it stands in for a
            // return value.
            val keyOut = arrayOfNulls<Any>(1)
            decodeBytes(
                TextUtils.indexOf("", '0') - 119,
                TextUtils.lastIndexOf("", '0', 0) + 1064309416,
                (-16 - (ViewConfiguration.getScrollBarSize() shr 8)).toShort(),
                (-47 - ExpandableListView.getPackedPositionGroup(0L)).toByte(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 674742749,
                keyOut
            )
            // A missing key is an error, not a default, because the model has no fallback value;
            // intern only makes equal strings share one instance and does not change the lookup.
            return if (!bundle.containsKey((keyOut[0] as String).intern())) {
                val length = PointF.length(0.0f, 0.0f)
                val maxVolume = AudioTrack.getMaxVolume()
                val messageOut = arrayOfNulls<Any>(1)
                decodeBytes(
                    -120 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    TextUtils.indexOf("", '0') + 1064309586,
                    (-72 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort(),
                    (124 - MotionEvent.axisFromString("")).toByte(),
                    674742733 - View.resolveSize(0, 0),
                    messageOut
                )
                // The message text also comes from decodeBytes, so an incomplete Bundle fails here
                // before any cast is tried.
                throw IllegalArgumentException((messageOut[0] as String).intern())
            } else {
                // The model class must be Parcelable or Serializable, since a Bundle can store no
                // other object type here; the check uses the class, not the stored value.
                if (!Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        BmvConsumerProductModel::class.java
                    )
                ) {
                    val name = BmvConsumerProductModel::class.java.getName()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeBytes(
                        KeyEvent.getDeadChar(0, 0) - 120,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1064309438,
                        (-102 - ExpandableListView.getPackedPositionType(0L)).toShort(),
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 47).toByte(),
                        674742683 - (KeyEvent.getMaxKeyCode() shr 16),
                        messageOut
                    )
                    // The message starts with the model's class name so the failing type can be
                    // identified.
                    throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
                }
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val modelKeyOut = arrayOfNulls<Any>(1)
                decodeBytes(
                    View.MeasureSpec.getMode(0) - 120,
                    TextUtils.indexOf("", '0', 0) + 1064309416,
                    (-17 - ImageFormat.getBitsPerPixel(0)).toShort(),
                    ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 48).toByte(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 674742749,
                    modelKeyOut
                )
                // The key is decoded a second time and read with the untyped get; a value of a
                // different type fails the cast with ClassCastException, not with the null check
                // below.
                val bmvConsumerProductModel = bundle.get((modelKeyOut[0] as String).intern()) as BmvConsumerProductModel?
                if (bmvConsumerProductModel == null) {
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeBytes(
                        -120 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        1064309500 - View.MeasureSpec.getSize(0),
                        (61 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toShort(),
                        (-90 - (if (currentThreadTimeMillis1 < -1L) -1 else if (currentThreadTimeMillis1 == -1L) 0 else 1)).toByte(),
                        674742716 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        messageOut
                    )
                    // A key that is present but holds null is rejected just like a missing key,
                    // because the property is non-null.
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                } else {
                    // Reached only after the key, type and null checks have all passed.
                    BmvCustomerDetailsCnicFragmentArgs(
                        bmvConsumerProductModel
                    )
                }
            }
        }

        /**
         * Same checks and order as fromBundle, but reads from a SavedStateHandle, so it needs no
         * class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BmvCustomerDetailsCnicFragmentArgs {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val keyOut = arrayOfNulls<Any>(1)
            decodeBytes(
                -120 - View.MeasureSpec.getMode(0),
                1064309416 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                (-16 - TextUtils.getOffsetBefore("", 0)).toShort(),
                (-46 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte(),
                674742749 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                keyOut
            )
            // contains reports whether the key exists, so a key stored with a null value gets past
            // this check and is caught by the null check further down.
            return if (!savedStateHandle.contains((keyOut[0] as String).intern())) {
                val messageOut = arrayOfNulls<Any>(1)
                decodeBytes(
                    -120 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    View.resolveSize(0, 0) + 1064309585,
                    (-73 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toShort(),
                    (TextUtils.getOffsetAfter("", 0) + 125).toByte(),
                    674742732 - TextUtils.indexOf("", '0'),
                    messageOut
                )
                throw IllegalArgumentException((messageOut[0] as String).intern())
            } else {
                // The same class-level Parcelable or Serializable check as in fromBundle, so both
                // sources reject an unsupported model type in the same way.
                if (!Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        BmvConsumerProductModel::class.java
                    )
                ) {
                    val name = BmvConsumerProductModel::class.java.getName()
                    val minVolume = AudioTrack.getMinVolume()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeBytes(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 120,
                        1064309437 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        (View.resolveSize(0, 0) - 102).toShort(),
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 47).toByte(),
                        TextUtils.indexOf("", "") + 674742683,
                        messageOut
                    )
                    throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
                }
                val modelKeyOut = arrayOfNulls<Any>(1)
                decodeBytes(
                    View.MeasureSpec.getMode(0) - 120,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 1064309415,
                    (TextUtils.lastIndexOf("", '0', 0) - 15).toShort(),
                    (1 - AndroidCharacter.getMirror('0').code).toByte(),
                    674742748 - ImageFormat.getBitsPerPixel(0),
                    modelKeyOut
                )
                // The indexing get is generic, so the declared type of the variable fixes the
                // expected type.
                val bmvConsumerProductModel: BmvConsumerProductModel? = savedStateHandle[(modelKeyOut[0] as String).intern()]
                if (bmvConsumerProductModel == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeBytes(
                        -120 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        Color.rgb(0, 0, 0) + 1081086897,
                        (47 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toShort(),
                        (-42 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte(),
                        674742716 - TextUtils.getOffsetAfter("", 0),
                        messageOut
                    )
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                } else {
                    // Builds the result only after the model has passed every check.
                    BmvCustomerDetailsCnicFragmentArgs(bmvConsumerProductModel)
                }
            }
        }

        /**
         * Sets the character table, the shift key and both input flags; useByteInput ends up true,
         * so decodeChars takes its byte path first.
         */
        private fun initDecoder() {
            charTable = charArrayOf()
            charKey = 2083946381
            useCharInput = true
            useByteInput = true
        }

        // Rebuilds a string from the encoded input, mapped through the character table.
        private fun decodeChars(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // Holds the loop index and length; the byte and char paths hand this object to a
            // resolved method that moves the index forward.
            val state = CharDecodeState()
            // Works on a local copy, so the remapping below never changes the shared charTable.
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    mapped[index] = try {
                        // Looks the helper method up in MethodRegistry's cache by its number and
                        // resolves it only when the cache returns null.
                        var method = MethodRegistry.cached(884647761)
                        if (method == null) {
                            val start = 48 - TextUtils.indexOf("", "", 0, 0)
                            val count = 6 - View.MeasureSpec.getSize(0)
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodRegistry.resolve(
                                start, count,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // The method is called reflectively, so a failure inside it arrives
                        // wrapped; rethrowing the cause, when there is one, lets the callee's own
                        // exception reach the caller.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // Every output character is lowered by the same shift, computed once from charKey by a
            // resolved method.
            val keyArg = charKey
            val shift = try {
                var method = MethodRegistry.cached(-527748713)
                if (method == null) {
                    val start = 535 - TextUtils.indexOf("", "", 0, 0)
                    val count = TextUtils.lastIndexOf("", '0', 0, 0) + 4
                    val marker = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    val seed = charSeed[0]
                    val seedPrevious = (seed - 1).toByte()
                    method = MethodRegistry.resolve(
                        start, count, marker, 1592218633, false,
                        methodName(seed.toInt(), seedPrevious.toShort(), seedPrevious.toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, keyArg) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Input sources are tried in a fixed order: bytes when useByteInput is set, then chars
            // when useCharInput is set, and only then ints.
            if (useByteInput) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Reads the input from back to front, so output position i takes input
                    // position length-1-i; a signed byte plus the offset gives a table index. For
                    // example, input bytes [2, 5] with offset 1 and shift 3 give table[6]-3, then
                    // table[3]-3.
                    result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                    // This loop has no increment of its own; it ends only because the resolved
                    // method, called with the state, moves state.index forward.
                    try {
                        var method = MethodRegistry.cached(-986271398)
                        if (method == null) {
                            val start = Gravity.getAbsoluteGravity(0, 0) + 296
                            val count = TextUtils.indexOf("", "") + 6
                            val marker = Color.blue(0).toChar()
                            val seed = (charSeed[0] - 1).toByte()
                            method = MethodRegistry.resolve(
                                start, count, marker, 2069550276, false,
                                methodName(seed.toInt(), seed.toShort(), seed.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Chars are turned into their codes and the offset is subtracted, not added as on the
            // byte path.
            if (useCharInput) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    try {
                        var method = MethodRegistry.cached(-986271398)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val start = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 295
                            val count = TextUtils.indexOf("", "", 0) + 6
                            val marker = (android.os.Process.myPid() shr 22).toChar()
                            val seed = (charSeed[0] - 1).toByte()
                            method = MethodRegistry.resolve(
                                start, count, marker, 2069550276, false,
                                methodName(seed.toInt(), seed.toShort(), seed.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Int path: the same reversed lookup, and here the index is incremented directly.
            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index = state.index + 1
            }
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved decoder method from the seed bytes.
        private fun methodName(first: Int, second: Short, third: Short): String {
            // The name length comes from third: the array holds 1 - 3*third bytes, so third = 0
            // gives a one-byte name and third = -1 gives four bytes.
            val seed = charSeed
            val span = third * 3
            // Each byte after the first is the previous one minus the next seed byte, and the
            // reading starts at position 3 - 4*second.
            var value = 116 - first * 4
            var position = 3 - second * 4
            val result = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            // Writes one byte per pass and returns as soon as the last index has been written, so
            // it never reads a seed byte after the final write.
            while (true) {
                // The position moves before the seed is read, so the first step comes from
                // position 4 - 4*second.
                position++
                result[index] = value.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    // ISO_8859_1 maps each byte to one character of the same code, so the name has
                    // exactly as many characters as the array has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = seed[position]
                index = nextIndex
                value += -step
            }
        }

        // Rebuilds a string from the encoded byte or short table, walking back from the start position.
        private fun decodeBytes(lengthSeed: Int, start: Int, delta: Short, flip: Byte, stepSeed: Int, out: Array<Any?>) {
            // Holds the table position, the current and previous characters and the count, and is
            // shared with the resolved step method.
            val state = ByteDecodeState()
            val builder = StringBuilder()
            val lengthArg = lengthKey
            // A resolved method combines lengthSeed with lengthKey to give the output length; the
            // value -1 means the length is stored in the table.
            var length = try {
                var method = MethodRegistry.cached(-1536757839)
                if (method == null) {
                    val methodStart = 184 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val methodCount = 7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val marker = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                    val seed: Byte = 0
                    method = MethodRegistry.resolve(
                        methodStart, methodCount, marker, 436898351, false,
                        memberName(seed.toShort(), seed.toInt(), seed.toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthArg) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable is 1 when the length came from the table, and it is also added to the
            // start position below, moving the read back by one entry.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // Remaps a copy of byteTable through a resolved method; the copy is then used only
                // to choose between byte and short reading.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val mapped = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        mapped[index] = try {
                            var method = MethodRegistry.cached(1027704143)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                method = MethodRegistry.resolve(
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 343,
                                    7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    (TextUtils.indexOf("", '0') + 1).toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                // The byte-table position comes from the same length method, called this time with
                // start and offsetKey.
                if (table != null) {
                    val source = byteTable
                    val offsetArg = offsetKey
                    val position = try {
                        var method = MethodRegistry.cached(-1536757839)
                        if (method == null) {
                            val methodStart = TextUtils.lastIndexOf("", '0', 0, 0) + 185
                            val methodCount = TextUtils.getTrimmedLength("") + 6
                            val marker = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val seed: Byte = 0
                            method = MethodRegistry.resolve(
                                methodStart, methodCount, marker, 436898351, false,
                                memberName(seed.toShort(), seed.toInt(), seed.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, start, offsetArg) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored length is the unmasked byte plus the unmasked lengthKey,
                    // truncated to a byte, so it is always in -128..127 and fails the length > 0
                    // check below when it is zero or negative.
                    length = ((source!![position].toLong() xor XOR_MASK).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // The short table works the same way, but its index is start plus the unmasked
                    // offsetKey and the sum is truncated to a short.
                    length = ((shortTable!![start + (offsetKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort()
                            + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and the output is an empty string.
            if (length > 0) {
                // Entries are read downward from this position, so start plus length, adjusted by
                // the key and by fromTable, marks the far end of the encoded run.
                state.position = start + length - 2 + (offsetKey.toLong() xor XOR_MASK).toInt() + fromTable
                val stepArg = stepKey
                // The resolved step method sets the first character in state and returns the same
                // builder it was given, which is then cast and appended to.
                val stepped = try {
                    var method = MethodRegistry.cached(1851659315)
                    if (method == null) {
                        val methodStart = 142 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val methodCount = 6 - (ViewConfiguration.getTouchSlop() shr 8)
                        val marker = (28755 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                        val seed: Byte = 0
                        method = MethodRegistry.resolve(
                            methodStart, methodCount, marker, -802000467, false,
                            memberName(seed.toShort(), seed.toInt(), (seed + 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, stepSeed, stepArg, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (stepped as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val masked = ByteArray(size)
                    for (index in 0 until size) {
                        masked[index] = (table[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    table = masked
                }
                // Picks byte-table reading when byteTable is non-null and short-table reading
                // otherwise.
                val useTable = if (table != null) 1 else 0
                state.count = 1
                // The count starts at 1 because the first character was already appended, so the
                // loop adds length - 1 more.
                while (state.count < length) {
                    if (useTable != 1) {
                        // Each character is the previous code plus ((entry + delta) truncated,
                        // then XOR flip). For example, previous 100, entry 5, delta 3 and flip 1
                        // give 8 XOR 1 = 9, so the next code is 109.
                        val entry = (shortTable!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((entry + delta).toShort().toInt() xor flip.toInt())).toChar()
                    } else {
                        val entry = (byteTable!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((entry + delta).toByte().toInt() xor flip.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The caller receives the string through the out array and interns it.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved table method from the seed bytes.
        private fun memberName(first: Short, second: Int, third: Short): String {
            // The array holds 1 - 2*first bytes, so first = 0 always gives one byte, whatever the
            // seed holds.
            val span = first * 2
            // The first byte is 108 + 2*third, and each later byte adds the next seed byte read
            // from position 4 + 4*second.
            var value = third * 2 + 108
            var position = second * 4 + 4
            val seed = byteSeed
            val result = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            while (true) {
                result[index] = value.toByte()
                val nextIndex = index + 1
                // Returns as soon as the last index has been written, so a one-byte name reads no
                // seed bytes.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = seed[position]
                position++
                value += step
                index = nextIndex
            }
        }
    }

    /**
     * Writes the model under a decoded key, choosing the Bundle method that matches the type the
     * model class implements.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model class that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), null, KeyEvent.getModifierMetaStateMask().toByte() + 128, null, keyOut)
            // The cast matches the check above; fromBundle reads the value back with the untyped
            // get, which works for either storage form.
            result.putParcelable((keyOut[0] as String).intern(), this.bmvConsumerProductModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0'), null, keyOut)
            result.putSerializable((keyOut[0] as String).intern(), this.bmvConsumerProductModel as Serializable)
        } else {
            // Reached only when the model class implements neither interface, giving the same
            // failure type and message form as the factory methods.
            val name = BmvConsumerProductModel::class.java.getName()
            val messageOut = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), null, 127 - TextUtils.indexOf("", ""), null, messageOut)
            throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
        }

        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same type order and the same failure when
     * neither interface applies.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), null, keyOut)
            // set stores the model under the decoded key, where fromSavedStateHandle reads it
            // back.
            result.set((keyOut[0] as String).intern(), this.bmvConsumerProductModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BmvConsumerProductModel::class.java)) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(
                byteArrayOf(), null,
                128 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                null, keyOut
            )
            result.set((keyOut[0] as String).intern(), this.bmvConsumerProductModel as Serializable)
        } else {
            val name = BmvConsumerProductModel::class.java.getName()
            val messageOut = arrayOfNulls<Any>(1)
            decodeChars(byteArrayOf(), null, KeyEvent.keyCodeFromString("") + 127, null, messageOut)
            throw UnsupportedOperationException(name + (messageOut[0] as String).intern())
        }

        return result
    }

    /**
     * Builds the text in three parts: a decoded prefix, the model's own toString, then a decoded
     * suffix.
     */
    override fun toString(): String {
        val model = this.bmvConsumerProductModel
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeChars(
            byteArrayOf(), null,
            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 127,
            null, prefixOut
        )
        // Appending the model calls its toString, so the output shows whatever that class prints.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(model)
        val suffixOut = arrayOfNulls<Any>(1)
        // Unlike the other decodeChars calls, this one passes a one-byte input, so the suffix
        // comes from a single table lookup shifted by the key.
        decodeChars(byteArrayOf(-96), null, TextUtils.getTrimmedLength("") + 127, null, suffixOut)
        return builder.append((suffixOut[0] as String).intern()).toString()
    }
}
