/*
 * Checks the profile listing, the configuration, the statistics at model, table and column level,
 * the row previews, the run metadata and the served API description, then the error answers. Every
 * call only reads, so the order of the tests does not matter. CUSTOMER_PROFILE has a completed run
 * over model CRM, and SALES_PROFILE never ran, which gives the empty-result cases. STATS and
 * PREVIEW fix the profile and model, so each test only appends the table, column and statistic
 * segments.
 */
package com.pb.spectrum.profiling.openapi.v1.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/**
 * The profile endpoints and the API description over HTTP, then the checks and branches they rest on.
 */
class ProfilesApiTest extends HostTestSupport {
    /**
     * Model level path; appending /Table or /Table/Column narrows it to table or column
     * statistics.
     */
    private static final String STATS = "v1/profiles/" + CUSTOMER_PROFILE + "/stats/CRM";
    /**
     * Preview path down to the Customers table; a statistic name follows, with a column name
     * before it for column statistics.
     */
    private static final String PREVIEW = "v1/profiles/" + CUSTOMER_PROFILE + "/preview/CRM/Customers";

    @Test
    void listsProfilesWithRunDetailsOnlyForProfilesThatRan() throws Exception {
        Reply reply = get("v1/profiles");
        assertEquals(200, reply.status());
        // The listing keeps its order: the profile that ran comes first, the one that never ran
        // second.
        JsonNode ran = reply.body().get(0);
        assertEquals(CUSTOMER_PROFILE, ran.get("profileId").asText());
        assertEquals("Completed", ran.get("status").asText());
        // Times come back as plain numbers and are read here as longs.
        assertEquals(1793086400000L, ran.get("startTime").asLong());
        assertEquals(1793086700000L, ran.get("endTime").asLong());
        assertEquals("bob", ran.get("user").asText());
        JsonNode neverRan = reply.body().get(1);
        assertEquals(SALES_PROFILE, neverRan.get("profileId").asText());
        assertEquals("Sales", neverRan.get("dataSource").asText());
        // Run fields of a profile without a run are present as JSON null; if they were left out,
        // get would return null and isNull would throw.
        assertTrue(neverRan.get("status").isNull());
        assertTrue(neverRan.get("user").isNull());
    }

    @Test
    void givesProfileConfiguration() throws Exception {
        Reply reply = get("v1/profiles/" + CUSTOMER_PROFILE + "/configuration");
        assertEquals(200, reply.status());
        JsonNode source = reply.body().get("sourceConfiguration");
        assertEquals("CRM", source.get("name").asText());
        assertEquals("Physical", source.get("type").asText());
        // Columns are read by index: Email is the third column of the first table.
        assertEquals("Email", source.get("tables").get(0).get("columns").get(2).get("name").asText());
        // The second table's second column is typed decimal.
        assertEquals("decimal", source.get("tables").get(1).get("columns").get(1).get("type").asText());
    }

    @Test
    void givesModelStatisticsWithCompletenessPercentage() throws Exception {
        Reply reply = get(STATS);
        assertEquals(200, reply.status());
        JsonNode statistic = reply.body().get("statistics").get(0);
        // Readable name and description are returned, not the statId.
        assertEquals("Table count", statistic.get("name").asText());
        assertEquals("Number of tables profiled in the model", statistic.get("description").asText());
        JsonNode customers = reply.body().get("modelSummary").get(0);
        // Percent, not a fraction: 25.0 means a quarter of the rows of Customers are complete.
        assertEquals(25.0, customers.get("completenessPercentage").asDouble());
        // Customers has four columns, so Email at index 2 and Phone at index 3 are its last two.
        assertEquals(4, customers.get("noOfColumns").asInt());
        // A table without records gets no percentage.
        assertTrue(reply.body().get("modelSummary").get(1).get("completenessPercentage").isNull());
    }

