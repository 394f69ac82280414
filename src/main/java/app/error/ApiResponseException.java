/*
 * ApiException carrying a server error's status code, error code and description. Its message
 * comes from ErrorMessages using only the API and error code, so the description is reachable only
 * through its getter. Parse failures arrive with status 0 and error code PARSE_EXCEPTION.
 */
package app.error;

import com.anchorfree.partner.api.PartnerApi;

public class ApiResponseException extends ApiException {

    private final PartnerApi partnerApi;
    private final int code;
    private final String description;
    private final String errorCode;

    public ApiResponseException(PartnerApi partnerApi,
                                int code,
                                String errorCode,
                                String description) {
        super(ErrorMessages.buildMessage(partnerApi, errorCode));
        this.partnerApi = partnerApi;
        this.code = code;
        this.description = description;
        this.errorCode = errorCode;
    }


    public String getDescription() {
        return description;
    }

    public int getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

}
