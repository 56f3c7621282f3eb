/*
 * Holds the values for one order input: a command, an integer desk, an order id, a phone, an
 * express code, an operator and an integer user type. Every field is filled by the seven-argument
 * constructor in that order and can be replaced by its setter. Nothing is validated, so null
 * strings and any int values pass through unchanged.
 */
package com.brirafen.admin.db.BoxBean;

public class BoxInputOrder {
    private String Cmd;
    private int Desk;
    private String OrderId;
    private String Phone;
    private String ExpressCode;
    private String Operator;
    private int UserType;

    /**
     * Argument order matters: desk is the only int before the four strings, and userType comes
     * last. Swapping two string arguments, such as phone and expressCode, still compiles but
     * stores each value in the wrong field.
     */
    public BoxInputOrder(String cmd, int desk, String orderId, String phone, String expressCode, String operator, int userType) {
        Cmd = cmd;
        Desk = desk;
        OrderId = orderId;
        Phone = phone;
        ExpressCode = expressCode;
        Operator = operator;
        UserType = userType;
    }

    public String getCmd() {
        return Cmd;
    }

    public int getDesk() {
        return Desk;
    }

    public String getExpressCode() {
        return ExpressCode;
    }

    public String getOperator() {
        return Operator;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getPhone() {
        return Phone;
    }

    public int getUserType() {
        return UserType;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public void setDesk(int desk) {
        Desk = desk;
    }

    public void setExpressCode(String expressCode) {
        ExpressCode = expressCode;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }
}
