/*
 * Seven function objects of type (Boolean, row) -> row, one for each row model and step. Each
 * passes the Boolean straight to the row's copy as isSelected and sets no other property.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.ComplaintTitle
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.data.model.Tag

/*
 * The row copies that the filter search and cancel steps of MyComplaintIntentCollector hand to
 * FilterSelection: each marks the row selected or not.
 */

internal class AssigneeSearch : (Boolean, Assignee) -> Assignee {
    /**
     * Because invoke is overridden, an instance is called like a function, as in
     * AssigneeSearch()(true, row).
     */
    override fun invoke(selected: Boolean, assignee: Assignee) = assignee.copy(isSelected = selected)
}

internal class TagSearch : (Boolean, Tag) -> Tag {
    override fun invoke(selected: Boolean, tag: Tag) = tag.copy(isSelected = selected)
}

internal class StatusSearch : (Boolean, Status) -> Status {
    override fun invoke(selected: Boolean, status: Status) = status.copy(isSelected = selected)
}

internal class ComplaintTitleSearch : (Boolean, ComplaintTitle) -> ComplaintTitle {
    override fun invoke(selected: Boolean, title: ComplaintTitle) = title.copy(isSelected = selected)
}

/**
 * The Cancel classes have the same bodies as the matching Search classes, so swapping one for the
 * other changes only the class. ComplaintTitle has a Search class and no Cancel class.
 */
internal class AssigneeCancel : (Boolean, Assignee) -> Assignee {
    override fun invoke(selected: Boolean, assignee: Assignee) = assignee.copy(isSelected = selected)
}

internal class TagCancel : (Boolean, Tag) -> Tag {
    override fun invoke(selected: Boolean, tag: Tag) = tag.copy(isSelected = selected)
}

internal class StatusCancel : (Boolean, Status) -> Status {
    override fun invoke(selected: Boolean, status: Status) = status.copy(isSelected = selected)
}
