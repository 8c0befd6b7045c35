/*
 * Each test class that extends this starts its own host in @BeforeAll and stops it in @AfterAll,
 * so the sample data is loaded fresh for each class and shared by that class's tests. Requests go
 * through one shared HttpClient, and answers are parsed by one ObjectMapper into a Reply. The two
 * profile ids are profiles of the sample data that the profile tests look up.
 */
package com.pb.spectrum.profiling.openapi.v1.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import stubhost.HostMain;

/**
 * Starts the module as the start command does (its wiring, the stand-in host and the sample data)
 * on a free localhost port, and sends requests to it.
 */
abstract class HostTestSupport {
    /**
     * The profile with a completed run; SALES_PROFILE is the one that never ran.
     */
    static final String CUSTOMER_PROFILE = "3f2b8c1e-7d4a-4c59-9e21-5b6f0a9d1c42";
    static final String SALES_PROFILE = "a7d3e915-2c64-4b8f-8f0e-c1d2e3f4a5b6";

    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static final ObjectMapper JSON = new ObjectMapper();
    private static HttpServer server;

    @BeforeAll
    static void startHost() throws IOException {
        // Port 0 lets the system pick a free port; send reads the bound port back from the server
        // address.
        server = HostMain.start(0, "stubs/data.json");
    }

    @AfterAll
    static void stopHost() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Status and JSON body (null when empty) of an answer.
     */
    record Reply(int status, JsonNode body) {
    }

    static Reply get(String path) throws Exception {
        return send("GET", path, null);
    }

    /**
     * Builds the URL from the bound port and a path without a leading slash. A null json sends no
     * body and no Content-Type, which is how the tests provoke the null-body error; any other
     * string is sent as JSON.
     */
    static Reply send(String method, String path, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(
                URI.create("http://localhost:" + server.getAddress().getPort() + "/" + path));
        if (json == null) {
            request.method(method, HttpRequest.BodyPublishers.noBody());
        } else {
            request.header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(json));
        }
        HttpResponse<String> response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
        String body = response.body();
        // An empty answer becomes a null body, so callers must check the status before reading it.
        return new Reply(response.statusCode(), body.isEmpty() ? null : JSON.readTree(body));
    }
}
