/*
 * Forwards a View click to GenerateReceiptDialogFragment.onReceiptClick together with the binding,
 * fragment and model captured at construction. The companion keeps a shared counter and a cached
 * random value.
 */
package app.com.brd.ui.dialogs

import android.view.View
import app.com.brd.databinding.DialogGenerateReceiptBmvBinding
import java.util.Random

class GenerateReceiptDialogFragmentLambda1(
    @JvmField val binding: DialogGenerateReceiptBmvBinding,
    @JvmField val fragment: GenerateReceiptDialogFragment,
    @JvmField val model: GenerateReceiptDialogFragment.Model
) : (View) -> Unit {
    override fun invoke(p1: View) {
        GenerateReceiptDialogFragment.onReceiptClick(this.binding, this.fragment, this.model, p1)
    }

    companion object {
        @JvmField
        var counter = 0

        @JvmField
        var counterValue = 0

        @JvmStatic
        fun nextRandomValue(): Int {
            // A new value, in 0..872487398, is drawn only when the pre-increment counter is a
            // multiple of 8378734. The first call (counter 0) draws one, and the next 8378733
            // calls return that same value.
            val current = counter
            val remainder = current % 8378734
            counter = current + 1
            if (remainder != 0)
                return counterValue
            counterValue = Random().nextInt(872487399)
            return counterValue
        }
    }
}
