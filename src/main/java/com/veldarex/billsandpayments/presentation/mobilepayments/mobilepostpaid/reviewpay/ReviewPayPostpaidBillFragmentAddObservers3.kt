package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import decoder.DecodeState
import decoder.MethodCache
import java.lang.reflect.Method

class ReviewPayPostpaidBillFragmentAddObservers3(val fragment: ReviewPayPostpaidBillFragment) {

    suspend fun collectEvents() {
        this.fragment.viewModel.reviewPayBillEvents.collect(ReviewPayPostpaidBillObserver(this.fragment))
    }

    companion object {

        private val nameBytes: ByteArray? = byteArrayOf()

        private var counterSeed: Int = 0

        private var counterState: Int = 1

        private var decodeKey: Int = -1215772649

        // Builds a reflective method name from nameBytes
        @JvmStatic
        private fun buildName(offsetSeed: Byte, lengthSeed: Int, valueSeed: Short): String {
            var index = 4 - offsetSeed * 3
            val bytes = nameBytes
            val length = 1 - lengthSeed * 4
            var value = valueSeed + 98
            val out = ByteArray(length)
            var position = 0
            if (bytes == null) {
                value = index + length
                index++
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value += bytes!![index]
                index++
                position = next
            }
        }

        // Decodes an encoded character array into result[0], optionally rotating and reversing it
        @JvmStatic
        private fun decodeChars(shift: Int, source: CharArray, size: Int, pad: Int, reverse: Boolean, result: Array<Any?>) {
            val state = DecodeState()
            var chars = CharArray(size)
            state.index = 0
            while (state.index < size) {
                counterState = (counterSeed + 49) % 128
                state.current = source[state.index]
                chars[state.index] = (shift + state.current.code).toChar()
                val position = state.index
                val encoded = chars[position]
                val key = decodeKey
                val decoded: Char
                try {
                    var method: Any? = MethodCache.getCachedMethod(590080652)
                    if (method == null) {
                        val first = 448 - View.combineMeasuredStates(0, 0)
                        val second = 6 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val third = (59491 - TextUtils.indexOf("", "", 0)).toChar()
                        method = MethodCache.resolveMethod(first, second, third, -1656254702, false, buildName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    decoded = (method as Method).invoke(null, encoded.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var method: Any? = MethodCache.getCachedMethod(-490233314)
                    if (method == null) {
                        val first = 508 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val second = View.MeasureSpec.getSize(0) + 3
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val third = (22442 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        method = MethodCache.resolveMethod(first, second, third, 1554761600, false, buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (pad > 0) {
                counterState = (counterSeed + 113) % 128
                state.rotation = pad
                val temp = CharArray(size)
                System.arraycopy(chars, 0, temp, 0, size)
                System.arraycopy(temp, 0, chars, size - state.rotation, state.rotation)
                System.arraycopy(temp, state.rotation, chars, 0, size - state.rotation)
            }
            if (reverse) {
                counterState = (counterSeed + 31) % 128
                val reversed = CharArray(size)
                state.index = 0
                while (state.index < size) {
                    reversed[state.index] = chars[size - state.index - 1]
                    try {
                        var method: Any? = MethodCache.getCachedMethod(-490233314)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val first = 509 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val second = 3 - TextUtils.getOffsetAfter("", 0)
                            val third = (KeyEvent.normalizeMetaState(0) + 22441).toChar()
                            method = MethodCache.resolveMethod(first, second, third, 1554761600, false, buildName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            result[0] = String(chars)
        }
    }
}
