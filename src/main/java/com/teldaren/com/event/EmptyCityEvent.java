/*
 * Carries one mutable flag, isSaveCity, set at construction and readable or replaceable through
 * its accessors.
 */
package com.teldaren.com.event;

public class EmptyCityEvent {
    private boolean isSaveCity;

    public EmptyCityEvent(boolean isSaveCity) {
        this.isSaveCity = isSaveCity;
    }

    public boolean isSaveCity() {
        return isSaveCity;
    }

    public void setSaveCity(boolean saveCity) {
        isSaveCity = saveCity;
    }
}
