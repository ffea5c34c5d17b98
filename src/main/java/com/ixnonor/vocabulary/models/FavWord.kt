/*
 * Pairs a VFavs value with a VWord value in one object.
 */
package com.ixnonor.vocabulary.models

data class FavWord(
    val vFav: VFavs,
    val vWord: VWord
)
