/*
 * Handles the contacts read from an Intent and sends one of three events depending on how many
 * contacts came back. When no contact is found, it builds the error text at runtime. decryptString
 * writes that text into a one-slot array. It reads the top-level byte and short tables and
 * advances two shared parity counters. Methods looked up by integer keys through MethodLookup do
 * the per-value arithmetic, and decodeName supplies a name argument for those lookups.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.payanyone.presentation.enter_account_number.EnterAccountNumberViewModel.Events
import com.veldarex.shared.extensions.requestContactsList
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Marked suspend because _events.send may suspend. The contact count alone chooses which event is
 * sent.
 */
suspend fun EnterAccountNumberViewModel.onGetContacts(intent: Intent) {
    val contactsList = intent.requestContactsList()

    // With more than one contact the whole list goes out unchecked as List<String>, so a wrong
    // element type only fails later, when an element is read as a String.
    if (contactsList.size > 1) {
        _events.send(Events.MultipleContactsFound(contactsList as List<String>))
    }

    else if (contactsList.size == 1) {
        // With exactly one contact only that element is sent, so the receiver never sees a list.
        _events.send(Events.SingleContactsFound((contactsList as List<String>).first()))
    }
    else {
        // decryptString returns nothing and reports its text only through slot 0 of this array.
        val result = arrayOfNulls<Any>(1)
        // Each argument is a platform call folded with a constant and only feeds decryptString's
        // position and character arithmetic.
        decryptString(
            SystemClock.uptimeMillis().compareTo(0L) - 58,
            -413108845 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            (117 - KeyEvent.getModifierMetaStateMask().toByte()).toShort(),
            (AndroidCharacter.getMirror('0').code - 89).toByte(),
            Color.alpha(0) - 1850159044,
            result
        )
        // The cast assumes decryptString filled slot 0, and any exception it throws propagates out
        // of onGetContacts before an event is sent.
        sendErrorEvent((result[0] as String).intern())
    }
}

private val decoderTable = byteArrayOf()
/**
 * This starts as a non-null array of zero length, so the byte branches below run over zero
 * elements.
 */
private var decoderBytes: ByteArray? = ByteArray(0)
/**
 * This starts null, so it is reached only on paths where decoderBytes is null.
 */
private var decoderShorts: ShortArray? = null
private val decoderSeed = 157
/**
 * Both toggles are only ever assigned a non-negative sum taken % 128, so after any update they lie
 * in 0..127, and their parity chooses between branch pairs.
 */
private var stateToggleA = 0
private var stateToggleB = 1
private val offsetKey = -1213012049
private val lengthKey = -1355977461
private val builderKey = -1049993951

