package lorvilia.opencart.mobikul.marketplace.picker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream

/**
 * Keeps the id of the product being edited ("" while adding) and turns picked or captured images
 * into local files the upload can send.
 */
object ImagePathResolver {

    private const val prefName = "addProduct"
    private const val productIdKey = "productId"

    val instance: ImagePathResolver
        get() = this

    fun saveProductId(context: Context, productId: String) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(productIdKey, productId).apply()
    }

    fun getSavedProductId(context: Context): String {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(productIdKey, "") ?: ""
    }

    fun hasStoragePermissions(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A file path for the picked image: the path of a file URI, else the content copied into the
     * cache folder under its last path segment.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val name = (uri.lastPathSegment ?: "image").substringAfterLast('/')
        val file = File(context.cacheDir, if (name.contains('.')) name else "$name.jpg")
        input.use { i -> FileOutputStream(file).use { i.copyTo(it) } }
        return file.absolutePath
    }

    /**
     * Saves the camera's thumbnail as a JPEG in the cache folder.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap): Uri {
        val file = File(context.cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    fun getDataFromUri(context: Context, uri: Uri): String {
        return getPath(context, uri) ?: ""
    }
}
