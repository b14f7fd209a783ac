/*
 * Holds one wallet history entry from JSON: its id, wallet type, transaction type, amount,
 * description and creation time as text.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ZyppWalletHistory implements Serializable {
    private Long id;
    private int type;
    /**
     * Boxed, unlike type, so a missing transaction type or amount stays null while a missing type
     * reads 0.
     */
    private Integer transactionType;
    private Double amount;
    private String transDescription;
    private String createdTime;

    public Long getId() { return id; }
    public int getType() { return type; }
    public Integer getTransactionType() { return transactionType; }
    public Double getAmount() { return amount; }
    public String getTransDescription() { return transDescription; }
    public String getCreatedTime() { return createdTime; }
}
