/*
 * Loads, shrinks and saves bitmaps for the app. GetBitmap fetches remote images by URL and caches
 * them as PNG files in a folder under the app's files directory. The cache key is the URL-encoded
 * address, so later calls find the file through Exist and decode it from disk. Resource images are
 * decoded with fixed configs and can be scaled to the screen width by getBitmap, while comp feeds
 * a sample-size decode into compressToLimit's stepped JPEG re-encoding. Gallery saves pick a
 * MediaStore insert or a direct file write plus media scan by SDK level, and the minFreeSpaceMb
 * threshold gates the private-folder writes.
 */
package com.normevio.common.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.normevio.common.Common;
import com.normevio.common.glidebitmappool.GlideBitmapFactory;
import com.normevio.common.taskscheduler.TaskScheduler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;

public class BitmapUtil {

    /**
     * Compared against a megabyte count that getAvailableSpaceMb truncates, so 1,048,575 free
     * bytes reports 0 and blocks the save.
     */
    private static int minFreeSpaceMb = 1; // 最少需要 1MB 剩余空间
    private static int bytesPerMb = 1024 * 1024;


    /**
     * Callers pass the URL-encoded name that saveBmpToSd wrote, not the raw URL. The result is
     * whether that cache file is present.
     */
    public static boolean Exist(String path) {
        File file = new File(Common.getApplication().getFilesDir().getPath() + "/dennis/" + path);
        return file.exists();
    }

