/*
 * Holds one nullable string and gives it value equality, a text form and Gson streaming read and
 * write. toString asks decode for a prefix and a suffix and places response between them. For each
 * data char, decode gets indices and a replacement char from methods found reflectively, which
 * share one CharIntHolder, and it folds the three mutable companion fields into every output char.
 * readJson and writeJson need a reader or writer positioned at a JSON object, plus an
 * IntFieldReader or IntWriter that maps member names to integer ids.
 */
package com.veldarex.network.utils

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import app.reflect.MethodLookup
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Method
import kotlin.math.sign

data class MyResponse(

    var response : String? = null
) {

    /**
     * Requires a non-null response: the !! throws NullPointerException otherwise, while equals
     * still treats two null responses as equal.
     */
    override fun hashCode(): Int {
        return response!!.hashCode()
    }

    override fun toString(): String {
        val response = this.response

        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val prefix = arrayOfNulls<Any>(1)
        // The signs of these two clock readings become keyMask and tableShift; decode writes its
        // text into prefix[0], which the cast below depends on.
        decode(charArrayOf(), charArrayOf(), packedPosition.sign.toChar(), elapsedRealtime.sign - 1, charArrayOf(), prefix)

        // A null response is appended as the four characters "null", so toString never throws on
        // it, unlike hashCode.
        val stringBuilder = StringBuilder((prefix[0] as String).intern()).append(response)

        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val suffix = arrayOfNulls<Any>(1)
        // getThreadPriority(0) returns a nice value from -20 to 19, so (priority + 20) shr 6 is
        // always 0 and tableShift is just the literal; the single data char gives a one-char
        // suffix.
        decode(
            charArrayOf(),
            charArrayOf('\u22f1'),
            (elapsedCpuTime.sign + 17938).toChar(),
            924311410 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            charArrayOf(),
            suffix
        )

        // The result is the prefix, then response, then the suffix; for a response "ok", the text
        // "ok" sits between the two decoded pieces.
        return stringBuilder.append((suffix[0] as String).intern()).toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MyResponse) {
            return false
        }
        // Only response is compared, the same single field that hashCode hashes.
        if (response != other.response) {
            return false
        }
        return true
    }


    /**
     * Reads the fields of this object from a JSON object; unknown fields are skipped.
     */
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        // Each pass reads one member name through fieldReader and then consumes exactly one value,
        // which keeps hasNext in step; endObject fails if any member is left unread.
        with(reader) {
            beginObject()

            while (hasNext()) {
                val fieldOrdinal = fieldReader.readFieldId(reader)
                readResponseField(reader, fieldOrdinal)
            }
            endObject()
        }
    }

    private fun readResponseField(reader: JsonReader, fieldOrdinal: Int) {
        // This is only a null/non-null marker; each branch below reads the actual token itself.
        val value = if (reader.peek() != JsonToken.NULL) 1 else null

        when (fieldOrdinal) {
            // Ids 296 and 539 both fill response; a boolean becomes "true" or "false", and
            // nextString also accepts a number, so a member mapped to 296 holding 5 stores "5"; an
            // object or array here makes JsonReader throw.
            296, 539 -> if (value != null) {
                response = if (reader.peek() == JsonToken.BOOLEAN) {
                    reader.nextBoolean().toString()
                } else {
                    reader.nextString()
                }
            } else {
                // The null token must still be consumed, or the next readFieldId call would meet a
                // value instead of a name.
                response = null
                reader.nextNull()
            }
            else -> reader.skipValue()
        }
    }

    @Throws(IOException::class)
    fun writeJson(
        gson: Gson,
        writer: JsonWriter,
        fieldWriter: IntWriter
    ) {
        with(writer) {
            // Exactly one member is always written, so the output is a single-member object.
            beginObject()

            writeResponseField(writer, fieldWriter)

            endObject()
        }
    }

    private fun writeResponseField(writer: JsonWriter, fieldWriter: IntWriter) {

        // The member name is emitted through fieldWriter under id 640; writer.value with a null
        // string calls nullValue, which drops the whole member when the writer does not serialize
        // nulls.
        fieldWriter.writeName(writer, 640)
        writer.value(response)
    }


    companion object {
        /**
         * Supplies the bytes that decodeConstant subtracts after it writes its first output byte.
         */
        private val emptyKeyBytes: ByteArray = ByteArray(0)

        /**
         * Each of these three fields is XOR-folded into every char that decode produces, and since
         * they are var, changing one changes all later decoded text.
         */
        private var creationStamp: Long = 4970463725918451325L

        private var debugKey: Int = -1873447299

        private var frameKey: Char = '\u6bc8'


        /**
         * Builds a short name from [emptyKeyBytes] for the reflective lookups in [decode].
         */
        private fun decodeConstant(lengthSeed: Short, start: Int, skip: Int): String {
            val bytes = emptyKeyBytes
            // The output holds 1 - 4*lengthSeed bytes: the first is start*4 + 66, and each later
            // byte subtracts the next entry of bytes, starting at bytes[4 - 2*skip], from the
            // previous one; with lengthSeed 0 the loop returns after one byte and never reads
            // bytes.
            var position = 3 - skip * 2
            val scaled = lengthSeed * 4
            var current = start * 4 + 66
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (bytes == null) {
                current = -current + position
            }
            while (true) {
                position++
                output[index] = current.toByte()
                if (index == last) {
                    return String(output, Charsets.ISO_8859_1)
                }
                index++
                current = -bytes[position] + current
            }
        }

        /**
         * Decodes [data] with [key] and [table] and stores the resulting string in out[0].
         */
        private fun decode(key: CharArray, data: CharArray, keyMask: Char, tableShift: Int, table: CharArray, out: Array<Any?>) {
            val holder = CharIntHolder()
            val keyLength = key.size
            // The key and table are copied, so the mask, the shift and the per-step writes below
            // never change the caller's arrays.
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)

            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)

            // keyMask changes only the first key char, and tableShift changes only table[2].
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = tableCopy[2] + tableShift

            val dataLength = data.size
            val result = CharArray(dataLength)
            // holder.index is both the loop counter and an input to the reflective calls, so those
            // methods always see the current position.
            holder.index = 0

            while (holder.index < dataLength) {
                val tableIndex: Int
                val keyIndex: Int
                try {
                    // resolve runs only when getCached returns null for this id; otherwise the
                    // cached Method is invoked directly.
                    var indexMethod = MethodLookup.getCached(-616750766)
                    if (indexMethod == null) {
                        val zero: Byte = 0
                        indexMethod = MethodLookup.resolve(
                            362 - KeyEvent.keyCodeFromString(""),
                            TextUtils.indexOf("", '0', 0, 0) + 7,
                            (48927 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            1699824844,
                            false,
                            decodeConstant(zero.toShort(), zero.toInt() or 0xe, zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // tableIndex picks the table char used below; keyIndex picks the key and table
                    // slot that is rewritten at the end of this step.
                    tableIndex = (indexMethod as Method).invoke(null, holder) as Int

                    var keyMethod = MethodLookup.getCached(-2127209001)
                    if (keyMethod == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        keyMethod = MethodLookup.resolve(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 60,
                            6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (View.combineMeasuredStates(0, 0) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    keyIndex = (keyMethod as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the original exception.
                    throw e.cause ?: e
                }

                // Key chars cycle every four positions here; for example, position 5 uses
                // keyCopy[1].
                val mixedKey = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    // The mix call gets holder, the scaled key and the table char; it affects this
                    // loop only through holder, whose value is read back below.
                    var mixMethod = MethodLookup.getCached(1900689338)
                    if (mixMethod == null) {
                        val zero: Byte = 0
                        mixMethod = MethodLookup.resolve(
                            374 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            TextUtils.indexOf("", "", 0) + 6,
                            (View.MeasureSpec.getSize(0) + 58976).toChar(),
                            -819572188,
                            false,
                            decodeConstant(zero.toShort(), zero.toInt(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (mixMethod as Method).invoke(null, holder, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val keyProduct = keyCopy[keyIndex].code * 32718
                val swapChar = tableCopy[tableIndex]
                val nextChar: Char
                try {
                    var charMethod = MethodLookup.getCached(622277679)
                    if (charMethod == null) {
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        charMethod = MethodLookup.resolve(
                            447 - TextUtils.lastIndexOf("", '0'),
                            6 - TextUtils.getTrimmedLength(""),
                            (59491 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            -1686416975,
                            false,
                            decodeConstant(zero.toShort(), one.toInt(), one - 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    nextChar = (charMethod as Method).invoke(null, keyProduct, swapChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Both the table and the key are rewritten at keyIndex, so each later position
                // depends on every earlier step; the steps cannot be reordered.
                tableCopy[keyIndex] = nextChar
                keyCopy[keyIndex] = holder.value

                val position = holder.index
                val dataChar = data[holder.index]
                // Each output char XORs the updated key char, the data char and the three
                // companion fields, each first XORed with the same 64-bit constant; toChar then
                // truncates the result to 16 bits.
                result[position] = (keyCopy[keyIndex].code.toLong()
                        xor dataChar.code.toLong()
                        xor (creationStamp xor 0x44faa26c9055767dL)
                        xor (debugKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (frameKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()

                holder.index++
            }

            // The result is as long as data, so empty data yields an empty string.
            out[0] = String(result)
        }

    }
}
