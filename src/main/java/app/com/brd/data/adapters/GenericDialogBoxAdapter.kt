package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.ui.dialogs.GenericDialogBox
import com.veldarex.shared.databinding.ComponentSelectButtonBinding
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The option buttons of [GenericDialogBox]: one row per label; a click closes the dialog and hands the row's
 * position to [actionClicked].
 */
class GenericDialogBoxAdapter(
    private val dialog: GenericDialogBox,
    private val buttons: List<String>,
    private val actionClicked: (position: Int) -> Unit
) : RecyclerView.Adapter<GenericDialogBoxAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ComponentSelectButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.selectionText.text = buttons[position]
    }

    override fun getItemCount(): Int = buttons.size

    inner class ViewHolder(val binding: ComponentSelectButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.selection.setSingleClickListener {
                dialog.dismiss()
                actionClicked(layoutPosition)
            }
        }
    }
}
