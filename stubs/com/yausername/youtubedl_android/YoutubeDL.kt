// Stand-in for youtubedl-android's YoutubeDL (its AAR runs Android-only binaries): runs Debian's `yt-dlp` with
// ProcessBuilder, streaming each stdout line with the last download percentage and ETA to the callback.
package com.yausername.youtubedl_android

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

object YoutubeDL {
    enum class UpdateStatus { DONE, ALREADY_UP_TO_DATE }
    enum class UpdateChannel { STABLE, NIGHTLY, MASTER }

    class CanceledException : Exception()

    private val processes = ConcurrentHashMap<String, Process>()
    private val progressRegex = Regex("""^\[download]\s+([\d.]+)%.*?(?:ETA\s+([\d:]+))?\s*$""")

    @JvmStatic
    fun getInstance() = this

    /** yt-dlp, ffmpeg and aria2c are on the PATH, so there is nothing to unpack. */
    fun init(context: Context) {}

    /**
     * Each call runs yt-dlp --version and returns its trimmed output, so a yt-dlp that is missing
     * or fails throws YoutubeDLException rather than giving null; the library instead returns the
     * version it saved at its last update.
     */
    fun version(context: Context): String? = execute(YoutubeDLRequest(emptyList()).addOption("--version")).out.trim()

    /** yt-dlp comes from the system's packages and is not updated from here. */
    fun updateYoutubeDL(context: Context, updateChannel: UpdateChannel = UpdateChannel.STABLE) =
        UpdateStatus.ALREADY_UP_TO_DATE

    fun destroyProcessById(id: String): Boolean {
        val process = processes.remove(id) ?: return false
        process.descendants().forEach { it.destroy() }
        process.destroy()
        return true
    }

    fun execute(
        request: YoutubeDLRequest,
        processId: String? = null,
        callback: ((Float, Long, String) -> Unit)? = null,
    ): YoutubeDLResponse {
        if (processId != null && processes.containsKey(processId)) throw YoutubeDLException("Process ID already exists")
        val command = listOf("yt-dlp") + request.buildCommand()
        val start = System.currentTimeMillis()
        val process = try {
            ProcessBuilder(command).start()
        } catch (e: Exception) {
            throw YoutubeDLException("Failed to start yt-dlp", e)
        }
        if (processId != null) processes[processId] = process
        val err = StringBuilder()
        val errReader = thread { err.append(process.errorStream.bufferedReader().readText()) }
        val out = StringBuilder()
        var progress = 0f
        var eta = -1L
        val line = StringBuilder()
        fun emit() {
            if (line.isEmpty()) return
            val text = line.toString()
            line.setLength(0)
            out.append(text).append('\n')
            progressRegex.find(text)?.let { m ->
                progress = m.groupValues[1].toFloat()
                eta = m.groupValues[2].takeIf { it.isNotEmpty() }
                    ?.split(':')?.fold(0L) { acc, part -> acc * 60 + part.toLong() } ?: -1L
            }
            callback?.invoke(progress, eta, text)
        }
        process.inputStream.bufferedReader().use { reader ->
            while (true) {
                val c = reader.read()
                if (c == -1) break
                if (c == '\n'.code || c == '\r'.code) emit() else line.append(c.toChar())
            }
            emit()
        }
        val exitCode = process.waitFor()
        errReader.join()
        if (processId != null && processes.remove(processId) == null) throw CanceledException()
        if (exitCode != 0) throw YoutubeDLException(err.toString())
        return YoutubeDLResponse(command, exitCode, System.currentTimeMillis() - start, out.toString(), err.toString())
    }
}
