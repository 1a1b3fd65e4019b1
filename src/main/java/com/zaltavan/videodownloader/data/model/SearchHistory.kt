/*
 * A search entry; the default id 0 is bound as NULL, so the database assigns one on insert.
 */
package com.zaltavan.videodownloader.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SearchHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val query: String,
    val isClipboardData: Boolean = false,
)
