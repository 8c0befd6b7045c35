/*
 * Adapts stored profile configurations, run records and computed statistics into the OpenAPI v1
 * model objects that the REST layer returns. The statistics and preview methods share one path:
 * getProfileRuntimeEntity resolves the profile id to its runtime entity, or fails with NOT_FOUND.
 * Next, a checkParameter overload validates the model, table and column names against that run's
 * source configuration, failing with BAD_REQUEST. After that, each statistic listed by
 * StatisticsManager is fetched and mapped through getStatistics. When a profile has no runtime
 * entity, these methods return an empty model object or an empty list instead of failing. Outlier
 * results are reshaped from label and value grids into maps keyed by localized labels.
 */
package com.pb.spectrum.profiling.openapi.v1.api.adapters;

import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.profiling.api.Table;
import com.pb.spectrum.profiling.common.ProfileNotFoundException;
import com.pb.spectrum.profiling.common.ProfilingException;
import com.pb.spectrum.profiling.common.locale.LocalizationManager;
import com.pb.spectrum.profiling.common.results.AggregationResults;
import com.pb.spectrum.profiling.common.results.PreviewResults;
import com.pb.spectrum.profiling.config.ProfilerConfigurationManager;
import com.pb.spectrum.profiling.config.entities.ProfileEntity;
import com.pb.spectrum.profiling.config.entities.ProfileInfo;
import com.pb.spectrum.profiling.openapi.v1.api.ApiConstants;
import com.pb.spectrum.profiling.openapi.v1.api.ApiException;
import com.pb.spectrum.profiling.openapi.v1.api.ApiResponseMessage;
import com.pb.spectrum.profiling.openapi.v1.model.ColumnStatistics;
import com.pb.spectrum.profiling.openapi.v1.model.ModelStatistics;
import com.pb.spectrum.profiling.openapi.v1.model.Profile;
import com.pb.spectrum.profiling.openapi.v1.model.ProfileConfiguration;
import com.pb.spectrum.profiling.openapi.v1.model.ProfileRunMetadata;
import com.pb.spectrum.profiling.openapi.v1.model.SourceConfiguration;
import com.pb.spectrum.profiling.openapi.v1.model.Statistics;
import com.pb.spectrum.profiling.openapi.v1.model.TableStatistics;
import com.pb.spectrum.profiling.persistence.ProfileRuntimeEntity;
import com.pb.spectrum.profiling.runtime.ProfileRunConfigurationManager;
import com.pb.spectrum.profiling.stats.StatisticsManager;
import com.pb.spectrum.profiling.stats.StatsInfo;
import com.pb.spectrum.profiling.stats.StatsInfoWithProperties;
import com.pb.spectrum.profiling.stats.summary.ColumnSummary;
import com.pb.spectrum.profiling.stats.summary.StatisticsSummaryManager;
import com.pb.spectrum.profiling.stats.summary.TableSummary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import javax.ws.rs.core.Response.Status;

/**
 * getSourceConfiguration, used by getProfileConfiguration, is not declared here, so it comes from
 * CommonModelAdapter.
 */
public class ProfilesModelAdapter extends CommonModelAdapter {
	/**
	 * The five collaborators are wired only through the setters below and are never null-checked,
	 * so each must be set before any method that uses it is called.
	 */
	private ProfilerConfigurationManager profilerConfigurationManager;
	private ProfileRunConfigurationManager profileRunConfigurationManager;
	private StatisticsManager statisticsManager;
	private StatisticsSummaryManager statisticsSummaryManager;
	/**
	 * Translates every user-facing label here: statistic names, descriptions, outlier headers and
	 * grid labels.
	 */
	private LocalizationManager localizationManager;
	
	public void setProfilerConfigurationManager(ProfilerConfigurationManager profilerConfigurationManager) {
		this.profilerConfigurationManager = profilerConfigurationManager;
	}
	
