/*
 * Carries the arguments for the card activation screen and moves them in and out of a Bundle or a
 * SavedStateHandle: a required CreditCardModel and two flags that default to false. The writers
 * store the card first, then both flags. The readers require the card and treat the flags as
 * optional. Each key and message text is built at call time by one of four decoders in the
 * companion object. Each decoder passes its per-char work to static methods that MethodLookup
 * resolves and invokeHidden calls. Two small name builders supply the method names used for those
 * lookups.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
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
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import reflect.DigraphState
import reflect.MethodLookup
import app.reflect.PairHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The card has no default, so each reader below throws when it is absent. A reader falls back to
 * false for a flag only when the flag's key is missing.
 */
data class ActivateCardFragmentArgs(
    val card: CreditCardModel,
    val showExpiryField: Boolean = false,
    val showSetPin: Boolean = false
) : NavArgs {

    /**
     * The writer checks Parcelable before Serializable, so a CreditCardModel that implements both
     * is stored as Parcelable. For fromBundle to read the result back, each key decoded here must
     * equal the key fromBundle decodes for the same field.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class, not on the value, so every instance takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            result.putParcelable(decodePermuted(1 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern(), this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            result.putSerializable(decodePermuted((ViewConfiguration.getLongPressTimeout() shr 16) + 1, charArrayOf()).intern(), this.card as Serializable)
        } else {
            // This is reached only when CreditCardModel implements neither interface. The message
            // is the class name followed by decoded text.
            throw UnsupportedOperationException(CreditCardModel::class.java.name + decodeBlocks(ExpandableListView.getPackedPositionType(0L) + 62, charArrayOf()).intern())
        }
        // The flags go in as plain booleans, matching the getBoolean reads in fromBundle.
        result.putBoolean(decodeBlocks(Color.red(0) + 15, charArrayOf()).intern(), this.showExpiryField)
        result.putBoolean(decodeBlocks(TextUtils.getCapsMode("", 0, 0) + 10, charArrayOf()).intern(), this.showSetPin)
        return result
    }

    /**
     * This mirrors toBundle but stores the objects themselves in the handle, in the same order:
     * card, then showExpiryField, then showSetPin.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            result[decodePermuted((ViewConfiguration.getEdgeSlop() shr 16) + 1, charArrayOf()).intern()] = card as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            result[decodePermuted(-ImageFormat.getBitsPerPixel(0), charArrayOf()).intern()] = card as Serializable
        } else {
            throw UnsupportedOperationException(CreditCardModel::class.java.name + decodeBlocks(62 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf()).intern())
        }
        result[decodeBlocks(ExpandableListView.getPackedPositionType(0L) + 15, charArrayOf()).intern()] = this.showExpiryField
        result[decodeBlocks(Color.red(0) + 10, charArrayOf()).intern()] = this.showSetPin
        return result
    }

    /**
     * The decoded text pieces alternate with the three property values in declaration order. The
     * card is rendered through its own toString.
     */
    override fun toString(): String {
        return decodeBlocks(30 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf()).intern() + card +
                decodePermuted(signOf(SystemClock.elapsedRealtimeNanos()), charArrayOf()).intern() + showExpiryField +
                decodePermuted(1 - (Process.myPid() shr 22), charArrayOf()).intern() + showSetPin +
                decodePermuted(signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 1, charArrayOf()).intern()
    }

    companion object {
        /**
         * These are key values for the decoders. permuteKey feeds decodePermuted, the four char
         * keys feed decodeBlocks, and nameBytes feeds methodNameFor.
         */
        private val permuteKey = -7409978550734377155L
        private val firstShiftKey = '\ue734'
        private val firstRoundKey = '\u2486'
        private val secondShiftKey = '\u370f'
        private val secondRoundKey = '\u9c85'
        private val nameBytes = byteArrayOf()

        /**
         * These are inputs for decodeDigraphs and digraphMethodNameFor. keyedMask is used only by
         * decodeKeyed.
         */
        private val digraphAlphabet = charArrayOf()
        private val digraphWidthKey = '\u0cf0'
        private val keyedMask = 841381130568024584L
        private val nameSeed = 189
        private val digraphNameBytes = byteArrayOf()

        /**
         * The card must be present and non-null, or the call throws IllegalArgumentException. A
         * missing flag key gives false.
         */
        @JvmStatic
        @kotlin.jvm.JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): ActivateCardFragmentArgs {
            // The class loader is set before any read so that a Parcelable card is unmarshalled
            // with the loader of this class.
            bundle.setClassLoader(ActivateCardFragmentArgs::class.java.classLoader)
            val __card : CreditCardModel?
            if (bundle.containsKey(decodeDigraphs(charArrayOf(), signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 3, (119 - TextUtils.indexOf("", "")).toByte()).intern())) {
                // A present card key still fails with UnsupportedOperationException if
                // CreditCardModel is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java) ||
                                Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
                    // bundle.get returns whatever is stored under the key. A value of another type
                    // fails this cast, while an explicit null passes the cast and is rejected by
                    // the check below.
                    __card = bundle.get(decodeDigraphs(charArrayOf(), signOf(SystemClock.elapsedRealtimeNanos()) + 3, (119 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()).intern()) as CreditCardModel?
                    if (__card == null) {
                        throw IllegalArgumentException(decodeKeyed(KeyEvent.getDeadChar(0, 0) + 27883, charArrayOf()).intern())
                    }
                } 
                else {
                    throw UnsupportedOperationException(
                            CreditCardModel::class.java.name
                                    + decodeKeyed(Color.green(0) + 47513, charArrayOf()).intern())
                }
            } 
            else {
                // An absent card key is an error, because the card has no default value.
                throw IllegalArgumentException(decodeKeyed(KeyEvent.getDeadChar(0, 0) + 21283, charArrayOf()).intern())
            }
            val __showExpiryField : Boolean
            // The flag is read only when its key exists, so an absent key gives false rather than
            // the getBoolean default.
            if (bundle.containsKey(decodeDigraphs(charArrayOf(), 15 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 107).toByte()).intern())) {
                __showExpiryField = bundle.getBoolean(decodeDigraphs(charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0) + 15, (107 - KeyEvent.getDeadChar(0, 0)).toByte()).intern())
            } 
            else {
                __showExpiryField = false
            }
            val __showSetPin : Boolean
            if (bundle.containsKey(decodeDigraphs(charArrayOf(), TextUtils.indexOf("", "", 0) + 10, ((KeyEvent.getMaxKeyCode() shr 16) + 126).toByte()).intern())) {
                __showSetPin = bundle.getBoolean(decodeDigraphs(charArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10, (((Process.getThreadPriority(0) + 20) shr 6) + 126).toByte()).intern())
            } 
            else {
                __showSetPin = false
            }
            return ActivateCardFragmentArgs(__card , __showExpiryField , __showSetPin )
        }

        /**
         * This differs from fromBundle for the flags. A flag key that is present with a null value
         * throws instead of falling back to false.
         */
        @JvmStatic
        @kotlin.jvm.JvmName("fromSavedStateHandle")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ActivateCardFragmentArgs {
            val __card : CreditCardModel?
            if (savedStateHandle.contains(decodeDigraphs(charArrayOf(), 4 - Color.green(0), (signOf(ViewConfiguration.getScrollFriction()) + 118).toByte()).intern())) {
                if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java) ||
                                Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
                    __card = savedStateHandle.get<CreditCardModel?>(decodeDigraphs(charArrayOf(), signOf(ViewConfiguration.getZoomControlsTimeout()) + 3, (119 - Color.argb(0, 0, 0, 0)).toByte()).intern())
                    if (__card == null) {
                        throw IllegalArgumentException(decodeDigraphs(charArrayOf(), 65 - signOf(TypedValue.complexToFloat(0)), (View.getDefaultSize(0, 0) + 44).toByte()).intern())
                    }
                } 
                else {
                    throw UnsupportedOperationException(
                            CreditCardModel::class.java.name + 
                                    decodeKeyed(47513 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern())
                }
            } 
            else {
                throw IllegalArgumentException(decodeKeyed((ViewConfiguration.getPressedStateDuration() shr 16) + 21283, charArrayOf()).intern())
            }
            // The type is Boolean? because the handle can hold an explicit null under a present
            // key. In that case contains is true and the null check below throws.
            val __showExpiryField : Boolean?
            if (savedStateHandle.contains(decodeDigraphs(charArrayOf(), TextUtils.indexOf("", "") + 15, (Drawable.resolveOpacity(0, 0) + 107).toByte()).intern())) {
                __showExpiryField = savedStateHandle[decodeDigraphs(charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16) + 15, (107 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()).intern()]
                if (__showExpiryField == null) {
                    throw IllegalArgumentException(decodeDigraphs(charArrayOf(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 71, (45 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()).intern())
                }
            } 
            else {
                __showExpiryField = false
            }
            val __showSetPin : Boolean?
            if (savedStateHandle.contains(decodeDigraphs(charArrayOf(), Color.alpha(0) + 10, (ExpandableListView.getPackedPositionGroup(0L) + 126).toByte()).intern())) {
                __showSetPin = savedStateHandle[decodeDigraphs(charArrayOf(), TextUtils.lastIndexOf("", '0', 0, 0) + 11, (126 - (Process.myPid() shr 22)).toByte()).intern()]
                if (__showSetPin == null) {
                    throw IllegalArgumentException(decodeKeyed(47459 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern())
                }
            } 
            else {
                __showSetPin = false
            }
            return ActivateCardFragmentArgs(__card , __showExpiryField , __showSetPin )
        }

        // Calls a reflectively resolved static method and rethrows the cause of a failed call.
        private inline fun invokeHidden(vararg args: Any?, resolve: () -> Any?): Any? =
            try {
                (resolve() as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // When Method.invoke fails, the Throwable is an InvocationTargetException, so the
                // invoked method's own exception is thrown. A Throwable with no cause, such as a
                // failed cast of the lookup result to Method, is rethrown unchanged, because
                // resolve also runs inside this try.
                throw e.cause ?: e
            }

        /**
         * Maps a value to -1, 0 or 1. For example, signOf(-5L) is -1, signOf(0L) is 0 and
         * signOf(42L) is 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN fails both comparisons, so the Float and Double versions return -1 for it.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Builds a string whose chars are the given bytes with a zero high byte.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Decodes a string whose chars after the first four are restored one by one.
        private fun decodePermuted(length: Int, input: CharArray): String {
            // The state object holds position and offset and is handed to the resolved advance
            // method.
            val state = CharPermuter()
            // The permutation key is permuteKey xored with a constant, unlike the raw permuteKey
            // passed per char below. The first four chars of the result serve as a repeating key
            // and are dropped from the output.
            val chars = CharPermuter.permute(permuteKey xor 0xda446ec43d8e9a58uL.toLong(), input, length)
            // The result must have at least four chars. With fewer, the loop is skipped and
            // String(chars, 4, size - 4) gets a negative count and throws.
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val index = state.position
                // Each char is xored with one of the first four chars in turn. For example,
                // position 9 uses chars[1] and position 8 uses chars[0].
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val step = state.offset.toLong()
                val key = permuteKey
                // The resolved method gets the mixed code, the step (position minus 4) and
                // permuteKey, and its Char replaces the char in place. Only chars 0 to 3 are read
                // as key, so writes at higher positions never change a later key.
                chars[index] = invokeHidden(mixed, step, key) {
                    MethodLookup.cached(-212998403) ?: MethodLookup.resolve(
                        106 - View.MeasureSpec.getSize(0),
                        6 - View.MeasureSpec.getSize(0),
                        (AndroidCharacter.getMirror('0').code + 53737).toChar(),
                        1294041955, false, methodNameFor(0, 0x12, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                } as Char
                // Nothing else in the loop changes state.position, so the loop ends only if this
                // call advances it.
                invokeHidden(state, state) {
                    MethodLookup.cached(1863778244) ?: MethodLookup.resolve(
                        60 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        6 - signOf(TypedValue.complexToFloat(0)),
                        (View.MeasureSpec.getMode(0) + 43249).toChar(),
                        -780494246, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
            }
            // The four leading chars are skipped, so a 10-char result yields a 6-char string.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes a string in blocks of two chars over 16 rounds each.
        private fun decodeBlocks(length: Int, input: CharArray): String {
            // counter.index marks the start of the current two-char block.
            val counter = CounterHolder()
            val output = CharArray(input.size)
            counter.index = 0
            val block = CharArray(2)
            // Each pass reads input[index + 1], so input.size must be even.
            while (counter.index < input.size) {
                // delta restarts for each block and drops by 40503 per round, giving 58224, 17721,
                // -22782 and so on as an Int.
                var delta = 58224
                block[0] = input[counter.index]
                block[1] = input[counter.index + 1]
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // toInt().toChar() keeps the low 16 bits of the xored shift key. That value is
                    // added to left shl 4, and the sum is xored with left + delta.
                    val mixedLeft = (left.code + delta) xor
                            ((left.code shl 4) + (firstShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val roundKey = firstRoundKey
                    // The new right char comes from the old right, both mixed forms of the left,
                    // and firstRoundKey.
                    val newRight = invokeHidden(right.code, mixedLeft, shiftedLeft, roundKey.code) {
                        MethodLookup.cached(-1840227751) ?: run {
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            MethodLookup.resolve(
                                392 - View.MeasureSpec.getMode(0),
                                10 - TextUtils.indexOf("", ""),
                                (52784 - signOf(actionTimeout)).toChar(),
                                742145991, false, methodNameFor(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                    } as Char
                    block[1] = newRight
                    // nextLeft is still the left from the start of the round. The second half
                    // mixes the new right with secondShiftKey and secondRoundKey.
                    val nextLeft = block[0]
                    val mixedRight = (newRight.code + delta) xor
                            ((newRight.code shl 4) + (secondShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val nextRoundKey = secondRoundKey
                    val newLeft = invokeHidden(nextLeft.code, mixedRight, shiftedRight, nextRoundKey.code) {
                        MethodLookup.cached(-1840227751) ?: run {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val first = 392 - signOf(fraction)
                            val friction = ViewConfiguration.getScrollFriction()
                            val second = signOf(friction) + 9
                            MethodLookup.resolve(
                                first, second,
                                (-16724433 - Color.rgb(0, 0, 0)).toChar(),
                                742145991, false, methodNameFor(0, 1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                    } as Char
                    // After both halves, both chars of the block have been replaced. The next
                    // round starts from this pair with a smaller delta.
                    block[0] = newLeft
                    delta -= 40503
                    round++
                }
                // The block goes to the same two positions it came from.
                output[counter.index] = block[0]
                output[counter.index + 1] = block[1]
                // counter.index changes only through this call, so it must advance past the block
                // for the loop to end.
                invokeHidden(counter, counter) {
                    MethodLookup.cached(874239138) ?: MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0') + 409,
                        6 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        -1971867332, false, methodNameFor(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
            }
            // The output is cut to length, which must not exceed input.size.
            return String(output, 0, length)
        }

        /**
         * Builds count * 4 + 1 bytes. The first byte is 121 - base * 3, and each later byte
         * subtracts the next nameBytes entry, read from index 4 - start * 3. With count 0, only
         * the first byte is written and nameBytes is not read. With count 1 and start 0,
         * nameBytes[4] to nameBytes[7] are read.
         */
        private fun methodNameFor(count: Int, base: Int, start: Int): String {
            var index = 4 - start * 3
            val source = nameBytes
            val last = count * 4
            var value = 121 - base * 3
            val out = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                out[position] = value.toByte()
                // The check comes before the next read, so the last byte never uses a source entry
                // and exactly last + 1 bytes are written.
                if (position == last) {
                    return asciiString(out)
                }
                val step = source[index]
                index++
                value += -step
            }
        }

        // Decodes a string where each char is mapped through a reflectively resolved method and a key.
        private fun decodeKeyed(key: Int, input: CharArray): String {
            // PairHolder carries the index, and the key set below, into the resolved per-char
            // methods.
            val counter = PairHolder()
            // The key parameter reaches the per-char call only through counter.
            counter.key = key
            val length = input.size
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < input.size) {
                val position = counter.index
                val c = input[counter.index]
                // Each char code is passed with counter twice, and the resolved method returns a
                // Long.
                val value = invokeHidden(c.code, counter, counter) {
                    MethodLookup.cached(-80743950) ?: run {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        MethodLookup.resolve(
                            signOf(zoomTimeout) + 35,
                            (Process.myPid() shr 22) + 6,
                            (36910 - View.combineMeasuredStates(0, 0)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                } as Long
                // The mask is keyedMask xored with a constant, so every char is xored with the
                // same value.
                values[position] = value xor (keyedMask xor 0x2513b1a0286094e7L)
                // This is the only place counter.index changes in this loop, so the loop ends only
                // if the call advances it.
                invokeHidden(counter, counter) {
                    MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        30 - View.MeasureSpec.getSize(0),
                        6 - Gravity.getAbsoluteGravity(0, 0),
                        (Process.myTid() shr 22).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
            }
            // The second pass needs counter.index back at 0, and again depends on the resolved
            // call to advance it.
            val output = CharArray(length)
            counter.index = 0
            while (counter.index < input.size) {
                // toInt().toChar() keeps the low 16 bits of each long as the output char.
                output[counter.index] = values[counter.index].toInt().toChar()
                invokeHidden(counter, counter) {
                    MethodLookup.cached(2115236661) ?: run {
                        val firstNanos = SystemClock.elapsedRealtimeNanos()
                        val secondNanos = SystemClock.elapsedRealtimeNanos()
                        MethodLookup.resolve(
                            signOf(firstNanos) + 29,
                            7 - signOf(secondNanos),
                            (Process.myTid() shr 22).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                }
            }
            return String(output)
        }

        // Decodes a string two chars at a time through a square alphabet grid, then unmasks each char.
        private fun decodeDigraphs(input: CharArray, length: Int, offset: Byte): String {
            // DigraphState holds the current pair, its rows and columns, and the index. It is
            // shared with the resolved methods.
            val state = DigraphState()
            val source = digraphAlphabet
            val mapped = CharArray(source.size)
            // Each alphabet char is mapped through the resolved Int-to-Char method. The same
            // cached id is used again to derive the width.
            for (i in source.indices) {
                val c = source[i]
                mapped[i] = invokeHidden(c.code) {
                    MethodLookup.cached(1367257159) ?: run {
                        val first = TextUtils.indexOf("", "", 0) + 320
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val second = 7 - signOf(actionTimeout)
                        val seed = nameSeed and 3
                        MethodLookup.resolve(
                            first, second,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 3213).toChar(),
                            -283978279, false, digraphMethodNameFor(seed, seed - 1, seed - 1),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                } as Char
            }
            val alphabet = mapped
            val widthKey = digraphWidthKey
            // The grid width w is derived from digraphWidthKey by the same mapping method.
            val width = invokeHidden(widthKey.code) {
                MethodLookup.cached(1367257159) ?: run {
                    val seed = nameSeed and 3
                    MethodLookup.resolve(
                        319 - TextUtils.indexOf("", '0', 0),
                        5 - TextUtils.indexOf("", '0', 0),
                        ((Process.myTid() shr 22) + 3213).toChar(),
                        -283978279, false, digraphMethodNameFor(seed, seed - 1, seed - 1),
                        arrayOf<Class<*>>(Int::class.java))
                }
            } as Char
            // Indices of the form row * w + column reach w * w - 1, so the mapped alphabet needs
            // at least w * w chars.
            val w = width.code
            val output = CharArray(length)
            val pairEnd: Int
            // With an odd length, the last char is left unpaired and only shifted by the offset.
            // For example, length 7 gives pairEnd 6 and output[6] = input[6] - offset.
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (input[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // A length of 0 or 1 gives a pairEnd below 2, so no pairs are processed.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // A pair of equal chars skips the grid and is only shifted by the offset.
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - offset).toChar()
                        output[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The branches below read firstRow, secondRow, firstColumn and
                        // secondColumn, and nothing here sets them. They come from state after
                        // this call, whose Int result is compared with secondColumn.
                        val column = invokeHidden(state, state, w, state, state, w, state, state, w, state, state, w, state) {
                            MethodLookup.cached(-171403031) ?: run {
                                val first = 112 - View.combineMeasuredStates(0, 0)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val second = 7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                MethodLookup.resolve(
                                    first, second,
                                    View.getDefaultSize(0, 0).toChar(),
                                    1269103991, false, digraphMethodNameFor(3, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                        } as Int
                        // When both chars share a column, the first index comes from another
                        // resolved call.
                        if (column == state.secondColumn) {
                            val firstIndex = invokeHidden(state, state, w, w, state, state, w, w, state, w, state) {
                                MethodLookup.cached(-269196218) ?: MethodLookup.resolve(
                                    302 - View.resolveSizeAndState(0, 0, 0),
                                    6 - Color.red(0),
                                    (MotionEvent.axisFromString("") + 17107).toChar(),
                                    1368916440, false, digraphMethodNameFor(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                        Int::class.java, Any::class.java))
                            } as Int
                            // The second char's index is taken directly from its row and column.
                            val secondIndex = state.secondRow * w + state.secondColumn
                            output[state.index] = alphabet[firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // When both chars share a row, each column moves one left with
                            // wrap-around. With w 5, column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + w - 1) % w
                            state.secondColumn = (state.secondColumn + w - 1) % w
                            val firstIndex = state.firstRow * w + state.firstColumn
                            val secondIndex = state.secondRow * w + state.secondColumn
                            output[state.index] = alphabet[firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // Otherwise each char keeps its row and takes the other's column. With
                            // w 5, rows 1 and 3 and columns 0 and 2 give indices 1 * 5 + 2 = 7 and
                            // 3 * 5 + 0 = 15.
                            val firstIndex = state.firstRow * w + state.secondColumn
                            val secondIndex = state.secondRow * w + state.firstColumn
                            output[state.index] = alphabet[firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // The index moves by two, so state.index stays even and input[index + 1] stays
                    // below pairEnd.
                    state.index += 2
                }
            }
            // The xor is applied after the lookups and covers every output char, including the odd
            // tail and equal pairs.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            return String(output)
        }

        /**
         * Builds count * 4 + 1 bytes. The first byte is 120 - base, and each later byte adds the
         * next digraphNameBytes entry, read from index 4 - start * 4. With count 0, only one byte
         * is written and no entry is read. A start of -1 begins reading at index 8.
         */
        private fun digraphMethodNameFor(base: Int, start: Int, count: Int): String {
            var index = 4 - start * 4
            val size = count * 4 + 1
            var value = 120 - base
            val source = digraphNameBytes
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                // The size check comes before the next read, so the final byte does not consume a
                // digraphNameBytes entry.
                if (next == size) {
                    return asciiString(out)
                }
                value += source[index]
                index++
                position = next
            }
        }
    }
}
