/*
 * Shows a titled group of settings entries in the local search results as one section of a
 * sectioned RecyclerView adapter. Each row gets the entry's title and icon, and a tap on its card
 * passes the entry to onItemClick. Corner radii are chosen from the row's position and the list
 * size, so the rows form one rounded block under the header.
 */
package app.com.brd.ui.localsearch.sections

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.App
import app.com.brd.R
import app.com.brd.ui.localsearch.searchmodels.widgets.ObjectSettings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.veldarex.shared.extensions.setRoundedCorners
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.localsearch.searchmodels.widgets.LocalSearchCategory
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * items defaults to result.objectsArray, so a caller can pass just the result and the click
 * handler as a named argument.
 */
class SettingWidgetSection(
    private val title: String,
    private val result: ObjectSettings.Result,
    private val items: List<LocalSearchCategory> = result.objectsArray,
    private val onItemClick: (item: LocalSearchCategory) -> Unit
    ) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.r_header_sectioned_local_search)
        .itemResourceId(R.layout.item_setting_items_ls)
        .build()
) {


    /**
     * Outer corner radius, resolved once when the section is created and used for the first and
     * last rows.
     */
    private val radius = App.getDimen(R.dimen._10sdp)

    override fun getContentItemsTotal(): Int {
        return items.size
    }

    override fun getItemViewHolder(view: View): ItemViewHolder {
        return ItemViewHolder(view)
    }

    /**
     * position indexes items directly and must lie between 0 and items.size - 1.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder as ItemViewHolder
        holder.name.text = item.title
        // item.icon is handed to setImageResource, so it must hold a drawable resource id.
        holder.img.setImageResource(item.icon)
        // With one item, all four corners are rounded. With two, position 0 rounds its top and
        // position 1 its bottom. With more, for example four items, position 0 is top-rounded,
        // positions 1 and 2 are square, and position 3 is bottom-rounded.
        when(items.size) {
            1 -> {
                holder.card.setRoundedCorners(
                    topRightRadius = radius,
                    bottomRightRadius = radius,
                    topLeftRadius = radius,
                    bottomLeftRadius = radius
                )
            }
            2 -> {
                if (position == 0) {
                    holder.card.setRoundedCorners(
                        topRightRadius = radius,
                        bottomRightRadius = 0f,
                        topLeftRadius = radius,
                        bottomLeftRadius = 0f
                    )
                } else {
                    holder.card.setRoundedCorners(
                        topRightRadius = 0f,
                        bottomRightRadius = radius,
                        topLeftRadius = 0f,
                        bottomLeftRadius = radius
                    )
                }
            }
            else -> {
                if (position == 0) {
                    holder.card.setRoundedCorners(
                        topRightRadius = radius,
                        bottomRightRadius = 0f,
                        topLeftRadius = radius,
                        bottomLeftRadius = 0f
                    )
                }
                else if (position > 0 && position < items.size - 1) {
                    holder.card.setRoundedCorners(
                        topRightRadius = 0f,
                        bottomRightRadius = 0f,
                        topLeftRadius = 0f,
                        bottomLeftRadius = 0f
                    )
                }
                else {
                    // Reached only for the last position, items.size - 1, as long as position
                    // stays within range.
                    holder.card.setRoundedCorners(
                        topRightRadius = 0f,
                        bottomRightRadius = radius,
                        topLeftRadius = 0f,
                        bottomLeftRadius = radius
                    )
                }

            }
        }

        // The lambda captures the item from this bind, so a tap reports the entry currently shown
        // in the card.
        holder.card.setSingleClickListener {
            onItemClick(item)
        }
    }


    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        holder as HeaderViewHolder
        holder.title.text = title
        super.onBindHeaderViewHolder(holder)
    }

    override fun getHeaderViewHolder(view: View): HeaderViewHolder {
        return HeaderViewHolder(view)
    }

    /**
     * Child views are looked up once per holder so that binding only sets text, image and corners.
     */
    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.label)
        val img: ShapeableImageView = view.findViewById(R.id.item_image_view)
        val card: MaterialCardView = view.findViewById(R.id.card_view)
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.header_title)
    }
}
