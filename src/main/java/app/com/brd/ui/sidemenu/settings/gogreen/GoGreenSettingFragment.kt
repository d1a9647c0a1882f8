/*
 * Shows a settings screen with one switch whose checked state is read from and written to
 * encrypted preferences; turning the switch on also asks the view model to set the status. When
 * the view is ready, the title is set and the switch is bound. An entry animation then runs, and
 * view-model events are collected only after it finishes. A success or failure event shows an OK
 * dialog whose button returns result value 3 to the calling activity and finishes it. Preference
 * keys, dialog texts and the result extra key are all built at run time by decodeString, which
 * runs cipher steps looked up reflectively through MethodCache.
 */
package app.com.brd.ui.sidemenu.settings.gogreen

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.lifecycle.lifecycleScope

import app.com.brd.R
import app.com.brd.databinding.FragmentGoGreenSettingBinding
import app.com.brd.ui.gogreen.GoGreenFragmentViewModel
import app.com.brd.ui.gogreen.GoGreenFragmentViewModel.GoGreenEvents
import app.com.brd.utils.extensions.setTitle

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getBooleanDecrypted
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.show

import java.lang.reflect.Method

import org.koin.androidx.viewmodel.ext.android.viewModel

import runtime.CipherState
import runtime.MethodCache

/**
 * The base class inflates the binding through FragmentGoGreenSettingBinding::inflate and is typed
 * to the view model declared below.
 */
class GoGreenSettingFragment : BaseFragmentVBDIBP<FragmentGoGreenSettingBinding, GoGreenFragmentViewModel>(FragmentGoGreenSettingBinding::inflate) {
    /**
     * Koin's viewModel() delegate resolves the view model lazily, on first access.
     */
    override val viewModel: GoGreenFragmentViewModel by viewModel()

    override fun onViewReady() {

        setTitle(getString(R.string.go_green_heading))

        // isChecked is assigned before the listener is attached, so restoring the stored value
        // neither calls setGoGreenStatus nor rewrites the preference.
        binding.switchInstant.apply {
            isChecked = requireContext().preference.getBooleanDecrypted(
                decodeString(
                    charArrayOf(), charArrayOf(), TextUtils.getTrimmedLength("").toChar(),
                    TextUtils.indexOf("", "", 0), charArrayOf(), CIPHER_CHAR_KEY
                ).intern(),
                false
            )
            // Every toggle writes the new value under the decoded key. Only switching on calls the
            // view model; switching off just stores false.
            setOnCheckedChangeListener { _, isChecked ->
                if(isChecked) viewModel.setGoGreenStatus()
                requireContext().preference.putAny(
                    decodeString(
                        charArrayOf(), charArrayOf(), (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(), CIPHER_CHAR_KEY
                    ).intern(),
                    isChecked
                )
            }
        }

        // addObservers runs in the completion block, so events start being collected only after
        // the heading and card animations finish.
        buildIn(
            arrayListOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            )
        )
        {
            addObservers()
        }
    }