    @Test
    void givesTableStatisticsWithOutlierCountsOfFlaggedColumns() throws Exception {
        Reply reply = get(STATS + "/Customers");
        assertEquals(200, reply.status());
        JsonNode statistics = reply.body().get("statistics");
        assertEquals(1, statistics.size(), "the table level outlier statistic is folded into the columns");
        assertEquals("Row completeness", statistics.get(0).get("name").asText());
        JsonNode email = reply.body().get("tableSummary").get(2);
        assertEquals("Email", email.get("columnName").asText());
        // Completeness is a map from label to row count.
        assertEquals(960, email.get("completeness").get("Complete").asInt());
        // Outliers of a flagged column are a map from outlier statistic name to count, one entry
        // per kind.
        assertEquals(3, email.get("outliers").get("Data type outliers").asInt());
        assertEquals(1, email.get("outliers").get("Frequency outliers").asInt());
        // Phone has a row in the outlier grid but is not flagged as holding outliers.
        JsonNode phone = reply.body().get("tableSummary").get(3);
        assertEquals("Phone", phone.get("columnName").asText());
        // Unflagged columns get a null outliers field even though the grid holds counts for them.
        assertTrue(phone.get("outliers").isNull());
    }

    @Test
    void givesColumnStatisticsWithOutlierStatisticReshaped() throws Exception {
        Reply reply = get(STATS + "/Customers/Email");
        assertEquals(200, reply.status());
        JsonNode pattern = reply.body().get("statistics").get(0);
        // The pattern results hold a count per label such as Invalid, the label the preview test
        // later asks for.
        assertEquals(10, pattern.get("results").get("Invalid").asInt());
        JsonNode outlier = reply.body().get("statistics").get(1);
        assertEquals("Data type outliers", outlier.get("name").asText());
        // The outlier statistic is reshaped: the total sits under its own key and the outlier
        // values follow as a list of objects.
        assertEquals(3, outlier.get("results").get("Total outliers").asInt());
        JsonNode outliers = outlier.get("results").get("outliers");
        // Two distinct values are listed; the first, 12345, occurs twice.
        assertEquals(2, outliers.size());
        assertEquals("12345", outliers.get(0).get("Value").asText());
        assertEquals(2, outliers.get(0).get("Count").asInt());
    }

    @Test
    void previewsTableStatisticRowsFromOffset() throws Exception {
        // value picks the result label whose rows are shown, offset skips matching rows and limit
        // caps the page; with offset 1 the page starts at the second incomplete row. The space in
        // the label is URL-encoded.
        Reply reply = get(PREVIEW + "/Prof_Table_Completeness?value=Incomplete%20Rows&offset=1&limit=2");
        assertEquals(200, reply.status());
        assertEquals(2, reply.body().size());
        assertEquals(2, reply.body().get(0).get("CustomerId").asInt());
        assertEquals(3, reply.body().get(1).get("CustomerId").asInt());
    }

    @Test
    void previewsColumnStatisticRowsFromOffset() throws Exception {
        Reply reply = get(PREVIEW + "/Email/Prof_Column_Pattern?value=Invalid&offset=1&limit=2");
        assertEquals(200, reply.status());
        assertEquals(2, reply.body().size());
        // The ids are sparse, which shows that offset counts matching rows, not rows of the table.
        assertEquals(17, reply.body().get(0).get("CustomerId").asInt());
        assertEquals(23, reply.body().get(1).get("CustomerId").asInt());
    }

    @Test
    void givesRunMetadataOfLatestRunForSource() throws Exception {
        // The path is source type, model and table; the answer describes the latest run that
        // covered that table.
        Reply reply = get("v1/profiles/metadata/Physical/CRM/Customers");
        assertEquals(200, reply.status());
        assertEquals("Completed", reply.body().get("profileRunStatus").asText());
        // Id of that run, separate from the profile configuration id below.
        assertEquals(102, reply.body().get("profileRunId").asLong());
        assertEquals(CUSTOMER_PROFILE, reply.body().get("profileConfigurationId").asText());
        assertEquals("Customer Profile", reply.body().get("profileName").asText());
    }

    @Test
    void answers404ForUnknownProfile() throws Exception {
        // An unknown profile gives 404 for the configuration, the statistics and both preview
        // forms.
        assertEquals(404, get("v1/profiles/unknown/configuration").status());
        Reply stats = get("v1/profiles/unknown/stats/CRM");
        assertEquals(404, stats.status());
        assertEquals("Profile unknown does not exist", stats.body().get("message").asText());
        assertEquals(404, get("v1/profiles/unknown/preview/CRM/Customers/Prof_Table_Completeness?value=x").status());
        assertEquals(404, get("v1/profiles/unknown/preview/CRM/Customers/Email/Prof_Column_Pattern?value=x").status());
    }

