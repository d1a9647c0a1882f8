/*
 * Shows a list of strings as buttons and passes the tapped string and its position to func. The
 * click listener is attached once per holder in init and looks up the item by adapterPosition at
 * tap time. A recycled holder therefore needs no new listener, and bindData only sets the text.
 */
package com.veldarex.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.veldarex.shared.databinding.RDisplayItemBinding
import com.veldarex.shared.extensions.setSingleClickListener

class SearchItemAdapter(private val func:(String,Int)->Unit):ListAdapter<String, SearchItemAdapter.MyViewHolder>(
    DiffCallBack()) {
    inner class MyViewHolder(binding: RDisplayItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val item: MaterialButton =binding.item
        fun bindData(text:String){
            item.text=text
        }
        init {
            item.setSingleClickListener{
                // NO_POSITION means the holder is no longer tied to an item, for example while it
                // is being removed, so such taps are dropped.
                val pos=adapterPosition
                if(pos!=RecyclerView.NO_POSITION) func(getItem(pos),pos)
            }
        }
    }

    class DiffCallBack:DiffUtil.ItemCallback<String>(){
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // Identity is taken from hash codes, so equal strings always match. areContentsTheSame
            // then compares the full text.
            return oldItem.hashCode()== newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem==newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding=RDisplayItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item=getItem(position)
        holder.bindData(item)
    }
}
