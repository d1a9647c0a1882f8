/*
 * Holds one ATMCard.Card as navigation arguments and converts it to and from a Bundle or a
 * SavedStateHandle under a single string key. Keys and error-message parts are built at run time
 * rather than stored as literals. The instance members call Internals.decodeString, which reads
 * encodedChars and passes each character through helper methods found via MethodLookup. fromBundle
 * and fromSavedStateHandle use the companion's own decodeString over key and table arrays. Writing
 * prefers Parcelable, then Serializable, and otherwise throws UnsupportedOperationException;
 * reading requires the key to be present and its value non-null, or throws
 * IllegalArgumentException. Most members also step counter pairs kept below 128 in Internals or in
 * the companion.
 */
package app.com.brd.ui.account.cardmanagement.debitcardchannelmanagement

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.accountmodels.ATMCard
import app.reflect.CharIntHolder
import app.reflect.IntHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor parameter is kept only in storedCard, which is a val. Every accessor, conversion
 * and comparison reads that field, and copy builds a new instance instead of changing this one.
 */
class DebitCardSettingFragmentArgs(card: ATMCard.Card) : NavArgs {
    private val storedCard: ATMCard.Card = card

    /**
     * Returns storedCard. Around the read it steps flowCounterB from flowCounterA, then
     * flowCounterA from flowCounterB. With flowCounterA at 0, flowCounterB becomes 29 and then
     * flowCounterA becomes 50.
     */
    val card: ATMCard.Card
        get() {
            // The counters start at 0 and 1 and only ever have small positive amounts added before
            // % 128, so they stay within 0..127.
            val counter = Internals.flowCounterA + 29
            Internals.flowCounterB = counter % 128
            val card = storedCard
            val next = Internals.flowCounterB + 21
            Internals.flowCounterA = next % 128
            if (next % 2 != 0) {
                96 / 0
            }
            return card
        }

