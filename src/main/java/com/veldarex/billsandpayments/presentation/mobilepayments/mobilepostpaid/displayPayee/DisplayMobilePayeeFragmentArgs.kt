/*
 * Holds a single Boolean navigation argument for a payee display screen and converts it to and
 * from a Bundle and a SavedStateHandle. The key strings for those containers, and the text used by
 * toString and by the missing-value error, are not literals: they are built at run time by
 * decodeChars or decodeInts in the companion. Those decoders call helpers that they look up by
 * numeric id through MethodLookup and then invoke by reflection, threading one mutable state
 * object through every call. The companion also holds counters that nearly every method updates
 * modulo 128.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import decoder.CharDecodeState
import decoder.FeistelState
import decoder.MethodLookup
import java.lang.reflect.Method

/**
 * Value type for the argument; the constructor default of false matches the value that fromBundle
 * and fromSavedStateHandle fall back to when their key is absent.
 */
class DisplayMobilePayeeFragmentArgs(isFromSchedulePayment: Boolean = false) : NavArgs {
    /**
     * Only real state of an instance; it is never reassigned, so every accessor, equals and
     * hashCode read the same value.
     */
    private val fromSchedulePayment: Boolean = isFromSchedulePayment

    /**
     * Public read of the stored flag; the counter arithmetic around the return does not change the
     * value that is returned.
     */
    val isFromSchedulePayment: Boolean
        get() {
            val i1 = callCounter + 13
            callToggle = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return fromSchedulePayment
        }

