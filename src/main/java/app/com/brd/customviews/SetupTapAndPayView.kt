/*
 * Compound view that inflates its layout into itself and fills the icon, title, description and
 * button label from XML attributes. Button taps go to a listener supplied later through
 * setButtonClickListener.
 */
package app.com.brd.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.com.brd.R
import app.com.brd.databinding.LayoutSetupTapAndPayBinding
import com.veldarex.shared.extensions.setSingleClickListener

class SetupTapAndPayView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutSetupTapAndPayBinding
    private var onButtonClick: (() -> Unit)? = null

    init {
        binding = LayoutSetupTapAndPayBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SetupTapAndPayView)
        // A missing icon attribute yields -1 as the resource id.
        binding.imageIcon.setImageResource(typedArray.getResourceId(2, -1))
        binding.textTitle.text = typedArray.getString(3)
        binding.textDescription.text = typedArray.getString(1)
        binding.btnAction.text = typedArray.getString(0)
        // Recycled only after all four reads, since the typed array can't be used afterwards.
        typedArray.recycle()
        // The callback is read at tap time, so a listener set after construction still fires.
        // While it is null, taps do nothing.
        binding.btnAction.setSingleClickListener { onButtonClick?.invoke() }
    }

    fun setButtonClickListener(listener: () -> Unit) {
        onButtonClick = listener
    }
}
