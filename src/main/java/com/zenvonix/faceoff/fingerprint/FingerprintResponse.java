/*
 * Reports the outcome of a fingerprint operation: a Response constant with a numeric code and
 * message, plus a payload. Apart from the Parcel constructor, each constructor sets at most one
 * payload: server data, identification data or a WSQ list. The PNG list and device id are added
 * through setters. Instances travel between components as Parcelables, with writeToParcel and the
 * Parcel constructor handling all six fields in one fixed order. Response constants are shared
 * singletons, and only SCANNING_ERROR can have its message and secondary error values replaced at
 * run time.
 */
package com.zenvonix.faceoff.fingerprint;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.faceoff.fingerprint.FingerprintHelpers.Png;
import com.zenvonix.faceoff.fingerprint.FingerprintHelpers.Wsq;
import com.zenvonix.faceoff.fingerprint.NadraHelpers.NadraMiddlewareReponse;
import com.zenvonix.faceoff.fingerprint.models.IdentificationResponse;

import java.util.ArrayList;
import java.util.List;

public class FingerprintResponse implements Parcelable
{
	/**
	 * Only the Parcel constructor fills every field. Objects from the other constructors leave
	 * unused payloads null until a setter or parceling supplies them.
	 */
	private Response response;
	private NadraMiddlewareReponse nadraMiddlewareReponse;
	private IdentificationResponse identificationResponse;
	private List<Wsq> wsqList;
	private List<Png> pngList;
	private String deviceID;
	
	public enum Response
	{
		/**
		 * Codes run from 111 to 134 in declaration order, one per constant. SCANNING_ERROR is the
		 * only constant that starts with a null message, which setResponseMessageForError
		 * supplies.
		 */
		SUCCESS_NADRA(111, "Successfully received NADRA response"),
		SUCCESS_ENROLLMENT(112, "Successfully received ENROLLMENT response"),
		SUCCESS_IDENTIFICATION(113,
				"Successfully received IDENTIFICATION response"),
		SUCCESS_WSQ_EXPORT(114, "Successfully exported WSQ files"),
		CANCELLATION(115, "Cancelled"),
		SCANNING_FAILURE(116, "Failed to scan fingerprints"),
		LIVENESS_FAILURE(117, "Liveness check failed"),
		SCANNING_ERROR(118, null),
		LICENSE_FAILED(119, "Faceoff is not licensed"),
		INVALID_CNIC_NUMBER(120, "Invalid CNIC number"),
		EMPTY_NAME(121, "Person name cannot be empty"),
		FINGERPRINTS_READ_FAILURE(122, "Unable to read the fingerprint"),
		REQUEST_CREATION_FAILED(123, "Could not create request for server"),
		NADRA_REQUEST_FAILED(124, "NADRA request failed"),
		ENROLLMENT_REQUEST_FAILED(125, "Enrollment request failed"),
		IDENTIFICATION_REQUEST_FAILED(126, "Identification request failed"),
		EMPTY_SERVER_RESPONSE(127, "Server response is empty"),
		INITIALIZATION_EXCEPTION(128, "Scanner SDK could not initialize"),
		SUCCESS_PNG_EXPORT(129, "Successfully exported PNG files"),
		NO_CAMERA(130, "This device has no camera"),
		NO_AUTO_FOCUS(131, "This device has no auto-focus"),
		NO_FLASH_LIGHT(132, "This device has no flash light"),
		CAMERA_PERMISSION_REQUIRED(133, "Camera permission required"),
		TOKEN_REQUEST_FAILED(134, "Token request failed");
		
		/**
		 * These fields are non-final and belong to the shared constant, so any change is seen by
		 * every holder of that constant in the process.
		 */
		private int responseCode;
		private String responseMessage;
		private int veridiumErrorCode;
		private String veridiumErrorMessage;
		
		Response(int responseCode, String responseMessage)
		{
			this.responseCode = responseCode;
			this.responseMessage = responseMessage;
		}
		
		Response(int responseCode,
				 String responseMessage,
				 int veridiumErrorCode,
				 String veridiumErrorMessage)
		{
			this.responseCode = responseCode;
			this.responseMessage = responseMessage;
			this.veridiumErrorCode = veridiumErrorCode;
			this.veridiumErrorMessage = veridiumErrorMessage;
		}
		
