/*
 * Drives the scorecard endpoints through the inherited get and send helpers, and checks each
 * Reply's HTTP status and JSON body. The first tests follow the successful paths: the scorecard
 * list, configuration with KPI thresholds and rule expressions, run statistics, row previews,
 * glossary lookups, data quality dimensions and profile table statistics. The later tests cover
 * the 400, 404 and 409 answers and their message texts. Every expectation rests on the one data
 * set the host serves. In it, CustomerQuality has run, AddressQuality has neither statistics nor a
 * profile run, InvoiceQuality cannot be loaded, and Nope names nothing.
 */
package com.pb.spectrum.profiling.openapi.v1.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.Instant;

import org.junit.jupiter.api.Test;

/**
 * The scorecard endpoints over HTTP, then the checks and branches they rest on.
 */
class ScorecardApiTest extends HostTestSupport {
    /**
     * Prefix for every route under the scorecard resource, including the glossary and dimension
     * routes. It ends in a slash, so names and sub-paths are appended directly.
     */
    private static final String SCORECARD = "v1/scorecard/";

    @Test
    void listsLatestRunOfEachScorecardThatRan() throws Exception {
        Reply reply = get("v1/scorecards");
        assertEquals(200, reply.status());
        assertEquals(2, reply.body().size(), "a scorecard that never ran is not listed");
        // The test relies on the order of the served data: index 0 is CustomerQuality.
        JsonNode customers = reply.body().get(0);
        assertEquals("CustomerQuality", customers.get("name").asText());
        // createdDateTime comes back as epoch milliseconds, so the expected instant is converted
        // with toEpochMilli and compared as a long.
        assertEquals(Instant.parse("2026-11-05T09:00:00Z").toEpochMilli(), customers.get("createdDateTime").asLong());
        assertEquals("CRM", customers.get("dataSource").asText());
        // A run still in progress is listed as well; only scorecards that never ran are left out.
        assertEquals("Running", reply.body().get(1).get("status").asText());
    }

    @Test
    void givesConfigurationWithThresholdsAndRuleExpressions() throws Exception {
        Reply reply = get(SCORECARD + "CustomerQuality/configuration");
        assertEquals(200, reply.status());
        // kpis is an array in configured order, and index 0 is the Completeness KPI.
        JsonNode completeness = reply.body().get("kpis").get(0);
        JsonNode threshold = completeness.get("threshold");
        // The good band's lower limit and the acceptable band's upper limit are both 90.0, so the
        // two bands meet at one boundary; the bad band ends at 75.0.
        assertEquals(90.0, threshold.get("good").get("lowerLimit").asDouble());
        assertEquals(90.0, threshold.get("acceptable").get("upperLimit").asDouble());
        assertEquals(75.0, threshold.get("bad").get("upperLimit").asDouble());
        JsonNode rule = completeness.get("dqRules").get(0);
        assertEquals("Name IS NOT EMPTY", rule.get("expression").asText());
        // The rule names its table in the entityName field.
        assertEquals("Customers", rule.get("entityName").asText());
        // A threshold the configuration lacks stays unset.
        assertTrue(reply.body().get("kpis").get(1).get("threshold").get("acceptable").isNull());
    }

    @Test
    void givesStatisticsOfLatestRunWithExpressionsFromItsKpis() throws Exception {
        Reply reply = get(SCORECARD + "CustomerQuality/statistics");
        assertEquals(200, reply.status());
        JsonNode completeness = reply.body().get(0);
        assertEquals(92.5, completeness.get("score").asDouble());
        // 92.5 lies above 90.0, the good lower limit checked in the configuration test, which
        // agrees with the Good range.
        assertEquals("Good", completeness.get("thresholdRange").asText());
        JsonNode rule = completeness.get("rulesStatistics").get(0);
        assertEquals(12, rule.get("malformedRecords").asInt());
        // The expression is not part of the run's statistics; it is joined in from the KPI's
        // current configuration.
        assertEquals("Name IS NOT EMPTY", rule.get("expression").asText());
        // A rule that the KPI no longer configures has no expression.
        assertTrue(reply.body().get(1).get("rulesStatistics").get(1).get("expression").isNull());
    }

    @Test
    void previewsValidOrInvalidRowsFromOffset() throws Exception {
        // offset=1 skips the first invalid row and limit=2 keeps the next two, so the second and
        // third invalid emails come back.
        Reply invalid = get(SCORECARD + "CustomerQuality/preview/Validity/EmailFormat?valid=false&offset=1&limit=2");
        assertEquals(200, invalid.status());
        assertEquals(2, invalid.body().size());
        assertEquals("no-at-sign", invalid.body().get(0).get("Email").asText());
        assertEquals("x@", invalid.body().get(1).get("Email").asText());
        // Without query parameters the valid rows come back from the start, and both valid rows
        // fit in the default page.
        Reply valid = get(SCORECARD + "CustomerQuality/preview/Validity/EmailFormat");
        assertEquals(2, valid.body().size());
        assertEquals("ben@example.com", valid.body().get(0).get("Email").asText());
    }

    @Test
    void givesGlossaryStatisticsOfFirstLinkedScorecardThatLoads() throws Exception {
        // The Customer glossary entity links to scorecards; the first whose statistics load
        // answers, with its configuration and statistics side by side.
        Reply reply = get(SCORECARD + "glossary/Customer/statistics");
        assertEquals(200, reply.status());
        assertEquals("CustomerQuality", reply.body().get("configuration").get("name").asText());
        assertEquals("Completeness", reply.body().get("statistics").get(0).get("kpiName").asText());
    }

