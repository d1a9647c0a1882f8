/*
 * Turns scan screen events from the view model into screen actions: the pay and receive events
 * navigate with the event's model, and the gallery event launches the fragment's image picker
 * through a chooser. The chooser title is built at run time by decryptString, which first maps a
 * character table and a table width through methods resolved by reflection. It then decodes the
 * encoded characters in pairs against that table and XOR-unmasks every result character.
 * decodeBytes builds the byte strings handed to the method resolver. The companion's arrays and
 * constants are never written, so every call shares them unchanged.
 */
package app.com.brd.ui.outside.qrpay.scanqr

import android.content.Intent
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import runtime.MethodLookup
import runtime.PairCipherState

internal class ScanQREventCollector(private val fragment: ScanQRFragment) : FlowCollector<ScanQRViewModel.ScanQREvent> {

    override suspend fun emit(value: ScanQRViewModel.ScanQREvent) {
        when (value) {
            is ScanQRViewModel.ScanQREvent.NavigateToPayScreen -> {
                val action = ScanQRFragmentDirections.actionScanQRFragmentToSendMoneyQrOutsideFragment(value.qrPayModel)
                fragment.findNavController().navigate(action)
            }
            is ScanQRViewModel.ScanQREvent.StartGalleyIntent -> {
                // The chooser title is stored encrypted
                val length = ((Process.getThreadPriority(0) + 20) shr 6) + 14
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                // The key is 3 minus the sign of the packed position, so it is always 2, 3 or 4.
                val key = (3 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toByte()
                // A one-slot array acts as an out parameter, and decryptString stores the finished
                // string in slot 0.
                val title = arrayOfNulls<Any>(1)
                decryptString(charArrayOf(), length, key, title)
                // The cast is safe to do only because decryptString writes out[0] on every path
                // that returns normally, and intern gives back the canonical String instance.
                fragment.getQRImage.launch(Intent.createChooser(value.intent, (title[0] as String).intern()))
            }
            is ScanQRViewModel.ScanQREvent.NavigateToReceiveScreen -> {
                val action = ScanQRFragmentDirections.actionScanQRFragmentToDefaultAccountQrGeneratorFragment(value.model)
                fragment.findNavController().navigate(action)
            }
        }
    }

    companion object {
        private const val SEED = 223

        /**
         * Signed bytes that decodeBytes adds one by one into a running value.
         */
        private val encodedData = byteArrayOf()

        /**
         * Raw table characters; each one is passed through a reflected method to build the lookup
         * table used for pair decoding.
         */
        private val cipherTable = charArrayOf()

        /**
         * Passed through the same reflected method as the table characters (cache id 1367257159),
         * and the result is the row width of the lookup table.
         */
        private const val encodedWidth = '\u0cf2'

        // Decrypts pairs of characters against a decoded lookup table, then removes the XOR mask
        private fun decryptString(encoded: CharArray, length: Int, key: Byte, out: Array<Any?>) {
            // Holds the current pair's index, its characters and their rows and columns, and is
            // passed into the reflected methods. After the column call, the code reads firstRow,
            // secondRow, firstColumn and secondColumn back from it.
            val state = PairCipherState()
            var table = cipherTable
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                val args = arrayOf<Any?>(table[i].code)
                try {
                    // A cached Method is used when present, and MethodLookup.resolve is called
                    // only when the cache returns null.
                    var method: Any? = MethodLookup.cached(1367257159)
                    if (method == null) {
                        val first: Byte = 0
                        val second = first
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 320,
                            KeyEvent.keyCodeFromString("") + 6,
                            (3212 - MotionEvent.axisFromString("")).toChar(),
                            -283978279, false, decodeBytes(first.toInt(), second.toInt(), (second + 2).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    // Each table character goes in boxed as its Int code, and the return value is
                    // cast to Char.
                    decodedTable[i] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so rethrowing the cause surfaces the original error instead of the wrapper.
                    throw e.cause ?: e
                }
            }
            // From here on every lookup reads the decoded table, not cipherTable.
            table = decodedTable

            val width: Char
            try {
                val args = arrayOf<Any?>(encodedWidth.code)
                var method: Any? = MethodLookup.cached(1367257159)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val first: Byte = 0
                    val second = first
                    method = MethodLookup.resolve(
                        368 - AndroidCharacter.getMirror('0').code,
                        5 - MotionEvent.axisFromString(""),
                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3213).toChar(),
                        -283978279, false, decodeBytes(first.toInt(), second.toInt(), (second + 2).toByte()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                // Indices into the table are computed as row * width + column, so this value fixes
                // how a flat index splits into rows and columns.
                width = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(length)
            val pairedLength: Int
            // With an odd length the last character has no partner, so it is only shifted down by
            // key and the pair loop stops before it. For example, length 15 gives pairedLength 14
            // and decoded[14] = encoded[14] - key.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (encoded[pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            // Lengths 0 and 1 skip pair decoding, so those characters get only the XOR step below.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // A pair of identical characters gets no table lookup, and each character is
                    // just shifted down by key.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = (state.firstChar.code - key).toChar()
                        decoded[state.index + 1] = (state.secondChar.code - key).toChar()
                    } else {
                        val column: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method: Any? = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val first: Byte = 0
                                val second = first
                                method = MethodLookup.resolve(
                                    113 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                    1269103991, false, decodeBytes(first.toInt(), second.toInt(), second),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            // The reflected call returns an Int that is compared with
                            // state.secondColumn to choose among the three decoding cases below.
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned value matches secondColumn, the first index comes from
                        // a second reflected call while the second index is computed from state
                        // directly.
                        if (column == state.secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method: Any? = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val first: Byte = 0
                                    val second = first
                                    method = MethodLookup.resolve(
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 302,
                                        MotionEvent.axisFromString("") + 7,
                                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17106).toChar(),
                                        1368916440, false, decodeBytes(first.toInt(), second.toInt(), (second + 3).toByte()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // For example, secondRow 2, secondColumn 3 and width 5 give index 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: shift both columns back by one
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            // Adding width - 1 before the modulo keeps the result non-negative:
                            // with width 5, column 0 becomes (0 + 4) % 5 = 4, which wraps to the
                            // last column.
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // Rectangle: swap the columns
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            // Each character keeps its own row and takes the other's column; for
                            // example, (row 1, column 4) and (row 3, column 0) become (1, 0) and
                            // (3, 4).
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // The index moves one whole pair at a time, so pairedLength must be even,
                    // which the odd-length handling above guarantees.
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // The mask is applied to every character, including equal pairs and the odd tail,
                // only after all pair decoding is done.
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            // The caller reads the result from out[0].
            out[0] = String(decoded)
        }

        /**
         * Builds length * 4 + 1 characters from a running sum that starts at key + 117 and adds
         * encodedData bytes from index 4 - 2 * startIndex onward. Every call here passes length 0,
         * so size is 1 and the loop returns after writing one byte, without reading encodedData.
         */
        private fun decodeBytes(startIndex: Int, length: Int, key: Byte): String {
            val encoded = encodedData
            var keyIndex = 4 - startIndex * 2
            val size = length * 4 + 1
            // The sum is an Int, and only its low eight bits are kept when each value is stored
            // with toByte.
            var value = key + 117
            val destination = ByteArray(size)
            var i = 0
            while (true) {
                destination[i] = value.toByte()
                i++
                if (i == size) {
                    // Each byte becomes a char with a zero high byte
                    return String(CharArray(size) { (destination[it].toInt() and 0xFF).toChar() })
                }
                // Signed bytes are added, so a negative byte lowers the running value.
                value += encoded[keyIndex]
                keyIndex++
            }
        }
    }
}
