/*
 * Saves a Base64-encoded document into the public Downloads collection and reports the outcome
 * once per path through a callback taking SaveShareDocumentDataModel. The file name parts, date
 * pattern, ContentValues keys and messages all come from decryptPairs or decryptStream, each of
 * which returns its string in the first slot of a one-element array. Both decryptors get their
 * per-char transforms through MethodLookup, using a cached Method when one exists and loading it
 * otherwise. Before Android Q the bytes go to a File and the media scanner is told about it. From
 * Q on they go through a MediaStore Downloads insert; success carries the file or uri, and failure
 * carries only the documentName message.
 */
package app.com.brd.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale

// Encoded bytes from which the names of the reflectively loaded methods are rebuilt
private val nameBytes = byteArrayOf()
/**
 * Only nameSeed - 2, which is 0, is used; it becomes the start, count and part of the base passed
 * to decodeName.
 */
private val nameSeed: Int = 2

// Keys of the pair cipher in decryptPairs
private val firstCharKey = '\u30f4'
private val firstCharSalt = '\uad0d'
private val secondCharKey = '\u372f'
private val secondCharSalt = '\uaf1c'

// Key of the stream cipher in decryptStream
private val streamKey = 4966183163533134374L

/**
 * Each branch ends in a callback. A successful write sets file on the pre-Q path or uri on the Q+
 * path. Every failure sends documentName as the message, with uri and file both null.
 */
