/*
 * Shows editor tools as icon-and-label rows and highlights selected ones in the accent color. The
 * adapter writes the isSelected flags of the caller's own EditorTool objects: it selects the first
 * tool on creation, and on a click it clears every flag, sets the tapped one, rebinds the whole
 * list and then hands the tool to onItemClick. Any other holder of those objects sees the same
 * flags.
 */
package com.dev.ccm.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dev.ccm.R
import com.dev.ccm.databinding.ItemEditorToolBinding
import com.dev.ccm.presentation.ui.imageeditor.model.EditorTool

class EditorToolAdapter(
    private val tools: List<EditorTool>,
    private val onItemClick: (EditorTool) -> Unit
) : RecyclerView.Adapter<EditorToolAdapter.ToolViewHolder>() {

    init {
        // Only the first flag is set here; other tools keep whatever isSelected they came with
        // until the first click.
        if (tools.isNotEmpty()) tools[0].isSelected = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val binding = ItemEditorToolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ToolViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        holder.bind(tools[position])
    }

    override fun getItemCount(): Int = tools.size

    inner class ToolViewHolder(private val binding: ItemEditorToolBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tool: EditorTool) {
            val iconColorValue =  if (tool.isSelected) R.color.fi_colorAccent else R.color.fi_black
            val textColorValue= if (tool.isSelected) R.color.fi_colorAccent else R.color.fi_textBlack
            binding.toolIcon.setImageResource(tool.icon)
            binding.toolText.setText(tool.text)
            binding.toolIcon.setColorFilter(ContextCompat.getColor(itemView.context,iconColorValue))
            binding.toolText.setTextColor(ContextCompat.getColor(itemView.context,textColorValue))
            binding.root.setOnClickListener {
                tools.forEach { it.isSelected = false }
                // The reset above always leaves this flag false, so the toggle always ends true;
                // tapping the selected tool keeps it selected.
                tool.isSelected = !tool.isSelected
                // A full refresh is needed because the previously selected row, wherever it is,
                // must also be rebound to lose its accent color.
                notifyDataSetChanged()
                onItemClick(tool)
            }
        }

    }

}
