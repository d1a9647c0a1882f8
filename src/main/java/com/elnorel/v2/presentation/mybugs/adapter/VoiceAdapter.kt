/*
 * Binds each VoiceDto into a FiItemVoiceBinding row that shows its duration formatted as time;
 * tapping the row passes the item's url, not the item, to the callback.
 */
package com.elnorel.v2.presentation.mybugs.adapter

import com.elnorel.bugreport.databinding.FiItemVoiceBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.VoiceDto
import com.elnorel.shared.extensions.fiFormatAsTime

class VoiceAdapter(
    private val onItemSelected: (String) -> Unit
) : BaseAdapter<VoiceDto, FiItemVoiceBinding>(FiItemVoiceBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int,
        item: VoiceDto,
        holder: BaseAdapter<VoiceDto, FiItemVoiceBinding>.BaseViewHolder
    ) {
        // The base adapter binds first; the click listener and the duration text are set after it.
        super.bindViewOnAssetBased(position, item, holder)
        holder.binding.apply {
            root.setOnClickListener {
                onItemSelected(item.url)
            }
            tvName.text = item.duration.toLong().fiFormatAsTime()
        }
    }
}
