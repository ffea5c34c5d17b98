/*
 * Wraps a Data payload with message and status strings.
 */
package com.ixnonor.vocabulary.models

import java.io.Serializable

data class UserResponseData(
    val `data`: Data,
    val message: String,
    val status: String
) : Serializable
