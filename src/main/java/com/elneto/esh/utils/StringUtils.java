/*
 * Static string helpers. They join arrays and lists with a separator, put a dash in place of empty
 * text, detect angle brackets, remove dashes and format a ratio as a percentage.
 */
package com.elneto.esh.utils;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.List;

/**
 * 字符串工具类
 */
public class StringUtils {
    /**
     * Adds the separator after every element and then cuts the last one off. For example, "," with
     * {"a","b"} builds "a,b," and returns "a,b". An empty array returns "", and a null array
     * throws at arr.length.
     */
    public static String join(String sp, String[] arr) {
        int len = arr.length;
        String result = "";
        if (len > 0) {
            String joined = "";
            for (int i = 0; i < arr.length; i++) {
                joined += arr[i];
                joined += sp;
            }
            result = joined.substring(0, joined.length() - sp.length());
        }
        return result;
    }

    /**
     * 判断字符串是否为空。若为空则返回short横线
     *
     * @param str 目标字符串
     * @return 经过处理的字符串
     */
    public static String emptyToDash(String str) {
        return TextUtils.isEmpty(str) ? "-" : str;
    }

    /**
     * 是否含有尖括号
     *
     * @param str 指定字符串
     * @return 是否含有尖括号
     */
    public static boolean hasAngleBrackets(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Both characters must appear somewhere, in any order, so "a>b<c" also returns true.
        return str.contains("<") && str.contains(">");
    }

    public static boolean isEmpty(CharSequence string) {
        return TextUtils.isEmpty(string);
    }

    /**
     * If there are three or more dash-separated parts and the first two are equal, the result is
     * part 0 plus part 2 and any later parts are dropped, so "G1-G1-5" becomes "G15". In every
     * other case all dashes are removed, so "G1-5" becomes "G15". A null name throws inside the
     * try and null is returned.
     */
    public static String simplifyDashes(String name) {
        try {
            if (name.contains("-")) {
                String[] trainNums = name.split("-");
                if (trainNums.length > 2) {
                    if (trainNums[0].equals(trainNums[1])) {
                        name = trainNums[0] + trainNums[2];
                    } else {
                        name = name.replace("-", "");
                    }
                } else {
                    name = name.replace("-", "");
                }
            }
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * Divides a by b as doubles and formats the result with the default locale's percent format,
     * with at least two fraction digits. In a US-style locale, 1 and 4 give "25.00%". A b of 0
     * does not throw; the division gives infinity or NaN, and that value is formatted.
     */
    public static String toPercent(float a, float b) {
        double temp = Double.parseDouble(String.valueOf(a)) / Double.parseDouble(String.valueOf(b));
        NumberFormat nf = NumberFormat.getPercentInstance();//默认格式化为整数。
        nf.setMinimumFractionDigits(2);//设置保留小数位。
        String resu = nf.format(temp);
        return "" + resu;
    }

    /**
     * Returns null, not "", for a null or empty list. Otherwise it uses the same add-then-cut
     * scheme as join, so ["a","b"] with "/" gives "a/b".
     */
    public static String joinList(List<String> stringList, String divisor) {
        StringBuilder joinStr = new StringBuilder();
        if (stringList == null || stringList.size() == 0) {
            return null;
        }
        for (String s : stringList) {
            joinStr.append(s);
            joinStr.append(divisor);
        }
        return joinStr.substring(0, joinStr.toString().length() - divisor.length());
    }
}
