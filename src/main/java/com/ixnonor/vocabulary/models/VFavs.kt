/*
 * Holds one mutable word string in a serializable data class.
 */
package com.ixnonor.vocabulary.models

import java.io.Serializable

data class VFavs(
    var word: String
) : Serializable
