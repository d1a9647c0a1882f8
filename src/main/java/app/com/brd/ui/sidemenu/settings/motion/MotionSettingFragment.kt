/*
 * Runs a settings screen where the user picks a motion speed on a tab bar and toggles a switch,
 * storing both through the shared preference helpers and passing the tab index to the view model.
 * The view model sends back the tab to select and a pair of string resources for the speed texts.
 * On view creation the cards are hidden and animated in, and a back press animates them out
 * through buildOutAnimation. While the screen is resumed, runContinuousAnimation and
 * runTestBuildOut call each other to loop an in-and-out animation. The view tag and preference
 * keys come at run time from decode, which uses helper methods fetched through MethodLookup.
 */
package app.com.brd.ui.sidemenu.settings.motion

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.com.brd.R
import app.com.brd.databinding.FragmentMotionSettingBinding
import app.com.brd.utils.extensions.isStarted
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.customviews.ShadowImageView
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.doOnTabChange
import com.veldarex.shared.extensions.getBooleanDecrypted
import com.veldarex.shared.extensions.getIntDecrypted
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

class MotionSettingFragment :
    BaseFragmentWithVm<MotionSettingViewModel>(R.layout.fragment_motion_setting, MotionSettingViewModel::class.java) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the binding getter throws if it is
     * used outside that window.
     */
    private var _binding: FragmentMotionSettingBinding? = null
    private val binding get() = _binding!!
    /**
     * job1 holds the coroutine that starts each looping build-in, and job2 holds the one that runs
     * the matching build-out.
     */
    private var job1: Job? = null
    private var job2: Job? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentMotionSettingBinding.bind(view)
        showTitleAndSubtitle(getString(R.string.motion))

        // These views start invisible and are the same views passed to buildIn below, so that
        // animation is the first thing that shows them.
        binding.cvCard.alpha = 0f
        // The view found by this decoded tag appears in both the entry and exit animation lists,
        // so all three lookups must decode to the same tag.
        view.findViewWithTag<ShadowImageView>(decode(charArrayOf(), 6, 9).intern()).alpha = 0f
        binding.cvSwitch.alpha = 0f
        binding.llSeek.alpha = 0f
        binding.shadow.alpha = 0f

        binding.switchInstant.apply {
            // The switch reads the decoded key with a default of false, and the listener writes
            // under a second decode of the same arguments, so reads and writes share one key.
            isChecked = getPreference().getBooleanDecrypted(decode(charArrayOf(), 13, 17).intern(), false)
            setOnCheckedChangeListener { _, isChecked ->
                getPreference().putAny(decode(charArrayOf(), 13, 17).intern(), isChecked)
            }
        }
        // The saved tab index, defaulting to 0, reaches the view model before the tab listener is
        // attached, and tabState then selects that tab through addObservers.
        getViewModel.setTabState(getPreference().getIntDecrypted(decode(charArrayOf(), 7, 20).intern(), 0))
        // Each change saves the index, updates the view model and logs an analytics event only for
        // tabs 1 and 2, so tab 0 sends nothing.
        binding.tabLayout.doOnTabChange {
            getPreference().putAny(decode(charArrayOf(), 7, 20).intern(), it)
            getViewModel.setTabState(it)
            when (it) {
                1 -> {
                    AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Settings.FAST_MOTION)
                }

                2 -> {
                    AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Settings.VERY_FAST_MOTION)
                }
            }
        }
        // The entry animation covers the heading and the five views hidden above.
        buildIn(
            animModels = arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.cvCard, ComponentAnimation.CARD),
                AnimModel(view.findViewWithTag<View>(decode(charArrayOf(), 6, 9).intern()), ComponentAnimation.CARD),
                AnimModel(binding.cvSwitch, ComponentAnimation.CARD),
                AnimModel(binding.llSeek, ComponentAnimation.CARD),
                AnimModel(binding.shadow, ComponentAnimation.CARD)
            )
        )
        addObservers()
        // Back presses go to onViewCreatedBack, which plays the exit animation.
        registerBackPress { onViewCreatedBack() }
    }

    private fun onViewCreatedBack() {
        // Only the finish callback is given, so isForward takes the default declared by the
        // overridden method.
        buildOutAnimation { }
    }

    private fun addObservers() {
        // Collection runs through launchWhenStarted, and getTabAt returns null for an index
        // outside the tabs, in which case nothing is selected.
        launchWhenStarted {
            getViewModel.tabState.collect {
                binding.tabLayout.getTabAt(it)?.select()
            }
        }

        // Each value pairs two string resource ids: the first goes to tvSpeed and the second to
        // tvSpeedDetails.
        getViewModel.speedDetails.observe(viewLifecycleOwner) { data ->
            binding.tvSpeed.text = getString(data.first)
            binding.tvSpeedDetails.text = getString(data.second)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both jobs are cancelled before restarting so that returning to the screen does not run a
        // second loop beside the old one.
        job1?.cancel()
        job2?.cancel()
        runContinuousAnimation()
    }

    /**
     * Each pass animates the circle, bars and gradient in; onEnd launches job2 to animate them
     * out, and that finish calls this method again, replacing job1.
     */
    fun runContinuousAnimation() {
        job1 = lifecycleScope.launch(Dispatchers.Main) {
            try {
                buildIn(
                    animModels = arrayOf(
                        AnimModel(binding.ivCircle, ComponentAnimation.HEADING),
                        AnimModel(binding.bar1, ComponentAnimation.HEADING),
                        AnimModel(binding.bar2, ComponentAnimation.SUB_HEADING),
                        AnimModel(binding.gradient, ComponentAnimation.CARD)
                    ),
                    onEnd = {
                        job2 = lifecycleScope.launch(Dispatchers.Main) {
                            runTestBuildOut { runContinuousAnimation() }
                        }
                    }
                )
            } catch (e: Exception) {
                // A failure inside the pass is printed and ends the loop until the next onResume.
                e.printStackTrace()
            }
        }

    }

    fun runTestBuildOut(onFinish: () -> Unit) {
        // When the lifecycle is not started, onFinish is never called and the loop stops here.
        if (lifecycle.isStarted) {
            buildOut(
                animModels = arrayOf(
                    AnimModel(binding.ivCircle, ComponentAnimation.HEADING),
                    AnimModel(binding.bar1, ComponentAnimation.HEADING),
                    AnimModel(binding.bar2, ComponentAnimation.SUB_HEADING),
                    AnimModel(binding.gradient, ComponentAnimation.CARD)
                ),
                animate = true
            ) {
                onFinish()
            }
        }
    }

    /**
     * Uses the same view list as the entry animation, with animate following isForward; onFinish
     * runs only when the lifecycle is started.
     */
    override fun buildOutAnimation(isForward: Boolean, onFinish: () -> Unit) {
        if (lifecycle.isStarted) {
            buildOut(
                animModels = arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(binding.cvCard, ComponentAnimation.CARD),
                    AnimModel(view?.findViewWithTag<View>(decode(charArrayOf(), 6, 9).intern()), ComponentAnimation.CARD),
                    AnimModel(binding.cvSwitch, ComponentAnimation.CARD),
                    AnimModel(binding.llSeek, ComponentAnimation.CARD),
                    AnimModel(binding.shadow, ComponentAnimation.CARD)
                ),
                animate = isForward
            ) {
                onFinish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        _binding = null
    }

    companion object {
        // Cipher table and key seed for the encoded view tags and preference keys
        private val alphabet = charArrayOf()
        /**
         * The seed goes through a helper method to produce the key character whose code serves as
         * the grid width in decode.
         */
        private const val KEY_SEED = '\u0cf3'
        private val nameBytes = byteArrayOf()

        // Rethrows the cause of a failed reflective call instead of its wrapper
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Falls back to rethrowing e itself when the wrapper carries no cause.
                throw e.cause ?: e
            }

        // Decodes a pair-substituted string through reflectively loaded helpers
        private fun decode(data: CharArray, length: Int, shift: Byte): String {
            // A single ParsedFields object carries the pair index, the current pair and the row
            // and column values for the whole decode.
            val fields = ParsedFields()
            // The lookup table is built by mapping every alphabet character through the same
            // helper used for the key.
            val table = CharArray(alphabet.size)
            for (i in alphabet.indices) {
                table[i] = unwrapped {
                    val method = MethodLookup.cached(1367257159)
                        ?: MethodLookup.load(
                            320, 6, Char(3213), -283978279, false, methodName(0, 2, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    (method as Method).invoke(null, alphabet[i].code) as Char
                }
            }
            val key = unwrapped {
                val method = MethodLookup.cached(1367257159)
                    ?: MethodLookup.load(
                        320, 6, Char(3213), -283978279, false, methodName(0, 2, 0),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                (method as Method).invoke(null, KEY_SEED.code) as Char
            }
            // The key code is the grid width, so a cell index is row * keyCode + col.
            val keyCode = key.code
            val out = CharArray(length)
            val pairLength: Int
            // With an odd length the last character has no partner and is only shifted, for
            // example length 7 gives pairLength 6 and out[6] = data[6] - shift.
            if (length % 2 != 0) {
                pairLength = length - 1
                out[pairLength] = data[pairLength] - shift.toInt()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                fields.index = 0
                while (fields.index < pairLength) {
                    fields.first = data[fields.index]
                    fields.second = data[fields.index + 1].code
                    // A pair of identical characters is not looked up in the grid; each character
                    // is just lowered by shift.
                    if (fields.first.code == fields.second) {
                        out[fields.index] = fields.first - shift.toInt()
                        out[fields.index + 1] = fields.second.toChar() - shift.toInt()
                    } else {
                        // This helper receives fields and keyCode, and the branches below read
                        // row1, row2, col1 and col2 from fields after the call.
                        val position = unwrapped {
                            val method = MethodLookup.cached(-171403031)
                                ?: MethodLookup.load(
                                    112, 6, Char(0), 1269103991, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            (method as Method).invoke(
                                null, fields, fields, keyCode, fields, fields, keyCode, fields, fields, keyCode,
                                fields, fields, keyCode, fields
                            ) as Int
                        }
                        // When the returned position equals col2, the first cell comes from
                        // another helper and the second from row2 and col2.
                        if (position == fields.col2) {
                            val first = unwrapped {
                                val method = MethodLookup.cached(-269196218)
                                    ?: MethodLookup.load(
                                        302, 6, Char(17106), 1368916440, false, methodName(0, 3, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                (method as Method).invoke(
                                    null, fields, fields, keyCode, keyCode, fields, fields, keyCode, keyCode, fields,
                                    keyCode, fields
                                ) as Int
                            }
                            val second = fields.row2 * keyCode + fields.col2
                            out[fields.index] = table[first]
                            out[fields.index + 1] = table[second]
                        } else if (fields.row1 == fields.row2) {
                            // Characters in the same row move one column left with wraparound, for
                            // example keyCode 5 and col 0 gives (0 + 5 - 1) % 5 = 4.
                            fields.col1 = (fields.col1 + keyCode - 1) % keyCode
                            fields.col2 = (fields.col2 + keyCode - 1) % keyCode
                            val first = fields.row1 * keyCode + fields.col1
                            val second = fields.row2 * keyCode + fields.col2
                            out[fields.index] = table[first]
                            out[fields.index + 1] = table[second]
                        } else {
                            // Different rows swap columns, for example keyCode 5, row1 1, col1 3,
                            // row2 2 and col2 0 give cells 5 and 13.
                            val first = fields.row1 * keyCode + fields.col2
                            val second = fields.row2 * keyCode + fields.col1
                            out[fields.index] = table[first]
                            out[fields.index + 1] = table[second]
                        }
                    }
                    // Moves to the next pair, so index stays even and index + 1 stays below
                    // pairLength.
                    fields.index += 2
                }
            }
            // The mask is applied after all pairs, so it also covers the odd trailing character
            // and the identical pairs.
            for (i in 0 until length) {
                out[i] = Char(out[i].code xor 0x359a)
            }
            return String(out)
        }

        // Builds the name of a reflectively loaded helper method
        private fun methodName(offset: Int, start: Int, position: Short): String {
            // index, value and last come from the arguments, and result has 1 - offset * 4 bytes.
            var index = position * 4 + 4
            var value = start + 117
            val source = nameBytes
            val last = 0 - offset * 4
            val result = ByteArray(1 - offset * 4)
            var i = -1
            // The loop stores value, stops once i reaches last, and otherwise adds the next
            // nameBytes entry as a running sum; with offset 0 it returns after one byte, for
            // example start 2 gives the single value 119.
            while (true) {
                i++
                result[i] = value.toByte()
                if (i == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
                index++
            }
        }
    }

}
