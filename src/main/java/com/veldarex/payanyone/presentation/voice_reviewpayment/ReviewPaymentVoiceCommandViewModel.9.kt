/*
 * Loads the payee list for the current payee's account, turns the first result table into a list
 * of purpose descriptions and preselects one purpose by a case-insensitive text match. The
 * comparison strings come from PayeeListStrings.decodeInterned. That call maps a character table
 * through reflectively resolved methods, takes a key from one more call, decodes the input two
 * characters at a time against the key-wide table, and then XORs each character. PayeeListStrings
 * is a singleton whose branchState and branchSeed counters change during every decode, so each
 * call sees the counter values left by the one before it.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class ReviewPaymentVoiceCommandViewModel : BaseViewModel() {

    /**
     * Starts at 0. After each successful load that has a result table, it holds the index of the
     * first matching purpose, or -1 when no purpose matches.
     */
    val selectedPurposeItemPosition = MutableStateFlow(0)

    /**
     * Returns the Job from vmScopeLaunch, so a caller can cancel or join the load. hideLoader is
     * called only on the successful path; failures go to sendErrorEvent instead.
     */
    private fun getPayeeList(): Job = vmScopeLaunch {
        showLoader()
        // A null userAccountId becomes an empty string through orEmpty before trimDot is applied.
        payAnyoneRepo.getPayeesList(_payee.userAccountId.orEmpty().trimDot()).apply {
            when (this) {
                is Result.Success -> {
                    data.apply {
                        // Result.Success only means the call returned. The response envelope is
                        // checked here too, and when that check fails, strReturnMessage is sent as
                        // the error.
                        if (isSuccessful(response)) {
                            // When tableOne is null, the purposes and the selected position keep
                            // their previous values, but payeeList is still replaced.
                            outDsPOTiBFT?.tableOne?.let { tableOne ->
                                val ttName = outDtDataset?.payeeDetails?.firstOrNull()?.ttName
                                // The payee type decides which purpose description is shown
                                val isMatchingType = ttName == PayeeListStrings.decodeInterned(
                                    charArrayOf(),
                                    4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (PayeeListStrings.signOf(ExpandableListView.getPackedPositionForGroup(0)) + 72).toByte()
                                )
                                // Produces one description per row in row order, so positions in
                                // the purposes list line up with the rows of tableOne. Null
                                // descriptions become empty strings.
                                _purposes.value = tableOne.map {
                                    if (isMatchingType) {
                                        it.potDescCNIC.orEmpty()
                                    } else it.potDescIBFT.orEmpty()
                                }
                                // A missing match is looked up as -1, which never matches and yields -1
                                selectedPurposeItemPosition.value = _purposes.value.indexOf<Any>(_purposes.value.find {
                                    // Lowercasing with Locale.US keeps the match independent of
                                    // the device locale. find returns the first match, and indexOf
                                    // also returns the first equal element, so with duplicate
                                    // descriptions the earliest one is selected.
                                    it.lowercase(Locale.US) == PayeeListStrings.decodeInterned(
                                        charArrayOf(),
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                                        (PayeeListStrings.signOf(AudioTrack.getMaxVolume()) + 23).toByte()
                                    )
                                } ?: -1)
                            }
                            // Stores the whole response data, whether or not a result table was
                            // present.
                            payeeList = this
                            hideLoader()
                        } else sendErrorEvent(strReturnMessage)
                    }
                }
                is Result.Error -> sendErrorEvent(error)
            }
        }
    }

    // Decodes the protected strings used while loading the payee list.
    private object PayeeListStrings {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 14
        /**
         * Written by decode at several steps. branchSeed is written only in the final XOR loop,
         * and both counters persist across calls because the object is a singleton.
         */
        private var branchState = 0
        private var branchSeed = 1
        private val table: CharArray? = charArrayOf()
        /**
         * Passed to the resolved character method to obtain the key, which decode uses as the row
         * width of the lookup table.
         */
        private const val TABLE_KEY = '\u0cf3'

        /**
         * Returns -1, 0 or 1. For example, signOf(0L) is 0 and signOf(-5L) is -1.
         */
        fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * Returns 1 for positive values, 0 for zero and -1 otherwise. NaN fails both comparisons,
         * so it also gives -1.
         */
        fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * decode always writes out[0] when it returns normally. Interning means equal decoded
         * results share one String instance.
         */
        fun decodeInterned(encoded: CharArray, length: Int, shift: Byte): String {
            val out = arrayOfNulls<Any>(1)
            decode(encoded, length, shift, out)
            return (out[0] as String).intern()
        }

        /**
         * Runs four stages in order: map the table, fetch the key, decode pairs into a buffer of
         * the requested length, then XOR every written position. The result goes into out[0].
         */
        private fun decode(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            val fields = ParsedFields()
            var alphabet = table
            // Maps every character of the lookup table through a reflectively resolved method
            if (alphabet != null) {
                val seed = branchSeed + 5
                branchState = seed % 128
                val size = alphabet.size
                val mapped = CharArray(size)
                var index = if (seed % 2 != 0) 1 else 0
                while (index < size) {
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(alphabet[index].code)
                        // Uses the method cached under this id when one exists. Otherwise it loads
                        // one that takes a single int, named by nameOf.
                        var method = MethodLookup.cachedMethod(1367257159)
                        if (method == null) {
                            // NAME_SEED and 3 is 2, so nameOffset is 0 and nameOf receives
                            // lengthKey 0 and start -1.
                            val nameKey = (NAME_SEED and 3).toByte()
                            val nameOffset = (nameKey - 2).toByte()
                            method = MethodLookup.loadMethod(
                                321 - signOf(AudioTrack.getMaxVolume()),
                                6 - TextUtils.getTrimmedLength(""),
                                (signOf(ExpandableListView.getPackedPositionForGroup(0)) + 3213).toChar(),
                                -283978279, false,
                                nameOf(nameKey, nameOffset, (nameOffset - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, so rethrowing
                        // the cause hands the underlying exception to the caller.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                    index++
                }
                // Only the local reference changes. The table field itself is never modified.
                alphabet = mapped
            }
            val key: Int
            try {
                val args = arrayOf<Any?>(TABLE_KEY.code)
                var method = MethodLookup.cachedMethod(1367257159)
                if (method == null) {
                    val nameKey = (NAME_SEED and 3).toByte()
                    val nameOffset = (nameKey - 2).toByte()
                    method = MethodLookup.loadMethod(
                        321 - signOf(SystemClock.elapsedRealtime()),
                        54 - AndroidCharacter.getMirror('0').code,
                        (TextUtils.indexOf("", "", 0, 0) + 3213).toChar(),
                        -283978279, false,
                        nameOf(nameKey, nameOffset, (nameOffset - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                // The key is the code of the returned character and serves as the table width in
                // every position formula below.
                key = ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val count: Int
            if (length % 2 != 0) {
                val seed = branchSeed + 109
                branchState = seed % 128
                if (seed % 2 != 0) {
                    count = length + 124
                    decoded[count] = (encoded[count].code * shift).toChar()
                } else {
                    // The last character of an odd-length input is decoded alone by subtracting
                    // shift, which leaves an even count for the pair loop. For example, length 5
                    // gives count 4, and decoded[4] comes from encoded[4].
                    count = length - 1
                    decoded[count] = (encoded[count].code - shift).toChar()
                }
            } else {
                // With an even length, every character goes through the pair loop.
                count = length
            }
            // Characters are decoded in pairs against the key-sized table
            if (count > 1) {
                // The row and column fields read below are not assigned in this function. They
                // come from this fields object, which is passed by reference to the reflectively
                // invoked methods.
                fields.index = 0
                while (fields.index < count) {
                    fields.firstChar = encoded[fields.index]
                    fields.secondChar = encoded[fields.index + 1]
                    // A pair of identical characters is only shifted. For example, 'x','x' with
                    // shift 3 becomes 'u','u'.
                    if (fields.firstChar == fields.secondChar) {
                        decoded[fields.index] = (fields.firstChar.code - shift).toChar()
                        decoded[fields.index + 1] = (fields.secondChar.code - shift).toChar()
                    } else {
                        val firstColumn: Int
                        try {
                            val args = arrayOf<Any?>(
                                fields, fields, key, fields, fields, key, fields,
                                fields, key, fields, fields, key, fields
                            )
                            var method = MethodLookup.cachedMethod(-171403031)
                            if (method == null) {
                                val nameKey: Byte = 0
                                val nameOffset = nameKey
                                method = MethodLookup.loadMethod(
                                    TextUtils.lastIndexOf("", '0') + 113,
                                    AndroidCharacter.getMirror('0').code - 42,
                                    (-1 - signOf(ExpandableListView.getPackedPositionForChild(0, 0))).toChar(),
                                    1269103991, false,
                                    nameOf(nameKey, nameOffset, (nameOffset - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            firstColumn = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The two characters share a column. The first position comes from another
                        // reflective call, and the second is row times key plus column. For
                        // example, with key 5, row 2 and column 3, the position is 13.
                        if (firstColumn == fields.secondColumn) {
                            val firstPosition: Int
                            try {
                                val args = arrayOf<Any?>(
                                    fields, fields, key, key, fields, fields,
                                    key, key, fields, key, fields
                                )
                                var method = MethodLookup.cachedMethod(-269196218)
                                if (method == null) {
                                    // 14 ushr 2 is 3, so nameOffset is again 0.
                                    val nameKey = (NAME_SEED ushr 2).toByte()
                                    val nameOffset = (nameKey - 3).toByte()
                                    method = MethodLookup.loadMethod(
                                        KeyEvent.keyCodeFromString("") + 302,
                                        TextUtils.getTrimmedLength("") + 6,
                                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17106).toChar(),
                                        1368916440, false,
                                        nameOf(nameKey, nameOffset, (nameOffset - 1).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                firstPosition = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = fields.secondRow * key + fields.secondColumn
                            decoded[fields.index] = alphabet!![firstPosition]
                            decoded[fields.index + 1] = alphabet[secondPosition]
                        } else if (fields.firstRow == fields.secondRow) {
                            // Each column moves one step left and wraps. Adding key before the
                            // modulo keeps the value non-negative, so column 0 with key 5 becomes
                            // 4.
                            fields.firstColumn = (fields.firstColumn + key - 1) % key
                            fields.secondColumn = (fields.secondColumn + key - 1) % key
                            val firstPosition = fields.firstRow * key + fields.firstColumn
                            val secondPosition = fields.secondRow * key + fields.secondColumn
                            decoded[fields.index] = alphabet!![firstPosition]
                            decoded[fields.index + 1] = alphabet[secondPosition]
                        } else {
                            // The two characters swap columns while keeping their rows. For
                            // example, with key 5, rows 1 and 3 and columns 0 and 2, the positions
                            // are 7 and 15.
                            val firstPosition = fields.firstRow * key + fields.secondColumn
                            val secondPosition = fields.secondRow * key + fields.firstColumn
                            decoded[fields.index] = alphabet!![firstPosition]
                            decoded[fields.index + 1] = alphabet[secondPosition]
                        }
                    }
                    fields.index += 2
                }
            }
            var position = 0
            while (position < length) {
                // Every iteration recomputes the branch from branchSeed and then stores (seed %
                // 128 + 11) % 128 back into branchSeed. Starting from branchSeed 1, the seed is
                // 96, which is even, so 0x359a is applied, position advances by 1 and branchSeed
                // becomes 107.
                val seed = branchSeed + 95
                var next = seed % 128
                branchState = next
                if (seed % 2 != 0) {
                    decoded[position] = (decoded[position].code xor 0x3358).toChar()
                    position += 112
                } else {
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                    position++
                }
                next += 11
                branchSeed = next % 128
            }
            // Writes the result into the shared holder that decodeInterned reads.
            out[0] = String(decoded)
        }

        // Builds the reflective method name from the byte table.
        private fun nameOf(base: Byte, lengthKey: Byte, start: Int): String {
            // The output array has 1 - 3 * lengthKey bytes. The loop writes the running value at
            // each index until index reaches -3 * lengthKey. Each later byte subtracts the next
            // table entry from the running value. With lengthKey 0, as in every call above, the
            // array has one byte and the loop returns before reading the table.
            val bytes = nameBytes
            var value = base + 117
            val span = lengthKey * 3
            var cursor = start + 4
            val result = ByteArray(1 - span)
            val last = 0 - span
            val first: Int
            if (bytes == null) {
                value += -cursor
                first = 0
            } else {
                first = 0
            }
            var index = first
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff turns each signed byte into a character from 0 to 255, so
                    // bytes above 127 do not become negative codes.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // cursor is advanced before the table is read, so the first entry read is at start
                // + 5.
                index++
                cursor++
                value += -bytes!![cursor]
            }
        }
    }
}
