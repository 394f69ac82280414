/*
 * Exercises ApiException's factory methods. fromApiError maps both unauthorized codes to a
 * NotAuthorizedException whose code is NOT_AUTHORIZED, and otherwise keeps the HTTP status, error
 * code and description. fromParseError gives status 0, PARSE_EXCEPTION and the body prefixed by
 * "Unable to parse: ". fromException and fromThrowable both keep the given exception as the cause.
 */
package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.anchorfree.partner.api.PartnerApi;

import org.junit.Test;

import java.io.IOException;

import response.ApiErrorResponse;

public class ApiExceptionTest {
    /**
     * A plain instance, handed to each factory as its first argument.
     */
    private final PartnerApi api = new PartnerApi();

    @Test
    public void unauthorizedCodesGiveNotAuthorized() {
        // Both spellings must collapse to the single code NOT_AUTHORIZED.
        for (String code : new String[]{"UNAUTHORIZED", "NOT_AUTHORIZED"}) {
            ApiException e = ApiException.fromApiError(api, 401, new ApiErrorResponse(code, "no"));
            assertTrue(e instanceof NotAuthorizedException);
            assertEquals("NOT_AUTHORIZED", ((ApiResponseException) e).getErrorCode());
        }
    }

    @Test
    public void otherCodesKeepCodeAndDescription() {
        ApiResponseException e = (ApiResponseException) ApiException.fromApiError(api, 500,
                new ApiErrorResponse("SERVER_ERROR", "down"));
        assertEquals(500, e.getCode());
        assertEquals("SERVER_ERROR", e.getErrorCode());
        assertEquals("down", e.getDescription());
        assertTrue(e.getMessage().contains("SERVER_ERROR"));
    }

    @Test
    public void parseErrorsAndWrappedExceptions() {
        ApiResponseException parse = (ApiResponseException) ApiException.fromParseError(api,
                new IOException(), "<html>");
        // A parse failure has no HTTP status, so its code is 0.
        assertEquals(0, parse.getCode());
        assertEquals("PARSE_EXCEPTION", parse.getErrorCode());
        assertEquals("Unable to parse: <html>", parse.getDescription());

        IOException cause = new IOException("reset");
        assertSame(cause, ApiException.fromException(cause).getCause());
        assertSame(cause, ApiException.fromThrowable(cause).getCause());
    }
}
