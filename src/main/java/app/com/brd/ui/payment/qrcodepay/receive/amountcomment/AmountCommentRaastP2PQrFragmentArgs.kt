/*
 * Holds the two navigation arguments of a screen, a required selected date string and an account
 * position that defaults to 0, and converts them to and from a Bundle and a SavedStateHandle.
 * Every key and error message is not a literal: each is built at runtime by one of two companion
 * routines that decode a buffer into a one-element output array and then interned. decodeString
 * uses a Feistel-style block loop, and decodeChars uses a TEA-style pair loop. Both reach helpers
 * through MethodCache: lookup by an id first, and resolve only when lookup returns null. The init
 * block fills decodeTable before any call can use it.
 */
package app.com.brd.ui.payment.qrcodepay.receive.amountcomment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import guard.BlockCipherState
import guard.CharCursor
import guard.MethodCache
import java.lang.reflect.Method

/**
 * Kotlin data class, so equals and hashCode compare both properties; toString is overridden below
 * and builds its text from decoded pieces.
 */
data class AmountCommentRaastP2PQrFragmentArgs(
    val selectedDate: String,
    val accountPosition: Int = 0
) : NavArgs {

    /**
     * Writes accountPosition as an Int and selectedDate as a String. Each key is decoded just
     * before it is used, so the two puts depend on decodeString producing the same names that
     * fromBundle reads back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        val positionKey = arrayOfNulls<Any>(1)
        // The length argument is a constant adjusted by a platform call's result. decodeString
        // keeps only that many chars of its decoded buffer, so the value must not exceed twice the
        // size of the data array passed with it.
        decodeString(15 - TextUtils.getOffsetAfter("", 0), intArrayOf(), positionKey)
        // The decoded result is read out of slot 0 and cast to String; intern makes equal keys
        // share one instance.
        result.putInt((positionKey[0] as String).intern(), this.accountPosition)
        val dateKey = arrayOfNulls<Any>(1)
        decodeString(Color.alpha(0) + 12, intArrayOf(), dateKey)
        result.putString((dateKey[0] as String).intern(), this.selectedDate)
        return result
    }

    /**
     * Mirrors toBundle but stores into a fresh SavedStateHandle. The float returned by
     * AudioTrack.getMinVolume is reduced to its sign, -1, 0 or 1, before it is added to the length
     * constant.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        val positionKey = arrayOfNulls<Any>(1)
        decodeString(15 - (ViewConfiguration.getScrollBarSize() shr 8), intArrayOf(), positionKey)
        result.set((positionKey[0] as String).intern(), this.accountPosition)
        val minVolume = AudioTrack.getMinVolume()
        val dateKey = arrayOfNulls<Any>(1)
        decodeString(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 12,
            intArrayOf(),
            dateKey
        )
        result.set((dateKey[0] as String).intern(), this.selectedDate)
        return result
    }

    /**
     * Builds prefix + selectedDate + separator + accountPosition + suffix. It is the only call in
     * this class that passes a non-empty int array, two ints, to decodeString.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodeString(
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 50,
            intArrayOf(),
            prefix
        )
        val separator = arrayOfNulls<Any>(1)
        decodeString(18 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), intArrayOf(), separator)
        val complexToFloat = TypedValue.complexToFloat(0)
        val suffix = arrayOfNulls<Any>(1)
        // Two ints form one 64-bit block, which the block loop turns into four chars. The length
        // argument picks how many of those four are kept.
        decodeString(
            1 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
            intArrayOf(-2111120475, 2045266179),
            suffix
        )
        return (prefix[0] as String).intern() + this.selectedDate + (separator[0] as String).intern() + this.accountPosition + (suffix[0] as String).intern()
    }

    companion object {
        /**
         * Filled by initDecodeTable from init. decodeString reads it twice to derive its round
         * keys.
         */
        private lateinit var decodeTable: IntArray
        private val cipherBytes: ByteArray = byteArrayOf()
        /**
         * Only its low three bits are used: in decodeString, 89 and 7 gives 1, which becomes the
         * first decodeName argument, and 1 - 1 gives 0 for the other two.
         */
        private val cipherKeyLength: Int = 89
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * key0 through key3 feed the mixing steps of decodeChars. key0 and key2 are XORed with a
         * long constant and cut to 16 bits, while key1 and key3 are passed unchanged to the
         * reflected call.
         */
        private val key0: Char = '\u2313'
        private val key1: Char = '\u574f'
        private val key2: Char = '\u72ee'
        private val key3: Char = '\u886b'

        /**
         * Runs once when the companion is first touched, so decodeTable is assigned before either
         * decoding routine can read it.
         */
        init {
            initDecodeTable()
        }

        private fun initDecodeTable() {
            decodeTable = intArrayOf()
        }

        /**
         * Sets the bundle's class loader before any reads. accountPosition falls back to 0 when
         * its key is absent, while a missing date key or a null date value each throws
         * IllegalArgumentException with a decoded message.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AmountCommentRaastP2PQrFragmentArgs {
            bundle.setClassLoader(AmountCommentRaastP2PQrFragmentArgs::class.java.classLoader)
            val containsPositionKey = arrayOfNulls<Any>(1)
            decodeChars(14 - ImageFormat.getBitsPerPixel(0), charArrayOf(), containsPositionKey)
            val accountPosition : Int
            // The presence check and the later read each decode their own key with separate length
            // arguments, so both must decode to the same name for a stored value to be found.
            if (bundle.containsKey((containsPositionKey[0] as String).intern())) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val positionKey = arrayOfNulls<Any>(1)
                decodeChars(16 - elapsedCpuTime.compareTo(0L), charArrayOf(), positionKey)
                accountPosition = bundle.getInt((positionKey[0] as String).intern())
            } else {
                accountPosition = 0
            }
            val containsDateKey = arrayOfNulls<Any>(1)
            decodeChars(12 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), containsDateKey)
            if (bundle.containsKey((containsDateKey[0] as String).intern())) {
                val dateKey = arrayOfNulls<Any>(1)
                decodeChars(11 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(), dateKey)
                val selectedDate : String?
                selectedDate = bundle.getString((dateKey[0] as String).intern())
                // Covers a key that is present but maps to null; Bundle.getString returns null in
                // that case, so it is treated as a failure too.
                if (selectedDate == null) {
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(73 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), message)
                    throw IllegalArgumentException((message[0] as String).intern())
                }
                val AmountCommentRaastP2PQrFragmentArgs:AmountCommentRaastP2PQrFragmentArgs =
                    AmountCommentRaastP2PQrFragmentArgs(selectedDate,accountPosition)
                return AmountCommentRaastP2PQrFragmentArgs
            } else {
                val message = arrayOfNulls<Any>(1)
                // Reached when the date key is absent. There is no default for selectedDate,
                // unlike accountPosition.
                decodeChars(84 - TextUtils.lastIndexOf("", '0'), charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
        }

        /**
         * Follows the same order as fromBundle, with one difference: a present position key whose
         * value is null throws here, where fromBundle's getInt never returns null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AmountCommentRaastP2PQrFragmentArgs {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val containsPositionKey = arrayOfNulls<Any>(1)
            decodeChars(zoomControlsTimeout.compareTo(0L) + 14, charArrayOf(), containsPositionKey)
            val accountPosition : Int
            if (savedStateHandle.contains((containsPositionKey[0] as String).intern())) {
                val positionKey = arrayOfNulls<Any>(1)
                decodeChars((ViewConfiguration.getTapTimeout() shr 16) + 15, charArrayOf(), positionKey)
                val storedPosition = savedStateHandle.get<Int>((positionKey[0] as String).intern())
                // SavedStateHandle.get returns null both for a stored null and for a value that is
                // not an Int. The cast happens through the generic get, so both cases end here.
                if (storedPosition == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 71,
                        charArrayOf(),
                        message
                    )
                    throw IllegalArgumentException((message[0] as String).intern())
                }
                accountPosition = storedPosition
            } else {
                // A missing position key is not an error; 0 matches the constructor default.
                accountPosition = 0
            }
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val containsDateKey = arrayOfNulls<Any>(1)
            decodeChars(
                13 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                charArrayOf(),
                containsDateKey
            )
            if (savedStateHandle.contains((containsDateKey[0] as String).intern())) {
                val dateKey = arrayOfNulls<Any>(1)
                decodeChars(12 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf(), dateKey)
                val selectedDate : String?
                selectedDate =
                    savedStateHandle.get<String>((dateKey[0] as String).intern())
                // A present but null date is rejected with its own decoded message, separate from
                // the missing-key message below.
                if (selectedDate == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val message = arrayOfNulls<Any>(1)
                    decodeChars(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 73,
                        charArrayOf(),
                        message
                    )
                    throw IllegalArgumentException((message[0] as String).intern())
                }
                val AmountCommentRaastP2PQrFragmentArgs:AmountCommentRaastP2PQrFragmentArgs =
                    AmountCommentRaastP2PQrFragmentArgs(selectedDate,accountPosition)
                return AmountCommentRaastP2PQrFragmentArgs
            } else {
                // Only the sign of the elapsed CPU time, -1, 0 or 1, changes the length argument.
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val message = arrayOfNulls<Any>(1)
                decodeChars(86 - elapsedCpuTime.compareTo(0L), charArrayOf(), message)
                throw IllegalArgumentException((message[0] as String).intern())
            }
        }

        // Decodes 32-bit packed blocks with a 16-round Feistel cipher and stores the result in output[0]
        private fun decodeString(length: Int, data: IntArray, output: Array<Any?>) {
            // Holds the running block state: position, left and right halves. It is also passed to
            // the reflected helpers, which may read or change it.
            val cipher = BlockCipherState()
            val block = CharArray(4)
            val charbuf = CharArray(data.size * 2)
            // The key table is decoded twice; the first pass only fixes the key count
            var table = decodeTable
            // Each decodeTable entry is passed through a reflected int-to-int helper. The array
            // size is kept, so keyCount equals the size of decodeTable.
            val firstPass = IntArray(table.size)
            for (idx in table.indices) {
                firstPass[idx] = try {
                    // lookup is tried first with a fixed id. resolve is called, with an argument
                    // list that ends in the parameter types, only when lookup returns null.
                    var method = MethodCache.lookup(-642622809)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodCache.resolve(
                            511 - Color.alpha(0),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3,
                            (Color.green(0) + 37198).toChar(),
                            1742618425,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, table[idx]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                    // cause lets the caller see the helper's own exception, and if there is no
                    // cause the throwable itself is rethrown.
                    throw e.cause ?: e
                }
            }
            table = firstPass
            val keyCount = table.size
            val keys = IntArray(keyCount)
            var source = decodeTable
            val secondPass = IntArray(source.size)
            for (idx in source.indices) {
                secondPass[idx] = try {
                    var method = MethodCache.lookup(-642622809)
                    if (method == null) {
                        method = MethodCache.resolve(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 511,
                            3 - Color.blue(0),
                            (37198 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            1742618425,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, source[idx]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = secondPass
            // keys gets the second-pass values. The rounds read keys 0 to 15, and the final
            // whitening reads keys 16 and 17, so at least 18 entries are needed once a block is
            // processed.
            System.arraycopy(source, 0, keys, 0, keyCount)
            cipher.position = 0
            // Two ints are read per block, so the data must have an even size. Nothing in this
            // loop moves cipher.position except the reflected call at the end of the block, so the
            // loop relies on that call to advance it.
            while (cipher.position < data.size) {
                block[0] = (data[cipher.position] shr 16).toChar()
                block[1] = data[cipher.position].toChar()
                block[2] = (data[cipher.position + 1] shr 16).toChar()
                block[3] = data[cipher.position + 1].toChar()
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                // Called once before and once after each block, so every block starts from the
                // same key order, provided the call reverses the array in place.
                BlockCipherState.reverseKeys(keys)
                // Standard Feistel round: XOR the left half with the round key, run roundFunction
                // on it, combine through the reflected helper with the state, then swap the
                // halves.
                for (round in 0 until 16) {
                    cipher.left = cipher.left xor keys[round]
                    val roundValue = BlockCipherState.roundFunction(cipher.left)
                    val mixed = try {
                        var method = MethodCache.lookup(1115630962)
                        if (method == null) {
                            // The method-name seed is derived from cipherKeyLength, giving
                            // decodeName(1, 0, 0) here.
                            val nameSeed = cipherKeyLength and 7
                            val nameOffset = nameSeed - 1
                            method = MethodCache.resolve(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 535,
                                MotionEvent.axisFromString("") + 4,
                                Color.red(0).toChar(),
                                -65845012,
                                false,
                                decodeName(nameSeed, nameOffset, nameOffset),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cipher, roundValue, cipher, cipher) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.left = cipher.right
                    cipher.right = mixed
                }
                // Undoes the swap of the last round, then whitens the right half with key 16 and
                // the left half with key 17.
                val swap = cipher.left
                cipher.left = cipher.right
                cipher.right = swap
                cipher.right = cipher.right xor keys[16]
                cipher.left = cipher.left xor keys[17]
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                BlockCipherState.reverseKeys(keys)
                // Each block writes four chars starting at position * 2. If position steps by two
                // ints per block, the output slices meet without gaps in charbuf, which holds
                // data.size * 2 chars.
                charbuf[cipher.position * 2] = block[0]
                charbuf[cipher.position * 2 + 1] = block[1]
                charbuf[cipher.position * 2 + 2] = block[2]
                charbuf[cipher.position * 2 + 3] = block[3]
                // This reflected call takes the state twice and its result is ignored; it is the
                // step that advances cipher.position for the loop test.
                try {
                    var method = MethodCache.lookup(-286704317)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodCache.resolve(
                            packedPositionForGroup.compareTo(0L) + 24,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6,
                            (10249 - Color.alpha(0)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. When data is empty, charbuf has size 0, so any
            // length above 0 is out of range for this String constructor.
            output[0] = String(charbuf, 0, length)
        }

        // Decodes pairs of chars with a 16-round TEA-style routine and stores the result in output[0]
        private fun decodeChars(length: Int, data: CharArray, output: Array<Any?>) {
            // Same scheme as decodeString, but with char pairs and a separate cursor type. Output
            // size equals input size, so data must have an even length.
            val cursor = CharCursor()
            val charbuf = CharArray(data.size)
            cursor.position = 0
            val pair = CharArray(2)
            while (cursor.position < data.size) {
                pair[0] = data[cursor.position]
                pair[1] = data[cursor.position + 1]
                // The round sum starts at 58224 and drops by 40503 each round. After 16 rounds it
                // is 58224 - 16 * 40503 = -589824; it is an Int and never wraps within this range.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val low = pair[1]
                    val high = pair[0]
                    // Mixes the high char with the sum and a 16-bit value from key2. The reflected
                    // helper receives the low char, this mix, the high char shifted right by 5,
                    // and key3, and returns the new low char.
                    val mixedHigh = (high.code + sum) xor
                        ((high.code shl 4) + (key2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedHigh = high.code ushr 5
                    val firstKey = key3
                    val newLow = try {
                        var method = MethodCache.lookup(-1840227751)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodCache.resolve(
                                393 - elapsedRealtime.compareTo(0L),
                                10 - TextUtils.getOffsetAfter("", 0),
                                (52783 - Drawable.resolveOpacity(0, 0)).toChar(),
                                742145991,
                                false,
                                decodeCompanionName(1, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, low.code, mixedHigh, shiftedHigh, firstKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Order matters: the new low char must be stored before the high char is
                    // recomputed from it, as in the TEA decryption half-rounds.
                    pair[1] = newLow
                    val currentHigh = pair[0]
                    // The second half-round uses the fresh low char, key0 for the mix and key1 for
                    // the helper, and yields the new high char.
                    val mixedLow = (newLow.code + sum) xor
                        ((newLow.code shl 4) + (key0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLow = newLow.code ushr 5
                    val secondKey = key1
                    val newHigh = try {
                        var method = MethodCache.lookup(-1840227751)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
                            method = MethodCache.resolve(
                                393 - currentThreadTimeMillis.compareTo(-1L),
                                9 - packedPositionForChild.compareTo(0L),
                                (52784 - currentThreadTimeMillis1.compareTo(-1L)).toChar(),
                                742145991,
                                false,
                                decodeCompanionName(1, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, currentHigh.code, mixedLow, shiftedLow, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newHigh
                    sum -= 40503
                    round++
                }
                // Both chars of the finished pair go to the same indices they were read from.
                charbuf[cursor.position] = pair[0]
                charbuf[cursor.position + 1] = pair[1]
                // As in decodeString, this call receives the cursor twice. It is the only line in
                // the outer loop that can move cursor.position.
                try {
                    var method = MethodCache.lookup(874239138)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodCache.resolve(
                            TextUtils.indexOf("", '0') + 409,
                            elapsedRealtime.compareTo(0L) + 5,
                            View.MeasureSpec.getSize(0).toChar(),
                            -1971867332,
                            false,
                            decodeCompanionName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars. length must not exceed data.size, or the String
            // constructor throws.
            output[0] = String(charbuf, 0, length)
        }

        // Builds a reflective method name from the running sum over cipherBytes
        private fun decodeName(value: Int, offset: Int, count: Int): String {
            // The output size is 1 - count * 3. With count 0 it is a single byte, and any count of
            // 1 or more gives a negative size and an exception.
            val length = 1 - count * 3
            var index = 4 - offset * 2
            // The first byte is value + 100. Each later byte adds the next cipherBytes entry, read
            // from index 4 - offset * 2, to the running total.
            var current = value + 100
            val source = cipherBytes
            val bytes = ByteArray(length)
            var pos = 0
            while (true) {
                val next = pos + 1
                bytes[pos] = current.toByte()
                // Returns as soon as the last slot is written, so with length 1 no cipherBytes
                // entry is read and the result does not depend on that array.
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current += source[index]
                index++
                pos = next
            }
        }

        // Builds a reflective method name from the running difference over nameBytes
        private fun decodeCompanionName(value: Int, offset: Int, start: Int): String {
            // The first byte is 121 - value * 3. Each later byte subtracts the next nameBytes
            // entry, read from index 4 - start * 3.
            var index = 4 - start * 3
            var current = 121 - value * 3
            val source = nameBytes
            val scaled = offset * 4
            // Size is 1 - offset * 4, and the loop stops at index -offset * 4. With offset 0 one
            // byte is written and nameBytes is never read.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = 0
            while (true) {
                bytes[pos] = current.toByte()
                if (pos == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                pos++
                val step = source[index]
                // Moves to the next source byte before the running value drops by the current
                // step, so byte n is the start value minus the first n - 1 steps.
                index++
                current += -step
            }
        }
    }
}
