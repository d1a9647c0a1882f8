/*
 * Waits until the given view has a nonzero measured size, then unregisters itself from that view's
 * tree observer and starts the fragment's entry animations through buildIn. The animations run on
 * the dot row, three text views and the continue button. Because the listener is removed before
 * buildIn runs, later layout passes do not start the animations again.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.choosecreditcard

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn

class AfterMeasuredListener(private val view: View, private val fragment: ChooseCreditCardFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // If either dimension is still zero, nothing happens and the listener stays registered for
        // the next layout pass.
        if ((view.measuredWidth > 0 && view.measuredHeight > 0)) {
            view.viewTreeObserver.apply {
                removeOnGlobalLayoutListener(this@AfterMeasuredListener)
            }
            val recyclerView = view as RecyclerView
            fragment.buildIn(
                AnimModel(fragment.binding.llDots, ComponentAnimation.CARD),
                AnimModel(fragment.binding.tvAmIEligible, ComponentAnimation.TEXT_FIELD),
                AnimModel(fragment.binding.tvEligibility, ComponentAnimation.TEXT_FIELD),
                AnimModel(fragment.binding.tvCardName, ComponentAnimation.TEXT_FIELD),
                AnimModel(fragment.binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            )
        }
    }

}