// Decodes an obfuscated string and stores it in result[0].
private fun decryptString(lengthCode: Int, offset: Int, addend: Short, xorKey: Byte, builderSeed: Int, result: Array<Any?>) {
    // PositionHolder carries the read position, the character count, and the previous and current
    // characters across the steps below.
    try {
        val holder = PositionHolder()
        val builder = StringBuilder()
        // The cached Method is used when present, and otherwise it is resolved with a name from
        // decodeName and two Int parameter types.
        var lengthMethod = MethodLookup.getCached(-1536757839)
        if (lengthMethod == null) {
            lengthMethod = MethodLookup.resolve(
                TypedValue.complexToFloat(0).compareTo(0.0f) + 184,
                6 - TextUtils.getOffsetBefore("", 0),
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                436898351, false, decodeName(0, 1, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
        }
        // The method is invoked statically with lengthCode and lengthKey, and a result of -1 means
        // the length must instead be read from the tables.
        var length = (lengthMethod as Method).invoke(null, lengthCode, lengthKey) as Int
        // fromTable is later added as 1 to the start position, which shifts the first read by one.
        val fromTable = if (length == -1) 1 else 0
        if (fromTable != 0) {
            var bytes = decoderBytes
            if (bytes != null) {
                stateToggleA = (stateToggleB + 77) % 128
                // The converted copy only replaces the local bytes and never the decoderBytes
                // field, so later reads still see the stored values.
                val decoded = ByteArray(bytes.size)
                var index = 0
                while (index < bytes.size) {
                    val toggle = stateToggleB + 111
                    stateToggleA = toggle % 128
                    // The parity of stateToggleB + 111 decides which lookup call site converts
                    // each byte, and both call sites use the same key.
                    if (toggle % 2 != 0) {
                        val value = bytes[index]
                        var byteMethod = MethodLookup.getCached(1027704143)
                        if (byteMethod == null) {
                            byteMethod = MethodLookup.resolve(
                                (ViewConfiguration.getTouchSlop() shr 8) + 344,
                                6 - ExpandableListView.getPackedPositionType(0L),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                -2094145327, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        decoded[index] = (byteMethod as Method).invoke(null, value.toInt()) as Byte
                        index = index shr 1
                        continue
                    }
                    val value = bytes[index]
                    var byteMethod = MethodLookup.getCached(1027704143)
                    if (byteMethod == null) {
                        byteMethod = MethodLookup.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 344,
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 6,
                            Color.alpha(0).toChar(),
                            -2094145327, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    decoded[index] = (byteMethod as Method).invoke(null, value.toInt()) as Byte
                    index++
                }
                bytes = decoded
            }
            // This branch runs whenever the byte table exists, and its index comes from invoking
            // the two-Int method with offset and offsetKey.
            if (bytes != null) {
                val toggle = stateToggleA + 111
                stateToggleB = toggle % 128
                val decodedLength: Int
                if (toggle % 2 == 0) {
                    val table = decoderBytes
                    var indexMethod = MethodLookup.getCached(-1536757839)
                    if (indexMethod == null) {
                        indexMethod = MethodLookup.resolve(
                            View.MeasureSpec.getSize(0) + 184,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                            TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                            436898351, false, decodeName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    val index = (indexMethod as Method).invoke(null, offset, offsetKey) as Int
                    decodedLength = (table!![index].toLong() or 0x2b0eaabdaf2d6d33L).toInt().toByte().toInt() shr
                            (lengthKey * 3102604924969381171L).toInt()
                } else {
                    val table = decoderBytes
                    var indexMethod = MethodLookup.getCached(-1536757839)
                    if (indexMethod == null) {
                        indexMethod = MethodLookup.resolve(
                            View.MeasureSpec.getMode(0) + 184,
                            6 - Color.argb(0, 0, 0, 0),
                            View.MeasureSpec.getMode(0).toChar(),
                            436898351, false, decodeName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    val index = (indexMethod as Method).invoke(null, offset, offsetKey) as Int
                    decodedLength = (table!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                }
                // Narrowing to a byte keeps the length in -128..127, so a stored value of 200
                // becomes -56 and no characters follow.
                length = decodedLength.toByte().toInt()
            } else {
                // The short table is used only when no byte table exists, and the length is
                // narrowed to a short.
                length = ((decoderShorts!![offset + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                        xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                        (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
            }
        }
        // For a length of zero or less the builder stays without characters and that is what
        // result[0] receives.
        if (length > 0) {
            val toggle = stateToggleB + 79
            stateToggleA = toggle % 128
            val start: Int
            val extra: Int
            // The starting read position depends on the toggle's parity, and extra is 1 exactly
            // when the length came from the tables.
            if (toggle % 2 != 0) {
                start = (offset * length - 2) * (offsetKey % 3102604924969381171L).toInt()
                extra = if (fromTable == 0) 0 else 1
            } else {
                start = offset + length - 2 + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                extra = if (fromTable == 0) 0 else 1
            }
            holder.position = start + extra
            // The invoked method receives the holder and the builder, and the first character
            // appended is whatever holder.current holds after that call.
            var builderMethod = MethodLookup.getCached(1851659315)
            if (builderMethod == null) {
                builderMethod = MethodLookup.resolve(
                    142 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    7 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    (28755 - TypedValue.complexToFloat(0).compareTo(0.0f)).toChar(),
                    -802000467, false, decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )
            }
            ((builderMethod as Method).invoke(null, holder, builderSeed, builderKey, builder) as StringBuilder)
                .append(holder.current)
            // Every later character is an offset from the one before it, so previous must be
            // seeded before the loop starts.
            holder.previous = holder.current
            // This XOR-converted local copy only decides hasTable, while the loop still reads
            // decoderBytes directly.
            var table = decoderBytes
            if (table != null) {
                val decoded = ByteArray(table.size)
                for (i in table.indices) {
                    decoded[i] = (table[i].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                }
                table = decoded
            }
            val hasTable = if (table != null) 1 else 0
            holder.count = 1
            // The count starts at 1 because one character is already appended, so the loop adds
            // length - 1 more characters while the position walks backwards.
            while (holder.count < length) {
                if (hasTable != 0) {
                    stateToggleB = (stateToggleA + 93) % 128
                    val value = (decoderBytes!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    // The next code is the previous code plus ((value + addend) narrowed) xor
                    // xorKey, so with previous 100, value 3, addend 2 and xorKey 1 it becomes 100
                    // + (5 xor 1) = 104.
                    holder.current = (holder.previous.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val value = (decoderShorts!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                    holder.current = (holder.previous.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                }
                builder.append(holder.current)
                holder.previous = holder.current
                holder.count++
            }
        }
        result[0] = builder.toString()
    } catch (e: Throwable) {
        // Reflective calls report the real failure as the cause.
        throw e.cause ?: e
    }
}

// Builds a short name from the decoder table.
private fun decodeName(count: Byte, shift: Short, start: Short): String {
    // Each step consumes one table byte, so reading starts at 4 - 2*start and moves forward.
    var index = 4 - start * 2
    var value = 110 - shift * 2
    // The output holds 3*count + 1 bytes, so with count 0 the loop never runs and the single byte
    // is 110 - 2*shift.
    val last = count * 3
    val out = ByteArray(last + 1)
    var pos = 0
    out[pos] = value.toByte()
    // Each step subtracts the next table byte from the running value and stores the result
    // truncated to a byte.
    while (pos != last) {
        pos++
        value -= decoderTable[index++]
        out[pos] = value.toByte()
    }
    // ISO_8859_1 maps each byte to exactly one character, so a negative byte becomes a code from
    // 128 to 255.
    return String(out, Charsets.ISO_8859_1)
}
