/*
 * An ApiResponseException whose numeric code is always 401, carrying the given API, error code and
 * description.
 */
package app.error;

import com.anchorfree.partner.api.PartnerApi;

public class NotAuthorizedException extends ApiResponseException {
    public NotAuthorizedException(PartnerApi partnerApi, String errorCode, String description) {
        super(partnerApi, 401, errorCode, description);
    }
}
