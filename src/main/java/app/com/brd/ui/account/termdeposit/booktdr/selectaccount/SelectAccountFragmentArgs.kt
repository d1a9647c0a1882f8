/*
 * Converts the select-account screen's single TDRDataModel argument to and from a Bundle and a
 * SavedStateHandle, the two containers navigation uses to pass and restore arguments. Each
 * direction checks whether TDRDataModel is Parcelable or Serializable and picks the matching put
 * or cast, and a type that is neither raises UnsupportedOperationException. Keys and error
 * messages are not literals: the instance methods get them from decodeString and the companion
 * factories from decodeKey. Each decoder writes into slot 0 of a one-element array that the caller
 * then casts and interns. Both decoders call helper methods resolved through MethodLookup, and run
 * those calls inside unwrapped.
 */
package app.com.brd.ui.account.termdeposit.booktdr.selectaccount

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.termdeposit.booktdr.TDRDataModel
import app.reflect.CharPermuter
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import kotlin.math.sign

/**
 * Navigation arguments of the select-account screen.
 *
 * @property [data] the [TDRDataModel] handed to the screen.
 */
data class SelectAccountFragmentArgs(val data: TDRDataModel) : NavArgs {

    /**
     * Parcelable is checked before Serializable, so a type implementing both is stored with
     * putParcelable. Both branches call decodeString with identical arguments, so the value lands
     * under the same key whichever interface applies.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            // All four flags are 1, so every character takes the first mixing helper, and reverse
            // is true, so the result is reversed after mixing.
            decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1), true, key)
            result.putParcelable((key[0] as String).intern(), data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1), true, key)
            result.putSerializable((key[0] as String).intern(), data as Serializable)
        } else {
            val message = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, message)
            // The decoded message is appended after the class name, so the exception text starts
            // with the type that could not be stored.
            throw UnsupportedOperationException(TDRDataModel::class.java.name + (message[0] as String).intern())
        }
        return result
    }

    /**
     * Mirrors toBundle step for step, with the same check order and the same decoder arguments, so
     * a handle built here and a bundle from toBundle use one key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1), true, key)
            result.set((key[0] as String).intern(), data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
            val key = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(1, 1, 1, 1), true, key)
            result.set((key[0] as String).intern(), data as Serializable)
        } else {
            val message = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, message)
            throw UnsupportedOperationException(TDRDataModel::class.java.name + (message[0] as String).intern())
        }
        return result
    }

    /**
     * The result is a decoded prefix, then data's own toString, then a decoded suffix.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), byteArrayOf(), true, prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(data)
        val suffix = arrayOfNulls<Any>(1)
        // A one-entry flags array only covers the first character; decodeString indexes flags once
        // per character, so this call needs a count of at most one.
        decodeString(intArrayOf(), byteArrayOf(1), true, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectAccountFragmentArgs {
            // Unparcelling a custom Parcelable needs a class loader that knows its class, so the
            // loader is set before any read.
            bundle.classLoader = SelectAccountFragmentArgs::class.java.classLoader
            val presentKey = arrayOfNulls<Any>(1)
            // The seed for decodeKey comes from a platform call, and the decoded string is the key
            // whose presence is tested.
            decodeKey(TextUtils.getCapsMode("", 0, 0), charArrayOf(), presentKey)
            // A missing key leads to the IllegalArgumentException in the else branch, while a
            // present key holding null leads to the one after the null check; the two messages are
            // decoded separately.
            if (bundle.containsKey((presentKey[0] as String).intern())) {
                if (!Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java)
                    && !Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)
                ) {
                    val name = TDRDataModel::class.java.name
                    val message = arrayOfNulls<Any>(1)
                    decodeKey(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(), message)
                    throw UnsupportedOperationException(name + (message[0] as String).intern())
                }
                val valueKey = arrayOfNulls<Any>(1)
                decodeKey(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf(), valueKey)
                // Bundle.get returns an untyped value, so it is cast to a nullable TDRDataModel; a
                // stored null reaches the null check, while a value of another type fails the
                // cast.
                val data = bundle.get((valueKey[0] as String).intern()) as TDRDataModel?
                if (data != null) {
                    return SelectAccountFragmentArgs(data)
                }
                val message = arrayOfNulls<Any>(1)
                decodeKey(TextUtils.indexOf("", ""), charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            } else {
                val message = arrayOfNulls<Any>(1)
                decodeKey(Drawable.resolveOpacity(0, 0), charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectAccountFragmentArgs {
            // The sign of the converted degrees is mapped to -1, 0 or 1 and used as the decodeKey
            // seed.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val presentKey = arrayOfNulls<Any>(1)
            decodeKey(if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1, charArrayOf(), presentKey)
            if (savedStateHandle.contains((presentKey[0] as String).intern())) {
                // The nested checks amount to the combined condition in fromBundle: only a type
                // that is neither Parcelable nor Serializable throws.
                if (!Parcelable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(TDRDataModel::class.java)) {
                        val name = TDRDataModel::class.java.name
                        val message = arrayOfNulls<Any>(1)
                        decodeKey(TextUtils.getTrimmedLength(""), charArrayOf(), message)
                        throw UnsupportedOperationException(name + (message[0] as String).intern())
                    }
                }
                val valueKey = arrayOfNulls<Any>(1)
                decodeKey(Color.argb(0, 0, 0, 0), charArrayOf(), valueKey)
                val data = savedStateHandle.get<TDRDataModel>((valueKey[0] as String).intern())
                if (data != null) {
                    return SelectAccountFragmentArgs(data)
                }
                val message = arrayOfNulls<Any>(1)
                decodeKey(View.resolveSizeAndState(0, 0, 0), charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            } else {
                val message = arrayOfNulls<Any>(1)
                decodeKey(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
        }

        /**
         * Source characters for decodeString; when non-null, every entry is run through a one-int
         * helper before slicing.
         */
        private val charTable: CharArray? = charArrayOf()
        /**
         * Byte deltas that methodName subtracts while building a name.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 97

        /**
         * Byte deltas that keyMethodName adds while building a name.
         */
        private val keyTable: ByteArray? = byteArrayOf()
        private val keySeed: Int = 255
        /**
         * XORed with a constant before being passed to CharPermuter.prepare, and also passed
         * unchanged to the per-character helper in decodeKey.
         */
        private val keyMix: Long = -5312963470032257724L

