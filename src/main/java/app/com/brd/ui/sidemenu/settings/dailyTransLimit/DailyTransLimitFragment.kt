/*
 * Lets the user view and change a daily transaction limit. onViewCreated shows the stored limit
 * from UserSession, forwards each edit of the limit field and each Done tap to
 * DailyTransLimitViewModel, and starts the entrance animation; while that runs, the Done button's
 * enabled state follows continueButtonState. The view model's uiState then drives one of three
 * outcomes: an error dialog, a confirmation dialog whose Yes calls changeLimit, or a restart
 * through BaseActivity.start. Going back plays the exit animation, and if navigation has nothing
 * to pop, the activity finishes with RESULT_OK and an extra holding isLimitSuccessFullyChange. The
 * companion object rebuilds string constants at run time, using helper methods it resolves through
 * MethodLookup.
 */
package app.com.brd.ui.sidemenu.settings.dailyTransLimit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.databinding.FragmentDailyTransLimitBinding
import app.com.brd.R
import app.com.brd.ui.activities.BaseActivity
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.utils.textwatchers.NumberTextWatcherForThousand
import java.lang.reflect.Method
import reflect.CounterHolder
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * Hands the layout id and the view model class to BaseFragmentWithVm; the getViewModel property
 * used throughout comes from that base class.
 */
