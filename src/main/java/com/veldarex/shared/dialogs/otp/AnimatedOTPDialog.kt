/*
 * Shows a full-screen dialog that displays a six-digit code in six boxes and hands it to a
 * callback. The secondary constructor stores the code, message and callbacks. onCreateView then
 * wires the views, picks between typed entry and a locked auto-fill mode through isOTPRestricted,
 * and starts the fill animation and countdown timers. In typed entry, one hidden input field
 * receives the keystrokes and a text watcher copies its characters into the boxes. The keyboard
 * helpers get the input method service by a name that decodeString builds at runtime in the
 * companion object.
 */
package com.veldarex.shared.dialogs.otp

import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isDebug
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.safePostDelayed
import com.veldarex.shared.extensions.setEditable
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import reflect.CharCursor
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.delay
import kotlin.text.takeLast
import kotlin.text.toIntOrNull

/**
 * The no-argument constructor is what the fragment framework uses to recreate the dialog; only the
 * secondary constructor fills in the code and callbacks.
 */
class AnimatedOTPDialog() : DialogFragment() {

    /**
     * Code to display; startAnimation reads indexes 0 to 5, so it must hold at least six
     * characters or that coroutine throws.
     */
    private var otp: String = ""

    /**
     * Receives the completed code; it runs after dismiss() in both the animation path and the
     * typed path.
     */
    private var close = { otp: String -> }
    private var resendAction = {}

    /**
     * The six single-character boxes; in typed mode they only mirror the hidden field and never
     * hold the input themselves.
     */
    private lateinit var o1: EditText
    private lateinit var o2: EditText
    private lateinit var o3: EditText
    private lateinit var o4: EditText
    private lateinit var o5: EditText
    private lateinit var o6: EditText

    internal lateinit var timerText: TextView
    private lateinit var help: MaterialButton
    private lateinit var resend: MaterialButton
    /**
     * The field that actually receives keystrokes in typed mode; its full text drives every box.
     */
    private lateinit var hiddenEditText: EditText

    /**
     * By default the last three characters of the session mobile number, used in the auto-fetch
     * message.
     */
    private var mobileNumber: String = ""
    private var checkOTPRestriction: Boolean = false
    private var mustOTPRestriction: Boolean = false

    private var otpMessage = ""

    private var showCustomMessage: Boolean = false

