package com.zaltavan.videodownloader.data.model

/**
 * The names are bound into the history queries' ORDER BY as 'ASC' / 'DESC'.
 */
enum class Sorting { ASC, DESC }
