/*
 * Serializes values of an open class hierarchy rooted at the constructor's base class, using a
 * descriptor built once, on first read. The descriptor has two elements: a string element whose
 * name decodeString produces at run time, and a contextual "value" element. The companion keeps
 * shared counters, IX_INIT and IX_LAST_INPUT, which most members update modulo 128 on each call.
 * decodeString resolves helper methods through MethodLookup, then builds its string character by
 * character while walking backward through a table. Annotations from the secondary constructor
 * must be in place before the descriptor is first read, because the lazy builder copies them at
 * that moment.
 */
package kotlinx.serialization

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import reflect.MethodLookup
import app.reflect.PositionHolder

import java.lang.reflect.Method

import kotlin.reflect.KClass

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

@OptIn(InternalSerializationApi::class)
public class PolymorphicSerializer<T : Any>(
    baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {

    /**
     * The getter returns the stored class unchanged; its only side effect is to update IX_INIT.
     * For example, with IX_LAST_INPUT at its starting value 1, step is 94 and IX_INIT becomes 94.
     */
    override val baseClass: KClass<T> = baseClass
        get() {
            val step = IX_LAST_INPUT + 93
            IX_INIT = step % 128
            val value = field
            if (step % 2 != 0) {
                // never reached: the step is always even here
                49 / 0
            }
            return value
        }

    /**
     * Starts empty and is replaced only by the secondary constructor. The descriptor copies
     * whatever list is here when it is first built, so later changes do not reach it.
     */
    private var annotations: List<Annotation> = emptyList()

    /**
     * With PUBLICATION mode, concurrent first reads may each run the builder, but every caller
     * gets the first stored descriptor.
     */
    private val descriptorDelegate: Lazy<SerialDescriptor> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        val start = IX_INIT + 117
        IX_LAST_INPUT = start % 128
        // Builds an open polymorphic descriptor, then withContext ties it to baseClass, so a
        // contextual lookup can find the class the serializer was made for.
        val built = buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            val enter = IX_LAST_INPUT + 111
            IX_INIT = enter % 128
            // This is a one-slot array because decodeString has no return value and writes its
            // result into coder[0].
            val typeName = arrayOfNulls<Any>(1)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // Each argument mixes a constant with a platform call. They fill decodeString's index,
            // length, offset, xor key and mask parameters, in that order.
            decodeString(
                -93 - TextUtils.indexOf("", '0'),
                KeyEvent.getDeadChar(0, 0) - 549015310,
                (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
                (-83 - zoomControlsTimeout.compareTo(0L)).toByte(),
                814516457 + (ViewConfiguration.getTapTimeout() shr 16),
                typeName
            )
            // The decoded text is interned and becomes the name of the first element, which is
            // described as a plain String.
            element((typeName[0] as String).intern(), String.serializer().descriptor)
            // For a base class whose simple name is Shape, this element's descriptor is named
            // "kotlinx.serialization.Polymorphic<Shape>".
            element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL))
            // copy the annotations given to the serializer
            this.annotations = this@PolymorphicSerializer.annotations
            val done = IX_INIT + 3
            IX_LAST_INPUT = done % 128
            val leave = IX_LAST_INPUT + 109
            IX_INIT = leave % 128
        }.withContext(baseClass)
        val built2 = IX_INIT + 101
        IX_LAST_INPUT = built2 % 128
        val end = IX_LAST_INPUT + 75
        IX_INIT = end % 128
        built
    }

    /**
     * Reads the shared lazy descriptor. When the computed step is odd, the lazy value is still
     * forced but a NullPointerException is thrown instead of returning it.
     */
    override val descriptor: SerialDescriptor
        get() {
            val step = IX_LAST_INPUT + 53
            IX_INIT = step % 128
            if (step % 2 != 0) {
                descriptorDelegate.value
                throw NullPointerException()
            }
            val value = descriptorDelegate.value
            val after = IX_INIT + 37
            IX_LAST_INPUT = after % 128
            return value
        }

    /**
     * Runs the primary constructor first, then stores the array as a list view. This must happen
     * before the descriptor is first read, or the annotations are not copied.
     */
    public constructor(baseClass: KClass<T>, annotations: Array<Annotation>) : this(baseClass) {
        this.annotations = annotations.asList()
    }

    /**
     * The text shows only the base class. The counter update has no effect on the returned string.
     */
    override fun toString(): String {
        val text = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
        val step = IX_INIT + 41
        IX_LAST_INPUT = step % 128
        return text
    }

    companion object {
        /**
         * Table entries and the MOD_ fields are xor-ed with this value before use, and the result
         * is truncated to the needed width.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L

        private val BYTES: ByteArray? = ByteArray(0)
        private val IX_CHARS = 130
        private var IX_INPUT = 0
        private var IX_LAST_CHARS = 1
        /**
         * These two counters feed each other, each new value being the other plus a constant,
         * modulo 128. Starting from 0 and 1, they stay in the range 0 to 127.
         */
        private var IX_INIT = 0
        private var IX_LAST_INPUT = 1
        private var MOD_LAST_CHARS = -1886117315
        private var MOD_MASK = -1355977389
        private var MOD_PLUGIN_MAGIC = 1616779960
        /**
         * decodeString reads characters from this byte table. When it is null, the code falls back
         * to the short table bytes.
         */
        private var chars: ByteArray? = ByteArray(0)
        private var bytes: ShortArray? = null

        /**
         * Decodes a hidden string and stores it in coder[0].
         */
        private fun decodeString(index: Int, len: Int, prev: Short, xor: Byte, mask: Int, coder: Array<Any?>) {
            // Holds the walk state: index is the next table position, current and previous are the
            // newest two characters, and counter is how many characters have been produced.
            val iterator = PositionHolder()
            val result = StringBuilder()
            val magic = MOD_MASK

            // Uses the cached method for this key, or resolves it once, then calls it with the
            // index and MOD_MASK. Any failure is rethrown through throwAny.
            var size: Int = try {
                var lookup = MethodLookup.cached(-1536757839)
                if (lookup == null) {
                    val red = 184 - Color.red(0)
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    lookup = MethodLookup.lookup(
                        red,
                        6 - groupPosition.compareTo(0L),
                        (-1 - childPosition.compareTo(0L)).toChar(),
                        436898351,
                        false,
                        decodeLiteral(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (lookup as Method).invoke(null, index, magic) as Int
            } catch (e: Throwable) {
                e.throwAny()
            }

            val adjust: Int
            // A result of -1 means the length has to be taken from the tables instead. adjust then
            // also shifts the starting index by one.
            if (size == -1) {
                val step = IX_INPUT + 113
                IX_LAST_CHARS = step % 128
                adjust = 1
            } else {
                adjust = 0
            }

            if (adjust != 0) {
                // Each byte of chars is passed through a reflectively resolved one-int method into
                // a new array, so chars itself is not modified.
                var decoded = chars

                // decode the table byte by byte
                if (decoded != null) {
                    val length = decoded.size
                    val newChars = ByteArray(length)
                    var i = 0
                    while (i < length) {
                        val step = IX_INPUT + 17
                        IX_LAST_CHARS = step % 128
                        if (step % 2 == 0) {
                            val current = decoded[i]
                            val decodedByte = try {
                                var lookup = MethodLookup.cached(1027704143)
                                if (lookup == null) {
                                    val start = (android.os.Process.myPid() shr 22) + 344
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    lookup = MethodLookup.lookup(
                                        start,
                                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6,
                                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                        -2094145327,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Integer.TYPE)
                                    )
                                }
                                (lookup as Method).invoke(null, current.toInt()) as Byte
                            } catch (e: Throwable) {
                                e.throwAny()
                            }
                            newChars[i] = decodedByte
                            continue
                        }
                        val current = decoded[i]
                        val decodedByte = try {
                            var lookup = MethodLookup.cached(1027704143)
                            if (lookup == null) {
                                val start = TextUtils.indexOf("", "") + 344
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                lookup = MethodLookup.lookup(
                                    start,
                                    elapsedRealtimeNanos.compareTo(0L) + 5,
                                    TextUtils.getOffsetBefore("", 0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (lookup as Method).invoke(null, current.toInt()) as Byte
                        } catch (e: Throwable) {
                            e.throwAny()
                        }
                        newChars[i] = decodedByte
                        i++
                    }
                    decoded = newChars
                }

                if (decoded != null) {
                    val source = chars
                    val lastChars = MOD_LAST_CHARS
                    // Maps len and MOD_LAST_CHARS to the table position that holds the length
                    // byte.
                    val position = try {
                        var lookup = MethodLookup.cached(-1536757839)
                        if (lookup == null) {
                            lookup = MethodLookup.lookup(
                                ExpandableListView.getPackedPositionGroup(0L) + 184,
                                TextUtils.getTrimmedLength("") + 6,
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                436898351,
                                false,
                                decodeLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (lookup as Method).invoke(null, len, lastChars) as Int
                    } catch (e: Throwable) {
                        e.throwAny()
                    }
                    // Truncating to Byte keeps size in -128..127, and any result at or below zero
                    // leaves the string empty.
                    size = ((source!![position].toLong() xor MASK).toByte() + (MOD_MASK.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Uses the same scheme against the short table, with len shifted by the
                    // decoded MOD_LAST_CHARS as the position.
                    size = ((bytes!![len + (MOD_LAST_CHARS.toLong() xor MASK).toInt()].toLong() xor MASK).toShort() + (MOD_MASK.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }

            // When size is zero or negative, nothing is appended, and coder[0] receives an empty
            // string.
            if (size > 0) {
                // start from the last character and walk back
                iterator.index = len + size - 2 + (MOD_LAST_CHARS.toLong() xor MASK).toInt() + adjust
                // The helper fills iterator.current with the first character and returns the
                // builder to append it to.
                val pluginMagic = MOD_PLUGIN_MAGIC

                // first character
                val appended = try {
                    var lookup = MethodLookup.cached(1851659315)
                    if (lookup == null) {
                        lookup = MethodLookup.lookup(
                            142 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            6 - View.combineMeasuredStates(0, 0),
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 28755).toChar(),
                            -802000467,
                            false,
                            decodeLiteral(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, iterator, mask, pluginMagic, result)
                } catch (e: Throwable) {
                    e.throwAny()
                }

                (appended as StringBuilder).append(iterator.current)
                // previous seeds the chain: each later character is a delta added to the one
                // before it.
                iterator.previous = iterator.current

                // The xor-ed copy is used only to choose byteMode below. The loop still reads the
                // raw chars or bytes and xors each entry itself.
                var decoded = chars

                if (decoded != null) {
                    val step = IX_INPUT + 5
                    IX_LAST_CHARS = step % 128
                    val length: Int
                    val newChars: ByteArray
                    if (step % 2 == 0) {
                        length = decoded.size
                        newChars = ByteArray(length)
                    } else {
                        length = decoded.size
                        newChars = ByteArray(length)
                    }

                    for (i in 0 until length) {
                        newChars[i] = (decoded[i].toLong() xor MASK).toByte()
                    }

                    decoded = newChars
                }

                val byteMode: Int
                if (decoded != null) {
                    val step = IX_LAST_CHARS + 31
                    IX_INPUT = step % 128
                    byteMode = 1
                } else {
                    byteMode = 0
                }

                // create the string
                iterator.counter = 1

                // counter starts at 1 because the first character is already appended, so this
                // runs size - 1 times. index decreases once per step. Example: previous 'A' (65),
                // next 3, prev 2 and xor 1 give (3 + 2) xor 1 = 4, so the new character is 69,
                // 'E'.
                while (iterator.counter < size) {
                    if (byteMode != 0) {
                        val next = (chars!![iterator.index--].toLong() xor MASK).toByte()
                        iterator.current = (iterator.previous.code + ((next + prev).toByte().toInt() xor xor.toInt())).toChar()
                    } else {
                        val next = (bytes!![iterator.index--].toLong() xor MASK).toShort()
                        iterator.current = (iterator.previous.code + ((next + prev).toShort().toInt() xor xor.toInt())).toChar()
                    }
                    result.append(iterator.current)
                    iterator.previous = iterator.current

                    iterator.counter++
                }
            }

            // Callers read the string from slot 0 after the call returns.
            coder[0] = result.toString()
        }

        /**
         * Produces length * 3 + 1 bytes. The first is value, and each later one subtracts the next
         * table entry from the previous byte. For seed 0, reading starts at position 4.
         */
        private fun decodeLiteral(seed: Byte, base: Int, length: Int): String {
            var value = base * 2 + 108
            val table = BYTES
            var position = 4 - seed * 4
            val last = length * 3
            val out = ByteArray(last + 1)
            var count: Int
            if (table == null) {
                var next = position
                next++
                count = 0
                value = -position + last
                position = next
            } else {
                count = 0
            }
            while (true) {
                out[count] = value.toByte()
                val following = count + 1
                if (count == last) {
                    // This String constructor uses 0 as the high byte, so each byte becomes one
                    // char in the range 0 to 255.
                    return java.lang.String(out, 0).toString()
                }
                val item = table!![position]
                position++
                count = following
                value = -item + value
            }
        }

        /**
         * Unwraps one level of cause, so the exception thrown by a method called through
         * reflection surfaces instead of its wrapper. Because the return type is Nothing, it can
         * end a try expression.
         */
        private fun Throwable.throwAny(): Nothing {
            if (cause != null) {
                throw cause!!
            }

            throw this;
        }
    }
}
