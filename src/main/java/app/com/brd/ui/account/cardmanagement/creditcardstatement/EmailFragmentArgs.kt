/*
 * Carries the email screen's navigation arguments, a required card model and an optional date
 * string, and copies them into and out of a Bundle or a SavedStateHandle. Every key and message
 * text is built at run time by one of two private decoders instead of being held as a literal:
 * decodeKeyed serves the writers and toString, and decodeString serves the readers. The card is
 * stored as Parcelable if the model class implements that interface, else as Serializable, else an
 * UnsupportedOperationException is thrown, and the readers make the same class check. Each
 * reflective helper is first requested from MethodLookup.cached by an int id, and
 * MethodLookup.load is called only when that returns null.
 */
package app.com.brd.ui.account.cardmanagement.creditcardstatement

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.reflect.CharPermuter
import reflect.IndexCursor
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * As a data class, equals, hashCode and copy are generated from card and date, and date defaults
 * to null when omitted.
 */
data class EmailFragmentArgs(
    val card: CreditCardModel,
    val date: String? = null
) : NavArgs {
    /**
     * Writes the date first and then the card. The interface test runs on the model class, not the
     * instance, so the same branch is taken on every call. Each decoded key is interned before
     * use.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString(
            decodeKeyed(1 - ViewConfiguration.getScrollFriction().compareTo(0.0f), charArrayOf()).intern(),
            this.date
        )
        // Parcelable is tested before Serializable, so a model that implements both is always
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            result.putParcelable(
                decodeKeyed(View.getDefaultSize(0, 0), charArrayOf()).intern(),
                this.card as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            result.putSerializable(
                decodeKeyed(1 - SystemClock.elapsedRealtimeNanos().sign, charArrayOf()).intern(),
                this.card as Serializable
            )
        } else {
            // This branch throws after the date has been put, so the partly filled Bundle is
            // discarded and never returned.
            throw UnsupportedOperationException(CreditCardModel::class.java.name +
                    decodeKeyed(PointF.length(0.0f, 0.0f).compareTo(0.0f), charArrayOf()).intern())
        }
        return result
    }

    /**
     * Follows the same order and branching as toBundle but fills a fresh SavedStateHandle. Each
     * decodeKeyed seed comes from a platform call rather than a constant.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set(decodeKeyed(PointF.length(0.0f, 0.0f).compareTo(0.0f), charArrayOf()).intern(), this.date)
        if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            result.set(decodeKeyed(TextUtils.indexOf("", "", 0), charArrayOf()).intern(), this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
            result.set(
                decodeKeyed(android.os.Process.myTid() shr 22, charArrayOf()).intern(),
                this.card as Serializable
            )
        } else {
            throw UnsupportedOperationException(CreditCardModel::class.java.name +
                    decodeKeyed(TextUtils.getOffsetAfter("", 0), charArrayOf()).intern())
        }
        return result
    }

    /**
     * Joins decoded text fragments around the card and the date. The card is rendered through its
     * own toString, and a null date appears as "null".
     */
    override fun toString(): String {
        return decodeKeyed(TextUtils.indexOf("", '0', 0) + 1, charArrayOf()).intern() + card +
                decodeKeyed(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf()).intern() + date +
                decodeKeyed(android.os.Process.getGidForName("") + 1, charArrayOf()).intern()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailFragmentArgs {
            // The class loader is set before any read so that the card object held in the bundle
            // can be resolved with this class's loader.
            bundle.classLoader = EmailFragmentArgs::class.java.classLoader
            // The date is optional, so a missing key yields null instead of an error.
            val date : String? = if (bundle.containsKey(
                    decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1), true).intern())) {
                bundle.getString(decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1), true).intern())
            } else {
                null
            }
            // The card is required, so a missing key throws IllegalArgumentException before any
            // value is read.
            if (!bundle.containsKey(decodeString(intArrayOf(), byteArrayOf(), true).intern())) {
                throw IllegalArgumentException(decodeString(intArrayOf(), byteArrayOf(), false).intern())
            }
            val card : CreditCardModel?
            if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java) ||
                Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
                // bundle.get returns Any?, so the cast throws ClassCastException if the stored
                // value is some other type.
                card = bundle.get(decodeString(intArrayOf(), byteArrayOf(), true).intern()) as CreditCardModel?
                if (card == null) {
                    throw IllegalArgumentException(decodeString(intArrayOf(), byteArrayOf(), false).intern())
                }
            } else {
                throw UnsupportedOperationException(
                    CreditCardModel::class.java.name +
                            decodeString(intArrayOf(), byteArrayOf(), true).intern()
                )
            }
            return EmailFragmentArgs(card, date)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailFragmentArgs {
            val date : String? = if (savedStateHandle.contains(
                    decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1), true).intern())) {
                savedStateHandle.get<String?>(decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1), true).intern())
            } else {
                null
            }
            if (!savedStateHandle.contains(decodeString(intArrayOf(), byteArrayOf(), true).intern())) {
                throw IllegalArgumentException(decodeString(intArrayOf(), byteArrayOf(), false).intern())
            }
            val card : CreditCardModel?
            if (Parcelable::class.java.isAssignableFrom(CreditCardModel::class.java) ||
                Serializable::class.java.isAssignableFrom(CreditCardModel::class.java)) {
                card = savedStateHandle.get<CreditCardModel?>(decodeString(intArrayOf(), byteArrayOf(), true).intern())
                if (card == null) {
                    throw IllegalArgumentException(decodeString(intArrayOf(), byteArrayOf(), true).intern())
                }
            } else {
                throw UnsupportedOperationException(
                    CreditCardModel::class.java.name +
                            decodeString(intArrayOf(), byteArrayOf(), true).intern()
                )
            }
            return EmailFragmentArgs(card, date)
        }

        // Cuts a slice out of the char table, then unmasks, rotates, reverses and shifts it.
        private fun decodeString(params: IntArray, mask: ByteArray?, reverse: Boolean): String {
            val cursor = IndexCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            // When charTable is non-null, the whole table is remapped on every call before
            // slicing, with one reflective invoke per char. The result goes into a local copy, so
            // charTable itself never changes.
            if (table != null) {
                // Every table char goes through a dynamically loaded substitution.
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val plain = table[i]
                    try {
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            method = MethodLookup.load(
                                77 - TextUtils.lastIndexOf("", '0'),
                                6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (10756 - TextUtils.indexOf("", "")).toChar(),
                                -1929568954, false, tableMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        mapped[i] = (method as Method).invoke(null, plain.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a failure in InvocationTargetException, so the cause
                        // is rethrown to surface the underlying error. Any other throwable is
                        // rethrown unchanged.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Throws IndexOutOfBoundsException when start plus length exceeds the table size.
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val output = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    try {
                        if (mask[cursor.index].toInt() == 1) {
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                method = MethodLookup.load(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 484,
                                    6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (33512 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                    1810480782, false, tableMethodName(0, 0, 2),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            output[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                method = MethodLookup.load(
                                    72 - ExpandableListView.getPackedPositionType(0L),
                                    TextUtils.indexOf("", '0') + 7,
                                    (18000 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            output[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The next step chains on the transformed char, not the original input char.
                    previous = output[cursor.index]
                    // Advances the cursor.
                    try {
                        // The while loop ends only if this call moves cursor.index forward.
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            method = MethodLookup.load(
                                Color.rgb(0, 0, 0) + 16777676,
                                android.os.Process.getElapsedCpuTime().sign + 5,
                                (54379 - ExpandableListView.getPackedPositionForGroup(0).sign).toChar(),
                                -1641287252, false, tableMethodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = output
            }
            // A rotation of zero or less skips this step. A rotation larger than length makes an
            // arraycopy length negative, which throws.
            if (rotation > 0) {
                val output = CharArray(length)
                System.arraycopy(chars, 0, output, 0, length)
                System.arraycopy(output, 0, chars, length - rotation, rotation)
                System.arraycopy(output, rotation, chars, 0, length - rotation)
            }
            if (reverse) {
                val output = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    output[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index = cursor.index + 1
                }
                chars = output
            }
            // Only a positive shift is applied; params[2] is the same value as shift. Example: a
            // shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Decodes the chars after a four-char prefix with the string key.
        private fun decodeKeyed(seed: Int, encoded: CharArray): String {
            // Permutes encoded using the seed and a key formed as stringKey xor a constant. The
            // first four permuted chars act as a repeating pad: the char at position i is xored
            // with chars[i % 4] and then passed, together with its offset i - 4 and stringKey, to
            // a reflective helper. Only the chars after the pad are returned, so n permuted chars
            // give n - 4, and fewer than four make the final String constructor throw. Example:
            // position 6 pairs with chars[2] and keyIndex 2.
            val cursor = CharPermuter()
            val chars = CharPermuter.permute(stringKey xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
            cursor.index = 4
            while (cursor.index < chars.size) {
                cursor.keyIndex = cursor.index - 4
                val position = cursor.index
                // Writes begin at index 4, so the four pad chars are never overwritten and every
                // xor uses their permuted values.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val keyIndex = cursor.keyIndex.toLong()
                try {
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        method = MethodLookup.load(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 106,
                            (ViewConfiguration.getTapTimeout() shr 16) + 6,
                            (SystemClock.elapsedRealtimeNanos().sign + 53784).toChar(),
                            1294041955, false, keyMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    // The Char returned by the helper replaces the mixed value in place.
                    chars[position] = (method as Method).invoke(null, mixed, keyIndex, stringKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Advances the cursor.
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.load(
                            59 - TextUtils.lastIndexOf("", '0'),
                            View.MeasureSpec.getMode(0) + 6,
                            (43249 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The offset of 4 drops the pad.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a dynamically loaded method, one Latin-1 char per byte.
        private fun keyMethodName(count: Int, start: Short, base: Int): String {
            val bytes = keyNameBytes
            var value = base * 2 + 67
            val last = count * 3
            var source = start * 4 + 4
            val result = ByteArray(last + 1)
            var i = 0
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                i++
                value += bytes[source]
                source++
            }
        }

        // Builds the name of a dynamically loaded method, one Latin-1 char per byte.
        private fun tableMethodName(count: Short, start: Short, base: Byte): String {
            var source = 3 - start * 4
            var value = 106 - base * 2
            val bytes = encodedBytes
            val length = 1 - count * 3
            val result = ByteArray(length)
            var i = 0
            while (true) {
                result[i] = value.toByte()
                source++
                if (++i == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += bytes[source]
            }
        }

        /**
         * Used twice: xored with a constant to form the permutation key, and passed whole to the
         * per-char helper in decodeKeyed.
         */
        private val stringKey = 3993478319739686896L
        private val keyNameBytes = byteArrayOf()
        /**
         * Nullable on purpose: null makes decodeString skip the substitution step and slice the
         * table as it stands.
         */
        private var charTable : CharArray? = CharArray(0)
        private var encodedBytes = byteArrayOf()
    }
}
