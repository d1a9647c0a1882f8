/*
 * Handles the result of the fingerprint capture activity. It reads an id extra from the result
 * intent under a key that decryptString produces, then fetches the stored FingerprintResponse
 * through ResultIPC. On the WSQ-export response code it copies each captured finger's Base64 into
 * viewModel.biometricData, then calls verifyBiometric and logs success. A missing or non-positive
 * id, or any other result code, sends a ShowErrorMessage event with a decoded message and logs
 * failure. decryptString and its helpers live in the companion, resolve their helpers through
 * MethodLookup and reflection, and share mutable counters across all instances.
 */
package com.veldarex.moreoptions.presentation.bmv.cnic

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.activity.result.ActivityResult

import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.getBase64
import com.zenvonix.faceoff.fingerprint.FingerprintHelpers.Wsq
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.ResultIPC

import java.lang.reflect.Method

import app.reflect.IntPair
import reflect.MethodLookup

/**
 * Wraps one ActivityResult and the view model that receives its outcome, so each instance handles
 * a single result.
 */
internal class VerifyCNICViewModelOnBMVResponseReceived1(private val result: ActivityResult, private val viewModel: VerifyCNICViewModel) {


    /**
     * Returns nothing and writes every outcome into viewModel. The channel send makes it suspend,
     * so it must be called from a coroutine.
     */
    suspend fun onBMVResponseReceived(){
        val intent: Intent? = result.data
        // decryptString hands back its string through this one-slot array, so slot 0 is read and
        // cast after the call; a null or non-String slot would throw.
        val keyOut = arrayOfNulls<Any>(1)
        // The key argument is computed at runtime from a platform call plus an offset rather than
        // written as a literal.
        decryptString(byteArrayOf(), null, MotionEvent.axisFromString("") + 128, null, keyOut)
        val key: String = (keyOut[0] as String).intern()
        // A null intent and an absent extra both become -1, which the id > 0 check sends to the
        // error branch, as it does 0.
        val id: Int = intent?.getIntExtra(key, -1) ?: -1
        if (id > 0) {
            // Fetched before the result code is checked but used only on success; it may be null,
            // in which case no finger is copied.
            val fingerprintResponse: FingerprintResponse? = ResultIPC.getInstance().getFingerprintResponse(id.toString())
            // Only this one response code is treated as success; every other code takes the error
            // branch.
            if (result.resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode) {
                val tick = flowState + 5
                flowStateAlt = tick % 128
                // Shown before the data is filled; nothing in this method hides it again.
                viewModel.showLoader()
                if (tick % 2 == 0) {
                    val trap = 67 / 0
                }

                fingerprintResponse?.let {
                    // A null WSQ list skips copying, but verification below still runs.
                    val wsq: List<Wsq>? = it.getWsqList()
                    if (wsq != null) {
                        val listTick = flowStateAlt + 51
                        flowState = listTick % 128
                        if (listTick % 2 != 0) {
                            val trap = 68 / 0
                        }
                        wsq.forEach { thumb ->
                            when (thumb.getFingerPositionCode()) {
                                2 -> {
                                    viewModel.biometricData.rightSecond = thumb.getBase64()
                                }
                                3 -> {
                                    viewModel.biometricData.rightThird = thumb.getBase64()
                                }
                                4 -> {
                                    viewModel.biometricData.rightFourth = thumb.getBase64()
                                }
                                5 -> {
                                    viewModel.biometricData.rightFifth = thumb.getBase64()
                                }
                                7 -> {
                                    viewModel.biometricData.leftSecond = thumb.getBase64()
                                }
                                8 -> {
                                    viewModel.biometricData.leftThird = thumb.getBase64()
                                }
                                9 -> {
                                    viewModel.biometricData.leftFourth = thumb.getBase64()
                                }
                                10 -> {
                                    viewModel.biometricData.leftFifth = thumb.getBase64()
                                }
                            }
                        }
                    }
                }
                // Runs after copying with whatever fields were set, even none.
                viewModel.verifyBiometric()
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS)

            } else {
                val messageOut = arrayOfNulls<Any>(1)
                // This message uses its own key expression, separate from the intent key.
                decryptString(byteArrayOf(), null, TextUtils.lastIndexOf("", '0', 0) + 128, null, messageOut)
                val message: String = (messageOut[0] as String).intern()
                // Suspends until the view model's event channel accepts the error event.
                viewModel.baseEventsChannel.send(BaseViewModel.BaseEvent.ShowErrorMessage(message))
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
            }
        } else {
            // Zero quarter-seconds converts to 0.0 degrees, so the sign test below yields 0 and
            // the key is 127. A positive value would give 126 and a negative one 128.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val messageOut = arrayOfNulls<Any>(1)
            decryptString(
                byteArrayOf(),
                null,
                127 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                null,
                messageOut
            )
            val message: String = (messageOut[0] as String).intern()
            viewModel.baseEventsChannel.send(BaseViewModel.BaseEvent.ShowErrorMessage(message))
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
        }
    }
    /**
     * All fields here are shared by every instance and every call, and the counters are plain vars
     * updated in place.
     */
    companion object {
        private val KEY_SEED: Int = 78
        private val boundarySeed: Int = 2083946031

        /**
         * When non-null, each call maps every char of this array through a reflected method into a
         * local table. When null, the table stays null and any decode path throws at its non-null
         * assertion.
         */
        private var encodedChars: CharArray? = charArrayOf()

        /**
         * Read only by unpackByteString, and only when it is asked for more than one byte.
         */
        private val encodedData: ByteArray? = byteArrayOf()

        private var altCounterA: Int = 0
        private var altCounterB: Int = 1
        private var flowState: Int = 0
        private var flowStateAlt: Int = 1

        /**
         * These flags pick the decode path: the ciphertext path if useIndexPath is true, the table
         * path if only useCharPath is true, otherwise the alternateTable path. Both start true.
         */
        private var useIndexPath: Boolean = true
        private var useCharPath: Boolean = true

        // Builds a short lookup name from the encoded byte table.
        private fun unpackByteString(shift: Int, start: Int, units: Int): String {
            // Output has units*3+1 bytes. The first byte is 116 - shift*4, and each later byte
            // adds the next src entry to a running value.
            var index = 3 - start * 3
            var value = 116 - shift * 4
            val size = units * 3 + 1
            val src = encodedData
            val out = ByteArray(size)
            var pos = 0
            // With a null source, the running value is offset by the start index. Any request
            // longer than one byte would then throw at the non-null read.
            if (src == null) {
                value += index
            }
            while (true) {
                // The index is raised before each read, so the first byte read is src[4 -
                // start*3].
                index++
                val next = pos + 1
                out[pos] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char. With units 0, as in every
                    // call here, the result is one byte and src is never read.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Bytes are added as signed values, and an index past the end throws.
                value += src!![index]
                pos = next
            }
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decryptString(
            ciphertext: ByteArray,
            alternateTable: IntArray?,
            key: Int,
            table: CharArray?,
            out: Array<Any?>
        ) {
            // IntPair carries the loop index and size. The first two paths never increment the
            // index themselves, so their loops end only if the reflected step call advances it.
            val it = IntPair()
            var tab: CharArray? = encodedChars
            // The table is rebuilt on every call and stays local; encodedChars itself is not
            // replaced.
            if (tab != null) {
                val tick = altCounterA + 109
                altCounterB = tick % 128
                val decoded = CharArray(tab.size)
                for (i in decoded.indices) {
                    decoded[i] = try {
                        // The cached lookup is tried first, and resolve is called only when it
                        // returns null.
                        var charMethod: Any? = MethodLookup.cached(884647761)
                        if (charMethod == null) {
                            val uptime = SystemClock.elapsedRealtime()
                            charMethod = MethodLookup.resolve(
                                TextUtils.lastIndexOf("", '0', 0) + 49,
                                (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (charMethod as Method).invoke(null, tab!![i].code) as Char
                    } catch (t: Throwable) {
                        // Reflective calls wrap failures in InvocationTargetException, so the
                        // cause is rethrown to surface the real exception.
                        throw t.cause ?: t
                    }
                }
                tab = decoded
            }

            // mod comes from a resolved static method applied to boundarySeed and is subtracted
            // from every output char.
            val mod: Int = try {
                var keyMethod: Any? = MethodLookup.cached(-527748713)
                if (keyMethod == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val complex = TypedValue.complexToFloat(0)
                    keyMethod = MethodLookup.resolve(
                        536 - (if (friction > 0f) 1 else if (friction == 0f) 0 else -1),
                        3 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (if (complex > 0f) 1 else if (complex == 0f) 0 else -1).toChar(),
                        1592218633,
                        false,
                        unpackByteString(1, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (keyMethod as Method).invoke(null, boundarySeed) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }

            when {
                useIndexPath -> {
                    // Decodes the ciphertext back to front; with size 3, position 0 reads
                    // ciphertext[2].
                    it.size = ciphertext.size
                    val d = CharArray(it.size)
                    it.index = 0
                    val tick = altCounterA + 37
                    altCounterB = tick % 128
                    while (it.index < it.size) {
                        // Each signed byte plus key indexes the table, so that sum must stay
                        // within the table's bounds.
                        d[it.index] = (tab!![ciphertext[it.size - 1 - it.index] + key].code - mod).toChar()
                        try {
                            var stepMethod: Any? = MethodLookup.cached(-986271398)
                            if (stepMethod == null) {
                                stepMethod = MethodLookup.resolve(
                                    Color.rgb(0, 0, 0) + 16777512,
                                    5 - ExpandableListView.getPackedPositionChild(0L),
                                    Color.green(0).toChar(),
                                    2069550276,
                                    false,
                                    unpackByteString(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (stepMethod as Method).invoke(null, it, it)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    out[0] = String(d)
                    return
                }
                useCharPath -> {
                    // table is required here; a null table throws before decoding starts.
                    it.size = table!!.size
                    val d = CharArray(it.size)
                    it.index = 0
                    while (it.index < it.size) {
                        // The table path reads table back to front and subtracts key from each
                        // char code before indexing.
                        d[it.index] = (tab!![table[it.size - 1 - it.index].code - key].code - mod).toChar()
                        try {
                            var stepMethod: Any? = MethodLookup.cached(-986271398)
                            if (stepMethod == null) {
                                val uptimeNanos = SystemClock.elapsedRealtimeNanos()
                                stepMethod = MethodLookup.resolve(
                                    297 - (if (uptimeNanos < 0L) -1 else if (uptimeNanos == 0L) 0 else 1),
                                    TextUtils.getOffsetBefore("", 0) + 6,
                                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                    2069550276,
                                    false,
                                    unpackByteString(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (stepMethod as Method).invoke(null, it, it)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    out[0] = String(d)
                    return
                }
                else -> {
                    // Unlike the other paths, this one advances the index itself, so it makes no
                    // reflective step call.
                    it.size = alternateTable!!.size
                    val d = CharArray(it.size)
                    it.index = 0
                    while (it.index < it.size) {
                        // Each int entry minus key must be a valid index into the table.
                        d[it.index] = (tab!![alternateTable[it.size - 1 - it.index] - key].code - mod).toChar()
                        it.index++
                        val tick = altCounterA + 61
                        altCounterB = tick % 128
                    }
                    out[0] = String(d)
                    return
                }
            }
        }
    }
}
