/*
 * Hosts a screen that reacts to its view model's events. When the view is created it starts two
 * collectors: one dismisses the loading dialog and shows an OK dialog on error events, and the
 * other hands each event to RCBMVObserver. It also supplies the loading and help dialogs, and the
 * help dialog's action calls callBranchApi(true). The two calling strings are built at runtime by
 * a companion routine. That routine copies a slice of a char table and passes each char through
 * methods looked up reflectively by key, then may rotate, reverse and shift the result.
 */
package com.veldarex.forgotpassword.presentation.recovercredentialsbmv

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import com.veldarex.bmvbase.base.bmv.BMVBaseFragment
import com.veldarex.bmvbase.base.bmv.BMVBaseViewModel
import com.veldarex.bmvbase.extension.show
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.bmv.BMVHelpDialog
import com.veldarex.shared.extensions.show
import com.veldarex.shared.dialogs.bmv.BMVLoadingDialogNew
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.sharedviewmodels.outside.forgotpassword.ForgotPasswordSharedViewModel
import decoder.DecodeCursor
import decoder.MethodResolver
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest

class RCBMVFragment :
    BMVBaseFragment<BMVBaseViewModel>(BMVBaseViewModel::class.java) {

    /**
     * Assigned each time showHelpDialog runs, so each call replaces the previous reference.
     */
    private lateinit var bmvHelpDialog: BMVHelpDialog
    /**
     * Nullable, so the error handler can call dismiss through ?. even when no loading dialog was
     * ever shown.
     */
    internal var bmvLoadingDialog: BMVLoadingDialogNew? = null
    /**
     * Scoped to the host activity through activityViewModels, so fragments of the same activity
     * share one instance.
     */
    internal val sharedViewModel: ForgotPasswordSharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObservers()
    }

    override fun showLoadingDialog() {
        // Each call creates a new dialog and overwrites the field, so only the latest one can be
        // dismissed by the error handler.
        bmvLoadingDialog = BMVLoadingDialogNew.newInstance()
        bmvLoadingDialog?.show(childFragmentManager, "")
    }

    override fun showHelpDialog() {
        bmvHelpDialog = BMVHelpDialog.display {
            getViewModel.callBranchApi(true)
        }
        bmvHelpDialog.show(childFragmentManager)
    }

    /**
     * The getter recomputes on every read, and intern() makes equal results share one String
     * instance. The flags array has eleven entries, one per decoded position, and reverse is true.
     */
    override val callingSource: String get() =
        decrypt(intArrayOf(), byteArrayOf(1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0), true).intern()

    /**
     * Flags is an empty array rather than null, so the per-char decode loop still runs and indexes
     * it.
     */
    override val callingPurpose: String get() =
        decrypt(intArrayOf(), byteArrayOf(), false).intern()

    private fun addObservers() {
        launchWhenStarted {
            // Every base event reaches this when; all types other than ShowErrorMessage fall into
            // the empty else and are ignored.
            getViewModel.baseEvents.collect { event ->
                when (event) {
                    is BaseEvent.ShowErrorMessage -> {
                        bmvLoadingDialog?.dismiss()
                        DialogBox.ok(event.msg).show(childFragmentManager)
                    }

                    else -> {}
                }
            }
        }
        launchWhenStarted {
            // collectLatest cancels handling of an event if a newer one arrives first, and each
            // event gets a fresh RCBMVObserver.
            getViewModel.events.collectLatest { RCBMVObserver(this@RCBMVFragment).handle(it) }
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        /**
         * The table that decrypt maps and slices; it is read into a local and never written back.
         */
        private var cipherChars: CharArray? = charArrayOf()

        // Decodes a string from the cipher table; the per-character transforms are resolved reflectively.
        private fun decrypt(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            val cursor = DecodeCursor()
            // Params is read as offset, length, shift and rotation, so it needs at least four
            // entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = cipherChars
            // When the table is non-null, every char is mapped through the method stored under one
            // key, and the mapped copy is used from then on.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (position in source.indices) {
                    mapped[position] = invokeResolved(
                        848394456,
                        {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            MethodResolver.resolve(
                                79 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                TextUtils.getOffsetAfter("", 0) + 6,
                                (View.getDefaultSize(0, 0) + 10756).toChar(),
                                -1929568954,
                                false,
                                buildName(0, 0, 2),
                                arrayOf<Class<*>>(Integer.TYPE),
                            )
                        },
                        source[position].code,
                    ) as Char
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Offset plus length must stay within the table, or arraycopy throws.
            System.arraycopy(source, offset, chars, 0, length)
            // For each position, a flag of exactly 1 selects one two-argument method and any other
            // value selects another. Both receive the current char code and the previous decoded
            // char code, which starts at zero, so each result depends on the one before it. Flags
            // needs at least length entries.
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    if (flags[cursor.index].toInt() == 1) {
                        decoded[position] = invokeResolved(
                            -712647920,
                            {
                                MethodResolver.resolve(
                                    TextUtils.getOffsetBefore("", 0) + 484,
                                    KeyEvent.keyCodeFromString("") + 6,
                                    (View.combineMeasuredStates(0, 0) + 33512).toChar(),
                                    1810480782,
                                    false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                                )
                            },
                            current.code,
                            previous.code,
                        ) as Char
                    } else {
                        decoded[position] = invokeResolved(
                            2099920266,
                            {
                                MethodResolver.resolve(
                                    120 - AndroidCharacter.getMirror('0').code,
                                    6 - TextUtils.indexOf("", ""),
                                    (View.MeasureSpec.getSize(0) + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                                )
                            },
                            current.code,
                            previous.code,
                        ) as Char
                    }
                    previous = decoded[cursor.index]
                    // This call receives the cursor twice, and it is the only step in the loop
                    // that can move cursor.index, so the loop relies on it to advance.
                    invokeResolved(
                        541561906,
                        {
                            val minVolume = AudioTrack.getMinVolume()
                            MethodResolver.resolve(
                                460 - Color.red(0),
                                6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (TextUtils.indexOf("", '0') + 54380).toChar(),
                                -1641287252,
                                false,
                                buildName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        },
                        cursor,
                        cursor,
                    )
                }
                chars = decoded
            }
            // Rotates left by rotation. For example, "abcde" with rotation 2 gives split 3: "ab"
            // moves to positions 3 and 4 and "cde" to 0 through 2, giving "cdeab". Rotation must
            // not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Subtracts shift from each char code; for example, shift 1 turns 'b' into 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - shift
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Looks up the cached method for the key, resolving it when absent, and rethrows the cause of a failed call.
        private fun invokeResolved(key: Int, resolve: () -> Any?, vararg args: Any?): Any? =
            try {
                // The cached method is used first, and the resolve lambda runs only when no method
                // is cached for the key. Passing null to invoke means the target must be static.
                val method = MethodResolver.cached(key) ?: resolve()
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the original
                // exception; a throwable without a cause is rethrown as is.
                throw e.cause ?: e
            }

        /**
         * The length is 1 - 3 * lengthSeed, and every call shown passes 0, giving length 1. The
         * loop then stores the single byte valueSeed * 2 + 102 and returns at once without reading
         * nameBytes; for example, valueSeed 2 gives 106.
         */
        private fun buildName(lengthSeed: Byte, indexSeed: Short, valueSeed: Short): String {
            var index = 3 - indexSeed * 2
            val length = 1 - lengthSeed * 3
            var value = valueSeed * 2 + 102
            val source = nameBytes
            val result = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                // toByte keeps only the low 8 bits of value.
                result[position] = value.toByte()
                if (next == length) {
                    // Each byte becomes the char with the same low 8 bits.
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                value = -source[index] + value
                position = next
            }
        }
    }
}
