/*
 * A RecyclerView list adapter shows car auto-loan entries. DiffCallBack treats rows with the same
 * tracking number as one item and uses equality to decide whether a row needs rebinding, so a new
 * submitted list only redraws rows that changed. Each bound row shows the split insertion date,
 * the make and model, and the tracking number. Tapping a row passes its item to onItemClick.
 */
package com.veldarex.ubldrive.loanslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.utils.schedulepayment.SPHelper
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GetCarAutoLoanListModel
import com.veldarex.ubldrive.databinding.ItemLoanListBinding

class AutoLoanListAdapter(private val onItemClick: (GetCarAutoLoanListModel.DataTable) -> Unit) :
    ListAdapter<GetCarAutoLoanListModel.DataTable, AutoLoanListAdapter.ListOfPayeesViewHolder>(DiffCallBack()) {

    /**
     * Set from outside; while it is null, buildInAnimation does nothing.
     */
    var lifeCycle: Lifecycle? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListOfPayeesViewHolder {
        // Not attached to the parent here; RecyclerView attaches the row itself.
        val binding = ItemLoanListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListOfPayeesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListOfPayeesViewHolder, position: Int) {
        // Reads from the list most recently given to the adapter.
        val payee = getItem(position)
        holder.bind(payee!!)
    }

    /**
     * Plays the CARD entry animation through the given lifecycle.
     */
    private fun buildInAnimation(view: ConstraintLayout) {
        lifeCycle?.let {
            Animations(it).inAnim(arrayListOf(AnimModel(view, ComponentAnimation.CARD)))
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<GetCarAutoLoanListModel.DataTable>() {
        /**
         * Same tracking number means the same row even if other fields changed; areContentsTheSame
         * then decides whether to rebind.
         */
        override fun areItemsTheSame(
            oldItem: GetCarAutoLoanListModel.DataTable,
            newItem: GetCarAutoLoanListModel.DataTable
        ): Boolean = oldItem.trackingNumber == newItem.trackingNumber

        /**
         * Relies on DataTable's equals; any difference it detects rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: GetCarAutoLoanListModel.DataTable,
            newItem: GetCarAutoLoanListModel.DataTable
        ): Boolean = oldItem == newItem
    }

    /**
     * Inner so bind can reach the adapter's onItemClick.
     */
    inner class ListOfPayeesViewHolder(val binding: ItemLoanListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(payee: GetCarAutoLoanListModel.DataTable) {
            with(binding) {
                // insertedOn must be non-null or binding throws. When the date cannot be split,
                // the three date fields are cleared.
                val breakDownLoanDate = SPHelper.getBreakDownLoanDate(payee.insertedOn!!)
                breakDownLoanDate?.let {
                    monthName.text = it.month
                    monthDay.text = it.day
                    year.text = it.year
                } ?: run {
                    monthName.text = ""
                    monthDay.text = ""
                    year.text = ""
                }

                // For example, make "Honda" and model "Civic" show as "Honda Civic".
                carMakeModel.text = "${payee.carMake} ${payee.carModel}"
                requestNumber.text = payee.trackingNumber

                // The listener is replaced on each bind, so a recycled row always reports the item
                // it currently shows.
                root.setSingleClickListener {
                    onItemClick.invoke(payee)
                }
            }
        }
    }
}
