/*
 * Lists payees in one RecyclerView where the dummy entry, outside search mode, becomes a
 * horizontal row of favourites hosted by a nested FavouritePayeesAdapter. getItemViewType picks
 * the kind of row, onCreateViewHolder inflates the matching binding, and onBindViewHolder either
 * fills the favourites row with the favourites filtered from currentList or binds a single payee.
 * Each submitted list reaches onCurrentListChanged, which forwards the favourites to the nested
 * adapter and refreshes the top rows. isSearchMode is shared state read during view-type selection
 * and binding, so a change takes effect on the next rebind.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.payanyone.databinding.ItemPayeeListBinding
import com.veldarex.payanyone.databinding.PaLayoutFavPayeesBinding
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible

class MyPayeesAdapter(
    private val onItemClick: (GnbPayAnyOne) -> Unit,
    private val onFavItemClick: (GnbPayAnyOne) -> Unit
) : ListAdapter<GnbPayAnyOne, RecyclerView.ViewHolder>(DiffCallBack()) {

    /**
     * Holds the nested adapter created by the most recent FavoriteViewHolder bind. It stays null
     * until that row has been bound, and until then onCurrentListChanged forwards nothing to it.
     */
    private var favoriteAdapter : FavouritePayeesAdapter? = null
    var isSearchMode: Boolean = false


    companion object {
        const val VIEW_TYPE_FAV = 0
        const val VIEW_TYPE_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_FAV) {
            FavoriteViewHolder(
                PaLayoutFavPayeesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ItemViewHolder(
                ItemPayeeListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Rebinds the first three rows, limited by the list size, because the favourites row and the
     * Saved label at position 1 depend on the whole list, which per-item diffing does not detect.
     * For a list of five, positions 0, 1 and 2 are refreshed; for a list of two, only 0 and 1.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<GnbPayAnyOne>,
        currentList: MutableList<GnbPayAnyOne>
    ) {
        favoriteAdapter?.submitList(currentList.filter { it.isFavorite })
        notifyItemChanged(0)
        if (currentList.size >= 2) notifyItemChanged(1)
        if (currentList.size >= 3) notifyItemChanged(2)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FavoriteViewHolder) {
            holder.bind(currentList.filter { it.isFavorite }, onFavItemClick)
        } else if (holder is ItemViewHolder) {
            val item = getItem(position)
            holder.bind(item, position)
        }
    }

    // A dummy item hosts the favourites row, except while searching
    override fun getItemViewType(position: Int): Int {
        // For [dummy, A, B] outside search mode, position 0 maps to VIEW_TYPE_FAV and positions 1
        // and 2 to VIEW_TYPE_ITEM; while searching, the dummy also gets VIEW_TYPE_ITEM.
        return if (getItem(position).isDummy && !isSearchMode) VIEW_TYPE_FAV else VIEW_TYPE_ITEM
    }

    class DiffCallBack : DiffUtil.ItemCallback<GnbPayAnyOne>() {

        override fun areItemsTheSame(oldItem: GnbPayAnyOne, newItem: GnbPayAnyOne): Boolean {
            return oldItem.userAccountId == newItem.userAccountId
        }

        override fun areContentsTheSame(oldItem: GnbPayAnyOne, newItem: GnbPayAnyOne): Boolean {
            return oldItem == newItem
        }
    }

    inner class FavoriteViewHolder(val binding: PaLayoutFavPayeesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(favorites: List<GnbPayAnyOne>, onClick: (GnbPayAnyOne) -> Unit) {
            // In search mode the row is hidden and the nested adapter is left untouched.
            if (isSearchMode) {
                binding.root.gone()
                return
            } else binding.root.visible()

            // A new nested adapter is built on each bind and stored in favoriteAdapter, so later
            // onCurrentListChanged calls update the adapter that is actually attached.
            val adapter = FavouritePayeesAdapter(onClick)
            favoriteAdapter = adapter
            binding.recyclerviewFavouritePayees.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerviewFavouritePayees.adapter = adapter
            adapter.submitList(favorites)
        }
    }

    inner class ItemViewHolder(val binding: ItemPayeeListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GnbPayAnyOne, position: Int) {
            // The Saved label shows only on the row at position 1, the first payee below the
            // favourites row, and never while searching.
            if (isSearchMode) binding.txtSaved.gone() else binding.txtSaved.visibility(position == 1)
            binding.imageView2.visible()
            binding.ivStar.gone()
            binding.nameOfPerson.text = item.accountName.toTitleCase()
            binding.accountNumber.text = item.accountNo
            binding.bankName.text = item.bankTitle
            binding.nameInitials.text = item.accountName.initials()
            binding.root.setSingleClickListener { onItemClick(item) }
        }
    }
}
