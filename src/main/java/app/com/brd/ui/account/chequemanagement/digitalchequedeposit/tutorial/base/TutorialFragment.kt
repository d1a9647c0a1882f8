/*
 * Shows one step of a cheque-scan tutorial. A subclass supplies a TutorialModel whose image,
 * title, hint and flags fill the shared layout, and whose NavDirections choose the next screen.
 * Continue first makes sure a runtime permission is held, then calls the view model. The view
 * model emits NavigateToNextScreen, which initObservers collects before navigating. Skip, the back
 * arrow, system back and next-screen navigation all run buildOutAnimation first and move only in
 * its completion callback; the companion builds the permission name at run time through
 * reflectively resolved helpers.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentChequeScanBinding
import app.com.brd.utils.PermissionsManager
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateBack

import coil.load

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.hideTitleSubtitle
import com.veldarex.shared.extensions.hideTopHeader
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility

import java.lang.reflect.Method

import app.reflect.IntTriple
import reflect.MethodLookup

abstract class TutorialFragment :
    BaseFragmentVMBP<FragmentChequeScanBinding, TutorialViewModel>(
        FragmentChequeScanBinding::inflate,
        TutorialViewModel::class.java
    ) {

    /**
     * Created as a property initializer, so it exists before any click can launch it; on grant it
     * takes the same path as an already granted Continue, and on denial nothing happens.
     */
    private val permissionLauncher =
        with(PermissionsManager) {
            getPermissionLauncher { isPermissionGranted ->
                if (isPermissionGranted) {
                    viewModel.onContinueClicked()
                }
            }
        }

    /**
     * Given by each concrete step and read both in onViewCreated and when the next-screen event
     * arrives, so it must be ready by then.
     */
    abstract val tutorialModel: TutorialModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTopHeader()
        hideTitleSubtitle(false)
        hideBottomNav()

        binding.apply {
            // The entrance list uses CARD for tvTutorialSubtitle, while buildOutAnimation animates
            // it out as SUB_HEADING, and the two lists are in different orders.
            buildIn(
                AnimModel(tvLetsScan, ComponentAnimation.HEADING),
                AnimModel(tvPrecaution, ComponentAnimation.SUB_HEADING),
                AnimModel(tvPrecaution1, ComponentAnimation.SUB_HEADING),
                AnimModel(tvTutorialSubtitle, ComponentAnimation.CARD),
                AnimModel(dot1, ComponentAnimation.CARD),
                AnimModel(dot2, ComponentAnimation.CARD),
                AnimModel(btnSkip, ComponentAnimation.CARD),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.CARD),
                AnimModel(ivTutorialImage, ComponentAnimation.CARD),
            )

            componentContinue.btnContinue.setSingleClickListener {
                // If the permission is already held, the system prompt is skipped and the view
                // model is told directly; otherwise the launcher asks, and its callback continues
                // only on grant.
                if (with(PermissionsManager) { this@TutorialFragment.isPermissionAlreadyGranted(
                        decodeString(232, charArrayOf(), 25, 16, false).intern()
                    ) }
                ) {
                    viewModel.onContinueClicked()
                    return@setSingleClickListener
                }
                // The permission name is rebuilt here by a second decodeString call rather than
                // reused from the check above.
                permissionLauncher.launch(decodeString(232, charArrayOf(), 25, 16, false).intern())
            }

            ivTutorialImage.load(tutorialModel.image)
            btnSkip.visibility(tutorialModel.shouldShowSkipButton)
            // groupOne shows only for the entry step, and isEntry defaults to false.
            groupOne.visibility(tutorialModel.isEntry)
            // A null or blank title hides the subtitle view, so only non-blank text is shown.
            tvTutorialSubtitle.visibility(tutorialModel.title.isNullOrBlank().not())
            tvTutorialSubtitle.text = tutorialModel.title
            tvLetsScan.text = tutorialModel.hint

            btnSkip.setSingleClickListener {
                // Skip leaves the tutorial for the cheque submission screen, passing true, which
                // buildOutAnimation forwards as buildOut's animate flag.
                buildOutAnimation(true) {
                    navigate(R.id.submitChequeFragment)
                }
            }

            arrowBack.setSingleClickListener {
                buildOutAnimation {
                    navigateBack()
                }
            }
        }

        initObservers()
    }

    /**
     * System back follows the same path as the back arrow, so leaving always waits for the exit
     * animation.
     */
    override fun onBackPressed() {
        buildOutAnimation {
            navigateBack()
        }
    }

    private fun initObservers() {
        launchWhenStarted { // lifeCycle scope.
            // Collecting tutorial fragment events
            viewModel.tutorialFragmentEvents.collect { event ->
                when (event) {
                    // Navigate to the action carried by the event.
                    is TutorialViewModel.TutorialFragmentEvents.NavigateToNextScreen -> {
                        // The destination is taken from the model's nextIcon; the event itself
                        // carries no data.
                        navigateTo(tutorialModel.nextIcon)
                    }
                }
            }
        }
    }

    /**
     * Navigation with animations.
     */
    private fun navigateTo(navigationAction: NavDirections) {
        // Navigation runs in the completion callback, so the exit animation ends before the
        // destination changes.
        buildOutAnimation(true) {
            findNavController().navigate(navigationAction)
        }
    }

    /**
     * onAnimationCompleted is passed as onFinished, and every caller in this class uses it to
     * navigate.
     */
    override fun buildOutAnimation(hideToolbar: Boolean, onAnimationCompleted: () -> Unit) {
        binding.apply {
            this@TutorialFragment.buildOut(
                AnimModel(tvLetsScan, ComponentAnimation.HEADING),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.CARD),
                AnimModel(tvPrecaution, ComponentAnimation.SUB_HEADING),
                AnimModel(tvPrecaution1, ComponentAnimation.SUB_HEADING),
                AnimModel(tvTutorialSubtitle, ComponentAnimation.SUB_HEADING),
                AnimModel(dot1, ComponentAnimation.CARD),
                AnimModel(btnSkip, ComponentAnimation.CARD),
                AnimModel(dot2, ComponentAnimation.CARD),
                AnimModel(ivTutorialImage, ComponentAnimation.CARD),
                animate = hideToolbar,
                onFinished = onAnimationCompleted
            )
        }
    }

    /**
     * Per-step content: image and hint are required, title may be null, and nextIcon is the
     * NavDirections followed once Continue succeeds.
     */
    data class TutorialModel(
        val image: Drawable,
        val title: String?,
        val shouldShowSkipButton: Boolean = true,
        val isEntry: Boolean = false,
        val nextIcon: NavDirections,
        val hint: String
    )

    private companion object {
        /**
         * Passed as the second int to the reflected char helper for every character.
         */
        private const val CHAR_KEY = -1215772511
        /**
         * Read only by methodName; with count 0 it is never indexed.
         */
        private val NAME_BYTES = byteArrayOf()

        /**
         * Builds a string from encoded chars, transforming each char through a reflectively resolved helper,
         * then optionally rotating and reversing the result.
         */
        private fun decodeString(offset: Int, chars: CharArray, length: Int, shift: Int, reverse: Boolean): String {
            // One IntTriple carries the loop index, the current char code and the shift, and both
            // loops end only when advance moves state.index forward.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.value = chars[state.index].code
                // Each code is first offset by adding offset, then replaced by the reflected
                // helper's result for that code and CHAR_KEY.
                result[state.index] = (offset + state.value).toChar()
                val position = state.index
                val decoded = try {
                    // The Method is loaded only when find returns null for its key.
                    val method = MethodLookup.find(-1656254702)
                        ?: MethodLookup.load(
                            448, 6, 59491.toChar(), -1656254702, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    (method as Method).invoke(null, result[position].code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing its cause surfaces the original error.
                    throw e.cause ?: e
                }
                result[position] = decoded
                advance(state)
            }
            // Rotates left by shift, which must not exceed length: for length 5 and shift 2, abcde
            // becomes cdeab, with the first two chars moved to the end.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversing fills a new array from the end, so cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    advance(state)
                }
                result = reversed
            }
            return String(result)
        }

        // Moves the decoding state to the next position.
        private fun advance(state: IntTriple) {
            // Uses the same find-then-load lookup as decodeString, passes the state as both
            // arguments, and unwraps errors the same way.
            try {
                val method = MethodLookup.find(-490233314)
                    ?: MethodLookup.load(
                        508, 3, 22441.toChar(), 1554761600, false, methodName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(start: Int, offset: Int, count: Int): String {
            // The first char comes from 99 minus offset, and each later char adds the next
            // NAME_BYTES entry, starting at index 4 - start * 2, to a running total; each value is
            // cut to its low byte. Size is count * 3 + 1, so count 0 gives one char and reads no
            // entry.
            var value = 99 - offset
            var position = 4 - start * 2
            val size = count * 3 + 1
            val chars = CharArray(size)
            var index = 0
            chars[index] = (value.toByte().toInt() and 0xFF).toChar()
            while (++index < size) {
                value += NAME_BYTES[position]
                position++
                chars[index] = (value.toByte().toInt() and 0xFF).toChar()
            }
            return String(chars)
        }
    }
}
