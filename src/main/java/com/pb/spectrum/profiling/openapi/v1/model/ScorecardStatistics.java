package com.pb.spectrum.profiling.openapi.v1.model;

import java.util.ArrayList;

/**
 * Statistics of a scorecard run, one entry per KPI; serialized as a JSON array.
 */
public class ScorecardStatistics extends ArrayList<KpiStatistics> {
}
