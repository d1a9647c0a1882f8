/*
 * Generic RecyclerView list adapter: subclasses supply an inflate function, a view holder factory
 * and two item comparators, and the adapter wires the comparators into its DiffUtil callback. Each
 * new row is inflated without attaching to the parent and wrapped by getViewHolderType. Binding
 * hands the item at that position to the holder's onBind.
 */
package com.elnorel.shared.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

abstract class BaseListAdapter<M : Any, VB : ViewBinding>(
    private val inflate: (inflate:LayoutInflater,viewGroup: ViewGroup, attachToParent:Boolean) -> VB,
    val diffCallback: BaseListAdapter.DiffCallback<M>? = BaseListAdapter.DiffCallback()
) : ListAdapter<M, BaseViewHolder<M, VB>>(diffCallback ?: BaseListAdapter.DiffCallback()) {

    /**
     * The DiffCallback, default or caller-supplied, receives the subclass comparators; when null
     * is passed, the fallback one compares with equals().
     */
    init {
        diffCallback?.apply {
            // Both abstract methods are called during construction, before subclass properties are
            // initialized, so their overrides must not depend on subclass fields.
            contentSameImpl = this@BaseListAdapter.areContentSame()
            itemSameImpl = this@BaseListAdapter.areItemsSame()

        }
    }

    abstract fun areItemsSame(): (oldItem: M, newItem: M) -> Boolean
    abstract fun areContentSame(): (oldItem: M, newItem: M) -> Boolean

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<M, VB> {
        return getViewHolderType(inflate(LayoutInflater.from(parent.context), parent, false))
    }

    abstract fun getViewHolderType(binding: ViewBinding): BaseViewHolder<M, VB>

    override fun onBindViewHolder(holder: BaseViewHolder<M, VB>, position: Int) {
        holder.onBind(getItem(position))
    }

    class DiffCallback<M : Any> : DiffUtil.ItemCallback<M>() {

        var itemSameImpl: ((oldItem: M, newItem: M) -> Boolean)? = null
        var contentSameImpl: ((oldItem: M, newItem: M) -> Boolean)? = null

        override fun areItemsTheSame(oldItem: M, newItem: M): Boolean {
            // Without a supplied comparator, identity falls back to equals(), so for data classes
            // any changed field makes it count as a different item.
            return itemSameImpl?.invoke(oldItem, newItem) ?: (oldItem == newItem)
        }

        override fun areContentsTheSame(oldItem: M, newItem: M): Boolean {
            val contentSameImpl = contentSameImpl
            return if (contentSameImpl != null) contentSameImpl?.invoke(oldItem, newItem) ?: true else oldItem == newItem
        }

    }
}
