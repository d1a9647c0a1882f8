/*
 * Writes Base64-encoded document bytes into the device's Downloads area, then reports the outcome
 * or shares the result. saveDocument and saveAndOpenDocument both branch on API level. Below
 * Android Q they write a File in the public Downloads directory; from Q on they insert a
 * MediaStore.Downloads row and stream into its Uri. The default file name, name suffixes,
 * ContentValues keys, date pattern and callback messages are built at runtime by two private
 * decoders, decodeBlockString and getReflectedStringData. The per-character steps of those
 * decoders are static methods that MethodLookup resolves and caches under numeric ids, with method
 * names assembled by methodName from nameBytes.
 */
package app.com.brd.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Process
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Method
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale

import app.reflect.CounterHolder
import app.reflect.IntHolder2
import app.reflect.MethodLookup

// Source bytes for the reflective method names
private val nameBytes = byteArrayOf()

// Lookup table for the keyed string decoder
private val charTable: CharArray? = charArrayOf()

/**
 * Keys for decodeBlockString's two half-rounds. Each MIX key is xored with a shared long and
 * truncated to a char before being added to the shifted half. Each ROUND key is passed unchanged
 * to the reflective round call.
 */
private const val SECOND_MIX_KEY = '\ub1a9'
private const val SECOND_ROUND_KEY = '\u985a'
private const val FIRST_MIX_KEY = '\ue0d7'
private const val FIRST_ROUND_KEY = '\u9a49'

/**
 * Decodes base64Data, writes it under fileName plus a decoded suffix, and reports through callback
 * with either failureMessage or the decoded success string. The default name is a decoded prefix
 * followed by getCurrentTime(), so default names differ from call to call.
 */
fun saveDocument(
    context: Context,
    base64Data: String,
    fileName: String = "${getReflectedStringData(intArrayOf(), byteArrayOf(), true)}${getCurrentTime()}",
    callback: (String) -> Unit
) {
    // getMinimumFlingVelocity() shr 16 is 0 for any value below 65536, so the requested length
    // here is 7.
    val failureMessage = decodeBlockString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 7, charArrayOf())
    // 4 - (getScrollBarFadeDuration() shr 16) gives a 4-char suffix while that duration stays
    // below 65536.
    val actualFileName =
        "${fileName}${decodeBlockString(4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf())}"

    // Only this branch touches the File API. The else branch goes through ContentResolver alone.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // For API < 29, save directly to public Downloads directory
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        // Make sure the directory exists
        if (!downloadsDir.exists()) {
            // mkdir creates only the last path segment, so a missing parent also ends in
            // failureMessage.
            if (!downloadsDir.mkdir()) {
                callback(failureMessage)
                return
            }
        }

        val file = File(downloadsDir, actualFileName)
        // Base64.decode signals malformed input with IllegalArgumentException, which the
        // IOException handler below does not catch, so that exception reaches the caller.
        val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)

        try {
            // createNewFile returns false when the file already exists, so an existing name is
            // reported as a failure and never overwritten.
            if (!file.createNewFile()) {
                callback(failureMessage)
                return
            }

            val outputStream: OutputStream = FileOutputStream(file)
            outputStream.write(decodedBytes)
            outputStream.close()
            outputStream.flush()
            outputStream.close()

            scanFile(context, file) // Ensure file is scanned for visibility

            // The flags array has a 1 only at index 0, so getReflectedStringData sends only the
            // first char through the first-char reflective step.
            callback(getReflectedStringData(intArrayOf(), byteArrayOf(1, 0, 0, 0, 0, 0, 0), false))
        } catch (e: IOException) {
            callback(failureMessage)
        }
    } else {
        // For API >= 29, use MediaStore API
        val contentResolver = context.contentResolver
        // PointF.length(0, 0) is 0, so its sign term below is 0 and the length passed to
        // decodeBlockString is 9.
        val fraction = PointF.length(0.0f, 0.0f)
        val contentValues = ContentValues().apply {
            put(getReflectedStringData(intArrayOf(), byteArrayOf(), true), actualFileName)
            put(
                decodeBlockString(
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 9,
                    charArrayOf()
                ),
                getReflectedStringData(intArrayOf(), byteArrayOf(), false)
            )
            // The 13 flags select, char by char, which reflective step getReflectedStringData
            // applies, and this key gets the standard Downloads directory name as its value.
            put(
                getReflectedStringData(intArrayOf(), byteArrayOf(0, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1), false),
                Environment.DIRECTORY_DOWNLOADS
            )
        }

        // The volume name length is 15 - (-1) = 16, because TextUtils.indexOf finds no '0' in an
        // empty string and returns -1. A null Uri from insert ends in failureMessage.
        val uri = contentResolver.insert(
            MediaStore.Downloads.getContentUri(
                decodeBlockString(15 - TextUtils.indexOf("", '0', 0), charArrayOf())
            ),
            contentValues
        )
        if (uri != null) {
            try {
                val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
                val outputStream: OutputStream? = contentResolver.openOutputStream(uri)
                outputStream?.let {
                    it.write(decodedBytes)
                    it.flush()
                    it.close()

                    // Update the entry with the stored values
                    contentResolver.update(uri, contentValues, null, null)

                    // This is the same success string as in the pre-Q branch. A null stream from
                    // openOutputStream falls through to the elvis and reports failureMessage
                    // instead.
                    callback(getReflectedStringData(intArrayOf(), byteArrayOf(1, 0, 0, 0, 0, 0, 0), false))
                } ?: callback(failureMessage)
            } catch (e: IOException) {
                callback(failureMessage)
            }
        } else {
            callback(failureMessage)
        }
    }
}

