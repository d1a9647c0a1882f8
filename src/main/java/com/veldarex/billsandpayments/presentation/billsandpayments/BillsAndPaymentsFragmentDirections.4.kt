/*
 * Keeps navigation directions in a class that cannot be instantiated, with one private action that
 * carries a chosen bill and its bill data. The action's companion holds a byte table and a routine
 * that builds a string by walking that table.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup

class BillsAndPaymentsFragmentDirections private constructor() {

    /**
     * Being a data class, two actions are equal only when both the bill entry and the bill data
     * are equal.
     */
    private data class ActionBillsAndPaymentsFragmentToAddOneBillFragment(
        val bill: GetBillData.GnbBillList,
        val billData: GetBillData
    ) : NavDirections {

        companion object {
            private val encodedData: ByteArray? = byteArrayOf()

            // Builds a short string from the encoded byte table.
            private fun decodeName(count: Int, start: Byte, position: Short): String {
                val end = count * 3
                // Worked example: start 2 gives a first value of 74, and position 1 gives a first
                // table index of 6.
                var value = start * 4 + 66
                val data = encodedData
                var index = position * 2 + 4
                val result = ByteArray(1 - end)
                val last = 0 - end
                var current = 0
                if (data == null) {
                    value = last + -index
                    index++
                }
                // Each pass stores the running value as one byte, then subtracts the next table
                // byte from it.
                while (true) {
                    result[current] = value.toByte()
                    if (current == last) {
                        // The high-byte-zero String constructor turns each stored byte into one
                        // character.
                        return java.lang.String(result, 0).toString()
                    }
                    current++
                    value += -data!![index]
                    index++
                }
            }
        }
    }

}
