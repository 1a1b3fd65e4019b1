/*
 * Implements WebTabDao on Room's connection API, in the same shape as the search history DAO.
 * Adapters built in init bind entities into insert and delete statements, and readWebTabs maps
 * rows back to WebTab by column name. getWebTabs is a Flow rerun whenever the WebTab table
 * changes, the count runs blocking, and the other calls suspend, with writes run as read-write
 * transactions. Each prepared statement is closed in a finally block.
 */
package com.zaltavan.videodownloader.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zaltavan.videodownloader.data.model.web.WebTab
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Written by hand in the style of the generated DAOs: WebTabDao over the WebTab table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class WebTabDao_Impl(
  __db: RoomDatabase,
) : WebTabDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfWebTab: EntityInsertAdapter<WebTab>

  private val __deleteAdapterOfWebTab: EntityDeleteOrUpdateAdapter<WebTab>
  init {
    this.__db = __db
    // OR REPLACE means a tab whose id is already stored overwrites that row; an id of 0 becomes
    // NULL and gets a new id.
    this.__insertAdapterOfWebTab = object : EntityInsertAdapter<WebTab>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `WebTab` (`id`,`title`,`url`,`faviconUrl`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WebTab) {
        statement.bindLong(1, entity.id)
        // title is nullable, so NULL is bound explicitly; url and faviconUrl are bound as text.
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.faviconUrl)
        statement.bindLong(5, entity.timestamp)
      }
    }
    this.__deleteAdapterOfWebTab = object : EntityDeleteOrUpdateAdapter<WebTab>() {
      // Deletes by id alone.
      protected override fun createQuery(): String = "DELETE FROM `WebTab` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: WebTab) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  private fun readWebTabs(_stmt: SQLiteStatement): List<WebTab> {
    // Column indices are looked up by name once, before stepping through the rows.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
    val _columnIndexOfFaviconUrl: Int = getColumnIndexOrThrow(_stmt, "faviconUrl")
    val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
    val _result: MutableList<WebTab> = mutableListOf()
    while (_stmt.step()) {
      // A NULL title column reads back as null instead of text.
      _result.add(WebTab(_stmt.getLong(_columnIndexOfId),
          if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
          _stmt.getText(_columnIndexOfUrl), _stmt.getText(_columnIndexOfFaviconUrl),
          _stmt.getLong(_columnIndexOfTimestamp)))
    }
    return _result
  }

  public override fun getWebTabs(): Flow<List<WebTab>> {
    // No ORDER BY, so the order of tabs is not specified.
    val _sql: String = "SELECT * FROM WebTab"
    return createFlow(__db, false, arrayOf("WebTab")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readWebTabs(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getWebTabCount(): Int = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT count(*) FROM WebTab")
    try {
      // count(*) yields exactly one row, so the step result is not checked.
      _stmt.step()
      _stmt.getLong(0).toInt()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the row id written; when a stored id is replaced, that same id comes back.
   */
  public override suspend fun insert(webTab: WebTab): Long = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfWebTab.insertAndReturnId(_connection, webTab)
  }

  public override suspend fun delete(webTab: WebTab): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfWebTab.handle(_connection, webTab)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM WebTab")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Suspends as a read-only call and returns null when no tab has the id.
   */
  public override suspend fun getWebTabById(id: Long): WebTab? {
    val _sql: String = "SELECT * FROM WebTab where id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        readWebTabs(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed for this table.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
