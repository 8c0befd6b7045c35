// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.runtime;

import com.pb.spectrum.profiling.api.ProfileRunMetadata;
import com.pb.spectrum.profiling.api.SourceConfig;
import com.pb.spectrum.profiling.persistence.ProfileRuntimeEntity;

import java.util.Comparator;

import stubhost.HostStore;

/**
 * Serves the profile runs of the store.
 */
public class ProfileRunConfigurationManager {
    private final HostStore store;

    public ProfileRunConfigurationManager(HostStore store) {
        this.store = store;
    }

    /**
     * Returns the latest run of a profile whose source has this type, data source and table, or
     * null when there is none.
     */
    public ProfileRunMetadata getProfileRunMetadata(String dataSourceType, String dataSource, String tableName) {
        return store.getProfileRuns().stream().filter(run -> {
            SourceConfig source = run.getProfileConfiguration().getSourceConfig();
            return source.getDataSourceType().equals(dataSourceType) && source.getDataSource().equals(dataSource)
                    && source.getTable(tableName) != null;
        }).max(Comparator.comparingLong(ProfileRuntimeEntity::getProfileRunId))
                .map(run -> new ProfileRunMetadata(ProfileRunMetadata.ProfileRunStatus.valueOf(run.getStatus()),
                        run.getProfileRunId(), run.getProfileConfiguration().getProfileId(),
                        run.getProfileConfiguration().getName(), dataSource))
                .orElse(null);
    }
}
