package com.veldarex.shared.base.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.showBottomNav

/**
 * Base of the layout-id fragments: inflates [layoutRes] and resets the host's bottom navigation and
 * header button for each new screen.
 */
abstract class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBottomNav()
        hideGenericButton()
    }

    /**
     * set by instance of this fragment
     */
    open fun buildOutAnimation(animate: Boolean = false, onEnd: () -> Unit) {
    }
}
