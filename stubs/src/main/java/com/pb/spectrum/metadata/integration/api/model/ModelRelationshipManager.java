// Stands in for the host platform's class of this name.
package com.pb.spectrum.metadata.integration.api.model;

import com.pb.spectrum.metadata.integration.api.model.info.ScorecardInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubhost.HostStore;

/**
 * Serves the links between glossary entities and scorecards.
 */
public class ModelRelationshipManager {
    private final HostStore store;

    public ModelRelationshipManager(HostStore store) {
        this.store = store;
    }

    /**
     * Returns the scorecards linked to the glossary entity in the stored order; empty for an
     * unknown entity.
     */
    public List<ScorecardInfo> getLatestScorecardForGlossaryEntity(String glossaryEntity) {
        return store.getGlossaryScorecards().getOrDefault(glossaryEntity, new ArrayList<>()).stream()
                .map(ScorecardInfo::new).collect(Collectors.toList());
    }
}
