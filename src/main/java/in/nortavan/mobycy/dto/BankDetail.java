/*
 * Holds a user's bank account details for JSON exchange. Unknown incoming fields are ignored, and
 * null fields are left out when it is written, so only values that are set go out.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BankDetail implements Serializable {
    /**
     * Has a getter but no setter, unlike the other fields.
     */
    private Long userId;
    private String accountName;
    private String accountNumber;
    private String bankName;
    private String ifscCode;
    /**
     * A Long, so an unset type stays null and is omitted from output.
     */
    private Long accountType;

    public Long getUserId() { return userId; }
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getAccountNumber() { return accountNumber; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getIfscCode() { return ifscCode; }
    public void setIfscCode(String ifscCode) { this.ifscCode = ifscCode; }
    public Long getAccountType() { return accountType; }
    public void setAccountType(Long accountType) { this.accountType = accountType; }
}
