@file:JvmName("MyNotificationKt")

package com.ixnonor.vocabulary.service

/**
 * Intent extra keys and notification identifiers shared across the service package.
 */
const val titleExtra = "titleExtra"
const val messageExtra = "messageExtra"
/**
 * Also serves as the channel id. Changing it orphans the channel already registered on installed
 * devices.
 */
const val channelID = "Vocabulary App Main Channel"
/**
 * A single id, so only one app notification is visible at a time.
 */
const val notificationID = 1