    /**
     * Writes the flag under a key that decodeChars builds, so fromBundle can read back what this
     * writes only if decodeInts yields the same key text.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        val keyOut = arrayOfNulls<Any>(1)
        // TextUtils.indexOf on an empty string gives -1, so the seed here is 40031, the same seed
        // toSavedStateHandle computes from 40031 - Color.alpha(0).
        decodeChars(TextUtils.indexOf("", '0') + 40032, charArrayOf(), keyOut)
        // Interning the decoded key has no effect on lookup, since Bundle keys compare by string
        // equality.
        result.putBoolean((keyOut[0] as String).intern(), this.fromSchedulePayment)
        val i2 = callCounter + 89
        callToggle = i2 % 128
        return result
    }

    /**
     * Mirror of toBundle for SavedStateHandle, storing the flag under a key decoded with the same
     * seed and the same empty char input.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        val keyOut = arrayOfNulls<Any>(1)
        decodeChars(40031 - Color.alpha(0), charArrayOf(), keyOut)
        result.set((keyOut[0] as String).intern(), this.fromSchedulePayment)
        val i2 = callToggle + 43
        callCounter = i2 % 128
        return result
    }

    /**
     * Builds the text as a decoded prefix, then the flag, then a decoded suffix; neither piece is
     * a literal in the source.
     */
    override fun toString(): String {
        val flag = this.fromSchedulePayment
        val prefixOut = arrayOfNulls<Any>(1)
        // currentThreadTimeMillis is never negative, so compareTo(-1L) is 1 and the seed is 48437
        // on every call.
        decodeChars(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 48436, charArrayOf(), prefixOut)
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(flag)
        val suffixOut = arrayOfNulls<Any>(1)
        // getPackedPositionForGroup(0) has no child bit set and is 0, so compareTo(0L) is 0 and
        // the seed is 64793; the one input char is decoded into the suffix.
        decodeChars(
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 64793,
            charArrayOf('\ub737'),
            suffixOut
        )
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val i3 = callCounter + 13
        callToggle = i3 % 128
        if (i3 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }

    /**
     * Hash is taken from the flag alone, so it agrees with equals: Boolean.hashCode gives 1231 for
     * true and 1237 for false.
     */
    override fun hashCode(): Int {
        val i1 = callToggle + 77
        callCounter = i1 % 128
        val hash = fromSchedulePayment.hashCode()
        val i3 = callCounter + 41
        callToggle = i3 % 128
        return hash
    }

    /**
     * Equality covers identity, type and the single flag; the counter updates in each branch do
     * not affect the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i1 = callToggle + 27
            callCounter = i1 % 128
            return true
        }
        if (other !is DisplayMobilePayeeFragmentArgs) {
            val i1 = callCounter + 7
            callToggle = i1 % 128
            return false
        }
        if (fromSchedulePayment != other.fromSchedulePayment) {
            val i1 = callCounter + 125
            callToggle = i1 % 128
            return false
        }
        return true
    }

    /**
     * The default argument reads the current flag, so copy() with no arguments makes an equal
     * instance, and copy(true) changes only the flag.
     */
    fun copy(isFromSchedulePayment: Boolean = this.fromSchedulePayment): DisplayMobilePayeeFragmentArgs {
        val args = DisplayMobilePayeeFragmentArgs(isFromSchedulePayment)
        val i1 = callToggle + 33
        callCounter = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Supports destructuring, as in val (fromSchedule) = args, and returns the same flag as the
     * getter.
     */
    operator fun component1(): Boolean {
        val i1 = callCounter + 81
        callToggle = i1 % 128
        val flag = this.fromSchedulePayment
        val i4 = callToggle + 23
        callCounter = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
        return flag
    }

    /**
     * Static state shared by every instance and by the decoders; none of it is guarded, so calls
     * from several threads interleave their counter updates.
     */
    companion object {
        /**
         * The *Counter and *Toggle pairs are updated as (other + constant) % 128 and stay in
         * 0..127; where a method branches, it does so on the parity of the sum before that
         * reduction.
         */
        private var charLoopCounter = 0
        private var charLoopToggle = 1
        /**
         * Set once by initCharKey during companion initialization, before any decodeChars call can
         * read it, and mixed into every char that decodeChars produces.
         */
        private var charKey = 0L
        private var callToggle = 0
        private var initCounter = 0
        private var callCounter = 1
        private var initToggle = 1

        /**
         * Delta table that buildName walks; with a start of 0, as in every call here, buildName
         * never reads it.
         */
        private val nameBytes = byteArrayOf()
        private const val nameBase = 130
        private var keyLoopCounter = 0
        private var keyLoopToggle = 1
        private var lookupCounter = 0
        private var lookupToggle = 1
        /**
         * Key schedule for decodeInts; it is nullable, and decodeInts only transforms it when it
         * is not null.
         */
        private var subkeys: IntArray? = intArrayOf()

        /**
         * Runs when the class is first initialized, so charKey is in place before any instance
         * method or factory can decode a key.
         */
        init {
            initCharKey()
            val i = initCounter + 19
            initToggle = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initCharKey() {
            charKey = -7112904977090403335L
        }

        /**
         * Rebuilds the args from a Bundle, using false when the key is missing, the same default
         * as the constructor.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisplayMobilePayeeFragmentArgs {
            // Points the Bundle at this class's loader before it is read, so any values it
            // unparcels resolve against the app's classes.
            bundle.classLoader = DisplayMobilePayeeFragmentArgs::class.java.classLoader
            var isFromSchedulePayment = false
            val keyOut = arrayOfNulls<Any>(1)
            // Color.red(0) is 0, so the length passed is 21; the read below uses
            // getBitsPerPixel(0), which is -1 for an unknown format, plus 22, also 21, so the
            // check and the read use the same decoded key.
            decodeInts(21 - Color.red(0), intArrayOf(), keyOut)
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                val i2 = lookupToggle + 43
                lookupCounter = i2 % 128
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeInts(ImageFormat.getBitsPerPixel(0) + 22, intArrayOf(), valueKeyOut)
                // getBoolean returns false if the stored value is not a Boolean, so a mistyped
                // entry reads as false rather than failing.
                isFromSchedulePayment = bundle.getBoolean((valueKeyOut[0] as String).intern())
            } else {
                val i2 = lookupCounter + 109
                lookupToggle = i2 % 128
            }
            return DisplayMobilePayeeFragmentArgs(isFromSchedulePayment = isFromSchedulePayment)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DisplayMobilePayeeFragmentArgs {
            val i1 = lookupCounter + 67
            lookupToggle = i1 % 128
            val isFromSchedulePayment: Boolean
            val containsKey = if (i1 % 2 == 0) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 1)
                val keyOut = arrayOfNulls<Any>(1)
                decodeInts(54 / packedPositionForChild.compareTo(1L), intArrayOf(), keyOut)
                savedStateHandle.contains((keyOut[0] as String).intern())
            } else {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val keyOut = arrayOfNulls<Any>(1)
                decodeInts(20 - packedPositionForChild.compareTo(0L), intArrayOf(), keyOut)
                savedStateHandle.contains((keyOut[0] as String).intern())
            }
            // An absent key gives the same false default as the constructor and fromBundle.
            if (!containsKey) {
                isFromSchedulePayment = false
            } else {
                val i2 = lookupCounter + 75
                lookupToggle = i2 % 128
                val value: Boolean? = if (i2 % 2 == 0) {
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeInts(TextUtils.lastIndexOf("", '+', 0, 1) + 46, intArrayOf(), keyOut)
                    savedStateHandle.get<Boolean>((keyOut[0] as String).intern())
                } else {
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeInts(TextUtils.lastIndexOf("", '0', 0, 0) + 22, intArrayOf(), keyOut)
                    savedStateHandle.get<Boolean>((keyOut[0] as String).intern())
                }
                // A stored null cannot become a Boolean, so the method fails with a decoded
                // message instead of substituting a default.
                if (value == null) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeInts(77 - Color.argb(0, 0, 0, 0), intArrayOf(), messageOut)
                    throw IllegalArgumentException((messageOut[0] as String).intern())
                }
                isFromSchedulePayment = value
            }
            // Only this line and the constructor produce the returned value; the counter code
            // after it does not change args.
            val args = DisplayMobilePayeeFragmentArgs(isFromSchedulePayment = isFromSchedulePayment)
            val i2 = lookupCounter + 125
            lookupToggle = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            return args
        }

        // Decodes an obfuscated string from the given chars into out[0].
        private fun decodeChars(seed: Int, chars: CharArray, out: Array<Any?>) {
            // A single state object carries the seed and the running index through every
            // reflective call, which is how the looked-up helpers see the position and update it.
            val state = CharDecodeState()
            state.seed = seed
            val length = chars.size
            // Holds one 64-bit value for each input char; only the low 16 bits survive when the
            // second loop narrows them to chars.
            val decoded = LongArray(length)
            state.index = 0
            // state.index is not incremented in this loop's own code; progress depends on the
            // helper invoked with id 2115236661 updating state.index.
            while (state.index < chars.size) {
                val i1 = charLoopToggle + 99
                charLoopCounter = i1 % 128
                if (i1 % 2 != 0) {
                    val position = state.index
                    val c = chars[state.index]
                    val value: Long
                    try {
                        // The helper is fetched from the cache by id and built through loadMethod
                        // only on a miss; the platform calls in the arguments evaluate to fixed
                        // values, such as AudioTrack.getMaxVolume() being 1.0f, so compareTo(0.0f)
                        // + 35 is 36.
                        var method = MethodLookup.cachedMethod(-80743950)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodLookup.loadMethod(
                                maxVolume.compareTo(0.0f) + 35,
                                6 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (zoomControlsTimeout.compareTo(0L) + 36909).toChar(),
                                1162056812, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        value = (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // rethrowing the cause makes the caller see the helper's own exception.
                        throw e.cause ?: e
                    }
                    // The first branch combines the helper's result with a value derived from
                    // charKey, and the second branch at the xor below uses a different mix; the
                    // parity of charLoopToggle + 99 picks which one each char gets.
                    decoded[position] = value or (charKey / 2671674305391138023L)
                    // Second helper, the same id 2115236661 as in the later loop, called with only
                    // the state; its return value is ignored, so its effect is on the state it
                    // receives.
                    try {
                        var method = MethodLookup.cachedMethod(2115236661)
                        if (method == null) {
                            method = MethodLookup.loadMethod(
                                View.MeasureSpec.getSize(0) + 30,
                                6 - KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                -1065380181, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = state.index
                    val c = chars[state.index]
                    val value: Long
                    try {
                        var method = MethodLookup.cachedMethod(-80743950)
                        if (method == null) {
                            method = MethodLookup.loadMethod(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 36,
                                6 - (KeyEvent.getMaxKeyCode() shr 16),
                                (TextUtils.indexOf("", '0') + 36911).toChar(),
                                1162056812, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        value = (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Alternate mixing path: the helper's result is xored with a constant that is
                    // itself xored with charKey.
                    decoded[position] = value xor (0x2513b1a0286094e7L xor charKey)
                    try {
                        var method = MethodLookup.cachedMethod(2115236661)
                        if (method == null) {
                            method = MethodLookup.loadMethod(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 30,
                                6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                -1065380181, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Second pass narrows each decoded long to a char, with toInt() then toChar() keeping
            // the low 16 bits, e.g. 0x1_0041 becomes 'A'.
            val plain = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val i1 = charLoopCounter + 25
                charLoopToggle = i1 % 128
                // The index must be reset to 0 before this loop, as the line above does, because
                // the first loop leaves it at or past the end.
                plain[state.index] = decoded[state.index].toInt().toChar()
                try {
                    var method = MethodLookup.cachedMethod(2115236661)
                    if (method == null) {
                        val i3 = KeyEvent.normalizeMetaState(0) + 30
                        val maxVolume = AudioTrack.getMaxVolume()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.loadMethod(
                            i3,
                            maxVolume.compareTo(0.0f) + 5,
                            degrees.compareTo(0.0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through out[0] instead of a return value; every caller reads
            // out[0] and casts it to String.
            val text = String(plain)
            val i1 = charLoopToggle + 3
            charLoopCounter = i1 % 128
            out[0] = text
        }

        // Decodes an obfuscated string from the given int pairs into out[0], keeping the first length chars.
        private fun decodeInts(length: Int, data: IntArray, out: Array<Any?>) {
            // Blocks are processed as two 32-bit halves, left and right, that live in this state
            // object so the reflective round helper can read them.
            val state = FeistelState()
            val block = CharArray(4)
            // Room for two chars per input int, since each int is split into a high and a low
            // 16-bit char.
            val result = CharArray(data.size * 2)
            // This first pass passes each subkey through the looked-up Int-to-Int helper, but only
            // the size of its result is used afterwards, to size roundKeys.
            var keys = subkeys
            if (keys != null) {
                val count = keys.size
                val transformed = IntArray(count)
                for (i2 in 0 until count) {
                    val i3 = keyLoopCounter + 113
                    keyLoopToggle = i3 % 128
                    val key = keys[i2]
                    val intValue: Int
                    try {
                        // Both lookup sites for id -642622809 pass the same arguments:
                        // Color.rgb(0,0,0) is 0xFF000000, or -16777216, plus 16777727 gives 511,
                        // which matches 511 - complexToFloat(0).compareTo(0f) at the second site.
                        var method = MethodLookup.cachedMethod(-642622809)
                        if (method == null) {
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.loadMethod(
                                Color.rgb(0, 0, 0) + 16777727,
                                Color.alpha(0) + 3,
                                (Color.red(0) + 37198).toChar(),
                                1742618425, false,
                                buildName(zero.toInt(), one.toShort(), (one - 1).toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        intValue = (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i2] = intValue
                }
                keys = transformed
            }
            // keys is not null at this point only because subkeys was not null; a null subkeys
            // would reach the non-null assertion and fail.
            val count = keys!!.size
            val roundKeys = IntArray(count)
            // Second transform of the subkeys, starting at index 0 or 1 depending on parity,
            // produces the values that are actually copied into roundKeys.
            var sourceKeys = subkeys
            if (sourceKeys != null) {
                val i2 = keyLoopToggle + 17
                keyLoopCounter = i2 % 128
                val sourceCount: Int
                val copied: IntArray
                var position: Int
                if (i2 % 2 != 0) {
                    sourceCount = sourceKeys.size
                    copied = IntArray(sourceCount)
                    position = 1
                } else {
                    sourceCount = sourceKeys.size
                    copied = IntArray(sourceCount)
                    position = 0
                }
                while (position < sourceCount) {
                    val key = sourceKeys[position]
                    val intValue: Int
                    try {
                        var method = MethodLookup.cachedMethod(-642622809)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.loadMethod(
                                511 - complexToFloat.compareTo(0.0f),
                                TextUtils.getOffsetAfter("", 0) + 3,
                                (37198 - View.combineMeasuredStates(0, 0)).toChar(),
                                1742618425, false,
                                buildName(zero.toInt(), one.toShort(), (one - 1).toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        intValue = (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copied[position] = intValue
                    position++
                }
                sourceKeys = copied
            }
            // roundKeys gets as many entries as the transformed schedule has; the rounds below
            // read indices 0 through 17.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, count)
            state.index = 0
            // The only exit is the check below, so state.index must be advanced by the helper
            // invoked with id -286704317 at the end of each pass.
            while (true) {
                if (state.index >= data.size) {
                    // Only the first length chars of the decoded buffer form the returned string,
                    // which trims padding from the final block.
                    out[0] = String(result, 0, length)
                    return
                }
                // Each block takes two ints starting at state.index and splits them into four
                // 16-bit chars, e.g. 0x00410042 yields 'A' then 'B'.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // The chars are reassembled into 32-bit halves, so left is the first int and right
                // is the second int.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called before and after each block, so whatever reordering reorderSubkeys does
                // is applied on both sides of the block's rounds.
                FeistelState.reorderSubkeys(roundKeys)
                // Sixteen rounds, each xoring the left half with that round's key, mixing it
                // through roundFunction, and letting the reflective helper produce the new right
                // half.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = FeistelState.roundFunction(state.left)
                    val intValue: Int
                    try {
                        var method = MethodLookup.cachedMethod(1115630962)
                        if (method == null) {
                            val zero: Byte = 0
                            val same = zero
                            method = MethodLookup.loadMethod(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 535,
                                TextUtils.lastIndexOf("", '0') + 4,
                                (Process.getGidForName("") + 1).toChar(),
                                -65845012, false,
                                buildName(zero.toInt(), same.toShort(), same.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        intValue = (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Halves rotate each round: the old right becomes left, and the helper's
                    // output becomes right.
                    state.left = state.right
                    state.right = intValue
                }
                // After the last round the halves are swapped back, then whitened with
                // roundKeys[16] and [17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr instead of shr keeps the top char from sign extension, although toChar()
                // would drop those bits either way.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                FeistelState.reorderSubkeys(roundKeys)
                // The four chars land at twice the block's index, so consecutive blocks, which
                // start two ints apart, fill the result four chars apart.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                try {
                    // Advances the state for the next block; like the other helpers, it is cached
                    // after its first lookup.
                    var method = MethodLookup.cachedMethod(-286704317)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodLookup.loadMethod(
                            25 - maxVolume.compareTo(0.0f),
                            KeyEvent.getDeadChar(0, 0) + 6,
                            (10249 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            1350916317, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i3 = keyLoopToggle + 123
                keyLoopCounter = i3 % 128
            }
        }

        // Builds a short lookup name from the name bytes.
        private fun buildName(start: Int, valueOffset: Short, indexOffset: Short): String {
            // Builds one byte per position, starting from 101 - valueOffset and adding deltas from
            // nameBytes, and maps each byte to a char as an unsigned value.
            val bytes = nameBytes
            // The starting table index is 4 - 4 * indexOffset; every caller passes 0 for
            // indexOffset, so it would start at 4.
            var index = 4 - indexOffset * 4
            var value = 101 - valueOffset
            // Output length is 2 * start + 1, so a start of 0 yields exactly one char, whose code
            // is 101 - valueOffset.
            val size = start * 2 + 1
            val built = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                built[position] = value.toByte()
                // The check comes after each write, so with size 1 the function returns after the
                // first byte and never reaches nameBytes.
                if (next == size) {
                    return String(CharArray(size) { (built[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous one plus the next table delta, with Int
                // arithmetic narrowed by toByte() when it is stored.
                value += bytes[index]
                index++
                position = next
            }
        }
    }
}