	public void setProfileRunConfigurationManager(ProfileRunConfigurationManager profileRunConfigurationManager) {
		this.profileRunConfigurationManager = profileRunConfigurationManager;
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
	
	/**
	 * Builds one summary per profile known to the configuration manager. Source fields are filled
	 * only when a source configuration exists, and run fields only when a runtime entity exists,
	 * so a profile that has never run still appears, with status and times left unset.
	 */
	public List<Profile> getProfiles() {
		List<Profile> profiles = new ArrayList<Profile>();
		List<ProfileInfo> profileInfos = profilerConfigurationManager.listProfileInfos(); 
		for(ProfileInfo profileInfo: profileInfos){
			Profile profile = new Profile();
			ProfileEntity profileEntity = profileInfo.getProfileConfiguration();
			profile.setName(profileEntity.getName());
			// The stored profile id must be a UUID string; otherwise UUID.fromString throws
			// IllegalArgumentException and the whole listing fails.
			profile.setProfileId(UUID.fromString(profileEntity.getProfileId()));
			if(null != profileEntity.getSourceConfig()){
				profile.setDataSource(profileEntity.getSourceConfig().getDataSource());
				profile.setDataSourceType(profileEntity.getSourceConfig().getDataSourceType());
			}
			ProfileRuntimeEntity profileRuntimeEntity = profileInfo.getProfileRuntimeEntity();
			if(null != profileRuntimeEntity){
				profile.setStatus(profileRuntimeEntity.getStatus());
				// Start and completion times are wrapped as BigDecimal because that is the type
				// the API model takes.
				profile.setStartTime(new BigDecimal(profileRuntimeEntity.getStartTime()));
				profile.setEndTime(new BigDecimal(profileRuntimeEntity.getCompletedTime()));
				profile.setUser(profileRuntimeEntity.getSubmittedByUserId());
			}
			
			profiles.add(profile);
		}
		
		return profiles;
	}
	
	/**
	 * Only ProfileNotFoundException is mapped, to a NOT_FOUND ApiException; any other runtime
	 * failure propagates unchanged.
	 */
	public ProfileConfiguration getProfileConfiguration(String profileId) throws ApiException {
		try {
			ProfileConfiguration profileConfiguration = new ProfileConfiguration();
			ProfileEntity profileEntity = profilerConfigurationManager.getProfileEntity(profileId);
			profileConfiguration.setName(profileEntity.getName());
			profileConfiguration.setProfileId(UUID.fromString(profileEntity.getProfileId()));
			if(null != profileEntity.getSourceConfig()){
				SourceConfiguration sourceConfiguration = getSourceConfiguration(profileEntity.getSourceConfig());
				profileConfiguration.setSourceConfiguration(sourceConfiguration);
			}
			return profileConfiguration;
		}  catch (ProfileNotFoundException ex) {
			throw new ApiException(Status.NOT_FOUND, new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage()));
		}
	}

