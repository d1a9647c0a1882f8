/*
 * Shows the selected plan's beneficiary name and CNIC, and animates the heading, the detail card
 * and one more view in when the screen opens and out on back press. That extra view is found by a
 * string tag that the companion's decode builds at run time. decode runs a 16-round block routine
 * over pairs of packed ints, using a key schedule built from keys through methods resolved by
 * reflection. decodeName supplies the names for those reflective lookups. The binding is valid
 * only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.payment.banca.beneficiarydetails

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.R
import app.com.brd.databinding.FragmentBeneficiaryDetailBinding
import app.com.brd.utils.extensions.setTitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.formatCnicWithHyphen
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The view model class and layout are fixed in the constructor, and curPlan is read from the view
 * model through getViewModel.
 */
class BeneficiaryDetailFragment :
    BaseFragmentWithVm<BeneficiaryDetailViewModel>(
        R.layout.fragment_beneficiary_detail,
        BeneficiaryDetailViewModel::class.java
    ) {

    companion object {
        // Key material for the tag decoder.
        private val keys = intArrayOf()

        // Source bytes for the reflective method names.
        private val nameBytes = byteArrayOf()

        // Decodes the packed characters in data with the key schedule and stores
        // the first charCount characters as a string in result[0].
        private fun decode(charCount: Int, data: IntArray, result: Array<Any?>) {
            // state carries index, left and right, and is passed to the invoked methods so they
            // can read and update the same fields this loop uses.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each input Int yields two chars, so two ints give room for four chars, and only the
            // first charCount of them are kept.
            val output = CharArray(data.size * 2)

            var sizingKeys = keys
            val sizingResult = IntArray(sizingKeys.size)
            for (i in sizingKeys.indices) {
                val value = try {
                    // Each key is passed through the method that findMethod returns; lookupMethod
                    // is called only when findMethod gives null, with arguments computed from
                    // platform calls.
                    val method = MethodLookup.findMethod(-642622809)
                        ?: MethodLookup.lookupMethod(
                            Process.getElapsedCpuTime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 510,
                            PointF.length(0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 3,
                            (View.resolveSizeAndState(0, 0, 0) + 37198).toChar(),
                            1742618425,
                            false,
                            decodeName(-1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, sizingKeys[i]) as Int
                } catch (e: Throwable) {
                    // Unwraps the exception thrown by the invoked method so callers see its own
                    // exception; if it has no cause, the caught exception is rethrown as it is.
                    throw e.cause ?: e
                }
                sizingResult[i] = value
            }
            sizingKeys = sizingResult
            val length = sizingKeys.size

            // A second pass applies the same per-key call again, and its results are copied into
            // schedule, whose size equals the number of keys.
            val schedule = IntArray(length)
            var sourceKeys = keys
            val transformed = IntArray(sourceKeys.size)
            for (i in sourceKeys.indices) {
                val value = try {
                    val method = MethodLookup.findMethod(-642622809)
                        ?: MethodLookup.lookupMethod(
                            AndroidCharacter.getMirror('0').code + 463,
                            KeyEvent.keyCodeFromString("") + 3,
                            (37198 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            1742618425,
                            false,
                            decodeName(-1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, sourceKeys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[i] = value
            }
            sourceKeys = transformed
            System.arraycopy(sourceKeys, 0, schedule, 0, length)

            // Each pass reads data[index] and data[index + 1], so data needs an even size.
            // state.index is advanced only by the method invoked at the end of the pass; the four
            // output writes at index * 2 fit only if it advances by two.
            state.index = 0
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Splitting each Int into high and low chars and then recombining them gives back
                // the same Int; for example 65538 splits into chars 1 and 2, and 1 shl 16 plus 2
                // is 65538 again.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // transformKeys receives the schedule before the rounds and again after each block
                // is produced.
                IntArrayUtils.transformKeys(schedule)
                // Sixteen rounds use schedule[0] to schedule[15], and the steps after the loop use
                // schedule[16] and schedule[17], so the schedule needs at least 18 entries.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = IntArrayUtils.roundFunction(state.left)
                    val next = try {
                        val method = MethodLookup.findMethod(1115630962)
                            ?: MethodLookup.lookupMethod(
                                535 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                TextUtils.indexOf("", '0') + 4,
                                (ViewConfiguration.getZoomControlsTimeout()
                                    .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 1).toChar(),
                                -65845012,
                                false,
                                decodeName(-1, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Each round's result becomes the new right half, and the old right half moves
                    // to the left.
                    state.left = state.right
                    state.right = next
                }
                // The halves are swapped back after the last round, then each half is XORed with
                // one of the two final schedule entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr fills with zeros, but toChar keeps only the low 16 bits, so the chars are
                // the same as with shr.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.transformKeys(schedule)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Advances the state to the next block.
                try {
                    val method = MethodLookup.findMethod(-286704317)
                        ?: MethodLookup.lookupMethod(
                            23 - KeyEvent.getModifierMetaStateMask().toByte(),
                            5 - MotionEvent.axisFromString(""),
                            (10249 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // String throws if charCount is negative or larger than the output, and a charCount of
            // 0 gives an empty string.
            result[0] = String(output, 0, charCount)
        }

        // Builds a method name from nameBytes, starting at the given value.
        private fun decodeName(offset: Int, sizeSeed: Int, start: Int): String {
            // With sizeSeed 0 the size is 1, so the loop returns after writing the single byte
            // start + 100 and never reads nameBytes. For example, start 0 gives byte 100 and start
            // 1 gives byte 101.
            val size = 1 - sizeSeed * 2
            var position = offset + 4
            var value = start + 100
            val output = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                output[index] = value.toByte()
                position++
                if (next == size) {
                    // ISO_8859_1 maps each byte to the char with the same value from 0 to 255.
                    return String(output, Charsets.ISO_8859_1)
                }
                value += nameBytes[position]
                index = next
            }
        }
    }

    private var _binding: FragmentBeneficiaryDetailBinding? = null
    /**
     * Throws NullPointerException if used before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentBeneficiaryDetailBinding.bind(view)

        setTitle(getString(R.string.beneficiary_ndetails))
        val headingModel = AnimModel(getHeading(), ComponentAnimation.HEADING)
        val cardModel = AnimModel(binding.cvBeneficaryDetail, ComponentAnimation.CARD)
        val maxVolume = AudioTrack.getMaxVolume()
        val tag = arrayOfNulls<Any>(1)
        // The char count is the sign of the maximum volume: 1 when it is positive, 0 when it is
        // zero and -1 when it is negative.
        decode(
            if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1,
            intArrayOf(51923903, -2030255175),
            tag
        )
        // findViewWithTag returns null when no view matches, and that null is then passed into the
        // third AnimModel.
        val taggedView = view.findViewWithTag<View?>((tag[0] as String).intern())
        buildIn(arrayOf(headingModel, cardModel, AnimModel(taggedView, ComponentAnimation.CARD)))

        val binding = binding
        // The fields are filled only when curPlan is set, and the !! throws if beneficiaryCnic is
        // null.
        getViewModel.curPlan?.let { selectedPlan ->
            binding.name.text = selectedPlan.beneficiaryName
            binding.cnic.text = selectedPlan.beneficiaryCnic!!.formatCnicWithHyphen()
        }

        // Navigation runs inside the animation's end callback, so the screen leaves only after the
        // out-animation finishes.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    /**
     * The call in onViewCreated passes only the callback, so animateBottomNav relies on a default
     * value in the base class.
     */
    override fun buildOutAnimation(
        animateBottomNav: Boolean,
        onAnimationEnd: () -> Unit,
    ) {
        val headingModel = AnimModel(getHeading(), ComponentAnimation.HEADING)
        val cardModel = AnimModel(binding.cvBeneficaryDetail, ComponentAnimation.CARD)
        val currentView = view
        // When the fragment has no view, no tag lookup happens and the third AnimModel gets null.
        val taggedView: View? = if (currentView != null) {
            val tag = arrayOfNulls<Any>(1)
            // This uses the same packed data as onViewCreated, so both look up the same tag
            // whenever their counts match.
            decode(1 - TextUtils.indexOf("", "", 0), intArrayOf(51923903, -2030255175), tag)
            currentView.findViewWithTag<View?>((tag[0] as String).intern())
        } else {
            null
        }
        buildOut(
            arrayOf(headingModel, cardModel, AnimModel(taggedView, ComponentAnimation.CARD)),
            animateBottomNav,
            onAnimationEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
