/*
 * Builds explicit launch intents for three feature screens, each carrying a product name and other
 * string extras whose keys and values are recovered at runtime by two private string decoders.
 * Both decoders call helper methods found by reflection through MethodLookup, named by methodName
 * and wrapped in rethrowingCause so the real failure surfaces. The three product-name constants
 * are decoded when the object is first initialized, so a decoder failure appears on the first
 * access to Peekaboo. getData builds the shared bundle, and the car-finance path adds either one
 * string extra or the user's session details.
 */
package com.veldarex.shared.utils.peekaboo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.FragmentActivity
import com.sylelia.connect.deals.MainActivity
import com.veldarex.shared.data.api.helper.UserSession
import java.lang.reflect.Method
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Holds no per-call state; the private key fields below feed both decoders, and only the three
 * launch functions are public.
 */
object Peekaboo {
    /**
     * Passed as the start byte to methodName for the same-column lookup in the table decoder.
     */
    private const val keyShift: Int = 20
    /**
     * Source of the key schedule for the int-pair decoder; each entry is passed through a
     * reflected helper before use.
     */
    private var intKeys = intArrayOf()
    private var charKeys = charArrayOf()
    /**
     * Fed through a reflected helper to produce the side length of the square table in the
     * char-table decoder.
     */
    private var charKey = '\u0cf0'
    /**
     * Step values that methodName adds between successive name bytes.
     */
    private val keyBytes = byteArrayOf()
    /**
     * Kotlin initializes properties in declaration order, so these constants are decoded only
     * after the key fields above have been assigned; moving them higher would decode with unset
     * keys.
     */
    private val DEALS = ((Process.myTid() shr 22) + 5).keyDecode(intArrayOf())
    private val LOCATOR = (AndroidCharacter.getMirror('0').code - 41).keyDecode(intArrayOf())
    private val CAR_FINANCE =
        (10 - (ViewConfiguration.getScrollBarSize() shr 8)).keyDecode((KeyEvent.keyCodeFromString("") + 66).toByte(), charArrayOf())

