/*
 * Shows a banca terms-and-conditions page in a WebView and reports agreement back to the previous
 * screen. The page path is picked from night mode and selectedLang; every path, and the result
 * key, is built at runtime by the companion's decode. decode walks the input with a shared holder
 * index and calls helper methods that are looked up reflectively by id. onViewCreated binds the
 * layout, hides the header and bottom nav, wires the continue and back buttons, then loads the
 * page; onDestroyView clears the binding. The companion counters are shared by all instances and
 * are updated by most methods.
 */
package app.com.brd.ui.payment.banca.tnc

import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentBancaTermsAndConditionBinding
import app.reflect.CharIntHolder
import reflect.MethodLookup
import com.google.android.material.button.MaterialButton
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.hideTopHeader
import com.veldarex.shared.extensions.hideBottomNav
import java.lang.reflect.Method

/**
 * The layout id given to BaseFragment is the view that onViewCreated later binds with
 * FragmentBancaTermsAndConditionBinding.
 */
class BancaTNCFragment : BaseFragment(R.layout.fragment_banca_terms_and_condition) {

    companion object {
        private const val ENGLISH = 0
        private const val URDU = 1
        private const val NAME_SEED = 153
        private val lookupBytes = byteArrayOf()

        /**
         * Because this is a val set to ENGLISH, getPagePath picks englishDark or englishLight; the
         * Urdu paths are used only if this value is changed.
         */
        private val selectedLang = ENGLISH

        /**
         * These three keys are set by initKeys and mixed into every char that decode produces.
         */
        private var keyLong = 0L
        private var keyInt = 0
        private var keyChar = '\u0000'

        // Parity counters guarding branches that are never meant to be taken
        private var decodeState = 0
        private var decodeSeed = 1
        private var initSeed = 0
        private var initState = 1
        private var guardState = 0
        private var guardSeed = 1

        /**
         * The companion init runs initKeys before any instance exists, so the keys are already set
         * when the instance field initializers call decode. On first load initSeed is 0, so i is
         * 45, which is odd, and no exception is thrown.
         */
        init {
            initKeys()
            val i = initSeed + 45
            initState = i % 128
            if (i % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        private fun initKeys() {
            keyLong = -5001141313345192008L
            keyInt = -1873447299
            keyChar = '\u767d'
        }

        // Restores an encoded string; the key stream is advanced through reflectively resolved helpers
        private fun decode(key: CharArray, input: CharArray, keyMask: Char, tableOffset: Int, table: CharArray): String {
            val holder = CharIntHolder()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Only the first key char is masked and only the third table char is offset, before
            // any output is produced.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableOffset).toChar()
            val inputLength = input.size
            val output = CharArray(inputLength)
            // holder.index is the loop counter, and it is the same object passed to the helpers,
            // so they see the current position.
            holder.index = 0
            while (holder.index < inputLength) {
                val step = decodeSeed + 47
                decodeState = step % 128
                val tableIndex = try {
                    // A cached method for this id is used when there is one; resolve is called
                    // only on a miss. The helper's Int result is the table index for this round.
                    var indexGetter = MethodLookup.cached(-616750766)
                    if (indexGetter == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        indexGetter = MethodLookup.resolve(
                            threadTime.compareTo(-1L) + 361,
                            Color.alpha(0) + 6,
                            (View.MeasureSpec.getMode(0) + 48927).toChar(),
                            1699824844,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (indexGetter as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own error.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var keyGetter = MethodLookup.cached(-2127209001)
                    if (keyGetter == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        keyGetter = MethodLookup.resolve(
                            -16777156 - Color.rgb(0, 0, 0),
                            6 - Color.green(0),
                            (zoomTimeout.compareTo(0L) + 43248).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (keyGetter as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // holder.index % 4 cycles through key slots 0 to 3 only; for example, index 6
                // reads keyCopy[2].
                val keyValue = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    var updater = MethodLookup.cached(1900689338)
                    if (updater == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        updater = MethodLookup.resolve(
                            374 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                            6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (58976 - Color.argb(0, 0, 0, 0)).toChar(),
                            -819572188,
                            false,
                            decodeName(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (updater as Method).invoke(null, holder, keyValue, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Unlike keyValue, this uses the helper-chosen keyIndex, and the mixed char it
                // yields is stored into the table at that index.
                val mixValue = keyCopy[keyIndex].code * 32718
                val mixChar = tableCopy[tableIndex]
                val charValue = try {
                    var mixer = MethodLookup.cached(622277679)
                    if (mixer == null) {
                        mixer = MethodLookup.resolve(
                            448 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            TextUtils.indexOf("", "", 0, 0) + 6,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 59491).toChar(),
                            -1686416975,
                            false,
                            decodeName(13, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (mixer as Method).invoke(null, mixValue, mixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the table and key makes each later round depend on the rounds
                // before it.
                tableCopy[keyIndex] = charValue
                keyCopy[keyIndex] = holder.current
                // Each output char is the input char xor the updated key char xor the three key
                // fields, each xored with the same 64-bit constant. The keyInt term is cut to 32
                // bits and the keyChar term to 16 bits before widening, and the total is cut to a
                // char.
                output[holder.index] = (input[holder.index].code.toLong()
                    xor keyCopy[keyIndex].code.toLong()
                    xor (keyLong xor 0x44faa26c9055767dL)
                    xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                    xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                // The loop ends once holder.index reaches the input length, so the output has
                // exactly one char per input char.
                holder.index++
            }
            val result = String(output)
            val step = decodeSeed + 11
            decodeState = step % 128
            return result
        }

        // Builds the name of a reflectively resolved helper method
        private fun decodeName(base: Short, start: Byte, count: Short): String {
            val bytes = lookupBytes
            // The first byte written is 122 minus four times base, and each later byte subtracts
            // the next lookup byte from the one before.
            var value = 122 - base * 4
            // The result has count * 2 + 1 chars; with count 0, only the starting byte is written
            // and lookupBytes is never read.
            val last = count * 2
            // Reading starts at byte start * 4 + 4 and moves forward one byte per output char.
            var position = start * 4 + 4
            val out = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value = -bytes[position] + value
                position++
            }
        }
    }

    /**
     * The shared prefix for all four page paths; each path below is this prefix followed by its
     * own decoded suffix.
     */
    private val folderPath = decode(
        charArrayOf(), charArrayOf(),
        (KeyEvent.keyCodeFromString("") + 36024).toChar(),
        1043298917 - TextUtils.indexOf("", "", 0, 0),
        charArrayOf()
    ).intern()

    /**
     * Like the other path fields, this one is built once when the fragment is constructed and is
     * only read by getPagePath.
     */
    private var englishLight = "${folderPath}${decode(
        charArrayOf(), charArrayOf(),
        View.getDefaultSize(0, 0).toChar(),
        2026149140 - KeyEvent.getModifierMetaStateMask().toByte(),
        charArrayOf()
    ).intern()}"
    private var englishDark = "${folderPath}${decode(
        charArrayOf(), charArrayOf(),
        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
        ViewConfiguration.getScrollBarFadeDuration() shr 16,
        charArrayOf()
    ).intern()}"
    private var urduLight = "${folderPath}${decode(
        charArrayOf(), charArrayOf(),
        (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
        ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
        charArrayOf()
    ).intern()}"
    private var urduDark = "${folderPath}${decode(
        charArrayOf(), charArrayOf(),
        (11053 - TextUtils.getCapsMode("", 0, 0)).toChar(),
        1415839977 - ExpandableListView.getPackedPositionGroup(0L),
        charArrayOf()
    ).intern()}"

    /**
     * Non-null only from onViewCreated until onDestroyView.
     */
    private var _binding: FragmentBancaTermsAndConditionBinding? = null
    /**
     * The !! means reading binding before onViewCreated or after onDestroyView throws a
     * NullPointerException.
     */
    val binding: FragmentBancaTermsAndConditionBinding
        get() {
            val i1 = guardSeed + 61
            guardState = i1 % 128
            val binding = _binding!!
            val i3 = guardSeed + 73
            guardState = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return binding
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is kept in _this so the back listener can pass the fragment itself to
        // navigateBack.
        val _this = this
        hideTopHeader(true)
        hideBottomNav()

        _binding = FragmentBancaTermsAndConditionBinding.bind(view)
        val binding = this.binding

        val agreedText = getString(R.string.agree_and_continue)
        binding.btnContinue.run {
            text = agreedText
            // Pressing continue calls agreeAndContinue, which posts the result and leaves this
            // screen.
            setSingleClickListener {
                val i4 = guardState + 31
                guardSeed = i4 % 128
                if (i4 % 2 == 0) {
                    agreeAndContinue(this@BancaTNCFragment, binding.btnContinue)
                    throw NullPointerException()
                }
                agreeAndContinue(this@BancaTNCFragment, binding.btnContinue)
                val i5 = guardState + 3
                guardSeed = i5 % 128
            }
        }
        // Back leaves the screen through navigateBack without posting a result, so the caller gets
        // no agreement.
        binding.arrowBack.setSingleClickListener {
            val i4 = guardSeed + 1
            guardState = i4 % 128
            if (i4 % 2 != 0) {
                navigateBack(_this)
                throw NullPointerException()
            }
            navigateBack(_this)
            val i5 = guardSeed + 9
            guardState = i5 % 128
            if (i5 % 2 != 0) {
                throw NullPointerException()
            }
        }
        // The page is chosen once from the configuration at view creation; it changes only when
        // onViewCreated runs again.
        loadWebView(getPagePath(resources.configuration))
        val i1 = guardSeed + 27
        guardState = i1 % 128
    }

    /**
     * Sets an empty bundle under the decoded key, so the listener learns only that the user
     * agreed. The result is set before navigateUp, so it is already stored when the previous
     * destination resumes.
     */
    private fun agreeAndContinue(fragment: Fragment, agreeBtn: MaterialButton) {
        val i1 = guardState + 87
        guardSeed = i1 % 128
        val minVolume = AudioTrack.getMinVolume()
        val resultKey = decode(
            charArrayOf(), charArrayOf(),
            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar(),
            ((Process.getThreadPriority(0) + 20) shr 6) - 1933667848,
            charArrayOf()
        ).intern()
        fragment.setFragmentResult(resultKey, bundleOf())
        agreeBtn.findNavController().navigateUp()
        val i4 = guardSeed + 75
        guardState = i4 % 128
    }

    /**
     * Pops the back stack of this fragment's nav controller; unlike agreeAndContinue, it sets no
     * fragment result.
     */
    private fun navigateBack(fragment: Fragment) {
        val i1 = guardState + 15
        guardSeed = i1 % 128
        if (i1 % 2 == 0) {
            fragment.findNavController().navigateUp()
            throw NullPointerException()
        }
        fragment.findNavController().navigateUp()
        val i2 = guardSeed + 77
        guardState = i2 % 128
    }

    /**
     * Passes the path straight to the WebView; an empty string from getPagePath is loaded as it
     * is.
     */
    private fun loadWebView(formattedPath: String) {
        val i1 = guardSeed + 25
        guardState = i1 % 128
        binding.webView.loadUrl(formattedPath)
        val i3 = guardState + 19
        guardSeed = i3 % 128
    }

    /**
     * Only the night bits of uiMode are compared; UI_MODE_NIGHT_UNDEFINED falls through to the
     * empty string.
     */
    private fun getPagePath(config: Configuration): String = when (config.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> if (selectedLang == ENGLISH) englishDark else urduDark
        Configuration.UI_MODE_NIGHT_NO -> if (selectedLang == ENGLISH) {
            val i2 = guardSeed + 81
            guardState = i2 % 128
            if (i2 % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            englishLight
        } else {
            val i2 = guardSeed + 15
            guardState = i2 % 128
            if (i2 % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            urduLight
        }
        else -> ""
    }

    /**
     * The view is destroyed before _binding is cleared; any access to binding afterwards throws.
     */
    override fun onDestroyView() {
        val i1 = guardSeed + 87
        guardState = i1 % 128
        if (i1 % 2 != 0) {
            super.onDestroyView()
            _binding = null
            throw NullPointerException()
        }
        super.onDestroyView()
        _binding = null
        val i2 = guardSeed + 19
        guardState = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }
}
