// Stand-in for the Espressif ESP-Touch library (com.espressif.iot.esptouch): the packet generator, under the name the encoder calls.
package com.espressif.iot.esptouch.task;

/** The datagrams of one provisioning round: a() the data packets, b() the guide packets. */
public interface c_2 {
    byte[][] a();

    byte[][] b();
}
