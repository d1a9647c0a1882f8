/*
 * Binds each comment to a row showing the author's name, two-letter initials, formatted post time
 * and text. Deleted comments are drawn in italic grey. The delete menu appears only on the current
 * user's own live comments, and it passes the comment back through onDeleteClick.
 */
package com.elnorel.v2.presentation.mybugs.adapter

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiItemCommentBinding
import com.elnorel.shared.base.BaseAdapter
import com.elnorel.shared.data.model.CommentsResponse
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiInitials
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.ui.popup.PopupUtils
import com.elnorel.shared.usecase.DateFormatUseCase

class CommentAdapter(
    private val currentUserKuid: String,
    private val dateFormatUseCase: DateFormatUseCase,
    val onDeleteClick: (CommentsResponse.Comment) -> Unit
) : BaseAdapter<CommentsResponse.Comment, FiItemCommentBinding>(
    FiItemCommentBinding::class.java
) {

    /**
     * This is read on every bind and handed to the comment text view, so a new value from
     * setMentions reaches rows already on screen only once they are rebound.
     */
    private var mentions = listOf<String>()

    fun setMentions(value: List<String>) {
        mentions = value
    }

    override fun bindViewOnAssetBased(
        position: Int,
        item: CommentsResponse.Comment,
        holder: BaseAdapter<CommentsResponse.Comment, FiItemCommentBinding>.BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)

        holder.binding.run {
            ivMore.fiIncreaseHitArea()
            // The menu shows only for a comment that is not deleted and whose userKuid equals
            // currentUserKuid; user "a" viewing a comment by "b" sees no menu.
            ivMore.fiVisibility(!item.isDeletedComment && currentUserKuid == item.userKuid)
            ivMore.fiOnClick {
                PopupUtils.showDeletePopup(ivMore, root) {
                    onDeleteClick(item)
                }
            }
            tvName.text = item.userName
            tvShortName.text = item.userName.fiInitials(2)
            tvTimeAgo.text = dateFormatUseCase.execute(item.postedOn)

            // Both branches set style and colour, so a recycled row that last showed a deleted
            // comment drops its italic grey when rebound with a live one.
            val (fontStyle, color) = if (item.isDeletedComment) {
                Typeface.ITALIC to R.color.Grey_080
            } else {
                Typeface.NORMAL to R.color.Greyish_Brown
            }
            tvComment.run {
                text = item.content
                setMentions(mentions)
                setTypeface(Typeface.create(typeface, fontStyle), fontStyle)
                movementMethod = LinkMovementMethod.getInstance()
                setTextColor(ContextCompat.getColor(root.context, color))
            }
        }
    }
}
