package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.data.models.sharedmodels.MenuOption
import app.com.brd.databinding.ItemAddFavouritesBinding
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The list of menu options the user marks as favourites: a tap on a row turns its star on or off.
 */
class AddFavouriteAdapter :
    ListAdapter<MenuOption, AddFavouriteAdapter.MyViewHolder>(MenusAdapter.DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemAddFavouritesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MyViewHolder(val binding: ItemAddFavouritesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(menuOption: MenuOption) {
            binding.ivIcon.setImageResource(menuOption.image)
            binding.tvName.text = menuOption.title
            binding.ivStar.isSelected = menuOption.isFavourite
            binding.root.setSingleClickListener {
                menuOption.isFavourite = !menuOption.isFavourite
                binding.ivStar.isSelected = menuOption.isFavourite
            }
        }
    }
}
