/*
 * Describes a shop's amenities and invoice support as fastjson maps them from snake_case keys. The
 * flags are boxed Booleans, so each can be true, false or null for an absent key. The parking
 * amounts are Strings, so no arithmetic or validation happens in this class.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AlibabaAlscUnionKbItemDetailGetShopInfo implements Serializable{

    @JSONField(name = "free_wifi")
    private Boolean freeWifi;

    @JSONField(name = "free_park")
    private Boolean freePark;

    /**
     * freeParkHours is not tied to freePark. A value may arrive while freePark is false or null,
     * so callers should read both.
     */
    @JSONField(name = "free_park_hours")
    private Long freeParkHours;

    /**
     * Both parking fees are text, so "5" stays "5". They must be parsed before any comparison,
     * such as checking a daily upper bound against an hourly fee.
     */
    @JSONField(name = "park_fee_per_hour")
    private String parkFeePerHour;

    @JSONField(name = "park_fee_upper_bound_per_day")
    private String parkFeeUpperBoundPerDay;

    @JSONField(name = "supply_invoice")
    private Boolean supplyInvoice;

    /**
     * invoiceTypes is independent of supplyInvoice and is stored by reference. A missing key
     * leaves null rather than an empty list.
     */
    @JSONField(name = "invoice_types")
    private List<String> invoiceTypes;

    public Boolean getFreeWifi() {
        return this.freeWifi;
    }
    public void setFreeWifi(Boolean freeWifi) {
        this.freeWifi = freeWifi;
    }

    public Boolean getFreePark() {
        return this.freePark;
    }
    public void setFreePark(Boolean freePark) {
        this.freePark = freePark;
    }

    public Long getFreeParkHours() {
        return this.freeParkHours;
    }
    public void setFreeParkHours(Long freeParkHours) {
        this.freeParkHours = freeParkHours;
    }

    public String getParkFeePerHour() {
        return this.parkFeePerHour;
    }
    public void setParkFeePerHour(String parkFeePerHour) {
        this.parkFeePerHour = parkFeePerHour;
    }

    public String getParkFeeUpperBoundPerDay() {
        return this.parkFeeUpperBoundPerDay;
    }
    public void setParkFeeUpperBoundPerDay(String parkFeeUpperBoundPerDay) {
        this.parkFeeUpperBoundPerDay = parkFeeUpperBoundPerDay;
    }

    public Boolean getSupplyInvoice() {
        return this.supplyInvoice;
    }
    public void setSupplyInvoice(Boolean supplyInvoice) {
        this.supplyInvoice = supplyInvoice;
    }

    public List<String> getInvoiceTypes() {
        return this.invoiceTypes;
    }
    public void setInvoiceTypes(List<String> invoiceTypes) {
        this.invoiceTypes = invoiceTypes;
    }

}
