/*
 * Holds a reply made of a type string and a nested Data value with front and back strings, and
 * reads and writes both through Gson's streaming JsonReader and JsonWriter. Reading goes readFrom,
 * then readField for each property, with IntFieldReader turning every property name into a numeric
 * id and unknown ids skipped. Writing goes writeTo, then writeFields, with IntWriter emitting each
 * name from a numeric id. Most members also update two static counters, flowCounter and
 * flowToggle, that every instance shares, and Data keeps its own pair. The text pieces in toString
 * come from decoders whose helper methods are reached through MethodLookup reflection, using
 * tables that each companion's init fills on class load.
 */
package com.veldarex.shared.ocr.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import guard.CharCursor
import app.reflect.CharIntHolder
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import guard.MethodLookup
import app.reflect.TypeAdapterResolver
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The no-argument primary constructor leaves both fields null, so readFrom can build an instance
 * first and fill it field by field from JSON.
 */
class OcrImageResponse() {
    /**
     * Set from the JSON property with read id 130; a JSON boolean there is stored as the text
     * "true" or "false".
     */
    private var type: String? = null
    /**
     * Filled by Gson's adapter for Data when reading; a JSON null leaves it null.
     */
    private var data: Data? = null

    /**
     * Sets both fields at once; copy uses it to build the new instance.
     */
    constructor(type: String, data: Data) : this() {
        this.type = type
        this.data = data
    }

    fun getType(): String? {
        val step = flowCounter + 111
        flowToggle = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return type
    }

    /**
     * Returns the nested Data as held; it is null when the JSON value was null or absent.
     */
    fun getData(): Data? {
        val start = flowCounter
        flowToggle = (start + 37) % 128
        val data = this.data
        val step = start + 61
        flowToggle = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return data
    }

    /**
     * Reads front and back through Data's getters and returns false when either is null; data
     * itself must be non-null, or the !! throws NullPointerException.
     */
    val hasData: Boolean
        get() {
            val step = flowCounter + 87
            flowToggle = step % 128
            if (step % 2 == 0) {
                data!!.getFront()
                throw NullPointerException()
            }
            if (data!!.getFront() != null && data!!.getBack() != null) {
                val next = flowToggle + 53
                flowCounter = next % 128
                return next % 2 == 0
            }
            return false
        }

    /**
     * Handles one property value: id 130 fills type, id 287 fills data, and any other id is
     * skipped, so unknown JSON properties never stop the read.
     */
    private fun readField(gson: Gson, reader: JsonReader, id: Int) {
        val present: Int
        // Peeks once before any branch so the null case can later be consumed with nextNull
        // instead of a typed read that would fail on a null token.
        if (reader.peek() != JsonToken.NULL) {
            val step = flowCounter + 105
            flowToggle = step % 128
            present = 1
        } else {
            present = 0
        }
        // For type, a string or number token is read with nextString, and a boolean token is
        // turned into its text, so a JSON true becomes "true".
        if (id == 130) {
            if (present != 0) {
                val step = flowToggle + 55
                flowCounter = step % 128
                if (step % 2 != 0) {
                    reader.peek()
                    throw ArithmeticException("/ by zero")
                } else if (reader.peek() == JsonToken.BOOLEAN) {
                    type = reader.nextBoolean().toString()
                    return
                }
                type = reader.nextString()
                val next = flowCounter + 15
                flowToggle = next % 128
                return
            }
            // The null token must still be consumed, or the reader would stay on it and the next
            // nextNameId call would fail.
            type = null
            reader.nextNull()
            return
        }
        // Data is read by the adapter that gson registers for Data, which consumes the whole
        // nested object.
        if (id == 287) {
            if (present != 0) {
                val step = flowCounter + 41
                flowToggle = step % 128
                if (step % 2 == 0) {
                    data = gson.getAdapter(Data::class.java).read(reader)
                    throw NullPointerException()
                }
                data = gson.getAdapter(Data::class.java).read(reader)
                return
            }
            // A JSON null clears data and consumes the token, as for type.
            data = null
            reader.nextNull()
            return
        }
        // Skips the value, including a whole nested object or array, so the reader stays aligned
        // on the next name.
        reader.skipValue()
    }

