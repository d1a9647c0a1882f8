/*
 * Shows a list of SettingsModel rows in a RecyclerView. A submitted list is diffed against the
 * previous one through DiffCallback. Each bind sets a typeface on the title based on the current
 * language, then sets the icon and title text. The click handler is attached once per holder in
 * init and looks up the item when the click happens, so rebinding a recycled holder never adds
 * more listeners.
 */
package app.com.brd.ui.sidemenu.settings.display

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemSettingsBinding
import com.veldarex.shared.extensions.changeTextTypeFaceToAspiraRegular
import com.veldarex.shared.extensions.changeTextTypeFaceToIbmRegular
import com.veldarex.shared.extensions.formatMixLanguage
import com.veldarex.shared.extensions.isUrduLanguage
import com.veldarex.shared.extensions.setSingleClickListener

class SettingsItemAdapter : ListAdapter<SettingsModel, SettingsItemAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class ViewHolder(val binding: ItemSettingsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.card.setSingleClickListener {
                // The position is read at click time rather than captured at bind time. This way,
                // a holder reused for another row runs that row's action.
                getItem(layoutPosition).onClickListener.invoke()
            }
        }

        fun bind(item: SettingsModel) {
            binding.apply {
                with(binding.root.context) {
                    // Both branches set a font on every bind. A recycled view therefore never
                    // keeps the font from its previous row after the language changes.
                    if (isUrduLanguage) {
                        tvName.changeTextTypeFaceToIbmRegular()
                    } else {
                        tvName.changeTextTypeFaceToAspiraRegular()
                    }
                }
                ivIcon.setImageResource(item.icon)
                tvName.text = item.title.formatMixLanguage()
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SettingsModel>() {

        /**
         * Identity and contents both use equals. As a result, areContentsTheSame only runs for
         * equal models and always returns true. Any changed model is treated as a removed item
         * plus an inserted one, not as an in-place update.
         */
        override fun areItemsTheSame(oldItem: SettingsModel, newItem: SettingsModel): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: SettingsModel, newItem: SettingsModel): Boolean =
            oldItem == newItem
    }
}
