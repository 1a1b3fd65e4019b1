/*
 * Performs blocking HTTP GET requests and parses the whole body as a JSON object or array. Both
 * functions follow the same steps: open a connection wrapped for Firebase performance tracing, set
 * timeouts, read every line into one string, parse it, and disconnect in finally. Any failure,
 * including a status of 300 or above, is logged and leaves the empty default value to be returned,
 * so callers never see an exception.
 */
package com.zaltavan.videodownloader.util.searchextractors

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

object NetworkUtil {
    fun genericRequest(url: String): JSONObject {
        Log.e(this.toString(), url)
        val response = StringBuilder()
        var responseJson = JSONObject()
        var httpConn: HttpURLConnection? = null
        try {
            val httpUrl = URL(url)
            httpConn =
                FirebasePerfUrlConnection.instrument(httpUrl.openConnection()) as HttpURLConnection
            httpConn.requestMethod = "GET"
            // Waits at most 3 seconds to connect and 5 seconds for data; a timeout throws and ends
            // in the catch block.
            httpConn.connectTimeout = 3000
            httpConn.readTimeout = 5000
            val responseCode = httpConn.responseCode
            // Any status below 300 counts as success; other statuses skip parsing and return the
            // empty object.
            if (responseCode < 300) {
                val responseBuffer = httpConn.inputStream
                val reader = BufferedReader(InputStreamReader(responseBuffer))
                reader.use {
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                }
                responseJson = JSONObject(response.toString())
                // A body with an "error" key is routed to the catch block so it gets logged.
                if (responseJson.has("error")) throw Exception()
            }
        } catch (e: Exception) {
            Log.e(this.toString(), e.toString())
        } finally {
            // Runs on success and failure alike, releasing the connection.
            httpConn?.disconnect()
        }
        return responseJson
    }

    fun genericArrayRequest(url: String): JSONArray {
        Log.e(this.toString(), url)
        val response = StringBuilder()
        var responseJson = JSONArray()
        var httpConn: HttpURLConnection? = null
        try {
            val httpUrl = URL(url)
            httpConn =
                FirebasePerfUrlConnection.instrument(httpUrl.openConnection()) as HttpURLConnection
            httpConn.requestMethod = "GET"
            httpConn.connectTimeout = 3000
            httpConn.readTimeout = 5000
            val responseCode = httpConn.responseCode
            if (responseCode < 300) {
                val responseBuffer = httpConn.inputStream
                val reader = BufferedReader(InputStreamReader(responseBuffer))
                reader.use {
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                }
                // Unlike genericRequest, an array body gets no "error" key check.
                responseJson = JSONArray(response.toString())
            }
        } catch (e: Exception) {
            Log.e(this.toString(), e.toString())
        } finally {
            httpConn?.disconnect()
        }
        return responseJson
    }

}
