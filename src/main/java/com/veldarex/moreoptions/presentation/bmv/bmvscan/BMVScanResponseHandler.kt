/*
 * Turns the result of a fingerprint capture activity into saved biometric data or an error event
 * on the view model. handleBMVResponse reads a token from the result intent and uses it to fetch
 * the capture response from ResultIPC. A success result fills the finger slots of
 * viewModel.biometricData from the returned WSQ items, then saves the product model. Any other
 * result, or a missing token, sends an error message, and every branch logs a success or failure
 * analytics event. Message texts and extra keys come from decryptString, which in turn uses
 * lookupName.
 */
package com.veldarex.moreoptions.presentation.bmv.bmvscan

import android.graphics.drawable.Drawable
import android.graphics.ImageFormat
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.activity.result.ActivityResult

import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.base64
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.ResultIPC

import app.reflect.CharPermuter
import runtime.MethodLookup

import java.lang.reflect.Method

class BMVScanResponseHandler {

    suspend fun handleBMVResponse(
        result: ActivityResult,
        viewModel: BMVScanDialogViewModel,
        bmvConsumerProductModel: BmvConsumerProductModel
    ) {
        val data = result.data
        // The extra defaults to -1 when absent, which sends control to the error branch below.
        val token = data!!.getIntExtra(
            decryptString(1 - SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf()).intern(),
            -1,
        )
        // Zero and negative tokens count as no capture response.
        if (token > 0) {
            val response = ResultIPC.getInstance().getFingerprintResponse(token.toString())
            // Only this result code leads to a save; any other code, even with a valid token, is
            // reported as an error.
            if (result.resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode) {
                viewModel.showLoader()
                val wsqList = response?.wsqList
                wsqList?.let {
                    for (wsqItem in it) {
                        // Codes 2–5 fill the right-hand slots and 7–10 the left-hand ones; any
                        // other code, such as 1 or 6, is skipped without error.
                        when (wsqItem.fingerPositionCode) {
                            2 -> viewModel.biometricData.rightSecond = wsqItem.base64
                            3 -> viewModel.biometricData.rightThird = wsqItem.base64
                            4 -> viewModel.biometricData.rightFourth = wsqItem.base64
                            5 -> viewModel.biometricData.rightFifth = wsqItem.base64
                            7 -> viewModel.biometricData.leftSecond = wsqItem.base64
                            8 -> viewModel.biometricData.leftThird = wsqItem.base64
                            9 -> viewModel.biometricData.leftFourth = wsqItem.base64
                            10 -> viewModel.biometricData.leftFifth = wsqItem.base64
                        }
                    }
                }
                // Runs even when wsqList is null, so the save then uses whatever biometricData
                // already held.
                viewModel.saveBiometricConsumerProduct(bmvConsumerProductModel)
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS)
            } else {
                // send suspends on the channel, which is why handleBMVResponse is a suspend
                // function.
                viewModel.baseEventsChannel.send(
                    BaseViewModel.BaseEvent.ShowErrorMessage(
                        decryptString(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf()).intern(),
                    ),
                )
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
            }
        } else {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            viewModel.baseEventsChannel.send(
                BaseViewModel.BaseEvent.ShowErrorMessage(
                    decryptString(
                        if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1,
                        charArrayOf(),
                    ).intern(),
                ),
            )
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
        }
    }

    // Decodes an obfuscated string through the reflectively resolved cipher routines.
    private fun decryptString(seed: Int, encoded: CharArray): String {
        // state carries index and offset, which the advance routine below reads and updates.
        val state = CharPermuter()
        val chars = CharPermuter.permute(CIPHER_KEY xor -0x25bb913bc27165a8L, encoded, seed)
        state.index = 4
        // The first four chars act as a repeating key, and index % 4 cycles through them.
        while (state.index < chars.size) {
            state.offset = state.index - 4
            val position = state.index
            val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
            val offset = state.offset.toLong()
            val key = CIPHER_KEY
            val decoded = try {
                // A cached method is used when present, and resolve runs only on a miss.
                var decode = MethodLookup.cached(-212998403)
                if (decode == null) {
                    val first: Byte = 0
                    val second = (first - 1).toByte()
                    decode = MethodLookup.resolve(
                        105 - ExpandableListView.getPackedPositionChild(0L),
                        6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (Drawable.resolveOpacity(0, 0) + 53785).toChar(),
                        1294041955,
                        false,
                        lookupName(first.toInt(), second.toInt(), (second + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java),
                    )
                }
                (decode as Method).invoke(null, mixed, offset, key) as Char
            } catch (e: Throwable) {
                // Rethrows the cause so callers see the routine's own exception and not the
                // reflection wrapper.
                throw e.cause ?: e
            }
            chars[position] = decoded
            // Nothing else in the loop changes state.index, so the loop ends only if this call
            // moves it forward.
            try {
                var advance = MethodLookup.cached(1863778244)
                if (advance == null) {
                    advance = MethodLookup.resolve(
                        60 - View.combineMeasuredStates(0, 0),
                        ImageFormat.getBitsPerPixel(0) + 7,
                        (43250 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four key chars, so an input of n chars yields n − 4 decoded chars.
        return String(chars, 4, chars.size - 4)
    }

    // Builds the name under which the decoding routine is resolved.
    private fun lookupName(count: Int, start: Int, seed: Short): String {
        val table = NAME_TABLE
        // Each later byte is the previous byte plus the next NAME_TABLE entry.
        var currentByte = 67 - seed * 4
        var currentIndex = start + 4
        val length = count * 2
        // The result has count * 2 + 1 bytes; with count 0 the loop returns after writing a single
        // byte.
        val byteArray = ByteArray(length + 1)
        var index = 0
        while (true) {
            currentIndex++
            byteArray[index] = currentByte.toByte()
            if (index == length) {
                // ISO-8859-1 maps each byte to exactly one char.
                return String(byteArray, Charsets.ISO_8859_1)
            }
            index++
            currentByte = table[currentIndex] + currentByte
        }
    }

    companion object {
        /**
         * Used twice: XORed into the permute key and passed unchanged to the decoding routine.
         */
        private const val CIPHER_KEY = 8771127479427001020L
        private val NAME_TABLE = byteArrayOf()
    }
}
