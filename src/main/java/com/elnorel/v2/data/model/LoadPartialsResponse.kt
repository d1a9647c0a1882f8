package com.elnorel.v2.data.model

data class LoadPartialsResponse(
    val assignees: List<AssingneeDto>,
    val tags: List<TagDto>,
    val resolutionStatus: List<ResolutionStatusDto>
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
}
