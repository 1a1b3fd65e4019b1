/*
 * Runs yt-dlp through youtubedl-android on the IO dispatcher. It can look up a search or a URL,
 * fetch the formats of many URLs in one run, or get stream URLs for a preview. Each of these asks
 * for -j output, and parseYTDLPListResults turns its JSON lines into MediaResult objects.
 * createMediaDownload combines a chosen result, format and preferences into a queued
 * MediaDownload. buildDownloadRequest later turns that item's fields into yt-dlp options.
 */
package com.zaltavan.videodownloader.util.searchextractors

import android.content.Context
import com.zaltavan.videodownloader.data.model.AudioPreferences
import com.zaltavan.videodownloader.data.model.Chapter
import com.zaltavan.videodownloader.data.model.Format
import com.zaltavan.videodownloader.data.model.MediaDownload
import com.zaltavan.videodownloader.data.model.MediaDownloadStatus
import com.zaltavan.videodownloader.data.model.MediaDownloadType
import com.zaltavan.videodownloader.data.model.MediaPlay
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.data.model.VideoPreferences
import com.zaltavan.videodownloader.extension.isURL
import com.zaltavan.videodownloader.util.Constants
import com.zaltavan.videodownloader.util.FileUtil
import com.google.gson.Gson
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class YTDLPUtil(private val context: Context) {

    /**
     * A URL is read as it is; anything else is a yt-dlp search. Playlists stay flat, so their
     * entries come back without formats.
     */
    suspend fun getFromYTDL(query: String): List<MediaResult> = withContext(Dispatchers.IO) {
        // A query that is not a URL becomes the search prefix, then "10:", then the query.
        val request = YoutubeDLRequest(if (query.isURL()) query else "${Constants.YT_SEARCH}10:$query")
        request.addOption("--flat-playlist")
        // -j prints one JSON object per line, one for each entry.
        request.addOption("-j")
        parseYTDLPListResults(YoutubeDL.getInstance().execute(request).out.lines())
    }

    /**
     * One yt-dlp run for every URL, read from a batch file; the result holds one format list per
     * URL, in order.
     */
    suspend fun getFormatsForAll(urls: List<String>): List<List<Format>> {
        // The timestamp in the name keeps the temporary list files of separate calls apart.
        val urlsFile = File(context.cacheDir, "urls_${System.currentTimeMillis()}.txt")
        // The result is ignored, because writeText below creates or overwrites the file either
        // way.
        createUrlsFile(urlsFile)
        return withContext(Dispatchers.IO) {
            try {
                urlsFile.writeText(urls.joinToString("\n"))
                // No URL is passed directly, because yt-dlp reads the URLs from the batch file
                // given with -a, one per line.
                val request = YoutubeDLRequest(emptyList())
                request.addOption("-a", urlsFile.absolutePath)
                request.addOption("-j")
                parseYTDLPListResults(YoutubeDL.getInstance().execute(request).out.lines())
                    .map { it.formats }
            } finally {
                // The batch file is removed even when yt-dlp or parsing throws.
                urlsFile.delete()
            }
        }
    }

    /**
     * Blank lines are skipped, such as the empty last line that lines() yields after a trailing
     * newline. A line that is not JSON makes JSONObject throw.
     */
    fun parseYTDLPListResults(results: List<String>): List<MediaResult> =
        results.filter { it.isNotBlank() }.map { line ->
            val json = JSONObject(line)
            // Flat playlist entries have no formats array, so they get an empty list.
            val formats = json.optJSONArray("formats")?.let { array ->
                (0 until array.length()).map { parseFormat(array.getJSONObject(it)) }
            }.orEmpty()
            // Gson maps each chapter object into a Chapter through the TypeToken subclass.
            val chapters: List<Chapter> = json.optJSONArray("chapters")?.let {
                Gson().fromJson(it.toString(), ChapterListType().type)
            } ?: emptyList()
            // The id stays 0 until the item is stored. URL, author and thumbnail fall back to a
            // second key when the first is blank. A null or missing playlist_index stays null
            // instead of becoming optInt's 0.
            MediaResult(
                id = 0,
                url = json.str("webpage_url").ifBlank { json.str("url") },
                title = json.str("title"),
                author = json.str("uploader").ifBlank { json.str("channel") },
                duration = json.str("duration_string"),
                thumb = json.str("thumbnail").ifBlank {
                    // Uses the last entry of thumbnails. An empty array gives index -1, which
                    // optJSONObject answers with null, so the result is "".
                    json.optJSONArray("thumbnails")?.let { it.optJSONObject(it.length() - 1)?.str("url") }.orEmpty()
                },
                website = json.str("extractor_key"),
                playlistTitle = json.str("playlist_title"),
                formats = formats,
                urls = json.str("urls"),
                chapters = chapters,
                playlistURL = json.str("playlist_webpage_url"),
                playlistIndex = if (json.isNull("playlist_index")) null else json.optInt("playlist_index"),
                availableSubtitles = json.optJSONObject("subtitles")?.keys()?.asSequence()?.toList().orEmpty(),
            )
        }

    /**
     * A filesize of 0 or a missing filesize falls back to filesize_approx. For example, filesize 0
     * with approx 1048576 gives 1048576, and when both are missing the result is 0.
     */
    private fun parseFormat(json: JSONObject) = Format(
        formatId = json.str("format_id"),
        formatNote = json.str("format_note").ifBlank { json.str("format") },
        container = json.str("ext"),
        fileSize = json.optLong("filesize").takeIf { it > 0 } ?: json.optLong("filesize_approx"),
        vCodec = json.str("vcodec"),
    )

    /**
     * A JSON null or missing key gives "". Without this check, optString would return the text
     * "null" for a JSON null.
     */
    private fun JSONObject.str(key: String): String = if (isNull(key)) "" else optString(key)

    /**
     * The stream URL(s) of the best format and the chapters, for previewing without downloading.
     */
    suspend fun getStreamingUrlAndChapters(url: String): MediaPlay = withContext(Dispatchers.IO) {
        val request = YoutubeDLRequest(url)
        // Picks the best single file with both tracks, or else the best video plus the best audio,
        // so the output holds one or two stream URLs.
        request.addOption("-f", "b/bv+ba")
        request.addOption("-j")
        // Throws NoSuchElementException when yt-dlp prints nothing.
        val json = JSONObject(YoutubeDL.getInstance().execute(request).out.lines().first { it.isNotBlank() })
        // requested_formats is present when video and audio are separate streams, giving one URL
        // each. Otherwise the top-level url is the only one.
        val urls = json.optJSONArray("requested_formats")?.let { array ->
            (0 until array.length()).map { array.getJSONObject(it).str("url") }
        } ?: listOf(json.str("url"))
        // The same line is parsed again only to reuse the chapter parsing.
        MediaPlay(urls, parseYTDLPListResults(listOf(json.toString())).first().chapters)
    }

    /**
     * The new item is stored as Queued with id 0. Its folder follows the type, and its size text
     * comes from the chosen format, so 1536 bytes gives "1.5 KB" and 0 gives "0 B". The default
     * name template cuts the title to 170 bytes and adds the id in brackets.
     */
    fun createMediaDownload(
        mediaResult: MediaResult,
        title: String,
        author: String,
        mediaDownloadType: MediaDownloadType,
        container: String,
        audioFormat: Format,
        videoFormat: Format,
        audioPreferences: AudioPreferences,
        videoPreferences: VideoPreferences,
        saveThumb: Boolean,
        downloadSections: String,
    ): MediaDownload {
        // Only the format that matches the type is kept. The other one is ignored.
        val format = if (mediaDownloadType == MediaDownloadType.AUDIO) audioFormat else videoFormat
        return MediaDownload(
            id = 0,
            url = mediaResult.url,
            title = title,
            author = author,
            thumb = mediaResult.thumb,
            duration = mediaResult.duration,
            type = mediaDownloadType,
            format = format,
            container = container,
            downloadSections = downloadSections,
            allFormats = mediaResult.formats.toMutableList(),
            downloadPath = if (mediaDownloadType == MediaDownloadType.AUDIO) FileUtil.downloadAudioFilePath
            else FileUtil.downloadVideoFilePath,
            website = mediaResult.website,
            downloadSize = FileUtil.convertFileSize(format.fileSize),
            playlistTitle = mediaResult.playlistTitle,
            audioPreferences = audioPreferences,
            videoPreferences = videoPreferences,
            customFileNameTemplate = "%(title).170B [%(id)s]",
            saveThumb = saveThumb,
            status = MediaDownloadStatus.Queued.toString(),
            downloadStartTime = 0,
            logID = null,
            playlistURL = mediaResult.playlistURL,
            playlistIndex = mediaResult.playlistIndex,
            availableSubtitles = mediaResult.availableSubtitles,
        )
    }

    /**
     * The yt-dlp request that downloads one queued item into its folder; the final file paths are
     * appended to pathsFile.
     */
    fun buildDownloadRequest(item: MediaDownload, pathsFile: File): YoutubeDLRequest {
        val request = YoutubeDLRequest(item.url)
        val formatId = item.format.formatId
        // A blank container or "Default" leaves the output container to yt-dlp.
        val defaultContainer = item.container.isBlank() || item.container == "Default"
        request.addOption("--no-playlist")
        // Each progress update goes on its own line, so it can be read line by line.
        request.addOption("--newline")
        request.addOption("-P", item.downloadPath)
        // The extension is appended so that the template names only the base of the file.
        request.addOption("-o", item.customFileNameTemplate + ".%(ext)s")
        // After yt-dlp moves the file into place, it appends the final path to pathsFile. This is
        // the only record of where split or converted files ended up.
        request.addCommands(listOf("--print-to-file", "after_move:filepath", pathsFile.absolutePath))
        if (item.downloadSections.isNotBlank()) request.addOption("--download-sections", item.downloadSections)
        if (item.saveThumb) request.addOption("--write-thumbnail")
        if (item.type == MediaDownloadType.AUDIO) {
            val prefs = item.audioPreferences
            // A blank format id means the best audio-only format, or else the best overall.
            request.addOption("-f", formatId.ifBlank { "ba/b" })
            // -x extracts the audio. --audio-format is added only when a specific container was
            // chosen.
            request.addOption("-x")
            if (!defaultContainer) request.addOption("--audio-format", item.container)
            if (prefs.bitrate.isNotBlank()) request.addOption("--audio-quality", prefs.bitrate)
            if (prefs.embedThumb) request.addOption("--embed-thumbnail")
            // Crops the thumbnail to a square whose side is the image height.
            if (prefs.cropThumb) request.addOption("--ppa", "ThumbnailsConvertor:-vf crop=ih:ih")
            if (prefs.splitByChapters) request.addOption("--split-chapters")
            if (prefs.sponsorBlockFilters.isNotEmpty()) request.addOption("--sponsorblock-remove", prefs.sponsorBlockFilters.joinToString(","))
        } else {
            val prefs = item.videoPreferences
            // Chosen audio IDs are joined, so ["140", "251"] becomes "140+251". With none chosen,
            // the best audio ("ba") is used.
            val audio = prefs.audioFormatIDs.joinToString("+").ifBlank { "ba" }
            // With formatId "137" and no audio IDs, the selector is "137+ba/137/b": first merged,
            // then the video alone, then the best single file. A blank id gives "bv+ba/b", and
            // removeAudio keeps "137" alone.
            request.addOption(
                "-f",
                if (formatId.isBlank()) "bv+$audio/b"
                else if (prefs.removeAudio) formatId
                else "$formatId+$audio/$formatId/b"
            )
            if (!defaultContainer) {
                // The container is applied by re-encoding when recodeVideo is set. Otherwise it is
                // only the container that the merged streams are written to.
                request.addOption(if (prefs.recodeVideo) "--recode-video" else "--merge-output-format", item.container)
            }
            // Sorts formats to prefer H.264 video, AAC audio and MP4.
            if (prefs.compatibilityMode) request.addOption("-S", "vcodec:h264,acodec:aac,ext:mp4")
            // Embedding needs the subtitles written first, so embedSubs also turns on
            // --write-subs.
            if (prefs.writeSubs || prefs.embedSubs) request.addOption("--write-subs")
            if (prefs.writeAutoSubs) request.addOption("--write-auto-subs")
            if (prefs.subsLanguages.isNotBlank()) request.addOption("--sub-langs", prefs.subsLanguages)
            if (prefs.embedSubs) request.addOption("--embed-subs")
            if (prefs.addChapters) request.addOption("--embed-chapters")
            if (prefs.splitByChapters) request.addOption("--split-chapters")
            if (prefs.liveFromStart) request.addOption("--live-from-start")
            // Minutes become seconds, so 5 gives "300".
            if (prefs.waitForVideoMinutes > 0) request.addOption("--wait-for-video", (prefs.waitForVideoMinutes * 60).toString())
            if (prefs.sponsorBlockFilters.isNotEmpty()) request.addOption("--sponsorblock-remove", prefs.sponsorBlockFilters.joinToString(","))
            // -k keeps the video after -x extracts the audio, so both files remain.
            if (prefs.alsoDownloadAsAudio) request.addCommands(listOf("-x", "-k"))
        }
        return request
    }
}

// Creates the file that holds the URLs, off the main thread
internal suspend fun createUrlsFile(urlsFile: File): Boolean =
    withContext(Dispatchers.IO) {
        // Returns false when the file already exists; I/O failures throw.
        urlsFile.createNewFile()
    }
