package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup

class BillsAndPaymentsViewModel : BaseViewModel() {

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private var opaqueState = 0
        private var opaqueCounter = 0
        private var cipherChars: CharArray? = null
        private var cipherKey = 0L

        // Decodes `length` chars of cipherChars starting at `offset` into out[0],
        // using helper methods resolved through reflection.
        private fun decodeString(offset: Int, keyChar: Char, length: Int, out: Array<Any?>) {
            val parity = 2 % 2
            val holder = IntHolder()
            val values = LongArray(length)
            holder.value = 0
            while (holder.value < length) {
                val round = opaqueCounter + 95
                opaqueState = round % 128
                if (round % 2 == 0) {
                    val position = holder.value
                    val encoded = cipherChars!![offset + position]
                    val charValue: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodLookup.cached(-723015336)
                        if (method == null) {
                            val first = ((Process.getThreadPriority(0) + 20) shr 6) + 112
                            val second = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val third = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            val zero: Byte = 0
                            val nameByte: Byte = zero
                            method = MethodLookup.resolve(
                                first, second, third, 1787546822, false,
                                decodeName(zero, nameByte.toShort(), nameByte),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val positionLong = position.toLong()
                    val key = cipherKey
                    val decoded: Long
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyChar.code
                        args[2] = key
                        args[1] = positionLong
                        args[0] = charValue
                        var method = MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val first = (ViewConfiguration.getTapTimeout() shr 16) + 535
                            val second = TextUtils.getOffsetBefore("", 0) + 3
                            val third = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                            val zero: Byte = 0
                            val two = (zero + 2).toByte()
                            method = MethodLookup.resolve(
                                first, second, third, 6396340, false,
                                decodeName(zero, two.toShort(), (two - 2).toByte()),
                                arrayOf<Class<*>>(
                                    java.lang.Long.TYPE, java.lang.Long.TYPE,
                                    java.lang.Long.TYPE, java.lang.Integer.TYPE
                                )
                            )
                        }
                        decoded = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = decoded
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val first = 414 - View.combineMeasuredStates(0, 0)
                            val second = 10 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val third = View.combineMeasuredStates(0, 0).toChar()
                            val lengthByte = NAME_BYTES.size.toByte()
                            method = MethodLookup.resolve(
                                first, second, third, 21696264, false,
                                decodeName(0, lengthByte.toShort(), (lengthByte - 4).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = holder.value
                    val encoded = cipherChars!![offset / position]
                    val charValue: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodLookup.cached(-723015336)
                        if (method == null) {
                            val first = KeyEvent.keyCodeFromString("") + 112
                            val second = 6 - TextUtils.indexOf("", "")
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val third = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                            val zero: Byte = 0
                            val nameByte: Byte = zero
                            method = MethodLookup.resolve(
                                first, second, third, 1787546822, false,
                                decodeName(zero, nameByte.toShort(), nameByte),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val positionLong = position.toLong()
                    val key = cipherKey
                    val decoded: Long
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyChar.code
                        args[2] = key
                        args[1] = positionLong
                        args[0] = charValue
                        var method = MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val first = View.getDefaultSize(0, 0) + 535
                            val second = 2 - TextUtils.lastIndexOf("", '0')
                            val third = Color.red(0).toChar()
                            val zero: Byte = 0
                            val two = (zero + 2).toByte()
                            method = MethodLookup.resolve(
                                first, second, third, 6396340, false,
                                decodeName(zero, two.toShort(), (two - 2).toByte()),
                                arrayOf<Class<*>>(
                                    java.lang.Long.TYPE, java.lang.Long.TYPE,
                                    java.lang.Long.TYPE, java.lang.Integer.TYPE
                                )
                            )
                        }
                        decoded = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = decoded
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val first = 414 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val second = ExpandableListView.getPackedPositionType(0L) + 10
                            val third = (MotionEvent.axisFromString("") + 1).toChar()
                            val lengthByte = NAME_BYTES.size.toByte()
                            method = MethodLookup.resolve(
                                first, second, third, 21696264, false,
                                decodeName(0, lengthByte.toShort(), (lengthByte - 4).toByte()),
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
                val round = opaqueState + 45
                opaqueCounter = round % 128
                val roundParity = round % 2
                chars[holder.value] = values[holder.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 414
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val second = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 11
                        val third = View.resolveSize(0, 0).toChar()
                        val lengthByte = NAME_BYTES.size.toByte()
                        method = MethodLookup.resolve(
                            first, second, third, 21696264, false,
                            decodeName(0, lengthByte.toShort(), (lengthByte - 4).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }
    }
}
