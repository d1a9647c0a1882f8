/*
 * Shows login menu entries in a RecyclerView and reports taps to the caller. submitList hands
 * updates to the diff callback, which matches rows by menuName and redraws a row only when the
 * model's equals reports a change. Each bound row shows the item's name and icon. A tap on its
 * rounded card passes the item to the constructor's onItemClick.
 */
package app.com.brd.ui.account.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.data.models.loginmodels.LoginFragListModel
import app.com.brd.databinding.ItemLoginFragMenuBinding
import com.veldarex.shared.extensions.setSingleClickListener

class LoginFragAdapter(
    private val onItemClick: (LoginFragListModel) ->Unit,
) :
    ListAdapter<LoginFragListModel, LoginFragAdapter.LoginFragAdapterVH>
        (LoginFragAdapterDiffCallBack) {

    /**
     * Two items with the same menuName count as one row, so names should be unique within a list.
     */
    object LoginFragAdapterDiffCallBack : DiffUtil.ItemCallback<LoginFragListModel>() {
        override fun areItemsTheSame(
            oldItem: LoginFragListModel,
            newItem: LoginFragListModel,
        ) = oldItem.menuName == newItem.menuName

        override fun areContentsTheSame(
            oldItem: LoginFragListModel,
            newItem: LoginFragListModel,
        ) = oldItem == newItem
    }

    class LoginFragAdapterVH(val binding: ItemLoginFragMenuBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginFragAdapterVH {
        /**
         * attachToRoot is false because the RecyclerView attaches the holder's view itself.
         */
        val binding = ItemLoginFragMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return LoginFragAdapterVH(binding)
    }


    override fun onBindViewHolder(holder: LoginFragAdapterVH, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        binding.tvBottomHint.text = item.menuName
        // The !! throws if menuIconID is null, so every submitted item needs an icon resource id.
        binding.ivIcon.setImageResource(item.menuIconID!!)
        binding.tvBottomHint.text = item.menuName
        binding.cvRoundCorner.setSingleClickListener {
            // The item captured at bind time is passed on, so a recycled holder reports its
            // current item.
            onItemClick(item)
        }
    }
}
