package app.com.brd.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(private val space: Int, val lastItems: ArrayList<Int> = arrayListOf()) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
        if (!lastItems.contains(parent.getChildLayoutPosition(view))) {
           // set the right & bottom -> if is not last item on list

            outRect.right = space
            outRect.bottom = space

        } else {
            // if is last items on list - set only bottom
            outRect.bottom = space

        }
    }
}
