package app.com.brd.data.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.data.models.creditcardpinchangemodels.GetCreditCardList
import app.com.brd.databinding.RDisplayCardBinding
import app.com.brd.utils.extensions.isActive
import app.com.brd.utils.extensions.isTempBlocked
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visible

/**
 * The cards of the display screen: debit (ATM) cards, credit cards and the Wiz account. An ATM card that is neither
 * active nor blocked shows "activate"; an active card shows lock, a blocked one unlock.
 */
class ATMCardsAdapter(
    private val onCardClicked: (Any) -> Unit,
    private val onActivateCardClicked: (Any) -> Unit,
    private val onLockUnlockClicked: (Any) -> Unit
) : ListAdapter<Any, ATMCardsAdapter.CardViewHolder>(DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(RDisplayCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class CardViewHolder(private val binding: RDisplayCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(card: Any) = with(binding) {
            llActivate.gone()
            lock.gone()
            unlock.gone()
            when (card) {
                is ATMCard.Card -> {
                    cardHolderName.text = card.customerName
                    cardNumber.text = card.cardNo
                    cardType.text = card.type
                    when {
                        card.isActive() -> lock.visible()
                        card.isTempBlocked() -> unlock.visible()
                        else -> llActivate.visible()
                    }
                }
                is GetCreditCardList.GnbCreditCardList -> {
                    cardHolderName.text = card.custName
                    cardNumber.text = card.cardNumber
                    cardType.text = card.cardType
                }
                is AccountInfo -> {
                    cardHolderName.text = card.descr
                    cardNumber.text = card.accountNo
                    cardType.text = card.accountTypeDesc
                }
            }
            root.setSingleClickListener { onCardClicked(card) }
            btnAction.setSingleClickListener { onActivateCardClicked(card) }
            lock.setSingleClickListener { onLockUnlockClicked(card) }
            unlock.setSingleClickListener { onLockUnlockClicked(card) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
