/*
 * Static checks for form input: an 11-digit number starting with 1, a six-digit code, a run of six
 * ascending consecutive digits, a character whitelist for user names, and a length that counts
 * Chinese characters double. The methods are independent and keep no state besides the constant
 * specialChars table.
 */
package com.ixmevan.meirenyu.common;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入验证工具
 */
public final class Validator {

    /**
     * Each entry is a regular expression passed to replaceAll, so metacharacters are escaped;
     * "\\\\" removes one backslash.
     */
    private static final String[] specialChars = {"~", "!", "@", "#", "\\$", "%", "\\^", "&", "\\*", "\\(", "\\)", "_", "\\+", "\\-", "=", "\\|", "\\\\", "/", "\\?", "<", ">"};

    /**
     * 是否为手机号码
     */
    public static boolean isPhoneNumber(String str) {
        // Pattern.matches requires the whole string to match: a 1, two more digits, then exactly
        // eight digits, eleven ASCII digits in all.
        String rgx = "^((1[0-9][0-9]))\\d{8}$";
        return Pattern.matches(rgx, str);
    }

    /**
     * 是否为6位数字
     */
    public static boolean isSixDigitCode(String str){
        // Without UNICODE_CHARACTER_CLASS, \d matches only ASCII 0 to 9, so exactly six such
        // digits pass.
        return Pattern.matches("\\d{6}", str);
    }

    /**
     * 判断字符串是否包含6位连续递增的数字
     */
    public static boolean hasSequentialDigits(String str){
        boolean result = false;
        if(str.length() >= 6){
            char[] array = str.toCharArray();
            int len = str.length();
            int sequenceCount = 0;
            int flag = -1;
            for(int i = 0; i < len; i ++){
                // 47 and 58 bound the ASCII codes of '0' to '9'; any other character resets the
                // run.
                if(array[i] > 47 && array[i] < 58){
                    // flag holds the previous digit's char code, or -1 after a non-digit, and
                    // incrementing it gives the code the next digit must have to extend the run.
                    // Example "a234567": '2' starts the count at 1, '3' to '7' each equal flag+1,
                    // and the count reaches 6 at '7'. '9' followed by '0' breaks the run because
                    // '9'+1 is ':'. Descending runs never count.
                    if(flag != -1){
                        flag ++;
                        if(flag != array[i]){
                            // a new run starts at this digit
                            sequenceCount = 1;
                            flag = array[i];
                            continue;
                        }
                    }

                    sequenceCount ++;

                    if(sequenceCount == 6){
                        result = true;
                        break;
                    }

                    flag = array[i];
                }else{
                    sequenceCount = 0;
                    flag = -1;
                }
            }
        }

        return result;
    }

    /**
     * 验证输入是否只含字母、数字、汉字及特殊字符
     */
    public static boolean isValidUsername(String input){
        boolean result = false;

        // null or empty input gives false.
        if(!TextUtils.isEmpty(input)){
            String temp = new String(input);
            for(int i = 0; i < specialChars.length; i ++){
                temp = temp.replaceAll(specialChars[i], "");
            }

            // Input made only of listed special characters, such as "@#", passes.
            if(temp.length() ==0){
                result = true;
            }else{
                // Example: "ab_c" becomes "abc" and passes, while "a b" keeps its space and fails,
                // as does any character left after removal that is not a letter, a digit or in the
                // basic CJK range.
                Pattern pattern = Pattern.compile("^[a-zA-Z0-9\u4e00-\u9fa5]+$");
                result = pattern.matcher(temp).matches();
            }
        }

        return result;
    }

    /**
     * 按中文字符两倍长度的规则获取输入字符长度
     */
    public static int getChineseWeightedLength(String src){
        int len = 0;
        if(!TextUtils.isEmpty(src)){
            String temp = new String(src);
            int enLen = 0;
            int zhLen = 0;
            // Counts per UTF-16 char: "ab中" gives 2 + 1×2 = 4, and a character outside the BMP is
            // two non-Chinese units, counting 2.
            for(int i = 0; i < temp.length(); i ++){
                String c = temp.substring(i, i + 1);
                Pattern pattern = Pattern.compile("^[\u4e00-\u9fa5]");
                Matcher matcher = pattern.matcher(c);
                if(matcher.matches()){
                    zhLen ++;
                }else{
                    enLen ++;
                }
            }

            len = enLen + zhLen * 2;
        }

        return len;
    }

}
