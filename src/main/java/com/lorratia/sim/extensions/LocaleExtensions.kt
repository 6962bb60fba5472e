/*
 * Gathers stateless top-level helpers used across the app: toasts and connectivity checks, Base64
 * image conversion, reformatting of date strings between fixed patterns, current timestamps,
 * storage folders, opening a PDF through a FileProvider, QR rendering with ZXing, download ETA,
 * speed and progress text, and version-aware Parcelable reads. Each call builds its own formatter
 * or stream, so no SimpleDateFormat is shared between threads. The date converters parse with one
 * pattern and format with another; on a ParseException they print the trace and, in most cases,
 * return the input unchanged.
 */
package com.lorratia.sim.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.Settings
import android.util.Base64
import android.widget.Toast

import androidx.core.content.FileProvider

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.lorratia.sim.R

import com.lorratia.sim.constant.LocaleConstants
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

inline fun Context?.toastShort(string: String) {
    Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
}

inline fun Context?.toastLong(string: String) {
    Toast.makeText(this, string, Toast.LENGTH_LONG).show()
}

/**
 * Yields true only when the service is obtained and reports an active, connected network; a null
 * receiver, a missing service or no active network all give false.
 */
inline fun Context?.isNetworkAvailable(): Boolean {
    val connectivityManager = this?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val activeNetwork = connectivityManager?.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnected
}

/**
 * False for a null receiver or for an Activity that is destroyed or finishing, so loads are not
 * started against a dead screen; any other Context, such as an application Context, counts as
 * valid.
 */
inline fun Context?.isValidContextForGlide(): Boolean {
    val context = this ?: return false
    if (context is Activity) {
        if (context.isDestroyed || context.isFinishing) {
            return false
        }
    }
    return true
}

/**
 * Parses the whole string as a Long, so "1500000" becomes "1,500,000" under an English default
 * locale; a decimal or non-numeric string throws NumberFormatException to the caller.
 */
inline fun String.toCurrency() = NumberFormat.getNumberInstance(Locale.getDefault()).format(this.toLong())

/**
 * Reads the image file at this path and recompresses it as JPEG at quality 25. If the file can't
 * be decoded, decodeFile gives null, the compress call throws a NullPointerException that is
 * caught, and the result is the empty string.
 */
inline fun String.imageToBase64(): String {
    var image = ""
    try {
        val bitmap = BitmapFactory.decodeFile(this)
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        image = Base64.encodeToString(byteArray, Base64.DEFAULT)
    } catch (e: NullPointerException) {
        e.printStackTrace()
    } catch (e: RuntimeException) {
        e.printStackTrace()
    }
    return image
}

inline fun Bitmap.bitmapToBase64(): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // Quality 20 on the 0–100 JPEG scale, slightly lower than imageToBase64 uses.
    this.compress(Bitmap.CompressFormat.JPEG, 20, byteArrayOutputStream)
    val byteArray = byteArrayOutputStream.toByteArray()
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

/**
 * Inverse of the two encoders; malformed Base64 makes Base64.decode throw IllegalArgumentException
 * to the caller.
 */
inline fun String.base64ToBitmap(): Bitmap {

    val decodedString: ByteArray = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
}

/**
 * Reads "yyyy-MM-dd" text and writes day, short month name and year. Neither formatter is given a
 * locale, so month names follow the default locale. DateFormat.parse need not consume the whole
 * string, so trailing text such as a time part is ignored.
 */
