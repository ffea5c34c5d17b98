/*
 * Stores a required word with four optional strings defaulting to empty.
 */
package com.ixnonor.vocabulary.models

import java.io.Serializable

data class VWord(
    val word: String,
    var example: String? = "",
    var meaning: String? = "",
    var category: String? = "",
    var lang: String? = ""
) : Serializable