    @Test
    void answers400ForModelTableOrColumnTheRunLacks() throws Exception {
        // The model is checked first: with an unknown model the error names the model, and the
        // table segment Nope is never reported.
        Reply model = get("v1/profiles/" + CUSTOMER_PROFILE + "/stats/Sales/Nope");
        assertEquals(400, model.status());
        assertEquals("Model Sales is not configured in Customer Profile", model.body().get("message").asText());
        Reply table = get(STATS + "/Invoices");
        assertEquals(400, table.status());
        assertEquals("Table Invoices is not part of model CRM", table.body().get("message").asText());
        // A column of another table of the model does not count.
        Reply column = get(STATS + "/Customers/Amount");
        assertEquals(400, column.status());
        assertEquals("Column Amount is not part of table Customers", column.body().get("message").asText());
        // Previews check the column as well and answer 400 for an unknown one.
        assertEquals(400, get(PREVIEW + "/Nope/Prof_Column_Pattern?value=Invalid").status());
    }

    @Test
    void answers400ForBadPreviewParameters() throws Exception {
        // value is required by both preview forms.
        Reply noValue = get(PREVIEW + "/Prof_Table_Completeness");
        assertEquals(400, noValue.status());
        assertEquals("value parameter is must to get preview", noValue.body().get("message").asText());
        assertEquals(400, get(PREVIEW + "/Email/Prof_Column_Pattern").status());
        // The limit has an upper bound: 1001 is refused.
        assertEquals(400, get(PREVIEW + "/Prof_Table_Completeness?value=x&limit=1001").status());
        // A negative offset is refused.
        assertEquals(400, get(PREVIEW + "/Email/Prof_Column_Pattern?value=x&offset=-1").status());
        // An unknown statistic name is refused even with a value given.
        assertEquals(400, get(PREVIEW + "/Email/Unknown_Statistic?value=Invalid").status());
    }

    @Test
    void givesEmptyResultsForProfileThatNeverRan() throws Exception {
        Reply stats = get("v1/profiles/" + SALES_PROFILE + "/stats/Sales");
        assertEquals(200, stats.status());
        // A profile that never ran answers 200 with a null statistics field rather than an error.
        assertTrue(stats.body().get("statistics").isNull());
        // Even the made-up statistic Any is accepted here, so a profile without a run answers with
        // an empty array before the statistic name is checked.
        Reply preview = get("v1/profiles/" + SALES_PROFILE + "/preview/Sales/Invoices/Any?value=x");
        assertEquals(200, preview.status());
        assertEquals(0, preview.body().size());
    }

    @Test
    void answers404ForRunMetadataOfSourceWithoutRun() throws Exception {
        // No run covers the flat-file source, and the run over CRM does not cover Invoices, so
        // both answer 404; the space in the source type is URL-encoded.
        assertEquals(404, get("v1/profiles/metadata/Flat%20File/Sales/Invoices").status());
        assertEquals(404, get("v1/profiles/metadata/Physical/CRM/Invoices").status());
    }

    @Test
    void servesOpenApiDocumentOfAllResources() throws Exception {
        // The API description is served at the root, beside the v1 paths.
        Reply reply = get("openapi.json");
        assertEquals(200, reply.status());
        JsonNode paths = reply.body().get("paths");
        // Path templates of each resource family must be listed, with their braces as written.
        for (String path : new String[] {"/v1/profiles/{profileId}/stats/{modelName}", "/v1/scorecards",
                "/v1/scorecard/dqDimension", "/v1/glossary/rulesrepository/tag/{tag}"}) {
            assertTrue(paths.has(path), path);
        }
        // The post entry must exist and not be JSON null; if it were missing, get would return
        // null and the check would throw instead of failing.
        assertFalse(paths.get("/v1/scorecard/dqDimension").get("post").isNull());
    }
}
