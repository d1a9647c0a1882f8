/*
 * Renders complaint comments in a list. Each row shows the author's name, two-letter initials, a
 * formatted posted time, and the content with the current mention list applied. A delete popup is
 * offered only on the current user's own comments that are not already deleted, and choosing
 * delete hands that comment to the callback. The mentions are state shared by the whole adapter:
 * they are set through setMentions and read each time a row is bound.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.adapter

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiItemCommentComplaintBinding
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
    private val onDeleteClick: (comment: CommentsResponse.Comment) -> Unit
) : BaseAdapter<CommentsResponse.Comment, FiItemCommentComplaintBinding>(
    FiItemCommentComplaintBinding::class.java
) {
    /**
     * setMentions replaces this list without rebinding, so rows that are already bound keep the
     * old mentions until they are bound again.
     */
    private var mentions: List<String> = ArrayList()

    fun setMentions(newMentions: List<String>) {
        mentions = newMentions
    }

    override fun bindViewOnAssetBased(
        position: Int,
        item: CommentsResponse.Comment,
        holder: BaseViewHolder
    ) {
        super.bindViewOnAssetBased(position, item, holder)
        holder.binding.apply {
            ivMore.fiIncreaseHitArea()
            // Shown only when the comment is not deleted and its userKuid equals currentUserKuid.
            // For example, another user's comment, or the user's own deleted comment, hides the
            // icon.
            ivMore.fiVisibility(item.isDeletedComment.not() && currentUserKuid == item.userKuid)
            ivMore.fiOnClick {
                PopupUtils.showDeletePopup(ivMore, root) {
                    onDeleteClick(item)
                }
            }
            tvName.text = item.userName
            tvShortName.text = item.userName.fiInitials(2)
            tvTimeAgo.text = dateFormatUseCase.execute(item.postedOn)

            // Deleted comments render in italic with Grey_080, and all other comments render in
            // normal style with Greyish_Brown. Both branches set style and color, so nothing from
            // an earlier bind of the same row carries over.
            val (type, color) = when (item.isDeletedComment) {
                true -> Pair(Typeface.ITALIC, R.color.Grey_080)
                else -> Pair(Typeface.NORMAL, R.color.Greyish_Brown)
            }

            tvComment.text = item.content
            tvComment.setMentions(mentions)
            tvComment.setTypeface(Typeface.create(tvComment.typeface, type), type)
            // LinkMovementMethod makes clickable spans in the comment text respond to taps.
            tvComment.movementMethod = LinkMovementMethod.getInstance()
            tvComment.setTextColor(ContextCompat.getColor(root.context,color))
        }
    }
}
