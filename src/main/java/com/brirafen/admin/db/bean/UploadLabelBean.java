/*
 * Extends UploadServiceBean with a list of integer labels and with customer name, mobile,
 * province, city and area ids, address, remarks, VehiclCode and CustomerId, all read from a
 * parameter map. The constructor passes the map to the superclass, copies its own fields, and sets
 * the signature last. getSigna adds the labels' JSON to the same map under "Labels" and calls
 * RequestSigner.sign with UserGuard.getDeviceId() as the second argument.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.UserGuard;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

public class UploadLabelBean extends UploadServiceBean{

        private ArrayList<Integer> Labels;
        private String CustomerMobile;
        private String AreaId;
        private String CityId;
        private String CustomerName;
        private String ProvinceId;
        private String Address;
        private String Remarks;
        private String VehiclCode;
        private String CustomerId;

    public UploadLabelBean(Map<String, String> u, ArrayList<Integer> labels) {
        super(u);
        this.Labels = labels;
        this.CustomerName = u.get("CustomerName");
        this.CustomerMobile = u.get("CustomerMobile");
        this.ProvinceId = u.get("ProvinceId");
        this.CityId = u.get("CityId");
        this.AreaId = u.get("AreaId");
        this.Address = u.get("Address");
        this.Remarks = u.get("Remarks");
        this.VehiclCode = u.get("VehiclCode");
        // CustomerId stays null when the map has no such key.
        if(u.containsKey("CustomerId")){
            this.CustomerId = u.get("CustomerId"); 
        } 
        // Runs last so that Labels is already stored when getSigna serializes it. The device id
        // from UserGuard is the second sign argument, where the other signed beans here pass an
        // account id or an empty string.
        this.setSignature(getSigna(u, UserGuard.getDeviceId()));
    }


    /**
     * Adds the labels as JSON before signing; for example, labels 3 and 7 become "[3,7]". The
     * caller's map keeps this entry afterwards.
     */
    private String getSigna(Map<String, String> u,String stationId) {
        u.put("Labels",new Gson().toJson(Labels));
        return RequestSigner.sign(u, stationId);

    }

    public String getAddress() {
        return Address;
    }

    public String getAreaId() {
        return AreaId;
    }

    public String getCityId() {
        return CityId;
    }

    public String getCustomerMobile() {
        return CustomerMobile;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public ArrayList<Integer> getLabels() {
        return Labels;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public void setCustomerMobile(String customerMobile) {
        CustomerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    /**
     * Replacing the labels does not recompute the signature set by the constructor.
     */
    public void setLabels(ArrayList<Integer> labels) {
        Labels = labels;
    }

    public void setProvinceId(String provinceId) {
        ProvinceId = provinceId;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
