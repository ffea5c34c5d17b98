package com.ixnonor.vocabulary.models

import java.io.Serializable

/**
 * The name alone identifies a category; it is the key of the vcategory table.
 */
data class VCategory(
    var category: String
) : Serializable
