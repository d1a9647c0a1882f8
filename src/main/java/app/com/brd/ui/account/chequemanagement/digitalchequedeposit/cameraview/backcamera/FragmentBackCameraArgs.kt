/*
 * Carries one ChequeSession as navigation arguments and moves it into and out of a Bundle or a
 * SavedStateHandle. Writing checks at runtime whether ChequeSession implements Parcelable or
 * Serializable and uses the matching put or set call, or throws UnsupportedOperationException if
 * it implements neither. Reading, in the companion factories, checks that the key is present, that
 * the type is supported and that the value is not null, in that order, before building an
 * instance. Key and message texts are produced at call time by two private decoders, decrypt and
 * decryptChars. Both call methods looked up through MethodLookup and cached there by integer id.
 * Most methods also step shared static counters modulo 128 and branch on their parity.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.backcamera

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import app.reflect.IntArrayUtils
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * equals, hashCode and toString are overridden below, so the generated versions are not used;
 * chequeSession is the only property and the only input to all three.
 */
data class FragmentBackCameraArgs(

    val chequeSession: ChequeSession

) : NavArgs {

    /**
     * Each cast below is reached only after isAssignableFrom has confirmed the interface, so it
     * succeeds even though the compiler warning is suppressed. The Bundle gets one entry under a
     * key from decrypt.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)) {
            // The parity of step chooses the key length. For example, counterB = 1 gives step 114,
            // so counterA becomes 114 % 128 = 114 and the even step takes the else branch.
            val step = counterB + 113
            counterA = step % 128
            val key: String
            if (step % 2 != 0) {
                val nanos = SystemClock.elapsedRealtimeNanos()
                // For a positive clock reading the sign term is 1, so the length is 36 ushr 1 =
                // 18. The other branch uses a different length with the same empty data.
                key = decrypt(36 ushr (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1), intArrayOf())
            } else {
                val nanos = SystemClock.elapsedRealtimeNanos()
                // With a positive clock reading this is 14 - 1 = 13.
                key = decrypt(14 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1), intArrayOf())
            }
            // intern() returns the canonical pooled instance of the key string, so repeated calls
            // share one String object.
            result.putParcelable(key.intern(), this.chequeSession as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
            // Any key repeat timeout under 65536 ms shifts to 0, which gives a length of 13, the
            // same as the Parcelable path's even branch.
            val length = 13 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            result.putSerializable(decrypt(length, intArrayOf()).intern(), this.chequeSession as Serializable)
            val step = counterA + 101
            counterB = step % 128
            if (step % 2 == 0) {
                18 / 0
            }
        } else {
            // The exception message is the class name followed by a decoded suffix.
            // View.getDefaultSize(0, 0) returns 0 for a zero measure spec, so the length is 62.
            throw UnsupportedOperationException(ChequeSession::class.java.name + decrypt(View.getDefaultSize(0, 0) + 62, intArrayOf()).intern())
        }
        // When no exception was thrown, the Bundle holds exactly one entry.
        return result
    }

    /**
     * Mirrors toBundle but writes through SavedStateHandle.set. Here the key length does not
     * depend on counter parity.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)) {
            counterA = (counterB + 43) % 128
            // Any maximum drawing cache size below 16777216 shifts right by 24 to 0, so the length
            // is 13.
            val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 13
            result.set(decrypt(length, intArrayOf()).intern(), this.chequeSession as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
            counterA = (counterB + 119) % 128
            // A scrollbar size below 256 shifts right by 8 to 0, so the length is again 13.
            val length = 13 - (ViewConfiguration.getScrollBarSize() shr 8)
            result.set(decrypt(length, intArrayOf()).intern(), this.chequeSession as Serializable)
        } else {
            // TextUtils.lastIndexOf on an empty string returns -1, so the length is 61 - (-1) =
            // 62, matching the message length in toBundle.
            throw UnsupportedOperationException(ChequeSession::class.java.name + decrypt(61 - TextUtils.lastIndexOf("", '0'), intArrayOf()).intern())
        }
        return result
    }

    /**
     * Builds prefix + chequeSession + suffix. Both texts come from decrypt, and the session part
     * uses ChequeSession's own toString.
     */
    override fun toString(): String {
        val session = chequeSession
        // Any pid below 4194304 shifts right by 22 to 0, so the prefix length is 37.
        val prefix = decrypt(37 - (android.os.Process.myPid() shr 22), intArrayOf()).intern()
        val builder = StringBuilder(prefix).append(session)
        // View.combineMeasuredStates(0, 0) is 0, so the length is 1. The two-int block decodes to
        // four chars and only the first one is kept.
        val suffix = decrypt(View.combineMeasuredStates(0, 0) + 1, intArrayOf(-1714059626, -499126053)).intern()
        val text = builder.append(suffix).toString()
        counterA = (counterB + 67) % 128
        return text
    }

    /**
     * Delegates to chequeSession.hashCode(), so two args objects that are equal under equals get
     * the same hash.
     */
    override fun hashCode(): Int {
        counterB = (counterA + 61) % 128
        val result = chequeSession.hashCode()
        val step = counterA + 119
        counterB = step % 128
        if (step % 2 == 0) {
            16 / 0
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = counterA + 49
            counterB = step % 128
            return step % 2 != 0
        }
        // Any other type, and null, is never equal.
        if (other !is FragmentBackCameraArgs) {
            return false
        }
        // Uses ChequeSession.equals through ==, so the comparison is by value and not by identity.
        if (chequeSession != other.chequeSession) {
            counterA = (counterB + 103) % 128
            return false
        }
        return true
    }

    /**
     * Static state shared by every instance and both factories. Each counter update takes a
     * non-negative sum modulo 128, so every counter stays within 0..127.
     */
    companion object {
        /**
         * decrypt reads this with !!, so it must be non-null before any decrypt call. The init
         * block sets it when the companion is initialized.
         */
        private var keyTable: IntArray? = null
        /**
         * The byte source that buildName walks to produce lookup names; decrypt also reads element
         * 1 of it.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private const val NAME_SEED = 7
        /**
         * Stepped only by decrypt.
         */
        private var cipherCounterA = 0
        private var cipherCounterB = 1
        /**
         * Stepped by the instance methods.
         */
        private var counterA = 0
        private var counterB = 1
        /**
         * Stepped only by the init block.
         */
        private var counterC = 0
        private var counterD = 1

        /**
         * The byte source that buildCompanionName would read. With the arguments used here it is
         * never indexed.
         */
        private val companionNameBytes: ByteArray = byteArrayOf()
        private const val COMPANION_NAME_SEED = 250
        /**
         * Stepped only by decryptChars.
         */
        private var tableCounterA = 0
        private var tableCounterB = 1
        /**
         * Stepped only by the two factory methods.
         */
        private var companionCounterA = 0
        private var companionCounterB = 1
        /**
         * The source chars for decryptChars. Every element passes through a looked-up method
         * before a slice is taken, and a null table skips that pass.
         */
        private var charTable: CharArray? = charArrayOf()

        /**
         * Runs once when the companion is initialized, so keyTable is set before any instance
         * method or factory can call decrypt.
         */
        init {
            initKeyTable()
            counterD = (counterC + 19) % 128
        }

        /**
         * Sets the Bundle's class loader first so that a Parcelable or Serializable value of this
         * app's classes can be read back. Then it checks the key, the supported type and non-null,
         * throwing IllegalArgumentException or UnsupportedOperationException on failure.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentBackCameraArgs {
            val step = companionCounterA + 15
            companionCounterB = step % 128
            val hasKey: Boolean
            // Both branches do the same work; only the reverse flag passed to decryptChars for the
            // key differs.
            if (step % 2 == 0) {
                bundle.classLoader = FragmentBackCameraArgs::class.java.classLoader
                hasKey = bundle.containsKey(decryptChars(intArrayOf(), byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0), true).intern())
            } else {
                bundle.classLoader = FragmentBackCameraArgs::class.java.classLoader
                hasKey = bundle.containsKey(decryptChars(intArrayOf(), byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0), false).intern())
            }
            if (hasKey) {
                val chequeSession: ChequeSession?
                if (Parcelable::class.java.isAssignableFrom(ChequeSession::class.java) || Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
                    // Bundle.get returns the raw stored value, and the cast to ChequeSession? lets
                    // a missing value come back as null, which the next check rejects.
                    chequeSession = bundle.get(decryptChars(intArrayOf(), byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0), false).intern()) as ChequeSession?
                } else {
                    throw UnsupportedOperationException(ChequeSession::class.java.name + decryptChars(intArrayOf(), byteArrayOf(), false).intern())
                }
                if (chequeSession == null) {
                    throw IllegalArgumentException(decryptChars(intArrayOf(), byteArrayOf(), false).intern())
                }
                val args = FragmentBackCameraArgs(chequeSession)
                // Counter step after a successful build.
                companionCounterA = (companionCounterB + 89) % 128

                return args
            } else {
                // Reached when the key is absent from the Bundle.
                throw IllegalArgumentException(decryptChars(intArrayOf(), byteArrayOf(), true).intern())
            }
        }

        /**
         * Same contract as fromBundle, but it reads from a SavedStateHandle and needs no class
         * loader setup.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentBackCameraArgs {
            val step = companionCounterB + 121
            companionCounterA = step % 128
            val hasKey = if (step % 2 != 0) {
                savedStateHandle.contains(decryptChars(intArrayOf(), byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0), true).intern())
            } else {
                savedStateHandle.contains(decryptChars(intArrayOf(), byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0), false).intern())
            }
            if (!hasKey) {
                throw IllegalArgumentException(decryptChars(intArrayOf(), byteArrayOf(), true).intern())
            }
            // Throws only when ChequeSession implements neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ChequeSession::class.java)) {
                companionCounterA = (companionCounterB + 35) % 128
                if (!Serializable::class.java.isAssignableFrom(ChequeSession::class.java)) {
                    throw UnsupportedOperationException(ChequeSession::class.java.name + decryptChars(intArrayOf(), byteArrayOf(), false).intern())
                }
            }
            // A null result means either no value was stored or the stored value itself was null;
            // both are rejected.
            val chequeSession = savedStateHandle.get<ChequeSession?>(decryptChars(intArrayOf(), byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0), false).intern())
            if (chequeSession == null) {
                throw IllegalArgumentException(decryptChars(intArrayOf(), byteArrayOf(), false).intern())
            }

            return FragmentBackCameraArgs(chequeSession)
        }

        /**
         * Sets keyTable, which decrypt needs to be non-null.
         */
        private fun initKeyTable() {
            keyTable = intArrayOf()
        }

        /**
         * Decodes a string kept as 32-bit block pairs, using the key table and reflectively
         * resolved round helpers, and keeps its first [length] chars.
         */
        private fun decrypt(length: Int, data: IntArray): String {
            // state holds the index and the left and right 32-bit halves. It is passed into
            // looked-up methods that receive it as Any, so they can read or change those fields.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars.
            val output = CharArray(data.size * 2)
            // First pass: each keyTable entry goes through the method cached under id -642622809.
            // That method is looked up once, and every later call reuses it from the cache.
            var key = keyTable
            if (key != null) {
                cipherCounterA = (cipherCounterB + 11) % 128
                val size = key.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val entry = key[index]
                    transformed[index] = try {
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val seed = nameBytes[1]
                            val negated = (-seed).toByte()
                            method = MethodLookup.resolve(
                                Gravity.getAbsoluteGravity(0, 0) + 511,
                                (ViewConfiguration.getTapTimeout() shr 16) + 3,
                                ((KeyEvent.getMaxKeyCode() shr 16) + 37198).toChar(),
                                1742618425,
                                false,
                                buildName((seed + 1).toByte().toShort(), negated.toInt(), (negated - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so rethrowing the cause surfaces the target's
                        // own exception.
                        throw e.cause ?: e
                    }
                }
                key = transformed
            }
            // Only the size of the transformed table is used here; the second pass below produces
            // the values that are copied into keys.
            val size = key!!.size
            val keys = IntArray(size)
            // Second pass repeats the same per-entry transform on keyTable, and its result fills
            // keys.
            var sourceKey = keyTable
            if (sourceKey != null) {
                cipherCounterA = (cipherCounterB + 99) % 128
                val sourceSize = sourceKey.size
                val transformed = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    cipherCounterA = (cipherCounterB + 69) % 128
                    val entry = sourceKey[index]
                    transformed[index] = try {
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val seed = nameBytes[1]
                            val negated = (-seed).toByte()
                            method = MethodLookup.resolve(
                                KeyEvent.keyCodeFromString("") + 511,
                                (ViewConfiguration.getTouchSlop() shr 8) + 3,
                                (View.getDefaultSize(0, 0) + 37198).toChar(),
                                1742618425,
                                false,
                                buildName((seed + 1).toByte().toShort(), negated.toInt(), (negated - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKey = transformed
            }
            System.arraycopy(sourceKey, 0, keys, 0, size)
            state.index = 0
            // The loop never advances state.index itself. Only the method invoked at the end of
            // each pass receives state, so progress depends on that call.
            while (state.index < data.size) {
                cipherCounterB = (cipherCounterA + 43) % 128
                // Splits two ints into four 16-bit chars and rejoins them into two halves. For
                // example, 0x12345678 gives block[0] = 0x1234, block[1] = 0x5678 and left =
                // 0x12345678.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // keys are permuted before and after each block, so block order matters: the same
                // input at another position decodes differently.
                IntArrayUtils.permute(keys)
                // Sixteen Feistel-style rounds. Each round XORs left with a round key, mixes it,
                // combines it through the method with id 1115630962, and then shifts right into
                // left.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val next = try {
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val seed = (nameBytes[1] + 1).toByte()
                            method = MethodLookup.resolve(
                                534 - ImageFormat.getBitsPerPixel(0),
                                3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                Color.red(0).toChar(),
                                -65845012,
                                false,
                                buildName(seed.toShort(), seed.toInt(), seed.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    cipherCounterA = (cipherCounterB + 121) % 128
                }
                // Undoes the last round's swap and XORs with keys[16] and keys[17], so keys must
                // hold at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr keeps the high half unsigned before it is narrowed to a char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.permute(keys)
                // A block writes four chars starting at state.index * 2, so each pair of input
                // ints fills four output slots.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Color.alpha(0) + 24,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            (10249 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, so length must not exceed data.size * 2, or
            // String throws.
            return String(output, 0, length)
        }

        /**
         * Decodes a string cut out of the char table; [data] holds offset, length, shift and
         * rotation, [mask] picks the per-char transform and [reverse] flips the result.
         */
        private fun decryptChars(data: IntArray, mask: ByteArray?, reverse: Boolean): String {
            val state = IntHolder2()
            // data needs at least four entries, or this throws ArrayIndexOutOfBoundsException.
            val offset = data[0]
            val length = data[1]
            val shift = data[2]
            val rotation = data[3]
            var table = charTable
            // Every table char goes through the method with id 848394456 before slicing. A null
            // table skips this pass, and the arraycopy below then throws.
            if (table != null) {
                tableCounterA = (tableCounterB + 15) % 128
                val size = table.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val entry = table[index]
                    decoded[index] = try {
                        var method = MethodLookup.getCached(848394456)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val friction = ViewConfiguration.getScrollFriction()
                            method = MethodLookup.resolve(
                                79 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                                6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (10757 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                                -1929568954,
                                false,
                                buildCompanionName(0, 0, 2),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, entry.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Copies length chars starting at offset. A range past the table's end throws.
            System.arraycopy(table, offset, chars, 0, length)
            if (mask != null) {
                val decoded = CharArray(length)
                state.index = 0
                tableCounterA = (tableCounterB + 13) % 128
                var previous = '\u0000'
                while (state.index < length) {
                    if (mask[state.index].toInt() == 1) {
                        val step = tableCounterA + 109
                        tableCounterB = step % 128
                        if (step % 2 == 0) {
                            val position = state.index
                            val current = chars[state.index]
                            decoded[position] = try {
                                var method = MethodLookup.getCached(-712647920)
                                if (method == null) {
                                    method = MethodLookup.resolve(
                                        TextUtils.getTrimmedLength("") + 484,
                                        6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                        (33511 - MotionEvent.axisFromString("")).toChar(),
                                        1810480782,
                                        false,
                                        buildCompanionName(0, 0, 0),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            throw NullPointerException()
                        }
                        // Decodes the char using the mask-1 method, passing the current and
                        // previous codes.
                        val position = state.index
                        val current = chars[state.index]
                        decoded[position] = try {
                            var method = MethodLookup.getCached(-712647920)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    484 - TextUtils.getOffsetBefore("", 0),
                                    (KeyEvent.getMaxKeyCode() shr 16) + 6,
                                    (33512 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                    1810480782,
                                    false,
                                    buildCompanionName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Decodes the char using the other method, passing the same two arguments.
                        val position = state.index
                        val current = chars[state.index]
                        decoded[position] = try {
                            var method = MethodLookup.getCached(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 72,
                                    TextUtils.indexOf("", '0', 0, 0) + 7,
                                    (Color.argb(0, 0, 0, 0) + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        tableCounterB = (tableCounterA + 7) % 128
                    }
                    // Stored before the next position so that each char is decoded against its
                    // decoded predecessor.
                    previous = decoded[state.index]
                    // The loop advances state.index only through this call.
                    try {
                        var method = MethodLookup.getCached(541561906)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                460 - KeyEvent.keyCodeFromString(""),
                                KeyEvent.keyCodeFromString("") + 6,
                                (TextUtils.lastIndexOf("", '0', 0) + 54380).toChar(),
                                -1641287252,
                                false,
                                buildCompanionName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            var next = 0
            // Rotates left by rotation, which must not exceed length. For example, [a,b,c,d,e]
            // with rotation 2 gives split 3: copy[0..1] goes to positions 3..4 and copy[2..4] goes
            // to 0..2, which yields [c,d,e,a,b].
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    state.index = next
                    if (state.index >= length) {
                        break
                    }
                    val step = tableCounterB + 11
                    tableCounterA = step % 128
                    if (step % 2 != 0) {
                        reversed[state.index] = chars[state.index + length + 1]
                        next = state.index
                        continue
                    }
                    // Mirrors the position: with length 4, index 0 takes chars[3] and index 3
                    // takes chars[0].
                    reversed[state.index] = chars[length - state.index - 1]
                    next = state.index + 1
                }
                chars = reversed
            }
            // Subtracts data[2], which equals shift, from every char code. For example, code 100
            // with shift 3 becomes 97.
            if (shift > 0) {
                var position = 0
                while (true) {
                    state.index = position
                    if (state.index >= length) {
                        break
                    }
                    chars[state.index] = (chars[state.index].code - data[2]).toChar()
                    position = state.index + 1
                }
            }
            return String(chars)
        }

        /**
         * Produces s * 3 + 1 bytes. The first byte is 101 - b, and each later byte adds the next
         * nameBytes entry, reading from index 3 - 2 * s1 plus one onward. For example, s = 1 gives
         * four bytes.
         */
        private fun buildName(s: Short, b: Int, s1: Short): String {
            var i = 101 - b
            val bs: ByteArray? = nameBytes
            var i1 = 3 - s1 * 2
            val last = s * 3
            val result = ByteArray(last + 1)
            var pos = 0
            // If bs were null, the start value would also add i1; the loop then dereferences bs
            // with !! before reading a second byte.
            if (bs == null) {
                i += i1
            }
            while (true) {
                result[pos] = i.toByte()
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                i1 = i1 + 1
                pos = pos + 1
                i = i + bs!![i1]
            }
        }

        /**
         * Produces s * 3 + 1 bytes starting from s1 * 2 + 102. Every call in this document passes
         * s = 0, so the size is 1 and it returns after writing one byte without reading
         * companionNameBytes. For example, s1 = 2 gives the single byte 106, and s1 = 0 gives 102.
         */
        private fun buildCompanionName(s: Short, b: Byte, s1: Short): String {
            var index = 4 - b * 4
            var value = s1 * 2 + 102
            val bs: ByteArray? = companionNameBytes
            val size = s * 3 + 1
            val result = ByteArray(size)
            var pos = 0
            // With a null source, the start value becomes index + size instead. Any byte after the
            // first would then hit bs!!.
            if (bs == null) {
                value = index + size
                index++
            }
            while (true) {
                val next = pos + 1
                result[pos] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte adds the next source entry to the running value, and Byte
                // conversion keeps only its low 8 bits.
                value += bs!![index]
                index++
                pos = next
            }
        }
    }
}
