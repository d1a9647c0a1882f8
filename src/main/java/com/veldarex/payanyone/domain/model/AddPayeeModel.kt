/*
 * Holds the details of a payee (bank row, fetched account title response, account type, account
 * number, branch code and email) and carries them between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order, with a
 * 0/1 flag marking whether bankIBFT is present. toString builds its text by alternating field
 * values with fragments made at call time by two private decoders, decodeStream and decodePairs.
 * Both decoders read arrays that the companion's init block sets once, and they call helper
 * methods found through MethodLookup and invoked by reflection.
 */
package com.veldarex.payanyone.domain.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * As a data class, equals, hashCode and copy use all six constructor properties. branchCode and
 * email have defaults, so callers may leave them out.
 */
data class AddPayeeModel(
    val bankIBFT: IBFTBank.Table1?,
    val accountTitleFetchResponse: AccountTitleFetchResponse,
    val accountType: String,
    val accountNumber: String,
    val branchCode: String = "",
    val email: String = ""
): Parcelable {

    /**
     * Returns 0 because the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The order of writes here is the contract with Creator.createFromParcel. Adding, removing or
     * reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (bankIBFT == null) {
            // A 0 tells the reader to skip Table1 entirely, since no Table1 is written for a null
            // bank.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bankIBFT.writeToParcel(dest, flags)
        }
        // The nested parcelables are written inline rather than with writeParcelable, so the
        // reader must call their CREATORs directly at the same point in the stream.
        accountTitleFetchResponse.writeToParcel(dest, flags)
        dest.writeString(accountType)
        dest.writeString(accountNumber)
        dest.writeString(branchCode)
        dest.writeString(email)
    }

    class Creator : Parcelable.Creator<AddPayeeModel> {
        override fun createFromParcel(parcel: Parcel): AddPayeeModel {
            // Kotlin evaluates these arguments left to right, which matches the write order. Each
            // readString()!! throws NullPointerException if its slot holds null. The writer only
            // writes non-null Kotlin strings.
            return AddPayeeModel(
                if (parcel.readInt() == 0) null else IBFTBank.Table1.CREATOR.createFromParcel(parcel),
                AccountTitleFetchResponse.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        /**
         * Android calls this when unparcelling arrays of the model. The slots start out null.
         */
        override fun newArray(size: Int): Array<AddPayeeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddPayeeModel> = Creator()

        /**
         * Bytes that methodName steps through when it builds a name longer than one character.
         */
        private val nameBytes = byteArrayOf()
        /**
         * streamData, streamKey, pairAlphabet and pairWidth are shared, read-only inputs to the
         * two decoders and are assigned only in initStrings.
         */
        private lateinit var streamData: CharArray
        private var streamKey = 0L
        private var pairAlphabet: CharArray? = null
        private var pairWidth = '\u0000'

        /**
         * Runs when the companion is first initialised, so the decoder inputs are assigned before
         * toString can reach a decoder.
         */
        init {
            initStrings()
        }

        private fun initStrings() {
            streamData = charArrayOf()
            streamKey = 5352716553529044175L
            pairAlphabet = charArrayOf()
            pairWidth = '\u0cf3'
        }

        // Decodes [length] characters of [streamData] starting at [offset]; the text goes to result[0].
        private fun decodeStream(offset: Int, key: Char, length: Int, result: Array<Any?>) {
            // holder is the loop index. The loop body never increments it directly.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.value = 0
            // The loop ends only if the reflective call that receives holder advances
            // holder.value, because nothing else in the loop changes it.
            while (holder.value < length) {
                val position = holder.value
                val source = streamData[offset + position]
                // First step: a resolved helper maps the source character's code to a Long.
                val mixed: Long = try {
                    val args = arrayOf<Any?>(source.code)
                    // Uses the cached method for this id when one exists. On a miss it resolves
                    // one from values computed by framework calls with fixed arguments and from a
                    // name built by methodName.
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val zero = 0
                        method = MethodLookup.resolve(
                            112 - View.MeasureSpec.getMode(0),
                            6 - View.resolveSize(0, 0),
                            TextUtils.indexOf("", "").toChar(),
                            1787546822, false, methodName(zero, zero or 0xf, zero),
                            arrayOf<Class<*>>(Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's failure in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and an error with
                    // no cause is rethrown as it is.
                    throw e.cause ?: e
                }
                val decoded: Long = try {
                    // Second step: the helper gets the first step's result together with the
                    // character's position, streamKey and the caller's key.
                    val args = arrayOf<Any?>(mixed, position.toLong(), streamKey, key.code)
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val maxVolume = android.media.AudioTrack.getMaxVolume()
                        val zero = 0
                        method = MethodLookup.resolve(
                            534 - MotionEvent.axisFromString(""),
                            3 - Gravity.getAbsoluteGravity(0, 0),
                            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            6396340, false, methodName(zero, zero or 0xd, zero),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val zero = 0
                        method = MethodLookup.resolve(
                            View.MeasureSpec.getSize(0) + 414,
                            Color.blue(0) + 10,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            21696264, false, methodName(zero, zero or 0xb, zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: turns the stored Long values into characters, again stepping holder
            // through the reflective call.
            val chars = CharArray(length)
            holder.value = 0
            while (holder.value < length) {
                // toInt().toChar() keeps only the low 16 bits. For example, 0x10041 becomes the
                // character with code 0x0041.
                chars[holder.value] = values[holder.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val zero = 0
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 414,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 10,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            21696264, false, methodName(zero, zero or 0xb, zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The text goes out through result[0], not a return value, and toString reads it from
            // there.
            result[0] = String(chars)
        }

        // Decodes [data] pair by pair over the grid in [pairAlphabet]; the text goes to result[0].
        private fun decodePairs(shift: Byte, length: Int, data: CharArray, result: Array<Any?>) {
            // fields carries the pair index, the current characters, and rows and columns between
            // this method and the reflective helpers, which receive the same object several times.
            val fields = ParsedFields()
            // pairAlphabet itself is never changed. The mapped copy goes into the local alphabet,
            // so every call repeats the mapping.
            var alphabet = pairAlphabet
            if (alphabet != null) {
                val size = alphabet.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val source = alphabet[index]
                    decoded[index] = try {
                        val args = arrayOf<Any?>(source.code)
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val zero = 0
                            val one = zero + 1
                            method = MethodLookup.resolve(
                                Color.red(0) + 320,
                                TextUtils.indexOf("", "", 0) + 6,
                                (TextUtils.indexOf("", "", 0) + 3213).toChar(),
                                -283978279, false, methodName(zero, one, one - 1),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                alphabet = decoded
            }
            // width is the grid's row length, and a cell's index is row * width + column. For
            // example, width 5, row 2, column 3 gives index 13.
            val width: Char = try {
                val args = arrayOf<Any?>(pairWidth.code)
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val zero = 0
                    val one = zero + 1
                    method = MethodLookup.resolve(
                        319 - TextUtils.lastIndexOf("", '0', 0),
                        6 - TextUtils.getOffsetBefore("", 0),
                        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3213).toChar(),
                        -283978279, false, methodName(zero, one, one - 1),
                        arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val chars = CharArray(length)
            val evenLength: Int
            // With an odd length, the last character has no partner and is only shifted back. For
            // example, length 7 pairs indices 0 to 5 and handles index 6 here.
            if (length % 2 != 0) {
                evenLength = length - 1
                chars[evenLength] = data[evenLength] - shift.toInt()
            } else {
                evenLength = length
            }
            if (evenLength > 1) {
                fields.index = 0
                while (fields.index < evenLength) {
                    fields.first = data[fields.index]
                    fields.second = data[fields.index + 1].code
                    // Two identical characters are each shifted back by shift, with no grid
                    // lookup.
                    if (fields.first.code == fields.second) {
                        chars[fields.index] = (fields.first.code - shift).toChar()
                        chars[fields.index + 1] = (fields.second - shift).toChar()
                    } else {
                        // The helper returns a column that is compared with fields.secondColumn.
                        // The branches below also read row and column values from fields, and in
                        // this method only the reflective helpers receive fields.
                        val column: Int = try {
                            val args = arrayOf<Any?>(
                                fields, fields, width.code, fields, fields, width.code,
                                fields, fields, width.code, fields, fields, width.code, fields)
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val zero = 0
                                val three = zero + 3
                                method = MethodLookup.resolve(
                                    112 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                    1269103991, false, methodName(zero, three, three - 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // A shared column takes the first character's index from another helper,
                        // while the second is computed directly from its own row and column.
                        if (column == fields.secondColumn) {
                            // Both characters share a column.
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    fields, fields, width.code, width.code, fields, fields,
                                    width.code, width.code, fields, width.code, fields)
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val zero = 0
                                    method = MethodLookup.resolve(
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 302,
                                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 6,
                                        (17106 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                        1368916440, false, methodName(zero, zero, zero),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = fields.secondRow * width.code + fields.secondColumn
                            chars[fields.index] = alphabet!![firstIndex]
                            chars[fields.index + 1] = alphabet[secondIndex]
                        } else if (fields.firstRow == fields.secondRow) {
                            // Both characters share a row: step one column back.
                            fields.firstColumn = (fields.firstColumn + width.code - 1) % width.code
                            fields.secondColumn = (fields.secondColumn + width.code - 1) % width.code
                            val firstIndex = fields.firstRow * width.code + fields.firstColumn
                            val secondIndex = fields.secondRow * width.code + fields.secondColumn
                            chars[fields.index] = alphabet!![firstIndex]
                            chars[fields.index + 1] = alphabet[secondIndex]
                        } else {
                            // Opposite corners of the rectangle.
                            val firstIndex = fields.firstRow * width.code + fields.secondColumn
                            val secondIndex = fields.secondRow * width.code + fields.firstColumn
                            chars[fields.index] = alphabet!![firstIndex]
                            chars[fields.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // Moves on to the next pair. evenLength is even, so index + 1 never passes it.
                    fields.index += 2
                }
            }
            // Every output character gets this final XOR, including the odd tail and identical
            // pairs.
            for (index in 0 until length) {
                chars[index] = (chars[index].code xor 0x359a).toChar()
            }
            result[0] = String(chars)
        }

        // Builds a method name from [nameBytes].
        private fun methodName(first: Int, second: Int, third: Int): String {
            // index starts at first * 3 + 4, and the output has third * 3 + 1 characters, each
            // taken from the low byte of a running value that starts at 120 - second.
            var index = first * 3 + 4
            val last = third * 3
            var value = 120 - second
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                // Every call in this class passes third 0, so last is 0. The method returns after
                // one character, 120 - second, without reading nameBytes.
                if (position == last) {
                    val chars = CharArray(bytes.size)
                    for (i in bytes.indices) {
                        // Masking with 0xff turns a signed byte into 0 to 255, so a negative byte
                        // never becomes a high character code.
                        chars[i] = (bytes[i].toInt() and 0xff).toChar()
                    }
                    return String(chars)
                }
                // For longer names, each byte of nameBytes from index onward is subtracted from
                // the running value to give the next character.
                val step = source[index]
                index++
                value = -step + value
            }
        }
    }

    /**
     * Seven decoded fragments are interleaved with the six properties in declaration order. Each
     * decoder call gets a fresh one-element array to receive its text, and its offset, key and
     * length come from framework calls with fixed arguments.
     */
    override fun toString(): String {
        val first = arrayOfNulls<Any>(1)
        decodeStream(
            ViewConfiguration.getKeyRepeatDelay() shr 16,
            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 23,
            first)
        // StringBuilder.append(Object) writes "null" when bankIBFT is absent, so the text still
        // has every part.
        val builder = StringBuilder((first[0] as String).intern()).append(bankIBFT)
        val second = arrayOfNulls<Any>(1)
        decodePairs(
            (102 - KeyEvent.keyCodeFromString("")).toByte(),
            28 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            charArrayOf(),
            second)
        // accountTitleFetchResponse is appended through its own toString.
        builder.append((second[0] as String).intern()).append(accountTitleFetchResponse)
        val third = arrayOfNulls<Any>(1)
        decodeStream(
            ExpandableListView.getPackedPositionGroup(0L) + 23,
            (View.resolveSizeAndState(0, 0, 0) + 45773).toChar(),
            (ViewConfiguration.getScrollBarSize() shr 8) + 14,
            third)
        // The third fragment uses a different offset and key from the first, so it comes from
        // another slice of streamData.
        builder.append((third[0] as String).intern()).append(accountType)
        val fourth = arrayOfNulls<Any>(1)
        decodeStream(
            37 - Color.argb(0, 0, 0, 0),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16,
            fourth)
        builder.append((fourth[0] as String).intern()).append(accountNumber)
        val fifth = arrayOfNulls<Any>(1)
        decodeStream(
            Gravity.getAbsoluteGravity(0, 0) + 53,
            (24856 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
            13 - View.resolveSize(0, 0),
            fifth)
        // branchCode is appended as stored, including when it is the default.
        builder.append((fifth[0] as String).intern()).append(branchCode)
        val sixth = arrayOfNulls<Any>(1)
        decodePairs(
            (91 - KeyEvent.getDeadChar(0, 0)).toByte(),
            8 - KeyEvent.normalizeMetaState(0),
            charArrayOf(),
            sixth)
        // email is appended after a fragment from decodePairs, which here decodes an empty data
        // array.
        builder.append((sixth[0] as String).intern()).append(email)
        val seventh = arrayOfNulls<Any>(1)
        decodePairs(
            (44 - TextUtils.lastIndexOf("", '0')).toByte(),
            TextUtils.indexOf("", "", 0) + 1,
            charArrayOf('\u35e0'),
            seventh)
        // The last fragment comes from a one-character input, so decodePairs takes its odd-length
        // path: shift back, then XOR.
        return builder.append((seventh[0] as String).intern())
            .toString()
    }
}
