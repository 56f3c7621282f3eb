/*
 * Carries a command string together with an operator string and an integer user type. All three
 * are set in the constructor and can be replaced through setters.
 */
package com.brirafen.admin.db.BoxBean;

public class BoxCO {
    private  String Cmd;
    private  String Operator;
    private  int    UserType;

    /**
     * Arguments are stored unchecked, so null strings and any int pass through as given.
     */
    public BoxCO(String cmd, String operator, int userType) {
        Cmd = cmd;
        Operator = operator;
        UserType = userType;
    }

    public String getCmd() {
        return Cmd;
    }

    public String getOperator() {
        return Operator;
    }

    public int getUserType() {
        return UserType;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }
}
