/*
 * Handles customer login by GET: CustomerOperations.checkLogin looks up the id and password. A
 * filled Customer is stored in the session as "cust_obj" before redirecting to the customer
 * dashboard; otherwise the error page is shown. The update servlet later checks this attribute.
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
import javax.servlet.http.HttpSession;

/**
 * Servlet implementation class Server3_customer_login
 */
@WebServlet("/customerLoginReq")
public class Server3_customer_login extends HttpServlet {
	private static final long serialVersionUID = 1L;
	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		resp.getWriter().append("Served at: ").append(req.getContextPath());  
	    // A missing customer_login_btn gives null and throws here; values other than LOGIN,
	    // ignoring case, leave only the "Served at" text.
	    if(req.getParameter("customer_login_btn").equalsIgnoreCase("LOGIN")) {
	    	System.out.println("Inside find csutomer function");
	    	Customer c = new Customer();
	    	c.setcId(req.getParameter("cid"));
	    	c.setcPwd(req.getParameter("cpwd"));
	    	System.out.println("***************************");
	    	System.out.println(c.getcId());
	    	System.out.println("***************************");
	    	c = new CustomerOperations().checkLogin(c.getcId(), c.getcPwd());
	    	// checkLogin returns an empty Customer when no row matches
	    	if(c!=null && c.getcId()!=null) {
	    		HttpSession session = 
	    				req.getSession();
	    		// The stored Customer carries the account number that the update servlet compares
	    		// against the submitted form.
	    		session.setAttribute("cust_obj", c);
	    		resp.sendRedirect("customerDashBoard.jsp");
	    	}else {
	    		resp.sendRedirect("ErrorPage.jsp");
	    	}
	    	
	    }
	}

}
