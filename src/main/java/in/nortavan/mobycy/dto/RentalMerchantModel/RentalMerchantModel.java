/*
 * Jackson holder for the rental-merchants reply. Unknown keys are ignored, and nulls are omitted
 * on write.
 */
package in.nortavan.mobycy.dto.RentalMerchantModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/** Reply of the rental-merchants call: code 2000 with data.RentalMerchant on success. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RentalMerchantModel implements Serializable {
	private int code;
	/**
	 * Data resolves to this package because it has no import. It is null when the reply has no
	 * data key.
	 */
	private Data data;

	public int getCode() { return code; }
	public Data getData() { return data; }
}
