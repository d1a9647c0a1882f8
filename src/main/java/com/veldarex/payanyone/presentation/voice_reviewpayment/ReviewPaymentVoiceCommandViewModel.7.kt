/*
 * Picks one of two decoded strings, depending on whether the pay model reports Raast down, and
 * passes it to payAccount; payToAccount instead launches payAccount in the view-model scope. The
 * companion counters are shared by all instances and are rewritten modulo 128 along these paths.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.widget.ExpandableListView
import android.view.ViewConfiguration
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

// Review-payment voice commands: resending the OTP and starting a payment to an account.
// Declared elsewhere in the class:
//   private fun decodeString(i: Int, ints: IntArray, objs: Array<Any?>)
//   fun payAccount(p0: String): Job
class ReviewPaymentVoiceCommandViewModel : BaseViewModel() {
    /**
     * This is lateinit, so onResendOtp throws if it runs before this is assigned.
     */
    private lateinit var payAnyoneModel: PayAnyonePayModel

    companion object {
        private var lookupKeys: IntArray? = null
        private var frameState: Int = 0
        private var frameStateAlt: Int = 0
        private var branchCounterA: Int = 0
        private var branchCounterB: Int = 0
    }

    fun onResendOtp() {
        var payAcc = if (payAnyoneModel.isRaastDown()) {
            // With frameStateAlt at 0, counter is 65 and frameState becomes 65, so the odd branch
            // runs. getPackedPositionType(0L) is 0, so both branches give mode 1.
            val counter = frameStateAlt + 65
            frameState = counter % 128
            val mode = if (counter % 2 == 0) {
                1 shl ExpandableListView.getPackedPositionType(0L)
            } else {
                1 - ExpandableListView.getPackedPositionType(0L)
            }
            val objs = arrayOfNulls<Any>(1)
            decodeString(mode, intArrayOf(-1508047691, -1130990930), objs)
            (objs[0] as String).intern().also { frameStateAlt = (frameState + 19) % 128 }
        } else {
            val objs = arrayOfNulls<Any>(1)
            // For any double-tap timeout below 65536, the shift gives 0, so the mode is 1.
            decodeString(1 - (ViewConfiguration.getDoubleTapTimeout() shr 16), intArrayOf(-253389481, -987834699), objs)
            (objs[0] as String).intern()
        }
        payAccount(payAcc)
    }

    fun payToAccount(payAcc: String = ""): Job {
        // frameState changes once the coroutine is launched, not when payAccount finishes.
        return vmScopeLaunch { payAccount(payAcc) }
            .also { frameState = (frameStateAlt + 109) % 128 }
    }
}
