/*
 * Draws totalDots identical dot views, each pushed right by a left margin of margin, with no data
 * behind them.
 */
package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemSlipCutDotsBinding

class SlipCutDotsAdapter(val margin: Int, private val totalDots: Int) : RecyclerView.Adapter<SlipCutDotsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemSlipCutDotsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Assumes the dot's parent in the item layout gives it MarginLayoutParams, or the cast
            // throws; requestLayout makes the new margin take effect.
            binding.dot.layoutParams = (binding.dot.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(margin, 0, 0, 0)
            }
            binding.dot.requestLayout()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSlipCutDotsBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SlipCutDotsAdapter.ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The item count is fixed when the adapter is built, and every position binds the same way.
     */
    override fun getItemCount(): Int {
        return totalDots
    }
}
