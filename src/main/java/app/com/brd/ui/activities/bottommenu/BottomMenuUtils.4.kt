package app.com.brd.ui.activities.bottommenu

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.models.sharedmodels.MenuOption
import decoder.CharCipher
import decoder.LongCipher
import decoder.MethodCache
import java.lang.reflect.Method
import java.util.HashMap

class BottomMenuUtils {

    companion object {
        private var charTable: CharArray? = null
        private val byteTable = byteArrayOf()
        private var byteSeed = 0
        private var branchIndex = 0
        private var branchParity = 0
        private var entryCounter = 0
        private var entryParity = 0
        private var exitCounter = 0
        private var exitParity = 0

        // Builds a string from byteTable by running subtraction over a start value.
        private fun decode(s: Short, b: Byte, i: Int): String {
            // The result is built from three inputs: the first byte value is 106 - s, the length
            // is b * 2 + 1, which is always odd, and reading of byteTable starts at index 4 - i *
            // 2. For example, b = 2 gives 5 bytes, and i = 0 starts at index 4. A negative b gives
            // a negative length, so ByteArray throws NegativeArraySizeException before anything is
            // read.
            var value = 106 - s
            val length = b * 2 + 1
            var index = 4 - i * 2
            val table = byteTable
            val bytes = ByteArray(length)
            run decoding@{
                var step: Int
                var position: Int
                // With no table, the first step is the length itself and writing starts at
                // position 0. Otherwise the first byte is the start value unchanged, and every
                // later step comes from the table.
                if (table == null) {
                    step = length
                    position = 0
                } else {
                    position = 1
                    bytes[0] = value.toByte()
                    // When b is 0 the length is 1, so only the start value is stored and the loop
                    // never runs.
                    if (position == length) {
                        return@decoding
                    }
                    step = table[index].toInt()
                }
                // Each pass subtracts the current step from a running total and keeps its low 8
                // bits, so steps accumulate. For example, a start of 100 with steps 3 and then 5
                // yields bytes 100, 97, 92.
                while (true) {
                    value += -step
                    index++
                    bytes[position++] = value.toByte()
                    if (position == length) {
                        break
                    }
                    step = table[index].toInt()
                }
            }
            // Each byte maps to a char with a zero high byte.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }

    /**
     * Every MenuOption field and the map are lateinit, so reading one before it has been assigned
     * throws UninitializedPropertyAccessException.
     */
    private class Menus {
        private lateinit var epicType: String

        private lateinit var mobilePayments: MenuOption
        private lateinit var transferWithinAccount: MenuOption

        // Quick Pay Menu
        private lateinit var payAnyOne: MenuOption
        private lateinit var billManagement: MenuOption
        private lateinit var schedulePayments: MenuOption
        private lateinit var feePayment: MenuOption
        private lateinit var qrPay: MenuOption
        private lateinit var franchisePayment: MenuOption
        private lateinit var digitalInvoice: MenuOption
        private lateinit var donationsAndZakat: MenuOption
        private lateinit var remittances: MenuOption
        private lateinit var paymentRequests: MenuOption
        private lateinit var raast: MenuOption
        private lateinit var insurance: MenuOption

        // Accounts  Menu
        private lateinit var listOfAccounts: MenuOption
        private lateinit var miniStatement: MenuOption
        private lateinit var cardManagement: MenuOption
        private lateinit var chequeManagement: MenuOption
        private lateinit var accountStatement: MenuOption
        private lateinit var withHoldingTaxStatement: MenuOption
        private lateinit var wealthManagement: MenuOption
        private lateinit var eTransactionHistory: MenuOption
        private lateinit var certificates: MenuOption
        private lateinit var digitalAccountFunding: MenuOption

        // More Menu

        private lateinit var ublDrive: MenuOption
        private lateinit var roshanServices: MenuOption

        private lateinit var dealsAndDiscounts: MenuOption

        private lateinit var favourites: MenuOption

        private lateinit var profileUpdate: MenuOption

        private lateinit var currencyExchange: MenuOption

        /**
         * A HashMap keeps one option per String key, so putting an existing key replaces the
         * earlier option.
         */
        private lateinit var menuMap: HashMap<String, MenuOption>

        companion object {
            private val byteTable = byteArrayOf()
            private val byteSeed = 92
            private var branchIndex = 0
            private var branchParity = 1
            private var entryCounter = 0
            private var entryParity = 1
            // These keys are mutable companion state shared by every call: decodeChars reads
            // charKey and decodeLongs reads longKey.
            private var longKey = 682634406019937424L
            private var charKey = -1377045026098814826L

            // Decodes chars from index 4 on through reflectively loaded methods; result goes to out[0].
            private fun decodeChars(offset: Int, chars: CharArray, out: Array<Any?>) {
                val parity = 2 % 2
                val cipher = CharCipher()
                // CharCipher.expand receives charKey mixed with a constant, along with the input
                // chars and the offset. The first four chars of its result act only as a repeating
                // mask for every later position and are never rewritten.
                val decoded = CharCipher.expand(charKey xor -0x25bb913bc27165a8L, chars, offset)
                // Starting at index 4 skips the four mask chars, which is why the result later
                // drops them.
                cipher.index = 4
                while (cipher.index < decoded.size) {
                    // branchIndex and branchParity live in the companion, so these counter updates
                    // carry over between calls and are also read by decodeLongs.
                    val branch = branchIndex + 57
                    branchParity = branch % 128
                    val branchCheck = branch % 2
                    // outputIndex is this char's position in the final string, which is the cipher
                    // position minus the four mask chars.
                    cipher.outputIndex = cipher.index - 4
                    val position = cipher.index
                    // Each char is XORed with the mask char at index % 4. For example, position 5
                    // uses decoded[1], and position 8 uses decoded[0].
                    val mixed = (decoded[cipher.index].code xor decoded[cipher.index % 4].code).toLong()
                    val outputIndex = cipher.outputIndex.toLong()
                    val key = charKey
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = key
                        args[1] = outputIndex
                        args[0] = mixed
                        // A method is fetched by a numeric id, and MethodCache.load is called only
                        // when the lookup gives null. Its arguments are built from fixed inputs to
                        // Android calls, and its parameter types are three Long values.
                        var method = MethodCache.lookup(-212998403)
                        if (method == null) {
                            val first = 105 - MotionEvent.axisFromString("")
                            val second = 6 - Color.red(0)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val third = (53786
                                    - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                            val zero = 0.toByte()
                            // Subtracting 1 from a zero byte gives -1, so decodeName is called
                            // with 0, -1 and 0.
                            val minusOne = (zero - 1).toByte()
                            method = MethodCache.load(first, second, third, 1294041955, false,
                                    decodeName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte()),
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                        }
                        // The method is invoked with a null receiver, so it must be static. Its
                        // result must be a Char, or the cast throws ClassCastException.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Writing back in place does not disturb later steps, because the mask reads
                    // only indices 0 to 3, which the loop never writes.
                    decoded[position] = charValue
                    try {
                        // The loop body never changes cipher.index itself, so the loop ends only
                        // if this reflective call, given the cipher twice, moves the index
                        // forward.
                        val args = arrayOf<Any?>(cipher, cipher)
                        var method = MethodCache.lookup(1863778244)
                        if (method == null) {
                            method = MethodCache.load(60 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    6 - ExpandableListView.getPackedPositionGroup(0L),
                                    (43249 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), -780494246, false,
                                    "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val next = branchIndex + 17
                    branchParity = next % 128
                    val nextCheck = next % 2
                }
                // The output skips the four mask chars. An expanded array shorter than four chars
                // makes this String constructor throw an index exception.
                out[0] = String(decoded, 4, decoded.size - 4)
            }

            // Decodes each char to a long through reflectively loaded methods, then back to chars in out[0].
            private fun decodeLongs(key: Int, chars: CharArray, out: Array<Any?>) {
                val parity = 2 % 2
                val cipher = LongCipher()
                cipher.key = key
                val length = chars.size
                val values = LongArray(length)
                cipher.index = 0
                // branchParity is set once here and not written inside the loop, so every char in
                // one call takes the same branch. For example, branchIndex 0 gives branchParity 73
                // and branch 172, which is even and takes the XOR branch, leaving branchIndex at
                // 44.
                val entry = branchIndex + 73
                branchParity = entry % 128
                val entryCheck = entry % 2
                // As in decodeChars, cipher.index is never advanced here directly, so the loop
                // depends on the call with the cipher passed twice to move it forward.
                while (cipher.index < chars.size) {
                    val branch = branchParity + 99
                    branchIndex = branch % 128
                    // Both branches fetch the method by the same ids and pass it the char code
                    // followed by the cipher twice. They differ only in how longKey is folded into
                    // the returned long.
                    if (branch % 2 != 0) {
                        val position = cipher.index
                        val c = chars[cipher.index]
                        val longValue: Long
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = cipher
                            args[1] = cipher
                            args[0] = c.code
                            // The char is passed as its Int code, matching the Int parameter type
                            // given to MethodCache.load.
                            var method = MethodCache.lookup(-80743950)
                            if (method == null) {
                                val first = 35 - ImageFormat.getBitsPerPixel(0)
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = MethodCache.load(first,
                                        6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                        ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 36910).toChar(),
                                        1162056812, false, "",
                                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                            }
                            longValue = (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // On the odd branch, the returned long is multiplied by longKey masked
                        // with a constant.
                        values[position] = longValue * (longKey and 0x2513b1a0286094e7L)
                        try {
                            val args = arrayOf<Any?>(cipher, cipher)
                            var method = MethodCache.lookup(2115236661)
                            if (method == null) {
                                val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 30
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = MethodCache.load(first,
                                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 5,
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), -1065380181, false,
                                        "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    } else {
                        // On the even branch, the same lookup id is used, but any load call gets
                        // its arguments from different Android calls.
                        val position = cipher.index
                        val c = chars[cipher.index]
                        val longValue: Long
                        try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = cipher
                            args[1] = cipher
                            args[0] = c.code
                            var method = MethodCache.lookup(-80743950)
                            if (method == null) {
                                method = MethodCache.load(35 - TextUtils.indexOf("", '0', 0),
                                        (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                        ((KeyEvent.getMaxKeyCode() shr 16) + 36910).toChar(), 1162056812, false, "",
                                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                            }
                            longValue = (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // On the even branch, the returned long is XORed with longKey combined
                        // with the same constant by XOR.
                        values[position] = longValue xor (longKey xor 0x2513b1a0286094e7L)
                        try {
                            val args = arrayOf<Any?>(cipher, cipher)
                            var method = MethodCache.lookup(2115236661)
                            if (method == null) {
                                method = MethodCache.load(30 - ExpandableListView.getPackedPositionType(0L),
                                        TextUtils.indexOf("", "", 0) + 6, KeyEvent.normalizeMetaState(0).toChar(),
                                        -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                }
                // The second pass keeps only the low 16 bits of each long. For example, 0x10041
                // becomes 65601 as an Int and then the char 'A' (65).
                val result = CharArray(length)
                // The index is reset to 0 before the second pass, and again only the reflective
                // call advances it.
                cipher.index = 0
                while (cipher.index < chars.size) {
                    result[cipher.index] = values[cipher.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cipher, cipher)
                        var method = MethodCache.lookup(2115236661)
                        if (method == null) {
                            method = MethodCache.load(ExpandableListView.getPackedPositionType(0L) + 30,
                                    6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    (android.os.Process.myPid() shr 22).toChar(), -1065380181, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // out is a caller-provided array used as a single result slot, and only index 0 is
                // written.
                out[0] = String(result)
            }
        }
    }

}
