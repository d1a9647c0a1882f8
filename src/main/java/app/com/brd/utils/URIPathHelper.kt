/*
 * Resolves an Android content or document Uri to a path string. getPath first checks whether the
 * Uri is a DocumentsContract document, then compares its scheme, authority or document-id prefix
 * with strings built at run time by decryptWithTables and decryptChars. For content queries it
 * delegates to getDataColumn, which reads one column from the first row of a ContentResolver
 * query. The helpers, counters and tables all live in the companion object, so every URIPathHelper
 * instance shares them, and the public methods update creationFlag and boundaryFlag as they run.
 * The string routines return their result in a one-element array, which callers read and cast to
 * String.
 */
package app.com.brd.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import app.reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.PositionHolder

/**
 * Holds no instance state of its own; its methods work on the companion's shared fields.
 */
class URIPathHelper {

    companion object {
        /**
         * Passed with i2 to the index lookup in decryptWithTables; XORed with the shared constant,
         * it also offsets the start index into the tables.
         */
        private var methodCacheSeed: Int = 0
        /**
         * Combined with a fixed constant in decryptChars to form the XOR mask applied to each long
         * returned for a char.
         */
        private var xorKey: Long = 0L
        /**
         * Source bytes for decryptWithTables; when it is non-null, the byte path is taken instead
         * of shortTable.
         */
        private var byteTable: ByteArray? = null
        /**
         * Read by decryptWithTables only when byteTable is null, as 16-bit entries XORed with the
         * shared constant.
         */
        private var shortTable: ShortArray? = null
        /**
         * Passed to the reflective length lookup; XORed with the shared constant, it is also added
         * to a table-derived length.
         */
        private var boundaryKey: Int = 0
        /**
         * Passed to the reflective call that yields the first character in decryptWithTables.
         */
        private var creationKey: Int = 0

        /**
         * Read by decodeString as a sequence of byte deltas; it must be long enough for every
         * cursor position decodeString reaches.
         */
        private val packedBytes: ByteArray = byteArrayOf()
        private val packedLength: Int = 30
        /**
         * counterA and counterB are advanced modulo 128 from each other as the decoders run; apart
         * from their parity selecting branches, their values feed no result.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * Updated modulo 128 by the public methods; in this class their parity only selects
         * branches in getPath, getDataColumn and isDownloadsDocument.
         */
        private var creationFlag: Int = 0
        private var boundaryFlag: Int = 1
        private var baseIndex: Int = 0
        private var flowState: Int = 1

        /**
         * Runs after the property initializers above, so the keys written by initTables are not
         * reset to their declared defaults.
         */
        init {
            initTables()
            val i = baseIndex + 25
            flowState = i % 128
        }

        /**
         * Fills the keys the decoders read; the companion init calls it before any member of the
         * companion can be used.
         */
        private fun initTables() {
            xorKey = -732147271099260024L
            methodCacheSeed = -359121095
            boundaryKey = -1355977459
            creationKey = 1636204993
            byteTable = ByteArray(0)
        }

        /**
         * Turns a char array into a String in two passes, using a PairHolder as a shared cursor.
         * In the first pass, each char code goes to a reflectively invoked method together with
         * the holder. The returned long is masked with xorKey and a constant, and then a second
         * reflective call on the holder runs. In the second pass, each long keeps only its low 16
         * bits as a char. Neither loop increments om.index itself, so both rely on the method
         * under key 2115236661 to advance it. The result goes to os[0].
         */
        private fun decryptChars(methodId: Int, cs: CharArray, os: Array<Any?>) {
            val om = PairHolder()
            om.methodId = methodId
            val length = cs.size
            val ls = LongArray(length)
            om.index = 0
            while (om.index < cs.size) {
                val i1 = counterA + 61
                counterB = i1 % 128
                val idx = om.index
                val c = cs[om.index]
                // The method is looked up by a fixed numeric key; when the lookup returns null, it
                // is built through MethodLookup.create with parameter types Int, Any and Any to
                // match args, and invoked with a null receiver, as a static call.
                val longValue = try {
                    val args = arrayOf<Any?>(c.code, om, om)
                    var o1 = MethodLookup.findCachedMethod(-80743950)
                    if (o1 == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        o1 = MethodLookup.create(
                            elapsedCpuTime.compareTo(0L) + 35,
                            6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (36910 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (o1 as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // unwrap the reflective call's exception
                    throw e.cause ?: e
                }
                // Example: for a returned long L, the stored value is L xor xorKey xor
                // 0x2513b1a0286094e7, and only its low 16 bits reach the output char.
                ls[idx] = longValue xor (xorKey xor 0x2513b1a0286094e7L)
                try {
                    val args2 = arrayOf<Any?>(om, om)
                    var o1 = MethodLookup.findCachedMethod(2115236661)
                    if (o1 == null) {
                        val i4 = 29 - MotionEvent.axisFromString("")
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        o1 = MethodLookup.create(
                            i4,
                            6 - complexToFloat.compareTo(0.0f),
                            convertQuartSecToDecDegrees.compareTo(0.0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (o1 as Method).invoke(null, *args2)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val cs1 = CharArray(length)
            // Resetting the cursor makes the second pass cover the same positions as the first.
            om.index = 0
            val i2 = counterB + 89
            counterA = i2 % 128
            while (om.index < cs.size) {
                // toInt().toChar() keeps the low 16 bits, so a long of 0x10041 becomes the char
                // 'A'.
                cs1[om.index] = ls[om.index].toInt().toChar()
                try {
                    val args3 = arrayOf<Any?>(om, om)
                    var o1 = MethodLookup.findCachedMethod(2115236661)
                    if (o1 == null) {
                        o1 = MethodLookup.create(
                            30 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                            TextUtils.indexOf("", "", 0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (o1 as Method).invoke(null, *args3)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers read this slot and cast it to String.
            os[0] = String(cs1)
        }

        /**
         * Builds a String whose length comes from a reflective call on (i, boundaryKey), or from a
         * table entry when that call returns -1. The first character comes from another reflective
         * call that receives the builder. Each later character is the previous one plus a delta
         * read backwards from the table and adjusted as ((entry + s) xor b). i1 is used only for
         * the first-character call, and i2 positions the table reads. The text, which may be
         * empty, is written to os[0].
         */
        private fun decryptWithTables(i: Int, i1: Int, b: Byte, i2: Int, s: Short, os: Array<Any?>) {
            val om = PositionHolder()
            val builder = StringBuilder()
            val boundary = boundaryKey
            var intValue = try {
                val args = arrayOf<Any?>(i, boundary)
                var o1 = MethodLookup.findCachedMethod(-1536757839)
                if (o1 == null) {
                    val i4 = ExpandableListView.getPackedPositionChild(0L) + 185
                    val i5 = (ViewConfiguration.getTouchSlop() shr 8) + 6
                    val c = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    val b1: Byte = 0
                    val b2 = b1
                    o1 = MethodLookup.create(
                        i4, i5, c, 436898351, false,
                        decodeString(b1.toShort(), b2.toShort(), b2.toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (o1 as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // A ClassCastException from the Int cast has no cause, so it is rethrown as is.
                throw e.cause ?: e
            }
            val i4: Int
            // -1 means the length was not returned directly; i4 = 1 then records that it comes
            // from the table, and later shifts srcIndex by one.
            if (intValue == -1) {
                i4 = 1
            } else {
                val i5 = counterB + 23
                counterA = i5 % 128
                i4 = 0
            }
            if (i4 != 0) {
                val i5 = counterB + 57
                var i6 = i5 % 128
                counterA = i6
                // Each byte of byteTable passes through a reflective call into a fresh array;
                // frame only decides which table branch follows.
                var frame = byteTable
                if (frame != null) {
                    i6 += 47
                    counterB = i6 % 128
                    val length = frame.size
                    val bs = ByteArray(length)
                    for (i8 in 0 until length) {
                        val b1 = frame[i8]
                        val byteValue = try {
                            val args = arrayOf<Any?>(b1.toInt())
                            var o1 = MethodLookup.findCachedMethod(1027704143)
                            if (o1 == null) {
                                val i9 = 344 - Color.argb(0, 0, 0, 0)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                o1 = MethodLookup.create(
                                    i9,
                                    elapsedCpuTime.compareTo(0L) + 5,
                                    Drawable.resolveOpacity(0, 0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            (o1 as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bs[i8] = byteValue
                    }
                    frame = bs
                }
                if (frame != null) {
                    val staticFrame = byteTable
                    val i8 = methodCacheSeed
                    // The reflective call on (i2, methodCacheSeed) picks the byteTable index that
                    // holds the length.
                    val intValue1 = try {
                        val args = arrayOf<Any?>(i2, i8)
                        var o1 = MethodLookup.findCachedMethod(-1536757839)
                        if (o1 == null) {
                            val i9 = 184 - Drawable.resolveOpacity(0, 0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val i10 = 7 - globalActionKeyTimeout.compareTo(0L)
                            val c = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                            val b1: Byte = 0
                            val b2 = b1
                            o1 = MethodLookup.create(
                                i9, i10, c, 436898351, false,
                                decodeString(b1.toShort(), b2.toShort(), b2.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (o1 as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Length = low byte of (entry xor constant) plus the low 32 bits of
                    // (boundaryKey xor constant), truncated to a signed byte, so it lies in
                    // -128..127.
                    intValue = ((staticFrame!![intValue1].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (boundaryKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // Same derivation for the short table: index shifted by the seed offset and
                    // the sum truncated to a short, so the length lies in -32768..32767.
                    intValue = ((shortTable!![i2 + (methodCacheSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (boundaryKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and os[0] then receives an empty string.
            if (intValue > 0) {
                val i5 = counterA + 37
                counterB = i5 % 128
                // Example: with i2 = 10, length 4, a seed offset of 0 and i4 = 0, srcIndex starts
                // at 12, and the loop below reads entries 12, 11 and 10 for characters 2 to 4.
                om.srcIndex = i2 + intValue - 2 + (methodCacheSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + i4
                val creation = creationKey
                val o1 = try {
                    // The call receives the holder, i1, creationKey and the builder; its return
                    // value must be a StringBuilder or the cast throws, and om.outChar is appended
                    // to it.
                    val args3 = arrayOf<Any?>(om, i1, creation, builder)
                    var o2 = MethodLookup.findCachedMethod(1851659315)
                    if (o2 == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val i7 = 143 - globalActionKeyTimeout.compareTo(0L)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val i8 = currentThreadTimeMillis.compareTo(-1L) + 5
                        val c = (28755 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val b1: Byte = 0
                        val b2 = b1
                        o2 = MethodLookup.create(
                            i7, i8, c, -802000467, false,
                            decodeString(b1.toShort(), b2.toShort(), (b2 + 1).toByte().toShort()),
                            arrayOf<Class<*>?>(
                                Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                        )
                    }
                    (o2 as Method).invoke(null, *args3)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (o1 as StringBuilder).append(om.outChar)
                om.prevChar = om.outChar
                // A copy of byteTable with each byte XORed with the constant, of which only the
                // low 8 bits survive toByte; the copy is tested only for null to select the byte
                // path.
                var frame = byteTable
                if (frame != null) {
                    val i7 = counterB + 97
                    counterA = i7 % 128
                    val length = frame.size
                    val bs = ByteArray(length)
                    var i8 = if (i7 % 2 != 0) 1 else 0
                    while (i8 < length) {
                        val i9 = counterB + 69
                        counterA = i9 % 128
                        bs[i8] = (frame[i8].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        i8++
                    }
                    frame = bs
                }
                val i7 = if (frame != null) 1 else 0
                om.pos = 1
                while (om.pos < intValue) {
                    val i8 = counterA + 85
                    counterB = i8 % 128
                    if (i8 % 2 == 0) {
                        val i9 = 14 / 0
                    }
                    if (i7 == 0) {
                        // srcIndex-- reads the current entry, then moves one step down the table.
                        val s1 = (shortTable!![om.srcIndex--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        om.outChar = om.prevChar + ((s1 + s).toShort().toInt() xor b.toInt())
                    } else {
                        // Example: prevChar 'a' (97), an entry of 2 after the XOR, s = 1 and b = 0
                        // give a delta of (2 + 1) xor 0 = 3 and outChar 'd'; the byte cast allows
                        // negative deltas, so characters can also step down.
                        val b1 = (byteTable!![om.srcIndex--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        om.outChar = om.prevChar + ((b1 + s).toByte().toInt() xor b.toInt())
                        val i9 = counterA + 29
                        counterB = i9 % 128
                    }
                    builder.append(om.outChar)
                    // Carrying the previous char makes each delta relative to the character just
                    // emitted.
                    om.prevChar = om.outChar
                    om.pos++
                }
            }
            os[0] = builder.toString()
        }

        /**
         * Produces a string of 2*prefix+1 bytes. The first byte is 2*stride+108, and each later
         * byte adds the packedBytes entry at cursor, which starts at 4 - 4*offset and moves
         * forward one step at a time. Values wrap through toByte and map one-to-one to chars. With
         * prefix 0 the loop returns after one byte without reading packedBytes; with prefix 2 it
         * reads four consecutive entries.
         */
        private fun decodeString(offset: Short, prefix: Short, stride: Short): String {
            var acc = stride * 2 + 108
            var cursor = 4 - offset * 4
            val table = packedBytes
            val length = prefix * 2 + 1
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                out[pos] = acc.toByte()
                if (++pos == length) {
                    // each byte becomes the char with the same unsigned value
                    return String(out, Charsets.ISO_8859_1)
                }
                acc += table[cursor]
                cursor++
            }
        }
    }

    /**
     * Returns a path for uri, or null when no branch matches. Non-document Uris are matched
     * case-insensitively by scheme against two run-time strings: the first sends the Uri to
     * getDataColumn, and the second returns uri.path. Document Uris are tried as external-storage,
     * downloads and media documents, in that order.
     */
    fun getPath(context: Context, uri: Uri): String? {
        var contentUri: Uri? = null
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            val i1 = -63 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val i2 = AndroidCharacter.getMirror('0').code + 827593537
            val b = (1 - SystemClock.elapsedRealtime().compareTo(0L)).toByte()
            val i3 = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 1169510908
            val s = (ViewConfiguration.getLongPressTimeout() shr 16).toShort()
            val os = arrayOfNulls<Any>(1)
            decryptWithTables(i1, i2, b, i3, s, os)
            // equals with ignoreCase returns false for a null scheme, so a Uri without a scheme
            // falls through to the next check.
            if ((os[0] as String).intern().equals(uri.scheme, ignoreCase = true)) {
                val dataColumn = getDataColumn(context, uri, null, null)
                val i4 = creationFlag + 85
                boundaryFlag = i4 % 128
                return dataColumn
            }
            val i4 = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 8162
            val cs = charArrayOf()
            val os1 = arrayOfNulls<Any>(1)
            decryptChars(i4, cs, os1)
            if ((os1[0] as String).intern().equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
        } else {
            val i1 = boundaryFlag + 55
            creationFlag = i1 % 128
            if (i1 % 2 != 0) {
                isExternalStorageDocument(uri)
                throw NullPointerException()
            }
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val i2 = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 64
                val i3 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 827593544
                val b = KeyEvent.keyCodeFromString("").toByte()
                val i4 = -1169510922 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val s = (ViewConfiguration.getLongPressTimeout() shr 16).toShort()
                val os = arrayOfNulls<Any>(1)
                decryptWithTables(i2, i3, b, i4, s, os)
                val separator = (os[0] as String).intern()
                // The decoded separator is compiled as a regular expression, so its characters are
                // read as regex syntax; limit 0 means no limit. split[0] is the storage type.
                val split = Regex(separator).split(docId, 0).toTypedArray()
                val type = split[0]
                val i5 = View.MeasureSpec.getSize(0) - 63
                val i6 = SystemClock.elapsedRealtime().compareTo(0L) + 827593597
                val b1 = TextUtils.indexOf("", "").toByte()
                val i7 = -1169510921 - AudioTrack.getMinVolume().compareTo(0.0f)
                val s3 = KeyEvent.normalizeMetaState(0).toShort()
                val os1 = arrayOfNulls<Any>(1)
                decryptWithTables(i5, i6, b1, i7, s3, os1)
                // Only a type equal, ignoring case, to a second run-time string is resolved; any
                // other type falls through to the final return null.
                if ((os1[0] as String).intern().equals(type, ignoreCase = true)) {
                    val externalStorageDirectory = Environment.getExternalStorageDirectory()
                    // split[1] requires the separator to occur in docId; otherwise the index is
                    // out of range and throws.
                    val rest = split[1]
                    val builder = StringBuilder().append(externalStorageDirectory)
                    val i8 = 29527 - KeyEvent.keyCodeFromString("")
                    val cs = charArrayOf('\uf740')
                    val os2 = arrayOfNulls<Any>(1)
                    decryptChars(i8, cs, os2)
                    // Path = external storage directory, then a string from decryptChars, then the
                    // rest of the document id.
                    return builder.append((os2[0] as String).intern()).append(rest).toString()
                }
            } else {
                if (isDownloadsDocument(uri)) {
                    val id = DocumentsContract.getDocumentId(uri)
                    val i2 = 48029 - Color.alpha(0)
                    val cs = charArrayOf()
                    val os = arrayOfNulls<Any>(1)
                    decryptChars(i2, cs, os)
                    val downloadsUri = Uri.parse((os[0] as String).intern())
                    // A non-numeric document id gives null from toLongOrNull, so getPath returns
                    // null without querying.
                    val idValue = id.toLongOrNull() ?: return null
                    // withAppendedId adds the numeric id as the last path segment of the parsed
                    // base Uri.
                    val documentUri = ContentUris.withAppendedId(downloadsUri, idValue)
                    return getDataColumn(context, documentUri, null, null)
                }
                if (isMediaDocument(uri)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val i2 = (ViewConfiguration.getKeyRepeatDelay() shr 16) - 63
                    val i3 = 827593544 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val b = (ViewConfiguration.getTapTimeout() shr 16).toByte()
                    val i4 = -1169510922 - Drawable.resolveOpacity(0, 0)
                    val s = Color.blue(0).toShort()
                    val os = arrayOfNulls<Any>(1)
                    decryptWithTables(i2, i3, b, i4, s, os)
                    val separator = (os[0] as String).intern()
                    val split = Regex(separator).split(docId, 0).toTypedArray()
                    val type = split[0]
                    val i5 = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 10866
                    val cs = charArrayOf()
                    val os1 = arrayOfNulls<Any>(1)
                    decryptChars(i5, cs, os1)
                    // Media types are compared case-sensitively here, unlike the external-storage
                    // type check; images, video and audio are tried in that order.
                    if ((os1[0] as String).intern() == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else {
                        val i6 = -63 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val i7 = 827593604 - (ViewConfiguration.getTapTimeout() shr 16)
                        val b1 = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toByte()
                        val i8 = TextUtils.getTrimmedLength("") - 1169510914
                        val s3 = (ImageFormat.getBitsPerPixel(0) + 1).toShort()
                        val os2 = arrayOfNulls<Any>(1)
                        decryptWithTables(i6, i7, b1, i8, s3, os2)
                        if ((os2[0] as String).intern() != type) {
                            val i9 = 46853 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val cs1 = charArrayOf()
                            val os3 = arrayOfNulls<Any>(1)
                            decryptChars(i9, cs1, os3)
                            if ((os3[0] as String).intern() == type) {
                                val i10 = boundaryFlag + 77
                                creationFlag = i10 % 128
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                        } else {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                    }
                    // If no type matched, contentUri is still null and getDataColumn returns null
                    // without a query; split[1] is read first either way.
                    val selectionArgs = arrayOf(split[1])
                    val i6 = 9643 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val cs1 = charArrayOf()
                    val os2 = arrayOfNulls<Any>(1)
                    decryptChars(i6, cs1, os2)
                    // The selection string comes from decryptChars, with split[1] bound as its
                    // only argument.
                    return getDataColumn(context, contentUri, (os2[0] as String).intern(), selectionArgs)
                }
            }
        }
        // Reached when no scheme, authority or type branch returned a value.
        return null
    }

    /**
     * Queries uri with a one-column projection and returns that column's value from the first row.
     * It returns null when uri is null, when the query returns null, or when the cursor has no
     * rows. The column name comes from decryptChars both for the projection and for
     * getColumnIndexOrThrow, which throws IllegalArgumentException if the cursor lacks that
     * column.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        val i1 = creationFlag + 125
        boundaryFlag = i1 % 128
        val projection: Array<String?>
        if (i1 % 2 == 0) {
            projection = arrayOfNulls(0)
            val i2 = 51283 - (ViewConfiguration.getLongPressTimeout() + 61)
            val cs = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            decryptChars(i2, cs, os)
            projection[0] = (os[0] as String).intern()
        } else {
            val i2 = (ViewConfiguration.getLongPressTimeout() shr 16) + 51283
            val cs = charArrayOf()
            projection = arrayOfNulls(1)
            val os = arrayOfNulls<Any>(1)
            decryptChars(i2, cs, os)
            projection[0] = (os[0] as String).intern()
        }
        var cursor: Cursor? = null
        var string: String? = null
        try {
            if (uri != null) {
                cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            }
            // moveToFirst returns false on an empty result, which leaves string null.
            if (cursor != null && cursor.moveToFirst()) {
                val i2 = Color.green(0) + 51283
                val cs = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                decryptChars(i2, cs, os)
                string = cursor.getString(cursor.getColumnIndexOrThrow((os[0] as String).intern()))
            }
        } catch (e: Throwable) {
            // On failure, the cursor is closed before the exception is rethrown, so a failed read
            // still releases it.
            if (cursor != null) {
                val i2 = boundaryFlag + 19
                creationFlag = i2 % 128
                cursor.close()
                if (i2 % 2 != 0) {
                    throw NullPointerException()
                }
            }
            throw e
        }
        // Success-path close; together with the catch above, the cursor is closed on both paths.
        cursor?.close()
        return string
    }

    /**
     * True when uri.authority equals a string from decryptWithTables; a null authority compares
     * unequal and gives false.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        val i1 = boundaryFlag + 61
        creationFlag = i1 % 128
        val i3 = -63 - TextUtils.getOffsetAfter("", 0)
        val i4 = 827593586 + TextUtils.lastIndexOf("", '0')
        val b = (ViewConfiguration.getJumpTapTimeout() shr 16).toByte()
        val i5 = TextUtils.indexOf("", "", 0) - 1169510902
        val s = View.combineMeasuredStates(0, 0).toShort()
        val os = arrayOfNulls<Any>(1)
        decryptWithTables(i3, i4, b, i5, s, os)
        val areEqual = (os[0] as String).intern() == uri.authority
        val i6 = creationFlag + 97
        boundaryFlag = i6 % 128
        return areEqual
    }

    /**
     * True when uri.authority equals a string from decryptChars; a null authority gives false.
     */
    fun isDownloadsDocument(uri: Uri): Boolean {
        val i1 = creationFlag + 77
        boundaryFlag = i1 % 128
        val i3 = TextUtils.getTrimmedLength("") + 51673
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        decryptChars(i3, cs, os)
        val areEqual = (os[0] as String).intern() == uri.authority
        val i4 = creationFlag + 115
        boundaryFlag = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
        return areEqual
    }

    /**
     * True when uri.authority equals a string from decryptWithTables built with its own arguments;
     * a null authority gives false.
     */
    fun isMediaDocument(uri: Uri): Boolean {
        val i1 = boundaryFlag + 17
        creationFlag = i1 % 128
        val i3 = -63 - TextUtils.getTrimmedLength("")
        val i4 = 827593586 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
        val b = (-1 - TextUtils.indexOf("", '0')).toByte()
        val i5 = View.combineMeasuredStates(0, 0) - 1169510865
        val s = TextUtils.indexOf("", "", 0, 0).toShort()
        val os = arrayOfNulls<Any>(1)
        decryptWithTables(i3, i4, b, i5, s, os)
        val areEqual = (os[0] as String).intern() == uri.authority
        val i6 = creationFlag + 17
        boundaryFlag = i6 % 128
        return areEqual
    }
}
