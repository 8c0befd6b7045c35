// Stands in for the host platform's class of this name.
package com.pb.spectrum.scorecard.manager;

import com.pb.spectrum.scorecard.config.entity.DQDimension;
import com.pb.spectrum.scorecard.exception.ScorecardRuntimeException;

import java.util.ArrayList;
import java.util.List;

import stubhost.HostStore;

/**
 * Keeps the data quality dimensions of the store.
 */
public class DQDimensionManager {
    private final HostStore store;

    public DQDimensionManager(HostStore store) {
        this.store = store;
    }

    public synchronized List<DQDimension> findDQDimensions() {
        return new ArrayList<>(store.getDqDimensions());
    }

    /**
     * Adds a dimension; throws ScorecardRuntimeException when one of this name exists.
     */
    public synchronized void persistDQDimension(String name) {
        if (store.getDqDimensions().stream().anyMatch(d -> d.getName().equals(name))) {
            throw new ScorecardRuntimeException("Data Quality Dimension " + name + " already exists");
        }
        store.getDqDimensions().add(new DQDimension(name));
    }
}
