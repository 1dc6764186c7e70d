/*
 * Reads and writes customer rows in an embedded Derby database for login, listing and profile
 * updates. Each method opens its own connection from the db.url system property or a default URL
 * and closes it in finally. Rows are mapped into Customer by column position 1 to 13, so the
 * table's column order must match the order used by insertCustomer. Driver and SQL errors are
 * printed rather than thrown, so callers get an empty Customer, an empty or partial list, or 0.
 */
package com.Dao;

import com.Model.Customer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class CustomerOperations {
	/**
	 * Returns a new Customer, never null; it is filled only from the first row matching both id
	 * and password, and stays empty on no match or a database error.
	 */
	public Customer checkLogin(String cId, String cPwd) {
		Customer cust = new Customer();
		Connection con = null;
		PreparedStatement pst = null;
		ResultSet rs=null;
		System.out.println("Inside DAo");
		try {
			Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
			con = DriverManager.getConnection(System.getProperty("db.url", "jdbc:derby:C:\\Users\\appuser\\MyDB;create=true"));
		
			String sql= "SELECT * FROM customer WHERE custId = ? AND cPwd = ?";
			pst = con.prepareStatement(sql);
			pst.setString(1,cId);
			pst.setString(2, cPwd);
			System.out.println("**********Inside the DAO************");
			rs = pst.executeQuery();		
			if(rs.next()) {
				// Columns are read by position, so a SELECT * whose column order differs from this
				// mapping would put values in the wrong fields.
				cust.setcId(rs.getString(1));
				cust.setcPwd(rs.getString(2));
				cust.setcSsnId(rs.getString(3));
				cust.setfName(rs.getString(4));
				cust.setlName(rs.getString(5));
				cust.setEmail(rs.getString(6));
				cust.setAddress(rs.getString(7));
				cust.setContactNo(rs.getString(8));
				cust.setAadharNo(rs.getString(9));
				cust.setPanNo(rs.getString(10));
				cust.setAcNo(rs.getInt(11));
				cust.setInitialAmt(rs.getInt(12));
				cust.setAcStatus(rs.getBoolean(13));
				}
			
		}catch (ClassNotFoundException | SQLException e){
			
			e.printStackTrace();
			
		}finally {
			try {
				if(con!=null) con.close();
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}
		return cust;	
	
	}
	
	/**
	 * Returns every customer row in result order; a failure before the query leaves the list
	 * empty, and one during iteration keeps the rows already added.
	 */
	public ArrayList<Customer> findAllCustomers() {
		
		ArrayList<Customer> cust_list = new ArrayList<Customer>();
		ResultSet rs=null;
		Connection con = null;
		PreparedStatement pst = null;
		
		try {

			Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
			con = DriverManager.getConnection(System.getProperty("db.url", "jdbc:derby:C:\\Users\\appuser\\MyDB;create=true"));
		
			
			String sql="select * from customer";
			pst=con.prepareStatement(sql);
			rs=pst.executeQuery();
			while(rs.next()) { //rs.next moves the cursor to the next row and returns false when there is none
				Customer c = new Customer();
				c.setcId(rs.getString(1));
				c.setcPwd(rs.getString(2));
				c.setcSsnId(rs.getString(3));
				c.setfName(rs.getString(4));
				c.setlName(rs.getString(5));
				c.setEmail(rs.getString(6));
				c.setAddress(rs.getString(7));
				c.setContactNo(rs.getString(8));
				c.setAadharNo(rs.getString(9));
				c.setPanNo(rs.getString(10));
				c.setAcNo(rs.getInt(11));
				c.setInitialAmt(rs.getInt(12));
				c.setAcStatus(rs.getBoolean(13));
				cust_list.add(c);
			}
			// The finally block still closes the connection before this list reaches the caller.
			return cust_list;
			
				
		}catch(ClassNotFoundException | SQLException e)
		{
			e.printStackTrace();
			System.out.println("\n\n\n*******INSERT block ::::: NO VALUES*******\n\n\n\n");
			
		}finally {
			try {
				if(con!=null) con.close();
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}
		return cust_list;
		
	}
	/**
	 * Overwrites every column except custId and acNo for rows whose acNo equals c's, returning the
	 * updated row count; 0 means no such account or a failure.
	 */
	public int updateCustomerDetails(Customer c){
		int check = 0;
		Connection con = null;
		PreparedStatement pst = null;
		System.out.println("Inside DAo");
		try {
			
			Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
			con = DriverManager.getConnection(System.getProperty("db.url", "jdbc:derby:C:\\Users\\appuser\\MyDB;create=true"));
		
			String sql= "UPDATE customer SET cPwd = ?, cSsnId = ?, firstName = ?, lastName = ?, email = ?, address = ?, contactNo = ?, aadharNo = ?, panNo = ?, initialAmt = ?, acStatus = ?"
					+ " WHERE acNo = ?";
			pst =con.prepareStatement(sql);
			pst.setString(1, c.getcPwd());
			pst.setString(2, c.getcSsnId());
			pst.setString(3, c.getfName());
			pst.setString(4, c.getlName());
			pst.setString(5, c.getEmail());
			pst.setString(6, c.getAddress());
			pst.setString(7, c.getContactNo());
			pst.setString(8, c.getAadharNo());
			pst.setString(9, c.getPanNo());
			pst.setInt(10, c.getInitialAmt());
			pst.setBoolean(11, c.getAcStatus());
			// Parameter 12 is the WHERE key, so the account number selects the row rather than
			// changing it.
			pst.setInt(12, c.getAcNo());
			System.out.println("**********Inside the DAO************");
			check = pst.executeUpdate();
		 }catch(ClassNotFoundException | SQLException e) {
			e.printStackTrace();
		}finally {
			try {
				if(con!=null) con.close();
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}
		return check;
	}

}
