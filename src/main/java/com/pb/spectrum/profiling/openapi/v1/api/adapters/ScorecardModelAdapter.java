/*
 * Converts scorecard and profiling data into the REST model objects of the v1 API. The public
 * methods read the latest scorecard runs, stored configurations, data quality dimensions and
 * profiling statistics through injected managers, then copy the fields into new API model
 * instances. Private helpers convert KPI rules, threshold bands and rule expressions, and check
 * that a requested model and table belong to a scorecard. Missing data and rejected arguments
 * become ApiException with NOT_FOUND or BAD_REQUEST. Each manager is a plain field filled by its
 * setter, so every manager a method uses must be set before that method is called.
 */
package com.pb.spectrum.profiling.openapi.v1.api.adapters;

import com.pb.spectrum.api.glossary.dataqualityrules.config.RuleExpression;
import com.pb.spectrum.dataqualityrules.result.DQResultPreview;
import com.pb.spectrum.metadata.integration.api.model.ModelRelationshipManager;
import com.pb.spectrum.metadata.integration.api.model.info.ScorecardInfo;
import com.pb.spectrum.profiling.api.SourceConfig;
import com.pb.spectrum.profiling.api.Table;
import com.pb.spectrum.profiling.common.ProfilingException;
import com.pb.spectrum.profiling.common.locale.LocalizationManager;
import com.pb.spectrum.profiling.common.results.AggregationResults;
import com.pb.spectrum.profiling.openapi.v1.api.ApiConstants;
import com.pb.spectrum.profiling.openapi.v1.api.ApiException;
import com.pb.spectrum.profiling.openapi.v1.api.ApiResponseMessage;
import com.pb.spectrum.profiling.openapi.v1.model.DQDimension;
import com.pb.spectrum.profiling.openapi.v1.model.DQRule;
import com.pb.spectrum.profiling.openapi.v1.model.Kpi;
import com.pb.spectrum.profiling.openapi.v1.model.KpiStatistics;
import com.pb.spectrum.profiling.openapi.v1.model.KpiThreshold;
import com.pb.spectrum.profiling.openapi.v1.model.KpiThresholdAcceptable;
import com.pb.spectrum.profiling.openapi.v1.model.KpiThresholdBad;
import com.pb.spectrum.profiling.openapi.v1.model.KpiThresholdGood;
import com.pb.spectrum.profiling.openapi.v1.model.RuleStatistics;
import com.pb.spectrum.profiling.openapi.v1.model.Scorecard;
import com.pb.spectrum.profiling.openapi.v1.model.ScorecardConfiguration;
import com.pb.spectrum.profiling.openapi.v1.model.ScorecardDetails;
import com.pb.spectrum.profiling.openapi.v1.model.ScorecardStatistics;
import com.pb.spectrum.profiling.openapi.v1.model.SourceConfiguration;
import com.pb.spectrum.profiling.openapi.v1.model.Statistics;
import com.pb.spectrum.profiling.openapi.v1.model.TableStatistics;
import com.pb.spectrum.profiling.persistence.ProfileRuntimeToTableEntity;
import com.pb.spectrum.profiling.persistence.ProfilerRuntimePersistenceManager;
import com.pb.spectrum.profiling.stats.StatisticsManager;
import com.pb.spectrum.profiling.stats.StatsInfo;
import com.pb.spectrum.profiling.stats.StatsInfoWithProperties;
import com.pb.spectrum.profiling.stats.summary.ColumnSummary;
import com.pb.spectrum.profiling.stats.summary.StatisticsSummaryManager;
import com.pb.spectrum.scorecard.config.entity.ScorecardKPI;
import com.pb.spectrum.scorecard.config.entity.ScorecardWithStatistics;
import com.pb.spectrum.scorecard.config.entity.ThresholdRange;
import com.pb.spectrum.scorecard.config.entity.ThresholdType;
import com.pb.spectrum.scorecard.exception.ScorecardRuntimeException;
import com.pb.spectrum.scorecard.manager.DQDimensionManager;
import com.pb.spectrum.scorecard.manager.ScorecardConfigurationManager;
import com.pb.spectrum.scorecard.manager.ScorecardStatsManager;
import com.pb.spectrum.scorecard.runtime.entity.RulesStatistics;
import com.pb.spectrum.scorecard.runtime.entity.ScorecardRuntimeEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;

