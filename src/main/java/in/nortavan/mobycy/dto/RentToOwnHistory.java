/*
 * Gathers one rent-to-own record from JSON: the total paid, the plan history, a list of
 * RentToOwnUser entries and a list of wallet history entries.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RentToOwnHistory implements Serializable {
    /**
     * Boxed, so it is null when no total is sent.
     */
    private Double totalPaidAmount;
    /**
     * These non-null defaults mean the getters return an empty plan history or empty lists when
     * the JSON omits the properties. Only an explicit JSON null, or a setter called with null,
     * makes them null.
     */
    private RentToOwnPlansHistory rentToOwnPlansHistory = new RentToOwnPlansHistory();
    private List<RentToOwnUser> rentToOwnUser= new ArrayList<RentToOwnUser>();
    private List<ZyppWalletHistory> zyppWalletHistory=new ArrayList<>();

    public List<ZyppWalletHistory> getZyppWalletHistory() {
        return zyppWalletHistory;
    }

    public void setZyppWalletHistory(List<ZyppWalletHistory> zyppWalletHistory) {
        this.zyppWalletHistory = zyppWalletHistory;
    }

    public Double getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPaidAmount(Double totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public RentToOwnPlansHistory getRentToOwnPlansHistory() {
        return rentToOwnPlansHistory;
    }

    public void setRentToOwnPlansHistory(RentToOwnPlansHistory rentToOwnPlansHistory) {
        this.rentToOwnPlansHistory = rentToOwnPlansHistory;
    }

    public List<RentToOwnUser> getRentToOwnUser() {
        return rentToOwnUser;
    }

    public void setRentToOwnUser(List<RentToOwnUser> rentToOwnUser) {
        this.rentToOwnUser = rentToOwnUser;
    }
}
