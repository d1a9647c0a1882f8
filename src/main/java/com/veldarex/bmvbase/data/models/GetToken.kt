/*
 * Defines a Gson-mapped response model with four nullable strings that can be passed through an
 * Android Parcel, plus its own equals, hashCode and toString. writeToParcel and the nested Creator
 * agree on field order, so a parcel written by one is read back by the other. toString builds its
 * text by joining the field values with five label strings, each produced by decodeText into a
 * one-slot array. decodeText resolves helper methods at run time through MethodLookup and
 * reflection, and reads masked entries from the companion's tables. Most methods also advance the
 * shared companion counters stateA, stateB, counterA and counterB, and the companion init must run
 * before any decoding.
 */
package com.veldarex.bmvbase.data.models

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * SerializedName maps the JSON keys to the properties, and because equals, hashCode and toString
 * are declared in the body, those versions are used rather than generated ones.
 */
data class GetToken(
        @SerializedName("Response") val response: String?,
        @SerializedName("Token") val token: String?,
        @SerializedName("strParaSessionID") val sessionId: String?,
        @SerializedName("strReturnMessage") val message: String?
) : Parcelable {

    /**
     * Writes response, token, sessionId and message in that order, and createFromParcel reads in
     * the same order, so a change on one side must be matched on the other; before writing it sets
     * stateA to (stateB + 1) % 128, e.g. stateB 1 gives stateA 2.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val i2 = stateB + 1
        stateA = i2 % 128
        val i3 = i2 % 2
        parcel.writeString(this.response)
        parcel.writeString(this.token)
        parcel.writeString(this.sessionId)
        parcel.writeString(this.message)
        if (i3 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Always returns 0, reporting no special contents, while stepping stateA from stateB and then
     * stateB from stateA, each kept modulo 128.
     */
    override fun describeContents(): Int {
        val i2 = stateB + 77
        stateA = i2 % 128
        val i4 = stateA + 75
        stateB = i4 % 128
        if (i4 % 2 == 0) {
            val i5 = 78 / 0
        }
        return 0
    }

    /**
     * Each decodeText call writes one label into slot 0 of its own one-element array, and that
     * slot is read right after the call, so each call must finish before its slot is cast to
     * String.
     */
    override fun toString(): String {
        val complexToFloat = TypedValue.complexToFloat(0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val firstPart = arrayOfNulls<Any>(1)
        decodeText(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 69,
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 1424627517,
                (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1).toShort(),
                ((if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) - 1).toByte(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1302235521, firstPart)
        // A null field is added as the text "null" by StringBuilder.append, so toString works with
        // any mix of null fields.
        val builder = StringBuilder((firstPart[0] as String).intern()).append(this.response)
        val secondPart = arrayOfNulls<Any>(1)
        decodeText(-79 - (android.os.Process.myPid() shr 22),
                -1424627500 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                KeyEvent.keyCodeFromString("").toShort(),
                (ViewConfiguration.getTouchSlop() shr 8).toByte(),
                TextUtils.lastIndexOf("", '0') + 1302235495, secondPart)
        builder.append((secondPart[0] as String).intern()).append(this.token)
        val thirdPart = arrayOfNulls<Any>(1)
        decodeText(-75 - Color.green(0),
                -1424627493 - TextUtils.getOffsetAfter("", 0),
                (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
                (android.os.Process.myTid() shr 22).toByte(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1302235494, thirdPart)
        builder.append((thirdPart[0] as String).intern()).append(this.sessionId)
        val fourthPart = arrayOfNulls<Any>(1)
        decodeText(-78 - TextUtils.lastIndexOf("", '0', 0, 0),
                -1424627483 - TextUtils.indexOf("", '0', 0),
                View.combineMeasuredStates(0, 0).toShort(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
                1302235494 - View.combineMeasuredStates(0, 0), fourthPart)
        builder.append((fourthPart[0] as String).intern()).append(this.message)
        val lastPart = arrayOfNulls<Any>(1)
        decodeText(-86 - (ViewConfiguration.getLongPressTimeout() shr 16),
                -1424627472 - SystemClock.uptimeMillis().compareTo(0L),
                (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
                (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(),
                (android.os.Process.myPid() shr 22) + 1302235491, lastPart)
        // The last label closes the text, giving label, response, label, token, label, sessionId,
        // label, message, label.
        val text = builder.append((lastPart[0] as String).intern()).toString()
        val i2 = stateB + 55
        stateA = i2 % 128
        if (i2 % 2 != 0) {
            val i3 = 88 / 0
        }
        return text
    }

    /**
     * Combines the same four fields that equals compares, with multiplier 31 and 0 for null, so
     * equal objects get equal hashes; e.g. with only message set to a string of hash h, the result
     * is 31*(31*(31*0+0)+0)+h = h.
     */
    override fun hashCode(): Int {
        var result = this.response?.hashCode() ?: run {
            val i3 = stateB + 77
            stateA = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 2 / 5
            }
            0
        }
        result = 31 * result + (this.token?.hashCode() ?: run {
            val i4 = stateA + 125
            val i5 = i4 % 128
            stateB = i5
            val i7 = i5 + 97
            stateA = i7 % 128
            0
        })
        result = 31 * result + (this.sessionId?.hashCode() ?: 0)
        result = 31 * result + (this.message?.let {
            val i5 = stateA + 43
            stateB = i5 % 128
            it.hashCode()
        } ?: 0)
        return result
    }

    /**
     * Returns true for the same instance, false for any non-GetToken, and otherwise compares the
     * fields in order with Kotlin's null-safe equality, stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        var counter = stateA
        val i1 = counter + 117
        var i2 = i1 % 128
        stateB = i2
        if (this === other) {
            i2 += 109
            stateA = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is GetToken) {
            counter += 59
            stateB = counter % 128
            return false
        }
        val that = other
        if (this.response != that.response) {
            return false
        }
        if (this.token != that.token) {
            return false
        }
        if (this.sessionId != that.sessionId) {
            return false
        }
        return this.message == that.message
    }

    /**
     * CREATOR must be a static field named CREATOR for Android to rebuild the object from a
     * Parcel, which JvmField provides.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetToken> = Creator()
        /**
         * All counters below start at 0 or 1 and are only set to a non-negative sum modulo 128, so
         * they stay in 0..127.
         */
        private var creationState: Int = 1
        private var boundaryState: Int = 0
        private var creationKey: Int = 0
        private var boundaryKey: Int = 0
        private var stackFrames: Int = 0
        private val KEY_SEED: Int = 42
        private val encodedData: ByteArray = byteArrayOf()
        private var byteTable: ByteArray? = null
        private var shortTable: ShortArray? = null
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1

        /**
         * Runs during class initialization, so the keys and byteTable are set before any instance
         * can call decodeText; boundaryState becomes (1 + 35) % 128 = 36.
         */
        init {
            initStatics()
            boundaryState = (creationState + 35) % 128
        }

        // Sets the keys and the byte table used by decodeText
        private fun initStatics() {
            // Leaving byteTable non-null here makes decodeText take its byte-table branches rather
            // than the shortTable ones.
            creationKey = -70813170
            boundaryKey = -1355977372
            stackFrames = 491527157
            byteTable = byteArrayOf()
        }
    }

    /**
     * Rebuilds a GetToken from four strings read in the order writeToParcel wrote them; newArray
     * returns an array of the given size filled with nulls.
     */
    class Creator : Parcelable.Creator<GetToken> {
        override fun createFromParcel(parcel: Parcel): GetToken {
            return GetToken(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GetToken?> {
            return arrayOfNulls<GetToken>(size)
        }
    }

    // String decoder routine
    private fun decodeText(textIndex: Int, dataOffset: Int, tableSelector: Short, keySeed: Byte, textTag: Int, textPadding: Array<Any?>) {
        // The holder carries position, index, current and previous between the reflected calls and
        // the loop below.
        val holder = PositionHolder()
        val builder = StringBuilder()
        val boundary = boundaryKey
        // The length comes from a reflected two-int call with (textIndex, boundaryKey); -1 means
        // the length must instead be read from a table.
        var length: Int = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = boundary
            args[0] = textIndex
            // A cached Method is reused by id, and createLookup is only reached on a cache miss.
            var method = MethodLookup.findCached(-1536757839)
            if (method == null) {
                method = MethodLookup.createLookup(184 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        6 - (KeyEvent.getMaxKeyCode() shr 16),
                        (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                        436898351, false, decodeLiteral(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Reflective invoke wraps the callee's exception, so the cause is rethrown to surface
            // the callee's own exception.
            throw e.cause ?: e
        }
        // hasTable is 1 only for the -1 case; it also shifts the start position by one later.
        val hasTable = if (length == -1) {
            val i5 = counterB + 15
            counterA = i5 % 128
            1
        } else {
            val i5 = counterA + 125
            counterB = i5 % 128
            0
        }
        if (hasTable != 0) {
            var table = byteTable
            if (table != null) {
                val size = table.size
                val decoded = ByteArray(size)
                var index = 0
                // Each table entry is passed as an int to a reflected one-argument method, and the
                // returned byte is stored at the same index of the copy.
                while (index < size) {
                    val i6 = counterA + 85
                    counterB = i6 % 128
                    if (i6 % 2 == 0) {
                        val value = table[index]
                        decoded[index] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.findCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.createLookup(SystemClock.elapsedRealtime().compareTo(0L) + 343,
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                        Color.argb(0, 0, 0, 0).toChar(), -2094145327, false, "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index = 0
                    } else {
                        val value = table[index]
                        decoded[index] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.findCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.createLookup(344 - TextUtils.indexOf("", ""),
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(), -2094145327, false, "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index++
                    }
                    val i7 = counterB + 123
                    counterA = i7 % 128
                    if (i7 % 2 != 0) {
                    }
                }
                // Only the local variable is replaced; the byteTable field keeps its values, and
                // the read below uses the field.
                table = decoded
            }
            // The length is an unmasked table entry plus the unmasked boundaryKey, truncated to a
            // byte in the byte path, so it falls in -128..127.
            length = if (table != null) {
                val source = byteTable
                val creation = creationKey
                val offsetIndex = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = creation
                    args[0] = dataOffset
                    var method = MethodLookup.findCached(-1536757839)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.createLookup((if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 184,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                                (1 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toChar(),
                                436898351, false, decodeLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((source!![offsetIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        + (boundaryKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
            } else {
                ((shortTable!![dataOffset + (creationKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                        xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        + (boundaryKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
            }
        }
        // With length zero or negative nothing is appended, and slot 0 receives an empty string.
        if (length > 0) {
            // The start position is the offset plus length, minus 2, plus the unmasked creationKey
            // and hasTable; the loop below reads downward from it.
            holder.position = dataOffset + length - 2 + (creationKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + hasTable
            val frames = stackFrames
            // The reflected call receives holder, textTag, stackFrames and builder, and its result
            // is used as the StringBuilder to append to.
            val result = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = builder
                args[2] = frames
                args[1] = textTag
                args[0] = holder
                var method = MethodLookup.findCached(1851659315)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    method = MethodLookup.createLookup((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 142,
                            5 - ExpandableListView.getPackedPositionChild(0L),
                            (28755 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            -802000467, false, decodeLiteral(0, 0, 0 + 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java))
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(holder.current)
            holder.previous = holder.current
            var table = byteTable
            if (table != null) {
                val size = table.size
                val decoded = ByteArray(size)
                for (index in 0 until size) {
                    decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                }
                table = decoded
            }
            // fromTable chooses between byteTable and shortTable for every step of the loop.
            val fromTable = if (table != null) {
                val i6 = counterB + 35
                counterA = i6 % 128
                1
            } else {
                0
            }
            // Starting the index at 1 makes the loop add length - 1 elements after the first, for
            // length in total.
            holder.index = 1
            while (holder.index < length) {
                if (fromTable != 0) {
                    val value = (byteTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    // Each element is the previous one plus ((entry + tableSelector) xor keySeed),
                    // with the entry unmasked and the position moved down one; e.g. previous 65,
                    // entry 3, selector 0 and seed 0 give 68.
                    holder.current = holder.previous + ((value + tableSelector).toByte().toInt() xor keySeed.toInt())
                } else {
                    val value = (shortTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                    holder.current = holder.previous + ((value + tableSelector).toShort().toInt() xor keySeed.toInt())
                }
                builder.append(holder.current)
                holder.previous = holder.current
                holder.index++
            }
        }
        // Slot 0 is always written, even when empty, so the callers' cast to String does not meet
        // null.
        textPadding[0] = builder.toString()
    }

    // String literal decoder routine
    private fun decodeLiteral(encodingMask: Int, bufferSize: Short, verificationKey: Int): String {
        // The buffer holds 1 - bufferSize*4 bytes, so bufferSize 0, as every call here passes,
        // gives a one-byte buffer.
        val scaledSize = bufferSize * 4
        var readOffset = 4 - encodingMask * 3
        var seedValue = verificationKey * 2 + 108
        val data = encodedData
        val buffer = ByteArray(1 - scaledSize)
        val lastIndex = 0 - scaledSize
        var writeIndex = 0
        if (data == null) {
            seedValue = readOffset + seedValue
            readOffset++
        }
        while (true) {
            // The first byte is seedValue itself; with a one-byte buffer writeIndex already equals
            // lastIndex, so the method returns before reading data, e.g. verificationKey 0 gives
            // byte 108 and key 1 gives 110.
            buffer[writeIndex] = seedValue.toByte()
            if (writeIndex == lastIndex) {
                // ISO-8859-1 maps each byte to exactly one character, so the string length equals
                // the buffer size.
                return String(buffer, Charsets.ISO_8859_1)
            }
            // For longer buffers each later byte is the running sum of seedValue and the data
            // bytes read so far.
            seedValue += data[readOffset]
            readOffset++
            writeIndex++
        }
    }

}
