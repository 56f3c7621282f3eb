/*
 * Copies a bundled songti.zip asset into a font directory under the app's external files dir and
 * extracts it there, so that songti.ttf exists on disk. installFont does nothing when the font
 * file already exists. Otherwise it streams the asset to a zip file, and unzip passes that file to
 * unzipFiltered, which walks each entry and hands it to extractEntry. Path helpers turn blank
 * strings into null, so extraction returns null instead of touching the filesystem.
 */
package com.hikvision.open.app.utils

import android.os.Environment
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class UnzipWorker {
    companion object {

        /**
         * Resolved once on first use, so a later change in storage state is not seen.
         */
        private val fontFilePath: String by lazy {
            getExternalRootPath() + "/font"
        }

        fun installFont() {
            val destFile = File(getFontDirPath() + "/songti.ttf")
            if (destFile.exists()) return
            // The directory must exist before the zip is written into it.
            createDirIfMissing(getFontDirPath())

            val zipFile = getFontDirPath() + "/songti.zip"
            try {
                AppContext.getContext().assets.open("songti.zip").use { inputStream ->
                    FileOutputStream(zipFile).use { fs ->
                        val buffer = ByteArray(1024)
                        var readLen: Int
                        while (inputStream.read(buffer).also { readLen = it } != -1) {
                            fs.write(buffer, 0, readLen)
                        }
                        fs.flush()
                        inputStream.close()
                        fs.close()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed copy skips extraction.
                return
            }
            // Runs outside the try, so a zip that cannot be opened throws to the caller; the zip
            // file stays in the font directory afterwards.
            unzip(zipFile, getFontDirPath())
        }

        private fun getFontDirPath(): String {
            return fontFilePath
        }

        fun isFontMissing(): Boolean {
            return !File(getFontDirPath() + "/songti.ttf").exists()
        }

        /**
         * Extracts [srcZipPathName] (filesystem) into [dstDirPathName]. Skips
         * any entry whose path starts with "../".
         *
         * @return file handles for every entry that was processed, or null
         * if [srcZipPathName] / [dstDirPathName] was blank.
         */
        fun unzip(srcZipPathName: String?, dstDirPathName: String?): List<File>? {
            return unzipFiltered(toFile(srcZipPathName), toFile(dstDirPathName), null)
        }

        fun unzipFiltered(zip: File?, dstDir: File?, entryPrefix: String?): List<File>? {
            if (zip == null || dstDir == null) return null
            val results: MutableList<File> = ArrayList()
            // Opened before the try, so only exceptions thrown after opening reach the close in
            // finally.
            val zipFile = ZipFile(zip)
            val entries = zipFile.entries()
            try {
                // A null or blank prefix extracts all entries; otherwise only names starting with
                // the prefix are extracted.
                if (isBlank(entryPrefix)) {
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        val name = entry.name
                        // Entries beginning with ../ are skipped, so they are not written above
                        // dstDir.
                        if (name.startsWith("../")) continue
                        // Extraction stops at the first entry that cannot be created.
                        if (!extractEntry(dstDir, results, zipFile, entry, name)) break
                    }
                } else {
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        val name = entry.name
                        if (name.startsWith("../")) continue
                        if (!name.startsWith(entryPrefix!!)) continue
                        if (!extractEntry(dstDir, results, zipFile, entry, name)) break
                    }
                }
            } finally {
                // Runs even when extraction throws; the exception still reaches the caller.
                zipFile.close()
            }
            return results
        }

        private fun extractEntry(
            dstDir: File,
            results: MutableList<File>,
            zipFile: ZipFile,
            entry: ZipEntry,
            name: String,
        ): Boolean {
            val dst = File(dstDir, name)
            // Added before creation, so an entry that fails still appears in the returned list.
            results.add(dst)
            if (entry.isDirectory) {
                return ensureDir(dst)
            }
            // Fails when a directory already sits at that path or the parent directory cannot be
            // made.
            if (!createFileIfMissing(dst)) return false
            BufferedInputStream(zipFile.getInputStream(entry)).use { bin ->
                BufferedOutputStream(FileOutputStream(dst)).use { bos ->
                    val chunk = ByteArray(8192)
                    var n: Int
                    while (bin.read(chunk).also { n = it } != -1) {
                        bos.write(chunk, 0, n)
                    }
                }
            }
            return true
        }

        private fun createFileIfMissing(file: File?): Boolean {
            if (file == null) return false
            // An existing path succeeds only if it is a regular file, which is then overwritten.
            if (file.exists()) return file.isFile
            val parent = file.parentFile
            if (!ensureDir(parent)) return false
            return try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        }

        private fun ensureDir(dir: File?): Boolean {
            if (dir == null) return false
            // mkdirs also creates any missing parents.
            return if (dir.exists()) dir.isDirectory else dir.mkdirs()
        }

        private fun createDirIfMissing(path: String?): Boolean {
            return ensureDir(toFile(path))
        }

        private fun toFile(path: String?): File? {
            // For example, a path of only spaces yields null.
            return if (path == null || isBlank(path)) null else File(path)
        }

        private fun isBlank(s: String?): Boolean {
            if (s == null) return true
            for (i in s.indices) {
                // Uses Character.isWhitespace, so tabs and newlines also count as blank.
                if (!Character.isWhitespace(s[i])) return false
            }
            return true
        }

        private fun getExternalRootPath(): String {
            // Only mounted external storage gives a root; otherwise the root is empty.
            return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                absolutePathOf(AppContext.getContext().getExternalFilesDir(null))
            } else {
                ""
            }
        }

        private fun absolutePathOf(file: File?): String {
            // getExternalFilesDir can return null, which also gives an empty path.
            return file?.absolutePath ?: ""
        }
    }
}
