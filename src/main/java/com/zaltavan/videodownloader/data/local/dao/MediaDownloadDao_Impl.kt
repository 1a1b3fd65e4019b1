/*
 * Runs each MediaDownloadDao operation against the MediaDownload table of the given RoomDatabase.
 * Insert and full update use two adapters built in init that share bindMediaDownload, so both
 * write the same 28 columns in the same order. Every SELECT * query turns rows back into objects
 * through readMediaDownloads, and both directions pass enum and JSON columns through one
 * Converters. Writes run in a transaction through performSuspending or performBlocking, the list
 * and count reads run read-only outside one, and the Flow query re-runs when the table changes.
 * Statements this class prepares itself are closed in finally blocks.
 */
package com.zaltavan.videodownloader.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zaltavan.videodownloader.data.local.converters.Converters
import com.zaltavan.videodownloader.data.model.MediaDownload
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Written by hand in the style of the generated DAOs: MediaDownloadDao over the MediaDownload
 * table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MediaDownloadDao_Impl(
  __db: RoomDatabase,
) : MediaDownloadDao {
  /**
   * Every operation runs its statements on connections taken from this database.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfMediaDownload: EntityInsertAdapter<MediaDownload>

  /**
   * Its own Converters instance, called directly when binding and reading, so the database need
   * not supply any converter (see getRequiredConverters).
   */
  private val __converters: Converters = Converters()

  private val __updateAdapterOfMediaDownload: EntityDeleteOrUpdateAdapter<MediaDownload>
  /**
   * Both adapters are created once here and reused for every call. Each supplies its SQL through
   * createQuery and its values through bind.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfMediaDownload = object : EntityInsertAdapter<MediaDownload>() {
      // nullif(?, 0) binds an id of 0 as NULL, so a MediaDownload with id 0 is inserted without an
      // explicit id. Any other id is written as given, and OR REPLACE then overwrites the row
      // already holding it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MediaDownload` (`id`,`url`,`title`,`author`,`thumb`,`duration`,`type`,`format`,`container`,`downloadSections`,`allFormats`,`downloadPath`,`website`,`downloadSize`,`playlistTitle`,`audioPreferences`,`videoPreferences`,`customFileNameTemplate`,`saveThumb`,`status`,`downloadStartTime`,`logID`,`playlistURL`,`playlistIndex`,`incognito`,`availableSubtitles`,`rowNumber`,`progress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MediaDownload) {
        bindMediaDownload(statement, entity)
      }
    }
    this.__updateAdapterOfMediaDownload = object : EntityDeleteOrUpdateAdapter<MediaDownload>() {
      // Placeholder 29 in the WHERE clause takes entity.id again, so the row keeps its id. UPDATE
      // OR ABORT stops the statement on a constraint conflict, and an entity whose id matches no
      // row changes nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `MediaDownload` SET `id` = ?,`url` = ?,`title` = ?,`author` = ?,`thumb` = ?,`duration` = ?,`type` = ?,`format` = ?,`container` = ?,`downloadSections` = ?,`allFormats` = ?,`downloadPath` = ?,`website` = ?,`downloadSize` = ?,`playlistTitle` = ?,`audioPreferences` = ?,`videoPreferences` = ?,`customFileNameTemplate` = ?,`saveThumb` = ?,`status` = ?,`downloadStartTime` = ?,`logID` = ?,`playlistURL` = ?,`playlistIndex` = ?,`incognito` = ?,`availableSubtitles` = ?,`rowNumber` = ?,`progress` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MediaDownload) {
        bindMediaDownload(statement, entity)
        // bindMediaDownload fills placeholders 1 to 28 first, leaving only the WHERE id. An entity
        // with id 7 therefore both sets and selects row 7.
        statement.bindLong(29, entity.id)
      }
    }
  }

  // Placeholders 1 to 28 follow the column list of both adapters.
  private fun bindMediaDownload(statement: SQLiteStatement, entity: MediaDownload) {
    // The id is bound for inserts too; the insert SQL wraps it in nullif.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.url)
    statement.bindText(3, entity.title)
    statement.bindText(4, entity.author)
    statement.bindText(5, entity.thumb)
    statement.bindText(6, entity.duration)
    // The enum is stored by name, which stringToType reads back with valueOf.
    statement.bindText(7, __converters.typeToString(entity.type))
    // Objects and lists become JSON text through the Gson held by Converters.
    statement.bindText(8, __converters.formatToString(entity.format))
    statement.bindText(9, entity.container)
    statement.bindText(10, entity.downloadSections)
    statement.bindText(11, __converters.listOfFormatsToString(entity.allFormats))
    statement.bindText(12, entity.downloadPath)
    statement.bindText(13, entity.website)
    statement.bindText(14, entity.downloadSize)
    statement.bindText(15, entity.playlistTitle)
    statement.bindText(16, __converters.audioPreferencesToString(entity.audioPreferences))
    statement.bindText(17, __converters.videoPreferencesToString(entity.videoPreferences))
    statement.bindText(18, entity.customFileNameTemplate)
    // Booleans are stored as 1 or 0 and read back as "not equal to 0".
    statement.bindLong(19, if (entity.saveThumb) 1L else 0L)
    statement.bindText(20, entity.status)
    statement.bindLong(21, entity.downloadStartTime)
    // Nullable fields need an explicit bindNull, since bindLong and bindText take only non-null
    // values.
    val _tmpLogID: Long? = entity.logID
    if (_tmpLogID == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpLogID)
    }
    val _tmpPlaylistURL: String? = entity.playlistURL
    if (_tmpPlaylistURL == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpPlaylistURL)
    }
    val _tmpPlaylistIndex: Int? = entity.playlistIndex
    if (_tmpPlaylistIndex == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, _tmpPlaylistIndex.toLong())
    }
    statement.bindLong(25, if (entity.incognito) 1L else 0L)
    statement.bindText(26, __converters.listOfStringsToString(entity.availableSubtitles))
    // Int fields are widened to Long, the only integer type the statement binds.
    statement.bindLong(27, entity.rowNumber.toLong())
    statement.bindLong(28, entity.progress.toLong())
  }

  // Columns are looked up by name, so any SELECT * of the table maps the same way.
  private fun readMediaDownloads(_stmt: SQLiteStatement): List<MediaDownload> {
    // All column indices are resolved once before stepping, then reused for every row.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
    val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
    val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
    val _columnIndexOfContainer: Int = getColumnIndexOrThrow(_stmt, "container")
    val _columnIndexOfDownloadSections: Int = getColumnIndexOrThrow(_stmt, "downloadSections")
    val _columnIndexOfAllFormats: Int = getColumnIndexOrThrow(_stmt, "allFormats")
    val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "downloadPath")
    val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
    val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
    val _columnIndexOfPlaylistTitle: Int = getColumnIndexOrThrow(_stmt, "playlistTitle")
    val _columnIndexOfAudioPreferences: Int = getColumnIndexOrThrow(_stmt, "audioPreferences")
    val _columnIndexOfVideoPreferences: Int = getColumnIndexOrThrow(_stmt, "videoPreferences")
    val _columnIndexOfCustomFileNameTemplate: Int = getColumnIndexOrThrow(_stmt,
        "customFileNameTemplate")
    val _columnIndexOfSaveThumb: Int = getColumnIndexOrThrow(_stmt, "saveThumb")
    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _columnIndexOfDownloadStartTime: Int = getColumnIndexOrThrow(_stmt, "downloadStartTime")
    val _columnIndexOfLogID: Int = getColumnIndexOrThrow(_stmt, "logID")
    val _columnIndexOfPlaylistURL: Int = getColumnIndexOrThrow(_stmt, "playlistURL")
    val _columnIndexOfPlaylistIndex: Int = getColumnIndexOrThrow(_stmt, "playlistIndex")
    val _columnIndexOfIncognito: Int = getColumnIndexOrThrow(_stmt, "incognito")
    val _columnIndexOfAvailableSubtitles: Int = getColumnIndexOrThrow(_stmt, "availableSubtitles")
    val _columnIndexOfRowNumber: Int = getColumnIndexOrThrow(_stmt, "rowNumber")
    val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
    val _result: MutableList<MediaDownload> = mutableListOf()
    // step returns true while a row is available, so an empty result yields an empty list.
    while (_stmt.step()) {
      // Arguments are positional and must follow the MediaDownload constructor order. The three
      // nullable columns are checked with isNull first, because reading a NULL integer would give
      // 0 instead of null. allFormats is copied into a mutable list.
      val _item: MediaDownload = MediaDownload(
          _stmt.getLong(_columnIndexOfId),
          _stmt.getText(_columnIndexOfUrl),
          _stmt.getText(_columnIndexOfTitle),
          _stmt.getText(_columnIndexOfAuthor),
          _stmt.getText(_columnIndexOfThumb),
          _stmt.getText(_columnIndexOfDuration),
          __converters.stringToType(_stmt.getText(_columnIndexOfType)),
          __converters.stringToFormat(_stmt.getText(_columnIndexOfFormat)),
          _stmt.getText(_columnIndexOfContainer),
          _stmt.getText(_columnIndexOfDownloadSections),
          __converters.stringToListOfFormats(_stmt.getText(_columnIndexOfAllFormats)).toMutableList(),
          _stmt.getText(_columnIndexOfDownloadPath),
          _stmt.getText(_columnIndexOfWebsite),
          _stmt.getText(_columnIndexOfDownloadSize),
          _stmt.getText(_columnIndexOfPlaylistTitle),
          __converters.stringToAudioPreferences(_stmt.getText(_columnIndexOfAudioPreferences)),
          __converters.stringToVideoPreferences(_stmt.getText(_columnIndexOfVideoPreferences)),
          _stmt.getText(_columnIndexOfCustomFileNameTemplate),
          _stmt.getLong(_columnIndexOfSaveThumb).toInt() != 0,
          _stmt.getText(_columnIndexOfStatus),
          _stmt.getLong(_columnIndexOfDownloadStartTime),
          if (_stmt.isNull(_columnIndexOfLogID)) null else _stmt.getLong(_columnIndexOfLogID),
          if (_stmt.isNull(_columnIndexOfPlaylistURL)) null else _stmt.getText(_columnIndexOfPlaylistURL),
          if (_stmt.isNull(_columnIndexOfPlaylistIndex)) null else _stmt.getLong(_columnIndexOfPlaylistIndex).toInt(),
          _stmt.getLong(_columnIndexOfIncognito).toInt() != 0,
          __converters.stringToListOfStrings(_stmt.getText(_columnIndexOfAvailableSubtitles)),
          _stmt.getLong(_columnIndexOfRowNumber).toInt(),
          _stmt.getLong(_columnIndexOfProgress).toInt())
      _result.add(_item)
    }
    return _result
  }

  /**
   * Runs as a write (not read-only) inside a transaction. insertAndReturnId returns the id of the
   * inserted row.
   */
  public override suspend fun insert(item: MediaDownload): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfMediaDownload.insertAndReturnId(_connection, item)
  }

  /**
   * handle runs the UPDATE for this one entity, and its affected-row count is dropped.
   */
  public override suspend fun update(item: MediaDownload): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfMediaDownload.handle(_connection, item)
  }

  /**
   * The statement is closed in finally, so it is released even when step throws. An id with no row
   * deletes nothing.
   */
  public override suspend fun delete(id: Long): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM MediaDownload WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only status changes. A status outside Active, Paused and Queued drops the row out of
   * getActivePausedDownloadsFlow.
   */
  public override suspend fun setStatus(id: Long, status: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "UPDATE MediaDownload SET status = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, status)
      _stmt.bindLong(2, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only progress changes; the Int is bound as a Long.
   */
  public override suspend fun updateProgress(id: Long, progress: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE MediaDownload SET progress = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, progress.toLong())
      _stmt.bindLong(2, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getActivePausedDownloadsFlow(): Flow<List<MediaDownload>> {
    val _sql: String = "SELECT * FROM MediaDownload WHERE status IN ('Active', 'Paused', 'Queued') ORDER BY id"
    // createFlow re-runs the query whenever a write invalidates MediaDownload and emits the new
    // list. inTransaction is false.
    return createFlow(__db, false, arrayOf("MediaDownload")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readMediaDownloads(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getActiveAndQueuedDownloads(): List<MediaDownload> {
    val _sql: String = "SELECT * FROM MediaDownload WHERE status IN ('Active', 'Queued') ORDER BY id"
    // Read-only, outside a transaction, and blocking: the calling thread waits for the list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readMediaDownloads(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDownloadsByIds(ids: List<Long>): List<MediaDownload> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM MediaDownload WHERE id IN (")
    // One placeholder per id: ids [3, 5] give IN (?,?), with 3 bound at 1 and 5 at 2. An empty
    // list gives IN (), which SQLite accepts and which matches no row.
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // There is no ORDER BY, so rows do not follow the order of ids, and a duplicated id still
        // yields its row only once.
        readMediaDownloads(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getActiveDownloadsList(): List<MediaDownload> {
    val _sql: String = "SELECT * FROM MediaDownload WHERE status = 'Active'"
    // Runs read-only as a suspend call. Unlike the other status queries, it has no ORDER BY.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readMediaDownloads(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDownloadsCountByStatus(status: List<String>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT COUNT(*) FROM MediaDownload WHERE status IN (")
    // Placeholders follow status.size, so ["Active", "Paused"] builds IN (?,?) and counts rows in
    // either state.
    appendPlaceholders(_stringBuilder, status.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in status) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // COUNT(*) always yields one row.
        _stmt.step()
        // The count is narrowed to Int; an empty status list counts 0.
        _stmt.getLong(0).toInt()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getQueuedDownloadsListIDs(): List<Long> {
    val _sql: String = "SELECT id FROM MediaDownload WHERE status = 'Queued' ORDER BY id"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Long> = mutableListOf()
        // Only column 0, the id, is read from each row, keeping ascending id order.
        while (_stmt.step()) {
          _result.add(_stmt.getLong(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A blocking write inside a transaction. Every row with id is renumbered to newId, and no match
   * changes nothing.
   */
  public override fun updateDownloadID(id: Long, newId: Long): Unit = performBlocking(__db, false,
      true) { _connection ->
    val _sql: String = "UPDATE MediaDownload SET id = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, newId)
      _stmt.bindLong(2, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because this class builds its own Converters at field initialisation instead of
     * receiving one.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
