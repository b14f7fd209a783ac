/*
 * Turns HTTP error responses from a RestTemplate into exceptions. hasError flags a response, and
 * handleError then always throws. A 401 becomes a plain HttpClientErrorException. Any other error
 * has its body parsed as JSON into CommonResponse, which is wrapped with the raw status code and
 * status text in RestTenplateErrorResponse.
 */
package in.nortavan.rest;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.ResponseErrorHandler;


public class CustomResponseErrorHandeler implements ResponseErrorHandler {

    @Override
    public void handleError(ClientHttpResponse response) throws IOException {
        HttpStatus httpStatus= response.getStatusCode();
        String message = response.getStatusText();
        InputStream inputStream = response.getBody();
        if( httpStatus ==  HttpStatus.UNAUTHORIZED){
            throw new HttpClientErrorException(httpStatus,message );
        }
        CommonResponse commonResponse =null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
             // If the body is not valid JSON for CommonResponse, the exception is only printed and
             // commonResponse stays null, so the thrown error then carries a null body.
             commonResponse = objectMapper.readValue(inputStream, CommonResponse.class );
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new RestTenplateErrorResponse(response.getRawStatusCode(),commonResponse,message);
    }

    @Override
    public boolean hasError(ClientHttpResponse response) throws IOException {
        // Only 4xx and 5xx count as errors; for example 404 is CLIENT_ERROR and 503 is
        // SERVER_ERROR, while 2xx and 3xx responses pass through to normal handling.
        HttpStatus.Series series = response.getStatusCode().series();
        return (HttpStatus.Series.CLIENT_ERROR.equals(series) || HttpStatus.Series.SERVER_ERROR.equals(series));
    }
}
