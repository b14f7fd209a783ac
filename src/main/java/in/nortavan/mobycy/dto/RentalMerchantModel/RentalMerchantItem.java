/*
 * Carries one merchant's id and name; Gson maps the keys "merchantName" and "id" onto the fields,
 * while the Jackson class annotations skip unknown keys and leave out a null name.
 */
package in.nortavan.mobycy.dto.RentalMerchantModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RentalMerchantItem implements Serializable {

	@SerializedName("merchantName")
	private String merchantName;

	/**
	 * Being a primitive, id reads as 0 when the key is missing.
	 */
	@SerializedName("id")
	private int id;

	public int getId(){
		return id;
	}

	public String getMerchantName(){
		return merchantName;
	}

	public void setId(int id){
		this.id = id;
	}

	public void setMerchantName(String merchantName){
		this.merchantName = merchantName;
	}

	@Override
 	public String toString(){
		return 
			"RentalMerchantItem{" + 
			"merchantName='" + merchantName + '\'' + 
			"}";
		}
}
