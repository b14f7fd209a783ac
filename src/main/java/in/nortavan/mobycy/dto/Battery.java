package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Battery implements Serializable {
    private Long cId;
    private String qrCode;
    private double price;

    public Long getcId() { return cId; }
    public String getQrCode() { return qrCode; }
    public double getPrice() { return price; }
}
