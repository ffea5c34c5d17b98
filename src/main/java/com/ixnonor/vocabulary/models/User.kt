/*
 * Holds a user's profile as a serializable data value.
 */
package com.ixnonor.vocabulary.models

import java.io.Serializable

/**
 * Every property defaults to null or false, so User() builds with no arguments.
 */
data class User(
    val id: Int? = null,
    var name: String? = null,
    val username: String? = null,
    val asm: String? = null,
    var email: String? = null,
    val mobile: String? = null,
    var address: String? = null,
    var pincode: String? = null,
    var basic_registration: Boolean? = false,
    var is_mobile_verified: Boolean? = false
) : Serializable
