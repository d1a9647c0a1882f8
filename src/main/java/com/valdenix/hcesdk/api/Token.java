/*
 * Copies one stored CardData record into a token view object: its ID, expiry, state, masked real
 * and token PANs, and a card image loaded from the masked real PAN and card-face index. Every
 * field also has a public setter, so values can be replaced after construction. getScaledImage
 * resizes the held image on demand and leaves the stored Drawable unchanged.
 */
package com.valdenix.hcesdk.api;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.apilog.CardImageLoader;
import com.valdenix.hcesdk.orm.database.CardData;

public class Token {
	private Drawable	cardImage;
	private String		expiry;
	private String		maskedRealPan;
	private String		maskedTokenPan;
	static final String	LOGTAG	= "";

	private String		tokenID;
	private TokenState	tokenState;

	public Token(CardData cardData) {

		setTokenID(cardData.getTokenID());
		setExpiry(cardData.getExpiry());
		setTokenState(cardData.getTokenState());
		setMaskedRealPan(cardData.getMaskedRealPan());
		setMaskedTokenPan(cardData.getMaskedTokenPan());
		// The image lookup is keyed on the masked real PAN from CardData, not the token PAN. A
		// null result is logged by setCardImage and stored anyway.
		setCardImage(CardImageLoader.loadCardImage(cardData.getMaskedRealPan(), cardData.getCardFaceIdex()));
	}

	public Drawable getCardImage() {
		return cardImage;
	}

	public String getExpiry() {
		return expiry;
	}

	public String getMaskedRealPan() {
		return maskedRealPan;
	}

	public String getMaskedTokenPan() {
		return maskedTokenPan;
	}

	public Drawable getScaledImage(int width, int height) {
		// Scaling happens only when both sizes are positive; a zero or negative width or height
		// returns the stored Drawable itself. The cast needs the image to be a BitmapDrawable, and
		// a null image fails here.
		if (width > 0 && height > 0) {
			Bitmap unscaledBitmap = ((BitmapDrawable) cardImage).getBitmap();
			// With filter set to false the bitmap is resized by nearest-neighbour sampling, with
			// no smoothing.
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(unscaledBitmap, width, height, false);
			// Wrapping with the system Resources uses the system display density rather than that
			// of an app context.
			Drawable scaledcardi = new BitmapDrawable(Resources.getSystem(), scaledBitmap);
			return scaledcardi;
		} else {
			return cardImage;
		}
	}

	public String getTokenID() {
		return tokenID;
	}

	public TokenState getTokenState() {
		return tokenState;
	}

	public void setCardImage(Drawable cardImage) {
		if (cardImage == null) {
			AppLog.logError(LOGTAG, "setting null as card image");
		}
		this.cardImage = cardImage;

	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public void setMaskedRealPan(String maskedRealPan) {
		this.maskedRealPan = maskedRealPan;
	}

	public void setMaskedTokenPan(String maskedTokenPan) {
		this.maskedTokenPan = maskedTokenPan;
	}

	public void setTokenID(String tokenID) {
		this.tokenID = tokenID;
	}

	public void setTokenState(TokenState tokenState) {
		this.tokenState = tokenState;
	}

}
