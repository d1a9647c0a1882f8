/*
 * Applies three independent highlighters to one TextView by laying clickable coloured spans over
 * matches of the hashtag, mention and hyperlink patterns. Spans are rebuilt from scratch by
 * colorize, which the TextWatcher set up in the constructor runs after every edit and which each
 * appearance setter runs at once, so all settings take effect on the current text. After
 * colorizing, followTyping looks at the word ending at the cursor and, through mentionTyping,
 * turns successive edits into mention start, change and end events. Instances come only from
 * install, since the constructor is private.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.internal;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.widget.SocialView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Colours the #hashtags, @mentions and hyperlinks of a text view and follows the mention being typed. */
public final class SocialViewHelper implements SocialView {

    private final TextView view;
    /**
     * Group 1 holds the word after the sign, which matches returns in place of the whole match.
     */
    private Pattern hashtagPattern = Pattern.compile("#(\\w+)");
    private Pattern mentionPattern = Pattern.compile("@(\\w+)");
    private Pattern hyperlinkPattern = android.util.Patterns.WEB_URL;
    private boolean hashtagEnabled = true;
    private boolean mentionEnabled = true;
    private boolean hyperlinkEnabled = true;
    private ColorStateList hashtagColors;
    private ColorStateList mentionColors;
    private ColorStateList hyperlinkColors;
    private OnClickListener hashtagClickListener;
    private OnClickListener mentionClickListener;
    private OnClickListener hyperlinkClickListener;
    private OnChangedListener hashtagChangedListener;
    private OnChangedListener mentionChangedListener;
    /**
     * Names highlighted as mentions in addition to mentionPattern.
     */
    private List<String> mentionNames = new ArrayList<>();
    /**
     * True while the word at the cursor was a mention after the last edit.
     */
    private boolean mentionTyping;

