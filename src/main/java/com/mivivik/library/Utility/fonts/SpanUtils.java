/*
 * Builds styled text for a single TextView by appending pieces to one SpannableStringBuilder, each
 * piece carrying its own colour, typeface, bold, URL or click spans, then hands the result to the
 * view. Every appender appends the text, sets its spans from the running length to length plus the
 * text's length, then advances length, so length must keep matching the builder's length. Each
 * appender returns this so calls chain, and done or doneHint puts the built text on the view.
 * Resource-id overloads resolve strings and colours through the app context, and the two typefaces
 * are loaded from assets and cached weakly across all instances.
 */
package com.mivivik.library.Utility.fonts;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.verification.Conditions;

import java.lang.ref.WeakReference;

public class SpanUtils {

    private final TextView tw;
    SpannableStringBuilder builder;
    /**
     * Running end offset of the builder, where the next piece's spans start; after "ab" it is 2,
     * so appending "cde" spans 2 to 5 and leaves it at 5.
     */
    int length = 0;

    /**
     * Static so every instance shares one loaded typeface, but weak so the garbage collector may
     * reclaim it; the getters reload after the reference is cleared.
     */
    static WeakReference<Typeface> boldFont, regularFont;

    private SpanUtils(TextView tw) {
        this.tw = tw;
        builder = new SpannableStringBuilder();
    }

    /**
     * Each call makes a fresh builder with length 0, so pieces from separate chains never mix.
     */
    public static SpanUtils on(TextView tw) {
        return new SpanUtils(tw);
    }

    public SpanUtils asterisks(final int color){
        return coloredText("*", color);
    }
    public SpanUtils space(){
        return normalText(" ");
    }
    public SpanUtils enter() {
        return normalText("\n");
    }

    public SpanUtils coloredText(int text, final int color) {
        return coloredText(text(text), color);
    }

