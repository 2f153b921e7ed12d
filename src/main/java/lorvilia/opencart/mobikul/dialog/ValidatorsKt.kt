/*
 * Stateless top-level helpers, compiled into a class named ValidatorsKt. They answer yes/no
 * questions about strings, numbers and objects (null checks, length, positive numeric text, email
 * shape, emoji presence, special price) and whether the app's package is in the foreground. Each
 * function stands alone with no shared state or call order, except that hasSpecialPrice and
 * getSpecialPriceText build on isSpecialEmpty.
 */
@file:JvmName("ValidatorsKt")

package lorvilia.opencart.mobikul.dialog

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import java.util.regex.Pattern

/**
 * Kotlin == on String? compares contents and treats two nulls as equal, so (null, null) gives true
 * and (null, "a") gives false.
 */
fun isEqualString(string1: String?, string2: String?): Boolean {
    return string1 == string2
}

/**
 * Needs at least three characters: "ab" gives false, "abc" gives true, and null gives false.
 */
fun isValidLength(searchedText: String?): Boolean {
    return searchedText != null && searchedText.length > 2
}

/**
 * Uses the same length rule as isValidLength but without the null check: the !! throws
 * NullPointerException on null, so callers must pass a non-null value.
 */
fun isLongerThanTwo(searchedText: String?): Boolean {
    return searchedText!!.length > 2
}

fun isNonNull(searchedText: String?): Boolean {
    return searchedText != null
}

/**
 * A null length counts as not zero, so only an actual 0 yields false.
 */
fun isNotZero(length: Int?): Boolean {
    return length == null || length != 0
}

/**
 * Treats both null and the literal text false as false; any other string gives true.
 */
fun isNotFalse(shareUrl: String?): Boolean {
    return if (shareUrl != null) shareUrl != "false" else {
        false
    }
}

/**
 * Returns positiveValue when unit parses to a number above zero, otherwise defaultValue: ("1.5",
 * "A", "B") gives A, ("0", "A", "B") gives B, and (null, null, "B") gives B. Text with a dot is
 * parsed as Float and other text as Int, so a non-numeric unit throws NumberFormatException.
 */
fun defaultIfNotPositive(unit: String?, positiveValue: String?, defaultValue: String?): String? {
    if (unit != null || positiveValue != null) {
        val isFloat: Boolean
        if (unit!!.contains(".")) {
            isFloat = true
        } else {
            isFloat = false
        }
        if (if (isFloat) unit.toFloat() > 0 else unit.toInt() > 0) {
            return positiveValue
        }
    }
    return defaultValue
}

/**
 * Uses the same parsing rule as defaultIfNotPositive: "2.5" is read as a Float and gives true, "0"
 * is read as an Int and gives false, null gives false, and text that is not a number throws
 * NumberFormatException.
 */
fun isPositiveNumber(unit: String?): Boolean {
    val isFloat: Boolean
    if (unit != null) {
        if (unit.contains(".")) {
            isFloat = true
        } else {
            isFloat = false
        }
        return if (isFloat) unit.toFloat() > 0 else unit.toInt() > 0
    }
    return false
}

// Returns true when none of the app's packages is running in the foreground.
fun isAppInForeground(context: Context): Boolean {

    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Starts as true and flips only on a match, so if no foreground process matches, the result
    // stays true.
    var isInBackground = true
    // Above KITKAT_WATCH (API 20) the check scans running processes; on older versions it reads
    // the top activity of the most recent task.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
        val runningProcesses = activityManager.runningAppProcesses
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // A process can host several packages, so every package name of each foreground
                // process is compared; the loops do not stop at the first match, which leaves the
                // result unchanged.
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                    }
                }
            }
        }
    } else {
        val taskInfo = activityManager.getRunningTasks(1)
        val componentInfo = taskInfo[0].topActivity
        if (componentInfo!!.packageName == context.packageName) {
            isInBackground = false
        }
    }

    return isInBackground
}

fun isValidEmail(email: String): Boolean {
    return Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE)
            .matcher(email).matches()
}

/**
 * The Regex is compiled on every call; containsMatchIn looks for a match anywhere in the message,
 * so a single matching symbol makes the result true.
 */
fun containsEmoji(message: String): Boolean {
    val regex = Regex("(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)+")
    return regex.containsMatchIn(message)
}

fun isNonNullObject(productData: Any?): Boolean {
    return productData != null
}

/** Display rules of the product page: a special price is one above zero; a rating above zero is shown. */
fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()

/**
 * Null, empty, or text that parses to zero counts as no special: "0.0000" parses to 0.0 and counts
 * as empty, while "abc" parses to null, which is not 0.0, so it counts as a special.
 */
fun isSpecialEmpty(special: String?): Boolean = special.isNullOrEmpty() || special.toDoubleOrNull() == 0.0

fun hasSpecialPrice(special: String?): Boolean = !isSpecialEmpty(special)

fun hasRating(rating: Int): Boolean = rating > 0

/**
 * Picks formattedSpecial when special is a real special price and price otherwise: special "12.5"
 * returns formattedSpecial, and special "0" returns price.
 */
fun getSpecialPriceText(special: String?, formattedSpecial: String?, price: String?): String? = if (hasSpecialPrice(special)) formattedSpecial else price
