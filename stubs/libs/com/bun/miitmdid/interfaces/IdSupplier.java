// Stand-in for the MSA OAID SDK's IdSupplier (vendor AAR, not served): whether the device gives an
// OAID, whether the user limited it, and the OAID.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
