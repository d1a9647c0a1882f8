/*
 * Shows a full-screen dialog that collects a six-digit one-time code, either typed or delivered by
 * an SMS broadcast, then dismisses itself and passes the code to the caller's close callback.
 * Typing goes into one hidden EditText, and a text watcher on it copies each character into six
 * visible boxes; the boxes only pass focus and delete keys back to it. When isOTPRestricted
 * returns true the boxes are made read-only, so only the SMS path can finish. The SMSReceiver made
 * in onCreateView is registered in onResume and unregistered in onPause, so onCreateView must run
 * before onResume. The broadcast action and the system service name are built at runtime by
 * companion helpers that call methods found through MethodLookup.
 */
package com.veldarex.shared.dialogs.otp

import android.content.IntentFilter
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.material.button.MaterialButton
import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isDebug
import com.veldarex.shared.extensions.safePostDelayed
import com.veldarex.shared.extensions.setEditable
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.smsretriever.SMSReceiver
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * The no-argument constructor is what the fragment framework uses to recreate the dialog. A dialog
 * created that way keeps the default field values: close and resendAction do nothing and every
 * restriction flag is false.
 */
class OTPDialog() : DialogFragment() {
    /**
     * The boxes o1 to o6 hold one character each, in order, and are filled from the hidden field's
     * text or from an SMS code.
     */
    private lateinit var o1: EditText
    private lateinit var o2: EditText
    private lateinit var o3: EditText
    private lateinit var o4: EditText
    private lateinit var o5: EditText
    lateinit var o6: EditText
    lateinit var resend: MaterialButton
    lateinit var help: MaterialButton
    /**
     * Holds the whole typed code. Its length decides which box is filled or cleared, both in the
     * text watcher and in the delete-key handler.
     */
    private lateinit var hiddenEditText: EditText
    lateinit var timerText: android.widget.TextView
    private lateinit var smsReceiver: SMSReceiver
    /**
     * Text shown in tv_msg. In restricted mode it is replaced by the formatted auto-fetch message
     * unless showCustomMessage is true.
     */
    private var otpMessage: String = ""
    /**
     * Receives the complete code after dismiss() has been called, from either the typing path or
     * the SMS path.
     */
    private var close: (String) -> Unit = {}
    private var resendAction: () -> Unit = {}
    private var mobileNumber: String = ""
    /**
     * Assigned once in the init block, which runs before the secondary constructor's body, so
     * every instance has its filter before onResume registers the receiver.
     */
    private val intentFilter: IntentFilter
    /**
     * Read only by isOTPRestricted. mustOTPRestriction forces restriction, while
     * checkOTPRestriction makes it depend on UserSession.
     */
    private var checkOTPRestriction: Boolean = false
    private var mustOTPRestriction: Boolean = false
    private var showCustomMessage: Boolean = false

