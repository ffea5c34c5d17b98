/*
 * Serializable pair of access and refresh strings, both required and non-null.
 */
package com.ixnonor.vocabulary.models

import java.io.Serializable

data class Token (

        val access: String,

        val refresh: String
):Serializable
