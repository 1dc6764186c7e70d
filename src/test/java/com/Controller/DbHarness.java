/*
 * Test base that gives each controller test a database reset and mock servlet objects. Before
 * every test it creates the schema, once per JVM, and empties both tables. request() and
 * customer() build mock requests whose parameters come from name/value pairs. Every mock session
 * from request() reads and writes one map per test instance, so a login done through one servlet
 * call is seen by later calls in the same test.
 */
package com.Controller;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Before;

/** Tables from the shipped schema in the in-memory database that the pom names as db.url, both emptied before each test; one session per test. */
public abstract class DbHarness {
	/**
	 * Static so the schema script runs only in the first test of the JVM; later tests only delete
	 * rows.
	 */
	private static boolean created;
	private final Map<String, Object> session = new HashMap<>();

	@Before
	public void emptyTables() throws Exception {
		try (Connection con = DriverManager.getConnection(System.getProperty("db.url")); Statement st = con.createStatement()) {
			if (!created) {
				String schema = new String(Files.readAllBytes(Paths.get("src/main/resources/schema.sql")), StandardCharsets.UTF_8);
				// Splitting on ';' means no statement in the script may contain a semicolon of its
				// own; blank pieces, such as the one after the last ';', are skipped.
				for (String sql : schema.split(";")) {
					if (!sql.trim().isEmpty()) st.execute(sql);
				}
				created = true;
			}
			st.executeUpdate("DELETE FROM customer");
			st.executeUpdate("DELETE FROM admin");
		}
	}

	/**
	 * The INSERT has no column list, so it depends on the admin table having the id column first
	 * and the password second.
	 */
	protected void addAdmin(int empId, String empPwd) throws Exception {
		try (Connection con = DriverManager.getConnection(System.getProperty("db.url"));
				PreparedStatement pst = con.prepareStatement("INSERT INTO admin VALUES (?, ?)")) {
			pst.setInt(1, empId);
			pst.setString(2, empPwd);
			pst.executeUpdate();
		}
	}

	/**
	 * Used as setup by tests that need an admin session; it stores admin 1001 and logs in through
	 * the real servlet, so any session attributes set land in the shared map.
	 */
	protected void adminLogin() throws Exception {
		addAdmin(1001, "secret");
		new Server1_admin_login().doGet(request("eid", "1001", "epwd", "secret", "admin_login_btn", "LOGIN"), response());
	}

	/** A request with the given name, value pairs as parameters and the test's session. */
	protected HttpServletRequest request(String... params) {
		Map<String, String> map = new HashMap<>();
		// Pairs are read two at a time: an odd count throws on the last name, and a repeated name
		// keeps its last value.
		for (int i = 0; i < params.length; i += 2) map.put(params[i], params[i + 1]);
		HttpServletRequest req = mock(HttpServletRequest.class);
		when(req.getParameter(anyString())).thenAnswer(call -> map.get(call.getArgument(0)));
		HttpSession s = mock(HttpSession.class);
		// Only setAttribute and getAttribute are wired to the map; other session methods keep
		// Mockito's default no-op answers.
		doAnswer(call -> session.put(call.getArgument(0), call.getArgument(1))).when(s).setAttribute(anyString(), any());
		when(s.getAttribute(anyString())).thenAnswer(call -> session.get(call.getArgument(0)));
		// The same session mock is returned on every call, so tests can verify through
		// req.getSession() what the servlet wrote.
		when(req.getSession()).thenReturn(s);
		return req;
	}

	/** The dashboards' form fields for one customer, each value its own, followed by more name, value pairs. */
	protected HttpServletRequest customer(String user, String account, String... more) {
		// For customer("bob", "222"), the pairs give password pw-bob, address "Street 222",
		// contact 555222, aadhar A222, pan P222, and account and deposit both 222.
		List<String> params = new ArrayList<>(Arrays.asList("username", user, "password", "pw-" + user, "ssn", "ssn-" + user,
				"fname", "F-" + user, "lname", "L-" + user, "email", user + "@mail.test", "address", "Street " + account,
				"contact", "555" + account, "aadhar", "A" + account, "pan", "P" + account, "account", account, "deposit", account, "acStatus", "true"));
		// The extra pairs come last, so they override any default with the same name.
		params.addAll(Arrays.asList(more));
		return request(params.toArray(new String[0]));
	}

	protected HttpServletResponse response() throws IOException {
		HttpServletResponse resp = mock(HttpServletResponse.class);
		// The writer goes to a StringWriter nobody reads, so servlet output is accepted and
		// discarded.
		when(resp.getWriter()).thenReturn(new PrintWriter(new StringWriter()));
		return resp;
	}
}
