package com.elneto.esh.utils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;

public class EncryUtils {
    private static String AES_KEY = "11111111111111111111111111111111";

    /**
     * 根据给定的字符串进行 AES 加密
     * @param data 需要加密的数据字符串
     * @return 返回加密后的字节数组
     */
    public static byte[] encryptAes(String data) {
        //  AES 加密算法，ECB 加密模式，PKCS5Padding 填充方式
        return EncryptUtils.encryptAES(data.getBytes(), AES_KEY.getBytes(), "AES/ECB/PKCS5Padding", null);
    }

    /**
     * 对给定字符串进行 AES 加密，并返回加密后的 Base64 编码字符串
     * @param data 需要加密的数据字符串
     * @return 返回加密后的 Base64 编码字符串
     */
    public static String encryptAesToBase64(String data) {
        return EncodeUtils.base64Encode2String(encryptAes(data));
    }

    /**
     * 对给定字符串先做摘要，再进行 AES 加密，并返回加密后的 Base64 编码字符串
     * @param data 需要加密的数据字符串
     * @return 返回摘要后再 AES 加密的 Base64 编码字符串
     */
    public static String encryptMd5ThenAes(String data) {
        //  摘要结果转换为小写形式，再使用 AES 加密算法，将结果进行 Base64 编码并返回
        return EncodeUtils.base64Encode2String(encryptAes(EncryptUtils.encryptMD5ToString(data).toLowerCase()));
    }


}
