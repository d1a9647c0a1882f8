/*
 * Declares the review top-up view model and its event type, whose one event, OTPGenerated,
 * produces its display text at run time instead of storing it. toString hands key and flag arrays
 * to decodeString. decodeString translates a buffered char array through static methods it loads
 * by reflection, takes a slice, can mix each char with the one before it, and then rotates,
 * reverses and shifts the slice. It returns the text through a one-slot array. buildName supplies
 * the method names for those lookups, and small counters kept modulo 128 pick branches by their
 * parity.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import app.reflect.IntHolder2
import support.MethodLookup
import java.lang.reflect.Method

/**
 * Adds no members of its own to BaseViewModel apart from the nested event types.
 */
class ReviewTopUpViewModel: BaseViewModel() {

    companion object {
        private val typeNameBytes = byteArrayOf()
        private var typeCounter = 0
        private var typeToggle = 0
        private var typeChars: CharArray? = null
    }

    /**
     * Sealed, so a when over these events needs no else branch once it covers OTPGenerated, the
     * single subtype declared.
     */
    sealed class ReviewTopUpEvents{

        /**
         * Singleton event carrying no data; its equality and constant hash fit a single instance,
         * and its text is decoded anew on each toString call.
         */
        object OTPGenerated : ReviewTopUpEvents() {
            /**
             * Source buffer for decodeString, filled by initEncodedChars; the translated copy made
             * during a decode is local, so this field keeps the encoded chars.
             */
            private var encodedChars: CharArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed = 34
            /**
             * decoderCounter and decoderToggle are rewritten on each decode step as sums modulo
             * 128, so both stay in 0..127 and their parity steers the table choice in the mixing
             * loop.
             */
            private var decoderCounter = 0
            private var decoderToggle = 1
            /**
             * memberToggle starts at 1 and only hashCode writes it, which keeps it odd: odd plus
             * 25 is even, stays even modulo 128, and plus 27 is odd again. The throwing branches
             * in toString, hashCode and equals all need an even memberToggle, so they are not
             * taken.
             */
            private var memberCounter = 0
            private var memberToggle = 1
            private var initCounter = 0
            private var initToggle = 1

            /**
             * Runs on first access to the object, after the property initializers declared above
             * it, so encodedChars is filled before any decode and is not reset to null afterwards.
             */
            init {
                initEncodedChars()
                val step = initCounter + 29
                initToggle = step % 128
                val parity = step % 2
            }