    /**
     * Expects the reader to sit on the start of an object; it consumes the object through its
     * closing brace, handing each name's id to readField.
     */
    @Throws(IOException::class)
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        // Each pass lets fieldReader consume the property name and give back its id; readField
        // then must consume exactly one value before the next hasNext check.
        while (reader.hasNext()) {
            val step = flowCounter + 123
            flowToggle = step % 128
            if (step % 2 == 0) {
                readField(gson, reader, fieldReader.nextNameId(reader))
                throw ArithmeticException("/ by zero")
            } else {
                readField(gson, reader, fieldReader.nextNameId(reader))
            }
            val next = flowToggle + 119
            flowCounter = next % 128
        }
        // Closes the object; if readField left a value unread, endObject throws instead of
        // returning.
        reader.endObject()
    }

    /**
     * Writes data first and then type; the ids given to nameWriter (101, 326) are not the read ids
     * (130, 287), and nameWriter alone decides which name each id emits.
     */
    private fun writeFields(gson: Gson, writer: JsonWriter, nameWriter: IntWriter) {
        val step = flowCounter + 21
        flowToggle = step % 128
        nameWriter.writeName(writer, 101)
        val dataClass = Data::class.java
        val data = this.data
        // The adapter comes from TypeAdapterResolver with the runtime value as well as the class,
        // so the write can depend on the actual data object.
        TypeAdapterResolver.adapterFor(gson, dataClass, data).write(writer, data)
        nameWriter.writeName(writer, 326)
        // JsonWriter.value with a null String writes JSON null, so a missing type still gets a
        // property.
        writer.value(type)
        val next = flowToggle + 17
        flowCounter = next % 128
    }

    /**
     * Wraps writeFields in beginObject and endObject, so the caller gets one complete JSON object.
     */
    fun writeTo(gson: Gson, writer: JsonWriter, nameWriter: IntWriter) {
        val step = flowToggle + 65
        flowCounter = step % 128
        val odd = step % 2
        writer.beginObject()
        writeFields(gson, writer, nameWriter)
        if (odd != 0) {
            writer.endObject()
            throw NullPointerException()
        }
        writer.endObject()
    }

    /**
     * Builds prefix, then type, then a separator, then data, then a suffix; each fixed piece is
     * decoded at run time by decodeTableString from a char array, a length and a shift that
     * platform calls help derive.
     */
    override fun toString(): String {
        val type = this.type
        val data = this.data
        val prefix = charArrayOf()
        val prefixLength = 22 - View.getDefaultSize(0, 0)
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val prefixShift = ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 82).toByte()
        val prefixOut = arrayOfNulls<Any>(1)
        // Decoding writes its result into slot 0 of the one-element array, which is read back and
        // cast to String.
        decodeTableString(prefix, prefixLength, prefixShift, prefixOut)
        // StringBuilder.append of a null type appends the text "null", so toString works on an
        // empty instance.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(type)
        val separator = charArrayOf()
        val separatorLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7
        val separatorShift = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 68).toByte()
        val separatorOut = arrayOfNulls<Any>(1)
        decodeTableString(separator, separatorLength, separatorShift, separatorOut)
        // Appending data calls Data.toString, or adds "null" when data is null.
        val withData = builder.append((separatorOut[0] as String).intern()).append(data)
        val suffix = charArrayOf('\u35e1')
        val suffixLength = 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val suffixShift = (Gravity.getAbsoluteGravity(0, 0) + 46).toByte()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeTableString(suffix, suffixLength, suffixShift, suffixOut)
        val result = withData.append((suffixOut[0] as String).intern()).toString()
        val step = flowToggle + 67
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Combines the two field hashes in the usual way, typeHash * 31 + dataHash; both fields must
     * be non-null, or the !! calls throw NullPointerException.
     */
    override fun hashCode(): Int {
        val step = flowToggle + 43
        flowCounter = step % 128
        val odd = step % 2
        val hashCode = type!!.hashCode()
        return if (odd != 0) hashCode / 73 % data!!.hashCode() else hashCode * 31 + data!!.hashCode()
    }

    /**
     * Checks identity first, then the runtime class, then type, then data.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = flowCounter + 37
            flowToggle = step % 128
            return true
        }
        if (other !is OcrImageResponse) {
            return false
        }
        // Kotlin's != on String? compares content and is null-safe, so two null types count as
        // equal.
        if (type != other.type) {
            val step = flowToggle + 105
            flowCounter = step % 128
            return false
        }
        // This compares through Data.equals, so two distinct Data objects with the same front and
        // back count as equal.
        if (data != other.data) {
            return false
        }
        return true
    }

    /**
     * The default arguments use !!, so calling copy without arguments on an instance with a null
     * field throws NullPointerException; passing both arguments avoids that.
     */
    fun copy(type: String = this.type!!, data: Data = this.data!!): OcrImageResponse {
        val response = OcrImageResponse(type, data)
        val step = flowCounter + 41
        flowToggle = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return response
    }

    /**
     * Lets destructuring as val (t, d) = response yield data second.
     */
    operator fun component2(): Data? {
        val step = flowToggle + 51
        flowCounter = step % 128
        val data = this.data
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return data
    }

    /**
     * Yields type first in destructuring; it only updates the counter and never throws.
     */
    operator fun component1(): String? {
        val start = flowCounter
        flowToggle = (start + 55) % 128
        val type = this.type
        flowToggle = (start + 91) % 128
        return type
    }

    /**
     * Static state shared by every OcrImageResponse: the decode table and seed, byte tables for
     * method names, and the counter pairs.
     */
    companion object {
        /**
         * Stays null until initTable runs; when non-null, decodeTableString maps a copy of it
         * through a reflected helper before each decode.
         */
        private var substitutionTable: CharArray? = null
        /**
         * Passed through the same reflected helper as the table entries; the char that comes back
         * is used as the grid width.
         */
        private var tableSeed = '\u0000'
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 148
        private var decodeCounter = 0
        private var decodeToggle = 1
        private val keyBytes = byteArrayOf()
        private const val KEY_SEED = 191
        /**
         * flowCounter and flowToggle are written by nearly every member of the outer class and
         * hold values from 0 to 127 after each % 128.
         */
        private var flowCounter = 0
        private var flowToggle = 1
        private var initCounter = 0
        private var initToggle = 1

        /**
         * Runs on first use of the companion, so the table and seed are set before any toString or
         * verifyIntegrity call decodes.
         */
        init {
            initTable()
            val step = initCounter + 99
            initToggle = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes a string by pairwise table substitution followed by an XOR mask.
        private fun decodeTableString(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // Holds the pair being decoded: its index, the two chars, and the rows and columns
            // that the grid steps read and write.
            val holder = CharIntHolder()
            // The working table is a local, so the mapped copy built below never replaces
            // substitutionTable.
            var table = substitutionTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                val step = decodeCounter + 87
                decodeToggle = step % 128
                var index = 0
                // Maps every table entry one by one through the reflected helper, so each entry
                // costs one reflective invoke.
                while (index < size) {
                    val source = table[index]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(source.code)
                        // The resolved Method is looked up by a numeric cache id first; only on a
                        // miss is it resolved from the computed arguments and the name from
                        // decodeName.
                        var lookup = MethodLookup.cached(1367257159)
                        if (lookup == null) {
                            val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 320
                            val second = View.combineMeasuredStates(0, 0) + 6
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val key = (3213 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                            val low: Byte = 0
                            val high = (low + 2).toByte()
                            lookup = MethodLookup.resolve(
                                first, second, key, -283978279, false,
                                decodeName(low.toShort(), high.toInt(), (high - 3).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (lookup as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause, so when the reflected method itself throws, callers
                        // see that exception rather than the wrapper from Method.invoke.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                    index++
                    val next = decodeCounter + 105
                    decodeToggle = next % 128
                }
                table = mapped
            }
            val seed = tableSeed
            // The width is the grid's row length: a table index is row * width + column throughout
            // the pair steps.
            val width = try {
                val args = arrayOf<Any?>(seed.code)
                var lookup = MethodLookup.cached(1367257159)
                if (lookup == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val first = 321 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val second = 6 - TextUtils.indexOf("", "", 0)
                    val key = (Color.rgb(0, 0, 0) + 16780429).toChar()
                    val low: Byte = 0
                    val high = (low + 2).toByte()
                    lookup = MethodLookup.resolve(
                        first, second, key, -283978279, false,
                        decodeName(low.toShort(), high.toInt(), (high - 3).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (lookup as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output length comes from the length argument, not from the size of the encoded
            // array.
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves one char without a partner; it is only shifted, for example
            // code 100 with shift 3 becomes code 97, and the pairs stop before it.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = encoded[pairEnd] - shift.toInt()
            } else {
                pairEnd = length
            }
            // Pairs are taken two chars at a time from index 0; with a length below 2 no pair is
            // decoded.
            if (pairEnd > 1) {
                holder.index = 0
                while (holder.index < pairEnd) {
                    holder.first = encoded[holder.index]
                    holder.second = encoded[holder.index + 1]
                    // Two equal chars in a pair are not looked up in the grid; each is only
                    // shifted down by shift.
                    if (holder.first == holder.second) {
                        val step = decodeToggle + 47
                        decodeCounter = step % 128
                        result[holder.index] = holder.first - shift.toInt()
                        result[holder.index + 1] = holder.second - shift.toInt()
                    } else {
                        // The reflected helper reads and fills the holder and returns a column;
                        // when that equals secondColumn, the first index comes from a second
                        // helper call and the second from the holder's row and column.
                        val column = try {
                            val args = arrayOf<Any?>(
                                holder, holder, width.code, holder, holder, width.code, holder,
                                holder, width.code, holder, holder, width.code, holder
                            )
                            var lookup = MethodLookup.cached(-171403031)
                            if (lookup == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val first = 113 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                val minVolume = AudioTrack.getMinVolume()
                                val second = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6
                                val key = Color.alpha(0).toChar()
                                val low: Byte = 0
                                val high = low
                                lookup = MethodLookup.resolve(
                                    first, second, key, 1269103991, false,
                                    decodeName(low.toShort(), high.toInt(), (high - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            }
                            (lookup as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == holder.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    holder, holder, width.code, width.code, holder, holder,
                                    width.code, width.code, holder, width.code, holder
                                )
                                var lookup = MethodLookup.cached(-269196218)
                                if (lookup == null) {
                                    val first = Process.getGidForName("") + 303
                                    val second = TextUtils.getOffsetBefore("", 0) + 6
                                    val minVolume = AudioTrack.getMinVolume()
                                    val key = (17106 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                                    val low: Byte = 0
                                    val high = (low + 3).toByte()
                                    lookup = MethodLookup.resolve(
                                        first, second, key, 1368916440, false,
                                        decodeName(low.toShort(), high.toInt(), (high - 4).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                }
                                (lookup as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Index of the second char's grid cell, row-major; for width 5, row 2
                            // and column 3 give 13.
                            val secondIndex = holder.secondRow * width.code + holder.secondColumn
                            result[holder.index] = table!![firstIndex]
                            result[holder.index + 1] = table[secondIndex]
                        } else if (holder.firstRow == holder.secondRow) {
                            val step = decodeToggle + 39
                            decodeCounter = step % 128
                            // Adding width - 1 before the modulo wraps column 0 to the last
                            // column: for width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3
                            // becomes 2.
                            holder.firstColumn = (holder.firstColumn + width.code - 1) % width.code
                            holder.secondColumn = (holder.secondColumn + width.code - 1) % width.code
                            val firstIndex = holder.firstRow * width.code + holder.firstColumn
                            val secondIndex = holder.secondRow * width.code + holder.secondColumn
                            result[holder.index] = table!![firstIndex]
                            result[holder.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise each char takes the cell in its own row but in the other
                            // char's column, so the columns are swapped.
                            val firstIndex = holder.firstRow * width.code + holder.secondColumn
                            val secondIndex = holder.secondRow * width.code + holder.firstColumn
                            result[holder.index] = table!![firstIndex]
                            result[holder.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair; pairEnd is even, so the loop never reads past the
                    // last paired index.
                    holder.index += 2
                }
            }
            // After the grid step every char, including an unpaired last one, is XORed with the
            // same 16-bit mask.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // The result goes into out[0] instead of a return value; callers cast it to String.
            out[0] = String(result)
        }

        /**
         * Sets the decode table and its seed; the companion init calls it, and decodeTableString
         * reads both fields on every call.
         */
        @JvmStatic
        internal fun initTable() {
            substitutionTable = charArrayOf()
            tableSeed = '\u0cf0'
        }

        /**
         * Returns a four-slot array: slot 0 a String array, slots 1 and 2 one-element IntArrays
         * holding expected and a second value, slot 3 a one-element IntArray with a mixed seed.
         * Which of three exits builds it depends on a reflected check, a class probe and two
         * static int fields.
         */
        @JvmStatic
        fun verifyIntegrity(expected: Int, argument: Int, base: Int): Array<Any?> {
            val results = arrayOfNulls<Array<String>>(1)
            // The mask comes from the low 32 bits of the current time, so masked differs from call
            // to call; the same mask is XORed into check at the end, so the comparison with
            // expected does not depend on the time.
            val timeMask = System.currentTimeMillis().toInt() xor 0x1476e95c
            val masked = expected xor timeMask
            // The reflected method gets the masked value, an empty int array, argument, and the
            // results array it can fill; its Long return feeds the mixing below.
            val reported = try {
                val args = arrayOf<Any?>(masked, intArrayOf(), argument, results)
                var lookup = MethodLookup.cached(1204559816)
                if (lookup == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val first = 386 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6
                    val key = ((ViewConfiguration.getTouchSlop() shr 8) + 5196).toChar()
                    val low = keyBytes[10]
                    val high = (low + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyName(low, high, high.toShort(), name)
                    lookup = MethodLookup.resolve(
                        first, second, key, -106923434, false, name[0] as String,
                        arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!, IntArray::class.java,
                            Int::class.javaPrimitiveType!!, Array<Array<String>>::class.java
                        )
                    )
                }
                (lookup as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val offset = -1471404954L
            val negativeFactor = -55L
            val positiveFactor = 56L
            val expectedLong = expected.toLong()
            val allBits = -1L
            // Combines reported, expected and fixed constants in 64-bit arithmetic; overflow wraps
            // silently, as Long arithmetic does.
            val mixed = negativeFactor * offset + negativeFactor * reported +
                (reported or ((offset or expectedLong) xor allBits)) * positiveFactor +
                -56 * ((offset or reported) xor allBits) +
                positiveFactor * ((((expectedLong xor allBits) or reported) xor allBits) or offset) + 1638414497
            val inverted = expected.inv()
            // Takes the low and high 32-bit halves of mixed, ANDs each with a term built only from
            // expected and constants, ORs the two and removes the time mask.
            val check = ((mixed.toInt() and (-501357939 +
                ((0x2a9b9cb5 or expected).inv() or 0xd460430a.toInt()) * 336 +
                ((0xd4f1470b.toInt() or expected).inv() or 0x2a0a98b4) * -168 +
                (0x2a9b9cb5 or (0xd4f1470b.toInt() or inverted).inv()) * 168)) or
                ((mixed shr 32).toInt() and (-215107010 +
                    ((0x9f4f476f.toInt() or expected).inv() or 0xb0662e5) * -964 +
                    ((0x9f4f476f.toInt() or inverted).inv() or 0x2080) * -964))) xor timeMask
            // On a mismatch the method returns right away: slot 0 gets results[0] as set by the
            // reflected call, or null if it was left unset, and slot 2 gets check.
            if (check != expected) {
                val step = flowCounter + 113
                flowToggle = step % 128
                val names = results[0]
                val output = arrayOfNulls<Any>(4)
                val expectedOut = IntArray(1)
                output[1] = expectedOut
                val checkOut = IntArray(1)
                output[2] = checkOut
                output[3] = IntArray(1)
                expectedOut[0] = expected
                checkOut[0] = check
                val freeInverted = Runtime.getRuntime().freeMemory().toInt().inv()
                // The seed starts from base plus a term that depends on the free heap size, so it
                // can differ between calls with the same base.
                val seed = base + (964332510 +
                    ((0xddf73b3e.toInt() or freeInverted).inv() or 0xdffa9703.toInt()) * -983 +
                    ((freeInverted or 0xdffa9703.toInt()).inv() or 0x5283c) * 983 + 16)
                // These three steps are the xorshift32 shifts 13, 17 and 5; for a seed of 1: 1 xor
                // (1 shl 13) = 8193, 8193 xor (8193 ushr 17) = 8193, 8193 xor (8193 shl 5) =
                // 270369.
                val shifted = seed xor (seed shl 13)
                val mixedSeed = shifted xor (shifted ushr 17)
                (output[3] as IntArray)[0] = mixedSeed xor (mixedSeed shl 5)
                output[0] = names
                return output
            }
            // Loads a class whose name is decoded at run time and calls its declared no-argument
            // static method; a null result gives an early return with expected in both slots 1 and
            // 2, and any exception from the lookup or call is caught and ignored.
            try {
                val className = charArrayOf()
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                val classLength = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 26
                val classShift = ((Process.myPid() shr 22) + 19).toByte()
                val classOut = arrayOfNulls<Any>(1)
                decodeTableString(className, classLength, classShift, classOut)
                val checkedClass = Class.forName((classOut[0] as String).intern())
                val methodName = charArrayOf()
                val methodLength = TextUtils.lastIndexOf("", '0', 0) + 19
                val methodShift = (20 - TextUtils.indexOf("", '0', 0)).toByte()
                val methodOut = arrayOfNulls<Any>(1)
                decodeTableString(methodName, methodLength, methodShift, methodOut)
                if (checkedClass.getDeclaredMethod((methodOut[0] as String).intern()).invoke(null) == null) {
                    val names = arrayOf<String>()
                    val output = arrayOfNulls<Any>(4)
                    val expectedOut = IntArray(1)
                    output[1] = expectedOut
                    val checkOut = IntArray(1)
                    output[2] = checkOut
                    val seedOut = IntArray(1)
                    output[3] = seedOut
                    expectedOut[0] = expected
                    checkOut[0] = expected
                    val seed = base + (-941797915 +
                        ((0xd5f6ffce.toInt() or inverted).inv() or (inverted or 0xefff55f3.toInt()).inv()) * -184 +
                        ((0xd1f4be0e.toInt() or inverted).inv() or 0x40241c0 or (0xebfd1433.toInt() or inverted).inv()) * 184 -
                        1735287336)
                    val shifted = seed xor (seed shl 13)
                    val mixedSeed = shifted xor (shifted ushr 17)
                    seedOut[0] = mixedSeed xor (mixedSeed shl 5)
                    output[0] = names
                    return output
                }
            } catch (e: Exception) {
            }
            // When neither earlier exit is taken, a static int field is resolved through
            // MethodLookup and read with Field.getInt(null).
            var flagField = MethodLookup.cached(2048450408)
            if (flagField == null) {
                val first = 94 - (KeyEvent.getMaxKeyCode() shr 16)
                val second = 6 - (Process.myPid() shr 22)
                val key = KeyEvent.getDeadChar(0, 0).toChar()
                val low = keyBytes[10]
                val high = low
                val name = arrayOfNulls<Any>(1)
                decodeKeyName(low, high, high.toShort(), name)
                flagField = MethodLookup.resolve(first, second, key, -998982922, false, name[0] as String, null)
            }
            val adjusted: Int
            // A non-zero field value changes the value reported in slot 2: expected XOR 9, so 12
            // becomes 5; a zero field keeps expected unchanged.
            if ((flagField as Field).getInt(null) != 0) {
                adjusted = expected xor 9
                val step = flowCounter + 123
                flowToggle = step % 128
            } else {
                adjusted = expected
            }
            // Resolved with the same cache id 2048450408 as flagField.
            var offsetField = MethodLookup.cached(2048450408)
            if (offsetField == null) {
                val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 94
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val second = 7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val complexToFloat = TypedValue.complexToFloat(0)
                val key = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                val low = keyBytes[10]
                val high = low
                val name = arrayOfNulls<Any>(1)
                decodeKeyName(low, high, high.toShort(), name)
                offsetField = MethodLookup.resolve(first, second, key, -998982922, false, name[0] as String, null)
            }
            val extra: Int
            // A non-zero value adds 16 into the seed sum below; zero adds nothing.
            if ((offsetField as Field).getInt(null) != 0) {
                val step = flowToggle + 35
                flowCounter = step % 128
                extra = 16
            } else {
                extra = 0
            }
            // This exit always puts an empty names array in slot 0 and the possibly adjusted value
            // in slot 2.
            val names = arrayOf<String>()
            val output = arrayOfNulls<Any>(4)
            val expectedOut = IntArray(1)
            output[1] = expectedOut
            val adjustedOut = IntArray(1)
            output[2] = adjustedOut
            output[3] = IntArray(1)
            expectedOut[0] = expected
            adjustedOut[0] = adjusted
            // This seed mixes in the process id and the extra term before the same xorshift steps
            // as the other exits.
            val pid = Process.myPid()
            val pidInverted = pid.inv()
            val seed = base + (-551956859 +
                ((0xfbdfc9ff.toInt() or pid).inv() or (0xe6fa7e76.toInt() or pidInverted).inv()) * 920 +
                ((0xdb1789cb.toInt() or pidInverted).inv() or 0x4203600) * 920 +
                ((pid or 0xe6fa7e76.toInt()).inv() or
                    ((0xfbdfc9ff.toInt() or pidInverted).inv() or (0xdf37bfcb.toInt() or pid).inv())) * 920 + extra)
            val shifted = seed xor (seed shl 13)
            val mixedSeed = shifted xor (shifted ushr 17)
            (output[3] as IntArray)[0] = mixedSeed xor (mixedSeed shl 5)
            output[0] = names
            return output
        }

        /**
         * Builds a name of count * 2 + 1 chars: the first byte comes from start + 117, and each
         * later byte subtracts the next entry of nameBytes, read from index offset + 5 onward.
         */
        private fun decodeName(count: Short, start: Int, offset: Int): String {
            var position = offset + 4
            var value = start + 117
            // With count 0 the length is 0, so the loop stops after writing one byte and never
            // reads nameBytes; only start decides that one-char name.
            val length = count * 2
            val source = nameBytes
            val bytes = ByteArray(length + 1)
            var index = 0
            if (source == null) {
                value = position + -length
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == length) {
                    // Each byte is masked with 0xFF and turned into a char, so negative bytes
                    // become codes 128 to 255 instead of negative values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                position++
                value += -source[position]
            }
        }

        /**
         * Builds a name of 21 - scale * 20 chars into out[0]: the first byte is seed * 32 + 65,
         * and each later byte adds the next keyBytes entry plus 6, reading from index 4 - start *
         * 4.
         */
        private fun decodeKeyName(start: Byte, scale: Byte, seed: Short, out: Array<Any?>) {
            var position = 4 - start * 4
            val source = keyBytes
            val span = scale * 20
            var value = seed * 32 + 65
            // For scale 0 the buffer holds 21 bytes and the loop runs for indices 0 to 20; for
            // scale 1 it holds a single byte and reads no table entry.
            val bytes = ByteArray(21 - span)
            val last = 20 - span
            var index = 0
            if (source == null) {
                val previous = position
                position++
                value = previous + last + 6
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                index++
                val next = source[position]
                position++
                value = value + next + 6
            }
        }
    }

    /**
     * Holds two optional strings, front and back, with the same numeric-id JSON read and write
     * scheme as the outer class and its own companion counters.
     */
    class Data(front: String? = null, back: String? = null) {
        /**
         * front is read under id 375 and written after name id 609; back is read under id 164 and
         * written after name id 448.
         */
        private var front: String? = front
        private var back: String? = back

        /**
         * Returns front as held, which may be null.
         */
        fun getFront(): String? {
            val step = flowToggle + 21
            flowCounter = step % 128
            val front = this.front
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return front
        }

        fun getBack(): String? {
            val step = flowCounter + 27
            flowToggle = step % 128
            val back: String?
            if (step % 2 == 0) {
                back = this.back
                throw ArithmeticException("/ by zero")
            } else {
                back = this.back
            }
            return back
        }

        /**
         * Dispatches one property by id: 375 fills front, 164 fills back, and any other id is
         * skipped whole.
         */
        private fun readField(reader: JsonReader, id: Int) {
            val present: Int
            if (reader.peek() != JsonToken.NULL) {
                present = 1
            } else {
                present = 0
            }
            if (id != 164) {
                if (id != 375) {
                    reader.skipValue()
                } else {
                    // present XOR 1 is 1 only when present is 0, that is when the token is JSON
                    // null; it then clears front and consumes the null.
                    if ((present xor 1) == 1) {
                        front = null
                        reader.nextNull()
                        return
                    }
                    val step = flowToggle + 109
                    flowCounter = step % 128
                    if (step % 2 != 0) {
                        reader.peek()
                        throw NullPointerException()
                    }
                    // A JSON boolean becomes its text, as for type in the outer class; other
                    // scalars are read with nextString.
                    if (reader.peek() == JsonToken.BOOLEAN) {
                        front = reader.nextBoolean().toString()
                        return
                    }
                    val next = flowToggle + 25
                    flowCounter = next % 128
                    front = reader.nextString()
                    if (next % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }
            } else {
                // For back a null token clears the field and is consumed, so the reader moves on
                // to the next name.
                if (present == 0) {
                    back = null
                    reader.nextNull()
                    return
                }
                if (reader.peek() == JsonToken.BOOLEAN) {
                    back = reader.nextBoolean().toString()
                    return
                }
                val step = flowToggle + 35
                flowCounter = step % 128
                back = reader.nextString()
            }
        }

        /**
         * Expects the reader on an object start and consumes through its end; gson is not used
         * because both fields are plain strings.
         */
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            val step = flowToggle + 61
            flowCounter = step % 128
            reader.beginObject()
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            while (reader.hasNext()) {
                readField(reader, fieldReader.nextNameId(reader))
            }
            reader.endObject()
            val next = flowToggle + 99
            flowCounter = next % 128
        }

        /**
         * Writes back before front, each as a string or JSON null; nameWriter maps ids 448 and 609
         * to the names.
         */
        private fun writeFields(writer: JsonWriter, nameWriter: IntWriter) {
            val step = flowToggle + 41
            flowCounter = step % 128
            nameWriter.writeName(writer, 448)
            if (step % 2 != 0) {
                writer.value(back)
                nameWriter.writeName(writer, 609)
                writer.value(front)
                throw ArithmeticException("/ by zero")
            } else {
                writer.value(back)
                nameWriter.writeName(writer, 609)
                writer.value(front)
            }
            val next = flowCounter + 61
            flowToggle = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Produces one complete object: beginObject, both properties, endObject.
         */
        fun writeTo(gson: Gson, writer: JsonWriter, nameWriter: IntWriter) {
            val step = flowToggle + 35
            flowCounter = step % 128
            writer.beginObject()
            writeFields(writer, nameWriter)
            writer.endObject()
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds prefix, front, separator, back, suffix; each fixed piece comes from
         * decodeStreamString with a key array, data, a mask, a shift and a table, and null fields
         * appear as "null".
         */
        override fun toString(): String {
            val front = this.front
            val back = this.back
            val prefixKey = charArrayOf()
            val prefixData = charArrayOf()
            val prefixMask = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val prefixShift = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1509462631
            val prefixTable = charArrayOf()
            val prefixOut = arrayOfNulls<Any>(1)
            // Slot 0 of the out array carries the decoded piece back; it is interned before being
            // appended.
            decodeStreamString(prefixKey, prefixData, prefixMask, prefixShift, prefixTable, prefixOut)
            val builder = StringBuilder((prefixOut[0] as String).intern()).append(front)
            val separatorKey = charArrayOf()
            val separatorData = charArrayOf()
            val separatorMask = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val separatorShift = TextUtils.indexOf("", "", 0, 0) - 1286075849
            val separatorTable = charArrayOf()
            val separatorOut = arrayOfNulls<Any>(1)
            decodeStreamString(separatorKey, separatorData, separatorMask, separatorShift, separatorTable, separatorOut)
            val withBack = builder.append((separatorOut[0] as String).intern()).append(back)
            val suffixKey = charArrayOf()
            val suffixData = charArrayOf('\u9ce6')
            val suffixMask = (34567 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            val suffixShift = 1205873698 - ImageFormat.getBitsPerPixel(0)
            val suffixTable = charArrayOf()
            val suffixOut = arrayOfNulls<Any>(1)
            decodeStreamString(suffixKey, suffixData, suffixMask, suffixShift, suffixTable, suffixOut)
            val result = withBack.append((suffixOut[0] as String).intern()).toString()
            val step = flowToggle + 31
            flowCounter = step % 128
            return result
        }

        /**
         * Uses 0 for a null field, so hashCode works for any content; front "a" and back null give
         * 97 * 31 + 0 = 3007.
         */
        override fun hashCode(): Int {
            val step = flowToggle + 49
            flowCounter = step % 128
            val front = this.front
            val frontHash: Int
            if (front == null) {
                frontHash = 0
            } else {
                frontHash = front.hashCode()
                val next = flowCounter + 105
                flowToggle = next % 128
            }
            val back = this.back
            val result = frontHash * 31 + (back?.hashCode() ?: 0)
            val last = flowCounter + 109
            flowToggle = last % 128
            return result
        }

        /**
         * Equal when both front and back match by content; two nulls in the same field count as a
         * match.
         */
        override fun equals(other: Any?): Boolean {
            val step = flowToggle + 123
            var next = step % 128
            flowCounter = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            if (this === other) {
                return true
            }
            if (other !is Data) {
                next += 55
                flowToggle = next % 128
                return false
            }
            if (front == other.front) {
                if (back != other.back) {
                    return false
                }
                return true
            }
            return false
        }

        /**
         * The defaults keep the current values, which may be null, so copy() with no arguments
         * always succeeds and returns a separate Data with the same strings.
         */
        fun copy(front: String? = this.front, back: String? = this.back): Data {
            val data = Data(front, back)
            val step = flowToggle + 13
            flowCounter = step % 128
            return data
        }

        /**
         * Destructuring yields back as the second component.
         */
        operator fun component2(): String? {
            val start = flowCounter
            flowToggle = (start + 5) % 128
            val back = this.back
            val step = start + 125
            flowToggle = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return back
        }

        /**
         * Destructuring yields front as the first component.
         */
        operator fun component1(): String? {
            val start = flowToggle
            flowCounter = (start + 91) % 128
            val front = this.front
            flowCounter = (start + 79) % 128
            return front
        }

        /**
         * Static state for Data: three stream values mixed into every decoded char, a byte table
         * for method names, and counters separate from the outer class.
         */
        companion object {
            /**
             * streamChar, streamKey and streamSalt stay at their zero defaults until initStreamKey
             * runs from init.
             */
            private var streamChar = '\u0000'
            private var streamKey = 0L
            private var streamSalt = 0
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 217
            private var decodeCounter = 0
            private var decodeToggle = 1
            private var flowCounter = 0
            private var flowToggle = 1
            private var initCounter = 0
            private var initToggle = 1

            /**
             * Runs initStreamKey on first use, so decodeStreamString never sees the zero defaults.
             */
            init {
                initStreamKey()
                val step = initCounter + 65
                initToggle = step % 128
            }

            // Decodes a string with a key stream produced through reflected helper methods.
            private fun decodeStreamString(
                key: CharArray,
                encoded: CharArray,
                keyMask: Char,
                keyShift: Int,
                table: CharArray,
                out: Array<Any?>
            ) {
                // The cursor carries the current position and a value that the reflected helpers
                // read and write.
                val cursor = CharCursor()
                val keyLength = key.size
                val keyCopy = CharArray(keyLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                // Works on copies of key and table, so each call leaves the caller's arrays
                // unchanged even though the copies change as decoding goes on.
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                // Only the first key slot is masked, and only the third table slot is shifted;
                // adding keyShift to a Char wraps modulo 65536.
                keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
                tableCopy[2] += keyShift.toChar().code
                val length = encoded.size
                val decoded = CharArray(length)
                cursor.position = 0
                val step = decodeToggle + 1
                decodeCounter = step % 128
                // Decodes one char per pass; the output has as many chars as encoded, and an empty
                // encoded array gives an empty string.
                while (cursor.position < length) {
                    val next = decodeToggle + 91
                    decodeCounter = next % 128
                    // Asks a reflected helper, given only the cursor, for the table slot to use at
                    // this position.
                    val tableIndex = try {
                        val args = arrayOf<Any?>(cursor)
                        var lookup = MethodLookup.cached(-616750766)
                        if (lookup == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val first = 362 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val second = View.resolveSize(0, 0) + 6
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val keyChar = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 48926).toChar()
                            val low: Byte = 0
                            val high = (low - 1).toByte()
                            lookup = MethodLookup.resolve(
                                first, second, keyChar, 1699824844, false,
                                decodeName(low.toShort(), high.toShort(), (high + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // A second helper call on the cursor picks the key slot that is updated and
                    // then used for this char.
                    val keyIndex = try {
                        val args = arrayOf<Any?>(cursor)
                        var lookup = MethodLookup.cached(-2127209001)
                        if (lookup == null) {
                            val first = 60 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            lookup = MethodLookup.resolve(
                                first,
                                7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (43249 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(),
                                1062811721, false, "", arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Reads the first four key slots in turn: position 5 uses slot 1, since 5 % 4
                    // = 1.
                    val mixedKey = keyCopy[cursor.position % 4].code * 32718
                    val tableChar = tableCopy[tableIndex]
                    // This call returns nothing that is used; it gets the cursor with the mixed
                    // key and table char, and only the cursor is read afterwards.
                    try {
                        val args = arrayOf<Any?>(cursor, mixedKey, tableChar.code)
                        var lookup = MethodLookup.cached(1900689338)
                        if (lookup == null) {
                            val first = ImageFormat.getBitsPerPixel(0) + 375
                            val second = 6 - TextUtils.getTrimmedLength("")
                            val keyChar = (58976 - Color.green(0)).toChar()
                            val low: Byte = -1
                            lookup = MethodLookup.resolve(
                                first, second, keyChar, -819572188, false,
                                decodeName(14, low.toShort(), (low + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (lookup as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixedSecond = keyCopy[keyIndex].code * 32718
                    val secondTableChar = tableCopy[tableIndex]
                    // The replacement char goes back into the table copy, so later positions see a
                    // table changed by earlier ones.
                    val replacement = try {
                        val args = arrayOf<Any?>(mixedSecond, secondTableChar.code)
                        var lookup = MethodLookup.cached(622277679)
                        if (lookup == null) {
                            val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 448
                            val second = View.resolveSize(0, 0) + 6
                            val keyChar = (59491 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                            val low: Byte = -1
                            lookup = MethodLookup.resolve(
                                first, second, keyChar, -1686416975, false,
                                decodeName(13, low.toShort(), (low + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (lookup as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tableCopy[keyIndex] = replacement
                    // The key slot takes the cursor's value from after the calls above; that same
                    // slot is XORed into the output char next.
                    keyCopy[keyIndex] = cursor.value.toChar()
                    // The char is encoded XOR the updated key slot XOR three terms from the stream
                    // values, each first XORed with one fixed 64-bit constant; only the low 16
                    // bits remain after toChar.
                    decoded[cursor.position] = ((encoded[cursor.position].code xor keyCopy[keyIndex].code).toLong() xor
                        (streamKey xor 0x44faa26c9055767dL) xor
                        (streamSalt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (streamChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                    cursor.position++
                }
                // All positions are filled in order, so the resulting string has the encoded
                // array's length.
                out[0] = String(decoded)
            }

            /**
             * Sets the three stream values that every decodeStreamString call mixes in; init calls
             * it once.
             */
            @JvmStatic
            internal fun initStreamKey() {
                streamKey = 4970463725918451325L
                streamSalt = -419329800
                streamChar = '\u767d'
            }

            /**
             * Builds a name of count * 2 + 1 chars: the first byte is 122 - step * 4, and each
             * later byte subtracts the next nameBytes entry, starting at index start + 5.
             */
            private fun decodeName(step: Short, start: Short, count: Short): String {
                var value = 122 - step * 4
                val length = count * 2
                val source = nameBytes
                var position = start + 4
                val bytes = ByteArray(length + 1)
                var index = 0
                if (source == null) {
                    value += -position
                }
                while (true) {
                    bytes[index] = value.toByte()
                    position++
                    if (index == length) {
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    index++
                    value += -source[position]
                }
            }
        }
    }
}