class DailyTransLimitFragment :
    BaseFragmentWithVm<DailyTransLimitViewModel>(
        R.layout.fragment_daily_trans_limit,
        DailyTransLimitViewModel::class.java
    ) {
    /**
     * Set in onViewCreated and cleared in onDestroy; binding uses !!, so any read outside that
     * window throws NullPointerException.
     */
    private var _binding: FragmentDailyTransLimitBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDailyTransLimitBinding.bind(view)

        // The card, input layout and message start at zero alpha, and each of them is also passed
        // to buildIn below.
        binding.cvCard.alpha = 0f
        binding.tilDailyLimit.alpha = 0f
        binding.tvMessage.alpha = 0f

        showTitleAndSubtitle(getString(R.string.daily_trans_limit_line))

        binding.compContinue.btnContinue.text = getString(R.string.done)
        // The field's current text goes to the view model as the user sees it; it is not parsed or
        // validated here.
        binding.compContinue.btnContinue.setSingleClickListener {
            getViewModel.onDoneButtonClicked(binding.tieDailyLimit.text.toString())
        }
        // Only onTextChanged does any work. It sends the full current text to the view model after
        // every change.
        binding.tieDailyLimit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // need to override this
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getViewModel.onDailyLimitTextChange(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // need to override this

            }

        })
        // This second watcher is added after the first, so it receives each change after the
        // view-model watcher. Any text it writes back fires both watchers again.
        binding.tieDailyLimit.addTextChangedListener(
            NumberTextWatcherForThousand(
                binding.tieDailyLimit
            )
        )
        // The displayed limit comes straight from UserSession, not from the view model, so it
        // shows the stored value as it was when the view was created.
        setDailyLimitAmount()
        addObservers()
        // The trailing block starts collecting continueButtonState, and each emitted value enables
        // or disables the Done button.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.cvCard, ComponentAnimation.CARD),
            AnimModel(
                view.findViewWithTag<View>(decrypt(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 0), false).intern()),
                ComponentAnimation.CARD
            ),
            AnimModel(binding.tilDailyLimit, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvMessage, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
        ) {
            launchWhenStarted {
                with(getViewModel) {
                    continueButtonState.collect {
                        binding.compContinue.btnContinue.enable(it)
                    }
                }
            }
        }
        // Back presses go through onBackPressed so that the exit animation plays before anything
        // else happens.
        registerBackPress {
            onBackPressed()
        }
    }

   /**
    * All the work happens in the completion callback of the exit animation. navigateUp returns
    * false when the back stack has nothing to pop; only then does the activity finish, returning
    * RESULT_OK and the change flag under a key that decrypt rebuilds.
    */
   private fun onBackPressed() {
    buildOutAnimation {
        if (!findNavController().navigateUp()) {
            with(requireActivity()) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(
                        decrypt(intArrayOf(), byteArrayOf(0, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0), true).intern(),
                        getViewModel.isLimitSuccessFullyChange
                    )
                })
                finish()
            }
        }
    }
}



    /**
     * Splits the stored limit on a decoded separator. The part before it is formatted as currency,
     * and the part after it is the amount. For a stored value "X<sep>Y", the label shows X
     * formatted, then the separator, then Y.
     */
    private fun setDailyLimitAmount() {
        val currency = UserSession.dailyLimit.getCurrency().inCurrencyFormat()
        val amount = UserSession.dailyLimit.getAmount()
        binding.tvLimit.text = currency + decrypt(intArrayOf(), byteArrayOf(0), true).intern() + amount
    }

    /**
     * Returns the text before the first separator. If the separator never occurs, split yields a
     * one-element list, so the whole string comes back.
     */
    private fun String.getCurrency(): String {
        return try {
            this.split(decrypt(intArrayOf(), byteArrayOf(0), true).intern())[0]
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the text between the first and second separators. If the separator is absent, index
     * 1 is out of range, and the catch prints the stack trace and returns an empty string.
     */
    private fun String.getAmount(): String {
        return try {
            this.split(decrypt(intArrayOf(), byteArrayOf(0), true).intern())[1]
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reacts to each uiState value. Error shows an OK dialog whose callback does nothing.
     * LogoutSuccessful restarts through BaseActivity.start with the current activity. ShowPopUp
     * asks for confirmation, and only Yes calls changeLimit. The when has no else branch, so any
     * other state is ignored.
     */
    private fun addObservers() {
        repeatWhenStarted {
            getViewModel.uiState.collect {
                when (it) {
                    is DailyTransLimitViewModel.UIState.Error -> {
                        DialogBox.ok(it.error) {
                        }.show(childFragmentManager)
                    }
                    is DailyTransLimitViewModel.UIState.LogoutSuccessful -> {
                        BaseActivity.start(requireActivity())
                    }
                    is DailyTransLimitViewModel.UIState.ShowPopUp -> {
                        // The title is six characters from popupChars, starting at index 0,
                        // decoded with a zero key char.
                        DialogBox.okCancel(
                            title = decryptKeyed(0, '\u0000', 6).intern(),
                            positiveText = getString(R.string.yes),
                            negativeText = getString(R.string.no),
                            message = getString(R.string.changing_your_transaction_limit_will_log_you_out),
                            onPositiveClick = {
                                getViewModel.changeLimit()
                            },
                            onNegativeClick = {
                            }
                        ) {
                        }.show(childFragmentManager)
                    }

                }
            }
        }

    }

    /**
     * Passes the same views used at entry to buildOut, forwarding showLeft as animate and onEnd as
     * onFinished. The tagged view is looked up through view?., so it is null once the fragment has
     * no view.
     */
    override fun buildOutAnimation(showLeft: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.cvCard, ComponentAnimation.CARD),
            AnimModel(binding.tilDailyLimit, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvMessage, ComponentAnimation.CARD),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.CARD),
            AnimModel(binding.tvMessage, ComponentAnimation.SUB_HEADING),
            AnimModel(
                view?.findViewWithTag<View>(decrypt(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 0), false).intern()),
                ComponentAnimation.CARD
            ),
            animate = showLeft,
            onFinished = onEnd
        )
    }

    /**
     * Dropping the binding lets the view hierarchy be released. Any later use of binding throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Holds the encoded tables and keys that decrypt and decryptKeyed read, together with the name
     * builders for the helper methods they resolve.
     */
    companion object {
        /**
         * Used only as NAME_SEED and 7. Since 225 is 11100001 in binary, that gives 1, so decrypt
         * calls buildName(1, -1, 0).
         */
        private const val NAME_SEED = 225
        /**
         * When this is null, decrypt skips its first per-character mapping pass.
         */
        private val encodedChars: CharArray? = charArrayOf()
        private val nameBytes: ByteArray = byteArrayOf()
        private val popupChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument to the keyed transform for every character in
         * decryptKeyed.
         */
        private const val POPUP_KEY = 7532526415259722513L
        private val popupNameBytes: ByteArray = byteArrayOf()

        // Builds the name of a runtime-resolved transform method.
        private fun buildName(seed: Int, offset: Int, scale: Int): String {
            // The output length is 1 - 3*scale, and the loop stops once index reaches -3*scale.
            // With scale 0, as in every call here, the first byte written is returned at once.
            // That byte is 106 - 2*seed, and nameBytes is never read.
            val bytes = nameBytes
            val last = -(scale * 3)
            var position = offset + 4
            var value = 106 - seed * 2
            val out = ByteArray(1 - scale * 3)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += -bytes[position]
                index++
            }
        }

        // Decodes a stored string: maps every char, then optionally rotates, reverses and shifts the result.
        private fun decrypt(keys: IntArray, flags: ByteArray?, reversed: Boolean): String {
            val holder = IntHolder()
            // keys supplies four values: where the slice starts in the mapped chars, how long it
            // is, the amount subtracted from every char at the end, and a left-rotation count.
            val start = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var source = encodedChars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (position in source.indices) {
                    mapped[position] = try {
                        // A cached lookup is tried first, and resolve runs only if it returns
                        // nothing. The cast assumes both paths yield a Method. The method is
                        // called statically with one Int and returns the mapped Char.
                        val method = (MethodLookup.find(848394456) ?: MethodLookup.resolve(
                            78 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            6 - Color.alpha(0),
                            (10755 - Process.getGidForName("")).toChar(),
                            -1929568954,
                            false,
                            buildName(0, -1, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )) as Method
                        method.invoke(null, source[position].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's own exception in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var result = CharArray(length)
            // Only the slice [start, start + length) of the mapped chars is kept from here on.
            System.arraycopy(source, start, result, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val position = holder.index
                    val current = result[position]
                    decoded[position] = if (flags[position] == 1.toByte()) {
                        try {
                            val method = (MethodLookup.find(-712647920) ?: MethodLookup.resolve(
                                484 - Drawable.resolveOpacity(0, 0),
                                5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 33512).toChar(),
                                1810480782,
                                false,
                                buildName(2, -1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )) as Method
                            method.invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            val method = (MethodLookup.find(2099920266) ?: MethodLookup.resolve(
                                72 - Color.green(0),
                                TextUtils.getCapsMode("", 0, 0) + 6,
                                (18001 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )) as Method
                            method.invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The loop has no increment of its own. This call, given the holder twice, is
                    // what must move holder.index forward, or the loop never ends.
                    previous = decoded[holder.index]
                    try {
                        val method = (MethodLookup.find(541561906) ?: run {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            MethodLookup.resolve(
                                460 - View.combineMeasuredStates(0, 0),
                                6 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1),
                                (packed.compareTo(0L) + 54380).toChar(),
                                -1641287252,
                                false,
                                buildName(NAME_SEED and 7, -(NAME_SEED and 7), 1 - (NAME_SEED and 7)),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }) as Method
                        method.invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = decoded
            }
            // Left-rotates by rotation. For length 5 and rotation 2, "abcde" becomes "cdeab":
            // copy[2..5) goes to the front and copy[0..2) to the tail.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Runs after the rotation, so a rotated and then reversed "abcde" ends as "baedc".
            if (reversed) {
                val copy = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    copy[holder.index] = result[length - holder.index - 1]
                    holder.index++
                }
                result = copy
            }
            // The final step subtracts shift from each char code. With shift 3, the code 68
            // becomes 65.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    result[holder.index] = (result[holder.index].code - shift).toChar()
                    holder.index++
                }
            }
            return String(result)
        }

        // Builds the name of a runtime-resolved transform method for keyed decoding.
        private fun buildKeyedName(seed: Int, offset: Int, scale: Int): String {
            // Works like buildName, but the length depends on seed: the output holds 1 - 4*seed
            // bytes. With seed 0, only the first value is written, 109 - 2*offset, so offsets 2, 1
            // and 0 yield the bytes 105, 107 and 109.
            val bytes = popupNameBytes
            var position = scale * 4 + 4
            var value = 109 - offset * 2
            val last = -(seed * 4)
            val out = ByteArray(1 - seed * 4)
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[position]
                position++
            }
        }

        // Decodes a stored string whose chars are transformed with a fixed key.
        private fun decryptKeyed(offset: Int, key: Char, length: Int): String {
            // This first pass decodes length chars from popupChars, starting at offset. Each char
            // is widened to a Long, then combined with its position, POPUP_KEY and the key char's
            // code to give values[position].
            val holder = CounterHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                val encoded = popupChars[offset + position]
                val expanded = try {
                    val method = (MethodLookup.find(-723015336) ?: MethodLookup.resolve(
                        111 - TextUtils.lastIndexOf("", '0', 0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        1787546822,
                        false,
                        buildKeyedName(0, 2, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )) as Method
                    method.invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = try {
                    val method = (MethodLookup.find(-1106379734) ?: run {
                        val complex = TypedValue.complexToFloat(0)
                        MethodLookup.resolve(
                            KeyEvent.keyCodeFromString("") + 535,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                            6396340,
                            false,
                            buildKeyedName(0, 1, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }) as Method
                    method.invoke(null, expanded, position.toLong(), POPUP_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // As in decrypt, the loop relies on this helper call to advance holder.index; no
                // other statement in the loop changes it.
                try {
                    val method = (MethodLookup.find(-1087935850) ?: MethodLookup.resolve(
                        414 - Color.green(0),
                        TextUtils.getCapsMode("", 0, 0) + 10,
                        Color.red(0).toChar(),
                        21696264,
                        false,
                        buildKeyedName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Each Long is narrowed to Int and then to Char, so only its low 16 bits become the
            // character.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    // Uses the same lookup id as the advance call in the first loop. Once that
                    // method is cached, both loops advance the counter through the same method,
                    // and the differing resolve arguments are not used.
                    val method = (MethodLookup.find(-1087935850) ?: MethodLookup.resolve(
                        462 - AndroidCharacter.getMirror('0').code,
                        (Process.myPid() shr 22) + 10,
                        Drawable.resolveOpacity(0, 0).toChar(),
                        21696264,
                        false,
                        buildKeyedName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }
    }
}
