/*
 * Keeps access and refresh tokens alongside the user's id and username.
 */
package com.ixnonor.vocabulary.models

import java.io.Serializable

data class UserSession(
    var tokenAccess: String,
    var tokenRefresh: String,
    var id: String,
    var username: String
) : Serializable
