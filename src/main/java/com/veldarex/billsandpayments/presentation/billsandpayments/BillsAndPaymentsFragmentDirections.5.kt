/*
 * Declares a NavDirections action that leads from the bills-and-payments screen to the pay-online
 * screen. It carries one bill entry, the full bill data and a dialog string with its action id,
 * while a companion object holds byte, char and counter state that every instance shares.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.MethodLookup

class BillsAndPaymentsFragmentDirections {

    /**
     * Navigation reads actionId from this object to choose the destination, and the three payload
     * fields are read-only once set.
     */
    internal class ActionBillsAndPaymentsFragmentToPayOnlineFragment : NavDirections {
        private val bill: GetBillData.GnbBillList
        private val billData: GetBillData
        private val dialogData: String
        override val actionId: Int

        /**
         * Companion fields belong to the class rather than to an instance, so every action object
         * sees the same counters and tables.
         */
        companion object {
            private val nameTable = byteArrayOf()
            private val nameSeed = 131
            private var loopState = 0
            private var loopCounter = 1
            private var callCounter = 0
            private var callState = 1
            private var cipherTable = charArrayOf()
            private var firstKeyChar = '\u73db'
            private var secondKeyChar = '\u6dbe'
            private var thirdKeyChar = '\u9428'
            private var fourthKeyChar = '\u2070'
        }
    }
}
