/*
 * Shows saved bills in a RecyclerView, one row per GetBill.GNBBill. Each row shows the title-cased
 * nickname, consumer number and company name, picks an icon from billType, and passes taps to
 * onItemClick. When a new list is submitted, DiffCallBack matches rows by billId and rebinds a row
 * only when its bill is not equal to the old one.
 */
package com.veldarex.billsandpayments.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.RMobileIspUblBinding
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.utils.schedulepayment.BillType

class MobileISPUBLBillsAdapter(private val onItemClick: (GetBill.GNBBill) -> Unit) :
    ListAdapter<GetBill.GNBBill, MobileISPUBLBillsAdapter.BillsViewHolder>(DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillsViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = RMobileIspUblBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BillsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BillsViewHolder, position: Int) {
        val current = getItem(position)!!
        holder.bind(current)
    }

    inner class BillsViewHolder(val binding: RMobileIspUblBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bill: GetBill.GNBBill) {
            with(binding) {
                // nick must be non-null here, or bind throws a NullPointerException.
                nameOfPerson.text = bill.nick!!.toTitleCase()
                accountNumber.text = bill.consumerNo
                bankName.text = bill.companyName
                // Only these four bill types set an image; for any other type the ImageView keeps
                // whatever it already shows.
                when (bill.billType) {
                    BillType.MOBILE_BILL -> binding.billImageView.setImageResource(
                        R.drawable.ic_icon_mobile_postpaid_bill
                    )
                    BillType.ISP_BILL -> binding.billImageView.setImageResource(R.drawable.ic_icon_isp_bill)
                    BillType.UBL_BILL -> binding.billImageView.setImageResource(R.drawable.ic_icon_menu_ubl_bills)
                    BillType.CREDIT_CARD-> binding.billImageView.setImageResource(R.drawable.ic_icon_credit_card_bill)
                    else -> {}
                }

                // The listener is set again on each bind, so a tap always delivers the bill
                // currently bound to this row.
                root.setSingleClickListener {
                    onItemClick(bill)
                }
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<GetBill.GNBBill>() {
        /**
         * Two bills with the same billId count as one row, so an edited bill is updated in place
         * rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: GetBill.GNBBill, newItem: GetBill.GNBBill): Boolean =
            oldItem.billId == newItem.billId

        /**
         * Uses GNBBill's equals, so any difference it detects causes the row to rebind.
         */
        override fun areContentsTheSame(oldItem: GetBill.GNBBill, newItem: GetBill.GNBBill): Boolean =
            oldItem == newItem
    }
}
