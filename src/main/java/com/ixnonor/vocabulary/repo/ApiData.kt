/*
 * A Room entity for table api_data that caches one response string per type, along with a
 * timestamp. Because type is the primary key, each type maps to at most one row.
 */
package com.ixnonor.vocabulary.repo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "api_data")
data class ApiData(

        @PrimaryKey
        @ColumnInfo(name = "type")
        val type: Int,

        @ColumnInfo(name = "response")
        val response: String,

        @ColumnInfo(name = "time_stamp")
        val timeStamp: Long

): Serializable
