/*
 * Holds only string constants for outlier statistics: statistic ids paired with result keys for
 * each outlier kind, plus the key names that split an outlier result into its parts.
 */
package com.pb.spectrum.profiling.openapi.v1.api;

public class ApiConstants {

    /**
     * The table-level outlier has an id but no result key here, and the row-level key below has no
     * id.
     */
    public static final String TABLE_OUTLIER_STAT_ID = "Internal Rule_TableLevelOutlier";
    public static final String OUTLIER_ANALYSYS_GROUP_NAME = "pb.metadata.profiling.server.group.outlieranalysis";
    public static final String DATA_TYPE_OUTLIER_STAT_ID = "Internal Rule_Internal_DataTypeOutlier";
    public static final String DATA_TYPE_OUTLIER_RESULT_KEY = "pb.metadata.profiling.server.stats.outlierdatatype";
    /**
     * The frequency id is exactly the frequency result key with Internal Rule_ in front, unlike
     * the other ids, whose text differs from their keys.
     */
    public static final String FREQUENCY_OUTLIER_STAT_ID = "Internal Rule_pb.metadata.profiling.server.stats.outlierfrequency";
    public static final String FREQUENCY_OUTLIER_RESULT_KEY = "pb.metadata.profiling.server.stats.outlierfrequency";
    public static final String TEXT_PATTERN_OUTLIER_STAT_ID = "Prof_Character_Analysis_TextPatternRule_Length_Outlier";
    public static final String TEXT_PATTERN_OUTLIER_RESULT_KEY = "pb.metadata.profiling.server.stats.textrulelengthoutlier";
    public static final String SEMANTIC_TYPE_OUTLIER_STAT_ID = "Internal Rule_Internal_SemanticTypeOutlier";
    public static final String SEMANTIC_TYPE_OUTLIER_RESULT_KEY = "pb.metadata.profiling.server.stats.outliersemantictype";
    public static final String TEXT_PATTERN_FREQUENCY_OUTLIER_RESULT_KEY = "pb.metadata.profiling.server.stats.textrulefrequencyoutlier";
    public static final String TEXT_PATTERN_FREQUENCY_OUTLIER_STAT_ID = "Prof_Character_Analysis_TextPatternRule_Frequency_Outlier";

    /**
     * Key names for the parts of an outlier result (headers, grid labels, values) and for the
     * outliers entry itself; these are short field names, not namespaced like the result keys
     * above.
     */
    public static final String OUTLIER_RESULT_HEADERS_KEY = "headers";
    public static final String OUTLIER_RESULT_GRID_LABELS_KEY = "gridLabels";
    public static final String OUTLIER_RESULT_VALUES_KEY = "values";
    public static final String OUTLIER_RESULT_API_KEY = "outliers";
    public static final String ROW_LEVEL_OUTLIER_RESULT_KEY = "pb.metadata.profiling.server.stats.rowleveloutlieranalysis";
}
