/*
 * Starts one embedded Tomcat per JVM and gives tests helpers to call it and to seed its database.
 * The port field guards start: zero means not started, and it is set only once the server is up.
 * get and page build URLs from port. sql relies on the database URL property that start sets, so
 * all three need start to have run first.
 */
package com.adventnet.servicedesk.mobileclient;

import com.adventnet.servicedesk.utils.DBUtilities;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Base64;
import java.util.Scanner;

import javax.servlet.jsp.JspFactory;

import org.apache.catalina.Context;
import org.apache.catalina.Engine;
import org.apache.catalina.Host;
import org.apache.catalina.realm.MemoryRealm;
import org.apache.catalina.startup.Embedded;
import org.apache.jasper.runtime.JspFactoryImpl;

/**
 * Runs the application once for all tests in an embedded Tomcat 6, as tomcat6:run does: the pages
 * and src/main/webapp joined by its web.xml and struts-config.xml, the users of
 * stubs/tomcat-users.xml, on an in-memory H2 database with the shipped schema.
 */
public class TestServer {

  private static int port;

  public static synchronized void start() throws Exception {
    // The method is synchronized and checks port first, so every test class that calls start
    // shares the one server.
    if (port != 0) {
      return;
    }
    // The property is set before any connection opens, so the application inside Tomcat and sql()
    // in the tests reach the same named in-memory database. DB_CLOSE_DELAY=-1 keeps its data
    // between connections.
    System.setProperty("servicedesk.db.url",
        "jdbc:h2:mem:servicedesk;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
    // Set by Jasper's JspServlet in a full container; the compiled pages need it.
    JspFactory.setDefaultFactory(new JspFactoryImpl());
    // Tomcat's base and home both point at a scratch folder under target; mkdirs tolerates a
    // folder that already exists.
    File base = new File("target/test-tomcat").getAbsoluteFile();
    base.mkdirs();
    Embedded embedded = new Embedded();
    embedded.setCatalinaBase(base.getPath());
    embedded.setCatalinaHome(base.getPath());
    // MemoryRealm reads users, passwords and roles from that file. get() signs in with the user
    // name as the password, so only users whose password equals their name can sign in.
    MemoryRealm realm = new MemoryRealm();
    realm.setPathname(new File("stubs/tomcat-users.xml").getAbsolutePath());
    embedded.setRealm(realm);
    Engine engine = embedded.createEngine();
    engine.setDefaultHost("localhost");
    Host host = embedded.createHost("localhost", base.getPath());
    // The empty path makes the webapp the root context, so request paths start at /.
    Context context = embedded.createContext("", new File("src/main/webapp").getAbsolutePath());
    // The webapp loads its classes through the test class loader, so the project's classes and
    // test dependencies are visible to it.
    context.setLoader(embedded.createLoader(TestServer.class.getClassLoader()));
    host.addChild(context);
    engine.addChild(host);
    embedded.addEngine(engine);
    // Binding port 0 lets the operating system pick a free port, which is then closed and handed
    // to the connector.
    ServerSocket socket = new ServerSocket(0);
    int freePort = socket.getLocalPort();
    socket.close();
    embedded.addConnector(embedded.createConnector("127.0.0.1", freePort, false));
    embedded.start();
    // port is set last, so a start that throws leaves it at 0 and the next call tries again.
    port = freePort;
  }

  // A GET of the path, signed in as that user, with redirects left unfollowed.
  public static HttpURLConnection get(String path, String user) throws Exception {
    HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
    // Redirects are not followed, so tests can read a 302 and its Location header.
    conn.setInstanceFollowRedirects(false);
    // Basic credentials use the user name as the password: for admin, the header is "Basic " plus
    // the Base64 of admin:admin.
    String credentials = user + ":" + user;
    conn.setRequestProperty("Authorization",
        "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
    return conn;
  }

  public static String page(String path, String user) throws Exception {
    HttpURLConnection conn = get(path, user);
    // Any status but 200, redirects included, fails the test with the path and the status code.
    if (conn.getResponseCode() != 200) {
      throw new AssertionError(path + " answered " + conn.getResponseCode());
    }
    InputStream in = conn.getInputStream();
    try {
      // The \A delimiter matches only the start of the input, so next() returns the whole body as
      // one token; an empty body makes next() throw NoSuchElementException.
      return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    } finally {
      in.close();
    }
  }

  public static void sql(String... statements) throws Exception {
    // This goes through DBUtilities, so before start() it would open the default file database
    // rather than the test one.
    Connection conn = DBUtilities.getInstance().getConnection();
    try {
      Statement st = conn.createStatement();
      for (String statement : statements) {
        st.execute(statement);
      }
    } finally {
      conn.close();
    }
  }
}