            /**
             * Writes its result to out[0] instead of returning it. keys holds offset, length,
             * shift and rotation in that order, and the slice from keys[0] of length keys[1] is
             * what gets decoded. When flags is given, it needs at least length entries.
             */
            private fun decodeString(keys: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
                try {
                    val unused = 2 % 2
                    // IntHolder2 carries the loop index as an object, so the reflective call at
                    // the end of each mixing step can receive it.
                    val cursor = IntHolder2()
                    val offset = keys[0]
                    val length = keys[1]
                    val shift = keys[2]
                    val rotation = keys[3]
                    var source = encodedChars
                    // When a buffer is present, every char is first translated one by one into a
                    // new array; both parity branches build the same array.
                    if (source != null) {
                        val round = decoderToggle + 21
                        decoderCounter = round % 128
                        val size: Int
                        val translated: CharArray
                        if (round % 2 != 0) {
                            size = source.size
                            translated = CharArray(size)
                        } else {
                            size = source.size
                            translated = CharArray(size)
                        }
                        for (index in 0 until size) {
                            val ch = source[index]
                            val charValue: Char = try {
                                val args = arrayOf<Any?>(ch.code)
                                // Looks up the translating method in a cache by integer key and
                                // loads it only on a miss, so later chars reuse the same Method.
                                var method: Any? = MethodLookup.getCached(848394456)
                                if (method == null) {
                                    // Platform calls on fixed inputs feed the lookup arguments;
                                    // for example, convertQuartSecToDecDegrees(0) returns 0.0, so
                                    // first becomes 78.
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val first = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 78
                                    val second = 6 - TextUtils.indexOf("", "")
                                    val marker = (10756 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                                    val low: Byte = 0
                                    val high = (low + 2).toByte()
                                    method = MethodLookup.loadMethod(first, second, marker, -1929568954, false,
                                        buildName(low, high.toShort(), (high - 2).toByte().toShort()),
                                        arrayOf<Class<*>>(Integer.TYPE))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps anything the target throws in
                                // InvocationTargetException. Rethrowing its cause hands the
                                // original exception to the caller, and a failure without a cause,
                                // such as a bad cast, is rethrown as is.
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            translated[index] = charValue
                        }
                        source = translated
                    }
                    // Copies the requested slice; an offset plus length past the buffer makes
                    // arraycopy throw IndexOutOfBoundsException, which the outer catch passes on.
                    var result = CharArray(length)
                    System.arraycopy(source, offset, result, 0, length)
                    // Mixing: each output char depends on the current input char and the previous
                    // output char, so chars must be produced strictly left to right.
                    if (flags != null) {
                        val round = decoderCounter + 69
                        decoderToggle = round % 128
                        val parity = round % 2
                        val mixed = CharArray(length)
                        cursor.index = 0
                        var previous = '\u0000'
                        // The loop body never sets cursor.index itself, so the loop ends only if
                        // the reflective call that receives the cursor moves it forward.
                        while (cursor.index < length) {
                            val step = decoderCounter + 61
                            decoderToggle = step % 128
                            // Which flag value selects the first method flips with the parity of
                            // decoderCounter plus 61. With an odd decoderCounter the sum is even
                            // and a 0 flag selects it; with an even one, a 1 flag does.
                            val firstTable = if (step % 2 == 0) flags[cursor.index] == 0.toByte()
                            else flags[cursor.index] == 1.toByte()
                            val position = cursor.index
                            val current = result[cursor.index]
                            mixed[position] = try {
                                if (firstTable) {
                                    val args = arrayOf<Any?>(current.code, previous.code)
                                    var method: Any? = MethodLookup.getCached(-712647920)
                                    if (method == null) {
                                        val first = (ViewConfiguration.getEdgeSlop() shr 16) + 484
                                        val second = (ViewConfiguration.getScrollBarSize() shr 8) + 6
                                        val marker = (33512 - TextUtils.getTrimmedLength("")).toChar()
                                        val low: Byte = 0
                                        val high: Byte = low
                                        method = MethodLookup.loadMethod(first, second, marker, 1810480782, false,
                                            buildName(low, high.toShort(), high.toShort()),
                                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } else {
                                    val args = arrayOf<Any?>(current.code, previous.code)
                                    var method: Any? = MethodLookup.getCached(2099920266)
                                    if (method == null) {
                                        val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 72
                                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                        method = MethodLookup.loadMethod(first,
                                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 6,
                                            (18001 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                            -1018800108, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                }
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // Feeds the char just produced into the next position's computation;
                            // the first position pairs with the zero char.
                            previous = mixed[cursor.index]
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method: Any? = MethodLookup.getCached(541561906)
                                if (method == null) {
                                    val timeout = ViewConfiguration.getZoomControlsTimeout()
                                    val first = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 459
                                    val second = TextUtils.getOffsetAfter("", 0) + 6
                                    val marker = (54379 - TextUtils.getTrimmedLength("")).toChar()
                                    val low: Byte = 0
                                    val high = (low + 1).toByte()
                                    method = MethodLookup.loadMethod(first, second, marker, -1641287252, false,
                                        buildName(low, high.toShort(), (high - 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        result = mixed
                    }
                    // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes
                    // cdeab, since copy[0..1] lands at index 3 and copy[2..4] at index 0.
                    if (rotation > 0) {
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, result, split, rotation)
                        System.arraycopy(copy, rotation, result, 0, split)
                    }
                    // Reverses the slice into a new array, so for example cdeab becomes baedc.
                    if (reverse) {
                        val round = decoderCounter + 115
                        decoderToggle = round % 128
                        val parity = round % 2
                        val reversed = CharArray(length)
                        var next = 0
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= length) {
                                break
                            }
                            reversed[cursor.index] = result[length - cursor.index - 1]
                            next = cursor.index + 1
                        }
                        val check = decoderToggle + 5
                        decoderCounter = check % 128
                        if (check % 2 != 0) {
                            val unusedQuotient = 2 / 3
                        }
                        result = reversed
                    }
                    // Subtracts keys[2] from every char code, so with shift 3 the char d becomes
                    // a; a shift of zero or below skips the step.
                    if (shift > 0) {
                        val round = decoderCounter + 9
                        decoderToggle = round % 128
                        val parity = round % 2
                        var next = 0
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= length) {
                                break
                            }
                            val step = decoderToggle + 81
                            decoderCounter = step % 128
                            val stepParity = step % 2
                            result[cursor.index] = (result[cursor.index].code - keys[2]).toChar()
                            next = cursor.index + 1
                        }
                    }
                    // The result leaves only through this slot, since the method itself returns
                    // Unit.
                    out[0] = String(result)
                } catch (undeclared: Throwable) {
                    // Passes any failure on unchanged rather than wrapping it.
                    throw rethrow<Throwable>(undeclared)
                }
            }

            /**
             * Sets the buffer decodeString reads; init calls it, and code in the same module can
             * call it again.
             */
            internal fun initEncodedChars() {
                encodedChars = charArrayOf()
            }

            /**
             * Decodes the name on every call. The flag array has twelve entries, so a slice longer
             * than twelve chars would index past it. With memberToggle odd, step is even and the
             * else branch runs, though both branches are identical.
             */
            override fun toString(): String {
                val unused = 2 % 2
                val step = memberToggle + 3
                memberCounter = step % 128
                val decoded: Any?
                if (step % 2 != 0) {
                    val keys = intArrayOf()
                    val flags = byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 1)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(keys, flags, false, out)
                    decoded = out[0]
                } else {
                    val keys = intArrayOf()
                    val flags = byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 1)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(keys, flags, false, out)
                    decoded = out[0]
                }
                // intern returns the pooled instance, so equal names from separate calls are the
                // same reference.
                val name = (decoded as String).intern()
                val check = memberToggle + 71
                memberCounter = check % 128
                if (check % 2 != 0) {
                    throw NullPointerException()
                }
                return name
            }

            /**
             * Returns a fixed constant, which suits a single instance. memberToggle stays odd, as
             * traced at its declaration, so check is odd and the return is reached.
             */
            override fun hashCode(): Int {
                val unused = 2 % 2
                val step = memberToggle + 25
                memberCounter = step % 128
                val counter = memberCounter
                val parity = step % 2
                val check = counter + 27
                memberToggle = check % 128
                if (check % 2 == 0) {
                    throw NullPointerException()
                }
                return -1768179259
            }

            /**
             * True exactly when other is an OTPGenerated; since this is an object declaration,
             * that can only be this same instance.
             */
            override fun equals(other: Any?): Boolean {
                val unused = 2 % 2
                if (this === other) {
                    val step = memberToggle + 7
                    memberCounter = step % 128
                    val parity = step % 2
                    return true
                }
                if (other !is OTPGenerated) {
                    val toggle = memberToggle
                    val step = toggle + 19
                    memberCounter = step % 128
                    val parity = step % 2
                    val check = toggle + 81
                    memberCounter = check % 128
                    if (check % 2 != 0) {
                        val unusedQuotient = 34 / 0
                    }
                    return false
                }

                return true
            }

            /**
             * Builds a string of 1 - count*3 bytes. The first byte comes from seed, and each later
             * byte subtracts the next nameBytes entry, read from index start*4+4 on, from the
             * previous value. Every call in decodeString passes count 0, so size is 1, the loop
             * returns after one byte and nameBytes is never read.
             */
            private fun buildName(start: Byte, seed: Short, count: Short): String {
                val bytes: ByteArray? = nameBytes
                var index = start * 4 + 4
                val size = 1 - count * 3
                var value = seed * 2 + 102
                val built = ByteArray(size)
                var written: Int
                // nameBytes is initialized to a non-null array, so the else branch runs and the
                // start index and value are left as computed.
                if (bytes == null) {
                    index++
                    value = -value + size
                    written = 0
                } else {
                    written = 0
                }
                while (true) {
                    val next = written + 1
                    built[written] = value.toByte()
                    if (next == size) {
                        // each byte becomes one char with a zero high byte
                        return String(CharArray(built.size) { (built[it].toInt() and 0xFF).toChar() })
                    }
                    val delta = bytes!![index]
                    index++
                    value = -delta + value
                    written = next
                }
            }

            /**
             * Throws thrown itself, because the cast to T is erased and performs no check. The
             * RuntimeException return type only lets callers write throw rethrow(...) as an
             * expression, and the method never returns.
             */
            @Suppress("UNCHECKED_CAST")
            private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                throw thrown as T
            }
        }
    }
}
