/*
 * Carries two nullable strings, flowId and facialImage, and moves them between objects and JSON.
 * getToJson serializes through a default Gson, and map copies the values out of a
 * FacialImageCaptureResponse. readFields and write stream the values through a JsonReader or
 * JsonWriter, with each property keyed by an integer id. toString builds its label text at run
 * time by calling buildLabelPublic three times; that method turns companion tables and seeds into
 * characters through methods that MethodLookup finds by reflection, and methodName supplies the
 * name for those lookups. initKeys runs when the companion is first loaded, so the seeds are set
 * before any label is built.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocr.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Method

/**
 * Equality and hashing are written out by hand below, but they cover the same two properties as
 * the generated data-class versions.
 */
data class FacialImageCaptureData(
    var flowId: String? = null,
    var facialImage: String? = null
) {

    /**
     * A new default Gson is created on every call; with default settings it leaves null properties
     * out of the output.
     */
    fun getToJson(): String {
        return Gson().toJson(this)
    }

    /**
     * Ignores the receiver's own values and returns a new instance built from response.data, so
     * any instance, even an empty one, can act as the mapper.
     */
    fun map(response: FacialImageCaptureResponse): FacialImageCaptureData {
        val data = response.data
        return FacialImageCaptureData(
            data.flowId, data.facialImage
        )
    }

    /**
     * Assigns one JSON value to the property chosen by fieldName; 364 selects flowId, 298 selects
     * facialImage, and any other id skips the value so the reader stays aligned on the next name.
     */
    @Throws(IOException::class)
    private fun readField(`in`: JsonReader, fieldName: Int) {
        // peek only looks at the next token without consuming it, so the branches below must still
        // consume exactly one value.
        var locAppBlock1: Boolean
        if (`in`.peek() != JsonToken.NULL) {
            locAppBlock1 = true
        } else {
            locAppBlock1 = false
        }
        when (fieldName) {
            364 -> {
                if (locAppBlock1) {
                    // A JSON boolean is accepted and stored as its text, so true becomes the
                    // string "true" rather than failing in nextString.
                    if (`in`.peek() == JsonToken.BOOLEAN) {
                        flowId = java.lang.Boolean.toString(`in`.nextBoolean())
                    } else {
                        flowId = `in`.nextString()
                    }
                } else {
                    // The null token is consumed with nextNull; leaving it unread would make the
                    // next hasNext or name read fail.
                    flowId = null
                    `in`.nextNull()
                }
            }
            298 -> {
                if (locAppBlock1) {
                    if (`in`.peek() == JsonToken.BOOLEAN) {
                        facialImage = java.lang.Boolean.toString(`in`.nextBoolean())
                    } else {
                        facialImage = `in`.nextString()
                    }
                } else {
                    facialImage = null
                    `in`.nextNull()
                }
            }
            else -> `in`.skipValue()
        }
    }

    /**
     * Expects the reader to be positioned at an object start; each loop pass hands readField the
     * id that readFieldId produces for the next name, then that name's value.
     */
    @Throws(IOException::class)
    fun readFields(gson: Gson, `in`: JsonReader, typeAdapterRuntimeTypeWrapper: IntFieldReader) {
        `in`.beginObject()
        while (`in`.hasNext()) {
            readField(
                `in`, typeAdapterRuntimeTypeWrapper.readFieldId(`in`)
            )
        }
        // endObject is reached only after hasNext reports no more names, which leaves the reader
        // just past the closing brace.
        `in`.endObject()
    }

    /**
     * Writes facialImage before flowId, each preceded by a name emitted from an integer id; a null
     * value is passed as-is to JsonWriter.value.
     */
    @Throws(IOException::class)
    private fun writeFields(out: JsonWriter, typeAdapterRuntimeTypeWrapper: IntWriter) {
        typeAdapterRuntimeTypeWrapper.writeFieldName(out, 251)
        out.value(facialImage)
        typeAdapterRuntimeTypeWrapper.writeFieldName(out, 480)
        out.value(flowId)
    }

    /**
     * Wraps the field writes in beginObject and endObject; the names inside are valid only within
     * that object scope.
     */
    @Throws(IOException::class)
    fun write(gson: Gson, out: JsonWriter, typeAdapterRuntimeTypeWrapperWriter: IntWriter) {
        out.beginObject()
        writeFields(out, typeAdapterRuntimeTypeWrapperWriter)
        out.endObject()
    }

    /**
     * Both properties are copied into locals first, so the result uses one consistent pair of
     * values even if another thread reassigns a property between appends.
     */
    override fun toString(): String {
        val flowId = this.flowId
        val facialImage = this.facialImage
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val prefixParts = arrayOfNulls<Any>(1)
        // Each argument joins a literal with the result of a platform call or a sign test;
        // buildLabelPublic derives its output from exactly these values and puts the text in
        // prefixParts[0].
        buildLabelPublic(
            -127 - TextUtils.indexOf("", "", 0, 0),
            -1396851189 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 29).toShort(),
            TextUtils.indexOf("", "").toByte(),
            KeyEvent.normalizeMetaState(0) + 1115505710,
            prefixParts
        )
        // A null flowId is appended as the text "null" by StringBuilder; the label is interned,
        // giving the pooled instance of equal text.
        val builder = StringBuilder((prefixParts[0] as String).intern()).append(flowId)

        val complexToFloat = TypedValue.complexToFloat(0)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val separatorParts = arrayOfNulls<Any>(1)
        buildLabelPublic(
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 127,
            -1396851159 - TextUtils.indexOf("", "", 0, 0),
            (-71 - Color.argb(0, 0, 0, 0)).toShort(),
            (ViewConfiguration.getTapTimeout() shr 16).toByte(),
            1115505683 + (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
            separatorParts
        )
        // The second label sits between the two values, and the third one closes the string.
        val builder1 = builder.append((separatorParts[0] as String).intern()).append(facialImage)

        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val suffixParts = arrayOfNulls<Any>(1)
        buildLabelPublic(
            -127 - TextUtils.indexOf("", "", 0),
            -1396851145 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
            ((ViewConfiguration.getTapTimeout() shr 16) - 115).toShort(),
            ((Process.getThreadPriority(0) + 20) shr 6).toByte(),
            1115505681 - Color.blue(0),
            suffixParts
        )
        // The cast to String assumes buildLabelPublic always stores a String, which holds for the
        // one assignment it makes at its end.
        return builder1.append((suffixParts[0] as String).intern()).toString()
    }

    /**
     * Kotlin's nullable hashCode yields 0 for null, so with both properties null the result is
     * 0*31+0 = 0, and with only facialImage null it is 31 times flowId's hash.
     */
    override fun hashCode(): Int {
        val locAppBlock1 = flowId.hashCode()
        return locAppBlock1 * 31 + facialImage.hashCode()
    }

    /**
     * Nullable == compares contents and treats two nulls as equal, so this agrees with hashCode
     * for every pair of values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacialImageCaptureData) return false
        if (flowId != other.flowId) return false
        return facialImage == other.facialImage
    }

    companion object {

        /**
         * Each table entry and seed is XORed with this 64-bit constant, then narrowed to Int,
         * Short or Byte, before it is used as a number.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L

        /**
         * Read only by methodName, and only when that method produces more than one byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * lengthSeed, offsetSeed and builderSeed are set in initKeys and passed into the
         * reflective helpers or XORed with MASK in buildLabelPublic.
         */
        private var lengthSeed = 0

        private var offsetSeed = 0

        private var builderSeed = 0

        /**
         * buildLabelPublic reads characters from encodedBytes when it is non-null and from
         * encodedShorts otherwise.
         */
        private var encodedBytes: ByteArray? = null

        private var encodedShorts: ShortArray? = null

        /**
         * Runs once, when the companion class is initialised, so the seeds are set before toString
         * can reach buildLabelPublic.
         */
        init {
            initKeys()
        }

        /**
         * Replaces the seeds and the byte table outright; calling it again restores the same
         * values.
         */
        @JvmStatic
        internal fun initKeys() {
            offsetSeed = -59822906
            lengthSeed = -1355977395
            builderSeed = 313512235
            encodedBytes = byteArrayOf()
        }

        // Assembles a string from the encoded tables through reflectively resolved helpers and stores it in objects[0].
        @JvmStatic
        private fun buildLabelPublic(int1: Int, int2: Int, short: Short, byte: Byte, int3: Int, objects: Array<Any?>) {
            // holder carries position, count, current and previous characters between this method
            // and the reflective helper, so the helper and the loop below share one cursor.
            val holder = PositionHolder()
            val stringBuilder = StringBuilder()
            // The first reflective helper maps int1 and lengthSeed to a character count; the
            // method is cached under an id, so resolve runs only on a cache miss.
            var length = try {
                var lookup = MethodLookup.getCached(-1536757839)
                if (lookup == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    lookup = MethodLookup.resolve(
                        185 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        TextUtils.lastIndexOf("", '0') + 7,
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                        436898351,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (lookup as Method).invoke(null, int1, lengthSeed) as Int
            } catch (e: Throwable) {
                // Reflective invoke wraps the helper's exceptions, so the cause is rethrown to
                // show the helper's own error; errors that have no cause are rethrown unchanged.
                throw e.cause ?: e
            }
            // -1 means the count is not given directly and must be read from a table entry
            // instead.
            val fromBytes = length == -1
            if (fromBytes) {
                // This pass runs every byte through a second helper only to produce a non-null
                // array; the later read still uses the original encodedBytes.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = try {
                            var lookup = MethodLookup.getCached(1027704143)
                            if (lookup == null) {
                                lookup = MethodLookup.resolve(
                                    TextUtils.getOffsetAfter("", 0) + 344,
                                    TextUtils.lastIndexOf("", '0') + 7,
                                    TextUtils.getOffsetBefore("", 0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (lookup as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    bytes = decoded
                }
                // The table index comes from a helper applied to int2 and offsetSeed, and the
                // entry plus the XORed lengthSeed, narrowed to a byte, becomes the count.
                if (bytes != null) {
                    val source = encodedBytes
                    val seed = offsetSeed
                    val index = try {
                        var lookup = MethodLookup.getCached(-1536757839)
                        if (lookup == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            lookup = MethodLookup.resolve(
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 183,
                                7 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                TextUtils.indexOf("", "").toChar(),
                                436898351,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (lookup as Method).invoke(null, int2, seed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![index].toLong() xor MASK).toInt().toByte()
                            + (lengthSeed.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the short table is indexed by int2 shifted by the
                    // XORed offsetSeed, and the count is narrowed to a short.
                    length = ((encodedShorts!![int2 + (offsetSeed.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (lengthSeed.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips character building, and objects[0] then gets an empty
            // string.
            if (length > 0) {
                // The cursor starts at the far end of the entry range and moves downward, one
                // entry for each character; the byte table starts one slot further along.
                val start = int2 + length - 2 + (offsetSeed.toLong() xor MASK).toInt()
                holder.position = start + (if (fromBytes) 1 else 0)
                val seed = builderSeed
                // This helper sets the first character in holder.current, using int3 and
                // builderSeed, and returns the builder that receives it.
                val target = try {
                    var lookup = MethodLookup.getCached(1851659315)
                    if (lookup == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        lookup = MethodLookup.resolve(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 142,
                            6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 28755).toChar(),
                            -802000467,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (lookup as Method).invoke(null, holder, int3, seed, stringBuilder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(holder.current)
                // Each later character is encoded relative to the one before, so previous must be
                // updated after every append.
                holder.previous = holder.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // The byte array built just above only decides which table is read; entries are
                // still XORed with MASK inline in the loop.
                val useBytes = bytes != null
                holder.count = 1
                // count begins at 1 for the character already added, so the loop adds length-1
                // more characters; a length of 1 produces one character.
                while (holder.count < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![holder.position--].toLong() xor MASK).toInt().toByte()
                        // Character k is the code of character k-1 plus ((entry + short), narrowed
                        // to the table's width) XOR byte, with the result cut to a 16-bit char.
                        holder.current = (holder.previous.code + ((value + short).toByte().toInt() xor byte.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![holder.position--].toLong() xor MASK).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + short).toShort().toInt() xor byte.toInt())).toChar()
                    }
                    stringBuilder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // Output goes through the caller's one-element array and not a return value, which is
            // why toString allocates an array per label.
            objects[0] = stringBuilder.toString()
        }

        // Builds the name used for the reflective lookups from nameBytes.
        @JvmStatic
        private fun methodName(b: Byte, s: Short, s1: Short): String {
            // Output size is 4*s+1 bytes, the first byte is 2*s1+108, and index starts at 3-3*b;
            // every call shown passes s = 0, so the result is one byte long.
            var index = 3 - b * 3
            val size = s * 4 + 1
            var value = s1 * 2 + 108
            val source = nameBytes
            val result = ByteArray(size)
            var position: Int
            // When nameBytes is null, the start value is lowered by the size, but the loop still
            // dereferences nameBytes whenever size exceeds 1.
            if (source == null) {
                value += -size
                position = 0
            } else {
                position = 0
            }
            // A byte is written before the end check, so even a size of 1 returns one character
            // and never reads nameBytes.
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                index++
                if (next == size) {
                    // ISO-8859-1 maps each byte to one char, so the string length equals size.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each next byte is the previous value minus the nameBytes entry at the advanced
                // index, so every entry acts as a difference from the byte before it.
                value += -source!![index]
                position = next
            }
        }
    }
}
