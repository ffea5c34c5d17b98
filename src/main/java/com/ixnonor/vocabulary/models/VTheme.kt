/*
 * Groups three Int resource ids; id defaults to 0, fontColor to "0".
 */
package com.ixnonor.vocabulary.models

import java.io.Serializable

data class VTheme(
    val id: Int? = 0,
    val bgResId: Int,
    val thumbId: Int,
    val fontId: Int,
    val fontColor: String? = "0"
) : Serializable
