/*
 * Bundles a Token and a User into one Serializable value.
 */
package com.ixnonor.vocabulary.models

import java.io.Serializable

data class Data(

        val token: Token,

        val user: User

):Serializable
