/*
 * Shows a go-green percentage on an animated wave and a digital transaction count, binding both
 * from the view model's LiveData as soon as the view is ready. Only after the entry animation ends
 * does it start collecting the view model's one-shot events and wire the two card buttons, whose
 * clicks go back to the view model. Each event shows a dialog or animates the screen out before
 * navigating. Some display strings and a preference key are built at runtime by the companion's
 * decode loop, which drives several reflectively resolved methods through one shared CipherState.
 */
package app.com.brd.ui.digitaltransaction.impact.display

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentImpactDisplayBinding
import app.com.brd.ui.dialogs.IntroGenericDialog
import app.com.brd.utils.Utils
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import app.com.brd.utils.extensions.show
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import guard.CipherState
import guard.MethodRegistry
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Method
import kotlin.math.sign

class ImpactDisplayFragment :
    BaseFragmentVBDIBP<FragmentImpactDisplayBinding, ImpactDisplayViewModel>(
        FragmentImpactDisplayBinding::inflate
    ) {
    /**
     * Koin's viewModel() delegate resolves the view model lazily, scoped to this fragment.
     */
    override val viewModel: ImpactDisplayViewModel by viewModel()

    /**
     * The data observer is registered before the entry animation so values bind at once, while
     * events and click listeners are attached only in the buildIn end callback, so taps during the
     * entry animation do nothing.
     */
    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.impact))
        setBottomNavSelection(0)
        addDataObserver()

        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            )
        ) {
            addObservers()
        }
    }

    private fun addDataObserver() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed and a recreated view gets a fresh one.
        viewModel.dataFromFlow.observe(viewLifecycleOwner) {
            binding.apply {
                // The card title is the percentage followed by a suffix that decode builds at
                // runtime, and intern() returns the pooled instance of that string.
                goGreenCardTitleTextView.text = "${it.goGreenPercentage}" + decode(
                    charArrayOf(),
                    charArrayOf('\u8d63'),
                    (Process.getElapsedCpuTime().sign + 34482).toChar(),
                    -1410092791 + TextUtils.indexOf("", ""),
                    charArrayOf()
                ).intern()
                waveView.apply {
                    setAmplitude(90)
                    setAnimationTime(15L)
                    setProgress(it.goGreenPercentage)
                    // With a percentage of zero or below, the bubble is hidden, because there is
                    // no fill for it to ride on.
                    if (it.goGreenPercentage <= 0) bubbleAnim.gone()
                    // Posting defers the offset calculation until after layout, when ivTopLayer
                    // has a measured width; read earlier, the width could still be zero.
                    post {
                        val translationLimit = ivTopLayer.measuredWidth.toFloat()
                        // The offset is computed from the percentage and from the top layer's
                        // width minus Utils.findPercentage(25f, width), so the bubble's travel
                        // scales with the current fill value.
                        val xAxis = Utils.findPercentage(
                            it.goGreenPercentage.toFloat(),
                            translationLimit - Utils.findPercentage(25f, translationLimit)
                        )
                        bubbleAnim.translationX = xAxis
                    }
                }
                myImpactCardTitleTextView.text = it.digitalTransactionNumber.toString()
            }
        }
    }

    private fun addObservers() {
        launchWhenStarted {
            // Events are collected only while the fragment is started, so an event emitted while
            // it is stopped is not handled until collection resumes.
            viewModel.impactDisplayEvents.collect {
                when (it) {
                    ImpactDisplayViewModel.ImpactDisplayEvents.ShowGoGreenDialog -> {
                        // The dialog's button callback starts the animated navigation to the
                        // go-green screen and then dismisses the dialog it was given.
                        val dialog = IntroGenericDialog.newInstance(
                            getString(R.string.go_green_heading),
                            getString(R.string.go_green_detail),
                            getString(R.string.go_green_btn_txt),
                            R.drawable.go_green_icon,
                        ) { shownDialog ->
                            navigate(ImpactDisplayFragmentDirections.actionImpactDisplayFragmentToGoGreenFragment())
                            shownDialog.dismiss()
                        }
                        dialog.show(childFragmentManager)
                    }

                    // Users who are already subscribed get only an OK message box and stay on this
                    // screen.
                    ImpactDisplayViewModel.ImpactDisplayEvents.ShowGoGreenDialogIfAlreadySignedUp ->
                        DialogBox.ok(getString(R.string.go_green_subscribed_msg)).show(
                            childFragmentManager
                        )

                    is ImpactDisplayViewModel.ImpactDisplayEvents.NavigateToMyImpact -> navigate(
                        ImpactDisplayFragmentDirections.actionImpactDisplayFragmentToMyImpactFragment(
                            it.digitalTransactionCount
                        )
                    )
                }
            }
        }

        // The stored preference value, or an empty string when the key is absent, is passed as-is
        // to goGreenBtnClicked, and the key name is also produced by decode.
        binding.goGreenCardBtn.setSingleClickListener {
            val isGreenSubscriber = requireContext().preference.getString(
                decode(
                    charArrayOf(),
                    charArrayOf(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    Color.argb(0, 0, 0, 0),
                    charArrayOf()
                ).intern(), ""
            )!!
            viewModel.goGreenBtnClicked(isGreenSubscriber)
        }
        binding.myImpactCardBtn.setSingleClickListener {
            viewModel.myImpactBtnClicked()
        }
    }

    /**
     * The exit animation replays the same two views as the entry animation in onViewReady, so the
     * heading and card leave together.
     */
    override fun buildOutAnimation(
        isOut: Boolean,
        onEnd: () -> Unit
    ) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            ), isOut, onEnd
        )
    }

    /**
     * Back press animates out before popping, so the user never sees a jump cut.
     */
    override fun onBackPress() {
        buildOutAnimation {
            navigateBack()
        }
    }

    /**
     * Animates out and then navigate to given [directions]
     */
    private fun navigate(directions: NavDirections) {
        // Passing true runs the animation in its outgoing form, and the destination is navigated
        // to only from the end callback.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * KEY_LONG, KEY_INT and KEY_CHAR are each XORed with KEY_MASK inside decode, then narrowed, to
     * give fixed per-character masks.
     */
    companion object {
        private const val NAME_SEED = 2
        private const val KEY_LONG = 4970463725918451325L
        private const val KEY_INT = -1873447299
        private const val KEY_CHAR = '\u91d2'
        private const val KEY_MASK = 0x44faa26c9055767dL
        private val NAME_DATA = byteArrayOf()

        /**
         * Restores an encoded string with the help of methods resolved at runtime.
         */
        private fun decode(
            seed: CharArray,
            data: CharArray,
            seedMask: Char,
            tableShift: Int,
            table: CharArray
        ): String {
            // One CipherState is handed to every reflective call, and its position field is the
            // loop index and the write slot in result.
            val state = CipherState()
            // The seed and table are copied, so the caller's arrays are never modified by the
            // updates below.
            val keys = seed.copyOf()
            val box = table.copyOf()
            keys[0] = (keys[0].code xor seedMask.code).toChar()
            box[2] = (box[2].code + tableShift.toChar().code).toChar()
            val result = CharArray(data.size)
            // NAME_SEED - 2 gives 0, so every methodName call below receives 0 for its first two
            // seeds.
            val nameSeed = (NAME_SEED - 2).toByte().toInt()
            state.position = 0
            while (state.position < data.size) {
                // Each reflective target is first looked up in MethodRegistry's cache by id and
                // resolved only on a miss, then invoked statically (null receiver).
                val first = unwrapping {
                    val method = MethodRegistry.cached(-616750766) ?: MethodRegistry.resolve(
                        363 - ViewConfiguration.getZoomControlsTimeout().sign,
                        Gravity.getAbsoluteGravity(0, 0) + 6,
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 48927).toChar(),
                        1699824844,
                        false,
                        methodName(nameSeed, nameSeed, (nameSeed or 0xe).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                }
                // The index returned here selects both the key slot and the table slot that this
                // round overwrites.
                val second = unwrapping {
                    val method = MethodRegistry.cached(-2127209001) ?: run {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        MethodRegistry.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 60,
                            5 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                            (43249 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // Keys are read cyclically over four slots by the current position, e.g. position
                // 5 reads keys[1].
                val keyProduct = keys[state.position % 4].code * 32718
                val boxValue = box[first]
                unwrapping {
                    val method = MethodRegistry.cached(1900689338) ?: MethodRegistry.resolve(
                        374 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        6 - TextUtils.indexOf("", ""),
                        ((ViewConfiguration.getTouchSlop() shr 8) + 58976).toChar(),
                        -819572188,
                        false,
                        methodName(nameSeed, nameSeed, nameSeed),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, state, keyProduct, boxValue.code)
                }
                // Both mixing inputs are read before box[second] and keys[second] change, and the
                // reflective result becomes the new table entry.
                val mixKey = keys[second].code * 32718
                val mixValue = box[first]
                val mixed = unwrapping {
                    val method = MethodRegistry.cached(622277679) ?: MethodRegistry.resolve(
                        448 - (Process.myPid() shr 22),
                        7 - SystemClock.uptimeMillis().sign,
                        (Color.rgb(0, 0, 0) + 16836707).toChar(),
                        -1686416975,
                        false,
                        methodName(nameSeed, nameSeed, (nameSeed + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, mixKey, mixValue.code) as Char
                }
                box[second] = mixed
                // The key slot takes state.current, which the reflective calls above may have
                // updated, so each round's key depends on earlier rounds.
                keys[second] = state.current
                // The output character is the data character XORed with the fresh key and then
                // with the three fixed masks, truncated back to a 16-bit char.
                result[state.position] = ((data[state.position].code xor keys[second].code).toLong()
                        xor (KEY_LONG xor KEY_MASK)
                        xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.position++
            }
            return String(result)
        }

        /**
         * Builds the lookup name of a runtime-resolved method.
         */
        private fun methodName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
            // Example: valueSeed 0 starts value at 66, and valueSeed 14 starts it at 122.
            var value = valueSeed * 4 + 66
            val lengthFactor = lengthSeed * 3
            var cursor = 4 - offsetSeed * 2
            val source = NAME_DATA
            // With lengthSeed 0, as in every call here, the array holds one byte and last is 0, so
            // the loop returns on its first pass without reading NAME_DATA.
            val bytes = ByteArray(1 - lengthFactor)
            val last = 0 - lengthFactor
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each signed byte to a char from 0 to 255 instead of a
                    // negative code.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value minus the next NAME_DATA entry, read from
                // the cursor position onward.
                val step = source[cursor]
                cursor++
                index++
                value = -step + value
            }
        }

        /**
         * Rethrows the underlying cause of a failed reflective call.
         */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // Method.invoke wraps any exception thrown by the target in
                // InvocationTargetException.
                block()
            } catch (e: Throwable) {
                // Rethrowing the cause gives callers the target's own exception, and an exception
                // with no cause is rethrown unchanged.
                throw e.cause ?: e
            }
    }
}
