package app.com.brd.ui.smartaccount.accountinfo.inputdetails

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchBrowser
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

internal class SAInputDetailsEventHandler(
    private val fragment: SAInputDetailsFragment,
) {
    fun handle(events: SAInputDetailsViewModel.Events) {
        when (events) {
            SAInputDetailsViewModel.Events.OnNext -> {
                fragment.buildOutAnimation(true) {
                    navigateToEmailInput(fragment)
                }
            }

            is SAInputDetailsViewModel.Events.ExitSmartAccountWithRedirectDialog -> {
                val dialog = DialogBox.okCancel(
                    positiveResource = decode(51108 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern(),
                    negativeResource = decode(33390 - TextUtils.indexOf("", '0'), charArrayOf()).intern(),
                    content = events.msg,
                    positiveButtonClickListener = { finishAndOpenLink(fragment, it) },
                    negativeButtonClickListener = { finishActivity(fragment, it) },
                    onDismiss = { emptyAction() },
                )

                dialog.show(fragment.childFragmentManager)
            }

            is SAInputDetailsViewModel.Events.ExitSmartAccountWithDialog -> {
                val dialog = DialogBox.ok(
                    content = events.msg,
                    positiveButtonClickListener = { finishActivityFromDialog(fragment, it) },
                )

                dialog.show(fragment.childFragmentManager)
            }

            is SAInputDetailsViewModel.Events.ShowIncomeLimitDialog -> {
                val dialog = DialogBox.ok(
                    content = fragment
                        .getString(R.string.monthly_income_cannot_exceed),
                    positiveResource = fragment.getString(R.string.try_again),
                    positiveButtonClickListener = {
                        dismissView(it)
                    },
                    onDismiss = { emptyDismiss() },
                )

                dialog.show(fragment.childFragmentManager)
            }
        }
    }

    private fun navigateToEmailInput(fragment: SAInputDetailsFragment) {
        fragment.findNavController()
            .navigate(SAInputDetailsFragmentDirections.actionSaInputDetailsFragmentToSaInputEmailFragment())
    }

    private fun finishAndOpenLink(fragment: SAInputDetailsFragment, view: View) {
        fragment.activity?.finish()
        fragment.requireActivity().launchBrowser(
            decode(9642 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern()
        )
    }

    private fun finishActivity(fragment: SAInputDetailsFragment, view: View) {
        fragment.activity?.finish()
    }

    private fun emptyAction() {}

    private fun finishActivityFromDialog(fragment: SAInputDetailsFragment, view: View) {
        fragment.activity?.finish()
    }

    private fun dismissView(view: View) {}

    private fun emptyDismiss() {}

    private companion object {
        private const val DECODE_KEY = -1850743532150379707L

        // Rebuilds a string from its encoded characters through reflectively resolved steps.
        fun decode(seed: Int, chars: CharArray): String {
            val holder = PairHolder()
            holder.seed = seed
            val length = chars.size
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                val position = holder.index
                val character = chars[holder.index]
                val value = try {
                    var method = MethodLookup.find(-80743950)
                    if (method == null) {
                        method = MethodLookup.load(
                            36 - Color.blue(0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (View.combineMeasuredStates(0, 0) + 36910).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf(Integer.TYPE, Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, character.code, holder, holder) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = value xor (DECODE_KEY xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodLookup.find(2115236661)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLookup.load(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 30,
                            Color.argb(0, 0, 0, 0) + 6,
                            View.resolveSize(0, 0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            holder.index = 0
            while (holder.index < chars.size) {
                result[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = MethodLookup.find(2115236661)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        method = MethodLookup.load(
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 29,
                            View.MeasureSpec.getMode(0) + 6,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
    }
}
