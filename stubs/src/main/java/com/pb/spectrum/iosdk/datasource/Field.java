// Stands in for the host platform's class of this name.
package com.pb.spectrum.iosdk.datasource;

/**
 * A column of a data source table: its name and data type.
 */
public class Field {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
