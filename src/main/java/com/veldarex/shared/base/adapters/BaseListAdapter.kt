/*
 * Base RecyclerView list adapter that gives each holder its own view binding and hands each item
 * to a subclass to fill it. Subclasses pass the binding's inflate function and implement
 * onBindData. The item and content checks feed DiffUtil through the private callback. Binding runs
 * from onBindViewHolder to the holder's onBind, then back into onBindData.
 */
package com.veldarex.shared.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseListAdapter<M : Any, VB : ViewBinding>(
	private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
	areItemsSame: (M, M) -> Boolean = { old, new -> old === new },
	areContentsSame: (M, M) -> Boolean = { old, new -> old == new },
) : ListAdapter<M, BaseListAdapter<M, VB>.ViewHolder>(DiffCallback<M>(areItemsSame, areContentsSame)) {
	
	final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		// False leaves attaching to the RecyclerView, which adds holder views itself.
		val binding = inflate(inflater, parent, false)
		return ViewHolder(binding)
	}
	
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val data = getItem(position)
		holder.onBind(data)
	}
	
	abstract fun onBindData(binding: VB, data: M, position: Int)
	
	private class DiffCallback<M : Any>(
		private val areItemsSame: (M, M) -> Boolean,
		private val areContentsSame: (M, M) -> Boolean,
	) : DiffUtil.ItemCallback<M>() {
		override fun areItemsTheSame(oldItem: M, newItem: M): Boolean {
			return areItemsSame(oldItem, newItem)
		}
		
		override fun areContentsTheSame(oldItem: M, newItem: M): Boolean {
			return areContentsSame(oldItem, newItem)
		}
	}
	
	inner class ViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
		fun onBind(data: M) {
			onBindData(binding, data, bindingAdapterPosition)
		}
	}
}
