package app.error;

import com.anchorfree.partner.api.a_2;

public class NotAuthorizedException extends ApiResponseException {
    public NotAuthorizedException(a_2 partnerApi, String errorCode, String description) {
        super(partnerApi, 401, errorCode, description);
    }
}
