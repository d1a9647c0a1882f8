/*
 * Fragment for a digital-statements opt-in screen, where the "in" button asks the view model to
 * set the status and the "not now" button goes back. Event collection starts from the callback
 * given to buildIn for the heading and card animations. A success or unsuccessful event carrying a
 * message opens an OK dialog whose button navigates to the dashboard; the dialog's title and
 * button text come from decodeString. decodeString rebuilds characters through static methods
 * found by MethodLookup, and lookupName builds one of their lookup names from LOOKUP_TABLE.
 */
package app.com.brd.ui.gogreen

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import app.com.brd.R
import app.com.brd.databinding.FragmentGoGreenBinding
import com.veldarex.shared.extensions.navigate
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import java.lang.reflect.Method
import org.koin.androidx.viewmodel.ext.android.viewModel

class GoGreenFragment : BaseFragmentVBDIBP
    <FragmentGoGreenBinding, GoGreenFragmentViewModel
        >(FragmentGoGreenBinding::inflate) {

    // Supplied by Koin's viewModel delegate, so the instance is created on first access.
    override val viewModel: GoGreenFragmentViewModel by viewModel()

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.digital_statements))
        with(binding) {
            btnIAmIn.setSingleClickListener { viewModel.setGoGreenStatus() }
            btnNotNow.setSingleClickListener { navigateBack() }

            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(card, ComponentAnimation.CARD)
                )
            ) {
                // Observers are added only inside this callback, so no event dialog is collected
                // before buildIn runs it.
                addObservers()
            }
        }
    }

    private fun addObservers() {

        repeatWhenStarted {
            viewModel.goGreenEvents.collect {
                // Events whose msg is null are dropped, and any event type other than the two
                // below does nothing.
                when (it) {
                    is GoGreenFragmentViewModel.GoGreenEvents.ShowSuccess -> {
                        it.msg?.let { message ->
                            val title = decodeString(1 - TextUtils.getCapsMode("", 0, 0), charArrayOf())
                            val length = PointF.length(0.0f, 0.0f)
                            val buttonText = decodeString(
                                1 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                charArrayOf()
                            )
                            navigateToDashboard(message, title, buttonText)
                        }
                    }

                    is GoGreenFragmentViewModel.GoGreenEvents.ShowUnSuccessful -> {
                        it.msg?.let { message ->
                            val title = decodeString(-MotionEvent.axisFromString(""), charArrayOf())
                            val buttonText = decodeString(-TextUtils.indexOf("", '0', 0, 0), charArrayOf())
                            navigateToDashboard(message, title, buttonText)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    // Shows the result dialog; its button leads to the dashboard.
    private fun navigateToDashboard(message: String, title: String, buttonText: String) {
        // Shown on childFragmentManager, so the dialog is tied to this fragment.
        DialogBox.ok(
            msg = message,
            title = title,
            animation = null,
            buttonText = buttonText,
            onClick = { navigate(R.id.dashboardFragmentContainer) }
        ).show(childFragmentManager)
    }

    override fun onBackPress() {
        // navigateBack runs only from the exit animation's callback, after the animation ends.
        buildOutAnimation {
            navigateBack()
        }
    }

    // Decodes an encoded string through reflectively resolved helper methods.
    private fun decodeString(length: Int, encoded: CharArray): String {
        // The loop never changes state.index itself; it relies on the second reflected call, which
        // receives state, to move it on, otherwise the loop would not end.
        val state = CharPermuter()
        // The first four permuted characters are never rewritten and act as the key for all later
        // positions (position % 4).
        val chars = CharPermuter.permute(STRING_KEY xor 0xda446ec43d8e9a58uL.toLong(), encoded, length)
        state.index = 4
        while (state.index < chars.size) {
            state.offset = state.index - 4
            val position = state.index
            val mixed = (chars[position].code xor chars[position % 4].code).toLong()
            val offset = state.offset.toLong()
            val key = STRING_KEY
            val decoded = try {
                // A cached Method is used when MethodLookup.cached returns one; otherwise it is
                // resolved with three long parameter types to match the invoke call below.
                var method = MethodLookup.cached(-212998403)
                if (method == null) {
                    method = MethodLookup.resolve(
                        KeyEvent.getModifierMetaStateMask().toByte() + 107,
                        -16777210 - Color.rgb(0, 0, 0),
                        (Color.argb(0, 0, 0, 0) + 53785).toChar(),
                        1294041955,
                        false,
                        lookupName(0, -1, 0),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                }
                (method as Method).invoke(null, mixed, offset, key) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so its
                // cause is rethrown to surface the original error.
                throw e.cause ?: e
            }
            // The decoded character overwrites its slot in place, so later reads of chars see
            // decoded values.
            chars[position] = decoded
            try {
                var method = MethodLookup.cached(1863778244)
                if (method == null) {
                    method = MethodLookup.resolve(
                        TextUtils.indexOf("", "", 0, 0) + 60,
                        TextUtils.lastIndexOf("", '0') + 7,
                        (43249 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The four key characters are dropped: for 10 permuted chars the result is chars 4 to 9,
        // six characters, interned to a canonical instance.
        return String(chars, 4, chars.size - 4).intern()
    }

    // Builds the name used to look up a helper method.
    private fun lookupName(seed: Short, start: Byte, length: Short): String {
        val table = LOOKUP_TABLE
        // A length of 0 gives one byte, seed * 3 + 67, with no table read, because the byte is
        // written before the break check.
        val last = length * 4
        var value = seed * 3 + 67
        var position = start + 4
        val bytes = ByteArray(last + 1)
        var i = 0
        while (true) {
            // position is advanced before each byte, so with length 1 five bytes are written and
            // table entries start + 5 to start + 8 are read.
            position++
            bytes[i] = value.toByte()
            if (i == last) {
                break
            }
            value += table[position]
            i++
        }
        // Each byte is masked to 0 to 255 so values above 127 become chars in that range and not
        // negative codes.
        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }

    companion object {
        /**
         * Used twice per call, xored into the permute seed and passed as the third argument of
         * every per-character call.
         */
        private const val STRING_KEY = -7264097454367223147L
        private val LOOKUP_TABLE = byteArrayOf()
    }

}
