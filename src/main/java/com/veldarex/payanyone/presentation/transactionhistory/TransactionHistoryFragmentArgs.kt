/*
 * Carries one payee value as navigation arguments and moves it into and out of a Bundle or a
 * SavedStateHandle. The branch is chosen by whether the payee class implements Parcelable or
 * Serializable, and UnsupportedOperationException is thrown when it implements neither. Every key
 * and message text is produced at call time by decodeText or decodeKey. Each decoder writes its
 * result into slot 0 of a one-element array, which the caller then casts to String and interns.
 * Both decoders call methods that MethodLookup resolves by reflection, read the tables and seeds
 * held in the companion, and go through unwrapped so a failing call surfaces its own cause.
 */
package com.veldarex.payanyone.presentation.transactionhistory

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import reflect.MethodLookup
import app.reflect.ParsedFields
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * As a data class, equals, hashCode, copy and component1 all follow the single payee property.
 * toString is replaced below, so its text comes from the decoded prefix and suffix rather than the
 * generated form.
 */
data class TransactionHistoryFragmentArgs(
    val payee: GetPayeeDetails.GnbPayAnyOne
) : NavArgs {
    /**
     * Returns a new Bundle with payee stored under one decoded key. The Parcelable test comes
     * first, so a class that is both Parcelable and Serializable is stored with putParcelable. The
     * test is made on the declared class, not on the runtime value, so every call takes the same
     * branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            val fieldNameCipher = CharArray(0)
            val fieldNameXor = (9 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
            val fieldNameResult = arrayOfNulls<Any>(1)
            // decodeText fills fieldNameResult[0] before returning, so the String cast on the next
            // line reads a slot that has already been written.
            decodeText(fieldNameCipher, KeyEvent.normalizeMetaState(0) + 5, fieldNameXor, fieldNameResult)
            // intern hands back the pooled instance of the decoded key. The value put is payee
            // itself, cast to Parcelable.
            result.putParcelable((fieldNameResult[0] as String).intern(), payee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            val fieldNameCipher = CharArray(0)
            val fieldNameXor = (9 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toByte()
            val fieldNameResult = arrayOfNulls<Any>(1)
            decodeText(fieldNameCipher, 4 - TextUtils.indexOf("", '0'), fieldNameXor, fieldNameResult)
            // This branch is reached only when the Parcelable test failed, so the value goes in
            // through putSerializable under a separately decoded key.
            result.putSerializable((fieldNameResult[0] as String).intern(), payee as Serializable)
        } else {
            val typeName = GetPayeeDetails.GnbPayAnyOne::class.java.name
            val fieldNameCipher = CharArray(0)
            val fieldNameLength = 63 - signOf(SystemClock.elapsedRealtime())
            val fieldNameXor = (signOf(android.os.Process.getElapsedCpuTime()) + 65).toByte()
            val fieldNameResult = arrayOfNulls<Any>(1)
            decodeText(fieldNameCipher, fieldNameLength, fieldNameXor, fieldNameResult)
            // The exception message is the fully qualified payee class name followed by a decoded
            // suffix. This branch never reaches the return below.
            throw UnsupportedOperationException(typeName + (fieldNameResult[0] as String).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle with the same three-way type test, in the same order, but writes through
     * SavedStateHandle.set. The handle receives payee cast to whichever interface matched first.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            val fieldNameCipher = CharArray(0)
            val fieldNameXor = (9 - signOf(ExpandableListView.getPackedPositionForGroup(0))).toByte()
            val fieldNameResult = arrayOfNulls<Any>(1)
            decodeText(fieldNameCipher, 4 - MotionEvent.axisFromString(""), fieldNameXor, fieldNameResult)
            result.set((fieldNameResult[0] as String).intern(), payee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
            val fieldNameCipher = CharArray(0)
            val fieldNameXor = (ExpandableListView.getPackedPositionGroup(0L) + 9).toByte()
            val fieldNameResult = arrayOfNulls<Any>(1)
            decodeText(fieldNameCipher, 5 - TextUtils.indexOf("", "", 0), fieldNameXor, fieldNameResult)
            result.set((fieldNameResult[0] as String).intern(), payee as Serializable)
        } else {
            val typeName = GetPayeeDetails.GnbPayAnyOne::class.java.name
            val fieldNameCipher = CharArray(0)
            val fieldNameLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 62
            val fieldNameXor = (67 - signOf(SystemClock.elapsedRealtime())).toByte()
            val fieldNameResult = arrayOfNulls<Any>(1)
            decodeText(fieldNameCipher, fieldNameLength, fieldNameXor, fieldNameResult)
            // As in toBundle, a payee class that is neither Parcelable nor Serializable ends here
            // with the class name plus a decoded suffix.
            throw UnsupportedOperationException(typeName + (fieldNameResult[0] as String).intern())
        }
        return result
    }

    /**
     * Joins a decoded prefix, the text that StringBuilder.append produces from payee, and a
     * decoded suffix. Because signOf returns only -1, 0 or 1, suffixLength falls between 0 and 2
     * and suffixXor between 35 and 37.
     */
    override fun toString(): String {
        val prefixCipher = CharArray(0)
        val prefixXor = (ImageFormat.getBitsPerPixel(0) + 109).toByte()
        val prefixResult = arrayOfNulls<Any>(1)
        decodeText(prefixCipher, (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37, prefixXor, prefixResult)
        // append(Any) uses payee's own toString, so the middle of the result changes whenever the
        // payee class changes its string form.
        val builder = StringBuilder((prefixResult[0] as String).intern()).append(payee)
        val suffixCipher = charArrayOf('\u35d7')
        val suffixLength = signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 1
        val suffixXor = (signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 36).toByte()
        val suffixResult = arrayOfNulls<Any>(1)
        decodeText(suffixCipher, suffixLength, suffixXor, suffixResult)
        return builder.append((suffixResult[0] as String).intern()).toString()
    }

    /**
     * Holds the constants and tables that decodeText and decodeKey read. They are shared by every
     * instance and every call, and no code here assigns the var fields after their initialisers
     * run.
     */
    companion object {
        /**
         * Feeds the name bytes passed to textMethodName. TEXT_NAME_SEED ushr 2 gives 2 and
         * TEXT_NAME_SEED and 7 gives 3.
         */
        private const val TEXT_NAME_SEED = 11
        /**
         * decodeKey XORs every table entry, keyOffset and keyBase with this mask before using
         * them, then narrows the result. Only the mask's low 8 bits reach a byte entry, its low 16
         * bits a short, and its low 32 bits an Int.
         */
        private const val KEY_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * Source of the increments that textMethodName adds after the first name byte.
         */
        private val textNameBytes = byteArrayOf()
        /**
         * Source of the decrements that keyMethodName subtracts after the first name byte.
         */
        private val keyNameBytes = byteArrayOf()

        /**
         * decodeText maps each of these characters through a reflective method to build its
         * alphabet, so the alphabet's size always equals seedChars.size.
         */
        private var seedChars: CharArray = charArrayOf()
        /**
         * decodeText maps this character through the same reflective method. The resulting code
         * becomes the table width used in every row-times-width index.
         */
        private var seedChar: Char = '\u0cf0'

        /**
         * decodeKey reads keyShorts only when keyBytes is null, so at least one of the two must be
         * present for that path to index safely.
         */
        private var keyShorts: ShortArray? = null
        /**
         * Byte table for decodeKey. Entries are stored XORed with KEY_MASK and are unmasked at
         * each read.
         */
        private var keyBytes: ByteArray? = byteArrayOf()
        /**
         * keyOffset and keyBase are passed raw to one reflective call and also used after XOR with
         * KEY_MASK. keyStep is passed raw only.
         */
        private var keyOffset = 1444356135
        private var keyBase = -1355977466
        private var keyStep = -447188330

        /**
         * Rebuilds the arguments from a Bundle. A missing key and a key that is present but holds
         * null each throw IllegalArgumentException, with separately decoded messages. A payee
         * class that is neither Parcelable nor Serializable throws UnsupportedOperationException
         * before any value is read.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionHistoryFragmentArgs {
            // Setting this class's loader first lets the Bundle find the payee class when it
            // unmarshals a parcelled value. Without this, a lookup could fail to resolve the
            // class.
            bundle.classLoader = TransactionHistoryFragmentArgs::class.java.classLoader
            val fieldNameResult = arrayOfNulls<Any>(1)
            decodeKey(
                Color.green(0) - 54,
                View.MeasureSpec.getMode(0) + 113619692,
                (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
                (TextUtils.indexOf("", "", 0, 0) - 126).toByte(),
                Color.red(0) - 1249189685,
                fieldNameResult
            )
            // The key test comes before any read, so an absent key reaches the final throw instead
            // of being treated the same as a null value.
            if (bundle.containsKey((fieldNameResult[0] as String).intern())) {
                // The two negated tests nest, so the throw happens only when both Parcelable and
                // Serializable are ruled out.
                if (!Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
                        val typeName = GetPayeeDetails.GnbPayAnyOne::class.java.name
                        val messageResult = arrayOfNulls<Any>(1)
                        decodeKey(
                            TextUtils.indexOf("", "") - 54,
                            113619697 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
                            (TextUtils.getOffsetAfter("", 0) + 85).toByte(),
                            KeyEvent.getDeadChar(0, 0) - 1249189765,
                            messageResult
                        )
                        throw UnsupportedOperationException(typeName + (messageResult[0] as String).intern())
                    }
                }
                val valueKeyResult = arrayOfNulls<Any>(1)
                decodeKey(
                    -54 - (android.os.Process.myPid() shr 22),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 113619692,
                    (1 - signOf(ViewConfiguration.getGlobalActionKeyTimeout())).toShort(),
                    (-126 - ExpandableListView.getPackedPositionType(0L)).toByte(),
                    signOf(SystemClock.uptimeMillis()) - 1249189686,
                    valueKeyResult
                )
                // Casting to a nullable type lets a stored null pass through to the check below. A
                // stored value of another type throws ClassCastException here instead.
                val status = bundle.get((valueKeyResult[0] as String).intern()) as GetPayeeDetails.GnbPayAnyOne?
                if (status != null) {
                    return TransactionHistoryFragmentArgs(status)
                }
                val messageResult = arrayOfNulls<Any>(1)
                decodeKey(
                    -54 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    113619759 - Color.blue(0),
                    Drawable.resolveOpacity(0, 0).toShort(),
                    (-86 - TextUtils.lastIndexOf("", '0')).toByte(),
                    -1249189732 - (ViewConfiguration.getScrollBarSize() shr 8),
                    messageResult
                )
                // Reached when the key exists but maps to null, because payee is non-nullable.
                throw IllegalArgumentException((messageResult[0] as String).intern())
            }
            val messageResult = arrayOfNulls<Any>(1)
            decodeKey(
                signOf(ViewConfiguration.getScrollFriction()) - 55,
                113619826 - Color.red(0),
                (signOf(ViewConfiguration.getGlobalActionKeyTimeout()) - 1).toShort(),
                (signOf(AudioTrack.getMaxVolume()) - 20).toByte(),
                (ViewConfiguration.getTouchSlop() shr 8) - 1249189715,
                messageResult
            )
            // Reached when the bundle has no entry under the decoded key.
            throw IllegalArgumentException((messageResult[0] as String).intern())
        }

        /**
         * Follows the same order as fromBundle, using contains and get on the handle. No class
         * loader is set because no Bundle is read here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransactionHistoryFragmentArgs {
            val fieldNameResult = arrayOfNulls<Any>(1)
            decodeKey(
                TextUtils.lastIndexOf("", '0', 0) - 53,
                113619692 - signOf(TypedValue.complexToFloat(0)),
                KeyEvent.getDeadChar(0, 0).toShort(),
                (signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) - 126).toByte(),
                -1249189685 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                fieldNameResult
            )
            if (savedStateHandle.contains((fieldNameResult[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(GetPayeeDetails.GnbPayAnyOne::class.java)) {
                        val typeName = GetPayeeDetails.GnbPayAnyOne::class.java.name
                        val messageResult = arrayOfNulls<Any>(1)
                        decodeKey(
                            -16777270 - Color.rgb(0, 0, 0),
                            (KeyEvent.getMaxKeyCode() shr 16) + 113619697,
                            (android.os.Process.myTid() shr 22).toShort(),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 85).toByte(),
                            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) - 1249189765,
                            messageResult
                        )
                        throw UnsupportedOperationException(typeName + (messageResult[0] as String).intern())
                    }
                }
                val valueKeyResult = arrayOfNulls<Any>(1)
                decodeKey(
                    -54 - View.resolveSizeAndState(0, 0, 0),
                    113619692 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toShort(),
                    (-127 - signOf(ExpandableListView.getPackedPositionForChild(0, 0))).toByte(),
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1249189686,
                    valueKeyResult
                )
                // get is called with Any and the result is then cast to the nullable payee type,
                // so a wrong type fails on the cast rather than inside get.
                val status = savedStateHandle.get<Any>((valueKeyResult[0] as String).intern()) as GetPayeeDetails.GnbPayAnyOne?
                if (status != null) {
                    return TransactionHistoryFragmentArgs(status)
                }
                val messageResult = arrayOfNulls<Any>(1)
                decodeKey(
                    signOf(ViewConfiguration.getScrollFriction()) - 55,
                    113619904 - (ViewConfiguration.getTouchSlop() shr 8),
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
                    (signOf(ExpandableListView.getPackedPositionForGroup(0)) - 44).toByte(),
                    -1265966948 - Color.rgb(0, 0, 0),
                    messageResult
                )
                // The key exists in the handle but its value is null.
                throw IllegalArgumentException((messageResult[0] as String).intern())
            }
            val messageResult = arrayOfNulls<Any>(1)
            decodeKey(
                -54 - (ViewConfiguration.getTouchSlop() shr 8),
                113619827 - signOf(SystemClock.uptimeMillis()),
                (ViewConfiguration.getTapTimeout() shr 16).toShort(),
                (Color.green(0) - 19).toByte(),
                -1249189715 - (ViewConfiguration.getScrollBarSize() shr 8),
                messageResult
            )
            // The handle holds nothing under the decoded key.
            throw IllegalArgumentException((messageResult[0] as String).intern())
        }

        // Decodes a pair-wise enciphered text; the alphabet and the table width come from methods loaded at runtime.
        private fun decodeText(cipher: CharArray, length: Int, key: Byte, result: Array<Any?>) {
            // detail carries the pair loop's working state and is passed to the reflective row and
            // index methods. This method never assigns location, values, meta or dates itself
            // before reading them.
            val detail = ParsedFields()
            // The alphabet is a flat grid addressed as row times the seed width plus column. Every
            // index built below must stay below seedChars.size.
            val alphabet = CharArray(seedChars.size)
            for (position in seedChars.indices) {
                val encoded = seedChars[position]
                alphabet[position] = unwrapped {
                    // When cached returns null, the elvis falls back to MethodLookup.load. That
                    // method's Char result is unwrapped into the alphabet slot.
                    val method = MethodLookup.cached(1367257159) ?: run {
                        // Here nameKey is 2 and nameSecond is -1, so the third argument is 0.
                        // textMethodName then builds a one-byte name and never reads
                        // textNameBytes.
                        val nameKey = (TEXT_NAME_SEED ushr 2).toByte()
                        val nameSecond = (nameKey - 3).toByte()
                        MethodLookup.load(
                            319 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)),
                            android.os.Process.getGidForName("") + 7,
                            (signOf(ViewConfiguration.getScrollFriction()) + 3212).toChar(),
                            -283978279,
                            false,
                            textMethodName(nameKey, nameSecond, (nameSecond + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Char
                }
            }
            // seed.code is the grid width that every index formula below multiplies by or reduces
            // modulo.
            val seed = unwrapped {
                val method = MethodLookup.cached(1367257159) ?: run {
                    val nameKey = (TEXT_NAME_SEED ushr 2).toByte()
                    val nameSecond = (nameKey - 3).toByte()
                    MethodLookup.load(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 320,
                        5 - ExpandableListView.getPackedPositionChild(0L),
                        (3213 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        -283978279,
                        false,
                        textMethodName(nameKey, nameSecond, (nameSecond + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, seedChar.code) as Char
            }
            // decoded is sized by length, not by cipher.size. The cipher must therefore hold at
            // least length characters, since positions up to length - 1 are read.
            val decoded = CharArray(length)
            val pairLength: Int
            // An odd length is split into a trailing single character and full pairs. For length
            // 5, pairLength is 4, position 4 is only shifted, and pairs (0,1) and (2,3) go through
            // the table.
            if (length % 2 != 0) {
                // an odd trailing character is only shifted by the key
                pairLength = length - 1
                decoded[pairLength] = (cipher[pairLength].code - key).toChar()
            } else {
                pairLength = length
            }
            // pairLength is always even here, so this test skips the loop only when no pairs
            // exist.
            if (pairLength > 1) {
                detail.index = 0
                while (detail.index < pairLength) {
                    detail.number = cipher[detail.index]
                    detail.smsc = cipher[detail.index + 1]
                    // A pair of identical characters bypasses the grid, and each character is only
                    // shifted down by key.
                    if (detail.number == detail.smsc) {
                        decoded[detail.index] = (detail.number.code - key).toChar()
                        decoded[detail.index + 1] = (detail.smsc.code - key).toChar()
                    } else {
                        // Every call site in this file passes a third argument of 0 to
                        // textMethodName, so every reflective name it builds is one byte long.
                        val row = unwrapped {
                            val method = MethodLookup.cached(-171403031) ?: run {
                                val nameKey = 0.toByte()
                                val nameSecond = (nameKey - 1).toByte()
                                MethodLookup.load(
                                    TextUtils.getOffsetAfter("", 0) + 112,
                                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                    1269103991,
                                    false,
                                    textMethodName(nameKey, nameSecond, (nameSecond + 1).toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, detail, detail, seed.code, detail, detail, seed.code, detail,
                                detail, seed.code, detail, detail, seed.code, detail
                            ) as Int
                        }
                        // First case: when row equals detail.dates, the first character's index
                        // comes from a second reflective method. The second character's index is
                        // meta times width plus dates.
                        if (row == detail.dates) {
                            val firstIndex = unwrapped {
                                val method = MethodLookup.cached(-269196218) ?: run {
                                    val nameKey = (TEXT_NAME_SEED and 7).toByte()
                                    val nameSecond = (nameKey - 4).toByte()
                                    MethodLookup.load(
                                        302 - TextUtils.getTrimmedLength(""),
                                        signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 5,
                                        (17107 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(),
                                        1368916440,
                                        false,
                                        textMethodName(nameKey, nameSecond, (nameSecond + 1).toByte()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, detail, detail, seed.code, seed.code, detail, detail,
                                    seed.code, seed.code, detail, seed.code, detail
                                ) as Int
                            }
                            // For width 5, meta 2 and dates 3, secondIndex is 2 × 5 + 3 = 13.
                            val secondIndex = detail.meta * seed.code + detail.dates
                            decoded[detail.index] = alphabet[firstIndex]
                            decoded[detail.index + 1] = alphabet[secondIndex]
                        } else if (detail.location == detail.meta) {
                            // Adding seed.code - 1 before taking the remainder keeps the value
                            // non-negative. With width 5, a column of 0 becomes (0 + 4) % 5 = 4,
                            // and a column of 3 becomes 2.
                            detail.values = (detail.values + seed.code - 1) % seed.code
                            detail.dates = (detail.dates + seed.code - 1) % seed.code
                            decoded[detail.index] = alphabet[detail.location * seed.code + detail.values]
                            decoded[detail.index + 1] = alphabet[detail.meta * seed.code + detail.dates]
                        } else {
                            // Third case: the two characters trade columns. The first takes row
                            // location with column dates, and the second takes row meta with
                            // column values.
                            decoded[detail.index] = alphabet[detail.location * seed.code + detail.dates]
                            decoded[detail.index + 1] = alphabet[detail.meta * seed.code + detail.values]
                        }
                    }
                    // The index advances by two because each iteration consumes one pair.
                    detail.index += 2
                }
            }
            // This XOR runs after every other step and covers every position, including shifted
            // singles and identical pairs.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            // The caller reads and casts this slot, so it is written on every path that returns
            // normally.
            result[0] = String(decoded)
        }

        // Decodes a text whose characters are built as running sums over the key table.
        private fun decodeKey(lengthSeed: Int, offset: Int, shift: Short, mask: Byte, stepSeed: Int, result: Array<Any?>) {
            // holder carries sourceIndex, the current and previous characters, and the loop count
            // through the reflective append call and the loop below.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val base = keyBase
            // count is the number of characters to produce. A result of -1 switches to reading the
            // count from a table entry.
            var count = unwrapped {
                val method = MethodLookup.cached(-1536757839) ?: MethodLookup.load(
                    Color.red(0) + 184,
                    TextUtils.indexOf("", '0', 0, 0) + 7,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    436898351,
                    false,
                    keyMethodName(1, 0, -1),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, lengthSeed, base) as Int
            }
            // tableMode is 1 only in the table case. It is also added to the starting sourceIndex
            // below, which moves the first read by one.
            val tableMode = if (count == -1) 1 else 0
            if (tableMode != 0) {
                // Only whether keyBytes is null decides the branch that follows. The entry
                // actually read comes from rawTable, the unmodified keyBytes.
                var table = keyBytes
                if (table != null) {
                    val decodedTable = ByteArray(table.size)
                    for (position in table.indices) {
                        val value = table[position]
                        decodedTable[position] = unwrapped {
                            val method = MethodLookup.cached(1027704143) ?: MethodLookup.load(
                                KeyEvent.getDeadChar(0, 0) + 344,
                                View.resolveSize(0, 0) + 6,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                            (method as Method).invoke(null, value.toInt()) as Byte
                        }
                    }
                    table = decodedTable
                }
                // The table entry, after XOR with KEY_MASK, is added to the unmasked keyBase and
                // narrowed. This gives a count in -128..127 from keyBytes, or -32768..32767 from
                // keyShorts.
                count = if (table != null) {
                    val rawTable = keyBytes
                    val tableOffset = keyOffset
                    val position = unwrapped {
                        val method = MethodLookup.cached(-1536757839) ?: MethodLookup.load(
                            signOf(TypedValue.complexToFloat(0)) + 184,
                            Drawable.resolveOpacity(0, 0) + 6,
                            signOf(AudioTrack.getMinVolume()).toChar(),
                            436898351,
                            false,
                            keyMethodName(1, 0, -1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, offset, tableOffset) as Int
                    }
                    ((rawTable!![position].toLong() xor KEY_MASK).toInt().toByte() +
                            (keyBase.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    ((keyShorts!![offset + (keyOffset.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort() +
                            (keyBase.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips generation, so the result is an empty string.
            if (count > 0) {
                // Reads start at offset + count - 2 + the unmasked keyOffset + tableMode and move
                // down one entry per extra character. For count 3, that is two reads, at the start
                // and one below it.
                holder.sourceIndex = offset + count - 2 + (keyOffset.toLong() xor KEY_MASK).toInt() + tableMode
                val step = keyStep
                // The reflective method receives holder, stepSeed, keyStep and builder, and
                // returns the builder. holder.current, as it stands after that call, is appended
                // as the first character.
                val appended = unwrapped {
                    val method = MethodLookup.cached(1851659315) ?: MethodLookup.load(
                        Color.blue(0) + 142,
                        5 - TextUtils.indexOf("", '0', 0),
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 28755).toChar(),
                        -802000467,
                        false,
                        keyMethodName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, stepSeed, step, builder)
                }
                (appended as StringBuilder).append(holder.current)
                // Each later character is previous plus a delta, so one wrong entry shifts every
                // character after it.
                holder.previous = holder.current
                var table = keyBytes
                if (table != null) {
                    val decodedTable = ByteArray(table.size)
                    for (position in table.indices) {
                        decodedTable[position] = (table[position].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    table = decodedTable
                }
                // hasTable follows keyBytes' nullity, just as tableMode did above. Reads inside
                // the loop unmask entries of keyBytes or keyShorts directly.
                val hasTable = if (table != null) 1 else 0
                holder.count = 1
                while (holder.count < count) {
                    if ((hasTable xor 1) != 0) {
                        // sourceIndex-- reads the current entry, then moves down for the next
                        // iteration.
                        val value = (keyShorts!![holder.sourceIndex--].toLong() xor KEY_MASK).toInt().toShort()
                        // The delta is (value + shift) narrowed, then XORed with mask
                        // sign-extended to Int. With value 5, shift 0 and mask -126, 5 xor -126 is
                        // -121, so a previous code of 200 gives 79.
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (keyBytes!![holder.sourceIndex--].toLong() xor KEY_MASK).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // Written on every path, so callers never find the slot unset.
            result[0] = builder.toString()
        }

        // Builds the name of a reflectively loaded method for decodeText.
        private fun textMethodName(first: Byte, second: Byte, third: Byte): String {
            // The output holds 1 - 4 × third bytes, so a positive third gives a negative size and
            // throws NegativeArraySizeException. With third -1 there are 5 bytes: first + 117,
            // then running sums adding source entries from index second + 5 upward.
            val source = textNameBytes
            var value = first + 117
            val scaled = third * 4
            var position = second + 4
            val out = ByteArray(1 - scaled)
            val end = -scaled
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == end) {
                    // With third 0, end is 0, so this returns after one byte and textNameBytes is
                    // never indexed.
                    return byteString(out)
                }
                value += source[position]
                index++
            }
        }

        // Builds the name of a reflectively loaded method for decodeKey.
        private fun keyMethodName(first: Byte, second: Byte, third: Byte): String {
            // The output holds 1 - 3 × second bytes, starting at 110 - 2 × first. Each later byte
            // subtracts source[third + 5], source[third + 6] and so on. Every call in this file
            // passes second 0, giving one byte and no read of keyNameBytes.
            val source = keyNameBytes
            var position = third + 4
            var value = 110 - first * 2
            val scaled = second * 3
            val out = ByteArray(1 - scaled)
            val end = -scaled
            var index = -1
            while (true) {
                index++
                position++
                out[index] = value.toByte()
                if (index == end) {
                    return byteString(out)
                }
                value = -source[position] + value
            }
        }

        // Each byte becomes the char with the same low eight bits.
        private fun byteString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                // Method.invoke wraps a thrown exception in InvocationTargetException, whose cause
                // is the original exception.
                block()
            } catch (e: Throwable) {
                // Any throwable with a cause is replaced by that cause, not only reflective
                // wrappers. A throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN is neither greater than nor equal to zero, so it maps to -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * As with the Float form, NaN maps to -1.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
    }
}
