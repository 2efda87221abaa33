// Stand-in for the Espressif ESP-Touch library (com.espressif.iot.esptouch): one encoded code, under the name the encoder calls.
package com.espressif.iot.esptouch.task;

/** One ESP-Touch code: a() its bytes, b() its values as the lengths of the datagrams that carry it. */
public interface b_2 {
    byte[] a();

    char[] b();
}
