package com.valritor.wordtower;

// callbacks for session changes and requests; subclasses override what they need
class FacebookAPIListener {
	/**
	 * All methods are no-ops by default. For login and logout events, requestId is
	 * REQ_SESSION_STATUS_CHANGE.
	 */
	public void onComplete(int requestId, int requestType, String apiPoint, String httpMethod, String response) {}

	public void onError(int requestId, int requestType, String apiPoint, String httpMethod, String errorMessage) {}

	public void onCancel(int requestId, int requestType, String apiPoint, String httpMethod) {}
}
