/*
 * Checks ServiceHandler against a local HTTP server that records each request's method, raw query
 * and body, and replies with text naming the method. The tests expect request type 1 to send
 * params as a query string, type 2 to send them as a form-encoded POST body, and a failed call to
 * return null.
 */
package com.ixvivio.hdvideo.convrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ServiceHandlerTest {

    private HttpServer server;
    /** Method, query string and body of the last request the server saw. */
    private String seen;
    private final List<NameValuePair> params = List.of(new BasicNameValuePair("name", "a b"), new BasicNameValuePair("code", "x&y"));

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; url() reads back the one chosen.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // For a GET the body is empty, leaving a trailing space; a POST has no query, so
            // getRawQuery gives null.
            seen = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + body;
            byte[] reply = ("reply to " + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @Test
    public void getSendsParamsInTheQuery() {
        assertEquals("reply to GET", new ServiceHandler().sendRequest(url(), 1, params));
        // Spaces become + and & becomes %26, as form encoding requires.
        assertEquals("GET name=a+b&code=x%26y ", seen);
    }

    @Test
    public void postSendsParamsAsTheFormBody() {
        assertEquals("reply to POST", new ServiceHandler().sendRequest(url(), 2, params));
        assertEquals("POST null name=a+b&code=x%26y", seen);
    }

    @Test
    public void failedCallReturnsNullNotAnEarlierBody() {
        ServiceHandler handler = new ServiceHandler();
        String url = url();
        assertEquals("reply to GET", handler.sendRequest(url, 1));
        // With the server stopped, the second call cannot connect.
        server.stop(0);
        assertNull(handler.sendRequest(url, 2));
    }
}
