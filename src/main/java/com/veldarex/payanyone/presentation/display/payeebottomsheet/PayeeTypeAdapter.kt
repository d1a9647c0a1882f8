/*
 * Turns a list of payee type models into rows that each show an icon and a label, and reports taps
 * through the onClick callback. onCreateViewHolder inflates each row, and ViewHolder.bind fills it
 * in. ViewHolder is an inner class so bind can reach the adapter's callback. DiffCallback lets
 * submitList work out which rows changed by comparing models with ==.
 */
package com.veldarex.payanyone.presentation.display.payeebottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.payanyone.databinding.ItemPayeeTypeBinding
import com.veldarex.shared.extensions.setSingleClickListener

class PayeeTypeAdapter(private var onClick: (PayeeTypeModel) -> Unit) :
    ListAdapter<PayeeTypeModel, PayeeTypeAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPayeeTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Both checks use ==, which calls the model's equals. A model whose compared values change
     * therefore counts as a different item, so DiffUtil treats it as a removal plus an insertion
     * rather than an in-place update.
     */
    class DiffCallback : DiffUtil.ItemCallback<PayeeTypeModel>() {
        override fun areItemsTheSame(
            oldItem: PayeeTypeModel,
            newItem: PayeeTypeModel,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PayeeTypeModel,
            newItem: PayeeTypeModel,
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ItemPayeeTypeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: PayeeTypeModel) {
            // The listener is set again on every bind, so a recycled row reports the model it now
            // shows rather than the one it showed before.
            binding.root.setSingleClickListener { onClick(model) }
            binding.imageView2.setImageResource(model.icon)
            // The model's name holds a string resource id, and it is resolved through the row's
            // context.
            binding.selectionText.text = binding.root.context.getString(model.name)
        }
    }
}
