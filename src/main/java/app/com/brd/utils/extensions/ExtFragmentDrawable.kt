package app.com.brd.utils.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

/** The drawable [id] in this fragment's context (the cheque tutorial's steps read their images so). */
fun Fragment.getDrawable(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(requireContext(), id)
