// Stand-in for azhon appupdate (com.azhon.appupdate): its UpdateConfiguration, under the obfuscated name the app calls.
package q0;

/**
 * Options of the update dialog and download (notification, forced update...). Their obfuscated
 * names do not show which is which, and this stand-in downloads nothing, so they change nothing.
 */
public class a_2 {

    public a_2 t(boolean value) {
        return this;
    }

    public a_2 w(boolean value) {
        return this;
    }

    public a_2 q(int value) {
        return this;
    }

    public a_2 B(boolean value) {
        return this;
    }

    public a_2 u(boolean value) {
        return this;
    }
}
