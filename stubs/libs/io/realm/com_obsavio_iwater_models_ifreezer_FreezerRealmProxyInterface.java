// Stand-in for the interface Realm's annotation processor generates for models/ifreezer/Freezer: its accessors, which Freezer
// implements over its own fields.
package io.realm;

public interface com_obsavio_iwater_models_ifreezer_FreezerRealmProxyInterface {
    String realmGet$FQ();
    String realmGet$PaCP();
    String realmGet$PaD1();
    String realmGet$PaD2();
    String realmGet$PaDRT();
    String realmGet$PaIRM();
    String realmGet$PaPRT();
    String realmGet$PaPST();
    String realmGet$PaPT();
    String realmGet$PaPTM();
    String realmGet$PaPW();
    String realmGet$PaPWT();
    String realmGet$PaT1();
    String realmGet$PaT2();
    String realmGet$abbrName();
    String realmGet$id();
    boolean realmGet$isConnectInternet();
    String realmGet$rssi();
    String realmGet$ssid();
    String realmGet$time();
    String realmGet$type();
    void realmSet$FQ(String value);
    void realmSet$PaCP(String value);
    void realmSet$PaD1(String value);
    void realmSet$PaD2(String value);
    void realmSet$PaDRT(String value);
    void realmSet$PaIRM(String value);
    void realmSet$PaPRT(String value);
    void realmSet$PaPST(String value);
    void realmSet$PaPT(String value);
    void realmSet$PaPTM(String value);
    void realmSet$PaPW(String value);
    void realmSet$PaPWT(String value);
    void realmSet$PaT1(String value);
    void realmSet$PaT2(String value);
    void realmSet$abbrName(String value);
    void realmSet$id(String value);
    void realmSet$isConnectInternet(boolean value);
    void realmSet$rssi(String value);
    void realmSet$ssid(String value);
    void realmSet$time(String value);
    void realmSet$type(String value);
}