/**
 * Inherits getSourceConfiguration from CommonModelAdapter and uses it when building a scorecard
 * configuration. Holds no per-request state, only the manager references.
 */
public class ScorecardModelAdapter extends CommonModelAdapter {

    /**
     * Collaborators filled through the setters below. Each stays null until its setter runs, and
     * any method that depends on it fails until then.
     */
    private ScorecardStatsManager scorecardStatsManager;
    private ScorecardConfigurationManager scorecardConfigurationManager;
    private ModelRelationshipManager modelRelationshipManager;
    private DQDimensionManager dqDimensionManager;
    private StatisticsManager statisticsManager;
    private StatisticsSummaryManager statisticsSummaryManager;
    private LocalizationManager localizationManager;
    private ProfilerRuntimePersistenceManager profilerRuntimePersistenceManager;

    public void setScorecardStatsManager(ScorecardStatsManager scorecardStatsManager) {
        this.scorecardStatsManager = scorecardStatsManager;
    }

    public void setScorecardConfigurationManager(ScorecardConfigurationManager scorecardConfigurationManager) {
        this.scorecardConfigurationManager = scorecardConfigurationManager;
    }

    public void setModelRelationshipManager(ModelRelationshipManager modelRelationshipManager) {
        this.modelRelationshipManager = modelRelationshipManager;
    }

    public void setDqDimensionManager(DQDimensionManager dqDimensionManager) {
        this.dqDimensionManager = dqDimensionManager;
    }

    public void setStatisticsManager(StatisticsManager statisticsManager) {
        this.statisticsManager = statisticsManager;
    }

    public void setStatisticsSummaryManager(StatisticsSummaryManager statisticsSummaryManager) {
        this.statisticsSummaryManager = statisticsSummaryManager;
    }

    public void setLocalizationManager(LocalizationManager localizationManager) {
        this.localizationManager = localizationManager;
    }

    public void setProfilerRuntimePersistenceManager(ProfilerRuntimePersistenceManager profilerRuntimePersistenceManager) {
        this.profilerRuntimePersistenceManager = profilerRuntimePersistenceManager;
    }

    /**
     * Builds one summary for each entity returned by findLatestScorecardsStatistics and keeps
     * their order. An empty result gives an empty list. Data source and data source type come from
     * each run's source config, and the created time is the run's dateTime.
     */
    public List<Scorecard> getScorecards() {
        List<ScorecardRuntimeEntity> scorecardRuntimeEntities = scorecardStatsManager.findLatestScorecardsStatistics();
        List<Scorecard> scorecards = new ArrayList<>();
        for(ScorecardRuntimeEntity scorecardRuntimeEntity : scorecardRuntimeEntities) {
            Scorecard scorecard = new Scorecard();
            scorecard.setName(scorecardRuntimeEntity.getScorecardName());
            scorecard.setStatus(scorecardRuntimeEntity.getScorecardStatus());
            scorecard.setDataSource(scorecardRuntimeEntity.getSourceConfig().getDataSource());
            scorecard.setDataSourceType(scorecardRuntimeEntity.getSourceConfig().getDataSourceType());
            scorecard.setDescription(scorecardRuntimeEntity.getScorecardDescription());
            scorecard.setCreatedDateTime(scorecardRuntimeEntity.getDateTime());
            scorecards.add(scorecard);
        }
        return scorecards;
    }