    init {
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // Each decodeString argument is a constant moved by -1, 0 or 1 according to the sign of a
        // runtime reading. For a positive elapsed time lengthSeed is -16 - 1 = -17.
        val lengthSeed = -16 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val offset = -1803787290 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val step = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 97).toShort()
        val xorMask = (ImageFormat.getBitsPerPixel(0) + 1).toByte()
        val length = PointF.length(0.0f, 0.0f)
        val start = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 295116384
        val decoded = arrayOfNulls<Any>(1)
        // decodeString always stores a String in slot 0, possibly an empty one, so the cast on the
        // next line holds.
        decodeString(lengthSeed, offset, step, xorMask, start, decoded)
        // The built string becomes the filter's single action, and this filter is the one passed
        // to registerReceiver in onResume.
        intentFilter = IntentFilter((decoded[0] as String).intern())
    }

    /**
     * Default mobileNumber is the last three characters of UserSession.mobile. takeLast returns
     * the whole string when it is shorter than three.
     */
    constructor(
            otpMessage: String = UserSession.defaultOTPMessage,
            mobileNumber: String = UserSession.mobile.takeLast(3),
            close: (String) -> Unit,
            resendAction: () -> Unit,
            checkOTPRestriction: Boolean = false,
            mustOTPRestriction: Boolean = false,
            showCustomMessage: Boolean = false
    ) : this() {
        this.otpMessage = otpMessage
        this.close = close
        this.resendAction = resendAction
        this.checkOTPRestriction = checkOTPRestriction
        this.mustOTPRestriction = mustOTPRestriction
        this.mobileNumber = mobileNumber
        this.showCustomMessage = showCustomMessage
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it is
        // in onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.otp_dialog_layout, container)
        // The back arrow closes the dialog without calling close, so the caller gets no code on
        // this path.
        root.findViewById<ImageButton>(R.id.ib_arrw_back).setSingleClickListener {
            hideKeyboard(root)
            dismiss()
        }
        o1 = root.findViewById(R.id.e1)
        o2 = root.findViewById(R.id.e2)
        o3 = root.findViewById(R.id.e3)
        o4 = root.findViewById(R.id.e4)
        o5 = root.findViewById(R.id.e5)
        o6 = root.findViewById(R.id.e6)
        timerText = root.findViewById(R.id.timer)
        resend = root.findViewById(R.id.resend)
        help = root.findViewById(R.id.help)
        hiddenEditText = root.findViewById(R.id.pin_hidden_edittext)

        // In restricted mode all six boxes are read-only, no typing listeners are attached, and
        // the code can only arrive through SMSReceiver.
        if (isOTPRestricted()) {
            o1.setEditable(false)
            o2.setEditable(false)
            o3.setEditable(false)
            o4.setEditable(false)
            o5.setEditable(false)
            o6.setEditable(false)
            if (!showCustomMessage) {
                // Fills the format placeholder in otp_msg_auto with mobileNumber, which by default
                // is the last three digits of the session mobile.
                otpMessage = String.format(SharedAppBuilder.applicationContext.getString(R.string.otp_msg_auto), mobileNumber)
            }
            // The auto-fetch timer starts here, and startTimer below still runs as well, so both
            // timers are started in restricted mode.
            startTimerInAutoFetchCase()
        } else {
            textChangeListenerOTP(root)
        }

        // Set after the restricted branch so the replaced message, if any, is the one shown.
        root.findViewById<android.widget.TextView>(R.id.tv_msg).text = otpMessage
        startTimer()
        // Each press calls the caller's resend action, clears the six boxes, shows the timer text
        // in place of the resend button and starts a fresh countdown timer.
        resend.setSingleClickListener {
            showSoftKeyboard(hiddenEditText)
            resendAction()
            o1.setText("")
            o2.setText("")
            o3.setText("")
            o4.setText("")
            o5.setText("")
            o6.setText("")
            timerText.visibility = View.VISIBLE
            resend.visibility = View.GONE
            startTimer()
        }
        help.setSingleClickListener {
            OTPCheckListDialog().show(parentFragmentManager)
        }
        // The receiver must exist before onResume registers it. initSmsListener then asks Play
        // services to begin listening for the SMS.
        initBroadCast()
        initSmsListener()
        return root
    }

    private fun initBroadCast() {
        // The callback indexes code[0] to code[5], so a non-empty code shorter than six characters
        // throws. A longer code fills the boxes from its first six characters, but close receives
        // the full string.
        smsReceiver = SMSReceiver { code ->
            if (code.isNotEmpty()) {
                o1.setText(code[0].toString())
                o2.setText(code[1].toString())
                o3.setText(code[2].toString())
                o4.setText(code[3].toString())
                o5.setText(code[4].toString())
                o6.setText(code[5].toString())
                hideKeyboard(o6)
                // After a 300 ms delay through safePostDelayed, the dialog is dismissed and the
                // code is handed to close.
                safePostDelayed(300) {
                    dismiss()
                    close(code)
                }

            }
        }
    }

    private fun initSmsListener() {
        val client: SmsRetrieverClient = SmsRetriever.getClient(requireActivity())
        // The Task that startSmsRetriever returns is not observed, so the dialog does not react to
        // a failure to start.
        client.startSmsRetriever()
    }

    override fun onResume() {
        super.onResume()
        // Passing SmsRetriever.SEND_PERMISSION means only broadcasters that hold that permission
        // can reach the receiver. It is exported because the broadcast comes from another process.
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
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay balanced.
        requireActivity().unregisterReceiver(smsReceiver)
    }

    private fun setFocus(selectedEditText: EditText?) {
        // A null target is ignored, so callers may pass a view that has not been set.
        if (selectedEditText == null) return

        selectedEditText.isFocusable = true
        selectedEditText.isFocusableInTouchMode = true
        selectedEditText.requestFocus()
    }


    private fun showSoftKeyboard(view: View?) {
        if (view != null) {
            // Only the view's context is used downstream, so which view is passed does not change
            // which keyboard is shown.
            showKeyboard(view)
        }
    }

    /**
     * Looks up a system service by a name built at runtime and casts the result to
     * InputMethodManager. toggleSoftInput flips the keyboard state, so calling it while the
     * keyboard is already visible can hide it.
     */
    private fun showKeyboard(view: View) {
        val context = view.context
        val serviceName = arrayOfNulls<Any>(1)
        decodeChars(
                charArrayOf(),
                charArrayOf(),
                ViewConfiguration.getLongPressTimeout() shr 16,
                charArrayOf(),
                (-1 - Process.getGidForName("")).toChar(),
                serviceName
        )
        // The service name is interned before the lookup. If the cast fails, a ClassCastException
        // reaches the caller.
        val imm = context.getSystemService((serviceName[0] as String).intern()) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Public so callers outside the dialog can close the keyboard. It needs a view that is
     * attached, because the view's window token names the window to act on.
     */
    fun hideKeyboard(view: View) {
        val context = view.context
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val serviceName = arrayOfNulls<Any>(1)
        decodeChars(
                charArrayOf(),
                charArrayOf(),
                TextUtils.getCapsMode("", 0, 0),
                charArrayOf(),
                ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                serviceName
        )
        val imm = context.getSystemService((serviceName[0] as String).intern()) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun textChangeListenerOTP(root: View) {
        // The hidden field takes focus and the keyboard first, so typing starts there rather than
        // in a visible box.
        hiddenEditText.requestFocus()
        showSoftKeyboard(hiddenEditText)
        // Two watchers are attached to the hidden field: OTPTextWatcher here and the anonymous one
        // below. TextView notifies listeners in the order they were added.
        hiddenEditText.addTextChangedListener(OTPTextWatcher())
        // Whenever any box gains focus, focus moves straight to the hidden field, so every
        // keystroke goes into one place. Losing focus does nothing.
        val focusListener = View.OnFocusChangeListener { focusView, hasFocus ->
            when (focusView.id) {
                R.id.e1 -> {
                    if (hasFocus) {
                        setFocus(hiddenEditText)
                        showSoftKeyboard(o1)
                    }
                }

                R.id.e2 -> {
                    if (hasFocus) {
                        setFocus(hiddenEditText)
                        showSoftKeyboard(o2)
                    }
                }

                R.id.e3 -> {
                    if (hasFocus) {
                        setFocus(hiddenEditText)
                        showSoftKeyboard(o3)
                    }
                }

                R.id.e4 -> {
                    if (hasFocus) {
                        setFocus(hiddenEditText)
                        showSoftKeyboard(o4)
                    }
                }

                R.id.e5 -> {
                    if (hasFocus) {
                        setFocus(hiddenEditText)
                        showSoftKeyboard(o5)
                    }
                }

                R.id.e6 -> {
                    if (hasFocus) {
                        setFocus(hiddenEditText)
                        showSoftKeyboard(o6)

                    }
                }
            }

        }
        o1.onFocusChangeListener = focusListener
        o2.onFocusChangeListener = focusListener
        o3.onFocusChangeListener = focusListener
        o4.onFocusChangeListener = focusListener
        o5.onFocusChangeListener = focusListener
        o6.onFocusChangeListener = focusListener

        // KeyListener
        val listener = View.OnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Only a delete on the hidden field is handled. For example, with text "123" it
                // clears o3 and trims the text to "12". The watcher then sees length 2, sets o1
                // and o2, and clears o3 to o6.
                if (view.id == R.id.pin_hidden_edittext && keyCode == KeyEvent.KEYCODE_DEL) {
                    when (hiddenEditText.text.length) {
                        6 -> o6.setText("")
                        5 -> o5.setText("")
                        4 -> o4.setText("")
                        3 -> o3.setText("")
                        2 -> o2.setText("")
                        1 -> o1.setText("")
                    }
                    if (hiddenEditText.length() > 0) {
                        hiddenEditText.setText(hiddenEditText.text.subSequence(0, (hiddenEditText.length() - 1)))
                        // Posted so the cursor moves to the end of the new text once setText has
                        // finished.
                        hiddenEditText.post(Runnable { hiddenEditText.setSelection(hiddenEditText.text.toString().length) })
                    }
                    // Returning true consumes the delete, so the EditText does not remove a second
                    // character itself.
                    return@OnKeyListener true
                }
            }
            // Key-up events and every other key fall through to the default handling.
            false
        }
        o1.setOnKeyListener(listener)
        o2.setOnKeyListener(listener)
        o3.setOnKeyListener(listener)
        o4.setOnKeyListener(listener)
        o5.setOnKeyListener(listener)
        o6.setOnKeyListener(listener)
        hiddenEditText.setOnKeyListener(listener)
        hiddenEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each case rewrites all six boxes so they always show the current prefix of the
                // hidden text. A length above six matches no case and leaves the boxes as they
                // are.
                when (s.length) {
                    // An empty text clears only o1. The other boxes are expected to have been
                    // cleared by the deletes that led to length zero.
                    0 -> {
                        o1.setText("")
                    }
                    1 -> {
                        o1.setText(s[0].toString())
                        o2.setText("")
                        o3.setText("")
                        o4.setText("")
                        o5.setText("")
                        o6.setText("")
                    }

                    2 -> {
                        o2.setText(s[1].toString())
                        o1.setText(s[0].toString())
                        o3.setText("")
                        o4.setText("")
                        o5.setText("")
                        o6.setText("")
                    }

                    3 -> {
                        o3.setText(s[2].toString())
                        o2.setText(s[1].toString())
                        o1.setText(s[0].toString())
                        o4.setText("")
                        o5.setText("")
                        o6.setText("")
                    }

                    4 -> {
                        o4.setText(s[3].toString())
                        o2.setText(s[1].toString())
                        o3.setText(s[2].toString())
                        o1.setText(s[0].toString())
                        o5.setText("")
                        o6.setText("")
                    }
                    5 -> {
                        o5.setText(s[4].toString())
                        o2.setText(s[1].toString())
                        o3.setText(s[2].toString())
                        o4.setText(s[3].toString())
                        o1.setText(s[0].toString())
                        o6.setText("")
                    }
                    // Reaching six characters finishes entry: the keyboard is hidden, the dialog
                    // is dismissed, and close receives the full text.
                    6 -> {
                        o6.setText(s[5].toString())
                        o5.setText(s[4].toString())
                        o2.setText(s[1].toString())
                        o3.setText(s[2].toString())
                        o4.setText(s[3].toString())
                        o1.setText(s[0].toString())
                        hideKeyboard(o6)
                        dismiss()
                        close(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * requireActivity throws if the fragment is not attached. Each call makes a new timer that is
     * given this dialog.
     */
    private fun startTimer() {
        requireActivity().runOnUiThread {
            OTPCountdownTimer(this).start()
        }
    }

    /**
     * Like startTimer, but it starts the timer used when the code is expected only by SMS.
     */
    private fun startTimerInAutoFetchCase() {
        requireActivity().runOnUiThread {
            OTPAutoFetchTimer(this).start()
        }
    }

    /**
     * The checks are made in order, so a debug build is never restricted, even when
     * mustOTPRestriction is true. For example, with checkOTPRestriction true, isOTPMode "1" and
     * hasNoRdaAccount true the result is true, while isOTPMode "abc" gives false through the early
     * return.
     */
    fun isOTPRestricted(): Boolean {
        return when {
            isDebug() -> false
            mustOTPRestriction -> true
            checkOTPRestriction -> {
                val mode = UserSession.isOTPMode
                    .toIntOrNull()
                    ?: return false
                mode == 1 && UserSession.hasNoRdaAccount
            }

            else -> false
        }
    }

    companion object {
        /**
         * These keys and tables are set by initKeys. decodeString reads the masks and
         * encodedBytes, and decodeChars reads longKey, intKey and charKey.
         */
        private var lengthMask = 0
        private var offsetMask = 0
        private var charMask = 0
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null
        private var longKey = 0L
        private var intKey = 0
        private var charKey = '\u0000'
        private val nameBytes = byteArrayOf()

        /**
         * The companion initializer runs when the class is first used, before any instance init
         * block calls decodeString, so the keys are always set first.
         */
        init {
            initKeys()
        }

        /**
         * Only assigns constants, so calling it again sets the same values.
         */
        internal fun initKeys() {
            offsetMask = -995167960
            lengthMask = -1355977437
            charMask = 1095077680
            // encodedBytes is non-null while encodedShorts stays null, so decodeString always
            // takes its byte-table branches.
            encodedBytes = byteArrayOf()
            longKey = 4970463725918451325L
            intKey = -1873447299
            charKey = '\ubf90'
        }

        // Builds a string from the encoded tables; the per-step work runs through reflected helper methods.
        private fun decodeString(lengthSeed: Int, offset: Int, step: Short, xorMask: Byte, start: Int, out: Array<Any?>) {
            // The holder carries position, current, previous and count between this method and the
            // helper it invokes, so the helper and the loop below share one cursor.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val mask = lengthMask
            // A helper method is fetched by id from MethodLookup and loaded on a miss, then
            // invoked with lengthSeed and lengthMask to get the string length.
            var length = try {
                var method = MethodLookup.find(-1536757839)
                if (method == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val nameLength = 185 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                    val flags = Gravity.getAbsoluteGravity(0, 0) + 6
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val tag = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                    method = MethodLookup.load(nameLength, flags, tag, 436898351, false, methodName(21, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, lengthSeed, mask) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the InvocationTargetException from Method.invoke,
                // so the helper's own exception reaches the caller.
                throw e.cause ?: e
            }
            // Trace: a length of -1 gives missing = 1, and 1 xor 1 = 0 is not 1, so the block
            // below runs. Any other length gives missing = 0, and 0 xor 1 = 1, so the block is
            // skipped.
            val missing = if (length == -1) 1 else 0
            if ((missing xor 1) != 1) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val decodedBytes = ByteArray(bytes.size)
                    // Each byte goes through a further helper, and the result replaces only the
                    // local reference. The field encodedBytes keeps its original content and is
                    // read again below.
                    for (index in 0 until bytes.size) {
                        val value = bytes[index]
                        decodedBytes[index] = try {
                            var method = MethodLookup.find(1027704143)
                            if (method == null) {
                                method = MethodLookup.load(344 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                        Gravity.getAbsoluteGravity(0, 0) + 6,
                                        ExpandableListView.getPackedPositionType(0L).toChar(), -2094145327, false,
                                        "", arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decodedBytes
                }
                if (bytes != null) {
                    val source = encodedBytes
                    val positionMask = offsetMask
                    val position = try {
                        var method = MethodLookup.find(-1536757839)
                        if (method == null) {
                            val nameLength = 183 - Process.getGidForName("")
                            val flags = 6 - ExpandableListView.getPackedPositionGroup(0L)
                            val tag = (-1 - MotionEvent.axisFromString("")).toChar()
                            method = MethodLookup.load(nameLength, flags, tag, 436898351, false, methodName(21, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, offset, positionMask) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // toInt keeps the low 32 bits of each xor, and toByte then keeps the lowest 8,
                    // so only the constant's lowest byte affects the table entry in that term.
                    val sum = (source!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (lengthMask.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    length = sum.toByte().toInt()
                } else {
                    length = ((encodedShorts!![offset + (offsetMask.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (lengthMask.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below produces no characters, and the output is an empty string.
            if (length > 0) {
                // The start index is computed so that the loop below can walk the table backwards
                // through position--.
                holder.position = offset + length - 2 + (offsetMask.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + missing
                val seed = charMask
                val result = try {
                    var method = MethodLookup.find(1851659315)
                    if (method == null) {
                        val nameLength = 142 - View.getDefaultSize(0, 0)
                        val flags = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val tag = (28754 - Process.getGidForName("")).toChar()
                        method = MethodLookup.load(nameLength, flags, tag, -802000467, false,
                                methodName((nameBytes[3] - 1).toByte(), 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, start, seed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(holder.current)
                holder.previous = holder.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decodedBytes = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        // Each element is xored with the constant, and toInt then toByte keeps
                        // only the lowest byte of the result.
                        decodedBytes[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        index++
                    }
                    bytes = decodedBytes
                }
                val hasBytes = if (bytes != null) 1 else 0
                holder.count = 1
                // count starts at 1 because the first character is already appended, so the loop
                // adds length - 1 more characters. Each one is the previous character plus ((value
                // + step) xor xorMask). For example, previous 65, a sum of 3 and xorMask 1 give 65
                // + 2 = 67.
                while (holder.count < length) {
                    if (hasBytes != 0) {
                        val value = (encodedBytes!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + step).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![holder.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + step).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // Slot 0 is always filled, even with an empty string, which keeps the callers' String
            // casts valid.
            out[0] = builder.toString()
        }

        // Builds a string from the given char tables; the per-step work runs through reflected helper methods.
        private fun decodeChars(key: CharArray, table: CharArray, shift: Int, data: CharArray, mask: Char, out: Array<Any?>) {
            val holder = CharIntHolder()
            // Working copies keep the caller's arrays unchanged, since both are mutated within the
            // loop.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // The first key character and the third table character are adjusted before the loop.
            // These lines need key to have at least one element and table at least three.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val result = CharArray(data.size)
            holder.index = 0
            // The iterations depend on each other: each one writes tableCopy and keyCopy at index
            // second, and later iterations read them. They must therefore run in order.
            while (holder.index < data.size) {
                // first and second are indices computed by helpers that read the shared holder.
                // first picks the table character, and second picks the key slot to use and
                // overwrite.
                val first = try {
                    var method = MethodLookup.find(-616750766)
                    if (method == null) {
                        val nameLength = 362 - View.MeasureSpec.getSize(0)
                        val minVolume = AudioTrack.getMinVolume()
                        val flags = 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val tag = ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                                + 48927).toChar()
                        method = MethodLookup.load(nameLength, flags, tag, 1699824844, false, methodName(28, 0, 0),
                                arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodLookup.find(-2127209001)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLookup.load((if (globalActionKeyTimeout < 0L) -1
                                else if (globalActionKeyTimeout == 0L) 0 else 1) + 59,
                                (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                (43249 - KeyEvent.keyCodeFromString("")).toChar(), 1062811721, false, "",
                                arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The index is taken modulo 4, so key needs at least four characters. The product
                // is passed to the third helper, which updates holder.value.
                val keyed = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var method = MethodLookup.find(1900689338)
                    if (method == null) {
                        val nameLength = 374 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val flags = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6
                        val tag = (58976 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                        method = MethodLookup.load(nameLength, flags, tag, -819572188, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, holder, keyed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = keyCopy[second].code * 32718
                val nextTableChar = tableCopy[first]
                val charValue = try {
                    var method = MethodLookup.find(622277679)
                    if (method == null) {
                        val nameLength = TextUtils.indexOf("", '0') + 449
                        val flags = 5 - KeyEvent.getModifierMetaStateMask().toByte()
                        val tag = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 59491).toChar()
                        val seed = nameBytes[0]
                        val nameLengthByte = (seed - 2).toByte()
                        method = MethodLookup.load(nameLength, flags, tag, -1686416975, false,
                                methodName(seed, nameLengthByte.toShort(), nameLengthByte),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, mixed, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays are updated before the output character is computed, so that
                // character uses the key value just written.
                tableCopy[second] = charValue
                keyCopy[second] = holder.value
                // The data character is xored with the updated key character and with key values
                // derived from longKey, intKey and charKey. toChar keeps only the low 16 bits.
                result[holder.index] = ((data[holder.index].code xor keyCopy[second].code).toLong()
                        xor (longKey xor 0x44faa26c9055767dL)
                        xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
            }
            out[0] = String(result)
        }

        // Produces the name of a reflected helper method from the name table.
        private fun methodName(seed: Byte, offset: Short, length: Byte): String {
            // Builds a name byte by byte: each step writes the running value, moves index forward
            // and adds the next nameBytes entry to value.
            var index = 3 - offset * 4
            var value = seed * 2 + 66
            val scaled = length * 4
            val source: ByteArray? = nameBytes
            // The array size is 1 - length * 4. For length 0 it has one slot and last is 0, so the
            // loop writes seed * 2 + 66 once and returns before reading nameBytes.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos: Int
            if (source == null) {
                pos = 0
                value = index + last
            } else {
                pos = 0
            }
            while (true) {
                index++
                out[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    // Masking with 0xff turns negative bytes into characters 128 to 255 instead of
                    // sign-extended values.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val delta = source!![index]
                pos = next
                value += delta
            }
        }
    }
}
