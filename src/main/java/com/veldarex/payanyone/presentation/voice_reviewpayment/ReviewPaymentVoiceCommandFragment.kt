/*
 * Shows the voice-command payment review screen and sets the context locale for it. onCreate reads
 * a stored language preference and applies a locale based on the view model's app language.
 * onViewReady sets up titles, labels and the continue button, then runs an entry animation whose
 * callback starts the flow collectors: base events, purposes, UI events and the pay model each go
 * to their own handler. onStop applies a locale again, this time chosen from the stored
 * preference. Every locale code and the preference key come from the companion helpers, which call
 * methods that MethodLookup returns from its cache or creates by numeric id.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.PaFragmentReviewPaymentVoiceCommandBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.applyNewLocale
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getStringDecrypted
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.AppSupportedLanguages
import java.lang.reflect.Method
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.reflect.IntHolder
import app.reflect.IntPair
import reflect.MethodLookup

class ReviewPaymentVoiceCommandFragment :
    BaseFragmentVBDIBP<PaFragmentReviewPaymentVoiceCommandBinding, ReviewPaymentVoiceCommandViewModel>(
        PaFragmentReviewPaymentVoiceCommandBinding::inflate
    ) {

    /**
     * Koin supplies this view model for the fragment, while the shared one below comes from the
     * host activity through activityViewModels.
     */
    override val viewModel: ReviewPaymentVoiceCommandViewModel by viewModel()
    internal val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    /**
     * Set in onCreate from the stored preference and read again in onStop; it stays nullable
     * because it holds getStringDecrypted's result.
     */
    var defaultLanguage: String? = ""

    override fun onViewReady() {
        hideBottomNav()

        // The click only notifies the view model; any outcome comes back through the uiEvents flow
        // collected in addObservers.
        binding.componentContinue.btnContinue.setSingleClickListener {
            viewModel.onProceedToPayClicked()
        }

        // Reaches into the host activity's layout by R.id.title, so the activity must contain an
        // AppCompatTextView with that id or this line throws.
        requireActivity().findViewById<AppCompatTextView>(R.id.title).gravity = Gravity.LEFT
        showTitleSubtitle(getString(R.string.review_payment_voice_command))

        binding.reviewPaymentLayout.apply {
            accountNumber.text = getString(R.string.account_number_vc)
            payeeLbl.text = getString(R.string.pay_to_vc)
            secondText.text = getString(R.string.bank_vc)
        }

        binding.componentSelectPurpose.selectionName.text = getString(R.string.select_purpose_vc)
        binding.componentContinue.btnContinue.text = getString(R.string.pay_now_vc)

        // addObservers runs from the lambda given to buildIn rather than directly.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentSelectPurpose.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
            )
        ) {
            addObservers()
        }
    }

    override fun buildOutAnimation(isBack: Boolean, call: () -> Unit) {
        // The exit set matches the entry set except that the continue button animates as CARD here
        // instead of BOTTOM_BUTTON.
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentSelectPurpose.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.CARD)
            ),
            isBack,
            call
        )
    }

    override fun onBackPress() {
        // The back stack is popped only from the exit animation's callback.
        buildOutAnimation { findNavController().popBackStack() }
    }

    override fun onStop() {
        super.onStop()

        // The compared value is the same decoded call that onCreate passes as the preference
        // default; a match picks the first Locale pair and anything else, including a null
        // preference, picks the second.
        requireContext().applyNewLocale(
            if (defaultLanguage.equals(decryptIndexed(127, null, byteArrayOf(), null)))
                Locale(
                    decryptIndexed(127, null, byteArrayOf(-126, -117), null),
                    decryptIndexed(127, null, byteArrayOf(-110, -111), null)
                ) else
                Locale(
                    decryptChars(17, '\u0000', 2),
                    decryptIndexed(127, null, byteArrayOf(-108, -109), null)
                )
        )
    }

    private fun addObservers() {
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest { showErrorMessage(it) }
        }
        repeatWhenStarted {
            // A new ReviewPaymentObserverCollector is built for each emitted purposes value and
            // then invoked with it.
            viewModel.purposes.collectLatest { ReviewPaymentObserverCollector(this@ReviewPaymentVoiceCommandFragment)(it) }
        }
        repeatWhenStarted {
            // One observer is created each time collection starts and is reused for every uiEvents
            // item in that run.
            val observer = ReviewPaymentVoiceCommandObserver(this@ReviewPaymentVoiceCommandFragment, null)
            // suspendCoroutineUninterceptedOrReturn hands the collector's own continuation to
            // observer.invoke, which may return a value at once or suspend and resume it later.
            viewModel.uiEvents.collectLatest { suspendCoroutineUninterceptedOrReturn<Unit> { cont -> observer.invoke(it, cont) } }
        }
        repeatWhenStarted {
            viewModel.payModel.collectLatest { bindPayment(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any onStop, so defaultLanguage is filled from storage by the time onStop
        // compares it.
        defaultLanguage = requireContext().preference.getStringDecrypted(
            decryptChars(0, '\u47d2', 17),
            decryptIndexed(127, null, byteArrayOf(), null)
        )
        // language takes one of two decoded codes, depending only on whether the view model's app
        // language is the Urdu enum's string.
        val language = if (viewModel.appSupportLanguage != AppSupportedLanguages.URDU.toString())
            decryptIndexed(127, null, byteArrayOf(-126, -117), null) else
            decryptChars(17, '\u0000', 2)
        // language is compared with the first code, so a non-Urdu app language applies the first
        // Locale pair and an Urdu one applies the second.
        requireContext().applyNewLocale(
            if (language == decryptIndexed(127, null, byteArrayOf(-126, -117), null))
                Locale(
                    decryptIndexed(127, null, byteArrayOf(-126, -117), null),
                    decryptIndexed(127, null, byteArrayOf(-110, -111), null)
                ) else
                Locale(
                    decryptChars(17, '\u0000', 2),
                    decryptIndexed(127, null, byteArrayOf(-108, -109), null)
                )
        )
    }

    companion object {
        // Tables and keys of the string cipher
        private val encodedData = byteArrayOf()
        private val charTable = charArrayOf()
        /**
         * Passed as the third long argument of the per-character method in decryptChars.
         */
        private val frameLong = 1789576274597468787L
        private val indexTable = charArrayOf()
        /**
         * Passed to the method that yields the subtraction key in decryptIndexed.
         */
        private val frameInt = 2083946495
        /**
         * These flags choose the decryptIndexed branch; byte indices are checked first.
         */
        private val useCharIndices = true
        private val useByteIndices = true

        // Looks up a cached cipher method or creates it, then calls it, unwrapping reflection failures
        private fun invokeHidden(id: Int, create: () -> Any?, vararg args: Any?): Any? {
            // Method.invoke is called with a null receiver, so every looked-up method must be
            // static.
            try {
                val method = MethodLookup.cached(id) ?: create()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrowing the cause turns an InvocationTargetException back into the exception
                // the invoked method threw.
                throw e.cause ?: e
            }
        }

        /**
         * Passes the holder as both arguments; the loops in decryptChars rely on this call
         * changing holder.index in order to end.
         */
        private fun advanceHolder(holder: IntHolder) {
            invokeHidden(-1087935850, {
                MethodLookup.create(
                    414, 10, '\u0000', 21696264, false, methodName(0, 0, 7),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }, holder, holder)
        }

        /**
         * Passes the pair as both arguments; decryptIndexed's byte loop relies on it to move
         * counter.index forward.
         */
        private fun advanceCounter(counter: IntPair) {
            invokeHidden(-986271398, {
                MethodLookup.create(
                    296, 6, '\u0000', 2069550276, false, methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }, counter, counter)
        }

        // Decodes `length` characters of the character table starting at `offset`
        private fun decryptChars(offset: Int, key: Char, length: Int): String {
            // Works in two passes: the first turns each table char into a long through two
            // looked-up methods, and the second narrows those longs to chars.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                val mixed = invokeHidden(-723015336, {
                    MethodLookup.create(
                        112, 6, '\u0000', 1787546822, false, methodName(0, 0, 11),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }, charTable[offset + position].code) as Long
                // Mixes the first method's result with the character's position, frameLong and the
                // key's char code.
                values[position] = invokeHidden(-1106379734, {
                    MethodLookup.create(
                        535, 3, '\u0000', 6396340, false, methodName(0, 0, 9),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                    )
                }, mixed, position.toLong(), frameLong, key.code) as Long
                advanceHolder(holder)
            }
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each long.
                chars[holder.index] = values[holder.index].toInt().toChar()
                advanceHolder(holder)
            }
            return String(chars)
        }

        // Decodes a string from the index table, reading the given indices in reverse order
        private fun decryptIndexed(
            offset: Int,
            intIndices: IntArray?,
            byteIndices: ByteArray?,
            charIndices: CharArray?
        ): String {
            val counter = IntPair()
            val source = indexTable
            // Each indexTable char is mapped through a looked-up method into a working table
            // before any index is read.
            val table = CharArray(source.size)
            for (position in source.indices) {
                table[position] = invokeHidden(884647761, {
                    MethodLookup.create(
                        48, 6, '\u0000', -1965636913, false, "",
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }, source[position].code) as Char
            }
            // One key per call, derived from frameInt, is subtracted from every output char.
            val key = invokeHidden(-527748713, {
                MethodLookup.create(
                    535, 3, '\u0000', 1592218633, false, methodName(0, 0, encodedData.size.toByte()),
                    arrayOf<Class<*>>(Integer.TYPE)
                )
            }, frameInt) as Int

            if (useByteIndices) {
                // The !! throws if byteIndices is null; every call in this class passes a byte
                // array.
                val indices = byteIndices!!
                counter.size = indices.size
                val chars = CharArray(counter.size)
                counter.index = 0
                while (counter.index < counter.size) {
                    chars[counter.index] =
                        (table[indices[counter.size - 1 - counter.index] + offset].code - key).toChar()
                    advanceCounter(counter)
                }
                return String(chars)
            }
            if (useCharIndices) {
                val indices = charIndices!!
                counter.size = indices.size
                val chars = CharArray(counter.size)
                counter.index = 0
                while (counter.index < counter.size) {
                    chars[counter.index] =
                        (table[indices[counter.size - 1 - counter.index].code - offset].code - key).toChar()
                    advanceCounter(counter)
                }
                return String(chars)
            }
            val indices = intIndices!!
            counter.size = indices.size
            val chars = CharArray(counter.size)
            counter.index = 0
            while (counter.index < counter.size) {
                chars[counter.index] =
                    (table[indices[counter.size - 1 - counter.index] - offset].code - key).toChar()
                counter.index++
            }
            return String(chars)
        }

        // Builds the name of a cipher method from the encoded data
        private fun methodName(seed: Short, start: Int, base: Byte): String {
            // With seed 0, as at every call here, doubled is 0, so bytes has one slot and last is
            // 0.
            var position = start * 2 + 4
            var value = 116 - base
            val doubled = seed * 2
            val data = encodedData
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                // On the first pass this writes 116 minus base and returns at once, so encodedData
                // is never read when seed is 0.
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xFF maps each signed byte to a char code from 0 to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += data[position]
                position++
                index++
            }
        }
    }
}
