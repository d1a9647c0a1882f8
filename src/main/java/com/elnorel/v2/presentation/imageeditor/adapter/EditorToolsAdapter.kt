/*
 * Binds EditorTool items into icon-and-label rows with a black-tinted icon and a dot that marks
 * the selected tool. Taps are forwarded by position to the listener given to setOnClickListener.
 */
package com.elnorel.v2.presentation.imageeditor.adapter

import android.view.View

import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiItemEditorToolBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.extensions.fiSetTint
import com.elnorel.v2.presentation.imageeditor.model.EditorTool

class EditorToolsAdapter : BaseAdapter<EditorTool, FiItemEditorToolBinding>(FiItemEditorToolBinding::class.java) {
    /**
     * This is null until setOnClickListener is called, and taps are ignored while it is null. A
     * later call replaces the earlier listener.
     */
    private var onClick: ((Int) -> Unit)? = null

    fun setOnClickListener(listener: (Int) -> Unit) {
        onClick = listener
    }

    override fun bindView(position: Int, holder: BaseViewHolder) {
        val fiEditorTool = getItem(position)
        holder.binding.apply {
            ivIcon.setImageResource(fiEditorTool.icon)
            ivIcon.fiSetTint(R.color.fi_black)
            tvName.setText(fiEditorTool.text)
            // Keeps its space in the layout when hidden
            selectionDot.visibility = if (fiEditorTool.isSelected) View.VISIBLE else View.INVISIBLE
            root.setOnClickListener {
                onClick?.invoke(position)
            }
        }
    }

}
