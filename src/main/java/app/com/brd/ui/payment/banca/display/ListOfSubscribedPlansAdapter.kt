/*
 * Shows a list of subscribed plans in a RecyclerView, each row with the plan name in title case
 * and a fixed insurance label. ListAdapter compares submitted lists using DiffCallBack,
 * onCreateViewHolder inflates a row binding, and onBindViewHolder passes the item at that position
 * to the holder's bind. bind sets up the click callback and plays an entry animation. The
 * animation runs only if lifeCycle is set before rows are bound.
 */
package app.com.brd.ui.payment.banca.display

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.App
import app.com.brd.R
import app.com.brd.data.models.bancamodels.ExistingByCnicModel.CurPlanDetail
import app.com.brd.databinding.ItemBancaSubscribedPlansBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

class ListOfSubscribedPlansAdapter(
    private val onItemClick: (curPlan: CurPlanDetail) -> Unit
) : ListAdapter<CurPlanDetail, ListOfSubscribedPlansAdapter.SubscribedPlansViewHolder>(DiffCallBack()) {

    /**
     * Stays null until the owner assigns it, and while it is null buildInAnimation does nothing.
     */
    var lifeCycle: Lifecycle? = null
    inner class SubscribedPlansViewHolder(val binding: ItemBancaSubscribedPlansBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(plan: CurPlanDetail) {
            val adapter = this@ListOfSubscribedPlansAdapter
            // A null plan name shows as empty text instead of failing.
            binding.planName.text = plan.planName.orEmpty().toTitleCase()
            binding.companyName.text = App.getString(R.string.insurance_plan)

            // Each bind replaces the previous listener, so a recycled row always reports the plan
            // it currently shows.
            binding.root.setSingleClickListener {
                adapter.onItemClick(plan)
            }
            // Runs on every bind, including rebinds of recycled rows while scrolling.
            adapter.buildInAnimation(binding.root)
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<CurPlanDetail>() {
        override fun areItemsTheSame(oldItem: CurPlanDetail, newItem: CurPlanDetail): Boolean {
            // Rows are matched only by the plan field, so two entries with an equal plan count as
            // the same item, and differences in other fields count as content changes.
            return oldItem.plan == newItem.plan
        }

        override fun areContentsTheSame(oldItem: CurPlanDetail, newItem: CurPlanDetail): Boolean {
            // The result of equals decides whether a matched row is bound again.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscribedPlansViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemBancaSubscribedPlansBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SubscribedPlansViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscribedPlansViewHolder, position: Int) {
        val plan = getItem(position)
        holder.bind(plan)
    }

    private fun buildInAnimation(parent: View) {
        lifeCycle?.let { lifeCycle ->
            Animations(lifeCycle).inAnim(
                arrayListOf(
                    AnimModel(
                        parent,
                        ComponentAnimation.CARD
                    )
                )
            )
        }
    }
}
