/*
 * Plain holder of three strings, HRT, T0 and HST, each with a getter and a setter; there is no
 * explicit constructor, so all three start null.
 */
package com.obsavio.iwater.models.iheater;

public class HeaterPAModel {

    private String HRT;
    private String T0;
    private String HST;

    public String getHRT() {
        return HRT;
    }

    public String getHST() {
        return HST;
    }

    public void setHST(String HST) {
        this.HST = HST;
    }

    public String getT0() {
        return T0;
    }

    public void setHRT(String HRT) {
        this.HRT = HRT;
    }

    public void setT0(String t0) {
        T0 = t0;
    }
}
