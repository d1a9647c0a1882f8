/*
 * Builds one bottom-navigation tab from an inflated layout holding an icon and a label. The init
 * block reads the icon, label and selected flag from XML, with defaults, then applies them through
 * the same public setters that callers use later. Selection state is shown only through colour: a
 * lochmara tint when selected, and black text with no icon tint otherwise.
 */
package app.com.brd.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.com.brd.R

import com.veldarex.shared.extensions.changeTextTypeFaceToIbmRegular
import com.veldarex.shared.extensions.isUrduLanguage
import com.veldarex.shared.extensions.setColor

class BottomNavItem @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null) :
    FrameLayout(
        context,
        attrs
    ) {

    private lateinit var navIcon: ImageView
    private lateinit var navText: TextView
    private var icon = R.drawable.ic_icon_tab_bar_accounts
    private var text = ""
    private var selection = false


    init {
        // The layout must be inflated into this view before the two findViewById lookups can find
        // navIcon and navText.
        inflate(context, R.layout.item_bottom_navigation, this)
        navIcon = findViewById(R.id.navIcon)
        navText = findViewById(R.id.navText)
        // Attributes are read by position in the BottomNavItem styleable. A missing icon keeps the
        // accounts drawable, and a missing label becomes an empty string.
        context.obtainStyledAttributes(attrs, R.styleable.BottomNavItem).run {
            try {
                icon = getResourceId(1, icon)
                text = getString(2) ?: ""
                selection = getBoolean(3, false)
            } finally {
                // Recycling in finally releases the typed array even if a read throws.
                recycle()
            }
        }
        setAsSelected(selection)
        setIcon(icon)
        setText(text)
    }


    fun setAsSelected(selected: Boolean) {
        if (selected) {
            navIcon.setColorFilter(context.getColor(R.color.lochmara))
            navText.setColor(R.color.lochmara)
        } else {
            navIcon.clearColorFilter()
            navText.setColor(R.color.black)
        }
    }


    fun setIcon(icon: Int) = navIcon.setImageResource(icon)

    fun setText(text: String) = navText.setText(text)

    /**
     * The font changes only for Urdu. Other languages keep the layout's typeface, and nothing here
     * switches it back.
     */
    fun changeTextType() {
        if(context.isUrduLanguage){
            navText.changeTextTypeFaceToIbmRegular()
        }
    }
}