    /**
     * Rebuilds the stored configuration of one scorecard: name, description, source configuration,
     * and each KPI with its rules and threshold bands. Any ScorecardRuntimeException raised inside
     * the try block is reported as NOT_FOUND with the scorecard name.
     */
    public ScorecardConfiguration getScorecardConfiguration(String scorecardName) throws ApiException {
        try {
            ScorecardWithStatistics scorecardWithStatistics = scorecardConfigurationManager.findScorecardEntity(scorecardName);
            ScorecardConfiguration scorecardConfiguration = new ScorecardConfiguration();
            scorecardConfiguration.setName(scorecardWithStatistics.getScorecardName());
            scorecardConfiguration.setDescription(scorecardWithStatistics.getScorecardDescription());
            SourceConfig sourceConfig = scorecardWithStatistics.getSourceConfig();
            // Uses the inherited converter to turn the internal SourceConfig into the API
            // SourceConfiguration.
            SourceConfiguration sourceConfiguration = getSourceConfiguration(sourceConfig);
            scorecardConfiguration.setSourceConfiguration(sourceConfiguration);
            List<Kpi> kpis = new ArrayList<>();
            List<ScorecardKPI> scorecardKPIS = scorecardWithStatistics.getScorecardKPIS();
            // KPIs are converted one by one in the order the entity lists them, so the API output
            // keeps the configured KPI order.
            for(ScorecardKPI scorecardKPI : scorecardKPIS) {
                Kpi kpi = new Kpi();
                kpi.setKpiName(scorecardKPI.getKpiName());
                List<DQRule> dqRules = getDqRules(scorecardKPI);
                kpi.setDqRules(dqRules);
                KpiThreshold threshold = getKpiThreshold(scorecardKPI);
                kpi.setThreshold(threshold);
                kpis.add(kpi);
            }
            scorecardConfiguration.setKpis(kpis);
            // The last-updated time is the dateTime of the stored scorecard entity, not the time
            // of a run.
            scorecardConfiguration.setLastUpdatedDateTime(scorecardWithStatistics.getDateTime());
            return scorecardConfiguration;
        } catch(ScorecardRuntimeException ex) {
            throw new ApiException(Response.Status.NOT_FOUND, new ApiResponseMessage(ApiResponseMessage.ERROR, "Scorecard " + scorecardName + " Not Found"));
        }
    }

    /**
     * Makes one API rule for each rule configured on the KPI. The rule's table name is written to
     * the entity name field, and the rule expression is rendered as text with toString.
     */
    private List<DQRule> getDqRules(ScorecardKPI scorecardKPI) {
        List<DQRule> dqRules = new ArrayList<>();
        for(com.pb.spectrum.dataqualityrules.config.entities.DQRule scorecardDqRule : scorecardKPI.getDqRules()) {
            DQRule dqRule = new DQRule();
            dqRule.setRuleName(scorecardDqRule.getRuleName());
            dqRule.setDescription(scorecardDqRule.getDescription());
            dqRule.setEntityName(scorecardDqRule.getTableName());
            dqRule.setExpression(scorecardDqRule.getRuleExpression().toString());
            dqRules.add(dqRule);
        }
        return dqRules;
    }

