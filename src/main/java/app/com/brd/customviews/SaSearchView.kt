package app.com.brd.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView

/**
 * The search field of the selection lists (layout_sa_item_selection): a SearchView whose query listener type
 * the choosers name as SaSearchView.OnQueryTextListener.
 */
class SaSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.searchViewStyle
) : SearchView(context, attrs, defStyleAttr) {

    interface OnQueryTextListener : SearchView.OnQueryTextListener
}
