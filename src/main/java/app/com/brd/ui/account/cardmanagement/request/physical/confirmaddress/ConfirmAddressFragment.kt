/*
 * Shows the address-confirmation step of the primary card request. It fills the address text from
 * the view model's card model, and moves to the dashboard when the view model emits CONTINUE.
 * onViewCreated sets the header and bottom nav, and sets the continue button text from a string
 * that decodeString builds at runtime. It then wires clicks, plays the entry animation and starts
 * the observers. Back press goes up the navigation stack after the exit animation, while the edit
 * link goes up at once. The binding exists only between onViewCreated and onDestroyView, so every
 * binding access must fall within that window.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.confirmaddress

import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentConfirmAddressBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.MethodLookup

class ConfirmAddressFragment : BaseFragmentWithVm<ConfirmAddressViewModel>(
    R.layout.fragment_confirm_address,
    ConfirmAddressViewModel::class.java
) {

    // Backing property
    private var _binding: FragmentConfirmAddressBinding? = null
    /**
     * Throws if read before the bind below or after onDestroyView clears _binding, so observers
     * and animations rely on the view still being alive.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(0)

        hideGenericButton()

        showTitleSubtitle(
            getString(R.string.confirm_adress),
            getString(R.string.request_primary_card)
        )

        // Bind view
        _binding = FragmentConfirmAddressBinding.bind(view)

        // Get button
        val btnContinue = binding.componentContinue.btnContinue

        // With a zero data word complexToFraction yields 0.0, so the sign test adds 0 and the seed
        // char stays 17565; getPackedPositionGroup(0L) is 0, leaving offset at 1182541680.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // One-slot holder that decodeString fills as its last step.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (17565 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
            ExpandableListView.getPackedPositionGroup(0L) + 1182541680,
            charArrayOf(),
            decoded
        )
        // The cast relies on decodeString storing a String in slot 0; intern returns the pooled
        // instance for that text.
        btnContinue.text = (decoded[0] as String).intern()

        // Continue
        btnContinue.setSingleClickListener {
            // The click only asks the view model; navigation waits for its CONTINUE event in
            // addObservers.
            getViewModel.requestSecondaryCard()
        }

        // Build In
        buildIn(
            arrayOf(
                AnimModel(view = getHeading(), animType = ComponentAnimation.HEADING),
                AnimModel(view = getSubHeading(), animType = ComponentAnimation.SUB_HEADING),
                AnimModel(view = binding.clEnvelope, animType = ComponentAnimation.CARD),
                AnimModel(view = binding.borders, animType = ComponentAnimation.CARD),
                AnimModel(view = binding.componentContinue.btnContinue, animType = ComponentAnimation.BOTTOM_BUTTON)
            )
        )

        // Observers
        addObservers()

        // Back press
        registerBackPress {
            // navigateUp is passed as the finish callback, so the screen leaves only after the
            // views have animated out.
            buildOutAnimation {
                findNavController().navigateUp()
            }
        }

        // Edit
        val edit = binding.edit
        edit.setSingleClickListener {
            // Unlike back press, edit navigates up without the exit animation.
            findNavController().navigateUp()
        }
    }

    private fun addObservers() {
        // LiveData delivers the current card model and later updates while the view lifecycle is
        // active, copying mailing_address into the address text.
        getViewModel.secondaryCardModel.observe(viewLifecycleOwner) {

            binding.address.text = it.mailing_address
        }

        // launchWhenStarted pauses collection while the view is below STARTED, so navigation is
        // not attempted on a stopped fragment; the scope ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.confirmAddressEvents.collect { event ->
                when (event) {
                    // Only CONTINUE is handled here; every other event is passed to a
                    // ConfirmAddressEventCollector built around this fragment.
                    ConfirmAddressViewModel.ConfirmAddressEvents.CONTINUE -> {
                        findNavController().navigate(R.id.action_confirmAddressFragment_to_dashboardFragment)
                    }
                    else -> ConfirmAddressEventCollector(this@ConfirmAddressFragment).emit(event)
                }
            }
        }
    }

    /**
     * Mirrors the entry list, except the continue button exits with the CARD animation instead of
     * BOTTOM_BUTTON; isBack becomes buildOut's animate flag.
     */
    override fun buildOutAnimation(isBack: Boolean, onAnimationFinish: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(view = getHeading(), animType = ComponentAnimation.HEADING),
                AnimModel(view = getSubHeading(), animType = ComponentAnimation.SUB_HEADING),
                AnimModel(view = binding.clEnvelope, animType = ComponentAnimation.CARD),
                AnimModel(view = binding.borders, animType = ComponentAnimation.CARD),
                AnimModel(view = binding.componentContinue.btnContinue, animType = ComponentAnimation.CARD),
            ),
            animate = isBack,
            onFinished = onAnimationFinish
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the destroyed view's binding; later binding reads throw.
        _binding = null

    }

    companion object {
        /**
         * These four constants enter only the XOR in decodeString, each first XORed with
         * STRING_MASK, so changing any of them changes every decoded char.
         */
        private const val STRING_KEY = 4970463725918451325L
        private const val STRING_KEY_INT = -1873447299
        private const val STRING_KEY_CHAR = '\u895a'
        private const val STRING_MASK = 0x44faa26c9055767dL
        /**
         * Deltas that methodName adds between output bytes; every call here passes length 0, so it
         * is never read.
         */
        private val nameBytes = byteArrayOf()

        // Decodes an encoded string literal and stores the result in out[0]
        private fun decodeString(
            key: CharArray,
            data: CharArray,
            seed: Char,
            offset: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // state carries the loop position and a character read back after the helpers run;
            // keyCopy and tableCopy are copied so the caller's arrays stay unchanged.
            val state = CharIntHolder()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // The seed is XORed into the first key char, and offset, truncated to 16 bits by
            // toChar, is added to table slot 2, so both affect every later step.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val result = CharArray(data.size)
            state.position = 0
            // One output char per input char, so result has the same length as data.
            while (state.position < data.size) {
                val first = try {
                    // Each helper is taken from MethodLookup's cache by id, or else loaded; the
                    // shr 16 terms are 0 for framework values below 65536.
                    val method = MethodLookup.cached(-616750766) ?: MethodLookup.load(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 362,
                        TextUtils.indexOf("", "") + 6,
                        (48927 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        1699824844,
                        false,
                        methodName(0, 0, 0xe),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps what the invoked method throws; rethrowing the cause
                    // surfaces the original exception, or the wrapper when there is no cause.
                    throw e.cause ?: e
                }
                val second = try {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val method = MethodLookup.cached(-2127209001) ?: MethodLookup.load(
                        60 - View.MeasureSpec.getMode(0),
                        6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (43250 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Position modulo 4 cycles through keyCopy[0..3], so position 5 uses keyCopy[1];
                // the char code is scaled by 32718 before the call.
                val scaledKey = keyCopy[state.position % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    val method = MethodLookup.cached(1900689338) ?: MethodLookup.load(
                        373 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                        (58975 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        -819572188,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, state, scaledKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // second indexes both keyCopy and tableCopy, so it must fit both; secondTableChar
                // reads the same tableCopy[first] slot as tableChar.
                val scaledSecond = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val mixed = try {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val method = MethodLookup.cached(622277679) ?: MethodLookup.load(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 448,
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 59490).toChar(),
                        -1686416975,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, scaledSecond, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing mixed and state.character back means each output char depends on all
                // earlier steps, so chars must be produced in order.
                tableCopy[second] = mixed
                keyCopy[second] = state.character
                // The data char is XORed with the updated key char and three constant terms; the
                // int term is cut to 32 bits and the char term to 16, and the final toChar keeps
                // the low 16 bits.
                result[state.position] = (data[state.position].code.toLong()
                        xor keyCopy[second].code.toLong()
                        xor (STRING_KEY xor STRING_MASK)
                        xor (STRING_KEY_INT.toLong() xor STRING_MASK).toInt().toLong()
                        xor (STRING_KEY_CHAR.code.toLong() xor STRING_MASK).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                state.position++
            }
            // Slot 0 receives a new String, which the caller casts.
            out[0] = String(result)
        }

        // Builds the name of a reflectively resolved method
        private fun methodName(start: Short, length: Int, seed: Short): String {
            // index is incremented before each write, so the first delta read is nameBytes[4 -
            // start * 3]; the first output byte is seed * 4 + 66.
            var index = 3 - start * 3
            var value = seed * 4 + 66
            val bytes = nameBytes
            val last = length * 2
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                // The loop returns once position reaches length * 2, giving length * 2 + 1 bytes,
                // each mapped to a char as an unsigned 0..255 value.
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                value += bytes[index]
            }
        }
    }
}
