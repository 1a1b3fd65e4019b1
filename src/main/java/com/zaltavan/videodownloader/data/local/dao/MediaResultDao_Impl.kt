/*
 * Stores and loads MediaResult rows in one SQLite table through a RoomDatabase. Whole-entity
 * writes go through two statement adapters built in init. They bind the fifteen fields in column
 * order and turn the list-valued fields into text with one shared Converters instance. Reads
 * prepare a SELECT, look up each column index by name, then rebuild MediaResult objects with the
 * reverse conversions. Suspending writes run on a writable connection in a transaction, and
 * updateID does the same while blocking. One-shot reads block the calling thread on a read-only
 * connection. The two Flow queries re-run whenever the table is reported changed.
 */
package com.zaltavan.videodownloader.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.zaltavan.videodownloader.data.local.converters.Converters
import com.zaltavan.videodownloader.data.model.Chapter
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaResult

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements MediaResultDao against the database passed to the constructor. The constructor
 * parameter has the same name as the field, so init copies it across explicitly with this.__db =
 * __db.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MediaResultDao_Impl(
  __db: RoomDatabase,
) : MediaResultDao {
  /**
   * Database that supplies connections to every method below. It is set once in init and never
   * reassigned.
   */
  private val __db: RoomDatabase

  /**
   * Adapter that runs the INSERT OR REPLACE statement for one or many entities. It is built once
   * in init and reused by insert and insertMultiple.
   */
  private val __insertAdapterOfMediaResult: EntityInsertAdapter<MediaResult>

  /**
   * Single converter instance shared by both adapters and every read path, so the text written for
   * formats, chapters and availableSubtitles is read back by the matching decode methods. Changing
   * either direction of a conversion changes how rows already stored are parsed. It is declared
   * before init, so it is initialized before any adapter can bind.
   */
  private val __converters: Converters = Converters()

  /**
   * Adapter used by update; it rewrites every column of the row whose id equals the entity's id.
   */
  private val __updateAdapterOfMediaResult: EntityDeleteOrUpdateAdapter<MediaResult>
  /**
   * Builds both adapters; only their SQL text and bind logic are fixed here, while bind itself
   * runs later, once per entity written.
   */
  init {
    this.__db = __db
    // A row that collides on a key or unique constraint is deleted and the new one inserted in its
    // place. The id is wrapped in nullif(?, 0), so an entity whose id is 0 is written with a NULL
    // id instead, which for an auto-assigned key lets the database choose a new one; an entity
    // with id 7 replaces any stored row 7.
    this.__insertAdapterOfMediaResult = object : EntityInsertAdapter<MediaResult>() {
      // The column list fixes the positions bind uses, from id at position 1 to availableSubtitles
      // at position 15, so adding or reordering a column means changing this string and both bind
      // methods together.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MediaResult` (`id`,`url`,`title`,`author`,`duration`,`thumb`,`website`,`playlistTitle`,`formats`,`urls`,`chapters`,`playlistURL`,`playlistIndex`,`creationTime`,`availableSubtitles`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity to positions 1 to 15 of the insert statement; non-null Strings go
      // straight to bindText, while nullable values choose between bindNull and bindText.
      protected override fun bind(statement: SQLiteStatement, entity: MediaResult) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.url)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.author)
        statement.bindText(5, entity.duration)
        statement.bindText(6, entity.thumb)
        statement.bindText(7, entity.website)
        statement.bindText(8, entity.playlistTitle)
        // Formats are stored as one text value produced by the converter, bound as non-null text.
        statement.bindText(9, __converters.listOfFormatsToString(entity.formats))
        statement.bindText(10, entity.urls)
        // The chapters converter may return null, in which case column 11 receives SQL NULL
        // instead of text.
        val _tmpChapters: List<Chapter> = entity.chapters
        val _tmp: String? = __converters.listOfChaptersToString(_tmpChapters)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp)
        }
        // playlistURL is nullable on the entity, so a missing URL is stored as SQL NULL.
        val _tmpPlaylistURL: String? = entity.playlistURL
        if (_tmpPlaylistURL == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPlaylistURL)
        }
        // playlistIndex is widened from Int to Long because the statement binds integers as 64-bit
        // values; index 3 binds as 3L and null stays NULL.
        val _tmpPlaylistIndex: Int? = entity.playlistIndex
        if (_tmpPlaylistIndex == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpPlaylistIndex.toLong())
        }
        // creationTime is already a Long and is bound unchanged.
        statement.bindLong(14, entity.creationTime)
        // Subtitle names are flattened into one text value; the readers decode it again with
        // stringToListOfStrings.
        statement.bindText(15, __converters.listOfStringsToString(entity.availableSubtitles))
      }
    }
    // Updates the row matching the entity's id. SET also writes id, but with the same value as the
    // WHERE clause, so the key itself does not move. OR REPLACE makes a unique-constraint clash
    // with a different row delete that row instead of failing the update.
    this.__updateAdapterOfMediaResult = object : EntityDeleteOrUpdateAdapter<MediaResult>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `MediaResult` SET `id` = ?,`url` = ?,`title` = ?,`author` = ?,`duration` = ?,`thumb` = ?,`website` = ?,`playlistTitle` = ?,`formats` = ?,`urls` = ?,`chapters` = ?,`playlistURL` = ?,`playlistIndex` = ?,`creationTime` = ?,`availableSubtitles` = ? WHERE `id` = ?"

      // Positions 1 to 15 are bound exactly as in the insert adapter; position 16 is the id in the
      // WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: MediaResult) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.url)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.author)
        statement.bindText(5, entity.duration)
        statement.bindText(6, entity.thumb)
        statement.bindText(7, entity.website)
        statement.bindText(8, entity.playlistTitle)
        statement.bindText(9, __converters.listOfFormatsToString(entity.formats))
        statement.bindText(10, entity.urls)
        val _tmpChapters: List<Chapter> = entity.chapters
        val _tmp: String? = __converters.listOfChaptersToString(_tmpChapters)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp)
        }
        val _tmpPlaylistURL: String? = entity.playlistURL
        if (_tmpPlaylistURL == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPlaylistURL)
        }
        val _tmpPlaylistIndex: Int? = entity.playlistIndex
        if (_tmpPlaylistIndex == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpPlaylistIndex.toLong())
        }
        statement.bindLong(14, entity.creationTime)
        statement.bindText(15, __converters.listOfStringsToString(entity.availableSubtitles))
        // Same id as position 1; if no stored row has this id the statement changes nothing.
        statement.bindLong(16, entity.id)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction and returns the id of the inserted row,
   * which for an entity with id 0 is the newly assigned one; under OR REPLACE it is the id of the
   * replacement row.
   */
  public override suspend fun insert(item: MediaResult): Long = performSuspending(__db, false, true)
      { _connection ->
    val _result: Long = __insertAdapterOfMediaResult.insertAndReturnId(_connection, item)
    _result
  }

  /**
   * Inserts all items in one transaction, so an exception on any item rolls back the whole batch.
   * The returned ids follow the order of items, one per entity.
   */
  public override suspend fun insertMultiple(items: List<MediaResult>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfMediaResult.insertAndReturnIdsList(_connection,
        items)
    _result
  }

  /**
   * Writes the entity through the update adapter inside a transaction. The adapter's count of
   * changed rows is not returned, so updating an id that is not stored changes nothing and raises
   * no error.
   */
  public override suspend fun update(item: MediaResult): Unit = performSuspending(__db, false, true)
      { _connection ->
    __updateAdapterOfMediaResult.handle(_connection, item)
  }

  // Runs the interface's default implementation inside a single transaction.
  public override suspend fun insertMultipleNoDuplicates(items: List<MediaResult>): List<Long> =
      performInTransactionSuspending(__db,
      block = { super@MediaResultDao_Impl.insertMultipleNoDuplicates(items) })

  /**
   * Returns a Flow that runs the query when collected and again each time the mediaresult table is
   * reported changed, emitting the whole table ordered by id on each run. SQLite table names
   * ignore case, so mediaresult names the same table the adapters write as MediaResult.
   */
  public override fun getMediaResults(): Flow<List<MediaResult>> {
    val _sql: String = "SELECT * FROM mediaresult order by id"
    return createFlow(__db, false, arrayOf("mediaresult")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in finally, so a failing column lookup or conversion does not
      // leave it open.
      try {
        // Column indexes are looked up by name once, before any row is read. getColumnIndexOrThrow
        // throws if a column is absent from the result, so the table must still provide all
        // fifteen columns that SELECT * returns here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfPlaylistTitle: Int = getColumnIndexOrThrow(_stmt, "playlistTitle")
        val _columnIndexOfFormats: Int = getColumnIndexOrThrow(_stmt, "formats")
        val _columnIndexOfUrls: Int = getColumnIndexOrThrow(_stmt, "urls")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _columnIndexOfPlaylistURL: Int = getColumnIndexOrThrow(_stmt, "playlistURL")
        val _columnIndexOfPlaylistIndex: Int = getColumnIndexOrThrow(_stmt, "playlistIndex")
        val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
        val _columnIndexOfAvailableSubtitles: Int = getColumnIndexOrThrow(_stmt,
            "availableSubtitles")
        // An empty table yields an empty list, not null.
        val _result: MutableList<MediaResult> = mutableListOf()
        // step moves to the next row and returns false once the last row has been read.
        while (_stmt.step()) {
          val _item: MediaResult
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          // url through playlistTitle are read with getText and no NULL check, matching their
          // non-null String types in MediaResult.
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAuthor: String
          _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          val _tmpDuration: String
          _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpPlaylistTitle: String
          _tmpPlaylistTitle = _stmt.getText(_columnIndexOfPlaylistTitle)
          val _tmpFormats: List<Format>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFormats)
          // The formats text is decoded back into a list by the converter counterpart of
          // listOfFormatsToString.
          _tmpFormats = __converters.stringToListOfFormats(_tmp)
          val _tmpUrls: String
          _tmpUrls = _stmt.getText(_columnIndexOfUrls)
          val _tmpChapters: List<Chapter>
          // Chapters may be NULL; the converter is then handed null and still has to produce a
          // List<Chapter>.
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfChapters)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfChapters)
          }
          _tmpChapters = __converters.stringToListOfChapters(_tmp_1)
          // playlistURL and playlistIndex keep SQL NULL as Kotlin null instead of calling a
          // converter.
          val _tmpPlaylistURL: String?
          if (_stmt.isNull(_columnIndexOfPlaylistURL)) {
            _tmpPlaylistURL = null
          } else {
            _tmpPlaylistURL = _stmt.getText(_columnIndexOfPlaylistURL)
          }
          val _tmpPlaylistIndex: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistIndex)) {
            _tmpPlaylistIndex = null
          } else {
            // Read as Long and narrowed with toInt, the reverse of the widening done in bind.
            _tmpPlaylistIndex = _stmt.getLong(_columnIndexOfPlaylistIndex).toInt()
          }
          val _tmpCreationTime: Long
          _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
          val _tmpAvailableSubtitles: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAvailableSubtitles)
          _tmpAvailableSubtitles = __converters.stringToListOfStrings(_tmp_2)
          // Arguments are positional and must stay in the order of the MediaResult constructor
          // parameters.
          _item = MediaResult(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpWebsite,_tmpPlaylistTitle,_tmpFormats,_tmpUrls,_tmpChapters,_tmpPlaylistURL,_tmpPlaylistIndex,_tmpCreationTime,_tmpAvailableSubtitles)
          _result.add(_item)
        }
        // The completed list is the value this run of the Flow emits.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Substring search on playlistTitle: the bound name is wrapped in % on both sides, so searching
   * mix matches a title such as My Mix 2, since SQLite LIKE ignores case for ASCII letters by
   * default. A % or _ inside playlistName also acts as a wildcard, and an empty name matches every
   * non-NULL title. Results come ordered by id.
   */
  public override fun getMediaResultsWithPlaylistName(playlistName: String): List<MediaResult> {
    val _sql: String = "SELECT * FROM mediaresult WHERE playlistTitle LIKE '%' || ? || '%'  order by id"
    // Runs read-only and outside a transaction, blocking the calling thread until the list is
    // built.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only parameter sits at position 1, between the two % signs of the LIKE pattern.
        _stmt.bindText(_argIndex, playlistName)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfPlaylistTitle: Int = getColumnIndexOrThrow(_stmt, "playlistTitle")
        val _columnIndexOfFormats: Int = getColumnIndexOrThrow(_stmt, "formats")
        val _columnIndexOfUrls: Int = getColumnIndexOrThrow(_stmt, "urls")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _columnIndexOfPlaylistURL: Int = getColumnIndexOrThrow(_stmt, "playlistURL")
        val _columnIndexOfPlaylistIndex: Int = getColumnIndexOrThrow(_stmt, "playlistIndex")
        val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
        val _columnIndexOfAvailableSubtitles: Int = getColumnIndexOrThrow(_stmt,
            "availableSubtitles")
        // Rows are mapped field by field exactly as in getMediaResults.
        val _result: MutableList<MediaResult> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaResult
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
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpPlaylistTitle: String
          _tmpPlaylistTitle = _stmt.getText(_columnIndexOfPlaylistTitle)
          val _tmpFormats: List<Format>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFormats)
          _tmpFormats = __converters.stringToListOfFormats(_tmp)
          val _tmpUrls: String
          _tmpUrls = _stmt.getText(_columnIndexOfUrls)
          val _tmpChapters: List<Chapter>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfChapters)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfChapters)
          }
          _tmpChapters = __converters.stringToListOfChapters(_tmp_1)
          val _tmpPlaylistURL: String?
          if (_stmt.isNull(_columnIndexOfPlaylistURL)) {
            _tmpPlaylistURL = null
          } else {
            _tmpPlaylistURL = _stmt.getText(_columnIndexOfPlaylistURL)
          }
          val _tmpPlaylistIndex: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistIndex)) {
            _tmpPlaylistIndex = null
          } else {
            _tmpPlaylistIndex = _stmt.getLong(_columnIndexOfPlaylistIndex).toInt()
          }
          val _tmpCreationTime: Long
          _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
          val _tmpAvailableSubtitles: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAvailableSubtitles)
          _tmpAvailableSubtitles = __converters.stringToListOfStrings(_tmp_2)
          _item = MediaResult(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpWebsite,_tmpPlaylistTitle,_tmpFormats,_tmpUrls,_tmpChapters,_tmpPlaylistURL,_tmpPlaylistIndex,_tmpCreationTime,_tmpAvailableSubtitles)
          _result.add(_item)
        }
        // A name that matches nothing returns an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the number of rows whose id is non-NULL and re-emits after each change to mediaresult.
   */
  public override fun getCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(id) FROM mediaresult"
    return createFlow(__db, false, arrayOf("mediaresult")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT returns one row even for an empty table, so step normally succeeds; the 0 branch
        // covers a statement that yields no row at all.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 holds the count, read as Long and narrowed to Int.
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
   * One-shot form of getCount that blocks the calling thread and returns the count directly.
   */
  public override fun getCountInt(): Int {
    val _sql: String = "SELECT COUNT(id) FROM mediaresult"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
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
   * LIMIT 1 without ORDER BY leaves the choice of row to SQLite, so the result need not be the
   * lowest id. An empty table makes this throw instead of returning null, so a caller has to know
   * the table holds at least one row.
   */
  public override fun getFirstResult(): MediaResult {
    val _sql: String = "SELECT * FROM mediaresult LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfPlaylistTitle: Int = getColumnIndexOrThrow(_stmt, "playlistTitle")
        val _columnIndexOfFormats: Int = getColumnIndexOrThrow(_stmt, "formats")
        val _columnIndexOfUrls: Int = getColumnIndexOrThrow(_stmt, "urls")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _columnIndexOfPlaylistURL: Int = getColumnIndexOrThrow(_stmt, "playlistURL")
        val _columnIndexOfPlaylistIndex: Int = getColumnIndexOrThrow(_stmt, "playlistIndex")
        val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
        val _columnIndexOfAvailableSubtitles: Int = getColumnIndexOrThrow(_stmt,
            "availableSubtitles")
        val _result: MediaResult
        // LIMIT 1 means at most one row, so step is called once instead of looping.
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
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpPlaylistTitle: String
          _tmpPlaylistTitle = _stmt.getText(_columnIndexOfPlaylistTitle)
          val _tmpFormats: List<Format>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFormats)
          _tmpFormats = __converters.stringToListOfFormats(_tmp)
          val _tmpUrls: String
          _tmpUrls = _stmt.getText(_columnIndexOfUrls)
          val _tmpChapters: List<Chapter>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfChapters)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfChapters)
          }
          _tmpChapters = __converters.stringToListOfChapters(_tmp_1)
          val _tmpPlaylistURL: String?
          if (_stmt.isNull(_columnIndexOfPlaylistURL)) {
            _tmpPlaylistURL = null
          } else {
            _tmpPlaylistURL = _stmt.getText(_columnIndexOfPlaylistURL)
          }
          val _tmpPlaylistIndex: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistIndex)) {
            _tmpPlaylistIndex = null
          } else {
            _tmpPlaylistIndex = _stmt.getLong(_columnIndexOfPlaylistIndex).toInt()
          }
          val _tmpCreationTime: Long
          _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
          val _tmpAvailableSubtitles: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAvailableSubtitles)
          _tmpAvailableSubtitles = __converters.stringToListOfStrings(_tmp_2)
          _result = MediaResult(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpWebsite,_tmpPlaylistTitle,_tmpFormats,_tmpUrls,_tmpChapters,_tmpPlaylistURL,_tmpPlaylistIndex,_tmpCreationTime,_tmpAvailableSubtitles)
        } else {
          // error throws IllegalStateException; the finally block still closes the statement.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.zaltavan.videodownloader.`data`.model.MediaResult>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with the highest id, since descending order puts it first and LIMIT 1 keeps
   * only it. Like getFirstResult it throws when the table is empty.
   */
  public override fun getLastResult(): MediaResult {
    val _sql: String = "SELECT * FROM mediaresult ORDER BY id DESC LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfPlaylistTitle: Int = getColumnIndexOrThrow(_stmt, "playlistTitle")
        val _columnIndexOfFormats: Int = getColumnIndexOrThrow(_stmt, "formats")
        val _columnIndexOfUrls: Int = getColumnIndexOrThrow(_stmt, "urls")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _columnIndexOfPlaylistURL: Int = getColumnIndexOrThrow(_stmt, "playlistURL")
        val _columnIndexOfPlaylistIndex: Int = getColumnIndexOrThrow(_stmt, "playlistIndex")
        val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
        val _columnIndexOfAvailableSubtitles: Int = getColumnIndexOrThrow(_stmt,
            "availableSubtitles")
        val _result: MediaResult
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
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpPlaylistTitle: String
          _tmpPlaylistTitle = _stmt.getText(_columnIndexOfPlaylistTitle)
          val _tmpFormats: List<Format>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFormats)
          _tmpFormats = __converters.stringToListOfFormats(_tmp)
          val _tmpUrls: String
          _tmpUrls = _stmt.getText(_columnIndexOfUrls)
          val _tmpChapters: List<Chapter>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfChapters)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfChapters)
          }
          _tmpChapters = __converters.stringToListOfChapters(_tmp_1)
          val _tmpPlaylistURL: String?
          if (_stmt.isNull(_columnIndexOfPlaylistURL)) {
            _tmpPlaylistURL = null
          } else {
            _tmpPlaylistURL = _stmt.getText(_columnIndexOfPlaylistURL)
          }
          val _tmpPlaylistIndex: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistIndex)) {
            _tmpPlaylistIndex = null
          } else {
            _tmpPlaylistIndex = _stmt.getLong(_columnIndexOfPlaylistIndex).toInt()
          }
          val _tmpCreationTime: Long
          _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
          val _tmpAvailableSubtitles: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAvailableSubtitles)
          _tmpAvailableSubtitles = __converters.stringToListOfStrings(_tmp_2)
          _result = MediaResult(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpWebsite,_tmpPlaylistTitle,_tmpFormats,_tmpUrls,_tmpChapters,_tmpPlaylistURL,_tmpPlaylistIndex,_tmpCreationTime,_tmpAvailableSubtitles)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.zaltavan.videodownloader.`data`.model.MediaResult>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the IN list at call time with one placeholder per id; for example, ids [3, 5, 9] gives
   * WHERE id IN (?,?,?). There is no ORDER BY, so rows need not follow the order of ids. An id
   * listed twice or not stored adds no extra row.
   */
  public override fun getAllByIDs(ids: List<Long>): List<MediaResult> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM mediaresult WHERE id IN (")
    val _inputSize: Int = ids.size
    // appendPlaceholders writes _inputSize comma-separated ? marks, a count that must equal the
    // number of binds made below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds each id to positions 1 through N in list order, matching the placeholders appended
        // above.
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
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfPlaylistTitle: Int = getColumnIndexOrThrow(_stmt, "playlistTitle")
        val _columnIndexOfFormats: Int = getColumnIndexOrThrow(_stmt, "formats")
        val _columnIndexOfUrls: Int = getColumnIndexOrThrow(_stmt, "urls")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _columnIndexOfPlaylistURL: Int = getColumnIndexOrThrow(_stmt, "playlistURL")
        val _columnIndexOfPlaylistIndex: Int = getColumnIndexOrThrow(_stmt, "playlistIndex")
        val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
        val _columnIndexOfAvailableSubtitles: Int = getColumnIndexOrThrow(_stmt,
            "availableSubtitles")
        val _result: MutableList<MediaResult> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: MediaResult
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
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpPlaylistTitle: String
          _tmpPlaylistTitle = _stmt.getText(_columnIndexOfPlaylistTitle)
          val _tmpFormats: List<Format>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFormats)
          _tmpFormats = __converters.stringToListOfFormats(_tmp)
          val _tmpUrls: String
          _tmpUrls = _stmt.getText(_columnIndexOfUrls)
          val _tmpChapters: List<Chapter>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfChapters)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfChapters)
          }
          _tmpChapters = __converters.stringToListOfChapters(_tmp_1)
          val _tmpPlaylistURL: String?
          if (_stmt.isNull(_columnIndexOfPlaylistURL)) {
            _tmpPlaylistURL = null
          } else {
            _tmpPlaylistURL = _stmt.getText(_columnIndexOfPlaylistURL)
          }
          val _tmpPlaylistIndex: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistIndex)) {
            _tmpPlaylistIndex = null
          } else {
            _tmpPlaylistIndex = _stmt.getLong(_columnIndexOfPlaylistIndex).toInt()
          }
          val _tmpCreationTime: Long
          _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
          val _tmpAvailableSubtitles: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAvailableSubtitles)
          _tmpAvailableSubtitles = __converters.stringToListOfStrings(_tmp_2)
          _item_1 = MediaResult(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpWebsite,_tmpPlaylistTitle,_tmpFormats,_tmpUrls,_tmpChapters,_tmpPlaylistURL,_tmpPlaylistIndex,_tmpCreationTime,_tmpAvailableSubtitles)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a row whose url equals the argument. If several rows share that url, LIMIT 1 picks
   * one without a defined order.
   */
  public override fun getResultByURL(url: String): MediaResult? {
    val _sql: String = "SELECT * FROM mediaresult WHERE url=? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, url)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfPlaylistTitle: Int = getColumnIndexOrThrow(_stmt, "playlistTitle")
        val _columnIndexOfFormats: Int = getColumnIndexOrThrow(_stmt, "formats")
        val _columnIndexOfUrls: Int = getColumnIndexOrThrow(_stmt, "urls")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _columnIndexOfPlaylistURL: Int = getColumnIndexOrThrow(_stmt, "playlistURL")
        val _columnIndexOfPlaylistIndex: Int = getColumnIndexOrThrow(_stmt, "playlistIndex")
        val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
        val _columnIndexOfAvailableSubtitles: Int = getColumnIndexOrThrow(_stmt,
            "availableSubtitles")
        val _result: MediaResult?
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
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpPlaylistTitle: String
          _tmpPlaylistTitle = _stmt.getText(_columnIndexOfPlaylistTitle)
          val _tmpFormats: List<Format>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFormats)
          _tmpFormats = __converters.stringToListOfFormats(_tmp)
          val _tmpUrls: String
          _tmpUrls = _stmt.getText(_columnIndexOfUrls)
          val _tmpChapters: List<Chapter>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfChapters)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfChapters)
          }
          _tmpChapters = __converters.stringToListOfChapters(_tmp_1)
          val _tmpPlaylistURL: String?
          if (_stmt.isNull(_columnIndexOfPlaylistURL)) {
            _tmpPlaylistURL = null
          } else {
            _tmpPlaylistURL = _stmt.getText(_columnIndexOfPlaylistURL)
          }
          val _tmpPlaylistIndex: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistIndex)) {
            _tmpPlaylistIndex = null
          } else {
            _tmpPlaylistIndex = _stmt.getLong(_columnIndexOfPlaylistIndex).toInt()
          }
          val _tmpCreationTime: Long
          _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
          val _tmpAvailableSubtitles: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAvailableSubtitles)
          _tmpAvailableSubtitles = __converters.stringToListOfStrings(_tmp_2)
          _result = MediaResult(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpWebsite,_tmpPlaylistTitle,_tmpFormats,_tmpUrls,_tmpChapters,_tmpPlaylistURL,_tmpPlaylistIndex,_tmpCreationTime,_tmpAvailableSubtitles)
        } else {
          // No match gives null, unlike getFirstResult, which throws.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose url equals the argument, with no ORDER BY; the list is empty when none
   * match.
   */
  public override fun getAllByURL(url: String): List<MediaResult> {
    val _sql: String = "SELECT * FROM mediaresult WHERE url=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, url)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfPlaylistTitle: Int = getColumnIndexOrThrow(_stmt, "playlistTitle")
        val _columnIndexOfFormats: Int = getColumnIndexOrThrow(_stmt, "formats")
        val _columnIndexOfUrls: Int = getColumnIndexOrThrow(_stmt, "urls")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _columnIndexOfPlaylistURL: Int = getColumnIndexOrThrow(_stmt, "playlistURL")
        val _columnIndexOfPlaylistIndex: Int = getColumnIndexOrThrow(_stmt, "playlistIndex")
        val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
        val _columnIndexOfAvailableSubtitles: Int = getColumnIndexOrThrow(_stmt,
            "availableSubtitles")
        val _result: MutableList<MediaResult> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaResult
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
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpPlaylistTitle: String
          _tmpPlaylistTitle = _stmt.getText(_columnIndexOfPlaylistTitle)
          val _tmpFormats: List<Format>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFormats)
          _tmpFormats = __converters.stringToListOfFormats(_tmp)
          val _tmpUrls: String
          _tmpUrls = _stmt.getText(_columnIndexOfUrls)
          val _tmpChapters: List<Chapter>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfChapters)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfChapters)
          }
          _tmpChapters = __converters.stringToListOfChapters(_tmp_1)
          val _tmpPlaylistURL: String?
          if (_stmt.isNull(_columnIndexOfPlaylistURL)) {
            _tmpPlaylistURL = null
          } else {
            _tmpPlaylistURL = _stmt.getText(_columnIndexOfPlaylistURL)
          }
          val _tmpPlaylistIndex: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistIndex)) {
            _tmpPlaylistIndex = null
          } else {
            _tmpPlaylistIndex = _stmt.getLong(_columnIndexOfPlaylistIndex).toInt()
          }
          val _tmpCreationTime: Long
          _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
          val _tmpAvailableSubtitles: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAvailableSubtitles)
          _tmpAvailableSubtitles = __converters.stringToListOfStrings(_tmp_2)
          _item = MediaResult(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpWebsite,_tmpPlaylistTitle,_tmpFormats,_tmpUrls,_tmpChapters,_tmpPlaylistURL,_tmpPlaylistIndex,_tmpCreationTime,_tmpAvailableSubtitles)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one row by id, returning null when no row has it.
   */
  public override fun getResultByID(id: Long): MediaResult? {
    val _sql: String = "SELECT * FROM mediaresult where id=? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfPlaylistTitle: Int = getColumnIndexOrThrow(_stmt, "playlistTitle")
        val _columnIndexOfFormats: Int = getColumnIndexOrThrow(_stmt, "formats")
        val _columnIndexOfUrls: Int = getColumnIndexOrThrow(_stmt, "urls")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _columnIndexOfPlaylistURL: Int = getColumnIndexOrThrow(_stmt, "playlistURL")
        val _columnIndexOfPlaylistIndex: Int = getColumnIndexOrThrow(_stmt, "playlistIndex")
        val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
        val _columnIndexOfAvailableSubtitles: Int = getColumnIndexOrThrow(_stmt,
            "availableSubtitles")
        val _result: MediaResult?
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
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpPlaylistTitle: String
          _tmpPlaylistTitle = _stmt.getText(_columnIndexOfPlaylistTitle)
          val _tmpFormats: List<Format>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFormats)
          _tmpFormats = __converters.stringToListOfFormats(_tmp)
          val _tmpUrls: String
          _tmpUrls = _stmt.getText(_columnIndexOfUrls)
          val _tmpChapters: List<Chapter>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfChapters)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfChapters)
          }
          _tmpChapters = __converters.stringToListOfChapters(_tmp_1)
          val _tmpPlaylistURL: String?
          if (_stmt.isNull(_columnIndexOfPlaylistURL)) {
            _tmpPlaylistURL = null
          } else {
            _tmpPlaylistURL = _stmt.getText(_columnIndexOfPlaylistURL)
          }
          val _tmpPlaylistIndex: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistIndex)) {
            _tmpPlaylistIndex = null
          } else {
            _tmpPlaylistIndex = _stmt.getLong(_columnIndexOfPlaylistIndex).toInt()
          }
          val _tmpCreationTime: Long
          _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
          val _tmpAvailableSubtitles: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAvailableSubtitles)
          _tmpAvailableSubtitles = __converters.stringToListOfStrings(_tmp_2)
          _result = MediaResult(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpWebsite,_tmpPlaylistTitle,_tmpFormats,_tmpUrls,_tmpChapters,_tmpPlaylistURL,_tmpPlaylistIndex,_tmpCreationTime,_tmpAvailableSubtitles)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both bounds are exclusive: item1 = 3 and item2 = 7 returns any stored ids 4, 5 and 6 in
   * ascending order. With item1 = 3 and item2 = 4, or any item2 not above item1 + 1, the list is
   * empty.
   */
  public override fun getMediaResultsBetweenTwoItems(item1: Long, item2: Long): List<MediaResult> {
    val _sql: String = "SELECT * from mediaresult WHERE id > ? AND id < ? ORDER BY id"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // item1 fills the lower bound at position 1 and item2 the upper bound at position 2, so
        // passing them swapped yields an empty list.
        _stmt.bindLong(_argIndex, item1)
        _argIndex = 2
        _stmt.bindLong(_argIndex, item2)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfPlaylistTitle: Int = getColumnIndexOrThrow(_stmt, "playlistTitle")
        val _columnIndexOfFormats: Int = getColumnIndexOrThrow(_stmt, "formats")
        val _columnIndexOfUrls: Int = getColumnIndexOrThrow(_stmt, "urls")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _columnIndexOfPlaylistURL: Int = getColumnIndexOrThrow(_stmt, "playlistURL")
        val _columnIndexOfPlaylistIndex: Int = getColumnIndexOrThrow(_stmt, "playlistIndex")
        val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
        val _columnIndexOfAvailableSubtitles: Int = getColumnIndexOrThrow(_stmt,
            "availableSubtitles")
        val _result: MutableList<MediaResult> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaResult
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
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpPlaylistTitle: String
          _tmpPlaylistTitle = _stmt.getText(_columnIndexOfPlaylistTitle)
          val _tmpFormats: List<Format>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFormats)
          _tmpFormats = __converters.stringToListOfFormats(_tmp)
          val _tmpUrls: String
          _tmpUrls = _stmt.getText(_columnIndexOfUrls)
          val _tmpChapters: List<Chapter>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfChapters)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfChapters)
          }
          _tmpChapters = __converters.stringToListOfChapters(_tmp_1)
          val _tmpPlaylistURL: String?
          if (_stmt.isNull(_columnIndexOfPlaylistURL)) {
            _tmpPlaylistURL = null
          } else {
            _tmpPlaylistURL = _stmt.getText(_columnIndexOfPlaylistURL)
          }
          val _tmpPlaylistIndex: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistIndex)) {
            _tmpPlaylistIndex = null
          } else {
            _tmpPlaylistIndex = _stmt.getLong(_columnIndexOfPlaylistIndex).toInt()
          }
          val _tmpCreationTime: Long
          _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
          val _tmpAvailableSubtitles: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAvailableSubtitles)
          _tmpAvailableSubtitles = __converters.stringToListOfStrings(_tmp_2)
          _item = MediaResult(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumb,_tmpWebsite,_tmpPlaylistTitle,_tmpFormats,_tmpUrls,_tmpChapters,_tmpPlaylistURL,_tmpPlaylistIndex,_tmpCreationTime,_tmpAvailableSubtitles)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row inside one transaction; the change to mediaresult is reported to the Flows
   * from getMediaResults and getCount, which then re-run.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM mediaresult"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A DELETE returns no rows, so a single step runs it to completion.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the row with the given id; an id that is not stored deletes nothing and raises no
   * error.
   */
  public override suspend fun delete(id: Long): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM mediaresult WHERE id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row whose url equals the argument, not just the first one.
   */
  public override suspend fun deleteByUrl(url: String): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "DELETE FROM mediaresult WHERE url=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, url)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Blocking write: runs on a writable connection inside a transaction on the calling thread. The
   * statement has no OR clause, so if newID collides with a key or unique constraint SQLite aborts
   * the update and the call throws instead of replacing the other row.
   */
  public override fun updateID(id: Long, newID: Long): Unit = performBlocking(__db, false, true) {
      _connection ->
    val _sql: String = "UPDATE mediaresult SET id = ? where id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // newID is the SET value at position 1 and id the WHERE value at position 2; the bind order
      // must follow the placeholders in the SQL.
      _stmt.bindLong(_argIndex, newID)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * getRequiredConverters returns no classes because __converters is constructed by this class
   * rather than supplied to the database.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