fun saveAndShareDocument(
    context: Context,
    byteString: String,
    callback: (data: SaveShareDocumentDataModel) -> Unit
) {
    // The length argument is 7 because combineMeasuredStates(0, 0) ORs two zeros. The decrypted
    // text, interned, is reused below as the failure message on every error path.
    val documentNameResult = arrayOfNulls<Any>(1)
    decryptPairs(7 - View.combineMeasuredStates(0, 0), charArrayOf(), documentNameResult)
    val documentName = (documentNameResult[0] as String).intern()
    val patternResult = arrayOfNulls<Any>(1)
    decryptPairs(68 - AndroidCharacter.getMirror('0').code, charArrayOf(), patternResult)
    val pattern = (patternResult[0] as String).intern()
    // Locale.US keeps the formatted date in ASCII digits whatever the device locale is, so the
    // file name stays stable across locales.
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
    val date = simpleDateFormat.format(Timestamp(System.currentTimeMillis()))

    //FOR API 28 and below
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val downloadsFolder = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        if (!downloadsFolder.exists()) {
            // mkdir creates only the last path segment, so a missing parent also leads to the
            // failure callback.
            if (!downloadsFolder.mkdir()) {
                callback(
                    SaveShareDocumentDataModel(
                        message = documentName,
                        uri = null,
                        file = null
                    )
                )
                return
            }
        }
        // The name is prefix + date + suffix. getTrimmedLength("") is 0, so the prefix length is
        // 4.
        val prefixResult = arrayOfNulls<Any>(1)
        decryptPairs(4 - TextUtils.getTrimmedLength(""), charArrayOf(), prefixResult)
        val prefix = (prefixResult[0] as String).intern()
        val suffixResult = arrayOfNulls<Any>(1)
        decryptStream(ExpandableListView.getPackedPositionType(0L), charArrayOf(), suffixResult)
        val pdfFile = File(
            downloadsFolder,
            prefix + date + (suffixResult[0] as String).intern()
        )
        // Decoding happens outside the try, so malformed Base64 raises IllegalArgumentException to
        // the caller rather than reaching the callback.
        val pdfAsBytes = Base64.decode(byteString, Base64.DEFAULT)
        try {
            // createNewFile returns false when a file of that name already exists. Writing happens
            // only into a file this call has just created.
            if (pdfFile.createNewFile()) {
                val outputStream = FileOutputStream(pdfFile)
                outputStream.write(pdfAsBytes)
                outputStream.close()
                outputStream.flush()
                outputStream.close()
                // The scan runs asynchronously; the success callback below does not wait for it to
                // finish.
                scanShareFile(context, pdfFile)
                val messageResult = arrayOfNulls<Any>(1)
                decryptStream(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), messageResult)
                callback(
                    SaveShareDocumentDataModel(
                        message = (messageResult[0] as String).intern(),
                        uri = null,
                        file = pdfFile
                    )
                )
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                decryptPairs(
                    6 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                    charArrayOf(),
                    arrayOfNulls(1)
                )
                decryptStream(TextUtils.lastIndexOf("", '0', 0) + 1, charArrayOf(), arrayOfNulls(1))
            } else {
                // This branch is reached when the target name is already taken.
                decryptPairs(2 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), arrayOfNulls(1))
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                decryptPairs(
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 28,
                    charArrayOf(),
                    arrayOfNulls(1)
                )
                callback(
                    SaveShareDocumentDataModel(
                        message = documentName,
                        uri = null,
                        file = null
                    )
                )
                return
            }
        } catch (e: IOException) {
            callback(
                SaveShareDocumentDataModel(
                    message = documentName,
                    uri = null,
                    file = null
                )
            )
        }
    }
    // FOR API 29 and Above
    else {
        val resolver = context.contentResolver

        // The same ContentValues object is used for the insert and again for the update after
        // writing. Its three keys and their values are all decrypted at runtime.
        val contentValues = ContentValues()
        val prefixResult = arrayOfNulls<Any>(1)
        decryptPairs(3 - TextUtils.indexOf("", '0', 0), charArrayOf(), prefixResult)
        val prefix = (prefixResult[0] as String).intern()
        val suffixResult = arrayOfNulls<Any>(1)
        decryptStream(View.combineMeasuredStates(0, 0), charArrayOf(), suffixResult)
        val displayName = prefix + date + (suffixResult[0] as String).intern()
        val fileNameKeyResult = arrayOfNulls<Any>(1)
        decryptPairs(Color.argb(0, 0, 0, 0) + 13, charArrayOf(), fileNameKeyResult)
        contentValues.put((fileNameKeyResult[0] as String).intern(), displayName)
        val fileDetailKeyResult = arrayOfNulls<Any>(1)
        decryptPairs(View.MeasureSpec.makeMeasureSpec(0, 0) + 9, charArrayOf(), fileDetailKeyResult)
        val fileDetailKey = (fileDetailKeyResult[0] as String).intern()
        val fileDetailResult = arrayOfNulls<Any>(1)
        decryptStream(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf(), fileDetailResult)
        contentValues.put(fileDetailKey, (fileDetailResult[0] as String).intern())
        val folder = Environment.DIRECTORY_DOWNLOADS
        val folderKeyResult = arrayOfNulls<Any>(1)
        decryptStream(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(), folderKeyResult)
        contentValues.put((folderKeyResult[0] as String).intern(), folder)
        val filenameResult = arrayOfNulls<Any>(1)
        // AndroidCharacter.getMirror('0') returns '0' (code 48), so the length here is 16. The
        // result is passed as the volume name to MediaStore.Downloads.getContentUri.
        decryptPairs(AndroidCharacter.getMirror('0').code - 32, charArrayOf(), filenameResult)
        val filename = (filenameResult[0] as String).intern()

        // insert returns null when the provider refuses the row; the run block below turns that
        // into the failure callback.
        val audioUri: Uri? = resolver.insert(
            MediaStore.Downloads.getContentUri(filename),
            contentValues
        )
        audioUri?.let {
            val pdfAsBytes = Base64.decode(byteString, Base64.DEFAULT)
            try {
                // openOutputStream can return null, and that is reported as a failure just like an
                // IOException.
                val outputStream = resolver.openOutputStream(it)
                if (outputStream != null) {
                    outputStream.write(pdfAsBytes)
                    outputStream.flush()
                    outputStream.close()
                    // After the bytes are written, the same ContentValues are applied again to the
                    // inserted row.
                    resolver.update(it, contentValues, null, null)

                    val messageResult = arrayOfNulls<Any>(1)
                    decryptStream(TextUtils.getOffsetAfter("", 0), charArrayOf(), messageResult)
                    // On Q+ a success reports the content uri and leaves file null, the opposite
                    // of the pre-Q result.
                    callback(
                        SaveShareDocumentDataModel(
                            message = (messageResult[0] as String).intern(),
                            uri = it,
                            file = null
                        )
                    )
                } else {
                    callback(
                        SaveShareDocumentDataModel(
                            message = documentName,
                            uri = null,
                            file = null
                        )
                    )
                }
            } catch (e: IOException) {
                callback(
                    SaveShareDocumentDataModel(
                        message = documentName,
                        uri = null,
                        file = null
                    )
                )
            }
        } ?: run {
            callback(
                SaveShareDocumentDataModel(
                    message = documentName,
                    uri = null,
                    file = null
                )
            )
        }
    }
}

