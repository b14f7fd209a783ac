package in.nortavan.rest;

/**
 * Thrown by CustomResponseErrorHandeler for a 4xx/5xx reply: the status, the parsed body (null
 * when it did not map) and the status text.
 */
public class RestTenplateErrorResponse extends RuntimeException {
    private final int rawStatusCode;
    private final CommonResponse commonResponse;

    public RestTenplateErrorResponse(int rawStatusCode, CommonResponse commonResponse, String message) {
        super(message);
        this.rawStatusCode = rawStatusCode;
        this.commonResponse = commonResponse;
    }

    public int getRawStatusCode() {
        return rawStatusCode;
    }

    public CommonResponse getCommonResponse() {
        return commonResponse;
    }
}
