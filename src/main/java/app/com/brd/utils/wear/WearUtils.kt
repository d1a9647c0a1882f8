/*
 * Builds a Wearable Data Layer item holding an auth token, the encrypted device id, an optional
 * HMAC and an extra string, and sends it to the paired watch. The item path and every data-map key
 * are produced at runtime by the private decode helpers rather than written as literals. Each
 * helper writes its String into slot 0 of a one-slot array, and the caller casts and interns it.
 * The helpers map characters through static methods fetched reflectively via MethodLookup, and
 * unwrap turns reflective failures back into the exceptions they wrap. Their output depends on the
 * object's private fields (mixKey, charTable, seedValue, the two flags and the byte table).
 */
package app.com.brd.utils.wear

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.veldarex.network.utils.decrypt
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.data.api.helper.DeviceInfoProvider
import com.veldarex.shared.extensions.tohMacSha256
import java.lang.reflect.Method
import app.reflect.CharPermuter
import app.reflect.IntPair
import reflect.MethodLookup

object WearUtils {
    var WATCH_UUID = ""

    /**
     * Results arrive asynchronously: the function returns once the put is queued, and onSuccess or
     * onError runs later from the Task listeners; both default to doing nothing.
     */
    fun sendTokenToWatch(
        context: Context,
        token: String,
        hmacKey: String? = null,
        extra: String? = null,
        onError: (String) -> Unit = {},
        onSuccess: (DataItem) -> Unit = {}
    ) {
        val dataClient = Wearable.getDataClient(context)

        // The request path comes from decodeMixedToString; the run block passes a fresh one-slot
        // array, and the decoded String in slot 0 is cast and interned before
        // PutDataMapRequest.create uses it.
        val putDataMapReq = run {
            val i = 127 - View.MeasureSpec.getMode(0)
            val value = arrayOfNulls<Any>(1)
            decodeMixedToString(
                i,
                null,
                emptyByteTable,
                null,
                value
            )
            PutDataMapRequest.create((value[0] as java.lang.String).intern())
        }

        // An empty token leaves its key out of the map, while the HMAC and extra keys below are
        // always written, falling back to an empty string.
        if (token.isNotEmpty()) {
            putDataMapReq.dataMap.putString(
                run {
                    val i = 127 + (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    val value = arrayOfNulls<Any>(1)
                    decodeMixedToString(
                        i,
                        null,
                        emptyByteTable,
                        null,
                        value
                    )
                    (value[0] as java.lang.String).intern()
                },
                token
            )
        }

        // The device id is stored only in its encrypt() form, under its own decoded key.
        putDataMapReq.dataMap.putString(
            run {
                val i = 127 - Color.green(0)
                val value = arrayOfNulls<Any>(1)
                decodeMixedToString(
                    i,
                    null,
                    emptyByteTable,
                    null,
                    value
                )
                (value[0] as java.lang.String).intern()
            },
            DeviceInfoProvider.deviceInfo.deviceId.encrypt()
        )

        // The HMAC-SHA256 input is the plain device id followed by token.decrypt(), keyed by
        // hmacKey; with no key hmac stays null and an empty string is stored, so the receiver sees
        // an empty value rather than a missing key.
        val hmac = hmacKey?.let {
            (DeviceInfoProvider.deviceInfo.deviceId + token.decrypt()).tohMacSha256(it)
        }

        putDataMapReq.dataMap.putString(
            run {
                val i = 126 - ImageFormat.getBitsPerPixel(0)
                val value = arrayOfNulls<Any>(1)
                decodeMixedToString(
                    i,
                    null,
                    emptyByteTable,
                    null,
                    value
                )
                (value[0] as java.lang.String).intern()
            },
            hmac ?: ""
        )

        // This key is the only one produced by decodeCharsToString, with an empty char array as
        // its input.
        putDataMapReq.dataMap.putString(
            run {
                val i = -1 - TextUtils.lastIndexOf(
                    "",
                    '0',
                    0,
                    0
                )
                val value = arrayOfNulls<Any>(1)
                decodeCharsToString(
                    i,
                    charArrayOf(),
                    value
                )
                (value[0] as java.lang.String).intern()
            },
            extra ?: ""
        )

        // asPutDataRequest turns the map built above into the request; the success listener gets
        // the stored DataItem, and the failure listener passes the exception's localized message,
        // or an empty string when there is none.
        dataClient.putDataItem(putDataMapReq.asPutDataRequest())
            .addOnSuccessListener { dataItem: DataItem ->
                onSuccess(dataItem)
                // The decoded strings are computed but not used
                decodeCharsToString(
                    ExpandableListView.getPackedPositionChild(0L) + 1,
                    charArrayOf(),
                    arrayOfNulls(1)
                )
                decodeMixedToString(
                    127 - TextUtils.getCapsMode("", 0, 0),
                    null,
                    emptyByteTable,
                    null,
                    arrayOfNulls(1)
                )
            }
            .addOnFailureListener { e: Exception ->
                onError(e.localizedMessage ?: "")
                // The decoded strings are computed but not used
                decodeCharsToString(
                    View.resolveSizeAndState(0, 0, 0),
                    charArrayOf(),
                    arrayOfNulls(1)
                )
                decodeCharsToString(
                    View.MeasureSpec.getSize(0),
                    charArrayOf(),
                    arrayOfNulls(1)
                )
            }
    }

    // Rethrows the underlying cause of a failed reflective call
    private inline fun <T> unwrap(block: () -> T): T {
        try {
            return block()
        } catch (t: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in an InvocationTargetException,
            // so rethrowing the cause lets callers see the real exception; a throwable with no
            // cause, such as a failed cast of the result, is rethrown unchanged.
            throw t.cause ?: t
        }
    }

    // Decodes an obfuscated string from chars using reflectively resolved helpers
    private fun decodeCharsToString(i: Int, transform: CharArray, result: Array<Any?>) {
        // CharPermuter holds the loop state; its index and offset fields are read here and also by
        // the second reflective call, which receives the same object as both arguments.
        val task = CharPermuter()
        // The permute seed is mixKey xor a fixed constant, so any change to mixKey changes every
        // string this function yields; i and the transform array are passed through as given.
        val permutedArray = CharPermuter.permute(mixKey xor 0xda446ec43d8e9a58UL.toLong(), transform, i)
        // The first four chars of the permuted array act as a key block: decoding starts at
        // position 4, offset counts from 0 at that position, and the key char for position p is
        // the one at p % 4, so position 9 uses the key char at 1 with offset 5.
        task.index = 4
        while (task.index < permutedArray.size) {
            task.offset = task.index - 4
            val originalValue = permutedArray[task.index].code
            val keyValue = permutedArray[task.index % 4].code

            // Each char is replaced by the Char returned from a static method that takes three
            // longs: the char xored with its key char, the offset, and mixKey.
            permutedArray[task.index] = unwrap {
                ((MethodLookup.cached(-212998403) ?: MethodLookup.resolve(
                    106 + (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    5 + SystemClock.currentThreadTimeMillis().compareTo(
                        -1L
                    ),
                    (53785 - ((android.os.Process.getThreadPriority(
                        0
                    ) + 20) shr 6)).toChar(),
                    1294041955,
                    false,
                    decodeTableText(
                        byteArrayOf().size.toByte(),
                        byteArrayOf().size.toByte(),
                        byteArrayOf().size.toShort()
                    ),
                    arrayOf(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                )) as Method).invoke(
                    null,
                    (originalValue xor keyValue).toLong(),
                    task.offset.toLong(),
                    mixKey
                ) as Char
            }
            // Nothing else in this loop changes task.index, so the loop ends only when this call
            // moves the index forward.
            unwrap {
                ((MethodLookup.cached(1863778244) ?: MethodLookup.resolve(
                    59 - android.os.Process.getGidForName(""),
                    6 - TextUtils.indexOf("", "", 0, 0),
                    (43250 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf(Any::class.java, Any::class.java)
                )) as Method).invoke(
                    null,
                    task,
                    task
                )
            }
        }
        // The key block is left out of the result: a permuted array of 10 chars gives the six
        // chars at positions 4 to 9, and fewer than four chars makes the range invalid, so the
        // String constructor throws.
        result[0] = String(permutedArray, 4, permutedArray.size - 4)
    }

    // Decodes an obfuscated string from the char table using reflectively resolved helpers
    private fun decodeMixedToString(
        i: Int,
        tmp: IntArray?,
        decode: ByteArray,
        transform1: CharArray?,
        result: Array<Any?>
    ) {
        // IntPair carries index and length so that the reflective step call can advance the loop
        // counter; the tmp branch advances it directly instead.
        val loopVariables = IntPair()
        var updatedTransform = charTable

        // Each char of charTable is mapped through a resolved int-to-Char method into a new array,
        // leaving the field itself untouched; every branch below indexes into this mapped copy.
        val decodedTransform = CharArray(updatedTransform.size)
        var index = 0
        while (index < decodedTransform.size) {
            val originalChar = updatedTransform[index]

            val processedChar = unwrap {
                ((MethodLookup.cached(884647761) ?: MethodLookup.resolve(
                    48 - Color.argb(0, 0, 0, 0),
                    6 + TextUtils.indexOf("", "", 0, 0),
                    View.MeasureSpec.getSize(0).toChar(),
                    -1965636913,
                    false,
                    "",
                    arrayOf(Int::class.javaPrimitiveType)
                )) as Method).invoke(
                    null,
                    originalChar.code
                ) as Char
            }

            decodedTransform[index] = processedChar

            index++
        }
        updatedTransform = decodedTransform

        val shiftingValue = seedValue

        // shiftOffset is derived from seedValue alone by a resolved int-to-Int method and is
        // subtracted from every output char.
        val shiftOffset = unwrap {
            ((MethodLookup.cached(-527748713) ?: MethodLookup.resolve(
                535 - TextUtils.getOffsetBefore("", 0),
                4 + TextUtils.lastIndexOf("", '0'),
                Color.argb(0, 0, 0, 0).toChar(),
                1592218633,
                false,
                decodeTableText(
                    byteArrayOf().size.toByte(),
                    (0x2d or byteArrayOf().size).toByte(),
                    byteArrayOf().size.toShort()
                ),
                arrayOf(Int::class.javaPrimitiveType)
            )) as Method).invoke(
                null,
                shiftingValue
            ) as Int
        }

        // indexed selects the byte-table path at the end; otherwise fastPath chooses the char
        // source transform1 over the int source tmp. With the initial flag values the byte-table
        // path runs, so the null transform1 and tmp passed by the callers are not dereferenced.
        if (!indexed) {
            if (fastPath) {
                loopVariables.length = transform1!!.size
                val decoded = CharArray(loopVariables.length)
                loopVariables.index = 0
                while (loopVariables.index < loopVariables.length) {
                    // Sources are read back to front, and each value minus i indexes the mapped
                    // table: with length 3 and i 2, output 0 uses source element 2, and if that is
                    // 10 the char at table position 8, minus shiftOffset, is written.
                    decoded[loopVariables.index] = (updatedTransform[transform1[loopVariables.length - 1
                            - loopVariables.index].code - i].code - shiftOffset).toChar()
                    // As in decodeCharsToString, the index moves only through this reflective
                    // call, which gets loopVariables as both arguments.
                    unwrap {
                        ((MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                            KeyEvent.normalizeMetaState(0) + 296,
                            View.getDefaultSize(0, 0) + 6,
                            View.MeasureSpec.getSize(0).toChar(),
                            2069550276,
                            false,
                            decodeTableText(
                                byteArrayOf().size.toByte(),
                                (0x31 or byteArrayOf().size).toByte(),
                                byteArrayOf().size.toShort()
                            ),
                            arrayOf(Any::class.java, Any::class.java)
                        )) as Method).invoke(null, loopVariables, loopVariables)
                    }
                }
                result[0] = String(decoded)
                return
            }
            // tmp must be non-null here, and unlike the other two loops this one advances its
            // counter itself.
            loopVariables.length = tmp!!.size
            val decoded = CharArray(loopVariables.length)
            loopVariables.index = 0
            while (loopVariables.index < loopVariables.length) {
                decoded[loopVariables.index] = (updatedTransform[tmp[loopVariables.length - 1
                        - loopVariables.index] - i].code - shiftOffset).toChar()
                loopVariables.index = loopVariables.index + 1
            }
            result[0] = String(decoded)
            return
        }

        loopVariables.length = decode.size
        val decoded = CharArray(loopVariables.length)
        loopVariables.index = 0
        while (loopVariables.index < loopVariables.length) {
            // Here the byte is added to i rather than subtracted, so a byte of 5 with i 127 reads
            // table position 132; a sum outside the mapped table throws
            // ArrayIndexOutOfBoundsException.
            decoded[loopVariables.index] = (updatedTransform[decode[loopVariables.length - 1 - loopVariables.index]
                    + i].code - shiftOffset).toChar()
            unwrap {
                ((MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                    297 + ImageFormat.getBitsPerPixel(
                        0
                    ),
                    7 + TextUtils.indexOf(
                        "",
                        '0',
                        0
                    ),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    2069550276,
                    false,
                    decodeTableText(
                        byteArrayOf().size.toByte(),
                        (0x31 or byteArrayOf().size).toByte(),
                        byteArrayOf().size.toShort()
                    ),
                    arrayOf(Any::class.java, Any::class.java)
                )) as Method).invoke(null, loopVariables, loopVariables)
            }
        }
        result[0] = String(decoded)
    }

    private val constantValue = 184
    /**
     * mixKey is used twice by decodeCharsToString: in the permute seed and as the third argument
     * of each per-char call.
     */
    private var mixKey = -1625007349095940816L
    private var charTable = CharArray(0 shr 1)
    /**
     * seedValue is the only input to shiftOffset, so every char from decodeMixedToString shifts
     * with it.
     */
    private var seedValue = 2083946307

    /**
     * fastPath is consulted only when indexed is false.
     */
    private var fastPath = true
    private var indexed = true
    /**
     * 184 % 23 is 0 and 0 shr 3 is 0, so this table is created with no entries.
     */
    private val emptyByteTable = ByteArray(constantValue % 23 shr 3)

    // Builds a method name from the byte table
    private fun decodeTableText(b: Byte, w: Byte, ib: Short): String {
        // With ib 0 the buffer holds one byte and last is 0, so the loop writes y once and returns
        // before reading the table; each unit of negative ib adds three bytes, and each later byte
        // is y reduced by the next table entry, starting at index 4 - 3b.
        val t = 3 * ib
        var t2 = 3 - b * 3
        var y = w + 67
        val table = emptyByteTable
        val bytes = ByteArray(1 - t)
        val last = 0 - t
        var pos = 0
        while (true) {
            // Each byte keeps only the low 8 bits of y, and ISO-8859-1 maps every byte to one
            // char, so the string is as long as the buffer.
            bytes[pos] = y.toByte()
            t2++
            if (pos == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            pos++
            y += -table[t2]
        }
    }
}
