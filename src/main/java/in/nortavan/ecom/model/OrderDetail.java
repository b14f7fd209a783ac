package in.nortavan.ecom.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The server's answer to VERIFY_CART at checkout. No present caller reads its fields, so none are
 * kept.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDetail {
}
