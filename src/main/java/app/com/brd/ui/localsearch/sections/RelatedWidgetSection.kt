/*
 * Renders one titled group of saved payees or bills in the local search results as a section of a
 * sectioned RecyclerView adapter. The header shows the title. The same title string also decides
 * which model type every item is cast to and which of its fields fill the shared row layout. Pay
 * button taps go to onPayClicked and card taps go to the optional onItemClicked. Corner radii are
 * set per row so the rows of one section read as a single rounded card.
 */
package app.com.brd.ui.localsearch.sections

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.App
import app.com.brd.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setRoundedCorners
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * items is untyped, so every element must match the type that the title's branch casts to; a
 * mismatch throws ClassCastException when the row is bound.
 */
class RelatedWidgetSection(
    private val title: String,
    private val items: List<Any>,
    private val onPayClicked: (Any) -> Unit
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.r_header_sectioned_local_search)
        .itemResourceId(R.layout.item_widget_pay_anyone_ls)
        .build()
) {
    /**
     * Stays null unless the four-argument constructor is used; while it is null, card taps do
     * nothing and only the pay button reacts.
     */
    private var onItemClicked: ((item: Any) -> Unit)? = null
    /**
     * Outer corner radius, resolved once per section instance and applied only to the outer edges
     * of the first and last rows.
     */
    private val radius = App.getDimen(R.dimen._10sdp)

    constructor(
        title: String,
        items: List<Any>,
        onPayClicked: (Any) -> Unit,
        onItemClicked: (item: Any) -> Unit

    ) : this(title, items, onPayClicked) {
        this.onItemClicked = onItemClicked
    }

    /**
     * The row count equals items.size, so an empty list gives a section with a header and no item
     * rows.
     */
    override fun getContentItemsTotal(): Int {
        return items.size
    }

    override fun getHeaderViewHolder(view: View): HeaderViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        holder as HeaderViewHolder
        holder.title.text = title
        super.onBindHeaderViewHolder(holder)
    }

    override fun getItemViewHolder(view: View): ItemViewHolder {
        return ItemViewHolder(view)
    }

    /**
     * position is used directly as an index into items, so it must run from 0 to items.lastIndex.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder as ItemViewHolder
        // The branch is chosen by the title text, not by the item's runtime type; a title matching
        // none of these values sets no text or listeners here, and only the corners below are
        // changed.
        when (title) {
            // This branch sets neither bankName nor a card listener, so only the pay button is
            // wired for these items.
            LocalSearchItem.ONLINE_SHOPPING.value, LocalSearchItem.DONATION_AND_ZAKAT.value -> {
                item as GetBillData.GnbBillList
                holder.name.text = item.companyName.toTitleCase()
                holder.number.text = item.consumerNumber
                holder.nameInitials.text = item.companyName.initials()
                holder.pay.setSingleClickListener {
                    onPayClicked(item)
                }
            }
            LocalSearchItem.PAY_ANYONE.value -> {
                item as GetPayeeDetails.GnbPayAnyOne
                holder.name.text = item.accountName
                holder.number.text = item.accountNo
                holder.nameInitials.text = item.accountName.initials()
                holder.bankName.text = item.bankCode
                holder.pay.setSingleClickListener {
                    onPayClicked(item)
                }
                holder.card.setSingleClickListener {
                    // onItemClicked is read when the card is tapped, not when the row is bound.
                    onItemClicked?.let {
                        it(item)
                    }
                }
            }
            LocalSearchItem.MOBILE_TOP_UP.value,
            LocalSearchItem.PAYMENT_REQUESTS.value,
            LocalSearchItem.MOBILE_PAYMENTS.value -> {
                item as PrepaidServices.Table
                holder.name.text = item.nick
                holder.number.text = item.consumerNumber
                holder.nameInitials.text = item.nick.initials()
                holder.bankName.text = item.companyName
                holder.pay.setSingleClickListener {
                    onPayClicked(item)
                }
                holder.card.setSingleClickListener {
                    onItemClicked?.let {
                        it(item)
                    }
                }
            }
            LocalSearchItem.UTILITY_BILLS.value,
            LocalSearchItem.ISP.value,
            LocalSearchItem.BILL_PAYMENTS.value,
            LocalSearchItem.CREDIT_CARD_PAYMENTS.value,
            LocalSearchItem.MOBILE_POSTPAID_BILL.value,
            LocalSearchItem.UBL_CARDS_LOANS.value -> {
                item as GetBill.GNBBill
                holder.name.text = item.nick
                holder.number.text = item.consumerNo
                // nick must be non-null here because the !! throws NullPointerException otherwise,
                // unlike the GnbBillListDTO branch below, which falls back with orEmpty.
                holder.nameInitials.text = item.nick!!.initials()
                holder.bankName.text = item.companyName
                holder.pay.setSingleClickListener {
                    onPayClicked(item)
                }
                holder.card.setSingleClickListener {
                    onItemClicked?.let {
                        it(item)
                    }
                }
            }
            LocalSearchItem.ONE_BILL.value,
            LocalSearchItem.KUICK_PAY.value,
            LocalSearchItem.GOVERNMENT_ONLINE_PAYMENTS.value -> {
                item as GetOneBillPaymentList.GnbBillListDTO
                holder.name.text = item.nick
                holder.number.text = item.consumerNumber
                holder.nameInitials.text = item.nick.orEmpty().initials()
                holder.bankName.text = item.companyName
                holder.pay.setSingleClickListener {
                    onPayClicked(item)
                }
                holder.card.setSingleClickListener {
                    onItemClicked?.let {
                        it(item)
                    }
                }
            }
        }

        // A lone row is rounded on all four corners; otherwise the first row rounds its top, the
        // last row its bottom, and middle rows stay square. With three items, position 0 gets top
        // radii, position 1 none and position 2 bottom radii.
        if (items.size == 1) {
            holder.card.setRoundedCorners(
                topRightRadius = radius,
                bottomRightRadius = radius,
                topLeftRadius = radius,
                bottomLeftRadius = radius
            )
        } else if (position == 0) {
            holder.card.setRoundedCorners(
                topRightRadius = radius,
                bottomRightRadius = 0f,
                topLeftRadius = radius,
                bottomLeftRadius = 0f
            )
        } else if (position == items.lastIndex) {
            holder.card.setRoundedCorners(
                topRightRadius = 0f,
                bottomRightRadius = radius,
                topLeftRadius = 0f,
                bottomLeftRadius = radius
            )
        } else {
            // Every corner is set explicitly, even to zero, because row views are recycled and may
            // still carry radii from an earlier position.
            holder.card.setRoundedCorners(
                topRightRadius = 0f,
                bottomRightRadius = 0f,
                topLeftRadius = 0f,
                bottomLeftRadius = 0f
            )
        }
    }

    /**
     * Looks up the row's child views once when the holder is created, so each bind only assigns
     * values.
     */
    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val number: TextView = view.findViewById(R.id.number)
        val bankName: TextView = view.findViewById(R.id.bank_name)
        val nameInitials: TextView = view.findViewById(R.id.name_initials)
        val pay: MaterialButton = view.findViewById(R.id.pay)
        val card: MaterialCardView = view.findViewById(R.id.card_view)
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.header_title)
    }
}
