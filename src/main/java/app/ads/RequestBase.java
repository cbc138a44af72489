/*
 * Abstract request that holds a URL, produces a JSON form and a body, and shares "POST" and "GET"
 * method strings.
 */
package app.ads;

import org.json.JSONObject;

public abstract class RequestBase {

	public abstract JSONObject toJson();
	public abstract String getBody();

    public String url = null;

	protected static String postMethod = "POST";

	/**
	 * Returns the current static value, which starts as "POST" but is not final.
	 */
	protected static String getPostMethod(){
	    return postMethod;
	}

	protected static String getMethod = "GET";

	public RequestBase(String url) {
		this.url = url;
	}
}
