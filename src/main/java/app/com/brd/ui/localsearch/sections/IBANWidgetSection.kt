/*
 * Shows a titled group of account cards in a sectioned RecyclerView, each with the account's name,
 * IBAN and account number plus a share button. The section library asks getContentItemsTotal for
 * the group size, builds holders through the two factory methods and then binds the header and
 * each item. Each item is cast to AccountInfo, and a tap on share hands the same item back through
 * onClick. Corner radii are picked by position and group size so that adjacent cards look like one
 * block.
 */
package app.com.brd.ui.localsearch.sections

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.com.brd.App
import app.com.brd.R

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.setRoundedCorners
import com.veldarex.shared.extensions.setSingleClickListener

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class IBANWidgetSection(
    private val title: String,
    private val items: List<Any>,
    private val onClick: (Any) -> Unit,
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.r_header_sectioned_local_search)
        .itemResourceId(R.layout.item_widget_iban_ls)
        .build(),
) {
    /**
     * Read once per section from a dimension resource and reused for every corner set during
     * binding.
     */
    private val radius = App.getDimen(R.dimen._10sdp).toFloat()
    override fun getContentItemsTotal(): Int = items.size

    override fun getItemViewHolder(view: View): IBANViewHolder {
        return IBANViewHolder(view)
    }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val holder = viewHolder as IBANViewHolder

        // Every entry in items must be an AccountInfo, or this cast throws ClassCastException.
        val data = item as AccountInfo
        holder.name.text = data.accountName
        holder.ibanNo.text = data.iban
        holder.accountNumber.text = data.accountNo
        // Passes the uncast item, the same object as data, so callers receive exactly what they
        // supplied in items.
        holder.share.setSingleClickListener { onClick.invoke(item) }

        // Cards form one stacked group: only the outer corners of the group are rounded
        when (items.size) {
            // For a group of two, position 0 gets radius on the first two arguments and position 1
            // on the last two. For any size other than one to three, no branch runs and the card
            // keeps the corners it already had.
            3 -> when (position) {
                0 -> holder.card.setRoundedCorners(radius, radius, 0f, 0f)
                1 -> holder.card.setRoundedCorners(0f, 0f, 0f, 0f)
                else -> holder.card.setRoundedCorners(0f, 0f, radius, radius)
            }
            2 -> when (position) {
                0 -> holder.card.setRoundedCorners(radius, radius, 0f, 0f)
                else -> holder.card.setRoundedCorners(0f, 0f, radius, radius)
            }
            1 -> holder.card.setRoundedCorners(radius, radius, radius, radius)
        }
    }

    override fun getHeaderViewHolder(view: View): HeaderViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val headerViewHolder = viewHolder as HeaderViewHolder
        headerViewHolder.title.text = title
        super.onBindHeaderViewHolder(viewHolder)
    }

    /**
     * Views are looked up once when the holder is created, so binding only assigns values.
     */
    inner class IBANViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val ibanNo: TextView = view.findViewById(R.id.iban)
        val accountNumber: TextView = view.findViewById(R.id.account_number)
        val share: MaterialButton = view.findViewById(R.id.share)
        val card: MaterialCardView = view.findViewById(R.id.card_view)
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.header_title)
    }
}
