// Stand-in for the OpenInstall SDK's AppData (vendor jar, not served): the install parameters as
// text, never null.
package com.fm.openinstall.model;

public class AppData {
    private final String data;

    public AppData(String data) {
        this.data = data == null ? "" : data;
    }

    public String getData() {
        return data;
    }
}
