/*
 * A bottom navigation entry that inflates an icon-and-label layout, reads its starting icon, label
 * and selected state from XML attributes, and applies them. Selection shows as one color shared by
 * icon tint and label text, and callers can later swap icon, label or selection, or switch the
 * label typeface for Urdu.
 */
package com.veldarex.shared.customviews.menu

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.veldarex.shared.R
import com.veldarex.shared.extensions.changeTextTypeFaceToIbmRegular
import com.veldarex.shared.extensions.isUrduLanguage
import com.veldarex.shared.extensions.setColor
import com.veldarex.shared.extensions.setTint

class BottomNavItem @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val navIcon: ImageView
    private val navText: TextView

    /**
     * Fallback icon, since getResourceId returns this value when nav_icon is not set.
     */
    private var icon = R.drawable.ic_icon_tab_bar_accounts
    // Always replaced by the styled attribute value in init
    private var text: String = ""

    private var selection = false

    init {
        // The layout must be inflated and both views found before the setters below touch navIcon
        // and navText.
        inflate(context, R.layout.item_bottom_navigation, this)
        navIcon = findViewById(R.id.navIcon)
        navText = findViewById(R.id.navText)

        context.obtainStyledAttributes(attrs, R.styleable.BottomNavItem).apply {
            try {
                icon = getResourceId(R.styleable.BottomNavItem_nav_icon, icon)
                text = getString(R.styleable.BottomNavItem_nav_name) ?: ""
                selection = getBoolean(R.styleable.BottomNavItem_nav_selected, false)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                recycle()
            }
        }
        setAsSelected(selection)
        setIcon(icon)
        setText(text)
    }

    fun setAsSelected(selected: Boolean) {
        // Selected gives lochmara and unselected gives black.
        val color = if (selected) R.color.lochmara else R.color.black

        navIcon.setTint(color)
        navText.setColor(color)
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        navIcon.setImageResource(iconRes)
    }

    fun setText(text: String) {
        navText.text = text
    }

    /**
     * Only switches the typeface when the language is Urdu and never restores the previous one.
     */
    fun changeTextType()
    {
        if(context.isUrduLanguage)
            navText.changeTextTypeFaceToIbmRegular()
    }
}
