/*
 * Shows a small popup with a delete button next to an anchor view and runs the caller's callback
 * when the button is pressed. The content is inflated and measured up front, so its width can set
 * the initial offset in showAsDropDown. A one-shot layout listener moves the popup once it has a
 * real laid-out width. Touches outside the popup dismiss it.
 */
package com.elnorel.shared.ui.popup

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.view.ViewCompat
import com.elnorel.shared.databinding.FiLayoutDeleteCommentBinding
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.layoutInflater

object PopupUtils {
  fun showDeletePopup(
    anchorView: View,
    parent: ViewGroup,
    onDeleteClick: () -> Unit
  ) {
    // Passing parent with attachToRoot false lets the inflated root take layout params from parent
    // without being added to it.
    val binding = FiLayoutDeleteCommentBinding.inflate(
      anchorView.context.layoutInflater, parent, false
    )

    // Create popup window
    val popupWindow = PopupWindow(
      binding.root,
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Dismisses before calling onDeleteClick, so the popup is gone even if the callback opens
    // other UI.
    binding.btnDelete.fiOnClick {
      popupWindow.dismiss()
      onDeleteClick()
    }
    // Measuring with UNSPECIFIED specs gives the content's natural size, which makes measuredWidth
    // usable before the popup is shown.
    binding.root.measure(
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // Add background and elevation
    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popupWindow.elevation = 10f

    // Handle dismiss on outside touch
    popupWindow.isOutsideTouchable = true
    popupWindow.isFocusable = true
    // ACTION_OUTSIDE arrives because the popup is outside-touchable. Returning true consumes it
    // after dismissing, and false lets every other touch reach the delete button.
    popupWindow.setTouchInterceptor { _, event ->
      if (event.action == MotionEvent.ACTION_OUTSIDE) {
        popupWindow.dismiss()
        true
      } else {
        false
      }
    }

    // Update position when layout is complete
    if (!ViewCompat.isLaidOut(binding.root) || binding.root.isLayoutRequested) {
      binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          // Removing the listener first makes the reposition happen only once, not on every later
          // layout pass.
          binding.root.removeOnLayoutChangeListener(this)
          // Once laid out, an anchor 300 px wide and a popup 120 px wide give an x offset of 180.
          popupWindow.update(
            anchorView,
            anchorView.width - binding.root.width, // Aligned to the right edge of the anchor
            0, // No vertical offset
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
        }
      })
    } else {
      popupWindow.update(
        anchorView,
        anchorView.width - binding.root.width, // Aligned to the right edge of the anchor
        0, // No vertical offset
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    }

    // Position the popup to the left of the anchor view
    popupWindow.showAsDropDown(
      anchorView,
      -(anchorView.width + binding.root.measuredWidth),
      0,
      Gravity.START
    )
  }
}
