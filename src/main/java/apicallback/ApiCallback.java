/*
 * A result callback with two outcomes: success receives the value and failure receives an
 * ApiException.
 */
package apicallback;

import app.error.ApiException;

public interface ApiCallback<T> {
    void success(T result);

    void failure(ApiException e);
}
