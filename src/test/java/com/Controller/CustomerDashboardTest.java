/*
 * Checks customer login and self-update against a row created by the admin flow. Login must place
 * the stored Customer in the session only for the right password. An update must fail until the
 * customer logs in. After that it must change the stored row and the session copy. It must fail
 * when the form names another customer's account.
 */
package com.Controller;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Before;
import org.junit.Test;

import com.Dao.CustomerOperations;
import com.Model.Customer;

public class CustomerDashboardTest extends DbHarness {
	/**
	 * JUnit 4 runs the superclass's emptyTables before this method, so alice is created in freshly
	 * emptied tables with the admin login already in this test's session.
	 */
	@Before
	public void createAlice() throws Exception {
		adminLogin();
		new Server2_create_customer().doPost(customer("alice", "111", "create_customer_btn", "Create New A/c"), response());
	}

	@Test
	public void loginPutsTheStoredCustomerInTheSessionOnlyForTheRightPassword() throws Exception {
		// Customer login reads cid and cpwd, not the username and password names the create form
		// uses.
		HttpServletRequest req = request("cid", "alice", "cpwd", "pw-alice", "customer_login_btn", "LOGIN");
		HttpServletResponse resp = response();
		new Server3_customer_login().doGet(req, resp);
		// Matching on account 111 and first name F-alice shows the session object came from the
		// stored row rather than from the request.
		verify(req.getSession()).setAttribute(eq("cust_obj"), argThat(c -> ((Customer) c).getAcNo() == 111 && "F-alice".equals(((Customer) c).getfName())));
		verify(resp).sendRedirect("customerDashBoard.jsp");

		req = request("cid", "alice", "cpwd", "wrong", "customer_login_btn", "LOGIN");
		resp = response();
		new Server3_customer_login().doGet(req, resp);
		// never() covers any attribute name, so a failed login must write nothing at all to the
		// session.
		verify(req.getSession(), never()).setAttribute(anyString(), any());
		verify(resp).sendRedirect("ErrorPage.jsp");
	}

	@Test
	public void updateChangesOnlyTheLoggedInCustomersRow() throws Exception {
		// At this point only the admin login from createAlice has written to the session, so an
		// update without a customer login is expected to fail.
		HttpServletResponse resp = response();
		new Server4_C_update_customer().doPost(customer("alice", "111", "update_customer_btn", "Update A/c"), resp);
		verify(resp).sendRedirect("ErrorPage.jsp");

		new Server3_customer_login().doGet(request("cid", "alice", "cpwd", "pw-alice", "customer_login_btn", "LOGIN"), response());
		// The extra email and address pairs follow the defaults, and the request map keeps the
		// later value for a repeated name.
		HttpServletRequest req = customer("alice", "111", "email", "new@mail.test", "address", "New Street", "update_customer_btn", "Update A/c");
		resp = response();
		new Server4_C_update_customer().doPost(req, resp);
		verify(resp).sendRedirect("customerDashBoard.jsp");
		verify(req.getSession()).setAttribute(eq("cust_obj"), argThat(c -> "New Street".equals(((Customer) c).getAddress())));
		// Reading the row back through checkLogin confirms the change reached the database, not
		// just the session.
		Customer stored = new CustomerOperations().checkLogin("alice", "pw-alice");
		assertEquals("new@mail.test", stored.getEmail());
		assertEquals("New Street", stored.getAddress());

		// Bob is created while alice's login stays in the session, since the admin attributes from
		// createAlice are still there.
		new Server2_create_customer().doPost(customer("bob", "222", "create_customer_btn", "Create New A/c"), response());
		resp = response();
		// Alice is still logged in, but this form carries bob's account 222, so the test expects a
		// failure.
		new Server4_C_update_customer().doPost(customer("alice", "222", "update_customer_btn", "Update A/c"), resp);
		verify(resp).sendRedirect("ErrorPage.jsp");
		// Bob's first name is read back to confirm his row was left untouched.
		assertEquals("F-bob", new CustomerOperations().checkLogin("bob", "pw-bob").getfName());
	}
}
