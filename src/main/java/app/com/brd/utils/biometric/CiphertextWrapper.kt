/*
 * Holds a ciphertext and its initialization vector as two byte arrays, and moves them to and from
 * JSON through Gson. Field names and ids come from IntFieldReader and IntWriter. readFields opens
 * an object and passes each field id to readField, which fills one property or skips the value;
 * write opens an object and lets writeFields emit both arrays. Most members also step companion
 * counters modulo 128 that all instances share, and several throw when a sum has the wrong parity.
 * toString builds its label text with decodeString.
 */
package app.com.brd.utils.biometric

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntFieldReader
import app.reflect.IntPair
import app.reflect.IntWriter
import app.reflect.MethodLookup
import app.reflect.TypeAdapterResolver
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Method
import java.util.Arrays

/**
 * The no-argument constructor starts both properties from nullValue(), so they hold null until
 * readFields or the secondary constructor assigns them, even though their types are non-null.
 */
class CiphertextWrapper() {
    var ciphertext: ByteArray = nullValue()
        private set
    var initializationVector: ByteArray = nullValue()
        private set

    /**
     * copy uses this constructor, so the new wrapper keeps the exact array references it is given.
     */
    constructor(ciphertext: ByteArray, initializationVector: ByteArray) : this() {
        this.ciphertext = ciphertext
        this.initializationVector = initializationVector
    }