    /**
     * Puts storedCard into a fresh Bundle under the key that Internals.decodeString writes into a
     * one-element array. The Parcelable test comes first, so a card type that implements both
     * Parcelable and Serializable is stored with putParcelable.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The test is made on the class, not on the instance. Every call therefore takes the same
        // branch for a given build of ATMCard.Card.
        if (Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            val counter = Internals.flowCounterA + 119
            Internals.flowCounterB = counter % 128
            val card = this.storedCard
            val key = arrayOfNulls<Any>(1)
            // decodeString fills key[0]. The first and third arguments are the offset into
            // encodedChars and the number of characters read, both computed from platform calls.
            Internals.decodeString(
                TextUtils.indexOf("", "", 0),
                Color.alpha(0).toChar(),
                4 - (ViewConfiguration.getEdgeSlop() shr 16),
                key
            )
            // intern() returns the canonical String for the decoded text, so repeated calls use
            // one key instance. The cast to Parcelable is sound only because of the class check
            // above.
            bundle.putParcelable((key[0] as String).intern(), card as Parcelable)
            val next = Internals.flowCounterA + 19
            Internals.flowCounterB = next % 128
            return bundle
        }
        // Reached only when ATMCard.Card does not implement Parcelable.
        if (Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            val counter = Internals.flowCounterA + 93
            Internals.flowCounterB = counter % 128
            val card = this.storedCard
            val key = arrayOfNulls<Any>(1)
            // The branch depends on the parity of counter. The two decodeString calls pass
            // different offset, key and length expressions.
            if (counter % 2 == 0) {
                // elapsedRealtimeNanos is reduced to its sign, -1, 0 or 1, and that sign selects
                // the shift applied to -1 for the offset.
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                Internals.decodeString(
                    -1 shl (if (elapsedRealtimeNanos < 1L) -1 else if (elapsedRealtimeNanos == 1L) 0 else 1),
                    KeyEvent.normalizeMetaState(1).toChar(),
                    ViewConfiguration.getJumpTapTimeout() * 8 + 5,
                    key
                )
            } else {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                Internals.decodeString(
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1,
                    KeyEvent.normalizeMetaState(0).toChar(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
                    key
                )
            }
            // The cast to Serializable relies on the class check on this branch.
            bundle.putSerializable((key[0] as String).intern(), card as Serializable)
            return bundle
        }
        // Neither interface applies. The message is the card class name with a decoded suffix
        // appended.
        val suffix = arrayOfNulls<Any>(1)
        Internals.decodeString(
            4 - KeyEvent.keyCodeFromString(""),
            (58473 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
            TextUtils.indexOf("", "", 0, 0) + 62,
            suffix
        )
        throw UnsupportedOperationException(ATMCard.Card::class.java.name + (suffix[0] as String).intern())
    }

    /**
     * Mirrors toBundle but stores through SavedStateHandle.set. It uses the same
     * Parcelable-then-Serializable order and fails the same way when neither interface applies.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            val counter = Internals.flowCounterA + 83
            Internals.flowCounterB = counter % 128
            val card = this.storedCard
            val key = arrayOfNulls<Any>(1)
            // As in toBundle, the parity of counter picks between two decodeString calls with
            // different argument expressions.
            if (counter % 2 == 0) {
                Internals.decodeString(
                    ViewConfiguration.getScrollDefaultDelay() shr 52,
                    (ViewConfiguration.getMinimumFlingVelocity() / 33).toChar(),
                    ViewConfiguration.getScrollDefaultDelay() * 114 + 5,
                    key
                )
            } else {
                Internals.decodeString(
                    ViewConfiguration.getScrollDefaultDelay() shr 16,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    4 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    key
                )
            }
            // The value is stored as a Parcelable under the interned decoded key.
            savedStateHandle.set((key[0] as String).intern(), card as Parcelable)
            return savedStateHandle
        }
        if (Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
            val counter = Internals.flowCounterA + 93
            Internals.flowCounterB = counter % 128
            val card = this.storedCard
            val key = arrayOfNulls<Any>(1)
            Internals.decodeString(
                Gravity.getAbsoluteGravity(0, 0),
                Color.argb(0, 0, 0, 0).toChar(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
                key
            )
            // Reached only when the type is Serializable but not Parcelable.
            savedStateHandle.set((key[0] as String).intern(), card as Serializable)
            return savedStateHandle
        }
        // The message is built from the class name plus a decoded suffix, as in toBundle.
        val suffix = arrayOfNulls<Any>(1)
        Internals.decodeString(
            4 - (ViewConfiguration.getLongPressTimeout() shr 16),
            ((ViewConfiguration.getLongPressTimeout() shr 16) + 58473).toChar(),
            61 - Process.getGidForName(""),
            suffix
        )
        throw UnsupportedOperationException(ATMCard.Card::class.java.name + (suffix[0] as String).intern())
    }

    /**
     * Builds a decoded prefix, then the card, then a decoded suffix. The card contributes through
     * its own toString via StringBuilder.append.
     */
    override fun toString(): String {
        val card = this.storedCard
        val prefix = arrayOfNulls<Any>(1)
        Internals.decodeString(
            AndroidCharacter.getMirror('0').code + 18,
            (51198 - View.resolveSize(0, 0)).toChar(),
            34 - View.getDefaultSize(0, 0),
            prefix
        )
        val builder = StringBuilder((prefix[0] as String).intern()).append(card)
        // minVolume and currentThreadTimeMillis are reduced to their signs and used as
        // decodeString arguments. With minVolume 0.0f the offset is 100, and with a thread time of
        // 0 or more the length is 1.
        val minVolume = AudioTrack.getMinVolume()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val suffix = arrayOfNulls<Any>(1)
        Internals.decodeString(
            100 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            (TextUtils.indexOf("", "", 0) + 42202).toChar(),
            if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1,
            suffix
        )
        // Only the final string is returned; the counter step after it does not change the result.
        val result = builder.append((suffix[0] as String).intern()).toString()
        val counter = Internals.flowCounterA + 33
        Internals.flowCounterB = counter % 128
        return result
    }

