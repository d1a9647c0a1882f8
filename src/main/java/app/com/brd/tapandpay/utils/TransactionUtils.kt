package app.com.brd.tapandpay.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.lang.reflect.Method

object TransactionUtils {
    private var charData: CharArray? = null
    private var charTable = CharArray(0)
    private var seedValue = -507525439070158571
    private val decodeTable = byteArrayOf()
    private const val tableBase = 18
    private var stateIndexC = 0
    private var stateIndexD = 1
    private var stateIndexB = 0
    private var stateIndexA = 1
    private var stateIndexE = 0
    private var stateIndexF = 1

    init {
        initTables()
        val next = stateIndexE + 61
        stateIndexF = next % 128
    }

    fun bcdToString(data: ByteArray): String {
        var itIndex = 2 % 2
        val sb = StringBuilder()
        for (b in data) {
            sb.append(bcdToString(b))
            val next = stateIndexA + 119
            stateIndexB = next % 128
            itIndex = next % 2
        }
        val next = stateIndexB + 25
        stateIndexA = next % 128
        itIndex = next % 2
        return sb.toString()
    }

    private fun bcdToString(b: Byte): String {
        val high = (b.toInt() and 0xF0) ushr 4
        val low = b.toInt() and 0x0F
        val result = "$high$low"
        val next = stateIndexA + 77
        stateIndexB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    fun currency(ordinal: Int): String {
        var itIndex = 2 % 2
        if (ordinal == 48) {
            return transformChars(false, byteArrayOf(0, 0, 0), intArrayOf()).intern()
        }
        if (ordinal == 554) {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            return decodeChars(
                18 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                3 - Gravity.getAbsoluteGravity(0, 0)
            ).intern()
        }
        if (ordinal == 634) {
            return decodeChars(
                View.MeasureSpec.getMode(0) + 15,
                View.resolveSize(0, 0).toChar(),
                51 - AndroidCharacter.getMirror('0').code
            ).intern()
        }
        var counter = stateIndexA
        val first = counter + 21
        stateIndexB = first % 128
        itIndex = first % 2
        if (ordinal == 682) {
            return decodeChars(
                KeyEvent.keyCodeFromString("") + 12,
                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                3 - ExpandableListView.getPackedPositionGroup(0L)
            ).intern()
        }
        val second = counter + 61
        stateIndexB = second % 128
        if (if (second % 2 != 0) ordinal == 18379 else ordinal == 784) {
            return transformChars(true, null, intArrayOf()).intern()
        }
        val third = counter + 87
        stateIndexB = third % 128
        itIndex = third % 2
        if (ordinal == 826) {
            return decodeChars(
                9 - Color.red(0),
                KeyEvent.normalizeMetaState(0).toChar(),
                Color.green(0) + 3
            ).intern()
        }
        if (ordinal == 840) {
            val result = decodeChars(
                6 - (ViewConfiguration.getEdgeSlop() shr 16),
                Color.argb(0, 0, 0, 0).toChar(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3
            ).intern()
            val next = stateIndexA + 103
            stateIndexB = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }
        if (ordinal == 978) {
            return decodeChars(
                Color.argb(0, 0, 0, 0) + 3,
                KeyEvent.getDeadChar(0, 0).toChar(),
                2 - ImageFormat.getBitsPerPixel(0)
            ).intern()
        }
        counter += 121
        stateIndexB = counter % 128
        if (counter % 2 != 0) {
            return decodeChars(
                Drawable.resolveOpacity(0, 0),
                (61136 ushr ExpandableListView.getPackedPositionType(0L)).toChar(),
                2 shl (ViewConfiguration.getJumpTapTimeout() * 96)
            ).intern()
        }
        return decodeChars(
            Drawable.resolveOpacity(0, 0),
            (61136 - ExpandableListView.getPackedPositionType(0L)).toChar(),
            3 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        ).intern()
    }

    // Decodes `length` chars of charTable starting at `offset` through reflectively resolved helpers.
    private fun decodeChars(offset: Int, key: Char, length: Int): String {
        var itIndex = 2 % 2
        val i = IntHolder()
        val buf = LongArray(length)
        i.index = 0
        val start = stateIndexD + 37
        stateIndexC = start % 128
        itIndex = start % 2
        while (i.index < length) {
            val step = stateIndexD + 13
            stateIndexC = step % 128
            itIndex = step % 2
            val index = i.index
            val c = charTable[offset + index]
            val decoded = try {
                val args = arrayOf<Any?>(c.code)
                var method = MethodLookup.find(-723015336)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val b: Byte = 0
                    val b1 = (b + 3).toByte()
                    method = MethodLookup.resolve(
                        112 - (ViewConfiguration.getScrollBarSize() shr 8),
                        TextUtils.getTrimmedLength("") + 6,
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                        1787546822,
                        false,
                        decodeString(b.toInt(), b1.toShort(), (b1 - 3).toByte()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val seed = seedValue
            val mixed = try {
                val args = arrayOf<Any?>(decoded, index.toLong(), seed, key.code)
                var method = MethodLookup.find(-1106379734)
                if (method == null) {
                    val b: Byte = 0
                    val b1 = (b + 5).toByte()
                    method = MethodLookup.resolve(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 535,
                        3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        6396340,
                        false,
                        decodeString(b.toInt(), b1.toShort(), (b1 - 5).toByte()),
                        arrayOf<Class<*>?>(
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            buf[index] = mixed
            try {
                val args = arrayOf<Any?>(i, i)
                var method = MethodLookup.find(-1087935850)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val b: Byte = 0
                    method = MethodLookup.resolve(
                        414 - (Process.myPid() shr 22),
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 9,
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        21696264,
                        false,
                        decodeString(b.toInt(), (b.toInt() or 7).toShort(), b),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        i.index = 0
        while (i.index < length) {
            chars[i.index] = buf[i.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(i, i)
                var method = MethodLookup.find(-1087935850)
                if (method == null) {
                    val b: Byte = 0
                    method = MethodLookup.resolve(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 414,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10,
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        21696264,
                        false,
                        decodeString(b.toInt(), (b.toInt() or 7).toShort(), b),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return chars.concatToString()
    }

    // params holds offset, count, shift and rotation; flags select the per-char decoding step.
    private fun transformChars(reverse: Boolean, flags: ByteArray?, params: IntArray): String {
        var itIndex = 2 % 2
        val i = IntHolder2()
        val offset = params[0]
        val maxIndex = params[1]
        val shift = params[2]
        val rotate = params[3]
        var source = charData
        if (source != null) {
            val decodedTable = CharArray(source.size)
            var i2 = 0
            while (i2 < source.size) {
                val c = source[i2]
                val value = try {
                    val args = arrayOf<Any?>(c.code)
                    var method = MethodLookup.find(848394456)
                    if (method == null) {
                        val b = decodeTable.size.toByte()
                        method = MethodLookup.resolve(
                            78 - Drawable.resolveOpacity(0, 0),
                            5 - Process.getGidForName(""),
                            (ExpandableListView.getPackedPositionType(0L) + 10756).toChar(),
                            -1929568954,
                            false,
                            decodeString(0, b.toShort(), (b - 4).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedTable[i2] = value
                i2++
                val step = stateIndexC + 119
                stateIndexD = step % 128
                itIndex = step % 2
            }
            source = decodedTable
        }
        var out = CharArray(maxIndex)
        System.arraycopy(source, offset, out, 0, maxIndex)
        if (flags != null) {
            val start = stateIndexD + 31
            stateIndexC = start % 128
            val result: CharArray
            if (start % 2 != 0) {
                result = CharArray(maxIndex)
                i.index = 1
            } else {
                result = CharArray(maxIndex)
                i.index = 0
            }
            var prevChar = 0.toChar()
            while (i.index < maxIndex) {
                val step = stateIndexD + 115
                stateIndexC = step % 128
                val position = i.index
                val c = out[i.index]
                if (if (step % 2 != 0) flags[i.index] == 0.toByte() else flags[i.index] == 1.toByte()) {
                    val charVal = try {
                        val args = arrayOf<Any?>(c.code, prevChar.code)
                        var method = MethodLookup.find(-712647920)
                        if (method == null) {
                            val b: Byte = 0
                            val b1 = b
                            method = MethodLookup.resolve(
                                484 - Color.alpha(0),
                                6 - ExpandableListView.getPackedPositionGroup(0L),
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 33512).toChar(),
                                1810480782,
                                false,
                                decodeString(b.toInt(), b1.toShort(), b1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    result[position] = charVal
                } else {
                    val charVal = try {
                        val args = arrayOf<Any?>(c.code, prevChar.code)
                        var method = MethodLookup.find(2099920266)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodLookup.resolve(
                                73 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 6,
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 18001).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    result[position] = charVal
                }
                prevChar = result[i.index]
                try {
                    val args = arrayOf<Any?>(i, i)
                    var method = MethodLookup.find(541561906)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        method = MethodLookup.resolve(
                            459 - TextUtils.lastIndexOf("", '0', 0),
                            KeyEvent.getDeadChar(0, 0) + 6,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 54380).toChar(),
                            -1641287252,
                            false,
                            decodeString(b.toInt(), b1.toShort(), (b1 - 2).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val end = stateIndexC + 125
            stateIndexD = end % 128
            itIndex = end % 2
            out = result
        }
        if (rotate > 0) {
            val step = stateIndexC + 13
            stateIndexD = step % 128
            if (step % 2 == 0) {
                val temp = CharArray(maxIndex)
                System.arraycopy(out, 1, temp, 1, maxIndex)
                System.arraycopy(temp, 0, out, maxIndex % rotate, rotate)
                System.arraycopy(temp, rotate, out, 0, maxIndex shl rotate)
            } else {
                val temp = CharArray(maxIndex)
                System.arraycopy(out, 0, temp, 0, maxIndex)
                // Rotate left
                val tail = maxIndex - rotate
                System.arraycopy(temp, 0, out, tail, rotate)
                System.arraycopy(temp, rotate, out, 0, tail)
            }
        }
        if (reverse) {
            val temp = CharArray(maxIndex)
            i.index = 0
            while (i.index < maxIndex) {
                val step = stateIndexD + 41
                stateIndexC = step % 128
                val next: Int
                if (step % 2 != 0) {
                    temp[i.index] = out[maxIndex shr i.index]
                    next = i.index shl 1
                } else {
                    // Reverse into a new array
                    temp[i.index] = out[maxIndex - i.index - 1]
                    next = i.index + 1
                }
                i.index = next
                val after = stateIndexD + 95
                stateIndexC = after % 128
                itIndex = after % 2
            }
            out = temp
        }
        if (shift > 0) {
            i.index = 0
            while (i.index < maxIndex) {
                out[i.index] = (out[i.index].code - params[2]).toChar()
                i.index++
            }
        }
        return out.concatToString()
    }

    private fun initTables() {
        charTable = CharArray(0)
        seedValue = -507525439070158571
        charData = CharArray(0)
    }

    private fun decodeString(offset: Int, seed: Short, length: Byte): String {
        val scaled = length * 4
        var index = 3 - offset * 2
        var number = seed + 102
        val table: ByteArray? = decodeTable
        val bytes = ByteArray(1 - scaled)
        val max = 0 - scaled
        var position = -1
        if (table == null) {
            position = -1
            number = -index + number
        }
        while (true) {
            position++
            bytes[position] = number.toByte()
            if (position == max) {
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            index++
            number = -table!![index] + number
        }
    }
}
