/*
 * Defines nested Parcelable classes whose static companion state feeds two private string builders
 * inside DtTemp1. decodeChars reads a run of sourceChars, turns each char into a Long through one
 * reflected method and mixes it with its position, seedLong and a key through another. Only after
 * every value is filled does it convert them to chars. decodeString shifts each char of a given
 * array, passes it with boundaryValue through a reflected method, then may rotate and reverse the
 * array. Every reflected method is taken from MethodRegistry's cache by an integer id and resolved
 * only on a miss; both builders hand back their string through out[0], and initStatics must run
 * before decodeChars because sourceChars is lateinit.
 */
package app.com.brd.data.models.accountsmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CharCursor
import runtime.DecodeCursor
import runtime.MethodRegistry

class ChequeBookData : Parcelable {

    /**
     * Companion fields are process-wide statics shared by all instances; DtTemp1 declares its own
     * keyBase and step counters, so the names inside its methods resolve to those and never to
     * these outer fields.
     */
    companion object {
        private var stackFrameTotal: Int = 0
        private var keyBase: Int = 0
        private var stepIndexA: Int = 0
        private var stepIndexB: Int = 0
        private var creationCount: Int = 0
        private var accessCount: Int = 0
        private var boundaryCount: Int = 0
        private var debugIndex: Int = 0
    }

    class DsChqBook : Parcelable {

        /**
         * Same shadowing applies here: the methods of DtTemp1 read its own companion, not these
         * same-named fields of DsChqBook.
         */
        companion object {
            private var debugChar: Char = '\u0000'
            /**
             * Being lateinit, reading this before it is assigned throws
             * UninitializedPropertyAccessException.
             */
            private lateinit var accessChars: CharArray
            private var keyBase: Int = 0
            private var stepIndexA: Int = 0
            private var stepIndexB: Int = 0
            private var creationValue: Int = 0
            private var boundaryIndex: Int = 0
            private var stackFrames: Int = 0
        }

        class DtTemp1 : Parcelable {

