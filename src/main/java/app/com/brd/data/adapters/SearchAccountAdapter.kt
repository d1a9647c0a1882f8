/*
 * Shows AccountInfo rows in a RecyclerView with name, number and, depending on the constructor
 * flags, currency and amount, and calls onClick with the row's account when the row is tapped. The
 * flags pick both which views are visible and which currency and balance fields fill them. Lists
 * given to submitList are diffed through DiffCallBack.
 */
package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemSelectAccountListBinding
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible

class SearchAccountAdapter(
    val hasRdaAccounts: Boolean = false,
    val hideAmount: Boolean = false,
    val showCcyOnly: Boolean = false,
    private val isCurrencyExchangeModule: Boolean = false,
    private val onClick: (AccountInfo) -> Unit
) : ListAdapter<AccountInfo, SearchAccountAdapter.MyViewHolder>(DiffCallBack()) {

    inner class MyViewHolder(val binding: ItemSelectAccountListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: AccountInfo) = with(binding) {
            textAccountName.text = data.accountName.toTitleCase().justName()
            textAccountNumber.text = data.accountNo

            // The labelled return@run skips the gone() calls below when a balance is shown, so the
            // two views are hidden only when the balance is empty or hideAmount is set.
            run {
                if (data.balance.isNotEmpty() && !hideAmount) {
                    textCcy.visible()
                    textAmount.visible()
                    // unformattedCurrency is used when hasRdaAccounts is true or in the currency
                    // exchange module; currency is used only when both are false.
                    textCcy.text =
                        if (hasRdaAccounts) data.unformattedCurrency else if (!isCurrencyExchangeModule) data.currency else data.unformattedCurrency

                    // Visibility still depends on balance being non-empty, even when
                    // availableBalance is the value displayed.
                    textAmount.text =
                        if (!isCurrencyExchangeModule) data.balance.formatAmount() else data.availableBalance.formatAmount()
                    return@run
                }
                // No balance to show, or amounts are hidden
                textCcy.gone()
                textAmount.gone()
            }

            // Runs after the block above and overrides it: the currency is shown even with an
            // empty balance or hideAmount set, and the amount is always hidden.
            if (showCcyOnly) {
                textCcy.text =
                    if (hasRdaAccounts) data.unformattedCurrency else if (!isCurrencyExchangeModule) data.currency else data.unformattedCurrency
                textCcy.visible()
                textAmount.gone()
            }

            // The listener is set again on each bind so a reused holder reports its current
            // account, not one from an earlier bind.
            root.setSingleClickListener {
                onClick(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemSelectAccountListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        getItem(position).let {
            holder.bindData(it)
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<AccountInfo>() {
        override fun areItemsTheSame(oldItem: AccountInfo, newItem: AccountInfo): Boolean {
            // Rows count as the same item when their registeredAccountId matches;
            // areContentsTheSame then uses equals to decide whether a rebind is needed.
            return oldItem.registeredAccountId == newItem.registeredAccountId
        }

        override fun areContentsTheSame(oldItem: AccountInfo, newItem: AccountInfo): Boolean {
            return oldItem == newItem
        }
    }
}
