/*
 * Gathers static file helpers for the app: choosing and creating storage folders, formatting byte
 * counts, reading and writing whole text files, parsing two-column CSV chart data, and saving
 * downloaded response bodies. The folder helpers getChartDataDir and getSoftUpdateDir prefer
 * external storage when it is mounted, fall back to app-internal folders, and create the folder on
 * each call. Both download methods write under the chart-data folder on a new background thread
 * and report back through the caller's Handler with what 1 on success and 0 on failure. The
 * timestamped variant also passes the saved file to parseChartData, which deletes it after
 * reading. The class keeps no state between calls beyond its two folder-name constants.
 */
package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import okhttp3.ResponseBody;

public class FileUtil {
    /**
     * 应用目录名
     */
    public static final String APP_FOLDER = "SampleApp";
    /**
     * 相机拍照图片存储地址目录
     */
    public static final String CAMERA_PIC_FOLDER = "camera_pic";

    /**
     * 判断外存是否可用
     */
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts as usable, so a read-only mount or any other state returns
        // false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static boolean fileExists(String strFile) {
        // Any exception while building or checking the File, such as a NullPointerException from a
        // null path, is treated as "does not exist".
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public static String getChartDataDir(Context context) {
        // With external storage mounted the folder is the app's own external files directory plus
        // "chartData", otherwise the internal files directory plus "chartData"; the directories
        // are joined through their string form.
        String fileDir = isExternalStorageMounted() ? context.getExternalFilesDir(null) + File.separator + "chartData" : context.getFilesDir() + File.separator + "chartData";
        File dirFile = new File(fileDir);
        // The folder is created on demand so callers can write straight into the returned path;
        // the result of mkdirs is not checked.
        if (!dirFile.exists()) dirFile.mkdirs();
        return fileDir;
    }

    /**
     * Each unit step divides by 1024 with integer division, so fractions are dropped: 1536 bytes
     * gives sizeKb 1 and the text "1KB".
     */
    public static String formatFileSize(long fileS) {//转换文件大小
        if (fileS < 1024) {
            return String.valueOf(fileS) + "B";
        }
        long sizeKb = fileS / 1024;
        if (sizeKb < 1024) {
            return String.valueOf(sizeKb) + "KB";
        }
        long sizeMb = sizeKb / 1024;
        if (sizeMb < 1024) {
            long scaled = sizeMb * 100;
            return String.valueOf(scaled / 100) + "." + String.valueOf(scaled % 100) + "MB";
        }
        // Sizes of 1024 MB or more become hundredths of a gigabyte: 2048 MB gives scaled 200,
        // printed as 200/100 and 200%100, which is "2.0GB".
        long scaled = sizeMb * 100 / 1024;
        return String.valueOf(scaled / 100) + "." + String.valueOf(scaled % 100) + "GB";
    }

    public static String readInternalFile(Context context, String filename)
            throws Exception {
        try {
            // openFileInput reads from the app's private internal files folder, so filename must
            // be a bare name without path separators.
            FileInputStream inStream = context.openFileInput(filename);
            try {
                // readStream loads the whole file into memory before it is decoded as UTF-8.
                byte[] buffer = readStream(inStream);
                return new String(buffer, "UTF-8");
            } finally {
                inStream.close();
            }
        } catch (Exception e) {
            // Every failure, including a missing file, surfaces as a plain Exception with no
            // message and no cause.
            throw new Exception();
        }
    }

    public static String readExternalFile(String filename) throws Exception {
        try {
            // The name is resolved against the root of shared external storage, not an
            // app-specific folder.
            File dir = Environment.getExternalStorageDirectory();
            File file = new File(dir, filename);
            FileInputStream inStream = new FileInputStream(file);
            try {
                byte[] buffer = readStream(inStream);
                return new String(buffer, "UTF-8");
            } finally {
                inStream.close();
            }
        } catch (Exception e) {
            throw new Exception();
        }
    }

