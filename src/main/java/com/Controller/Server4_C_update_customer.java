/*
 * Applies a customer's POSTed profile changes: form fields become a Customer, and
 * CustomerOperations.updateCustomerDetails writes them keyed by account number. The session's
 * "cust_obj" is then replaced with the new values so later pages see them. Failed checks or
 * updates redirect to the error page.
 */
package com.Controller;

import com.Dao.CustomerOperations;
import com.Model.Customer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class Server4_C_update_customer
 */
@WebServlet("/UpdateCustomerReq")
public class Server4_C_update_customer extends HttpServlet {
	private static final long serialVersionUID = 1L;
	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		System.out.println("Inside the server");
		if(req.getParameter("update_customer_btn").equalsIgnoreCase("Update A/c")) {
			System.out.println("After btn is clicked");
			Customer c = new Customer();
			c.setcId(req.getParameter("username"));
			c.setcPwd(req.getParameter("password"));
			c.setcSsnId(req.getParameter("ssn"));
			c.setfName(req.getParameter("fname"));
			c.setlName(req.getParameter("lname"));
			c.setEmail(req.getParameter("email"));
			c.setAddress(req.getParameter("address"));
			c.setContactNo(req.getParameter("contact"));
			c.setAadharNo(req.getParameter("aadhar"));
			c.setPanNo(req.getParameter("pan"));
			// account and deposit must be integer strings; otherwise parseInt throws before any
			// check runs.
			c.setAcNo(Integer.parseInt(req.getParameter("account")));
			c.setInitialAmt(Integer.parseInt(req.getParameter("deposit")));
			c.setAcStatus(Boolean.parseBoolean(req.getParameter("acStatus")));
			Customer sessionCustomer = (Customer) req.getSession().getAttribute("cust_obj");
			// The update only proceeds for a logged-in customer whose session account number
			// equals the submitted one; for example, session 1001 and form 1002 is rejected
			// without touching the database. A result of 0 rows is also rejected.
			if(sessionCustomer!=null && sessionCustomer.getAcNo()==c.getAcNo() && new CustomerOperations().updateCustomerDetails(c)>0) {
				System.out.println("request approved");
				req.getSession().setAttribute("cust_obj", c);
				resp.sendRedirect("customerDashBoard.jsp");
			}else {
				System.out.println("request rejected");
				resp.sendRedirect("ErrorPage.jsp");
			}
		}
		 
	}

}
