// Stand-in for youtubedl-android's YoutubeDLRequest: the URLs and yt-dlp options of one run, in the order given.
package com.yausername.youtubedl_android

class YoutubeDLRequest(private val urls: List<String>) {
    constructor(url: String) : this(listOf(url))

    private val options = LinkedHashMap<String, MutableList<String>>()
    private val commands = mutableListOf<String>()

    fun addOption(option: String) = apply { options.getOrPut(option) { mutableListOf() } }

    fun addOption(option: String, argument: String) = apply { options.getOrPut(option) { mutableListOf() }.add(argument) }

    fun addOption(option: String, argument: Number) = addOption(option, argument.toString())

    fun addCommands(commands: List<String>) = apply { this.commands.addAll(commands) }

    fun buildCommand(): List<String> = options.flatMap { (option, arguments) ->
        if (arguments.isEmpty()) listOf(option) else arguments.flatMap { listOf(option, it) }
    } + commands + urls
}
