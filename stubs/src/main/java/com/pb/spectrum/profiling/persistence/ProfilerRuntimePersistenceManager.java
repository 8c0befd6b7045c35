// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.persistence;

import com.pb.spectrum.profiling.api.SourceConfig;

import stubhost.HostStore;

/**
 * Serves the tables that profile runs have profiled.
 */
public class ProfilerRuntimePersistenceManager {
    private final HostStore store;

    public ProfilerRuntimePersistenceManager(HostStore store) {
        this.store = store;
    }

    /**
     * Returns the run's table entity when the run exists and its source has this model and
     * table, else null.
     */
    public ProfileRuntimeToTableEntity getProfilerRuntimeTableEntity(long profileRunId, String model, String table) {
        ProfileRuntimeEntity run = store.profileRun(profileRunId);
        if (run == null) {
            return null;
        }
        SourceConfig source = run.getProfileConfiguration().getSourceConfig();
        return source.getDataSource().equals(model) && source.getTable(table) != null
                ? new ProfileRuntimeToTableEntity(profileRunId) : null;
    }
}
