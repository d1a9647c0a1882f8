/*
 * Shows a read-only summary of the pending certificate from the view model's npcData (account,
 * certificate type, tenure, profit, computed maturity date, currency and amount) and lets the user
 * continue or open the terms. onViewCreated binds the layout, fills the views and plays the entry
 * animation, and only then starts collecting view model events. An AddedSuccessfully event goes to
 * the dashboard through navigate, which plays the exit animation first, while every other event is
 * handed to NpcReviewCollector. The terms line is a spannable string whose clickable tail calls
 * back into the view model, and the separator before that tail comes from the companion's decode,
 * which slices a character table and passes it through methods resolved at run time via
 * MethodLookup.
 */
package app.com.brd.ui.account.npc.review

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentNpcReviewBinding
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.formatWithComma
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.utils.getDateInDDMMMMYYYY
import com.veldarex.tempbase.utils.NpcUtils
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Date

class NpcReviewFragment :
    BaseFragmentWithVm<NpcReviewViewModel>(
        R.layout.fragment_npc_review,
        NpcReviewViewModel::class.java
    ) {

    /**
     * Non-null only between the bind in onViewCreated and onDestroyView; the binding getter throws
     * if it is read outside that window, including from animation callbacks that finish after the
     * view is gone.
     */
    private var _binding: FragmentNpcReviewBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(2)

        hideBottomNav()
        showTitleSubtitle(getString(R.string.review_certificate))
        hideBottomNav()


        // Binding has to happen before setupViews and before the animation list, because both read
        // binding.
        _binding = FragmentNpcReviewBinding.bind(view)
        setupViews()
        // The observer is attached in the animation's finish callback, so no events are collected,
        // and no navigation can start, until the heading and card have finished entering.
        buildIn(arrayOf(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.root, ComponentAnimation.CARD)
        )) {
            addObserver()
        }
        termAndConditionTextView(binding.tvTermsAndCondition)
        // Continue only forwards the tap to the view model; the outcome comes back later as an
        // event through addObserver.
        binding.componentContinue.btnContinue.setSingleClickListener {
            getViewModel.onContinueBtnClicked()
        }
        // Back press plays the exit animation and pops the back stack only after it completes.
        registerBackPress {
            buildOutAnimation {
                findNavController().navigateUp()
            }
        }
    }


    /**
     * Fills the views once from npcData; certificateType and npcTenureProduct are dereferenced
     * with !!, so both must be set before this screen opens or it throws a NullPointerException.
     */
    private fun setupViews() = with(binding) {
        val npcData = getViewModel.npcData
        componentAccount.accountTitle.text = npcData.userWithId.accountName
        componentAccount.accountNumber.text = npcData.userWithId.accountNo

        NpcUtils.setCertificateType(gradientView, npcType, npcData.certificateType!!)
        tenure.text = npcData.npcTenureProduct!!.returnTenurePeriodForFrontEnd()
        npcProfit.text = npcData.npcTenureProduct!!.returnProfitForFrontEnd()
        // The tenure product supplies only a month count, and the date is computed from the
        // device's current time, so the shown maturity date depends on the day the screen is
        // opened.
        npcMaturityDate.text = handleExpectedMaturityDate(npcData.npcTenureProduct!!.returnMonthsToAddInTenureForMaturityDate())
        componentContinue.ccy.text = npcData.userWithId.currency
        componentContinue.totalAmount.text = npcData.amount.toString().formatWithComma()

    }

    /**
     * Collects npcReviewEvents; each event other than AddedSuccessfully gets a fresh
     * NpcReviewCollector bound to this fragment.
     */
    private fun addObserver() {
        launchWhenStarted {
            getViewModel.npcReviewEvents.collect {
                when (it) {
                    is NpcReviewViewModel.NpcReviewEvents.AddedSuccessfully -> {
                        navigate(NpcReviewFragmentDirections.actionNpcReviewFragmentToNavigationDashboard())
                    }
                    else -> NpcReviewCollector<Any>(this@NpcReviewFragment).emit(it)
                }

            }
        }
    }

    /**
     * Adds monthToAdd calendar months to now; Calendar clamps the day, so adding 1 to 31 January
     * gives 28 or 29 February, and a negative count moves backwards.
     */
    private fun handleExpectedMaturityDate(monthToAdd: Int): String {
        val calendar = Calendar.getInstance()
        val date = Date()
        calendar.time = date
        calendar.add(Calendar.MONTH, monthToAdd)
        return calendar.time.getDateInDDMMMMYYYY()
    }

    /**
     * Appends the separator and the terms label to the suffix text and makes only the label
     * clickable.
     */
    private fun termAndConditionTextView(tvTermsAndCondition: TextView) {
        val termAndCondition = getString(R.string.npc_term_suffix)
        val term = getString(R.string.term_and_conditions)
        val customTextBuilder = SpannableStringBuilder(termAndCondition)
        val separatorHolder = arrayOfNulls<Any>(1)
        // decode writes its result into the single slot of separatorHolder instead of returning
        // it; the slot is cast to String right after, so decode must have filled it.
        decode(intArrayOf(), byteArrayOf(0), false, separatorHolder)
        val separator = (separatorHolder[0] as String).intern()
        customTextBuilder.append("$separator$term")

        // The span covers exactly the appended term: with a 10-char suffix, a 1-char separator and
        // a 5-char term, the length is 16, so the span runs from 11 to 16.
        val startIndex = customTextBuilder.length - term.length
        val endIndex = customTextBuilder.length

        val clickSpannable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                getViewModel.onTermsAndConditionClick()
            }

            // Keeps the theme's link color but drops the underline that ClickableSpan draws by
            // default.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        customTextBuilder.setSpan(clickSpannable, startIndex, endIndex, 0)
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvTermsAndCondition.movementMethod = LinkMovementMethod.getInstance()
        tvTermsAndCondition.setText(customTextBuilder, TextView.BufferType.SPANNABLE)

    }

    /**
     * Used for AddedSuccessfully; false is forwarded to buildOut as isSuccess, and navigation runs
     * only in the finish callback.
     */
    internal fun navigate(directions: NavDirections) {
        buildOutAnimation(false) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Animates the heading, the account card and the whole root out; buildOut receives
     * animFinished as onFinished, so callers put their navigation there.
     */
    override fun buildOutAnimation(isSuccess: Boolean, animFinished: () -> Unit) {
        buildOut(arrayOf(
            AnimModel(view = getHeading(), ComponentAnimation.HEADING),
            AnimModel(view = binding.componentAccount.root, ComponentAnimation.CARD),
            AnimModel(view = binding.root, ComponentAnimation.CARD)), isSuccess,
            onFinished = animFinished)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be released while the fragment itself
        // stays on the back stack.
        _binding = null
    }

    companion object {
        /**
         * Source table for decode; every character is mapped through a resolved method before
         * decode slices it.
         */
        private val encodedChars: CharArray? = charArrayOf('\u6bae')
        /**
         * Byte deltas that methodName reads when its length argument is above zero.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Builds the name of a reflectively resolved transform method.
        private fun methodName(s: Short, i: Int, s1: Short): String {
            // The result has s*3+1 bytes; each byte after the first is the previous one plus the
            // next table entry, starting at i*4+4, so when s is 0 one byte is written and the loop
            // returns before reading the table.
            val last = s * 3
            val bytes = methodNameBytes
            var index = i * 4 + 4
            var value = s1 * 2 + 102
            val result = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                value = last + value
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The two-argument java.lang.String constructor with hibyte 0 turns each byte
                    // into the char with that unsigned byte value.
                    return java.lang.String(result, 0).toString()
                }
                value += bytes!![index]
                index++
                position = next
            }
        }

        // Rebuilds an obfuscated string from the encoded character table.
        private fun decode(keys: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val holder = IntHolder2()
            // keys must hold at least four entries: the slice start and length within the mapped
            // table, a per-char subtraction, and a rotation count.
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var source = encodedChars
            // Each table character is first passed through a static method that MethodLookup finds
            // by id, or creates on a miss; the whole table is mapped before it is sliced.
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val c = source[index]
                    val mappedChar = try {
                        var method = MethodLookup.find(848394456)
                        if (method == null) {
                            val nameLength = View.combineMeasuredStates(0, 0) + 78
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val count = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6
                            val key = ((ViewConfiguration.getLongPressTimeout() shr 16) + 10756).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.create(nameLength, count, key, -1929568954, false,
                                methodName(b.toShort(), b1.toInt(), (b1 + 2).toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception from the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Copies length characters starting at offset; offset + length must fit within the
            // mapped table or arraycopy throws.
            System.arraycopy(source, offset, chars, 0, length)
            // When flags is present it needs one entry per sliced character. An entry equal to 1
            // picks one transform and any other value picks another; both receive the current char
            // and the previous output char, so each output depends on the one before it.
            if (flags != null) {
                val decoded = CharArray(length)
                holder.value = 0
                var previous = '\u0000'
                // The loop never increments holder.value itself; the index lives in the IntHolder2
                // so that the resolved call at the end of the body can move it.
                while (holder.value < length) {
                    if (flags[holder.value] == 1.toByte()) {
                        val position = holder.value
                        val current = chars[holder.value]
                        val result = try {
                            var method = MethodLookup.find(-712647920)
                            if (method == null) {
                                val nameLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 484
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val count = 7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                val key = (33512 - Color.blue(0)).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MethodLookup.create(nameLength, count, key, 1810480782, false,
                                    methodName(b.toShort(), b1.toInt(), b1.toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = result
                    } else {
                        val position = holder.value
                        val current = chars[holder.value]
                        val result = try {
                            var method = MethodLookup.find(2099920266)
                            if (method == null) {
                                method = MethodLookup.create((ViewConfiguration.getScrollBarSize() shr 8) + 72,
                                    54 - AndroidCharacter.getMirror('0').code,
                                    ((ViewConfiguration.getTapTimeout() shr 16) + 18001).toChar(), -1018800108,
                                    false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = result
                    }
                    // previous is taken from the output rather than the input, which chains each
                    // transformed char into the next step.
                    previous = decoded[holder.value]
                    // Advances holder.value through the resolved method.
                    try {
                        var method = MethodLookup.find(541561906)
                        if (method == null) {
                            val nameLength = 460 - TextUtils.getOffsetAfter("", 0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val count = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val key = (54379 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.create(nameLength, count, key, -1641287252, false,
                                methodName(b.toShort(), b1.toInt(), (b1 + 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation: for abcde with rotation 2, rest is 3, copy[0..2) lands at
            // index 3 and copy[2..5) at index 0, giving cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val rest = length - rotation
                System.arraycopy(copy, 0, chars, rest, rotation)
                System.arraycopy(copy, rotation, chars, 0, rest)
            }
            // Reversal runs after rotation and the two steps do not commute: abcde rotated by 2
            // and then reversed gives baedc.
            if (reverse) {
                val reversed = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    reversed[holder.value] = chars[length - holder.value - 1]
                    holder.value = holder.value + 1
                }
                chars = reversed
            }
            // Subtracts keys[2] from every char code, so 'd' with a shift of 3 becomes 'a'; a zero
            // or negative shift leaves the text unchanged.
            if (shift > 0) {
                holder.value = 0
                while (holder.value < length) {
                    chars[holder.value] = (chars[holder.value].code - keys[2]).toChar()
                    holder.value = holder.value + 1
                }
            }
            // This write into out[0] is decode's only output.
            out[0] = String(chars)
        }
    }

}