    @Test
    void listsDimensions() throws Exception {
        Reply reply = get(SCORECARD + "dqDimension");
        assertEquals(200, reply.status());
        // Only the first two positions are checked, so this holds whether or not a dimension added
        // by another test is still listed.
        assertEquals("Completeness", reply.body().get(0).get("name").asText());
        assertEquals("Validity", reply.body().get(1).get("name").asText());
    }

    @Test
    void addsDimension() throws Exception {
        // The 201 alone does not show the dimension was stored, so it is read back through the
        // list endpoint.
        assertEquals(201, send("POST", SCORECARD + "dqDimension", "{\"name\":\"Timeliness\"}").status());
        JsonNode dimensions = get(SCORECARD + "dqDimension").body();
        // A new dimension is appended, so the last entry of the list is the one checked.
        assertEquals("Timeliness", dimensions.get(dimensions.size() - 1).get("name").asText());
    }

    @Test
    void givesProfileTableStatisticsOfScorecardColumnsOnly() throws Exception {
        // After profile/stats the path gives the model, CRM, and then the table, Customers.
        Reply reply = get(SCORECARD + "CustomerQuality/profile/stats/CRM/Customers");
        assertEquals(200, reply.status());
        assertEquals(1, reply.body().get("statistics").size());
        assertEquals("Row completeness", reply.body().get("statistics").get(0).get("name").asText());
        JsonNode columns = reply.body().get("tableSummary");
        // Only the two columns the scorecard uses are summarised, in this order.
        assertEquals(2, columns.size());
        assertEquals("Name", columns.get(0).get("columnName").asText());
        assertEquals("Email", columns.get(1).get("columnName").asText());
        // Email has no outlier statistic, and the field is null rather than failing the request.
        assertTrue(columns.get(1).get("outliers").isNull());
    }

    @Test
    void answers404ForUnknownScorecardOrMissingStatistics() throws Exception {
        Reply unknown = get(SCORECARD + "Nope/configuration");
        assertEquals(404, unknown.status());
        // Error replies carry their text in a JSON message field.
        assertEquals("Scorecard Nope Not Found", unknown.body().get("message").asText());
        assertEquals(404, get(SCORECARD + "InvoiceQuality/statistics").status());
        Reply noStatistics = get(SCORECARD + "AddressQuality/statistics");
        assertEquals(404, noStatistics.status());
        assertEquals("Statistics not found for scorecard: AddressQuality", noStatistics.body().get("message").asText());
        // The scorecard is checked before the KPI and rule. An unknown scorecard therefore gives
        // 404, even though the KPI and rule names would otherwise give 400.
        assertEquals(404, get(SCORECARD + "InvoiceQuality/preview/Any/Any").status());
    }

    @Test
    void answers400ForPreviewOfUnknownKpiOrRule() throws Exception {
        Reply kpi = get(SCORECARD + "CustomerQuality/preview/Nope/EmailFormat");
        assertEquals(400, kpi.status());
        assertEquals("KPI Nope is not configured in CustomerQuality", kpi.body().get("message").asText());
        // A rule name that the Validity KPI does not configure is refused in the same way as an
        // unknown KPI.
        assertEquals(400, get(SCORECARD + "CustomerQuality/preview/Validity/NameNotEmpty").status());
        // limit=0 asks for an empty page and is refused with 400 rather than answered with an
        // empty list.
        assertEquals(400, get(SCORECARD + "CustomerQuality/preview/Validity/EmailFormat?limit=0").status());
    }

    @Test
    void answers404ForGlossaryWithoutLoadableScorecard() throws Exception {
        Reply none = get(SCORECARD + "glossary/Nope/statistics");
        assertEquals(404, none.status());
        assertEquals("Scorecard Statistics not found for glossary: Nope", none.body().get("message").asText());
        // When every linked scorecard fails, the last one's error is answered.
        Reply failed = get(SCORECARD + "glossary/Invoice/statistics");
        assertEquals(404, failed.status());
        // So the status and message are those of the InvoiceQuality failure, not the glossary
        // message checked above.
        assertEquals("Scorecard InvoiceQuality Not Found", failed.body().get("message").asText());
    }

    @Test
    void answers400ForEmptyAnd409ForDuplicateDimension() throws Exception {
        Reply empty = send("POST", SCORECARD + "dqDimension", "{\"name\":\"\"}");
        assertEquals(400, empty.status());
        // An empty name is refused with the same text as a missing one.
        assertEquals("Data Quality Dimension name can not be null", empty.body().get("message").asText());
        // A request with no body at all is also a bad request.
        assertEquals(400, send("POST", SCORECARD + "dqDimension", null).status());
        // Validity is already listed, so adding it again conflicts.
        assertEquals(409, send("POST", SCORECARD + "dqDimension", "{\"name\":\"Validity\"}").status());
    }

    @Test
    void rejectsProfileStatisticsOutsideScorecardSource() throws Exception {
        Reply model = get(SCORECARD + "CustomerQuality/profile/stats/Sales/Customers");
        // The model in the path must be the scorecard's data source, which is CRM.
        assertEquals(400, model.status());
        assertEquals("Model Sales is not configured in CustomerQuality", model.body().get("message").asText());
        // Orders is in the profile's source but not in the scorecard's.
        assertEquals(400, get(SCORECARD + "CustomerQuality/profile/stats/CRM/Orders").status());
        // A scorecard that cannot be loaded gives 404 before any model or table check is made.
        assertEquals(404, get(SCORECARD + "InvoiceQuality/profile/stats/Sales/Invoices").status());
        // The run has no profile run behind it.
        Reply noProfileRun = get(SCORECARD + "AddressQuality/profile/stats/CRM/Customers");
        assertEquals(400, noProfileRun.status());
        assertEquals("Profile Statistics corresponding to AddressQuality does not exist", noProfileRun.body().get("message").asText());
    }
}
