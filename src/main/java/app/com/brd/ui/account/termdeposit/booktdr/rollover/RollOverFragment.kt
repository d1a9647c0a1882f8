/*
 * Shows a roll-over choice for a term deposit booking. The yes and no buttons each build a string
 * at run time with the companion's decode routine, pass it to the view model's onContinueClick and
 * send an analytics event. Entry animations run first, and only when they finish does the fragment
 * start collecting the view model's event channel. A navigation event plays the exit animation
 * forward and then opens the review screen. Back press plays the exit animation and then navigates
 * back.
 */
package app.com.brd.ui.account.termdeposit.booktdr.rollover

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentRollOverBinding
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import decoding.DecodeCursor
import decoding.MethodRegistry
import java.lang.reflect.Method

class RollOverFragment :
    BaseFragmentWithVm<RollOverViewModel>(R.layout.fragment_roll_over, RollOverViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.roll_over))
        // The binding must be set before the listeners and animations below read it through the
        // non-null accessor.
        _binding = FragmentRollOverBinding.bind(view)
        binding.yes.setSingleClickListener {
            val model = getViewModel
            // decode returns nothing and writes its string into slot zero of this one-element
            // array.
            val decoded = arrayOfNulls<Any>(1)
            // The flags array chooses, for each position, which of two character transforms
            // applies, and true reverses the result.
            decode(intArrayOf(), byteArrayOf(0, 0, 0), true, decoded)
            // The cast assumes decode filled slot zero; decode either sets it as its last step or
            // throws.
            model.onContinueClick((decoded[0] as String).intern())
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Account.ETDR_SELECTED_YES_ROLLOVER)
        }
        binding.no.setSingleClickListener {
            val model = getViewModel
            val decoded = arrayOfNulls<Any>(1)
            decode(intArrayOf(), byteArrayOf(0, 1), false, decoded)
            model.onContinueClick((decoded[0] as String).intern())
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Account.ETDR_SELECTED_NO_ROLLOVER)
        }

        // Observers are attached only in the completion callback, so no navigation event is
        // handled before the entry animation ends.
        buildIn(AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.card, ComponentAnimation.CARD)) {
            addObservers()
        }

        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObservers() {
        // The scope belongs to the view lifecycle, so it is cancelled with the view.
        // launchWhenStarted suspends collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.rollOverEventsChannel.collect {
                // NavigateToReviewScreen is the only event case handled here.
                when (it) {
                    is RollOverViewModel.RollOverEvents.NavigateToReviewScreen -> {
                        val action =
                            RollOverFragmentDirections.actionRollOverFragmentToReviewTermDepositFragment(it.model)
                        // true marks forward navigation, and navigate runs only after the exit
                        // animation completes.
                        buildOutAnimation(true) {
                            findNavController().navigate(action)
                        }
                    }
                }
            }
        }
    }

    /**
     * Animates the same two views as the entry animation, so the exit mirrors the entry.
     */
    override fun buildOutAnimation(isForward: Boolean, onComplete: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.card, ComponentAnimation.CARD)),
            isForward,
            onComplete)
    }
    private var _binding: FragmentRollOverBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after its view is destroyed.
        _binding = null
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Source table read by decode; initEncodedChars fills it.
         */
        private var encodedChars: CharArray? = null

        init {
            // Runs once when the companion is first initialized, before any call to decode.
            initEncodedChars()
        }

        internal fun initEncodedChars() {
            encodedChars = charArrayOf()
        }

        // Restores an encoded string from [encodedChars] and stores it in out[0].
        private fun decode(keys: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // The stages run in a fixed order. Every char is mapped through a one-argument method,
            // then a slice is cut, then an optional chained transform runs, then rotation,
            // reversal and subtraction. Changing that order changes the output.
            val cursor = DecodeCursor()
            // keys holds offset, length, subtrahend and rotation in that order.
            val offset = keys[0]
            val length = keys[1]
            val subtrahend = keys[2]
            val rotation = keys[3]
            var source = encodedChars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    val encoded = source[index]
                    mapped[index] = try {
                        // Each lookup tries find by id first and calls resolve only when find
                        // returns null.
                        var method = MethodRegistry.find(848394456)
                        if (method == null) {
                            val group = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodRegistry.resolve(
                                (if (group < 0L) -1 else if (group == 0L) 0 else 1) + 78,
                                TextUtils.getCapsMode("", 0, 0) + 6,
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10756).toChar(),
                                -1929568954, false, buildMethodName(0, 2, 0),
                                arrayOf(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown to expose the real failure.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var result = CharArray(length)
            // Throws if offset plus length exceeds the source size.
            System.arraycopy(source, offset, result, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.position = 0
                // Each output char feeds the next step as its second argument, starting from the
                // zero char.
                var previous = '\u0000'
                while (cursor.position < length) {
                    // flags is read at every position below length, so it needs at least length
                    // entries. A value of 1 picks the first method and any other value picks the
                    // second.
                    if (flags[cursor.position] == 1.toByte()) {
                        val index = cursor.position
                        val current = result[cursor.position]
                        mixed[index] = try {
                            var method = MethodRegistry.find(-712647920)
                            if (method == null) {
                                val first = View.resolveSizeAndState(0, 0, 0) + 484
                                val second = TextUtils.indexOf("", "") + 6
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodRegistry.resolve(first, second,
                                    ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 33511).toChar(),
                                    1810480782, false, buildMethodName(0, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = cursor.position
                        val current = result[cursor.position]
                        mixed[index] = try {
                            var method = MethodRegistry.find(2099920266)
                            if (method == null) {
                                method = MethodRegistry.resolve(TextUtils.getOffsetAfter("", 0) + 72,
                                    TextUtils.indexOf("", '0', 0, 0) + 7,
                                    (Color.argb(0, 0, 0, 0) + 18001).toChar(), -1018800108, false, "",
                                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chaining on the output, not the input, means a change at one position
                    // affects every later one.
                    previous = mixed[cursor.position]
                    // Nothing else in this loop changes cursor.position, so the loop ends only if
                    // this invoked method advances it.
                    try {
                        var method = MethodRegistry.find(541561906)
                        if (method == null) {
                            val first = 460 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodRegistry.resolve(first,
                                (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 5,
                                ((KeyEvent.getMaxKeyCode() shr 16) + 54379).toChar(), -1641287252, false,
                                buildMethodName(0, 1, 0), arrayOf(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            // Rotates left. For length 5 and rotation 2, split is 3, so the chars abcde become
            // cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation. For example, cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = result[length - cursor.position - 1]
                    cursor.position++
                }
                result = reversed
            }
            // Char minus Int lowers each char code by keys[2]. For example, a code of 70 with a
            // subtrahend of 3 becomes 67.
            if (subtrahend > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    result[cursor.position] = result[cursor.position] - keys[2]
                    cursor.position++
                }
            }
            // Builds a new String from the final char array.
            out[0] = String(result)
        }

        /**
         * Builds a string of b1*2+1 chars, so b1 = 1 gives three chars and b1 = 0 gives one. The
         * first byte is i*2+102, and each later byte adds the next nameBytes entry to the previous
         * value.
         */
        private fun buildMethodName(b: Byte, i: Int, b1: Byte): String {
            var value = i * 2 + 102
            val last = b1 * 2
            // The read position starts at 3 - b*4 and is incremented before each read, so the
            // first read index is 4 - b*4.
            var position = 3 - b * 4
            val bytes = nameBytes
            val built = ByteArray(last + 1)
            var index = 0
            // When nameBytes is null, the starting value becomes position + last instead.
            if (bytes == null) {
                value = position + last
            }
            while (true) {
                position++
                built[index] = value.toByte()
                // Returns once the byte at index last is written, giving exactly last+1 chars.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(built.size) { (built[it].toInt() and 0xff).toChar() })
                }
                // toByte keeps only the low eight bits, so sums above 127 wrap to negative bytes.
                // The mask on return turns them back into codes 0 to 255.
                index++
                value = bytes!![position] + value
            }
        }
    }
}
