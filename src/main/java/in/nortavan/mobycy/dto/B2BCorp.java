/*
 * Holds a company's name, code, type and optional-required flag read from JSON, and ignores
 * unknown fields.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class B2BCorp implements Serializable {
    private String companyName;
    private String companyCode;
    /**
     * Primitive fields default to 0 and false when the JSON omits them, unlike the strings, which
     * stay null.
     */
    private int type;
    private boolean optionalRequired;

    public String getCompanyName() { return companyName; }
    public String getCompanyCode() { return companyCode; }
    public int getType() { return type; }
    public boolean isOptionalRequired() { return optionalRequired; }
}
