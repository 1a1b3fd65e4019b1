/*
 * Three history filters: every entry, deleted entries, or entries not deleted.
 */
package com.zaltavan.videodownloader.data.model

enum class HistoryStatus { ALL, DELETED, NOT_DELETED }
