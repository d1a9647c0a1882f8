/*
 * Holds an error code, title and description, with hand-written streaming Gson serialization and
 * data-class style equality, copy and destructuring. Reading title first runs an integrity check:
 * three int values are fetched reflectively through MethodLookup, a hash is folded over a seed and
 * a clock-derived value, and a mismatch leads to a deliberate failure. toJson and fromJson map
 * field names through numeric ids handled by IntWriter and IntFieldReader. Equality, hashing,
 * toString, copy and components read the backing titleValue, so only the title getter runs the
 * check.
 */
package com.elnorel.network.utils

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import reflect.MethodLookup
import java.io.IOException
import java.lang.reflect.Field

class MessageErrorModel(
    code: String = "",
    title: String = "",
    description: String = "",
) {
    /**
     * This is nullable even though the constructor takes a non-null value, because fromJson can
     * set it from a JSON null.
     */
    var code: String? = code
        private set

    /**
     * Backing store for title; every member except the title getter reads this directly.
     */
    private var titleValue: String? = title

    val title: String?
        get() {
            // Integrity check: crashes when the computed hash does not match the expected one
            val cachedExpected = MethodLookup.getCached(392263939)
            // Each value is taken from the MethodLookup cache by id when present, otherwise looked
            // up; the result is cast to a static Field and read with getInt(null).
            val expected = ((cachedExpected ?: MethodLookup.lookup(
                KeyEvent.getModifierMetaStateMask().toByte() + 7,
                6 - (ViewConfiguration.getTouchSlop() shr 8),
                View.MeasureSpec.getMode(0).toChar(), -1458758499, false,
                "CoroutineDebuggingKt", null
            )) as Field).getInt(null)
            val cachedSeed = MethodLookup.getCached(1314258124)
            val seed = ((cachedSeed ?: MethodLookup.lookup(
                ViewConfiguration.getEdgeSlop() shr 16, 6 - KeyEvent.normalizeMetaState(0),
                View.getDefaultSize(0, 0).toChar(), -264660654, false, "coroutineBoundary", null
            )) as Field).getInt(null)
            var value = seed.toLong()
            val cachedHash = MethodLookup.getCached(1747984641)
            var hash = ((cachedHash ?: MethodLookup.lookup(
                View.resolveSizeAndState(0, 0, 0), 5 - TextUtils.indexOf("", '0', 0),
                ExpandableListView.getPackedPositionType(0L).toChar(), -698596193, false, "coroutineCreation", null
            )) as Field).getInt(null)
            // The clock is truncated to Int before widening; mixed combines it with fixed masks
            // through boolean and arithmetic operations.
            val clock = SystemClock.elapsedRealtime().toInt()
            val negFactor = -958L
            val posFactor = 959L
            val allBits = -1L
            val maskA = allBits xor 0x104d73be3a9ea773L
            val clockLong = clock.toLong()
            val clockInverted = clockLong xor allBits
            val maskB = allBits xor 0x195af6a30edf5887L
            val mixed = negFactor * 1827043779041777799L + negFactor * 1174722338678024051L +
                    (((maskA or clockInverted) xor allBits) or ((maskB or clockLong) xor allBits) or
                            ((clockInverted or 0x195af6a30edf5887L) xor allBits)) * posFactor +
                    -959 * (0x195ff7bf3edffff7L xor allBits) +
                    posFactor * ((allBits xor (clockLong or 0x195af6a30edf5887L)) or
                            (((maskB or clockInverted) xor allBits) or ((maskA or clockLong) xor allBits)))
            // The loop makes exactly two passes: pass 0 hashes the seed, then value becomes mixed
            // and pass 1 hashes that before the break.
            var pass = 0
            while (true) {
                for (shift in 0 until 8) {
                    // Each step computes hash * 65599 plus the low 8 bits of value shifted right
                    // by 0 to 7 bits. For example, if hash is 0 and the byte is 5, the result is
                    // 5; the next byte b gives 5 * 65599 + b.
                    hash = ((value shr shift).toInt() and 0xff) + (hash shl 6) + (hash shl 16) - hash
                }
                if (pass != 0) {
                    break
                }
                pass++
                value = mixed
            }
            if (hash != expected) {
                val cachedTrap = MethodLookup.getCached(-731931412)
                ((cachedTrap ?: MethodLookup.lookup(
                    5 - android.os.Process.getGidForName(""),
                    6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 1781791090, false, "coroutineBoundary", null
                )) as Field).get(null)
                // In this failure path, seed * (seed - 1) is even, so the index is -1 (for seed 4,
                // 12 % 2 - 1 = -1). The array access or the array creation throws before Toast is
                // reached.
                val trap = IntArray(seed)
                val lastIndex = seed - 1
                trap[lastIndex] = 1
                Toast.makeText(null, trap[seed * lastIndex % 2 - 1], 1).show()
            }
            return titleValue
        }

    var description: String? = description
        private set

    /**
     * Writes code, description and title in that order, each after a name that nameWriter emits
     * for a numeric id; JsonWriter.value writes null fields as JSON null.
     */
    @Throws(IOException::class)
    fun toJson(gson: Gson, writer: JsonWriter, nameWriter: IntWriter) {
        writer.beginObject()
        nameWriter.writeName(writer, 176)
        writer.value(code)
        nameWriter.writeName(writer, 211)
        writer.value(description)
        nameWriter.writeName(writer, 497)
        writer.value(titleValue)
        writer.endObject()
    }

    /**
     * Reads fields in any order and consumes each null with nextNull. Booleans are stored as
     * "true" or "false", and numbers are stored as their string form; unknown ids are skipped.
     * Fields that are absent keep their current values.
     */
    @Throws(IOException::class)
    fun fromJson(gson: Gson, reader: JsonReader, nameReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            val nextId = nameReader.readName(reader)
            // Peeked before the switch so that every branch knows whether to read a value or
            // consume a null.
            val notNull = reader.peek() != JsonToken.NULL
            when (nextId) {
                183 -> if (notNull) {
                    titleValue = if (reader.peek() != JsonToken.BOOLEAN) (reader.nextString()) else (reader.nextBoolean().toString())
                } else {
                    titleValue = null
                    reader.nextNull()
                }

                400 -> if (notNull) {
                    description = if (reader.peek() != JsonToken.BOOLEAN) (reader.nextString()) else (reader.nextBoolean().toString())
                } else {
                    description = null
                    reader.nextNull()
                }

                521 -> if (notNull) {
                    code = if (reader.peek() != JsonToken.BOOLEAN) (reader.nextString()) else (reader.nextBoolean().toString())
                } else {
                    code = null
                    reader.nextNull()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    override fun toString(): String {
        return "MessageErrorModel(code=$code, title=$titleValue, description=$description)"
    }

    /**
     * Uses the data-class 31-multiplier scheme with 0 for nulls, consistent with equals.
     */
    override fun hashCode(): Int {
        return ((code?.hashCode() ?: 0) * 31 + (titleValue?.hashCode() ?: 0)) * 31 + (description?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageErrorModel) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (titleValue != other.titleValue) {
            return false
        }
        if (description != other.description) {
            return false
        }
        return true
    }

    /**
     * The defaults use !!, so leaving out an argument for a field that fromJson set to null throws
     * NullPointerException.
     */
    fun copy(
        code: String = this.code!!,
        title: String = this.titleValue!!,
        description: String = this.description!!
    ): MessageErrorModel {
        return MessageErrorModel(code, title, description)
    }

    /**
     * The components return the backing values, so destructuring never runs the title check.
     */
    operator fun component1(): String? = code

    operator fun component2(): String? = titleValue

    operator fun component3(): String? = description
}
