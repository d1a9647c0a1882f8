/*
 * Shows selectable email rows in a RecyclerView list adapter. bind marks a row selected when its
 * trimmed userTargetId is in enabledEmailIDs and picks its background. A tap flips the background,
 * toggles the model's selection and passes the adapter's whole current list to onItemClick, so the
 * caller always receives every row rather than only the tapped one.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selectaccountandemail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.databinding.ItemSelectEmailAddressBinding
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.trimDot

class SelectEmailAddressesAdapter(
  private val onItemClick: (List<SelectEmailAddressesModel>) -> Unit
) : androidx.recyclerview.widget.ListAdapter<SelectEmailAddressesModel,
    SelectEmailAddressesAdapter.MyViewHolder>(DiffCallBack()) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
    MyViewHolder(ItemSelectEmailAddressBinding.inflate(LayoutInflater.from(parent.context),
        parent, false))

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  /**
   * value is the selection state before the toggle, so the background set here matches the state
   * after it.
   */
  private fun selectEmail(
    binding: ItemSelectEmailAddressBinding,
    value: Boolean,
    list: SelectEmailAddressesModel
  ) {
    if (value) {
      // A row that was selected switches to the alabaster color, which bind uses for unselected
      // rows.
      binding.constraintLayout.setBackgroundResource(R.color.alabaster)
    } else binding.constraintLayout.setBackgroundResource(R.drawable.selector_email_address)
    list.toggleSelectEmail()
    // Sends every row, not only the tapped one, so the caller can read all selections.
    onItemClick(currentList)
  }

  inner class MyViewHolder(val binding: ItemSelectEmailAddressBinding) :
      RecyclerView.ViewHolder(binding.getRoot()) {
    fun bind(list: SelectEmailAddressesModel) {
      // This only turns selection on: a row whose id is listed is marked selected every time it is
      // bound.
      if (list.enabledEmailIDs.contains(list.userTargetId.trimDot())) {
        list.isEmailSelected = true
      }
      if (list.isEmailSelected) binding.constraintLayout.setBackgroundResource(R.drawable.selector_email_address)
      else binding.constraintLayout.setBackgroundResource(R.color.alabaster)
      binding.title.setText(list.email)
      // The listener reads list.isEmailSelected when the click happens, so it sees every earlier
      // toggle.
      binding.root.setSingleClickListener { selectEmail(binding, list.isEmailSelected, list) }
    }
  }

  /**
   * Both checks use equals, so a row counts as the same item only when its whole model is equal.
   */
  class DiffCallBack : DiffUtil.ItemCallback<SelectEmailAddressesModel>() {
    override fun areItemsTheSame(
      oldItem: SelectEmailAddressesModel,
      newItem: SelectEmailAddressesModel
    ) = oldItem == newItem

    override fun areContentsTheSame(
      oldItem: SelectEmailAddressesModel,
      newItem: SelectEmailAddressesModel
    ) = oldItem == newItem
  }
}
