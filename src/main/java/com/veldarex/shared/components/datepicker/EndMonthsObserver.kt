/*
 * Collects the end-date view model's month list into an EndMonthsCollector tied to the fragment,
 * so each emission reaches the end-month adapter. The companion holds two private decoders.
 * decodeText builds a byte string by repeated subtraction over a byte table. decodeString first
 * passes the input through CharPermuter.decrypt, then rewrites each char after a four-char prefix
 * with a helper that MethodLookup resolves and caches. xorMask and the scratch indexes are
 * companion state shared across calls.
 */
package com.veldarex.shared.components.datepicker

import android.text.TextUtils
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import java.lang.reflect.Method

class EndMonthsObserver(private val fragment: DatePickerFragment) {

    /**
     * Returns only when the month flow completes, and suspends until then.
     */
    suspend fun observe() {
        fragment.endDateViewModel.monthsList.collect(
            EndMonthsCollector(fragment)
        )
    }

    companion object {
        private var creationCount: Int = 0
        private var flowStep: Int = 1
        private var xorMask: Long = 200568535541327516L
        private var keySeed: Int = 35
        private var scratchIndexA: Int = 0
        private var scratchIndexB: Int = 1
        private val encodedBytes: ByteArray = ByteArray(0)

        // Builds the lookup key for the reflective helpers from the byte table.
        private fun decodeText(offset: Int, operationKey: Short, seed: Byte): String {
            // Table reading starts at index 4 minus three times offset, so offset 0 starts at
            // index 4.
            val baseDelta = 4 - offset * 3
            // The first byte is 67 minus three times operationKey, and each later byte is the
            // previous byte minus the next table byte.
            val threshold = 67 - operationKey * 3

            val buffer: ByteArray? = encodedBytes
            // seed*3+1 bytes are produced; seed 0 gives one byte, and the table is never read
            // because the break comes before the read.
            val length = seed * 3

            val output = ByteArray(length + 1)
            var writePos = -1
            var token = threshold
            var readPos = baseDelta
            if (buffer == null) {
                token -= length
                readPos++
            }

            while (true) {
                output[++writePos] = token.toByte()
                if (writePos == length) break
                token -= buffer!![readPos++].toInt()
            }

            return String(bytes = output, charset = Charsets.ISO_8859_1)
        }

        // Decrypts the chars, then rewrites each one after the 4-char header through reflectively resolved helpers.
        private fun decodeString(outLength: Int, input: CharArray, result: Array<Any?>) {
            val permuter = CharPermuter()
            // The decrypt key is xorMask xored with a fixed constant, and xorMask is also passed
            // to every helper call below.
            val source = CharPermuter.decrypt(xorMask xor 0xda446ec43d8e9a58UL.toLong(), input, outLength)
            // The first four chars act as a repeating key and are left out of the result.
            permuter.position = 4
            while (permuter.position < source.size) {
                scratchIndexB = (scratchIndexA + 77) % 128
                permuter.offset = permuter.position - 4
                val shiftedIndex = permuter.position
                // Each char is xored with the prefix char at its position mod 4; position 9 pairs
                // with source[1].
                val xor = (source[permuter.position].code xor
                        source[permuter.position % 4].code).toLong()
                // offset counts from zero at the first char after the prefix, so position 6 gives
                // offset 2.
                val aaa = permuter.offset.toLong()
                val mask = xorMask
                var triant = MethodLookup.getCached(-212998403)
                if (triant == null) {
                    triant = MethodLookup.resolve(
                        106 - (ViewConfiguration.getTapTimeout() shr 16),
                        (ViewConfiguration.getTouchSlop() shr 8) + 6,
                        (53785 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        1294041955,
                        false,
                        decodeText(0, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                }
                // The char is overwritten in place; this is safe for later steps because they only
                // ever read prefix chars, which are never rewritten.
                source[shiftedIndex] = try {
                    (triant as Method).invoke(null, xor, aaa, mask) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                var advance = MethodLookup.getCached(1863778244)
                if (advance == null) {
                    advance = MethodLookup.resolve(
                        TextUtils.indexOf("", '0') + 61,
                        5 - TextUtils.lastIndexOf("", '0', 0),
                        (43249 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                // Advances the permuter to the next char.
                try {
                    (advance as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A source of n chars yields n-4 chars; a source shorter than four chars throws here.
            val restore = String(source, 4, source.size - 4)
            scratchIndexA = (scratchIndexB + 39) % 128
            result[0] = restore
        }
    }
}
