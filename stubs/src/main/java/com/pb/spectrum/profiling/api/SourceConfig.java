// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.api;

import java.util.List;

/**
 * The data source that a profile or scorecard reads: its name (the model), its type and tables.
 */
public class SourceConfig {
    private String dataSource;
    private String dataSourceType;
    private List<Table> tables;

    public String getDataSource() {
        return dataSource;
    }

    public String getDataSourceType() {
        return dataSourceType;
    }

    public List<Table> getTables() {
        return tables;
    }

    /**
     * Returns the table of this name, or null.
     */
    public Table getTable(String name) {
        return tables.stream().filter(t -> t.getName().equals(name)).findFirst().orElse(null);
    }
}
