/*
 * Holds one nullable message argument for the QR scanner screen and converts it to and from a
 * Bundle or a SavedStateHandle under the NavArgs contract. The key names and the toString text are
 * not literal: each is produced at run time by decryptString or unscrambleString. Those helpers
 * write their output into a one-element array, which the caller then casts and interns. Most
 * methods also move the companion counters by a fixed amount modulo 128, so those values depend on
 * the order and number of earlier calls across all instances. The string helpers look up their
 * round functions through MethodLookup by integer id and build method names from the companion
 * byte arrays.
 */
package app.com.brd.ui.smartaccount.accountinfo.qrscanner

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * The default empty message matches the default that fromBundle and fromSavedStateHandle use when
 * the key is absent.
 */
class SAQrScannerFragmentArgs(
    message: String? = ""
) : NavArgs {

    /**
     * The getter returns the stored field unchanged and only moves stateCounter. It writes
     * stateCounter twice, first (boundaryState + 93) % 128 and then (boundaryState + 29) % 128, so
     * the second value is the one that remains. With boundaryState 0, stateCounter ends at 29.
     */
    val message: String? = message
        get() {
            val boundary = boundaryState
            stateCounter = (boundary + 93) % 128
            val value = field
            stateCounter = (boundary + 29) % 128
            return value
        }

    /**
     * Writes the message under a key built at run time. The key length is 7 minus the key repeat
     * delay shifted right by 16 bits, which is 7 while that delay is below 65536. The decrypted
     * key is interned, so equal key texts share one String instance.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        val keyLength = 7 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val decryptedDecodedResult0 = arrayOfNulls<Any>(1)
        decryptString(keyLength, charArrayOf(), decryptedDecodedResult0)
        bundle.putString((decryptedDecodedResult0[0] as java.lang.String).intern(), message)
        val step = boundaryState + 91
        stateCounter = step % 128
        return bundle
    }

    /**
     * Mirrors toBundle for a SavedStateHandle. The key length is 8 minus the sign of the scroll
     * friction: a positive friction gives 7, the same length toBundle uses, zero gives 8 and a
     * negative value gives 9.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val keyLength = 8 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val decryptedDecodedResult0 = arrayOfNulls<Any>(1)
        decryptString(keyLength, charArrayOf(), decryptedDecodedResult0)
        savedStateHandle.set((decryptedDecodedResult0[0] as java.lang.String).intern(), message)
        val step = boundaryState + 73
        stateCounter = step % 128
        return savedStateHandle
    }

    /**
     * Builds the text as a decrypted prefix, then the message, then a decrypted suffix. A null
     * message is appended as "null" by StringBuilder.append. The prefix length is 32 minus the
     * packed group position of 0L, and the suffix length is 1 plus the default scroll delay
     * shifted right by 16.
     */
    override fun toString(): String {
        val message = this.message
        val prefixLength = 32 - ExpandableListView.getPackedPositionGroup(0L)
        val decryptedDecodedResult0 = arrayOfNulls<Any>(1)
        decryptString(prefixLength, charArrayOf(), decryptedDecodedResult0)
        val prefix = (decryptedDecodedResult0[0] as java.lang.String).intern()
        val stringBuilder = StringBuilder(prefix).append(message)
        val suffixLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1
        val decryptedDecodedResult1 = arrayOfNulls<Any>(1)
        // Only the suffix passes encrypted chars, exactly one pair, so decryptString runs its
        // outer loop once for it.
        decryptString(suffixLength, charArrayOf('\u5626', '\u3418'), decryptedDecodedResult1)
        val result = stringBuilder.append((decryptedDecodedResult1[0] as java.lang.String).intern()).toString()
        // boundaryState takes (stateCounter + 89) % 128, and the parity of the unreduced sum picks
        // the branch below.
        val step = stateCounter + 89
        boundaryState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * A non-null message hashes as the String itself, so the result comes from String.hashCode.
     * The null case picks 1 or 0 from the parity of a second counter sum.
     */
    override fun hashCode(): Int {
        var counter = stateCounter
        val step = counter + 103
        boundaryState = step % 128
        val message = this.message
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        // Worked example with stateCounter 1: step is 104, which is even, and the null branch
        // computes 1 + 119 = 120, also even, so the result is 0.
        if (message == null) {
            counter += 119
            boundaryState = counter % 128
            return if (counter % 2 != 0) 1 else 0
        }
        return message.hashCode()
    }

    /**
     * Equality depends only on message, compared with Kotlin's null-safe !=, so two null messages
     * count as equal. The identity and type checks run first, and each exit moves one shared
     * counter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = stateCounter + 73
            boundaryState = step % 128
            return true
        }
        if (other !is SAQrScannerFragmentArgs) {
            val step = boundaryState + 35
            stateCounter = step % 128
            return false
        }
        if (this.message != other.message) {
            val step = boundaryState + 27
            stateCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    /**
     * Builds a new instance with the given message, which defaults to the current one. The
     * receiver is not changed; only stateCounter moves, to (boundaryState + 5) % 128.
     */
    fun copy(message: String? = this.message): SAQrScannerFragmentArgs {
        val args = SAQrScannerFragmentArgs(message)
        val step = boundaryState + 5
        stateCounter = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return args
    }

    /**
     * Destructuring accessor for message. It reads through the getter, so stateCounter moves there
     * as well as boundaryState here.
     */
    operator fun component1(): String? {
        val step = stateCounter + 117
        boundaryState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return message
    }

    /**
     * Holds the state shared by all instances: the counters updated modulo 128, the four char keys
     * read by decryptString, and the long, int and char keys read by unscrambleString.
     */
    companion object {
        // The counters below only drive the parity checks spread through this class.
        @Suppress("unused")
        private const val stringSeed = 108
        /**
         * Source bytes for decodeMethodName, which adds them to a running value one at a time.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private var callIndexA: Int = 0
        private var callIndexB: Int = 1
        /**
         * Every write to boundaryState and stateCounter is a sum reduced modulo 128, so both stay
         * within 0 to 127.
         */
        private var boundaryState: Int = 0
        private var stateCounter: Int = 1
        private var frameIndex: Int = 0
        private var creationState: Int = 1
        /**
         * These four keys are zero until initCharKeys runs from the init block. decryptString uses
         * charKeyA and charKeyC in its mixing terms and passes charKeyB and charKeyD as the fourth
         * argument of the round function.
         */
        private var charKeyA: Char = '\u0000'
        private var charKeyB: Char = '\u0000'
        private var charKeyC: Char = '\u0000'
        private var charKeyD: Char = '\u0000'

        @Suppress("unused")
        private const val lookupSeed = 99
        /**
         * Source bytes for decodeLookupName, which subtracts them where decodeMethodName adds.
         */
        private val lookupBytes: ByteArray = byteArrayOf()
        private var lookupCallIndexA: Int = 0
        private var lookupCallIndexB: Int = 1
        private var keyIndex: Int = 0
        private var keyStep: Int = 1
        /**
         * unscrambleString XORs longKey, intKey and charKey with one shared 64-bit constant before
         * folding them into every output char.
         */
        private var longKey: Long = 2271429035733102313L
        private var intKey: Int = -1873447299
        private var charKey: Char = '\u767d'

        /**
         * Runs once when the companion is initialized, after the fields above get their values, so
         * the char keys are set before any string helper reads them.
         */
        init {
            initCharKeys()
            val step = frameIndex + 113
            creationState = step % 128
        }

        private fun initCharKeys() {
            charKeyC = '\u9289'
            charKeyD = '\u1311'
            charKeyA = '\ud5e1'
            charKeyB = '\u1bea'
        }

        /**
         * Rebuilds the args from a Bundle. The class loader is set before the bundle is read, and
         * the key is checked with containsKey first. An absent key keeps the empty default, while
         * a present key can still yield null from getString. The presence key is unscrambled with
         * keyOffset 1339886518 minus makeMeasureSpec(0, 0).
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SAQrScannerFragmentArgs {
            var message: String? = ""
            bundle.setClassLoader(SAQrScannerFragmentArgs::class.java.classLoader)
            val maxVolume = AudioTrack.getMaxVolume()
            // The key char is 1 minus the sign of the maximum volume, so a positive maximum gives
            // char code 0.
            val keyChar = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val keyOffset = 1339886518 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val decryptedDecodedResult0 = arrayOfNulls<Any>(1)
            unscrambleString(charArrayOf(), charArrayOf(), keyChar, keyOffset, charArrayOf(), decryptedDecodedResult0)
            if (bundle.containsKey((decryptedDecodedResult0[0] as java.lang.String).intern())) {
                // For these zero arguments the resolved size is 0, the same key char the presence
                // check gets when the maximum volume is positive.
                val valueKeyChar = View.resolveSizeAndState(0, 0, 0).toChar()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // compareTo yields -1, 0 or 1, so the offset ranges from 1339886516 to 1339886518.
                // A positive timeout gives 1339886518.
                val valueKeyOffset = globalActionKeyTimeout.compareTo(0L) + 1339886517
                val decryptedDecodedResult1 = arrayOfNulls<Any>(1)
                unscrambleString(charArrayOf(), charArrayOf(), valueKeyChar, valueKeyOffset, charArrayOf(), decryptedDecodedResult1)
                message = bundle.getString((decryptedDecodedResult1[0] as java.lang.String).intern())
                // keyIndex is written here and again just below, so only (keyStep + 121) % 128
                // remains.
                val readStep = keyStep + 125
                keyIndex = readStep % 128
            }
            val args = SAQrScannerFragmentArgs(message)
            val step = keyStep + 121
            keyIndex = step % 128
            return args
        }

        /**
         * Follows fromBundle's flow for a SavedStateHandle. The stored value is read as Any and
         * cast to String?, so a value of any other type throws ClassCastException.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SAQrScannerFragmentArgs {
            var message: String? = ""
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // A positive clock reading makes compareTo return 1, so the key char code is 0.
            val keyChar = (elapsedRealtimeNanos.compareTo(0L) - 1).toChar()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // With data 0 the fraction is 0, so the offset is 1339886518.
            val keyOffset = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1339886518
            val decryptedDecodedResult0 = arrayOfNulls<Any>(1)
            unscrambleString(charArrayOf(), charArrayOf(), keyChar, keyOffset, charArrayOf(), decryptedDecodedResult0)
            if (savedStateHandle.contains((decryptedDecodedResult0[0] as java.lang.String).intern())) {
                val readStep = keyIndex + 29
                keyStep = readStep % 128
                // Both shifts give 0 while the tap timeout is below 65536 and the window touch
                // slop is below 256.
                val valueKeyChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                val valueKeyOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1339886518
                val decryptedDecodedResult1 = arrayOfNulls<Any>(1)
                unscrambleString(charArrayOf(), charArrayOf(), valueKeyChar, valueKeyOffset, charArrayOf(), decryptedDecodedResult1)
                message = savedStateHandle.get<Any>((decryptedDecodedResult1[0] as java.lang.String).intern()) as String?
            } else {
                // When the key is missing, keyStep still moves, but from a different step, so
                // later counter values depend on which branch ran.
                val missingStep = keyIndex + 71
                keyStep = missingStep % 128
            }
            val args = SAQrScannerFragmentArgs(message)
            val step = keyStep + 87
            keyIndex = step % 128
            return args
        }

        // Decrypts pairs of chars with reflectively resolved round functions; the text is stored in result[0].
        private fun decryptString(length: Int, encrypted: CharArray, result: Array<Any?>) {
            // holder.index is the loop cursor. No shown line increments it; it is moved only by
            // the reflective call made after each pair.
            val holder = CounterHolder()
            val decrypted = CharArray(encrypted.size)
            holder.index = 0
            val pair = CharArray(2)
            while (holder.index < encrypted.size) {
                val step = callIndexB + 27
                callIndexA = step % 128
                // delta starts at 58224 and drops by 40503 each round: round 0 uses 58224, round 1
                // uses 17721 and round 2 uses -22782.
                var delta = 58224
                var round: Int
                if (step % 2 != 0) {
                    pair[0] = encrypted[holder.index]
                    pair[1] = encrypted[holder.index % 0]
                    round = 1
                } else {
                    pair[0] = encrypted[holder.index]
                    pair[1] = encrypted[holder.index + 1]
                    round = 0
                }
                // Each round first replaces the right char from a mix of the left, then replaces
                // the left from a mix of the new right. Swapping the two calls would change every
                // result.
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Adds delta to the left code and XORs that with the left shifted by 4 plus
                    // the low 16 bits of charKeyA XOR a constant. toChar keeps only those 16 bits.
                    val firstMix = (left.code + delta) xor
                        ((left.code shl 4) + (charKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShift = left.code ushr 5
                    val firstKey = charKeyB
                    val newRight = try {
                        // getCached is tried first. Only when it returns null is the method
                        // resolved, by a name from decodeMethodName and four Int parameter types.
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(
                                392 - (Process.myPid() shr 22),
                                10 - (ViewConfiguration.getTouchSlop() shr 8),
                                (AndroidCharacter.getMirror('0').code + 52735).toChar(),
                                742145991,
                                false,
                                decodeMethodName(zero.toShort(), one.toShort(), (-one).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, firstMix, firstShift, firstKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown by the invoked method in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val leftAgain = pair[0]
                    val secondMix = (newRight.code + delta) xor
                        ((newRight.code shl 4) + (charKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShift = newRight.code ushr 5
                    val secondKey = charKeyD
                    val newLeft = try {
                        // This uses the same cache id as the first half, and for usual pid and
                        // touch slop the resolve arguments also evaluate the same: 392, 10 and
                        // char 52783.
                        var method: Any? = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(
                                View.resolveSize(0, 0) + 392,
                                Color.rgb(0, 0, 0) + 16777226,
                                (Color.green(0) + 52783).toChar(),
                                742145991,
                                false,
                                decodeMethodName(zero.toShort(), one.toShort(), (-one).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, leftAgain.code, secondMix, secondShift, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    delta -= 40503
                    round++
                }
                // The pair is written back at the cursor and the slot after it, so the encrypted
                // array must have an even length.
                decrypted[holder.index] = pair[0]
                decrypted[holder.index + 1] = pair[1]
                // Passes the holder twice. This is the step that moves holder.index forward, and
                // without it the outer loop would not advance.
                try {
                    var method: Any? = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val zero: Byte = 0
                        val same = zero
                        method = MethodLookup.resolve(
                            KeyEvent.getDeadChar(0, 0) + 408,
                            Color.green(0) + 6,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            -1971867332,
                            false,
                            decodeMethodName(zero.toShort(), same.toShort(), (same - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, so length must not exceed the encrypted size.
            val decoded = String(decrypted, 0, length)
            val endStep = callIndexB + 25
            callIndexA = endStep % 128
            if (endStep % 2 != 0) {
                throw NullPointerException()
            }
            // Callers read result[0] and cast it to String, so the array needs at least one slot.
            result[0] = decoded
        }

        // Builds a method name from encodedBytes for the reflective lookup.
        private fun decodeMethodName(offset: Short, seed: Short, start: Int): String {
            // For offset 0 the output holds one byte and last is 0. The loop then stores value,
            // 121 minus three times seed, and returns before reading source. Longer output reads
            // n-1 source bytes, the first at start + 5.
            var position = start + 4
            val doubled = offset * 2
            var value = 121 - seed * 3
            val source = encodedBytes
            val output = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                value = position + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                output[index] = value.toByte()
                position++
                val next = index + 1
                if (index == last) {
                    return String(output, Charsets.ISO_8859_1)
                }
                value += source[position]
                index = next
            }
        }

        // Decrypts a key string through a reflectively resolved keystream; the text is stored in result[0].
        private fun unscrambleString(
            seed: CharArray,
            encrypted: CharArray,
            xorChar: Char,
            offset: Int,
            table: CharArray,
            result: Array<Any?>,
        ) {
            // seed and table are copied first, so the key updates below never change the caller's
            // arrays.
            val holder = CharIntHolder()
            val seedLength = seed.size
            val keys = CharArray(seedLength)
            val tableLength = table.size
            val mixTable = CharArray(tableLength)
            System.arraycopy(seed, 0, keys, 0, seedLength)
            System.arraycopy(table, 0, mixTable, 0, tableLength)
            // Only keys[0] is XORed with xorChar and only mixTable[2] is offset, so seed needs at
            // least one char and table at least three.
            keys[0] = (keys[0].code xor xorChar.code).toChar()
            // offset.toChar() keeps the low 16 bits, so only offset modulo 65536 matters, and the
            // sum is cut to 16 bits again.
            mixTable[2] = (mixTable[2].code + offset.toChar().code).toChar()
            val encryptedLength = encrypted.size
            val decrypted = CharArray(encryptedLength)
            holder.index = 0
            while (holder.index < encryptedLength) {
                val step = lookupCallIndexB + 109
                lookupCallIndexA = step % 128
                // tableIndex and keyPosition come from two lookups on the holder. They pick the
                // table slot that is read and the key slot that is replaced in this step.
                val tableIndex = try {
                    var method: Any? = MethodLookup.getCached(-616750766)
                    if (method == null) {
                        val zero: Byte = 0
                        val same = zero
                        method = MethodLookup.resolve(
                            View.resolveSize(0, 0) + 362,
                            KeyEvent.getDeadChar(0, 0) + 6,
                            (48927 - KeyEvent.normalizeMetaState(0)).toChar(),
                            1699824844,
                            false,
                            decodeLookupName(zero, same.toShort(), (same.toInt() or 0xe).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyPosition = try {
                    var method: Any? = MethodLookup.getCached(-2127209001)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodLookup.resolve(
                            TextUtils.getTrimmedLength("") + 60,
                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 43248).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // holder.index % 4 means keys must hold at least four chars. The product is passed
                // along with the table char and the holder to the next call.
                val keyMix = keys[holder.index % 4].code * 32718
                val tableChar = mixTable[tableIndex]
                try {
                    var method: Any? = MethodLookup.getCached(1900689338)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val zero: Byte = 0
                        val same = zero
                        method = MethodLookup.resolve(
                            373 - ImageFormat.getBitsPerPixel(0),
                            uptimeMillis.compareTo(0L) + 5,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 58975).toChar(),
                            -819572188,
                            false,
                            decodeLookupName(zero, same.toShort(), same.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, keyMix, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val positionMix = keys[keyPosition].code * 32718
                val tableCharAgain = mixTable[tableIndex]
                val mixed = try {
                    var method: Any? = MethodLookup.getCached(622277679)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val zero: Byte = 0
                        val same = zero
                        method = MethodLookup.resolve(
                            449 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            TextUtils.getOffsetBefore("", 0) + 6,
                            (59490 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            -1686416975,
                            false,
                            decodeLookupName(zero, same.toShort(), (same + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, positionMix, tableCharAgain.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char comes from the table char at tableIndex but is stored at
                // keyPosition.
                mixTable[keyPosition] = mixed
                // holder.value is read after the three holder calls and replaces the key at
                // keyPosition, so later chars see the updated key.
                keys[keyPosition] = holder.value
                // Each output char is the encrypted char XOR the new key, XORed with terms from
                // longKey, intKey and charKey. The final toChar keeps only the low 16 bits.
                decrypted[holder.index] = (
                    (encrypted[holder.index].code xor keys[keyPosition].code).toLong()
                        xor (longKey xor 0x44faa26c9055767dL)
                        xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                // Unlike decryptString, this loop advances its own cursor, one char per step.
                holder.index++
            }
            val decoded = String(decrypted)
            val endStep = lookupCallIndexB + 47
            lookupCallIndexA = endStep % 128
            if (endStep % 2 != 0) {
                throw NullPointerException()
            }
            result[0] = decoded
        }

        // Builds a method name from lookupBytes for the reflective lookup.
        private fun decodeLookupName(start: Byte, offset: Short, seed: Short): String {
            // With start 0 the output is one byte and last is 0, so only the initial value, 66
            // plus four times seed, is written and source is never read. The callers pass seeds
            // 14, 0 and 1.
            val tripled = start * 3
            val source = lookupBytes
            var position = offset * 3 + 4
            var value = seed * 4 + 66
            val output = ByteArray(1 - tripled)
            val last = 0 - tripled
            var index: Int
            if (source == null) {
                index = 0
                position++
                value += -last
            } else {
                index = 0
            }
            while (true) {
                output[index] = value.toByte()
                // The index is checked before the next source byte is subtracted, so a result of n
                // bytes reads n-1 bytes, the first at offset * 3 + 4.
                if (index == last) {
                    return String(output, Charsets.ISO_8859_1)
                }
                index++
                val change = -source[position]
                position++
                value += change
            }
        }
    }
}
