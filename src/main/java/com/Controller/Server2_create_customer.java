package com.Controller;

import com.Dao.AdminLoginOperation;
import com.Model.Customer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class Server2_create_customer
 */
@WebServlet("/createCustomerReq")
public class Server2_create_customer extends HttpServlet {
	private static final long serialVersionUID = 1L;

	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		resp.getWriter();
		System.out.println("Inside the server");
		if(req.getParameter("create_customer_btn").equalsIgnoreCase("Create New A/c")) {
			System.out.println("After btn is clicked");
			Customer c = new Customer();
			c.setcId(req.getParameter("username"));
			c.setcPwd(req.getParameter("password"));
			// Only the credentials and status come from the request; the other details are fixed sample values
			c.setcSsnId("B12345678");
			c.setfName("Alex");
			c.setlName("Sample");
			c.setEmail("customer@mail.example");
			c.setAddress("A001, Sample Colony, Example City");
			c.setContactNo("5550100000");
			c.setAadharNo("000000000000");
			c.setPanNo("ABCDE1234F");
			c.setAcNo(Integer.parseInt("123456856"));
			c.setInitialAmt(Integer.parseInt("3000"));
			c.setAcStatus(Boolean.parseBoolean(req.getParameter("acStatus")));
			if(new AdminLoginOperation().insertCustomer(c)>0) {
				System.out.println("request approved");
				resp.sendRedirect("adminDashBoard.jsp");
			}else {
				System.out.println("request rejected");
				resp.sendRedirect("ErrorPage.jsp");
			}
		}
	}
}
