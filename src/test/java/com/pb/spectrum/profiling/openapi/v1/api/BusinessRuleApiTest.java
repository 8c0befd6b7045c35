/*
 * Runs against a host that HostTestSupport starts once for the whole class, so all tests share one
 * rule repository seeded from the sample data and see each other's writes. Each test sends a
 * request, checks the status, then reads the rule back over GET to see what the host stored. The
 * tests stay independent of order by touching distinct rules: one adds PhoneRequired, one updates
 * OrderAmountPositive, and the failing calls leave LegacyRule and CustomerEmailRequired as seeded.
 */
package com.pb.spectrum.profiling.openapi.v1.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The business rule endpoints over HTTP, then the checks and branches they rest on.
 */
class BusinessRuleApiTest extends HostTestSupport {
    /**
     * Relative path; send puts the host address and a slash in front of it.
     */
    private static final String RULES = "v1/glossary/rulesrepository";

    @Test
    void addsRuleAndStampsItsTime() throws Exception {
        // Taken before the request, so a time stamped by the host in the same process must be at
        // least this value.
        long before = System.currentTimeMillis();
        // The body sends lastUpdatedDateTime 0; the check below proves the host replaces it with
        // its own time.
        Reply added = send("POST", RULES, "{\"name\":\"PhoneRequired\",\"businessRule\":\"Every customer has a phone\","
                + "\"tags\":[\"phone\"],\"lastUpdatedDateTime\":0}");
        assertEquals(201, added.status());
        JsonNode rule = get(RULES + "/PhoneRequired").body();
        assertEquals("Every customer has a phone", rule.get("businessRule").asText());
        assertTrue(rule.get("lastUpdatedDateTime").asLong() >= before);
        // The new rule is also found through its tag.
        assertEquals("PhoneRequired", get(RULES + "/tag/phone").body().get(0).get("name").asText());
    }

    @Test
    void getsRuleByName() throws Exception {
        Reply reply = get(RULES + "/CustomerEmailRequired");
        assertEquals(200, reply.status());
        assertEquals("Every customer has an email address", reply.body().get("businessRule").asText());
        assertEquals("Needed for invoices", reply.body().get("description").asText());
        // Index 1 because tags keep their order and contact is the second tag.
        assertEquals("contact", reply.body().get("tags").get(1).asText());
    }

    @Test
    void listsRules() throws Exception {
        Reply reply = get(RULES);
        assertEquals(200, reply.status());
        // containsAll, not equals, because other tests may add rules to the shared repository
        // before this one runs.
        assertTrue(names(reply.body()).containsAll(List.of("CustomerEmailRequired", "OrderAmountPositive", "LegacyRule")));
    }

    @Test
    void findsOnlyRulesWithTag() throws Exception {
        Reply reply = get(RULES + "/tag/customer");
        assertEquals(200, reply.status());
        // An exact list, since only one seeded rule carries this tag.
        assertEquals(List.of("CustomerEmailRequired"), names(reply.body()));
        // The untagged rule is left out, not an error.
        assertEquals(List.of(), names(get(RULES + "/tag/missing").body()));
    }

    @Test
    void updatesRuleAndStampsItsTime() throws Exception {
        long before = System.currentTimeMillis();
        // PUT finds the rule by the name in the body; the path has no name segment.
        Reply updated = send("PUT", RULES, "{\"name\":\"OrderAmountPositive\",\"businessRule\":\"An order amount is at least one cent\","
                + "\"tags\":[\"order\",\"amount\"]}");
        assertEquals(200, updated.status());
        JsonNode rule = get(RULES + "/OrderAmountPositive").body();
        assertEquals("An order amount is at least one cent", rule.get("businessRule").asText());
        assertEquals("amount", rule.get("tags").get(1).asText());
        // PUT stamps the time again, just as POST does.
        assertTrue(rule.get("lastUpdatedDateTime").asLong() >= before);
    }

    @Test
    void answers400ForInvalidRule() throws Exception {
        // No body at all gives 400 with the null-entity message.
        Reply missing = send("POST", RULES, null);
        assertEquals(400, missing.status());
        assertEquals("The business rule entity can not be null", missing.body().get("message").asText());
        // A name that starts with a digit is refused.
        assertEquals(400, send("POST", RULES, "{\"name\":\"1stRule\",\"businessRule\":\"x\"}").status());
        // A name with a space is refused.
        assertEquals(400, send("POST", RULES, "{\"name\":\"My rule\",\"businessRule\":\"x\"}").status());
        // An empty rule text counts as missing and gives the null-property message.
        Reply emptyRule = send("POST", RULES, "{\"name\":\"EmptyRule\",\"businessRule\":\"\"}");
        assertEquals(400, emptyRule.status());
        assertEquals("Business rule property can not be null", emptyRule.body().get("message").asText());
        // PUT checks the body too: without rule text it answers 400.
        assertEquals(400, send("PUT", RULES, "{\"name\":\"LegacyRule\"}").status());
        // The refused POST stored nothing, so the name is still unknown.
        assertEquals(404, get(RULES + "/EmptyRule").status());
    }

    @Test
    void answers409ForExistingName() throws Exception {
        // LegacyRule is in the seed data, so adding it again conflicts.
        Reply reply = send("POST", RULES, "{\"name\":\"LegacyRule\",\"businessRule\":\"x\"}");
        assertEquals(409, reply.status());
        assertEquals("Business rule LegacyRule already exists", reply.body().get("message").asText());
        // The seeded text survives the refused add.
        assertEquals("Old records keep their ids", get(RULES + "/LegacyRule").body().get("businessRule").asText());
    }

    @Test
    void answers404ForUnknownRule() throws Exception {
        assertEquals(404, get(RULES + "/Unknown").status());
        // PUT of an unknown name answers 404 instead of adding the rule.
        Reply update = send("PUT", RULES, "{\"name\":\"Unknown\",\"businessRule\":\"x\"}");
        assertEquals(404, update.status());
        assertEquals("Business rule with given name does not exist", update.body().get("message").asText());
    }

    /**
     * Collects the name of each element of a JSON array in order; an empty array gives an empty
     * list.
     */
    private static List<String> names(JsonNode rules) {
        List<String> names = new ArrayList<>();
        rules.forEach(rule -> names.add(rule.get("name").asText()));
        return names;
    }
}
