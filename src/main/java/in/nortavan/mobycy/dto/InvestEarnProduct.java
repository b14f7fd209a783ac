/*
 * Holds one invest-and-earn plan as Jackson reads it from the server, and carries it to the
 * product page inside a Parcel. Every number is boxed, so a value the server omits stays null in
 * JSON and through the parcel. The Parcel constructor reads the eleven fields in the same order
 * that writeToParcel writes them.
 */
package in.nortavan.mobycy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * An invest-and-earn plan as the server lists it; amounts are per unit. Parcelable, as the
 * product page receives it in its arguments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InvestEarnProduct implements Parcelable {
    private Long id;
    private String title;
    private String description;
    /**
     * Both description forms are stored as received; nothing here converts between the plain and
     * HTML text.
     */
    private String descriptionHtml;
    private Long imageId;
    private Double investmentAmount;
    private Double totalReturn;
    private Double monthlyReturn;
    /**
     * Jackson takes the JSON key from this property name exactly as spelled, so renaming the field
     * or its getter changes which key is bound.
     */
    private Double residalAmount;
    private Double irr;
    private Integer timePeriod;

    public InvestEarnProduct() {
    }

    public Long getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getDescriptionHtml() { return descriptionHtml; }
    public Long getImageId() { return imageId; }
    public Double getInvestmentAmount() { return investmentAmount; }
    public Double getTotalReturn() { return totalReturn; }
    public Double getMonthlyReturn() { return monthlyReturn; }
    public Double getResidalAmount() { return residalAmount; }
    public Double getIrr() { return irr; }
    public Integer getTimePeriod() { return timePeriod; }

    protected InvestEarnProduct(Parcel in) {
        // A single loader serves every readValue call below. A null written for any boxed field
        // comes back as null rather than 0.
        ClassLoader loader = getClass().getClassLoader();
        id = (Long) in.readValue(loader);
        title = in.readString();
        description = in.readString();
        descriptionHtml = in.readString();
        imageId = (Long) in.readValue(loader);
        investmentAmount = (Double) in.readValue(loader);
        totalReturn = (Double) in.readValue(loader);
        monthlyReturn = (Double) in.readValue(loader);
        residalAmount = (Double) in.readValue(loader);
        irr = (Double) in.readValue(loader);
        timePeriod = (Integer) in.readValue(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in the Parcel constructor. A
        // new field must be added at the same place in both, or later fields will be read from the
        // wrong bytes.
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(descriptionHtml);
        dest.writeValue(imageId);
        dest.writeValue(investmentAmount);
        dest.writeValue(totalReturn);
        dest.writeValue(monthlyReturn);
        dest.writeValue(residalAmount);
        dest.writeValue(irr);
        dest.writeValue(timePeriod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InvestEarnProduct> CREATOR = new Creator<InvestEarnProduct>() {
        @Override
        public InvestEarnProduct createFromParcel(Parcel in) {
            return new InvestEarnProduct(in);
        }

        @Override
        public InvestEarnProduct[] newArray(int size) {
            return new InvestEarnProduct[size];
        }
    };
}