    /**
     * Every key and value except productName and the final empty string is decoded on each call,
     * so each bundle costs several reflective decodes.
     */
    private fun getData(productName: String): Bundle {
        val bundle = Bundle()
        bundle.putString(
            (5 - (ViewConfiguration.getTouchSlop() shr 8)).keyDecode((Color.red(0) + 5).toByte(), charArrayOf()),
            (ExpandableListView.getPackedPositionType(0L) + 11).keyDecode((View.resolveSize(0, 0) + 12).toByte(), charArrayOf())
        )
        bundle.putString(
            (11 - (ViewConfiguration.getFadingEdgeLength() shr 16)).keyDecode((36 - View.MeasureSpec.getSize(0)).toByte(), charArrayOf()),
            (11 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).keyDecode(intArrayOf())
        )
        bundle.putString(
            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 5).keyDecode(((ViewConfiguration.getDoubleTapTimeout() shr 16) + 118).toByte(), charArrayOf()),
            (11 - Color.argb(0, 0, 0, 0)).keyDecode((((Process.getThreadPriority(0) + 20) shr 6) + 12).toByte(), charArrayOf())
        )
        bundle.putString(
            (7 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).keyDecode((124 - sign(PointF.length(0f, 0f))).toByte(), charArrayOf()),
            (8 - (ViewConfiguration.getWindowTouchSlop() shr 8)).keyDecode((99 - TextUtils.lastIndexOf("", '0')).toByte(), charArrayOf())
        )
        // The product name passed by the caller goes under this decoded key; the three public
        // entry points pass one of the decoded constants above.
        bundle.putString((3 - TextUtils.lastIndexOf("", '0')).keyDecode(intArrayOf(526286636, -1609360579)), productName)
        // The value stored here is always an empty string.
        bundle.putString(((ViewConfiguration.getFadingEdgeLength() shr 16) + 6).keyDecode(intArrayOf()), "")
        return bundle
    }

    /**
     * No new-task flag is set, so the context should be an Activity; starting an activity from
     * other contexts without that flag normally fails on Android.
     */
    fun openDealsAndDiscounts(context: Context){
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtras(getData(DEALS))
        context.startActivity(intent);
    }

    /**
     * Same flow as openDealsAndDiscounts, but it targets the locator screen and tags the bundle
     * with the LOCATOR product name.
     */
    fun branchLocator(context: Context){
        val intent = Intent(context, com.sylelia.connect.locator.MainActivity::class.java)
        intent.putExtras(getData(LOCATOR))
        context.startActivity(intent);
    }

    /**
     * The intent is returned unstarted, so the caller decides when to launch it.
     */
    fun getCarLoanLaunchIntent(context: FragmentActivity, status: Boolean): Intent {
        val intent = Intent(context, com.sylelia.connect.carfinance.MainActivity::class.java)
        intent.putExtras(getData(CAR_FINANCE))
        val bundle = Bundle()
        // When status is true, the method returns after adding one extra, so neither the session
        // bundle nor the extra added at the end is attached.
        if (status) {
            intent.putExtra(
                (21 - SystemClock.elapsedRealtime().compareTo(0L)).keyDecode((Process.getElapsedCpuTime().compareTo(0L) + 21).toByte(), charArrayOf()),
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 5).keyDecode(((ViewConfiguration.getScrollDefaultDelay() shr 16) + 5).toByte(), charArrayOf())
            )
            return intent
        } else {
            // Each session value is read from UserSession at call time, so the intent holds
            // whatever the session contains at that moment.
            bundle.putString((2 - (ViewConfiguration.getEdgeSlop() shr 16)).keyDecode(intArrayOf(-268604613, -891664988)), UserSession.userId)
            bundle.putString((Color.red(0) + 4).keyDecode(intArrayOf(-2066935581, -2065241047)), UserSession.cnic)
            bundle.putString((4 - Color.green(0)).keyDecode((KeyEvent.getDeadChar(0, 0) + 88).toByte(), charArrayOf()), UserSession.loginName)
            bundle.putString(
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 6).keyDecode((KeyEvent.getModifierMetaStateMask().toByte() + 16).toByte(), charArrayOf()),
                UserSession.email
            )
            bundle.putString(
                (((Process.getThreadPriority(0) + 20) shr 6) + 13).keyDecode((10 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte(), charArrayOf()),
                UserSession.mobile
            )
            // The session values travel as one nested Bundle under a single decoded key, not as
            // top-level extras.
            intent.putExtra((ExpandableListView.getPackedPositionGroup(0L) + 4).keyDecode(intArrayOf(-1145419465, 1294871595)), bundle)
        }
        // Reached only when status is false.
        intent.putExtra(
            (((Process.getThreadPriority(0) + 20) shr 6) + 20).keyDecode((ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 22).toByte(), charArrayOf()),
            ((ViewConfiguration.getScrollBarSize() shr 8) + 4).keyDecode((5 - Color.blue(0)).toByte(), charArrayOf())
        )
        return intent
    }

    // Decrypts a string stored as pairs of ints through sixteen Feistel rounds; the receiver is the string length
    private fun Int.keyDecode(encoded: IntArray): String {
        val decoder = IntArrayUtils()
        val cArray = CharArray(4)
        val decoded = CharArray(encoded.size * 2)

        // Each stored key is turned into a sub-key by a reflected single-int helper, looked up
        // from the cache by id and loaded on a miss.
        val storedKeys = intKeys
        val subKeys = IntArray(storedKeys.size)
        for (i in storedKeys.indices) {
            subKeys[i] = rethrowingCause {
                val method = MethodLookup.cached(-642622809) ?: MethodLookup.load(
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 510,
                    3 - TextUtils.indexOf("", "", 0),
                    (37199 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                    1742618425, false, methodName(0, 0, -1), arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, storedKeys[i]) as Int
            }
        }
        // The rounds index keys 0 to 15 and the final step uses keys 16 and 17, so the schedule
        // needs at least 18 entries.
        val keys = IntArray(subKeys.size)
        val currentKeys = intKeys
        val freshKeys = IntArray(currentKeys.size)
        for (i in currentKeys.indices) {
            freshKeys[i] = rethrowingCause {
                val method = MethodLookup.cached(-642622809) ?: MethodLookup.load(
                    511 - sign(PointF.length(0f, 0f)),
                    (Process.myPid() shr 22) + 3,
                    (37198 - TextUtils.getOffsetBefore("", 0)).toChar(),
                    1742618425, false, methodName(0, 0, -1), arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, currentKeys[i]) as Int
            }
        }
        // Only the second transformed array is copied into keys; the first loop supplies just its
        // size.
        System.arraycopy(freshKeys, 0, keys, 0, subKeys.size)

        decoder.index = 0
        // the block index is advanced by the reflected call at the end of each pass
        while (decoder.index < encoded.size) {
            // Each int holds two 16-bit characters; toChar keeps the low 16 bits, so a
            // sign-filling shr is enough for the high half.
            cArray[0] = (encoded[decoder.index] shr 16).toChar()
            cArray[1] = encoded[decoder.index].toChar()
            cArray[2] = (encoded[decoder.index + 1] shr 16).toChar()
            cArray[3] = encoded[decoder.index + 1].toChar()

            // Rebuilds the two 32-bit halves. The low character is below 65536, so the sum equals
            // the original int, e.g. chars 0x0041 and 0x0042 give 0x00410042.
            decoder.left = (cArray[0].code shl 16) + cArray[1].code
            decoder.right = (cArray[2].code shl 16) + cArray[3].code

            // Reorders keys in place before the rounds; the matching call after the block runs on
            // every pass, so each block starts from the same sequence of calls.
            IntArrayUtils.reverseKeys(keys)
            // In each round the left half is whitened with keys[k] and passed through
            // roundFunction; the reflected call returns the next right half while the old right
            // half moves left.
            for (k in 0..15) {
                decoder.left = decoder.left xor keys[k]
                val mixed = IntArrayUtils.roundFunction(decoder.left)
                val result: Int = rethrowingCause {
                    val method = MethodLookup.cached(1115630962) ?: MethodLookup.load(
                        536 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        Color.blue(0) + 3,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        -65845012, false, methodName(0, 1, -1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, decoder, mixed, decoder, decoder) as Int
                }
                decoder.left = decoder.right
                decoder.right = result
            }
            // The loop always ends by swapping halves, so this extra swap undoes the last one
            // before the output whitening with keys 16 and 17.
            val temp = decoder.left
            decoder.left = decoder.right
            decoder.right = temp
            decoder.right = decoder.right xor keys[16]
            decoder.left = decoder.left xor keys[17]
            // ushr keeps the top 16 bits free of sign fill, so negative halves split into the
            // correct characters.
            cArray[0] = (decoder.left ushr 16).toChar()
            cArray[1] = decoder.left.toChar()
            cArray[2] = (decoder.right ushr 16).toChar()
            cArray[3] = decoder.right.toChar()

            IntArrayUtils.reverseKeys(keys)
            // Output position is twice the int index because each int yields two characters; the
            // pair at ints 2 and 3 fills slots 4 through 7.
            decoded[decoder.index * 2] = cArray[0]
            decoded[decoder.index * 2 + 1] = cArray[1]
            decoded[decoder.index * 2 + 2] = cArray[2]
            decoded[decoder.index * 2 + 3] = cArray[3]

            // The reflected call advances decoder.index; without it the loop would not end.
            rethrowingCause {
                val method = MethodLookup.cached(-286704317) ?: MethodLookup.load(
                    sign(TypedValue.complexToFraction(0, 0f, 0f)) + 24,
                    Drawable.resolveOpacity(0, 0) + 6,
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10249).toChar(),
                    1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, decoder, decoder)
            }
        }
        // Trims block padding. Length 5 with four ints decodes 8 characters and keeps the first 5;
        // encoded must supply at least length/2 ints, rounded up.
        return String(decoded, 0, this)
    }

    // Decrypts a string whose character pairs were substituted through a square character table;
    // the receiver is the string length and shift is subtracted from unpaired characters
    private fun Int.keyDecode(shift: Byte, encoded: CharArray): String {
        // ParsedFields carries the pair position and the row and column of both characters between
        // the reflected helpers.
        val parser = ParsedFields()
        val storedTable = charKeys
        // Each table entry passes through a reflected helper. Indexes are row times tableSize plus
        // column, so the table needs at least tableSize squared entries.
        val table = CharArray(storedTable.size)
        for (i in storedTable.indices) {
            table[i] = rethrowingCause {
                val method = MethodLookup.cached(1367257159) ?: MethodLookup.load(
                    sign(TypedValue.complexToFloat(0)) + 320,
                    TextUtils.getOffsetBefore("", 0) + 6,
                    (3213 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                    -283978279, false, methodName(0, 0x13, -1), arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, storedTable[i].code) as Char
            }
        }
        val tableSize = rethrowingCause {
            val method = MethodLookup.cached(1367257159) ?: MethodLookup.load(
                320 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                5 - Process.getGidForName(""),
                (3214 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                -283978279, false, methodName(0, 0x13, -1), arrayOf<Class<*>>(Int::class.java)
            )
            (method as Method).invoke(null, charKey.code) as Char
        }.code
        // The output is sized by the receiver, not by encoded, so encoded must hold at least that
        // many characters.
        val decoded = CharArray(this)

        val end: Int
        // An odd length leaves a final unpaired character that is only shifted. For length 5,
        // index 4 is shifted and pairs 0-1 and 2-3 go through the table.
        if (this % 2 != 0) {
            end = this - 1
            decoded[end] = (encoded[end].code - shift).toChar()
        } else {
            end = this
        }

        // Lengths 0 and 1 give end 0 or below, so no pairs are read.
        if (end > 1) {
            parser.pos = 0
            while (parser.pos < end) {
                parser.charA = encoded[parser.pos]
                parser.charB = encoded[parser.pos + 1]

                // A doubled character is not looked up in the table; both copies are simply
                // shifted back.
                if (parser.charA == parser.charB) {
                    decoded[parser.pos] = (parser.charA.code - shift).toChar()
                    decoded[parser.pos + 1] = (parser.charB.code - shift).toChar()
                } else {
                    // Besides returning a column, this call must leave the parser's row and column
                    // fields set for the current pair, because every branch below reads them.
                    val column: Int = rethrowingCause {
                        val method = MethodLookup.cached(-171403031) ?: MethodLookup.load(
                            -16777104 - Color.rgb(0, 0, 0),
                            5 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            1269103991, false, methodName(0, 0x11, -1),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java
                            )
                        )
                        (method as Method).invoke(
                            null, parser, parser, tableSize, parser, parser, tableSize, parser,
                            parser, tableSize, parser, parser, tableSize, parser
                        ) as Int
                    }

                    // The first index in this branch comes from another reflected helper, while
                    // the second is computed directly in row-major order.
                    if (column == parser.secondColumn) {
                        val firstIndex: Int = rethrowingCause {
                            val method = MethodLookup.cached(-269196218) ?: MethodLookup.load(
                                Color.argb(0, 0, 0, 0) + 302,
                                sign(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 6,
                                (17106 - View.resolveSize(0, 0)).toChar(),
                                1368916440, false, methodName(0, keyShift.toByte(), -1),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                )
                            )
                            (method as Method).invoke(
                                null, parser, parser, tableSize, tableSize, parser, parser, tableSize,
                                tableSize, parser, tableSize, parser
                            ) as Int
                        }
                        // Row-major index: row 2, column 3 in a 5-wide table gives 13.
                        val secondIndex = parser.secondRow * tableSize + parser.secondColumn
                        decoded[parser.pos] = table[firstIndex]
                        decoded[parser.pos + 1] = table[secondIndex]
                    } else if (parser.firstRow == parser.secondRow) {
                        // Adding tableSize before subtracting keeps the value non-negative: in a
                        // 5-wide table, column 0 becomes (0 + 5 - 1) % 5 = 4.
                        parser.firstColumn = (parser.firstColumn + tableSize - 1) % tableSize
                        parser.secondColumn = (parser.secondColumn + tableSize - 1) % tableSize
                        val firstIndex = parser.firstRow * tableSize + parser.firstColumn
                        val secondIndex = parser.secondRow * tableSize + parser.secondColumn
                        decoded[parser.pos] = table[firstIndex]
                        decoded[parser.pos + 1] = table[secondIndex]
                    } else {
                        // Otherwise the two characters swap columns and keep their rows. First
                        // (1,3) and second (4,0) in a 5-wide table give indexes 5 and 23.
                        val firstIndex = parser.firstRow * tableSize + parser.secondColumn
                        val secondIndex = parser.secondRow * tableSize + parser.firstColumn
                        decoded[parser.pos] = table[firstIndex]
                        decoded[parser.pos + 1] = table[secondIndex]
                    }
                }

                // Moves two characters forward; end is even, so pos never reads past the last
                // pair.
                parser.pos += 2
            }
        }

        // Applied after the table pass to every character, including shifted and unpaired ones, so
        // the XOR runs last.
        for (i in 0 until this) {
            decoded[i] = (decoded[i].code xor 0x359a).toChar()
        }
        return String(decoded)
    }

    // Builds the name of a reflected helper method from the key bytes
    private fun methodName(offset: Byte, start: Byte, position: Short): String {
        // With offset 0, last is 0 and the name has one byte. Negative offsets give 1 - 2*offset
        // bytes.
        val last = 0 - offset * 2
        val bytes = keyBytes
        var value = start + 100
        var index = position + 4
        val name = ByteArray(1 - offset * 2)
        var i = 0
        // Writes a byte, then adds the next step value. index is incremented before it is read, so
        // the first step comes from keyBytes[position + 5]; with position -1 that is index 4.
        while (true) {
            name[i] = value.toByte()
            index++
            if (i == last) break
            i++
            value += bytes[index]
        }
        // Masking with 0xFF maps each byte to a character from 0 to 255 instead of a negative
        // value; start 0 with offset 0 yields one character with code 100.
        return String(CharArray(name.size) { (name[it].toInt() and 0xFF).toChar() })
    }

    // Reflective calls report failures wrapped; rethrow the underlying cause where there is one
    private inline fun <T> rethrowingCause(block: () -> T): T =
        try {
            // Covers the lookup, the cast and the invoke, so a failure in any of them goes through
            // the catch below.
            block()
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
            // the cause is rethrown, and any throwable without a cause is rethrown as is.
            throw e.cause ?: e
        }

    /**
     * Maps a float to -1, 0 or 1. NaN fails both tests and gives -1.
     */
    private fun sign(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

    private fun sign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
}
