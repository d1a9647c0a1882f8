/*
 * Row holder built on a binding's root view; onBind does nothing until a subclass overrides it.
 */
package com.elnorel.shared.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder<M : Any, VB : ViewBinding>(open val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    open fun onBind(item: M) {

    }
}
