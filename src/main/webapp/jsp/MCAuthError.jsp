<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Not permitted</title></head>
<body>
<p>You are not permitted to view this page.</p>
</body>
</html>
