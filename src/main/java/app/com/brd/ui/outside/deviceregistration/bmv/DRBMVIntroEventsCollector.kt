/*
 * Reacts to view-model events from a device-registration verification step by changing the screen.
 * invoke dispatches on the event type. A success event starts sign-in. A login event logs out,
 * dismisses the loading dialog and navigates to a congratulation screen. The three remaining
 * events dismiss the loading dialog and show dialogs whose callbacks restart into BaseActivity,
 * re-run initBMV or open a second dialog. Some dialog text comes from decryptString, which
 * rebuilds characters through methods looked up at runtime. The companion counters are static, so
 * every instance and callback shares them.
 */
package app.com.brd.ui.outside.deviceregistration.bmv

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.ui.activities.BaseActivity
import app.reflect.CharPermuter
import reflect.MethodLookup
import com.veldarex.bmvbase.base.bmv.BMVBaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method

/**
 * Holds no UI of its own: every dialog, string, navigation and activity call goes through the
 * wrapped fragment, so it must be attached when events arrive.
 */
class DRBMVIntroEventsCollector(private val fragment: DRBMVIntroFragment) {

    companion object {
        private val encodedBytes = byteArrayOf()
        private val tableSize = 168

        // Counters that only feed the branch conditions below
        private var decodeStep = 0
        private var decodeBase = 1
        private var stepFlag = 0
        private var stepFlagAlt = 1
        /**
         * XORed with a fixed constant to seed CharPermuter.permute, and also passed unchanged as
         * the third argument to the per-character method.
         */
        private var decryptKey = -4214170372157084436L

        // Decodes the given chars and stores the resulting string in result[0]
        private fun decryptString(seed: Int, encoded: CharArray, result: Array<Any?>) {
            val permuter = CharPermuter()
            val cs = CharPermuter.permute(decryptKey xor 0xda446ec43d8e9a58u.toLong(), encoded, seed)

            permuter.pos = 4
            // Nothing in this loop body changes permuter.pos except possibly the second reflective
            // call, which receives permuter. The loop therefore ends only if that call advances
            // pos.
            while (permuter.pos < cs.size) {
                decodeStep = (decodeBase + 25) % 128
                permuter.offset = (permuter.pos - 4).toInt()
                val f = permuter.pos
                // Chars at indexes 0 to 3 act as a repeating key. For example, pos 5 is XORed with
                // cs[1], and pos 7 with cs[3].
                val l = (cs[permuter.pos.toInt()].code xor cs[(permuter.pos % 4).toInt()].code).toLong()
                val l2 = permuter.offset.toLong()
                val l3 = decryptKey
                val charValue = try {
                    // If no method is registered under this id, one is resolved from the
                    // platform-derived values built below. It is then invoked statically with
                    // three longs and must return a Char.
                    var method = MethodLookup.find(-212998403)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val first = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 106
                        val second = KeyEvent.getDeadChar(0, 0) + 6
                        val c = ((android.os.Process.myTid() shr 22) + 53785).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(
                            first, second, c, 1294041955, false,
                            decodeString(b, b1.toInt(), (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, l, l2, l3) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException that reflection adds, so callers see
                    // the exception the target method threw.
                    throw e.cause ?: e
                }
                cs[f.toInt()] = charValue
                try {
                    // This second lookup resolves a method taking two Objects, invoked with the
                    // same permuter for both arguments once per character.
                    var method = MethodLookup.find(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.MeasureSpec.getMode(0) + 60,
                            (ViewConfiguration.getTapTimeout() shr 16) + 6,
                            (TextUtils.indexOf("", "", 0, 0) + 43249).toChar(), -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Drops the four key chars. A 10-char array, for example, yields a 6-char string.
            val s = String(cs, 4, cs.size - 4)
            decodeStep = (decodeBase + 79) % 128
            if (decodeStep % 2 != 0) {
                null!!.hashCode()
            }
            result[0] = s
        }

        private fun decodeString(base: Byte, sizeFactor: Int, start: Short): String {
            var value = base * 4 + 67
            var index = start + 4
            val bs = encodedBytes
            val length = 1 - sizeFactor * 3
            val bArray = ByteArray(length)
            var bp = 0
            if (bs == null) {
                bp = 0
                value = index + length
            }
            while (true) {
                index++
                bArray[bp] = value.toByte()
                if (++bp == length) {
                    // This constructor takes a high byte, here 0, so each byte becomes one char.
                    val encoded = java.lang.String(bArray, 0)
                    return encoded as String
                }
                value += bs[index]
            }
        }
    }

    /**
     * The operator lets a coroutine collector call the instance like a function. Because when is
     * used as a statement, any event type not listed here is ignored.
     */
    suspend operator fun invoke(event: BMVBaseViewModel.Events) {
        when (event) {
            is BMVBaseViewModel.Events.OnBMVSuccess -> {
                // Only asks the view model to sign in. The screen does not change for this event.
                fragment.getViewModel.callMobSignIn()
                stepFlag = (stepFlagAlt + 117) % 128
                val step2 = stepFlag % 2
            }

            is BMVBaseViewModel.Events.OnLoginSuccess -> {
                stepFlag = (stepFlagAlt + 117) % 128
                // Logs out before any dialog or navigation work, so that step runs even if no
                // loading dialog exists.
                fragment.logout()
                // The loading dialog is nullable. When it is null, the dismiss is skipped and
                // navigation still happens.
                fragment.bmvLoadingDialog?.run {
                    stepFlagAlt = (stepFlag + 23) % 128
                    if (stepFlagAlt % 2 == 0) {
                        dismiss()
                        (22 / 0)
                    } else {
                        dismiss()
                    }
                }
                val action =
                    DRBMVIntroFragmentDirections.actionDrBMVIntroFragmentToDrCongratulationFragment()
                // Navigates from this fragment's NavController using the generated direction to
                // the congratulation screen.
                fragment.findNavController().navigate(action)
            }

            is BMVBaseViewModel.Events.ShowPendingVerificationDialog -> {
                // Closes the loading dialog first so it does not stay under the result dialog.
                fragment.bmvLoadingDialog?.dismiss()
                // Shown on the child fragment manager, so the dialog is tied to this fragment.
                // Both the Done click and the dismiss end in an activity restart.
                DialogBox.ok(
                    event.msg,
                    title = fragment.getString(R.string.pending_verification),
                    buttonText = fragment.getString(R.string.done),
                    onClick = { view ->
                        stepFlagAlt = (stepFlag + 53) % 128
                        if (stepFlagAlt % 2 == 0) {
                            onDoneSuccess(fragment, view)
                            throw NullPointerException()
                        }
                        onDoneSuccess(fragment, view)
                    },
                    onDismiss = {
                        stepFlag = (stepFlagAlt + 57) % 128
                        onSuccessAlt(fragment)
                        stepFlagAlt = (stepFlag + 35) % 128
                        val step3 = stepFlagAlt % 2
                    }
                ).show(fragment.childFragmentManager)
            }

            is BMVBaseViewModel.Events.ShowVerificationUnsuccessfulDialog -> {
                fragment.bmvLoadingDialog?.dismiss()
                val result = arrayOfNulls<Any>(1)
                // The seed is derived from the maximum drawing cache size shifted right 24 bits.
                // The decoded text is passed as the second positional argument to DialogBox.ok.
                decryptString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), result)
                DialogBox.ok(
                    event.msg,
                    (result[0] as String).intern(),
                    title = fragment.getString(R.string.verification_unsuccessful),
                    buttonText = fragment.getString(R.string.done),
                    onClick = { view ->
                        stepFlagAlt = (stepFlag + 3) % 128
                        onDoneUnsuccessful(fragment, view)
                        stepFlagAlt = (stepFlag + 69) % 128
                        val step3 = stepFlagAlt % 2
                    },
                    onDismiss = {
                        stepFlagAlt = (stepFlag + 91) % 128
                        if (stepFlagAlt % 2 == 0) {
                            onTryAgainDismiss(fragment)
                            throw NullPointerException()
                        }
                        onTryAgainDismiss(fragment)
                    }
                ).show(fragment.childFragmentManager)
                stepFlagAlt = (stepFlag + 79) % 128
                if (stepFlagAlt % 2 == 0) {
                    (4 / 3)
                }
            }

            is BMVBaseViewModel.Events.ShowTryAgainDialog -> {
                fragment.bmvLoadingDialog?.dismiss()
                val result = arrayOfNulls<Any>(1)
                decryptString(-1 - MotionEvent.axisFromString(""), charArrayOf(), result)
                // Takes three callbacks in order: the first opens the visit-branch dialog, the
                // second re-runs initBMV, and the third only updates the shared counters.
                DialogBox.okCancel(
                    (result[0] as String).intern(),
                    fragment.getString(R.string.verification_unsuccessful),
                    fragment.getString(R.string.verify_at_branch),
                    fragment.getString(R.string.try_again),
                    event.msg,
                    {
                        // requireView throws IllegalStateException if the fragment's view is
                        // already gone when the button is pressed.
                        val view = fragment.requireView()
                        stepFlag = (stepFlagAlt + 93) % 128
                        showVisitBranchSheet(fragment, view)
                        stepFlagAlt = (stepFlag + 87) % 128
                        if (stepFlagAlt % 2 == 0) {
                            null!!.hashCode()
                        }
                    },
                    {
                        val view = fragment.requireView()
                        stepFlagAlt = (stepFlag + 97) % 128
                        val step2 = stepFlagAlt % 2
                        initBmvFromView(fragment, view)
                        if (step2 == 0) {
                            (16 / 0)
                        }
                    },
                    {
                        stepFlag = (stepFlagAlt + 117) % 128
                        onCancelNoop()
                        stepFlag = (stepFlagAlt + 93) % 128
                        val step3 = stepFlag % 2
                    }
                ).show(fragment.childFragmentManager)
            }
        }
    }

    /**
     * Both branches do the same thing: finish the host activity and, in the same call, start
     * BaseActivity with that activity as context. The view parameter is not used.
     */
    private fun onDoneSuccess(fragment: DRBMVIntroFragment, view: View) {
        stepFlagAlt = (stepFlag + 15) % 128
        if (stepFlagAlt % 2 == 0) {
            fragment.requireActivity().finish().also { BaseActivity.start(fragment.requireActivity()) }
        } else {
            fragment.requireActivity().finish().also { BaseActivity.start(fragment.requireActivity()) }
        }
        stepFlagAlt = (stepFlag + 61) % 128
    }

    /**
     * Same restart as onDoneSuccess, reached from the pending dialog's dismiss path instead of its
     * button.
     */
    private fun onSuccessAlt(fragment: DRBMVIntroFragment) {
        stepFlagAlt = (stepFlag + 85) % 128
        if (stepFlagAlt % 2 == 0) {
            fragment.requireActivity().finish().also { BaseActivity.start(fragment.requireActivity()) }
        } else {
            fragment.requireActivity().finish().also { BaseActivity.start(fragment.requireActivity()) }
        }
    }

    /**
     * Restarts into BaseActivity when the unsuccessful dialog is dismissed.
     */
    private fun onTryAgainDismiss(fragment: DRBMVIntroFragment) {
        stepFlagAlt = (stepFlag + 19) % 128
        fragment.requireActivity().finish().also { BaseActivity.start(fragment.requireActivity()) }
        stepFlag = (stepFlagAlt + 45) % 128
        if (stepFlag % 2 != 0) {
            null!!.hashCode()
        }
    }

    /**
     * Also restarts into BaseActivity, via the unsuccessful dialog's Done button.
     */
    private fun onDoneUnsuccessful(fragment: DRBMVIntroFragment, view: View) {
        stepFlag = (stepFlagAlt + 95) % 128
        if (stepFlag % 2 != 0) {
            fragment.requireActivity().finish().also { BaseActivity.start(fragment.requireActivity()) }
        } else {
            fragment.requireActivity().finish().also { BaseActivity.start(fragment.requireActivity()) }
        }
        stepFlag = (stepFlagAlt + 27) % 128
    }

    /**
     * Re-runs the verification setup through the fragment's initBMV. The view argument is ignored.
     */
    private fun initBmvFromView(fragment: DRBMVIntroFragment, view: View) {
        stepFlagAlt = (stepFlag + 25) % 128
        fragment.initBMV()
        stepFlag = (stepFlagAlt + 47) % 128
    }

    /**
     * Opens a second pending-verification dialog, using the fragment's branch-visit string as the
     * message and decoded text as the second argument. Its Done button restarts the activity,
     * while its dismiss path only updates the counters.
     */
    private fun showVisitBranchSheet(fragment: DRBMVIntroFragment, view: View) {
        val result = arrayOfNulls<Any>(1)
        decryptString(TextUtils.getCapsMode("", 0, 0), charArrayOf(), result)
        DialogBox.ok(
            fragment.getString(R.string.please_visit_nearest_ubl_branch),
            (result[0] as String).intern(),
            title = fragment.getString(R.string.pending_verification),
            buttonText = fragment.getString(R.string.done),
            onClick = { v ->
                stepFlag = (stepFlagAlt + 85) % 128
                val step2 = stepFlag % 2
                onVisitBranchDone(fragment, v)
                if (step2 != 0) {
                    (98 / 0)
                }
            },
            onDismiss = {
                stepFlag = (stepFlagAlt + 123) % 128
                val step2 = stepFlag % 2
                onVisitBranchCancel()
                if (step2 != 0) {
                    (92 / 0)
                }
            }
        ).show(fragment.childFragmentManager)
        stepFlag = (stepFlagAlt + 101) % 128
    }

    /**
     * Takes no action apart from counter updates, so the cancel choice on the try-again dialog
     * just lets the dialog close.
     */
    private fun onCancelNoop() {
        stepFlagAlt = (stepFlag + 53) % 128
        stepFlagAlt = (stepFlag + 111) % 128
        if (stepFlagAlt % 2 == 0) {
            (66 / 0)
        }
    }

    /**
     * Restarts into BaseActivity after Done is pressed on the visit-branch dialog.
     */
    private fun onVisitBranchDone(fragment: DRBMVIntroFragment, view: View) {
        stepFlagAlt = (stepFlag + 95) % 128
        if (stepFlagAlt % 2 == 0) {
            fragment.requireActivity().finish().also { BaseActivity.start(fragment.requireActivity()) }
        } else {
            fragment.requireActivity().finish().also { BaseActivity.start(fragment.requireActivity()) }
        }
    }

    /**
     * Makes no UI or navigation change when the visit-branch dialog is dismissed.
     */
    private fun onVisitBranchCancel() {
        stepFlagAlt = (stepFlag + 113) % 128
        if (stepFlagAlt % 2 == 0) {
            null!!.hashCode()
        }
        stepFlagAlt = (stepFlag + 9) % 128
        if (stepFlagAlt % 2 == 0) {
            (71 / 0)
        }
    }

}