    companion object {
        private var reverseMode: Boolean = false
        /**
         * decodeString maps this table and indexes into it; initTables leaves it empty.
         */
        private var charTable: CharArray? = null
        /**
         * Passed to a reflectively loaded method in decodeString; the Int it returns is subtracted
         * from every decoded character.
         */
        private var lookupKey: Int = 0
        private var forwardMode: Boolean = false
        private val encodedData: ByteArray = byteArrayOf()
        private const val stringKey = 129

        // Counters for the parity checks; stateIndex stays even and flowState odd
        private var stepIndex: Int = 0
        private var stepCounter: Int = 1
        private var stateIndex: Int = 0
        private var flowState: Int = 1
        private var flowStep: Int = 0
        private var flowCounter: Int = 1

        /**
         * Resets the counters before initTables and then derives flowCounter from flowStep; with
         * flowStep 0 it becomes 109.
         */
        init {
            stepIndex = 0
            stepCounter = 1
            stateIndex = 0
            flowState = 1
            flowStep = 0
            flowCounter = 1
            initTables()
            flowCounter = (flowStep + 109) % 128
        }

        /**
         * Both mode flags end up true and nothing shown resets them, so decodeString always takes
         * its forwardMode branch.
         */
        private fun initTables() {
            charTable = CharArray(0)
            lookupKey = 2083946424
            reverseMode = true
            forwardMode = true
        }

        // Stores null in a non-null field, as happens when the JSON holds null
        @Suppress("UNCHECKED_CAST")
        private fun <T> nullValue(): T = null as T

        // Builds a string from the character table, taking the encoded indices from the end
        private fun decodeString(data: ByteArray?, indices: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // pair carries the loop count and position, and the same object is handed to the
            // reflective step method inside the loops.
            val pair = IntPair()
            var table = charTable
            // Each table character is replaced by the result of a method that MethodLookup loads
            // once and then returns from its cache by id.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val charValue = try {
                        var method = MethodLookup.getCached(884647761)
                        if (method == null) {
                            method = MethodLookup.load(
                                ExpandableListView.getPackedPositionChild(0L) + 49,
                                6 - (ViewConfiguration.getScrollBarSize() shr 8),
                                Color.blue(0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception, so its cause is rethrown to let
                        // callers see the original exception type.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                table = mapped
            }
            // intValue is computed once, before any branch, from lookupKey and is subtracted from
            // every output character.
            val key = lookupKey
            val intValue = try {
                var method = MethodLookup.getCached(-527748713)
                if (method == null) {
                    val kind = ExpandableListView.getPackedPositionChild(0L) + 536
                    val size = (android.os.Process.myTid() shr 22) + 3
                    val mark = View.resolveSize(0, 0).toChar()
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MethodLookup.load(
                        kind,
                        size,
                        mark,
                        1592218633,
                        false,
                        decodeName(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Reads data from its last byte to its first and uses byte + offset as the table
            // index; for example, -107 + 127 gives index 20.
            if (forwardMode) {
                pair.count = data!!.size
                val result = CharArray(pair.count)
                pair.position = 0
                // The loop body never increments position itself and relies on the method invoked
                // with pair to advance it.
                while (pair.position < pair.count) {
                    result[pair.position] =
                        (table!![data[pair.count - 1 - pair.position] + offset].code - intValue).toChar()
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val kind = 296 - (ViewConfiguration.getTouchSlop() shr 8)
                            val size = 54 - AndroidCharacter.getMirror('0').code
                            val minVolume = AudioTrack.getMinVolume()
                            val mark = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.load(
                                kind,
                                size,
                                mark,
                                2069550276,
                                false,
                                decodeName(zero.toInt(), minusOne.toInt(), (-minusOne).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // stepCounter is updated on every iteration; after the loop it feeds the
                    // parity check that runs before the result is returned.
                    val step = stepIndex + 61
                    stepCounter = step % 128
                }
                val text = String(result)
                val step = stepCounter + 111
                stepIndex = step % 128
                // An odd step throws before out[0] is set, which leaves the caller's array holding
                // null.
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                out[0] = text
                return
            }
            // Indexes the table by each char's code minus offset, again working from the end of
            // the input.
            if (reverseMode) {
                pair.count = chars!!.size
                val result = CharArray(pair.count)
                pair.position = 0
                while (pair.position < pair.count) {
                    val step = stepCounter + 53
                    stepIndex = step % 128
                    result[pair.position] =
                        (table!![chars[pair.count - 1 - pair.position].code - offset].code - intValue).toChar()
                    try {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val kind = Color.blue(0) + 296
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val size = 7 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val minVolume = AudioTrack.getMinVolume()
                            val mark = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.load(
                                kind,
                                size,
                                mark,
                                2069550276,
                                false,
                                decodeName(zero.toInt(), minusOne.toInt(), (-minusOne).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // This branch advances position by one itself and does not touch the counters.
            pair.count = indices!!.size
            val result = CharArray(pair.count)
            pair.position = 0
            while (pair.position < pair.count) {
                result[pair.position] =
                    (table!![indices[pair.count - 1 - pair.position] - offset].code - intValue).toChar()
                pair.position++
            }
            out[0] = String(result)
        }

        // Builds a lookup name from encodedData; each byte becomes one char with a zero high byte
        private fun decodeName(first: Int, second: Int, third: Byte): String {
            // out has 1 - 2*first bytes, and the loop stops at index -2*first, so first must be 0
            // or negative.
            val doubled = first * 2
            var value = third * 4 + 112
            var position = second + 4
            val source = encodedData
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                position++
                out[index] = value.toByte()
                val nextIndex = index + 1
                // With first 0, as every caller passes, out has one byte and last is 0, so this
                // returns after the first write and source is never indexed.
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = source[position]
                index = nextIndex
                value += step
            }
        }
    }

    /**
     * Id 404 fills initializationVector, id 476 fills ciphertext, and any other id has its value
     * skipped. A JSON null stores null and is consumed with nextNull so the reader can move on.
     */
    private fun readField(gson: Gson, reader: JsonReader, fieldId: Int) {
        val first = flowState + 85
        stateIndex = first % 128
        val hasValue = reader.peek() != JsonToken.NULL
        val type = ByteArray::class.java
        if (fieldId != 404) {
            if (fieldId != 476) {
                reader.skipValue()
                return
            }
            if (hasValue) {
                val step = flowState + 7
                stateIndex = step % 128
                val bytes = gson.getAdapter(type).read(reader)
                // On an odd step the ciphertext is still assigned before the exception is thrown.
                if (step % 2 != 0) {
                    this.ciphertext = bytes
                    throw NullPointerException()
                }
                this.ciphertext = bytes
                return
            }
            this.ciphertext = nullValue()
            reader.nextNull()
            return
        }
        if (hasValue) {
            this.initializationVector = gson.getAdapter(type).read(reader)
            return
        }
        this.initializationVector = nullValue()
        reader.nextNull()
    }

    /**
     * The reader must be positioned at an object start. Each name is turned into an id by
     * fieldReader and then dispatched to readField until the object ends.
     */
    fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        val first = flowState + 17
        stateIndex = first % 128
        reader.beginObject()
        // Starting from the initial flowState of 1, first is 18, which is even, so reading
        // proceeds.
        if (first % 2 != 0) {
            throw NullPointerException()
        }
        while (reader.hasNext()) {
            readField(gson, reader, fieldReader.readFieldId(reader))
            val step = stateIndex + 121
            flowState = step % 128
        }
        reader.endObject()
        // A parity failure here comes after endObject, so the reader has already consumed the
        // whole object.
        val last = flowState + 9
        stateIndex = last % 128
        if (last % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Writes the field names for ids 414 and 443, each followed by its array. The adapter comes
     * from TypeAdapterResolver for ByteArray and the value, so a null array is written through the
     * same path.
     */
    @Throws(IOException::class)
    private fun writeFields(gson: Gson, writer: JsonWriter, nameWriter: IntWriter) {
        val first = flowState + 123
        stateIndex = first % 128
        nameWriter.writeFieldName(writer, 414)
        val bytes = this.ciphertext
        val type = ByteArray::class.java
        TypeAdapterResolver.adapterFor(gson, type, bytes).write(writer, bytes)
        nameWriter.writeFieldName(writer, 443)
        val vector = this.initializationVector
        TypeAdapterResolver.adapterFor(gson, type, vector).write(writer, vector)
        val last = stateIndex + 9
        flowState = last % 128
    }

    /**
     * The caller gets one complete JSON object; beginObject, the fields and endObject are written
     * in that order.
     */
    @Throws(IOException::class)
    fun write(gson: Gson, writer: JsonWriter, nameWriter: IntWriter) {
        val first = stateIndex + 113
        flowState = first % 128
        writer.beginObject()
        writeFields(gson, writer, nameWriter)
        // Both branches close the object before any throw, so the writer is never left inside an
        // open object.
        if (first % 2 == 0) {
            writer.endObject()
            throw ArithmeticException("/ by zero")
        } else {
            writer.endObject()
        }
        val last = flowState + 123
        stateIndex = last % 128
    }

    /**
     * The labels around the two array texts are produced by three decodeString calls with offsets
     * built around 127, and each result is interned.
     */
    override fun toString(): String {
        val ciphertextText = Arrays.toString(this.ciphertext)
        val vectorText = Arrays.toString(this.initializationVector)
        val firstPart = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, KeyEvent.normalizeMetaState(0) + 127, null, firstPart)
        val builder = StringBuilder((firstPart[0] as String).intern()).append(ciphertextText)
        val secondPart = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, 127 - KeyEvent.normalizeMetaState(0), null, secondPart)
        builder.append((secondPart[0] as String).intern()).append(vectorText)
        val lastPart = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-107), null, 127 - TextUtils.indexOf("", "", 0), null, lastPart)
        val text = builder.append((lastPart[0] as String).intern()).toString()
        // On an even step the string is fully built but discarded by the throw.
        val step = stateIndex + 121
        flowState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Uses 31 * hash(ciphertext) + hash(initializationVector) over the array contents. equals
     * compares references, so equal objects always share a hash.
     */
    override fun hashCode(): Int {
        val first = flowState + 17
        stateIndex = first % 128
        val result = Arrays.hashCode(this.ciphertext) * 31 + Arrays.hashCode(this.initializationVector)
        val last = flowState + 37
        stateIndex = last % 128
        return result
    }

    /**
     * Identity returns true, and a non-CiphertextWrapper returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = flowState + 27
            stateIndex = step % 128
            return true
        }
        if (other !is CiphertextWrapper) {
            val step = stateIndex + 91
            flowState = step % 128
            return false
        }
        // Arrays are compared by reference
        if (this.ciphertext != other.ciphertext) {
            // When the ciphertext references differ, the answer depends on parity; for example,
            // flowState 1 gives 74, which is even, so the result is false.
            val step = flowState + 73
            stateIndex = step % 128
            return step % 2 != 0
        }
        if (this.initializationVector == other.initializationVector) {
            return true
        }
        val step = stateIndex + 111
        flowState = step % 128
        return false
    }

    /**
     * The defaults pass the current arrays through, so the copy shares them with this object
     * instead of cloning them.
     */
    fun copy(
        ciphertext: ByteArray = this.ciphertext,
        initializationVector: ByteArray = this.initializationVector
    ): CiphertextWrapper {
        val wrapper = CiphertextWrapper(ciphertext, initializationVector)
        val step = flowState + 115
        stateIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return wrapper
    }

    /**
     * Lets destructuring take initializationVector second; an odd counter sum throws instead of
     * returning it.
     */
    operator fun component2(): ByteArray {
        val first = stateIndex + 49
        val state = first % 128
        flowState = state
        val vector = this.initializationVector
        val last = state + 47
        stateIndex = last % 128
        if (last % 2 != 0) {
            throw NullPointerException()
        }
        return vector
    }

    /**
     * Supplies ciphertext as the first destructured value, with the same kind of parity check.
     */
    operator fun component1(): ByteArray {
        val current = stateIndex
        flowState = (current + 71) % 128
        val bytes = this.ciphertext
        val last = current + 73
        flowState = last % 128
        if (last % 2 == 0) {
            throw NullPointerException()
        }
        return bytes
    }
}
