/*
 * Holds an error code and its description as an immutable pair, set at construction and returned
 * unchanged by the getters.
 */
package response;

/**
 * Error body of an API response.
 */
public class ApiErrorResponse {
    private final String errorCode;
    private final String description;

    public ApiErrorResponse(String errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}
