/*
 * Checks that admin login redirects to the dashboard for the stored password and to the error page
 * for any other.
 */
package com.Controller;

import static org.mockito.Mockito.verify;

import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class AdminLoginTest extends DbHarness {
	@Test
	public void adminLoginRedirectsByPassword() throws Exception {
		addAdmin(1001, "secret");
		HttpServletResponse resp = response();
		new Server1_admin_login().doGet(request("eid", "1001", "epwd", "secret", "admin_login_btn", "LOGIN"), resp);
		verify(resp).sendRedirect("adminDashBoard.jsp");

		// A fresh mock response makes the second verify check only the failed login's redirect.
		resp = response();
		new Server1_admin_login().doGet(request("eid", "1001", "epwd", "wrong", "admin_login_btn", "LOGIN"), resp);
		verify(resp).sendRedirect("ErrorPage.jsp");
	}
}
