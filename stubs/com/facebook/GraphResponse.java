// Stand-in for the Facebook SDK's GraphResponse.
package com.facebook;

public class GraphResponse {
	private final GraphRequest request;
	private final String rawResponse;
	private final FacebookRequestError error;

	public GraphResponse(GraphRequest request, String rawResponse, FacebookRequestError error) {
		this.request = request;
		this.rawResponse = rawResponse;
		this.error = error;
	}

	public GraphRequest getRequest() {
		return request;
	}

	public FacebookRequestError getError() {
		return error;
	}

	/**
	 * The SDK also offers getJSONObject; this stub gives only the raw text.
	 */
	public String getRawResponse() {
		return rawResponse;
	}
}
