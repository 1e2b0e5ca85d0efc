package misadex.repairpicture.photo;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import imageapi.ImageApiServer;

/** The screens that call the image API: each test runs with the stand-in server on this machine. */
public abstract class ImageApiTestBase extends RepairTestBase {
    protected ImageApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ImageApiServer.start(0);
        pointAppAt(server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("repair.api.url");
    }

    /** Points the app at a server that only counts its requests and answers each with 500. */
    protected static HttpServer countRequests(AtomicInteger requests) throws IOException {
        HttpServer counter = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        counter.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        counter.start();
        pointAppAt(counter.getAddress().getPort());
        return counter;
    }
}