    public static boolean readCsvFile(final String fileName, final File dir) {
        File file = new File(dir, fileName);
        try {
            FileReader fileReader = new FileReader(file);
            BufferedReader reader = new BufferedReader(fileReader);
            // Each line is split on commas with no handling of quotes, and each field is only
            // written to the log; nothing is collected or returned.
            String csvLine = reader.readLine();//按行读取
            while (csvLine != null) {
                String[] lineData = csvLine.split(",");
                for (int i = 0; i < lineData.length; i++) {
                    Log.e("读取文件为：", lineData[i] + "");
                }
                csvLine = reader.readLine();
            }
            fileReader.close();
            reader.close();//关闭资源
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("读取文件失败", e.getMessage() + "");
        }
        // Returns true whether reading succeeded or failed; failures show up only in the log.
        return true;
    }

    private static byte[] readStream(InputStream inStream) throws IOException {
        // Copies in 1 KB chunks until read returns -1; the stream is left open for the caller to
        // close, as both file readers do in their finally blocks.
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        byte[] data = outSteam.toByteArray();
        return data;
    }

    /**
     * 读取CSV中的图表数据
     */
    public static List<ChartDataEntity> parseChartData(Context context, File file, boolean deleteMark) {
        List<ChartDataEntity> array = new ArrayList<>();

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // Lines are decoded as UTF-8, and each is expected in the form "x,y".
            Scanner scanner = new Scanner(fis, "UTF-8");

            while (scanner.hasNextLine()) {
                String[] lineArr = scanner.nextLine().split(",");
                // Trace: "A,3.5" gives x "A" and y 3.5, not virtual; "A," splits to just ["A"]
                // because trailing empty fields are dropped, so yPrice is null and the row gets y
                // -1 and is marked virtual.
                String xDate = lineArr.length >= 1 ? lineArr[0] : null;
                String yPrice = lineArr.length >= 2 ? lineArr[1] : null;
                boolean isVirtual = false;
                // Blank, missing or literal "null" y values are kept as placeholder rows with -1
                // rather than skipped, so each parsed line yields one entry.
                if ("".equals(yPrice) || yPrice == null || "null".equals(yPrice)) {
                    yPrice = "-1";
                    isVirtual = true;
                }
                // A y value that is not a number throws NumberFormatException here, which ends the
                // loop; rows parsed before it are still returned.
                ChartDataEntity chartDataEntity = new ChartDataEntity(xDate, Double.valueOf(yPrice), isVirtual);
                array.add(chartDataEntity);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // 删除下载的原始文件
            if (deleteMark) {
                // The file is deleted whenever deleteMark is set, even when it could not be opened
                // or a line failed to parse.
                try {
                    file.delete();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The list is never null; it is empty when the file is missing or its first line fails to
        // parse.
        return array;
    }

    public static void writeInternalFile(Context context, String filename,
                                         String content, int mode) throws Exception {
        try {
            // mode is passed unchanged to openFileOutput, for example Context.MODE_PRIVATE to
            // replace the file or Context.MODE_APPEND to add to it.
            FileOutputStream fos = context.openFileOutput(filename, mode);
            byte[] buf = content.getBytes("UTF-8");
            fos.write(buf);
            fos.close();
        } catch (Exception e) {
            throw new Exception();
        }
    }

    public static void writeSampleData(final String fileName, final File dir) throws Exception {
        try {
            File file = new File(dir, fileName);
            // The writer opens in append mode, so each call adds the same two fixed quoted rows to
            // the end of the file instead of replacing it.
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, true));
            bufferedWriter.write("\"李四\",\"1988\",\"1992\"");
            bufferedWriter.newLine();//换行
            bufferedWriter.flush();//写入输出流
            bufferedWriter.write("\"周天五\",\"1990\",\"1999\"");
            bufferedWriter.newLine();//换行
            bufferedWriter.flush();//写入输出流
            bufferedWriter.close();
            Log.e("写入文件成功", "写入文件成功");
        } catch (Exception e) {
            throw new Exception();
        }
    }

    public static void downloadFile(final Context context, final ResponseBody body, final String filePath, final String fileName, final Handler handler) {
        // Each call starts its own thread; the result message is handled on the thread of the
        // Handler's Looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                File file = null;
                try {
                    inputStream = body.byteStream();

                    String fileDir = FileUtil.getChartDataDir(context);
                    // filePath is appended below the chart-data folder and may be nested, since
                    // mkdirs creates every missing level.
                    File downloadDir = new File(fileDir + File.separator + filePath);
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs();
                    }

                    file = new File(downloadDir, fileName);
                    // An existing file with the same name is removed first so the download
                    // replaces it.
                    if (file.exists()) {
                        file.delete();
                    }
                    outputStream = new FileOutputStream(file);
                    // The body is copied in 8 KB chunks straight from the response stream, so it
                    // is never held fully in memory.
                    byte[] buff = new byte[8192];
                    int length;
                    while ((length = inputStream.read(buff)) != -1) {
                        outputStream.write(buff, 0, length);
                    }
                    outputStream.flush();

                    // what：1 成功，0 失败
                    handler.sendMessage(handler.obtainMessage(1, file));
                } catch (Exception e) {
                    try {
                        // A partly written file is removed so a failed download leaves no file
                        // under that name.
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                    } catch (Exception ignored) {
                    }

                    // On failure obj is null, so receivers must check what before using obj.
                    handler.sendMessage(handler.obtainMessage(0, null));
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    public static void downloadFileToTimestampDir(final Context context, final ResponseBody body, final String fileName, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The folder name is the current time formatted with DateUtils2.DATE_FORMAT plus a
                // fixed suffix, so calls that format to the same text share one folder.
                String dateStr = DateUtils2.formatTime(System.currentTimeMillis(), DateUtils2.DATE_FORMAT);
                String downloadPath = dateStr + "_temtreasure";

                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                File downloadedFile = null;
                try {
                    inputStream = body.byteStream();

                    String fileDir = FileUtil.getChartDataDir(context);
                    File downloadDir = new File(fileDir + File.separator + downloadPath);
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs();
                    }

                    downloadedFile = new File(downloadDir, fileName);
                    if (downloadedFile.exists()) {
                        downloadedFile.delete();
                    }
                    outputStream = new FileOutputStream(downloadedFile);
                    byte[] buff = new byte[8192];
                    int length;
                    while ((length = inputStream.read(buff)) != -1) {
                        outputStream.write(buff, 0, length);
                    }
                    outputStream.flush();

                    // With deleteMark true the downloaded file is removed once read, leaving only
                    // the dated folder; the success message carries the parsed list, which may be
                    // empty or partial because parseChartData handles its own parse errors.
                    List<ChartDataEntity> chartDataEntities = FileUtil.parseChartData(context, downloadedFile, true);
                    // what：1 成功，0 失败
                    handler.sendMessage(handler.obtainMessage(1, chartDataEntities));
                } catch (Exception e) {
                    try {
                        if (downloadedFile != null && downloadedFile.exists()) {
                            downloadedFile.delete();
                        }
                    } catch (Exception ignored) {
                    }

                    // obj is null here, unlike the list sent on success.
                    handler.sendMessage(handler.obtainMessage(0, null));
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 保存Bytes到外部设备
     */
    public static boolean saveBytesToExternal(byte[] bytes, String filepath, String filename, Context context) {
        // When external storage is not mounted nothing is written and false is returned.
        if (isExternalStorageMounted()) {
            File dirFile = new File(getChartDataDir(context));
            BufferedOutputStream bufferedOutputStream = null;
            try {
                // The target is filename inside the chart-data folder, which with storage mounted
                // is the app's external files folder; an existing file is overwritten.
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(new File(dirFile, filename)));
                bufferedOutputStream.write(bytes);
                bufferedOutputStream.flush();
                // true is returned only after write and flush both succeed; the stream is still
                // closed in finally afterwards.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return false;
    }

    /**
     * 获取APP升级文件的存储路径<p/>
     * 外部存储可用时在外部存储下，否则在缓存目录下。
     *
     * @return 路径
     */
    public static String getSoftUpdateDir(Context context) {
        // Unlike the chart-data folder, the external branch uses the shared storage root with
        // APP_FOLDER, while the fallback is the app cache folder, which the system may clear.
        String dirPath = isExternalStorageMounted() ?
                Environment.getExternalStorageDirectory() + File.separator + APP_FOLDER + File.separator + "softUpdate" :
                context.getCacheDir().getAbsolutePath() + File.separator + APP_FOLDER + File.separator + "softUpdate";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }
}