        /** Decodes a string from the shared char table into `out[0]`. */
        private fun decodeString(keyData: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // The cursor object is handed to the reflective helper at the end of each mixing pass,
            // which is what moves the loop forward.
            val cursor = IntHolder2()
            // keyData is read as start offset, character count, shift and rotation, in that order,
            // so it needs at least four entries.
            val start = keyData[0]
            val count = keyData[1]
            val shift = keyData[2]
            val rotation = keyData[3]
            var table: CharArray? = charTable
            // The table entries are transformed into a new array, so charTable itself is never
            // changed.
            if (table != null) {
                val unmasked = CharArray(table.size)
                var index = 0
                while (index < table.size) {
                    val current = table[index]
                    unmasked[index] = unwrapped {
                        val method = MethodLookup.cached(848394456) ?: MethodLookup.resolve(
                            KeyEvent.getDeadChar(0, 0) + 78,
                            Color.green(0) + 6,
                            (ExpandableListView.getPackedPositionGroup(0L) + 10756).toChar(),
                            -1929568954,
                            false,
                            methodName(0, 0, -1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                        (method as Method).invoke(null, current.code) as Char
                    }
                    index++
                }
                table = unmasked
            }
            var chars = CharArray(count)
            // Copies the slice from start of length count; a slice running past the table end
            // makes arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, count)
            if (flags != null) {
                val mixed = CharArray(count)
                cursor.index = 0
                var previous = '\u0000'
                // The reflective step at the end of each pass advances the cursor.
                while (cursor.index < count) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    val last = previous
                    if (flags[cursor.index] == 1.toByte()) {
                        mixed[position] = unwrapped {
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.resolve(
                                    (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 484,
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 33513).toChar(),
                                    1810480782,
                                    false,
                                    methodName(2, 0, -1),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, last.code) as Char
                        }
                    } else {
                        mixed[position] = unwrapped {
                            val method = MethodLookup.cached(2099920266) ?: MethodLookup.resolve(
                                TextUtils.getCapsMode("", 0, 0) + 72,
                                TextUtils.getOffsetAfter("", 0) + 6,
                                (18001 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                            (method as Method).invoke(null, current.code, last.code) as Char
                        }
                    }
                    // previous takes the mixed output, not the input, and that output feeds the
                    // next position.
                    previous = mixed[cursor.index]
                    unwrapped {
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            val seedByte = (nameSeed and 7).toByte()
                            val seedNext = (seedByte - 1).toByte()
                            method = MethodLookup.resolve(
                                461 - android.os.Process.getElapsedCpuTime().sign,
                                TextUtils.indexOf("", "") + 6,
                                (54380 - android.os.Process.getElapsedCpuTime().sign).toChar(),
                                -1641287252,
                                false,
                                methodName(seedByte, seedNext.toInt(), (seedNext - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation. Example: count 5, rotation 2 gives split 3, so copy[0..1]
            // moves to chars[3..4] and copy[2..4] to chars[0..2], turning abcde into cdeab. A
            // rotation greater than count makes split negative and arraycopy throw.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after the rotation, so the two steps do not commute. Example: cdeab
            // becomes baedc.
            if (reverse) {
                val reversed = CharArray(count)
                cursor.index = 0
                while (cursor.index < count) {
                    reversed[cursor.index] = chars[count - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Each character is lowered by the shift. Example: a shift of 3 turns d into a.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < count) {
                    chars[cursor.index] = chars[cursor.index] - keyData[2]
                    cursor.index++
                }
            }
            // The finished characters become the string that callers read back from out[0].
            out[0] = String(chars)
        }

        /** Builds the name of a reflectively resolved method from [nameTable]. */
        private fun methodName(first: Byte, second: Int, third: Short): String {
            // Produces a Latin-1 string of second*3+1 bytes. The first byte is 106 minus twice
            // first, and each later byte subtracts the next nameTable entry, read from index
            // third+5 onward. With second 0, as in the call methodName(0, 0, -1), the loop returns
            // after one byte and never touches the table.
            var position = third + 4
            val last = second * 3
            val table = nameTable
            var value = 106 - first * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            // With a null table, the first byte becomes last minus position instead.
            if (table == null) {
                value = last + -position
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                // The return comes before the table read, so building last+1 bytes consumes
                // exactly last table entries.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -table!![position]
                index = next
            }
        }

        /** Decodes a key string from [encoded] into `out[0]`. */
        private fun decodeKey(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // CharPermuter.prepare builds the working characters from the mixed key, the encoded
            // input and the seed. The first four act as a repeating key: from index 4 on, each
            // character is XORed with chars[index % 4] and then passed through a three-long
            // helper. That helper also receives the character's offset from index 4 and keyMix.
            val cursor = CharPermuter()
            val chars = CharPermuter.prepare(keyMix xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
            cursor.index = 4
            // The reflective step at the end of each pass advances the cursor.
            while (cursor.index < chars.size) {
                // offset is the position inside the resulting string, e.g. 0 for the character at
                // index 4.
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // index % 4 cycles through the four key characters, so index 4 pairs with 0, index
                // 5 with 1, and index 8 with 0 again.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val mix = keyMix
                chars[position] = unwrapped {
                    val method = MethodLookup.cached(-212998403) ?: MethodLookup.resolve(
                        ExpandableListView.getPackedPositionForChild(0, 0).sign + 107,
                        7 - SystemClock.uptimeMillis().sign,
                        (53785 - Color.green(0)).toChar(),
                        1294041955,
                        false,
                        keyMethodName(0, 0, 0),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!
                        )
                    )
                    (method as Method).invoke(null, mixed, offset, mix) as Char
                }
                // This helper receives the cursor twice and is the only step that moves the loop
                // forward.
                unwrapped {
                    val method = MethodLookup.cached(1863778244) ?: MethodLookup.resolve(
                        (ViewConfiguration.getTouchSlop() shr 8) + 60,
                        5 - TextUtils.indexOf("", '0', 0, 0),
                        (43248 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // The four key characters are dropped, so a prepared array of nine characters yields a
            // five-character string; the array must hold at least four.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /** Builds the name of a reflectively resolved method from [keyTable]. */
        private fun keyMethodName(first: Short, second: Short, third: Short): String {
            // Same scheme as methodName but additive: the first byte is 67 minus twice first, and
            // each later byte adds the keyTable entry at a position that starts at 3-4*third and
            // is incremented before each read. keyMethodName(0, 0, 0) gives a single byte and
            // reads no table entry.
            var value = 67 - first * 2
            var position = 3 - third * 4
            val table = keyTable
            val last = second * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            // With a null table, position is added to the first byte.
            if (table == null) {
                value += position
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                val next = index + 1
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = table!![position] + value
                index = next
            }
        }
    }
}

/** Runs a reflective call, rethrowing the underlying cause of a wrapped failure. */
private inline fun <T> unwrapped(call: () -> T): T =
    try {
        // Method.invoke wraps a helper's exception in InvocationTargetException, so rethrowing the
        // cause surfaces the helper's own exception; a throwable without a cause is rethrown
        // unchanged. Being inline, the block runs in the caller's frame.
        call()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
