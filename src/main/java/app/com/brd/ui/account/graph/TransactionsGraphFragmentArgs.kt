/*
 * Holds the single AccountInfo argument for the transactions graph screen and converts it to and
 * from a Bundle or a SavedStateHandle, as a NavArgs implementation. Writing picks the Parcelable
 * or the Serializable path depending on which interface AccountInfo implements at runtime. Reading
 * checks that the key is present, that the type is supported and that the value is non-null before
 * building the args. Every key and message string is produced at call time by one of two companion
 * decoders, decryptString and decryptIndexed. These obtain Method objects through MethodLookup and
 * invoke them to transform characters and advance a shared index state, while decodeName and
 * decodeIndexName build the name passed when a method has to be loaded.
 */
package app.com.brd.ui.account.graph

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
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

import com.veldarex.shared.data.model.loginmodel.AccountInfo

import java.io.Serializable
import java.lang.reflect.Method

import app.reflect.IntPair
import app.reflect.IntTriple
import app.reflect.MethodLookup

data class TransactionsGraphFragmentArgs(
    val account: AccountInfo
) : NavArgs {
    /**
     * Stores account under a decoded key. Parcelable is checked first, so a class implementing
     * both interfaces is written with putParcelable and the Serializable branch is not reached.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // intern() returns the canonical pooled instance of the decoded key, so repeated calls
            // share one String object.
            result.putParcelable(decryptString(108 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    charArrayOf(), 8 - elapsedRealtime.compareTo(0L), KeyEvent.getDeadChar(0, 0) + 2, false)
                    .intern(), this.account as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = PointF.length(0.0f, 0.0f)
            result.putSerializable(decryptString(elapsedRealtimeNanos.compareTo(0L) + 107, charArrayOf(),
                    Drawable.resolveOpacity(0, 0) + 7,
                    2 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), false)
                    .intern(), this.account as Serializable)
        } else {
            // Reached only when AccountInfo implements neither interface. The message is the class
            // name followed by a decoded suffix; TextUtils.indexOf("", '0') is -1, so the length
            // argument is 61 - (-1) = 62.
            throw UnsupportedOperationException(AccountInfo::class.java.name +
                    decryptString(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 93, charArrayOf(),
                            61 - TextUtils.indexOf("", '0'), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 50,
                            false)
                    .intern())
        }
        return result
    }

    /**
     * Uses the same branch order as toBundle but stores the value with SavedStateHandle.set, so
     * the handle keeps the account object itself under the decoded key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            result.set(decryptString(packedPositionForChild.compareTo(0L) + 109, charArrayOf(),
                    8 - currentThreadTimeMillis.compareTo(-1L), View.combineMeasuredStates(0, 0) + 2, false)
                    .intern(), this.account as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            val maxVolume = AudioTrack.getMaxVolume()
            result.set(decryptString(108 - (android.os.Process.myTid() shr 22), charArrayOf(),
                    Drawable.resolveOpacity(0, 0) + 7,
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1, false)
                    .intern(), this.account as Serializable)
        } else {
            throw UnsupportedOperationException(AccountInfo::class.java.name +
                    decryptString(94 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf(),
                            61 - TextUtils.indexOf("", '0'), 50 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            false)
                    .intern())
        }
        return result
    }

    /**
     * Concatenates a decoded prefix, the account's own toString and a decoded suffix.
     * Gravity.getAbsoluteGravity(0, 0) yields 0 here, so the first decode gets offset 102 and
     * length 38.
     */
    override fun toString(): String {
        return decryptString(Gravity.getAbsoluteGravity(0, 0) + 102, charArrayOf(),
                38 - Gravity.getAbsoluteGravity(0, 0), 23 - (ViewConfiguration.getTouchSlop() shr 8), false)
                .intern() +
                account + decryptString(41 - TextUtils.indexOf("", '0', 0, 0), charArrayOf('\u0000'),
                (ViewConfiguration.getEdgeSlop() shr 16) + 1, -TextUtils.indexOf("", '0', 0, 0), false)
                .intern()
    }

    /**
     * Hashing uses account alone, matching equals below, so instances wrapping equal AccountInfo
     * values hash alike.
     */
    override fun hashCode(): Int {
        return account.hashCode()
    }

    /**
     * Equality ignores identity beyond the shortcut: any other TransactionsGraphFragmentArgs with
     * an equal account compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionsGraphFragmentArgs) return false
        if (account != other.account) return false
        return true
    }

    companion object {
        private val nameBytes = byteArrayOf()
        /**
         * charKey is a var assigned by resetCharKey from init, so its value is in place before
         * fromBundle or any decode runs. decryptString reads it once per character.
         */
        private var charKey = 0
        private val indexNameBytes = byteArrayOf()
        private val charTable = charArrayOf()
        /**
         * tableKey is never used directly; decryptIndexed passes it to a looked-up method and
         * subtracts the returned int from each table char.
         */
        private val tableKey = 2083946378
        private val useCharIndices = true
        private val useByteIndices = true

        init {
            resetCharKey()
        }

        private fun resetCharKey() {
            charKey = -1215772630
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionsGraphFragmentArgs {
            // Setting the class loader before reading lets the bundle instantiate app-defined
            // Parcelable or Serializable classes such as AccountInfo when the value is
            // unmarshalled.
            bundle.classLoader = TransactionsGraphFragmentArgs::class.java.classLoader
            // Three failures are told apart: a missing key and a null stored value throw
            // IllegalArgumentException, while an AccountInfo class that is neither Parcelable nor
            // Serializable throws UnsupportedOperationException.
            val __account : AccountInfo?
            if (bundle.containsKey(decryptIndexed(byteArrayOf(), null,
                            128 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), null).intern())) {
                if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    // Bundle.get returns the stored object untyped; the cast to AccountInfo?
                    // throws ClassCastException if some other type sits under the key.
                    __account = bundle.get(decryptIndexed(byteArrayOf(), null,
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 126, null)
                            .intern()) as AccountInfo?
                } else {
                    throw
                            UnsupportedOperationException(AccountInfo::class.java.name +
                                    decryptIndexed(byteArrayOf(), null,
                                            127 - (ViewConfiguration.getEdgeSlop() shr 16), null)
                                    .intern())
                }
                // The constructor takes a non-null account, so a key that is present but maps to
                // null is rejected here rather than passed on.
                if (__account == null) {
                    throw IllegalArgumentException(decryptIndexed(byteArrayOf(), null,
                            127 - View.MeasureSpec.makeMeasureSpec(0, 0), null).intern())
                }
            } else {
                throw IllegalArgumentException(decryptIndexed(byteArrayOf(), null,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 127, null).intern())
            }
            // __account is definitely assigned and non-null at this point, because every other
            // path through the branches throws.
            return TransactionsGraphFragmentArgs(account = __account)
        }

        /**
         * Applies the same checks and exceptions as fromBundle but reads from a SavedStateHandle,
         * so no class loader has to be set first.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TransactionsGraphFragmentArgs {
            val __account : AccountInfo?
            if (savedStateHandle.contains(decryptIndexed(byteArrayOf(), null,
                            AndroidCharacter.getMirror('0').code + 79, null).intern())) {
                if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    __account = savedStateHandle.get<Any?>(decryptIndexed(byteArrayOf(), null,
                            ExpandableListView.getPackedPositionType(0L) + 127, null).intern()) as AccountInfo?
                } else {
                    throw
                            UnsupportedOperationException(AccountInfo::class.java.name +
                                    decryptIndexed(byteArrayOf(), null,
                                            127 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                            null)
                                    .intern())
                }
                if (__account == null) {
                    throw IllegalArgumentException(decryptIndexed(byteArrayOf(), null,
                            View.resolveSizeAndState(0, 0, 0) + 127, null).intern())
                }
            } else {
                // TypedValue.complexToFloat(0) is 0.0, so the sign expression below is 0 and the
                // decode offset is 127.
                val complexToFloat = TypedValue.complexToFloat(0)
                throw IllegalArgumentException(decryptIndexed(byteArrayOf(), null,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 127, null)
                        .intern())
            }
            return TransactionsGraphFragmentArgs(
                account = __account
            )
        }

        // Decodes a string constant: shifts each char by the offset, maps it through a looked-up
        // method, then rotates and optionally reverses the result.
        private fun decryptString(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // IntTriple carries index, current and rotation, so the reflectively invoked helper
            // can read and change the loop position through the same object.
            val state = IntTriple()
            var decoded = CharArray(length)
            state.index = 0
            // The loop never increments state.index itself and ends only because the method
            // invoked with (state, state) changes it. chars must hold at least length entries, or
            // chars[state.index] throws.
            while (state.index < length) {
                state.current = chars[state.index].code
                // Each output char starts as offset plus the input code and is then replaced by
                // the result of a method that takes that code and charKey.
                decoded[state.index] = (offset + state.current).toChar()
                val index = state.index
                val c = decoded[index]
                val key = charKey
                val charValue = try {
                    var method = MethodLookup.find(590080652)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        // When find returns null, load receives arguments built from fixed
                        // platform results and a name from decodeName, and declares two int
                        // parameters to match the invoke call below.
                        method = MethodLookup.load(448 - KeyEvent.keyCodeFromString(""),
                                6 - KeyEvent.getDeadChar(0, 0), (View.resolveSize(0, 0) + 59491).toChar(),
                                -1656254702, false, decodeName(b.toInt(), b1.toInt(), (-b1).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                    // cause surfaces the helper's own exception, and e itself is rethrown when it
                    // has no cause.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    var method = MethodLookup.find(-490233314)
                    if (method == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.load((ViewConfiguration.getWindowTouchSlop() shr 8) + 508,
                                AndroidCharacter.getMirror('0').code - 45,
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 22441).toChar(),
                                1554761600, false, decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab",
            // since copy[2..4] moves to the front and copy[0..1] to the end. rotation must not
            // exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                // A copy is needed because both arraycopy calls write into decoded and must still
                // read the original order.
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // Reversal writes into a fresh array, and the loop again relies on the invoked method
            // to advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        var method = MethodLookup.find(-490233314)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.load(508 - TextUtils.getOffsetBefore("", 0),
                                    3 - TextUtils.getOffsetBefore("", 0),
                                    (22440 - TextUtils.lastIndexOf("", '0')).toChar(),
                                    1554761600, false, decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toShort()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            return String(decoded)
        }

        // Decodes a string constant by reading the char table backwards through the given indices.
        private fun decryptIndexed(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // IntPair carries index and length for the invoked helper that moves the loop forward.
            val state = IntPair()
            var table = charTable
            val length = table.size
            val mapped = CharArray(length)
            // The first pass maps every char of charTable through a one-int-argument method into
            // mapped. mapped then replaces table for the lookups below, and its size bounds the
            // valid indices.
            for (k in 0 until length) {
                val c = table[k]
                val charValue = try {
                    var method = MethodLookup.find(884647761)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodLookup.load(48 - (ViewConfiguration.getScrollBarSize() shr 8),
                                6 - TextUtils.getCapsMode("", 0, 0),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[k] = charValue
            }
            table = mapped
            val key = tableKey
            // intValue is derived once from tableKey and subtracted from every char looked up
            // afterwards.
            val intValue = try {
                var method = MethodLookup.find(-527748713)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.load(534 - KeyEvent.getModifierMetaStateMask().toByte(),
                            3 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            1592218633, false, decodeIndexName(b, b1.toInt(), (b1 - 1).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Reads bytes from last to first and shifts each by offset to index the mapped table.
            // With offset 127, a byte of -120 selects table[7], and that char's code minus
            // intValue becomes the output char.
            if (useByteIndices) {
                state.length = bytes.size
                val decoded = CharArray(state.length)
                state.index = 0
                // As in decryptString, this loop relies on the method invoked with (state, state)
                // to move state.index forward.
                while (state.index < state.length) {
                    decoded[state.index] =
                            (table[bytes[state.length - 1 - state.index] + offset].code - intValue).toChar()
                    try {
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.load(296 - TextUtils.indexOf("", ""),
                                    6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    Color.argb(0, 0, 0, 0).toChar(),
                                    2069550276, false, decodeIndexName(b, b1.toInt(), (b1 - 1).toByte()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            if (useCharIndices) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                            (table[chars[state.length - 1 - state.index].code - offset].code - intValue).toChar()
                    try {
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.load(Color.alpha(0) + 296,
                                    6 - Drawable.resolveOpacity(0, 0),
                                    (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                                    2069550276, false, decodeIndexName(b, b1.toInt(), (b1 - 1).toByte()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (table[ints[state.length - 1 - state.index] - offset].code - intValue).toChar()
                state.index++
            }
            return String(decoded)
        }

        // Builds a lookup name from the running sum of the name bytes.
        private fun decodeName(start: Int, base: Int, position: Short): String {
            // Writes size = 1 - 4 * start bytes; with start -1 that is 5. The first byte is base +
            // 98, each later byte adds the next nameBytes entry to the running value, and the
            // result is read as ISO-8859-1, one char per byte.
            val size = 1 - start * 4
            val bytes = nameBytes
            // cursor is incremented before each read, so the first entry consumed is at position +
            // 5 and reads walk forward.
            var cursor = position + 4
            var value = base + 98
            val out = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                cursor++
                out[index] = value.toByte()
                // Checking next before adding means no nameBytes entry is read after the final
                // byte is written.
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[cursor]
                index = next
            }
        }

        // Builds a lookup name by subtracting the index name bytes from a running value.
        private fun decodeIndexName(start: Byte, count: Int, position: Byte): String {
            // Produces count * 3 + 1 bytes; with count 1 that is 4. The running value starts at
            // start * 4 + 112, and each later byte subtracts the next indexNameBytes entry, first
            // read at position + 5.
            var cursor = position + 4
            val last = count * 3
            val bytes = indexNameBytes
            var value = start * 4 + 112
            val out = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                cursor++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // value is an Int and can leave the byte range; toByte when storing keeps only its
                // low 8 bits.
                value += -bytes[cursor]
            }
        }
    }
}
