/*
 * Delegates every SocialView method to a SocialViewHelper installed on itself, so all patterns,
 * colours, listeners and mention state live in the helper. The three constructors chain to the one
 * that calls super first and then installs the helper, which adds its text watcher and colours the
 * starting text.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.elnorel.v2complaint.presentation.mycomplaints.customviews.mention.internal.SocialViewHelper;

import java.util.List;
import java.util.regex.Pattern;

/** An edit text that highlights #hashtags, @mentions and hyperlinks and reports the mention being typed. */
public class SocialEditText extends AppCompatEditText implements SocialView {

    /**
     * Typed as the interface; it is the only store of the social settings.
     */
    private final SocialView helper;

    public SocialEditText(Context context) {
        this(context, null);
    }

    public SocialEditText(Context context, AttributeSet attrs) {
        // Uses the editTextStyle theme attribute, so the view gets the regular edit text look.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public SocialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Installed after super so the view is fully built before the helper reads its text and
        // link colours and adds its watcher.
        helper = SocialViewHelper.install(this, attrs);
    }

    /**
     * Pattern and enable setters recolour the current text at once through the helper.
     */
    @Override public void setHashtagPattern(Pattern pattern) { helper.setHashtagPattern(pattern); }
    @Override public void setHashtagEnabled(boolean enabled) { helper.setHashtagEnabled(enabled); }
    @Override public Pattern getHashtagPattern() { return helper.getHashtagPattern(); }
    @Override public boolean isHashtagEnabled() { return helper.isHashtagEnabled(); }
    /**
     * Colour setters apply to spans rebuilt right away.
     */
    @Override public void setHashtagColors(ColorStateList colors) { helper.setHashtagColors(colors); }
    @Override public void setHashtagColor(int color) { helper.setHashtagColor(color); }
    @Override public ColorStateList getHashtagColors() { return helper.getHashtagColors(); }
    @Override public int getHashtagColor() { return helper.getHashtagColor(); }
    @Override public void setOnHashtagClickListener(SocialView.OnClickListener listener) { helper.setOnHashtagClickListener(listener); }
    /**
     * Gets the hashtag being typed, without the "#", on each edit.
     */
    @Override public void setHashtagTextChangedListener(SocialView.OnChangedListener listener) { helper.setHashtagTextChangedListener(listener); }
    /**
     * With the default pattern, returns the text after "#" for each match.
     */
    @Override public List<String> getHashtags() { return helper.getHashtags(); }
    /**
     * Replaces the mention being typed at the cursor, or inserts one there, followed by a space.
     */
    @Override public void mention(String mention) { helper.mention(mention); }
    /**
     * These names are highlighted as mentions too, matched literally.
     */
    @Override public void setMentions(List<String> mentions) { helper.setMentions(mentions); }
    @Override public void setMentionPattern(Pattern pattern) { helper.setMentionPattern(pattern); }
    @Override public void setMentionEnabled(boolean enabled) { helper.setMentionEnabled(enabled); }
    @Override public Pattern getMentionPattern() { return helper.getMentionPattern(); }
    @Override public boolean isMentionEnabled() { return helper.isMentionEnabled(); }
    @Override public void setMentionColors(ColorStateList colors) { helper.setMentionColors(colors); }
    @Override public void setMentionColor(int color) { helper.setMentionColor(color); }
    @Override public ColorStateList getMentionColors() { return helper.getMentionColors(); }
    @Override public int getMentionColor() { return helper.getMentionColor(); }
    @Override public void setOnMentionClickListener(SocialView.OnClickListener listener) { helper.setOnMentionClickListener(listener); }
    /**
     * Gets start, change and end events while a mention is typed at the cursor.
     */
    @Override public void setMentionTextChangedListener(SocialView.OnChangedListener listener) { helper.setMentionTextChangedListener(listener); }
    /**
     * Returns the text after "@" for each match of the mention pattern only, not of the names set
     * with setMentions.
     */
    @Override public List<String> getMentions() { return helper.getMentions(); }
    @Override public void setHyperlinkPattern(Pattern pattern) { helper.setHyperlinkPattern(pattern); }
    @Override public void setHyperlinkEnabled(boolean enabled) { helper.setHyperlinkEnabled(enabled); }
    @Override public Pattern getHyperlinkPattern() { return helper.getHyperlinkPattern(); }
    @Override public boolean isHyperlinkEnabled() { return helper.isHyperlinkEnabled(); }
    @Override public void setHyperlinkColors(ColorStateList colors) { helper.setHyperlinkColors(colors); }
    @Override public List<String> getHyperlinks() { return helper.getHyperlinks(); }
    @Override public void setHyperlinkColor(int color) { helper.setHyperlinkColor(color); }
    @Override public ColorStateList getHyperlinkColors() { return helper.getHyperlinkColors(); }
    @Override public int getHyperlinkColor() { return helper.getHyperlinkColor(); }
    @Override public void setOnHyperlinkClickListener(SocialView.OnClickListener listener) { helper.setOnHyperlinkClickListener(listener); }
}