    /**
     * Fills the acceptable, bad and good bands from the KPI's threshold map, and each map entry
     * sets at most one band. A band type missing from the map stays unset in the result, so an
     * empty map gives a threshold with no bands. Both limits of each range are wrapped with
     * BigDecimal.valueOf.
     */
    private KpiThreshold getKpiThreshold(ScorecardKPI scorecardKPI) {
        KpiThreshold threshold = new KpiThreshold();
        Map<ThresholdType,ThresholdRange> kpiThresholds = scorecardKPI.getThreshold();
        for(Map.Entry<ThresholdType,ThresholdRange> kpiThreshold : kpiThresholds.entrySet()) {
            switch(kpiThreshold.getKey()) {
                case Acceptable:
                    KpiThresholdAcceptable acceptable = new KpiThresholdAcceptable();
                    acceptable.setLowerLimit(BigDecimal.valueOf(kpiThreshold.getValue().getLowerLimit()));
                    acceptable.setUpperLimit(BigDecimal.valueOf(kpiThreshold.getValue().getUpperLimit()));
                    threshold.setAcceptable(acceptable);
                    break;
                case Bad:
                    KpiThresholdBad bad = new KpiThresholdBad();
                    bad.setLowerLimit(BigDecimal.valueOf(kpiThreshold.getValue().getLowerLimit()));
                    bad.setUpperLimit(BigDecimal.valueOf(kpiThreshold.getValue().getUpperLimit()));
                    threshold.setBad(bad);
                    break;
                case Good:
                    KpiThresholdGood good = new KpiThresholdGood();
                    good.setLowerLimit(BigDecimal.valueOf(kpiThreshold.getValue().getLowerLimit()));
                    good.setUpperLimit(BigDecimal.valueOf(kpiThreshold.getValue().getUpperLimit()));
                    threshold.setGood(good);
                    break;
                // Any other ThresholdType is ignored and contributes no band.
                default:
                    break;
            }
        }
        return threshold;
    }

    /**
     * Reports the scores of the latest run of a scorecard. It fails with NOT_FOUND in two cases:
     * no run exists, or the run has a null statistics list. An empty list gives an empty result.
     * For each KPI statistic it copies the total score and the band reached, then builds per-rule
     * record counts.
     */
    public ScorecardStatistics getScorecardStatistics(String scorecardName) throws ApiException {
        Optional<ScorecardRuntimeEntity> scorecardRuntimeEntityOptional = scorecardStatsManager.findLatestScorecardRuntimeEntity(scorecardName);
        if(!scorecardRuntimeEntityOptional.isPresent()) {
            throw new ApiException(Response.Status.NOT_FOUND, new ApiResponseMessage(ApiResponseMessage.ERROR, "Scorecard " + scorecardName + " Not Found"));
        }
        ScorecardStatistics scorecardStatistics = new ScorecardStatistics();
        ScorecardRuntimeEntity scorecardRuntimeEntity = scorecardRuntimeEntityOptional.get();
        List<com.pb.spectrum.scorecard.runtime.entity.ScorecardStatistics> statistics = scorecardRuntimeEntity.getScorecardStatistics();
        if(null==statistics) {
            throw new ApiException(Response.Status.NOT_FOUND, new ApiResponseMessage(ApiResponseMessage.ERROR, "Statistics not found for scorecard: " + scorecardName));
        }
        for(com.pb.spectrum.scorecard.runtime.entity.ScorecardStatistics stat : statistics) {
            KpiStatistics kpiStatistics = new KpiStatistics();
            kpiStatistics.setKpiName(stat.getKpiName());
            kpiStatistics.setScore(BigDecimal.valueOf(stat.getTotalScore()));
            // The band is sent as the enum constant's name, for example "Good" when the KPI scored
            // in the good range.
            kpiStatistics.setThresholdRange(stat.getThresholdType().name());
            List<RuleStatistics> rulesStatistics = new ArrayList<>();
            for(RulesStatistics ruleStat : stat.getRulesStatistics()) {
                RuleStatistics ruleStatistics = new RuleStatistics();
                ruleStatistics.setRuleName(ruleStat.getRuleName());
                ruleStatistics.setDescription(ruleStat.getDescription());
                ruleStatistics.setTotalRecords(BigDecimal.valueOf(ruleStat.getTotalRecords()));
                ruleStatistics.setValidRecords(BigDecimal.valueOf(ruleStat.getValidRecords()));
                ruleStatistics.setMalformedRecords(BigDecimal.valueOf(ruleStat.getMalformedRecords()));
                // The expression comes from the run's own KPI configuration, matched first by KPI
                // name and then by rule name. This scans every KPI and rule once for each rule
                // statistic.
                RuleExpression ruleExpression = getRuleExpression(scorecardRuntimeEntity.getScorecardKPIS(), kpiStatistics.getKpiName(), ruleStat.getRuleName());
                // When no configured rule matches, the expression is left unset instead of failing
                // the whole response.
                if(null!=ruleExpression) {
                    ruleStatistics.setExpression(ruleExpression.toString());
                }
                rulesStatistics.add(ruleStatistics);
            }
            kpiStatistics.setRulesStatistics(rulesStatistics);
            scorecardStatistics.add(kpiStatistics);
        }
        return scorecardStatistics;
    }

