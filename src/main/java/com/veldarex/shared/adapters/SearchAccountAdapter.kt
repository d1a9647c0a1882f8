/*
 * Shows AccountInfo rows in a RecyclerView, each with a title-cased name, an account number and,
 * when the flags allow, a currency and a formatted balance. A tapped row is passed to onClick. The
 * four constructor flags are fixed for the adapter's life and are read in bindData to decide which
 * views are visible and which currency field is used. DiffCallBack matches rows by
 * registeredAccountId and compares their contents with AccountInfo's equals, so submitting a new
 * list rebinds only the rows that changed.
 */
package com.veldarex.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.databinding.ItemSelectAccountListBinding
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible

class SearchAccountAdapter(val hasRdaAccounts:Boolean=false,val hideAmount:Boolean=false, val showCcy: Boolean = false,val isFCYAccount:Boolean=false,private val onClick:(AccountInfo)->Unit) : ListAdapter<AccountInfo, SearchAccountAdapter.MyViewHolder>(DiffCallBack())  {
    inner class MyViewHolder(val binding: ItemSelectAccountListBinding):RecyclerView.ViewHolder(binding.root){
        fun bindData(item: AccountInfo)=with(binding){
            textAccountName.text=item.accountName.toTitleCase().justName()
            textAccountNumber.text=item.accountNo
            // An empty balance or hideAmount hides the currency and the amount together. The else
            // branch must set both views visible again, because a recycled holder may still have
            // them gone from an earlier row.
            if(item.balance.isEmpty() || hideAmount){
                textCcy.gone()
                textAmount.gone()
            }else{
                textCcy.visible()
                textAmount.visible()
                // Either the RDA flag or the FCY flag selects unformattedCurrency; with both false
                // the row shows currency.
                textCcy.text= if(hasRdaAccounts || isFCYAccount) {item.unformattedCurrency} else {item.currency}
                textAmount.text=item.balance.formatAmount()
            }
            // This check runs after the branch above, so it overrides it. With showCcy set, the
            // currency always shows and the amount is always hidden, even for an empty balance or
            // when hideAmount is true.
            if (showCcy) {
                textCcy.text= if(hasRdaAccounts || isFCYAccount) {item.unformattedCurrency} else {item.currency}
                textCcy.visible()
                textAmount.gone()
            }
            // The listener is set again on every bind, so a tap reports the item now bound to this
            // recycled holder.
            root.setSingleClickListener{onClick(item)}
        }
    }

    class DiffCallBack: DiffUtil.ItemCallback<AccountInfo>() {
        override fun areItemsTheSame(oldItem: AccountInfo, newItem: AccountInfo): Boolean {
            return oldItem.registeredAccountId == newItem.registeredAccountId
        }

        override fun areContentsTheSame(oldItem: AccountInfo, newItem: AccountInfo): Boolean {
            return oldItem == newItem
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemSelectAccountListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }
}
