/*
 * Single-method callback whose choose() takes and returns nothing.
 */
package com.teldaren.com.business.technician.technician_find.choose_pop;

public interface RequestTechnicianListener {
    void choose();
}
