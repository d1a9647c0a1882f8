package app.com.brd.ui.account.dashboard

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

class DashboardContainerFragmentExternalSyntheticLambda13 : Function1<View?, Unit> {

    override fun invoke(p0: View?): Unit {
        val padding: Int = 2 % 2
        val step: Int = counterA + 7
        counterB = step % 128
        val parity: Int = step % 2
        val view: View? = p0
        if (parity == 0) {
            DashboardContainerFragment.bindView(view)
            throw NullPointerException()
        }
        val result: Unit = DashboardContainerFragment.bindView(view)
        val next: Int = counterB + 43
        counterA = next % 128
        val nextParity: Int = next % 2
        return result
    }

    companion object {
        private val emptyBytes: ByteArray = byteArrayOf()

        private val seedMask: Int = 81

        private var decodeCounterA: Int = 0

        private var decodeCounterB: Int = 1

        private val encodedData: ByteArray = byteArrayOf()

        private val nameKey: Int = 123

        private var counterA: Int = 0

        private var counterB: Int = 1

        private var charTable: CharArray = charArrayOf()

        private var seedB: Long = 8800186619266308743L

        // Decodes `length` characters of charTable through reflectively resolved helpers into out[0].
        private fun decodeChars(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            val padding: Int = 2 % 2
            val holder = IntHolder()
            val values = LongArray(length)
            holder.value = 0
            while (holder.value < length) {
                val step: Int = decodeCounterA + 77
                decodeCounterB = step % 128
                if (step % 2 == 0) {
                    val index: Int = holder.value
                    val encoded: Char = charTable[offset * index]
                    val charValue: Long = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodLookup.cached(-723015336)
                        if (method == null) {
                            val methodIndex = 112 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val fraction = TypedValue.complexToFloat(0)
                            val methodLength = 6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            val methodChar = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val nameFirst = 2.toByte()
                            val nameSecond = (nameFirst - 2).toByte()
                            method = MethodLookup.resolve(
                                methodIndex, methodLength, methodChar, 1787546822, false,
                                decodeMemberName(nameFirst, nameSecond, nameSecond.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val indexLong: Long = index.toLong()
                    val charKey: Long = seedB
                    val mixedValue: Long = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = charKey
                        args[1] = indexLong
                        args[0] = charValue
                        var method = MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val methodIndex = 535 - KeyEvent.getDeadChar(0, 0)
                            val uptime = SystemClock.uptimeMillis()
                            val methodLength = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 2
                            val methodChar = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                            val nameFirst = (seedMask and 7).toByte()
                            val nameSecond = (nameFirst - 1).toByte()
                            method = MethodLookup.resolve(
                                methodIndex, methodLength, methodChar, 6396340, false,
                                decodeMemberName(nameFirst, nameSecond, nameSecond.toShort()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = mixedValue
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val methodIndex = View.MeasureSpec.getMode(0) + 414
                            val methodLength = 9 - ImageFormat.getBitsPerPixel(0)
                            val methodChar = TextUtils.indexOf("", "", 0, 0).toChar()
                            val nameFirst = 0.toByte()
                            val nameSecond = nameFirst
                            method = MethodLookup.resolve(
                                methodIndex, methodLength, methodChar, 21696264, false,
                                decodeMemberName(nameFirst, nameSecond, nameSecond.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index: Int = holder.value
                    val encoded: Char = charTable[offset + index]
                    val charValue: Long = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodLookup.cached(-723015336)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            val methodIndex = 113 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                            val methodLength = 6 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val methodChar = Color.alpha(0).toChar()
                            val nameFirst = 2.toByte()
                            val nameSecond = (nameFirst - 2).toByte()
                            method = MethodLookup.resolve(
                                methodIndex, methodLength, methodChar, 1787546822, false,
                                decodeMemberName(nameFirst, nameSecond, nameSecond.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val indexLong: Long = index.toLong()
                    val charKey: Long = seedB
                    val mixedValue: Long = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = charKey
                        args[1] = indexLong
                        args[0] = charValue
                        var method = MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val methodIndex = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 535
                            val minVolume = AudioTrack.getMinVolume()
                            val methodLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3
                            val methodChar = TextUtils.indexOf("", "", 0, 0).toChar()
                            val nameFirst = (seedMask and 7).toByte()
                            val nameSecond = (nameFirst - 1).toByte()
                            method = MethodLookup.resolve(
                                methodIndex, methodLength, methodChar, 6396340, false,
                                decodeMemberName(nameFirst, nameSecond, nameSecond.toShort()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = mixedValue
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val methodIndex = 413 - TextUtils.indexOf("", '0', 0, 0)
                            val methodLength = 9 - android.os.Process.getGidForName("")
                            val methodChar = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                            val nameFirst = 0.toByte()
                            val nameSecond = nameFirst
                            method = MethodLookup.resolve(
                                methodIndex, methodLength, methodChar, 21696264, false,
                                decodeMemberName(nameFirst, nameSecond, nameSecond.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val chars = CharArray(length)
            holder.value = 0
            while (holder.value < length) {
                chars[holder.value] = values[holder.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val methodIndex = 462 - AndroidCharacter.getMirror('0').code
                        val methodLength = View.combineMeasuredStates(0, 0) + 10
                        val methodChar = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val nameFirst = 0.toByte()
                        val nameSecond = nameFirst
                        method = MethodLookup.resolve(
                            methodIndex, methodLength, methodChar, 21696264, false,
                            decodeMemberName(nameFirst, nameSecond, nameSecond.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step: Int = decodeCounterA + 3
                decodeCounterB = step % 128
                val parity: Int = step % 2
            }
            val text = String(chars)
            val step: Int = decodeCounterB + 47
            decodeCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        // Builds the four-slot result: names, the input value, the checked value and a shuffled seed.
        @JvmStatic
        fun buildSeeds(
            param1: Int,
            param2: Int,
            param3: Int
        ): Array<Any?> {
            val padding: Int = 2 % 2
            val nameHolder = arrayOfNulls<Array<String>>(1)
            val now: Long = System.currentTimeMillis()
            val timeKey: Int
            val seedValue: Long
            try {
                timeKey = now.toInt() xor 0x1476e95c
                val args = arrayOfNulls<Any>(4)
                args[3] = nameHolder
                args[2] = param2
                args[1] = intArrayOf()
                args[0] = param1 xor timeKey
                var method = MethodLookup.cached(1204559816)
                if (method == null) {
                    val methodIndex = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 386
                    val methodLength = TextUtils.getTrimmedLength("") + 6
                    val elapsed = SystemClock.elapsedRealtime()
                    val methodChar = (5197 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
                    val bytes = encodedData
                    val nameFirst = bytes[0]
                    val nameSecond = bytes[10]
                    val name = arrayOfNulls<Any>(1)
                    decodeLookupName(nameFirst.toShort(), nameSecond.toShort(), nameSecond.toShort(), name)
                    method = MethodLookup.resolve(
                        methodIndex, methodLength, methodChar, -106923434, false, name[0] as String,
                        arrayOf<Class<*>>(Integer.TYPE, IntArray::class.java, Integer.TYPE, Array<Array<String>>::class.java)
                    )
                }
                seedValue = (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixA: Long = -179601048L
            val mixB: Long = 420L
            val paramLong: Long = param1.toLong()
            val allOnes: Long = -1L
            val mixNot: Long = mixA xor allOnes
            val mixed: Long = -419 * mixA + 421 * seedValue + ((seedValue or paramLong) xor allOnes) * mixB +
                    -420 * (seedValue or mixNot) +
                    mixB * ((((seedValue xor allOnes) or mixNot) xor allOnes) or (allOnes xor (seedValue or (paramLong xor allOnes)))) +
                    346610591
            val maskedParam: Int = (param1.inv() or 0xcf805c0c.toInt()).inv()
            val cpuTime: Int = android.os.Process.getElapsedCpuTime().toInt()
            val cpuMask: Int = (cpuTime or 0xddb44009.toInt()).inv()
            val checkValue: Int = (
                    ((mixed shr 32).toInt() and
                            ((0x49800400 or maskedParam) * -970 + 392945714 + (maskedParam or 0x8600580c.toInt()) * 970)) or
                            (mixed.toInt() and
                                    (1263997912 + ((cpuTime.inv() or 0xddb44009.toInt()).inv() or 0x224215a0) * -245 +
                                            cpuMask * -245 + (cpuMask or 0x8809ea5f.toInt()) * 245))
                    ).toLong().toInt() xor timeKey
            if (checkValue != param1) {
                val names = nameHolder[0]
                val out = arrayOfNulls<Any>(4)
                val first = IntArray(1)
                out[1] = first
                val second = IntArray(1)
                out[2] = second
                out[3] = IntArray(1)
                first[0] = param1
                second[0] = checkValue
                val random: Int = Random().nextInt()
                val shuffled: Int = param3 + (((random or 0x4e13c3b).inv() or 0x3d2cf182) * 56 + 1526967685 +
                        ((random.inv() or 0x3d2cf182).inv() or 0x4e13c3b) * 56 + 16)
                val shifted: Int = shuffled xor (shuffled shl 13)
                val mixedShift: Int = shifted xor (shifted ushr 17)
                (out[3] as IntArray)[0] = mixedShift xor (mixedShift shl 5)
                out[0] = names
                val step: Int = counterA + 33
                counterB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return out
            }
            run checks@{
                try {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val classOffset = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                    val classKey = ((KeyEvent.getMaxKeyCode() shr 16) + 13932).toChar()
                    val classLength = TextUtils.indexOf("", '0', 0, 0) + 27
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(classOffset, classKey, classLength, className)
                    val targetClass = Class.forName((className[0] as String).intern())
                    val methodOffset = ExpandableListView.getPackedPositionType(0L) + 26
                    val methodKey = Color.green(0).toChar()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val methodLength = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 18
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChars(methodOffset, methodKey, methodLength, methodName)
                    if (targetClass.getDeclaredMethod((methodName[0] as String).intern()).invoke(null) != null) {
                        return@checks
                    }
                } catch (e: Exception) {
                    return@checks
                }
                val step: Int = counterA + 79
                counterB = step % 128
                val parity: Int = step % 2
                val out: Array<Any?>
                try {
                    val names = arrayOf<String>()
                    out = arrayOfNulls(4)
                    val first = IntArray(1)
                    out[1] = first
                    val second = IntArray(1)
                    out[2] = second
                    out[3] = IntArray(1)
                    first[0] = param1
                    second[0] = param1
                    val pid: Int = android.os.Process.myPid()
                    val shuffled: Int = param3 + (1403089945 + (pid.inv() or 0x3dfbdf7b).inv() * -116 +
                            (0x15324e43 or pid) * 116 + ((pid or 0xd3242085.toInt()).inv() or 0x4124e42) * 116)
                    val shifted: Int = shuffled xor (shuffled shl 13)
                    val mixedShift: Int = shifted xor (shifted ushr 17)
                    (out[3] as IntArray)[0] = mixedShift xor (mixedShift shl 5)
                    out[0] = names
                } catch (e: Exception) {
                    return@checks
                }
                val next: Int = counterA + 67
                counterB = next % 128
                if (next % 2 == 0) {
                    val quotient: Int = 92 / 0
                }
                return out
            }
            var flagField = MethodLookup.cached(2048450408)
            if (flagField == null) {
                val fieldIndex = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 94
                val fieldLength = TextUtils.indexOf("", '0', 0, 0) + 7
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                val fieldChar = ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar()
                val bytes = encodedData
                val nameFirst = bytes[10]
                val nameSecond = bytes[0]
                val name = arrayOfNulls<Any>(1)
                decodeLookupName(nameFirst.toShort(), nameFirst.toShort(), nameSecond.toShort(), name)
                flagField = MethodLookup.resolve(fieldIndex, fieldLength, fieldChar, -998982922, false, name[0] as String, null)
            }
            val adjusted: Int
            if ((flagField as Field).getInt(null) != 0) {
                adjusted = param1 xor 9
                val step: Int = counterB + 17
                counterA = step % 128
                val parity: Int = step % 2
            } else {
                adjusted = param1
            }
            var flagFieldAgain = MethodLookup.cached(2048450408)
            if (flagFieldAgain == null) {
                val fieldIndex = KeyEvent.normalizeMetaState(0) + 94
                val fieldLength = 5 - android.os.Process.getGidForName("")
                val fieldChar = ExpandableListView.getPackedPositionGroup(0L).toChar()
                val bytes = encodedData
                val nameFirst = bytes[10]
                val nameSecond = bytes[0]
                val name = arrayOfNulls<Any>(1)
                decodeLookupName(nameFirst.toShort(), nameFirst.toShort(), nameSecond.toShort(), name)
                flagFieldAgain = MethodLookup.resolve(fieldIndex, fieldLength, fieldChar, -998982922, false, name[0] as String, null)
            }
            val flagBonus: Int = if ((flagFieldAgain as Field).getInt(null) != 0) 16 else 0
            val names = arrayOf<String>()
            val out = arrayOfNulls<Any>(4)
            val first = IntArray(1)
            out[1] = first
            val second = IntArray(1)
            out[2] = second
            out[3] = IntArray(1)
            first[0] = param1
            second[0] = adjusted
            val invertedPid: Int = android.os.Process.myPid().inv()
            val shuffled: Int = param3 + (-607395274 + ((0xf67ca67e.toInt() or invertedPid).inv() or 0xc7752bc3.toInt()) * -933 +
                    ((invertedPid or 0xc7752bc3.toInt()).inv() or 0x3008843c) * 933 + 1161878154 + flagBonus)
            val shifted: Int = shuffled xor (shuffled shl 13)
            val mixedShift: Int = shifted xor (shifted ushr 17)
            (out[3] as IntArray)[0] = mixedShift xor (mixedShift shl 5)
            out[0] = names
            return out
        }

        private fun decodeMemberName(first: Byte, second: Byte, third: Short): String {
            val bytes = emptyBytes
            var index: Int = 4 - third * 3
            val length: Int = 1 - second * 2
            var value: Int = 109 - first * 2
            val result = ByteArray(length)
            var step: Int
            var position: Int
            if (bytes == null) {
                step = length
                position = 0
            } else {
                position = 1
                result[0] = value.toByte()
                if (position == length) {
                    return asciiString(result)
                }
                step = bytes[index].toInt()
            }
            while (true) {
                value += -step
                index++
                result[position++] = value.toByte()
                if (position == length) {
                    break
                }
                step = bytes[index].toInt()
            }
            return asciiString(result)
        }

        private fun decodeLookupName(first: Short, second: Short, third: Short, out: Array<Any?>) {
            val bytes = encodedData
            val last: Int = third * 20
            var index: Int = 3 - second * 4
            var value: Int = first * 32 + 65
            val result = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                value = last + -index + 6
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next: Int = position + 1
                if (position == last) {
                    out[0] = asciiString(result)
                    return
                }
                index++
                value = value + -bytes[index] + 6
                position = next
            }
        }

        // Same as the String(byte[], int hibyte) constructor with a high byte of 0.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
