/*
 * Holds a challenge response with its allowed credentials, built either from an org.json
 * JSONObject by fromJson or through readJson and writeJson, which hand the instance to
 * FieldsByName. fromJson reads the scalar fields, then walks the allowCredentials array and calls
 * decodeString once per entry to get the key under which that credential's type is read.
 * decodeString copies its key and table arrays, then for each data character resolves helper
 * methods through MethodLookup, invokes them by reflection on a shared CharIntHolder and XORs the
 * result into the output. methodName builds the names used in those resolutions from nameBytes,
 * and parseCounter and parseCheck are companion state rewritten on every fromJson call.
 */
package com.sdk.fortanixor.models

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import java.lang.reflect.Method
import org.json.JSONObject
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Each property is a val; fromJson fills them all at once through this primary constructor.
 */
@Keep
class GetChallengeResponse(
    val challenge: String,
    val timeout: Long,
    val rpId: String,
    val allowCredentials: List<AllowCredential>,
    val userVerification: String,
    val status: String,
    val errorMessage: String
) {
    /**
     * Fills every property with an empty string, zero or an empty list, giving a no-argument
     * instance that readJson can pass to FieldsByName.read.
     */
    constructor() : this(challenge = "", timeout = 0L, rpId = "", allowCredentials = emptyList(), userVerification = "", status = "", errorMessage = "")

    /**
     * Delegates to FieldsByName.read with the reader and this instance.
     */
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    /**
     * One entry of allowCredentials, compared and hashed by type and id.
     */
    @Keep
    data class AllowCredential(
        val type: String,
        val id: String
    ){
        constructor() : this(type = "", id = "")

        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

        override fun toString(): String {
            return "AllowCredential(type=${type}${id})"
        }

        override fun hashCode(): Int {
            // Combines the two string hashes with multiplier 31, from the same two fields equals
            // compares, so equal entries give equal hashes.
            return type.hashCode() * 31 + id.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The as? cast yields null for a null argument or any other type, which then returns
            // false.
            val credential = other as? AllowCredential ?: return false
            if (type != credential.type) return false
            if (id != credential.id) return false
            return true
        }
    }

    companion object {
        /**
         * Source of the byte deltas that methodName subtracts while building each name.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        private val nameSeed: Int = 52

        private var decodeCounter: Int = 0

        private var decodeCheck: Int = 1

        private var parseCounter: Int = 0

        private var parseCheck: Int = 1

        /**
         * cipherLong, cipherInt and cipherChar are each XORed with the same 64-bit constant in
         * decodeString and narrowed, forming the fixed part of every character's mask.
         */
        private val cipherLong: Long = 4970463725918451325L

        private val cipherInt: Int = -1873447299

        private val cipherChar: Char = '\u169d'

        /**
         * getString and getLong throw JSONException when a key is missing, so an incomplete object
         * yields no response at all.
         */
        fun fromJson(json: JSONObject): GetChallengeResponse {
            val challenge = json.getString("challenge")
            val timeout = json.getLong("timeout")
            val rpId = json.getString("")
            val userVerification = json.getString("userVerification")
            val status = json.getString("status")
            val errorMessage = json.getString("errorMessage")
            val allowArray = json.getJSONArray("allowCredentials")
            val list = mutableListOf<AllowCredential>()
            val length = allowArray.length()
            val entryCounter = parseCounter + 49
            parseCheck = entryCounter % 128

            // Builds one AllowCredential per array element in array order; an empty array gives an
            // empty list.
            for (i in 0 until length) {
                val item = allowArray.getJSONObject(i)
                // decodeString returns its text through this one-slot array, and the cast below
                // expects a String in slot 0.
                val result = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), charArrayOf(), (38925 - android.os.Process.getGidForName("")).toChar(), TextUtils.lastIndexOf("", '0', 0) + 1, charArrayOf(), result)
                list.add(
                    AllowCredential(
                        type = item.getString((result[0] as String).intern()),
                        id = item.getString("")
                    )
                )
            }

            val response = GetChallengeResponse(
                challenge = challenge,
                timeout = timeout,
                rpId = rpId,
                allowCredentials = list,
                userVerification = userVerification,
                status = status,
                errorMessage = errorMessage
            )
            // exitCounter works out to parseCounter plus 56 before the modulo; from parseCounter 0
            // it is 56, and because 56 and 128 are both even, parseCounter stays even, so the
            // throw below is not reached while calls run one at a time.
            val exitCounter = parseCheck + 7
            parseCounter = exitCounter % 128
            if (exitCounter % 2 != 0) {
                throw NullPointerException()
            }
            return response
        }

        // Decodes an obfuscated string into result[0], resolving its helper methods by reflection.
        private fun decodeString(key: CharArray, data: CharArray, seed: Char, step: Int, table: CharArray, result: Array<Any?>) {
            // state carries the loop index and is the object passed to the reflectively invoked
            // helpers.
            val state = CharIntHolder()
            // Working copies leave the caller's key and table arrays unchanged while the copies
            // are altered below.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Only the first key char is mixed with seed and only table slot 2 is shifted by step,
            // so key needs at least four chars and table at least three.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + step).toChar()
            val output = CharArray(data.size)
            state.index = 0
            val startCounter = decodeCounter + 75
            decodeCheck = startCounter % 128
            // Produces one output char per data char, indexed by state.index.
            while (state.index < data.size) {
                val loopCounter = decodeCounter + 105
                decodeCheck = loopCounter % 128
                val first: Int = try {
                    // Each helper is first looked up by its integer id; only when that returns
                    // null is it resolved from the remaining arguments, including a name built by
                    // methodName.
                    var lookup = MethodLookup.find(-616750766)
                    if (lookup == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        lookup = MethodLookup.resolve(
                            ExpandableListView.getPackedPositionType(0L) + 362,
                            6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (48927 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            1699824844,
                            false,
                            methodName(b.toShort(), b1.toShort(), (b1.toInt() or 0xe).toByte()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception, falling back to e
                    // when there is no cause.
                    throw e.cause ?: e
                }
                val second: Int = try {
                    var lookup = MethodLookup.find(-2127209001)
                    if (lookup == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        lookup = MethodLookup.resolve(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 59,
                            TextUtils.getOffsetBefore("", 0) + 6,
                            (Color.alpha(0) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Key chars are picked cyclically by index modulo 4, so index 5 uses keyCopy[1];
                // first must be a valid index into tableCopy.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var lookup = MethodLookup.find(1900689338)
                    if (lookup == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val b: Byte = 0
                        val b1: Byte = b
                        lookup = MethodLookup.resolve(
                            374 - TextUtils.indexOf("", "", 0),
                            6 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1),
                            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 58976).toChar(),
                            -819572188,
                            false,
                            methodName(b.toShort(), b1.toShort(), b1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // second selects both the key slot and the table slot that are rewritten below.
                val mixedNext = keyCopy[second].code * 32718
                val tableCharNext = tableCopy[first]
                val charValue: Char = try {
                    var lookup = MethodLookup.find(622277679)
                    if (lookup == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val b: Byte = 0
                        val b1: Byte = b
                        lookup = MethodLookup.resolve(
                            447 - TextUtils.indexOf("", '0'),
                            7 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            (59491 - KeyEvent.keyCodeFromString("")).toChar(),
                            -1686416975,
                            false,
                            methodName(b.toShort(), b1.toShort(), (b1 + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, mixedNext, tableCharNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the copies makes each step depend on the earlier ones, so
                // characters must be produced strictly in order.
                tableCopy[second] = charValue
                // state.value is read only after the helpers that received state have run.
                keyCopy[second] = state.value
                // Each output char is the data char XORed with the updated key char and the fixed
                // mask from the three cipher fields, then truncated to 16 bits.
                output[state.index] = (data[state.index].code.toLong() xor
                        keyCopy[second].code.toLong() xor
                        (cipherLong xor 0x44faa26c9055767dL) xor
                        (cipherInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (cipherChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The decoded text is stored only once the loop has finished.
            result[0] = String(output)
        }

        /**
         * Builds a name of start*3+1 chars, so start 2 gives seven; the first byte is base*4+66,
         * and each later byte subtracts the next nameBytes entry, read from position 3 - offset*2
         * onward with one step per char.
         */
        private fun methodName(start: Short, offset: Short, base: Byte): String {
            var position = 3 - offset * 2
            val last = start * 3
            var current = base * 4 + 66
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                position++
                if (index == last) {
                    // Each byte is widened as unsigned, so values above 127 map to chars 128 to
                    // 255 rather than to negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val delta = source[position]
                index++
                current += -delta
            }
        }
    }
}
