/*
 * Hashes a string with MD5 and returns the 16-byte digest as lowercase hex, or an empty string
 * when hashing fails.
 */
package app.ui;

import java.security.MessageDigest;

/**
 * MD5 哈希工具类
 */
public class Md5Hasher {

    /**
     * 计算字符串的 MD5 哈希值
     *
     * @param input 需要哈希的原始字符串
     * @return 32 位十六进制 MD5 哈希字符串；哈希计算失败时返回空字符串
     */
    public static String md5(String input) {
        StringBuilder hexBuilder = new StringBuilder();
        try {
            MessageDigest md5Hasher = MessageDigest.getInstance("MD5");
            // Uses the platform default charset; a null input throws inside the try and so yields
            // an empty string.
            md5Hasher.update(input.getBytes());
            byte[] digestBytes = md5Hasher.digest();
            for (int i = 0; i < digestBytes.length; i++) {
                // Masking keeps the byte unsigned and single digits are padded, so byte 0x0a
                // becomes "0a" and the result is always 32 characters.
                String hexByte = Integer.toHexString(0xff & digestBytes[i]);
                if (hexByte.length() < 2) {
                    hexBuilder.append(0);
                }
                hexBuilder.append(hexByte);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return hexBuilder.toString();
    }
}