/**
 * Asks the media scanner to index the new file with no MIME hints. The completion lambda ignores
 * its path and Uri, so the caller gets no signal when scanning finishes.
 */
fun scanFile(context: Context, file: File) {
    MediaScannerConnection.scanFile(
        context,
        arrayOf(file.toString()),
        null
    ) { path, uri -> }
}

/**
 * Unlike saveDocument, this takes no callback and always uses a fixed decoded file name, then
 * hands the result to Utils for sharing.
 */
fun saveAndOpenDocument(context: Context, base64Data: String) {
    // Decoding happens before the branch, so malformed Base64 throws before any file or MediaStore
    // row is created.
    val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // For API < 29, save directly to public Downloads directory
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file =
            File(downloadsDir, getReflectedStringData(intArrayOf(), null, true))

        // An existing file is reused, and FileOutputStream truncates it before writing, so
        // repeated calls overwrite the same file.
        if (file.exists() || file.createNewFile()) {
            val outputStream: OutputStream = FileOutputStream(file)
            outputStream.write(decodedBytes)
            outputStream.flush()
            outputStream.close()
        }

        // Share the file after saving it
        Utils.shareIntentFromFile(context, file)
    } else {
        // For API >= 29, use MediaStore API
        val contentResolver = context.contentResolver
        // The second value is the same fixed decoded name used in the pre-Q branch, and the third
        // value appends a decoded subfolder to the Downloads directory name.
        val contentValues = ContentValues().apply {
            put(
                getReflectedStringData(intArrayOf(), byteArrayOf(), true),
                getReflectedStringData(intArrayOf(), null, true)
            )
            // For a double-tap timeout below 65536, the shift yields 0 and the length is 9,
            // matching the key length used in saveDocument.
            put(
                decodeBlockString(9 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf()),
                getReflectedStringData(intArrayOf(), byteArrayOf(), false)
            )
            put(
                getReflectedStringData(intArrayOf(), byteArrayOf(0, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1), false),
                "${Environment.DIRECTORY_DOWNLOADS}${
                    getReflectedStringData(
                        intArrayOf(),
                        byteArrayOf(0, 0, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1),
                        true
                    )
                }"
            )
        }

        // AudioTrack.getMaxVolume() is positive, so the sign term is 1 and the volume name length
        // is 16, the same as in saveDocument.
        val maxVolume = AudioTrack.getMaxVolume()
        val contentUri = MediaStore.Downloads.getContentUri(
            decodeBlockString(
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 15,
                charArrayOf()
            )
        )
        // If insert returns null, the let block is skipped and the method returns silently, with
        // nothing written or shared.
        val uri = contentResolver?.insert(contentUri, contentValues)
        uri?.let {
            try {
                val outputStream: OutputStream? = contentResolver.openOutputStream(it)
                // A null stream skips the write and the update, but the share below still runs
                // with the freshly inserted Uri.
                if (outputStream != null) {
                    outputStream.write(decodedBytes)
                    outputStream.flush()
                    outputStream.close()

                    // Update the entry with the stored values
                    contentResolver.update(it, contentValues, null, null)
                }

                // Share the file after saving it
                Utils.openShareIntent(context, it)
            } catch (e: IOException) {
                // An IOException is only printed, and the share call after the write is skipped.
                e.printStackTrace()
            }
        }
    }
}

