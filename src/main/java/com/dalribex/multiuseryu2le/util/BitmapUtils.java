/*
 * Builds bitmaps for sharing and saving. A ZXing QR encoder produces a black-and-white code. Two
 * poster layouts stack such a QR bitmap, a website image and two fixed caption lines on white, one
 * of them under an icon-and-title header. The list snapshot methods create and bind a view for
 * every adapter position off-screen, measure it at the list's width with unbounded height, lay it
 * out, keep its drawing cache, and paint those bitmaps top to bottom into one tall bitmap before
 * recycling them. The other methods snapshot a single view or a scroll container, save a bitmap as
 * a JPEG under external storage and announce it to the media scanner, force a layout, and scale a
 * number by screen density.
 */
package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.highsoft.highcharts.core.HIChartView;
import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.util.e_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class BitmapUtils {

    /**
     * Side length in pixels requested from the encoder for the square QR matrix.
     */
    private static final int qrCodeSize = 100;


    /**
     * 创建二维码
     *
     * @param content 二维码内容
     * @return Bitmap，生成失败时为 null
     */
    public static Bitmap createQrCode(String content) {

        Bitmap encodedBitmap = null;

        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置字符编码
        // Level H is the highest QR error-correction level, so the code still reads with roughly
        // 30% of it damaged, at the cost of more modules.
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 设置二维码容错性
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Quiet-zone width around the code, in modules, counted inside the requested size.
        hst.put(EncodeHintType.MARGIN, 5);//白边大小
        try {
            MultiFormatWriter writer = new MultiFormatWriter();

            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hst);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // One ARGB int per matrix pixel, filled row-major for Bitmap.createBitmap(int[],
            // width, height, config).
            int[] pixels = new int[width * height];
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    if (matrix.get(j, i)) {
                        // Set modules become opaque black 0xff000000 and clear ones opaque white
                        // 0xffffffff, so the bitmap has no transparent pixels.
                        pixels[j * width + i] = 0xff000000;
                    } else {
                        pixels[j * width + i] = 0xffffffff;
                    }
                }
            }

            encodedBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // On an encoding failure the trace is printed and the method returns null.
            e.printStackTrace();
        }
        return encodedBitmap;
    }

    /**
     * Lays out a white poster exactly 720 px wide: the QR bitmap flush left 10 px from the top,
     * the ic_qr_official_website image centred on x = 360 after a 24 px gap, then two centred
     * caption lines. Height is the sum of the parts; for example, a 100 px QR and a 50 px image
     * give 10 + 100 + 24 + 50 + 24, plus the e_2.e(12) gap, plus twice the second caption's text
     * height.
     */
    public static Bitmap createQrPoster(Context context, Bitmap qrCodeBitmap) {

        //生成的二维码的高
        int qrCodeBitmapHeight = qrCodeBitmap.getHeight();
        e_2.d(context, 14);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        int imageHeight = 10 + qrCodeBitmapHeight;
        imageHeight += 24;

        //官网Logo图片
        Bitmap officialWebsiteBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_qr_official_website);
        int OfficialWebsiteBitmapHeight = officialWebsiteBitmap.getHeight();
        imageHeight += OfficialWebsiteBitmapHeight;

        imageHeight += 24;
        Rect rect1 = new Rect();
        paint.setColor(Color.BLACK);
        paint.setTextSize(e_2.d(context, 12));
        String title = "长按识别图中二维码";
        int titleLength = title.length();
        // getTextBounds fills rect1 with the tight pixel box of the caption at the current text
        // size; its width centres the line and its height places the baseline.
        paint.getTextBounds(title, 0, titleLength, rect1);

        int TimeMarginTop2 = e_2.e(12);
        imageHeight += TimeMarginTop2;

        String title2 = "查看最新水产物联网科技的更多内容";
        int title2Length = title2.length();
        Rect rect2 = new Rect();
        paint.setColor(Color.BLACK);
        paint.setTextSize(e_2.d(context, 12));
        paint.getTextBounds(title2, 0, title2Length, rect2);
        // Two text heights are reserved for the second caption so that its baseline, placed half a
        // height into the band, leaves room below the glyphs.
        imageHeight += rect2.height() * 2;

        Bitmap image = Bitmap.createBitmap(720, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, image.getWidth(), image.getHeight(), paint);

        paint.setColor(Color.BLACK);
        paint.setTextSize(e_2.d(context, 14));

        canvas.drawBitmap(qrCodeBitmap, 0, 10, paint);
        // 360 is half of the fixed 720 width, so subtracting half the image width centres it
        // horizontally.
        canvas.drawBitmap(officialWebsiteBitmap, 360 - officialWebsiteBitmap.getWidth() / 2, 10 + qrCodeBitmapHeight + 24, paint);

        paint.setTextSize(e_2.d(context, 12));
        // drawText takes a baseline y, so adding half the text height puts the baseline halfway
        // into the band reserved for this line.
        canvas.drawText(title, 360 - rect1.width() / 2, 10 + qrCodeBitmapHeight + 24 + OfficialWebsiteBitmapHeight + 24 + rect1.height() / 2, paint);

        canvas.drawText(title2, 360 - rect2.width() / 2, 10 + qrCodeBitmapHeight + 24 + OfficialWebsiteBitmapHeight + 24 + TimeMarginTop2 + rect2.height() / 2, paint);

        canvas.save();
        canvas.restore();

        return image;
    }

    /**
     * Same stack as createQrPoster, but as wide as e_2.o(context) and topped by a header row: the
     * launcher icon scaled to a square whose side comes from e_2.d(context, 40), with title0
     * wrapped into the remaining width beside it.
     */
    public static Bitmap createLogoPoster(Context context, String title0, Bitmap qrCodeBitmap) {

        //生成的二维码的高
        int qrCodeBitmapHeight = qrCodeBitmap.getHeight();

        //屏宽
        int imageWidth = e_2.o(context);

        e_2.d(context, 14);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        Bitmap saltIcon = null;

        try {

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inTargetDensity = new TypedValue().density;
            // With inScaled false the icon is decoded at its stored pixel size, so only the matrix
            // below decides its final size.
            opts.inScaled = false;
            Bitmap bit = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, opts);

            float fixedWidth = e_2.d(context, 40);
            float fixedHeight = fixedWidth;

            int bitWidth = bit.getWidth();
            int bitHeight = bit.getHeight();

            // Each axis is scaled by target over source; for example, a 192 px icon with a 120 px
            // target gives 0.625 on both axes.
            float scaleW = fixedWidth / bitWidth;
            float scaleH = fixedHeight / bitHeight;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleW, scaleH);

            Bitmap r = Bitmap.createBitmap(bit, 0, 0, bitWidth, bitHeight, matrix, true);
            saltIcon = r;

        } catch (Exception e) {
            // If decoding or scaling throws, a blank transparent square of the same side is used,
            // so the layout below still has an icon size to work with.
            Log.e("logo生成错误", e.getMessage() + "");
            int side = (int) e_2.d(context, 40);
            saltIcon = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        }

        Rect rect0 = new Rect();
        paint.setColor(Color.BLACK);
        paint.setTextSize(e_2.d(context, 14));
        paint.getTextBounds(title0, 0, title0.length(), rect0);

        //标题
        int TimeMarginTop3 = 10;
        // The header band is 10 px plus the icon height; the QR code starts right under it at
        // TimeMarginTop1.
        int imageHeight = TimeMarginTop3 + saltIcon.getHeight();

        //二维码的顶边距
        int TimeMarginTop1 = imageHeight;
        imageHeight += qrCodeBitmapHeight;

        //计算二维码的底边距
        int TimeMarginTop4 = 24;
        imageHeight += TimeMarginTop4;

        //官网Logo图片
        Bitmap officialWebsiteBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_qr_official_website);
        int OfficialWebsiteBitmapHeight = officialWebsiteBitmap.getHeight();
        imageHeight += OfficialWebsiteBitmapHeight;

        //Logo的底边距
        imageHeight += 24;

        Rect rect1 = new Rect();
        paint.setColor(Color.BLACK);
        paint.setTextSize(e_2.d(context, 12));

        String title = "长按识别图中二维码";
        int titleWidth = title.length();
        paint.getTextBounds(title, 0, titleWidth, rect1);

        //两行提示文字之间的间距
        int pressAndHoldTitleMarginTop = e_2.e(12);
        imageHeight += pressAndHoldTitleMarginTop;

        String title2 = "查看最新水产物联网科技的更多内容";
        int title2Width = title2.length();
        Rect rect2 = new Rect();
        paint.setColor(Color.BLACK);
        paint.setTextSize(e_2.d(context, 12));
        paint.getTextBounds(title2, 0, title2Width, rect2);
        imageHeight += rect2.height() * 2;

        Bitmap image = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, image.getWidth(), image.getHeight(), paint);

        int TimeMarginTop6 = 5;
        // The icon is drawn 5 px down, inside the 10 px that the header band adds above it.
        canvas.drawBitmap(saltIcon, 0, TimeMarginTop6, paint);

        paint.setColor(Color.BLACK);
        paint.setTextSize(e_2.d(context, 14));

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(e_2.d(context, 14));

        // StaticLayout wraps title0 into as many lines as fit the canvas width minus the icon
        // width, with single line spacing and no extra leading.
        StaticLayout layout = new StaticLayout(title0, textPaint, canvas.getWidth() - saltIcon.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        canvas.save();
        int x = saltIcon.getWidth();
        int y = saltIcon.getHeight() / 2 + TimeMarginTop6;
        // Centres the text block on the icon's midline, estimating block height as text size times
        // line count. For example, a 120 px icon at y 5 has its midline at 65, and two lines at
        // size 40 shift up by 40, so the text starts at y 25.
        canvas.translate(x, y - (textPaint.getTextSize() * layout.getLineCount()) / 2);
        layout.draw(canvas);
        // Undoes the translate so that the QR code and captions below are drawn in plain canvas
        // coordinates.
        canvas.restore();

        canvas.drawBitmap(qrCodeBitmap, 0, TimeMarginTop1, paint);

        int halfImageWidth = imageWidth / 2;
        int harfOfficialWebsiteBitmapWidth = officialWebsiteBitmap.getWidth() / 2;
        int centerEdge = halfImageWidth - harfOfficialWebsiteBitmapWidth;
        // y of the website image: QR top plus QR height plus the 24 px gap.
        int TimeMarginTop2 = TimeMarginTop1 + qrCodeBitmapHeight + TimeMarginTop4;
        canvas.drawBitmap(officialWebsiteBitmap, centerEdge, TimeMarginTop2, paint);

        paint.setTextSize(e_2.d(context, 12));
        int centerEdge2 = halfImageWidth - rect1.width() / 2;
        // Top of the caption band: the website image's y plus its height plus another 24 px gap.
        int TimeMarginTop4_2 = TimeMarginTop2 + OfficialWebsiteBitmapHeight + TimeMarginTop4;

        canvas.drawText(title, centerEdge2, TimeMarginTop4_2 + rect1.height() / 2, paint);

        int centerEdge3 = halfImageWidth - rect2.width() / 2;
        // The second caption sits one e_2.e(12) gap below the first, also with its baseline half a
        // text height into its band.
        canvas.drawText(title2,centerEdge3 , TimeMarginTop4_2 + pressAndHoldTitleMarginTop + rect2.height() / 2, paint);

        canvas.save();

        canvas.restore();

        return image;
    }


    public String insertImageToMediaStore(Context context) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), (Bitmap) null, null, null);
        throw null;
    }

    /**
     * 获取指定View的快照
     *
     * @param view 指定View
     * @return 当前View 的快照
     */
    public static Bitmap captureView(View view) {

        // The cache is built at high quality. createBitmap is called on it before the cache is
        // turned off, because turning it off destroys the cached bitmap; when no cache could be
        // built, null is returned and the cache stays on.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        //获取bitmap
        Bitmap bitmap = view.getDrawingCache();
        //返回bitmap
        if (null != bitmap) {
            bitmap = Bitmap.createBitmap(bitmap);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    /**
     * 根据uri查询对应文件的路径
     *
     * @param externalContentUri 一般用[MediaStore]
     * @return 文件路径，查询不到时为空串
     */
    private static String getImagePath(Context context, Uri externalContentUri) {
        // Returns "" when the resolver gives no cursor; the finally block closes the cursor on
        // every path, including a thrown exception.
        String result = "";
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(externalContentUri, proj, null, null, null);
            if (null == cursor) {
                return "";
            }
            //路径所在列的索引
            int columncount = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String imgPath = cursor.getString(columncount);
            result = imgPath;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 对 View重新布局
     *
     * @param view   指定View
     * @param width  View的宽
     * @param height View 的高
     */
    public static void layoutView(View view, int width, int height) {
        // Called with exact measure specs, so the view is normally measured at exactly width by
        // height before the second layout applies the measured size.
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

    }

    /**
     * 数值除以屏幕密度后四舍五入取整
     */
    public static int dpToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Divides by density and adds 0.5 before the int cast, which rounds non-negative results
        // to the nearest whole number; for example, 100 at density 3.0 gives 33.33 + 0.5, which
        // becomes 33.
        return (int) (dipValue / scale + 0.5f);
    }

    /**
     * 将bitmap保存到本地，文件已存在时不保存
     *
     * @param context  上下文
     * @param bitmap   要保存的bitmap
     * @param fileName 文件名字，不含扩展名
     * @return 是否保存成功
     */
    public static boolean saveBitmapToSdcard(Context context, Bitmap bitmap, String fileName) {

        boolean isSuccess = false;

        // A fixed folder under the external storage root; mkdir creates only this last level.
        String path = Environment.getExternalStorageDirectory() + "/1000ttt/";
        File file1 = new File(path);
        if (!file1.exists()) {
            file1.mkdir();
        }
        File file = new File(path + fileName + ".jpg");
        // If a file with that name already exists, nothing is written, no toast is shown and false
        // is returned.
        if (!file.exists()) {
            try {
                // 判断sdcard是否挂载
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    FileOutputStream fos = new FileOutputStream(file);

                    // JPEG at quality 100. Success is set once the write, close and broadcast all
                    // run without an IOException.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    // 通知媒体库扫描该文件
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();

                    isSuccess = true;

                } else {
                    Toast.makeText(context, "不能读取到SD卡", Toast.LENGTH_SHORT).show();
                }
            } catch (FileNotFoundException e) {
                // Exceptions are only printed; the method then returns false with no toast.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return isSuccess;
    }

    /**
     * 截屏图表列表
     */
    public static Bitmap captureChartList(RecyclerView recyclerView) {

        Bitmap bitmap = null;
        //RecyclerView的adapter
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();

        // Without an adapter, null is returned.
        if (null != adapter) {

            final int count = adapter.getItemCount();
            Paint paint = new Paint();
            // maxMemory is in bytes and becomes KB here. LruCache counts one unit per entry unless
            // sizeOf is overridden, so this is an entry limit: a 256 MB heap gives 262144 KB and a
            // limit of 32768 entries.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // 使用最大可用内存值的1/8作为缓存的大小。
            int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);
            int height = 0;

            for (int i = 0; i < count; i++) {

                int itemViewType = adapter.getItemViewType(i);
                // A fresh holder is created and bound for every position, off-screen and outside
                // the RecyclerView's own recycling. Every item layout is expected to contain a
                // view with id hi_chart.
                BaseViewHolder createViewHolder = adapter.onCreateViewHolder(recyclerView, itemViewType);
                adapter.onBindViewHolder(createViewHolder, i);
                //如果是自定义view需要添加此代码
                HIChartView hiChartView = createViewHolder.getView(R.id.hi_chart);

                hiChartView.buildDrawingCache(true);
                // 由于是在cell中添加的自定义视图,所以在测算时如父视图一样,一定要采用UNSPECIFIED方式.
                createViewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                createViewHolder.itemView.layout(0, 0, createViewHolder.itemView.getMeasuredWidth(), createViewHolder.itemView.getMeasuredHeight());

                hiChartView.setDrawingCacheEnabled(true);
                hiChartView.buildDrawingCache();
                Bitmap drawingCache = hiChartView.getDrawingCache();

                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }

                // When the chart has a non-zero size after layout, this RGB_565 rendering replaces
                // the drawing-cache entry for position i; RGB_565 keeps no alpha.
                if ((hiChartView.getWidth() > 0) && (hiChartView.getHeight() > 0)) {
                    Bitmap bmp = Bitmap.createBitmap(hiChartView.getWidth(), hiChartView.getHeight(), Bitmap.Config.RGB_565);
                    Canvas cvs = new Canvas(bmp);
                    createViewHolder.getView(R.id.hi_chart).draw(cvs);
                    bitmapCache.put(String.valueOf(i), bmp);
                }

                // Only chart heights are summed, so the output holds the charts stacked without
                // the rest of each item.
                height += hiChartView.getHeight();
            }

            // 创建对应大小的Bitmap
            bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable bgDrawable = recyclerView.getBackground();

            // Only a plain colour background is painted; any other drawable leaves the canvas
            // transparent under the items.
            if (bgDrawable instanceof ColorDrawable) {
                ColorDrawable lp = (ColorDrawable) bgDrawable;
                int color = lp.getColor();
                canvas.drawColor(color);
            }
            height = 0;
            for (int i = 0; i < count; i++) {
                Bitmap bitmapFromCache = bitmapCache.get(String.valueOf(i));
                // Bitmaps are drawn at the running y and recycled right after, so none of them can
                // be used once this method returns.
                canvas.drawBitmap(bitmapFromCache, 0, height, paint);
                height += bitmapFromCache.getHeight();
                // 回收bitmap
                bitmapFromCache.recycle();
            }
        }

        return bitmap;
    }

    /**
     * 截取ListView全部条目
     */
    public static Bitmap captureListView(ListView listView) {

        //ListView的adapter
        ListAdapter adapter = listView.getAdapter();
        int count = adapter.getCount();
        int height = 0;
        List<Bitmap> arrayList = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // Passing null as convertView makes the adapter create a new view for each row instead
            // of reusing a visible one.
            View listItem1 = adapter.getView(i, null, listView);
            listItem1.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
                    // 由于是在cell中添加的自定义视图,所以在测算时如父视图一样,一定要采用UNSPECIFIED方式.
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            listItem1.layout(0, 0, listItem1.getMeasuredWidth(), listItem1.getMeasuredHeight());
            listItem1.setDrawingCacheEnabled(true);
            listItem1.buildDrawingCache();
            Bitmap drawingCache = listItem1.getDrawingCache();
            arrayList.add(drawingCache);

            // The output height is the sum of the rows' measured heights; for example, 10 rows of
            // 120 px give a 1200 px bitmap.
            height += listItem1.getMeasuredHeight();
        }

        // 创建对应大小的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(listView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        height = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            Bitmap bitmapFromCache = arrayList.get(i);
            // Rows are stacked top to bottom in adapter order, each one starting where the
            // previous bitmap ended.
            canvas.drawBitmap(bitmapFromCache, 0, height, paint);
            height += bitmapFromCache.getHeight();
            // 回收bitmap
            bitmapFromCache.recycle();
        }

        return bitmap;
    }


    /**
     * 截取RecyclerView全部条目
     */
    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {

        Bitmap bitmap = null;
        //RecyclerView的adapter
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (null != adapter) {

            final int count = adapter.getItemCount();
            Paint paint = new Paint();
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // 使用最大可用内存值的1/8作为缓存的大小。
            int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);
            int height = 0;

            for (int i = 0; i < count; i++) {

                int itemViewType = adapter.getItemViewType(i);
                // A new holder is created and bound for every position, so adapter state tied to
                // attached holders does not come into play.
                RecyclerView.ViewHolder createViewHolder = adapter.createViewHolder(recyclerView, itemViewType);
                adapter.onBindViewHolder(createViewHolder, i);
                // 由于是在cell中添加的自定义视图,所以在测算时如父视图一样,一定要采用UNSPECIFIED方式.
                createViewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                createViewHolder.itemView.layout(0, 0, createViewHolder.itemView.getMeasuredWidth(), createViewHolder.itemView.getMeasuredHeight());

                createViewHolder.itemView.setDrawingCacheEnabled(true);
                createViewHolder.itemView.buildDrawingCache();
                Bitmap drawingCache = createViewHolder.itemView.getDrawingCache();

                // A null cache leaves that position without an entry, and the drawing loop skips
                // it.
                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }

                // Every position adds its measured height even when its cache was null, so skipped
                // positions leave empty space at the bottom of the bitmap.
                height += createViewHolder.itemView.getMeasuredHeight();
            }

            // 创建对应大小的Bitmap
            bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable bgDrawable = recyclerView.getBackground();

            if (bgDrawable instanceof ColorDrawable) {
                ColorDrawable lp = (ColorDrawable) bgDrawable;
                int color = lp.getColor();
                canvas.drawColor(color);
            }
            height = 0;
            for (int i = 0; i < count; i++) {
                Bitmap bitmapFromCache = bitmapCache.get(String.valueOf(i));
                if (bitmapFromCache == null) {
                    continue;
                }
                // Drawn at the running y; the offset then grows by this bitmap's own height rather
                // than the measured item height.
                canvas.drawBitmap(bitmapFromCache, 0, height, paint);
                height += bitmapFromCache.getHeight();
                // 回收bitmap
                bitmapFromCache.recycle();
            }
        }

        return bitmap;
    }

    /**
     * 截取ScrollView全部内容
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        Bitmap bitmap = null;
        int h = 0;

        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Uses the children's current heights, so the view must already be laid out. A
            // ScrollView holds a single child, whose height covers the whole scrollable content.
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 截取NestedScrollView全部内容，子View背景设为白色
     */
    public static Bitmap captureNestedScrollView(NestedScrollView nestedScrollView) {

        Bitmap bitmap = null;
        int h = 0;

        // 获取NestedScrollView实际高度
        for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
            h += nestedScrollView.getChildAt(i).getHeight();
            // Every direct child's background is set to opaque white and left that way after the
            // call, which also makes the ARGB_8888 snapshot opaque.
            nestedScrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(nestedScrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        nestedScrollView.draw(canvas);

        return bitmap;
    }
}
