/*
 * Shows OtherRoshanServicesModel rows in a RecyclerView. ListAdapter keeps the submitted list and
 * diffs each new one with DiffCallback. onCreateViewHolder inflates one item binding per holder,
 * and onBindViewHolder passes the item at a position to ViewHolder.bind, which turns both string
 * resource ids into text through App.getString.
 */
package app.com.brd.ui.payment.roshanservices.other

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.App
import app.com.brd.databinding.ItemOtherRoshanServicesBinding

class OtherRoshanServicesAdapter :
    ListAdapter<OtherRoshanServicesModel, OtherRoshanServicesAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself, while passing
        // parent still applies its layout params.
        val binding = ItemOtherRoshanServicesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemOtherRoshanServicesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: OtherRoshanServicesModel) = with(binding) {
            tvTitle.text = App.getString(model.titleStringRes)
            tvDescription.text = App.getString(model.descriptionStringRes)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<OtherRoshanServicesModel>() {
        override fun areItemsTheSame(
            oldItem: OtherRoshanServicesModel,
            newItem: OtherRoshanServicesModel
        ): Boolean {
            // Identity is full data-class equality of both ids, so a row whose description id
            // changes diffs as removal plus insertion, not an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OtherRoshanServicesModel,
            newItem: OtherRoshanServicesModel,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
