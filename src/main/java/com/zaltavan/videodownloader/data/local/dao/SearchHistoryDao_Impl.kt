/*
 * Implements SearchHistoryDao directly on Room's connection API. Insert, update and delete
 * adapters built in init turn entities into statements, and readSearchHistories turns query rows
 * back into entities by column name. Writes run through performSuspending as read-write
 * transactions and reads run as read-only calls. getSearchHistories is a Flow that reruns its
 * query whenever searchHistory changes. Every statement prepared by hand is closed in a finally
 * block once it has been read.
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
import com.zaltavan.videodownloader.data.model.SearchHistory
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Written by hand in the style of the generated DAOs: SearchHistoryDao over the SearchHistory
 * table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SearchHistoryDao_Impl(
  __db: RoomDatabase,
) : SearchHistoryDao {
  /**
   * Every query and adapter call goes through this database.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfSearchHistory: EntityInsertAdapter<SearchHistory>

  private val __deleteAdapterOfSearchHistory: EntityDeleteOrUpdateAdapter<SearchHistory>

  private val __updateAdapterOfSearchHistory: EntityDeleteOrUpdateAdapter<SearchHistory>
  init {
    this.__db = __db
    // Plain @Insert is OR ABORT: an id that is already stored throws.
    this.__insertAdapterOfSearchHistory = object : EntityInsertAdapter<SearchHistory>() {
      // nullif turns an id of 0 into NULL, so SQLite assigns a new id; any other id is stored as
      // given.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `SearchHistory` (`id`,`query`,`isClipboardData`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.query)
        // The boolean is stored as 1 or 0, and readSearchHistories maps any nonzero value back to
        // true.
        statement.bindLong(3, if (entity.isClipboardData) 1L else 0L)
      }
    }
    this.__deleteAdapterOfSearchHistory = object : EntityDeleteOrUpdateAdapter<SearchHistory>() {
      // Only the id is used; the entity's other fields are ignored.
      protected override fun createQuery(): String = "DELETE FROM `SearchHistory` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfSearchHistory = object : EntityDeleteOrUpdateAdapter<SearchHistory>() {
      // id is bound both as the new value and as the key, so the row keeps its id; when no row
      // matches, nothing is changed.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `SearchHistory` SET `id` = ?,`query` = ?,`isClipboardData` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.query)
        statement.bindLong(3, if (entity.isClipboardData) 1L else 0L)
        statement.bindLong(4, entity.id)
      }
    }
  }

  /**
   * Leaves the statement open, since the caller owns it; a missing column throws.
   */
  private fun readSearchHistories(_stmt: SQLiteStatement): List<SearchHistory> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfQuery: Int = getColumnIndexOrThrow(_stmt, "query")
    val _columnIndexOfIsClipboardData: Int = getColumnIndexOrThrow(_stmt, "isClipboardData")
    val _result: MutableList<SearchHistory> = mutableListOf()
    while (_stmt.step()) {
      _result.add(SearchHistory(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfQuery),
          _stmt.getLong(_columnIndexOfIsClipboardData).toInt() != 0))
    }
    return _result
  }

  public override fun getSearchHistories(): Flow<List<SearchHistory>> {
    // The 20 highest ids, newest first.
    val _sql: String = "SELECT * FROM searchHistory order by id desc limit 20"
    // false means the query does not run in a transaction; the table name is what the Flow watches
    // for changes.
    return createFlow(__db, false, arrayOf("searchHistory")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readSearchHistories(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insert(newItem: SearchHistory): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfSearchHistory.insert(_connection, newItem)
  }

  /**
   * The whole list is one transaction, so a single stored id aborts it and none of the items
   * remain.
   */
  public override suspend fun insertAll(newItem: List<SearchHistory>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSearchHistory.insert(_connection, newItem)
  }

  public override suspend fun update(searchHistory: SearchHistory): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfSearchHistory.handle(_connection, searchHistory)
  }

  public override suspend fun delete(searchHistory: SearchHistory): Unit = performSuspending(__db,
      false, true) { _connection ->
    __deleteAdapterOfSearchHistory.handle(_connection, searchHistory)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("delete from searchHistory")
    try {
      // One step runs the DELETE, which returns no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Read-only and outside a transaction.
   */
  public override suspend fun maxId(): Int? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("select max(id) from searchHistory")
    try {
      // max() of an empty table is one NULL row.
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
    } finally {
      _stmt.close()
    }
  }

  public override fun getSearchHistoryByKeyWork(keyword: String): SearchHistory? {
    // Exact, case-sensitive match on query; among several equal entries, the newest by id wins.
    val _sql: String = "SELECT * FROM searchHistory where query = ? order by id desc limit 1"
    // Runs blocking on the calling thread and returns null when nothing matches.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, keyword)
        readSearchHistories(_stmt).firstOrNull()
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
