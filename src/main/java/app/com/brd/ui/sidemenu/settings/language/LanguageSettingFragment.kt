/*
 * Shows a language settings screen with two single-choice pickers, one for the app language and
 * one for the notification language, and handles the user's picks. onViewCreated reads the stored
 * app language and UserSession's default flag to preselect each picker, gives each picker click
 * and expand callbacks, and collects view-model flows to move the notification picker and show
 * errors. Per the companion's handlers, an app-language change is written to preferences, reported
 * to analytics and followed by a restart of MainActivity, while a notification-language change
 * goes to the view model, with a shared Ref tracking the last applied value. Preference keys,
 * compared values and event names are produced at runtime by decryptBlock and decryptTable, which
 * decode their data through static methods looked up by id and invoked by reflection.
 */
package app.com.brd.ui.sidemenu.settings.language

import kotlin.jvm.internal.Ref
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.databinding.FragmentLanguageSettingBinding
import app.com.brd.ui.activities.MainActivity
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVM
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.constant.Constants
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getStringDecrypted
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.collectLatest
import loader.BlockState
import loader.CharCursor
import loader.MethodResolver
import java.lang.reflect.Method

class LanguageSettingFragment : BaseFragmentVM<FragmentLanguageSettingBinding, LanguageSettingViewModel>(FragmentLanguageSettingBinding::inflate, LanguageSettingViewModel::class.java) {
    /**
     * Kept as a field so the notificationLanguageEvents collector can move its selection; it is
     * assigned in onViewCreated before that collector is launched, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationsLanguageSelector: SingleItemChooserComponent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTitleAndSubtitle(getString(R.string.language))
        // Entry animation for the heading and the card root; buildOutAnimation plays the same pair
        // on exit.
        buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING), AnimModel(binding.root, ComponentAnimation.CARD)))

        binding.run {
            root.setKeyboardHideOnClickListener()
            componentSettingHeader.run {
                ivIcon.setBackgroundResource(R.drawable.circle_grad_bright_blue_grenish_torquoise)
                ivIcon.setImageResource(R.drawable.ic_language_setting)
            }
            // A missing stored language becomes an empty string, so the comparison that preselects
            // the app picker always works on a non-null value.
            val language = requireContext().preference.getStringDecrypted(
                decryptBlock((ViewConfiguration.getPressedStateDuration() shr 16) + 17, intArrayOf()),
                decryptTable(127 - KeyEvent.getDeadChar(0, 0), null, byteArrayOf(), null)
            ) ?: ""
            // Held in a Ref so the notification click handler can read and overwrite the last
            // applied choice after this method returns; it starts at entry 0 when
            // UserSession.isDefaultLanguage equals the decoded value and at entry 1 otherwise, so
            // NOTIFICATION_LANGUAGES needs at least two entries.
            val selectedNotificationLanguage = Ref.ObjectRef<String?>()
            selectedNotificationLanguage.element =
                if (UserSession.isDefaultLanguage == decryptTable(127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, byteArrayOf(-111), null))
                    Constants.NOTIFICATION_LANGUAGES[0]
                else Constants.NOTIFICATION_LANGUAGES[1]

            componentLanguages.run {
                SingleItemChooserComponent(
                    binding = this,
                    title = getString(R.string.app),
                    canSearch = false,
                    items = Constants.LANGUAGES,
                    onItemClick = LanguageSettingFragmentLambda1(this@LanguageSettingFragment)::invoke,
                    actionState = LanguageSettingFragmentLambda2(binding)::invoke
                ).apply {
                    // Any stored value other than the one decoded here preselects index 1, so
                    // LANGUAGES is expected to hold at least two entries.
                    if (language == decryptTable(126 - KeyEvent.getModifierMetaStateMask().toByte(), null, byteArrayOf(), null))
                        setSelectedValue(0)
                    else setSelectedValue(1)
                }
            }

            componentNotifications.run {
                // Same setup as the app picker, except that the click callback also receives
                // selectedNotificationLanguage, which it shares with this method.
                notificationsLanguageSelector = SingleItemChooserComponent(
                    binding = this,
                    title = getString(R.string.notifications),
                    canSearch = false,
                    items = Constants.NOTIFICATION_LANGUAGES,
                    onItemClick = LanguageSettingFragmentLambda3(selectedNotificationLanguage, this@LanguageSettingFragment)::invoke,
                    actionState = LanguageSettingFragmentLambda4(binding)::invoke
                ).apply {
                    if (UserSession.isDefaultLanguage == decryptTable(127 - (ViewConfiguration.getJumpTapTimeout() shr 16), null, byteArrayOf(-111), null))
                        setSelectedValue(0)
                    else setSelectedValue(1)
                }
            }
        }

        // collectLatest suspends for as long as its flow runs, so the notification collector gets
        // its own launchWhenStarted block, started before the outer block begins collecting
        // baseEvents.
        launchWhenStarted {
            launchWhenStarted {
                // A language missing from NOTIFICATION_LANGUAGES gives indexOf -1, which is passed
                // to setSelectedValue unchanged; a newer emission cancels the handling of an older
                // one.
                viewModel.notificationLanguageEvents.collectLatest { language ->
                    notificationsLanguageSelector.setSelectedValue(Constants.NOTIFICATION_LANGUAGES.indexOf(language))
                }
            }
            // Only ShowErrorMessage events are acted on, each shown as an OK dialog in the child
            // fragment manager; other base events are ignored here.
            viewModel.baseEvents.collectLatest { event ->
                if (event is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(event.msg).show(childFragmentManager)
            }
        }

        // Back press plays the exit animation first and navigates back only once it ends.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    override fun buildOutAnimation(isBackPress: Boolean, onAnimationEnd: () -> Unit) {
        buildOut(
            arrayOf(AnimModel(heading, ComponentAnimation.HEADING), AnimModel(binding.root, ComponentAnimation.CARD)),
            isBackPress,
            onAnimationEnd
        )
    }

    companion object {
        /** App language chosen: stored and the app restarted in it. */
        internal fun lambdaOne(fragment: LanguageSettingFragment, value: Int) {
                        // Nothing happens when the picked entry equals the stored language, so
                        // re-picking the current language neither writes nor restarts.
                        if (Constants.LANGUAGES[value] != fragment.requireContext().preference.getStringDecrypted(
                                decryptBlock((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17, intArrayOf()),
                                decryptTable(127 - (ViewConfiguration.getWindowTouchSlop() shr 8), null, byteArrayOf(), null)
                            )
                        ) {
                            // Written before the activity restart so the new value is already in
                            // preferences when MainActivity starts again.
                            fragment.requireContext().preference.putAny(decryptBlock(TextUtils.indexOf("", "", 0, 0) + 17, intArrayOf()), Constants.LANGUAGES[value])
                            // The preference is read again after the write, so the analytics label
                            // is chosen from what is now stored under that key rather than
                            // directly from value.
                            val selectedLanguage =
                                if (fragment.requireContext().preference.getStringDecrypted(
                                        decryptBlock(17 - (ViewConfiguration.getScrollDefaultDelay() shr 16), intArrayOf()),
                                        decryptTable(126 - TextUtils.indexOf("", '0'), null, byteArrayOf(), null)
                                    ) == decryptTable((ViewConfiguration.getWindowTouchSlop() shr 8) + 127, null, byteArrayOf(), null)
                                )
                                    decryptTable(127 - TextUtils.indexOf("", "", 0, 0), null, byteArrayOf(), null)
                                else decryptBlock(TextUtils.indexOf("", '0', 0, 0) + 5, intArrayOf(606848722, -2007101427))
                            // Sends a single UI event whose pair holds a decoded name and the
                            // chosen label.
                            AnalyticsProvider.analytics.sendUIEvents(
                                Pair(decryptBlock(TextUtils.lastIndexOf("", '0', 0, 0) + 13, intArrayOf()), selectedLanguage)
                            )
                            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
                            // CLEAR_TOP with NEW_TASK closes the activities above an existing
                            // MainActivity in its task, so the screen stack starts again from
                            // MainActivity; this fragment's activity is not finished explicitly.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                            fragment.requireActivity().startActivity(intent)
                        }
        }

        /** The app-language list open hides the header and the notifications chooser. */
        internal fun lambdaTwo(binding: FragmentLanguageSettingBinding, expanded: Boolean?, position: Int) {
                        // expanded is nullable and only true hides, so false and null both keep
                        // the views shown.
                        binding.componentSettingHeader.root.visibility(expanded != true)
                        binding.componentNotifications.root.visibility(expanded != true)
        }

        /** Notification language chosen: sent to the server when it changed. */
        internal fun lambdaThree(ref: Ref.ObjectRef<String?>, fragment: LanguageSettingFragment, value: Int) {
                        // ref.element holds the last applied notification language, so picking the
                        // current one sends nothing.
                        if (Constants.NOTIFICATION_LANGUAGES[value] != ref.element) {
                            // The chosen entry maps to one of two decoded codes: the first when it
                            // equals the decoded name, and the second for any other entry.
                            val language =
                                if (Constants.NOTIFICATION_LANGUAGES[value] == decryptTable(127 - (Process.myTid() shr 22), null, byteArrayOf(), null))
                                    decryptTable((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127, null, byteArrayOf(-111), null)
                                else decryptTable(Drawable.resolveOpacity(0, 0) + 127, null, byteArrayOf(-110), null)
                            fragment.viewModel.setDefaultUserNotificationLanguage(language)
                            // The Ref is updated as soon as the view-model call returns; nothing
                            // here waits for or checks the outcome.
                            ref.element = Constants.NOTIFICATION_LANGUAGES[value]
                        }
        }

        /** The notification-language list open hides the header and the app-language chooser. */
        internal fun lambdaFour(binding: FragmentLanguageSettingBinding, expanded: Boolean?, position: Int) {
                        binding.componentSettingHeader.root.visibility(expanded != true)
                        binding.componentLanguages.root.visibility(expanded != true)
        }

        /**
         * Byte table read by methodName from index seed * 3 + 4 onward, and read directly at index
         * 2 when decryptTable builds a name.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Every use subtracts 3 from it before passing the result on as a byte seed.
         */
        private const val methodNameSeed = 3
        /**
         * Source for both the round-key schedule and the key in decryptBlock; each entry passes
         * through a resolved method before use.
         */
        private val blockKey = intArrayOf()
        /**
         * Encoded lookup table for decryptTable, decoded entry by entry on every call.
         */
        private val charTable = charArrayOf()
        /**
         * Encoded shift; decryptTable decodes it once per call and subtracts it from every
         * looked-up char.
         */
        private val charShift = 2083946404
        private val decodeChars = true
        /**
         * Checked first in decryptTable, so while it is true the byte array is the input that gets
         * decoded.
         */
        private val decodeBytes = true

        // Looks up a cached helper method by id, loading it on a miss, and invokes it with the real cause rethrown.
        private fun invokeResolved(id: Int, vararg args: Any?, load: () -> Any?): Any? {
            try {
                // A cache miss runs load to resolve the method; the result must be a
                // java.lang.reflect.Method or the cast throws ClassCastException.
                val method = MethodResolver.cached(id) ?: load()
                // Invoked with a null receiver, so the target must be static; args are spread as
                // the call's parameters.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps failures of the target in InvocationTargetException;
                // rethrowing the cause surfaces the target's own exception, and a throwable
                // without a cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        // Decodes an encoded string from pairs of ints with a 16-round block cipher over the key table.
        private fun decryptBlock(resultLength: Int, data: IntArray): String {
            val state = BlockState()
            val block = CharArray(4)
            // Two output chars per input int; resultLength must not exceed data.size * 2, or the
            // String constructor at the end throws.
            val out = CharArray(data.size * 2)
            // schedule only ends up supplying the key length; the key contents come from the
            // second pass over blockKey below.
            var schedule = blockKey
            val decodedSchedule = IntArray(schedule.size)
            for (index in schedule.indices) {
                // Each entry gets its working value from the method with id -642622809, which
                // takes one int and is resolved on a cache miss.
                decodedSchedule[index] = invokeResolved(-642622809, schedule[index]) {
                    val seed = (methodNameSeed - 3).toByte()
                    MethodResolver.resolve(
                        511 - KeyEvent.keyCodeFromString(""),
                        ExpandableListView.getPackedPositionChild(0L) + 4,
                        (Color.rgb(0, 0, 0) + 16814414).toChar(),
                        1742618425,
                        false,
                        methodName(seed, seed, seed.toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Int
            }
            schedule = decodedSchedule
            val length = schedule.size
            val key = IntArray(length)
            val source = blockKey
            val decodedSource = IntArray(source.size)
            for (index in source.indices) {
                decodedSource[index] = invokeResolved(-642622809, source[index]) {
                    val seed = (methodNameSeed - 3).toByte()
                    MethodResolver.resolve(
                        511 - Drawable.resolveOpacity(0, 0),
                        2 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (37198 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                        1742618425,
                        false,
                        methodName(seed, seed, seed.toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Int
            }
            // key needs at least 18 entries, since the rounds read key[0] to key[15] and the final
            // step reads key[16] and key[17].
            System.arraycopy(decodedSource, 0, key, 0, length)
            state.index = 0
            // Each pass reads data[state.index] and data[state.index + 1]; state.index changes
            // only through the resolved calls that receive state, so those calls must advance it
            // for the loop to end.
            while (state.index < data.size) {
                // Splits each int into its high and low 16-bit halves as chars and joins them
                // again, so for data[i] = 0x00410042 block[0] is 0x0041, block[1] is 0x0042 and
                // left is 0x00410042 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockState.permuteKey(key)
                for (round in 0 until 16) {
                    // Each round mixes left with its round key, runs it through BlockState.round
                    // and a resolved four-argument method, then moves right into left and the
                    // result into right.
                    state.left = state.left xor key[round]
                    val mixed = BlockState.round(state.left)
                    val next = invokeResolved(1115630962, state, mixed, state, state) {
                        val seed = (methodNameSeed - 3).toByte()
                        val start = (seed + 1).toByte()
                        MethodResolver.resolve(
                            TextUtils.lastIndexOf("", '0', 0) + 536,
                            3 - ((Process.getThreadPriority(0) + 20) shr 6),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            -65845012,
                            false,
                            methodName(seed, start, (start - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the exchange of the last round before the final XOR with key[16] and
                // key[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.permuteKey(key)
                // The four chars go to state.index * 2 onward, matching two output chars per input
                // int.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                invokeResolved(-286704317, state, state) {
                    MethodResolver.resolve(
                        24 - ((Process.getThreadPriority(0) + 20) shr 6),
                        KeyEvent.getDeadChar(0, 0) + 6,
                        (((Process.getThreadPriority(0) + 20) shr 6) + 10249).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Drops any chars past resultLength and interns the result, so equal decoded strings
            // share one instance.
            return String(out, 0, resultLength).intern()
        }

        // Decodes an encoded string by indexing the character table in reverse order of the given indices.
        private fun decryptTable(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?): String {
            // cursor carries position and length through the resolved calls, which receive it as
            // both of their arguments.
            val cursor = CharCursor()
            val encodedTable = charTable
            val table = CharArray(encodedTable.size)
            // The lookup table is rebuilt on every call, one char per entry, by the method with id
            // 884647761.
            for (index in encodedTable.indices) {
                table[index] = invokeResolved(884647761, encodedTable[index].code) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    MethodResolver.resolve(
                        49 - threadTime.compareTo(-1L),
                        5 - MotionEvent.axisFromString(""),
                        (1 - actionKeyTimeout.compareTo(0L)).toChar(),
                        -1965636913,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Char
            }
            val shift = invokeResolved(-527748713, charShift) {
                val seed = (methodNameSeed - 3).toByte()
                MethodResolver.resolve(
                    535 - TextUtils.getOffsetAfter("", 0),
                    3 - View.MeasureSpec.getSize(0),
                    Drawable.resolveOpacity(0, 0).toChar(),
                    1592218633,
                    false,
                    methodName(seed, methodNameBytes[2], seed.toShort()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            } as Int
            // decodeBytes is a private val set to true, so this branch is the one that runs, and
            // bytes must not be null or the !! throws.
            if (decodeBytes) {
                cursor.length = bytes!!.size
                val out = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // Bytes are read from the end, and offset turns each signed byte into a table
                    // index before shift is subtracted; with bytes = [b0, b1], out[0] comes from
                    // table[b1 + offset] and out[1] from table[b0 + offset], and a byte of -100
                    // with an offset of 120 reads table[20].
                    out[cursor.position] = (table[bytes[cursor.length - 1 - cursor.position] + offset].code - shift).toChar()
                    // Nothing else in the loop moves cursor.position, so this resolved call, given
                    // cursor twice, is what advances it.
                    invokeResolved(-986271398, cursor, cursor) {
                        val seed = (methodNameSeed - 3).toByte()
                        MethodResolver.resolve(
                            296 - (KeyEvent.getMaxKeyCode() shr 16),
                            7 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            2069550276,
                            false,
                            methodName(seed, (seed.toInt() or 0x10).toByte(), seed.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                return String(out).intern()
            }
            if (decodeChars) {
                cursor.length = chars!!.size
                val out = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    out[cursor.position] = (table[chars[cursor.length - 1 - cursor.position].code - offset].code - shift).toChar()
                    invokeResolved(-986271398, cursor, cursor) {
                        val seed = (methodNameSeed - 3).toByte()
                        MethodResolver.resolve(
                            297 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            2069550276,
                            false,
                            methodName(seed, (seed.toInt() or 0x10).toByte(), seed.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                return String(out).intern()
            }
            cursor.length = ints!!.size
            val out = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                out[cursor.position] = (table[ints[cursor.length - 1 - cursor.position] - offset].code - shift).toChar()
                cursor.position++
            }
            return String(out).intern()
        }

        // Builds the name of a helper method from the name byte table.
        private fun methodName(seed: Byte, start: Byte, halfLength: Short): String {
            // Starts from start + 100; each later byte subtracts the next table entry from the
            // previous value, held as an Int whose low byte is stored, so the subtraction wraps
            // modulo 256.
            var value = start + 100
            // Each seed selects its own run in methodNameBytes, three entries apart, beginning at
            // index 4.
            var position = seed * 3 + 4
            // For a non-negative halfLength the name has halfLength * 2 + 1 chars, always an odd
            // count; a negative one gives a negative ByteArray size and throws.
            val lastIndex = halfLength * 2
            val bytes = ByteArray(lastIndex + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == lastIndex) {
                    // Bytes are widened as unsigned, so each char code is 0 to 255; with seed 1,
                    // start 2 and halfLength 1 the first byte is 102, the second is 102 minus
                    // methodNameBytes[7], and the third also subtracts methodNameBytes[8].
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                val next = methodNameBytes[position]
                position++
                value = -next + value
            }
        }
    }
}
