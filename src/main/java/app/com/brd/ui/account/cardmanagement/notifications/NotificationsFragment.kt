/*
 * Shows a screen with one switch that turns credit-card notifications on or off. On view creation
 * the switch is set from a stored preference. Each change then subscribes or unsubscribes through
 * the FCM channel utilities, saves the new value under the same key and shows a confirmation
 * dialog. The preference key and the dialog animation name are built at runtime by the companion's
 * decrypt, which passes each character through helper methods loaded with MethodLookup. Entry and
 * exit play heading and card animations, and back press runs the exit animation before navigating
 * back.
 */
package app.com.brd.ui.account.cardmanagement.notifications

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentNotificationsBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.shared.analytics.FCMChannelUtilsProvider
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getBooleanDecrypted
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import java.lang.reflect.Method

class NotificationsFragment : BaseFragment(R.layout.fragment_notifications) {

    /**
     * Non-null only from the bind in onViewCreated until onDestroyView; reach it through binding.
     */
    private var _binding: FragmentNotificationsBinding? = null

    companion object {
        private lateinit var encryptedChars: CharArray
        private var decryptionKey: Long = 0L
        private val nameData: ByteArray = byteArrayOf()

        /**
         * Runs once, when the companion is first used, so encryptedChars and decryptionKey are set
         * before any decrypt call reads them.
         */
        init {
            initStringData()
        }

        private fun initStringData() {
            encryptedChars = charArrayOf()
            decryptionKey = 407246544144432733L
        }

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> callUnwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException; rethrowing the cause passes on the target's own
                // exception, or e itself when there is no cause.
                throw e.cause ?: e
            }

        /**
         * Advances the loop counter by passing the same holder as both arguments of a reflectively
         * loaded method; state.index changes nowhere else, so both loops in decrypt rely on this
         * to end.
         */
        private fun advance(state: IntHolder) {
            callUnwrapped {
                // Reuses a cached Method when there is one; otherwise MethodLookup.load resolves
                // it, taking its name from lookupName.
                val method = MethodLookup.cached(-1087935850)
                    ?: MethodLookup.load(
                        414, 10, 0.toChar(), 21696264, false, lookupName(2, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, state, state)
            }
        }

        /** Decodes [length] characters of [encryptedChars] starting at [offset] through reflectively loaded helpers. */
        private fun decrypt(offset: Int, key: Char, length: Int): String {
            val state = IntHolder()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                val encrypted = encryptedChars[offset + position]
                // First step per character: its code goes through a one-argument helper that
                // returns a Long.
                val mixed = callUnwrapped {
                    val method = MethodLookup.cached(-723015336)
                        ?: MethodLookup.load(
                            112, 6, 0.toChar(), 1787546822, false, lookupName(0, 0, -1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, encrypted.code) as Long
                }
                // Second step: that Long is combined with the character's position, decryptionKey
                // and the key char's code.
                values[position] = callUnwrapped {
                    val method = MethodLookup.cached(-1106379734)
                        ?: MethodLookup.load(
                            535, 3, 0.toChar(), 6396340, false, lookupName(1, 0, -1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, mixed, position.toLong(), decryptionKey, key.code) as Long
                }
                advance(state)
            }
            // Keeps only the low 16 bits of each Long as a char, so 65L becomes 'A'.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                chars[state.index] = values[state.index].toInt().toChar()
                advance(state)
            }
            return String(chars)
        }

        /**
         * Builds a name of s*2+1 chars, starting from code b*2+105 and subtracting successive
         * nameData bytes read from index b1+5 on. Every call shown passes s = 0, so the length is
         * 1 and the loop returns after writing the first byte without reading nameData.
         */
        private fun lookupName(b: Byte, s: Short, b1: Byte): String {
            var index = b1 + 4
            val length = s * 2 + 1
            var current = b * 2 + 105
            val data = nameData
            val out = ByteArray(length)
            var written = 0
            while (true) {
                index++
                val next = written + 1
                // Only the low 8 bits of current are stored.
                out[written] = current.toByte()
                if (next == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                val delta = data[index]
                written = next
                current -= delta
            }
        }
    }

    /**
     * Throws if used before onViewCreated binds the view or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.notifications))
        hideGenericButton()

        _binding = FragmentNotificationsBinding.bind(view)

        binding.apply {
            // Falls back to off when nothing is stored under the key.
            switchAuto.isChecked = getPreference()
                .getBooleanDecrypted(decrypt(0, '\u0000', 34).intern(), false)
        }
        // Attached after the initial isChecked assignment, so restoring the saved state neither
        // resubscribes nor shows a dialog.
        binding.switchAuto.setOnCheckedChangeListener { _, isChecked ->
            subscribeToggle(isChecked)
        }

        registerBackPress { onBackPressed() }

        buildIn(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.cvSwitch, ComponentAnimation.CARD)
            )
        )
    }

    private fun subscribeToggle(isChecked: Boolean) {
        FCMChannelUtilsProvider.fcmChannelUtils.subscribeCreditCardNotifications(isChecked)

        // Uses the same 34-character key that onViewCreated reads, so the switch reopens in the
        // state chosen last.
        getPreference()
            .putAny(decrypt(0, '\u0000', 34).intern(), isChecked)

        // Both branches share the title, button text and animation; only the message and callbacks
        // differ.
        if (isChecked) {
            DialogBox.ok(
                msg = getString(R.string.credit_card_notifications_enabled_msg),
                animation = decrypt(34, '\u0000', 23).intern(),
                title = getString(R.string.completed_successfully),
                buttonText = getString(R.string.done),
                onClick = { onSheetConfirmed() },
                onDismiss = { onSheetConfirmedDismiss() },
            )
                .show(childFragmentManager)
        } else {
            DialogBox.ok(
                msg = getString(R.string.credit_card_notifications_disabled_msg),
                animation = decrypt(34, '\u0000', 23).intern(),
                title = getString(R.string.completed_successfully),
                buttonText = getString(R.string.done),
                onClick = { onSheetCancelled() },
                onDismiss = { onSheetCancelledDismiss() },
            )
                .show(childFragmentManager)
        }
    }

    private fun onSheetConfirmed() {
        //nothing
    }

    private fun onSheetConfirmedDismiss() {
        //nothing
    }

    private fun onSheetCancelled() {
        //nothing
    }

    private fun onSheetCancelledDismiss() {
        //nothing
    }

    private fun onBackPressed() {
        // Navigation runs from the animation's finish callback, so the screen leaves only after
        // the exit animation ends.
        buildOutAnimation(onEnd = ::navigateBackAfter)
    }

    private fun navigateBackAfter() {
        navigateBack()
    }

    /**
     * Animates the same heading and card as the entry animation; it reads binding, so it must run
     * before onDestroyView.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            animModels = arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.cvSwitch, ComponentAnimation.CARD)
            ),
            animate = animate,
            onFinished = onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy can be collected while the fragment
        // instance lives on.
        _binding = null
    }
}
