/*
 * Routes SendMoneyQR events from the view model to navigation or to the fragment's getQRImage
 * launcher, and also holds companion state plus two private helpers that assemble strings at run
 * time. invoke is the entry point: each of the three event types maps to one action on the
 * fragment, and any other type throws. decodeString maps every char of decodeChars through a
 * reflectively found method and gets an offset the same way. It then fills a char array from one
 * of three inputs, chosen by primaryPath and reverseMode, and writes the string to result[0]. Some
 * of its paths rewrite the shared counters, so later branch choices depend on earlier calls.
 */
package app.com.brd.ui.payment.qrcodepay.send.sendmoney

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.ui.payment.qrcodepay.send.sendmoney.SendMoneyQRViewModel.SendMoneyQREvent
import app.com.brd.ui.payment.qrcodepay.send.sendmoney.SendMoneyQRViewModel.SendMoneyQREvent.NavigateToP2MQRPayFragment
import app.com.brd.ui.payment.qrcodepay.send.sendmoney.SendMoneyQRViewModel.SendMoneyQREvent.NavigateToPayScreen
import app.com.brd.ui.payment.qrcodepay.send.sendmoney.SendMoneyQRViewModel.SendMoneyQREvent.StartGalleyIntent
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Holds only the fragment it acts on; the navigation branches need that fragment to sit inside a
 * navigation host, because findNavController throws otherwise.
 */
class SendMoneyQREventHandler(private val fragment: SendMoneyQRFragment) {

