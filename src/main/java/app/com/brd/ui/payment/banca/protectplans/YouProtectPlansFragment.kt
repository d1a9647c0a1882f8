/*
 * Shows a plan-selection screen with two tappable cards. It animates the heading, the subheading
 * and four card views in when the view is created, and out again before leaving. Tapping either
 * card runs the exit animation and then navigates to the plans details screen, passing a string
 * built at runtime and the account info from the view model. Two of the animated views, and both
 * navigation strings, come from companion-object helpers that build strings from keys set once in
 * the companion's init block and from helper methods resolved by reflection through MethodLookup.
 * The binding is usable only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.payment.banca.protectplans

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentYouProtectPlansBinding
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.subHeading
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * Gets its view model from the base class, which is given the layout and the view model class, and
 * reads it through getViewModel.
 */
class YouProtectPlansFragment :
    BaseFragmentWithVm<YouProtectPlansViewModel>(
        R.layout.fragment_you_protect_plans, YouProtectPlansViewModel::class.java
    ) {

    /**
     * Nullable backing field, so the fragment can drop its reference to the view hierarchy when
     * the view is destroyed.
     */
    private var _binding: FragmentYouProtectPlansBinding? = null
    /**
     * The getter throws a NullPointerException if it is read before bind in onViewCreated or after
     * onDestroyView clears the field.
     */
    internal val binding: FragmentYouProtectPlansBinding
            get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must happen first, because the entrance animation and both click listeners below
        // read binding.
        _binding = FragmentYouProtectPlansBinding.bind(view)
        hideGenericButton()
        showTitleAndSubtitle(
            getString(R.string.you_protect_plan),
            getString(R.string.select_plan),
        )

        // Six views animate in, and buildOutAnimation lists the same six in the same order. The
        // fourth and fifth are looked up by tag strings built at runtime, and findViewWithTag
        // returns null when no view carries the tag, hence the nullable View type.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.cardConventional, ComponentAnimation.CARD),
            AnimModel(
                (view.findViewWithTag<View?>(
                    decodeChars(
                        charArrayOf(), charArrayOf(),
                        (((Process.getThreadPriority(0) + 20) shr 6) + 54383).toChar(),
                        1247206229 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        charArrayOf()
                    ).intern()
                )), ComponentAnimation.CARD
            ),
            AnimModel(
                (view.findViewWithTag<View?>(
                    decodeIndexed(
                        ExpandableListView.getPackedPositionGroup(0L) + 127, null, byteArrayOf(), null
                    ).intern()
                )), ComponentAnimation.CARD
            ),
            AnimModel(binding.cardTakaful, ComponentAnimation.CARD)
        )

        // Both cards navigate to the same destination and differ only in the first argument, whose
        // string is built by a different helper for each card.
        binding.cardConventional.setSingleClickListener {
            // The double-bang throws if the view model has no account info when the card is
            // tapped.
            val accountInfo = getViewModel.getAccountInfo()!!
            navigateTo(
                YouProtectPlansFragmentDirections.actionYouProtectPlansFragmentToPlansDetailsFragment(
                    decodeChars(
                        charArrayOf(), charArrayOf(),
                        signOf(AudioTrack.getMinVolume()).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                        charArrayOf()
                    ).intern(),
                    accountInfo
                )
            )
        }

        // The first argument here comes from decodeIndexed, with an offset of 127, since
        // MeasureSpec.getSize(0) is zero.
        binding.cardTakaful.setSingleClickListener {
            val accountInfo = getViewModel.getAccountInfo()!!
            navigateTo(
                YouProtectPlansFragmentDirections.actionYouProtectPlansFragmentToPlansDetailsFragment(
                    decodeIndexed(View.MeasureSpec.getSize(0) + 127, null, byteArrayOf(), null).intern(),
                    accountInfo
                )
            )
        }
        // Collectors are registered after the listeners, and both are tied to the started
        // lifecycle state by launchWhenStarted.
        addObserver()
        // Back press plays the exit animation and pops the back stack only once it has finished.
        registerBackPress {
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Passes true so the exit animation runs, and performs the navigation in the completion
     * callback, so the screen changes only after the cards have animated out.
     */
    private fun navigateTo(directions: NavDirections) {
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Starts two coroutines, one collecting the view model's baseEvents and one collecting its
     * stateFlow, each with a collector object built around this fragment.
     */
    private fun addObserver() {
        launchWhenStarted {
            getViewModel.baseEvents.collect(YouProtectPlansFragmentAddObserver11<Any>(this@YouProtectPlansFragment))
        }
        launchWhenStarted {
            getViewModel.stateFlow.collect(YouProtectPlansFragmentAddObserver21<Any>(this@YouProtectPlansFragment))
        }
    }

    /**
     * Uses view? rather than the non-null view because this can run while the view is being torn
     * down. processing controls whether the views actually animate, and onAnimationComplete is
     * passed through as the finish callback.
     */
    override fun buildOutAnimation(processing: Boolean, onAnimationComplete: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.cardConventional, ComponentAnimation.CARD),
            AnimModel(
                (view?.findViewWithTag<View?>(
                    decodeChars(
                        charArrayOf(), charArrayOf(),
                        (View.MeasureSpec.getSize(0) + 54383).toChar(),
                        1247206229 + Color.argb(0, 0, 0, 0),
                        charArrayOf()
                    ).intern()
                )), ComponentAnimation.CARD
            ),
            AnimModel(
                (view?.findViewWithTag<View?>(
                    decodeIndexed(
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 126,
                        null, byteArrayOf(), null
                    ).intern()
                )), ComponentAnimation.CARD
            ),
            AnimModel(binding.cardTakaful, ComponentAnimation.CARD),
            animate = processing,
            onFinished = onAnimationComplete
        )
    }

    /**
     * The binding is cleared after the superclass call, so no reference to the destroyed views
     * outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Holds the keys and tables shared by every instance, together with the helpers that build
     * strings from them.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private var longKey = 0L
        private var intKey = 0
        private var charKey = '\u0000'
        private var charTable: CharArray? = null
        private var tableKey = 0
        private var useCharIndices = false
        private var useByteIndices = false

        /**
         * Runs once when the companion is first initialised, so the keys are set before any decode
         * call reads them.
         */
        init {
            initKeys()
        }

        /**
         * Overwrites the default field values. With both index flags true, decodeIndexed always
         * takes its byte-index branch.
         */
        private fun initKeys() {
            longKey = 4970463725918451325L
            intKey = -1873447299
            charKey = '\u295d'
            charTable = charArrayOf()
            tableKey = 2083946347
            useCharIndices = true
            useByteIndices = true
        }

        // Reflective helper calls rethrow the cause of a wrapped failure, else the failure itself.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // unwrapping the cause surfaces the exception the helper actually threw.
                throw e.cause ?: e
            }

        /**
         * NaN gives -1 because both comparisons are false. For example, 0.5f gives 1, -0.0f gives
         * 0 because it compares equal to 0.0f, and -2f gives -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Builds a string from the key arrays, stepping through the reflectively resolved helpers.
        private fun decodeChars(key: CharArray, data: CharArray, seed: Char, shift: Int, state: CharArray): String {
            val holder = CharIntHolder()
            // Works on copies so that updating key and state chars during the loop leaves the
            // caller's arrays untouched.
            val keyCopy = key.copyOf()
            val stateCopy = state.copyOf()
            // Folds the seed into the first key char and the shift into the third state char
            // before any output is produced.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            stateCopy[2] = stateCopy[2] + shift
            // The output has one char per data char, so empty data yields an empty string.
            val result = CharArray(data.size)
            holder.index = 0
            while (holder.index < data.size) {
                // first and second come from two helpers given only the holder. They then serve as
                // indices into stateCopy and keyCopy.
                val first = unwrapped {
                    val method = MethodLookup.cached(-616750766) ?: MethodLookup.load(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 362,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                        (48926 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        1699824844, false, methodName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, holder) as Int
                }
                val second = unwrapped {
                    val method = MethodLookup.cached(-2127209001) ?: MethodLookup.load(
                        AndroidCharacter.getMirror('0').code + 12,
                        SystemClock.elapsedRealtime().compareTo(0L) + 5,
                        (43249 - TextUtils.indexOf("", "")).toChar(),
                        1062811721, false, "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, holder) as Int
                }
                // The key is read cyclically over its first four chars; for example, index 5 reads
                // keyCopy[1].
                val scrambled = keyCopy[holder.index % 4].code * 32718
                val stateChar = stateCopy[first]
                // This helper gets the holder, the scrambled key value and a state char, and its
                // return value is not used.
                unwrapped {
                    val method = MethodLookup.cached(1900689338) ?: MethodLookup.load(
                        374 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        Color.blue(0) + 6,
                        (58976 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                        -819572188, false, methodName(28, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, holder, scrambled, stateChar.code)
                }
                val mixed = keyCopy[second].code * 32718
                val mixedState = stateCopy[first]
                // Produces the replacement state char from the key char at second and the state
                // char at first.
                val next = unwrapped {
                    val method = MethodLookup.cached(622277679) ?: MethodLookup.load(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 447,
                        Color.red(0) + 6,
                        (59491 - View.MeasureSpec.getMode(0)).toChar(),
                        -1686416975, false, methodName(26, 0, -1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, mixed, mixedState.code) as Char
                }
                // Both tables are updated at position second, so later iterations read the changed
                // values.
                stateCopy[second] = next
                keyCopy[second] = holder.value
                // Every term is combined as a Long and the result is cut to a 16-bit char, so only
                // the low 16 bits of each term affect the output. Each stored key is masked with
                // the same constant before use.
                result[holder.index] = (data[holder.index].code.toLong()
                        xor keyCopy[second].code.toLong()
                        xor (longKey xor 0x44faa26c9055767dL)
                        xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
            }
            return String(result)
        }

        // Builds a string by reading the char table at the given indices, read back to front.
        private fun decodeIndexed(offset: Int, intIndices: IntArray?, byteIndices: ByteArray?, charIndices: CharArray?): String {
            val counter = IntPair()
            // When charTable is null, the mapping pass is skipped and table stays null.
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var position = 0
                while (position < length) {
                    val source = table[position]
                    // Each table char is replaced by the char a helper returns for its code. The
                    // mapped copy is used only locally, and the charTable field itself is left as
                    // it was.
                    mapped[position] = unwrapped {
                        val method = MethodLookup.cached(884647761) ?: MethodLookup.load(
                            48 - TextUtils.indexOf("", "", 0),
                            7 - signOf(ViewConfiguration.getScrollFriction()),
                            TextUtils.getTrimmedLength("").toChar(),
                            -1965636913, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                        (method as Method).invoke(null, source.code) as Char
                    }
                    position++
                }
                table = mapped
            }
            val chars = table
            // One shift, derived from tableKey, is subtracted from every output char on all three
            // paths.
            val tableShift = unwrapped {
                val method = MethodLookup.cached(-527748713) ?: MethodLookup.load(
                    -16776681 - Color.rgb(0, 0, 0),
                    3 - TextUtils.getOffsetBefore("", 0),
                    KeyEvent.normalizeMetaState(0).toChar(),
                    1592218633, false, methodName(5, 0, -1),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
                (method as Method).invoke(null, tableKey) as Int
            }
            // The branches are checked in a fixed order: byte indices first, then char indices,
            // then int indices.
            if (useByteIndices) {
                val indices = byteIndices!!
                counter.length = indices.size
                val out = CharArray(counter.length)
                counter.index = 0
                while (counter.index < counter.length) {
                    // Indices are read from the end; with three indices, out[0] uses indices[2].
                    // This path adds offset, while the char and int paths subtract it.
                    out[counter.index] = chars!![indices[counter.length - 1 - counter.index] + offset] - tableShift
                    // The loop body never increments counter.index itself; the helper is handed
                    // counter as both of its arguments.
                    unwrapped {
                        val method = MethodLookup.cached(-986271398) ?: MethodLookup.load(
                            (ViewConfiguration.getTapTimeout() shr 16) + 296,
                            6 - Color.blue(0),
                            KeyEvent.normalizeMetaState(0).toChar(),
                            2069550276, false, methodName(3, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, counter, counter)
                    }
                }
                return String(out)
            }
            if (useCharIndices) {
                val indices = charIndices!!
                counter.length = indices.size
                val out = CharArray(counter.length)
                counter.index = 0
                while (counter.index < counter.length) {
                    out[counter.index] = chars!![indices[counter.length - 1 - counter.index].code - offset] - tableShift
                    unwrapped {
                        val method = MethodLookup.cached(-986271398) ?: MethodLookup.load(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 296,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                            2069550276, false, methodName(3, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, counter, counter)
                    }
                }
                return String(out)
            }
            val indices = intIndices!!
            counter.length = indices.size
            val out = CharArray(counter.length)
            counter.index = 0
            while (counter.index < counter.length) {
                out[counter.index] = chars!![indices[counter.length - 1 - counter.index] - offset] - tableShift
                // Only the int-index path advances its counter directly.
                counter.index = counter.index + 1
            }
            return String(out)
        }

        // Name of a reflective helper, built from the name byte table.
        private fun methodName(s: Short, b: Byte, s1: Short): String {
            val bytes = nameBytes
            // With (0, 0, -1), index starts at 3, length is 1 and value is 122. The first pass
            // stores 122 and returns a one-byte string without reading nameBytes.
            var index = s1 + 4
            // Length shrinks by four for each unit of b, so b = 0 gives a single byte.
            val length = 1 - b * 4
            var value = 122 - s * 2
            val out = ByteArray(length)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (++position == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous one plus the next nameBytes entry. A length of 1
                // returns before this line is reached.
                value += bytes[index]
            }
        }
    }
}
