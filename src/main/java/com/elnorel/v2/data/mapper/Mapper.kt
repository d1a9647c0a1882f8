/*
 * Converts a LoadPartialsResponse into shared-model lists of assignees, tags and statuses by
 * mapping each DTO one-to-one, keeping order and count. Each resolutionStatus entry becomes a
 * Status, and DTO fields are copied without defaults or checks.
 */
package com.elnorel.v2.data.mapper

import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.data.model.Tag
import com.elnorel.v2.data.model.LoadPartialsResponse

/**
 * The trailing toList() adds no filtering, so the result has the same elements in the same order
 * as assignees.
 */
fun LoadPartialsResponse.toAssigneeList(): List<Assignee> {
    return assignees.map {
        it.toAssignee()
    }.toList()
}

fun LoadPartialsResponse.toTagsList(): List<Tag> {
    return tags.map {
        it.toTag()
    }.toList()
}

fun LoadPartialsResponse.toStatusList(): List<Status> {
    return resolutionStatus.map {
        it.toStatus()
    }.toList()
}

fun LoadPartialsResponse.AssingneeDto.toAssignee(): Assignee {
    return Assignee(kuid = this.kuid, name = this.name, avatar = this.avatar, group = this.group, email = this.email)
}

fun LoadPartialsResponse.ResolutionStatusDto.toStatus(): Status {
    return Status(kuid = this.kuid, name = this.name)
}

fun LoadPartialsResponse.TagDto.toTag(): Tag {
    return Tag(kuid = this.kuid, name = this.name)
}
