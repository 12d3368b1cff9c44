/*
 * Catches uncaught exceptions and turns each into a crash record with device, version and stack
 * trace details. It saves the record as JSON in a private file, then hands the exception to the
 * previous default handler or ends the process. logCrashes gathers the saved records whose file
 * names match the crash-log name, tags each with a device id kept in its own file, and sends them
 * in one batch through the repository on an IO coroutine. Crash files are deleted only after a
 * successful response whose success flag is true, so a failed upload leaves them for a later call.
 * releaseExceptionHandler restores the handler given at construction.
 */
package com.prirovia.gateway.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.prirovia.gateway.data.Repository
import com.prirovia.gateway.data.crashLog.CrashLogRequest
import com.prirovia.gateway.data.crashLog.CrashLogRequestItem
import com.prirovia.gateway.data.crashLog.DeviceId
import com.prirovia.gateway.network.Result
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.UUID
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomUncaughtExceptionHandler(
    private val application: Application,
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val gatewayRepository: Repository,
    private val intent: String,
    private val transactionId: String,
    private val gatewayName: String
) :
    Thread.UncaughtExceptionHandler {
    /**
     * One instance writes crash records and the device id, and also reads them back.
     */
    private val gson = Gson()

    override fun uncaughtException(t: Thread, e: Throwable) {
        val crashLog = getCrashLog(e)
        // version name split into major/minor/patch
        val versionArray = application.packageManager.getPackageInfo(application.packageName, 0).versionName.split(".").toTypedArray()
        // With versionName "1.2.3" the split gives 1, 2 and 3. The name needs at least three
        // dot-separated numbers, or the parse fails.
        val data = CrashLogRequestItem(
            platform = "android",
            os_version = Build.VERSION.SDK_INT,
            device_maker = Build.MANUFACTURER,
            device_type = Build.MODEL,
            log_type = intent,
            trace = crashLog.logs,
            cause = crashLog.cause,
            crash_type = crashLog.exceptionName,
            timestamp = System.currentTimeMillis(),
            transaction_id = transactionId,
            v_major = Integer.parseInt(versionArray[0]),
            v_minor = Integer.parseInt(versionArray[1]),
            v_patch = Integer.parseInt(versionArray[2]),
            device_id = ""
        )
        Log.e("fileWrite", data.toString())
        // The name is the current milliseconds followed by ERROR_FILE, such as 12345 plus that
        // name. Each crash gets its own file, and getFiles finds them by the shared part.
        writeToFile("${System.currentTimeMillis()}${ERROR_FILE}", data)
        // The prior handler finishes the crash if there is one. Only when none was given does the
        // code kill its own process and exit with status 10.
        defaultHandler?.uncaughtException(
            t,
            e
        ) ?: run {
            Process.killProcess(Process.myPid())
            exitProcess(10)
        }
    }

    /**
     * Overwrites the file in private mode. Any exception is logged and swallowed, so a failed
     * write while crashing still lets uncaughtException go on to the default handler.
     */
    private fun writeToFile(fileName: String, data: Any) {
        try {
            val json = gson.toJson(data)
            Log.e("fileWrite", json)
            val oStream: OutputStream = application.openFileOutput(fileName, Context.MODE_PRIVATE)
            val oStreamWriter = OutputStreamWriter(oStream)
            oStreamWriter.write(json)
            oStreamWriter.close()
            Log.e("fileWrite", "file write")
        } catch (ex: Exception) {
            Log.e("Exception", "File write failed: $ex")
        }
    }

    /**
     * Joins the lines without their line breaks and closes the stream through use. It returns null
     * when the file is missing or unreadable, which getDeviceId treats as no saved id.
     */
    private fun readFromFile(fileName: String): String? {
        return try {
            application.openFileInput(fileName).use { iStream ->
                val iStreamReader = InputStreamReader(iStream)
                val bufferedReader = BufferedReader(iStreamReader)
                val sb = StringBuilder()
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                sb.toString()
            }
        } catch (e: FileNotFoundException) {
            Log.e("login activity", "File not found: $e")
            null
        } catch (e: IOException) {
            Log.e("login activity", "Can not read file: $e")
            null
        }
    }

    /**
     * Cause is the top stack frame, or "NA" for an empty trace. The log holds the exception text,
     * each frame on its own line, then the direct cause's text and frames; deeper causes are not
     * included.
     */
    private fun getCrashLog(e: Throwable): CrashLog {
        val exceptionName = e.javaClass.simpleName
        val cause: String = if (e.stackTrace.isNotEmpty()) {
            e.stackTrace[0].toString()
        } else {
            "NA"
        }
        var errorLog =
            e.toString().trimIndent()
                .plus("\n").plus("--------- Stack trace ---------\n")
        for (elem in e.stackTrace) {
            errorLog += elem.toString() + "\n"
        }
        errorLog += "--------- Cause ---------\n"
        e.cause?.let { ex ->
            errorLog += ex.toString().trimIndent().plus("\n")
            for (elem in ex.stackTrace) {
                errorLog += elem.toString() + "\n"
            }
        }

        return CrashLog(
            exceptionName, cause, errorLog
        )
    }

    /**
     * The filter matches ERROR_FILE as a regex anywhere in the name. A null result from listFiles
     * is passed on, and callers skip it with let.
     */
    private fun getFiles(): Array<File>? {
        return application.filesDir.listFiles { file ->
            Regex(ERROR_FILE).containsMatchIn(file.name)
        }
    }

    /**
     * Reuses the saved id, or creates a random UUID and saves it. Either way the id is cached in
     * DEVICE_ID, so later lookups skip the file.
     */
    private fun getDeviceId(): DeviceId {
        val deviceIdJson = readFromFile(DEVICE_ID_FILE)
        val deviceId = if (deviceIdJson != null) {
            gson.fromJson(deviceIdJson, DeviceId::class.java)
        } else {
            val deviceId = UUID.randomUUID().toString()
            val deviceIdRequest = DeviceId(deviceId)
            writeToFile(DEVICE_ID_FILE, deviceIdRequest)
            deviceIdRequest
        }
        DEVICE_ID = deviceId
        return deviceId
    }

    /**
     * Reading and parsing run on the caller's thread. Only the upload and the deletion run on the
     * IO dispatcher.
     */
    fun logCrashes() {
            val crashLogData = CrashLogRequest()
            val files = getFiles()
            files?.let {
                for (file in it) {
                    val crashLogString = readFromFile(file.name)
                    val crashLog = try {
                        gson.fromJson(crashLogString, CrashLogRequestItem::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    crashLog?.let { crashLogItem ->
                        crashLogItem.device_id = DEVICE_ID?.deviceId ?: getDeviceId().deviceId
                        crashLogData.add(crashLogItem)
                    } ?: run {
                        // Files whose content parses to null or fails to parse are skipped and
                        // left on disk.
                        println("Failed to parse JSON for file: ${file.name}")
                    }
                }
            }
            CoroutineScope(Dispatchers.IO).launch {
                // With nothing parsed, no request is sent and no file is deleted.
                if(crashLogData.isEmpty()){
                    return@launch
                }
                val response = gatewayRepository.logCrash(gatewayName, crashLogData)
                if(response is Result.Success && response.data.success){
                    try {
                        // The files are listed again here, so every matching file present now is
                        // deleted, and errors during deletion are ignored.
                        val files = getFiles()
                        files?.let {
                            for (file in it) {
                                application.deleteFile(file.name)
                            }
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
    }

    /**
     * Makes the handler passed in at construction the default again.
     */
    fun releaseExceptionHandler(){
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    private data class CrashLog(
        val exceptionName: String,
        val cause: String,
        val logs: String,
    )

    companion object{
        /**
         * Serves both as the suffix of crash file names and as the pattern getFiles searches for.
         */
        private const val ERROR_FILE = "comScgatewayCrashLogs.txt"
        private const val DEVICE_ID_FILE = "comPriroviaGateway.txt"
        /**
         * Shared by all instances in the process, and null until getDeviceId runs.
         */
        private var DEVICE_ID : DeviceId? = null
    }
}
