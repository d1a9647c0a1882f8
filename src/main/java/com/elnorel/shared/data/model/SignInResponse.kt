package com.elnorel.shared.data.model

/**
 * With every field defaulted, a bare instance reads as a failed sign-in: status false, user null,
 * token empty.
 */
data class SignInResponse(

	var status: Boolean = false,

	var user: User? = null,

	var passportToken: String = ""
){
	data class User(

		var kuid: String = "",

		var fullName: String = "",

		var email: String = "",

		var avatar: String = ""
	)
}
