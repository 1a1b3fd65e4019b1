/*
 * Fetches autocomplete suggestions for a query from the suggestion endpoint and returns them as a
 * string list.
 */
package com.zaltavan.videodownloader.util.searchextractors

object GoogleApiUtil {
    fun getSearchSuggestions(query: String): ArrayList<String> {
        val url =
            "https://suggestqueries.google.com/complete/search?client=youtube&ds=yt&client=firefox&q=${java.net.URLEncoder.encode(query, "UTF-8")}"
        val responseArray = NetworkUtil.genericArrayRequest(url)
        // A failed request yields an empty array, so this returns an empty list.
        if (responseArray.length() == 0) return arrayListOf()
        val array = arrayListOf<String>()
        // Element 1 of the response holds the suggestions; a parse error keeps whatever was added
        // before it.
        try {
            for (i in 0..<responseArray.getJSONArray(1).length())
                array.add(responseArray.getJSONArray(1).getString(i))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return array
    }
}
