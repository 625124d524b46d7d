/*
 * Checks that RetrofitClient sends each request to the server named by
 * RetrofitClient.SERVER_PROPERTY, under a path prefix taken from the request's urlname header. A
 * local HttpServer records each request's URI and whatever urlname header arrives, then answers
 * 200 with no body. Three calls, one per urlname, are then compared in order against the expected
 * log.
 */
package com.evtaria.shoppingguide.lib_net;

import static org.junit.Assert.assertEquals;

import com.dtk.lib_net.RetrofitClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class RetrofitClientTest {

    /**
     * Each method tags its request with a different urlname header value, so each of the three
     * routes is exercised once.
     */
    interface Api {
        @Headers("urlname:base")
        @GET("/")
        Call<ResponseBody> base(@Query("r") String route);

        @Headers("urlname:cms_java")
        @GET("/api/category/list")
        Call<ResponseBody> cmsJava();

        @Headers("urlname:cms_go")
        @GET("/dtk_go_app_api/cms/v1/list")
        Call<ResponseBody> cmsGo();
    }

    private HttpServer server;

    @After
    public void stopServer() {
        // Stops at once, with no delay for exchanges still open.
        server.stop(0);
    }

    @Test
    public void eachUrlnameGoesToItsAddressOnTheConfiguredServer() throws Exception {
        final List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // property is set.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI() + " urlname=" + exchange.getRequestHeaders().getFirst("urlname"));
            // A length of -1 sends the 200 with no body, which is all the calls need.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://localhost:" + server.getAddress().getPort());

        Api api = RetrofitClient.getInstance().getRetrofit().create(Api.class);
        api.base("sign/sign").execute();
        api.cmsJava().execute();
        api.cmsGo().execute();

        // Expected: each path is prefixed with a slash and the urlname value, and the header is
        // gone by the time the request reaches the server. The slash in the query value is escaped
        // as %2F.
        assertEquals("[/base/?r=sign%2Fsign urlname=null, /cms_java/api/category/list urlname=null, "
                + "/cms_go/dtk_go_app_api/cms/v1/list urlname=null]", seen.toString());
    }
}
