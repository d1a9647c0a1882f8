/*
 * Shows device-management rows whose action lives in each model's onClick. Each holder sets its
 * click listener once and looks up its item at click time, and DiffCallback compares items by
 * equality.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemDeviceManagementBinding
import com.veldarex.shared.extensions.setSingleClickListener

class DeviceManagementAdapter : ListAdapter<DeviceManagementModel, DeviceManagementAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDeviceManagementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class ViewHolder(val binding: ItemDeviceManagementBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder. getItem(layoutPosition) fetches the row's
            // current item, so a recycled holder calls the right item's onClick.
            binding.cardMyWatch.setSingleClickListener {
                getItem(layoutPosition).onClick.invoke()
            }
        }

        fun bind(item: DeviceManagementModel) {
            binding.ivIcon1.setImageResource(item.icon)
            binding.tvName1.text = item.name
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DeviceManagementModel>() {

        /**
         * Identity and contents both use equals, so a row with any changed field counts as a
         * different item and is replaced, not updated in place.
         */
        override fun areItemsTheSame(oldItem: DeviceManagementModel, newItem: DeviceManagementModel): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: DeviceManagementModel, newItem: DeviceManagementModel): Boolean =
            oldItem == newItem
    }
}
