/*
 * Spells an int in Chinese numerals by emitting every digit with its place unit from the right,
 * then collapsing zeros with regex passes; 0 yields an empty string.
 */
package app.util;

public class NumberToChinese {
    public static final String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    public static final String[] units = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};

    public static String toChineseNumber(int num) {
        StringBuffer sb = new StringBuffer();
        int unit = 0;
        int temp;
        boolean isNegative = false;

        if (num < 0) {
            isNegative = true;
            num *= -1;
        }

        while (num > 0) {
            temp = num % 10;
            sb.insert(0, digits[temp] + units[unit]);
            num /= 10;
            unit++;
        }

        if (isNegative) {
            sb.insert(0, "负");
        }

        // For 1005, the raw 一千零百零十五 becomes 一千零零五 and then 一千零五; 10 ends as 一十 once the trailing 零
        // is dropped.
        return sb.toString().replaceAll("零[千百十]", "零")
                .replaceAll("零+万", "万")
                .replaceAll("零+亿", "亿")
                .replaceAll("亿万", "亿零")
                .replaceAll("零+", "零")
                .replaceAll("零$", "");
    }
}
