/*
 * Shows payees in a RecyclerView, where each dummy entry becomes a header row holding a horizontal
 * list of favourite payees and every other entry becomes a payee row. The parent ListAdapter takes
 * the full list through submitList, while favourites arrive separately through updateFavoriteRv
 * and are stored in favList. Row and star taps go to the three constructor callbacks.
 */
package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.databinding.LayoutFavPayeesBinding
import app.com.brd.databinding.RMobileTopUpBinding
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.setTint
import com.veldarex.shared.extensions.toTitleCase

class ListOfPayeesAdapter(
    private val onItemClick: (GnbPayAnyOne) -> Unit,
    private val onFavClicked: (GnbPayAnyOne) -> Unit,
    private val onFavItemClick: (GnbPayAnyOne) -> Unit,
) : ListAdapter<GnbPayAnyOne, RecyclerView.ViewHolder>(DiffCallBack()) {

    /**
     * Kept apart from currentList, replaced wholesale by updateFavoriteRv and read each time a
     * header row binds.
     */
    private var favList: List<GnbPayAnyOne> = emptyList()

    companion object {
        const val VIEW_TYPE_FAV = 0
        const val VIEW_TYPE_ITEM = 1
    }

    fun updateFavoriteRv(list: List<GnbPayAnyOne>) {
        favList = list
        // Only position 0 is refreshed, so new favourites appear only when the dummy entry sits
        // first.
        notifyItemChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_FAV) {
            val binding = LayoutFavPayeesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FavoriteViewHolder(binding)
        }
        val binding = RMobileTopUpBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // The layout is chosen by the item's isDummy flag, not its position, so any dummy entry
        // renders as the favourites strip.
        return if (!getItem(position).isDummy) VIEW_TYPE_ITEM else VIEW_TYPE_FAV

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FavoriteViewHolder) {
            // The header row ignores its own item and shows favList instead.
            holder.bind(favList, onFavItemClick)
        } else if (holder is ItemViewHolder) {
            val item = getItem(position)
            holder.bind(item, position)
        }
    }

    inner class FavoriteViewHolder(val binding: LayoutFavPayeesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var favoriteAdapter: FavouritePayeesAdapter? = null
        fun bind(list: List<GnbPayAnyOne>, onClick: (GnbPayAnyOne) -> Unit) {
            // A new inner adapter and layout manager are created on every bind, so each re-bind
            // rebuilds the horizontal list from the given list.
            favoriteAdapter = FavouritePayeesAdapter(onClick)
            binding.recyclerviewFavouritePayees.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerviewFavouritePayees.adapter = favoriteAdapter
            favoriteAdapter?.submitList(list)
        }
    }

    inner class ItemViewHolder(val binding: RMobileTopUpBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GnbPayAnyOne, position: Int) {
            // The header text is shown only on the first non-dummy row
            val isDummy = currentList[0].isDummy
            // Example: with [dummy, A, B], A at position 1 shows the header text; with [A, B], A
            // at position 0 shows it; every later row hides it.
            if (position == 1 && isDummy)
                binding.peopleText.visibility = View.VISIBLE
            else if (position ==0 ) {
                if (!isDummy)
                    binding.peopleText.visibility = View.VISIBLE
                else binding.peopleText.visibility = View.GONE
            } else
                binding.peopleText.visibility = View.GONE

            if (item.isFavorite) {
                binding.imageView2.invisible()
                binding.ivStar.visibility = View.VISIBLE
                // isFavourite is a string parsed as a number, so "1" or "1.0" gives the
                // Quaternary_04 tint, while null, other numbers or non-numeric text give greyish.
                if (item.isFavourite?.toDoubleOrNull() == 1.0)
                    binding.ivStar.setTint(R.color.Quaternary_04)
                else
                    binding.ivStar.setTint(R.color.greyish)
            } else {
                binding.imageView2.visibility = View.VISIBLE
                binding.ivStar.visibility = View.GONE
            }
            binding.nameOfPerson.text = item.accountName.toTitleCase()
            binding.accountNumber.text = item.accountNo
            binding.bankName.text = item.bankTitle
            binding.nameInitials.text = item.accountName.initials()
            // On a favourite row, both the row and the star call onFavClicked; other rows call
            // onItemClick on tap.
            binding.root.setSingleClickListener {
                if (item.isFavorite)
                    onFavClicked(item)
                else
                    onItemClick(item)
            }
            binding.ivStar.setSingleClickListener {
                onFavClicked(item)
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<GnbPayAnyOne>() {
        override fun areItemsTheSame(oldItem: GnbPayAnyOne, newItem: GnbPayAnyOne): Boolean {
            // Rows match by userAccountId; areContentsTheSame uses equals, so a change to any
            // compared field re-binds the row.
            return oldItem.userAccountId == newItem.userAccountId
        }

        override fun areContentsTheSame(oldItem: GnbPayAnyOne, newItem: GnbPayAnyOne): Boolean {
            return oldItem == newItem
        }
    }
}
