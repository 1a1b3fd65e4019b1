/*
 * Stores, updates, deletes and reads MediaDownloadHistory rows in a Room database. The type,
 * downloadPath and format fields are turned into text and back through one shared Converters
 * instance. Every write runs through performSuspending as a non-read-only transaction. One-shot
 * reads run read-only through performSuspending or performBlocking. Reactive reads are built with
 * createFlow on the mediadownloadhistory table, and paged reads wrap a RoomRawQuery in a
 * LimitOffsetPagingSource. The filtered queries share one WHERE clause of substring LIKE matches
 * and choose their sort direction at run time from a bound text value.
 */
package com.zaltavan.videodownloader.data.local.dao

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zaltavan.videodownloader.data.local.converters.Converters
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadHistoryIDsAndPaths
import com.zaltavan.videodownloader.data.model.MediaDownloadHistoryPaths
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Implements MediaDownloadHistoryDao over the RoomDatabase passed in. Each instance method gets
 * its connection from that database, and every row it reads or writes passes through the same
 * column list and converter calls. The table is named MediaDownloadHistory in the adapter SQL and
 * mediadownloadhistory in the queries. SQLite matches identifiers without regard to case, so both
 * refer to the same table.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class MediaDownloadHistoryDao_Impl(
  __db: RoomDatabase,
) : MediaDownloadHistoryDao {
  /**
   * Database that every method goes through, whether for write transactions, read-only calls,
   * flows or paging sources. It is assigned once in init and never replaced.
   */
  internal val __db: RoomDatabase

  /**
   * Builds the INSERT OR REPLACE statement and binds all fourteen entity fields for insert. It is
   * created in init because its bind step reads __converters.
   */
  private val __insertAdapterOfMediaDownloadHistory: EntityInsertAdapter<MediaDownloadHistory>

  /**
   * Builds the UPDATE statement keyed by id and binds the entity's fields plus the key for update.
   */
  private val __updateAdapterOfMediaDownloadHistory:
      EntityDeleteOrUpdateAdapter<MediaDownloadHistory>

  /**
   * Converter shared by all reads and writes in this class. It is constructed here instead of
   * being supplied from outside, which is why getRequiredConverters can return an empty list.
   */
  internal val __converters: Converters = Converters()

  /**
   * Wires the constructor's database and both statement adapters. __converters is already set by
   * its initializer before this block runs, so the adapter bind functions can use it.
   */
  init {
    this.__db = __db
    // Insert adapter whose createQuery SQL and bind function must stay in step. The fourteen ?
    // markers are filled, in the same order, by bind positions 1 to 14.
    this.__insertAdapterOfMediaDownloadHistory = object : EntityInsertAdapter<MediaDownloadHistory>() {
      // nullif(?, 0) turns an entity id of 0 into NULL. When id is the table's integer primary
      // key, SQLite then assigns a fresh rowid instead of storing 0. OR REPLACE means a row whose
      // key or unique columns collide with the new one is deleted first and the new row takes its
      // place, so inserting an entity with an existing id overwrites that row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MediaDownloadHistory` (`id`,`url`,`title`,`author`,`duration`,`thumb`,`type`,`time`,`downloadPath`,`website`,`format`,`fileSize`,`downloadId`,`command`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Position 1 carries the raw id, which the SQL passes through nullif. Positions 2 to 14
      // follow the column list exactly, so reordering either side would write values into the
      // wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: MediaDownloadHistory) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.url)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.author)
        statement.bindText(5, entity.duration)
        statement.bindText(6, entity.thumb)
        // type is stored as the text that typeToString returns. Filters in this class compare
        // against that same text, so the converter's output format is part of the query contract.
        statement.bindText(7, __converters.typeToString(entity.type))
        statement.bindLong(8, entity.time)
        // downloadPath, a list of strings, is kept as a single text column. Reads rebuild it with
        // stringToListOfStrings.
        statement.bindText(9, __converters.listOfStringsToString(entity.downloadPath))
        statement.bindText(10, entity.website)
        // format is written through formatToString. Reads turn it back with stringToFormat into a
        // nullable Format.
        statement.bindText(11, __converters.formatToString(entity.format))
        statement.bindLong(12, entity.fileSize)
        statement.bindLong(13, entity.downloadId)
        statement.bindText(14, entity.command)
      }
    }
    // Update adapter. It binds fifteen values: the fourteen columns followed by the id again for
    // the WHERE clause.
    this.__updateAdapterOfMediaDownloadHistory = object : EntityDeleteOrUpdateAdapter<MediaDownloadHistory>() {
      // OR ABORT makes a constraint violation fail the statement and undo its change instead of
      // skipping or replacing rows. If no row has the given id, nothing is updated and no error is
      // raised.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `MediaDownloadHistory` SET `id` = ?,`url` = ?,`title` = ?,`author` = ?,`duration` = ?,`thumb` = ?,`type` = ?,`time` = ?,`downloadPath` = ?,`website` = ?,`format` = ?,`fileSize` = ?,`downloadId` = ?,`command` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MediaDownloadHistory) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.url)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.author)
        statement.bindText(5, entity.duration)
        statement.bindText(6, entity.thumb)
        statement.bindText(7, __converters.typeToString(entity.type))
        statement.bindLong(8, entity.time)
        statement.bindText(9, __converters.listOfStringsToString(entity.downloadPath))
        statement.bindText(10, entity.website)
        statement.bindText(11, __converters.formatToString(entity.format))
        statement.bindLong(12, entity.fileSize)
        statement.bindLong(13, entity.downloadId)
        statement.bindText(14, entity.command)
        // The id is bound a second time as the WHERE key. Because position 1 sets id to the same
        // value, this adapter can never change a row's id.
        statement.bindLong(15, entity.id)
      }
    }
  }

  /**
   * Runs the insert adapter on a writable connection inside a transaction (isReadOnly false,
   * inTransaction true). Because of the OR REPLACE rule, an existing id is overwritten and an id
   * of 0 is given a new key.
   */
  public override suspend fun insert(item: MediaDownloadHistory): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMediaDownloadHistory.insert(_connection, item)
  }

  /**
   * Runs the update adapter in a write transaction. handle binds the entity and executes the
   * update, which touches at most the row whose id matches item.id.
   */
  public override suspend fun update(item: MediaDownloadHistory): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMediaDownloadHistory.handle(_connection, item)
  }

  /**
   * Returns a PagingSource of rows filtered by query, type and site and ordered by id according to
   * sort. Paging with LIMIT and OFFSET and reloading on table changes come from
   * LimitOffsetPagingSource. This method supplies only the base SQL and the mapping from rows to
   * entities.
   */
  public override fun getHistorySortedByIDPaginated(
    query: String,
    type: String,
    site: String,
    sort: String,
  ): PagingSource<Int, MediaDownloadHistory> {
    // Filters are substring LIKE matches. SQLite's LIKE ignores case for ASCII, an empty argument
    // matches every non-null value, and % or _ inside an argument act as wildcards. Only the CASE
    // whose test matches sort yields id; the other two yield NULL for every row and so leave the
    // order unchanged. Example: sort 'DESC' with ids 4, 9 and 2 gives 9, 4, 2; sort '' also gives
    // 9, 4, 2; sort 'ASC' gives 2, 4, 9. Any other sort value leaves the order to SQLite.
    val _sql: String = "SELECT * FROM mediadownloadhistory WHERE (title LIKE '%'||?||'%' OR author LIKE '%'||?||'%')" +
            " AND type LIKE '%'||?||'%' AND website LIKE '%'||?||'%'" +
            " ORDER BY CASE WHEN ? = 'ASC' THEN id END ASC," +
            "CASE WHEN ? = 'DESC' THEN id END DESC," +
            "CASE WHEN ? = '' THEN id END DESC "
    // The binding lambda is stored in the raw query and run again each time the paging source
    // prepares a statement. The seven values must therefore be bound in the same order as the
    // markers in _sql.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      // Positions 1 and 2 both take query, so a row passes if either its title or its author
      // contains the text.
      _stmt.bindText(_argIndex, query)
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      _stmt.bindText(_argIndex, type)
      _argIndex = 4
      _stmt.bindText(_argIndex, site)
      _argIndex = 5
      // sort fills all three CASE tests at positions 5 to 7, so exactly one of them, or none,
      // matches the ASC, DESC or empty choice.
      _stmt.bindText(_argIndex, sort)
      _argIndex = 6
      _stmt.bindText(_argIndex, sort)
      _argIndex = 7
      _stmt.bindText(_argIndex, sort)
    }
    // Passing "mediadownloadhistory" as the observed table lets the paging source invalidate
    // itself when that table changes. The collector then loads fresh pages.
    return object : LimitOffsetPagingSource<MediaDownloadHistory>(_rawQuery, __db, "mediadownloadhistory") {
      /**
       * Reads one page on a read-only connection without a transaction. limitOffsetQuery carries
       * the paged form of _rawQuery together with its binding lambda.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<MediaDownloadHistory> = performSuspending(__db, true, false) { _connection ->
        val statement: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // A freshly prepared statement has no values bound, so the stored lambda binds the seven
        // filter and sort arguments before any step.
        limitOffsetQuery.getBindingFunction().invoke(statement)
        try {
          // Columns are read by fixed position instead of being looked up by name. These indexes
          // hold only while SELECT * returns the table's columns in the order id, url, title,
          // author, duration, thumb, type, time, downloadPath, website, format, fileSize,
          // downloadId, command. Adding or reordering table columns would shift every read.
          val _columnIndexOfId: Int = 0
          val _columnIndexOfUrl: Int = 1
          val _columnIndexOfTitle: Int = 2
          val _columnIndexOfAuthor: Int = 3
          val _columnIndexOfDuration: Int = 4
          val _columnIndexOfThumb: Int = 5
          val _columnIndexOfType: Int = 6
          val _columnIndexOfTime: Int = 7
          val _columnIndexOfDownloadPath: Int = 8
          val _columnIndexOfWebsite: Int = 9
          val _columnIndexOfFormat: Int = 10
          val _columnIndexOfFileSize: Int = 11
          val _columnIndexOfDownloadId: Int = 12
          val _columnIndexOfCommand: Int = 13
          val _result: MutableList<MediaDownloadHistory> = mutableListOf()
          // Each successful step yields one row. When step returns false the page is complete, and
          // an empty page gives an empty list.
          while (statement.step()) {
            val _item: MediaDownloadHistory
            val _tmpId: Long
            _tmpId = statement.getLong(_columnIndexOfId)
            val _tmpUrl: String
            _tmpUrl = statement.getText(_columnIndexOfUrl)
            val _tmpTitle: String
            _tmpTitle = statement.getText(_columnIndexOfTitle)
            val _tmpAuthor: String
            _tmpAuthor = statement.getText(_columnIndexOfAuthor)
            val _tmpDuration: String
            _tmpDuration = statement.getText(_columnIndexOfDuration)
            val _tmpThumb: String
            _tmpThumb = statement.getText(_columnIndexOfThumb)
            val _tmpType: MediaDownloadType
            val _tmp: String
            _tmp = statement.getText(_columnIndexOfType)
            // The stored type text is turned back into a MediaDownloadType. Whatever stringToType
            // does with text it does not recognise applies to every row read here.
            _tmpType = __converters.stringToType(_tmp)
            val _tmpTime: Long
            _tmpTime = statement.getLong(_columnIndexOfTime)
            val _tmpDownloadPath: List<String>
            val _tmp_1: String
            _tmp_1 = statement.getText(_columnIndexOfDownloadPath)
            // Rebuilds the downloadPath list from its single stored text value.
            _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_1)
            val _tmpWebsite: String
            _tmpWebsite = statement.getText(_columnIndexOfWebsite)
            val _tmpFormat: Format?
            val _tmp_2: String
            _tmp_2 = statement.getText(_columnIndexOfFormat)
            // _tmpFormat is declared nullable because stringToFormat returns Format?. A row can
            // therefore come back with no format even though the column is read as text.
            _tmpFormat = __converters.stringToFormat(_tmp_2)
            val _tmpFileSize: Long
            _tmpFileSize = statement.getLong(_columnIndexOfFileSize)
            val _tmpDownloadId: Long
            _tmpDownloadId = statement.getLong(_columnIndexOfDownloadId)
            val _tmpCommand: String
            _tmpCommand = statement.getText(_columnIndexOfCommand)
            // The constructor arguments follow MediaDownloadHistory's parameter order, which
            // matches the column order. Swapping two String arguments would compile but put data
            // in the wrong field.
            _item = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
            _result.add(_item)
          }
          _result
        } finally {
          // Closing in finally releases the statement even if a step or a converter throws part
          // way through the page.
          statement.close()
        }
      }
    }
  }

  /**
   * Same filtered paging as the id variant, but ordered by title. Title order is text comparison
   * under the column's collation, so upper and lower case may not sort together.
   */
  public override fun getHistorySortedByTitlePaginated(
    query: String,
    type: String,
    site: String,
    sort: String,
  ): PagingSource<Int, MediaDownloadHistory> {
    // The CASE trick works as in the id query, with title as the sort key. Example: titles "b",
    // "a", "c" with sort 'ASC' give a, b, c, while sort 'DESC' or '' give c, b, a.
    val _sql: String = "SELECT * FROM mediadownloadhistory WHERE (title LIKE '%'||?||'%' OR author LIKE '%'||?||'%')" +
            " AND type LIKE '%'||?||'%' AND website LIKE '%'||?||'%'" +
            " ORDER BY CASE WHEN ? = 'ASC' THEN title END ASC," +
            "CASE WHEN ? = 'DESC' THEN title END DESC," +
            "CASE WHEN ? = '' THEN title END DESC "
    // Binds query twice, then type, site and three copies of sort, matching the seven markers in
    // order.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, query)
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      _stmt.bindText(_argIndex, type)
      _argIndex = 4
      _stmt.bindText(_argIndex, site)
      _argIndex = 5
      _stmt.bindText(_argIndex, sort)
      _argIndex = 6
      _stmt.bindText(_argIndex, sort)
      _argIndex = 7
      _stmt.bindText(_argIndex, sort)
    }
    // Reloads on changes to mediadownloadhistory, like the other paging sources in this class.
    return object : LimitOffsetPagingSource<MediaDownloadHistory>(_rawQuery, __db, "mediadownloadhistory") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<MediaDownloadHistory> = performSuspending(__db, true, false) { _connection ->
        val statement: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        limitOffsetQuery.getBindingFunction().invoke(statement)
        try {
          // Positional reads rely on the same column order as the id variant.
          val _columnIndexOfId: Int = 0
          val _columnIndexOfUrl: Int = 1
          val _columnIndexOfTitle: Int = 2
          val _columnIndexOfAuthor: Int = 3
          val _columnIndexOfDuration: Int = 4
          val _columnIndexOfThumb: Int = 5
          val _columnIndexOfType: Int = 6
          val _columnIndexOfTime: Int = 7
          val _columnIndexOfDownloadPath: Int = 8
          val _columnIndexOfWebsite: Int = 9
          val _columnIndexOfFormat: Int = 10
          val _columnIndexOfFileSize: Int = 11
          val _columnIndexOfDownloadId: Int = 12
          val _columnIndexOfCommand: Int = 13
          val _result: MutableList<MediaDownloadHistory> = mutableListOf()
          while (statement.step()) {
            val _item: MediaDownloadHistory
            val _tmpId: Long
            _tmpId = statement.getLong(_columnIndexOfId)
            val _tmpUrl: String
            _tmpUrl = statement.getText(_columnIndexOfUrl)
            val _tmpTitle: String
            _tmpTitle = statement.getText(_columnIndexOfTitle)
            val _tmpAuthor: String
            _tmpAuthor = statement.getText(_columnIndexOfAuthor)
            val _tmpDuration: String
            _tmpDuration = statement.getText(_columnIndexOfDuration)
            val _tmpThumb: String
            _tmpThumb = statement.getText(_columnIndexOfThumb)
            val _tmpType: MediaDownloadType
            val _tmp: String
            _tmp = statement.getText(_columnIndexOfType)
            _tmpType = __converters.stringToType(_tmp)
            val _tmpTime: Long
            _tmpTime = statement.getLong(_columnIndexOfTime)
            val _tmpDownloadPath: List<String>
            val _tmp_1: String
            _tmp_1 = statement.getText(_columnIndexOfDownloadPath)
            _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_1)
            val _tmpWebsite: String
            _tmpWebsite = statement.getText(_columnIndexOfWebsite)
            val _tmpFormat: Format?
            val _tmp_2: String
            _tmp_2 = statement.getText(_columnIndexOfFormat)
            _tmpFormat = __converters.stringToFormat(_tmp_2)
            val _tmpFileSize: Long
            _tmpFileSize = statement.getLong(_columnIndexOfFileSize)
            val _tmpDownloadId: Long
            _tmpDownloadId = statement.getLong(_columnIndexOfDownloadId)
            val _tmpCommand: String
            _tmpCommand = statement.getText(_columnIndexOfCommand)
            _item = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
            _result.add(_item)
          }
          _result
        } finally {
          statement.close()
        }
      }
    }
  }

  /**
   * Filtered paging ordered by author. Rows that tie on author keep whatever relative order SQLite
   * returns, because no second sort key is given.
   */
  public override fun getHistorySortedByAuthorPaginated(
    query: String,
    type: String,
    site: String,
    sort: String,
  ): PagingSource<Int, MediaDownloadHistory> {
    // Only the sort key differs from the title query. Sort 'ASC' gives ascending authors, while
    // 'DESC' and '' both give descending authors.
    val _sql: String = "SELECT * FROM mediadownloadhistory WHERE (title LIKE '%'||?||'%' OR author LIKE '%'||?||'%')" +
            " AND type LIKE '%'||?||'%' AND website LIKE '%'||?||'%'" +
            " ORDER BY CASE WHEN ? = 'ASC' THEN author END ASC," +
            "CASE WHEN ? = 'DESC' THEN author END DESC," +
            "CASE WHEN ? = '' THEN author END DESC "
    // Uses the same seven-value binding order as the other filtered queries.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, query)
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      _stmt.bindText(_argIndex, type)
      _argIndex = 4
      _stmt.bindText(_argIndex, site)
      _argIndex = 5
      _stmt.bindText(_argIndex, sort)
      _argIndex = 6
      _stmt.bindText(_argIndex, sort)
      _argIndex = 7
      _stmt.bindText(_argIndex, sort)
    }
    // The page mapping below repeats the positional row reading used by the other paging sources.
    return object : LimitOffsetPagingSource<MediaDownloadHistory>(_rawQuery, __db, "mediadownloadhistory") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<MediaDownloadHistory> = performSuspending(__db, true, false) { _connection ->
        val statement: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        limitOffsetQuery.getBindingFunction().invoke(statement)
        try {
          // The fixed indexes assume the same column order as the other paged reads.
          val _columnIndexOfId: Int = 0
          val _columnIndexOfUrl: Int = 1
          val _columnIndexOfTitle: Int = 2
          val _columnIndexOfAuthor: Int = 3
          val _columnIndexOfDuration: Int = 4
          val _columnIndexOfThumb: Int = 5
          val _columnIndexOfType: Int = 6
          val _columnIndexOfTime: Int = 7
          val _columnIndexOfDownloadPath: Int = 8
          val _columnIndexOfWebsite: Int = 9
          val _columnIndexOfFormat: Int = 10
          val _columnIndexOfFileSize: Int = 11
          val _columnIndexOfDownloadId: Int = 12
          val _columnIndexOfCommand: Int = 13
          val _result: MutableList<MediaDownloadHistory> = mutableListOf()
          while (statement.step()) {
            val _item: MediaDownloadHistory
            val _tmpId: Long
            _tmpId = statement.getLong(_columnIndexOfId)
            val _tmpUrl: String
            _tmpUrl = statement.getText(_columnIndexOfUrl)
            val _tmpTitle: String
            _tmpTitle = statement.getText(_columnIndexOfTitle)
            val _tmpAuthor: String
            _tmpAuthor = statement.getText(_columnIndexOfAuthor)
            val _tmpDuration: String
            _tmpDuration = statement.getText(_columnIndexOfDuration)
            val _tmpThumb: String
            _tmpThumb = statement.getText(_columnIndexOfThumb)
            val _tmpType: MediaDownloadType
            val _tmp: String
            _tmp = statement.getText(_columnIndexOfType)
            _tmpType = __converters.stringToType(_tmp)
            val _tmpTime: Long
            _tmpTime = statement.getLong(_columnIndexOfTime)
            val _tmpDownloadPath: List<String>
            val _tmp_1: String
            _tmp_1 = statement.getText(_columnIndexOfDownloadPath)
            _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_1)
            val _tmpWebsite: String
            _tmpWebsite = statement.getText(_columnIndexOfWebsite)
            val _tmpFormat: Format?
            val _tmp_2: String
            _tmp_2 = statement.getText(_columnIndexOfFormat)
            _tmpFormat = __converters.stringToFormat(_tmp_2)
            val _tmpFileSize: Long
            _tmpFileSize = statement.getLong(_columnIndexOfFileSize)
            val _tmpDownloadId: Long
            _tmpDownloadId = statement.getLong(_columnIndexOfDownloadId)
            val _tmpCommand: String
            _tmpCommand = statement.getText(_columnIndexOfCommand)
            _item = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
            _result.add(_item)
          }
          _result
        } finally {
          statement.close()
        }
      }
    }
  }

  /**
   * Filtered paging ordered by the stored fileSize. Because fileSize is bound with bindLong, the
   * ordering is numeric: sizes 10, 500 and 20 with 'ASC' give 10, 20, 500.
   */
  public override fun getHistorySortedByFileSizePaginated(
    query: String,
    type: String,
    site: String,
    sort: String,
  ): PagingSource<Int, MediaDownloadHistory> {
    // filesize here names the fileSize column; SQLite resolves column names without regard to
    // case.
    val _sql: String = "SELECT * FROM mediadownloadhistory WHERE (title LIKE '%'||?||'%' OR author LIKE '%'||?||'%')" +
            " AND type LIKE '%'||?||'%' AND website LIKE '%'||?||'%'" +
            " ORDER BY CASE WHEN ? = 'ASC' THEN filesize END ASC," +
            "CASE WHEN ? = 'DESC' THEN filesize END DESC," +
            "CASE WHEN ? = '' THEN filesize END DESC "
    // Binds the same seven arguments, in the same order, as the other filtered queries.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, query)
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      _stmt.bindText(_argIndex, type)
      _argIndex = 4
      _stmt.bindText(_argIndex, site)
      _argIndex = 5
      _stmt.bindText(_argIndex, sort)
      _argIndex = 6
      _stmt.bindText(_argIndex, sort)
      _argIndex = 7
      _stmt.bindText(_argIndex, sort)
    }
    // Rows are mapped by position exactly as in the other paging sources.
    return object : LimitOffsetPagingSource<MediaDownloadHistory>(_rawQuery, __db, "mediadownloadhistory") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<MediaDownloadHistory> = performSuspending(__db, true, false) { _connection ->
        val statement: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        limitOffsetQuery.getBindingFunction().invoke(statement)
        try {
          // The same fixed column order is assumed here as in the other paged reads.
          val _columnIndexOfId: Int = 0
          val _columnIndexOfUrl: Int = 1
          val _columnIndexOfTitle: Int = 2
          val _columnIndexOfAuthor: Int = 3
          val _columnIndexOfDuration: Int = 4
          val _columnIndexOfThumb: Int = 5
          val _columnIndexOfType: Int = 6
          val _columnIndexOfTime: Int = 7
          val _columnIndexOfDownloadPath: Int = 8
          val _columnIndexOfWebsite: Int = 9
          val _columnIndexOfFormat: Int = 10
          val _columnIndexOfFileSize: Int = 11
          val _columnIndexOfDownloadId: Int = 12
          val _columnIndexOfCommand: Int = 13
          val _result: MutableList<MediaDownloadHistory> = mutableListOf()
          while (statement.step()) {
            val _item: MediaDownloadHistory
            val _tmpId: Long
            _tmpId = statement.getLong(_columnIndexOfId)
            val _tmpUrl: String
            _tmpUrl = statement.getText(_columnIndexOfUrl)
            val _tmpTitle: String
            _tmpTitle = statement.getText(_columnIndexOfTitle)
            val _tmpAuthor: String
            _tmpAuthor = statement.getText(_columnIndexOfAuthor)
            val _tmpDuration: String
            _tmpDuration = statement.getText(_columnIndexOfDuration)
            val _tmpThumb: String
            _tmpThumb = statement.getText(_columnIndexOfThumb)
            val _tmpType: MediaDownloadType
            val _tmp: String
            _tmp = statement.getText(_columnIndexOfType)
            _tmpType = __converters.stringToType(_tmp)
            val _tmpTime: Long
            _tmpTime = statement.getLong(_columnIndexOfTime)
            val _tmpDownloadPath: List<String>
            val _tmp_1: String
            _tmp_1 = statement.getText(_columnIndexOfDownloadPath)
            _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_1)
            val _tmpWebsite: String
            _tmpWebsite = statement.getText(_columnIndexOfWebsite)
            val _tmpFormat: Format?
            val _tmp_2: String
            _tmp_2 = statement.getText(_columnIndexOfFormat)
            _tmpFormat = __converters.stringToFormat(_tmp_2)
            val _tmpFileSize: Long
            _tmpFileSize = statement.getLong(_columnIndexOfFileSize)
            val _tmpDownloadId: Long
            _tmpDownloadId = statement.getLong(_columnIndexOfDownloadId)
            val _tmpCommand: String
            _tmpCommand = statement.getText(_columnIndexOfCommand)
            _item = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
            _result.add(_item)
          }
          _result
        } finally {
          statement.close()
        }
      }
    }
  }

  /**
   * Returns the whole filtered result at once, blocking the calling thread until the query
   * finishes. Whatever the caller wants, the ordering here is always by file size, driven by sort.
   */
  public override fun getHistoryListByFilter(
    query: String,
    type: String,
    site: String,
    sort: String,
  ): List<MediaDownloadHistory> {
    // Same WHERE and ORDER BY as getHistorySortedByFileSizePaginated, but with no paging, so every
    // matching row is loaded into memory.
    val _sql: String = "SELECT * FROM mediadownloadhistory WHERE (title LIKE '%'||?||'%' OR author LIKE '%'||?||'%')" +
            " AND type LIKE '%'||?||'%' AND website LIKE '%'||?||'%'" +
            " ORDER BY CASE WHEN ? = 'ASC' THEN filesize END ASC," +
            "CASE WHEN ? = 'DESC' THEN filesize END DESC," +
            "CASE WHEN ? = '' THEN filesize END DESC "
    // performBlocking runs the block synchronously on a read-only connection with no transaction,
    // so the list returned is complete on return.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Positions 1 to 7 follow the markers: query, query, type, site, then sort three times.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, type)
        _argIndex = 4
        _stmt.bindText(_argIndex, site)
        _argIndex = 5
        _stmt.bindText(_argIndex, sort)
        _argIndex = 6
        _stmt.bindText(_argIndex, sort)
        _argIndex = 7
        _stmt.bindText(_argIndex, sort)
        // Unlike the paging sources, this read looks each column up by name and throws if one is
        // missing. It therefore tolerates a different column order in SELECT *.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "downloadPath")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfCommand: Int = getColumnIndexOrThrow(_stmt, "command")
        val _result: MutableList<MediaDownloadHistory> = mutableListOf()
        // Steps through every matching row; with no match the result is an empty list.
        while (_stmt.step()) {
          val _item: MediaDownloadHistory
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpDuration: String
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpType: MediaDownloadType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.stringToType(_tmp)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpDownloadPath: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfDownloadPath)
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_1)
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpFormat: Format?
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfFormat)
          _tmpFormat = __converters.stringToFormat(_tmp_2)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDownloadId: Long
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
          val _tmpCommand: String
          _tmpCommand = _stmt.getText(_columnIndexOfCommand)
          _item = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
          // Rows are added in the order the ORDER BY produced them.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only id and the decoded downloadPath for every row matching the filters, ordered by
   * id. This avoids building full entities when a caller needs only keys and files.
   */
  public override fun getHistoryIDsSortedByID(
    query: String,
    type: String,
    site: String,
    sort: String,
  ): List<MediaDownloadHistoryIDsAndPaths> {
    // The WHERE clause and the sort rule are the same as the paged id query. Sort 'ASC' gives
    // rising ids, while 'DESC' and '' give falling ids.
    val _sql: String = "SELECT id, downloadPath FROM mediadownloadhistory " +
            "WHERE (title LIKE '%'||?||'%' OR author LIKE '%'||?||'%') " +
            "AND type LIKE '%'||?||'%' AND website LIKE '%'||?||'%' " +
            "ORDER BY CASE WHEN ? = 'ASC' THEN id END ASC," +
            "CASE WHEN ? = 'DESC' THEN id END DESC," +
            "CASE WHEN ? = '' THEN id END DESC "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, type)
        _argIndex = 4
        _stmt.bindText(_argIndex, site)
        _argIndex = 5
        _stmt.bindText(_argIndex, sort)
        _argIndex = 6
        _stmt.bindText(_argIndex, sort)
        _argIndex = 7
        _stmt.bindText(_argIndex, sort)
        // Each row becomes one MediaDownloadHistoryIDsAndPaths. When nothing matches, the list is
        // empty.
        val _result: MutableList<MediaDownloadHistoryIDsAndPaths> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaDownloadHistoryIDsAndPaths
          val _tmpId: Long
          // Positions 0 and 1 follow the SELECT list: id first, then downloadPath. Reordering the
          // select columns would break these reads.
          _tmpId = _stmt.getLong(0)
          val _tmpDownloadPath: List<String>
          val _tmp: String
          _tmp = _stmt.getText(1)
          // The stored path text is expanded into a list, so one id can carry several paths.
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp)
          _item = MediaDownloadHistoryIDsAndPaths(_tmpId,_tmpDownloadPath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * IDs and paths for the filtered rows, ordered by title using the same three-CASE rule as the
   * title paging query.
   */
  public override fun getHistoryIDsSortedByTitle(
    query: String,
    type: String,
    site: String,
    sort: String,
  ): List<MediaDownloadHistoryIDsAndPaths> {
    val _sql: String = "SELECT id, downloadPath FROM mediadownloadhistory " +
            "WHERE (title LIKE '%'||?||'%' OR author LIKE '%'||?||'%') " +
            "AND type LIKE '%'||?||'%' AND website LIKE '%'||?||'%' " +
            "ORDER BY CASE WHEN ? = 'ASC' THEN title END ASC," +
            "CASE WHEN ? = 'DESC' THEN title END DESC," +
            "CASE WHEN ? = '' THEN title END DESC "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, type)
        _argIndex = 4
        _stmt.bindText(_argIndex, site)
        _argIndex = 5
        _stmt.bindText(_argIndex, sort)
        _argIndex = 6
        _stmt.bindText(_argIndex, sort)
        _argIndex = 7
        _stmt.bindText(_argIndex, sort)
        val _result: MutableList<MediaDownloadHistoryIDsAndPaths> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaDownloadHistoryIDsAndPaths
          val _tmpId: Long
          // Column 0 is id and column 1 is downloadPath, as in the other id-and-path queries.
          _tmpId = _stmt.getLong(0)
          val _tmpDownloadPath: List<String>
          val _tmp: String
          _tmp = _stmt.getText(1)
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp)
          _item = MediaDownloadHistoryIDsAndPaths(_tmpId,_tmpDownloadPath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * IDs and paths for the filtered rows, ordered by author with the shared sort rule.
   */
  public override fun getHistoryIDsSortedByAuthor(
    query: String,
    type: String,
    site: String,
    sort: String,
  ): List<MediaDownloadHistoryIDsAndPaths> {
    val _sql: String = "SELECT id, downloadPath FROM mediadownloadhistory " +
            "WHERE (title LIKE '%'||?||'%' OR author LIKE '%'||?||'%') " +
            "AND type LIKE '%'||?||'%' AND website LIKE '%'||?||'%' " +
            "ORDER BY CASE WHEN ? = 'ASC' THEN author END ASC," +
            "CASE WHEN ? = 'DESC' THEN author END DESC," +
            "CASE WHEN ? = '' THEN author END DESC "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, type)
        _argIndex = 4
        _stmt.bindText(_argIndex, site)
        _argIndex = 5
        _stmt.bindText(_argIndex, sort)
        _argIndex = 6
        _stmt.bindText(_argIndex, sort)
        _argIndex = 7
        _stmt.bindText(_argIndex, sort)
        val _result: MutableList<MediaDownloadHistoryIDsAndPaths> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaDownloadHistoryIDsAndPaths
          val _tmpId: Long
          // Positional reads match "SELECT id, downloadPath".
          _tmpId = _stmt.getLong(0)
          val _tmpDownloadPath: List<String>
          val _tmp: String
          _tmp = _stmt.getText(1)
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp)
          _item = MediaDownloadHistoryIDsAndPaths(_tmpId,_tmpDownloadPath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * IDs and paths for the filtered rows, ordered numerically by fileSize.
   */
  public override fun getHistoryIDsSortedByFileSize(
    query: String,
    type: String,
    site: String,
    sort: String,
  ): List<MediaDownloadHistoryIDsAndPaths> {
    val _sql: String = "SELECT id, downloadPath FROM mediadownloadhistory " +
            "WHERE (title LIKE '%'||?||'%' OR author LIKE '%'||?||'%') " +
            "AND type LIKE '%'||?||'%' AND website LIKE '%'||?||'%' " +
            "ORDER BY CASE WHEN ? = 'ASC' THEN filesize END ASC," +
            "CASE WHEN ? = 'DESC' THEN filesize END DESC," +
            "CASE WHEN ? = '' THEN filesize END DESC "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, type)
        _argIndex = 4
        _stmt.bindText(_argIndex, site)
        _argIndex = 5
        _stmt.bindText(_argIndex, sort)
        _argIndex = 6
        _stmt.bindText(_argIndex, sort)
        _argIndex = 7
        _stmt.bindText(_argIndex, sort)
        val _result: MutableList<MediaDownloadHistoryIDsAndPaths> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaDownloadHistoryIDsAndPaths
          val _tmpId: Long
          // Column 0 is id and column 1 is downloadPath, following the SELECT list.
          _tmpId = _stmt.getLong(0)
          val _tmpDownloadPath: List<String>
          val _tmp: String
          _tmp = _stmt.getText(1)
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp)
          _item = MediaDownloadHistoryIDsAndPaths(_tmpId,_tmpDownloadPath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every row, unfiltered and in no stated order. The flow emits again whenever the
   * mediadownloadhistory table changes.
   */
  public override fun getAllHistory(): Flow<List<MediaDownloadHistory>> {
    val _sql: String = "SELECT * FROM mediadownloadhistory"
    // createFlow runs the block without a transaction (inTransaction false) and reruns it when the
    // listed table is invalidated. Each emission is therefore a full fresh list.
    return createFlow(__db, false, arrayOf("mediadownloadhistory")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name here, so this read does not depend on column order.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "downloadPath")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfCommand: Int = getColumnIndexOrThrow(_stmt, "command")
        val _result: MutableList<MediaDownloadHistory> = mutableListOf()
        // Builds the whole list for one emission; an empty table emits an empty list.
        while (_stmt.step()) {
          val _item: MediaDownloadHistory
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpDuration: String
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpType: MediaDownloadType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.stringToType(_tmp)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpDownloadPath: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfDownloadPath)
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_1)
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpFormat: Format?
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfFormat)
          _tmpFormat = __converters.stringToFormat(_tmp_2)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDownloadId: Long
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
          val _tmpCommand: String
          _tmpCommand = _stmt.getText(_columnIndexOfCommand)
          _item = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow of all rows whose stored type text equals the given type, re-emitted on table changes.
   */
  public override fun getHistoriesByDownloadType(type: MediaDownloadType):
      Flow<List<MediaDownloadHistory>> {
    // Equality here, unlike the LIKE filters, so only an exact match on the converted type text is
    // returned.
    val _sql: String = "SELECT * FROM mediadownloadhistory where type =?"
    return createFlow(__db, false, arrayOf("mediadownloadhistory")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The parameter goes through the same typeToString used on insert, so the comparison is
        // against exactly the stored form.
        val _tmp: String = __converters.typeToString(type)
        _stmt.bindText(_argIndex, _tmp)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "downloadPath")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfCommand: Int = getColumnIndexOrThrow(_stmt, "command")
        val _result: MutableList<MediaDownloadHistory> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaDownloadHistory
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpDuration: String
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpType: MediaDownloadType
          val _tmp_1: String
          // The local names are shifted to _tmp_1 and onward because _tmp already holds the bound
          // parameter text.
          _tmp_1 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.stringToType(_tmp_1)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpDownloadPath: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDownloadPath)
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_2)
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpFormat: Format?
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfFormat)
          _tmpFormat = __converters.stringToFormat(_tmp_3)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDownloadId: Long
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
          val _tmpCommand: String
          _tmpCommand = _stmt.getText(_columnIndexOfCommand)
          _item = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Suspending one-shot version of the type filter. It runs read-only without a transaction and
   * returns a list instead of a flow.
   */
  public override suspend fun getHistoriesByDownloadTypeList(type: MediaDownloadType):
      List<MediaDownloadHistory> {
    // ORDER BY id DESC puts the highest id first.
    val _sql: String = "SELECT * FROM mediadownloadhistory WHERE type = ? ORDER BY id DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The type is converted the same way as on write, so the equality in _sql can match.
        val _tmp: String = __converters.typeToString(type)
        _stmt.bindText(_argIndex, _tmp)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "downloadPath")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfCommand: Int = getColumnIndexOrThrow(_stmt, "command")
        val _result: MutableList<MediaDownloadHistory> = mutableListOf()
        // One MediaDownloadHistory per matching row; no matches gives an empty list.
        while (_stmt.step()) {
          val _item: MediaDownloadHistory
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpDuration: String
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpType: MediaDownloadType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.stringToType(_tmp_1)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpDownloadPath: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDownloadPath)
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_2)
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpFormat: Format?
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfFormat)
          _tmpFormat = __converters.stringToFormat(_tmp_3)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDownloadId: Long
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
          val _tmpCommand: String
          _tmpCommand = _stmt.getText(_columnIndexOfCommand)
          _item = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row with this id inside a write transaction. An id that does not exist deletes
   * nothing and does not fail.
   */
  public override suspend fun delete(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM mediadownloadhistory WHERE id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // A single step executes the DELETE; there are no result rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every history row in one statement inside a write transaction. Flows and paging
   * sources observing the table will then reload, seeing an empty table.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM mediadownloadhistory"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row whose id appears in ids. The SQL is built before the transaction because the
   * number of markers depends on the list size.
   */
  public override suspend fun deleteAllByIDs(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM mediadownloadhistory where id in (")
    val _inputSize: Int = ids.size
    // appendPlaceholders writes one ? per id, comma-separated, so three ids give "id in (?,?,?)".
    // The statement can fail to prepare if the list exceeds SQLite's limit on bound parameters.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Markers start at 1 and rise by one per id, in list order. A repeated id only matches the
        // same row again.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // One step runs the DELETE for all listed ids within the surrounding transaction.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes duplicates, keeping one row per url and type pair: a row is deleted when a row with
   * the same url and type has a smaller id. Example: ids 3, 7 and 9 share url and type, so 7 and 9
   * go and 3 stays. Rows with the same url but a different type are all kept. The correlated
   * subquery is evaluated for each row of the outer table.
   */
  public override suspend fun deleteDuplicates(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM mediadownloadhistory WHERE id > (SELECT MIN(h.id) FROM mediadownloadhistory h WHERE h.url = mediadownloadhistory.url AND h.type = mediadownloadhistory.type)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Executes the DELETE in one step inside the write transaction, so the duplicate pass either
      // finishes fully or leaves the table unchanged.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Changes only the title of the row with the given id, inside a write transaction. A missing id
   * changes nothing.
   */
  public override suspend fun updateTitleById(id: Long, newTitle: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE mediadownloadhistory SET title = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // newTitle is marker 1 (SET) and id is marker 2 (WHERE), matching their order in _sql.
      _stmt.bindText(_argIndex, newTitle)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Flow of the distinct website values across all rows, re-emitted on table changes. No ORDER BY
   * is given, so the list order is whatever SQLite returns.
   */
  public override fun getWebsites(): Flow<List<String>> {
    val _sql: String = "SELECT DISTINCT website FROM mediadownloadhistory"
    return createFlow(__db, false, arrayOf("mediadownloadhistory")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Only one column is selected, so position 0 is the website text.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow of the total row count, re-emitted whenever the table changes.
   */
  public override fun getCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM mediadownloadhistory"
    return createFlow(__db, false, arrayOf("mediadownloadhistory")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) returns one row even for an empty table (value 0). The else branch is a
        // fallback in case no row comes back at all.
        if (_stmt.step()) {
          val _tmp: Int
          // The count arrives as a Long and is narrowed to Int. A count above Int.MAX_VALUE would
          // wrap.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Pages over every row without filters or ORDER BY. Page contents follow SQLite's default row
   * order, and the source reloads when the table changes.
   */
  public override fun getAllHistoryPaginated(): PagingSource<Int, MediaDownloadHistory> {
    val _sql: String = "SELECT * FROM mediadownloadhistory"
    // This raw query has no markers, so its binding function adds no values when reapplied below.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    return object : LimitOffsetPagingSource<MediaDownloadHistory>(_rawQuery, __db, "mediadownloadhistory") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<MediaDownloadHistory> = performSuspending(__db, true, false) { _connection ->
        val statement: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Applying the stored binding function keeps this page read uniform with the filtered
        // ones, even though there is nothing to bind.
        limitOffsetQuery.getBindingFunction().invoke(statement)
        try {
          // The fixed indexes assume the same column order as the other paged reads.
          val _columnIndexOfId: Int = 0
          val _columnIndexOfUrl: Int = 1
          val _columnIndexOfTitle: Int = 2
          val _columnIndexOfAuthor: Int = 3
          val _columnIndexOfDuration: Int = 4
          val _columnIndexOfThumb: Int = 5
          val _columnIndexOfType: Int = 6
          val _columnIndexOfTime: Int = 7
          val _columnIndexOfDownloadPath: Int = 8
          val _columnIndexOfWebsite: Int = 9
          val _columnIndexOfFormat: Int = 10
          val _columnIndexOfFileSize: Int = 11
          val _columnIndexOfDownloadId: Int = 12
          val _columnIndexOfCommand: Int = 13
          val _result: MutableList<MediaDownloadHistory> = mutableListOf()
          while (statement.step()) {
            val _item: MediaDownloadHistory
            val _tmpId: Long
            _tmpId = statement.getLong(_columnIndexOfId)
            val _tmpUrl: String
            _tmpUrl = statement.getText(_columnIndexOfUrl)
            val _tmpTitle: String
            _tmpTitle = statement.getText(_columnIndexOfTitle)
            val _tmpAuthor: String
            _tmpAuthor = statement.getText(_columnIndexOfAuthor)
            val _tmpDuration: String
            _tmpDuration = statement.getText(_columnIndexOfDuration)
            val _tmpThumb: String
            _tmpThumb = statement.getText(_columnIndexOfThumb)
            val _tmpType: MediaDownloadType
            val _tmp: String
            _tmp = statement.getText(_columnIndexOfType)
            _tmpType = __converters.stringToType(_tmp)
            val _tmpTime: Long
            _tmpTime = statement.getLong(_columnIndexOfTime)
            val _tmpDownloadPath: List<String>
            val _tmp_1: String
            _tmp_1 = statement.getText(_columnIndexOfDownloadPath)
            _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_1)
            val _tmpWebsite: String
            _tmpWebsite = statement.getText(_columnIndexOfWebsite)
            val _tmpFormat: Format?
            val _tmp_2: String
            _tmp_2 = statement.getText(_columnIndexOfFormat)
            _tmpFormat = __converters.stringToFormat(_tmp_2)
            val _tmpFileSize: Long
            _tmpFileSize = statement.getLong(_columnIndexOfFileSize)
            val _tmpDownloadId: Long
            _tmpDownloadId = statement.getLong(_columnIndexOfDownloadId)
            val _tmpCommand: String
            _tmpCommand = statement.getText(_columnIndexOfCommand)
            _item = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
            _result.add(_item)
          }
          _result
        } finally {
          statement.close()
        }
      }
    }
  }

  /**
   * Loads every row into a list, blocking the caller; no order is specified.
   */
  public override fun getAllHistoryList(): List<MediaDownloadHistory> {
    val _sql: String = "SELECT * FROM mediadownloadhistory"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are resolved by name here, so a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "downloadPath")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfCommand: Int = getColumnIndexOrThrow(_stmt, "command")
        val _result: MutableList<MediaDownloadHistory> = mutableListOf()
        // Builds one entity per row, giving an empty list for an empty table.
        while (_stmt.step()) {
          val _item: MediaDownloadHistory
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpDuration: String
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpType: MediaDownloadType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.stringToType(_tmp)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpDownloadPath: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfDownloadPath)
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_1)
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpFormat: Format?
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfFormat)
          _tmpFormat = __converters.stringToFormat(_tmp_2)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDownloadId: Long
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
          val _tmpCommand: String
          _tmpCommand = _stmt.getText(_columnIndexOfCommand)
          _item = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with this id, or null when none exists. It blocks the calling thread on a
   * read-only connection.
   */
  public override fun getMediaDownloadHistory(id: Long): MediaDownloadHistory? {
    val _sql: String = "SELECT * FROM mediadownloadhistory WHERE id=? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is the only marker; LIMIT 1 ensures at most one row is read.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "downloadPath")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfCommand: Int = getColumnIndexOrThrow(_stmt, "command")
        // A single step decides the result: true maps the row, false leaves null.
        val _result: MediaDownloadHistory?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpDuration: String
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpType: MediaDownloadType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.stringToType(_tmp)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpDownloadPath: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfDownloadPath)
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_1)
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpFormat: Format?
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfFormat)
          _tmpFormat = __converters.stringToFormat(_tmp_2)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDownloadId: Long
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
          val _tmpCommand: String
          _tmpCommand = _stmt.getText(_columnIndexOfCommand)
          _result = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
        } else {
          // No row has this id, so the caller receives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose url exactly equals the argument, using equality rather than LIKE.
   * Several rows can share a url, for example with different types.
   */
  public override fun getAllHistoryByURL(url: String): List<MediaDownloadHistory> {
    val _sql: String = "SELECT * FROM mediadownloadhistory WHERE url=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The url is the only marker and is bound as text.
        _stmt.bindText(_argIndex, url)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "downloadPath")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfCommand: Int = getColumnIndexOrThrow(_stmt, "command")
        val _result: MutableList<MediaDownloadHistory> = mutableListOf()
        // Each matching row becomes one entity; an unknown url gives an empty list.
        while (_stmt.step()) {
          val _item: MediaDownloadHistory
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpDuration: String
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpType: MediaDownloadType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.stringToType(_tmp)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpDownloadPath: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfDownloadPath)
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_1)
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpFormat: Format?
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfFormat)
          _tmpFormat = __converters.stringToFormat(_tmp_2)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDownloadId: Long
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
          val _tmpCommand: String
          _tmpCommand = _stmt.getText(_columnIndexOfCommand)
          _item = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the full rows for the given ids. The list's order is not kept: rows come back in
   * SQLite's order, and a repeated id yields its row only once.
   */
  public override fun getAllHistoryByIDs(ids: List<Long>): List<MediaDownloadHistory> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM mediadownloadhistory WHERE id in (")
    val _inputSize: Int = ids.size
    // One marker per id is added, as in deleteAllByIDs, so the SQL text changes with the list
    // size.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound from position 1 in list order; the loop must finish before the first step.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "downloadPath")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfCommand: Int = getColumnIndexOrThrow(_stmt, "command")
        val _result: MutableList<MediaDownloadHistory> = mutableListOf()
        while (_stmt.step()) {
          // The row variable is named _item_1 because _item is the loop variable of the binding
          // loop above.
          val _item_1: MediaDownloadHistory
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpDuration: String
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpType: MediaDownloadType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __converters.stringToType(_tmp)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpDownloadPath: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfDownloadPath)
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp_1)
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpFormat: Format?
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfFormat)
          _tmpFormat = __converters.stringToFormat(_tmp_2)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpDownloadId: Long
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
          val _tmpCommand: String
          _tmpCommand = _stmt.getText(_columnIndexOfCommand)
          _item_1 = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadId,_tmpCommand)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only the decoded downloadPath lists for the given ids, one entry per matching row,
   * without ids. The order is SQLite's, not the order of ids.
   */
  public override fun getDownloadPathsFromIDs(ids: List<Long>): List<MediaDownloadHistoryPaths> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT downloadPath FROM mediadownloadhistory WHERE id in (")
    val _inputSize: Int = ids.size
    // Markers are added per id, so a very long list is bounded by SQLite's parameter limit.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Each id is bound in turn, starting at position 1.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<MediaDownloadHistoryPaths> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: MediaDownloadHistoryPaths
          val _tmpDownloadPath: List<String>
          val _tmp: String
          // downloadPath is the only selected column, so it is read at position 0 and expanded
          // into a list.
          _tmp = _stmt.getText(0)
          _tmpDownloadPath = __converters.stringToListOfStrings(_tmp)
          _item_1 = MediaDownloadHistoryPaths(_tmpDownloadPath)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Companion used to report which type converters this DAO needs supplied from outside.
   */
  public companion object {
    /**
     * An empty list is correct because the class builds its own Converters instance instead of
     * receiving one.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
