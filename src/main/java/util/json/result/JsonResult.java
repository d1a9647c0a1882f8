package util.json.result;

import org.json.JSONArray;

/**
 * Holds a status code, a message and a JSON array.
 */
public final class JsonResult {

	/**
	 * Status code.
	 */
	private final int status;

	/**
	 * Json results array.
	 */
	private final JSONArray items;

	/**
	 * The message.
	 */
	private final String message;

	/**
	 * Creates a result.
	 * 
	 * @param status the status code.
	 * @param message the message.
	 * @param items the results array.
	 */
	public JsonResult(int status, String message, JSONArray items) {
		this.status = status;
		this.message = message;
		this.items = items;
	}

	/**
	 * Retrieves status code.
	 * 
	 * @return returns Status code of the Result.
	 */
	public final int getStatus() {

		return status;
	}

	/**
	 * Retrieves the message.
	 * 
	 * @return returns the message of the Result.
	 */
	
	public final String getMessage() {

		return message;
	}

	

}
