/*
 * Static file helpers for an Android app: copying assets, streams and files, deleting files and
 * directory trees, measuring directory size, resolving names and paths from content URIs, a
 * reading-record text file under the app's files directory, and a Properties key/value store kept
 * in a "web.dat" file in the cache directory. getDiskCacheDir builds the store's path, loadConfig
 * reads it, saveConfig appends to it and delete(String) rewrites it, while
 * saveFromWebViewNotification and getFromWebViewNotification sit on top of these. getFileSize and
 * calculateDirSize share the static totalSize counter, which getFileSize resets before each walk.
 * getTempFile chains getFileNameFromUri, splitExtension, renameFile and copyStreamInt to turn a
 * content URI into a local file.
 */
package com.normevio.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.normevio.common.Common;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class FileUtils {
    static final String TAG = "CompressHelper";
    private static final String UTF8_CHARSET_NAME = "UTF-8";
    /**
     * 文件扩展名分隔符：.
     */
    public static final String FILE_EXTENSION_SEPARATOR = ".";
    public static final int READ_ARTICLE_COUNT = 300;
    /**
     * Buffer length in bytes for copyStreamLong, 4096.
     */
    private static final int BUFFER_SIZE = 0x1000; // 4K
    /**
     * Used both as the end-of-stream value that InputStream.read returns and as the overflow
     * result of copyStreamInt.
     */
    private static final int INVALID_VALUE = -1;

    /**
     * 复制文件或目录（目录时按 assets 列表递归复制）
     *
     * @param context
     * @param assetDir 源路径
     * @param dir      目标路径
     */
    public static void CopyAssets(Context context, String assetDir, String dir) {
        // Each recursive call has its own try block, so an exception while copying one asset is
        // logged and stops only that branch, and sibling entries in the parent's loop are still
        // copied.
        try {
            // An asset path with nothing listed under it is a file, copied through the assets
            // manager like the listing below.
            if (context.getAssets().list(assetDir).length == 0) {
                InputStream is = context.getAssets().open(assetDir);
                try {
                    // Overwrites any existing target file. The parent directory must already
                    // exist; for nested entries it was created by mkdirs in the caller's pass.
                    FileOutputStream fos = new FileOutputStream(new File(dir));
                    try {
                        byte[] buffer = new byte[1024];
                        int byteCount;
                        while ((byteCount = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, byteCount);
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
                return;
            }
            String[] fileNames = context.getAssets().list(assetDir);
            if (fileNames.length > 0) {
                // Creates the target directory before recursing so the FileOutputStream of each
                // child has a parent to write into.
                new File(dir).mkdirs();
                for (String fileName : fileNames) {
                    // Paths are joined with "/", so assetDir "fonts" with entry "a.ttf" copies
                    // "fonts/a.ttf" to dir + "/a.ttf".
                    CopyAssets(context, assetDir + "/" + fileName, dir + "/" + fileName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("XYY", e);
        }
    }

    /**
     * Copies the whole stream first and only then checks the count, so more than Integer.MAX_VALUE
     * bytes are still fully written but reported as -1.
     */
    static int copyStreamInt(InputStream input, OutputStream output)
            throws IOException {
        long count = copyStreamLong(input, output);
        if (count > Integer.MAX_VALUE) {
            return INVALID_VALUE;
        }
        return (int) count;
    }

    static long copyStreamLong(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        return copyStreamWithBuffer(input, output, buffer);
    }

    /**
     * Reads until read returns -1 and sums the byte counts in a long; neither stream is closed
     * here, which is left to the caller.
     */
    static long copyStreamWithBuffer(InputStream input, OutputStream output, byte[] buf)
            throws IOException {
        long count = 0L;
        int n;
        while (INVALID_VALUE != (n = input.read(buf))) {
            output.write(buf, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Returns the elapsed copy time in milliseconds, not a byte count. Any exception yields 0,
     * which is also what a copy that finished within the same millisecond returns.
     */
    public static long copyFile(File srcFile, File destFile) {
        Date d1 = new Date();
        try {
            FileInputStream fic = new FileInputStream(srcFile);
            try {
                FileOutputStream fout = new FileOutputStream(destFile);
                try {
                    // A 2 MB buffer is allocated on every call.
                    byte[] b = new byte[1024 * 1024 * 2];//这里可以自己定义缓冲的大小。
                    int len = 0;
                    while ((len = fic.read(b)) != -1) {
                        fout.write(b, 0, len);
                    }
                    fout.flush();
                } finally {
                    fout.close();
                }
            } finally {
                fic.close();
            }
            Date d2 = new Date();
            return d2.getTime() - d1.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Takes the content provider's display name for "content" URIs, otherwise the URI path, and
     * keeps only the part after the last separator.
     */
    static String getFileNameFromUri(Context context, Uri uri) {
        String fileName = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // If the DISPLAY_NAME column is absent, getColumnIndex gives -1 and getString
                    // throws; the catch below swallows that, fileName stays null and the path
                    // fallback is used.
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        if (fileName == null) {
            fileName = uri.getPath();
        }
        // For example, a path "/storage/x/photo.jpg" becomes "photo.jpg".
        int cut = fileName.lastIndexOf(File.separator);
        if (cut != -1) {
            fileName = fileName.substring(cut + 1);
        }
        // "." becomes "_" and ".." becomes "__", so the result never names the current or parent
        // directory when joined to a folder.
        if (".".equals(fileName) || "..".equals(fileName)) {
            fileName = fileName.replace('.', '_');
        }
        return fileName;
    }

    /**
     * 删除某个指定文件
     *
     * @param path
     * @param filter 为null时不过滤使用
     */
    public static void delete(String path, FilenameFilter filter) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        // A plain file is deleted here and then the isDirectory check below returns, so the
        // listing only runs for directories.
        if (file.isFile()) {
            file.delete();
        }

        // check if the path is a directory
        if (!file.isDirectory()) {
            return;
        }

        File[] files;
        if (filter != null) {
            files = file.listFiles(filter);
        } else {
            files = file.listFiles();
        }
        // listFiles returns null when the directory cannot be read.
        if (files == null) {
            return;
        }

        // Only regular files directly inside the directory that pass the filter are deleted;
        // subdirectories and the directory itself are left in place.
        for (File sonFile : files) {
            if (sonFile.isFile()) {
                sonFile.delete();
            }
        }
    }

    /*
     * 删除指定文件夹和下面的文件夹及文件
     */
    public static void deleteAll(File file) {
        if (file != null && file.exists()) {
            // Children are removed depth-first before their parent because File.delete only
            // removes a directory once it is empty.
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                for (File child : children) {
                    deleteAll(child);
                }
            }
            file.delete();
        }
    }


    /**
     * 清除webview下得清除功能
     *
     * @param mFile
     * @param isExceptWebView
     */
    public static void deleteDirWihtFile(File mFile, boolean isExceptWebView) {
        if (null == mFile) {
            return;
        }
        if (mFile != null) {
            if (mFile.exists()) {
                if (mFile.isDirectory()) {
                    // An unreadable or empty directory ends the walk with nothing deleted.
                    if (mFile.listFiles() == null) {
                        return;
                    }
                    if (mFile.listFiles().length == 0) {
                        return;
                    }
                    File[] files = mFile.listFiles();
                    for (File file : files) {

                        // Files are deleted at every level reached; directories are only recursed
                        // into, never removed.
                        if (file.isFile()) {
                            Logger.d("xyy", "file.delete() ------>>" + file.getName());
                            file.delete();
                        } else if (file.isDirectory()) {
                            if (isExceptWebView) {
                                deleteDirWihtFile(file, isExceptWebView);
                            } else {
                                // With isExceptWebView false, subdirectories named "skin" or
                                // "normevio_cache" are kept with all their contents. With it true,
                                // every subdirectory is walked. In both cases only files are
                                // deleted and the directories themselves stay.
                                if (!TextUtils.equals("skin", file.getName()) && !TextUtils.equals("normevio_cache", file.getName())) {
                                    Logger.d("xyy", "file.getName() ------>>" + file.getName());
                                    deleteDirWihtFile(file, isExceptWebView);
                                }
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * 删除阅读记录
     *
     * @param context
     * @return
     */
    @SuppressWarnings("null")
    public static boolean deleteRead(Context context) {
        Context pContext;
        // A null context falls back to Common.getApplication(); the same fallback is repeated in
        // most public methods here.
        if (context == null) {
            pContext = Common.getApplication();
        } else {
            pContext = context.getApplicationContext();
        }
        String filePath = pContext.getFilesDir().getAbsolutePath();
        File filePathFile = new File(filePath + "/ebrun_record");
        if (filePathFile.exists()) {
            File sFile = new File(filePathFile, "record_.txt");
            if (sFile.exists() && sFile.isFile()) {
                // True only when files/ebrun_record/record_.txt existed as a file and File.delete
                // succeeded; a missing directory or file gives false.
                return sFile.delete();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Running byte total shared by getFileSize and calculateDirSize; getFileSize sets it to 0
     * before each walk and returns it afterwards.
     */
    static long totalSize = 0;

    /**
     * 累计文件夹大小（跳过 skin 和 normevio_cache 目录）
     *
     * @param mFile
     */
    private static synchronized void calculateDirSize(File mFile) {
        if (mFile != null) {
            if (mFile.exists()) {
                if (mFile.isDirectory()) {
                    try {
                        if (mFile.listFiles() == null) {
                            return;
                        }
                        if (mFile.listFiles().length == 0) {
                            return;
                        }

                        File[] files = mFile.listFiles();
                        for (File file : files) {
                            if (file.isFile()) {
                                Logger.d("xyy", "file.isFile() ------>>" + file.getName());
                                // Only regular file lengths are summed; directory entries
                                // themselves add nothing.
                                totalSize = totalSize + file.length();
                            } else if (file.isDirectory()) {
                                // Subdirectories named "skin" or "normevio_cache" are left out of
                                // the total at every depth, matching what deleteDirWihtFile keeps
                                // when isExceptWebView is false.
                                if (!TextUtils.equals("skin", file.getName()) && !TextUtils.equals("normevio_cache", file.getName())) {
                                    Logger.d("xyy", "file.getName() ------>>" + file.getName());
                                    calculateDirSize(file);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Reads the "_data" column of the first row. With no cursor it returns the URI path; with no
     * row or no such column it returns null.
     */
    static String getFilePathFromUri(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        String path = null;
        try {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                if (index != -1) {
                    path = cursor.getString(index);
                }
            }
        } finally {
            cursor.close();
        }
        return path;
    }

    /**
     * Splits at the last "." and keeps the dot in the extension: "photo.tar.gz" gives
     * ["photo.tar", ".gz"] and "README" gives ["README", ""].
     */
    static String[] splitExtension(String fileName) {
        String name, extension;
        int k = fileName.lastIndexOf(FILE_EXTENSION_SEPARATOR);
        if (k != -1) {
            name = fileName.substring(0, k);
            extension = fileName.substring(k);
        } else {
            name = fileName;
            extension = "";
        }
        return new String[]{name, extension};
    }

    public static String getContent(File file) {
        StringBuffer sb = new StringBuffer();
        InputStreamReader inputStreamReader = null;
        BufferedReader bReader = null;
        try {
            // The reader uses the platform default charset.
            inputStreamReader = new InputStreamReader(new FileInputStream(file));
            bReader = new BufferedReader(inputStreamReader);
            String str = "";
            while ((str = bReader.readLine()) != null) {
                // Lines are appended without their line breaks, so a file holding "a\nb" is
                // returned as "ab"; on an IOException the text read so far is returned.
                sb.append(str);
            }
        } catch (IOException e) {
            Logger.d("", e);
        } finally {
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (bReader != null) {
                    bReader.close();
                }
            } catch (IOException e) {
                Logger.d("", e);
            }
        }
        return sb.toString();
    }


    /**
     * Returns a file path, not a directory: the external cache directory when storage is mounted
     * or not removable, otherwise the internal cache, with "/web.dat" appended, such as
     * "<cache>/web.dat".
     */
    public static String getDiskCacheDir(Context context) {
        Context pContext;
        if (context == null) {
            pContext = Common.getApplication();
        } else {
            pContext = context.getApplicationContext();
        }

        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = pContext.getExternalCacheDir().getPath();
        } else {
            cachePath = pContext.getCacheDir().getPath();
        }
        return cachePath + "/web.dat";
    }

    /**
     * 根据文件路径获取文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public static File getFileByPath(final String filePath) {
        // A null or whitespace-only path gives null rather than a File.
        return isSpace(filePath) ? null : new File(filePath);
    }

    /**
     * 获取全路径中的不带拓展名的文件名
     *
     * @param filePath 文件路径
     * @return 文件名
     */
    public static String getFileNameWithoutExtension(final String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        // Traced cases: "/a/b.txt" gives "b"; "/a.b/c" has its dot before the last separator, so
        // it gives "c"; "a.txt" gives "a"; "a" gives "a".
        int dot = filePath.lastIndexOf(FILE_EXTENSION_SEPARATOR);
        int sep = filePath.lastIndexOf(File.separator);
        return sep == -1
                ? (dot == -1 ? filePath : filePath.substring(0, dot))
                : (dot == -1
                ? filePath.substring(sep + 1)
                : (sep < dot ? filePath.substring(sep + 1, dot) : filePath.substring(sep + 1)));
    }

    /**
     * 返回文件大小
     *
     * @param mFile
     * @return
     */
    public static long getFileSize(File mFile) {
        // Reset first so a previous call's total never leaks into this one.
        totalSize = 0;
        // Null, missing, non-directory, unreadable or empty inputs all return 0 without walking.
        if (null == mFile || !mFile.exists() || !mFile.isDirectory()) {
            return totalSize;
        } else {
            if (mFile.listFiles() == null) {
                return totalSize;
            }
            if (mFile.listFiles().length == 0) {
                return totalSize;
            }
            calculateDirSize(mFile);
            return totalSize;
        }
    }

    //读取走导航栏的从根WebView上传递的数据

    public static String getFromWebViewNotification(Context mcontext, String key) {

        Context context;
        if (null == mcontext) {
            context = Common.getApplication();
        } else {
            context = mcontext.getApplicationContext();
        }

        // loadConfig creates an empty web.dat when none exists, so a missing store simply yields
        // null for any key.
        Properties mProperties = loadConfig(context, getDiskCacheDir(context));

        return mProperties.getProperty(key);
    }


    public static void getOkioTest() {
        String filePath = Common.getApplication().getFilesDir().getAbsolutePath();
        File filePathFile = new File(filePath + "/ebrun/");
        if (!filePathFile.exists()) {
            filePathFile.mkdirs();
        }
        try {
            File sFile = new File(filePathFile, "test.txt");
            if (!sFile.exists()) {
                sFile.createNewFile();
            }
            // Okio.sink(File) opens the file without append, so each call replaces test.txt with
            // the same two lines; exceptions are silently dropped.
            Sink sink = Okio.sink(sFile);
            BufferedSink bufferedSink = Okio.buffer(sink);
            bufferedSink.writeString("this is some thing import \n", Charset.forName("utf-8"));
            bufferedSink.writeString("this is also some thing import \n", Charset.forName("utf-8"));
            bufferedSink.close();
        } catch (Exception e) {

        }

    }

    /**
     * 获取阅读记录
     *
     * @param context
     * @return
     */
    public static String getReadString(Context context) {
        // Unlike the other record methods, a non-null context is used as given rather than through
        // getApplicationContext.
        Context pContext = context == null ? Common.getApplication() : context;

        String recordStr = "";
        try {
            String filePath = pContext.getFilesDir().getAbsolutePath();
            File filePathFile = new File(filePath + "/ebrun_record");
            // The directory and an empty record file are created on first use, so the first call
            // returns "".
            if (!filePathFile.exists()) {
                filePathFile.mkdirs();
            }
            File sFile = new File(filePathFile, "record_.txt");
            if (!sFile.exists()) {
                sFile.createNewFile();
            }
            recordStr = getContent(sFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return recordStr;
    }


    public static File getTempFile(Context context, Uri uri) throws IOException {
        InputStream is = context.getContentResolver().openInputStream(uri);
        FileOutputStream fos = null;
        try {
            String originalName = getFileNameFromUri(context, uri);
            String[] names = splitExtension(originalName);
            // The temp file gets a generated name and is then renamed to the source name in the same
            // directory. The prefix is padded because createTempFile needs at least three characters.
            File file = File.createTempFile(names[0] + "___", names[1]);

            // renameFile deletes any existing file with the source name in the temp directory
            // before renaming onto it.
            file = renameFile(file, originalName);
            // The copy is removed when the JVM exits, so callers must use or move it while the
            // process is alive.
            file.deleteOnExit();
            fos = new FileOutputStream(file);
            // With a null stream from the resolver, the renamed file is returned empty.
            if (is != null) {
                // The byte count returned is not used; only the copy into fos matters here.
                copyStreamInt(is, fos);
            }
            return file;
        } finally {
            closeQuietly(is);
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * 判断路径对应的文件是否为文件夹
     *
     * @param dirPath 文件夹路径
     * @return
     */
    public static boolean isDir(final String dirPath) {
        return isDir(getFileByPath(dirPath));
    }

    /**
     * 判断文件是否存在，不为null且存在时返回true
     *
     * @param mFile 文件
     * @return {@code true}: 文件存在<br>{@code false}: 文件为null或不存在
     */
    public static boolean isEmpty(File mFile) {
        return mFile != null && mFile.exists();
    }

    /**
     * 判断FilePath对应的文件是否为文件
     *
     * @param filePath 文件路径
     * @return
     */
    public static boolean isFile(final String filePath) {
        return isFile(getFileByPath(filePath));
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public static boolean isFileExists(final String filePath) {
        return isFileExists(getFileByPath(filePath));
    }


    /**
     * 判断文件夹是否存在 ，存在且不为空时返回true
     *
     * @param file
     * @return true:存在且不为空<br>false:不存在或为空
     */
    public static boolean isFolderNotEmpty(File file) {
        boolean flag = false;
        if (file != null && file.exists()) {
            // A regular file lists as null, so it returns false just like a missing or empty
            // directory.
            File[] list = file.listFiles();
            if (list != null && list.length != 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 判断阅读记录
     *
     * @return
     */
    @SuppressWarnings("null")
    public static boolean isReaded(Context context, String linkUrl, String cateId) {
        Context pContext;
        if (context == null) {
            pContext = Common.getApplication();
        } else {
            pContext = context.getApplicationContext();
        }

        // The check is a plain substring search of the whole record text for cateId, so "12" also
        // matches a record containing "123".
        String record = cateId;
        boolean isHaved = false;
        String recordStr = "";
        try {
            String filePath = pContext.getFilesDir().getAbsolutePath();
            File filePathFile = new File(filePath + "/ebrun_record");
            // Creates the record directory and an empty file when absent, so a first call returns
            // false.
            if (!filePathFile.exists()) {
                filePathFile.mkdirs();
            }
            File sFile = new File(filePathFile, "record_.txt");
            if (!sFile.exists()) {
                sFile.createNewFile();
            }
            recordStr = getContent(sFile);

            isHaved = recordStr.contains(record);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isHaved;
    }

    /**
     * writeFile reports its outcome through this with the string "success" or "failure".
     */
    public interface CallBack {
        void onRequestComplete(Object result);
    }

    /**
     * 是否为空白
     *
     * @param s 字符串
     * @return {@code true}: null 或全空白字符串<br>{@code false}: 不为null且不全空白字符串
     */
    public static boolean isSpace(final String s) {
        // trim strips every character up to and including space, so tabs and newlines alone also
        // count as blank.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 通过输入流读取配置文件
     */
    public static Properties loadConfig(Context context, String cachePath) {

        if (null == context) {
            context = Common.getApplication();
        } else {
            context = context.getApplicationContext();
        }

        File fconfigfile = new File(cachePath);
        // Creating an empty file first means properties.load reads nothing rather than failing on
        // a missing file; a creation failure is ignored.
        if (!fconfigfile.exists()) {

            try {
                fconfigfile.createNewFile();

            } catch (Exception e) {
            }
        }

        Properties properties = new Properties();
        FileInputStream s = null;
        try {
            s = new FileInputStream(cachePath);
            // Any read error is printed and the Properties filled so far, possibly empty, is
            // returned.
            properties.load(s);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(s);
        }
        return properties;
    }

    /**
     * 重命名
     *
     * @param filePath 文件路径
     * @param newName  新名称
     * @return {@code true}: 重命名成功<br>{@code false}: 重命名失败
     */
    public static boolean rename(final String filePath, final String newName) {
        return rename(getFileByPath(filePath), newName);
    }

    /**
     * Rename file
     *
     * @param file    File to be renamed
     * @param newName New name, like "hello.txt"
     * @return The modified file. Maybe unchanged if failed to rename.
     */
    public static File renameFile(File file, String newName) {
        // The target is in the same directory as the source, so "/tmp/x___123.jpg" renamed to
        // "x.jpg" yields "/tmp/x.jpg".
        File newFile = new File(file.getParent(), newName);
        if (!newFile.equals(file)) {
            // An existing file with the new name is deleted first so renameTo can take its place.
            if (newFile.exists() && newFile.delete()) {
                Log.d("FileUtil", "Delete old " + newName + " file");
            }
            if (file.renameTo(newFile)) {
                Log.d("FileUtil", "Rename file to " + newName);
            }
        }

        // newFile is returned whether or not renameTo succeeded, so the caller receives the target
        // path even when the file was not moved.
        return newFile;
    }

    /**
     * 存储设置，需要最后保存的值
     */
    public static void saveConfig(Context context, String FileName, Properties properties) {
        if (null == context) {
            context = Common.getApplication();
        } else {
            context = context.getApplicationContext();
        }

        FileOutputStream s = null;
        try {
            // Opened in append mode, so each save adds a new block with its own comment and date
            // lines; Properties.load later reads all blocks and a later value for a key replaces
            // an earlier one.
            s = new FileOutputStream(FileName, true);
            properties.store(s, "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(s);
        }
    }

    /**
     * 保存走导航栏的从根WebView上传递的数据
     */

    public static void saveFromWebViewNotification(Context context, String HeadKey, String content) {
        Context pContext;
        if (null == context) {
            pContext = Common.getApplication();
        } else {
            pContext = context.getApplicationContext();
        }

        //从 properties 读
        Properties mLoad = loadConfig(pContext, getDiskCacheDir(pContext));
        String mString = mLoad.getProperty(HeadKey);
        // A key that already holds a non-empty value is never overwritten; only missing or empty
        // keys are written.
        if (!TextUtils.isEmpty(mString)) {
            return;
        }

        //保存到 properties 里面
        Properties mProperties = new Properties();
        // Only this single entry is appended to web.dat, leaving the earlier entries untouched.
        mProperties.put(HeadKey, content);
        saveConfig(pContext, getDiskCacheDir(pContext), mProperties);
    }

    /**
     * 判断SD卡是否正常挂载
     *
     * @return
     */
    public static boolean sdCardMounted() {
        String state = Environment.getExternalStorageState();
        // True only for MEDIA_MOUNTED, which means readable and writable storage.
        if (state.equals(Environment.MEDIA_MOUNTED)
                && !state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            return true;
        }
        return false;
    }

    public static void writeFile( @NonNull String str, String dir, String filePath, CallBack cb) {
        String pathName = dir + File.separator + filePath;

        // When storage is not mounted, nothing is written and the callback is never invoked.
        if (sdCardMounted()){
            Logger.d("writeFile ="+pathName);
        File file = new File(pathName);
        try {
            if (!file.exists()) {
                // createNewFile throws an IOException when the directory does not exist, which is
                // reported to cb as "failure".
                file.createNewFile();
            }
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                // The file is overwritten, not appended to, with the string's bytes in the
                // platform default charset.
                outStream.write(str.getBytes());
                outStream.flush();
            } finally {
                outStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            cb.onRequestComplete("failure");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            cb.onRequestComplete("failure");
            return;
        }
        cb.onRequestComplete("success");
    }
    }

    /**
     * 判断路径对应的文件是否为文件夹
     *
     * @param dir 文件
     */
    public static boolean isDir(File dir) {
        // Null-safe: a null dir fails isFileExists before isDirectory is reached.
        return isFileExists(dir) && dir.isDirectory();
    }

    /**
     * 判断路径对应的文件是否为文件
     *
     * @param file 文件
     * @return
     */
    public static boolean isFile(File file) {
        return isFileExists(file) && file.isFile();
    }

    /**
     * 根据文件判断判断文件是否存在
     *
     * @param file 文件
     * @return 文件是否存在
     */
    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 重命名
     *
     * @param file    文件
     * @param newName 新名称
     * @return {@code true}: 重命名成功<br>{@code false}: 重命名失败
     */
    public static boolean rename(File file, String newName) {
        // 文件为空返回false
        if (file == null)
            return false;
        // 文件不存在返回false
        if (!file.exists())
            return false;
        // 新文件名为空返回false
        if (isSpace(newName))
            return false;
        // 新文件名等于源文件名返回true
        if (newName.equals(file.getName()))
            return true;
        // Unlike renameFile, an existing target is left alone and the rename fails with false.
        File newFile = new File(file.getParent() + File.separator + newName);
        // 如果重命名的文件已存在返回false
        return !newFile.exists() && file.renameTo(newFile);
    }

    /*
     * 删除指定文件夹下所有文件
     */
    public static void deleteAll(final String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        deleteAll(new File(path));
    }

    /**
     * An IOException on close is printed and swallowed so cleanup never throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除Properties文件中的key
     *
     * @param string
     */
    public static void delete(String string) {
        Properties props = new Properties();
        // Always works on the shared web.dat store from getDiskCacheDir, whatever the calling
        // context.
        File outFile = new File(getDiskCacheDir(Common.getApplication()));
        FileInputStream iptStream = null;
        FileOutputStream oFile = null;
        try {// 读取原文件
            iptStream = new FileInputStream(outFile);
            props.load(iptStream);
            Map<String, String> map = new HashMap<String, String>();
            Set<Object> keySet = props.keySet(); // 获取property文件中所有的key
            // 设置新保存的文件属性
            if (keySet.size() == 0) {
                return;
            }
            for (Object key : keySet) {
                map.put((String) key, (String) props.get(key));
            }
            // Removing the key from both the map and props and then copying the remaining map
            // entries back leaves props holding every other key once.
            map.remove(string);// 删除key

            props.remove(string);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                props.setProperty(entry.getKey(), entry.getValue());
            }
            // 把新的key 和value 保存回原文件中
            oFile = new FileOutputStream(outFile);
            props.store(oFile, "删除配置文件中的key:" + string);
            // Closed here and again in finally through closeQuietly; closing a FileOutputStream
            // twice has no further effect. Any exception is swallowed and the file may be left
            // unchanged.
            oFile.close();
            iptStream.close();
        } catch (Exception e) {
        } finally {
            closeQuietly(oFile);
            closeQuietly(iptStream);
        }
    }
}