// Decodes a string stored as pairs of block-enciphered chars
private fun decodeBlockString(length: Int, data: CharArray): String {
    // counter.position is the index of the current 2-char block in data.
    val counter = CounterHolder()
    val decoded = CharArray(data.size)
    counter.position = 0
    val block = CharArray(2)
    // Each pass reads data[position + 1], so data must have an even size.
    while (counter.position < data.size) {
        block[0] = data[counter.position]
        block[1] = data[counter.position + 1]
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds. It is a plain Int,
        // so it goes negative without wrapping trouble.
        var sum = 58224
        for (round in 0 until 16) {
            val right = block[1]
            val left = block[0]
            // The left half, plus sum, is xored with (left shl 4) plus the char derived from
            // FIRST_MIX_KEY. Together with left ushr 5, this feeds the round call that produces
            // the new right half.
            val mixedLeft = (left.code + sum) xor
                    ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedLeft = left.code ushr 5
            val nextRight = try {
                // The resolved Method is cached under this id, so the resolve arguments are
                // evaluated only while the cache is empty.
                var method = MethodLookup.getCached(-1840227751)
                if (method == null) {
                    method = MethodLookup.resolve(
                        Color.alpha(0) + 392,
                        10 - (Process.myTid() shr 22),
                        (52783 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        742145991,
                        false,
                        methodName(0, 16, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, FIRST_ROUND_KEY.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target, so the cause is rethrown to
                // give callers the underlying error.
                throw e.cause ?: e
            }
            // The new right half is stored before the second half-round, because that half-round
            // mixes it rather than the old value.
            block[1] = nextRight

            // previousLeft is the left half from the start of this round, and it is paired with
            // the just-computed right half.
            val previousLeft = block[0]
            val mixedRight = (nextRight.code + sum) xor
                    ((nextRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedRight = nextRight.code ushr 5
            val nextLeft = try {
                var method = MethodLookup.getCached(-1840227751)
                if (method == null) {
                    method = MethodLookup.resolve(
                        392 - View.resolveSizeAndState(0, 0, 0),
                        9 - TextUtils.lastIndexOf("", '0', 0, 0),
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 52783).toChar(),
                        742145991,
                        false,
                        methodName(0, 16, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, previousLeft.code, mixedRight, shiftedRight, SECOND_ROUND_KEY.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = nextLeft
            // The decrement comes after both half-rounds, so each round uses one sum value for
            // both halves.
            sum -= 40503
        }
        // The processed pair lands at the same positions it was read from.
        decoded[counter.position] = block[0]
        decoded[counter.position + 1] = block[1]
        // Nothing else in the loop changes counter.position, so loop progress depends entirely on
        // this reflective call.
        try {
            var method = MethodLookup.getCached(874239138)
            if (method == null) {
                val elapsed = SystemClock.elapsedRealtimeNanos()
                method = MethodLookup.resolve(
                    408 - TextUtils.indexOf("", ""),
                    6 - View.MeasureSpec.getMode(0),
                    ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar(),
                    -1971867332,
                    false,
                    methodName(0, 19, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are kept, which drops trailing chars of the last block. length
    // must not exceed data.size.
    return String(decoded, 0, length).intern()
}

// Decodes a string from the shared char table using the given offsets and flags
private fun getReflectedStringData(
    keyData: IntArray,
    flags: ByteArray?,
    isReversed: Boolean
): String {
    // holder.index is the loop cursor for the three per-char passes below.
    val holder = IntHolder2()
    // keyData must hold at least four ints: slice start, slice length, code shift and rotation
    // amount.
    val start = keyData[0]
    val length = keyData[1]
    val shift = keyData[2]
    val rotation = keyData[3]

    // The mapped copy replaces only the local reference, so charTable stays unchanged and is
    // mapped again on every call.
    var table = charTable
    if (table != null) {
        val tableSize = table.size
        val mapped = CharArray(tableSize)
        for (i in 0 until tableSize) {
            val encoded = table[i]
            mapped[i] = try {
                var method = MethodLookup.getCached(848394456)
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val nameLength = nameBytes.size.toByte()
                    method = MethodLookup.resolve(
                        78 - (KeyEvent.getMaxKeyCode() shr 16),
                        5 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                        (10756 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        -1929568954,
                        false,
                        methodName(0, nameLength, (nameLength - 4).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        table = mapped
    }

    // start + length must fit within the table, or arraycopy throws.
    var chars = CharArray(length)
    System.arraycopy(table, start, chars, 0, length)

    // Null flags skip the chaining pass. Otherwise flags needs at least length entries.
    if (flags != null) {
        val mixed = CharArray(length)
        holder.index = 0
        // previous holds the last output char, starting at code 0, so each output depends on the
        // one before it.
        var previous = '\u0000'
        while (holder.index < length) {
            val current = holder.index
            val encoded = chars[holder.index]
            // A flag of 1 selects the first reflective step, and any other value selects the
            // second. Both take the encoded char and previous.
            if (flags[holder.index].toInt() == 1) {
                mixed[current] = try {
                    var method = MethodLookup.getCached(-712647920)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 484,
                            TextUtils.getOffsetAfter("", 0) + 6,
                            (33512 - Color.argb(0, 0, 0, 0)).toChar(),
                            1810480782,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                mixed[current] = try {
                    var method = MethodLookup.getCached(2099920266)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val uptime = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            KeyEvent.getModifierMetaStateMask().toByte() + 73,
                            6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 18000).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Chaining uses the decoded output, not the encoded input, so a change to one char
            // alters how every later char is decoded.
            previous = mixed[holder.index]
            // This call is the only thing that advances holder.index in this loop.
            try {
                var method = MethodLookup.getCached(541561906)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = MethodLookup.resolve(
                        460 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        (ExpandableListView.getPackedPositionGroup(0L) + 54379).toChar(),
                        -1641287252,
                        false,
                        methodName(0, 2, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = mixed
    }

    // This is a left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". rotation
    // must not exceed length.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }

    // Reversal runs after rotation, so the order of these two steps changes the result.
    if (isReversed) {
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = chars[length - holder.index - 1]
            holder.index++
        }
        chars = reversed
    }

    // Subtracts shift from every char code. With shift 3, a char of code 100 becomes code 97.
    if (shift > 0) {
        holder.index = 0
        while (holder.index < length) {
            chars[holder.index] = (chars[holder.index].code - shift).toChar()
            holder.index++
        }
    }

    // Interning returns one shared String instance for equal decoded values.
    return String(chars).intern()
}

// Builds a method name from the name bytes; each byte maps to a char in 0..255
private fun methodName(offset: Short, start: Byte, count: Int): String {
    // The read position into nameBytes starts at offset * 3 + 4.
    var index = offset * 3 + 4
    // The first char code is start + 102, and each later char adds the next nameBytes value to the
    // previous code.
    var value = start + 102
    val span = count * 3
    val source = nameBytes
    // The name has 1 - 3 * count chars. With count 0 the loop returns after the first char without
    // reading nameBytes, so a negative count is what yields longer names.
    val out = ByteArray(1 - span)
    val last = 0 - span
    var position = -1
    while (true) {
        position++
        out[position] = value.toByte()
        if (position == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        // Bytes wrap modulo 256, and ISO_8859_1 maps each resulting byte to one char in 0..255.
        value += source[index]
        index++
    }
}

/**
 * Formats the current time with a decoded pattern. Locale.US keeps digits and month names fixed
 * whatever the device locale, so file names stay consistent.
 */
private fun getCurrentTime(): String {
    return SimpleDateFormat(
        getReflectedStringData(intArrayOf(), byteArrayOf(), true),
        Locale.US
    ).format(Timestamp(System.currentTimeMillis()))
}
