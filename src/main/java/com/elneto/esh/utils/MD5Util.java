package com.elneto.esh.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * MD5 digest of a string as lowercase hex.
 */
public class MD5Util {

    public static String md5(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