    /**
     * Reads the disk cache first when external storage is mounted; otherwise it downloads and
     * decodes the URL in path, then caches it through saveBmpToSd at the given quality. Any
     * failure, such as a malformed URL or a network error, is logged and gives null.
     */
    public static Bitmap GetBitmap(String path, int quality) {
        if (path == null)
            return null;

        Bitmap mBitmap = null;
        InputStream is = null;
        // URL encoding flattens the address into one file name, e.g. a/b.png becomes a%2Fb.png, so
        // slashes cannot create subfolders. The same name is used for both lookup and save.
        String name = URLEncoder.encode(path);
        String status = Environment.getExternalStorageState();
        String filePath = Common.getApplication().getFilesDir().getPath();
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            if (Exist(name)) {
                // A cached file that fails to decode gives null here, with no fallback to the
                // network.
                mBitmap = BitmapFactory.decodeFile(Common.getApplication().getFilesDir().getPath() + "/dennis/" + "/" + name);
                return mBitmap;
            }
            else {
                try {
                    URL url2 = new URL(path);
                    is = url2.openStream();
                    mBitmap = BitmapFactory.decodeStream(is);
                    if (null != mBitmap)
                        saveBmpToSd(mBitmap, name, quality);
                    is.close();
                    return mBitmap;
                }
                catch (Exception ex) {
                    Logger.d(ex.toString());
                    return null;
                }
            }
        }
        else {
            // When storage is not mounted the cache is never read, but saveBmpToSd is still called
            // and returns early through its own checks.
            try {
                URL url2 = new URL(path);
                is = url2.openStream();
                mBitmap = BitmapFactory.decodeStream(is);
                if (null != mBitmap)
                    saveBmpToSd(mBitmap, name, quality);
                is.close();
                return mBitmap;
            }
            catch (Exception ex) {
                Logger.d(ex.toString());
                return null;
            }
        }
    }


    /**
     * Decodes a raw resource in RGB_565, which uses two bytes per pixel instead of four and drops
     * any alpha channel. The stream is closed in finally whether or not decoding succeeds.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static Bitmap ReadBitmapById(Context context, int resId) {
        //获取资源图片
        Resources resources = context.getResources();
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = resources.openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Logger.d(e.toString());
            }
        }
    }

    /**
     * Same decode but in ARGB_8888 to keep transparency. The result is then handed to getBitmap so
     * its width matches screenWidth.
     */
    @TargetApi(19)
    public static Bitmap ReadBitmapById(Context context, int resId, int screenWidth, int screenHeight) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opt.inInputShareable = true;
        opt.inPurgeable = true;
        InputStream is = context.getResources().openRawResource(resId);
        Bitmap decoded;
        try {
            decoded = BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Logger.d(e.toString());
            }
        }
        return getBitmap(decoded, screenWidth, screenHeight);
    }


    /**
     * Re-encodes image as JPEG, then decodes it back at a sample size that fits the longer side to
     * w or h. The result goes through compressToLimit, so the returned bitmap comes from roughly
     * 100 KB of JPEG at most.
     */
    public static Bitmap comp(Bitmap image, int w, int h) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // 如果压缩后的图片大小仍然大于 1024kb (1MB)
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset(); // 清空里面的数据，准备重新写入
            // 再次压缩，质量设为 50%
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }

        // 将压缩后的数据流转为输入流，先只读取边界
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The bounds-only decode fills outWidth and outHeight without allocating pixels. It
        // consumes isBm, which is why a fresh stream is built before the real decode.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(isBm, null, newOpts);

        int outWidth = newOpts.outWidth;
        int outHeight = newOpts.outHeight;

        // 计算 inSampleSize：宽大且宽超标按宽缩放，高大且高超标按高缩放
        float hh = h;
        float ww = w;
        int be = 1;
        // Example: 2000x1000 with w=480 gives be=(int)(2000/480)=4. A square image fails both
        // strict comparisons, so it keeps be=1 at any size.
        if (outWidth > outHeight && outWidth > ww) {
            be = (int) (outWidth / ww);
        } else if (outWidth < outHeight && outHeight > hh) {
            be = (int) (outHeight / hh);
        }
        if (be <= 0) be = 1; // 兜底防护
        newOpts.inSampleSize = be;

        // 真正开始加载 Bitmap
        newOpts.inJustDecodeBounds = false;
        isBm = new ByteArrayInputStream(baos.toByteArray());
        return compressToLimit(BitmapFactory.decodeStream(isBm, null, newOpts));
    }

    /**
     * 通过循环压缩，直到最终生成的字节数少于 100KB
     */
    private static Bitmap compressToLimit(Bitmap bitmap) {
        // Quality steps through 100, 90, ..., 10, 0, so there are at most ten re-encodes. At
        // quality 0 the loop ends even if the data is still large, and the bitmap decoded from
        // those bytes is returned.
        int quality = 100;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The loop test divides by 1024 with integer math, so anything up to 103,423 bytes counts
        // as 100 KB and stops the loop.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // 如果当前质量下，数据仍然大于 100KB，则进入循环
        while (baos.toByteArray().length / 1024 > 100 && quality > 0) {
            // 阶梯式降低压缩质量（每次减 10%）
            quality -= 10;
            // 清除缓存，准备重新压缩
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        // 将最终的图片 byte[] 解码为 Bitmap 作为返回值
        return BitmapFactory.decodeStream(isBm, null, null);
    }


    /**
     * Free space on the external storage directory is available blocks times block size. The
     * values go to double first, so the product cannot overflow int: 1,000,000 blocks of 4096
     * bytes is 4,096,000,000 bytes, which truncates to 3906 MB.
     */
    private static int getAvailableSpaceMb() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return (int) (((double) stat.getAvailableBlocks() * stat.getBlockSize()) / bytesPerMb);
    }

    /**
     * Deletes files and recurses into subfolders before removing dir itself, because File.delete
     * removes a folder only once it is empty. Individual delete failures are ignored.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) // 检查文件夹是否存在以及是否是文件夹
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile()) // 判断是否是文件
                file.delete(); // 删除文件
            else if (file.isDirectory()) // 否则如果它是文件夹
                deleteDirWihtFile(file); // 递归调用删除文件夹中的内容
        }
        dir.delete(); // 最后删除该文件夹
    }

    /**
     * Clears the Shot folder that the four-argument saveLiveBmpToSd writes to by default. The
     * deletion is handed to TaskScheduler as a Runnable rather than run inline.
     */
    public static void deleteLiveSd() {
        TaskScheduler.getInstance();
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                String filePath = Common.getApplication().getFilesDir().getAbsolutePath() + "/ebrun/Shot/";
                deleteDirWihtFile(new File(filePath));
            }
        });
    }

    /**
     * 保存文件到 Pictures 公共目录，并支持媒体库扫描以显示于系统相册
     *
     * @param context     上下文
     * @param bmp         图片对象
     * @param fileName    文件名称（不含后缀）
     * @return            是否保存成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp, String fileName) {
        // Android 10 (Q) 及以上版本优先使用 MediaStore 适配分区存储规范
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the permission check below is skipped and the image goes through
            // MediaStore.
            return saveImageViaMediaStore(context, bmp, fileName);
        }

        // Android 10 以下的版本，检测存储权限
        if (!hasStoragePermission(context)) {
            // The user sees a toast and the caller gets false. No permission request is made here.
            showToast(context, "需要存储权限");
            return false; // 无权限，直接返回
        }

        // 已经拥有权限，执行传统的 File 操作逻辑
        return saveImageToPictures(context, bmp, fileName);
    }

    /**
     * 适配 Android 10+ 的图片保存方式
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private static boolean saveImageViaMediaStore(Context context, Bitmap bmp, String fileName) {
        // The row is inserted first to get a content URI, then the image bytes are streamed into
        // it. A null URI or a null stream falls through to return false.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // 自动存入到系统的 Pictures 目录下面
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        OutputStream out = null;
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                out = context.getContentResolver().openOutputStream(uri);
                if (out != null) {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    // Returning here still runs finally, so the stream is closed after the JPEG is
                    // written.
                    return true;
                }
            }
        } catch (IOException e) {
            showToast(context, "保存失败: " + e.getMessage());
        } catch (Throwable e) {
            // Any non-IO throwable returns false without a toast.
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 适配 Android 10 以下的图片保存方式
     */
    @TargetApi(19)
    private static boolean saveImageToPictures(Context context, Bitmap bmp, String fileName) {
        // Writes straight into the shared Pictures folder and creates it if needed. An existing
        // file with the same name is overwritten, because FileOutputStream truncates it.
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        if (!appDir.exists()) {
            boolean flag = appDir.mkdirs();
            if (!flag) {
                showToast(context, "创建目录失败");
                return false;
            }
        }

        File file = new File(appDir, fileName + ".jpg");

        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The scan registers the file with the media library so the gallery lists it.
            scanMediaFile(context, file.getAbsolutePath());
            return true;
        } catch (IOException e) {
            showToast(context, "保存失败: " + e.getMessage());
            return false;
        }
    }

    /**
     * 检查是否拥有写入外部存储的权限
     */
    @TargetApi(19)
    private static boolean hasStoragePermission(Context context) {
        // 使用 ContextCompat 消除版本警告并保证最高兼容性
        int permissionStatus = ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionStatus == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 触发媒体库实时扫描，让图片立即显示在相册中 (API 19+)
     */
    @TargetApi(19)
    private static void scanMediaFile(Context context, String path) {
        // The scan reports to onMediaScanned, which has an empty body, so callers get no signal
        // when scanning finishes.
        MediaScannerConnection.scanFile(
                context,
                new String[]{path},
                new String[]{"image/jpeg"},
                (scannedPath, uri) -> onMediaScanned(scannedPath, uri)
        );
    }

    /**
     * 媒体文件扫描完成回调处理
     */
    private static void onMediaScanned(String path, Uri uri) {
    }

    /**
     * 显示提示信息
     */
    private static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }



    public static Bitmap readBitmapByIdComp(Context context, int resId) {
        //获取资源图片
        Resources resources = context.getResources();
        // Requests the resource sized to the screen width and the screen height minus the status
        // bar. For example, 1080x2340 with a 63-pixel bar requests 1080x2277.
        Bitmap bitmap =GlideBitmapFactory.decodeResource(resources, resId, DeviceUtils.getDisplayMetrics(context).widthPixels, DeviceUtils.getDisplayMetrics(context).heightPixels - AndroidUtil.getStatusBarHeight(context));
        return bitmap;
    }

    /**
     * Caches bm under picName in the private image folder as PNG; quality is passed on, but PNG
     * encoding ignores it. Low space or unmounted storage returns silently, and write errors are
     * only logged, so callers cannot tell whether the file was written.
     */
    public static void saveBmpToSd(Bitmap bm, String picName, int quality) {
        if (minFreeSpaceMb > getAvailableSpaceMb())
            return;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            return;
        String filePth = Common.getApplication().getFilesDir().getPath() + "/dennis";
        File mkpath = new File(filePth);
        if (!mkpath.exists())
            mkpath.mkdirs();
        File nf = new File(filePth + "/" + picName);
        try {
            // createNewFile does nothing when the file already exists; the stream below then
            // overwrites it.
            nf.createNewFile();
            FileOutputStream out = new FileOutputStream(nf);
            bm.compress(Bitmap.CompressFormat.PNG, quality, out);
            out.flush();
            out.close();
        }
        catch (FileNotFoundException fex) {
            Logger.d(fex.toString());
        }
        catch (IOException ioex) {
            Logger.d(ioex.toString());
        }
    }

    public static void saveLiveBmpToSd(final Context context, final Bitmap bm, final String picName, final int quality) {
        // Saves into the default Shot folder and drops the returned path, so this caller cannot
        // see failures.
        saveLiveBmpToSd(context, bm, picName, Common.getApplication().getFilesDir().getAbsolutePath() + "/ebrun/Shot/", quality);
    }

    /**
     * Returns the absolute path of the written PNG, or an empty string when free space is under
     * minFreeSpaceMb or the write fails. Unlike saveBmpToSd, it does not check the mounted state.
     * If mkdirs fails, opening the stream throws FileNotFoundException, which is an IOException,
     * so that case also gives an empty string.
     */
    public static String saveLiveBmpToSd(final Context context, final Bitmap bm, final String picName, final String dir, final int quality) {
        // 检查剩余空间是否足够
        if (minFreeSpaceMb > getAvailableSpaceMb())
            return "";

        // 保存到指定目录
        File mkpath = new File(dir);
        if (!mkpath.exists())
            mkpath.mkdirs();
        File nf = new File(mkpath, picName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(nf);
            // PNG, as the callers' ".png" names say; it is lossless, so quality has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, quality, out);
            out.flush();
        } catch (IOException e) {
            Logger.d(e.toString());
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.d(e.toString());
                }
            }
        }

        return nf.getAbsolutePath();
    }

    /**
     * Scales both axes by screenWidth divided by the bitmap width, so the aspect ratio is kept. A
     * 1080x1920 bitmap with screenWidth 720 uses scale 0.667 and becomes 720x1280. The filter flag
     * smooths the resampling.
     */
    public static Bitmap getBitmap(Bitmap bm, int screenWidth, int screenHeight) {
        // 按屏幕宽度等比例缩放
        int width = bm.getWidth();
        int height = bm.getHeight();
        Logger.d("图片宽度" + width + ",screenWidth=" + screenWidth);

        Matrix matrix = new Matrix();
        // The float cast must come before the division, because integer division of 720 by 1080
        // would give a scale of 0.
        float scale = (float) screenWidth / width;
        // 设置缩放矩阵
        matrix.postScale(scale, scale);
        // 创建缩放后的新图
        Bitmap scaledSrc = Bitmap.createBitmap(
                bm, 0, 0, width, height,
                matrix, true);
        return scaledSrc;
    }
}
