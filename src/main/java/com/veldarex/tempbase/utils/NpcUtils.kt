/*
 * Provides account filters and certificate styling helpers, plus two private decoders that turn
 * char arrays into the strings those helpers compare against. The account filters read
 * UserSession.allAccounts, and the certificate functions only restyle the views passed in. The
 * decoders depend on cipherTable, tableWidthKey and streamKey, which initCipher sets once from the
 * init block, so the fields are ready before any public function runs. Each decoder finds its
 * helper methods through MethodLookup by numeric id, using the cached entry and resolving only on
 * a miss. Each decoder reports its result through out[0] of a one-element array supplied by the
 * caller.
 */
package com.veldarex.tempbase.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isFcy
import com.veldarex.shared.extensions.isPkr
import com.veldarex.shared.extensions.isRDA
import com.veldarex.shared.extensions.setBackgroundDrawable
import com.veldarex.shared.extensions.setBackgroundTint
import com.veldarex.tempbase.R
import com.veldarex.tempbase.tempdata.models.npc.NpcCertificateType
import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.ParsedFields
import java.lang.reflect.Method

object NpcUtils {

    // Keys and tables used to decode the encoded strings below.
    private var tableWidthKey = '\u0000'
    /**
     * decodeStream XORs this with a fixed constant and then XORs the result into every value its
     * per-char helper returns.
     */
    private var streamKey = 0L
    /**
     * When this is non-null, decodePairs passes each char through a looked-up helper and then
     * reads the output as a grid indexed by row * width + column.
     */
    private var cipherTable: CharArray? = null
    /**
     * lookupName reads bytes from this array starting at index start * 2 + 4.
     */
    private val nameBytes = byteArrayOf()
    /**
     * decodePairs takes this value and 3 to get an offset byte of 1, so the start and half
     * arguments to lookupName both become 0.
     */
    private const val NAME_SEED = 133

    init {
        initCipher()
    }

    /**
     * Keeps each session account for which isPkr holds, and returns an empty list when none match.
     */
    fun getPkrAccounts(): List<AccountInfo> = UserSession.allAccounts.filter { it.isPkr() }

    /**
     * Keeps RDA accounts that have '1' at privileges index 3 and whose currency is one of four
     * decoded strings; privileges must hold at least four characters or the indexing throws.
     */
    fun getNpcRDAAccounts(): List<AccountInfo> {
        val accounts = UserSession.allAccounts
        return accounts.filter { account ->
            if (account.isRDA() && account.privileges[3] == '1') {
                // The four currencies are decoded inside the lambda, so the decoding runs again
                // for every account that reaches this branch.
                val allowedCurrencies = arrayOfNulls<String>(4)
                // Each slot hands a fresh one-element array to a decoder and reads back element 0;
                // intern returns the canonical String instance.
                allowedCurrencies[0] = (arrayOfNulls<Any>(1).also {
                    decodePairs(charArrayOf(), Color.alpha(0) + 3, (78 - KeyEvent.normalizeMetaState(0)).toByte(), it)
                }[0] as String).intern()
                allowedCurrencies[1] = (arrayOfNulls<Any>(1).also {
                    decodeStream(View.getDefaultSize(0, 0) + 60913, charArrayOf(), it)
                }[0] as String).intern()
                allowedCurrencies[2] = (arrayOfNulls<Any>(1).also {
                    decodeStream((android.os.Process.myTid() shr 22) + 60209, charArrayOf(), it)
                }[0] as String).intern()
                allowedCurrencies[3] = (arrayOfNulls<Any>(1).also {
                    decodeStream(TextUtils.getOffsetBefore("", 0) + 44159, charArrayOf(), it)
                }[0] as String).intern()
                // The spread builds a set, and contains compares with equals, so the order of the
                // four slots does not matter.
                setOf(*allowedCurrencies).contains(account.currency)
            } else {
                false
            }
        }
    }

    /**
     * Rebuilds the RDA list on every call; any returns false when that list is empty.
     */
    fun getRdaAccountsHasFcy(): Boolean = getNpcRDAAccounts().any { it.isFcy() }

