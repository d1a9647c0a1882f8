/*
 * Carries the settings for one fingerprint scan session and passes them between Android components
 * as a Parcelable. Callers fill a Builder, whose fields start at defaults, then call build. build
 * rejects ENROLL or IDENTIFY mode without the matching URL, then copies every builder field into a
 * new config, which exposes only getters. writeToParcel and the Parcel constructor handle the same
 * sixteen values in one fixed order, and CREATOR routes unparceling to that constructor. The
 * nested enums show a display label through toString, while parceling uses the constant names.
 */
package com.zenvonix.faceoff.fingerprint;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.faceoff.fingerprint.Customization.CustomDialog;
import com.zenvonix.faceoff.fingerprint.Customization.CustomFontFamily;
import com.zenvonix.faceoff.fingerprint.Customization.CustomUI;

/**
 * Configuration for fingerprint scanning
 *
 */
public class FingerprintConfig implements Parcelable
{
	/**
	 * These fields mirror the Builder's one for one. The class has no setters, so nothing changes
	 * them after construction.
	 */
	private Mode mode;
	private Hand hand;
	private Fingers fingers;
	private boolean liveness;
	private NadraConfig nadraConfig;
	private boolean packPng;
	private CustomUI customUI;
	private CustomDialog customDialog;
	private CustomFontFamily customFontFamily;
	private int timeoutSeconds;
	private int allowedRetries;
	private String enrollUrl;
	private String identifyUrl;
	private int livenessFactor;
	private String faceoffLicenseKey;
	private String callerIdentifier;
	
	/**
	 * Used to customize and build a FingerprintConfig instance.
	 * All parameters are optional as they have default values.
	 *
	 */
	public static final class Builder
	{
		/**
		 * Default mode NADRA needs no URL, so a Builder left untouched builds without throwing.
		 */
		private Mode mode = Mode.NADRA;
		private Hand hand = Hand.LEFT;
		private Fingers fingers = Fingers.FOUR_FINGERS;
		private boolean liveness = true;
		private NadraConfig nadraConfig = null;
		private boolean packPng = false;
		private int timeoutSeconds = 120;
		private int allowedRetries = -1;
		private String enrollUrl = "";
		private String identifyUrl = "";
		private int livenessFactor = 80;
		private String faceoffLicenseKey = "";
		private String callerIdentifier = "";
		/**
		 * Each Builder creates its own customization objects. The config receives these same
		 * references, so changes made to them after build show in the config.
		 */
		private CustomUI customUI = new CustomUI();
		private CustomDialog customDialog = new CustomDialog();
		private CustomFontFamily customFontFamily = new CustomFontFamily();
		
		public FingerprintConfig build() throws LivenessNotSupportedException, UrlNotFoundException
		{
			// Null and empty both count as missing. For example, setMode(Mode.ENROLL) with
			// enrollUrl left at its default empty string throws here. Only the URL for the
			// selected mode is checked, so IDENTIFY with an enroll URL but no identify URL still
			// throws at the next check.
			if(mode == Mode.ENROLL && (enrollUrl == null || enrollUrl.isEmpty()))
				throw new UrlNotFoundException("Request URL is required for enrollment");
			
			if(mode == Mode.IDENTIFY && (identifyUrl == null || identifyUrl.isEmpty()))
				throw new UrlNotFoundException("Request URL is required for identification");
				
			// All other values pass through unchecked. This includes null enums, which would make
			// writeToParcel throw a NullPointerException when it calls name().
			return new FingerprintConfig(this);
		}
		
		/**
		 * Set the number of allowed retries
		 *
		 * Default value: -1
		 */
		public Builder setAllowedRetries(int allowedRetries)
		{
			this.allowedRetries = allowedRetries;
			return this;
		}
		
		/**
		 * Defaults to an empty string. A null argument is kept as is and parceled as null.
		 */
		public Builder setCallerIdentifier(String callerIdentifier)
		{
			this.callerIdentifier = callerIdentifier;
			return this;
		}
		
		/**
		 * Customize native dialog
		 *
		 * @param customDialog
		 * @see CustomDialog
		 */
		public Builder setCustomDialog(CustomDialog customDialog)
		{
			this.customDialog = customDialog;
			return this;
		}
		
		/**
		 * Customize native font family
		 *
		 * @param customFontFamily
		 * @see CustomFontFamily
		 */
		public Builder setCustomFontFamily(CustomFontFamily customFontFamily)
		{
			this.customFontFamily = customFontFamily;
			return this;
		}
		
		/**
		 * Customize native UI components
		 *
		 * @param customUI
		 * @see CustomUI
		 */
		public Builder setCustomUI(CustomUI customUI)
		{
			this.customUI = customUI;
			return this;
		}
		
