/*
 * Holds the list of rental merchants read from a JSON object whose array sits under the key
 * "RentalMerchant"; unknown keys are skipped, and a null list is left out when the object is
 * written back.
 */
package in.nortavan.mobycy.dto.RentalMerchantModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Data implements Serializable {

	@JsonProperty("RentalMerchant")
	private List<RentalMerchantItem> rentalMerchant;

	public List<RentalMerchantItem> getRentalMerchant() {
		return rentalMerchant;
	}

	public void setRentalMerchant(List<RentalMerchantItem> rentalMerchant) {
		this.rentalMerchant = rentalMerchant;
	}
}