    /**
     * Returns storedCard.hashCode(). The counter updates before and after do not affect the value.
     */
    override fun hashCode(): Int {
        val counter = Internals.flowCounterA + 29
        Internals.flowCounterB = counter % 128
        val hashCode = storedCard.hashCode()
        val next = Internals.flowCounterA + 49
        Internals.flowCounterB = next % 128
        return hashCode
    }

    /**
     * Identity is checked first. Otherwise only another DebitCardSettingFragmentArgs can match,
     * and when the two cards are equal by ATMCard.Card.equals the result is true.
     */
    override fun equals(other: Any?): Boolean {
        var counter = Internals.flowCounterB
        val next = counter + 9
        Internals.flowCounterA = next % 128
        if (next % 2 != 0) {
            89 / 0
            if (this === other) {
                counter += 3
                Internals.flowCounterA = counter % 128
                return true
            }
        } else if (this === other) {
            counter += 3
            Internals.flowCounterA = counter % 128
            return true
        }
        // The is-check smart-casts other, which gives access to its private storedCard.
        if (other !is DebitCardSettingFragmentArgs) {
            return false
        }
        if (storedCard == other.storedCard) {
            return true
        }
        val last = Internals.flowCounterA + 19
        Internals.flowCounterB = last % 128
        return last % 2 == 0
    }

    /**
     * The default argument reuses this instance's card. copy() with no argument therefore returns
     * a new wrapper around the same card object.
     */
    fun copy(card: ATMCard.Card = this.storedCard): DebitCardSettingFragmentArgs {
        val args = DebitCardSettingFragmentArgs(card)
        val counter = Internals.flowCounterA + 119
        Internals.flowCounterB = counter % 128
        if (counter % 2 == 0) {
            65 / 0
        }
        return args
    }

    /**
     * Supports destructuring such as val (card) = args, returning storedCard after stepping
     * flowCounterA from flowCounterB.
     */
    operator fun component1(): ATMCard.Card {
        val counter = Internals.flowCounterB + 41
        Internals.flowCounterA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return storedCard
    }

    // State and string decoding shared by the instance members.
    private object Internals {
        /**
         * lateinit: assigned by initCipher from the object's init block. That happens on first
         * access to Internals, before any decodeString call can read it.
         */
        lateinit var encodedChars: CharArray
        /**
         * Passed unchanged to the second helper call for every decoded character.
         */
        var cipherKey = 0L
        /**
         * Read by decodeName as the increments between bytes. This happens only when seed is above
         * 0.
         */
        val nameBytes = byteArrayOf()
        val nameSeed = 7

        /**
         * Three counter pairs, each reduced modulo 128. decodeString updates the decode pair, the
         * outer class's members update the flow pair, and the init block updates the init pair.
         */
        var decodeCounterA = 0
        var decodeCounterB = 1
        var flowCounterA = 0
        var flowCounterB = 1
        var initCounterA = 0
        var initCounterB = 1

