/*
 * Formats a failed-call message as the fixed prefix plus the code, e.g. code "E42" gives "API
 * request failed: E42".
 */
package app.error;

import com.anchorfree.partner.api.PartnerApi;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String buildMessage(PartnerApi partnerApi, String errorCode) {
        return "API request failed: " + errorCode;
    }
}
