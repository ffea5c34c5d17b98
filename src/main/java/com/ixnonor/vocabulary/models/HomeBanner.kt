/*
 * Room entity storing home banner rows in the tbl_home_banner_images table.
 */
package com.ixnonor.vocabulary.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "tbl_home_banner_images")
data class HomeBanner(

        @PrimaryKey(autoGenerate = false)
        val imgUrl: String,

        val titleMsg: String,


        val imgType: String

) : Serializable
