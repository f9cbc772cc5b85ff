package com.didi.sdk.tools.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import com.didi.sdk.business.api.AppConfigHolder;

/** String checks. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Colours the first occurrence of part in text with the app's highlight colour. */
    public static CharSequence highlight(SpannableString text, String part) {
        if (text == null || isEmpty(part)) return text;
        int start = text.toString().indexOf(part);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(AppConfigHolder.getInstance().getHighlightColor()),
                    start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** Server texts: the parts between braces, as in "Go {now}", show in the highlight colour. */
    public static final class Formatter {
        private Formatter() {
        }

        public static boolean isEmpty(CharSequence s) { return StringUtils.isEmpty(s); }

        /** A text that holds more than blanks and is not the word "null". */
        public static boolean isValid(String s) { return s != null && !s.trim().isEmpty() && !"null".equalsIgnoreCase(s.trim()); }

        public static CharSequence highlight(String text, int sizeSp, int color, boolean bold) { return format(text, sizeSp, color, bold); }

        /** The parts between braces in the given colour and size (sp), bold when asked. */
        public static CharSequence format(String text, int sizeSp, int color, boolean bold) {
            CharSequence colored = highlight(text, String.format("#%08X", color));
            if (!(colored instanceof SpannableStringBuilder)) return colored;
            SpannableStringBuilder out = (SpannableStringBuilder) colored;
            for (ForegroundColorSpan span : out.getSpans(0, out.length(), ForegroundColorSpan.class)) {
                int start = out.getSpanStart(span);
                int end = out.getSpanEnd(span);
                out.setSpan(new android.text.style.AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (bold) out.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return out;
        }

        public static CharSequence highlight(String text, int color) {
            return highlight(text, String.format("#%08X", color));
        }

        public static CharSequence highlight(String text, String color) {
            if (text == null) return null;
            int parsed;
            try {
                parsed = Color.parseColor(color);
            } catch (RuntimeException e) {
                parsed = AppConfigHolder.getInstance().getHighlightColor();
            }
            SpannableStringBuilder out = new SpannableStringBuilder();
            int i = 0;
            while (i < text.length()) {
                int open = text.indexOf('{', i);
                int close = open < 0 ? -1 : text.indexOf('}', open);
                if (open < 0 || close < 0) {
                    out.append(text.substring(i));
                    break;
                }
                out.append(text, i, open);
                int start = out.length();
                out.append(text, open + 1, close);
                out.setSpan(new ForegroundColorSpan(parsed), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i = close + 1;
            }
            return out;
        }
    }

    /** An order text with its parts between braces styled as the order config says. */
    public static CharSequence format(String text, AppConfigHolder.OrderConfig config) {
        return Formatter.format(text, config.highlightSizeSp, config.getHighlightColor(), config.highlightBold);
    }

    /** A server text in the app's language (given by the server already): its parts between braces styled as the order config says. */
    public static CharSequence format(String text, String language) {
        return format(text, AppConfigHolder.getInstance().getOrderConfig());
    }

    /** A price text with its parts between braces in the given size (sp) and colour, bold when asked. */
    public static CharSequence formatPrice(String text, int sizeSp, int color, boolean bold) {
        return Formatter.format(text, sizeSp, color, bold);
    }
}
