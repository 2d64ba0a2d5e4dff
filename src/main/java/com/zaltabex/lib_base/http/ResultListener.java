/*
 * Callback pair receiving either an error message or the raw result text.
 */
package com.zaltabex.lib_base.http;

public interface ResultListener {

	void onFailure(String errMsg);

	void onSuccess(String result);
}
