/*
 * Checks that RecordMethodMsgHelp sends recorded RouterClient calls to the URL configured in the
 * record_method key. A post_param of null sends each message in the query by GET; a named param
 * sends it in a form body by POST. Each request the local server receives is stored as "method
 * query body" for the asserts. The test waits for the second config to take effect before making
 * the calls it checks.
 */
package com.ali.unit.rule.help;

import com.ali.unit.rule.TestConfig;
import com.ali.unit.rule.client.RouterClient;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertTrue;

/**
 * Client calls are recorded and sent to the configured URL, by GET and by POST, to a server on
 * loopback started here.
 */
public class RecordMethodMsgHelpTest {

    @Test
    public void recordedCallsReachTheUrlByGetAndByPost() throws Exception {
        final List<String> received = new CopyOnWriteArrayList<String>();
        // Port 0 lets the system choose a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            InputStream body = exchange.getRequestBody();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The whole request body is read, so that a POST's form data can be checked.
            for (int b; (b = body.read()) >= 0; ) {
                bytes.write(b);
            }
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
                    + URLDecoder.decode(bytes.toString("UTF-8"), "UTF-8"));
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            TestConfig.reset();
            // The %s in the URL is replaced by the message. With post_param null the message goes
            // by GET, and with record_method_list null getCurrentUnit is recorded.
            TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.record_method", "record_button<=>on;loop_time<=>1000;up_server_url<=>"
                    + url + "/get?m=%s;post_param<=>null;record_method_list<=>null");
            RouterClient.getCurrentUnit();
            TestConfig.waitFor("the GET", () -> received.size() == 1);
            // The message is the local address, the method name and a number, joined by <=>; the
            // body of a GET is empty, hence the trailing space.
            assertTrue(received.get(0), received.get(0).matches("GET m=192\\.0\\.2\\.10<=>RouterClient\\.getCurrentUnit<=>\\d+ "));

            TestConfig.put("UNITROUTER_GROUP", "com.ali.unit.record_method", "record_button<=>on;loop_time<=>1000;up_server_url<=>"
                    + url + "/post;post_param<=>msg;record_method_list<=>RouterClient.isCenterUnit");
            // If the calls ran before the new config took effect, they would be sent under the old
            // GET settings.
            TestConfig.waitFor("the config change", () -> RecordMethodMsgHelp.getUpUrl().startsWith("post"));
            RouterClient.getCurrentUnit();
            RouterClient.isCenterUnit();
            TestConfig.waitFor("the POST", () -> received.size() == 2);
            // The pause gives a recorded getCurrentUnit time to arrive. The size check then shows
            // that only isCenterUnit, the listed method, was sent.
            Thread.sleep(300L);
            assertTrue(received.toString(), received.size() == 2
                    && received.get(1).matches("POST null msg=192\\.0\\.2\\.10<=>RouterClient\\.isCenterUnit<=>\\d+"));
        } finally {
            // Stopping the server with a delay of 0 frees the port even when an assert fails.
            server.stop(0);
        }
    }
}