    /**
     * Switches on the hash of status first, then checks equality against the decoded string; a
     * status matching no branch leaves the button as it was.
     */
    fun setCertificateStatus(materialButton: MaterialButton, status: String) {
        when (status.hashCode()) {
            -1788906180 -> {
                val out = arrayOfNulls<Any>(1)
                decodePairs(
                    charArrayOf(),
                    7 - Color.green(0),
                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 68).toByte(),
                    out
                )
                // The hash alone can be shared by different strings, so this equals check keeps
                // another string with the same hash from getting this styling.
                if (status == (out[0] as String).intern()) {
                    materialButton.setBackgroundTint(R.color.green)
                    materialButton.setIconResource(R.drawable.ic_check_white)
                }
            }
            -1062430429 -> {
                // The sign of the elapsed time (-1, 0 or 1) is subtracted from 21 to form the
                // length argument.
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val out = arrayOfNulls<Any>(1)
                decodePairs(
                    charArrayOf(),
                    21 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                    (88 - AndroidCharacter.getMirror('0').code).toByte(),
                    out
                )
                // This branch has the same green tint as the first one but sets the pending icon
                // rather than the check icon.
                if (status == (out[0] as String).intern()) {
                    materialButton.setBackgroundTint(R.color.green)
                    materialButton.setIconResource(R.drawable.ic_pending_white)
                }
            }
            168681679 -> {
                val out = arrayOfNulls<Any>(1)
                // Unlike the two branches above, this one decodes with the stream decoder, which
                // takes a seed and no length.
                decodeStream((KeyEvent.getMaxKeyCode() shr 16) + 12097, charArrayOf(), out)
                if (status == (out[0] as String).intern()) {
                    materialButton.setBackgroundTint(R.color.lochmara)
                    materialButton.setIconResource(R.drawable.ic_wait_white)
                }
            }
            1834582408 -> {
                val out = arrayOfNulls<Any>(1)
                decodeStream((ViewConfiguration.getDoubleTapTimeout() shr 16) + 24077, charArrayOf(), out)
                // The fourth status pairs the pending icon with a yellow tint.
                if (status == (out[0] as String).intern()) {
                    materialButton.setBackgroundTint(R.color.pending_yellow)
                    materialButton.setIconResource(R.drawable.ic_pending_white)
                }
            }
        }
    }

    /**
     * The when covers both enum values, each setting a gradient background on view and a localized
     * label on textView.
     */
    fun setCertificateType(view: android.view.View, textView: android.widget.TextView, npcCertificateType: com.veldarex.tempbase.tempdata.models.npc.NpcCertificateType) {
        when (npcCertificateType) {
            com.veldarex.tempbase.tempdata.models.npc.NpcCertificateType.Islamic -> {
                view.setBackgroundDrawable(R.drawable.gradient_rec_brightblue_greenishturquoise_top_round)
                textView.setText(textView.context.getText(R.string.npc_type_islamic))
            }
            com.veldarex.tempbase.tempdata.models.npc.NpcCertificateType.Conventional -> {
                view.setBackgroundDrawable(R.drawable.gradient_carnationpink_lightroyal_blue_topround)
                textView.setText(textView.context.getText(R.string.npc_type_conventional))
            }
        }
    }

    // Decodes an encoded string char by char through the reflective helpers; the result goes to out[0].
    private fun decodeStream(seed: Int, chars: CharArray, out: Array<Any?>) {
        // ParsedFields carries seed and index between this loop and the helpers; an empty chars
        // array gives an empty string.
        val state = ParsedFields()
        state.seed = seed
        val length = chars.size
        val values = LongArray(length)
        state.index = 0
        while (state.index < chars.size) {
            val position = state.index
            val c = chars[state.index]
            val value = try {
                // The cache is keyed by id, so resolve runs only when no Method is stored yet.
                var method = MethodLookup.cached(-80743950)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    // The arguments are built from platform calls on constant inputs; for example,
                    // TextUtils.lastIndexOf on an empty string returns -1, so the first argument
                    // is 36.
                    method = MethodLookup.resolve(
                        35 - TextUtils.lastIndexOf("", '0'),
                        6 - (android.os.Process.myTid() shr 22),
                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 36909).toChar(),
                        1162056812, false, "",
                        arrayOf(Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, c.code, state, state) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException,
                // and rethrowing the cause hands callers the original exception.
                throw e.cause ?: e
            }
            // position was saved before the advancing helper runs, so the value lands at the char
            // it came from.
            values[position] = value xor (streamKey xor 0x2513b1a0286094e7L)
            // Advances state.index
            try {
                var method = MethodLookup.cached(2115236661)
                if (method == null) {
                    method = MethodLookup.resolve(
                        30 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        TextUtils.lastIndexOf("", '0', 0) + 7,
                        KeyEvent.normalizeMetaState(0).toChar(),
                        -1065380181, false, "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Both loops end only through the helper advancing state.index, so index is reset to 0
        // here before the second pass.
        val result = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
            // toInt().toChar() keeps only the low 16 bits of each stored long.
            result[state.index] = values[state.index].toInt().toChar()
            // Advances state.index
            try {
                var method = MethodLookup.cached(2115236661)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    method = MethodLookup.resolve(
                        android.os.Process.getGidForName("") + 31,
                        6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (Color.rgb(0, 0, 0) + 16777216).toChar(),
                        -1065380181, false, "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(result)
    }

    // Decodes an encoded string pair by pair against the cipher table; the result goes to out[0].
    private fun decodePairs(chars: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
        // PairHolder holds the pair position, the two char codes, and their rows and columns in
        // the grid.
        val state = PairHolder()
        var table = cipherTable
        if (table != null) {
            // The table is transformed into a new array rather than in place, and the local table
            // then points at that copy.
            val decoded = CharArray(table.size)
            for (i in table.indices) {
                val c = table[i]
                decoded[i] = try {
                    var method = MethodLookup.cached(1367257159)
                    if (method == null) {
                        val b1 = (NAME_SEED and 3).toByte()
                        val b2 = (b1 - 1).toByte()
                        method = MethodLookup.resolve(
                            319 - TextUtils.lastIndexOf("", '0', 0),
                            (KeyEvent.getMaxKeyCode() shr 16) + 6,
                            (MotionEvent.axisFromString("") + 3214).toChar(),
                            -283978279, false, lookupName(b1.toInt(), b2.toInt(), b2.toShort()),
                            arrayOf(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = decoded
        }
        // The grid width is derived from tableWidthKey with the same helper id used for the table
        // chars.
        val width = try {
            var method = MethodLookup.cached(1367257159)
            if (method == null) {
                val b1 = (NAME_SEED and 3).toByte()
                val b2 = (b1 - 1).toByte()
                method = MethodLookup.resolve(
                    Color.rgb(0, 0, 0) + 16777536,
                    TextUtils.lastIndexOf("", '0') + 7,
                    (3213 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                    -283978279, false, lookupName(b1.toInt(), b2.toInt(), b2.toShort()),
                    arrayOf(Int::class.java)
                )
            }
            (method as Method).invoke(null, tableWidthKey.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val result = CharArray(length)
        val count: Int
        // An odd length leaves one trailing char that is decoded alone by subtracting shift; for
        // length 7, count is 6 and result[6] = chars[6] - shift.
        if (length % 2 != 0) {
            count = length - 1
            result[count] = (chars[count].code - shift).toChar()
        } else {
            count = length
        }
        // The pair loop runs only if there is at least one full pair, so for length 1 only the
        // trailing char is produced.
        if (count > 1) {
            state.index = 0
            while (state.index < count) {
                state.first = chars[state.index].code
                state.second = chars[state.index + 1].code
                // A pair of two equal codes skips the grid, and both chars are decoded by
                // subtracting shift.
                if (state.first == state.second) {
                    result[state.index] = (state.first - shift).toChar()
                    result[state.index + 1] = (state.second - shift).toChar()
                } else {
                    // The branches below read firstRow, secondRow, firstColumn and secondColumn
                    // from state, so they depend on the values this call leaves there.
                    val lookupResult = try {
                        var method = MethodLookup.cached(-171403031)
                        if (method == null) {
                            val b1 = 3.toByte()
                            val b2 = (b1 - 3).toByte()
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 112,
                                -16777210 - Color.rgb(0, 0, 0),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                1269103991, false, lookupName(b1.toInt(), b2.toInt(), b2.toShort()),
                                arrayOf(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null,
                            state, state, width.code, state, state, width.code, state,
                            state, width.code, state, state, width.code, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // When the helper's result equals secondColumn, a second helper supplies the
                    // first index and the second index is computed from the stored row and column.
                    if (lookupResult == state.secondColumn) {
                        val firstIndex = try {
                            var method = MethodLookup.cached(-269196218)
                            if (method == null) {
                                val b1 = 0.toByte()
                                val b2 = b1
                                method = MethodLookup.resolve(
                                    TextUtils.getOffsetBefore("", 0) + 302,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                                    (TextUtils.indexOf("", "", 0) + 17106).toChar(),
                                    1368916440, false, lookupName(b1.toInt(), b2.toInt(), b2.toShort()),
                                    arrayOf(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                        Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code, width.code, state, state,
                                width.code, width.code, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        result[state.index] = table!![firstIndex]
                        result[state.index + 1] = table[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        // Same row: shift both columns one step left
                        state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                        // Adding width before subtracting 1 keeps the operand non-negative; with
                        // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, the last column.
                        state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                        val firstIndex = state.firstRow * width.code + state.firstColumn
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        result[state.index] = table!![firstIndex]
                        result[state.index + 1] = table[secondIndex]
                    } else {
                        // Different rows and columns: swap the columns
                        val firstIndex = state.firstRow * width.code + state.secondColumn
                        val secondIndex = state.secondRow * width.code + state.firstColumn
                        result[state.index] = table!![firstIndex]
                        result[state.index + 1] = table[secondIndex]
                    }
                }
                // Moves to the next pair; count is even, so index never reaches a lone char.
                state.index += 2
            }
        }
        for (i in 0 until length) {
            // Every output char is XORed with 0x359a, including the trailing char of an odd-length
            // input.
            result[i] = (result[i].code xor 0x359a).toChar()
        }
        out[0] = String(result)
    }

    /**
     * Called only from the init block, so these values are set once when the object is first used.
     */
    private fun initCipher() {
        cipherTable = charArrayOf()
        tableWidthKey = '\u0cf3'
        streamKey = 8420276793881948668L
    }

    // Builds the reflective method name passed to MethodLookup.resolve.
    private fun lookupName(offset: Int, start: Int, half: Short): String {
        // The byte array holds 1 - 2 * half bytes, and each byte after the first is the previous
        // value minus the next source byte; with half 0 only the first value is written and the
        // loop stops before reading source.
        val doubled = half * 2
        val source = nameBytes
        var value = 120 - offset
        var position = start * 2 + 4
        val bytes = ByteArray(1 - doubled)
        val end = 0 - doubled
        var i = 0
        while (true) {
            bytes[i] = value.toByte()
            if (i == end) {
                break
            }
            value += -source[position]
            position++
            i++
        }
        // Same as the String(byte[], hibyte = 0) constructor
        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
