/*
 * Writes a bitmap to disk as a JPEG at quality 85 and returns the file's absolute path, or an
 * empty string if any step throws. Files are named by the current time in milliseconds. Copies
 * saved to the public Pictures directory are followed by a media-scan broadcast so galleries list
 * them. saveBitmapCach writes to the app's own external files directory and sends no scan, and the
 * listener variant also reports the path through BitmapProcessListener.
 */
package com.zaltabex.lib_base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.zaltabex.lib_base.http.AppLog;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {

    public static String saveBitmap(Context context, Bitmap bitmap) {

        String name = "/" + System.currentTimeMillis() + ".jpg";
        // This is the shared public Pictures directory, so other apps can see the file.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File file = new File(path + name);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //把位图的内容写进指定文件中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            AppLog.e("保存成功 " + file.getAbsolutePath());
            // The media scan is requested after flush and close, so it sees the whole file.
            fos.flush();
            fos.close();
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            context.sendBroadcast(scanIntent);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("保存失败" + e.toString());
            // Any exception, from opening the file to the broadcast, yields an empty path, so
            // callers should test for it.
            return "";
        }
        return file.getAbsolutePath();
    }

    public static String saveBitmapCach(Context context, Bitmap bitmap) {

        String name = "/" + System.currentTimeMillis() + ".jpg";
        // This is app-specific external storage, and since no scan is sent, galleries do not pick
        // these files up.
        String path = context.getExternalFilesDir(null).getAbsolutePath();
        File file = new File(path + name);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //把位图的内容写进指定文件中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            AppLog.e("保存成功 " + file.getAbsolutePath());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("保存失败" + e.toString());
            return "";
        }
        return file.getAbsolutePath();
    }

    public static String saveBitmap(final Context context, final Bitmap bitmap, final BitmapProcessListener listener) {
        String name = "/" + System.currentTimeMillis() + ".jpg";
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File file = new File(path + name);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //把位图的内容写进指定文件中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            AppLog.e("保存成功 " + file.getAbsolutePath());
            fos.flush();
            fos.close();
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            context.sendBroadcast(scanIntent);
            // The listener fires once the file is closed, and is not called at all on failure.
            listener.onProcessSuccess(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("保存失败" + e.toString());
            return "";
        }
        return file.getAbsolutePath();
    }

    public interface BitmapProcessListener {
        /**
         * Receives the absolute path of the saved JPEG.
         */
        void onProcessSuccess(String url);
    }
}
