/*
 * Lists outward remittance payees. ListAdapter diffs each submitted list with DiffCallBack off the
 * main thread, and onBindViewHolder fills the shared payee row. A tap hands that row's Payee to
 * onItemClick.
 */
package app.com.brd.ui.payment.oftt.remittancepayees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.data.models.paymentsmodels.GetRemittancePayees
import app.com.brd.databinding.PaymentMobilePayeeItemBinding
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener

/** The outward remittance payees (name, account, bank) in the payee row the other payee lists use; a tap opens the payee. */
class RemittancePayeesAdapter(private val onItemClick: (GetRemittancePayees.Payee) -> Unit) :
    ListAdapter<GetRemittancePayees.Payee, RemittancePayeesAdapter.ViewHolder>(DiffCallBack()) {

    private var lifeCycle: Lifecycle? = null

    fun setLifeCycle(lifecycle: Lifecycle?) {
        lifeCycle = lifecycle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(PaymentMobilePayeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: PaymentMobilePayeeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // The row shows the name, initials taken from the same name, the account number and the
        // bank. The click listener is reset on each bind, so a recycled row reports its current
        // payee.
        fun bind(payee: GetRemittancePayees.Payee) = with(binding) {
            nameOfPerson.text = payee.payeeName
            nameInitials.text = payee.payeeName.initials()
            accountNumber.text = payee.payeeAccountNo
            bankName.text = payee.bankName
            rootLayout.setSingleClickListener { onItemClick(payee) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<GetRemittancePayees.Payee>() {
        /**
         * Rows are matched by payeeId, so an edited payee with the same id is updated in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: GetRemittancePayees.Payee, newItem: GetRemittancePayees.Payee) =
            oldItem.payeeId == newItem.payeeId

        /**
         * Compared with ==, so any change that equality sees re-binds the row.
         */
        override fun areContentsTheSame(oldItem: GetRemittancePayees.Payee, newItem: GetRemittancePayees.Payee) =
            oldItem == newItem
    }
}
