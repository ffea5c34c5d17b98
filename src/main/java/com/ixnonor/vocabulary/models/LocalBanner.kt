/*
 * Holds a banner's id, resource id and a title defaulting to empty.
 */
package com.ixnonor.vocabulary.models

import java.io.Serializable

data class LocalBanner(
       val id: Int,
       val resourceId: Int,
       val title: String? = ""

): Serializable
