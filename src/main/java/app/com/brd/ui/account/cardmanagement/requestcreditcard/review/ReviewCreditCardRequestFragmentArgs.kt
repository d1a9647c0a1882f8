/*
 * Carries one ApiDataModel between navigation destinations and converts it to and from a Bundle or
 * a SavedStateHandle. The model is stored with the Parcelable or the Serializable setter,
 * whichever interface ApiDataModel implements, checked in that order. Keys and error texts come
 * from two companion decoders. decode turns char pairs into text using the cipher keys set by the
 * companion init, and decodeKey maps bytes through an alphabet. Both hand back their String
 * through a one-element out array. Most methods also step shared companion counters, each kept in
 * 0..127 by taking % 128.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.review

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.cardmanagement.requestcreditcard.ApiDataModel
import app.reflect.CounterHolder
import app.reflect.IntPair
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Holds its model in a read-only field, so copy is the way to get args with another model;
 * equality and hashing both rest on data alone.
 */
class ReviewCreditCardRequestFragmentArgs(
    private val data: ApiDataModel,
) : NavArgs {

    /**
     * Returns the wrapped model after stepping the shared counters: with stateA at 0 the step is
     * 5, so stateB becomes 5.
     */
    fun getData(): ApiDataModel {
        val step = stateA + 5
        stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return data
    }

    /**
     * Parcelable is tested before Serializable, so a model implementing both is stored with
     * putParcelable. A model implementing neither gets an UnsupportedOperationException whose text
     * starts with the model's full class name.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
            val step = stateA + 31
            stateB = step % 128
            val data = this.data
            val keyOut = arrayOfNulls<Any>(1)
            // The key arrives in keyOut[0] and is cast to String, which throws if decode left the
            // slot null; intern returns the pooled instance of that text.
            decode(Color.argb(0, 0, 0, 0) + 4, charArrayOf(), keyOut)
            bundle.putParcelable((keyOut[0] as String).intern(), data as Parcelable)
            return bundle
        }
        if (Serializable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
            val step = stateA + 83
            stateB = step % 128
            val data = this.data
            val keyOut = arrayOfNulls<Any>(1)
            // Process.myPid() shr 22 is 0 for any pid below 4194304, so this length equals the one
            // passed in the Parcelable branch.
            decode((android.os.Process.myPid() shr 22) + 4, charArrayOf(), keyOut)
            bundle.putSerializable((keyOut[0] as String).intern(), data as Serializable)
            return bundle
        }
        // This message is built only after both interface checks have failed: the class name comes
        // first, then decoded text.
        val builder = StringBuilder().append(ApiDataModel::class.java.name)
        val messageOut = arrayOfNulls<Any>(1)
        @Suppress("DEPRECATION")
        decode(62 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), messageOut)
        builder.append((messageOut[0] as String).intern())
        throw UnsupportedOperationException(builder.toString())
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same Parcelable-then-Serializable order
     * and the same failure. Here stateB is stepped into stateA, and the parity of that step
     * chooses which length decode receives.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
            val step = stateB + 81
            stateA = step % 128
            val data = this.data
            val keyOut = arrayOfNulls<Any>(1)
            if (step % 2 != 0) {
                decode(TextUtils.getOffsetBefore("", 0) * 5, charArrayOf(), keyOut)
            } else {
                decode(4 - TextUtils.getOffsetBefore("", 0), charArrayOf(), keyOut)
            }
            // The cast to Parcelable cannot fail here, because this branch runs only after
            // isAssignableFrom confirmed the interface.
            handle.set((keyOut[0] as String).intern(), data as Parcelable)
            return handle
        }
        if (Serializable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
            val step = stateA + 71
            stateB = step % 128
            val data = this.data
            val keyOut = arrayOfNulls<Any>(1)
            if (step % 2 == 0) {
                decode(2 shl TextUtils.indexOf("", ""), charArrayOf(), keyOut)
            } else {
                decode(TextUtils.indexOf("", "") + 4, charArrayOf(), keyOut)
            }
            handle.set((keyOut[0] as String).intern(), data as Serializable)
            return handle
        }
        val builder = StringBuilder().append(ApiDataModel::class.java.name)
        val messageOut = arrayOfNulls<Any>(1)
        decode(61 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), messageOut)
        builder.append((messageOut[0] as String).intern())
        throw UnsupportedOperationException(builder.toString())
    }

    /**
     * The result is a decoded prefix, then data's own toString, then a decoded suffix; the
     * counters are stepped only after the string is complete.
     */
    override fun toString(): String {
        val data = this.data
        val prefixOut = arrayOfNulls<Any>(1)
        decode(41 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf(), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(data)
        val suffixOut = arrayOfNulls<Any>(1)
        // combineMeasuredStates(0, 0) is 0, so length is 1 and only the first char of the decoded
        // pair becomes the suffix; the two-char array meets decode's even-size need.
        decode(View.combineMeasuredStates(0, 0) + 1, charArrayOf('\u8ed5', '\ucc79'), suffixOut)
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val step = stateB + 41
        stateA = step % 128
        return text
    }

    /**
     * Delegates to data.hashCode(), which keeps it consistent with equals, since equals compares
     * only data.
     */
    override fun hashCode(): Int {
        val step = stateB + 25
        stateA = step % 128
        if (step % 2 != 0) {
            data.hashCode()
            throw ArithmeticException("/ by zero")
        }
        val hash = data.hashCode()
        val returnStep = stateA + 125
        stateB = returnStep % 128
        return hash
    }

    /**
     * Checks identity first, then type, then data equality, so two distinct args objects that wrap
     * equal models compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val step = stateA + 117
        stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        if (other !is ReviewCreditCardRequestFragmentArgs) {
            return false
        }
        if (data == other.data) {
            return true
        }
        // The counter step on the mismatch path does not affect the result, which stays false.
        val missStep = stateB + 11
        stateA = missStep % 128
        return false
    }

    /**
     * The default keeps the current model, so copy() returns a distinct but equal object; the new
     * instance is created before the counters step.
     */
    fun copy(data: ApiDataModel = this.data): ReviewCreditCardRequestFragmentArgs {
        val args = ReviewCreditCardRequestFragmentArgs(data)
        val step = stateA + 67
        stateB = step % 128
        return args
    }

    /**
     * Supports destructuring, as in val (data) = args, and returns the same field as getData.
     */
    operator fun component1(): ApiDataModel {
        val step = stateB + 121
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return data
    }

    /**
     * Everything here is shared by all instances and threads. The counters are plain vars updated
     * without locking, so concurrent calls can interleave their updates.
     */
    companion object {
        /**
         * The four cipher keys start at zero and get their values from initKeys in the init block
         * below. decode reads cipherKey0 to cipherKey3, and any call into the companion first runs
         * that init.
         */
        private var cipherKey1 = '\u0000'
        private var cipherKey3 = '\u0000'
        private var cipherKey0 = '\u0000'
        private var cipherKey2 = '\u0000'
        /**
         * methodName steps through this byte source, but only when the name it builds is longer
         * than one byte.
         */
        private val outerNameBytes: ByteArray? = byteArrayOf()
        private val outerNameSeed = 99
        private var decodeStepA = 0
        private var decodeStepB = 1
        /**
         * Instance methods step stateA and stateB, and the factory methods step companionStateA
         * and companionStateB. Each update is (other + constant) % 128, which keeps values in
         * 0..127 while inputs stay non-negative.
         */
        private var stateA = 0
        private var stateB = 1
        private var initStepA = 0
        private var initStepB = 1

        /**
         * Companion initializers and init blocks run in source order. The keys are therefore set
         * here before lookupNameBytes and the fields after it are initialized; initKeys writes
         * only fields declared above.
         */
        init {
            initKeys()
            val step = initStepB + 19
            initStepA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        private val lookupNameBytes: ByteArray? = byteArrayOf()
        private val lookupNameSeed = 5
        private var lookupStepA = 0
        private var lookupStepB = 1
        private var companionStateA = 0
        private var companionStateB = 1
        /**
         * When alphabet is non-null, decodeKey maps every char of it through a resolved method to
         * build its lookup table. alphabetShift goes through another resolved method to give the
         * amount subtracted from each looked-up char.
         */
        private var alphabet: CharArray? = charArrayOf()
        private var alphabetShift = 2083946413
        /**
         * These flags choose decodeKey's input: bytes when useByteInput is set, otherwise chars
         * when useCharInput is set, otherwise ints. Both start true and nothing here clears them,
         * so the byte path is the one that runs.
         */
        private var useCharInput = true
        private var useByteInput = true

        /**
         * Sets the four keys that decode mixes into its rounds; calling it again writes the same
         * values.
         */
        internal fun initKeys() {
            cipherKey2 = '\u3bb4'
            cipherKey3 = '\ufdc3'
            cipherKey0 = '\u12cc'
            cipherKey1 = '\u6678'
        }

        /**
         * Reads the model back from a Bundle. A missing key and a present-but-null value both end
         * in IllegalArgumentException, and a model type that is neither Parcelable nor
         * Serializable ends in UnsupportedOperationException. The class loader is set first so the
         * Bundle can instantiate app classes when it unparcels.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewCreditCardRequestFragmentArgs {
            bundle.classLoader = ReviewCreditCardRequestFragmentArgs::class.java.classLoader
            val keyOut = arrayOfNulls<Any>(1)
            // ExpandableListView.getPackedPositionType(0L) is 0 for this group position, so the
            // offset passed is 127.
            decodeKey(byteArrayOf(), null, ExpandableListView.getPackedPositionType(0L) + 127, null, keyOut)
            if (bundle.containsKey((keyOut[0] as String).intern())) {
                // Serializable is checked only when the type is not Parcelable, matching the
                // Parcelable-first order of toBundle.
                if (!Parcelable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
                    val step = companionStateA + 39
                    companionStateB = step % 128
                    if (step % 2 == 0) {
                        Serializable::class.java.isAssignableFrom(ApiDataModel::class.java)
                        throw NullPointerException()
                    }
                    if (!Serializable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
                        val builder = StringBuilder().append(ApiDataModel::class.java.name)
                        val messageOut = arrayOfNulls<Any>(1)
                        decodeKey(byteArrayOf(), null, 127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), null, messageOut)
                        throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
                    }
                }
                val dataKeyOut = arrayOfNulls<Any>(1)
                // TextUtils.lastIndexOf on an empty string returns -1, so this offset is also 127.
                decodeKey(byteArrayOf(), null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, dataKeyOut)
                // The untyped Bundle.get is followed by a nullable cast. A value of another type
                // throws ClassCastException, while a stored null falls through to the
                // IllegalArgumentException below.
                @Suppress("DEPRECATION")
                val data = bundle.get((dataKeyOut[0] as String).intern()) as ApiDataModel?
                if (data != null) {
                    val args = ReviewCreditCardRequestFragmentArgs(data)
                    val step = companionStateA + 29
                    companionStateB = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                val messageOut = arrayOfNulls<Any>(1)
                decodeKey(byteArrayOf(), null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val messageOut = arrayOfNulls<Any>(1)
            decodeKey(byteArrayOf(), null, Color.green(0) + 127, null, messageOut)
            throw IllegalArgumentException((messageOut[0] as String).intern())
        }

        /**
         * Follows the same contract as fromBundle but reads from a SavedStateHandle. The parity of
         * the first counter step chooses the offset used to decode the presence key.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewCreditCardRequestFragmentArgs {
            val step = companionStateA + 115
            companionStateB = step % 128
            val keyOut = arrayOfNulls<Any>(1)
            if (step % 2 == 0) {
                decodeKey(byteArrayOf(), null, 11308 shr TextUtils.lastIndexOf("", 'r', 1, 0), null, keyOut)
            } else {
                decodeKey(byteArrayOf(), null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null, keyOut)
            }
            // contains is true for a key mapped to null as well, so that case passes here and is
            // caught by the null check further down.
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                val checkStep = companionStateA + 59
                companionStateB = checkStep % 128
                if (checkStep % 2 == 0) {
                    Parcelable::class.java.isAssignableFrom(ApiDataModel::class.java)
                    throw NullPointerException()
                }
                if (!Parcelable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
                    val typeStep = companionStateB + 37
                    companionStateA = typeStep % 128
                    if (typeStep % 2 != 0) {
                        Serializable::class.java.isAssignableFrom(ApiDataModel::class.java)
                        throw ArithmeticException("/ by zero")
                    }
                    if (!Serializable::class.java.isAssignableFrom(ApiDataModel::class.java)) {
                        val builder = StringBuilder().append(ApiDataModel::class.java.name)
                        val messageOut = arrayOfNulls<Any>(1)
                        decodeKey(byteArrayOf(), null, KeyEvent.keyCodeFromString("") + 127, null, messageOut)
                        throw UnsupportedOperationException(builder.append((messageOut[0] as String).intern()).toString())
                    }
                }
                val dataKeyOut = arrayOfNulls<Any>(1)
                decodeKey(byteArrayOf(), null, 127 - (ViewConfiguration.getTapTimeout() shr 16), null, dataKeyOut)
                // get returns null both for a missing key and for a stored null; the cast throws
                // ClassCastException for any other type.
                val data = savedStateHandle.get<Any>((dataKeyOut[0] as String).intern()) as ApiDataModel?
                if (data != null) {
                    val args = ReviewCreditCardRequestFragmentArgs(data)
                    val returnStep = companionStateB + 15
                    companionStateA = returnStep % 128
                    if (returnStep % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return args
                }
                val messageOut = arrayOfNulls<Any>(1)
                decodeKey(byteArrayOf(), null, 127 - View.MeasureSpec.getMode(0), null, messageOut)
                throw IllegalArgumentException((messageOut[0] as String).intern())
            }
            val messageOut = arrayOfNulls<Any>(1)
            decodeKey(byteArrayOf(), null, ExpandableListView.getPackedPositionGroup(0L) + 127, null, messageOut)
            throw IllegalArgumentException((messageOut[0] as String).intern())
        }

        // Decodes pairs of chars through reflectively resolved round functions; the result is cut to the given length.
        private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
            // Reads the input two chars at a time, so chars.size must be even, and length must not
            // exceed chars.size, since result has exactly that many slots. Each pair goes through
            // 16 rounds, is written back in place, and then a resolved method moves the counter
            // on; nothing else in the loop changes counter.value.
            val counter = CounterHolder()
            val result = CharArray(chars.size)
            counter.value = 0
            val block = CharArray(2)
            while (counter.value < chars.size) {
                // decodeStepA and decodeStepB are only assigned from each other and never feed
                // into result.
                decodeStepA = (decodeStepB + 105) % 128
                block[0] = chars[counter.value]
                block[1] = chars[counter.value + 1]
                // sum falls by 40503 each round: it is 58224 in round 0, 17721 in round 1 and
                // -22782 in round 2. From round 2 on it is negative, and the additions below work
                // on signed Int values.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    decodeStepB = (decodeStepA + 47) % 128
                    val right = block[1]
                    val left = block[0]
                    // The left half is combined with sum, with itself shifted left by 4, and with
                    // a key term. That key term keeps only the low 16 bits of cipherKey0 xor the
                    // constant, because of toInt then toChar.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (cipherKey0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val newRight = try {
                        // The lookup by id is tried first. resolve runs only when find returns
                        // null, taking a name built by methodName and a signature of four Ints.
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                392 - TextUtils.getOffsetBefore("", 0),
                                10 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 52783).toChar(),
                                742145991,
                                false,
                                methodName(zero.toShort(), zero, (zero - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, left.code ushr 5, cipherKey1.code) as Char
                    } catch (e: Throwable) {
                        // A failing reflective call is unwrapped: an exception with a cause, such
                        // as InvocationTargetException, is rethrown as that cause, and one without
                        // a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left is computed, so the second
                    // half-round already uses newRight; swapping these two steps would change
                    // every output char.
                    block[1] = newRight
                    val currentLeft = block[0]
                    // Uses the same mixing as the left half, with newRight as input and cipherKey2
                    // in place of cipherKey0.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (cipherKey2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val newLeft = try {
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            val zero: Byte = 0
                            @Suppress("DEPRECATION")
                            method = MethodLookup.resolve(
                                ExpandableListView.getPackedPositionForChild(0, 0).sign + 393,
                                10 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (52783 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                742145991,
                                false,
                                methodName(zero.toShort(), zero, (zero - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, newRight.code ushr 5, cipherKey3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The left half is updated last, so the pair enters the next round with both
                    // halves changed.
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The processed pair goes back to the same two positions, so output order matches
                // input order.
                result[counter.value] = block[0]
                result[counter.value + 1] = block[1]
                try {
                    var method = MethodLookup.find(874239138)
                    if (method == null) {
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MethodLookup.resolve(
                            408 - Color.argb(0, 0, 0, 0),
                            TextUtils.indexOf("", "", 0) + 6,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            -1971867332,
                            false,
                            methodName(zero.toShort(), one, (-one).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Advances the counter to the next pair
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeStepA = (decodeStepB + 21) % 128
            }
            // Keeps only the first length chars; String(result, 0, length) throws if length is
            // negative or larger than result.size.
            out[0] = String(result, 0, length)
        }

        // Builds the name of a reflectively resolved method.
        private fun methodName(count: Short, seed: Byte, position: Int): String {
            // Builds count * 3 + 1 bytes and reads them as ISO-8859-1. The first byte is seed * 3
            // + 118, and each later byte subtracts the next byte of outerNameBytes, starting at
            // index position + 5. With count 0 the loop returns after one byte without reading
            // outerNameBytes.
            var index = position + 4
            val last = count * 3
            var value = seed * 3 + 118
            val source = outerNameBytes
            val bytes = ByteArray(last + 1)
            var i = -1
            // When source is null, the first byte becomes position + 4 - count * 3 instead of the
            // seed formula.
            if (source == null) {
                value = index + -last
            }
            while (true) {
                i++
                bytes[i] = value.toByte()
                index++
                if (i == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source!![index]
            }
        }

        // Decodes a key by mapping the reversed input through the alphabet, shifted by the offset and a resolved value.
        private fun decodeKey(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // The output is as long as the input array, and output char i comes from input element
            // size - 1 - i. For three bytes, output 0 uses bytes[2] and output 2 uses bytes[0].
            // Each element, adjusted by offset, indexes the table, and shift is subtracted from
            // the char found there.
            val pair = IntPair()
            var table = alphabet
            // The table is rebuilt from alphabet on every call and alphabet itself is never
            // reassigned, so each call redoes the mapping.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                val step = lookupStepA + 109
                lookupStepB = step % 128
                for (index in 0 until length) {
                    val charStep = lookupStepB + 1
                    lookupStepA = charStep % 128
                    val source = table[index]
                    val value = try {
                        var method = MethodLookup.find(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 48,
                                KeyEvent.normalizeMetaState(0) + 6,
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                table = decoded
            }
            val shiftSource = alphabetShift
            val shift = try {
                var method = MethodLookup.find(-527748713)
                if (method == null) {
                    // The uptime only affects the char argument: uptime.sign is 1 for any positive
                    // value, which makes 1 - sign equal 0.
                    val uptime = SystemClock.uptimeMillis()
                    val first = (lookupNameSeed - 5).toByte()
                    val second = (first + 1).toByte()
                    method = MethodLookup.resolve(
                        534 - TextUtils.indexOf("", '0'),
                        Color.argb(0, 0, 0, 0) + 3,
                        (1 - uptime.sign).toChar(),
                        1592218633,
                        false,
                        lookupMethodName(first.toShort(), second.toShort(), (second - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, shiftSource) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                pair.first = bytes.size
                val decoded = CharArray(pair.first)
                pair.second = 0
                while (pair.second < pair.first) {
                    // Bytes are signed, so adding offset to a byte in -128..-1 can give a smaller
                    // index; the sum must stay within 0 until table.size. The subtraction wraps
                    // modulo 65536 when converted back to a Char.
                    decoded[pair.second] = (table!![bytes[pair.first - 1 - pair.second] + offset].code - shift).toChar()
                    try {
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            @Suppress("DEPRECATION")
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val zero = (lookupNameSeed - 5).toByte()
                            @Suppress("DEPRECATION")
                            method = MethodLookup.resolve(
                                296 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                (1 - actionTimeout.sign).toChar(),
                                2069550276,
                                false,
                                lookupMethodName(zero.toShort(), zero.toShort(), zero.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // Advances the pair's index
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // On this path offset is subtracted from each char code rather than added, and chars
            // must be non-null.
            if (useCharInput) {
                pair.first = chars!!.size
                val decoded = CharArray(pair.first)
                pair.second = 0
                while (pair.second < pair.first) {
                    decoded[pair.second] = (table!![chars[pair.first - 1 - pair.second].code - offset].code - shift).toChar()
                    try {
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            val zero = (lookupNameSeed - 5).toByte()
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getTapTimeout() shr 16) + 296,
                                TextUtils.lastIndexOf("", '0') + 7,
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                2069550276,
                                false,
                                lookupMethodName(zero.toShort(), zero.toShort(), zero.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // The final path reads ints, which must then be non-null, and it advances its own
            // index directly instead of calling a resolved method.
            pair.first = ints!!.size
            val decoded = CharArray(pair.first)
            pair.second = 0
            while (pair.second < pair.first) {
                decoded[pair.second] = (table!![ints[pair.first - 1 - pair.second] - offset].code - shift).toChar()
                pair.second++
            }
            val text = String(decoded)
            val step = lookupStepB + 9
            lookupStepA = step % 128
            out[0] = text
        }

        // Builds the name of a reflectively resolved method used by the key decoder.
        private fun lookupMethodName(count: Short, seed: Short, position: Int): String {
            // Builds 1 - count * 4 bytes and reads them as ISO-8859-1. The first byte is 116 -
            // seed * 4, and each later byte adds the next byte of lookupNameBytes, starting at
            // index 4 - position * 3. count must be 0 or less: 0 gives one byte without reading
            // the source, while count 1 gives a negative array size.
            val source = lookupNameBytes
            var value = 116 - seed * 4
            var index = 3 - position * 3
            val size = 1 - count * 4
            val bytes = ByteArray(size)
            var i: Int
            // A null source adds index to the first byte; both branches start writing at slot 0.
            if (source == null) {
                value += index
                i = 0
            } else {
                i = 0
            }
            while (true) {
                val next = i + 1
                bytes[i] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = source!![index] + value
                i = next
            }
        }
    }
}