        /**
         * Runs once, when Internals is first touched. Its first step sets encodedChars and
         * cipherKey.
         */
        init {
            initCipher()
            val counter = initCounterB + 79
            initCounterA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Replaces both fields. Calling it after init would change the table and key used by every
         * later decodeString call.
         */
        fun initCipher() {
            encodedChars = charArrayOf()
            cipherKey = -6424487707596035638L
        }

        // Builds the name of a reflectively resolved helper method.
        fun decodeName(seed: Int, offset: Short, start: Short): String {
            var index = offset * 4 + 4
            val last = seed * 2
            val source = nameBytes
            var value = start * 2 + 105
            val bytes = ByteArray(last + 1)
            var position = -1
            if (source == null) {
                value = index + value
                index++
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked with 0xFF, so bytes 128..255 become chars U+0080..U+00FF
                    // instead of negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // The first addition reads index offset * 4 + 4; index then moves up by one per
                // byte.
                value += source[index]
                index++
            }
        }

        // Decodes a string from the encoded table, storing it in result[0].
        fun decodeString(offset: Int, key: Char, length: Int, result: Array<Any?>) {
            val holder = IntHolder()
            val decoded = LongArray(length)
            holder.index = 0
            val counter = decodeCounterA + 5
            decodeCounterB = counter % 128
            // offset + position must stay inside encodedChars, or the read throws
            // ArrayIndexOutOfBoundsException. The loop has no step for holder.index other than the
            // third helper call.
            while (holder.index < length) {
                val position = holder.index
                val encoded = encodedChars[offset + position]
                val mapped = try {
                    // cachedMethod is tried first, and loadMethod runs only on a miss. Its
                    // argument expressions, including decodeName, are evaluated only then.
                    var method: Any? = MethodLookup.cachedMethod(-723015336)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            111 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                            View.MeasureSpec.getMode(0).toChar(),
                            1787546822,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (th: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException.
                    // Rethrowing th.cause passes the helper's own exception up, falling back to th
                    // when there is no cause.
                    throw th.cause ?: th
                }
                val index = position.toLong()
                val cipher = cipherKey
                // The four arguments are boxed to match the Long, Long, Long, Int parameter list
                // given to loadMethod.
                val transformed = try {
                    var method: Any? = MethodLookup.cachedMethod(-1106379734)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLookup.loadMethod(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 534,
                            3 - View.getDefaultSize(0, 0),
                            (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                            6396340,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mapped, index, cipher, key.code) as Long
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                // Filling decoded completely before any chars are built lets the second pass read
                // all values by index.
                decoded[position] = transformed
                try {
                    var method: Any? = MethodLookup.cachedMethod(-1087935850)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.loadMethod(
                            -16776802 - Color.rgb(0, 0, 0),
                            10 - View.combineMeasuredStates(0, 0),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            21696264,
                            false,
                            decodeName(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            val chars = CharArray(length)
            // Resets holder.index so the second pass walks the same positions from 0.
            holder.index = 0
            while (holder.index < length) {
                val next = decodeCounterB + 87
                decodeCounterA = next % 128
                // toInt().toChar() keeps only the low 16 bits of each Long. For example, 0x10041
                // becomes U+0041.
                chars[holder.index] = decoded[holder.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.cachedMethod(-1087935850)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            TextUtils.indexOf("", "", 0, 0) + 414,
                            16777226 + Color.rgb(0, 0, 0),
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            21696264,
                            false,
                            decodeName(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // Callers read result[0] and cast it to String, so this assignment must always happen
            // for them to proceed.
            result[0] = String(chars)
        }
    }

    companion object {
        /**
         * These fields are separate from Internals. Only fromBundle, fromSavedStateHandle and the
         * companion's decodeString and decodeName read or update them.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed = 182
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1
        /**
         * longKey, intKey and charKey are each XORed with the same 64-bit constant inside
         * decodeString. The narrowing casts there keep only part of each result.
         */
        private var longKey = 4970463725918451325L
        private var intKey = -2064959982
        private var charKey = '\u767d'

        @JvmStatic
        fun fromBundle(bundle: Bundle): DebitCardSettingFragmentArgs {
            val counter = flowCounterB + 19
            flowCounterA = counter % 128
            bundle.classLoader = DebitCardSettingFragmentArgs::class.java.classLoader
            val key = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf(),
                (51177 - Process.getGidForName("")).toChar(),
                TextUtils.getTrimmedLength(""),
                charArrayOf(),
                key
            )
            // A missing key and a null value both end in IllegalArgumentException, each with its
            // own decoded message.
            if (bundle.containsKey((key[0] as String).intern())) {
                // The card type must be Parcelable or Serializable to be read back. Otherwise the
                // failure matches the one toBundle throws.
                if (!Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java) && !Serializable::class.java.isAssignableFrom(
                        ATMCard.Card::class.java
                    )
                ) {
                    val suffix = arrayOfNulls<Any>(1)
                    decodeString(
                        charArrayOf(),
                        charArrayOf(),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        ViewConfiguration.getFadingEdgeLength() shr 16,
                        charArrayOf(),
                        suffix
                    )
                    throw UnsupportedOperationException(
                        ATMCard.Card::class.java.name + (suffix[0] as String).intern()
                    )
                }
                val cardKey = arrayOfNulls<Any>(1)
                decodeString(
                    charArrayOf(),
                    charArrayOf(),
                    (51178 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                    ViewConfiguration.getWindowTouchSlop() shr 8,
                    charArrayOf(),
                    cardKey
                )
                // bundle.get returns the raw value. The cast to ATMCard.Card? accepts null but
                // throws ClassCastException if another non-null type sits under the key.
                val card1 = bundle.get((cardKey[0] as String).intern()) as ATMCard.Card?
                if (card1 != null) {
                    // Only this path returns normally; it steps flowCounterA from flowCounterB
                    // first.
                    val args = DebitCardSettingFragmentArgs(card1)
                    val next = flowCounterB + 7
                    flowCounterA = next % 128
                    return args
                }
                val message = arrayOfNulls<Any>(1)
                decodeString(
                    charArrayOf(),
                    charArrayOf(),
                    (44376 - TextUtils.indexOf("", '0')).toChar(),
                    ViewConfiguration.getKeyRepeatDelay() shr 16,
                    charArrayOf(),
                    message
                )
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // Reached when the bundle lacks the key entirely.
            val message = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf(),
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                -1865925315 - View.resolveSize(0, 0),
                charArrayOf(),
                message
            )
            throw IllegalArgumentException((message[0] as String).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DebitCardSettingFragmentArgs {
            val counter = flowCounterA + 15
            flowCounterB = counter % 128
            val key = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf(),
                (51178 - KeyEvent.normalizeMetaState(0)).toChar(),
                Color.red(0),
                charArrayOf(),
                key
            )
            if (savedStateHandle.contains((key[0] as String).intern())) {
                // The exception is thrown only when the type is neither Parcelable nor
                // Serializable. The counter step runs only when it is not Parcelable.
                if (!Parcelable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
                    val next = flowCounterA + 71
                    flowCounterB = next % 128
                    if (!Serializable::class.java.isAssignableFrom(ATMCard.Card::class.java)) {
                        val suffix = arrayOfNulls<Any>(1)
                        decodeString(
                            charArrayOf(),
                            charArrayOf(),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            ViewConfiguration.getLongPressTimeout() shr 16,
                            charArrayOf(),
                            suffix
                        )
                        throw UnsupportedOperationException(
                            ATMCard.Card::class.java.name + (suffix[0] as String).intern()
                        )
                    }
                }
                // The sign of zoomControlsTimeout, -1, 0 or 1, is added to the mask character for
                // the card key.
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val cardKey = arrayOfNulls<Any>(1)
                decodeString(
                    charArrayOf(),
                    charArrayOf(),
                    ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 51177).toChar(),
                    ViewConfiguration.getLongPressTimeout() shr 16,
                    charArrayOf(),
                    cardKey
                )
                val card1: ATMCard.Card? = savedStateHandle.get<ATMCard.Card>((cardKey[0] as String).intern())
                // A present key whose value is null falls through to the IllegalArgumentException
                // below.
                if (card1 != null) {
                    return DebitCardSettingFragmentArgs(
                        card1
                    )
                }
                val message = arrayOfNulls<Any>(1)
                decodeString(
                    charArrayOf(),
                    charArrayOf(),
                    (AndroidCharacter.getMirror('0').code + 35855).toChar(),
                    -1988821916 + TextUtils.indexOf("", '0', 0, 0),
                    charArrayOf(),
                    message
                )
                throw IllegalArgumentException((message[0] as String).intern())
            }
            // Reached when the handle does not contain the key.
            val message = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                KeyEvent.normalizeMetaState(0) - 1865925315,
                charArrayOf(),
                message
            )
            throw IllegalArgumentException((message[0] as String).intern())
        }

        // Decodes the input characters with the given keys, storing the string in result[0].
        private fun decodeString(
            keyChars: CharArray,
            input: CharArray,
            mask: Char,
            shift: Int,
            table: CharArray,
            result: Array<Any?>
        ) {
            // Copies keyChars and table so the caller's arrays stay unchanged. It applies mask to
            // keys[0] and shift to values[2], then, per input character, updates keys and values
            // through helpers and XORs the input with the updated key and the three companion
            // keys.
            val holder = CharIntHolder()
            val keyLength = keyChars.size
            val keys = CharArray(keyLength)
            val tableLength = table.size
            val values = CharArray(tableLength)
            // Only the local copies keys and values are modified from here on.
            System.arraycopy(keyChars, 0, keys, 0, keyLength)
            System.arraycopy(table, 0, values, 0, tableLength)
            keys[0] = (keys[0].code xor mask.code).toChar()
            values[2] = (values[2].code + shift).toChar()
            val outputLength = input.size
            val output = CharArray(outputLength)
            holder.index = 0
            val counter = decodeCounterA + 49
            decodeCounterB = counter % 128
            // holder carries the index, and holder.value after the third helper call. Each step
            // reads both.
            while (holder.index < outputLength) {
                val next = decodeCounterB + 83
                decodeCounterA = next % 128
                val first = try {
                    var method: Any? = MethodLookup.cachedMethod(-616750766)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 363,
                            6 - ExpandableListView.getPackedPositionType(0L),
                            (48927 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            1699824844,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                val second = try {
                    var method: Any? = MethodLookup.cachedMethod(-2127209001)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodLookup.loadMethod(
                            60 - Color.argb(0, 0, 0, 0),
                            7 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            (ExpandableListView.getPackedPositionType(0L) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                // holder.index % 4 cycles through the first four key chars. For example, index 5
                // reads keys[1].
                val product = keys[holder.index % 4].code * 32718
                val firstValue = values[first]
                try {
                    var method: Any? = MethodLookup.cachedMethod(1900689338)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodLookup.loadMethod(
                            375 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 58976).toChar(),
                            -819572188,
                            false,
                            decodeName(0, 0, 14),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, product, firstValue.code)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                val secondProduct = keys[second].code * 32718
                val secondValue = values[first]
                val replaced = try {
                    var method: Any? = MethodLookup.cachedMethod(622277679)
                    if (method == null) {
                        method = MethodLookup.loadMethod(
                            TextUtils.indexOf("", "") + 448,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                            (Color.green(0) + 59491).toChar(),
                            -1686416975,
                            false,
                            decodeName(0, 0, 13),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, secondProduct, secondValue.code) as Char
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                // values[second] and keys[second] are overwritten on every step, so each output
                // character depends on all earlier steps.
                values[second] = replaced
                keys[second] = holder.value
                // Each XOR operand is widened to Long. The intKey and charKey terms are narrowed
                // through toInt, and toChar for charKey, before the XOR, and the final
                // toInt().toChar() keeps the low 16 bits.
                output[holder.index] = (input[holder.index].code.toLong() xor
                        keys[second].code.toLong() xor
                        (longKey xor 0x44FAA26C9055767DL) xor
                        (intKey.toLong() xor 0x44FAA26C9055767DL).toInt().toLong() xor
                        (charKey.code.toLong() xor 0x44FAA26C9055767DL).toInt().toChar().code.toLong()).toInt().toChar()
                // The only increment of holder.index in this loop.
                holder.index++
            }
            // Callers cast result[0] to String and intern it.
            result[0] = String(output)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeName(seed: Int, offset: Int, start: Short): String {
            var value = 122 - start * 4
            val source = nameBytes
            val scaled = offset * 3
            var index = 3 - seed * 2
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                value = -value + last
                position = -1
            }
            while (true) {
                index++
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // When further bytes are built, each one subtracts nameBytes[index] from the
                // previous value. index is incremented before use, so the first read is at 4 -
                // seed * 2.
                value = -source[index] + value
            }
        }
    }
}
