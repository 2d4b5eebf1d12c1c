/*
 * Returns the lowercase hex MD5 of a string's bytes in the platform default charset, or an empty
 * string if MD5 is unavailable.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5计算工具类
 */
public class Md5Utils {

    /**
     * md5 摘要
     * @return 十六进制的摘要字符串
     */
    public static String md5(String digestString) {
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest instance = MessageDigest.getInstance("md5");
            // Md5 摘要
            byte[] digest = instance.digest(digestString.getBytes());
            // 逐字节转换为两位十六进制
            for (byte b : digest) {
                // Masking turns a signed byte into 0 to 255, and single-digit values get a leading
                // zero, so -1 becomes ff and 10 becomes 0a.
                int value = (b & 255);
                String hexString = Integer.toHexString(value);
                if(hexString.length() == 1) {
                    buffer.append("0");
                }
                buffer.append(hexString);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
