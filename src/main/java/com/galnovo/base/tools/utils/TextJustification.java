/*
 * Justifies text in a TextView by hand. The text is split into paragraphs at newlines, and each
 * paragraph is broken into lines no wider than maxWidth pixels, measured with the view's own
 * paint. Each full line is then padded with extra spaces between its words, while the last line of
 * each paragraph is left as it is. Lines are joined back with single spaces rather than line
 * breaks, so the actual wrapping is left to the TextView.
 */
package com.galnovo.base.tools.utils;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

public class TextJustification {


    public TextJustification() {
        super();

    }


    public static void justify(TextView tv, String text, float maxWidth,
                               int maxlines) {
        TextPaint textPaint = tv.getPaint();
        ArrayList<String> justifiedtext = new ArrayList<String>();
        ArrayList<String> splittedtext = paraBreak(text, tv);
        for (int i = 0; i < splittedtext.size(); i++) {
            ArrayList<String> justifiedlines = lineBreak(
                    splittedtext.get(i).trim(), textPaint, maxWidth);
            // Strips the leading space that lineBreak leaves at the start of the first line, since
            // it always prepends " " before each word.
            justifiedtext.add(TextUtils.join(" ", justifiedlines).replaceFirst("\\s*", "").replaceFirst("\\s*", ""));
        }
        String result = "";
        for (int i = 0; i < justifiedtext.size(); i++) {
            if (result.equals("")) {
                result += justifiedtext.get(i) + "\n";
            } else {
                result += justifiedtext.get(i) + "\n";
            }
        }
        tv.setText(result);
    }

    public static ArrayList<String> paraBreak(String text, TextView tv) {
        ArrayList<String> splittedtext = new ArrayList<String>();
        // Runs of consecutive newlines collapse into one break, so blank lines between paragraphs
        // are dropped.
        String [] s=text.split("\\n+");
        for(String ss:s) {
            splittedtext.add(ss);
        }
        return splittedtext;
    }

    private static ArrayList<String> lineBreak(String text, Paint paint,
                                               float maxWidth) {
        String[] source = text.split("\\s");
        float spaceWidth = paint.measureText(" ");
        ArrayList<String> lines = new ArrayList<String>();
        String line = "";
        for (int i = 0; i < source.length; i++) {
            if ((paint.measureText(line + " " + source[i]) <= maxWidth)) {
                line += " " + source[i];
            } else {
                // Counts the spaces that would fill the leftover width. For example, with maxWidth
                // 300, a 270-wide line and a 6-wide space, spaceCount is 5.
                int spaceCount = (int) ((maxWidth - paint.measureText(line)) / spaceWidth);
                line = justifyLine(line, spaceCount);
                lines.add(line);
                line = source[i];
            }
        }
        lines.add(line);
        return lines;
    }

    private static String justifyLine(String line, int spaceCount) {
        String[] words = line.trim().split("\\s");
        // extraLine starts as the one normal gap, and each round of the loop below adds a space to
        // every gap. For example, with 4 words, 3 gaps and 7 spaces, two rounds widen each gap by
        // two and leave 1 space over.
        String extraLine = " ";
        // a single word has no gaps to spread the spaces over
        while (words.length > 1 && spaceCount >= words.length - 1) {
            extraLine += " ";
            spaceCount -= (words.length - 1);
        }
        String result = "";
        // The first spaceCount gaps get the leftover spaces, one each, and the last word gets no
        // trailing gap.
        int c = 0;
        for (String word : words) {
            if (c == words.length - 1) {
                result += word;
            } else if (c < spaceCount) {
                result += word + " " + extraLine;
            } else {
                result += word + extraLine;
            }
            c++;
        }
        return result;
    }
}
