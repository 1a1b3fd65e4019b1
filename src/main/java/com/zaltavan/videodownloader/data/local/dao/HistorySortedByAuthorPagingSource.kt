/*
 * Maps one page of rows from a Room raw query into MediaDownloadHistory objects for the Paging
 * library. LimitOffsetPagingSource receives the query, database and table names, limits the query
 * to the current page and invalidates the source when those tables change. convertRows runs the
 * limited query on a read-only connection and builds one object per row from named columns,
 * decoding type, downloadPath and format through the dao's converters. Any ordering comes from the
 * ORDER BY in the query passed to the constructor, because this class keeps rows in the order they
 * arrive.
 */
package com.zaltavan.videodownloader.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownloadHistory
import com.zaltavan.videodownloader.data.model.MediaDownloadType

/**
 * 按 作者 排序 数据源
 */
class HistorySortedByAuthorPagingSource(
    query: RoomRawQuery,
    private val dao: MediaDownloadHistoryDao_Impl,
    db: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<MediaDownloadHistory>(query, db, *tables) {
    /**
     * Called by the base class for every load, and the returned list is that page's data. For
     * example, a load size of 20 at offset 20 returns rows 21 to 40 in query order, or fewer near
     * the end.
     */
    override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int
    ): List<MediaDownloadHistory> {
        val _sql: String = limitOffsetQuery.sql

        // Runs on a read-only connection of the dao's database with no transaction, and the
        // block's list is returned as the result.
        return performSuspending(
            dao.__db,
            isReadOnly = true,
            inTransaction = false
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // Binding has to come before the first step so that the page's arguments, including
            // its limit and offset, apply.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            try {
                // Index lookups are by column name, so the query must select all fourteen of these
                // columns, in any order. A missing one throws before any row is read.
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
                // Each step() yields one row and returns false after the last, so a page with no
                // rows returns an empty list.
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
                    // The stored text is converted to MediaDownloadType by the dao's converter. If
                    // that conversion throws, the page load fails.
                    _tmpType = dao.__converters.stringToType(_tmp)

                    val _tmpTime: Long
                    _tmpTime = _stmt.getLong(_columnIndexOfTime)
                    val _tmpDownloadPath: List<String>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfDownloadPath)
                    // A single text column becomes the List<String> of download paths through the
                    // dao's converter.
                    _tmpDownloadPath = dao.__converters.stringToListOfStrings(_tmp_1)

                    val _tmpWebsite: String
                    _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
                    val _tmpFormat: Format
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfFormat)
                    _tmpFormat = dao.__converters.stringToFormat(_tmp_2)

                    val _tmpFileSize: Long
                    _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
                    val _tmpDownloadId: Long
                    _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
                    val _tmpCommand: String
                    _tmpCommand = _stmt.getText(_columnIndexOfCommand)
                    _item = MediaDownloadHistory(
                        id = _tmpId,
                        url = _tmpUrl,
                        title = _tmpTitle,
                        author = _tmpAuthor,
                        duration = _tmpDuration,
                        thumb = _tmpThumb,
                        type = _tmpType,
                        time = _tmpTime,
                        downloadPath = _tmpDownloadPath,
                        website = _tmpWebsite,
                        format = _tmpFormat,
                        fileSize = _tmpFileSize,
                        downloadId = _tmpDownloadId,
                        command = _tmpCommand
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed in finally, so it is released even when a lookup or
                // converter throws partway through the rows.
                _stmt.close()
            }
        }
    }
}