// Decrypts a string whose first four chars seed a per-char transform loaded by reflection
private fun decryptStream(seed: Int, data: CharArray, out: Array<Any?>) {
    // The permuted array needs at least four chars. Its first four only act as the XOR key, and
    // the result is built from index 4 on.
    val state = CharPermuter()
    val chars = CharPermuter.permute(streamKey xor 0xda446ec43d8e9a58uL.toLong(), data, seed)
    state.index = 4
    while (state.index < chars.size) {
        state.offset = state.index - 4
        val position = state.index
        // Each char from index 4 on is XORed with one of the first four chars, chosen by index %
        // 4. For example, index 9 uses chars[1].
        val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
        val offset = state.offset.toLong()
        val key = streamKey
        val decoded = try {
            // The cached lookup is tried first, and a miss loads the method. The declared
            // parameter types, three primitive longs, must match the three Long values passed to
            // invoke.
            var method: Any? = MethodLookup.cachedMethod(-212998403)
            if (method == null) {
                val nameStart = (nameSeed - 2).toByte()
                method = MethodLookup.loadMethod(
                    View.combineMeasuredStates(0, 0) + 106,
                    6 - View.resolveSizeAndState(0, 0, 0),
                    (53785 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                    1294041955,
                    false,
                    decodeName(nameStart, nameStart.toInt(), (nameStart.toInt() or 0x12).toByte().toInt()),
                    arrayOf<Class<*>?>(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                )
            }
            (method as Method).invoke(null, mixed, offset, key) as Char
        } catch (e: Throwable) {
            // Reflection wraps thrown errors in InvocationTargetException, so its cause is
            // rethrown to expose the underlying exception. The same pattern follows every invoke
            // here.
            throw e.cause ?: e
        }
        chars[position] = decoded
        // Nothing else in this loop changes state.index. The loop therefore relies on this call,
        // which receives state as both arguments, to advance it; without that the loop would not
        // end.
        try {
            var method: Any? = MethodLookup.cachedMethod(1863778244)
            if (method == null) {
                method = MethodLookup.loadMethod(
                    TextUtils.getTrimmedLength("") + 60,
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                    (43248 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The first four chars act only as key material, so they are left out of the returned string.
    out[0] = String(chars, 4, chars.size - 4)
}

// Decrypts pairs of chars in 16 rounds whose round function is loaded by reflection
private fun decryptPairs(length: Int, data: CharArray, out: Array<Any?>) {
    // The loop reads data[position + 1], so data is expected to hold an even number of chars,
    // taken in pairs.
    val counter = CounterHolder()
    val result = CharArray(data.size)
    counter.position = 0
    val pair = CharArray(2)
    while (counter.position < data.size) {
        pair[0] = data[counter.position]
        pair[1] = data[counter.position + 1]
        // The sum starts at 58224 and drops by 40503 each round, as an Int. After the 16 rounds it
        // has reached 58224 - 648048 = -589824.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val right = pair[1]
            val left = pair[0]
            // The key term takes the low 16 bits of the key char XORed with the mask, via
            // toInt().toChar(). The left char, shifted left by 4, is added to that term, and the
            // result is XORed with left + sum.
            val mixedLeft = (left.code + sum) xor
                ((left.code shl 4) + (secondCharKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedLeft = left.code ushr 5
            val leftSalt = secondCharSalt
            // The new right char is computed from the old right char, the mixed and shifted left
            // values and the salt. The next half-round then uses this updated right char.
            pair[1] = try {
                var method: Any? = MethodLookup.cachedMethod(-1840227751)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val nameStart = (nameSeed - 2).toByte()
                    method = MethodLookup.loadMethod(
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 391,
                        android.os.Process.getGidForName("") + 11,
                        ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 52783).toChar(),
                        742145991,
                        false,
                        decodeName(nameStart, nameStart.toInt(), (nameStart.toInt() + 1).toByte().toInt()),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, leftSalt.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val updatedRight = pair[1]
            val oldLeft = pair[0]
            val mixedRight = (updatedRight.code + sum) xor
                ((updatedRight.code shl 4) + (firstCharKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val shiftedRight = updatedRight.code ushr 5
            val rightSalt = firstCharSalt
            pair[0] = try {
                // This uses the same cache id, name and parameter types as the call above, so both
                // halves of the round invoke one method. Only the expressions passed to loadMethod
                // differ.
                var method: Any? = MethodLookup.cachedMethod(-1840227751)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val nameStart = (nameSeed - 2).toByte()
                    method = MethodLookup.loadMethod(
                        392 - View.MeasureSpec.getSize(0),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 10,
                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 52783).toChar(),
                        742145991,
                        false,
                        decodeName(nameStart, nameStart.toInt(), (nameStart.toInt() + 1).toByte().toInt()),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, oldLeft.code, mixedRight, shiftedRight, rightSalt.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            sum -= 40503
            round++
        }
        // Each finished pair is stored back at the same positions it was read from, so result has
        // the same size as data.
        result[counter.position] = pair[0]
        result[counter.position + 1] = pair[1]
        // Nothing else in the outer loop changes counter.position. The loop depends on this call,
        // which receives counter twice, to move to the next pair.
        try {
            var method: Any? = MethodLookup.cachedMethod(874239138)
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val nameStart = (nameSeed - 2).toByte()
                method = MethodLookup.loadMethod(
                    408 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    7 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    -1971867332,
                    false,
                    decodeName(nameStart, nameStart.toInt(), nameStart.toInt()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // length may be shorter than data.size, which trims the decrypted chars. It must not exceed
    // the size of result.
    out[0] = String(result, 0, length)
}

// Rebuilds a method name from nameBytes, one byte per char
private fun decodeName(start: Byte, count: Int, base: Int): String {
    // With start, count and base all 0, length is 1 - 0 = 1 and value is 121. The loop stores that
    // single byte and returns before reading source at all.
    var index = 4 - start * 4
    var value = 121 - base * 3
    val length = 1 - count * 4
    val source = nameBytes
    val decoded = ByteArray(length)
    var position = 0
    // Each byte after the first is the previous value minus the next source byte. A negative count
    // lengthens the name by four bytes per unit.
    while (true) {
        val next = position + 1
        decoded[position] = value.toByte()
        if (next == length) {
            return String(decoded, Charsets.ISO_8859_1)
        }
        val delta = source[index]
        index++
        position = next
        value = -delta + value
    }
}

// Method to request MediaScannerConnection to scan the specified file
fun scanShareFile(context: Context, outputFile: File) {
    // Passing null as the MIME types lets the scanner infer the type from the path. The completion
    // callback ignores both the path and the uri it receives.
    MediaScannerConnection.scanFile(
        context,
        arrayOf(outputFile.toString()),
        null
    ) { _, _ ->
    }
}
