package com.zaltavan.videodownloader.data.model.home

import androidx.room.Dao

/**
 * No query is used yet.
 */
@Dao
interface CommandTemplateDao
