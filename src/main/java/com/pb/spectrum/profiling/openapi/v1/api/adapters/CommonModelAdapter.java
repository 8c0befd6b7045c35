/*
 * Builds the API's SourceConfiguration from a profiling SourceConfig, copying names and types down
 * through tables and columns; the method is protected, so it is reachable from subclasses and the
 * package.
 */
package com.pb.spectrum.profiling.openapi.v1.api.adapters;

import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.profiling.api.SourceConfig;
import com.pb.spectrum.profiling.openapi.v1.model.Column;
import com.pb.spectrum.profiling.openapi.v1.model.SourceConfiguration;
import com.pb.spectrum.profiling.openapi.v1.model.Table;

import java.util.ArrayList;
import java.util.List;

public class CommonModelAdapter {
    /**
     * The data source becomes the name and the data source type the type; each table keeps its
     * name and, in source order, each column's name and type, so a source with no tables gives an
     * empty table list.
     */
    protected SourceConfiguration getSourceConfiguration(SourceConfig sourceConfig) {
        SourceConfiguration sourceConfiguration = new SourceConfiguration();
        sourceConfiguration.setName(sourceConfig.getDataSource());
        sourceConfiguration.setType(sourceConfig.getDataSourceType());
        List<Table> tables = new ArrayList<>();
        List<com.pb.spectrum.profiling.api.Table> profileTables = sourceConfig.getTables();
        for(com.pb.spectrum.profiling.api.Table profileTable : profileTables) {
            Table table = new Table();
            table.setName(profileTable.getName());

            List<Column> columns = new ArrayList<>();
            List<Field> fields = profileTable.getColumns();
            for(Field field : fields) {
                Column column = new Column();
                column.setName(field.getName());
                column.setType(field.getType());
                columns.add(column);
            }
            table.setColumns(columns);
            tables.add(table);
        }
        sourceConfiguration.setTables(tables);
        return sourceConfiguration;
    }
}
