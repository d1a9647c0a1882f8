/*
 * Decides whether the device is on an open Wi-Fi network, but only after two runtime permissions
 * are granted; their names are decoded at run time. isOpenNetwork decodes each permission name
 * with decryptSubstitution and checks it with hasPermission. When both are granted, it hands over
 * to isConnectedWifiOpen, which decodes the system service name with decryptPairs and then judges
 * the current connection. Both decoders read keys that initStatics places in the companion, and
 * they call helper methods found through MethodLookup, loading each one when the lookup by id
 * returns null. Most paths also update shared counters in the companion, always modulo 128.
 */
package com.veldarex.shared.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import reflect.CharCursor
import reflect.CharDecodeState
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Has no instance fields, so every instance reads and writes the same companion counters and keys.
 */
class ConnectivityHelper {

    /**
     * Reaches the Wi-Fi check only when both decoded permissions are granted. A failed first check
     * returns before the second name is decoded, and neither failure touches the Wi-Fi manager.
     */
    fun isOpenNetwork(context: Context): Boolean {
        // The key and length for this decode come from platform values run through arithmetic, so
        // the decoded name follows whatever those calls return.
        val firstKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 29).toByte()
        val minVolume = AudioTrack.getMinVolume()
        val firstLength = 36 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        // Single-slot output array: decryptSubstitution stores its result in element 0, and the
        // next line casts it to String.
        val firstPermission = arrayOfNulls<Any>(1)
        decryptSubstitution(firstKey, firstLength, charArrayOf(), firstPermission)
        if (!context.hasPermission((firstPermission[0] as String).intern())) {
            val counter = stateIndex + 15
            stateCreation = counter % 128
            return counter % 2 != 0
        }
        // The sign of the process CPU time (-1, 0 or 1) is added to a fixed base, so this key can
        // only take three values.
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val secondKey =
            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 107).toByte()
        val secondLength = 38 - TextUtils.indexOf("", '0')
        val secondPermission = arrayOfNulls<Any>(1)
        decryptSubstitution(secondKey, secondLength, charArrayOf(), secondPermission)
        // Only with the second permission granted as well does the result come from the connected
        // network itself.
        if (context.hasPermission((secondPermission[0] as String).intern())) {
            return context.isConnectedWifiOpen()
        }
        val counter = stateIndex + 7
        stateCreation = counter % 128
        return counter % 2 != 0
    }

    /**
     * The Boolean is exactly whether ContextCompat reports PERMISSION_GRANTED. A grant writes
     * stateCreation and a denial writes stateIndex, each as a sum modulo 128.
     */
    fun Context.hasPermission(permissionString: String): Boolean {
        if (ContextCompat.checkSelfPermission(this, permissionString) == PackageManager.PERMISSION_GRANTED) {
            val counter = stateIndex + 45
            stateCreation = counter % 128
            return true
        }
        val counter = stateCreation + 51
        stateIndex = counter % 128
        return false
    }

    /**
     * Judges whether the current connection is open. From Android 12 (API S) this comes from
     * WifiInfo's security type. On earlier releases the code finds the scan result with the
     * connected BSSID and searches its capabilities text for decoded markers.
     */
    fun Context.isConnectedWifiOpen(): Boolean {
        val entryCounter = stateCreation + 43
        stateIndex = entryCounter % 128
        val serviceName = arrayOfNulls<Any>(1)
        // Decodes the name passed to getSystemService. Inside decryptPairs, the char argument is
        // XORed into key[0] and the Int argument is added to keyState[2].
        decryptPairs(
            charArrayOf(),
            charArrayOf(),
            (1494 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
            android.os.Process.myTid() shr 22,
            charArrayOf(),
            serviceName,
        )
        // The cast requires the decoded name to select a service whose object is a WifiManager;
        // any other object makes the cast throw ClassCastException.
        val wifiManagerService = this
            .getSystemService((serviceName[0] as String).intern()) as WifiManager

        // check if there is wifi available
        val connectionInfo = wifiManagerService.connectionInfo ?: return false

        // currentSecurityType exists only from API S, hence the version guard; on those releases
        // no scan lookup or marker search is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (connectionInfo.currentSecurityType == WifiInfo.SECURITY_TYPE_OPEN) {
                val counter = stateIndex + 105
                stateCreation = counter % 128
                return true
            }
            return false
        }

        // Without a BSSID no scan entry can be matched, so the connection is not reported as open.
        val bssid = connectionInfo.bssid ?: return false
        // compare connected-wifi attributes with available wifis
        val scanResult = wifiManagerService.scanResults ?: return false
        // Linear search for the first scan result whose BSSID equals the connected one; running
        // out of entries leaves match null and ends the loop.
        val iterator = scanResult.iterator()
        var match: ScanResult? = null
        do {
            if (!iterator.hasNext()) {
                match = null
                break
            }
            val counter = stateCreation + 25
            stateIndex = counter % 128
            if (counter % 2 == 0) {
                iterator.next()
                throw NullPointerException()
            }
            match = iterator.next()
        } while (match!!.BSSID != bssid)
        val connectedWifi = match
        // With no scan entry for the connected access point, its security cannot be inspected, so
        // the answer is false.
        if (connectedWifi == null) {
            val counter = stateCreation + 85
            stateIndex = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }

        // capabilities is the scan result's text summary of its authentication and encryption; the
        // marker decoded here is searched for as a substring.
        val firstMarkerKey = (MotionEvent.axisFromString("") + 106).toByte()
        val firstMarkerLength = 2 - ExpandableListView.getPackedPositionChild(0L)
        val firstMarker = arrayOfNulls<Any>(1)
        decryptSubstitution(firstMarkerKey, firstMarkerLength, charArrayOf(), firstMarker)
        // True comes back only when the first marker and the chosen second marker are both absent.
        // Counter parity picks the second check: one branch searches with ignoreCase = true, the
        // other case-sensitively, and each decodes its marker with its own key and length.
        if (!connectedWifi.capabilities.contains((firstMarker[0] as String).intern())) {
            val counter = stateCreation + 105
            stateIndex = counter % 128
            if (counter % 2 == 0) {
                val secondMarkerKey = (45 / Drawable.resolveOpacity(1, 1)).toByte()
                val secondMarkerLength = 2 shl (ViewConfiguration.getTapTimeout() * 2)
                val secondMarker = arrayOfNulls<Any>(1)
                decryptSubstitution(secondMarkerKey, secondMarkerLength, charArrayOf(), secondMarker)
                if (!connectedWifi.capabilities.contains((secondMarker[0] as String).intern(), true)) {
                    return true
                }
            } else {
                val secondMarkerKey = (Drawable.resolveOpacity(0, 0) + 105).toByte()
                val secondMarkerLength = 3 - (ViewConfiguration.getTapTimeout() shr 16)
                val secondMarker = arrayOfNulls<Any>(1)
                decryptSubstitution(secondMarkerKey, secondMarkerLength, charArrayOf(), secondMarker)
                if (!connectedWifi.capabilities.contains((secondMarker[0] as String).intern())) {
                    return true
                }
            }
        }
        // Reaching this point means a marker was found in capabilities, so the network counts as
        // secured and the result is false.
        val counter = stateCreation + 97
        stateIndex = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return false
    }

    /**
     * Shared by all instances: the branch counters, the decoding keys and grid set by initStatics,
     * and the byte table that buildString walks.
     */
    companion object {

        /**
         * Source bytes that buildString walks; element 2 also seeds every nameByte passed to
         * buildString.
         */
        private val encodedBytes: ByteArray = byteArrayOf()

        private const val seedValue: Int = 204

        /**
         * Counters written only by the two decoders, each as a sum modulo 128.
         */
        private var opCounterA: Int = 0

        private var opCounterB: Int = 1

        /**
         * Written by the permission and Wi-Fi methods as sums modulo 128; the parity of such sums
         * picks branches in isOpenNetwork and isConnectedWifiOpen.
         */
        private var stateCreation: Int = 0

        private var stateIndex: Int = 1

        /**
         * Used only in the companion init block.
         */
        private var stateBoundary: Int = 0

        private var stateAlt: Int = 1

        /**
         * Like longKey and charKeyA, this is XORed with the same 64-bit constant and then mixed
         * into every char that decryptPairs produces.
         */
        private var intKey: Int = 0

        private var longKey: Long = 0

        /**
         * Optional substitution grid. When it is non-null, decryptSubstitution first maps a copy
         * of it char by char through a helper method.
         */
        private var tableChars: CharArray? = null

        /**
         * Passed through the same helper as the grid chars, with the same lookup id, to give the
         * grid width.
         */
        private var charKeyB: Char = '\u0000'

        private var charKeyA: Char = '\u0000'

        /**
         * Runs when the companion is initialized, so the keys and grid are in place before any
         * decode reads them.
         */
        init {
            initStatics()
            val counter = stateBoundary + 85
            stateAlt = counter % 128
        }

        // Decodes an obfuscated string into os[0] using a keystream driven by reflected helper methods.
        private fun decryptPairs(
            otherText: CharArray,
            prefix: CharArray,
            separatorStart: Char,
            separatorLength: Int,
            separator: CharArray,
            os: Array<Any?>,
        ) {
            // Copies otherText into key and separator into keyState so the caller's arrays stay
            // unchanged, then adjusts key[0] and keyState[2] with the two scalar arguments.
            // otherText therefore needs at least one element and separator at least three. For
            // each position, the helpers give a state slot and a key slot, update state through
            // the cursor, and produce a new keyState char. The output char is prefix[i] XORed with
            // the new key char and the three companion keys, so the result has prefix.size chars.
            val cursor = CharCursor()
            val keyLength = otherText.size
            val key = CharArray(keyLength)
            val keyStateLength = separator.size
            val keyState = CharArray(keyStateLength)
            System.arraycopy(otherText, 0, key, 0, keyLength)
            System.arraycopy(separator, 0, keyState, 0, keyStateLength)
            key[0] = (key[0].code xor separatorStart.code).toChar()
            keyState[2] = (keyState[2].code + separatorLength).toChar()
            val length = prefix.size
            val decoded = CharArray(length)
            // cursor.position doubles as the output index, and the helpers receive the cursor
            // itself.
            cursor.position = 0
            val entryCounter = opCounterA + 43
            opCounterB = entryCounter % 128
            while (cursor.position < length) {
                val loopCounter = opCounterA + 7
                opCounterB = loopCounter % 128
                // Each helper is first fetched from MethodLookup by id and built with
                // MethodLookup.load only when absent, so later iterations reuse the same Method.
                val stateSlot = try {
                    val args = arrayOf<Any?>(cursor)
                    var method = MethodLookup.lookup(-616750766)
                    if (method == null) {
                        val classIndex = 362 - Color.green(0)
                        val nameLength = TextUtils.getCapsMode("", 0, 0) + 6
                        val nameKey = (android.os.Process.getGidForName("") + 48928).toChar()
                        val nameByte = (encodedBytes[2] + 1).toByte()
                        val nameShift = nameByte
                        method = MethodLookup.load(
                            classIndex,
                            nameLength,
                            nameKey,
                            1699824844,
                            false,
                            buildString(nameByte.toShort(), nameShift.toInt(), (nameShift.toInt() or 0x38).toByte()),
                            arrayOf<Class<*>?>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the original error, and a throwable without a
                    // cause is rethrown as it is.
                    throw e.cause ?: e
                }
                val keySlot = try {
                    val args = arrayOf<Any?>(cursor)
                    var method = MethodLookup.lookup(-2127209001)
                    if (method == null) {
                        method = MethodLookup.load(
                            Color.alpha(0) + 60,
                            TextUtils.lastIndexOf("", '0') + 7,
                            (ExpandableListView.getPackedPositionGroup(0L) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The index wraps with % 4, so only key[0] to key[3] feed this step, and key must
                // hold at least four chars once prefix is longer than one.
                val mixedKey = key[cursor.position % 4].code * 32718
                val stateChar = keyState[stateSlot]
                // The return value of this helper is ignored; only its arguments, the cursor among
                // them, are handed over.
                try {
                    val args = arrayOf<Any?>(cursor, mixedKey, stateChar.code)
                    var method = MethodLookup.lookup(1900689338)
                    if (method == null) {
                        val classIndex = 374 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val nameLength = android.os.Process.getGidForName("") + 7
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val nameKey = (
                            58976 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                            ).toChar()
                        val nameByte = (encodedBytes[2] + 1).toByte()
                        val nameShift = nameByte
                        method = MethodLookup.load(
                            classIndex,
                            nameLength,
                            nameKey,
                            -819572188,
                            false,
                            buildString(nameByte.toShort(), nameShift.toInt(), nameShift),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            ),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedState = key[keySlot].code * 32718
                val nextStateChar = keyState[stateSlot]
                val nextChar = try {
                    val args = arrayOf<Any?>(mixedState, nextStateChar.code)
                    var method = MethodLookup.lookup(622277679)
                    if (method == null) {
                        val classIndex = TextUtils.getTrimmedLength("") + 448
                        val nameLength = 6 - Drawable.resolveOpacity(0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val nameKey = (
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 59490
                            ).toChar()
                        val bytes = encodedBytes
                        val nameByte = (bytes[2] + 1).toByte()
                        method = MethodLookup.load(
                            classIndex,
                            nameLength,
                            nameKey,
                            -1686416975,
                            false,
                            buildString(nameByte.toShort(), nameByte.toInt(), bytes.size.toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keyState and key are updated before the XOR below, so decoded[i] uses
                // cursor.current instead of the old key char.
                keyState[keySlot] = nextChar
                key[keySlot] = cursor.current
                // Each companion key is XORed with the same 64-bit constant. The int term is cut
                // to 32 bits and the char term to 16 bits before widening back. The final
                // toInt().toChar() keeps only the low 16 bits of the combined value.
                decoded[cursor.position] = (
                    prefix[cursor.position].code.toLong() xor
                        key[keySlot].code.toLong() xor
                        (longKey xor 0x44faa26c9055767dL) xor
                        (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (charKeyA.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                cursor.position++
            }
            // Overwrites os[0] with a String of exactly prefix.size chars.
            os[0] = String(decoded)
        }

        // Decodes an obfuscated string into os[0] by substituting character pairs through a lookup grid.
        private fun decryptSubstitution(
            keyByte: Byte,
            length: Int,
            cs: CharArray,
            os: Array<Any?>,
        ) {
            // Decodes a pair substitution. Input chars are taken two at a time and placed in a
            // grid of width gridWidth over lookupTable, then replaced by one of three rules: same
            // column, same row, or neither. Equal pairs and an odd trailing char are only shifted
            // down by keyByte. Every output char is then XORed with 0x359a.
            val state = CharDecodeState()
            var lookupTable = tableChars
            // tableChars itself is never changed; each call builds a fresh decoded copy when the
            // field is non-null.
            if (lookupTable != null) {
                val tableLength = lookupTable.size
                val decodedTable = CharArray(tableLength)
                for (position in 0 until tableLength) {
                    val counter = opCounterA + 33
                    opCounterB = counter % 128
                    val tableChar = lookupTable[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(tableChar.code)
                        var method = MethodLookup.lookup(1367257159)
                        if (method == null) {
                            val classIndex = 319 - android.os.Process.getGidForName("")
                            val nameLength = 6 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val nameKey = (View.combineMeasuredStates(0, 0) + 3213).toChar()
                            val nameByte = (encodedBytes[2] + 1).toByte()
                            val nameShift = nameByte
                            method = MethodLookup.load(
                                classIndex,
                                nameLength,
                                nameKey,
                                -283978279,
                                false,
                                buildString(nameByte.toShort(), nameShift.toInt(), (nameShift.toInt() or 0x35).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[position] = charValue
                }
                lookupTable = decodedTable
            }
            // Width of the grid that firstRow/secondRow and the column values index into.
            val boundary = charKeyB
            // width of the lookup grid
            val gridWidth = try {
                val args = arrayOf<Any?>(boundary.code)
                var method = MethodLookup.lookup(1367257159)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val classIndex = (
                        if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1
                        ) + 320
                    val nameLength = 6 - View.MeasureSpec.getMode(0)
                    val nameKey = (Color.argb(0, 0, 0, 0) + 3213).toChar()
                    val nameByte = (encodedBytes[2] + 1).toByte()
                    val nameShift = nameByte
                    method = MethodLookup.load(
                        classIndex,
                        nameLength,
                        nameKey,
                        -283978279,
                        false,
                        buildString(nameByte.toShort(), nameShift.toInt(), (nameShift.toInt() or 0x35).toByte()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // For an odd length the last char has no partner, so it is shifted by keyByte alone
            // and pairLimit leaves it out. For example, length 5 gives pairLimit 4: pairs (0,1)
            // and (2,3) go through the grid, and index 4 is set here.
            val pairChars = CharArray(length)
            val pairLimit: Int
            if (length % 2 != 0) {
                pairLimit = length - 1
                pairChars[pairLimit] = (cs[pairLimit].code - keyByte).toChar()
            } else {
                pairLimit = length
            }

            // Pairs are processed only when pairLimit is above 1, so an input of one char skips
            // the grid entirely.
            if (pairLimit > 1) {
                val startCounter = opCounterB + 67
                opCounterA = startCounter % 128
                if (startCounter % 2 != 0) {
                    state.index = 1
                } else {
                    state.index = 0
                }
                while (state.index < pairLimit) {
                    state.first = cs[state.index]
                    state.second = cs[state.index + 1]
                    // It is the same character
                    if (state.first == state.second) {
                        // An equal pair cannot be placed as two grid cells, so both chars are just
                        // shifted. The subtraction wraps through toChar: code 5 minus key 7 gives
                        // 0xFFFE.
                        pairChars[state.index] = (state.first.code - keyByte).toChar()
                        pairChars[state.index + 1] = (state.second.code - keyByte).toChar()
                        val counter = opCounterB + 119
                        opCounterA = counter % 128
                    } else {
                        // The Int result is compared with state.secondColumn to choose among the
                        // three substitution rules below.
                        val firstColumn = try {
                            val args = arrayOf<Any?>(
                                state,
                                state,
                                gridWidth.code,
                                state,
                                state,
                                gridWidth.code,
                                state,
                                state,
                                gridWidth.code,
                                state,
                                state,
                                gridWidth.code,
                                state,
                            )
                            var method = MethodLookup.lookup(-171403031)
                            if (method == null) {
                                val classIndex = KeyEvent.getDeadChar(0, 0) + 112
                                val nameLength = (android.os.Process.myTid() shr 22) + 6
                                val nameKey = TextUtils.indexOf("", "", 0).toChar()
                                val nameByte = (encodedBytes[2] + 1).toByte()
                                val nameShift = nameByte
                                method = MethodLookup.load(
                                    classIndex,
                                    nameLength,
                                    nameKey,
                                    1269103991,
                                    false,
                                    buildString(nameByte.toShort(), nameShift.toInt(), (nameShift.toInt() or 0x33).toByte()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column rule: the first index comes from another helper, and the
                        // second is row * width + column of the second char.
                        if (firstColumn == state.secondColumn) {
                            val counter = opCounterB + 99
                            opCounterA = counter % 128
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state,
                                    state,
                                    gridWidth.code,
                                    gridWidth.code,
                                    state,
                                    state,
                                    gridWidth.code,
                                    gridWidth.code,
                                    state,
                                    gridWidth.code,
                                    state,
                                )
                                var method = MethodLookup.lookup(-269196218)
                                if (method == null) {
                                    val classIndex = 302 - Color.blue(0)
                                    val nameLength = 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                    val nameKey = (TextUtils.getCapsMode("", 0, 0) + 17106).toChar()
                                    val nameByte = (encodedBytes[2] + 1).toByte()
                                    val nameShift = nameByte
                                    method = MethodLookup.load(
                                        classIndex,
                                        nameLength,
                                        nameKey,
                                        1368916440,
                                        false,
                                        buildString(
                                            nameByte.toShort(),
                                            nameShift.toInt(),
                                            (nameShift.toInt() or 0x36).toByte(),
                                        ),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Grid cells are row-major: with width 5, row 2 and column 3 give
                            // index 13.
                            val secondIndex = state.secondRow * gridWidth.code + state.secondColumn
                            pairChars[state.index] = lookupTable!![firstIndex]
                            pairChars[state.index + 1] = lookupTable[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val counter = opCounterB + 11
                            opCounterA = counter % 128
                            // Same-row rule: each column moves one step left with wrap-around.
                            // Adding width - 1 before % keeps the remainder non-negative; with
                            // width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + gridWidth.code - 1) % gridWidth.code
                            state.secondColumn = (state.secondColumn + gridWidth.code - 1) % gridWidth.code
                            val firstIndex = state.firstRow * gridWidth.code + state.firstColumn
                            val secondIndex = state.secondRow * gridWidth.code + state.secondColumn
                            pairChars[state.index] = lookupTable!![firstIndex]
                            pairChars[state.index + 1] = lookupTable[secondIndex]
                        } else {
                            // Rectangle rule: each char keeps its own row and takes the other
                            // char's column.
                            val firstIndex = state.firstRow * gridWidth.code + state.secondColumn
                            val secondIndex = state.secondRow * gridWidth.code + state.firstColumn
                            pairChars[state.index] = lookupTable!![firstIndex]
                            pairChars[state.index + 1] = lookupTable[secondIndex]
                        }
                    }
                    // Advances by a whole pair, so each pair is read exactly once.
                    state.index += 2
                }
            }

            // This final XOR covers every position, including the trailing odd char and the
            // shifted equal pairs.
            for (position in 0 until length) {
                pairChars[position] = (pairChars[position].code xor 0x359a).toChar()
            }
            os[0] = String(pairChars)
        }

        /**
         * Sets every decoding key and the grid; it is called from the companion init, and calling
         * it again restores the same values. Because tableChars becomes non-null here,
         * decryptSubstitution always decodes the grid.
         */
        internal fun initStatics() {
            longKey = 4970463725918451325L
            intKey = -1873447299
            charKeyA = '\u86b0'
            tableChars = charArrayOf()
            charKeyB = '\u0cf3'
        }

        // Builds a reflected member name from the encoded byte table.
        private fun buildString(
            offset: Short,
            maskShift: Int,
            xorMask: Byte,
        ): String {
            // Builds a String of 1 - offset * 3 bytes, so offset must be 0 or negative or the
            // ByteArray size is negative. The first byte is xorMask + 66. Each following byte is
            // the running value minus the next source byte, reading from index 4 - maskShift * 3.
            // For example, offset -2 gives length 7 and reads six source bytes.
            var sourceIndex = 4 - maskShift * 3
            var current = xorMask + 66
            val source: ByteArray? = encodedBytes
            val length = 1 - offset * 3
            val bytes = ByteArray(length)
            var written: Int
            if (source == null) {
                var next = sourceIndex
                next++
                written = 0
                current = -sourceIndex + length
                sourceIndex = next
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                bytes[written] = current.toByte()
                // With length 1 the method returns after writing the first byte and never reads
                // source. java.lang.String(bytes, 0) uses the hibyte constructor, putting 0 in the
                // high 8 bits of each char.
                if (next == length) {
                    return java.lang.String(bytes, 0).toString()
                }
                val sourceByte = source!![sourceIndex]
                sourceIndex++
                written = next
                // The running value is an Int that can leave byte range; only its low 8 bits are
                // stored by toByte on the next pass.
                current = -sourceByte + current
            }
        }
    }
}
