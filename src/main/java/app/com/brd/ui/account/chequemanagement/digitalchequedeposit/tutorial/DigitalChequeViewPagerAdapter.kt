/*
 * Turns a fixed list of drawable resource IDs into pager pages, one per ID: the count is the list
 * size, each holder inflates its own page layout, and binding shows the ID at that position.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemViewPagerBinding

class DigitalChequeViewPagerAdapter(
    private val item: List<Int>,
) : RecyclerView.Adapter<DigitalChequeViewPagerAdapter.PagerViewHolder>() {

    override fun getItemCount(): Int = item.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DigitalChequeViewPagerAdapter.PagerViewHolder {
        val binding =
            ItemViewPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DigitalChequeViewPagerAdapter.PagerViewHolder, position: Int) {
        holder.bind(item[position])
    }

    inner class PagerViewHolder(val binding: ItemViewPagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(items: Int) {
            // The Int must be a drawable resource ID.
            binding.ivImage.setImageResource(items)
        }
    }
}