    /**
     * All parameters except otp, close and resend have defaults, so callers usually pass only the
     * code and the two callbacks.
     */
    constructor(
        otp: String,
        otpMessage: String = UserSession.defaultOTPMessage,
        mobileNumber: String = UserSession.mobile.takeLast(3),
        close: (otp: String) -> Unit,
        resend: () -> Unit,
        checkOTPRestriction: Boolean = false,
        forceOtpRestriction: Boolean = false,
        shouldShowCustomMessage: Boolean = false
    ) : this() {
        this.otp = otp
        this.otpMessage = otpMessage
        this.close = close
        this.resendAction = resend
        this.checkOTPRestriction = checkOTPRestriction
        this.mustOTPRestriction = forceOtpRestriction
        this.mobileNumber = mobileNumber
        this.showCustomMessage = shouldShowCustomMessage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set in onCreate, before the dialog window is built, for the
        // full-screen style to apply.
        setStyle(
            STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.otp_dialog_layout, container)
        val back: ImageButton = view.findViewById(R.id.ib_arrw_back)
        // The back button hides the keyboard before dismissing, so the keyboard does not stay open
        // over the screen behind.
        back.setSingleClickListener {
            view.hideKeyboard()
            dismiss()
        }
        o1 = view.findViewById(R.id.e1)
        o2 = view.findViewById(R.id.e2)
        o3 = view.findViewById(R.id.e3)
        o4 = view.findViewById(R.id.e4)
        o5 = view.findViewById(R.id.e5)
        o6 = view.findViewById(R.id.e6)
        timerText = view.findViewById(R.id.timer)
        resend = view.findViewById(R.id.resend)
        help = view.findViewById(R.id.help)
        hiddenEditText = view.findViewById(R.id.pin_hidden_edittext)
        // Any case where isOTPRestricted() returns false counts as environment mode here; for
        // example, every debug build takes the typed-entry branch.
        val isEnvMode = !isOTPRestricted()

        if (isEnvMode) {
            textChangeListenerOTP(view)
        } else {
            // In restricted mode the boxes are read-only, and the code reaches them only through
            // startAnimation.
            o1.setEditable(false)
            o2.setEditable(false)
            o3.setEditable(false)
            o4.setEditable(false)
            o5.setEditable(false)
            o6.setEditable(false)

            // The caller's message is replaced with the auto-fetch text only when no custom
            // message was requested; the format fills in mobileNumber.
            if (!showCustomMessage) {
                otpMessage = String.format(
                    SharedAppBuilder.applicationContext
                        .getString(R.string.otp_msg_auto),
                    mobileNumber
                )
            }
            // Restricted mode starts the auto-fetch countdown, and startTimer below still runs as
            // well, so two timers are active in that mode.
            startTimerInAutoFetchCase()
        }
        // The animation runs in both modes, so the dialog fills itself from otp even when the user
        // could type.
        startAnimation()
        view.findViewById<TextView>(R.id.tv_msg).text = otpMessage
        startTimer()
        // Resend clears the six boxes but not hiddenEditText, then shows the timer again and hides
        // itself until the timer's onFinish shows it.
        resend.setSingleClickListener {
            showSoftKeyboard(hiddenEditText)
            resendAction.invoke()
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

        return view
    }

    /**
     * Decides whether the code may only be auto-filled. Debug builds always return false. In other
     * builds a forced restriction returns true, and without checkOTPRestriction the result is
     * false. Otherwise the session mode must parse to 1 and the user must have no RDA account. For
     * example, isOTPMode "1" gives true, while "abc" parses to null and gives false.
     */
    private fun isOTPRestricted(): Boolean {
        if (!isDebug()) {
            if (mustOTPRestriction) return true
            if (!checkOTPRestriction) return false
            val isOTPMode = UserSession.isOTPMode.toIntOrNull()
            return isOTPMode == 1 && UserSession.hasNoRdaAccount
        }

        return false
    }

    /**
     * Sets both focus flags before requestFocus, since a view that is not focusable in touch mode
     * would ignore the request.
     */
    private fun setFocus(p: EditText?) {
        if (p == null) return
        p.isFocusable = true
        p.isFocusableInTouchMode = true
        p.requestFocus()
    }

    private fun showSoftKeyboard(p: View?) {
        if (p == null) return
        p.showKeyboard()
    }

    /**
     * The mask comes from the long-press timeout shifted right by 16 bits. The shift is 1 minus
     * the sign of elapsedRealtime; a positive uptime such as 5000 gives a sign of 1 and a shift of
     * 0. The decoded name must resolve to a service that casts to InputMethodManager, or the cast
     * throws.
     */
    private fun View.showKeyboard() {
        val mask = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val shift = 1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val out = arrayOfNulls<Any>(1)
        // The service name is decoded at runtime
        decodeString(charArrayOf(), charArrayOf(), mask, shift, charArrayOf(), out)
        (context.getSystemService((out[0] as String).intern()) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
    }

    /**
     * Builds its mask and shift from other ViewConfiguration timeouts, then hides the keyboard for
     * the window this view belongs to.
     */
    private fun View.hideKeyboard() {
        val mask = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val shift = ViewConfiguration.getKeyRepeatTimeout() shr 16
        val out = arrayOfNulls<Any>(1)
        // The service name is decoded at runtime
        decodeString(charArrayOf(), charArrayOf(), mask, shift, charArrayOf(), out)
        (context.getSystemService((out[0] as String).intern()) as InputMethodManager).hideSoftInputFromWindow(
            windowToken,
            0
        )
    }

    private fun textChangeListenerOTP(v: View) {
        // Focus starts on the hidden field so the first keystroke lands there rather than in a
        // box.
        hiddenEditText.requestFocus()
        showSoftKeyboard(hiddenEditText)

        // This watcher does nothing; otpWatcher, added at the end, does the mirroring.
        hiddenEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // Whenever any box gains focus, focus goes straight back to the hidden field and the
        // keyboard opens, so tapping a box never lets it take input directly.
        val focusListener = View.OnFocusChangeListener { view, hasFocus ->
            when (view.id) {
                R.id.e1 -> if (hasFocus) {
                    setFocus(hiddenEditText)
                    showSoftKeyboard(o1)
                }
                R.id.e2 -> if (hasFocus) {
                    setFocus(hiddenEditText)
                    showSoftKeyboard(o2)
                }
                R.id.e3 -> if (hasFocus) {
                    setFocus(hiddenEditText)
                    showSoftKeyboard(o3)
                }
                R.id.e4 -> if (hasFocus) {
                    setFocus(hiddenEditText)
                    showSoftKeyboard(o4)
                }
                R.id.e5 -> if (hasFocus) {
                    setFocus(hiddenEditText)
                    showSoftKeyboard(o5)
                }
                R.id.e6 -> if (hasFocus) {
                    setFocus(hiddenEditText)
                    showSoftKeyboard(o6)
                }
            }
        }
        o1.onFocusChangeListener = focusListener
        o2.onFocusChangeListener = focusListener
        o3.onFocusChangeListener = focusListener
        o4.onFocusChangeListener = focusListener
        o5.onFocusChangeListener = focusListener
        o6.onFocusChangeListener = focusListener

        // Delete only moves focus to the hidden field; returning false lets the event continue, so
        // the field's own delete handling removes the last character.
        val onKeyListener = object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    setFocus(hiddenEditText)
                }
                return false
            }
        }
        o1.setOnKeyListener(onKeyListener)
        o2.setOnKeyListener(onKeyListener)
        o3.setOnKeyListener(onKeyListener)
        o4.setOnKeyListener(onKeyListener)
        o5.setOnKeyListener(onKeyListener)
        o6.setOnKeyListener(onKeyListener)
        hiddenEditText.setOnKeyListener(onKeyListener)

