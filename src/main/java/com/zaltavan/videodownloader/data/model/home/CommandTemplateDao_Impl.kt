package com.zaltavan.videodownloader.data.model.home

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/**
 * Written by hand in the style of the generated DAOs; CommandTemplateDao declares no query yet.
 */
public class CommandTemplateDao_Impl(
  __db: RoomDatabase,
) : CommandTemplateDao {
  private val __db: RoomDatabase = __db

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
