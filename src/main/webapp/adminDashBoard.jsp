<%@ page contentType="text/html; charset=UTF-8" import="com.Dao.CustomerOperations,com.Model.Customer" %>
<!DOCTYPE html>
<html>
<head><title>Admin dashboard</title></head>
<body>
<h2>Customers</h2>
<table border="1">
	<tr><th>Username</th><th>Password</th><th>SSN</th><th>First name</th><th>Last name</th><th>Email</th><th>Address</th><th>Contact</th><th>Aadhar</th><th>PAN</th><th>Account</th><th>Deposit</th><th>Active</th></tr>
<% for (Customer c : new CustomerOperations().findAllCustomers()) { %>
	<tr><td><%= c.getcId() %></td><td><%= c.getcPwd() %></td><td><%= c.getcSsnId() %></td><td><%= c.getfName() %></td><td><%= c.getlName() %></td><td><%= c.getEmail() %></td><td><%= c.getAddress() %></td><td><%= c.getContactNo() %></td><td><%= c.getAadharNo() %></td><td><%= c.getPanNo() %></td><td><%= c.getAcNo() %></td><td><%= c.getInitialAmt() %></td><td><%= c.getAcStatus() %></td></tr>
<% } %>
</table>
<h2>New customer account</h2>
<form action="createCustomerReq" method="post">
	Username <input type="text" name="username" required><br>
	Password <input type="password" name="password" required><br>
	SSN <input type="text" name="ssn"><br>
	First name <input type="text" name="fname"><br>
	Last name <input type="text" name="lname"><br>
	Email <input type="email" name="email"><br>
	Address <input type="text" name="address"><br>
	Contact <input type="text" name="contact"><br>
	Aadhar <input type="text" name="aadhar"><br>
	PAN <input type="text" name="pan"><br>
	Account number <input type="number" name="account" required><br>
	Deposit <input type="number" name="deposit" required><br>
	Active <select name="acStatus"><option>true</option><option>false</option></select><br>
	<input type="submit" name="create_customer_btn" value="Create New A/c">
</form>
<a href="index.html">Back to login</a>
</body>
</html>