            /**
             * Holds the inputs the two builders share: sourceChars, seedLong and boundaryValue set
             * by initStatics, keyBase folded into every resolver call, and stepIndexA/stepIndexB,
             * which both methods rewrite on each pass.
             */
            companion object {
                /**
                 * Lateinit, so decodeChars throws UninitializedPropertyAccessException if it runs
                 * before initStatics has assigned this.
                 */
                private lateinit var sourceChars: CharArray
                /**
                 * Passed unchanged as the third argument of the mixing call for every position, so
                 * all chars of one call share the same seed.
                 */
                private var seedLong: Long = 0L
                /**
                 * Given as the second argument of the per-char transform in decodeString,
                 * identical for every char.
                 */
                private var boundaryValue: Int = 0
                /**
                 * At its initial 0, every keyByte below is (0 - 4).toByte() = -4, and the variant
                 * third arguments of lookupName become -2 (keyByte + 2), -1 (-4 or 0xb) or -2 (-4
                 * or 0xa).
                 */
                private var keyBase: Int = 0
                /**
                 * Each update is (other counter + constant) % 128; both counters start at 0 and
                 * only take such results, so they stay within 0..127.
                 */
                private var stepIndexA: Int = 0
                private var stepIndexB: Int = 0
                private var creationValue: Int = 0
                private var accessValue: Int = 0

                // Builds a string from sourceChars, transforming each char through reflectively resolved helpers.
                @JvmStatic
                private fun decodeChars(offset: Int, key: Char, length: Int, out: Array<Any?>) {
                    val parity = 2 % 2
                    // The cursor carries the index across reflective calls; the advance call
                    // receives it twice and is the only statement here that changes cursor.index,
                    // so both loops finish only through that call.
                    val cursor = DecodeCursor()
                    // One Long per output char: filled in the first pass, narrowed to chars in the
                    // second.
                    val values = LongArray(length)
                    cursor.index = 0
                    while (true) {
                        // The first pass ends once the index reaches length; with length 0 both
                        // passes are skipped at once and out[0] receives a zero-length string.
                        if (cursor.index >= length) {
                            val chars = CharArray(length)
                            // Resets the shared cursor so the second pass walks the same positions
                            // from 0.
                            cursor.index = 0
                            while (true) {
                                if (cursor.index >= length) {
                                    // The caller must pass an array with at least one slot; the
                                    // result is delivered only through out[0].
                                    out[0] = String(chars)
                                    return
                                }
                                // Updates stepIndexA from stepIndexB; the parity computed here
                                // does not select a branch in this pass.
                                val step = stepIndexB + 3
                                stepIndexA = step % 128
                                val stepParity = step % 2
                                // Narrowing keeps only the low 16 bits: a mixed value of 0x10041
                                // becomes the Int 0x10041 and then the char 'A' (0x41).
                                chars[cursor.index] = values[cursor.index].toInt().toChar()
                                try {
                                    val args = arrayOf<Any?>(cursor, cursor)
                                    // On a cache hit the lookup below is skipped; on a miss the
                                    // method is resolved from an offset, length, key and id.
                                    var method: Any? = MethodRegistry.cached(-1087935850)
                                    if (method == null) {
                                        // Offset, length and key come from framework calls with
                                        // fixed arguments plus constants; for instance
                                        // Color.blue(0) is 0, so nameLength here is 10.
                                        val nameOffset = KeyEvent.normalizeMetaState(0) + 414
                                        val nameLength = Color.blue(0) + 10
                                        val elapsedRealtime = SystemClock.elapsedRealtime()
                                        // Sign of elapsedRealtime minus 1: on a running device
                                        // uptime is positive, so the key is (1 - 1) = char 0.
                                        val nameKey = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                                        // Truncation to a byte wraps: with keyBase at 0 this is
                                        // -4, and it would wrap past -128 or 127.
                                        val keyByte = (keyBase - 4).toByte()
                                        method = MethodRegistry.resolve(nameOffset, nameLength, nameKey, 21696264, false,
                                            lookupName(keyByte.toInt(), keyByte.toShort(), keyByte.toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    // Method.invoke wraps a thrown exception in
                                    // InvocationTargetException; rethrowing its cause surfaces the
                                    // original error, falling back to the caught one when there is
                                    // no cause.
                                    throw e.cause ?: e
                                }
                            }
                        }
                        // Even step values take the branch below and end in continue; odd ones
                        // fall through to the matching sequence after it, which performs the same
                        // three calls.
                        val step = stepIndexB + 71
                        stepIndexA = step % 128
                        if (step % 2 == 0) {
                            val position = cursor.index
                            // Reads at offset + position, so offset + length must not exceed
                            // sourceChars.size or this throws ArrayIndexOutOfBoundsException.
                            val sourceChar = sourceChars[offset + position]
                            val longValue: Long = try {
                                // The char code is boxed as an Int to match the single Int
                                // parameter type given to resolve.
                                val args = arrayOf<Any?>(sourceChar.code)
                                var method: Any? = MethodRegistry.cached(-723015336)
                                if (method == null) {
                                    val nameOffset = TextUtils.indexOf("", "", 0, 0) + 112
                                    val nameLength = View.getDefaultSize(0, 0) + 6
                                    // getMaxVolume returns 1.0, so the sign is 1 and the key
                                    // becomes (1 - 1) = char 0.
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val nameKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                                    val base = keyBase
                                    val keyByte = (base - 4).toByte()
                                    method = MethodRegistry.resolve(nameOffset, nameLength, nameKey, 1787546822, false,
                                        lookupName(keyByte.toInt(), keyByte.toShort(), base.toByte().toInt()),
                                        arrayOf<Class<*>>(Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Widened so it matches the Long parameter type in the second slot of
                            // the mixing call.
                            val positionLong = position.toLong()
                            val seed = seedLong
                            val mixedValue: Long = try {
                                // Slot order must match the registered parameter types (Long,
                                // Long, Long, Int): converted value, position, seed, key code.
                                val args = arrayOfNulls<Any>(4)
                                args[3] = key.code
                                args[2] = seed
                                args[1] = positionLong
                                args[0] = longValue
                                var method: Any? = MethodRegistry.cached(-1106379734)
                                if (method == null) {
                                    // getBitsPerPixel on the unknown format 0 returns -1, giving
                                    // 535, the same offset the odd branch reaches as 1 + 534.
                                    val nameOffset = ImageFormat.getBitsPerPixel(0) + 536
                                    val nameLength = ExpandableListView.getPackedPositionType(0L) + 3
                                    val nameKey = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                                    val keyByte = (keyBase - 4).toByte()
                                    method = MethodRegistry.resolve(nameOffset, nameLength, nameKey, 6396340, false,
                                        lookupName(keyByte.toInt(), keyByte.toShort(), (keyByte + 2).toByte().toInt()),
                                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Position was captured before the advance call, so the result lands
                            // in the slot whose source char was just read.
                            values[position] = mixedValue
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method: Any? = MethodRegistry.cached(-1087935850)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    // getMinVolume returns 0.0, so the sign is 0 and the offset is
                                    // 414, matching the other two lookups of this id.
                                    val nameOffset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 414
                                    val nameLength = KeyEvent.normalizeMetaState(0) + 10
                                    val nameKey = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                                    val keyByte = (keyBase - 4).toByte()
                                    method = MethodRegistry.resolve(nameOffset, nameLength, nameKey, 21696264, false,
                                        lookupName(keyByte.toInt(), keyByte.toShort(), keyByte.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                                // Returns to the top of the outer loop so the odd-branch sequence
                                // below is not also executed for this position.
                                continue
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        val position = cursor.index
                        val sourceChar = sourceChars[offset ushr position]
                        // Same char-to-Long conversion as the even branch, using the same cached
                        // id.
                        val longValue: Long = try {
                            val args = arrayOf<Any?>(sourceChar.code)
                            var method: Any? = MethodRegistry.cached(-723015336)
                            if (method == null) {
                                // Any fling velocity below 65536 shifts to 0, leaving an offset of
                                // 112 as in the even branch.
                                val nameOffset = 112 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                val nameLength = Color.argb(0, 0, 0, 0) + 6
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                // Thread CPU time is never below -1, so the sign term is 1 and the
                                // key is (1 - 1) = char 0.
                                val nameKey = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                                val base = keyBase
                                val keyByte = (base - 4).toByte()
                                method = MethodRegistry.resolve(nameOffset, nameLength, nameKey, 1787546822, false,
                                    lookupName(keyByte.toInt(), keyByte.toShort(), base.toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val positionLong = position.toLong()
                        val seed = seedLong
                        // Same four-argument mix as the even branch; slot order again follows the
                        // Long, Long, Long, Int types.
                        val mixedValue: Long = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = seed
                            args[1] = positionLong
                            args[0] = longValue
                            var method: Any? = MethodRegistry.cached(-1106379734)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val nameOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 534
                                // A drawing-cache size below 2^24 shifts to 0, so the length stays
                                // 3.
                                val nameLength = 3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                val nameKey = TextUtils.indexOf("", "", 0, 0).toChar()
                                val keyByte = (keyBase - 4).toByte()
                                method = MethodRegistry.resolve(nameOffset, nameLength, nameKey, 6396340, false,
                                    lookupName(keyByte.toInt(), keyByte.toShort(), (keyByte + 2).toByte().toInt()),
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Stored at the captured position before the cursor moves on.
                        values[position] = mixedValue
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodRegistry.cached(-1087935850)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // A positive uptime gives 1 + 413 = 414, the same offset the other
                                // lookups of this id use.
                                val nameOffset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 413
                                val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 10
                                val nameKey = TextUtils.getTrimmedLength("").toChar()
                                val keyByte = (keyBase - 4).toByte()
                                method = MethodRegistry.resolve(nameOffset, nameLength, nameKey, 21696264, false,
                                    lookupName(keyByte.toInt(), keyByte.toShort(), keyByte.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                // Shifts and transforms each source char, then optionally rotates and reverses the result.
                @JvmStatic
                private fun decodeString(shift: Int, reverse: Boolean, rotation: Int, source: CharArray, length: Int, out: Array<Any?>) {
                    val parity = 2 % 2
                    // Holds the position, the char being processed and the rotation amount, and is
                    // handed to the reflected advance call.
                    val cursor = CharCursor()
                    // Declared var because the reverse step swaps in a new array.
                    var chars = CharArray(length)
                    cursor.position = 0
                    // Updates stepIndexB once per call before the per-char loop.
                    val step = stepIndexA + 55
                    stepIndexB = step % 128
                    val stepParity = step % 2
                    while (true) {
                        if (cursor.position >= length) {
                            // Left-rotates by rotation: "abcde" with rotation 2 becomes "cdeab";
                            // zero or negative values skip this.
                            if (rotation > 0) {
                                cursor.rotation = rotation
                                val copy = CharArray(length)
                                System.arraycopy(chars, 0, copy, 0, length)
                                // Copies from a snapshot, since writing straight into chars would
                                // overwrite chars still to be moved; rotation above length makes
                                // arraycopy throw IndexOutOfBoundsException.
                                System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                                System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
                            }
                            // Runs after rotation, so the output is the reverse of the rotated
                            // array: "cdeab" becomes "baedc".
                            if (reverse) {
                                val reversed = CharArray(length)
                                cursor.position = 0
                                while (cursor.position < length) {
                                    // The counter parity picks which of the two writes below
                                    // handles each position.
                                    val innerStep = stepIndexA + 83
                                    stepIndexB = innerStep % 128
                                    if (innerStep % 2 == 0) {
                                        val position = cursor.position
                                        val samePosition = cursor.position
                                        reversed[position] = chars[0]
                                        try {
                                            val args = arrayOf<Any?>(cursor, cursor)
                                            var method: Any? = MethodRegistry.cached(-490233314)
                                            if (method == null) {
                                                val nameOffset = 508 - Color.blue(0)
                                                val nameLength = MotionEvent.axisFromString("") + 4
                                                val nameKey = (View.MeasureSpec.getSize(0) + 22441).toChar()
                                                val keyByte = (keyBase - 4).toByte()
                                                method = MethodRegistry.resolve(nameOffset, nameLength, nameKey, 1554761600, false,
                                                    lookupName(keyByte.toInt(), keyByte.toShort(), (keyByte.toInt() or 0xb).toByte().toInt()),
                                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                            }
                                            (method as Method).invoke(null, *args)
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                    } else {
                                        // Mirror write: position i takes chars[length - i - 1], so
                                        // for length 5, position 0 reads index 4.
                                        reversed[cursor.position] = chars[length - cursor.position - 1]
                                        try {
                                            val args = arrayOf<Any?>(cursor, cursor)
                                            var method: Any? = MethodRegistry.cached(-490233314)
                                            if (method == null) {
                                                val nameOffset = TextUtils.lastIndexOf("", '0') + 509
                                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                                val nameLength = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 2
                                                val nameKey = (22440 - ImageFormat.getBitsPerPixel(0)).toChar()
                                                val keyByte = (keyBase - 4).toByte()
                                                method = MethodRegistry.resolve(nameOffset, nameLength, nameKey, 1554761600, false,
                                                    lookupName(keyByte.toInt(), keyByte.toShort(), (keyByte.toInt() or 0xb).toByte().toInt()),
                                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                            }
                                            (method as Method).invoke(null, *args)
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                    }
                                }
                                // Replaces the working array so the string below is built from the
                                // reversed chars.
                                chars = reversed
                            }
                            // Delivered through out[0]; the caller's array needs at least one
                            // slot.
                            out[0] = String(chars)
                            return
                        }
                        val loopStep = stepIndexB + 91
                        stepIndexA = loopStep % 128
                        val loopParity = loopStep % 2
                        // Records the current source char in the cursor before it is used below.
                        cursor.current = source[cursor.position]
                        chars[cursor.position] = (shift + cursor.current.code).toChar()
                        val position = cursor.position
                        val shifted = chars[position]
                        // Read on every char, so a change to boundaryValue between calls changes
                        // the transform.
                        val boundary = boundaryValue
                        val charValue: Char = try {
                            // Slot order must match the two Int parameter types registered below:
                            // shifted char code, then boundary.
                            val args = arrayOfNulls<Any>(2)
                            args[1] = boundary
                            args[0] = shifted.code
                            var method: Any? = MethodRegistry.cached(590080652)
                            if (method == null) {
                                val nameOffset = 448 - Color.blue(0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                // getMaxVolume returns 1.0, so the sign is 1 and the length
                                // becomes 7 - 1 = 6.
                                val nameLength = 7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val nameKey = (59491 - TextUtils.indexOf("", "", 0, 0)).toChar()
                                val keyByte = (keyBase - 4).toByte()
                                method = MethodRegistry.resolve(nameOffset, nameLength, nameKey, -1656254702, false,
                                    lookupName(keyByte.toInt(), keyByte.toShort(), (keyByte.toInt() or 0xa).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Overwrites the shifted char with the transform result, so the shift
                        // always applies before the transform.
                        chars[position] = charValue
                        try {
                            // Advances the cursor through the reflected call; without it the loop
                            // would revisit the same position.
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = MethodRegistry.cached(-490233314)
                            if (method == null) {
                                val nameOffset = 507 - ImageFormat.getBitsPerPixel(0)
                                val nameLength = KeyEvent.getDeadChar(0, 0) + 3
                                // Edge slop is far below 65536, so the shift gives 0 and the key
                                // is 22441, the same as the other resolvers of this id.
                                val nameKey = (22441 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                                val keyByte = (keyBase - 4).toByte()
                                method = MethodRegistry.resolve(nameOffset, nameLength, nameKey, 1554761600, false,
                                    lookupName(keyByte.toInt(), keyByte.toShort(), (keyByte.toInt() or 0xb).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                @JvmStatic
                internal fun initStatics() {
                    // Satisfies the lateinit requirement; decodeChars can read sourceChars only
                    // after this line has run.
                    sourceChars = charArrayOf()
                    // Fixed seed handed to the mixing call for every position of every decodeChars
                    // call.
                    seedLong = 2621894842054606765L
                    // Fixed value passed as the second argument of every per-char transform in
                    // decodeString.
                    boundaryValue = -1215772543
                }
            }
        }
    }
}
