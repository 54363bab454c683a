/*
 * Null-tolerant string helpers plus number formatters for display. The formatters divide through
 * ToolMath by 100, 1000, 10000 (suffix 万) or 100000000 (suffix 亿), then render the quotient with a
 * DecimalFormat pattern or ToolMath.removePointZero. The unit-flag variants differ only in the
 * ToolMath division used, the pattern and the thresholds. In those variants values below 10000
 * come back unchanged as text, except in formatOnePointCloseNoEnter, whose thresholds are 1000 and
 * 10000000.
 */
package com.galnovo.base.tools.tool;

import java.text.DecimalFormat;

public class ToolText {
    public static boolean isEmptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmptyOrNull(str);
    }

    public static boolean contains(String str, String searchStr) {
        if (isEmptyOrNull(str) || searchStr == null) {
            return false;
        }
        return str.contains(searchStr);
    }

    public static String trim(String str) {
        // Null and empty input come back as given, so the result can still be null.
        return isEmptyOrNull(str) ? str : str.trim();
    }

    public static int length(String str) {
        return isEmptyOrNull(str) ? 0 : str.length();
    }

    public static boolean equalsIgnoreCase(String s1, String s2) {
        // Two nulls count as equal, while a null s1 with a non-null s2 gives false.
        return s1 == null ? s2 == null : s1.equalsIgnoreCase(s2);
    }

    /**
     * Null or empty input gives null rather than an empty array. The separator is a regular
     * expression, so "." or "|" must be escaped.
     */
    public static String[] split(String str, String split) {
        if (isEmptyOrNull(str)) {
            return null;
        }
        if (split == null) {
            return new String[]{str};
        }
        return str.split(split);
    }

    /**
     * Returns the trimmed text and falls back to the original only when it trims to empty. The
     * shift of 32 maps ASCII letters, so 'a' (97) becomes 'A' (65) and " abc " gives "Abc".
     */
    public static String upperFirstLetter(String str) {
        String trimStr = trim(str);
        if (isEmptyOrNull(trimStr)) {
            return str;
        }
        if (!Character.isLowerCase(trimStr.charAt(0))) {
            return trimStr;
        }
        return String.valueOf((char) (trimStr.charAt(0) - 32)) + trimStr.substring(1);
    }

    /**
     * Adding 32 turns 'B' (66) into 'b' (98), so "Box" gives "box". The result is trimmed.
     */
    public static String lowerFirstLetter(String str) {
        String trimStr = trim(str);
        if (isEmptyOrNull(trimStr)) {
            return str;
        }
        if (!Character.isUpperCase(trimStr.charAt(0))) {
            return trimStr;
        }
        return String.valueOf((char) (trimStr.charAt(0) + 32)) + trimStr.substring(1);
    }

    /**
     * Counts non-overlapping matches by cutting the string just past each match, so "aaaa" with
     * "aa" gives 2, not 3.
     */
    public static int countStr(String str, String searchStr) {
        if (contains(str, searchStr)) {
            // contains lets an empty searchStr through. It would match at index 0 on every pass
            // and never shorten str.
            if (isEmptyOrNull(searchStr)) {
                return 0;
            }
            int num = 0;
            while (true) {
                int firstIndex = str.indexOf(searchStr);
                if (firstIndex <= -1) {
                    return num;
                }
                num++;
                // Early exit when the match reaches the end of str, since nothing is left to
                // search.
                if (str.length() <= searchStr.length() + firstIndex) {
                    return num;
                }
                str = str.substring(searchStr.length() + firstIndex);
            }
        }
        return 0;
    }

    /**
     * Treats money as hundredths. The "0.00" pattern always prints a leading digit and two
     * decimals.
     */
    public static String format(long money) {
        return new DecimalFormat("0.00").format(ToolMath.doubleDivNoEnter(money, 100.0d, 2));
    }

    public static String formatGrade(int num) {
        return new DecimalFormat("0.0").format(ToolMath.doubleDivNoEnter(num, 1.0d, 1));
    }

    public static String formatDistance(float distance) {
        DecimalFormat formatUtil = new DecimalFormat("#.00");
        // A negative distance gives 未知. Below 1000 the value is truncated to whole metres, so
        // 532.7f gives "532m". Otherwise it is divided by 1000 and printed with "#.00" plus "km".
        return distance < 0.0f ? "未知" : distance < 1000.0f ? ((int) distance) + "m" : formatUtil.format(ToolMath.doubleDivNoKeep(distance, 1000.0d, 2)) + "km";
    }

    public static String formatDistanceNoDeci(int distance) {
        // The "0" pattern prints no decimals, so the one-place quotient is rounded again by
        // DecimalFormat's default half-even mode.
        return new DecimalFormat("0").format(ToolMath.doubleDivNoEnter(distance, 1000.0d, 1));
    }

    public static String formatAmount(long v) {
        return new DecimalFormat("0.0").format(ToolMath.doubleDivNoEnter(v, 100.0d, 1));
    }

    public static String formatInteger(long v) {
        return new DecimalFormat("0").format(ToolMath.doubleDivNoEnter(v, 100.0d, 0));
    }

    public static String formatNoZero(long v) {
        return formatNoZero(v, true);
    }

    public static String formatOnePoint(long v) {
        return formatOnePoint(v, true);
    }

    /**
     * Without unit, every value from 10000 up, however large, is divided by 10000 and printed
     * without a suffix. With unit, values from 100000000 are divided by 100000000 and get the 亿
     * suffix.
     */
    public static String format(long v, boolean unit) {
        DecimalFormat formatUtil = new DecimalFormat("#.00");
        if (!unit || v < 100000000) {
            if (v >= 10000) {
                return unit ? formatUtil.format(ToolMath.doubleDivNoKeep(v, 10000.0d, 2)) + "万" : formatUtil.format(ToolMath.doubleDivNoKeep(v, 10000.0d, 2));
            } else {
                return String.valueOf(v);
            }
        }
        return formatUtil.format(ToolMath.doubleDivNoKeep(v, 1.0E8d, 2)) + "亿";
    }

    public static String format2PointNoEnter(long v, boolean unit) {
        DecimalFormat formatUtil = new DecimalFormat("#.00");
        if (!unit || v < 100000000) {
            if (v >= 10000) {
                return unit ? formatUtil.format(ToolMath.doubleDivNoEnter(v, 10000.0d, 2)) + "万" : formatUtil.format(ToolMath.doubleDivNoEnter(v, 10000.0d, 2));
            } else {
                return String.valueOf(v);
            }
        }
        return formatUtil.format(ToolMath.doubleDivNoEnter(v, 1.0E8d, 2)) + "亿";
    }

    /**
     * Uses one-place division and ToolMath.removePointZero instead of a pattern. The unit branch
     * uses ToolMath.doubleDiv, while the bare branch uses doubleDivNoKeep.
     */
    public static String formatOnePoint(long v, boolean unit) {
        if (!unit || v < 100000000) {
            if (v >= 10000) {
                return unit ? ToolMath.removePointZero(ToolMath.doubleDiv(v, 10000.0d, 1)) + "万" : ToolMath.removePointZero(ToolMath.doubleDivNoKeep(v, 10000.0d, 1));
            } else {
                return String.valueOf(v);
            }
        }
        return ToolMath.removePointZero(ToolMath.doubleDivNoKeep(v, 1.0E8d, 1)) + "亿";
    }

    public static String formatOnePointNoEnterNotZero(long v, boolean unit) {
        if (!unit || v < 100000000) {
            if (v >= 10000) {
                return unit ? ToolMath.removePointZero(ToolMath.doubleDivNoEnter(v, 10000.0d, 1)) + "万" : ToolMath.removePointZero(ToolMath.doubleDivNoEnter(v, 10000.0d, 1));
            } else {
                return String.valueOf(v);
            }
        }
        return ToolMath.removePointZero(ToolMath.doubleDivNoEnter(v, 1.0E8d, 1)) + "亿";
    }

    public static String formatOnePointNoEnter(long v, boolean unit) {
        DecimalFormat formatUtil = new DecimalFormat("#.0");
        if (!unit || v < 100000000) {
            if (v >= 10000) {
                return unit ? formatUtil.format(ToolMath.doubleDivNoEnter(v, 10000.0d, 1)) + "万" : formatUtil.format(ToolMath.doubleDivNoEnter(v, 10000.0d, 1));
            } else {
                return String.valueOf(v);
            }
        }
        return formatUtil.format(ToolMath.doubleDivNoEnter(v, 1.0E8d, 1)) + "亿";
    }

    /**
     * Takes an int, so the 亿 branch only covers values up to Integer.MAX_VALUE. Unlike the 万
     * branch, it keeps two decimals through "#.00".
     */
    public static String formatZeroOrTwoPointNoEnter(int v, boolean unit) {
        if (!unit || v < 100000000) {
            if (v >= 10000) {
                return unit ? ToolMath.removePointZero(ToolMath.doubleDiv(v, 10000.0d, 0)) + "万" : ToolMath.removePointZero(ToolMath.doubleDivNoKeep(v, 10000.0d, 0));
            } else {
                return String.valueOf(v);
            }
        }
        return new DecimalFormat("#.00").format(ToolMath.doubleDivNoEnter(v, 1.0E8d, 2)) + "亿";
    }

    public static String formatNoZero(long v, boolean unit) {
        if (!unit || v < 100000000) {
            if (v >= 10000) {
                return unit ? ToolMath.removePointZero(ToolMath.doubleDiv(v, 10000.0d, 2)) + "万" : ToolMath.removePointZero(ToolMath.doubleDivNoKeep(v, 10000.0d, 2));
            } else {
                return String.valueOf(v);
            }
        }
        return ToolMath.removePointZero(ToolMath.doubleDivNoKeep(v, 1.0E8d, 2)) + "亿";
    }

    /**
     * Takes the 亿 branch for any value from 100000000 regardless of unit. Here unit only decides
     * whether the suffix is added.
     */
    public static String formatNoPoint(long v, boolean unit) {
        if (v >= 100000000) {
            return unit ? ToolMath.removePointZero(ToolMath.doubleDiv(v, 1.0E8d, 0)) + "亿" : ToolMath.removePointZero(ToolMath.doubleDivNoKeep(v, 1.0E8d, 0));
        } else {
            if (v >= 10000) {
                return unit ? ToolMath.removePointZero(ToolMath.doubleDiv(v, 10000.0d, 0)) + "万" : ToolMath.removePointZero(ToolMath.doubleDivNoKeep(v, 10000.0d, 0));
            } else {
                return String.valueOf(v);
            }
        }
    }

    public static String formatNoPointNoEnter(long v, boolean unit) {
        if (v >= 100000000) {
            return unit ? ToolMath.removePointZero(ToolMath.doubleDivNoEnter(v, 1.0E8d, 0)) + "亿" : ToolMath.removePointZero(ToolMath.doubleDivNoEnter(v, 1.0E8d, 0));
        } else {
            if (v >= 10000) {
                return unit ? ToolMath.removePointZero(ToolMath.doubleDivNoEnter(v, 10000.0d, 0)) + "万" : ToolMath.removePointZero(ToolMath.doubleDivNoEnter(v, 10000.0d, 0));
            } else {
                return String.valueOf(v);
            }
        }
    }

    /**
     * From 1000 the value is shown in 万, and from 10000000 in 亿. So 5000 is divided by 10000, and
     * the "0.0" pattern keeps the leading zero of the fractional quotient.
     */
    public static String formatOnePointCloseNoEnter(long v, boolean unit) {
        DecimalFormat formatUtil = new DecimalFormat("0.0");
        if (v >= 10000000) {
            return unit ? formatUtil.format(ToolMath.doubleDivNoEnter(v, 1.0E8d, 1)) + "亿" : formatUtil.format(ToolMath.doubleDivNoEnter(v, 1.0E8d, 1));
        } else {
            if (v >= 1000) {
                return unit ? formatUtil.format(ToolMath.doubleDivNoEnter(v, 10000.0d, 1)) + "万" : formatUtil.format(ToolMath.doubleDivNoEnter(v, 10000.0d, 1));
            } else {
                return String.valueOf(v);
            }
        }
    }

    public static String getNotEmptyData(String str) {
        return isNotEmpty(str) ? str : "未知";
    }

    /**
     * Zero means unknown. Otherwise the number is joined to the suffix, so 25 and "kg" give
     * "25kg".
     */
    public static String getNotEmptyData(int data, String s) {
        if (data == 0) {
            return "未知";
        }
        return data + s;
    }

    /**
     * Values above 999 and below 1000000 are divided by 1000 and get "K", so 1500.0 gives "1.50K".
     * Values up to 999 come back through Double.toString, such as "12.0". Larger values are
     * divided by 1000000 and get "M".
     */
    public static String save2Dit(double values) {
        String result;
        if (values > 999.0d && values < 1000000.0d) {
            result = new DecimalFormat("#.00").format(values / 1000.0d) + "K";
        } else if (values <= 999999.0d) {
            return values + "";
        } else {
            result = new DecimalFormat("#.00").format(values / 1000000.0d) + "M";
        }
        return result;
    }

    /**
     * Zero gives an empty string. From 1000 the kilometres come from formatDistanceNoDeci without
     * decimals, and below that, negatives included, the raw metres get an "m" suffix.
     */
    public static String showDistance(int distance) {
        if (distance == 0) {
            return "";
        }
        if (distance >= 1000) {
            return formatDistanceNoDeci(distance) + "km";
        }
        return distance + "m";
    }
}
