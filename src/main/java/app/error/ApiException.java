/*
 * Base IOException for API failures, with static factories that choose the concrete type from what
 * went wrong. A server error payload whose code is UNAUTHORIZED or NOT_AUTHORIZED becomes a
 * NotAuthorizedException, and any other code becomes an ApiResponseException with status, code and
 * description. Parse failures become an ApiResponseException with status 0 and code
 * PARSE_EXCEPTION, while other exceptions are wrapped.
 */
package app.error;

import com.anchorfree.partner.api.PartnerApi;

import response.ApiErrorResponse;

import java.io.IOException;

public class ApiException extends IOException {
    public ApiException() {
    }
    public ApiException(String s) {
        super(s);
    }
    public ApiException(Throwable throwable) {
        super(throwable);
    }

    public static ApiException fromApiError(PartnerApi partnerApi, int statusCode, ApiErrorResponse apiErrorResponse) {
        String errorCode = apiErrorResponse.getErrorCode();
        if ("UNAUTHORIZED".equals(errorCode) || "NOT_AUTHORIZED".equals(errorCode)) {
            return notAuthorized(partnerApi);
        } else {
            return new ApiResponseException(partnerApi, statusCode,
                    apiErrorResponse.getErrorCode(),
                    apiErrorResponse.getDescription());
        }
    }

    public static ApiException fromParseError(PartnerApi partnerApi, Exception e, String body) {
        return new ApiResponseException(partnerApi, 0, "PARSE_EXCEPTION", "Unable to parse: " + body);
    }

    public static ApiException fromException(Exception e) {
        return new WrappedException(e);
    }

    public static ApiException notAuthorized(PartnerApi partnerApi) {
        // Both server spellings end up here, so callers see the single code NOT_AUTHORIZED with an
        // empty description.
        return new NotAuthorizedException(partnerApi,"NOT_AUTHORIZED", "");
    }

    /**
     * Unlike fromException, this keeps the plain ApiException type with the throwable as its
     * cause.
     */
    public static ApiException fromThrowable(Throwable exception) {
        return new ApiException(exception);
    }
}
