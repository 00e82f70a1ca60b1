/*
 * Static helpers: random ints and strings, reading an asset as text, and sharing a file through
 * the system chooser. randomString selects one of three private generators by type, each building
 * the result one SecureRandom character at a time from a fixed alphabet. readAssetText reads
 * through App.getInstance(), and shareFile needs a Context to start the chooser.
 */
package all.uqitew.management.util;

import all.uqitew.management.App;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.Random;

public class RandomUtil {


    /**
     * 生成随机数
     *
     * @param min 最小数值 ( 包括 )
     * @param max 最大数值 ( 不包括 )
     * @return 随机生成的int数据
     */
    public static int randomInt(int min, int max) {
        // nextInt(max - min) yields 0..max-min-1, so randomInt(1000, 3000) gives 1000..2999; max
        // must exceed min or nextInt throws IllegalArgumentException.
        return new Random().nextInt(max - min) + min;
    }

    /**
     * 生成由字母和数字组成的随机字符串
     *
     * @param length 长度
     * @return 生成的随机字符串
     */
    private static String randomAlphanumeric(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        // A length of 0 or less skips the loop and returns an empty string.
        for (int i = 0; i < length; i++) {
            // 62 is the alphabet length (26 + 26 + 10), so every index drawn is valid.
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 生成由字母组成的随机字符串
     *
     * @param length 长度
     * @return 生成的随机字符串
     */
    private static String randomLetters(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // 52 covers lower- and upper-case letters.
            int number = random.nextInt(52);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 生成只包含数字的字符串
     *
     * @param length 长度
     * @return 生成的随机字符串
     */
    private static String randomDigits(int length) {
        String str = "0123456789";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(10);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 读取assets下的单个文件
     *
     * @param fileName 文件名
     */
    public static String readAssetText(String fileName) {
        StringBuffer result = new StringBuffer();
        //读取文本文件
        try (InputStreamReader inputReader = new InputStreamReader(
                    App.getInstance().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                // readLine drops line endings and none are added back, so lines "ab" and "cd" come
                // back as "abcd".
                result.append(line);
            }
        } catch (Exception e) {
            // Any failure, a missing asset included, is printed, and whatever was read so far,
            // possibly nothing, is returned.
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * 随机获取字符串
     *
     * @param randomType 随机类型
     * @param length     生成长度
     * @return 随机生成的字符
     */
    public static String randomString(int randomType, int length) {
        // 0 gives digits, 1 gives letters, and any other value gives letters and digits.
        switch (randomType) {
            case 0:
                return randomDigits(length);
            case 1:
                return randomLetters(length);
            default:
                return randomAlphanumeric(length);
        }
    }

    /**
     * 分享文件
     */
    public static void shareFile(Context context, String path) {
        File shareFile = new File(path);
        if (shareFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //第二个参数为要共享的文件的authorities属性，这里用：清单文件的包名.fileprovider (自己在AndroidManifest.xml中设置的)
                Uri contentUri = FileProvider.getUriForFile
                        (context, "com.iazhh.oeanz.gh.fileprovider", shareFile);
                intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                Uri fileUri = Uri.fromFile(shareFile);
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            }
            // The shared file is the saved PNG image.
            intent.setType("image/png");
            // NEW_TASK lets a non-activity Context start the chooser; setFlags replaces all
            // earlier flags, so the read grant is added again on the next line.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        } else {
            // A missing file only shows a short toast and starts nothing.
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

}