		public final int getResponseCode()
		{
			return responseCode;
		}
		
		public final String getResponseMessage()
		{
			return responseMessage;
		}
		
		public final int getVeridiumErrorCode()
		{
			return veridiumErrorCode;
		}
		
		public final String getVeridiumErrorMessage()
		{
			return veridiumErrorMessage;
		}
		
		/**
		 * Only SCANNING_ERROR accepts the update and returns true; any other constant stays
		 * unchanged and returns false. Because the constant is a singleton, the new message also
		 * replaces the one seen by earlier responses. For example, two SCANNING_ERROR results
		 * created in turn both report the last message set.
		 */
		public final boolean setResponseMessageForError(String msg,
														String veridiumErrorMsg,
														int veridiumErrorCode)
		{
			if(this == SCANNING_ERROR)
			{
				responseMessage = msg;
				this.veridiumErrorMessage = veridiumErrorMsg;
				this.veridiumErrorCode = veridiumErrorCode;
				return true;
			}
			else
			{
				return false;
			}
		}
	}
	
	public FingerprintResponse(Response response)
	{
		this.response = response;
	}

	public String getDeviceID()
	{
		return deviceID;
	}

	public IdentificationResponse getIdentificationResponse()
	{
		return identificationResponse;
	}

	public NadraMiddlewareReponse getNadraMiddlewareReponse()
	{
		return nadraMiddlewareReponse;
	}

	public List<Png> getPngList()
	{
		return pngList;
	}

	public Response getResponse()
	{
		return response;
	}

	public List<Wsq> getWsqList()
	{
		return wsqList;
	}

	public void setDeviceID(String deviceID)
	{
		this.deviceID = deviceID;
	}
	
	public void setPngList(List<Png> pngList)
	{
		this.pngList = pngList;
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
		// Java serializes enum constants by name only. After unparceling in another process, the
		// constant carries that process's message and error values, not any set through
		// setResponseMessageForError. Within one process, the same singleton comes back.
		dest.writeSerializable(response);
		dest.writeParcelable(nadraMiddlewareReponse, flags);
		dest.writeParcelable(identificationResponse, flags);
		// Lists are written element by element, so each element must be a type Parcel can write,
		// such as a Parcelable.
		dest.writeList(wsqList);
		dest.writeList(pngList);
		dest.writeString(deviceID);
	}
	
	public FingerprintResponse(Response response,
						NadraMiddlewareReponse nadraMiddlewareReponse)
	{
		this.response = response;
		this.nadraMiddlewareReponse = nadraMiddlewareReponse;
	}

	public FingerprintResponse(Response response,
						IdentificationResponse identificationResponse)
	{
		this.response = response;
		this.identificationResponse = identificationResponse;
	}
	
	public FingerprintResponse(Response response,
						List<Wsq> wsqList)
	{
		this.response = response;
		this.wsqList = wsqList;
	}
	
	public FingerprintResponse(Parcel in)
	{
		// Reads in the same order as writeToParcel; changing one side without the other misaligns
		// every later field.
		this.response = (Response) in.readSerializable();
		this.nadraMiddlewareReponse =
				in.readParcelable(NadraMiddlewareReponse.class.getClassLoader());
		this.identificationResponse =
				in.readParcelable(IdentificationResponse.class.getClassLoader());
		// The lists are created before reading, so an unparceled response always holds non-null
		// lists, even where the sender's were null.
		this.wsqList = new ArrayList<>();
		in.readList(wsqList, Wsq.class.getClassLoader());
		this.pngList = new ArrayList<>();
		in.readList(pngList, Png.class.getClassLoader());
		this.deviceID = in.readString();
	}
	
	/**
	 * Android looks up this static field to rebuild responses. createFromParcel defers to the
	 * Parcel constructor above.
	 */
	public static final Creator<FingerprintResponse> CREATOR =
			new Creator<FingerprintResponse>()
			{
				@Override
				public FingerprintResponse createFromParcel(Parcel source)
				{
					return new FingerprintResponse(source);
				}
				
				@Override
				public FingerprintResponse[] newArray(int size)
				{
					return new FingerprintResponse[size];
				}
			};
}