	/**
	 * Returns one TableSummary per table of the model plus the model-level statistics. The model
	 * name must match the profile's configured data source, which checkParameter enforces before
	 * any statistics are fetched.
	 */
	public ModelStatistics getModelStatistics(String profileId, String modelName) throws ProfilingException, ApiException {
		ModelStatistics modelStatistics = new ModelStatistics();
		ProfileRuntimeEntity profileRuntimeEntity = getProfileRuntimeEntity(profileId);
		if (null != profileRuntimeEntity) {
			checkParameter(profileRuntimeEntity, modelName);
			List<TableSummary> tableSummaries = statisticsSummaryManager.fetchSummaryForModel(profileRuntimeEntity.getProfileRunId(), modelName);
			List<com.pb.spectrum.profiling.openapi.v1.model.TableSummary> modelSummary = new ArrayList<com.pb.spectrum.profiling.openapi.v1.model.TableSummary>();
			for (TableSummary tableSummary : tableSummaries) {
				com.pb.spectrum.profiling.openapi.v1.model.TableSummary table = new com.pb.spectrum.profiling.openapi.v1.model.TableSummary();
				table.setTableName(tableSummary.getTableName());
				table.setNoOfRecords(BigDecimal.valueOf(tableSummary.getNumOfRecords()));
				table.setNoOfColumns(BigDecimal.valueOf(tableSummary.getNumOfColumns()));
				// The guard skips the percentage for empty tables, which avoids a division by
				// zero; such tables are still added, with no completeness value.
				if (tableSummary.getNumOfRecords() > 0) {
					AggregationResults completenessKPI = tableSummary.getCompletenessKPI();
					// The result is converted through String.valueOf and parseLong, so it parses
					// whether it is stored as a number or as text. A missing result becomes the
					// text "null", and parseLong then throws NumberFormatException.
					long completeRows = Long.parseLong(String.valueOf(completenessKPI.getResult("Complete Rows")));
					// For example, 80 complete rows out of 200 records gives 80 / 200 * 100 =
					// 40.0.
					table.setCompletenessPercentage(BigDecimal.valueOf((((double) completeRows / tableSummary.getNumOfRecords()) * 100)));
				}
				modelSummary.add(table);
			}
			StatsInfoWithProperties statsInfoWithProperties = statisticsManager.fetchStatsInfoListForModel(profileRuntimeEntity.getProfileRunId(), modelName);
			List<StatsInfo> statsInfos = statsInfoWithProperties.getStatsInfoList();
			List<Statistics> statistics = new ArrayList<Statistics>();
			for (StatsInfo statsInfo : statsInfos) {
				// Each statistic's results are fetched separately by its id, so a model with n
				// statistics makes n calls to fetchModelLevelStatistics.
				AggregationResults aggregationResults = statisticsManager.fetchModelLevelStatistics(profileRuntimeEntity.getProfileRunId(), modelName, statsInfo.getId());
				Statistics stats = getStatistics(statsInfo, aggregationResults);
				statistics.add(stats);
			}
			modelStatistics.setStatistics(statistics);
			modelStatistics.setModelSummary(modelSummary);
		}

		return modelStatistics;
	}
	
	/**
	 * Combines table-level statistics with a per-column summary. The row-level outlier statistic
	 * is not listed among the statistics; it is split by column and attached to the matching
	 * column summaries.
	 */
	public TableStatistics getTableStatistics(String profileId, String modelName, String tableName) throws ProfilingException, ApiException {
		TableStatistics tableStatistics = new TableStatistics();
		ProfileRuntimeEntity profileRuntimeEntity = getProfileRuntimeEntity(profileId);
		if (null != profileRuntimeEntity) {
			checkParameter(profileRuntimeEntity, modelName, tableName);
			StatsInfoWithProperties statsInfoWithProperties = statisticsManager.fetchStatsInfoListForTable(profileRuntimeEntity.getProfileRunId(), modelName, tableName);
			List<StatsInfo> statsInfos = statsInfoWithProperties.getStatsInfoList();
			List<Statistics> statistics = new ArrayList<Statistics>();
			// Keyed by column name; generateOutlierSummary fills it during the statistics loop,
			// and the column loop below reads it, so the two loops must run in this order.
			Map<String, Map<String, Object>> outlierSummary = new HashMap<String, Map<String, Object>>();
			for (StatsInfo statsInfo : statsInfos) {
				AggregationResults aggregationResults = statisticsManager.fetchTableLevelStatistics(profileRuntimeEntity.getProfileRunId(), modelName, tableName, statsInfo.getId());
				// The outlier statistic is diverted here and never added to the statistics list.
				if (ApiConstants.TABLE_OUTLIER_STAT_ID.equals(statsInfo.getId())) {
					generateOutlierSummary(outlierSummary, aggregationResults);
				} else {
					Statistics stats = getStatistics(statsInfo, aggregationResults);
					statistics.add(stats);
				}
			}
			tableStatistics.setStatistics(statistics);
			List<ColumnSummary> columnSummaries = statisticsSummaryManager.fetchSummaryForTable(profileRuntimeEntity.getProfileRunId(), modelName, tableName);
			List<com.pb.spectrum.profiling.openapi.v1.model.ColumnSummary> tableSummary = new ArrayList<com.pb.spectrum.profiling.openapi.v1.model.ColumnSummary>();
			for (ColumnSummary columnSummary : columnSummaries) {
				com.pb.spectrum.profiling.openapi.v1.model.ColumnSummary column = new com.pb.spectrum.profiling.openapi.v1.model.ColumnSummary();
				column.setColumnName(columnSummary.getColumnName());
				column.setColumnType(columnSummary.getColumnType());
				column.setCompleteness(columnSummary.getCompletenessKPI().getResults());
				column.setOtherStats(columnSummary.getOtherStats());
				column.setSemanticType(columnSummary.getDetectedTypeKPI().getResults());
				column.setUniqueness(columnSummary.getUniquenessKPI().getResults());
				// An outlier map is attached only when the summary flags the column as containing
				// outliers and the table outlier result also holds a row for that column name;
				// either one alone is not enough.
				if (columnSummary.isContainsOutliers() && outlierSummary.containsKey(columnSummary.getColumnName())) {
					column.setOutliers(outlierSummary.get(columnSummary.getColumnName()));
				}
				tableSummary.add(column);
			}
			tableStatistics.setTableSummary(tableSummary);
		}

		return tableStatistics;
	}
	
