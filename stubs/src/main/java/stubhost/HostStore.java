// Stands in for the host platform's data store: the in-memory data behind the stand-in managers.
package stubhost;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.platform.server.config.glossary.rulesrepository.entities.BusinessRuleEntity;
import com.pb.spectrum.profiling.common.results.AggregationResults;
import com.pb.spectrum.profiling.config.entities.ProfileEntity;
import com.pb.spectrum.profiling.persistence.ProfileRuntimeEntity;
import com.pb.spectrum.profiling.stats.StatsInfo;
import com.pb.spectrum.profiling.stats.summary.ColumnSummary;
import com.pb.spectrum.profiling.stats.summary.TableSummary;
import com.pb.spectrum.scorecard.config.entity.DQDimension;
import com.pb.spectrum.scorecard.config.entity.ScorecardWithStatistics;
import com.pb.spectrum.scorecard.runtime.entity.ScorecardRuntimeEntity;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Everything the stand-in managers serve, read from one JSON data file: message texts, profiles
 * with their runs and results, scorecards with their runs and preview rows, data quality
 * dimensions, business rules and the scorecards linked to each glossary entity.
 */
public class HostStore {
    private Map<String, String> messages = new LinkedHashMap<>();
    private List<ProfileEntity> profiles = new ArrayList<>();
    private List<ProfileRuntimeEntity> profileRuns = new ArrayList<>();
    private Map<Long, Results> profileResults = new LinkedHashMap<>();
    private List<ScorecardWithStatistics> scorecards = new ArrayList<>();
    private List<ScorecardRuntimeEntity> scorecardRuns = new ArrayList<>();
    private List<RulePreview> scorecardPreviews = new ArrayList<>();
    private List<DQDimension> dqDimensions = new ArrayList<>();
    private List<BusinessRuleEntity> businessRules = new ArrayList<>();
    private Map<String, List<String>> glossaryScorecards = new LinkedHashMap<>();

    /**
     * Reads the data file; entities are read field by field.
     */
    public static HostStore load(Path file) throws IOException {
        ObjectMapper mapper = new ObjectMapper()
                .setVisibility(PropertyAccessor.GETTER, Visibility.NONE)
                .setVisibility(PropertyAccessor.IS_GETTER, Visibility.NONE)
                .setVisibility(PropertyAccessor.SETTER, Visibility.NONE)
                .setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
        return mapper.readValue(file.toFile(), HostStore.class);
    }

    /**
     * Returns the rows from index {@code from} up to, not including, {@code to}, cut to the rows
     * that exist.
     */
    public static <T> List<T> page(List<T> rows, int from, int to) {
        int start = Math.min(from, rows.size());
        return new ArrayList<>(rows.subList(start, Math.max(start, Math.min(to, rows.size()))));
    }

    public Map<String, String> getMessages() {
        return messages;
    }

    public List<ProfileEntity> getProfiles() {
        return profiles;
    }

    public List<ProfileRuntimeEntity> getProfileRuns() {
        return profileRuns;
    }

    public List<ScorecardWithStatistics> getScorecards() {
        return scorecards;
    }

    public List<ScorecardRuntimeEntity> getScorecardRuns() {
        return scorecardRuns;
    }

    public List<RulePreview> getScorecardPreviews() {
        return scorecardPreviews;
    }

    public List<DQDimension> getDqDimensions() {
        return dqDimensions;
    }

    public List<BusinessRuleEntity> getBusinessRules() {
        return businessRules;
    }

    public Map<String, List<String>> getGlossaryScorecards() {
        return glossaryScorecards;
    }

    /**
     * Returns the profile with this id, or null.
     */
    public ProfileEntity profile(String profileId) {
        return profiles.stream().filter(p -> p.getProfileId().equals(profileId)).findFirst().orElse(null);
    }

    /**
     * Returns the profile run with this id, or null.
     */
    public ProfileRuntimeEntity profileRun(long profileRunId) {
        return profileRuns.stream().filter(r -> r.getProfileRunId() == profileRunId).findFirst().orElse(null);
    }

    /**
     * Returns the profile's run with the highest id, or null when it has never run.
     */
    public ProfileRuntimeEntity latestProfileRun(String profileId) {
        return profileRuns.stream().filter(r -> r.getProfileConfiguration().getProfileId().equals(profileId))
                .max(Comparator.comparingLong(ProfileRuntimeEntity::getProfileRunId)).orElse(null);
    }

    /**
     * Returns the scorecard's run with the highest id, if it has run.
     */
    public Optional<ScorecardRuntimeEntity> latestScorecardRun(String scorecardName) {
        return scorecardRuns.stream().filter(r -> r.getScorecardName().equals(scorecardName))
                .max(Comparator.comparingLong(ScorecardRuntimeEntity::getScorecardRunId));
    }

    /**
     * Returns the results of a profile run at model level, or at table level when a table is
     * given, or at column level when a column is given too; null when the run has no such model,
     * table or column.
     */
    public Results results(long profileRunId, String model, String table, String column) {
        ProfileRuntimeEntity run = profileRun(profileRunId);
        if (run == null || !run.getProfileConfiguration().getSourceConfig().getDataSource().equals(model)) {
            return null;
        }
        Results level = profileResults.get(profileRunId);
        if (level != null && table != null) {
            level = level.tables.get(table);
        }
        if (level != null && column != null) {
            level = level.columns.get(column);
        }
        return level;
    }

    /**
     * The results of a profile run at one level: its statistics, its summary (table or column
     * level) and the results of the level below (tables of the model, columns of a table).
     */
    public static class Results {
        private List<Statistic> statistics = new ArrayList<>();
        private TableSummary tableSummary;
        private ColumnSummary columnSummary;
        private Map<String, Results> tables = new LinkedHashMap<>();
        private Map<String, Results> columns = new LinkedHashMap<>();

        public List<Statistic> getStatistics() {
            return statistics;
        }

        public TableSummary getTableSummary() {
            return tableSummary;
        }

        public ColumnSummary getColumnSummary() {
            return columnSummary;
        }

        public Map<String, Results> getTables() {
            return tables;
        }

        public Map<String, Results> getColumns() {
            return columns;
        }
    }

    /**
     * A stored statistic with its results and, for each of its values, the rows behind it.
     */
    public static class Statistic {
        private StatsInfo info;
        private AggregationResults results;
        private Map<String, List<Map<String, Object>>> previews = new LinkedHashMap<>();

        public StatsInfo getInfo() {
            return info;
        }

        public AggregationResults getResults() {
            return results;
        }

        public Map<String, List<Map<String, Object>>> getPreviews() {
            return previews;
        }
    }

    /**
     * The valid and invalid rows of one rule of a KPI in a scorecard run.
     */
    public static class RulePreview {
        private long scorecardRunId;
        private String kpiName;
        private String ruleName;
        private List<Map<String, Object>> valid = new ArrayList<>();
        private List<Map<String, Object>> invalid = new ArrayList<>();

        public boolean isFor(long runId, String kpi, String rule) {
            return scorecardRunId == runId && kpiName.equals(kpi) && ruleName.equals(rule);
        }

        public List<Map<String, Object>> getRows(boolean validRows) {
            return validRows ? valid : invalid;
        }
    }
}
