/*
 * Handles admin login by GET: it builds an Admin from eid and epwd and asks
 * AdminLoginOperation.checkLogin for a match. On success it stores the Admin in the session as
 * "admin_obj", which the create-customer servlet requires, and redirects to the dashboard;
 * otherwise it redirects to the error page.
 */
package com.Controller;

import com.Dao.AdminLoginOperation;
import com.Model.Admin;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class Server1_admin_login
 */
@WebServlet("/adminLoginReq")
public class Server1_admin_login extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		resp.getWriter().append("Served at: ").append(req.getContextPath());  
	    // This is null when admin_login_btn is absent, which throws here; any value but LOGIN,
	    // ignoring case, does nothing more.
	    if(req.getParameter("admin_login_btn").equalsIgnoreCase("LOGIN")) {
	    	System.out.println("Inside find admin function");
	    	Admin a = new Admin();
	    	a.setEmpId(Integer.parseInt(req.getParameter("eid")));
	    	a.setPwd(req.getParameter("epwd"));
	    	System.out.println("***************************");
	    	System.out.println(a.getEmpId());
	    	System.out.println("***************************");
	    	System.out.println("OUTPUT RECEIVED: "+new AdminLoginOperation().checkLogin(a.getEmpId(),a.getPwd()));
	    	// checkLogin gives 1 on a match and 0 on no match or a database error, so both
	    	// failures go to the error page.
	    	if(new AdminLoginOperation().checkLogin(a.getEmpId(),a.getPwd()) > 0) {
	    		req.getSession().setAttribute("admin_obj", a);
	    		resp.sendRedirect("adminDashBoard.jsp");
	    	}else {
	    		resp.sendRedirect("ErrorPage.jsp");
	    	}
	    	
	    }
	}
}