    /**
     * color is a colour resource id resolved through color(), not an ARGB value. With
     * SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at the span's start takes its styling while
     * text appended after its end does not.
     */
    public SpanUtils coloredText(String text, final int color) {
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color(color)), length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        length += text.length();
        return this;
    }

    public SpanUtils clickableText(int text, ClickableSpan onClick) {
        return clickableText(text(text), onClick);
    }

    public SpanUtils clickableText(String text, ClickableSpan onClick) {
        builder.append(text);
        // The fixed blue colour resource marks the text as a link; the caller's click handler only
        // receives taps once a LinkMovementMethod is set, as done does.
        builder.setSpan(new ForegroundColorSpan(color(R.color.l_blue_text)), length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(onClick, length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        length += text.length();
        return this;
    }

    public SpanUtils clickableBoldText(int text, ClickableSpan onClick) {
        return clickableBoldText(text(text), onClick);
    }

    public SpanUtils clickableBoldText(String text, ClickableSpan onClick) {
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color(R.color.l_blue_text)), length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(onClick, length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        length += text.length();
        return this;
    }

    public SpanUtils clickableTextUrl(int text, String url, final int color) {
        return clickableTextUrl(text(text),url, color);
    }

    public SpanUtils clickableTextUrl(String text, String url, final int color) {
        builder.append(text);
        // Opens url on tap without an underline, with the caller's colour resource applied over
        // the same range.
        builder.setSpan(new URLSpanNoUnderline(url), length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color(color)), length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        length += text.length();
        return this;
    }
    public SpanUtils clickableTextUrlBold(int text, String url) {
        return clickableTextUrlBold(text(text),url);
    }
    public SpanUtils clickableTextUrlBold(String text, String url) {
        builder.append(text);
        builder.setSpan(new URLSpanNoUnderline(url), length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Bold white link text, using the white colour resource rather than a caller-supplied
        // colour.
        builder.setSpan(new ForegroundColorSpan(color(R.color.white)), length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        length += text.length();
        return this;
    }

    public SpanUtils clickableTextDialog(int text, final int color, ClickableSpan onClick) {
        return clickableTextDialog(text(text), color,onClick);
    }

    public SpanUtils clickableTextDialog(String text, final int color, ClickableSpan onClick) {
        builder.append(text);
        builder.setSpan(onClick, length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color(color)), length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        length += text.length();
        return this;
    }

    public SpanUtils normalText(int text) {
        return normalText(text(text));
    }

    public SpanUtils normalText(String text) {
        // Null text is skipped, leaving both the builder and length unchanged.
        if (text == null) {
            return this;
        }

        builder.append(text);
        // Each piece gets a new span object around the shared typeface, because setting an
        // existing span object again moves it instead of adding a second range.
        builder.setSpan(getRegularFont(), length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        length += text.length();
        return this;
    }

    public SpanUtils boldText(int text) {
        return boldText(text(text));
    }

    public SpanUtils boldText(String text) {
        builder.append(text);
        builder.setSpan(getBoldFont(), length, length + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        length += text.length();
        return this;
    }

    private CustomTypefaceSpan getBoldFont() {
        // Read once into a local: the weak reference may be cleared between the check and the read.
        Typeface font = Conditions.nullOrEmpty(boldFont) ? null : boldFont.get();
        // Load from assets when nothing is cached or the cached typeface was collected, and cache
        // the new one weakly for later calls.
        if (font == null) {
            boldFont = new WeakReference<>(font = Typeface.createFromAsset(
                    Tools.getApp().getApplicationContext().getAssets(),
                    "fonts/NunitoSans-Bold.ttf"));
        }
        return new CustomTypefaceSpan("", font);
    }

    private CustomTypefaceSpan getRegularFont() {
        // Read once into a local: the weak reference may be cleared between the check and the read.
        Typeface font = Conditions.nullOrEmpty(regularFont) ? null : regularFont.get();
        if (font == null) {
            regularFont = new WeakReference<>(font = Typeface.createFromAsset(
                    Tools.getApp().getApplicationContext().getAssets(),
                    "fonts/NunitoSans-Regular.ttf"));
        }
        return new CustomTypefaceSpan("", font);
    }

    /**
     * Splits on "b>" to separate bold runs: "a <b>bold</b> c" gives "a <", "bold</" and " c",
     * appended as normal "a ", bold "bold" and normal " c".
     */
    public SpanUtils boldFromHtml(String text) {
        if (text.contains("b>")) {
            for (String data : text.split("b>")) {
                // A lone "<" is what remains of an opening "<b>" at the very start of the text, so
                // it holds no content.
                if (data.equals("<")) {
                    continue;
                }
                // A piece holding "</" ran up to a closing tag, so it lay between <b> and </b>;
                // removing the bracket leftovers leaves the bold words.
                if (data.contains("</")) {
                    boldText(data.replace("</", "").replace("<", ""));
                } else {
                   // Other pieces end at an opening tag or are the tail, so only a trailing "<"
                   // needs dropping.
                   normalText(data.endsWith("<") ? data.substring(0, data.length() - 1) : data);
                }
            }
        } else {
            normalText(text);
        }
        return this;
    }

    private static int color(final int color) {
        return Tools.getContext().getResources().getColor(color);
    }

    private static String text(final int string) {
        return Tools.getContext().getResources().getString(string);
    }

    private static class URLSpanNoUnderline extends URLSpan{
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base call styles the paint as a link, underline included; turning the underline
            // off afterwards overrides that.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Callers subclass this and supply onClick to get clickable text drawn without an underline.
     */
    public abstract static class ClickableSpanNoUnderline extends ClickableSpan{
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

    }

    public SpanUtils setLinkColor(int linkColor) {
        tw.setLinkTextColor(color(linkColor));
        return this;
    }

    /**
     * Puts the built text in the hint. An EditText gets its cursor made visible; any other
     * TextView gets LinkMovementMethod so clickable spans in the hint respond to taps.
     */
    public void doneHint() {
        tw.setHint(builder);
        if (tw instanceof EditText){
            tw.setCursorVisible(true);
        } else {
            tw.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void done() {
        tw.setText(builder);
        // LinkMovementMethod is what routes touches to the ClickableSpan and URLSpan pieces;
        // without it they draw but never fire.
        tw.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Ignores the builder and replaces the view's text with parsed HTML. API 24 and up use the
     * flags overload, where legacy mode parses as the older single-argument form does;
     * SpannedString makes an immutable copy.
     */
    public void fromHtml(String text) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            tw.setText(new SpannedString(Html.fromHtml(text,Html.FROM_HTML_MODE_LEGACY)));
        }else {
            tw.setText(new SpannedString(Html.fromHtml(text)));
        }
    }

    /**
     * Returns the live builder, not a copy, so later appends through this instance also change the
     * returned text.
     */
    public Spannable makeSpannable() {
        return builder;
    }
}
