package com.garrotec.LICleader1;

import bonusSwitch.TextRequest;
import loanSwitch.ErrorListener;
import loanSwitch.ResponseListener;

/**
 * This adds nothing to TextRequest. It passes the method, URL and both listeners through
 * unchanged.
 */
public final class ApiRequest extends TextRequest {
    public ApiRequest(int method, String url, ErrorListener errorListener, ResponseListener responseListener) {
        super(method, url, errorListener, responseListener);
    }
}