    private fun addObservers() {
        // launchWhenStarted pauses collection while the view lifecycle is below STARTED, so no
        // dialog is shown while the fragment is stopped. The coroutine is cancelled when the view
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.goGreenEvents.collect {
                emitEvent(it)
            }
        }
    }

    /**
     * Both handled event types show a dialog only when msg is non-null. A null message, or any
     * other event type, does nothing.
     */
    private fun emitEvent(it: GoGreenEvents) {
        when(it) {
            is GoGreenEvents.ShowSuccess -> {
               // The title and button text are decoded with EVENTS_CIPHER_CHAR_KEY. The button's
               // click ends the screen through setResultAndFinish(3).
               it.msg?.let { msg ->
                  DialogBox.ok(
                      msg,
                      title = decodeString(
                          charArrayOf(), charArrayOf(), (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                          (ViewConfiguration.getScrollBarSize() shr 8) - 1307060186, charArrayOf(),
                          EVENTS_CIPHER_CHAR_KEY
                      ).intern(),
                      buttonText = decodeString(
                          charArrayOf(), charArrayOf(),
                          (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 38899).toChar(),
                          KeyEvent.normalizeMetaState(0), charArrayOf(), EVENTS_CIPHER_CHAR_KEY
                      ).intern(),
                      onClick = {
                          setResultAndFinish(3)
                      }
                  ).show(childFragmentManager)
               }
            }
            is GoGreenEvents.ShowUnSuccessful -> {
                it.msg?.let { msg ->
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    DialogBox.ok(
                        msg,
                        title = decodeString(
                            charArrayOf(), charArrayOf(),
                            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 49755).toChar(),
                            ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), EVENTS_CIPHER_CHAR_KEY
                        ).intern(),
                        buttonText = decodeString(
                            charArrayOf(), charArrayOf(), (38899 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            View.MeasureSpec.getMode(0), charArrayOf(), EVENTS_CIPHER_CHAR_KEY
                        ).intern(),
                        onClick = {
                            setResultAndFinish(3)
                        }
                    ).show(childFragmentManager)
                }
            }
            else -> {}
        }
    }

    /**
     * Hands resultValue back by putting it under a decoded extra key in an otherwise empty Intent,
     * setting RESULT_OK and finishing the host activity. Both dialog buttons pass 3.
     */
    private fun setResultAndFinish(resultValue: Int) {
        val activity = requireActivity()
        val intent = Intent()
        val complexToFloat = TypedValue.complexToFloat(0)
        val extraKey = decodeString(
            charArrayOf(), charArrayOf(),
            (59227 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)).toChar(),
            TextUtils.getOffsetAfter("", 0), charArrayOf(), CIPHER_CHAR_KEY
        ).intern()
        // The result is set before finish is called, so it is attached to the activity when it
        // closes.
        activity.setResult(Activity.RESULT_OK, intent.putExtra(extraKey, resultValue))
        requireActivity().finish()
    }

    /**
     * Replaces the default back handling: the same two views play their exit animation, and
     * navigateBack runs only in its completion callback.
     */
    override fun onBackPress() {
        buildOut(
            arrayListOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD)
            )
        ){
            navigateBack()
        }
    }

    /**
     * Every decodeString call mixes these constants into each output character; only keyChar
     * differs between callers, either CIPHER_CHAR_KEY or EVENTS_CIPHER_CHAR_KEY.
     */
    companion object {
        // Key material used by the string protection runtime
        private const val CIPHER_LONG_KEY = 4970463725918451325L
        private const val CIPHER_INT_KEY = -1873447299
        private const val CIPHER_CHAR_KEY = '\u5544'
        private const val EVENTS_CIPHER_CHAR_KEY = '\u85e8'
        private const val CIPHER_MASK = 0x44faa26c9055767dL

        /**
         * methodName reads this array at an increasing offset, once for each character after the
         * first.
         */
        private val methodNameDeltas = byteArrayOf()

        // Rethrows the cause of a failed reflective call when there is one
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in an
                // InvocationTargetException; rethrowing its cause surfaces the original error. A
                // throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Decrypts a protected string with routines resolved reflectively from the runtime
        private fun decodeString(
            key: CharArray,
            data: CharArray,
            keyMask: Char,
            shift: Int,
            table: CharArray,
            keyChar: Char
        ): String {
            // CipherState carries the loop position and a carry char. The same instance is passed
            // to the reflective steps on every iteration.
            val state = CipherState()
            // Working copies leave the caller's arrays untouched. Before the loop, the first key
            // char is XORed with keyMask and table entry 2 is shifted by shift.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            // One output char is produced per input char, so the result has the same length as
            // data.
            val result = CharArray(data.size)
            state.position = 0
            while (state.position < data.size) {
                val tableIndex = unwrapped {
                    // MethodCache.find is tried first with the id. Only on a miss is load called
                    // with the derived arguments. The Method is invoked statically (null receiver)
                    // with state, and its Int result indexes tableCopy.
                    val method = MethodCache.find(-616750766) ?: run {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        MethodCache.load(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 361,
                            TextUtils.lastIndexOf("", '0') + 7,
                            (View.getDefaultSize(0, 0) + 48927).toChar(),
                            1699824844, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // The second step works the same way as the first, but its Int result indexes
                // keyCopy and selects which key and table slots this iteration overwrites.
                val keyIndex = unwrapped {
                    val method = MethodCache.find(-2127209001) ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        MethodCache.load(
                            61 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (43249 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // The key char is chosen cyclically by position modulo 4; for example, position 5
                // uses keyCopy[1]. It is multiplied by 32718 before being passed to the third
                // step.
                val mixedKey = keyCopy[state.position % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // This step's return value is discarded, so it can affect the loop only through
                // state, whose carry field is read a few lines below.
                unwrapped {
                    val method = MethodCache.find(1900689338) ?: MethodCache.load(
                        374 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        6 - View.combineMeasuredStates(0, 0),
                        (Drawable.resolveOpacity(0, 0) + 58976).toChar(),
                        -819572188, false, methodName(0, 14, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, state, mixedKey, tableChar.code)
                }
                val mixedIndexKey = keyCopy[keyIndex].code * 32718
                val permutedSource = tableCopy[tableIndex]
                // The fourth step receives the scaled key char at keyIndex and the table char at
                // tableIndex. It returns a Char, which is written into tableCopy at keyIndex so
                // later positions see the updated table.
                val permuted = unwrapped {
                    val method = MethodCache.find(622277679) ?: MethodCache.load(
                        448 - (android.os.Process.myPid() shr 22),
                        TextUtils.getCapsMode("", 0, 0) + 6,
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 59491).toChar(),
                        -1686416975, false, methodName(0, 13, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, mixedIndexKey, permutedSource.code) as Char
                }
                tableCopy[keyIndex] = permuted
                // keyCopy[keyIndex] is overwritten with state.carry before the XOR on the next
                // line, so each output char uses the freshly updated key char.
                keyCopy[keyIndex] = state.carry
                // The output char is the data char XOR the updated key char XOR three terms
                // derived from the companion constants with CIPHER_MASK. Within one call those
                // terms are the same for every position. The final toInt().toChar() keeps the low
                // 16 bits.
                result[state.position] = ((data[state.position].code xor keyCopy[keyIndex].code).toLong()
                        xor (CIPHER_LONG_KEY xor CIPHER_MASK)
                        xor (CIPHER_INT_KEY.toLong() xor CIPHER_MASK).toInt().toLong()
                        xor (keyChar.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // position advances only at the end of the iteration, so all four steps and the
                // indexing in this iteration see the same position value.
                state.position++
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved runtime method
        private fun methodName(lengthSeed: Int, valueSeed: Byte, offsetSeed: Byte): String {
            // The seeds set the starting delta offset (offsetSeed*2+4), the length (1 -
            // lengthSeed*3) and the first char code (122 - valueSeed*4). For example,
            // methodName(0, 14, 0) gives length 1.
            var offset = offsetSeed * 2 + 4
            val length = 1 - lengthSeed * 3
            var value = 122 - valueSeed * 4
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // The end check comes before any delta is read, so a name of length n reads n-1
                // deltas. With length 1, methodNameDeltas is never touched.
                if (next == length) {
                    // Each byte is masked with 0xff, so codes map to 0–255 instead of being
                    // sign-extended.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // value accumulates the deltas as an Int. Only the toByte when storing it keeps
                // the low 8 bits.
                value += methodNameDeltas[offset]
                offset++
                index = next
            }
        }
    }
}
