/*
 * Supplies the ViewModelProvider.Factory for a fragment's view model, but runs an integrity check
 * first. invoke calls createFactory, which reads an expected hash from a static field found by
 * reflection. It then hashes a Long stamp together with an instance-derived salt, for up to ten
 * stamps, and goes down a reflective failure path if none of them match. It finally returns the
 * owner's default factory, or the fragment's when the owner has none. The companion holds parity
 * counters shared by both methods, plus the decode helpers that build class and method names at
 * runtime from byte and short tables.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Holds the producer of the view-model store owner and the fragment used as fallback; each invoke
 * reruns the whole check and factory lookup.
 */
class MyComplaintsDetailsFragmentNewViewModelLambda(
    private val ownerProducer: Function0<*>,
    private val fragment: Fragment
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Sets counterA from counterB plus 125 modulo 128, and the parity of that sum picks the path;
     * with the initial counterB of 1 the sum is 126, so the first call returns the factory
     * directly.
     */
    override fun invoke(): Any {
        val step = counterB + 125
        counterA = step % 128
        if (step % 2 != 0) {
            createFactory()
            throw NullPointerException()
        }
        return createFactory()
    }

    fun createFactory(): ViewModelProvider.Factory {
        var index = 0
        // Fetched with the cache-then-resolve pattern used throughout: MethodLookup.cached is
        // asked first, and MethodLookup.resolve runs only when it yields null. Timeouts shifted
        // right by 16 come out as zero for any timeout under 65536.
        var expectedField: Any? = MethodLookup.cached(1540138974)
        if (expectedField == null) {
            expectedField = MethodLookup.resolve(
                6 - (ViewConfiguration.getTapTimeout() shr 16),
                Color.alpha(0) + 6,
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                -442449344,
                false,
                "ArtificialStackFrames",
                null
            )
        }
        // getInt(null) reads a static field, so the resolved Field must be a static int field or
        // this call throws.
        val expectedHash = (expectedField as Field).getInt(null)

        // decode writes its result into this one-slot array, here the name of the class that
        // supplies the stamp method.
        val className = arrayOfNulls<Any>(1)
        decode(
            View.resolveSizeAndState(0, 0, 0).toShort(),
            -71 - ExpandableListView.getPackedPositionChild(0L),
            Color.green(0) - 1776269199,
            ((ViewConfiguration.getDoubleTapTimeout() shr 16) - 98).toByte(),
            -254874356 + (ViewConfiguration.getLongPressTimeout() shr 16),
            className
        )
        val sourceClass = Class.forName(className[0] as String)

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val pointLength = PointF.length(0.0f, 0.0f)
        val methodName = arrayOfNulls<Any>(1)
        // The sign terms give 1 for a positive scroll friction and 0 for the zero-length point,
        // making the second argument -77 and the fourth 72.
        decode(
            TextUtils.getOffsetAfter("", 0).toShort(),
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 78,
            ImageFormat.getBitsPerPixel(0) - 1776269194,
            ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 72).toByte(),
            (ViewConfiguration.getKeyRepeatDelay() shr 16) - 254874335,
            methodName
        )
        // The stamp is the Long returned by that static no-argument method with its low ten bits
        // cleared, so it is a multiple of 1024; for example 5000 becomes 4096.
        var stamp = (sourceClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long) and 0x3ffL.inv()

        // xor with -1 is the bitwise complement of the identity hash, sign-extended to 64 bits.
        // The salt below mixes it with fixed masks, so it varies per instance but stays constant
        // across the ten attempts.
        val inverted = System.identityHashCode(this).toLong() xor -1L
        val maskA = -1L xor 0xe928cfb583def818uL.toLong()
        val maskB = -1L xor 0x1f9b0a9e09d36631L
        val salt = -51 * 2277425710451877425L + 53 * -1645837285295458280L +
                ((inverted or 0xffbbcfbf8bdffe39uL.toLong()) xor -1L) * 52L +
                -52 * (((maskA or inverted) xor -1L) or
                        ((maskA or 0x1f9b0a9e09d36631L) xor -1L) or
                        ((inverted or 0x1f9b0a9e09d36631L) xor -1L)) +
                52L * ((-1L xor (maskB or 0xe928cfb583def818uL.toLong())) or ((inverted or maskB) xor -1L))

        // Tries up to ten stamps against the expected hash.
        var attempt = 0
        while (attempt != 10) {
            // The hash starts afresh from another static int field on each attempt, fetched with
            // the same cache-then-resolve pattern.
            var hashField: Any? = MethodLookup.cached(835721150)
            if (hashField == null) {
                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                hashField = MethodLookup.resolve(
                    elapsedNanos.compareTo(0L) - 1,
                    TextUtils.indexOf("", '0', 0, 0) + 7,
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    -1883475424,
                    false,
                    "ArtificialStackFrames",
                    null
                )
            }
            var hash = (hashField as Field).getInt(null)
            // Round 0 hashes the stamp; round 1 then hashes the salt, carrying on from the hash
            // left by round 0.
            var round = 0
            var value = stamp
            while (true) {
                var shift = 0
                while (shift != 8) {
                    // The parity of counterA plus 33, kept modulo 128 in counterB, picks the
                    // branch; only the odd branch walks shift through 0 to 7.
                    val step = counterA + 33
                    counterB = step % 128
                    if (step % 2 == 0) {
                        hash *= (((value ushr shift).toInt() and 0x89b) % (hash - 97)) ushr (hash / 90)
                        shift += 51
                        continue
                    }
                    // An sdbm step: the hash times 65599 plus the next byte of value, lowest byte
                    // first, written as byte + (hash shl 6) + (hash shl 16) - hash with 32-bit
                    // wraparound.
                    hash = ((value shr shift).toInt() and 0xff) + (hash shl 6) + (hash shl 16) - hash
                    shift++
                }
                if (round != 0) {
                    break
                }
                round++
                value = salt
            }
            // A match leaves attempt below 10, which skips the failure path.
            if (hash == expectedHash) {
                break
            }
            // Each miss steps the stamp back by 1024, so ten attempts cover the current 1024-unit
            // bucket and the nine before it.
            stamp -= 1024L
            attempt++
        }

        // Reached only when all ten stamps failed to match the expected hash.
        if (attempt == 10) {
            val maxVolume = AudioTrack.getMaxVolume()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val checkClassName = arrayOfNulls<Any>(1)
            decode(
                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort(),
                TextUtils.getTrimmedLength("") - 76,
                -1776269191 - TextUtils.indexOf("", '0', 0, 0),
                (31 - Color.green(0)).toByte(),
                -254874320 - zoomControlsTimeout.compareTo(0L),
                checkClassName
            )
            val checkClass = Class.forName(checkClassName[0] as String)

            val elapsedRealtime = SystemClock.elapsedRealtime()
            val complexToFloat = TypedValue.complexToFloat(0)
            val checkMethodName = arrayOfNulls<Any>(1)
            decode(
                (elapsedRealtime.compareTo(0L) - 1).toShort(),
                -16777292 - Color.rgb(0, 0, 0),
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 1776269191,
                (View.resolveSize(0, 0) - 33).toByte(),
                -254874307 - ExpandableListView.getPackedPositionChild(0L),
                checkMethodName
            )
            // The named method is looked up as a public method taking one Object and is passed
            // this instance; its Int result becomes the first argument of the next reflective
            // call.
            val checkId = checkClass.getMethod(checkMethodName[0] as String, Any::class.java).invoke(null, this) as Int

            val result = try {
                // The three int arguments are checkId, 0 and a fixed constant; the result is used
                // as an array whose slots 0 and 3 hold int arrays and whose slot 1 holds an
                // optional string array.
                val args = arrayOf<Any?>(checkId, 0, 1189280642)
                var checkMethod: Any? = MethodLookup.cached(657497009)
                if (checkMethod == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val seed = lookupBytes[14]
                    val name = arrayOfNulls<Any>(1)
                    // decodeMethodName receives the same table byte for all three of its
                    // parameters.
                    decodeMethodName(seed.toShort(), seed, seed, name)
                    checkMethod = MethodLookup.resolve(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 154,
                        uptimeMillis.compareTo(0L) + 5,
                        (62042 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        -1721958865,
                        false,
                        name[0] as String,
                        arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                }
                (checkMethod as Method).invoke(null, *args) as Array<*>
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps InvocationTargetException, so the caller sees the
                // invoked method's own exception; every reflective call in this class repeats this
                // pattern.
                throw e.cause ?: e
            }

            // Only the first element of each int array takes part in the comparison.
            val expected = (result[3] as IntArray)[0]
            val actual = (result[0] as IntArray)[0]
            if (actual != expected) {
                val list = ArrayList<Any?>()
                val names = result[1] as Array<String>?
                if (names != null) {
                    while (index < names.size) {
                        list.add(names[index])
                        index++
                    }
                }
                // A mismatch ends in an exception here.
                val values = IntArray(actual)
                val last = actual - 1
                values[last] = 1
                // actual and actual minus one are consecutive, so their product is always even,
                // even after overflow, and the index here is always -1; for instance actual 3
                // gives 3*2%2-1 = -1. An actual of zero or below fails earlier, at the last-index
                // write or the array size.
                Toast.makeText(null, values[actual * last % 2 - 1], 1).show()
            }
        }

        // Only owners that implement HasDefaultViewModelProviderFactory can supply a factory; any
        // other owner leads to the fragment fallback.
        val owner = ownerProducer.invoke()
        val ownerFactory: HasDefaultViewModelProviderFactory?
        if (owner is HasDefaultViewModelProviderFactory) {
            // On the normal path counterA plus 49 is odd; the sum is stored in counterB modulo
            // 128.
            val step = counterA + 49
            counterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            ownerFactory = owner
        } else {
            ownerFactory = null
        }
        val providerFactory: ViewModelProvider.Factory?
        if (ownerFactory == null) {
            val step = counterB + 111
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            providerFactory = null
        } else {
            // The owner's default factory takes precedence over the fragment's whenever the owner
            // provides one.
            providerFactory = ownerFactory.defaultViewModelProviderFactory
            counterB = (counterA + 19) % 128
        }
        // Falls back to the fragment's default factory.
        return providerFactory ?: fragment.defaultViewModelProviderFactory
    }

    companion object {
        /**
         * Table of 16-bit entries that decode reads when dataBytes is null; each entry is unmasked
         * by xor with the same 64-bit constant as the keys.
         */
        private var shortTable: ShortArray? = null

        /**
         * Read by decodeName only when the requested string is longer than one byte.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Only its low three bits, 145 and 7 = 1, are used, as the base that decode passes to
         * decodeName.
         */
        private const val dataLengthXorValue = 145

        /**
         * decodeCounterA and decodeCounterB are stepped against each other modulo 128 inside
         * decode, and their parity chooses between decode's branches.
         */
        private var decodeCounterA = 0

        private var decodeCounterB = 1

        /**
         * Source bytes for decodeMethodName, read upward from index 4 - 4*start.
         */
        private val lookupBytes = byteArrayOf()

        private const val dataLength = 164

        /**
         * counterA and counterB are shared by invoke and createFactory; each step sets one of them
         * from the other plus a constant, modulo 128.
         */
        private var counterA = 0

        private var counterB = 1

        /**
         * keyA and keyB are xored with a fixed 64-bit constant and truncated to Int wherever
         * decode uses them, keyA as a table offset and keyB as an additive term.
         */
        private var keyA = -1608745017

        private var keyB = -1355977361

        /**
         * Passed as the key argument to the reflective character-building method in decode.
         */
        private var ArtificialStackFrames = -957162813

        /**
         * While non-null, decode takes its characters from these bytes instead of shortTable.
         */
        private var dataBytes: ByteArray? = byteArrayOf()

        /**
         * Builds one string and stores it in out[0]. A reflective call on lengthKey and keyB
         * yields the length, and a result of -1 can switch to the encoded path, which rereads the
         * length from the tables at start. A positive length then drives a walk downward through a
         * table, in which each new character is the previous one plus (entry + delta) xor mask,
         * with delta and mask truncated to the entry width. A separate reflective method produces
         * the first character through holder.
         */
        private fun decode(delta: Short, lengthKey: Int, seed: Int, mask: Byte, start: Int, out: Array<Any?>) {
            val holder = PositionHolder()
            val builder = StringBuilder()
            val lengthKeyB = keyB
            var length: Int = try {
                val args = arrayOf<Any?>(lengthKey, lengthKeyB)
                var lengthMethod: Any? = MethodLookup.cached(-1536757839)
                if (lengthMethod == null) {
                    val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                    val first: Byte = 0
                    val second = (first - 1).toByte()
                    lengthMethod = MethodLookup.resolve(
                        elapsedNanos.compareTo(0L) + 183,
                        (Process.myPid() shr 22) + 6,
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        436898351,
                        false,
                        decodeName(first.toShort(), second, (second + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (lengthMethod as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // encoded is set only when the length call returned -1 and the parity sum is odd.
            val encoded: Int
            if (length == -1) {
                val step = decodeCounterA + 87
                decodeCounterB = step % 128
                encoded = if (step % 2 != 0) 1 else 0
            } else {
                val step = decodeCounterB + 69
                decodeCounterA = step % 128
                encoded = 0
            }

            if (encoded != 0) {
                val step = decodeCounterA + 13
                decodeCounterB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // Each byte passes through a reflected method that maps an int to a byte, and the
                // results fill a fresh array, so dataBytes itself stays unchanged.
                var data = dataBytes
                if (data != null) {
                    val size = data.size
                    val decoded = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        val loopStep = decodeCounterA + 107
                        decodeCounterB = loopStep % 128
                        if (loopStep % 2 == 0) {
                            val raw = data[i]
                            val value = try {
                                val args = arrayOf<Any?>(raw.toInt())
                                var byteMethod: Any? = MethodLookup.cached(1027704143)
                                if (byteMethod == null) {
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val fadingEdge = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    byteMethod = MethodLookup.resolve(
                                        threadTime.compareTo(-1L) + 343,
                                        fadingEdge,
                                        (1 - elapsedRealtime.compareTo(0L)).toChar(),
                                        -2094145327,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (byteMethod as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[i] = value
                            continue
                        }
                        val raw = data[i]
                        val value = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var byteMethod: Any? = MethodLookup.cached(1027704143)
                            if (byteMethod == null) {
                                val first = 344 - TextUtils.indexOf("", "", 0)
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                byteMethod = MethodLookup.resolve(
                                    first,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (byteMethod as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                        i++
                    }
                    data = decoded
                }

                // With byte data present, the length is read at the position a reflective call
                // computes from start and keyA; without it, the length comes from shortTable at
                // start plus the unmasked keyA.
                if (data != null) {
                    val pickStep = decodeCounterA + 119
                    decodeCounterB = pickStep % 128
                    val mixed: Int
                    if (pickStep % 2 == 0) {
                        val source = dataBytes
                        val key = keyA
                        val position = try {
                            val args = arrayOf<Any?>(start, key)
                            var positionMethod: Any? = MethodLookup.cached(-1536757839)
                            if (positionMethod == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val first: Byte = 0
                                val second = (first - 1).toByte()
                                positionMethod = MethodLookup.resolve(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 184,
                                    MotionEvent.axisFromString("") + 7,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    436898351,
                                    false,
                                    decodeName(first.toShort(), second, (second + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (positionMethod as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (source!![position] + 3102604924969381171L).toInt().toByte().toInt() ushr
                                (keyB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    } else {
                        val source = dataBytes
                        val key = keyA
                        val position = try {
                            val args = arrayOf<Any?>(start, key)
                            var positionMethod: Any? = MethodLookup.cached(-1536757839)
                            if (positionMethod == null) {
                                val first: Byte = 0
                                val second = (first - 1).toByte()
                                positionMethod = MethodLookup.resolve(
                                    183 - Process.getGidForName(""),
                                    TextUtils.indexOf("", "", 0) + 6,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    436898351,
                                    false,
                                    decodeName(first.toShort(), second, (second + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (positionMethod as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (source!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte().toInt() +
                                (keyB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    }
                    // Truncating to a signed byte limits the length to -128 through 127, and any
                    // non-positive value skips the build.
                    length = mixed.toByte().toInt()
                } else {
                    length = ((shortTable!![start + (keyA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong() xor
                            0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (keyB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less leaves out[0] as an empty string.
            if (length > 0) {
                // The walk begins at start + length - 2 plus the unmasked keyA, one further on the
                // encoded path, and moves downward; for example start 10 and length 5 begin at 13
                // plus the key offset.
                val next = start + length - 2 + (keyA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                val extra: Int
                if (encoded != 0) {
                    decodeCounterB = (decodeCounterA + 125) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                holder.position = next + extra
                val key = ArtificialStackFrames
                // The reflected method receives holder, seed, the key and the builder, and its
                // result is used as that StringBuilder; holder.current then supplies the first
                // character.
                val target = try {
                    val args = arrayOf<Any?>(holder, seed, key, builder)
                    var builderMethod: Any? = MethodLookup.cached(1851659315)
                    if (builderMethod == null) {
                        val first = (dataLengthXorValue and 7).toByte()
                        val second = (-first).toByte()
                        builderMethod = MethodLookup.resolve(
                            141 - TextUtils.lastIndexOf("", '0', 0, 0),
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (28754 - TextUtils.lastIndexOf("", '0')).toChar(),
                            -802000467,
                            false,
                            decodeName(first.toShort(), second, (second + 1).toByte().toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (builderMethod as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(holder.current)
                holder.previous = holder.current

                var data = dataBytes
                if (data != null) {
                    val size = data.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decodeCounterB = (decodeCounterA + 7) % 128
                        decoded[i] = (data[i].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    data = decoded
                }
                // Only whether data is null matters from here on: it chooses byte entries from
                // dataBytes over short entries from shortTable.
                val useBytes = if (data != null) 1 else 0
                holder.ArtificialStackFrames = 1
                decodeCounterB = (decodeCounterA + 115) % 128
                // Each pass appends one character read at a decreasing position; for example a
                // previous 'a' (97), entry plus delta of 3 and a mask of 0 give 'd' (100).
                while (holder.ArtificialStackFrames < length) {
                    decodeCounterA = (decodeCounterB + 123) % 128
                    if (useBytes != 1) {
                        // Short entries wrap at 16 bits before the xor and byte entries wrap at 8
                        // bits, so the same delta can yield different characters on the two paths.
                        val entry = (shortTable!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        holder.current = (holder.previous.code + ((entry + delta).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val entry = (dataBytes!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        holder.current = (holder.previous.code + ((entry + delta).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.ArtificialStackFrames++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Produces an ISO-8859-1 string of 1 - 3*lengthKey bytes. The first byte is base*2 + 108,
         * and each later byte subtracts the next nameBytes entry, read from start + 5 onward. Each
         * call in this class passes a lengthKey of 0, so the result is one byte long and nameBytes
         * is never read.
         */
        private fun decodeName(base: Short, start: Byte, lengthKey: Int): String {
            val source: ByteArray? = nameBytes
            var index = start + 4
            var value = base * 2 + 108
            val count = lengthKey * 3
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            val pos: Int
            if (source == null) {
                value = last + -index
                pos = 0
            } else {
                pos = 0
            }
            var current = pos
            while (true) {
                bytes[current] = value.toByte()
                index++
                if (current == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current++
                value += -source!![index]
            }
        }

        /**
         * Produces an ISO-8859-1 string of 21 - 2*lengthKey bytes. The first byte is 97 - 3*base,
         * and each later byte is the previous one minus the lookupBytes entry at the running
         * index, plus 3, with the index starting at 4 - 4*start. For example, a previous byte of
         * 100 and a table byte of 5 give 98.
         */
        private fun decodeMethodName(start: Short, lengthKey: Byte, base: Byte, out: Array<Any?>) {
            val twice = lengthKey * 2
            var value = 97 - base * 3
            val source: ByteArray? = lookupBytes
            var index = 4 - start * 4
            val bytes = ByteArray(21 - twice)
            val last = 20 - twice
            var step = 0
            var pos = 0
            var done = false
            if (source == null) {
                value = index
                step = last
            } else {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    done = true
                } else {
                    step = source[index].toInt()
                    pos++
                }
            }
            if (!done) {
                while (true) {
                    index++
                    value = value + -step + 3
                    bytes[pos] = value.toByte()
                    if (pos == last) {
                        break
                    }
                    step = source!![index].toInt()
                    pos++
                }
            }
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals the array
            // length.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
