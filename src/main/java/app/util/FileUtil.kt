/*
 * Copies, deletes and opens files on local storage. copyFile and the two delete helpers report
 * success as a Boolean rather than throwing, and deletePath only checks the string before handing
 * off to deleteFile. openFile passes a file to another app: it wraps the file in a FileProvider
 * content URI, picks a MIME type from the first text found in the path, and starts an intent,
 * swallowing any launch failure.
 */
package app.util

import app.util.StringChecks.containsText
import strings.StringDecoder
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic

object FileUtil {
    /**
     * 将src文件复制为dest文件
     *
     * @param src       原始文件
     * @param dest      目标文件
     * @param overWrite 是否覆盖
     * @return 成功返回true, 失败返回false
     */
    @JvmStatic
    fun copyFile(src: File, dest: File, overWrite: Boolean): Boolean {
        try {
            // Rejects a missing, unreadable or directory source before touching dest.
            if (!src.exists() || !src.canRead() || !src.isFile) {
                return false
            }
            // Creates missing parent directories; a dest with no parent makes the !! throw, which
            // the catch below turns into false.
            if (!dest.parentFile!!.exists()) {
                dest.parentFile!!.mkdirs()
            }
            // An existing dest is left alone and reported as failure unless overWrite is set, in
            // which case it is deleted before copying.
            if (dest.exists() && !overWrite) return false
            if (dest.exists() && overWrite) {
                dest.delete()
            }
            val inputStream = FileInputStream(src)
            val outputStream = FileOutputStream(dest)
            // Copies in 1024-byte chunks until read returns -1 at end of stream; a 2500-byte file
            // is written as 1024, 1024 and 452 bytes.
            val bt = ByteArray(1024)
            var len: Int
            while ((inputStream.read(bt).also { len = it }) > 0) {
                outputStream.write(bt, 0, len)
            }
            outputStream.close()
            inputStream.close()
            return true
        } catch (e: Exception) {
            // 发生异常
        }
        // Reached only when the try threw; any IO or other exception becomes false.
        return false
    }

    /**
     * 从文件系统删除文件
     *
     * @param file 要删除的文件
     * @return 是否删除成功
     */
    fun deleteFile(file: File?): Boolean {
        // A file that does not exist already counts as deleted and returns true; null and
        // directories return false, and otherwise the result of delete is returned.
        return null != file && (!file.exists() || file.isFile && file.delete())
    }

    /**
     * 从文件系统删除文件
     *
     * @param path 要删除的文件路径
     * @return 是否删除成功
     */
    fun deletePath(path: String?): Boolean {
        // Null, empty or whitespace-only paths return false without any file-system access.
        return if (null == path || path.isBlank()) {
            false
        } else deleteFile(File(path))
    }

    /**
     * 打开文件
     *
     * @param file 要打开的文件
     */
    fun openFile(context: Context, file: File) {
        // The authority must match a FileProvider declared for this package, and getUriForFile
        // throws if the file lies outside its configured paths.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(StringDecoder.decode("", ""))
        // Lets the receiving app read the content URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The first branch whose text occurs anywhere in the full path wins, matched
        // case-sensitively, so branch order decides the MIME type when several match.
        when {
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            file.toString().containsText(StringDecoder.decode("", ""), false) -> {
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
            else -> {
                // Fallback type for paths matching none of the texts above.
                intent.setDataAndType(uri, StringDecoder.decode("", ""))
            }
        }
        // Needed because context may be a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A launch failure, such as no app handling the intent, is swallowed, so callers get no
        // signal.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