		/**
		 * Select URL for enroll request
		 *
		 * @param enrollUrl
		 */
		public Builder setEnrollUrl(String enrollUrl)
		{
			this.enrollUrl = enrollUrl;
			return this;
		}
		
		/**
		 * Enter the Faceoff sdk license key
		 *
		 * @param key
		 */
		public Builder setFaceoffLicenseKey(String key)
		{
			this.faceoffLicenseKey = key;
			return this;
		}
		
		/**
		 * Select one of {@link Fingers}
		 *
		 * Default value: FOUR_FINGERS
		 */
		public Builder setFingers(Fingers fingers)
		{
			this.fingers = fingers;
			return this;
		}
		
		/**
		 * Select one of {@link Hand}
		 *
		 * Default value: LEFT
		 */
		public Builder setHand(Hand hand)
		{
			this.hand = hand;
			return this;
		}
		
		/**
		 * Select URL for identify request
		 *
		 * @param identifyUrl
		 */
		public Builder setIdentifyUrl(String identifyUrl)
		{
			this.identifyUrl = identifyUrl;
			return this;
		}
		
		/**
		 * Enable or disable the liveness check
		 * <p>
		 * Default value: true
		 */
		public Builder setLiveness(boolean liveness)
		{
			this.liveness = liveness;
			return this;
		}
		
		/**
		 * Default value: 80
		 */
		public Builder setLivenessFactor(int livenessFactor)
		{
			this.livenessFactor = livenessFactor;
			return this;
		}
		
		/**
		 * Select mode, possible options available [ENROLL, IDENTIFY, NADRA,
		 * EXPORT_WSQ, EXPORT_PNG]
		 *
		 * @see Mode
		 *
		 * Default value: NADRA
		 */
		public Builder setMode(Mode mode)
		{
			this.mode = mode;
			return this;
		}
		
		/**
		 * Default value: null
		 */
		public Builder setNadraConfig(NadraConfig nadraConfig)
		{
			this.nadraConfig = nadraConfig;
			return this;
		}
		
		/**
		 * @param packPng
		 */
		public Builder setPackPng(boolean packPng)
		{
			this.packPng = packPng;
			return this;
		}
		
		/**
		 * Set the scanning timeoutSeconds
		 *
		 * Default value: 120
		 */
		public Builder setTimeoutSeconds(int timeoutSeconds)
		{
			this.timeoutSeconds = timeoutSeconds;
			return this;
		}
	}
	
	/**
	 * Copies each builder field by reference. Calling it directly skips the URL checks in build,
	 * and the Builder can be reused afterward for further configs.
	 */
	public FingerprintConfig(Builder builder)
	{
		mode = builder.mode;
		hand = builder.hand;
		fingers = builder.fingers;
		liveness = builder.liveness;
		nadraConfig = builder.nadraConfig;
		packPng = builder.packPng;
		
		customUI = builder.customUI;
		customDialog = builder.customDialog;
		customFontFamily = builder.customFontFamily;
		
		timeoutSeconds = builder.timeoutSeconds;
		allowedRetries = builder.allowedRetries;
		
		enrollUrl = builder.enrollUrl;
		identifyUrl = builder.identifyUrl;
		livenessFactor = builder.livenessFactor;
		
		faceoffLicenseKey = builder.faceoffLicenseKey;
		
		callerIdentifier = builder.callerIdentifier;
	}
	
	/**
	 * toString returns the label, so IDENTIFY prints as Identify fingerprint. Code that needs the
	 * constant back must use name(), as writeToParcel does; Mode.valueOf on a label would throw.
	 */
	public enum Mode
	{
		ENROLL("Enroll fingerprint"), IDENTIFY("Identify fingerprint"),
		NADRA("Fetch data from NADRA"), EXPORT_WSQ("Export WSQ"),
		EXPORT_PNG("Export PNG");
		
		private String label;
		
		Mode(String label)
		{
			this.label = label;
		}
		
		@Override
		public final String toString()
		{
			return label;
		}
	}
	
	/**
	 * Same label pattern as Mode; for example, LEFT_ENFORCED displays as Left Hand Enforced.
	 */
	public enum Hand
	{
		LEFT("Left Hand"), RIGHT("Right Hand"),
		LEFT_ENFORCED("Left Hand Enforced"),
		RIGHT_ENFORCED("Right Hand Enforced");
		
		private String label;
		
		Hand(String label)
		{
			this.label = label;
		}
		
		@Override
		public final String toString()
		{
			return label;
		}
	}
	
