/*
 * Shows a bottom-sheet confirmation with an icon, title, description, primary and secondary
 * buttons and an optional close button, and forwards taps to caller callbacks. showDeleteDialog
 * builds the dialog and queues it on the activity's fragment manager. Texts and callbacks exist
 * only as constructor fields, so a copy rebuilt from saved state dismisses itself. Each button
 * runs its callback before dismissing, and onDismiss then runs onDismissed. The companion's
 * private helpers compute the default primary label from charTable through methods called by
 * reflection.
 */
package com.elnorel.shared.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.FragmentActivity
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.databinding.FiDialogDefaultDeleteBinding
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiVisibility
import java.lang.reflect.Method

/**
 * Constructed directly, showCloseBtn defaults to false and secondaryActionText to an empty string;
 * showDeleteDialog passes true and "Cancel" unless the caller overrides them.
 */
class DefaultDeleteDialog(
    private val title: String,
    private val desc: String,
    private val icon: Int,
    private val showIcon: Boolean = true,
    private val showCloseBtn: Boolean = false,
    private val primaryActionText: String,
    private val onPrimaryClick: (() -> Unit)?,
    private val secondaryActionText: String = "",
    private val onCanceled: (() -> Unit)? = null,
    private val onDismissed: (() -> Unit)? = null,
) :
    BaseBottomSheetDialogFragment<FiDialogDefaultDeleteBinding>(FiDialogDefaultDeleteBinding::class.java) {

    companion object {
        /**
         * Default arguments are evaluated on each call that omits them, so decodeChars runs
         * whenever primaryActionText isn't given; intern makes equal results share one String.
         */
        fun showDeleteDialog(
            activity: FragmentActivity,
            title: String,
            desc: String,
            icon: Int,
            showIcon: Boolean = true,
            showCloseBtn: Boolean = true,
            primaryActionText: String = decodeChars(
                View.MeasureSpec.makeMeasureSpec(0, 0),
                TextUtils.indexOf("", "", 0, 0).toChar(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 6
            ).intern(),
            onPrimaryClick: (() -> Unit)? = null,
            secondaryActionText: String = "Cancel",
            onCanceled: (() -> Unit)? = null,
            onDismissed: (() -> Unit)? = null
        ): DefaultDeleteDialog {


            val dialog = DefaultDeleteDialog(
                title,
                desc,
                icon,
                showIcon,
                showCloseBtn,
                primaryActionText,
                onPrimaryClick,
                secondaryActionText,
                onCanceled,
                onDismissed
            )
            // Resolves to the private extension below, which calls show, so the dialog is added by
            // a committed transaction and may not be visible yet when this returns.
            dialog.showNow(activity)

            return dialog
        }

        private val seedValue: Long = 8399688420737592619L

        private fun DefaultDeleteDialog.showNow(activity: FragmentActivity) {
            show(activity.supportFragmentManager, "TAG")
        }

        private val encodedData: ByteArray = byteArrayOf()

        private var charTable: CharArray = charArrayOf()

        // Builds a lookup name from the bytes of encodedData.
        private fun decodeString(shift: Int, seed: Int, length: Int): String {
            var dataIndex = 3 - shift * 3
            var currentByte = seed * 2 + 105
            // The output has 2 * length + 1 bytes: the first comes from seed alone, and each later
            // one is the previous byte minus the next encodedData byte, read upward from index 4 -
            // 3 * shift.
            val size = length * 2 + 1
            val decodedBytes = ByteArray(size)
            var byteIndex = 0
            while (true) {
                decodedBytes[byteIndex++] = currentByte.toByte()
                // With length 0, as in every call from decodeChars, size is 1, so this returns
                // after the first byte and encodedData is never read.
                if (byteIndex == size) {
                    return String(decodedBytes, Charsets.ISO_8859_1)
                }
                dataIndex++
                currentByte -= encodedData[dataIndex]
            }
        }

        // Decodes length characters of charTable starting at offset, using key.
        private fun decodeChars(
            offset: Int,
            cipherKey: Char,
            length: Int
        ): String {
            // position is an object holder because it is handed to a reflected call; inside each
            // loop nothing but that call changes position.value, so that call alone ends the loop.
            val position = IntHolder()
            val decoded = LongArray(length)

            position.value = 0
            while (position.value < length) {
                val index = position.value
                val encoded = charTable[offset + index]

                val expanded = try {
                    // Each call tries MethodLookup.cached with a fixed id, falls back to resolve
                    // only on null, and invokes the Method statically; this one maps the
                    // character's code to a Long.
                    val method = MethodLookup.cached(-723015336)
                        ?: MethodLookup.resolve(
                            Process.getGidForName("") + 113,
                            TextUtils.getOffsetAfter("", 0) + 6,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            1787546822,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException, so
                    // rethrowing its cause surfaces the invoked method's own exception.
                    throw e.cause ?: e
                }

                // Combines the expanded value with the character's index, seedValue and the key's
                // code; this Long is what gets stored for the position.
                val mixed = try {
                    val method = MethodLookup.cached(-1106379734)
                        ?: MethodLookup.resolve(
                            534 - TextUtils.indexOf("", '0', 0),
                            2 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                            6396340,
                            false,
                            decodeString(0, 1, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, expanded, index.toLong(), seedValue, cipherKey.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mixed

                // Advances position.value
                try {
                    val method = MethodLookup.cached(-1087935850)
                        ?: MethodLookup.resolve(
                            414 - Color.blue(0),
                            Color.blue(0) + 10,
                            (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                            21696264,
                            false,
                            decodeString(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val chars = CharArray(length)
            position.value = 0

            while (position.value < length) {
                // toInt keeps the low 32 bits and toChar the low 16, so only the lowest 16 bits of
                // each stored Long survive; for example 0x10041L becomes 0x0041.
                chars[position.value] = decoded[position.value].toInt().toChar()

                // Advances position.value
                try {
                    val method = MethodLookup.cached(-1087935850)
                        ?: MethodLookup.resolve(
                            TextUtils.indexOf("", '0', 0, 0) + 415,
                            -16777206 - Color.rgb(0, 0, 0),
                            (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                            21696264,
                            false,
                            decodeString(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            return String(chars)
        }
    }

    // The fragment manager recreates a shown dialog (rotation, process restore) through this
    // constructor; texts and callbacks are not kept, so such a copy closes itself at once.
    constructor() : this("", "", 0, primaryActionText = "", onPrimaryClick = null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissing here still runs onDismiss, but a rebuilt copy has a null onDismissed, so no
        // caller code runs.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        binding.apply {
            ivIcon.setImageResource(icon)
            tvTitle.text = title
            tvDescription.text = desc
            btnPrimary.text = primaryActionText
            btnSecondary.text = secondaryActionText

            ivIcon.fiVisibility(showIcon)

            btnClose.fiVisibility(showCloseBtn)
            btnClose.fiIncreaseHitArea()
            // The close button skips onCanceled; only onDismissed runs, through onDismiss.
            btnClose.fiOnClick { dismiss() }

            // The callback runs before dismiss, so if it throws the dialog stays open; otherwise
            // onDismissed follows it.
            btnPrimary.fiOnClick {
                onPrimaryClick?.invoke()
                dismiss()
            }

            btnSecondary.fiOnClick {
                onCanceled?.invoke()
                dismiss()
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whichever button or other action closed the sheet.
        onDismissed?.invoke()
    }

}
