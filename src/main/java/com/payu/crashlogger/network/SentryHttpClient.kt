/*
 * Sends a JSON body as an HTTPS POST with a Sentry auth header carrying the given key, and returns
 * the parsed JSON reply. All request preparation and body writing share one try block, and any
 * exception there drops the connection. In that case no response is read and an empty JSONObject
 * is returned. A 200 reply is read in full and parsed, while any other status returns the request
 * body itself. Each stage is logged through CrashLogger.instance.
 */
package com.payu.crashlogger.network

import com.payu.crashlogger.CrashLogger
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

object SentryHttpClient {
    fun postJson(
        url: String,
        body: JSONObject?,
        timeOut: Int,
        key: String
    ): JSONObject {
        var jData = JSONObject()
        var urlConnection: HttpsURLConnection? = null
        val urlParameters = body?.toString()
        try {
            val requestUrl = URL(url)
            // A plain http URL yields a connection that is not HttpsURLConnection, so this cast
            // throws and the catch turns the call into an empty result.
            urlConnection = requestUrl.openConnection() as HttpsURLConnection
            urlConnection.doOutput = true
            urlConnection.requestMethod = "POST"
            // -1 keeps the platform default, and only the connect timeout is set; the read timeout
            // is left as is.
            if (timeOut != -1) urlConnection.connectTimeout = timeOut
            urlConnection.setRequestProperty(
                "Content-Type",
                "application/x-www-form-urlencoded"
            )
            urlConnection.setRequestProperty(
                "X-Sentry-Auth",
                "Sentry sentry_version=7,sentry_client=com.payu.crashlogger/1.0.5,sentry_key=$key"
            )
            // The length is the UTF-8 byte count, not the character count, so a two-byte character
            // such as é counts as 2.
            if (urlParameters != null) {
                urlConnection.setRequestProperty(
                    "Content-Length",
                    Integer.toString(urlParameters.toByteArray(charset("UTF-8")).size)
                )
            }
            // A null body writes nothing even though doOutput is set.
            urlParameters?.toByteArray(charset("UTF-8"))
                ?.let { urlConnection.outputStream.write(it) }
        } catch (ex: Exception) {
            // a request that could not be fully prepared is not sent
            urlConnection = null
            CrashLogger.instance.log("Ex " + ex.message)
        }
        if (urlConnection != null) {
            CrashLogger.instance.log("Http Call to Server")
            // Reading responseCode is what sends the request and waits for the reply.
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                val `in` = urlConnection.inputStream
                val bufferedInputStream = BufferedInputStream(`in`)
                val streamReader = BufferedReader(InputStreamReader(bufferedInputStream))
                val responseStringBuilder = StringBuilder()
                // forEachLine drops the line breaks, so a multi-line reply is joined into one
                // string before parsing.
                streamReader.forEachLine { l ->
                    responseStringBuilder.append(l)
                }

                val res = responseStringBuilder.toString()
                jData = JSONObject(res)
                CrashLogger.instance.log("Data $res")
                CrashLogger.instance.log("response $jData")
                CrashLogger.instance.log("Http Response " + urlConnection.responseCode)
            } else {
                CrashLogger.instance.log("Error ")
                return body!!
            }
        } else CrashLogger.instance.log("Http null")
        return jData
    }
}