        // Rewrites the boxes from the hidden field's whole text on each change. For "12", o1 gets
        // "1", o2 gets "2", and o3 to o6 are cleared. An empty text clears only o1. Texts longer
        // than six match no branch and change nothing.
        val otpWatcher: TextWatcher = object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                when (s.length) {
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
                    // With six characters every box is filled, then the keyboard is hidden and the
                    // dialog dismissed before close receives the full string.
                    6 -> {
                        o6.setText(s[5].toString())
                        o5.setText(s[4].toString())
                        o2.setText(s[1].toString())
                        o3.setText(s[2].toString())
                        o4.setText(s[3].toString())
                        o1.setText(s[0].toString())
                        o6.hideKeyboard()
                        this@AnimatedOTPDialog.dismiss()
                        close.invoke(s.toString())
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        }
        hiddenEditText.addTextChangedListener(otpWatcher)
    }

    /**
     * After a 500 ms delay it fills all six boxes from otp at once. It then hides the keyboard and
     * dismisses 300 ms later, passing otp to close.
     */
    private fun startAnimation() {

        launchWhenStarted {
            delay(500L)
            o1.setText(otp[0].toString())
            o2.setText(otp[1].toString())
            o3.setText(otp[2].toString())
            o4.setText(otp[3].toString())
            o5.setText(otp[4].toString())
            o6.setText(otp[5].toString())
            o6.hideKeyboard()
            safePostDelayed(300L) {
                dismiss()
                close.invoke(otp)
            }
        }
    }

    /**
     * The timer is built and started on the UI thread because its onFinish changes the visibility
     * of the resend button.
     */
    private fun startTimer() {
        requireActivity().runOnUiThread {
            object : TimerCountdown(this) {
                override fun onFinish() {
                    super.onFinish()
                    // Resend appears only when the countdown ends, so the user cannot resend while
                    // a timer is running.
                    resend.visibility = View.VISIBLE
                }
            }.start()
        }
    }

    /**
     * Same structure as startTimer but uses the auto-fetch countdown class; it is only called in
     * restricted mode.
     */
    private fun startTimerInAutoFetchCase() {
        requireActivity().runOnUiThread {
            object : AutoFetchTimerCountdown(this) {
                override fun onFinish() {
                    super.onFinish()
                    resend.visibility = View.VISIBLE
                }
            }.start()
        }
    }

