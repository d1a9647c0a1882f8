/*
 * Builds the picture-source bottom sheet in code: a vertical layout with a title and one button
 * per choice. getSelectPictureSourceDialog sets the title, the callbacks and whether removal is
 * offered on a new instance before it is shown, and each button closes the sheet before running
 * its callback.
 */
package app.com.brd.ui.sidemenu.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.com.brd.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox

/** The sheet that offers the profile picture's sources: gallery, camera and, with a picture set, its removal. */
class SelectPictureSourceDialog : BottomSheetDialogFragment() {
    /**
     * The defaults, a blank title and no-op actions, hold for anything not set by
     * getSelectPictureSourceDialog.
     */
    internal var title = ""
    internal var showDelete = false
    internal var onGallery: () -> Unit = {}
    internal var onDelete: () -> Unit = {}
    internal var onCamera: () -> Unit = {}
    internal var onCancel: () -> Unit = {}

    /**
     * Buttons appear in the order gallery, camera, removal (only when showDelete) and cancel.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = title })
            addView(choice(R.string.select_from_gallery, onGallery))
            addView(choice(R.string.take_a_photo, onCamera))
            if (showDelete) addView(choice(R.string.remove_picture, onDelete))
            addView(choice(R.string.cancel, onCancel))
        }

    /**
     * The sheet is dismissed before the action runs, so an action that opens another screen does
     * so with the sheet already closing.
     */
    private fun choice(label: Int, action: () -> Unit) = Button(requireContext()).apply {
        setText(label)
        setOnClickListener {
            dismiss()
            action()
        }
    }
}

/**
 * isPictureSelected decides whether the removal button is shown.
 */
fun DialogBox.Companion.getSelectPictureSourceDialog(
    isPictureSelected: Boolean,
    title: String,
    onGallery: () -> Unit,
    onDelete: () -> Unit,
    onCamera: () -> Unit,
    onCancel: () -> Unit
) = SelectPictureSourceDialog().apply {
    this.title = title
    this.showDelete = isPictureSelected
    this.onGallery = onGallery
    this.onDelete = onDelete
    this.onCamera = onCamera
    this.onCancel = onCancel
}