    /**
     * Declared as a suspend operator so a coroutine can call handler(event), although the body
     * never suspends. A new SendMoneyQREvent subtype needs its own branch here, or it reaches the
     * throw at the end.
     */
    suspend operator fun invoke(event: SendMoneyQREvent) {
        if (event is NavigateToPayScreen) {
            // The generated Directions object passes event.payModel as the argument of the
            // pay-details destination.
            val action =
                SendMoneyQRFragmentDirections.actionSendMoneyQRFragmentToPayQRDetailsFragment(
                    event.payModel
                )
            fragment.findNavController().navigate(action)
        } else if (event is StartGalleyIntent) {
            // Launches the intent carried by the event through the fragment's getQRImage; no
            // navigation happens on this branch.
            fragment.getQRImage.launch(event.intent)
        } else if (event is NavigateToP2MQRPayFragment) {
            val action =
                SendMoneyQRFragmentDirections.actionSendMoneyQRFragmentToP2mQRPayFragment(
                    event.payModel
                )
            fragment.findNavController().navigate(action)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Companion state is shared by every handler instance. The two counters are written only as a
     * value modulo 128 from a non-negative sum, so they stay in 0..127.
     */
    companion object {
        private val encodedBytes: ByteArray? = byteArrayOf()
        private var stateCounter = 0
        private var creationCounter = 1
        private val keyOffset = 248
        private var decodeChars: CharArray? = CharArray(0)
        private var flagIndex = 0
        private var lookupKey = 2083946287
        private var flagSlot = 1
        /**
         * Matters only when primaryPath is false: true selects the keyChars input, and false
         * selects the keys input.
         */
        private var reverseMode = true
        /**
         * While this is true, which is its initial value, decodeString reads only the bytes
         * argument and ignores keys and keyChars.
         */
        private var primaryPath = true
    }

    // Rebuilds an encoded string from the character table and stores it in result[0].
    private fun decodeString(
        bytes: ByteArray?,
        keys: IntArray?,
        shift: Int,
        keyChars: CharArray?,
        result: Array<Any?>
    ) {
        // cursor.index and cursor.length control every decode loop. In the branches that pass
        // cursor to a reflected method, that call is the only thing that can move index.
        val cursor = IntPair()
        var table: CharArray? = decodeChars
        // Builds a mapped copy rather than writing in place, so decodeChars itself is left
        // unchanged; an empty table yields an empty copy.
        if (table != null) {
            val tableLength = table.size
            val mapped = CharArray(tableLength)
            for (position in 0 until tableLength) {
                val original = table[position]
                val mappedChar = try {
                    // Tries the cached Method first and falls back to lookupMethod only when the
                    // cache returns null; every reflected call below uses the same two steps.
                    var method: Any? = MethodLookup.findCachedMethod(884647761)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.lookupMethod(
                            47 - packedPosition.sign,
                            TextUtils.indexOf("", '0', 0) + 7,
                            Color.alpha(0).toChar(),
                            -1965636913,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, original.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a target's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original exception, falling back to e when
                    // there is none.
                    throw e.cause ?: e
                }
                mapped[position] = mappedChar
            }
            table = mapped
        }
        // One offset is computed per call, from lookupKey, and then applied to every output char.
        val charOffset = try {
            var method: Any? = MethodLookup.findCachedMethod(-527748713)
            if (method == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                method = MethodLookup.lookupMethod(
                    (ViewConfiguration.getTouchSlop() shr 8) + 535,
                    3 - Color.red(0),
                    (elapsedRealtime.sign - 1).toChar(),
                    1592218633,
                    false,
                    extractString(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, lookupKey) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (!primaryPath) {
            if (reverseMode) {
                cursor.length = keyChars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // step depends only on creationCounter, which this loop never changes, so
                    // every iteration takes the same branch. For example, creationCounter 1 gives
                    // step 8, so stateCounter becomes 8 and the even branch runs.
                    val step = creationCounter + 7
                    stateCounter = step % 128
                    if (step % 2 != 0) {
                        decoded[cursor.index] =
                            (table!![keyChars[cursor.length % cursor.index].code - shift].code shl charOffset).toChar()
                        try {
                            var method: Any? = MethodLookup.findCachedMethod(-986271398)
                            if (method == null) {
                                val complexValue = TypedValue.complexToFloat(0)
                                val complexSign =
                                    if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = MethodLookup.lookupMethod(
                                    complexSign + 296,
                                    6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (1 - uptimeMillis.sign).toChar(),
                                    2069550276,
                                    false,
                                    extractString(0, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[cursor.index] =
                            (table!![keyChars[cursor.length - 1 - cursor.index].code - shift].code - charOffset).toChar()
                        try {
                            var method: Any? = MethodLookup.findCachedMethod(-986271398)
                            if (method == null) {
                                method = MethodLookup.lookupMethod(
                                    296 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    TextUtils.lastIndexOf("", '0', 0) + 7,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    2069550276,
                                    false,
                                    extractString(0, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                result[0] = String(decoded)
                return
            }
            // The keys path reads in the same reversed order but advances cursor.index itself and
            // leaves both counters untouched.
            cursor.length = keys!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![keys[cursor.length - 1 - cursor.index] - shift].code - charOffset).toChar()
                cursor.index++
            }
            result[0] = String(decoded)
            return
        }
        // With stateCounter 0, entry is 115, so the odd branch starts at index 0. With
        // stateCounter 1, entry is 116, so index starts at 1 and decoded[0] stays the zero char.
        val entry = stateCounter + 115
        creationCounter = entry % 128
        val decoded: CharArray
        if (entry % 2 == 0) {
            cursor.length = bytes!!.size
            decoded = CharArray(cursor.length)
            cursor.index = 1
        } else {
            cursor.length = bytes!!.size
            decoded = CharArray(cursor.length)
            cursor.index = 0
        }
        // Overwrites creationCounter from the same stateCounter, so the value derived from entry
        // never outlives this call.
        val parity = stateCounter + 25
        creationCounter = parity % 128
        while (true) {
            // An empty bytes array gives length 0, so the first pass returns an empty string.
            if (cursor.index >= cursor.length) {
                result[0] = String(decoded)
                return
            }
            decoded[cursor.index] =
                (table!![bytes!![cursor.length - 1 - cursor.index] + shift].code - charOffset).toChar()
            try {
                var method: Any? = MethodLookup.findCachedMethod(-986271398)
                if (method == null) {
                    method = MethodLookup.lookupMethod(
                        295 - TextUtils.indexOf("", '0', 0),
                        TextUtils.indexOf("", "", 0) + 6,
                        KeyEvent.keyCodeFromString("").toChar(),
                        2069550276,
                        false,
                        extractString(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * Assembles 1 - 3*start bytes. The first byte is 4*length + 112, plus lastIndex when
     * encodedBytes is null. Each later byte adds the next encodedBytes entry to the running value,
     * reading from offset 3*key + 4.
     */
    private fun extractString(start: Short, length: Byte, key: Short): String {
        var sourceIndex = key * 3 + 4
        val source = encodedBytes
        val scaledStart = start * 3
        var value = length * 4 + 112
        // With start 0 the buffer holds one byte and lastIndex is 0, so the loop returns after its
        // first write without reading encodedBytes. Every call in this class passes start 0.
        val result = ByteArray(1 - scaledStart)
        val lastIndex = 0 - scaledStart
        var resultIndex = 0
        if (source == null) {
            value += lastIndex
            sourceIndex++
        }
        while (true) {
            result[resultIndex] = value.toByte()
            if (resultIndex == lastIndex) {
                // Each byte becomes one char with a zero high byte.
                return String(result, Charsets.ISO_8859_1)
            }
            // Reached only when more than one byte is needed; the running value wraps when
            // converted to a byte rather than failing.
            val delta = source!![sourceIndex]
            resultIndex++
            value += delta
            sourceIndex++
        }
    }

}
