/*
 * Provides navigation directions from the bills and payments screen. A nested NavDirections type
 * pairs the chosen bill with its full bill data and a fixed destination action id.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.utils.schedulepayment.BillType
import decoder.DecoderState
import decoder.MethodCache
import java.io.Serializable
import java.lang.reflect.Method

@Suppress("UNCHECKED_CAST")
class BillsAndPaymentsFragmentDirections private constructor() {

    /**
     * Both the selected bill entry and the GetBillData it belongs to are required and non-null.
     */
    internal class ActionBillsAndPaymentsFragmentToAddOneBillFragment(
        private val bill: GetBillData.GnbBillList,
        private val billData: GetBillData
    ) : NavDirections {

        /**
         * Every instance uses the same action resource, which leads to the add-one-bill screen.
         */
        private val actionIdValue: Int = R.id.action_billsAndPaymentsFragment_to_addOneBillFragment

        /**
         * All instances share these fields, and the var fields change without synchronization.
         */
        private companion object {
            private val nameBytes = byteArrayOf()
            private val nameSeed: Int = 142
            private var decodeCounter = 0
            private var decodeStep = 1
            private var flowCounter = 0
            private var flowState = 1
            private var decodeKey = 1172929412208612784L
            private var charOffset = -1873447299
            private var keyChar = '\u767d'
        }
    }
}
