/*
 * Extension functions turn each DTO list in a LoadPartialsResponse into a list of shared models.
 * Assignees copy kuid, name, avatar, group and email, while titles, statuses and tags copy only
 * kuid and name.
 */
package com.elnorel.v2complaint.data.mapper

import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.ComplaintTitle
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.data.model.Tag
import com.elnorel.v2complaint.data.model.LoadPartialsResponse

/**
 * Maps one item to one result in source order, so an empty assignees list gives an empty list.
 */
fun LoadPartialsResponse.toAssigneeList(): List<Assignee> = assignees.map {
    it.toAssignee()
}.toList()

fun LoadPartialsResponse.toTagsList(): List<Tag> = tags.map {
    it.toTag()
}.toList()

fun LoadPartialsResponse.toStatusList(): List<Status> = resolutionStatus.map {
    it.toStatus()
}.toList()

fun LoadPartialsResponse.AssingneeDto.toAssignee(): Assignee = Assignee(
    kuid = kuid,
    name = name,
    avatar = avatar,
    group = group,
    email = email
)

fun LoadPartialsResponse.ComplaintTitleDto.toComplaintTitle(): ComplaintTitle = ComplaintTitle(
    kuid = kuid,
    name = name
)

fun LoadPartialsResponse.ResolutionStatusDto.toStatus(): Status = Status(

    kuid = kuid,
    name = name
)

fun LoadPartialsResponse.TagDto.toTag(): Tag = Tag(

    kuid = kuid,
    name = name
)

fun LoadPartialsResponse.toComplaintTitleList(): List<ComplaintTitle> = complaintTitles.map {
    it.toComplaintTitle()
}.toList()