inline fun String.dateSqlDDMMMYYYY(): String? {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val sdf2 = SimpleDateFormat("dd MMM yyyy")
    var date: Date? = null
    try {
        date = sdf.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date?.let { sdf2.format(it) } ?: this
}

/**
 * Same input pattern but the full month name; the output matches sqlDateToFullDate.
 */
inline fun String.dateSqlFullDate(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val sdf2 = SimpleDateFormat("dd MMMM yyyy")
    var date: Date?
    var days = this
    try {
        date = sdf.parse(this)
        days = sdf2.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return days
}

inline fun getLocaleCurrentSqlDate(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return sdf.format(Date())
}

inline fun getLocaleCurrentTime(): String {
    val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    return sdf.format(Date())
}

inline fun getLocaleCurrentDate(): String {
    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    return sdf.format(Date())
}

inline fun getLocaleCurrentDateTime(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return sdf.format(Date())
}

/**
 * Digits only, 4+2+2+2+2+2 = 14 characters, so values sort as text in time order.
 */
inline fun getLocaleCurrentDateTimeWCO(): String {
    val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    return sdf.format(Date())
}

// Time in millis of the current date minus 17 years
inline fun getLocaleMinYears(): Long {
    // On 29 February this clamps to the 28th, because a year 17 back from a leap year is never
    // divisible by 4.
    val c = Calendar.getInstance()
    c.add(Calendar.YEAR, -17)

    return c.timeInMillis
}

/**
 * Reverse of dateSqlDDMMMYYYY; the month abbreviation must match the default locale, otherwise
 * parsing fails and the input comes back.
 */
inline fun String.ddmmmyyyyToSqlDate(): String? {
    val sdf = SimpleDateFormat("dd MMM yyyy")
    val sdf2 = SimpleDateFormat("yyyy-MM-dd")
    var date: Date? = null
    try {
        date = sdf.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date?.let { sdf2.format(it) } ?: this
}

/**
 * The string is read in the device's default time zone; unparseable input leaves the result at 0.
 */
inline fun dateToMillis(date: String, format: String = "yyyy-MM-dd HH:mm:ss"): Long {
    val sdf = SimpleDateFormat(format)
    var timeInMilliseconds: Long = 0
    try {
        val mDate = sdf.parse(date)
        if (mDate != null) {
            timeInMilliseconds = mDate.time
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return timeInMilliseconds
}

/**
 * The Calendar's zone does not change the instant returned by time; only the formatter's zone set
 * below makes the text show UTC+7 wall-clock time whatever the device zone is.
 */
inline fun getLocaleDateOrTimeGMT7(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    val timeIntAsia = Calendar.getInstance(TimeZone.getTimeZone("GMT+7"), Locale.getDefault()).time
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    formatter.timeZone = TimeZone.getTimeZone("GMT+7")
    return formatter.format(timeIntAsia)
}

/**
 * Drops the seconds and reorders the parts into day, short month, year, then hours and minutes.
 */
inline fun String.timpStampToDateTime(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val sdf2 = SimpleDateFormat("dd MMM yyyy, HH:mm")
    var date: Date?
    var days = this
    try {
        date = sdf.parse(this)
        days = sdf2.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return days
}

/**
 * Reverse of sqlDateToFullDate; the full month name must match the default locale.
 */
inline fun String.fullDateToSqlDate(): String {
    val sdf = SimpleDateFormat("dd MMMM yyyy")
    val sdf2 = SimpleDateFormat("yyyy-MM-dd")
    var date: Date?
    var days = this
    try {
        date = sdf.parse(this)
        days = sdf2.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return days
}

inline fun String.sqlDateToFullDate(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val sdf2 = SimpleDateFormat("dd MMMM yyyy")
    var date: Date?
    var days = this
    try {
        date = sdf.parse(this)
        days = sdf2.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return days
}

/**
 * Same output as dateSqlDDMMMYYYY, but with a non-null return type.
 */
inline fun String.sqlDateToddmmmyyyy(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val sdf2 = SimpleDateFormat("dd MMM yyyy")
    var date: Date?
    var days = this
    try {
        date = sdf.parse(this)
        days = sdf2.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return days
}

/**
 * Accepts a weekday name, an unpadded day and a full month name, and returns "dd MMMM yyyy",
 * dropping the weekday and zero-padding the day.
 */
inline fun String.primeCalenderFullDate(): String? {
    val sdf = SimpleDateFormat("EEEE, d MMMM yyyy")
    val sdf2 = SimpleDateFormat("dd MMMM yyyy")
    var date: Date? = null
    try {
        date = sdf.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date?.let { sdf2.format(it) } ?: this
}

inline fun String.singleDayLabelFullDate(): String {
    // Input uses slashes, not the hyphens of the SQL-style converters.
    val sdf = SimpleDateFormat("yyyy/MM/dd")
    val sdf2 = SimpleDateFormat("dd MMMM yyyy")
    var date: Date? = null
    try {
        date = sdf.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date?.let { sdf2.format(it) } ?: this
}

inline fun String.rangeDayLabelFullDate(): String {
    val sdf = SimpleDateFormat("yyyy/MM/dd")
    val sdf2 = SimpleDateFormat("dd MMM yyyy")
    var date: Date? = null
    try {
        date = sdf.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date?.let { sdf2.format(it) } ?: this
}

/**
 * Same long weekday input as primeCalenderFullDate, but produces the "yyyy-MM-dd" form.
 */
inline fun String.rangeCalenderSqlDate(): String? {
    val sdf = SimpleDateFormat("EEEE, d MMMM yyyy")
    val sdf2 = SimpleDateFormat("yyyy-MM-dd")
    var date: Date? = null
    try {
        date = sdf.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date?.let { sdf2.format(it) } ?: this
}

inline fun Activity.goToSettings() {
    // Built from packageName, so it opens the details page of whichever app runs this code.
    val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
    myAppSettings.addCategory(Intent.CATEGORY_DEFAULT)
    myAppSettings.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // The settings screen reports back to onActivityResult with request code REQUEST_APP_SETTINGS.
    startActivityForResult(myAppSettings, LocaleConstants.REQUEST_APP_SETTINGS)
}

/**
 * API 30 and up nests the folder under public Downloads, older versions under the external storage
 * root; the folder name comes from the app_name resource, and nothing is created here.
 */
inline fun Context.imageDirectory(): File {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + resources.getString(R.string.app_name) + File.separator + "Images")
    } else {
        File(Environment.getExternalStorageDirectory().absolutePath + File.separator + resources.getString(R.string.app_name) + File.separator + "Images")
    }
}

/**
 * Same layout as imageDirectory with "Documents", returned as a path string; no folder is created.
 */
inline fun Context.documentDirectory(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + resources.getString(R.string.app_name) + File.separator + "Documents"
    } else {
        Environment.getExternalStorageDirectory().absolutePath + File.separator + resources.getString(R.string.app_name) + File.separator + "Documents"
    }
}

inline fun Context.defaultDirectory(): File {
    val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + resources.getString(R.string.app_name))
    } else {
        File(Environment.getExternalStorageDirectory().absolutePath + File.separator + resources.getString(R.string.app_name))
    }
    if (!file.exists()) {
        // mkdirs also creates any missing parent folders.
        file.mkdirs()
    }
    return file
}

inline fun Activity.openPDF(pathName: String) {
    try {
        // Assigning this.intent replaces the Activity's own intent, so later getIntent calls on
        // this Activity return the VIEW intent rather than the launch intent.
        this.intent = Intent(Intent.ACTION_VIEW)
        val file = File(pathName)
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority; that, like any other exception here, is printed and
        // nothing opens.
        val target: Uri = FileProvider.getUriForFile(this, "com.lorratia.sim.provider", file)

        this.intent.setDataAndType(target, "application/pdf")
        this.intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val intent = Intent.createChooser(this.intent, "Open with...")
        this.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A WriterException from encoding reaches the caller, while an IllegalArgumentException yields
 * null.
 */
@Throws(WriterException::class, NullPointerException::class)
inline fun String.textToImage(width: Int, height: Int): Bitmap? {
    val bitMatrix: BitMatrix
    bitMatrix = try {
        MultiFormatWriter().encode(
                this,
                BarcodeFormat.QR_CODE,
                width, height, null
        )
    } catch (e: IllegalArgumentException) {
        return null
    }
    val bitMatrixWidth = bitMatrix.width
    val bitMatrixHeight = bitMatrix.height
    val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)
    for (y in 0 until bitMatrixHeight) {
        // Row-major layout: with a width of 200, the module at x = 5, y = 2 lands at index 2 × 200
        // + 5 = 405.
        val offset = y * bitMatrixWidth
        for (x in 0 until bitMatrixWidth) {
            pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
        }
    }
    // ARGB_4444 stores two bytes per pixel, enough for pure black and white.
    val bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444)
    bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)
    return bitmap
}

/**
 * Example: 3,725,000 ms gives 3725 s, so 1 h with 125 s left, which splits into 2 m and 5 s,
 * giving "1h 2m 5s"; 65,000 ms gives "1m 5s"; a negative value gives "-".
 */
inline fun getDownlaoadETA(etaInMilliSeconds: Long): String? {
    if (etaInMilliSeconds < 0L) {
        return "-"
    }
    val PATTERN = "%dh %dm %ds"
    val seconds = (etaInMilliSeconds / 1000).toInt()
    val hours = (seconds / 3600).toLong()
    var remainder = seconds - (hours * 3600).toInt()
    val mins = (remainder / 60).toLong()
    remainder -= (mins * 60).toInt()
    val secs = remainder
    return if (hours > 0) {
        String.format(PATTERN, hours, mins, secs)
    } else if (mins > 0L) {
        String.format("%dm %ds", mins, secs)
    } else {
        String.format("%ds ", secs)
    }
}

/**
 * Units step by 1000, not 1024: 1,500,000 B/s gives kb 1500.0 and mb 1.5, shown as "1.5 MB/s"; 999
 * B/s stays "999 B/s". The ".##" pattern keeps at most two decimals and drops trailing zeros.
 */
inline fun getDownloadSpeed(downloadedBytesPerSecond: Long): String {
    if (downloadedBytesPerSecond < 0L) {
        return "-"
    }
    val kb = downloadedBytesPerSecond / 1000.toDouble()
    val mb = kb / 1000.0
    val PATTERN = ".##"
    val decimalFormat = DecimalFormat(PATTERN)
    return if (mb >= 1.0) {
        String.format("%s MB/s", decimalFormat.format(mb))
    } else if (kb >= 1.0) {
        String.format("%s KB/s", decimalFormat.format(kb))
    } else {
        String.format("%d B/s", downloadedBytesPerSecond)
    }
}

/**
 * From API 33 the typed lookup is used; below it, the untyped call plus a safe cast turns a value
 * of another type into null.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

/**
 * The pre-33 branch returns the stored list without checking its element type.
 */
inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
}

inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayListExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
}

/**
 * Gives -1 when the total is unknown (below 1), 0 before any bytes arrive, 100 once downloaded
 * reaches total, and otherwise a truncated percentage, e.g. 333 of 1000 gives 33.
 */
inline fun downloadProgress(downloaded: Long, total: Long): Int {
    var progress = 100
    if (total < 1L) {
        progress = -1
    } else if (downloaded < 1L) {
        progress = 0
    } else if (downloaded < total) {
        progress = ((downloaded * 1.0 / total) * 100).toInt()
    }
    return progress
}

// Logging is disabled
inline fun logMuchi(string: String) {
}

// Logging is disabled
inline fun showLog(tag: String, string: String) {
}
