package com.zaltavan.videodownloader.util.searchextractors

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Creates the file that holds the URLs, off the main thread
internal suspend fun createUrlsFile(urlsFile: File): Boolean =
    withContext(Dispatchers.IO) {
        // Returns false when the file already exists; I/O failures throw.
        urlsFile.createNewFile()
    }