	/**
	 * Labels are display text only. FOUR_FINGERS_INDEX shows as 4 Fingers + Optimized Index, yet
	 * parceling still writes the constant name.
	 */
	public enum Fingers
	{
		SINGLE_THUMB("Single Thumb"), FOUR_FINGERS("4 Fingers"),
		TWO_THUMBS("2 Thumbs"), EIGHT_FINGERS("8 Fingers"),
		INDIVIDUAL("Individual Fingers"),
		EIGHT_FINGERS_INDEX("8 Fingers + Optimized Index"),
		FOUR_FINGERS_INDEX("4 Fingers + Optimized Index"),
		TEN_FINGERS("10 Fingers");
		
		private String label;
		
		Fingers(String label)
		{
			this.label = label;
		}
		
		@Override
		public final String toString()
		{
			return label;
		}
	}
   
    public int getAllowedRetries()
    {
		return allowedRetries;
	}

    public String getCallerIdentifier()
    {
		return callerIdentifier;
	}

	public CustomDialog getCustomDialog()
    {
		return customDialog;
	}
    
	public CustomFontFamily getCustomFontFamily()
    {
		return customFontFamily;
	}

    public CustomUI getCustomUI()
    {
		return customUI;
	}

	public String getEnrollUrl()
    {
		return enrollUrl;
	}
	
	public String getFaceoffLicenseKey()
    {
		return faceoffLicenseKey;
	}
	
	public Fingers getFingers()
    {
		return fingers;
	}
	
	public Hand getHand()
    {
		return hand;
	}
	
	public String getIdentifyUrl()
    {
		return identifyUrl;
	}

	public int getLivenessFactor()
    {
		return livenessFactor;
	}

	public Mode getMode()
    {
		return mode;
	}

	public NadraConfig getNadraConfig()
    {
		return nadraConfig;
	}
	
	public int getTimeoutSeconds()
    {
		return timeoutSeconds;
	}
	
	public boolean isPackPng()
    {
		return packPng;
	}
	
	@Override
    public int describeContents()
    {
		return 0;
	}
	
	@Override
    public void writeToParcel(Parcel dest,
    						  int flags)
    {
		// The write order is a contract with FingerprintConfig(Parcel): each value must be read
		// back with the matching type at the same position. Adding a field means inserting it at
		// the same spot on both sides. Enums go as their names, which requires mode, hand and
		// fingers to be non-null.
		dest.writeString(mode.name());
		dest.writeString(hand.name());
		dest.writeString(fingers.name());
		// Booleans go as one byte, 1 or 0, and the reader treats any non-zero byte as true.
		dest.writeByte((byte) (liveness ? 1 : 0));
		// Nested Parcelables may be null; writeParcelable records the null, and the reader gets
		// null back in the same slot.
		dest.writeParcelable(nadraConfig, flags);
		dest.writeByte((byte) (packPng ? 1 : 0));
		
		dest.writeParcelable(customUI, flags);
		dest.writeParcelable(customDialog, flags);
		dest.writeParcelable(customFontFamily, flags);
		
		dest.writeInt(timeoutSeconds);
		dest.writeInt(allowedRetries);
		
		dest.writeString(enrollUrl);
		dest.writeString(identifyUrl);
		dest.writeInt(livenessFactor);
		
		dest.writeString(faceoffLicenseKey);
		dest.writeString(callerIdentifier);
	}
	
	public FingerprintConfig(Parcel in)
	{
		// valueOf maps each written name back to its constant. It throws IllegalArgumentException
		// if the string is not one of that enum's constant names.
		mode = Mode.valueOf(in.readString());
		hand = Hand.valueOf(in.readString());
		fingers = Fingers.valueOf(in.readString());
		liveness = in.readByte() != 0;
		// Each nested type is read with its own class's loader, so the Parcel can find and
		// instantiate that class.
		nadraConfig = in.readParcelable(NadraConfig.class.getClassLoader());
		packPng = in.readByte() != 0;
		
		customUI = in.readParcelable(CustomUI.class.getClassLoader());
		customDialog = in.readParcelable(CustomDialog.class.getClassLoader());
		customFontFamily =
				in.readParcelable(CustomFontFamily.class.getClassLoader());
		
		timeoutSeconds = in.readInt();
		allowedRetries = in.readInt();
		
		enrollUrl = in.readString();
		identifyUrl = in.readString();
		livenessFactor = in.readInt();
		
		faceoffLicenseKey = in.readString();
		callerIdentifier = in.readString();
	}
	
	/**
	 * Android looks up this static field to rebuild instances from a Parcel. createFromParcel
	 * defers to the Parcel constructor, and newArray serves typed array creation.
	 */
	public static final Parcelable.Creator<FingerprintConfig> CREATOR =
			new Parcelable.Creator<FingerprintConfig>()
			{
				@Override
				public FingerprintConfig createFromParcel(Parcel in)
				{
					return new FingerprintConfig(in);
				}
				
				@Override
				public FingerprintConfig[] newArray(int size)
				{
					return new FingerprintConfig[size];
				}
			};
	
}