    /**
     * Searches in list order and returns the expression of the first rule whose name matches,
     * inside a KPI whose name matches. If a KPI matches but has no matching rule, the search goes
     * on to later KPIs with the same name. Returns null when nothing matches.
     */
    private RuleExpression getRuleExpression(List<ScorecardKPI> scorecardKPIS, String kpiName, String ruleName) {
        for(ScorecardKPI scorecardKPI : scorecardKPIS) {
            if(scorecardKPI.getKpiName().equals(kpiName)) {
                for(com.pb.spectrum.dataqualityrules.config.entities.DQRule dqRule : scorecardKPI.getDqRules()) {
                    if(dqRule.getRuleName().equals(ruleName)) {
                        return dqRule.getRuleExpression();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Finds the latest run of the scorecard and passes its run id, together with the KPI, rule,
     * valid flag, offset and limit, unchanged to previewScorecard. Each row of the result is a
     * column-to-value map. IllegalArgumentException from the preview becomes BAD_REQUEST and
     * carries that exception's message.
     */
    public List<Map<String,Object>> getScorecardPreview(String scorecardName, String kpiName, String ruleName, boolean valid, int offset, int limit) throws ApiException {
        Optional<ScorecardRuntimeEntity> scorecardRuntimeEntityOptional = scorecardStatsManager.findLatestScorecardRuntimeEntity(scorecardName);
        if(!scorecardRuntimeEntityOptional.isPresent()) {
            throw new ApiException(Response.Status.NOT_FOUND, new ApiResponseMessage(ApiResponseMessage.ERROR, "Scorecard " + scorecardName + " Not Found "));
        }
        try {
            DQResultPreview resultPreview = scorecardStatsManager.previewScorecard(scorecardRuntimeEntityOptional.get().getScorecardRunId(), kpiName, ruleName, valid, offset, limit);
            return resultPreview.getResults();
        } catch (IllegalArgumentException ex) {
            throw new ApiException(Response.Status.BAD_REQUEST, new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage()));
        }
    }

    /**
     * Tries each scorecard linked to the glossary entity in list order. It returns statistics and
     * configuration together for the first scorecard where both lookups succeed.
     */
    public ScorecardDetails getGlossaryScorecardStatistics(String glossaryEntity) throws ApiException {
        List<ScorecardInfo> scorecardInfoList = modelRelationshipManager.getLatestScorecardForGlossaryEntity(glossaryEntity);
        //check if the statistics is found then return the first result available else send the not found message
        int counter = 0;
        // Trace with three linked scorecards that all fail: the first two failures raise counter
        // from 0 to 1 to 2. The third failure finds counter equal to size minus one, so its
        // exception is rethrown. The caller therefore sees the last scorecard's own error, not the
        // glossary message.
        if(CollectionUtils.isNotEmpty(scorecardInfoList)) {
            for(ScorecardInfo scorecardInfo : scorecardInfoList) {
                try {
                    ScorecardStatistics scorecardStatistics = getScorecardStatistics(scorecardInfo.getScorecardName());
                    ScorecardConfiguration scorecardConfiguration = getScorecardConfiguration(scorecardInfo.getScorecardName());
                    ScorecardDetails scorecardDetails = new ScorecardDetails();
                    scorecardDetails.setScorecardConfiguration(scorecardConfiguration);
                    scorecardDetails.setScorecardStatistics(scorecardStatistics);
                    return scorecardDetails;
                } catch(Exception ex) {
                    if(counter==(scorecardInfoList.size()-1)) {
                        throw ex;
                    } else {
                        counter++;
                    }
                }
            }
        }
        // Reached only when the glossary entity has no linked scorecards, that is, when the list
        // is null or empty.
        throw new ApiException(Response.Status.NOT_FOUND, new ApiResponseMessage(ApiResponseMessage.ERROR, "Scorecard Statistics not found for glossary: " + glossaryEntity));
    }

    /**
     * Copies only the name of each stored dimension into an API DQDimension, in the order the
     * manager returns them.
     */
    public List<DQDimension> getDQDimesions() {
        List<com.pb.spectrum.scorecard.config.entity.DQDimension> dqDimensions = dqDimensionManager.findDQDimensions();
        List<DQDimension> dimensions = new ArrayList<>();
        for(com.pb.spectrum.scorecard.config.entity.DQDimension e : dqDimensions) {
            dimensions.add(new DQDimension(e.getName()));
        }
        return dimensions;
    }

    /**
     * Passes the name straight to the dimension manager and adds no checks of its own.
     */
    public void persistDQDimension(String dimensionName) {
        dqDimensionManager.persistDQDimension(dimensionName);
    }

    /**
     * Builds profiling statistics for one table of the scorecard's latest run. The order of steps
     * matters. checkParameter rejects a missing run, a wrong model or an unknown table before
     * getProfileRunId is called on the run. Then the profile run's table entity is looked up, and
     * if it is absent the method fails with BAD_REQUEST.
     */
    public TableStatistics getTableStatistics(String scorecardName, String modelName, String tableName) throws ProfilingException, ApiException {
        TableStatistics tableStatistics = new TableStatistics();
        ScorecardRuntimeEntity scorecardRuntimeEntity = scorecardConfigurationManager.getLatestScorecardRuntimeEntity(scorecardName);
        checkParameter(scorecardRuntimeEntity, modelName, tableName);
        ProfileRuntimeToTableEntity profileRuntimeToTableEntity = getProfilerRuntimeTableEntity(scorecardRuntimeEntity.getProfileRunId(),modelName,tableName);
        if(null!=profileRuntimeToTableEntity) {
            StatsInfoWithProperties statsInfoWithProperties = statisticsManager.fetchStatsInfoListForTable(profileRuntimeToTableEntity.getProfileRunId(), modelName, tableName);
            List<StatsInfo> statsInfos = statsInfoWithProperties.getStatsInfoList();
            List<Statistics> statistics = new ArrayList<>();
            // Fetches the aggregation results for every stat id the table has. The outlier stat is
            // fetched too, but it is left out of the returned list.
            for (StatsInfo statsInfo : statsInfos) {
                AggregationResults aggregationResults = statisticsManager.fetchTableLevelStatisticsFromTableEntity(profileRuntimeToTableEntity.getProfileRunId(),
                        modelName, tableName, statsInfo.getId());
                if(!ApiConstants.TABLE_OUTLIER_STAT_ID.equals(statsInfo.getId())) {
                    Statistics stats = getStatistics(statsInfo, aggregationResults);
                    statistics.add(stats);
                }
            }
            tableStatistics.setStatistics(statistics);
            // The column summaries use the profile run id of the table entity and the scorecard
            // run's source config.
            List<ColumnSummary> columnSummaries = statisticsSummaryManager.fetchSummaryForTable(profileRuntimeToTableEntity.getProfileRunId(), modelName, tableName, scorecardRuntimeEntity.getSourceConfig());
            List<com.pb.spectrum.profiling.openapi.v1.model.ColumnSummary> tableSummary = new ArrayList<>();
            for(ColumnSummary columnSummary : columnSummaries) {
                com.pb.spectrum.profiling.openapi.v1.model.ColumnSummary column = new com.pb.spectrum.profiling.openapi.v1.model.ColumnSummary();
                column.setColumnName(columnSummary.getColumnName());
                column.setColumnType(columnSummary.getColumnType());
                // Completeness, semantic type and uniqueness are each taken from the results of
                // the matching KPI object on the column summary.
                column.setCompleteness(columnSummary.getCompletenessKPI().getResults());
                column.setOtherStats(columnSummary.getOtherStats());
                column.setSemanticType(columnSummary.getDetectedTypeKPI().getResults());
                column.setUniqueness(columnSummary.getUniquenessKPI().getResults());
                tableSummary.add(column);
            }
            tableStatistics.setTableSummary(tableSummary);
            return tableStatistics;
        } else {
            throw new ApiException(Response.Status.BAD_REQUEST, new ApiResponseMessage(ApiResponseMessage.ERROR, "Profile Statistics corresponding to " + scorecardName + " does not exist"));
        }

    }

    /**
     * Looks up the profiling run's record for one model and table through the persistence manager,
     * and may return null.
     */
    private ProfileRuntimeToTableEntity getProfilerRuntimeTableEntity(long profileRunId, String modelName, String tableName) {
        return profilerRuntimePersistenceManager.getProfilerRuntimeTableEntity(profileRunId,modelName,tableName);
    }


    /**
     * The model name must equal the data source of the run's source config exactly, including
     * case. Otherwise the method fails with BAD_REQUEST, naming the scorecard.
     */
    private void checkParameter(ScorecardRuntimeEntity scorecardRuntimeEntity, String modelName) throws ApiException {
        if(!modelName.equals(scorecardRuntimeEntity.getSourceConfig().getDataSource())) {
            throw new ApiException(Response.Status.BAD_REQUEST, new ApiResponseMessage(ApiResponseMessage.ERROR, "Model " + modelName + " is not configured in " + scorecardRuntimeEntity.getScorecardName()));
        }
    }

    /**
     * Validates in three steps. A null run gives NOT_FOUND, with the model name in the message.
     * The model check comes next. Finally the table name must exactly match one of the source
     * config's tables; the first match returns, and no match gives BAD_REQUEST.
     */
    private void checkParameter(ScorecardRuntimeEntity scorecardRuntimeEntity, String modelName, String tableName) throws ApiException {
        if(scorecardRuntimeEntity==null) {
            throw new ApiException(Response.Status.NOT_FOUND, new ApiResponseMessage(ApiResponseMessage.ERROR, "Scorecard does not exist " + modelName));
        }
        checkParameter(scorecardRuntimeEntity, modelName);
        for(Table table : scorecardRuntimeEntity.getSourceConfig().getTables()) {
            if(tableName.equals(table.getName())) {
                return;
            }
        }
        throw new ApiException(Response.Status.BAD_REQUEST, new ApiResponseMessage(ApiResponseMessage.ERROR, "Table " + tableName + " is not part of model " + modelName));
    }

    /**
     * Supplies the injected LocalizationManager to the static overload.
     */
    private Statistics getStatistics(StatsInfo statsInfo, AggregationResults aggregationResults) {
        return getStatistics(statsInfo, aggregationResults, localizationManager);
    }


    /**
     * The stat label and the aggregation description are passed through the localization manager.
     * The total record count and the results are copied unchanged.
     */
    private static Statistics getStatistics(StatsInfo statsInfo, AggregationResults aggregationResults, LocalizationManager localizationManager) {
        Statistics stats = new Statistics();
        stats.setStatId(statsInfo.getId());
        stats.setName(localizationManager.getLocalizedValue(statsInfo.getLabel()));
        stats.setDescription(localizationManager.getLocalizedValue(aggregationResults.getDescription()));
        stats.setTotalRecordCount(aggregationResults.getTotalRecordCount());
        stats.setResults(aggregationResults.getResults());
        return stats;
    }
}