	/**
	 * Lists every column-level statistic for one validated column. Statistics in the outlier group
	 * have their raw results replaced by prepareOutlierResults.
	 */
	public ColumnStatistics getColumnStatistics(String profileId, String modelName, String tableName, String columnName) throws ProfilingException, ApiException {
		ColumnStatistics columnStatistics = new ColumnStatistics();
		ProfileRuntimeEntity profileRuntimeEntity = getProfileRuntimeEntity(profileId);
		if (null != profileRuntimeEntity) {
			checkParameter(profileRuntimeEntity, modelName, tableName, columnName);
			StatsInfoWithProperties statsInfoWithProperties = statisticsManager.fetchStatsInfoListForColumn(profileRuntimeEntity.getProfileRunId(), modelName, tableName, columnName);
			List<StatsInfo> statsInfos = statsInfoWithProperties.getStatsInfoList();
			List<Statistics> statistics = new ArrayList<Statistics>();
			for (StatsInfo statsInfo : statsInfos) {
				AggregationResults aggregationResults = statisticsManager.fetchColumnLevelStatistics(profileRuntimeEntity.getProfileRunId(), modelName, tableName, columnName, statsInfo.getId());
				Statistics stats = getStatistics(statsInfo, aggregationResults);
				// Outlier statistics replace their raw results with a localized outlier view
				prepareOutlierResults(statsInfo, aggregationResults, stats);
				statistics.add(stats);
			}
			columnStatistics.setStatistics(statistics);
		}

		return columnStatistics;
	}