    private SocialViewHelper(TextView view) {
        this.view = view;
        // All three kinds start with the view's own link colours.
        ColorStateList linkColors = view.getLinkTextColors();
        hashtagColors = linkColors;
        mentionColors = linkColors;
        hyperlinkColors = linkColors;
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the edit is applied; spans first, then the typing events.
                colorize(s);
                followTyping(s);
            }
        });
    }

    /** Installs the helper on {@code view}, with its default patterns and the view's link colour. */
    public static SocialView install(TextView view, AttributeSet attrs) {
        SocialViewHelper helper = new SocialViewHelper(view);
        // Null makes colorize work on the view's current text.
        helper.colorize(null);
        return helper;
    }

    private void colorize(Spannable text) {
        if (text == null) {
            if (!(view.getText() instanceof Spannable)) {
                // Re-sets the text as a Spannable buffer so spans can be attached to it.
                view.setText(view.getText(), TextView.BufferType.SPANNABLE);
            }
            text = (Spannable) view.getText();
        }
        // Removes only this helper's spans, so every run starts clean and other span types stay.
        for (CharacterStyle span : text.getSpans(0, text.length(), SocialSpan.class)) {
            text.removeSpan(span);
        }
        if (hashtagEnabled) {
            span(text, hashtagPattern, hashtagColors, hashtagClickListener);
        }
        if (mentionEnabled) {
            span(text, mentionPattern, mentionColors, mentionClickListener);
            for (String name : mentionNames) {
                // Names are quoted so their characters match literally, and a name with a space
                // such as "Ann Lee" is still highlighted whole, where the default word pattern
                // would stop at the space.
                span(text, Pattern.compile("@" + Pattern.quote(name)), mentionColors, mentionClickListener);
            }
        }
        if (hyperlinkEnabled) {
            span(text, hyperlinkPattern, hyperlinkColors, hyperlinkClickListener);
        }
    }

    private void span(Spannable text, Pattern pattern, ColorStateList colors, OnClickListener listener) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // Each span takes the state list's default colour as it is now, which is why the
            // colour setters recolorize.
            text.setSpan(new SocialSpan(colors.getDefaultColor(), listener, text.subSequence(matcher.start(), matcher.end())),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The word that ends at the cursor, or null. */
    private CharSequence wordAtCursor(CharSequence s) {
        // Is -1 when there is no selection, which returns null.
        int end = view.getSelectionEnd();
        if (end < 0 || end > s.length()) {
            return null;
        }
        int start = end;
        // Walks back to the previous whitespace: with "hi @an" and the cursor at 6 the word is
        // "@an".
        while (start > 0 && !Character.isWhitespace(s.charAt(start - 1))) {
            start--;
        }
        // Null when the cursor is at the start or right after whitespace.
        return start == end ? null : s.subSequence(start, end);
    }

    private void followTyping(CharSequence s) {
        // Typing events are only reported for editable views.
        if (!(view instanceof EditText)) {
            return;
        }
        CharSequence word = wordAtCursor(s);
        boolean mention = mentionEnabled && word != null && word.charAt(0) == '@';
        if (mention && mentionChangedListener != null) {
            // onMentionStarted fires only on entering a mention, then onChanged follows on each
            // edit inside it.
            if (!mentionTyping) {
                mentionChangedListener.onMentionStarted();
            }
            // The query excludes the "@": "@an" gives "an".
            mentionChangedListener.onChanged(this, word.subSequence(1, word.length()));
        } else if (mentionTyping && mentionChangedListener != null) {
            // Fires once when the cursor leaves the mention word.
            mentionChangedListener.onMentionEnded();
        }
        mentionTyping = mention;
        // Hashtags get only change events, no start or end.
        if (hashtagEnabled && word != null && word.charAt(0) == '#' && hashtagChangedListener != null) {
            hashtagChangedListener.onChanged(this, word.subSequence(1, word.length()));
        }
    }

    private List<String> matches(Pattern pattern, boolean enabled) {
        List<String> list = new ArrayList<>();
        if (enabled) {
            Matcher matcher = pattern.matcher(view.getText());
            while (matcher.find()) {
                // Returns group 1 when the pattern has groups, otherwise the whole match.
                list.add(matcher.group(matcher.groupCount() > 0 ? 1 : 0));
            }
        }
        return list;
    }

    @Override
    public void setHashtagPattern(Pattern pattern) {
        hashtagPattern = pattern;
        // Each pattern change rebuilds the spans of the current text.
        colorize(null);
    }

    @Override
    public void setHashtagEnabled(boolean hashtagEnabled) {
        this.hashtagEnabled = hashtagEnabled;
        colorize(null);
    }

    @Override
    public Pattern getHashtagPattern() {
        return hashtagPattern;
    }

    @Override
    public boolean isHashtagEnabled() {
        return hashtagEnabled;
    }

    @Override
    public void setHashtagColors(ColorStateList colors) {
        hashtagColors = colors;
        colorize(null);
    }

    @Override
    public void setHashtagColor(int color) {
        // Wraps one colour as a state list holding that single colour.
        setHashtagColors(ColorStateList.valueOf(color));
    }

    @Override
    public ColorStateList getHashtagColors() {
        return hashtagColors;
    }

    @Override
    public int getHashtagColor() {
        // Only the default colour of the state list is reported.
        return hashtagColors.getDefaultColor();
    }

    @Override
    public void setOnHashtagClickListener(OnClickListener listener) {
        hashtagClickListener = listener;
        // Recolorizes so the spans already present pick up the new listener.
        colorize(null);
    }

    @Override
    public void setHashtagTextChangedListener(OnChangedListener listener) {
        // Not followed by colorize, since change listeners do not affect the spans.
        hashtagChangedListener = listener;
    }

    @Override
    public List<String> getHashtags() {
        return matches(hashtagPattern, hashtagEnabled);
    }

    /** Replaces the mention being typed at the cursor (or appends one) with {@code @mention}. */
    @Override
    public void mention(String mention) {
        CharSequence text = view.getText();
        CharSequence word = wordAtCursor(text);
        // For a plain TextView the mention goes at the end of the text.
        int end = view instanceof EditText ? view.getSelectionEnd() : text.length();
        if (end < 0) {
            end = text.length();
        }
        // With "hi @an" and the cursor at 6, start is 6 - 3 = 3 and the text becomes "hi @anna "
        // for "anna"; with no mention at the cursor the new one is inserted there.
        int start = word != null && word.charAt(0) == '@' ? end - word.length() : end;
        String replacement = "@" + mention + " ";
        if (view instanceof EditText) {
            ((EditText) view).getText().replace(start, end, replacement);
            ((EditText) view).setSelection(start + replacement.length());
        } else {
            view.setText(text.subSequence(0, start) + replacement + text.subSequence(end, text.length()));
        }
    }

    @Override
    public void setMentions(List<String> mentions) {
        // Copies the list, so later changes by the caller are not seen.
        mentionNames = new ArrayList<>(mentions);
        colorize(null);
    }

    @Override
    public void setMentionPattern(Pattern pattern) {
        mentionPattern = pattern;
        colorize(null);
    }

    @Override
    public void setMentionEnabled(boolean mentionEnabled) {
        this.mentionEnabled = mentionEnabled;
        colorize(null);
    }

    @Override
    public Pattern getMentionPattern() {
        return mentionPattern;
    }

    @Override
    public boolean isMentionEnabled() {
        return mentionEnabled;
    }

    @Override
    public void setMentionColors(ColorStateList colors) {
        mentionColors = colors;
        colorize(null);
    }

    @Override
    public void setMentionColor(int color) {
        setMentionColors(ColorStateList.valueOf(color));
    }

    @Override
    public ColorStateList getMentionColors() {
        return mentionColors;
    }

    @Override
    public int getMentionColor() {
        return mentionColors.getDefaultColor();
    }

    @Override
    public void setOnMentionClickListener(OnClickListener listener) {
        mentionClickListener = listener;
        colorize(null);
    }

    @Override
    public void setMentionTextChangedListener(OnChangedListener listener) {
        mentionChangedListener = listener;
    }

    @Override
    public List<String> getMentions() {
        return matches(mentionPattern, mentionEnabled);
    }

    @Override
    public void setHyperlinkPattern(Pattern pattern) {
        hyperlinkPattern = pattern;
        colorize(null);
    }

    @Override
    public void setHyperlinkEnabled(boolean hyperlinkEnabled) {
        this.hyperlinkEnabled = hyperlinkEnabled;
        colorize(null);
    }

    @Override
    public Pattern getHyperlinkPattern() {
        return hyperlinkPattern;
    }

    @Override
    public boolean isHyperlinkEnabled() {
        return hyperlinkEnabled;
    }

    @Override
    public void setHyperlinkColors(ColorStateList colors) {
        hyperlinkColors = colors;
        colorize(null);
    }

    @Override
    public List<String> getHyperlinks() {
        return matches(hyperlinkPattern, hyperlinkEnabled);
    }

    @Override
    public void setHyperlinkColor(int color) {
        setHyperlinkColors(ColorStateList.valueOf(color));
    }

    @Override
    public ColorStateList getHyperlinkColors() {
        return hyperlinkColors;
    }

    @Override
    public int getHyperlinkColor() {
        return hyperlinkColors.getDefaultColor();
    }

    @Override
    public void setOnHyperlinkClickListener(OnClickListener listener) {
        hyperlinkClickListener = listener;
        colorize(null);
    }

    /** A coloured span that reports clicks to its listener. */
    private final class SocialSpan extends ClickableSpan {
        private final int color;
        private final OnClickListener listener;
        private final CharSequence text;

        SocialSpan(int color, OnClickListener listener, CharSequence text) {
            this.color = color;
            this.listener = listener;
            // Kept as a String, so it holds the matched text as it was when the span was made.
            this.text = text.toString();
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                // Reports the helper itself as the SocialView, along with the matched text
                // including its sign.
                listener.onClick(SocialViewHelper.this, text);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // Without a call to super only the colour is set, so ClickableSpan's default underline
            // is not drawn.
            paint.setColor(color);
        }
    }
}
