// Stand-in for the MSA OAID SDK's id listener (vendor AAR, not served): called with the supplier of
// the device ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
