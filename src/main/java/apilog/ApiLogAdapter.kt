/*
 * Fills a text row for each ApiLog with its API name, URL and response code, tinting the code's
 * background blue or red according to isSuccess(). A tap on the row hands that log to the
 * onLogClick callback given at construction.
 */
package apilog

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.binding.TextRowBinding
import com.elnorel.fusioninspect.R
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.logs.ApiLog

class ApiLogAdapter(
    private val onLogClick: (ApiLog) -> Unit
) : BaseAdapter<ApiLog, TextRowBinding>(TextRowBinding::class.java) {

    override fun bindViewOnAssetBased(
        position: Int, model: ApiLog, holder: BaseViewHolder
    ) {
        // The base binding runs first, so the texts, tint and click listener set below are applied
        // after whatever it does to the row.
        super.bindViewOnAssetBased(position, model, holder)
        holder.binding.apply {
            val redTint = ContextCompat.getColor(rootView.context, R.color.Red_100)
            val blueTint = ContextCompat.getColor(rootView.context, R.color.Blue_100)
            // Both branches assign a tint, so a recycled row never keeps the colour of the log it
            // showed before.
            if (model.isSuccess()) {
                detailText.backgroundTintList = ColorStateList.valueOf(blueTint)
            } else {
                detailText.backgroundTintList = ColorStateList.valueOf(redTint)
            }

            subtitleText.text = model.url
            titleText.text = model.apiName
            detailText.text = model.responseCode.toString()
            // The listener captures this row's model, so rebinding a recycled row replaces it with
            // the new log.
            rootView.setOnClickListener {
                onLogClick(model)
            }
        }
    }

}