    companion object {
        /**
         * Source bytes read by methodName.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private var stringKeyLong: Long = 0L
        private var stringKeyInt: Int = 0
        private var stringKeyChar: Char = '\u0000'

        /**
         * Runs once when the companion class loads, so the keys are set before any decodeString
         * call.
         */
        init {
            initStringKeys()
        }

        private fun initStringKeys() {
            stringKeyLong = 3868968627532888067L
            stringKeyInt = -1873447299
            stringKeyChar = '\u767d'
        }

        // Decodes an encoded string into out[0]; the helper steps are resolved reflectively
        private fun decodeString(
            key: CharArray,
            data: CharArray,
            mask: Char,
            shift: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // The key and table are copied so the caller's arrays are never changed. The first key
            // char is then XORed with mask and the third table char raised by shift.
            val cursor = CharCursor()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val result = CharArray(data.size)
            cursor.index = 0
            // One output char is produced per data char, with cursor.index serving as both the
            // loop counter and the value passed to the helpers.
            while (cursor.index < data.size) {
                val tableIndex: Int = try {
                    // Each helper is taken from MethodLookup's cache by id and resolved only on a
                    // miss; the resolve arguments come partly from framework calls on fixed
                    // inputs.
                    val method = MethodLookup.cached(-616750766) ?: MethodLookup.resolve(
                        TextUtils.indexOf("", '0') + 363,
                        View.resolveSizeAndState(0, 0, 0) + 6,
                        ((Process.myPid() shr 22) + 48927).toChar(),
                        1699824844,
                        false,
                        methodName(0, 0, 0x0e),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown exceptions, so the cause is rethrown when there
                    // is one, and the original throwable otherwise.
                    throw e.cause ?: e
                }
                val keyIndex: Int = try {
                    val method = MethodLookup.cached(-2127209001) ?: MethodLookup.resolve(
                        TextUtils.getOffsetBefore("", 0) + 60,
                        6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (43249 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses the key char at cursor.index % 4, so the first four key positions are
                // cycled.
                val product = keyCopy[cursor.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    val method = MethodLookup.cached(1900689338) ?: run {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 374,
                            TextUtils.indexOf("", '0', 0, 0) + 7,
                            (58976 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            -819572188,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, cursor, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedKey = keyCopy[keyIndex].code * 32718
                val tableChar2 = tableCopy[tableIndex]
                val nextChar: Char = try {
                    val method = MethodLookup.cached(622277679) ?: MethodLookup.resolve(
                        448 - KeyEvent.getDeadChar(0, 0),
                        View.MeasureSpec.getSize(0) + 6,
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 59491).toChar(),
                        -1686416975,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                    (method as Method).invoke(null, mixedKey, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table slot and key slot chosen by keyIndex are overwritten each round, so
                // later characters depend on earlier ones.
                tableCopy[keyIndex] = nextChar
                keyCopy[keyIndex] = cursor.value
                // The data char is XORed with the current key char and with three terms derived
                // from the companion keys.
                val mixed = (data[cursor.index].code xor keyCopy[keyIndex].code).toLong() xor
                    (stringKeyLong xor 0x44faa26c9055767dL) xor
                    (stringKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (stringKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                result[cursor.index] = mixed.toInt().toChar()
                cursor.index++
            }
            // The result goes back through out because the caller passes a one-element array and
            // reads index 0.
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved helper method
        private fun methodName(b: Byte, i: Int, s: Short): String {
            // The starting value depends only on s, and length is 1 - 4i, so i = 0 gives a
            // one-byte name.
            var value = s * 4 + 66
            val length = 1 - i * 4
            var pos = b * 3 + 4
            val source = nameBytes
            val bytes = ByteArray(length)
            var count: Int
            // The null-source branch advances pos and adds its start to value; a non-null source
            // only resets count.
            if (source == null) {
                val start = pos
                count = 0
                pos++
                value += start
            } else {
                count = 0
            }
            // Each round stores the low byte of value. After the last byte it returns the bytes
            // decoded as ISO-8859-1, otherwise it adds the next source byte. With length 1 it
            // returns before reading source.
            while (true) {
                bytes[count] = value.toByte()
                if (++count == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source!![pos]
                pos++
                value += next
            }
        }
    }
}
