/*
 * Holds a mutable notification schedule: a count defaulting to one, plus start and end times.
 */
package com.ixnonor.vocabulary.models

import java.io.Serializable

data class NotiSchedule(
        var noOfNotification: Int? = 1,
        var startTime: Long,
        var endTime: Long,
        var currentData: String? = ""
): Serializable
