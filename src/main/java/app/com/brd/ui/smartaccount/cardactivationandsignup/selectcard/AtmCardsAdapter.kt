/*
 * Shows AtmCard items as ComponentAtmCardBinding rows. The owner submits lists, and Diff decides
 * which rows are inserted, removed or redrawn. Rows match by cardName and redraw when the card
 * compares unequal.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ComponentAtmCardBinding
import app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard.model.AtmCard

/** The debit cards to choose from, each with the name it will carry, its type and its scheme's logo. */
class AtmCardsAdapter : ListAdapter<AtmCard, AtmCardsAdapter.CardHolder>(Diff) {

    /**
     * The holder keeps the row's binding so binding a row needs no view lookups.
     */
    class CardHolder(val binding: ComponentAtmCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToRoot is false because RecyclerView adds the row to parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(ComponentAtmCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = getItem(position)
        holder.binding.cardHolderName.text = card.name
        holder.binding.cardType.text = card.cardName
        holder.binding.cardLogo.setImageResource(card.cardIcon)
    }

    private object Diff : DiffUtil.ItemCallback<AtmCard>() {
        /**
         * Identity is cardName, so two cards with the same cardName in one list are treated as the
         * same item.
         */
        override fun areItemsTheSame(oldItem: AtmCard, newItem: AtmCard) = oldItem.cardName == newItem.cardName
        /**
         * Contents are compared with AtmCard's equals.
         */
        override fun areContentsTheSame(oldItem: AtmCard, newItem: AtmCard) = oldItem == newItem
    }
}
