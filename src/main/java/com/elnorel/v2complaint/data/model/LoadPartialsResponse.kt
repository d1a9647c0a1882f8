package com.elnorel.v2complaint.data.model

data class LoadPartialsResponse(
    val assignees: List<AssingneeDto>,
    val tags: List<TagDto>,
    val resolutionStatus: List<ResolutionStatusDto>,
    val complaintTitles: List<ComplaintTitleDto>
) {

    data class AssingneeDto(
            val kuid: String,
            val name: String,
            val avatar: String,
            val group: String,
            val email: String,
    )


    data class TagDto(
            val kuid: String,
            val name: String,
    )


    data class ResolutionStatusDto(
        val kuid: String,
        val name: String
    )

    data class ComplaintTitleDto(
        val kuid: String,
        val name: String
    )
}
