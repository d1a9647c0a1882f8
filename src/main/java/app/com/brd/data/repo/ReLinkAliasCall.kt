/*
 * Sends a prepared form body to the relink-alias endpoint and returns its raw string response. A
 * private companion also holds helpers that build text from byte and char tables. buildName
 * assembles a short name from encodedBytes. decodeChars turns a slice of charTable into a string
 * through methods looked up by reflection, and those lookups use buildName for their names. The
 * companion's two cursors are shared by every call and steer which branch decodeChars takes on
 * each pass.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.reflect.IntHolder
import reflect.MethodLookup

import java.lang.reflect.Method

import okhttp3.FormBody

import retrofit2.Response

/**
 * Holds one form body and replays it on each execute call.
 */
internal class ReLinkAliasCall(private val body: FormBody) {
    /**
     * Suspends until the Retrofit service call on RaastRepo's shared service completes, and
     * returns the whole Response so callers can check the status and error body themselves.
     */
    suspend fun execute(): Response<String> = RaastRepo.raastApiService.reLinkAlias(body)

    private companion object {
        // Shared across all calls and rewritten on each loop pass in decodeChars, so concurrent
        // calls see each other's updates.
        private var cursorA = 0
        // Starts at 1, so the first pass in decodeChars computes a step of 76, which is even and
        // takes the first branch.
        private var cursorB = 1

        private val encodedBytes = byteArrayOf()
        // Only its low three bits are used: 138 and 7 gives 2.
        private const val maskBits = 138
        private val charTable = charArrayOf()
        // Passed unchanged as the third argument of the mixing method for every char.
        private val seed = -715876311571917036L

        // Builds a one-off lookup name by walking encodedBytes from the given offset.
        private fun buildName(first: Int, second: Int, count: Byte): String {
            // With second equal to 0 the read position starts at 4.
            var cursor = 4 - second * 4
            val source = encodedBytes
            // The result holds count * 3 + 1 bytes, so a count of 0 yields a single byte.
            val last = count * 3
            // The starting byte depends only on first; with first 0 it is 109.
            var value = 109 - first * 2
            val result = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                var next = cursor
                next++
                value = last - cursor
                cursor = next
                index = -1
            }
            // Each pass writes the current value and then subtracts the next source byte from it.
            // With a count of 0 the loop returns right after the first write and never reads
            // encodedBytes.
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same code (0..255), so no
                    // byte is dropped or merged.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source[cursor]
                cursor++
                value -= delta
            }
        }

        // Decodes `length` chars of charTable starting at `callIndex` through reflectively resolved steps.
        private fun decodeChars(callIndex: Int, salt: Char, length: Int, out: Array<Any?>) {
            // A mutable holder so the reflectively invoked method can receive counter as an
            // object. The loop never assigns counter.index after setting it to 0 here, so its
            // progress depends on that call.
            val counter = IntHolder()
            // Holds one mixed 64-bit value per output char until all are computed.
            val longs = LongArray(length)
            counter.index = 0
            while (true) {
                // Once every slot is filled, this phase converts the longs to chars and returns
                // the string through out[0].
                if (counter.index >= length) {
                    val chars = CharArray(length)
                    counter.index = 0
                    while (counter.index < length) {
                        // Keeps only the low 16 bits of each mixed value as the char code.
                        chars[counter.index] = longs[counter.index].toInt().toChar()
                        try {
                            // The method is cached under a fixed key. It is resolved only on a
                            // cache miss, using a name built by buildName(0, 0, 0).
                            val method = MethodLookup.cachedMethod(-1087935850) ?: MethodLookup.resolveMethod(
                                TextUtils.indexOf("", '0', 0) + 415,
                                KeyEvent.getModifierMetaStateMask().toByte() + 11,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                21696264,
                                false,
                                buildName(0, 0, 0),
                                arrayOf(Any::class.java, Any::class.java),
                            )
                            (method as Method).invoke(null, counter, counter)
                        } catch (thrown: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // original error.
                            val cause = thrown.cause
                            if (cause != null) throw cause
                            throw thrown
                        }
                        // Each converted char advances cursorB from cursorA, keeping the two
                        // cursors in step with the work done.
                        val step = cursorA + 115
                        cursorB = step % 128
                    }
                    val decoded = String(chars)
                    val step = cursorA + 125
                    cursorB = step % 128
                    if (step % 2 == 0) {
                        val trap = 46 / 0
                        out[0] = decoded
                        return
                    }
                    out[0] = decoded
                    return
                }
                // The parity of this step picks which of the two near-identical branches fills the
                // current slot. For example, cursorB 1 gives step 76, which is even.
                val step = cursorB + 75
                cursorA = step % 128
                if (step % 2 == 0) {
                    val loopIndex = counter.index
                    // The even branch indexes charTable at callIndex plus the position.
                    val bucket = charTable[callIndex + loopIndex]
                    // Turns the table char into a long through a method looked up once and then
                    // cached under its key.
                    val hash: Long = try {
                        val method = MethodLookup.cachedMethod(-723015336) ?: run {
                            val type = ExpandableListView.getPackedPositionType(0L) + 112
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val width = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val flag = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                            // 138 and 7 is 2, so first is 2, second is 0, and buildName builds a
                            // one-byte name.
                            val first = (maskBits and 7).toByte()
                            val second = (first - 2).toByte()
                            MethodLookup.resolveMethod(
                                type,
                                width,
                                flag,
                                1787546822,
                                false,
                                buildName(first.toInt(), second.toInt(), second),
                                arrayOf(Int::class.javaPrimitiveType),
                            )
                        }
                        (method as Method).invoke(null, bucket.code) as Long
                    } catch (thrown: Throwable) {
                        val cause = thrown.cause
                        if (cause != null) throw cause
                        throw thrown
                    }
                    // The slot position is passed as a long, tying each output char to its place.
                    val platform = loopIndex.toLong()
                    val currentSeed = seed
                    // Combines the hash, the position, the fixed seed and the caller's salt into
                    // the value stored for this slot.
                    val mixed: Long = try {
                        val method = MethodLookup.cachedMethod(-1106379734) ?: MethodLookup.resolveMethod(
                            534 - ImageFormat.getBitsPerPixel(0),
                            2 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            6396340,
                            false,
                            buildName(1, 0, 0),
                            arrayOf(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            ),
                        )
                        (method as Method).invoke(null, hash, platform, currentSeed, salt.code) as Long
                    } catch (thrown: Throwable) {
                        val cause = thrown.cause
                        if (cause != null) throw cause
                        throw thrown
                    }
                    longs[loopIndex] = mixed
                    // This is the same counter call as in the conversion phase. It is the only
                    // step in this branch that can move counter.index toward length.
                    try {
                        val method = MethodLookup.cachedMethod(-1087935850) ?: MethodLookup.resolveMethod(
                            414 - KeyEvent.normalizeMetaState(0),
                            TextUtils.getOffsetBefore("", 0) + 10,
                            TextUtils.indexOf("", "").toChar(),
                            21696264,
                            false,
                            buildName(0, 0, 0),
                            arrayOf(Any::class.java, Any::class.java),
                        )
                        (method as Method).invoke(null, counter, counter)
                        // Skips the odd-branch code below so each pass fills exactly one slot.
                        continue
                    } catch (thrown: Throwable) {
                        val cause = thrown.cause
                        if (cause != null) throw cause
                        throw thrown
                    }
                }
                val loopIndex = counter.index
                // The odd branch indexes charTable with the remainder of callIndex divided by the
                // position, not their sum.
                val bucket = charTable[callIndex % loopIndex]
                val hash: Long = try {
                    val method = MethodLookup.cachedMethod(-723015336) ?: run {
                        val type = 160 - AndroidCharacter.getMirror('0').code
                        val width = 6 - KeyEvent.keyCodeFromString("")
                        val flag = View.resolveSizeAndState(0, 0, 0).toChar()
                        val first = (maskBits and 7).toByte()
                        val second = (first - 2).toByte()
                        MethodLookup.resolveMethod(
                            type,
                            width,
                            flag,
                            1787546822,
                            false,
                            buildName(first.toInt(), second.toInt(), second),
                            arrayOf(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, bucket.code) as Long
                } catch (thrown: Throwable) {
                    val cause = thrown.cause
                    if (cause != null) throw cause
                    throw thrown
                }
                val platform = loopIndex.toLong()
                val currentSeed = seed
                // The lookup arguments here come from platform calls, but the cache key and the
                // buildName(1, 0, 0) name match the even branch.
                val mixed: Long = try {
                    val method = MethodLookup.cachedMethod(-1106379734) ?: run {
                        val type = Color.green(0) + 535
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val width = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 2
                        val flag = AndroidCharacter.getMirror('0') - 48
                        MethodLookup.resolveMethod(
                            type,
                            width,
                            flag,
                            6396340,
                            false,
                            buildName(1, 0, 0),
                            arrayOf(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            ),
                        )
                    }
                    (method as Method).invoke(null, hash, platform, currentSeed, salt.code) as Long
                } catch (thrown: Throwable) {
                    val cause = thrown.cause
                    if (cause != null) throw cause
                    throw thrown
                }
                // Each slot is written once per pass, in the same place as in the even branch.
                longs[loopIndex] = mixed
                // As in the even branch, the pass ends with the counter call, and the outer loop
                // then checks counter.index against length again.
                try {
                    val method = MethodLookup.cachedMethod(-1087935850) ?: MethodLookup.resolveMethod(
                        413 - ExpandableListView.getPackedPositionChild(0L),
                        10 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        KeyEvent.keyCodeFromString("").toChar(),
                        21696264,
                        false,
                        buildName(0, 0, 0),
                        arrayOf(Any::class.java, Any::class.java),
                    )
                    (method as Method).invoke(null, counter, counter)
                } catch (thrown: Throwable) {
                    val cause = thrown.cause
                    if (cause != null) throw cause
                    throw thrown
                }
            }
        }
    }
}
