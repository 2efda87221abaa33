/*
 * Converts between Roman numerals and ints. romanToInt scans characters left to right, summing
 * runs and subtracting a smaller run that comes before a larger symbol. toRoman splits a number in
 * the range 1 to 3999 into decimal digits, maps each one through digitToRoman using its place, and
 * joins the results from the most significant digit down. main prints four random sample
 * conversions.
 */
package com.dalribex.multiuseryu2le.util;

/**
 * 提供罗马数字的工具类
 */
public class RomanNumeralUtil {

    /**
     * 罗马数字转普通数字
     */
    public static int romanToInt(String roman) {
        // An empty string returns 0, and null throws NullPointerException. Characters romanValue
        // does not know count as 0.
        if (roman.length() < 1) {
            return 0;
        }

        int lastNumberValue = romanValue(roman.charAt(0));
        int resp = 0;
        int temp = lastNumberValue;

        // temp holds the current group. For "XIV": X sets temp to 10; I (1 < 10) adds 10 to resp
        // and sets temp to 1; V (5 > 1) sets temp to 5 - 1 = 4; the final resp is 14.
        for (int i = 1; i < roman.length(); i++) {
            int rightNumberValue = romanValue(roman.charAt(i));

            if (rightNumberValue == lastNumberValue) {
                temp += rightNumberValue;

            } else if (rightNumberValue > lastNumberValue) {
                // The whole equal run is subtracted, so "IIV" gives 5 - 2 = 3.
                temp = rightNumberValue - temp;

            } else if (rightNumberValue < lastNumberValue) {
                resp += temp;
                temp = rightNumberValue;

            }
            lastNumberValue = rightNumberValue;

        }
        resp += temp;
        return resp;
    }

    public static int romanValue(char roman) {
        switch (roman) {
            case 'I':
                return 1;
            case 'V':
                return 5;
            case 'X':
                return 10;
            case 'L':
                return 50;
            case 'C':
                return 100;
            case 'D':
                return 500;
            case 'M':
                return 1000;
            default:
                return 0;
        }
    }

    /**
     * 普通数字转罗马数字
     */
    public static String toRoman(int originNum) {

        // An input out of range returns an error message string instead of throwing.
        if (originNum < 1 || originNum > 3999) {
            return "ERROR input number is 1 ~ 3999";
        }

        int occupySpace = 0;

        int tempNum = originNum;

        // 判断输入的数字为几位数字
        while (tempNum != 0) {
            tempNum /= 10;
            occupySpace++;
        }

        int[] digit = new int[occupySpace]; // 记录输入数字的每一位数字

        String[] roman = new String[occupySpace]; // 记录输入数字的每一位数字转换成罗马数字的结果

        StringBuilder finalRoman = new StringBuilder("");

        // Digits are taken from the least significant upward, with place counting from 1. For
        // 1994, the digits 4, 9, 9, 1 give "IV", "XC", "CM", "M", which are appended in reverse as
        // MCMXCIV.
        for (int i = 0; i < occupySpace; i++) {
            digit[i] = originNum % 10;
            roman[i] = digitToRoman(digit[i], i + 1);
            originNum /= 10;
        }

        for (int j = occupySpace - 1; j >= 0; j--) {
            finalRoman.append(roman[j]);
        }

        return finalRoman.toString();

    }

    public static String digitToRoman(int digit, int place) {
        if (digit == 0) {
            return "";
        }

        // For a place, chars[n-1] is the one-unit symbol, chars[n] the five symbol, and chars[n+1]
        // the next ten. Place 1 gives I, V, X and place 3 gives C, D, M. Because of the 3999 cap,
        // the thousands place only reaches chars[6] through the digit ≤ 3 branch.
        int n = place * 2 - 1;
        char[] chars = {'I', 'V', 'X', 'L', 'C', 'D', 'M', 'Z', 'E'};

        StringBuilder result = new StringBuilder("");

        if (digit <= 3) {
            for (int i = 0; i < digit; i++) {
                result.append(chars[n - 1]);
            }
            return result.toString();
        } else if (digit == 4) {
            return result.append(chars[n - 1]).append(chars[n]).toString();
        } else if (digit == 5) {
            return chars[n] + "";
        } else if (digit >= 6 && digit <= 8) {
            result.append(chars[n]);
            for (int j = 0; j < digit - 5; j++) {
                result.append(chars[n - 1]);
            }
            return result.toString();
        } else if (digit == 9) {
            return result.append(chars[n - 1]).append(chars[n + 1]).toString();
        } else {
            // This is reached only for digits outside 0 to 9.
            return "ERROR!!!";
        }
    }


    public static void main(String[] args) {
        int random = 0;

        for (int i = 0; i < 4; i++) {
            // Each draw is in the range [0, 10^(i+1)) and is capped at 3999. A draw of 0 prints
            // toRoman's error message.
            random = (int) (Math.random() * Math.pow(10, i + 1));
            if (random > 3999) {
                random = 3999;
            }
            System.out.println(random + " = " + toRoman(random));
        }

    }

}
