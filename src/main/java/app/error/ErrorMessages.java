package app.error;

import com.anchorfree.partner.api.a_2;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String buildMessage(a_2 partnerApi, String errorCode) {
        return "API request failed: " + errorCode;
    }
}
