/*
 * Builds RecyclerView rows from any ViewBinding class by reflectively calling its static
 * three-argument inflate method, and leaves the binding of data to subclasses through two
 * overridable hooks. For each row, onBindViewHolder calls the position-only hook first and then
 * the item hook with the item at that position. When no DiffUtil callback is given, items are
 * compared by equals for both identity and contents.
 */
package com.elnorel.shared.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
abstract class BaseAdapter<M : Any, V : ViewBinding>(
    private val className: Class<*>,
    callback: DiffUtil.ItemCallback<M>? = null
) : ListAdapter<M, BaseAdapter<M, V>.BaseViewHolder>(callback ?: DiffCallBack<M>()) {

    /**
     * Holds the inflated binding so hooks can reach its views; the row's root view is the
     * binding's root.
     */
    inner class BaseViewHolder(val binding : V) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position : Int, baseHolder : BaseViewHolder){
            bindView(position, baseHolder)
        }
        fun bind(item : M, baseHolder : BaseViewHolder){
            // Passes bindingAdapterPosition, not the position handed to onBindViewHolder.
            bindViewOnAssetBased(bindingAdapterPosition, item, baseHolder)
        }
    }

    open fun bindViewOnAssetBased(position: Int, item : M, baseHolder: BaseViewHolder) {}

    open fun bindView(position: Int, baseHolder : BaseViewHolder) {}

    open class DiffCallBack<D>  : DiffUtil.ItemCallback<D>(){

        /**
         * Because identity is plain equality, an item whose equals result changes is diffed as a
         * removal plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: D & Any, newItem: D & Any): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: D & Any, newItem: D & Any): Boolean {
            return oldItem == newItem
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // className must declare a public inflate(LayoutInflater, ViewGroup, Boolean), or
        // getMethod throws NoSuchMethodException.
        val method = className.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The null receiver works because inflate is static; false leaves attaching the view to
        // RecyclerView.
        return BaseViewHolder(
            method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as V
        )
    }
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position, holder)
        holder.bind(getItem(position), holder)
    }

}
