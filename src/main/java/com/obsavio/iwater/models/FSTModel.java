/*
 * Mutable holder of nine nullable String values, each read and written through a plain getter and
 * setter with no logic or checks.
 */
package com.obsavio.iwater.models;

public class FSTModel {
    private String F1;
    private String F8;
    private String F2;
    private String F9;
    private String F3;
    private String F5;
    private String F6;
    private String F7;
    private String RO;

    /**
     * Leaves every field null until a setter or deserializer fills it.
     */
    public FSTModel() {
    }

    public String getF1() {
        return F1;
    }

    public void setF1(String f1) {
        F1 = f1;
    }

    public String getF2() {
        return F2;
    }

    public void setF2(String f2) {
        F2 = f2;
    }

    public String getF3() {
        return F3;
    }

    public void setF3(String f3) {
        F3 = f3;
    }

    public String getF5() {
        return F5;
    }

    public void setF5(String f5) {
        F5 = f5;
    }

    public String getF6() {
        return F6;
    }

    public void setF6(String f6) {
        F6 = f6;
    }

    public String getF7() {
        return F7;
    }

    public void setF7(String f7) {
        F7 = f7;
    }

    public String getF8() {
        return F8;
    }

    public void setF8(String f8) {
        F8 = f8;
    }

    public String getF9() {
        return F9;
    }

    public void setF9(String f9) {
        F9 = f9;
    }

    public String getRO() {
        return RO;
    }

    /**
     * The parameter shadows the field, so this. is needed here, unlike the other setters whose
     * parameters are lowercase.
     */
    public void setRO(String RO) {
        this.RO = RO;
    }


}
