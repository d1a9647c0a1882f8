/*
 * Carries one ChequeSession as the navigation argument of the cheque front image screen and
 * converts it to and from a Bundle or a SavedStateHandle. Writes store the session as Parcelable
 * if ChequeSession implements Parcelable, otherwise as Serializable, and throw
 * UnsupportedOperationException when it implements neither; reads check that the key is present
 * and the value is non-null, and throw IllegalArgumentException otherwise. No key or message text
 * is a literal: each is built at call time by decodeInto (from charTable and keySeed) or
 * decodeText (from lookupChars and lookupKey), which put the String into a one-element array. Both
 * decoders call static methods looked up by id through MethodLookup, and the companion counters
 * are shared static state that most calls step modulo 128. The companion init runs initTables
 * before any decodeInto call can read the lateinit charTable.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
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
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import app.reflect.IntHolder
import app.reflect.IntPair
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Holds a single ChequeSession; equals, hashCode and copy all work on that one value, as a data
 * class over one property would.
 */
class FragmentChequeFrontArgs(
    chequeSession: ChequeSession
) : NavArgs {

    /**
     * Backing value read by every conversion and comparison in the class; the public chequeSession
     * getter returns this same reference.
     */
    private val session: ChequeSession = chequeSession

    /**
     * Besides returning session, the getter moves frameMark twice from one frameCursor snapshot,
     * so the value left is (frameCursor + 25) % 128; with frameCursor 0 it is first set to 53,
     * then to 25.
     */
    val chequeSession: ChequeSession
        get() {
            val cursor = frameCursor
            val step = cursor + 53
            frameMark = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val value = session
            val next = cursor + 25
            frameMark = next % 128
            return value
        }

    /**
     * Writes the session under one decoded key; the Parcelable test comes first, so a
     * ChequeSession that implements both interfaces is stored as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)) {
            val out = arrayOfNulls<Any>(1)
            // decodeInto returns its text through out[0] instead of a return value, so the array
            // must be read only after the call.
            decodeInto(
                1 - AudioTrack.getMaxVolume().compareTo(0.0f),
                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 14,
                out
            )
            // The cast cannot fail here because the isAssignableFrom test above already showed
            // that ChequeSession implements Parcelable.
            result.putParcelable((out[0] as String).intern(), session as Parcelable)
            val step = frameCursor + 97
            frameMark = step % 128
            return result
        }
        // Used only when ChequeSession is not Parcelable; the session is then stored through
        // putSerializable under a decoded key.
        if (Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
            val step = frameCursor + 23
            frameMark = step % 128
            val out = arrayOfNulls<Any>(1)
            decodeInto(
                ViewConfiguration.getMaximumFlingVelocity() shr 16,
                TextUtils.getOffsetBefore("", 0).toChar(),
                12 - TextUtils.lastIndexOf("", '0', 0, 0),
                out
            )
            result.putSerializable((out[0] as String).intern(), session as Serializable)
            return result
        }
        // When neither interface applies, the exception message is the class name followed by a
        // decoded suffix, so the failing type appears in the message.
        val name = ChequeSession::class.java.name
        val builder = StringBuilder().append(name)
        val out = arrayOfNulls<Any>(1)
        decodeInto(
            12 - TextUtils.lastIndexOf("", '0', 0),
            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
            ExpandableListView.getPackedPositionType(0L) + 62,
            out
        )
        throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
    }

    /**
     * Follows the same Parcelable-then-Serializable order as toBundle but writes with
     * SavedStateHandle.set, so both forms hold the same value under a decoded key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)) {
            val step = frameCursor + 55
            frameMark = step % 128
            val out = arrayOfNulls<Any>(1)
            decodeInto(
                ViewConfiguration.getScrollBarFadeDuration() shr 16,
                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                13 - View.MeasureSpec.makeMeasureSpec(0, 0),
                out
            )
            result.set((out[0] as String).intern(), session as Parcelable)
            return result
        }
        if (Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
            val step = frameCursor + 51
            frameMark = step % 128
            val out = arrayOfNulls<Any>(1)
            // The parity of frameCursor + 51 picks which set of arguments goes to decodeInto; with
            // frameCursor 0 the step is 51, which is odd, so the second call runs.
            if (step % 2 == 0) {
                decodeInto(
                    ViewConfiguration.getTouchSlop() + 116,
                    View.resolveSizeAndState(0, 1, 1).toChar(),
                    32 - (ViewConfiguration.getPressedStateDuration() shr 70),
                    out
                )
            } else {
                decodeInto(
                    ViewConfiguration.getTouchSlop() shr 8,
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 13,
                    out
                )
            }
            // The cast matches the Serializable check made just above.
            result.set((out[0] as String).intern(), session as Serializable)
            return result
        }
        // The message is built the same way as in toBundle: class name plus a decoded suffix.
        val name = ChequeSession::class.java.name
        val builder = StringBuilder().append(name)
        val out = arrayOfNulls<Any>(1)
        decodeInto(
            ImageFormat.getBitsPerPixel(0) + 14,
            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
            62 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            out
        )
        throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
    }

    /**
     * The result is a decoded prefix, the session's own toString, then a decoded suffix, so it
     * changes whenever ChequeSession's toString does.
     */
    override fun toString(): String {
        val value = session
        val prefixOut = arrayOfNulls<Any>(1)
        decodeInto(
            ((Process.getThreadPriority(0) + 20) shr 6) + 75,
            Color.alpha(0).toChar(),
            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 38,
            prefixOut
        )
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(value)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeInto(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 113,
            (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 1,
            suffixOut
        )
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val step = frameCursor + 85
        frameMark = step % 128
        return text
    }

    /**
     * The hash is taken only from the session, so two args holding equal sessions hash alike, as
     * equals needs; frameCursor becomes (frameMark + 23) % 128 on the way.
     */
    override fun hashCode(): Int {
        val step = frameMark + 23
        frameCursor = step % 128
        val hash = session.hashCode()
        val next = frameCursor + 53
        frameMark = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return hash
    }

    /**
     * Checks identity first, then the type, then compares the two sessions with ==, which calls
     * ChequeSession.equals.
     */
    override fun equals(other: Any?): Boolean {
        val cursor = frameCursor
        val step = cursor + 105
        frameMark = step % 128
        if (this === other) {
            return true
        }
        if (other !is FragmentChequeFrontArgs) {
            val next = cursor + 3
            frameMark = next % 128
            val last = cursor + 23
            frameMark = last % 128
            if (last % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        // Equality depends only on the session; no other state takes part.
        if (session == other.session) {
            val next = frameMark + 33
            frameCursor = next % 128
            return true
        }
        return false
    }

    /**
     * With no argument, the copy wraps the same session reference as this instance.
     */
    fun copy(chequeSession: ChequeSession = this.session): FragmentChequeFrontArgs {
        val args = FragmentChequeFrontArgs(chequeSession)
        val step = frameMark + 31
        frameCursor = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return args
    }

    /**
     * Makes destructuring such as val (session) = args return the stored session.
     */
    operator fun component1(): ChequeSession {
        val step = frameMark + 103
        var cursor = step % 128
        frameCursor = cursor
        val value = session
        if (step % 2 != 0) {
            val trap = 86 / 0
        }
        cursor += 83
        frameMark = cursor % 128
        if (cursor % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Keeps two separate sets of decoding state: the cipher, state, frame and key fields serve
     * decodeInto and decodeString, and the lookup fields serve decodeText and decodeLookupName.
     */
    companion object {
        /**
         * Byte source read by decodeString, starting at an index that depends on its third
         * argument.
         */
        private val cipherBytes: ByteArray = byteArrayOf()
        private const val cipherMask: Int = 63
        /**
         * stateNext and stateCurrent are stepped by decodeInto on every loop pass and kept in
         * 0..127 by % 128.
         */
        private var stateNext: Int = 0
        private var stateCurrent: Int = 1
        /**
         * frameCursor and frameMark are shared by the instance methods and the companion init;
         * each update takes % 128, so they stay in 0..127.
         */
        private var frameCursor: Int = 0
        private var frameMark: Int = 1
        private var baseIndex: Int = 0
        private var boundaryState: Int = 1
        /**
         * Left unset until initTables runs; decodeInto reads it at offset + index, so that sum
         * must stay within the array.
         */
        private lateinit var charTable: CharArray
        /**
         * Passed unchanged as the third argument to the second method decodeInto calls for every
         * character.
         */
        private var keySeed: Long = 0L

        /**
         * Byte source read by decodeLookupName, starting at index second + 5.
         */
        private val lookupBytes: ByteArray = byteArrayOf()
        private const val lookupMask: Int = 54
        private var lookupStepA: Int = 0
        private var lookupStepB: Int = 1
        /**
         * lookupCursor and lookupMark are stepped modulo 128 by fromBundle and
         * fromSavedStateHandle; lookupStepA and lookupStepB are stepped by decodeText.
         */
        private var lookupCursor: Int = 0
        private var lookupMark: Int = 1
        /**
         * Table that decodeText first maps one character at a time, then indexes by each input
         * element plus or minus offset.
         */
        private var lookupChars: CharArray = charArrayOf()
        /**
         * Turned by a looked-up method into the shift that decodeText subtracts from each
         * character.
         */
        private var lookupKey: Int = 2083946445
        /**
         * decodeBytes is tested before decodeChars, so while decodeBytes is true decodeText reads
         * only its bytes argument.
         */
        private var decodeChars: Boolean = true
        private var decodeBytes: Boolean = true

        /**
         * initTables has to run first because charTable is lateinit and decodeInto reads it.
         */
        init {
            initTables()
            val step = baseIndex + 93
            boundaryState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Assigns charTable and keySeed; the companion init calls it once, and any later call
         * resets the table and seed.
         */
        @JvmStatic
        internal fun initTables() {
            charTable = charArrayOf()
            keySeed = -6041029383645001546L
        }

        /**
         * Reads the session that toBundle stored and rebuilds the args, failing with
         * IllegalArgumentException if the key is absent or its value is null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentChequeFrontArgs {
            val step = lookupMark + 19
            lookupCursor = step % 128
            val hasKey: Boolean
            if (step % 2 != 0) {
                // Setting the class loader before containsKey and get lets the Bundle unparcel app
                // classes with this class's loader instead of the default one.
                bundle.classLoader = FragmentChequeFrontArgs::class.java.classLoader
                val out = arrayOfNulls<Any>(1)
                // Both parity branches set the class loader and check the same kind of key; they
                // differ only in the offset expression given to decodeText.
                decodeText(byteArrayOf(), null, KeyEvent.getModifierMetaStateMask().toByte() + 32, null, out)
                hasKey = bundle.containsKey((out[0] as String).intern())
            } else {
                bundle.classLoader = FragmentChequeFrontArgs::class.java.classLoader
                val out = arrayOfNulls<Any>(1)
                decodeText(byteArrayOf(), null, 126 - KeyEvent.getModifierMetaStateMask().toByte(), null, out)
                hasKey = bundle.containsKey((out[0] as String).intern())
            }
            // A missing key ends the call with IllegalArgumentException carrying a decoded
            // message.
            if (!hasKey) {
                val out = arrayOfNulls<Any>(1)
                decodeText(byteArrayOf(), null, -16777089 - Color.rgb(0, 0, 0), null, out)
                throw IllegalArgumentException((out[0] as String).intern())
            }
            if (!Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)) {
                val inner = lookupMark + 17
                lookupCursor = inner % 128
                if (inner % 2 != 0) {
                    Serializable::class.java.isAssignableFrom(ChequeSession::class.java)
                    throw NullPointerException()
                }
                // The Serializable check runs only when ChequeSession is not Parcelable; if it is
                // neither, the error is the class name plus a decoded suffix.
                if (!Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
                    val name = ChequeSession::class.java.name
                    val builder = StringBuilder().append(name)
                    val out = arrayOfNulls<Any>(1)
                    decodeText(byteArrayOf(), null, (ViewConfiguration.getWindowTouchSlop() shr 8) + 127, null, out)
                    throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
                }
            }
            val keyOut = arrayOfNulls<Any>(1)
            decodeText(byteArrayOf(), null, 127 - (ViewConfiguration.getJumpTapTimeout() shr 16), null, keyOut)
            // Bundle.get returns the raw stored value; the cast to a nullable ChequeSession turns
            // an absent value into null, which is handled below.
            val session = bundle.get((keyOut[0] as String).intern()) as ChequeSession?
            if (session != null) {
                val args = FragmentChequeFrontArgs(session)
                val next = lookupMark + 69
                lookupCursor = next % 128
                if (next % 2 != 0) {
                    val trap = 99 / 0
                }
                return args
            }
            // A key that is present but holds null is rejected in the same way as an absent key.
            val out = arrayOfNulls<Any>(1)
            decodeText(byteArrayOf(), null, View.MeasureSpec.getSize(0) + 127, null, out)
            throw IllegalArgumentException((out[0] as String).intern())
        }

        /**
         * Does the same as fromBundle but reads a SavedStateHandle, with no class loader to set.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentChequeFrontArgs {
            val keyOut = arrayOfNulls<Any>(1)
            decodeText(byteArrayOf(), null, 127 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), null, keyOut)
            if (savedStateHandle.contains((keyOut[0] as String).intern())) {
                val step = lookupMark + 69
                lookupCursor = step % 128
                if (step % 2 != 0) {
                    Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)
                    throw NullPointerException()
                }
                // Both interfaces are tested together; the session is read only when at least one
                // applies.
                if (!Parcelable::class.java.isAssignableFrom(ChequeSession::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ChequeSession::class.java)
                ) {
                    val name = ChequeSession::class.java.name
                    val builder = StringBuilder().append(name)
                    val out = arrayOfNulls<Any>(1)
                    decodeText(byteArrayOf(), null, (Process.myTid() shr 22) + 127, null, out)
                    throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
                }
                val valueKeyOut = arrayOfNulls<Any>(1)
                decodeText(byteArrayOf(), null, 126 - TextUtils.indexOf("", '0', 0), null, valueKeyOut)
                // SavedStateHandle.get returns null when the stored value is null, and the null
                // check below covers that case.
                val session = savedStateHandle.get<ChequeSession>((valueKeyOut[0] as String).intern())
                if (session != null) {
                    val args = FragmentChequeFrontArgs(session)
                    val next = lookupMark + 21
                    lookupCursor = next % 128
                    return args
                }
                val out = arrayOfNulls<Any>(1)
                decodeText(byteArrayOf(), null, TextUtils.indexOf("", "", 0, 0) + 127, null, out)
                throw IllegalArgumentException((out[0] as String).intern())
            }
            // Reached only when the handle has no entry for the decoded key.
            val out = arrayOfNulls<Any>(1)
            decodeText(byteArrayOf(), null, 127 - (ViewConfiguration.getPressedStateDuration() shr 16), null, out)
            throw IllegalArgumentException((out[0] as String).intern())
        }

        /** Decodes an obfuscated string from [charTable] and stores it in out[0]. */
        @JvmStatic
        private fun decodeInto(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The loop never increments counter itself; the third looked-up method receives
            // counter twice and must advance counter.value, or the loop never ends.
            val counter = IntHolder()
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val step = stateNext + 71
                stateCurrent = step % 128
                val index = counter.value
                val encoded = charTable[offset + index]
                // The method is looked up by id once and cached by MethodLookup; invoking with a
                // null receiver means a static method is called on the character's code.
                val mixed = try {
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val first = SystemClock.uptimeMillis().compareTo(0L) + 111
                        val second = 7 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                        val third = (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar()
                        val nameKey = (-cipherBytes[3]).toByte()
                        val nameLength = (nameKey - 2).toByte()
                        method = MethodLookup.resolve(
                            first, second, third, 1787546822, false,
                            decodeString(nameKey, nameLength, nameLength.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException, so rethrowing
                    // the cause gives callers the real exception from the invoked method.
                    throw e.cause ?: e
                }
                // The character's position and keySeed go together with the mixed value and key
                // into the second method, so equal input characters at different positions can
                // decode differently.
                val position = index.toLong()
                val seed = keySeed
                val value = try {
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val nameKey = (cipherMask and 1).toByte()
                        val nameLength = (nameKey - 1).toByte()
                        method = MethodLookup.resolve(
                            535 - Color.green(0),
                            Color.green(0) + 3,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            6396340, false,
                            decodeString(nameKey, nameLength, nameLength.toInt()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, position, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each pass stores one long per position; characters are produced in a second pass
                // once all values exist.
                values[index] = value
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val nameKey: Byte = 0
                        method = MethodLookup.resolve(
                            414 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            10 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            21696264, false,
                            decodeString(nameKey, nameKey, nameKey.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each long to Int and then to Char, keeping only the low 16
            // bits, and moves through positions with the same looked-up counter method.
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                val step = stateCurrent + 45
                stateNext = step % 128
                chars[counter.value] = values[counter.value].toInt().toChar()
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val nameKey: Byte = 0
                        method = MethodLookup.resolve(
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 413,
                            10 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            21696264, false,
                            decodeString(nameKey, nameKey, nameKey.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        /**
         * Builds a byte array of length 1 - second * 4 that starts at 109 - first * 2; each later
         * byte subtracts source[index], and index is incremented before it is read, starting from
         * 3 - third * 2.
         */
        private fun decodeString(first: Byte, second: Byte, third: Int): String {
            val source = cipherBytes
            var value = 109 - first * 2
            val size = 1 - second * 4
            var index = 3 - third * 2
            val bytes = ByteArray(size)
            var position = 0
            if (source == null) {
                value = index + -size
            }
            while (true) {
                bytes[position] = value.toByte()
                position++
                index++
                if (position == size) {
                    // ISO_8859_1 maps each byte to one char in 0..255, so negative bytes become
                    // chars 128..255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source[index]
            }
        }

        /** Decodes an obfuscated string from [lookupChars] and stores it in out[0]. */
        private fun decodeText(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // holder keeps the length in size and the read position in index for whichever input
            // array is chosen below.
            val holder = IntPair()
            var table = lookupChars
            // Each table character is mapped through a looked-up method into a new array, so
            // lookupChars itself stays unchanged.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val encoded = table[index]
                    val charValue = try {
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            val first = KeyEvent.keyCodeFromString("") + 48
                            val second = 6 - Color.green(0)
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodLookup.resolve(
                                first, second, minVolume.compareTo(0.0f).toChar(),
                                -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                }
                table = decoded
            }
            // The shift is computed once from lookupKey and then subtracted from every output
            // character.
            val keyValue = lookupKey
            val shift = try {
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    val nameKey: Byte = 0
                    val nameLength = (nameKey - 1).toByte()
                    method = MethodLookup.resolve(
                        (KeyEvent.getMaxKeyCode() shr 16) + 535,
                        MotionEvent.axisFromString("") + 4,
                        View.MeasureSpec.getMode(0).toChar(),
                        1592218633, false,
                        decodeLookupName(nameKey.toShort(), nameLength.toInt(), (nameLength + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, keyValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // In the byte path the input is read from the end: with three bytes, index 0 reads
            // bytes[2], and table is indexed at that byte plus offset.
            if (decodeBytes) {
                val step = lookupStepA + 33
                lookupStepB = step % 128
                holder.size = bytes.size
                val result = CharArray(holder.size)
                holder.index = 0
                while (holder.index < holder.size) {
                    result[holder.index] =
                        (table[bytes[holder.size - 1 - holder.index] + offset].code - shift).toChar()
                    // holder.index is advanced only through this looked-up call, which receives
                    // holder twice.
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val nameKey: Byte = 0
                            val nameLength = (nameKey - 1).toByte()
                            method = MethodLookup.resolve(
                                296 - View.getDefaultSize(0, 0),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                                View.combineMeasuredStates(0, 0).toChar(),
                                2069550276, false,
                                decodeLookupName(nameKey.toShort(), nameLength.toInt(), (-nameLength).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Reached only when decodeBytes is false; it needs a non-null chars argument because
            // of the !! check.
            if (decodeChars) {
                holder.size = chars!!.size
                val result = CharArray(holder.size)
                holder.index = 0
                while (holder.index < holder.size) {
                    val step = lookupStepB + 63
                    lookupStepA = step % 128
                    if (step % 2 != 0) {
                        result[holder.index] =
                            (table[chars[(holder.size - 1) shl holder.index].code shr offset].code shl shift).toChar()
                        try {
                            var method = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = 295 - Process.getGidForName("")
                                val second = 6 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
                                val third = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                val nameKey: Byte = 0
                                val nameLength = (nameKey - 1).toByte()
                                method = MethodLookup.resolve(
                                    first, second, third, 2069550276, false,
                                    decodeLookupName(nameKey.toShort(), nameLength.toInt(), (-nameLength).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // When the step is even, chars are read from the end and offset and shift
                        // are both subtracted, which mirrors the byte path.
                        result[holder.index] =
                            (table[chars[holder.size - 1 - holder.index].code - offset].code - shift).toChar()
                        try {
                            var method = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val nameKey: Byte = 0
                                val nameLength = (nameKey - 1).toByte()
                                method = MethodLookup.resolve(
                                    KeyEvent.normalizeMetaState(0) + 296,
                                    Color.green(0) + 6,
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    2069550276, false,
                                    decodeLookupName(nameKey.toShort(), nameLength.toInt(), (-nameLength).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(result)
                return
            }
            // The int path runs only when both flags are false and needs a non-null ints argument.
            holder.size = ints!!.size
            val result = CharArray(holder.size)
            holder.index = 0
            while (holder.index < holder.size) {
                val step = lookupStepA + 25
                lookupStepB = step % 128
                val next: Int
                if (step % 2 == 0) {
                    result[holder.index] =
                        (table[ints[holder.size % 0 / holder.index] + offset].code shr shift).toChar()
                    next = holder.index shl 1
                } else {
                    // An odd step reads ints from the end, subtracts offset before the table
                    // lookup and then subtracts the shift; index moves on by one.
                    result[holder.index] =
                        (table[ints[holder.size - 1 - holder.index] - offset].code - shift).toChar()
                    next = holder.index + 1
                }
                holder.index = next
            }
            out[0] = String(result)
        }

        /**
         * Builds 1 - first * 4 bytes starting at third * 4 + 112, subtracting source[index] for
         * each later byte, with index starting at second + 5.
         */
        private fun decodeLookupName(first: Short, second: Int, third: Byte): String {
            var value = third * 4 + 112
            val source = lookupBytes
            val scaled = first * 4
            var index = second + 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (source == null) {
                value += -last
            }
            while (true) {
                bytes[position] = value.toByte()
                // With first 0, last is 0, so the array holds one byte and the method returns
                // before reading source.
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                position++
                value += -source[index]
            }
        }
    }
}
