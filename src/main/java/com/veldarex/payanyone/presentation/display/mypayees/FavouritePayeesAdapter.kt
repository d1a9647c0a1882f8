/*
 * Shows payees as cards: the first slot is an add button, and every later slot shows the payee's
 * title-cased account name, bank title and name initials. ListAdapter compares submitted lists
 * with DiffCallBack, and onBindViewHolder passes each item to the holder's bind. bind sets which
 * views show by layout position, attaches the click callback and starts the entry animation
 * through buildInAnimation.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.payanyone.databinding.ItemFavPayeeBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import androidx.constraintlayout.widget.ConstraintLayout

class FavouritePayeesAdapter(
    private val onItemClick: (GnbPayAnyOne) -> Unit
) : ListAdapter<GnbPayAnyOne, FavouritePayeesAdapter.FavouritePayeesViewHolder>(DiffCallBack()) {

    /**
     * Must be set before binding for the entry animation to run; while it is null,
     * buildInAnimation does nothing.
     */
    var lifeCycle: Lifecycle? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouritePayeesViewHolder {
        return FavouritePayeesViewHolder(
            ItemFavPayeeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FavouritePayeesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Plays the CARD entry animation on the given view through an Animations object tied to
     * lifeCycle.
     */
    private fun buildInAnimation(
        view: View
    ) {
        lifeCycle?.let { Animations(it).inAnim(arrayListOf(AnimModel(view, ComponentAnimation.CARD))) }
    }

    /**
     * Two rows are the same payee when their userAccountId values match, and a row is rebound only
     * when == on the whole item reports a difference.
     */
    class DiffCallBack : DiffUtil.ItemCallback<GnbPayAnyOne>() {

        override fun areItemsTheSame(oldItem: GnbPayAnyOne, newItem: GnbPayAnyOne): Boolean {
            return oldItem.userAccountId == newItem.userAccountId
        }

        override fun areContentsTheSame(oldItem: GnbPayAnyOne, newItem: GnbPayAnyOne): Boolean {
            return oldItem == newItem
        }
    }

    inner class FavouritePayeesViewHolder(val binding: ItemFavPayeeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GnbPayAnyOne) {

            // Both branches set the visibility of every view because holders are recycled, so a
            // holder that showed the add button at slot 0 shows the details again when reused
            // further down.
            when (layoutPosition) {
                // The first slot shows the add button instead of payee details
                0 -> {
                    binding.nameOfPerson.gone()
                    binding.bankName.gone()
                    binding.nameInitials.gone()
                    binding.payeeImageView.gone()
                    binding.addImg.visible()
                }

                else -> {
                    binding.nameOfPerson.visible()
                    binding.bankName.visible()
                    binding.nameInitials.visible()
                    binding.payeeImageView.visible()
                    binding.addImg.gone()
                    binding.nameOfPerson.text = item.accountName.toTitleCase()
                    binding.bankName.text = item.bankTitle
                    binding.nameInitials.text = item.accountName.initials()
                }
            }
            // Set on every slot, including slot 0, so tapping the add button also passes the item
            // at position 0 to onItemClick.
            binding.root.setSingleClickListener { onItemClick(item) }
            buildInAnimation(binding.root)
        }
    }
}
