/*
 * Renders payees in a RecyclerView, where the item at layout position 0 is drawn as an add tile
 * and every other item shows the payee's title-cased name, bank title and initials. ListAdapter
 * diffs each submitted list through DiffCallBack, onCreateViewHolder inflates a binding per
 * holder, and bind fills that binding and sends clicks back through onItemClick. When lifeCycle is
 * set, each bind also plays a card entrance animation on the binding's rootView.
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
import app.com.brd.databinding.RFavouritePayeeBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

class FavouritePayeesAdapter(private val onItemClick: (GetPayeeDetails.GnbPayAnyOne) -> Unit) :
    ListAdapter<GetPayeeDetails.GnbPayAnyOne, RecyclerView.ViewHolder>(DiffCallBack()) {

    /**
     * Read on every bind; while it is null, buildInAnimation does nothing, so it must be set
     * before rows bind for the animation to run.
     */
    var lifeCycle: Lifecycle? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouritePayeesViewHolder {
        val binding =
            RFavouritePayeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavouritePayeesViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder creates only FavouritePayeesViewHolder, whatever
     * the viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as FavouritePayeesViewHolder).bind(item)
    }

    inner class FavouritePayeesViewHolder(val binding: RFavouritePayeeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GetPayeeDetails.GnbPayAnyOne) = with(binding) {
            // The first position shows only the add image
            if (layoutPosition == 0) {
                nameOfPerson.visibility = View.GONE
                bankName.visibility = View.GONE
                nameInitials.visibility = View.GONE
                payeeImageView.visibility = View.GONE
                addImg.visibility = View.VISIBLE
            } else {
                // Both branches set every view's visibility because holders are recycled, so a
                // holder that showed the add tile may later show a payee, or the reverse.
                nameOfPerson.visibility = View.VISIBLE
                bankName.visibility = View.VISIBLE
                nameInitials.visibility = View.VISIBLE
                payeeImageView.visibility = View.VISIBLE
                addImg.visibility = View.GONE
                nameOfPerson.text = item.accountName.toTitleCase()
                bankName.text = item.bankTitle
                nameInitials.text = item.accountName.initials()
            }

            // The add tile also passes its list item to onItemClick, so the caller must tell that
            // first entry apart from real payees.
            root.setSingleClickListener {
                onItemClick(item)
            }

            // Runs on every bind, so a recycled holder replays the animation each time it is bound
            // again.
            buildInAnimation(rootView)
        }
    }

    private fun buildInAnimation(layout: ConstraintLayout) {
        lifeCycle?.let {
            val inAnim = Animations(it)
            inAnim.inAnim(arrayListOf(AnimModel(layout, ComponentAnimation.CARD)))
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<GetPayeeDetails.GnbPayAnyOne>() {

        override fun areItemsTheSame(
            oldItem: GetPayeeDetails.GnbPayAnyOne,
            newItem: GetPayeeDetails.GnbPayAnyOne,
        ): Boolean {
            // Rows are matched by userAccountId, so two entries sharing an id count as the same
            // row.
            return oldItem.userAccountId == newItem.userAccountId
        }

        override fun areContentsTheSame(
            oldItem: GetPayeeDetails.GnbPayAnyOne,
            newItem: GetPayeeDetails.GnbPayAnyOne,
        ): Boolean {
            // Relies on GnbPayAnyOne's equals, so what counts as changed content depends on how
            // that type defines equality.
            return oldItem == newItem
        }
    }
}
