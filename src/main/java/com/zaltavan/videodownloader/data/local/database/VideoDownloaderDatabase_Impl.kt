/*
 * Defines how a local SQLite database of seven tables is created, checked and opened with the Room
 * library, and hands out one data-access object per area of the app. When the database is opened,
 * the delegate from createOpenDelegate creates the tables if they are missing, starts change
 * tracking, and checks each live table against the expected column list. Change tracking, clearing
 * and validation all name the same seven tables, so a table added to or renamed in one place must
 * change in all of them. The six data-access objects are built only on first use and reused after
 * that.
 */
package com.zaltavan.videodownloader.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.zaltavan.videodownloader.data.local.dao.MediaDownloadDao
import com.zaltavan.videodownloader.data.local.dao.MediaDownloadDao_Impl
import com.zaltavan.videodownloader.data.local.dao.MediaDownloadHistoryDao
import com.zaltavan.videodownloader.data.local.dao.MediaDownloadHistoryDao_Impl
import com.zaltavan.videodownloader.data.local.dao.MediaResultDao
import com.zaltavan.videodownloader.data.local.dao.MediaResultDao_Impl
import com.zaltavan.videodownloader.data.local.dao.SearchHistoryDao
import com.zaltavan.videodownloader.data.local.dao.SearchHistoryDao_Impl
import com.zaltavan.videodownloader.data.local.dao.WebTabDao
import com.zaltavan.videodownloader.data.local.dao.WebTabDao_Impl
import com.zaltavan.videodownloader.data.model.home.CommandTemplateDao
import com.zaltavan.videodownloader.data.model.home.CommandTemplateDao_Impl

import kotlin.reflect.KClass

/**
 * Subclass of VideoDownloaderDatabase that holds the schema in raw SQL and in TableInfo form. It
 * serves seven tables through six accessor properties at the bottom of the class. Each data-access
 * object receives this database instance, and they all share its connections.
 */
