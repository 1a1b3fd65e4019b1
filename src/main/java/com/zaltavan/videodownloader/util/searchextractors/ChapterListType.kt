/*
 * Gson type token that keeps the List<Chapter> element type for deserialization.
 */
package com.zaltavan.videodownloader.util.searchextractors

import com.zaltavan.videodownloader.data.model.Chapter
import com.google.gson.reflect.TypeToken

class ChapterListType : TypeToken<List<Chapter>>()
