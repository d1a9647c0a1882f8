/*
 * Wraps a single TDRDataModel as navigation arguments and converts it to and from a Bundle or a
 * SavedStateHandle. Each direction first checks at run time whether TDRDataModel implements
 * Parcelable or Serializable, picks the matching storage call, and throws
 * UnsupportedOperationException when it implements neither. The entry key and every message text
 * are built at call time by decodeString or decodeKeyed, which step through their input with
 * helper methods fetched from MethodLookup by numeric id and a shared mutable holder. Reading back
 * needs the key to be present and its value non-null; otherwise IllegalArgumentException is
 * thrown.
 */
package app.com.brd.ui.account.termdeposit.booktdr.rollover

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.PairHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Immutable holder for the one required argument; as a data class it gets equals, hashCode and
 * copy over that single field, and toString is overridden below.
 */
data class RollOverFragmentArgs(
    val data: TDRDataModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable test runs first, so a type that implements both interfaces is always
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
            // The key is computed on every call from a framework call result plus a fixed number
            // and passed through decodeString; intern() makes repeated calls yield the same String
            // instance.
            result.putParcelable(
                decodeString(22380 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern(),
                data as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
            // Reached only when TDRDataModel is not Parcelable but is Serializable; the cast
            // cannot fail here because the class check above already held.
            result.putSerializable(
                decodeString(22381 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf()).intern(),
                data as Serializable
            )
        } else {
            // The message is the class name followed by decoded text, so the exception names the
            // type that could not be stored.
            throw UnsupportedOperationException(
                TDRDataModel::class.java.name +
                    decodeString(KeyEvent.keyCodeFromString("") + 56113, charArrayOf()).intern()
            )
        }
        // The Bundle holds exactly one entry, the data value under the decoded key.
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Same branch order and key derivation as toBundle; SavedStateHandle.set accepts either
        // interface type.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
            result.set(
                decodeString(MotionEvent.axisFromString("") + 22382, charArrayOf()).intern(),
                data as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
            result.set(
                decodeString(View.resolveSizeAndState(0, 0, 0) + 22381, charArrayOf()).intern(),
                data as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                TDRDataModel::class.java.name +
                    decodeString(View.resolveSize(0, 0) + 56113, charArrayOf()).intern()
            )
        }
        return result
    }

    override fun toString(): String {
        // The prefix key comes from the low byte of the modifier meta-state mask plus a constant,
        // decoded with an empty input array.
        val prefix = decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 64850, charArrayOf()).intern()
        val builder = StringBuilder(prefix).append(data)
        // Only the sign of the elapsed time (-1, 0 or 1) feeds the key below, so the decoded
        // suffix stays the same while the clock value moves.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // Unlike the other calls, decodeString gets a one-element array here, so one character is
        // produced.
        val suffix = decodeString(
            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 59692,
            charArrayOf('\u28fe')
        ).intern()
        // The result is prefix, then data.toString(), then suffix, in that order.
        return builder.append(suffix).toString()
    }

    companion object {
        /**
         * Combined with a second constant by xor inside decodeString; neither value is used alone.
         */
        private const val STRING_KEY = 4766726550896950320L
        /**
         * This and the next two masks are each xor-ed with the same literal in decodeKeyed and
         * folded into every output character.
         */
        private const val LONG_MASK = 4970463725918451325L
        private const val INT_MASK = -1873447299
        private const val CHAR_MASK = '\u90c5'
        /**
         * Name table read by methodName; it is only indexed once count is above zero.
         */
        private val NAME_BYTES = byteArrayOf()

        @JvmStatic
        fun fromBundle(bundle: Bundle): RollOverFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal app-defined
            // Parcelable classes such as TDRDataModel.
            bundle.setClassLoader(RollOverFragmentArgs::class.java.classLoader)
            // Only the sign of the timeout is used, turning it into -1, 0 or 1 before the constant
            // offset is applied.
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // A missing key skips the whole block and ends in the IllegalArgumentException at the
            // bottom, so absence and a null value give different messages.
            if (bundle.containsKey(
                    decodeKeyed(
                        charArrayOf(), charArrayOf(),
                        (TextUtils.getTrimmedLength("") + 8431).toChar(),
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1,
                        charArrayOf()
                    ).intern()
                )
            ) {
                // Either interface is accepted on read because Bundle.get returns the stored
                // object regardless of how it was put.
                if (Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
                    // Bundle.get is untyped; the nullable cast throws ClassCastException if the
                    // key holds an object of another type, and yields null for a stored null.
                    val `data` = bundle.get(
                        decodeKeyed(
                            charArrayOf(), charArrayOf(),
                            (TextUtils.indexOf("", "") + 8431).toChar(),
                            -1 - TextUtils.lastIndexOf("", '0', 0),
                            charArrayOf()
                        ).intern()
                    ) as TDRDataModel?
                    if (`data` != null) {
                        // Only a non-null value reaches the constructor, keeping the data field
                        // non-null.
                        return RollOverFragmentArgs(`data`)
                    }
                    // A present key with a null value falls through to this exception.
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    throw IllegalArgumentException(
                        decodeKeyed(
                            charArrayOf(), charArrayOf(),
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 52456).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 1,
                            charArrayOf()
                        ).intern()
                    )
                }
                // Reached only when the key exists but TDRDataModel implements neither interface.
                throw UnsupportedOperationException(
                    TDRDataModel::class.java.name +
                        decodeKeyed(
                            charArrayOf(), charArrayOf(),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            ViewConfiguration.getTouchSlop() shr 8,
                            charArrayOf()
                        ).intern()
                )
            }
            // Final outcome when the key is absent; the scroll friction sign shifts the offset by
            // at most one.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            throw IllegalArgumentException(
                decodeKeyed(
                    charArrayOf(), charArrayOf(),
                    (AndroidCharacter.getMirror('0').code - 48).toChar(),
                    -1739151608 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    charArrayOf()
                ).intern()
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RollOverFragmentArgs {
            // complexToFraction on zero input is turned into its sign before being added to the
            // mask constant.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            if (savedStateHandle.contains(
                    decodeKeyed(
                        charArrayOf(), charArrayOf(),
                        ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 8431).toChar(),
                        KeyEvent.keyCodeFromString(""),
                        charArrayOf()
                    ).intern()
                )
            ) {
                // Here the type check is inverted and throws early, so the read below runs only
                // for a Parcelable or Serializable type.
                if (!Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java) &&
                        !Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
                    throw UnsupportedOperationException(
                        TDRDataModel::class.java.name +
                            decodeKeyed(
                                charArrayOf(), charArrayOf(),
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                ViewConfiguration.getJumpTapTimeout() shr 16,
                                charArrayOf()
                            ).intern()
                    )
                }
                // SavedStateHandle.get is generic, so no explicit cast is written; a stored value
                // of another type surfaces only when it is used as TDRDataModel.
                val `data` = savedStateHandle.get<TDRDataModel>(
                    decodeKeyed(
                        charArrayOf(), charArrayOf(),
                        (8431 - Drawable.resolveOpacity(0, 0)).toChar(),
                        KeyEvent.getDeadChar(0, 0),
                        charArrayOf()
                    ).intern()
                )
                // As in fromBundle, a present but null entry is rejected rather than wrapped.
                if (`data` != null) {
                    return RollOverFragmentArgs(`data`)
                }
                throw IllegalArgumentException(
                    decodeKeyed(
                        charArrayOf(), charArrayOf(),
                        (1584 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        625445498 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        charArrayOf()
                    ).intern()
                )
            }
            // Only the sign of uptime is used, shifting the offset by -1, 0 or 1.
            val uptimeMillis = SystemClock.uptimeMillis()
            throw IllegalArgumentException(
                decodeKeyed(
                    charArrayOf(), charArrayOf(),
                    View.combineMeasuredStates(0, 0).toChar(),
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1739151610,
                    charArrayOf()
                ).intern()
            )
        }

        // Decodes an obfuscated string with a numeric key through reflectively resolved helpers.
        private fun decodeString(key: Int, encoded: CharArray): String {
            // The holder keeps the key and a running index; both reflective helpers receive the
            // same instance, so every read and write to it is shared across the two loops.
            val state = PairHolder()
            state.key = key
            val length = encoded.size
            val mixed = LongArray(length)
            state.index = 0
            // Nothing in this loop increments state.index directly; it moves only through the
            // second helper, so the loop depends on that call to advance.
            while (state.index < encoded.size) {
                val position = state.index
                val code = encoded[state.index]
                val value = try {
                    // The Method is looked up by id from a cache first; resolve is called only on
                    // a miss, with framework-derived arguments and the parameter types (Int, Any,
                    // Any).
                    var method = MethodLookup.cached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            36 - TextUtils.getCapsMode("", 0, 0),
                            6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (KeyEvent.getDeadChar(0, 0) + 36910).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, code.code, state, state) as Long
                } catch (e: Throwable) {
                    // Invocation failures arrive wrapped by reflection; rethrowing the cause
                    // surfaces the helper's own exception, or the original when there is no cause.
                    throw e.cause ?: e
                }
                // The helper's Long result is xor-ed with STRING_KEY and another literal and
                // stored at the index read before the call, not at the possibly moved state.index.
                mixed[position] = value xor (STRING_KEY xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodLookup.resolve(
                            30 - KeyEvent.keyCodeFromString(""),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: the index is reset to zero and the same stepping helper drives it
            // again.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                // toInt then toChar keeps only the low 16 bits of each mixed value.
                chars[state.index] = mixed[state.index].toInt().toChar()
                try {
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 30,
                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                            Color.green(0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Decodes an obfuscated string from seed and table arrays through reflectively resolved helpers.
        private fun decodeKeyed(
            seed: CharArray,
            encoded: CharArray,
            mask: Char,
            offset: Int,
            table: CharArray
        ): String {
            // Holds the loop index and a value the helpers write; state.value is read back into
            // keys after each step.
            val state = CharIntHolder()
            val seedLength = seed.size
            val keys = CharArray(seedLength)
            val tableLength = table.size
            val work = CharArray(tableLength)
            // The seed and table are copied, so the edits below never touch the caller's arrays.
            System.arraycopy(seed, 0, keys, 0, seedLength)
            System.arraycopy(table, 0, work, 0, tableLength)
            // Only the first key is masked and only the third table slot is offset, before any
            // character is processed.
            keys[0] = (keys[0].code xor mask.code).toChar()
            work[2] = (work[2].code + offset).toChar()
            val encodedLength = encoded.size
            val result = CharArray(encodedLength)
            state.index = 0
            while (state.index < encodedLength) {
                // first and second are indexes computed by helpers from the current state; first
                // selects a table slot and second a key slot.
                val first = try {
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.resolve(
                            362 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            7 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                            (TextUtils.indexOf("", "") + 48927).toChar(),
                            1699824844, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodLookup.resolve(
                            60 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            TextUtils.indexOf("", "", 0, 0) + 6,
                            (43250 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The seed key cycles with period four: index 5 reads keys[1], since 5 % 4 is 1.
                val seedProduct = keys[state.index % 4].code * 32718
                val tableChar = work[first]
                // This helper updates state from the seed product and table char; its return value
                // is ignored.
                try {
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            374 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 58976).toChar(),
                            -819572188, false, methodName(0, 0, 14),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, seedProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses keys[second] before it is replaced a few lines down, so the old key feeds
                // the mixed table char.
                val keyProduct = keys[second].code * 32718
                val tableChar2 = work[first]
                val mixedChar = try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.resolveSize(0, 0) + 448,
                            TextUtils.indexOf("", "") + 6,
                            (TextUtils.getOffsetBefore("", 0) + 59491).toChar(),
                            -1686416975, false, methodName(0, 0, 13),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, keyProduct, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both writes land at slot second, changing the table and keys that later
                // iterations read.
                work[second] = mixedChar
                keys[second] = state.value
                // Each output char is the encoded char xor the new key xor three constant-derived
                // masks; the final toInt().toChar() keeps the low 16 bits.
                result[state.index] = (encoded[state.index].code.toLong()
                        xor keys[second].code.toLong()
                        xor (LONG_MASK xor 0x44faa26c9055767dL)
                        xor (INT_MASK.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor ((CHAR_MASK.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()))
                    .toInt().toChar()
                // This loop, unlike decodeString, advances the index itself after each character.
                state.index++
            }
            return String(result)
        }

        // Builds a method name from the packed name table.
        private fun methodName(count: Short, start: Byte, base: Byte): String {
            // Produces count * 4 + 1 bytes; the first is 122 minus four times base, and each later
            // byte subtracts the next table entry, walking the table from 4 - 3 * start; with
            // count 0 the loop stops after the first byte and the table is never read.
            val last = count * 4
            var position = 4 - start * 3
            val table = NAME_BYTES
            var current = 122 - base * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = current.toByte()
                if (index == last) {
                    // Each byte becomes the low half of a char, as with String(bytes, 0).
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // Subtracting a byte promotes it to Int, so current can leave the byte range and
                // is truncated only when stored.
                current += -table[position]
                position++
            }
        }
    }
}
