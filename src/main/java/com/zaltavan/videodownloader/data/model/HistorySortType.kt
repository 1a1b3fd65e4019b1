/*
 * Lists the four keys history can be sorted by: date, title, author and file size.
 */
package com.zaltavan.videodownloader.data.model

enum class HistorySortType { DATE, TITLE, AUTHOR, FILESIZE }
