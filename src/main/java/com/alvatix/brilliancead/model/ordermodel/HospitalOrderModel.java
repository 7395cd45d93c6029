/*
 * Holds a read-only order record with getters only, so only reflection or deserialization can fill
 * it. orderStatus is a bare int code with no meanings defined here, and both times are raw longs
 * left for the caller to format.
 */
package com.alvatix.brilliancead.model.ordermodel;

import java.io.Serializable;

// A hospital registration order.
public class HospitalOrderModel implements Serializable {
    private long orderId;
    private String orderNo;
    private int orderStatus;
    private String hospitalName;
    private String hospitalUrl;
    private String departmentName;
    private String doctorName;
    private String patientName;
    /**
     * Stored as a long, so only digits survive: a leading zero or a plus sign is lost, and a
     * missing value reads as 0 rather than null.
     */
    private long patientPhone;
    private long registrationTime;
    private long createTime;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalUrl() {
        return hospitalUrl;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getPatientName() {
        return patientName;
    }

    public long getPatientPhone() {
        return patientPhone;
    }

    public long getRegistrationTime() {
        return registrationTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
