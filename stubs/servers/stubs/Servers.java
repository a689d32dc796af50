// Starts and stops, in this JVM, the stand-ins for every outside party of the app (the hosts file beside this folder points
// appserver.example and broker.example at 127.0.0.1):
// - backend: the cloud REST backend, http://127.0.0.1:80 (Backend)
// - broker: the MQTT broker, Moquette over TLS on 127.0.0.1:8883 (Broker), behind it the devices and the
//   filter-order desk
// - iwater, iheater, ifreezer: the three devices at 127.0.0.2, .3 and .4, WebSocket port 7658 (IWater, IHeater, IFreezer)
// - the devices' UDP discovery on 127.0.0.1:3376 and their smart-config answer (Lan)
// What the start and the tests read or set:
// - backend.addUser(userName, password): an activated account; backend.lastSms(): the last SMS code sent;
//   backend.users: every account (password, profile, devices); backend.notify(userName, title, html): a
//   notification for notification/latest
// - iwater/iheater/ifreezer: name, token, passcode, lastCommand, status() and the state of each kind
// - broker.orders: the filter orders received
package stubs;

public final class Servers {
    public static Backend backend;
    public static Broker broker;
    public static IWater iwater;
    public static IHeater iheater;
    public static IFreezer ifreezer;
    private static Lan lan;

    // every test calls it; the stand-ins start once
    public static synchronized void start() throws Exception {
        if (backend != null) {
            return;
        }
        backend = new Backend();
        iwater = new IWater("127.0.0.2");
        iheater = new IHeater("127.0.0.3");
        ifreezer = new IFreezer("127.0.0.4");
        Device[] devices = {iwater, iheater, ifreezer};
        broker = new Broker(backend, devices);
        backend.start();
        broker.start();
        for (Device device : devices) {
            device.start();
        }
        lan = new Lan(devices);
        lan.start();
    }

    public static synchronized void stop() throws Exception {
        if (backend == null) {
            return;
        }
        lan.stop();
        for (Device device : new Device[]{iwater, iheater, ifreezer}) {
            device.stop();
        }
        broker.stop();
        backend.stop();
        backend = null;
    }
}
