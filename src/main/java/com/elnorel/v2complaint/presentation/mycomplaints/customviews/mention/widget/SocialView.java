/*
 * Declares what a text view offers for three kinds of highlighted token, hashtags, mentions and
 * hyperlinks. For each kind there is a regex Pattern that finds it, an on/off flag, a color given
 * either as one int or as a ColorStateList, a click listener, and a getter that returns the
 * matched strings. Only hashtags and mentions also take an OnChangedListener for text being typed.
 * Every listener receives the SocialView that fired it, so one listener can serve several views.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.widget;

import android.content.res.ColorStateList;

import java.util.List;
import java.util.regex.Pattern;

/** A text view that highlights #hashtags, @mentions and hyperlinks. */
public interface SocialView {

    void setHashtagPattern(Pattern pattern);

    void setHashtagEnabled(boolean hashtagEnabled);

    Pattern getHashtagPattern();

    boolean isHashtagEnabled();

    void setHashtagColors(ColorStateList colors);

    void setHashtagColor(int color);

    ColorStateList getHashtagColors();

    int getHashtagColor();

    void setOnHashtagClickListener(OnClickListener listener);

    void setHashtagTextChangedListener(OnChangedListener listener);

    List<String> getHashtags();

    void mention(String mention);

    void setMentions(List<String> mentions);

    void setMentionPattern(Pattern pattern);

    void setMentionEnabled(boolean mentionEnabled);

    Pattern getMentionPattern();

    boolean isMentionEnabled();

    void setMentionColors(ColorStateList colors);

    void setMentionColor(int color);

    ColorStateList getMentionColors();

    int getMentionColor();

    void setOnMentionClickListener(OnClickListener listener);

    void setMentionTextChangedListener(OnChangedListener listener);

    List<String> getMentions();

    void setHyperlinkPattern(Pattern pattern);

    void setHyperlinkEnabled(boolean hyperlinkEnabled);

    Pattern getHyperlinkPattern();

    boolean isHyperlinkEnabled();

    void setHyperlinkColors(ColorStateList colors);

    List<String> getHyperlinks();

    void setHyperlinkColor(int color);

    ColorStateList getHyperlinkColors();

    int getHyperlinkColor();

    /**
     * Hyperlinks get a click listener here but, unlike hashtags and mentions, no setter for an
     * OnChangedListener.
     */
    void setOnHyperlinkClickListener(OnClickListener listener);

    /** Called when a hashtag, mention or hyperlink is clicked. */
    interface OnClickListener {
        void onClick(SocialView view, CharSequence text);
    }

    /** Follows the hashtag or mention being typed. */
    interface OnChangedListener {
        void onChanged(SocialView view, CharSequence text);

        /**
         * Unlike onChanged, the two mention callbacks carry neither the view nor any text.
         */
        void onMentionStarted();

        void onMentionEnded();
    }
}
