/*
 * Supplies pages of MediaDownloadHistory rows from a raw query that Room's LimitOffsetPagingSource
 * wraps with LIMIT and OFFSET. The base class builds the query for each page and watches the given
 * tables for invalidation. convertRows only runs that query and turns each row into an object.
 * Column decoding goes through the converters instance held by the generated
 * MediaDownloadHistoryDao_Impl, so type, download path and format come back as the entity's own
 * types rather than raw text.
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

// Maps the rows of the title-sorted history query page by page
class TitleSortedHistoryPagingSource(query: RoomRawQuery, private val dao: MediaDownloadHistoryDao_Impl, database: RoomDatabase, vararg tables: String) :
    LimitOffsetPagingSource<MediaDownloadHistory>(query, database, *tables){
    /**
     * The base class calls this once per page. The page bounds are already in limitOffsetQuery, so
     * itemCount is never read here.
     */
    override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int
    ): List<MediaDownloadHistory> {
        // The flags ask for a read-only connection and no transaction, and the block's return
        // value becomes the page.
        return performSuspending(dao.__db, true, false,  { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            // Arguments have to be bound before the first step() call, or the statement runs with
            // unbound parameters.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            try {
                // Indexes are resolved by name once per page, so the column order in the SELECT
                // does not matter. A missing column throws IllegalArgumentException before any row
                // is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumb")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "downloadPath")
                val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
                val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
                val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
                val _columnIndexOfDownloadID: Int = getColumnIndexOrThrow(_stmt, "downloadId")
                val _columnIndexOfCommand: Int = getColumnIndexOrThrow(_stmt, "command")
                val _result: MutableList<MediaDownloadHistory> = mutableListOf()
                // step() returns false once the rows run out, so an empty page yields an empty
                // list rather than an error.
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
                    val _tmpThumbnail: String
                    _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                    val _tmpType: MediaDownloadType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    // Only type, downloadPath and format are decoded through converters. The other
                    // columns are read directly as String or Long.
                    _tmpType = dao.__converters.stringToType(_tmp)
                    val _tmpTime: Long
                    _tmpTime = _stmt.getLong(_columnIndexOfTime)
                    val _tmpDownloadPath: List<String>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfDownloadPath)
                    _tmpDownloadPath = dao.__converters.stringToListOfStrings(_tmp_1)
                    val _tmpWebsite: String
                    _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
                    val _tmpFormat: Format
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfFormat)
                    _tmpFormat = dao.__converters.stringToFormat(_tmp_2)
                    val _tmpFileSize: Long
                    _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
                    val _tmpDownloadID: Long
                    _tmpDownloadID = _stmt.getLong(_columnIndexOfDownloadID)
                    val _tmpCommand: String
                    _tmpCommand = _stmt.getText(_columnIndexOfCommand)
                    // The arguments are positional and must follow the constructor order: id, url,
                    // title, author, duration, thumbnail, type, time, downloadPath, website,
                    // format, fileSize, downloadId, command.
                    _item = MediaDownloadHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpAuthor,_tmpDuration,_tmpThumbnail,_tmpType,_tmpTime,_tmpDownloadPath,_tmpWebsite,_tmpFormat,_tmpFileSize,_tmpDownloadID,_tmpCommand)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                // Closing the statement in finally releases it even when a column lookup or a
                // converter throws partway through the page.
                _stmt.close()
            }
        })
    }
}
