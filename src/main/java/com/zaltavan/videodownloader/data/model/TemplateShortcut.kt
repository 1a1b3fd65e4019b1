package com.zaltavan.videodownloader.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table templateShortcuts: the database creates it, nothing reads it yet.
 */
@Entity(tableName = "templateShortcuts")
data class TemplateShortcut(@PrimaryKey(autoGenerate = true) val id: Long = 0, val content: String)
