/*
 * Displays fund entries from GetAllFundModel in a RecyclerView and reports a tapped entry through
 * onItemClick. Each row shows a title and a fund description. When a lifecycle has been assigned,
 * the row's card is also animated in as it binds. DiffUtil works out list updates by comparing
 * entries with equals.
 */
package app.com.brd.ui.account.wealthmanagement.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemRecommendationsBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.tempbase.tempdata.models.accountsmodels.GetAllFundModel

class RecommendationAdapter(
    val onItemClick: (GetAllFundModel.OutdtDataset) -> Unit
) : ListAdapter<GetAllFundModel.OutdtDataset, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * The caller sets this. Rows bound while it is null are not animated later, because the
     * animation is only started from bind.
     */
    var lifecycle: Lifecycle? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRecommendationsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The cast holds because onCreateViewHolder creates only this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as ViewHolder).bind(getItem(position))

    inner class ViewHolder(val binding: ItemRecommendationsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.llItem.setSingleClickListener {
                // The item is looked up by adapter position at click time, so the callback gets
                // the current list entry for this holder, or nothing while it has no position.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
            }
        }

        fun bind(item: GetAllFundModel.OutdtDataset?) {
            item?.let {
                // name is shown when present. ttName is used only when name is null.
                binding.tvTitle.text = it.name ?: it.ttName
                binding.tvDetails.text = it.fundDescription
            }
            // This runs on every bind, including rebinds of recycled holders while scrolling and
            // binds with a null item.
            buildInAnimation(binding.rootLayout)
        }

        // Animates the card in only once a lifecycle has been attached to the adapter
        private fun buildInAnimation(view: ConstraintLayout) {
            lifecycle?.let {
                Animations(it).inAnim(
                    arrayListOf(
                        AnimModel(view, ComponentAnimation.CARD)
                    )
                )
            }
        }
    }

    /**
     * Both checks use equals, so an entry whose equals result changes is treated as a removal plus
     * an insertion rather than an in-place change.
     */
    class DiffCallback : DiffUtil.ItemCallback<GetAllFundModel.OutdtDataset>() {
        override fun areItemsTheSame(oldItem: GetAllFundModel.OutdtDataset, newItem: GetAllFundModel.OutdtDataset): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: GetAllFundModel.OutdtDataset, newItem: GetAllFundModel.OutdtDataset): Boolean =
            oldItem == newItem
    }
}