	/**
	 * Returns one page of records behind a column statistic value. A ProfilingException from the
	 * preview becomes BAD_REQUEST, but one thrown while resolving the profile propagates as is,
	 * because that call sits outside the try.
	 */
	public List<Map<String, Object>> getColumnStatisticsPreview(String profileId, String modelName, String tableName, String columnName, String statId, String value, int offset, int limit) throws ProfilingException, ApiException {
		ProfileRuntimeEntity profileRuntimeEntity = getProfileRuntimeEntity(profileId);
		if (null != profileRuntimeEntity) {
			checkParameter(profileRuntimeEntity, modelName, tableName, columnName);
			try {
				// The range passed is inclusive, from offset to offset + limit - 1; for example,
				// offset 0 with limit 20 passes 0 and 19. The empty string and the null are passed
				// through as given.
				PreviewResults previewResults = statisticsManager.getColumnPreview(profileRuntimeEntity.getProfileRunId(), modelName, tableName, columnName, statId, value, "", offset, (offset + limit - 1), null);
				return previewResults.getResults();
			} catch (ProfilingException ex) {
				throw new ApiException(Status.BAD_REQUEST, new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage()));
			}
		}
		// A profile without a runtime entity yields an empty page rather than an error.
		return new ArrayList<Map<String, Object>>();
	}

	/**
	 * Table-level counterpart of getColumnStatisticsPreview, with the same paging and error
	 * mapping but no column check.
	 */
	public List<Map<String, Object>> getTableStatisticsPreview(String profileId, String modelName, String tableName, String statId, String value, int offset, int limit)
			throws ProfilingException, ApiException {
		ProfileRuntimeEntity profileRuntimeEntity = getProfileRuntimeEntity(profileId);
		if (null != profileRuntimeEntity) {
			checkParameter(profileRuntimeEntity, modelName, tableName);
			try {
				// As in the column preview, the range ends at offset + limit - 1, e.g. offset 10 with
				// limit 5 passes 10 and 14.
				PreviewResults previewResults = statisticsManager.getTablePreview(profileRuntimeEntity.getProfileRunId(), modelName, tableName, statId, value, "", offset, (offset + limit - 1));
				return previewResults.getResults();
			} catch (ProfilingException ex) {
				throw new ApiException(Status.BAD_REQUEST, new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage()));
			}
		}
		return new ArrayList<Map<String, Object>>();
	}

	/**
	 * Acts only on statistics in the outlier analysis group, and leaves every other statistic
	 * untouched. Each of the five known outlier stat ids reads its own result key, and the
	 * reshaped map replaces the results that getStatistics had already set.
	 */
	private void prepareOutlierResults(StatsInfo statsInfo, AggregationResults aggregationResults, Statistics stats) {
		if (ApiConstants.OUTLIER_ANALYSYS_GROUP_NAME.equals(statsInfo.getGroupName())) {
			Map<String, Object> resultData = null;
			if (ApiConstants.DATA_TYPE_OUTLIER_STAT_ID.equals(statsInfo.getId())) {
				resultData = (Map<String, Object>) aggregationResults.getResult(ApiConstants.DATA_TYPE_OUTLIER_RESULT_KEY);
			} else if (ApiConstants.FREQUENCY_OUTLIER_STAT_ID.equals(statsInfo.getId())) {
				resultData = (Map<String, Object>) aggregationResults.getResult(ApiConstants.FREQUENCY_OUTLIER_RESULT_KEY);
			} else if (ApiConstants.TEXT_PATTERN_OUTLIER_STAT_ID.equals(statsInfo.getId())) {
				resultData = (Map<String, Object>) aggregationResults.getResult(ApiConstants.TEXT_PATTERN_OUTLIER_RESULT_KEY);
			} else if (ApiConstants.SEMANTIC_TYPE_OUTLIER_STAT_ID.equals(statsInfo.getId())) {
				resultData = (Map<String, Object>) aggregationResults.getResult(ApiConstants.SEMANTIC_TYPE_OUTLIER_RESULT_KEY);
			} else if (ApiConstants.TEXT_PATTERN_FREQUENCY_OUTLIER_STAT_ID.equals(statsInfo.getId())) {
				resultData = (Map<String, Object>) aggregationResults.getResult(ApiConstants.TEXT_PATTERN_FREQUENCY_OUTLIER_RESULT_KEY);
			}
			Map<String, Object> outlierResults = prepareOutlierStatistics(resultData);
			stats.setResults(outlierResults);
		}
	}

	/**
	 * Flattens an outlier result into one map. Each header entry is copied under its localized
	 * key, and every value row becomes a map from localized grid label to the value at the same
	 * position. For example, labels [A, B] with row ["x", 3] give {A': "x", B': 3}, where A' and
	 * B' are the localized labels. The rows are stored as a list under OUTLIER_RESULT_API_KEY next
	 * to the headers.
	 */
	private Map<String, Object> prepareOutlierStatistics(Map<String, Object> resultData) {
		Map<String, Object> headers = (Map<String, Object>) resultData.get(ApiConstants.OUTLIER_RESULT_HEADERS_KEY);
		Map<String, Object> outlierResults = new HashMap<String, Object>();
		for (Entry<String, Object> header : headers.entrySet()) {
			// If two header keys localize to the same text, the later one in iteration order
			// overwrites the earlier.
			outlierResults.put(localizationManager.getLocalizedValue(header.getKey()), header.getValue());
		}
		List<String> gridLabels = (List<String>) resultData.get(ApiConstants.OUTLIER_RESULT_GRID_LABELS_KEY);
		List<List> values = (List<List>) resultData.get(ApiConstants.OUTLIER_RESULT_VALUES_KEY);
		List outliers = new ArrayList<Map<String, Object>>();
		for (List value : values) {
			Map<String, Object> outlier = new HashMap<String, Object>();
			// The loop runs over the labels, so every row must hold at least as many values as
			// there are labels, or get throws IndexOutOfBoundsException.
			for (int index = 0; index < gridLabels.size(); index++) {
				String label = gridLabels.get(index);
				outlier.put(localizationManager.getLocalizedValue(label), value.get(index));
			}
			outliers.add(outlier);
		}
		outlierResults.put(ApiConstants.OUTLIER_RESULT_API_KEY, outliers);
		return outlierResults;
	}

	/**
	 * Turns the table's row-level outlier grid into a per-column map. Position 0 of each row is
	 * the column name, and positions 1 onward pair with the grid labels at the same index, so
	 * label 0 is never used. For example, labels [L0, L1, L2] with row [city, 4, 2] give city ->
	 * {L1': 4, L2': 2}, using the localized labels.
	 */
	private void generateOutlierSummary(Map<String, Map<String, Object>> outlierSummary, AggregationResults aggregationResults) {
		Map<String, Object> outlierResult = (Map<String, Object>) aggregationResults.getResult(ApiConstants.ROW_LEVEL_OUTLIER_RESULT_KEY);
		List<String> gridLabels = (List<String>) outlierResult.get(ApiConstants.OUTLIER_RESULT_GRID_LABELS_KEY);
		List<List> outlierValues = (List<List>) outlierResult.get(ApiConstants.OUTLIER_RESULT_VALUES_KEY);
		for (List outlierValue : outlierValues) {
			String columnName = String.valueOf(outlierValue.get(0));
			Map<String, Object> specificOutlierCount = new HashMap<String, Object>();
			for (int index = 1; index < outlierValue.size(); index++) {
				specificOutlierCount.put(localizationManager.getLocalizedValue(gridLabels.get(index)), outlierValue.get(index));
			}
			// A second row for the same column name replaces the first.
			outlierSummary.put(columnName, specificOutlierCount);
		}
	}

	/**
	 * Shared mapping from one statistic and its aggregation results to the API Statistics object.
	 * The name and description go through localization, while the id, total record count and
	 * results are passed over unchanged.
	 */
	private Statistics getStatistics(StatsInfo statsInfo, AggregationResults aggregationResults) {
		Statistics stats = new Statistics();
		stats.setStatId(statsInfo.getId());
		stats.setName(localizationManager.getLocalizedValue(statsInfo.getLabel()));
		stats.setDescription(localizationManager.getLocalizedValue(aggregationResults.getDescription()));
		stats.setTotalRecordCount(aggregationResults.getTotalRecordCount());
		stats.setResults(aggregationResults.getResults());
		return stats;
	}

	/**
	 * The model name must equal the data source of the run's source configuration, compared
	 * exactly and case-sensitively; any other name fails with BAD_REQUEST naming the profile.
	 */
	private void checkParameter(ProfileRuntimeEntity profileRuntimeEntity, String modelName) throws ApiException {
		if (!modelName.equals(profileRuntimeEntity.getProfileConfiguration().getSourceConfig().getDataSource())) {
			throw new ApiException(Status.BAD_REQUEST, new ApiResponseMessage(ApiResponseMessage.ERROR, "Model " + modelName + " is not configured in "
					+ profileRuntimeEntity.getProfileConfiguration().getName()));
		}
	}

	/**
	 * Checks the model first, then scans the configured tables for an exact name match and returns
	 * on the first hit. Reaching the end of the scan means the table is unknown.
	 */
	private void checkParameter(ProfileRuntimeEntity profileRuntimeEntity, String modelName, String tableName) throws ApiException {
		checkParameter(profileRuntimeEntity, modelName);
		for (Table table : profileRuntimeEntity.getProfileConfiguration().getSourceConfig().getTables()) {
			if (tableName.equals(table.getName())) {
				return;
			}
		}

		throw new ApiException(Status.BAD_REQUEST, new ApiResponseMessage(ApiResponseMessage.ERROR, "Table " + tableName + " is not part of model " + modelName));
	}

	/**
	 * Reuses the table check first, so an unknown table is reported before any column problem. The
	 * column must then appear, by exact name, among the columns of a table with that name.
	 */
	private void checkParameter(ProfileRuntimeEntity profileRuntimeEntity, String modelName, String tableName, String columnName) throws ApiException {
		checkParameter(profileRuntimeEntity, modelName, tableName);
		for (Table table : profileRuntimeEntity.getProfileConfiguration().getSourceConfig().getTables()) {
			if (tableName.equals(table.getName())) {
				for (Field field : (List<Field>) table.getColumns()) {
					if (columnName.equals(field.getName())) {
						return;
					}
				}
			}
		}

		throw new ApiException(Status.BAD_REQUEST, new ApiResponseMessage(ApiResponseMessage.ERROR, "Column " + columnName + " is not part of table " + tableName));
	}

	/**
	 * First loads the profile entity only to turn ProfileNotFoundException into NOT_FOUND. It then
	 * fetches the profile info by the entity's own id and returns its runtime entity, which may be
	 * null; every caller treats null as no results.
	 */
	private ProfileRuntimeEntity getProfileRuntimeEntity(String profileId) throws ApiException, ProfilingException {
		ProfileEntity profileEntity;
		try {
			profileEntity = profilerConfigurationManager.getProfileEntity(profileId);
		} catch (ProfileNotFoundException e) {
			throw new ApiException(Status.NOT_FOUND, new ApiResponseMessage(ApiResponseMessage.ERROR, e.getMessage()));
		}
		ProfileInfo profileInfo = profilerConfigurationManager.getProfileInfo(profileEntity.getProfileId());
		return profileInfo.getProfileRuntimeEntity();
	}
	
	/**
	 * Looks up run metadata by source type, source and table, and answers NOT_FOUND when none
	 * exists. The run status enum is passed on as its name string.
	 */
	public ProfileRunMetadata getProfileRunMetadata(String dataSourceType, String dataSource, String tableName) throws ApiException {
		com.pb.spectrum.profiling.api.ProfileRunMetadata runMetadata = profileRunConfigurationManager.getProfileRunMetadata(dataSourceType, dataSource, tableName);
		if (null == runMetadata) {
			throw new ApiException(Status.NOT_FOUND, new ApiResponseMessage(ApiResponseMessage.ERROR, "Profile information does not exists for this source"));
		}
		return new ProfileRunMetadata(runMetadata.getProfileRunStatus().name(), runMetadata.getProfileRunId(), runMetadata.getProfileConfigurationId(),
				runMetadata.getProfileName(), runMetadata.getDataSource());
	}
}
