// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.api;

import com.pb.spectrum.iosdk.datasource.Field;

import java.util.List;

/**
 * A table of a source configuration with its columns.
 */
public class Table {
    private String name;
    private List<Field> columns;

    public String getName() {
        return name;
    }

    public List<Field> getColumns() {
        return columns;
    }
}
