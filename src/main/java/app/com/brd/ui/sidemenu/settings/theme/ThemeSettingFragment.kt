/*
 * Lets the user pick a light, dark or automatic appearance and stores the choice in encrypted
 * preferences under key strings that the companion object decodes with decrypt. onViewCreated
 * binds the layout, sets the switch and check marks from the stored theme, and animates the cards
 * in. onClick handles manual light and dark picks, and switchListener handles the automatic
 * switch; both write the theme key, set isThemeChanged and apply a theme, and the switch path also
 * restarts MainActivity through navigatePrevious. isThemeChanged is carried through the saved
 * state, so a recreated fragment whose flag was true restarts MainActivity at once.
 * buildOutAnimation animates the same views out before navigateBack runs.
 */
package app.com.brd.ui.sidemenu.settings.theme

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.com.brd.R
import app.com.brd.databinding.FragmentThemeSettingBinding
import app.com.brd.ui.activities.MainActivity
import app.com.brd.utils.extensions.setAutoTheme
import app.com.brd.utils.extensions.setDayTheme
import app.com.brd.utils.extensions.setNightTheme
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getIntDecrypted
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.visible
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * Implements View.OnClickListener itself, so one onClick serves both theme cards and dispatches on
 * the clicked view's id.
 */
class ThemeSettingFragment : BaseFragment(R.layout.fragment_theme_setting),
    View.OnClickListener {

    /**
     * Holds the binding only between onViewCreated and onDestroyView; binding throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: FragmentThemeSettingBinding? = null
    private val binding get() = _binding!!
    /**
     * Nullable because it is reassigned from savedInstanceState?.getBoolean, which gives null on a
     * first creation; null and false both mean no restart, and a null value is not written to the
     * saved state.
     */
    private var isThemeChanged: Boolean? = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentThemeSettingBinding.bind(view)

        showTitleAndSubtitle(getString(R.string.appearance))
        // Views start transparent so they appear only through the buildIn entrance animation.
        binding.cvCard.alpha = 0f
        binding.cvLight.alpha = 0f
        binding.cvLight.alpha = 0f
        binding.cvSwitch.alpha = 0f

        // The extra card is found by a decoded tag rather than through the binding, so the layout
        // must contain a view carrying that tag.
        view.findViewWithTag<View>(cardViewTag).alpha = 0f

        binding.cvLight.setOnClickListener(this)
        binding.cvDark.setOnClickListener(this)

        // The automatic switch is wired and shown only on Android 10 (API 29) and later; below
        // that cvSwitch is gone and its listener is never attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.switchAuto.setOnCheckedChangeListener(switchListener)
            binding.cvSwitch.visible()
        } else {
            binding.cvSwitch.gone()
        }

        // The switch starts checked exactly when the stored theme is 2; a missing key also reads
        // as 2, so automatic is the default.
        binding.switchAuto.setCheckedSilent(
            requireContext().preference.getIntDecrypted(themeKey, 2) == 2
        )
        setSelectedThemeCheck()

        // If the restored flag is true, MainActivity is restarted straight away; on a first
        // creation the flag becomes null and nothing happens.
        isThemeChanged = savedInstanceState?.getBoolean(themeChangedKey)
        isThemeChanged?.let {
            if (it) navigatePrevious()
        }

        // Animates the heading and every card in the same order that buildOutAnimation uses.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.cvCard, ComponentAnimation.CARD),
            AnimModel(view.findViewWithTag<View>(cardViewTag), ComponentAnimation.CARD),
            AnimModel(binding.cvLight, ComponentAnimation.CARD),
            AnimModel(binding.cvDark, ComponentAnimation.CARD),
            AnimModel(binding.cvSwitch, ComponentAnimation.CARD)
        )

        // Back presses run the exit animation first and call navigateBack only from its completion
        // callback.
        registerBackPress { navigateBackWithAnimation(this) }
    }

    private fun navigateBackWithAnimation(fragment: ThemeSettingFragment) {
        fragment.buildOutAnimation {
            navigateBack()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is written only when the flag is non-null; getBoolean reads a missing key back
        // as false.
        isThemeChanged?.let { outState.putBoolean(themeChangedKey, it) }
    }

    /**
     * Re-applies the last manual choice. A stored 0 writes 0 and applies the day theme, and a
     * stored 1 writes 1 and applies the night theme; any other value leaves both the preference
     * and the theme unchanged.
     */
    private fun setPrevTheme() {
        when (requireContext().preference.getIntDecrypted(manualThemeKey, 0)) {
            0 -> {
                requireContext().preference.putAny(themeKey, 0)
                setDayTheme()
            }
            1 -> {
                requireContext().preference.putAny(themeKey, 1)
                setNightTheme()
            }
        }
    }

    /**
     * Maps the stored theme to check marks: 0 shows only the light check, 1 shows only the dark
     * check, and 2 (also the default for a missing key) hides both. Any other value leaves the
     * marks as they were, and invisible keeps their layout space.
     */
    private fun setSelectedThemeCheck() {
        binding.run {
            val theme = requireContext().preference.getIntDecrypted(themeKey, 2)
            if (theme == 0) {
                ivLightCheck.visible()
                ivDarkCheck.invisible()
            } else if (theme == 1) {
                ivLightCheck.invisible()
                ivDarkCheck.visible()
            } else if (theme == 2) {
                ivLightCheck.invisible()
                ivDarkCheck.invisible()
            }
        }
    }

    /**
     * Kept as a property so onViewCreated can attach this one instance; it is built when the
     * fragment is constructed.
     */
    private val switchListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            handleThemeSwitch(isChecked)
        }

    /**
     * Checking the switch stores 2 and applies the automatic theme. Unchecking copies the last
     * manual choice (default 0) into themeKey and re-applies it; for example, with manualThemeKey
     * 1 it stores 1, shows only the dark check and applies the night theme. Both paths then
     * restart MainActivity.
     */
    private fun handleThemeSwitch(isChecked: Boolean) {
        isThemeChanged = true
        if (isChecked) {
            requireContext().preference.putAny(themeKey, 2)
            setSelectedThemeCheck()
            setAutoTheme()
            navigatePrevious()
        } else {
            val manualTheme = requireContext().preference.getIntDecrypted(manualThemeKey, 0)
            requireContext().preference.putAny(themeKey, manualTheme)
            setSelectedThemeCheck()
            setPrevTheme()
            navigatePrevious()
        }
    }

    // Restarts MainActivity, clearing the activities above it
    private fun navigatePrevious() {
        Intent(requireActivity(), MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_NEW_TASK))
            requireActivity().startActivity(this)
        }
    }

    /**
     * Manual picks write both themeKey and manualThemeKey, so turning automatic off later restores
     * them, and uncheck the switch without calling navigatePrevious. Only the dark pick sends an
     * analytics UI event; a null view or an unknown id matches neither branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cvLight -> {
                isThemeChanged = true
                requireContext().preference.putAny(themeKey, 0)
                requireContext().preference.putAny(manualThemeKey, 0)
                binding.switchAuto.setCheckedSilent(false)
                setSelectedThemeCheck()
                setDayTheme()
            }
            R.id.cvDark -> {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Settings.DARK_MODE)
                isThemeChanged = true
                requireContext().preference.putAny(themeKey, 1)
                requireContext().preference.putAny(manualThemeKey, 1)
                binding.switchAuto.setCheckedSilent(false)
                setSelectedThemeCheck()
                setNightTheme()
            }
        }
    }

    /**
     * Animates the views out in the entrance order; view may be null at this point, so the tagged
     * card is looked up with view?. callBack runs as onFinished.
     */
    override fun buildOutAnimation(isProgressShowing: Boolean, callBack: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.cvCard, ComponentAnimation.CARD),
            AnimModel(view?.findViewWithTag<View>(cardViewTag), ComponentAnimation.CARD),
            AnimModel(binding.cvLight, ComponentAnimation.CARD),
            AnimModel(binding.cvDark, ComponentAnimation.CARD),
            AnimModel(binding.cvSwitch, ComponentAnimation.CARD),
            animate = isProgressShowing,
            onFinished = callBack
        )
    }

    /**
     * Dropping the binding frees the view tree while the fragment instance stays alive; binding
     * must not be read after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * State shared by all instances; init runs initKeys once, when the companion is first used,
     * before any key getter can call decrypt.
     */
    companion object {
        /**
         * Stored table entries and keys are XORed with this mask and then narrowed to Int, Byte or
         * Short, so only its low bits take effect.
         */
        private const val XOR_MASK = 0x2b0eaabdaf2d6d33L
        private val nameBytes = byteArrayOf()
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null
        private var offsetKey = 0
        private var lengthKey = 0
        private var charKey = 0

        init {
            initKeys()
        }

        // Preference key of the selected theme mode (0 light, 1 dark, 2 automatic)
        private val themeKey: String
            get() = decrypt(-31, -2027569984, 90, 0, -754981289).intern()

        // Preference key of the last manually chosen theme
        private val manualThemeKey: String
            get() = decrypt(-31, -2027569994, -24, 0, -754981293).intern()

        // Saved state key of isThemeChanged
        private val themeChangedKey: String
            get() = decrypt(-31, -2027569973, 73, 0, -754981300).intern()

        /**
         * Tag of the extra card view. Like the other keys, it is decoded again on each read and
         * interned, so every access costs a full decrypt call.
         */
        private val cardViewTag: String
            get() = decrypt(-31, -2027569979, 46, 0, -754981290).intern()

        // Keys of the string cipher, set once on class load
        private fun initKeys() {
            // decrypt reads these fields, so they must be set before any key getter runs.
            offsetKey = -671666567
            lengthKey = -1355977427
            charKey = -2110949586
            encodedBytes = byteArrayOf()
        }

        /**
         * Reflective invoke wraps any exception thrown by the target in an
         * InvocationTargetException; rethrowing the cause surfaces the target's own exception, and
         * the caught one is rethrown when it has no cause.
         */
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes an obfuscated string from the encoded tables
        private fun decrypt(lengthSeed: Int, offset: Int, shift: Short, mask: Byte, seed: Int): String {
            // Tracks position, index, current and previous character across the loop, and is also
            // passed to the reflectively resolved method below.
            val holder = PositionHolder()
            val builder = StringBuilder()
            // The length comes from a static two-int method, found by id or otherwise resolved by
            // name; a result of -1 switches decoding to the byte table.
            var length = unwrapped {
                val method = MethodLookup.find(-1536757839)
                    ?: MethodLookup.resolve(
                        184, 6, Char(0), 436898351, false,
                        decodeName(nameBytes[0].toShort(), nameBytes[0].toInt(), nameBytes[0].toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            }
            // fromBytes is 1 only on the byte path; it also adds one to the start position
            // computed below.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                val stored = encodedBytes
                var bytes: ByteArray? = stored
                // Each entry is passed through another resolved method into a new array;
                // encodedBytes itself is unchanged, and later code only checks whether bytes is
                // null.
                if (stored != null) {
                    val decoded = ByteArray(stored.size)
                    for (index in stored.indices) {
                        val value = stored[index]
                        decoded[index] = unwrapped {
                            val method = MethodLookup.find(1027704143)
                                ?: MethodLookup.resolve(
                                    344, 6, Char(0), -2094145327, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            (method as Method).invoke(null, value.toInt()) as Byte
                        }
                    }
                    bytes = decoded
                }
                // On the byte path, the position comes from the two-int method applied to offset,
                // and the length is the masked byte there plus the masked lengthKey, wrapped to a
                // signed byte. Otherwise the short table is indexed by offset plus the masked
                // offsetKey, and the result is wrapped to a signed short.
                length = if (bytes != null) {
                    val source = encodedBytes!!
                    val position = unwrapped {
                        val method = MethodLookup.find(-1536757839)
                            ?: MethodLookup.resolve(
                                184, 6, Char(0), 436898351, false,
                                decodeName(nameBytes[0].toShort(), nameBytes[0].toInt(), nameBytes[0].toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    }
                    ((source[position].toLong() xor XOR_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offset + (offsetKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length returns an empty string.
            if (length > 0) {
                // Later characters are read backwards. For example, offset 10, length 4, masked
                // offsetKey 0 and fromBytes 0 give a start of 12, and the loop then reads
                // positions 12, 11 and 10.
                holder.position = offset + length - 2 + (offsetKey.toLong() xor XOR_MASK).toInt() + fromBytes
                // The first character comes from a resolved four-argument method that receives the
                // holder, seed, charKey and builder; its result is cast to StringBuilder, and
                // holder.current is appended to it.
                val appended = unwrapped {
                    val method = MethodLookup.find(1851659315)
                        ?: MethodLookup.resolve(
                            142, 6, Char(28755), -802000467, false,
                            decodeName(
                                nameBytes[0].toShort(),
                                (nameBytes[0] + 1).toByte().toInt(),
                                nameBytes[0].toShort()
                            ),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    (method as Method).invoke(null, holder, seed, charKey, builder)
                }
                (appended as StringBuilder).append(holder.current)
                // Each later character is the previous character's code plus a decoded delta, so
                // previous must hold the first character.
                holder.previous = holder.current
                // This copy only decides useBytes; the loop reads encodedBytes directly.
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                holder.index = 1
                // Runs length − 1 times because the first character is already appended; for
                // example, length 4 adds three more.
                while (holder.index < length) {
                    if (useBytes != 0) {
                        val value = (encodedBytes!![holder.position--].toLong() xor XOR_MASK).toInt().toByte()
                        // The delta is the masked value plus shift, wrapped to a byte (or to a
                        // short on the other path) and XORed with mask; toChar keeps the low 16
                        // bits of the sum.
                        holder.current =
                            (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![holder.position--].toLong() xor XOR_MASK).toInt().toShort()
                        holder.current =
                            (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.index++
                }
            }
            return builder.toString()
        }

        // Builds a reflective member name from nameBytes
        private fun decodeName(count: Short, start: Int, step: Short): String {
            // Produces count*3 + 1 bytes. The first is start*2 + 108, and each next one adds
            // source[position], starting at 5 − step*3. For example, count 1, start 0 and step 1
            // give 4 bytes beginning at 108 and then read positions 2, 3 and 4.
            var value = start * 2 + 108
            val last = count * 3
            val source = nameBytes
            var position = 5 - step * 3
            val out = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, so no charset is
                    // involved.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += source[position]
                position++
            }
        }
    }
}
