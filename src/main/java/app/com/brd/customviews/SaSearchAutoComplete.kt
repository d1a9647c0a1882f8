package app.com.brd.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView

/**
 * The text field of the selection lists' search bar (sa_abc_search_view, SaAbcSearchViewBinding): the SearchView's
 * own auto-complete field under the name the binding gives it.
 */
class SaSearchAutoComplete @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SearchView.SearchAutoComplete(context, attrs)
