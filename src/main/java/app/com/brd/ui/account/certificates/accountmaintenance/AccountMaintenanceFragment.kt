/*
 * Runs the account-maintenance screen. When the view is ready it shows the bottom navigation and
 * title, animates the heading, sub-heading and card in, and sets up an account chooser: the chosen
 * position is stored in the view model, and the continue button is hidden while the chooser shows
 * its placeholder. Continue clicks go to the view model, and the view model's event flow is
 * collected while the fragment is started and passed to a handler built around this fragment. Back
 * press plays the reverse animation and then pops the back stack. Starting the profile-management
 * activity adds one integer extra whose key is rebuilt at run time by a companion routine that
 * slices, transforms, rotates, reverses and shifts characters, using per-character transforms
 * resolved through reflection and cached by id.
 */
package app.com.brd.ui.account.certificates.accountmaintenance

import android.content.Intent
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentAccountMaintenanceBinding
import app.com.brd.ui.activities.ProfileManagementActivity
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visibility
import decoding.DecoderState
import decoding.MethodLoader
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.sign

class AccountMaintenanceFragment : BaseFragmentVBDIBP<FragmentAccountMaintenanceBinding, AccountMaintenanceViewModel>(
    FragmentAccountMaintenanceBinding::inflate
) {

    /**
     * Koin's viewModel delegate scopes this instance to the fragment, so the stored account
     * position survives configuration changes.
     */
    override val viewModel : AccountMaintenanceViewModel by viewModel()

    override fun onViewReady() {

        showBottomNav()
        // Index 0 marks the first bottom-navigation item as selected while this screen is shown.
        setBottomNavSelection(0)
        showTitleSubtitle(
            getString(R.string.account_maintenance),
        )
        // The same three views, with the same animation kinds, are animated out in
        // buildOutAnimation, so a view added here should be added there too.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            )
        )
        // The callback receives a placeholder flag and a nullable position. A null position leaves
        // the stored value unchanged, and the continue button is visible only when a real account
        // is shown. setSelectedValue restores the position kept in the view model, so a recreated
        // view shows the earlier choice again.
        AccountChooserComponent(
            binding.selectAccountComponent,
            accounts = UserSession.accountsExcludingCreditCards,
            actionState = { isPlaceholder, selectedAccountPosition ->

                selectedAccountPosition?.let {
                    viewModel.selectedAccountPosition.value = it
                }
                binding.continueBtn.root.visibility(!isPlaceholder)
            }
        ).setSelectedValue(viewModel.selectedAccountPosition.value)
        // The click only notifies the view model. Whatever follows comes back as an event through
        // addObservers.
        binding.continueBtn.btnContinue.setSingleClickListener {
            viewModel.onContinueClick()
        }

        // Observers are registered after the chooser and button are set up, so event handling can
        // rely on the bound views.
        addObservers()
    }

    private fun addObservers() {
        // One handler is created per onViewReady call, and every event collected afterwards goes
        // through it.
        val eventHandler = AccountMaintenanceEventHandler(this)
        repeatWhenStarted {
            // collectLatest cancels a handler call that is still suspended when a newer event
            // arrives.
            viewModel.events.collectLatest { event -> eventHandler(event) }
        }
    }
    /**
     * The animate flag and onFinished callback are passed straight to buildOut, so the caller
     * decides whether the exit plays and what runs after it.
     */
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            ),
            animate,
            onFinished
        )
    }

    override fun onBackPress() {
        // The pop happens inside the finish callback, so navigation waits until the exit animation
        // completes.
        buildOutAnimation { findNavController().popBackStack() }
    }

    /**
     * Internal visibility lets other code in the module start this activity through the fragment.
     */
    internal fun startProfileManagementActivity() {
        val intent = Intent(requireActivity(), ProfileManagementActivity::class.java)
        // decodeString returns nothing and writes its string into slot 0 of this one-element
        // array.
        val decoded = arrayOfNulls<Any>(1)
        // The flags array has 17 entries, and each 1 or 0 picks one of two per-character
        // transforms. Passing true also reverses the rebuilt characters.
        decodeString(
            intArrayOf(),
            byteArrayOf(1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1),
            true,
            decoded
        )
        // intern() gives the canonical String instance for the key. The extra's value is the
        // integer 3.
        intent.putExtra((decoded[0] as String).intern(), 3)
        requireActivity().startActivity(intent)
    }

    companion object {
        /**
         * This is the source table the decoder slices from. When it is null, the reflective
         * per-character pass over the whole table is skipped.
         */
        private val encodedChars: CharArray? = charArrayOf()
        /**
         * Its first byte is read before each methodName call that builds a reflective method name.
         */
        private val nameBytes = byteArrayOf()

        // Runs a reflective call and rethrows the underlying cause of any failure.
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // unwrapping the cause surfaces the real error. A throwable without a cause is
                // rethrown as it is.
                throw e.cause ?: e
            }

        // Rebuilds a string from the encoded char table; keys hold start, length, shift and rotation,
        // flags pick the per-char transform, and the char transforms are resolved reflectively.
        private fun decodeString(keys: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // state carries the loop index and is also passed twice to a reflective call in the
            // flag loop.
            val state = DecoderState()
            // keys must hold at least four entries, read as start, length, shift and rotation.
            val start = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var chars = encodedChars
            if (chars != null) {
                val transformed = CharArray(chars.size)
                for (i in chars.indices) {
                    val encodedChar = chars[i]
                    transformed[i] = rethrowingCause {
                        // The cache is checked by id first, and loadMethod runs only on a miss.
                        var method = MethodLoader.getCachedMethod(848394456)
                        if (method == null) {
                            val nameByte = nameBytes[0]
                            method = MethodLoader.loadMethod(
                                77 - KeyEvent.getModifierMetaStateMask().toByte(),
                                5 - ImageFormat.getBitsPerPixel(0),
                                (10755 - TextUtils.lastIndexOf("", '0')).toChar(),
                                -1929568954,
                                false,
                                methodName(nameByte.toInt(), (nameByte + 2).toByte().toInt(), nameByte.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, encodedChar.code) as Char
                    }
                }
                // From here chars refers to the transformed copy, and the shared table keeps its
                // original contents.
                chars = transformed
            }
            var result = CharArray(length)
            // Copies length chars starting at start, so start plus length must not exceed the
            // table size.
            System.arraycopy(chars, start, result, 0, length)
            // A non-null flags array needs at least length entries, one per output char.
            if (flags != null) {
                val decoded = CharArray(length)
                state.index = 0
                // The first char is transformed against code 0, and each later char against the
                // previously decoded char, so every output depends on the ones before it.
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    val current = result[state.index]
                    val previousCode = previous.code
                    // Flag 1 selects one resolved method, and any other byte value selects the
                    // other. Both take the current and previous char codes.
                    if (flags[state.index] == 1.toByte()) {
                        decoded[position] = rethrowingCause {
                            var method = MethodLoader.getCachedMethod(-712647920)
                            if (method == null) {
                                val nameByte = nameBytes[0]
                                method = MethodLoader.loadMethod(
                                    TextUtils.indexOf("", "", 0) + 484,
                                    6 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (TextUtils.indexOf("", '0') + 33513).toChar(),
                                    1810480782,
                                    false,
                                    methodName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previousCode) as Char
                        }
                    } else {
                        decoded[position] = rethrowingCause {
                            var method = MethodLoader.getCachedMethod(2099920266)
                            if (method == null) {
                                method = MethodLoader.loadMethod(
                                    SystemClock.elapsedRealtime().sign + 71,
                                    KeyEvent.keyCodeFromString("") + 6,
                                    (18001 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previousCode) as Char
                        }
                    }
                    // previous takes the output char, not the input one, so the chain follows
                    // decoded values.
                    previous = decoded[state.index]
                    // The loop body never increments state.index itself, so the loop ends only if
                    // this call moves state forward.
                    rethrowingCause {
                        var method = MethodLoader.getCachedMethod(541561906)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameByte = nameBytes[0]
                            method = MethodLoader.loadMethod(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 460,
                                (KeyEvent.getMaxKeyCode() shr 16) + 6,
                                (((Process.getThreadPriority(0) + 20) shr 6) + 54379).toChar(),
                                -1641287252,
                                false,
                                methodName(nameByte.toInt(), (nameByte + 1).toByte().toInt(), nameByte.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                result = decoded
            }
            // Left rotation: with length 5 and rotation 2, split is 3. Chars 0..1 move to
            // positions 3..4 and chars 2..4 move to 0..2, so "abcde" becomes "cdeab". rotation
            // must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Continuing the example, reversing "cdeab" gives "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    state.index++
                }
                result = reversed
            }
            // Each char code is lowered by shift, which is the same value as keys[2]. For example,
            // shift 1 turns 'b' into 'a'.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    result[state.index] = result[state.index] - keys[2]
                    state.index++
                }
            }
            // The caller reads the finished string from slot 0.
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved method from the name byte table.
        private fun methodName(first: Int, second: Int, third: Int): String {
            val bytes = nameBytes
            // first chooses where reading starts in the table, three bytes further back per unit,
            // and second sets the initial byte value.
            var position = 5 - first * 3
            val lengthOffset = third * 4
            var value = second * 2 + 102
            // The output length is 1 minus four times third, and last is the final index written.
            val result = ByteArray(1 - lengthOffset)
            val last = 0 - lengthOffset
            var index: Int
            // Without a table, the initial value is derived from the start position and last
            // instead of from second.
            if (bytes == null) {
                val previous = position
                index = 0
                position++
                value = previous + -last
            } else {
                index = 0
            }
            while (true) {
                // Every output byte after the first is the previous value minus the table byte at
                // the current position, and the position advances by one per byte.
                result[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same code, so the string has
                    // exactly as many chars as bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                val b = bytes[position]
                index++
                position++
                value += -b
            }
        }
    }
}
