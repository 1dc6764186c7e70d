<%@ page contentType="text/html; charset=UTF-8" import="com.Model.Customer" %>
<% Customer c = (Customer) session.getAttribute("cust_obj"); %>
<!DOCTYPE html>
<html>
<head><title>Customer dashboard</title></head>
<body>
<h2>Welcome, <%= c.getfName() %> <%= c.getlName() %></h2>
<p>Username: <%= c.getcId() %><br>
SSN: <%= c.getcSsnId() %><br>
Email: <%= c.getEmail() %><br>
Address: <%= c.getAddress() %><br>
Contact: <%= c.getContactNo() %><br>
Aadhar: <%= c.getAadharNo() %><br>
PAN: <%= c.getPanNo() %><br>
Account number: <%= c.getAcNo() %><br>
Deposit: <%= c.getInitialAmt() %><br>
Active: <%= c.getAcStatus() %></p>
<h2>Update details</h2>
<form action="UpdateCustomerReq" method="post">
	<input type="hidden" name="username" value="<%= c.getcId() %>">
	<input type="hidden" name="account" value="<%= c.getAcNo() %>">
	Password <input type="password" name="password" value="<%= c.getcPwd() %>" required><br>
	SSN <input type="text" name="ssn" value="<%= c.getcSsnId() %>"><br>
	First name <input type="text" name="fname" value="<%= c.getfName() %>"><br>
	Last name <input type="text" name="lname" value="<%= c.getlName() %>"><br>
	Email <input type="email" name="email" value="<%= c.getEmail() %>"><br>
	Address <input type="text" name="address" value="<%= c.getAddress() %>"><br>
	Contact <input type="text" name="contact" value="<%= c.getContactNo() %>"><br>
	Aadhar <input type="text" name="aadhar" value="<%= c.getAadharNo() %>"><br>
	PAN <input type="text" name="pan" value="<%= c.getPanNo() %>"><br>
	Deposit <input type="number" name="deposit" value="<%= c.getInitialAmt() %>" required><br>
	Active <select name="acStatus"><option <%= c.getAcStatus() ? "selected" : "" %>>true</option><option <%= c.getAcStatus() ? "" : "selected" %>>false</option></select><br>
	<input type="submit" name="update_customer_btn" value="Update A/c">
</form>
<a href="index.html">Back to login</a>
</body>
</html>
