/*
 * Shows question-and-answer rows in a RecyclerView, feeding each row's question to one view and
 * the same answer text to both a short and a detail view. Tapping a row switches which answer view
 * is visible. Each bind also plays a card entry animation, but only when lifeCycle has been
 * assigned beforehand. DiffCallBack pairs old and new rows by category and question, and uses item
 * equality to decide whether a paired row is rebound.
 */
package com.veldarex.moreoptions.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.veldarex.moreoptions.data.models.help.QuestionAnswerModel
import com.veldarex.moreoptions.databinding.RHelpBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toggleVisibility
import com.veldarex.shared.extensions.visible

class HelpDetailAdapter(
    private val onItemClick: (QuestionAnswerModel.QuestionAnswerList) -> Unit
) : ListAdapter<QuestionAnswerModel.QuestionAnswerList, HelpDetailAdapter.HelpDetailViewHolder>(DiffCallBack()) {

    /**
     * Read on every bind, so it must be set before rows are bound; while it is null, rows appear
     * without animation.
     */
    var lifeCycle: Lifecycle? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpDetailViewHolder {
        val binding = RHelpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HelpDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HelpDetailViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class HelpDetailViewHolder(val binding: RHelpBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: QuestionAnswerModel.QuestionAnswerList) {

            with(binding) {
                tvQuesstion.text = item.question
                tvAnswer.text = item.answer
                // Both views get the same text, so the click toggle only changes which one is
                // visible, not what is shown.
                tvAnswerDetail.text = item.answer

                // Recycled holders start collapsed again
                if (tvAnswerDetail.visibility == View.VISIBLE) {
                    tvAnswerDetail.gone()
                    tvAnswer.visible()
                }

                // Toggling both views keeps exactly one visible as long as they start in opposite
                // states, which the reset above restores whenever the detail was showing.
                root.setSingleClickListener {
                    tvAnswer.toggleVisibility()
                    tvAnswerDetail.toggleVisibility()
                }
                // Runs on every bind, so recycled and rebound rows animate again too.
                buildInAnimation(root)
            }
        }
    }
    /**
     * A fresh Animations instance is built for each call, tied to whatever lifecycle is current at
     * that moment.
     */
    private fun buildInAnimation(root: ConstraintLayout) {
        lifeCycle?.let { lifeCycle ->
            Animations(lifeCycle)
                .inAnim(arrayListOf(AnimModel(root, ComponentAnimation.CARD)))
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<QuestionAnswerModel.QuestionAnswerList>() {
        override fun areItemsTheSame(
            oldItem: QuestionAnswerModel.QuestionAnswerList,
            newItem: QuestionAnswerModel.QuestionAnswerList
        ): Boolean {
            // Rows are matched by category and question, so areContentsTheSame decides whether a
            // matched row is rebound.
            return oldItem.category == newItem.category && oldItem.question == newItem.question
        }

        override fun areContentsTheSame(
            oldItem: QuestionAnswerModel.QuestionAnswerList,
            newItem: QuestionAnswerModel.QuestionAnswerList
        ): Boolean {
            // Any field difference counted by the model's equals, such as a changed answer,
            // rebinds the row.
            return oldItem == newItem
        }
    }
}
