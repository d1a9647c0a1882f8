/*
 * Shows exchange rates in a RecyclerView list, where DiffCallBack diffs each submitted list and
 * each row holder is rebound with one rate's texts and image. Tapping a row passes that rate to
 * the caller's onClick.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangerate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.data.models.paymentsmodels.ExchangeRate
import app.com.brd.data.models.paymentsmodels.getCurrencyImage
import app.com.brd.databinding.CurrencyExchangeDisplayBinding
import com.veldarex.shared.extensions.setSingleClickListener

class CurrencyExchangeAdapter(

    private val onClick: (ExchangeRate) -> Unit
) :
    ListAdapter<ExchangeRate, CurrencyExchangeAdapter.ItemViewHolder>(DiffCallBack()) {


    inner class ItemViewHolder(
        val binding: CurrencyExchangeDisplayBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: ExchangeRate) {
            binding.apply {
                // Null texts become empty strings, so a recycled row never keeps the previous
                // rate's text.
                binding.currencyName.text = item.currencyDescription ?: ""
                binding.buyRate.text = item.buyRate ?: ""
                sellRate.text = item.sellRate ?: ""
                binding.payeeImageView.setImageResource(item.currencyCode.getCurrencyImage())
                // The listener is reset on every bind, so after recycling it passes the row's
                // current rate.
                root.setSingleClickListener { onClick(item) }
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<ExchangeRate>() {
        /**
         * Rows are matched by currencyCode alone: if the same code arrives with a changed buyRate,
         * the row is kept and rebound because areContentsTheSame returns false.
         */
        override fun areItemsTheSame(oldItem: ExchangeRate, newItem: ExchangeRate): Boolean =
            (oldItem.currencyCode == newItem.currencyCode)

        override fun areContentsTheSame(oldItem: ExchangeRate, newItem: ExchangeRate): Boolean =
            oldItem == newItem

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = CurrencyExchangeDisplayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