@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class VideoDownloaderDatabase_Impl : VideoDownloaderDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so the constructor runs at most once per database
   * object, even when several threads read mediaResultDao at the same time.
   */
  private val _mediaResultDao: Lazy<MediaResultDao> = lazy {
    MediaResultDao_Impl(this)
  }

  /**
   * Same pattern as _mediaResultDao. Nothing is built until mediaDownloadHistoryDao is first read.
   */
  private val _mediaDownloadHistoryDao: Lazy<MediaDownloadHistoryDao> = lazy {
    MediaDownloadHistoryDao_Impl(this)
  }

  /**
   * Backs mediaDownloadDao and is built on first read, like the other lazy fields.
   */
  private val _mediaDownloadDao: Lazy<MediaDownloadDao> = lazy {
    MediaDownloadDao_Impl(this)
  }

  /**
   * Backs searchHistoryDao and is built on first read.
   */
  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl(this)
  }

  /**
   * Unlike the other five DAO types, CommandTemplateDao is imported from the data.model.home
   * package rather than data.local.dao. It is still wired the same way.
   */
  private val _commandTemplateDao: Lazy<CommandTemplateDao> = lazy {
    CommandTemplateDao_Impl(this)
  }

  /**
   * Backs webTabDao and is built on first read.
   */
  private val _webTabDao: Lazy<WebTabDao> = lazy {
    WebTabDao_Impl(this)
  }

  /**
   * Version 1 is passed with two hashes. The first hash is the same string that createAllTables
   * writes into room_master_table. So a database created here stores the value the delegate later
   * checks it against.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "ef5ba73e1e046d55545cce7c43a2dc07", "6b951b72e91692bd3a154b349216439f") {
      // Runs only when the database file has no tables yet. IF NOT EXISTS makes each statement do
      // nothing if its table is already there. No table has a foreign key, so the order of the
      // statements does not matter.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The DEFAULT clauses here ('' for urls and playlistURL, '[]' for availableSubtitles) must
        // match, quotes included, the default strings that onValidateSchema expects for
        // MediaResult. Otherwise a freshly created database fails its own validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `duration` TEXT NOT NULL, `thumb` TEXT NOT NULL, `website` TEXT NOT NULL, `playlistTitle` TEXT NOT NULL, `formats` TEXT NOT NULL, `urls` TEXT NOT NULL DEFAULT '', `chapters` TEXT, `playlistURL` TEXT DEFAULT '', `playlistIndex` INTEGER, `creationTime` INTEGER NOT NULL, `availableSubtitles` TEXT NOT NULL DEFAULT '[]')")
        // fileSize and downloadId default to the bare number 0, and command defaults to the empty
        // string ''. onValidateSchema lists exactly these defaults for this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaDownloadHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `duration` TEXT NOT NULL, `thumb` TEXT NOT NULL, `type` TEXT NOT NULL, `time` INTEGER NOT NULL, `downloadPath` TEXT NOT NULL, `website` TEXT NOT NULL, `format` TEXT NOT NULL, `fileSize` INTEGER NOT NULL DEFAULT 0, `downloadId` INTEGER NOT NULL DEFAULT 0, `command` TEXT NOT NULL DEFAULT '')")
        // rowNumber and progress are NOT NULL with no default, as are most other columns without a
        // DEFAULT clause. Every insert must therefore supply them, or SQLite rejects the row.
        // Status starts as 'Queued' and container as 'Default' when they are not given.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaDownload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `thumb` TEXT NOT NULL, `duration` TEXT NOT NULL, `type` TEXT NOT NULL, `format` TEXT NOT NULL, `container` TEXT NOT NULL DEFAULT 'Default', `downloadSections` TEXT NOT NULL DEFAULT '', `allFormats` TEXT NOT NULL, `downloadPath` TEXT NOT NULL, `website` TEXT NOT NULL, `downloadSize` TEXT NOT NULL, `playlistTitle` TEXT NOT NULL, `audioPreferences` TEXT NOT NULL, `videoPreferences` TEXT NOT NULL, `customFileNameTemplate` TEXT NOT NULL, `saveThumb` INTEGER NOT NULL, `status` TEXT NOT NULL DEFAULT 'Queued', `downloadStartTime` INTEGER NOT NULL DEFAULT 0, `logID` INTEGER, `playlistURL` TEXT DEFAULT '', `playlistIndex` INTEGER, `incognito` INTEGER NOT NULL DEFAULT 0, `availableSubtitles` TEXT NOT NULL DEFAULT '[]', `rowNumber` INTEGER NOT NULL, `progress` INTEGER NOT NULL)")
        // title is the only nullable column in WebTab. url, faviconUrl and timestamp are all
        // required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WebTab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT NOT NULL, `faviconUrl` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `isClipboardData` INTEGER NOT NULL)")
        // The table name starts with a lowercase letter. The same exact spelling is used in
        // validation, change tracking and clearing, so renaming it in one place alone breaks the
        // others.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `commandTemplates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `useAsExtraCommand` INTEGER NOT NULL DEFAULT 0, `useAsExtraCommandAudio` INTEGER NOT NULL DEFAULT 1, `useAsExtraCommandVideo` INTEGER NOT NULL DEFAULT 1, `useAsExtraCommandDataFetching` INTEGER NOT NULL DEFAULT 0, `preferredCommandTemplate` INTEGER NOT NULL DEFAULT 0, `urlRegex` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `templateShortcuts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL)")
        // room_master_table is not one of the seven app tables. dropAllTables, the tracker and
        // clearAllTables all leave it out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row in the master table. Running
        // creation again overwrites the stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef5ba73e1e046d55545cce7c43a2dc07')")
      }

      // Drops the seven app tables but not room_master_table. If createAllTables runs afterwards,
      // its INSERT OR REPLACE updates the existing hash row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `MediaResult`")
        connection.execSQL("DROP TABLE IF EXISTS `MediaDownloadHistory`")
        connection.execSQL("DROP TABLE IF EXISTS `MediaDownload`")
        connection.execSQL("DROP TABLE IF EXISTS `WebTab`")
        connection.execSQL("DROP TABLE IF EXISTS `SearchHistory`")
        connection.execSQL("DROP TABLE IF EXISTS `commandTemplates`")
        connection.execSQL("DROP TABLE IF EXISTS `templateShortcuts`")
      }

      // Empty, so a newly created database starts with no rows in any table.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts change tracking on this connection. Writes to the tables listed in
      // createInvalidationTracker can then notify observers. Without this call, tracking is never
      // set up for the opened database.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step on this connection and removes FTS sync triggers first.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Empty, so nothing extra runs after a migration.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the seven tables in order. For each one it builds the expected TableInfo, reads the
      // live table with read, and compares the two. It returns at the first mismatch, so later
      // tables are not checked in that call. It succeeds only if every table matches.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsMediaResult: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are: column name, declared type, whether it is NOT NULL, its position in
        // the primary key (1 for id, 0 for all others), the default as an SQL literal or null, and
        // where the expectation came from.
        _columnsMediaResult.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaResult.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaResult.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaResult.put("author", TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaResult.put("duration", TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaResult.put("thumb", TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaResult.put("website", TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaResult.put("playlistTitle", TableInfo.Column("playlistTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaResult.put("formats", TableInfo.Column("formats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is written as the SQL literal with its quotes, "''", not as an empty Kotlin
        // string. This matches the text of the DEFAULT clause in the CREATE statement.
        _columnsMediaResult.put("urls", TableInfo.Column("urls", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        // chapters is nullable and has no default, matching the plain `chapters` TEXT column in
        // createAllTables.
        _columnsMediaResult.put("chapters", TableInfo.Column("chapters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaResult.put("playlistURL", TableInfo.Column("playlistURL", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        // playlistIndex is nullable with no default, so a row without it stores NULL.
        _columnsMediaResult.put("playlistIndex", TableInfo.Column("playlistIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaResult.put("creationTime", TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaResult.put("availableSubtitles", TableInfo.Column("availableSubtitles", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
        // MediaResult is expected to have no foreign keys and no indices. Like every table here,
        // its expected sets are left empty.
        val _foreignKeysMediaResult: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaResult: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMediaResult: TableInfo = TableInfo("MediaResult", _columnsMediaResult,
            _foreignKeysMediaResult, _indicesMediaResult)
        // Reads the live structure of the table through the given connection. The result is
        // compared with the expected TableInfo built above.
        val _existingMediaResult: TableInfo = read(connection, "MediaResult")
        // Any difference in the column map, the foreign keys or the indices makes this comparison
        // fail. The whole validation then stops with this table's message.
        if (!_infoMediaResult.equals(_existingMediaResult)) {
          // false marks the schema as invalid. The message shows the expected TableInfo, then a
          // blank line, then the TableInfo that was actually read, so a maintainer can compare
          // them side by side.
          return RoomOpenDelegate.ValidationResult(false, """
              |MediaResult(com.zaltavan.videodownloader.data.model.MediaResult).
              | Expected:
              |""".trimMargin() + _infoMediaResult + """
              |
              | Found:
              |""".trimMargin() + _existingMediaResult)
        }
        // MediaDownloadHistory expects 14 columns. These match, one for one, the columns in its
        // CREATE statement above.
        val _columnsMediaDownloadHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMediaDownloadHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownloadHistory.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownloadHistory.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownloadHistory.put("author", TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownloadHistory.put("duration", TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownloadHistory.put("thumb", TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownloadHistory.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownloadHistory.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownloadHistory.put("downloadPath", TableInfo.Column("downloadPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownloadHistory.put("website", TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownloadHistory.put("format", TableInfo.Column("format", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default "0" has no quotes because it is a numeric literal. Its text must match
        // DEFAULT 0 in the CREATE statement exactly, just as "''" must match a quoted empty
        // string.
        _columnsMediaDownloadHistory.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownloadHistory.put("downloadId", TableInfo.Column("downloadId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // command is the only TEXT column in this table with a default. It defaults to the empty
        // string literal.
        _columnsMediaDownloadHistory.put("command", TableInfo.Column("command", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMediaDownloadHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaDownloadHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMediaDownloadHistory: TableInfo = TableInfo("MediaDownloadHistory",
            _columnsMediaDownloadHistory, _foreignKeysMediaDownloadHistory,
            _indicesMediaDownloadHistory)
        // Read with the same table name used in createAllTables. A different spelling would read a
        // table that does not exist and fail the comparison.
        val _existingMediaDownloadHistory: TableInfo = read(connection, "MediaDownloadHistory")
        if (!_infoMediaDownloadHistory.equals(_existingMediaDownloadHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |MediaDownloadHistory(com.zaltavan.videodownloader.data.model.MediaDownloadHistory).
              | Expected:
              |""".trimMargin() + _infoMediaDownloadHistory + """
              |
              | Found:
              |""".trimMargin() + _existingMediaDownloadHistory)
        }
        // MediaDownload is the widest table, with 28 expected columns. The order of the put calls
        // follows the CREATE statement, but the comparison goes by column name.
        val _columnsMediaDownload: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMediaDownload.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("author", TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("thumb", TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("duration", TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("format", TableInfo.Column("format", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // container and status are the two TEXT columns whose defaults are words rather than empty
        // strings. Both are written here with their quotes.
        _columnsMediaDownload.put("container", TableInfo.Column("container", "TEXT", true, 0, "'Default'", TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("downloadSections", TableInfo.Column("downloadSections", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("allFormats", TableInfo.Column("allFormats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("downloadPath", TableInfo.Column("downloadPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("website", TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("downloadSize", TableInfo.Column("downloadSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("playlistTitle", TableInfo.Column("playlistTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("audioPreferences", TableInfo.Column("audioPreferences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("videoPreferences", TableInfo.Column("videoPreferences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("customFileNameTemplate", TableInfo.Column("customFileNameTemplate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // saveThumb is a required INTEGER with no default, so inserts must always give it a value.
        _columnsMediaDownload.put("saveThumb", TableInfo.Column("saveThumb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("status", TableInfo.Column("status", "TEXT", true, 0, "'Queued'", TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("downloadStartTime", TableInfo.Column("downloadStartTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // logID, playlistURL and playlistIndex are the only nullable columns in MediaDownload.
        _columnsMediaDownload.put("logID", TableInfo.Column("logID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("playlistURL", TableInfo.Column("playlistURL", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("playlistIndex", TableInfo.Column("playlistIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // incognito defaults to 0 when an insert leaves it out.
        _columnsMediaDownload.put("incognito", TableInfo.Column("incognito", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("availableSubtitles", TableInfo.Column("availableSubtitles", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
        // rowNumber and progress are required and have no default. They match the last two columns
        // of the CREATE statement.
        _columnsMediaDownload.put("rowNumber", TableInfo.Column("rowNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaDownload.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMediaDownload: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaDownload: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMediaDownload: TableInfo = TableInfo("MediaDownload", _columnsMediaDownload,
            _foreignKeysMediaDownload, _indicesMediaDownload)
        val _existingMediaDownload: TableInfo = read(connection, "MediaDownload")
        if (!_infoMediaDownload.equals(_existingMediaDownload)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |MediaDownload(com.zaltavan.videodownloader.data.model.MediaDownload).
              | Expected:
              |""".trimMargin() + _infoMediaDownload + """
              |
              | Found:
              |""".trimMargin() + _existingMediaDownload)
        }
        // WebTab expects five columns, and only title may be NULL.
        val _columnsWebTab: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWebTab.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebTab.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebTab.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebTab.put("faviconUrl", TableInfo.Column("faviconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWebTab.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWebTab: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWebTab: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWebTab: TableInfo = TableInfo("WebTab", _columnsWebTab, _foreignKeysWebTab,
            _indicesWebTab)
        // Reaching this point means the first three tables matched.
        val _existingWebTab: TableInfo = read(connection, "WebTab")
        if (!_infoWebTab.equals(_existingWebTab)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |WebTab(com.zaltavan.videodownloader.data.model.web.WebTab).
              | Expected:
              |""".trimMargin() + _infoWebTab + """
              |
              | Found:
              |""".trimMargin() + _existingWebTab)
        }
        // SearchHistory expects three columns. query and isClipboardData are both required and
        // have no default.
        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("query", TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("isClipboardData", TableInfo.Column("isClipboardData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchHistory: TableInfo = TableInfo("SearchHistory", _columnsSearchHistory,
            _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = read(connection, "SearchHistory")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SearchHistory(com.zaltavan.videodownloader.data.model.SearchHistory).
              | Expected:
              |""".trimMargin() + _infoSearchHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchHistory)
        }
        // The map key and TableInfo name use the lowercase spelling commandTemplates, which must
        // match the SQL table name exactly.
        val _columnsCommandTemplates: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCommandTemplates.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandTemplates.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandTemplates.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandTemplates.put("useAsExtraCommand", TableInfo.Column("useAsExtraCommand", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // The audio and video flags default to 1, while useAsExtraCommand, the data-fetching flag
        // and preferredCommandTemplate default to 0. An insert that leaves out all five sets only
        // the audio and video flags.
        _columnsCommandTemplates.put("useAsExtraCommandAudio", TableInfo.Column("useAsExtraCommandAudio", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandTemplates.put("useAsExtraCommandVideo", TableInfo.Column("useAsExtraCommandVideo", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandTemplates.put("useAsExtraCommandDataFetching", TableInfo.Column("useAsExtraCommandDataFetching", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandTemplates.put("preferredCommandTemplate", TableInfo.Column("preferredCommandTemplate", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // urlRegex is required and has no default, so every command template row must supply one.
        _columnsCommandTemplates.put("urlRegex", TableInfo.Column("urlRegex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommandTemplates: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCommandTemplates: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCommandTemplates: TableInfo = TableInfo("commandTemplates",
            _columnsCommandTemplates, _foreignKeysCommandTemplates, _indicesCommandTemplates)
        val _existingCommandTemplates: TableInfo = read(connection, "commandTemplates")
        if (!_infoCommandTemplates.equals(_existingCommandTemplates)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |commandTemplates(com.zaltavan.videodownloader.data.model.CommandTemplate).
              | Expected:
              |""".trimMargin() + _infoCommandTemplates + """
              |
              | Found:
              |""".trimMargin() + _existingCommandTemplates)
        }
        // templateShortcuts is the only table checked here that has no accessor of its own among
        // the six DAO properties.
        val _columnsTemplateShortcuts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTemplateShortcuts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplateShortcuts.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTemplateShortcuts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTemplateShortcuts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTemplateShortcuts: TableInfo = TableInfo("templateShortcuts",
            _columnsTemplateShortcuts, _foreignKeysTemplateShortcuts, _indicesTemplateShortcuts)
        // This is the last table read. If it matches, the method reaches the success result below.
        val _existingTemplateShortcuts: TableInfo = read(connection, "templateShortcuts")
        if (!_infoTemplateShortcuts.equals(_existingTemplateShortcuts)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |templateShortcuts(com.zaltavan.videodownloader.data.model.TemplateShortcut).
              | Expected:
              |""".trimMargin() + _infoTemplateShortcuts + """
              |
              | Found:
              |""".trimMargin() + _existingTemplateShortcuts)
        }
        // Every table matched. The null message is used only with a true result.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Both maps are empty, so no table is tracked through a shadow table and no views are declared.
   * The seven names listed must match the SQL table names, or writes to a misspelled table never
   * reach observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MediaResult",
        "MediaDownloadHistory", "MediaDownload", "WebTab", "SearchHistory", "commandTemplates",
        "templateShortcuts")
  }

  /**
   * Deletes the rows of the seven listed tables through the base class. false indicates that no
   * foreign keys need handling, which matches the empty foreign key sets in validation.
   * room_master_table is not listed, so the stored hash is kept.
   */
  public override fun clearAllTables() {
    super.performClear(false, "MediaResult", "MediaDownloadHistory", "MediaDownload", "WebTab",
        "SearchHistory", "commandTemplates", "templateShortcuts")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. templateShortcuts
   * has no entry because no DAO here is tied to it.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(MediaResultDao::class, MediaResultDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MediaDownloadHistoryDao::class, MediaDownloadHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MediaDownloadDao::class, MediaDownloadDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class, SearchHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CommandTemplateDao::class, CommandTemplateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WebTabDao::class, WebTabDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration spec classes are needed.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Always returns an empty list, whatever specs are passed in, so no automatic migrations are
   * registered for this database.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the value of its lazy field. The first read builds the DAO, and every
   * later read returns that same instance.
   */
  public override val mediaResultDao: MediaResultDao
    get() = _mediaResultDao.value

  public override val mediaDownloadHistoryDao: MediaDownloadHistoryDao
    get() = _mediaDownloadHistoryDao.value

  public override val mediaDownloadDao: MediaDownloadDao
    get() = _mediaDownloadDao.value

  public override val searchHistoryDao: SearchHistoryDao
    get() = _searchHistoryDao.value

  public override val commandTemplateDao: CommandTemplateDao
    get() = _commandTemplateDao.value

  /**
   * The last of the six DAO accessors. It works like the others, with webTabDao built on first
   * read.
   */
  public override val webTabDao: WebTabDao
    get() = _webTabDao.value
}
