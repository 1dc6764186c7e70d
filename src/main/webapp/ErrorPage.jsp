<%@ page contentType="text/html; charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>Error</title></head>
<body>
<h2>The request could not be completed.</h2>
<a href="index.html">Back to login</a>
</body>
</html>
