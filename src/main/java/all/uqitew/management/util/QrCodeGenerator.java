/*
 * Keeps the QR settings and result in static fields shared across the process: callers set
 * qrContent and optionally the two colours, call createQrBitmap, then read qrBitmap; reset
 * restores the defaults and recycles the bitmap. It also holds the home menu icon IDs.
 */
package all.uqitew.management.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.iazhh.oeanz.gh.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成器
 */
public class QrCodeGenerator {

    /*二维码存储的内容*/
    public static String qrContent;
    /*二维码背景颜色*/
    public static int backgroundColor = Color.WHITE;
    /*二维码前景色*/
    public static int foregroundColor = Color.BLACK;

    /*二维码对应生成的Bitmap*/
    public static Bitmap qrBitmap;

    //首页菜单图标
    public static final Integer[] menuIcons = new Integer[]{R.mipmap.home_menu1, R.mipmap.home_menu2, R.mipmap.home_menu3, R.mipmap.home_menu4, R.mipmap.home_menu5, R.mipmap.home_menu6};

    /**
     * 创建二维码位图
     *
     * @param qrSize 二维码图片大小
     */
    public static void createQrBitmap(int qrSize) {
        //配置参数
        Map<EncodeHintType, Object> hints = new HashMap<>();
        //設置生成二维码的格式
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // H is the highest error-correction level, so more of the code can be damaged and still be
        // read, at the cost of a denser pattern.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A one-module quiet zone instead of the default, so the pattern fills more of the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            //生成二维码
            BitMatrix matrix = new QRCodeWriter().encode(qrContent, BarcodeFormat.QR_CODE, qrSize, qrSize, hints);
            // Row-major buffer: pixel (x, y) is at y * qrSize + x; for qrSize 200, the last pixel
            // is index 39999.
            int[] pixels = new int[qrSize * qrSize];
            for (int y = 0; y < qrSize; y++) {
                for (int x = 0; x < qrSize; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * qrSize + x] = foregroundColor;
                    } else {
                        pixels[y * qrSize + x] = backgroundColor;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            qrBitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
            //显示到一个Bitmap对象中
            qrBitmap.setPixels(pixels, 0, qrSize, 0, 0, qrSize, qrSize);
        } catch (WriterException e) {
            // On failure qrBitmap is left as it was, so any earlier bitmap remains.
            e.printStackTrace();
        }
    }

    /**
     * 重置非持久化二维码参数
     */
    public static void reset() {
        qrContent = "";
        backgroundColor = Color.WHITE;
        foregroundColor = Color.BLACK;
        // After recycle the pixels are freed, so no bitmap handed out earlier may be drawn again.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
