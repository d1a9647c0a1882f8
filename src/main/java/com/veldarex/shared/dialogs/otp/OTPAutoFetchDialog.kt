/*
 * Shows a full-screen dialog that waits for a one-time code delivered through the SMS Retriever
 * API and returns it through the close callback. onCreateView sets up the view and starts two
 * timers: a 60-second one that dismisses the dialog, and a 30-second one that shows the help
 * button and then calls onResendTimeUp. It also creates the SMSReceiver and starts the retriever
 * client. The receiver is registered in onResume and unregistered in onPause, using an action
 * string that the companion's decode routine builds for each instance. A non-empty code dismisses
 * the dialog 300 ms later and is passed to close.
 */
package com.veldarex.shared.dialogs.otp

import android.content.IntentFilter
import android.media.AudioTrack
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.button.MaterialButton
import com.veldarex.shared.R
import com.veldarex.shared.extensions.safePostDelayed
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.smsretriever.SMSReceiver
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

class OTPAutoFetchDialog() : DialogFragment() {
    /**
     * Set in onCreateView before onResume registers it, and the same instance must reach
     * unregisterReceiver in onPause.
     */
    private var smsReceiver: SMSReceiver? = null
    /**
     * Both timers are assigned in onCreateView and cancelled in onDestroyView.
     */
    private lateinit var timer: CountDownTimer
    private lateinit var resendTimer: CountDownTimer
    private lateinit var help: MaterialButton
    private var hiddenEditText: EditText? = null
    /**
     * Action matched by the receiver; the string comes from decode in the init block rather than a
     * literal.
     */
    private val intentFilter: IntentFilter

    init {
        val minVolume = AudioTrack.getMinVolume()
        // One minus the sign of the minimum volume: a minimum of 0.0 gives an offset of 1, and a
        // positive one gives 0.
        val offset = 1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val result = arrayOfNulls<Any>(1)
        // decode returns its result through result[0], which is cast to String and interned.
        decode(offset, charArrayOf(), result)
        intentFilter = IntentFilter((result[0] as String).intern())
    }

    /**
     * These no-op defaults let the no-argument constructor, which the fragment manager uses when
     * recreating the dialog, produce a dialog that reports nothing instead of failing.
     */
    private var close: (String) -> Unit = { }
    private var onResendTimeUp: () -> Unit = {}

    constructor(
        close: (String) -> Unit,
        onResendTimeUp: () -> Unit,
    ) : this() {
        this.close = close
        this.onResendTimeUp = onResendTimeUp
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_otp_autofetch, container)
        help = view.findViewById(R.id.help)
        hiddenEditText = view.findViewById(R.id.pin_hidden_edittext)
        help.setSingleClickListener {
            showCheckList()
        }
        startTimerInAutoFetchCase()
        startTimer()
        initBroadCast()
        initSmsListener()
        return view
    }

    private fun initSmsListener() {
        val client = SmsRetriever.getClient(requireActivity())
        client.startSmsRetriever()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is exported because the broadcast arrives from outside the app, and it is
        // registered with SmsRetriever.SEND_PERMISSION so only senders holding that permission can
        // deliver it.
        ContextCompat.registerReceiver(
            requireContext(),
            smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume, so the receiver is only active while the
        // dialog is resumed.
        requireActivity().unregisterReceiver(smsReceiver)
    }

    private fun initBroadCast() {
        smsReceiver = SMSReceiver { code ->
            handleSmsCode(code)
        }
    }

    private fun startTimer() {
        // The timer is created on the main thread, so its onFinish runs there, where changing the
        // help button is allowed.
        requireActivity().runOnUiThread {
            startResendTimer()
        }
    }

    private fun startResendTimer() {
        resendTimer = object :
            CountDownTimer(30000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // After 30 seconds the help button appears, and onResendTimeUp follows 300 ms
                // later.
                help.visibility(true)
                safePostDelayed(300L) {
                    onResendTimeUp()
                }
            }
        }
        resendTimer.start()
    }

    private fun showCheckList() {
        OTPCheckListDialog()
            .show(parentFragmentManager)
    }

    private fun startTimerInAutoFetchCase() {
        requireActivity().runOnUiThread {
            startAutoFetchTimer()
        }
    }

    private fun handleSmsCode(code: String) {
        // Empty codes are ignored, and the dialog stays open until the 60-second timer closes it.
        if (code.isNotEmpty()) {
            safePostDelayed(300L) {
                dismiss()
                close(code)
            }
        }
    }

    private fun startAutoFetchTimer() {
        timer = object :
            CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                try {
                    // The timer can fire after the state is saved, so state loss is allowed, and
                    // any failure is printed instead of thrown.
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        timer.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops either onFinish from running against a destroyed view.
        timer.cancel()
        resendTimer.cancel()
    }

    companion object {
        private var decodeKey: Long = 0L
        private val nameBytes = byteArrayOf()

        init {
            initDecodeKey()
        }

        private fun initDecodeKey() {
            decodeKey = 8624065850999609391L
        }

        // Decodes an encoded string; the per-character steps are resolved by reflection.
        private fun decode(offset: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CharPermuter()
            // The key passed to permute is decodeKey xored with a constant, combined with the
            // caller's offset; the first four resulting characters serve as xor partners for the
            // rest.
            val chars = CharPermuter.permute(decodeKey xor 0xda446ec43d8e9a58uL.toLong(), encoded, offset)
            state.index = 4
            // Each character from index 4 onward is rewritten, and position counts from 0 at index
            // 4.
            while (state.index < chars.size) {
                state.position = state.index - 4
                val index = state.index
                // For example, index 6 is xored with chars[2], and index 9 with chars[1].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = decodeKey
                try {
                    // The cached Method is used when present, otherwise it is resolved. It is then
                    // invoked statically with the mixed value, the position and the key, and it
                    // yields the replacement Char.
                    val method = MethodLookup.cached(-212998403) ?: MethodLookup.resolve(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 106,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                        (53785 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        1294041955,
                        false,
                        buildName(0, 0, 0),
                        arrayOf(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                    chars[index] = (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors, so the cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                try {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    // This call receives state twice. Nothing else in the loop changes
                    // state.index, so the loop moves forward only through this call.
                    val method = MethodLookup.cached(1863778244) ?: MethodLookup.resolve(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 60,
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 5,
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 43249).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The first four characters are dropped, and only the rewritten part becomes the
            // string.
            out[0] = String(chars, 4, chars.size - 4)
        }

        private fun buildName(first: Int, second: Byte, third: Byte): String {
            // With arguments (0, 0, 0), the length is 1, so the loop writes the starting value and
            // returns before it reads nameBytes.
            var value = 67 - first * 2
            var index = 4 - second * 3
            val length = third * 2 + 1
            val source = nameBytes
            val result = ByteArray(length)
            var written: Int
            if (source == null) {
                var next = index
                next++
                written = 0
                value = index + length
                index = next
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                // For longer names, each further byte is the previous value plus the next entry of
                // nameBytes, read from index onward.
                val step = source[index]
                index++
                written = next
                value += step
            }
        }
    }
}
