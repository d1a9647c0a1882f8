package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.SaRDisplayItemBinding
import com.veldarex.shared.extensions.setSingleClickListener

class SASearchItemAdapter(private val func: (String, Int) -> Unit) :
    ListAdapter<String, SASearchItemAdapter.MyViewHolder>(DiffCallBack()) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = SaRDisplayItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: SaRDisplayItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.item.text = item
        }

        init {
            binding.item.setSingleClickListener {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) func(getItem(pos), pos)
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }
}
