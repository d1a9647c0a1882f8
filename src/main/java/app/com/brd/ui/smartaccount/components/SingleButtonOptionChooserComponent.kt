/*
 * Two-choice selector over two cards: it shows two labels, highlights the chosen label with the
 * white color resource and leaves the other transparent. Each card tap reports 0 or 1 to
 * onOptionClick. A tap does not move the highlight itself; the caller must call setSelectedOption.
 * Init applies the starting selection, where the default -1 highlights nothing, then sets the
 * texts and click listeners.
 */
package app.com.brd.ui.smartaccount.components

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.com.brd.R
import app.com.brd.databinding.LayoutSingleButtonOptionSelectionBinding
import com.veldarex.shared.extensions.visibility

class SingleButtonOptionChooserComponent(
    private val binding: LayoutSingleButtonOptionSelectionBinding,
    private val option1: String,
    private val option2: String,
    private var selectedOption: Int = -1,
    private val onOptionClick: (Int) -> Unit
){
    init {
        setSelectedOption(selectedOption)
        setOptions(option1, option2)

        binding.cardOption1.setOnClickListener {
            onOptionClick(0)
        }

        binding.cardOption2.setOnClickListener {
            onOptionClick(1)
        }
    }

    fun setOptions(option1: String, option2: String) {
        binding.apply {
            tvOption1.text = option1
            tvOption2.text = option2
        }
    }


    /**
     * An index of -1 leaves both the highlight and the stored selection unchanged. Index 0
     * highlights the first label, and any other value highlights the second.
     */
    fun setSelectedOption(index: Int) {
        if (index == -1){
            return
        }
       binding.apply {
           selectedOption = index
           if (index == 0) {
               tvOption1.setBackgroundColor(ContextCompat.getColor(root.context, R.color.white))
               tvOption2.setBackgroundColor(Color.TRANSPARENT)
           } else {
               tvOption1.setBackgroundColor(Color.TRANSPARENT)
               tvOption2.setBackgroundColor(ContextCompat.getColor(root.context, R.color.white))
           }
       }
    }

    /**
     * Shows or hides the whole layout through the shared visibility extension on its root.
     */
    fun visibility(it: Boolean) {
        binding.root.visibility(it)
    }
}
