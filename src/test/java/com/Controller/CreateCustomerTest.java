/*
 * Checks customer creation end to end. A create without an admin login must fail and store
 * nothing. After an admin login, the created row must hold each form value. A second create
 * reusing the username must fail.
 */
package com.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import com.Dao.CustomerOperations;
import com.Model.Customer;

public class CreateCustomerTest extends DbHarness {
	@Test
	public void createNeedsAnAdminStoresTheRequestsValuesAndRejectsATakenUsername() throws Exception {
		// No admin has logged in yet, so the shared session is empty.
		HttpServletResponse resp = response();
		new Server2_create_customer().doPost(customer("alice", "111", "create_customer_btn", "Create New A/c"), resp);
		verify(resp).sendRedirect("ErrorPage.jsp");
		assertEquals(0, new CustomerOperations().findAllCustomers().size());

		adminLogin();
		resp = response();
		new Server2_create_customer().doPost(customer("alice", "111", "create_customer_btn", "Create New A/c"), resp);
		verify(resp).sendRedirect("adminDashBoard.jsp");

		List<Customer> all = new CustomerOperations().findAllCustomers();
		assertEquals(1, all.size());
		Customer c = all.get(0);
		// Expected values come from customer("alice", "111"): the password is "pw-" plus the user,
		// "Street " plus the account for the address, "555" plus the account for the contact, and
		// the account and deposit are both 111.
		assertEquals("alice|pw-alice|ssn-alice|F-alice|L-alice|alice@mail.test|Street 111|555111|A111|P111|111|111",
				String.join("|", c.getcId(), c.getcPwd(), c.getcSsnId(), c.getfName(), c.getlName(), c.getEmail(), c.getAddress(),
						c.getContactNo(), c.getAadharNo(), c.getPanNo(), "" + c.getAcNo(), "" + c.getInitialAmt()));
		assertTrue(c.getAcStatus());

		// The username matches but the account differs (222), so the rejection comes from the
		// taken username and the row count stays 1.
		resp = response();
		new Server2_create_customer().doPost(customer("alice", "222", "create_customer_btn", "Create New A/c"), resp);
		verify(resp).sendRedirect("ErrorPage.jsp");
		assertEquals(1, new CustomerOperations().findAllCustomers().size());
	}
}
