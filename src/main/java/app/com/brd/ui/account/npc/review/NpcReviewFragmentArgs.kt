/*
 * Carries one NpcDataFlow value between navigation destinations and converts it to and from a
 * Bundle or a SavedStateHandle. Each conversion builds its key and error strings at run time. The
 * factories call decodeLongSequence and the instance methods call decodeString, each with a
 * computed seed or rotation, and the result is interned before it is used as a key or message.
 * Both decoders fetch helper Methods from MethodLookup by id, calling load only when cached
 * returns null, and invoke them through reflection. The companion's mutable fields are shared by
 * every call and every instance, so the decoders read the same table, flags and mask and update
 * the same counters.
 */
package app.com.brd.ui.account.npc.review

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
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
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import reflect.CharDecodeState
import reflect.MethodLookup
import app.reflect.PairHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Implements NavArgs for navigation. Both factories throw rather than return an instance whose
 * value is missing or null.
 */
data class NpcReviewFragmentArgs(
    val npcData: NpcDataFlow
) : NavArgs {
    companion object {
        /**
         * flowCounter and its peer are stepped modulo 128 by the instance methods after a
         * successful store or render. Every addend is non-negative, so they stay in 0..127.
         */
        private var flowCounter: Int = 0
        private var flowCounterPeer: Int = 1
        /**
         * decodeChunk reads its key bytes from this field. Because the field is non-null,
         * decodeChunk keeps position and computedVal as first computed.
         */
        private val emptyKeyBytes: ByteArray = ByteArray(0)
        /**
         * Source table for decodeString. Each call maps every entry through a helper method into a
         * fresh buffer and leaves this field itself unchanged.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * Together with decodeFromChars this selects decodeString's input. While this flag is true
         * the byte input is read; otherwise decodeFromChars picks chars over ints.
         */
        private var decodeFromBytes: Boolean = true
        private var decodeFromChars: Boolean = true

        /**
         * decodeLongSequence combines this with a fixed constant to form its XOR mask. Which
         * combination is used depends on a counter's parity.
         */
        private var longMask: Long = -4967183555015315185L


        @JvmStatic
        fun fromBundle(bundle: Bundle): NpcReviewFragmentArgs {
            // Points the bundle at this class's loader so unmarshalling a parcelable value can
            // find the app's own classes.
            bundle.classLoader = NpcReviewFragmentArgs::class.java.classLoader
            // complexToFloat(0) is 0.0f, so the sign term is 0 and the seed below is 60209. The
            // value lookup uses the same seed when uptime is positive.
            val keyFloat = TypedValue.complexToFloat(0)
            // The decoders return through a one-element array, and the slot is cast to String
            // right after the call.
            val keyOutput = arrayOfNulls<Any>(1)
            decodeLongSequence((if (keyFloat > 0.0f) 1 else if (keyFloat == 0.0f) 0 else -1) + 60209, charArrayOf(), keyOutput)
            // A missing key fails fast with IllegalArgumentException before any type check runs.
            if (!bundle.containsKey((keyOutput[0] as String).intern())) {
                val messageOutput = arrayOfNulls<Any>(1)
                decodeLongSequence((ViewConfiguration.getEdgeSlop() shr 16) + 10709, charArrayOf(), messageOutput)
                throw IllegalArgumentException((messageOutput[0] as String).intern())
            }
            val npcData: NpcDataFlow?
            if (Parcelable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
                val uptime = SystemClock.uptimeMillis()
                val valueKeyOutput = arrayOfNulls<Any>(1)
                // With positive uptime this is 60210 - 1 = 60209.
                decodeLongSequence(60210 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1), charArrayOf(), valueKeyOutput)
                npcData = bundle.get((valueKeyOutput[0] as String).intern()) as NpcDataFlow?
            } else if (Serializable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
                val uptime = SystemClock.uptimeMillis()
                val valueKeyOutput = arrayOfNulls<Any>(1)
                decodeLongSequence(60210 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1), charArrayOf(), valueKeyOutput)
                npcData = bundle.get((valueKeyOutput[0] as String).intern()) as NpcDataFlow?
            } else {
                val messageOutput = arrayOfNulls<Any>(1)
                decodeLongSequence(TextUtils.indexOf("", '0') + 17610, charArrayOf(), messageOutput)
                throw UnsupportedOperationException(NpcDataFlow::class.java.name + (messageOutput[0] as String).intern())
            }
            // A key that is present but mapped to null is rejected here, so the returned args
            // always hold a non-null value.
            if (npcData == null) {
                val messageOutput = arrayOfNulls<Any>(1)
                decodeLongSequence(TextUtils.indexOf("", "", 0) + 33739, charArrayOf(), messageOutput)
                throw IllegalArgumentException((messageOutput[0] as String).intern())
            }
            return NpcReviewFragmentArgs(npcData)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NpcReviewFragmentArgs {
            val elapsed = SystemClock.elapsedRealtime()
            val keyOutput = arrayOfNulls<Any>(1)
            // When elapsed time is positive the seed is 1 + 60208 = 60209.
            decodeLongSequence((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 60208, charArrayOf(), keyOutput)
            if (savedStateHandle.contains((keyOutput[0] as String).intern())) {
                // The nested negations throw only when NpcDataFlow implements neither interface.
                // Either interface alone passes.
                if (!Parcelable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
                        val messageOutput = arrayOfNulls<Any>(1)
                        decodeLongSequence(Color.alpha(0) + 17609, charArrayOf(), messageOutput)
                        throw UnsupportedOperationException(NpcDataFlow::class.java.name + (messageOutput[0] as String).intern())
                    }
                }
                val valueKeyOutput = arrayOfNulls<Any>(1)
                decodeLongSequence(60209 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf(), valueKeyOutput)
                val npcData: NpcDataFlow? = savedStateHandle.get<NpcDataFlow>((valueKeyOutput[0] as String).intern())
                if (npcData == null) {
                    val messageOutput = arrayOfNulls<Any>(1)
                    decodeLongSequence(32077 - View.combineMeasuredStates(0, 0), charArrayOf(), messageOutput)
                    throw IllegalArgumentException((messageOutput[0] as String).intern())
                }
                return NpcReviewFragmentArgs(npcData)
            }
            // Reached only when the key is absent from the handle.
            val messageOutput = arrayOfNulls<Any>(1)
            decodeLongSequence(10709 - Color.red(0), charArrayOf(), messageOutput)
            throw IllegalArgumentException((messageOutput[0] as String).intern())
        }

        /**
         * Passed to a helper in decodeString whose Int result is subtracted from every decoded
         * char.
         */
        private var tableSeed: Int = 2083946305
        /**
         * decodeString rewrites this pair inside its loops, each time modulo 128.
         */
        private var decodeCounter: Int = 0
        private var decodeCounterPeer: Int = 1
        /**
         * Writes one string into output[0]. It first rebuilds the character table by mapping each
         * entry of charTable, then obtains an offset from tableSeed. It then walks the chosen
         * input from last element to first, so the output reverses the input order. Each element,
         * shifted by rotation, indexes the table, and that table char minus the offset becomes an
         * output char. decodeFromBytes and decodeFromChars fix which input is used, and that
         * argument must be non-null.
         */
        private fun decodeString(input: ByteArray, intInput: IntArray?, rotation: Int, charInput: CharArray?, output: Array<Any?>) {
            // Shared with the invoked helpers, which read it and advance its index. size bounds
            // each loop.
            val stateHolder = CharDecodeState()
            var workingTable = charTable
            if (workingTable != null) {
                val length = workingTable.size
                val buffer = CharArray(length)
                var idx = 0
                while (idx < length) {
                    decodeCounter = (decodeCounterPeer + 97) % 128
                    val tableChar = workingTable[idx]
                    // each table character is mapped through a method resolved at runtime
                    val mapped = try {
                        // load runs only when cached returns null for the id, so its argument list
                        // matters only on that path.
                        var method: Any? = MethodLookup.cached(884647761)
                        if (method == null) {
                            method = MethodLookup.load(
                                (ViewConfiguration.getTapTimeout() shr 16) + 48,
                                6 - Gravity.getAbsoluteGravity(0, 0), View.getDefaultSize(0, 0).toChar(), -1965636913,
                                false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, tableChar.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // target's own exception, while other failures propagate unchanged.
                        throw e.cause ?: e
                    }
                    buffer[idx] = mapped
                    idx++
                }
                // Later lookups use this mapped copy rather than charTable.
                workingTable = buffer
            }
            val seed = tableSeed
            val invokedValue = try {
                var method: Any? = MethodLookup.cached(-527748713)
                if (method == null) {
                    val zero: Byte = 0
                    method = MethodLookup.load(
                        535 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        3 - KeyEvent.keyCodeFromString(""),
                        (48 - AndroidCharacter.getMirror('0').code).toChar(), 1592218633, false,
                        decodeChunk(zero, zero, zero.toShort()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Both flags start true, so the byte path at the end runs unless decodeFromBytes is
            // set false.
            if (!decodeFromBytes) {
                if (!decodeFromChars) {
                    // The int path requires a non-null intInput. Each int minus rotation must fall
                    // inside the mapped table.
                    stateHolder.size = intInput!!.size
                    val decodeBuffer = CharArray(stateHolder.size)
                    stateHolder.index = 0
                    while (stateHolder.index < stateHolder.size) {
                        // Reading at size - 1 - index reverses the order. For a three-element
                        // input, output position 0 takes element 2 and position 2 takes element 0.
                        val cleaned = workingTable!![intInput[stateHolder.size - 1 - stateHolder.index] - rotation].code - invokedValue
                        decodeBuffer[stateHolder.index] = cleaned.toChar()
                        stateHolder.index++
                        decodeCounter = (decodeCounterPeer + 3) % 128
                    }
                    val joinResult = String(decodeBuffer)
                    decodeCounterPeer = (decodeCounter + 111) % 128
                    output[0] = joinResult
                    return
                }
                // The char path requires a non-null charInput, and each char code minus rotation
                // is its table index. Unlike the int path, it advances index through a helper
                // rather than directly.
                stateHolder.size = charInput!!.size
                val decodeBuffer = CharArray(stateHolder.size)
                stateHolder.index = 0
                while (stateHolder.index < stateHolder.size) {
                    val cleaned = workingTable!![charInput[stateHolder.size - 1 - stateHolder.index].code - rotation].code - invokedValue
                    decodeBuffer[stateHolder.index] = cleaned.toChar()
                    // the resolved method advances the state's index
                    try {
                        var method: Any? = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val zero: Byte = 0
                            method = MethodLookup.load(
                                (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 295,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), 2069550276, false,
                                decodeChunk(zero, zero, (zero + 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, stateHolder, stateHolder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                output[0] = String(decodeBuffer)
                return
            }
            // Byte path. Bytes are signed, so a negative byte plus rotation can still give a valid
            // index. For example, toString's byte -97 with rotation 127 indexes entry 30.
            stateHolder.size = input.size
            val decodeBuffer = CharArray(stateHolder.size)
            stateHolder.index = 0
            while (stateHolder.index < stateHolder.size) {
                // The index is the byte plus rotation. A sum outside the mapped table throws
                // ArrayIndexOutOfBoundsException.
                val cleaned = workingTable!![input[stateHolder.size - 1 - stateHolder.index] + rotation].code - invokedValue
                decodeBuffer[stateHolder.index] = cleaned.toChar()
                // the resolved method advances the state's index
                try {
                    var method: Any? = MethodLookup.cached(-986271398)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val zero: Byte = 0
                        method = MethodLookup.load(
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 296,
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(), 2069550276, false,
                            decodeChunk(zero, zero, (zero + 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, stateHolder, stateHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            output[0] = String(decodeBuffer)
        }

        private var longDecodeCounter: Int = 0
        private var longDecodeCounterPeer: Int = 1
        /**
         * Turns each char of key into a long through a helper, XORs it with a mask, then in a
         * second pass keeps each long's low 16 bits as a char. The output always has key.size
         * chars. seedValue is stored on state so the helpers, which receive state with each char
         * code, can use it.
         */
        private fun decodeLongSequence(seedValue: Int, key: CharArray, outputArray: Array<Any?>) {
            // state carries the seed and the index. Only the helpers advance index, so both loops
            // rely on them to terminate.
            val state = PairHolder()
            state.seed = seedValue
            val length = key.size
            val decodedLongs = LongArray(length)
            state.index = 0
            longDecodeCounterPeer = (longDecodeCounter + 61) % 128
            while (state.index < key.size) {
                val counter = longDecodeCounter + 99
                longDecodeCounterPeer = counter % 128
                val position = state.index
                val code = key[state.index].code
                // counter is longDecodeCounter + 99, so the branch follows its parity. An even
                // counter divides longMask by a constant to form the mask; an odd one XORs
                // longMask with another constant. Both branches call the same two helper ids.
                if (counter % 2 == 0) {
                    val longValue = try {
                        var method: Any? = MethodLookup.cached(-80743950)
                        if (method == null) {
                            method = MethodLookup.load(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 36,
                                6 - (android.os.Process.myTid() shr 22),
                                (ExpandableListView.getPackedPositionGroup(0L) + 36910).toChar(), 1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedLongs[position] = longValue xor (longMask / 2671674305391138023L)
                    // the resolved method advances the state's index
                    try {
                        var method: Any? = MethodLookup.cached(2115236661)
                        if (method == null) {
                            val complexValue = TypedValue.complexToFloat(0)
                            method = MethodLookup.load(
                                TextUtils.getCapsMode("", 0, 0) + 30,
                                6 - ExpandableListView.getPackedPositionType(0L),
                                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar(),
                                -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val longValue = try {
                        var method: Any? = MethodLookup.cached(-80743950)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodLookup.load(
                                36 - (android.os.Process.myTid() shr 22),
                                7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (MotionEvent.axisFromString("") + 36911).toChar(), 1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedLongs[position] = longValue xor (longMask xor 0x2513b1a0286094e7L)
                    // the resolved method advances the state's index
                    try {
                        var method: Any? = MethodLookup.cached(2115236661)
                        if (method == null) {
                            method = MethodLookup.load(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 30,
                                AndroidCharacter.getMirror('0').code - 42,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Second pass: toInt then toChar keeps each long's low 16 bits. A helper again
            // advances state.index, which was reset to 0 just before.
            val outputChars = CharArray(length)
            state.index = 0
            while (state.index < key.size) {
                longDecodeCounter = (longDecodeCounterPeer + 103) % 128
                outputChars[state.index] = decodedLongs[state.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.load(
                            View.combineMeasuredStates(0, 0) + 30,
                            5 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            outputArray[0] = String(outputChars)
        }

        /**
         * Builds a string of lastIndex + 1 chars, where lastIndex = lengthSeed * 4. The first byte
         * is valueSeed * 4 + 112, and each later byte is the previous value minus the next key
         * byte, read from position 4 - offsetSeed * 4 onward. Each byte maps to a char 0..255.
         * Worked example: with lengthSeed 0, lastIndex is 0, the buffer holds one byte, and the
         * loop returns on its first pass without reading keyBytes.
         */
        private fun decodeChunk(offsetSeed: Byte, lengthSeed: Byte, valueSeed: Short): String {
            var position = 4 - offsetSeed * 4
            var computedVal = valueSeed * 4 + 112
            val keyBytes: ByteArray? = emptyKeyBytes
            val lastIndex = lengthSeed * 4
            val buffer = ByteArray(lastIndex + 1)
            var idx: Int
            if (keyBytes == null) {
                val next = position + 1
                idx = 0
                computedVal = -position + lastIndex
                position = next
            } else {
                idx = 0
            }
            while (true) {
                buffer[idx] = computedVal.toByte()
                if (idx == lastIndex) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
                }
                idx++
                val delta = keyBytes!![position]
                position++
                computedVal = -delta + computedVal
            }
        }
    }
    /**
     * Stores npcData under a decoded key with putParcelable or putSerializable, depending on the
     * interface NpcDataFlow implements. Parcelable is checked first, so a type implementing both
     * is stored as a parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val output = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, 127 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1), null, output)
            flowCounterPeer = (flowCounter + 29) % 128
            // The value is cast to the nullable interface, so it is stored through the typed put
            // method rather than as an arbitrary object.
            result.putParcelable((output[0] as String).intern(), npcData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
            val output = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, output)
            flowCounter = (flowCounterPeer + 101) % 128
            result.putSerializable((output[0] as String).intern(), npcData as Serializable?)
        } else {
            val output = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, TextUtils.lastIndexOf("", '0', 0) + 128, null, output)
            throw UnsupportedOperationException(NpcDataFlow::class.java.name + (output[0] as String).intern())
        }
        return result
    }
    /**
     * Uses the same type dispatch as toBundle but stores with SavedStateHandle.set. The Parcelable
     * check again wins for a type that implements both.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
            val output = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, Drawable.resolveOpacity(0, 0) + 127, null, output)
            result.set((output[0] as String).intern(), npcData as Parcelable?)
            // Counters are updated only after the value is stored, and not on the branch that
            // throws.
            flowCounter = (flowCounterPeer + 13) % 128
        } else if (Serializable::class.java.isAssignableFrom(NpcDataFlow::class.java)) {
            val output = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, 127 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), null, output)
            result.set((output[0] as String).intern(), npcData as Serializable?)
            flowCounter = (flowCounterPeer + 15) % 128
        } else {
            val output = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, (ViewConfiguration.getEdgeSlop() shr 16) + 127, null, output)
            throw UnsupportedOperationException(NpcDataFlow::class.java.name + (output[0] as String).intern())
        }
        return result
    }

    /**
     * Builds the text from a prefix decoded from an empty byte input, then npcData's own string,
     * then a suffix decoded from one byte.
     */
    override fun toString(): String {
        val npcData = this.npcData
        val prefixOutput = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, 127 - Gravity.getAbsoluteGravity(0, 0), null, prefixOutput)
        val builder = StringBuilder((prefixOutput[0] as String).intern()).append(npcData)
        val suffixOutput = arrayOfNulls<Any>(1)
        // The suffix input holds one byte, so the suffix has one char. Its table index is -97 +
        // 127 = 30 whenever the tap timeout shifted right by 16 is 0.
        decodeString(byteArrayOf(-97), null, 127 - (ViewConfiguration.getTapTimeout() shr 16), null, suffixOutput)
        val text = builder.append((suffixOutput[0] as String).intern()).toString()
        // The counter is updated only after the text is fully built, just before it is returned.
        flowCounter = (flowCounterPeer + 87) % 128
        return text
    }
}
