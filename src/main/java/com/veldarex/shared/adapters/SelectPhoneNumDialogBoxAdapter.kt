/*
 * Shows a fixed list of strings as buttons inside SelectPhoneNumDialogBox. A tap first dismisses
 * the dialog and then reports the tapped position to actionClicked. It is a plain adapter over the
 * given list with no diffing, and the list's size sets the row count.
 */
package com.veldarex.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.veldarex.shared.databinding.RDialogBoxButtonContactPickerBinding
import com.veldarex.shared.dialogs.SelectPhoneNumDialogBox
import com.veldarex.shared.extensions.setSingleClickListener

class SelectPhoneNumDialogBoxAdapter(private val dialog:SelectPhoneNumDialogBox, private val list:List<String>, private val actionClicked:(position:Int)->Unit):RecyclerView.Adapter<SelectPhoneNumDialogBoxAdapter.MyViewHolder>() {
    inner class MyViewHolder(binding: RDialogBoxButtonContactPickerBinding):RecyclerView.ViewHolder(binding.root){
        val button: MaterialButton =binding.btn
        fun bind(text:String){
            button.text=text
            // The listener is replaced on every bind and reads adapterPosition only when tapped.
            // The callback therefore receives the row's current position, and the dialog is
            // already dismissed when the callback runs.
            button.setSingleClickListener {
                dialog.dismiss()
                actionClicked(adapterPosition)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding=RDialogBoxButtonContactPickerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
