package com.quavenia.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

public class AppUtils {
    public static String TAG="CopyUtil";
    public static android.graphics.Bitmap bitmap=null;
    public static android.graphics.Canvas canvas;
    public static Paint paint1 =new Paint();
    public static Paint paint2=new Paint();
    public static Paint paint3=new Paint();
    public static Paint paint4=new Paint();
    /**
     * Converts dp to pixels using the context's display density and truncates toward zero; at
     * density 2.0, 10 dp gives 20 px and 0.75 dp-equivalent fractions are dropped.
     */
    public static int dpToPx(int dp, Context ctx)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ctx.getResources().getDisplayMetrics());
    }
    /**
     * Needs at least five elements (year, month, day, hour, minute); fewer throws
     * IndexOutOfBoundsException. Seconds default to "00", so ["2020","1","5","9","3"] gives
     * "2020-1-5 9:3:00" with no zero padding.
     */
    public static String formatDateTime(List<String> list)
    {
        StringBuffer sBuffer=new StringBuffer();
        sBuffer.append(list.get(0));
        sBuffer.append("-");
        sBuffer.append(list.get(1));
        sBuffer.append("-");
        sBuffer.append(list.get(2));
        sBuffer.append(" ");
        sBuffer.append(list.get(3));
        sBuffer.append(":");
        sBuffer.append(list.get(4));
        sBuffer.append(":");
        if (list.size()>5)
        {
            sBuffer.append(list.get(5));
        }
        else
        {
            sBuffer.append("00");
        }
        return sBuffer.toString();
    }
    /**
     * Both arguments must parse as doubles, or NumberFormatException is thrown; null throws
     * NullPointerException. The result is rounded to two decimals, e.g. "10.5" minus "3.25" gives
     * "7.25".
     */
    public static String subtractPrice(String price,String amount)
    {
        double a=Double.parseDouble(price);
        double b=Double.parseDouble(amount);
        return formatTwoDecimals(a-b);
    }
    /**
     * Same parsing rules as subtractPrice; "1.005" plus "0" goes through double arithmetic before
     * rounding, so the last digit follows binary representation.
     */
    public static String addPrice(String price,String amount)
    {
        double a=Double.parseDouble(price);
        double b=Double.parseDouble(amount);
        return formatTwoDecimals(a+b);
    }
    /**
     * Returns part as a percentage of total, e.g. total "200", part "50" gives "25.00". A total
     * of zero yields a double infinity or NaN, which DecimalFormat prints as a symbol rather than
     * throwing.
     */
    public static String percentOf(String total,String part)
    {
        double totalValue= Double.parseDouble(total);
        double partValue=Double.parseDouble(part);
        double ratio=partValue/totalValue;
        return formatTwoDecimals(ratio*100);
    }
    /**
     * 判断指定pid的进程是否正在运行
     *
     * @param context
     * @param pid     pid
     * @return true表示该进程正在运行，false反之
     */
    public static boolean isProcessRunning(Context context, int pid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null)
        {
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            // getRunningAppProcesses can return null, which this loop does not guard against; on
            // recent platform versions it lists only the caller's own processes.
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos)
            {
                if (processInfo.pid == pid)
                {
                    Log.e("TAG", "333333");
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 保留两位小数
     */
    public static String formatTwoDecimals(double value)
    {
        // Pattern "0.00" always keeps two fraction digits and at least one integer digit, so 0.5
        // prints "0.50". Rounding uses DecimalFormat's default HALF_EVEN mode, and the decimal
        // separator follows the default locale.
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }



    /**
     * 开始读取指定app是否处于前台
     * 必须在Manifest配置文件添加android.permission.GET_TASKS
     *
     * @param context
     * @param packageName  需要监听是否在前台的app的包名
     * @param className    需要监听是否在前台的app是哪个Activity
     * @return true表示app是处于前台，false反之
     */
    public static boolean isTopActivity(Context context, String packageName, String className) {
        String curAppTaskPackgeName = null;
        String curAppTaskClassName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Takes the first task as the foreground one; newer platform versions restrict
        // getRunningTasks to the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(Integer.MAX_VALUE);
        if (runningTasks.size() > 0) {
            curAppTaskPackgeName = runningTasks.get(0).topActivity.getPackageName();
            curAppTaskClassName = runningTasks.get(0).topActivity.getClassName();
        }
        Log.d(TAG, "curAppTaskPackgeName = " + curAppTaskPackgeName + "  curAppTaskClassName = " + curAppTaskClassName);
        // Package must match exactly, but the class name only has to contain className
        // as a substring. If the task list is empty, both names stay null and the answer is false.
        return (packageName.equals(curAppTaskPackgeName) && curAppTaskClassName.indexOf(className) != -1) ? true : false;
    }
    public static void saveBitmapToGallery(Bitmap bitmap, Activity activity)
    {
        Log.d(TAG,"Build.BRAND============"+ Build.BRAND);
        // The file name is the current millisecond timestamp, so two saves in the same millisecond
        // overwrite each other through the delete below.
        String fileName=System.currentTimeMillis()+".jpg";
        String path=null;
        // BRAND comparison is case-sensitive, so a brand string with other casing falls to the
        // default DCIM folder.
        if (Build.BRAND.equals("xiaomi"))
        { // The storage location of the photos taken by Xiaomi mobile phones
            path = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+fileName;
        }
        else if (Build.BRAND.equals("Huawei"))
        {
            path=Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+fileName;
        }
        else
        {
            // default storage location
            path=Environment.getExternalStorageDirectory().getPath()+"/DCIM/"+fileName;
        }

        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on a 0-100 scale. If compress returns false, the image is not inserted;
            // the stream is closed either way.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out))
            {
                out.flush();
                out.close();
                // 把文件插入到系统图库
                MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        file.getAbsolutePath(),fileName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path));
        // Not sent when the file could not be opened or written.
        activity.sendBroadcast(intent);
    }
}
