/*
 * Gson model whose single token field maps to the JSON key "token".
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

data class LoadPartialsModel(@SerializedName("token")
                                      val token: String)
