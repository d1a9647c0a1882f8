/*
 * Shows a list of account rows as animated cards, where each row is either an SGPayToAccount.Table
 * or a ScheduleTransferDropdown.PayTo held in an untyped ListAdapter. onCreateViewHolder inflates
 * the row binding, and onBindViewHolder hands the item to the holder's bind. bind fills the name,
 * number and initials, wires the click callback and starts the entry animation. The
 * ScheduleContent passed in picks which name field a Table row shows, and the optional lifeCycle
 * gates the animation.
 */
package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.RMobileTopUpBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount

class SPCompaniesAdapter(private val content: ScheduleContent, private val onItemClick: (payTo: Any?) -> Unit) :
    ListAdapter<Any, SPCompaniesAdapter.SPCompaniesViewHolder>(DiffCallBack()) {

    /**
     * Must be set before rows bind for the card animation to run; while null, buildInAnimation
     * does nothing.
     */
    var lifeCycle: Lifecycle? = null


    /**
     * View holder class
     */

    inner class SPCompaniesViewHolder(val binding: RMobileTopUpBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any) = with(binding) {
            // Both row types hide the bank name, so it is cleared up front.
            bankName.visibility = View.GONE
            if (item is SGPayToAccount.Table) {
                // A DONATION bill shows name, a UTILITY_BILL shows companyNick, and anything else
                // shows nick; the chosen field must be non-null or bind throws.
                nameOfPerson.text = if (content.name == BillType.DONATION.value) item.name!!.toTitleCase() else if (content.name == BillType.UTILITY_BILL.value) item.companyNick!!.toTitleCase() else item.nick!!.toTitleCase()
                accountNumber.text = item.consumerNo
                // Initials come from the displayed title-cased text, so they follow whichever
                // field was chosen above.
                nameInitials.text = nameOfPerson.text.toString().initials()

            } else if(item is ScheduleTransferDropdown.PayTo){
                nameOfPerson.text = item.accountName!!.toTitleCase()
                accountNumber.text = item.accountNo
                nameInitials.text = nameOfPerson.text.toString().initials()
            }

            root.setSingleClickListener {
                // The raw item is passed back, so the caller must check which of the two types it
                // got.
                onItemClick.invoke(item)
            }
            buildInAnimation(root)
        }


    }

    override fun onBindViewHolder(holder: SPCompaniesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SPCompaniesViewHolder {
        val binding =RMobileTopUpBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SPCompaniesViewHolder(binding)
    }

    /**
     * Animation in card view
     */
    private fun buildInAnimation(layout: ConstraintLayout) {
        lifeCycle?.let {
            val animations = Animations(it)
            animations.inAnim(
                arrayListOf(
                    AnimModel(
                        layout,
                        ComponentAnimation.CARD
                    )
                )
            )
        }
    }


    class DiffCallBack : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            // Both checks return false, so DiffUtil treats every item as changed and rebinds each
            // row on every submitList.
            return false
        }

        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            return false
        }
    }


}
