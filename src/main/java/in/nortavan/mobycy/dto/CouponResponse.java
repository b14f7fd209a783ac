package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.Map;

/**
 * Reply of the apply-coupon calls: data.coupon is read as a Coupon, which the screen hands back
 * as the "couponObj" extra its callers cast to Coupon.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CouponResponse implements Serializable {
    private int code;
    private String message;
    private Map<String, Coupon> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public Map<String, Coupon> getData() { return data; }
}
