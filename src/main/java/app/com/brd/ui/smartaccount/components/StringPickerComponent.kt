/*
 * Turns a titled RecyclerView into a snapping picker. LinearSnapHelper settles the list on one
 * row, and each time scrolling goes idle the snapped row's adapter position is passed to
 * onItemSelected. submitList feeds strings to a StringPickerAdapter. scrollToPosition moves a
 * given row to the vertical middle of the list after the next layout pass.
 */
package app.com.brd.ui.smartaccount.components

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.com.brd.databinding.LayoutStringPickerBinding
import app.com.brd.utils.ScrollIdleListener

class StringPickerComponent(
    private val binding: LayoutStringPickerBinding,
    private val title: String,
    private val onItemSelected: ((Int) -> Unit)
) {
    private val mStringAdapter = StringPickerAdapter()

    init {
        binding.apply {
            tvTitle.text = title
            val layoutManager = LinearLayoutManager(root.context)
            binding.rvContent.layoutManager = layoutManager
            binding.rvContent.adapter = mStringAdapter
            val linearSnapHelper = LinearSnapHelper()
            linearSnapHelper.attachToRecyclerView(binding.rvContent)
            binding.rvContent.addOnScrollListener(ScrollIdleListener {
                // If no row is snapped yet, for example when the list is empty, nothing is
                // reported.
                val snapView = linearSnapHelper.findSnapView(layoutManager) ?: return@ScrollIdleListener
                val pos = layoutManager.getPosition(snapView)
                onItemSelected.invoke(pos)
            })
        }
    }

    fun submitList(list: List<String>) {
        mStringAdapter.submitList(list)
    }

    fun scrollToPosition(position: Int) {
        // Posting the work delays it until the RecyclerView has been laid out, so its height and
        // children are real.
        binding.rvContent.post {
            val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager
            binding.rvContent.measure(0, 0)
            // If the target row is not laid out yet, the first visible child's height is used as
            // an estimate of a row's height.
            val viewHolder: View? = layoutManager.findViewByPosition(position) ?: binding.rvContent.getChildAt(0)
            val firstViewHeight = viewHolder?.height ?: 0
            // The offset centers the row: a 600-pixel list with 100-pixel rows gives 300 − 50 =
            // 250, so the row spans 250 to 350. With no child at all, the offset is half the list
            // height.
            layoutManager.scrollToPositionWithOffset(
                position,
                binding.rvContent.height / 2 - firstViewHeight / 2
            )
        }
    }

}
