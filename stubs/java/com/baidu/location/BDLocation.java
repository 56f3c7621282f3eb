// Stand-in for Baidu's location fix (com.baidu.location.BDLocation; callers' names kept: i/r = has an
// address, k/n = province, l/e = city, m/g = district).
package com.baidu.location;

public class BDLocation {
    private final String province, city, district;

    public BDLocation(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public boolean r() {
        return province != null;
    }

    public String n() {
        return province;
    }

    public String e() {
        return city;
    }

    public String g() {
        return district;
    }

    public boolean i() {
        return r();
    }

    public String k() {
        return n();
    }

    public String l() {
        return e();
    }

    public String m() {
        return g();
    }
}
