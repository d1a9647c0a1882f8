package com.veldarex.shared.data.api.helper

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

class FakeDeviceInfo() : DeviceInfo{

    private val modelValue: String
    private val brandValue: String
    private val releaseVersionValue: String
    private val sdkIntVersionValue: Int
    private val manufacturerValue: String

    init {
        val modelMaxVolume = AudioTrack.getMaxVolume()
        val modelKey = ((if (modelMaxVolume > 0.0f) 1 else if (modelMaxVolume == 0.0f) 0 else -1) - 1).toChar()
        val modelOffset = -1 - TextUtils.indexOf("", '0')
        val modelOut = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), modelKey, modelOffset, charArrayOf(), modelOut)
        modelValue = (modelOut[0] as String).intern()

        val brandKey = KeyEvent.getDeadChar(0, 0).toChar()
        val brandOffset = ViewConfiguration.getScrollBarSize() shr 8
        val brandOut = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), brandKey, brandOffset, charArrayOf(), brandOut)
        brandValue = (brandOut[0] as String).intern()

        val releaseKey = (14038 - Drawable.resolveOpacity(0, 0)).toChar()
        val releaseMaxVolume = AudioTrack.getMaxVolume()
        val releaseOffset = (if (releaseMaxVolume > 0.0f) 1 else if (releaseMaxVolume == 0.0f) 0 else -1) + 850798122
        val releaseOut = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), releaseKey, releaseOffset, charArrayOf(), releaseOut)
        releaseVersionValue = (releaseOut[0] as String).intern()

        sdkIntVersionValue = 36

        val manufacturerKey = (63768 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val manufacturerOffset = -276289918 - AndroidCharacter.getMirror('0').code
        val manufacturerOut = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), manufacturerKey, manufacturerOffset, charArrayOf(), manufacturerOut)
        manufacturerValue = (manufacturerOut[0] as String).intern()
    }

    override val model: String
        get() {
            val step = cursorA + 103
            var next = step % 128
            cursorB = next
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val result = modelValue
            next += 41
            cursorA = next % 128
            return result
        }

    override val brand: String
        get() {
            val step = cursorB + 15
            val next = step % 128
            cursorA = next
            val result = brandValue
            val after = next + 59
            cursorB = after % 128
            return result
        }

    override val releaseVersion: String
        get() {
            val base = cursorB
            val step = base + 11
            cursorA = step % 128
            val result = releaseVersionValue
            val after = base + 13
            cursorA = after % 128
            return result
        }

    override val sdkIntVersion: Int
        get() {
            val base = cursorA
            val step = base + 79
            cursorB = step % 128
            val result = sdkIntVersionValue
            val after = base + 51
            cursorB = after % 128
            return result
        }

    override val manufacturer: String
        get() {
            val step = cursorA + 107
            val next = step % 128
            cursorB = next
            val result = manufacturerValue
            val after = next + 1
            cursorA = after % 128
            if (after % 2 != 0) {
                val crash = 29 / 0
            }
            return result
        }

    override val deviceId: String
        get() {
            val step = cursorA + 79
            cursorB = step % 128
            val parity = step % 2
            val decoded: Any?
            if (parity == 0) {
                val key = (63100 shl TextUtils.lastIndexOf("", 'F')).toChar()
                val offset = ViewConfiguration.getKeyRepeatTimeout() % 82
                val out = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), charArrayOf(), key, offset, charArrayOf(), out)
                decoded = out[0]
            } else {
                val key = (63100 - TextUtils.lastIndexOf("", '0')).toChar()
                val offset = ViewConfiguration.getKeyRepeatTimeout() shr 16
                val out = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), charArrayOf(), key, offset, charArrayOf(), out)
                decoded = out[0]
            }
            return (decoded as String).intern()
        }

    companion object {

        private var intSeed: Int = 0
        private var charSeed: Char = '\u0000'
        private var longSeed: Long = 0L

        init {
            initSeeds()
        }

        private fun initSeeds() {
            longSeed = 4970463725918451325L
            intSeed = -49031593
            charSeed = '\u767d'
        }


        private val encodedBytes: ByteArray = byteArrayOf()

        private fun decodeText(offset: Short, base: Byte, size: Byte): String {
            val bytes = encodedBytes
            val last = size * 2
            var value = 122 - base * 4
            var position = 3 - offset * 3
            val out = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                index = 0
                value += last
            } else {
                index = 0
            }
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return java.lang.String(out, 0) as String
                }
                index++
                value += bytes[position]
            }
        }

        private val keyValue: Int = 189

        private var cursorA: Int = 0
        private var cursorB: Int = 1

        private var creationCounter: Int = 0
        private var boundaryCounter: Int = 1

        private var staticIndex: Int = 0
        private var staticFlag: Int = 1

        init {
            val step = staticFlag + 47
            staticIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes [source] using the key and table arrays through reflectively resolved helpers
         * and stores the resulting string in output[0].
         */
        private fun decodeString(
            baseA: CharArray,
            source: CharArray,
            xorKey: Char,
            offset: Int,
            table: CharArray,
            output: Array<Any?>
        ) {
            val cursor = CharIntHolder()
            val keyCopy = baseA.clone()
            val tableCopy = table.clone()
            keyCopy[0] = (keyCopy[0].code xor xorKey.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val seedLong = longSeed xor 0x44faa26c9055767dL
            val seedInt = (intSeed.toLong() xor 0x44faa26c9055767dL).toInt()
            val seedChar = (charSeed.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar()
            val result = CharArray(source.size)
            cursor.index = 0
            while (cursor.index < result.size) {
                val loopStep = boundaryCounter + 47
                creationCounter = loopStep % 128

                val first = try {
                    var method = MethodLookup.cachedMethod(-616750766)
                    if (method == null) {
                        val lookupId = TextUtils.lastIndexOf("", '0', 0) + 363
                        val lookupLength = 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val lookupChar = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 48927).toChar()
                        val zeroByte: Byte = 0
                        method = MethodLookup.findMethod(lookupId, lookupLength, lookupChar, 1699824844, false,
                            decodeText(zeroByte.toShort(), zeroByte, zeroByte), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val second = try {
                    var method = MethodLookup.cachedMethod(-2127209001)
                    if (method == null) {
                        val lookupId = 60 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val lookupLength = ExpandableListView.getPackedPositionChild(0L) + 7
                        val uptime = SystemClock.uptimeMillis()
                        method = MethodLookup.findMethod(lookupId, lookupLength,
                            (43250 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(), 1062811721,
                            false, "", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val mixedKey = keyCopy[cursor.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixedKey
                    args[0] = cursor
                    var method = MethodLookup.cachedMethod(1900689338)
                    if (method == null) {
                        val lookupId = 373 - TextUtils.indexOf("", '0', 0, 0)
                        val lookupLength = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val lookupChar = (58976 - Drawable.resolveOpacity(0, 0)).toChar()
                        val zeroByte: Byte = 0
                        method = MethodLookup.findMethod(lookupId, lookupLength, lookupChar, -819572188, false,
                            decodeText(zeroByte.toShort(), (zeroByte.toInt() or 0xe).toByte(), zeroByte),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val swapKey = keyCopy[second].code * 32718
                val swapChar = tableCopy[first]
                val swapped = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = swapChar.code
                    args[0] = swapKey
                    var method = MethodLookup.cachedMethod(622277679)
                    if (method == null) {
                        val lookupId = 448 - Color.red(0)
                        val lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6
                        val lookupChar = (View.combineMeasuredStates(0, 0) + 59491).toChar()
                        val zeroByte: Byte = 0
                        method = MethodLookup.findMethod(lookupId, lookupLength, lookupChar, -1686416975, false,
                            decodeText(zeroByte.toShort(), (zeroByte.toInt() or 0xd).toByte(), zeroByte),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                tableCopy[second] = swapped
                keyCopy[second] = cursor.currentChar
                val index = cursor.index
                val sourceChar = source[cursor.index]
                result[index] = ((keyCopy[second].code xor sourceChar.code).toLong()
                        xor seedLong
                        xor seedInt.toLong()
                        xor seedChar.code.toLong()).toInt().toChar()
                cursor.index++

                val tailStep = boundaryCounter + 123
                creationCounter = tailStep % 128
            }
            val text = String(result)
            val endStep = creationCounter + 23
            boundaryCounter = endStep % 128
            if (endStep % 2 == 0) {
                throw NullPointerException()
            }
            output[0] = text
        }

    }
}
