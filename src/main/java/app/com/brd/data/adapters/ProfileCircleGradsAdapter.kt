/*
 * Shows a list of ProfileGradModel entries as circle images loaded through Coil and marks one of
 * them as selected with a stroke background. update replaces the list, sets the selected index and
 * the left margin, then redraws every row. A click clears the old selection, marks the tapped row
 * and passes that model and its position to func. The selection lives both in selectedPosition and
 * in each model's isSelected flag, so the two must change together.
 */
package app.com.brd.data.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.com.brd.R
import app.com.brd.databinding.ItemProfileGradCircleBinding
import app.com.brd.ui.sidemenu.custommodel.ProfileGradModel

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.veldarex.shared.extensions.setSingleClickListener

class ProfileCircleGradsAdapter(
    private val func: (ProfileGradModel, Int) -> Unit
) :
    RecyclerView.Adapter<ProfileCircleGradsAdapter.ViewHolder>() {
    private val items = arrayListOf<ProfileGradModel>()
    /**
     * Index of the selected row, -1 until update sets one; the click handler uses it directly as a
     * list index.
     */
    private var selectedPosition = -1
    var margin: Int = 0

    inner class ViewHolder(val binding: ItemProfileGradCircleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val circle: ImageView = binding.ivCircle

        init {
            // Moves the selection to the clicked item and reports it
            itemView.setSingleClickListener {
                items[selectedPosition].isSelected = false
                notifyItemChanged(selectedPosition)
                // If update selected position 2 and row 4 is tapped, rows 2 and 4 are redrawn and
                // func receives item 4 with 4.
                selectedPosition = layoutPosition
                items[selectedPosition].isSelected = true
                notifyItemChanged(selectedPosition)
                func(items[selectedPosition], selectedPosition)
            }
        }

        fun bind(model: ProfileGradModel) {
            circle.let {
                val imageLoader: ImageLoader = Coil.imageLoader(it.context)
                val request: ImageRequest = ImageRequest.Builder(it.context)
                    .data(model.grad)
                    .target(it)
                    .build()
                imageLoader.enqueue(request)
            }
            // Resource 0 clears the background, so only the selected circle shows the stroke.
            circle.setBackgroundResource(
                if (model.isSelected) R.drawable.circle_santas_gray_stroke else 0
            )
            // Every row gets the same left margin from the adapter-wide margin field.
            val params = circle.layoutParams as (MarginLayoutParams)
            params.setMargins(margin, 0, 0, 0)
            circle.layoutParams = params
            circle.requestLayout()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemProfileGradCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun update(newItems: ArrayList<ProfileGradModel>, position: Int, marginValue: Int) {
        margin = marginValue
        selectedPosition = position
        items.clear()
        items.addAll(newItems)

        // After this only the item at position is flagged; a position outside the list leaves none
        // flagged.
        items.forEachIndexed { index, profilePromoModel ->
            profilePromoModel.isSelected = index == position
        }
        // The whole list and the margin change at once, so every row is rebound.
        notifyDataSetChanged()
    }
}
